/*
 * Supplies the node factories and concrete node classes for the four builtins DumpNode, DumpsNode,
 * LoadNode and LoadsNode, with getFactories handing all four factories out as one list. Each
 * factory is a stateless singleton whose create method builds a fresh node subclass. Each node
 * subclass checks its argument types on a fast path and forwards to the matching static doit
 * method, passing cached helper nodes. On the first call, or whenever the fast-path checks fail,
 * control moves to executeAndSpecialize, which fills the caches, sets bit 0 of state_0_ and then
 * calls doit; arguments of the wrong type end in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.MarshalModuleBuiltins.DumpNode;
import com.oracle.graal.python.builtins.modules.MarshalModuleBuiltins.DumpsNode;
import com.oracle.graal.python.builtins.modules.MarshalModuleBuiltins.LoadNode;
import com.oracle.graal.python.builtins.modules.MarshalModuleBuiltins.LoadsNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupAndCallBinaryNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(MarshalModuleBuiltins.class)
public final class MarshalModuleBuiltinsFactory {

    /**
     * Resolved once per class load and shared by every LoadNodeGen; createDispatched builds a
     * per-node library instance from it.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    /**
     * Shared by every LoadsNodeGen; each node asks it for its own dispatched library when it first
     * specializes.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the factories in the fixed order dump, dumps, load, loads; each entry is the
     * factory's singleton, so repeated calls yield equal lists of the same instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(DumpNodeFactory.getInstance(), DumpsNodeFactory.getInstance(), LoadNodeFactory.getInstance(), LoadsNodeFactory.getInstance());
    }

    @GeneratedBy(MarshalModuleBuiltins.LoadsNode.class)
    static final class LoadsNodeFactory implements NodeFactory<LoadsNode> {

        /**
         * The private constructor leaves LOADS_NODE_FACTORY_INSTANCE as the only instance, reached
         * through getInstance.
         */
        private LoadsNodeFactory() {
        }

        @Override
        public Class<LoadsNode> getNodeClass() {
            return LoadsNode.class;
        }

        @Override
        public LoadsNode createNode(Object... arguments) {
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

        private static final LoadsNodeFactory LOADS_NODE_FACTORY_INSTANCE = new LoadsNodeFactory();

        static NodeFactory<LoadsNode> getInstance() {
            return LOADS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LoadsNode create() {
            return new LoadsNodeGen();
        }

        @GeneratedBy(MarshalModuleBuiltins.LoadsNode.class)
        static final class LoadsNodeGen extends LoadsNode {

            /**
             * Gives indirect access to state_0_ so that inlined helper nodes can keep their own
             * state bits inside this node's int field.
             */
            private static final StateField STATE_0_LoadsNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node is handed one bit of state_0_ starting at bit 1
             * (subUpdater(1, 1)); bit 0 stays reserved for this node's own doit flag.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_LoadsNode_UPDATER.subUpdater(1, 1)));

            /**
             * Bit 0 is set once the doit specialization has its caches filled; bit 1 belongs to
             * INLINED_RAISE_NODE_. The field is compilation-final, so compiled code treats its
             * value as constant until it is invalidated.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Stays null until executeAndSpecialize inserts it, which the fast path checks before
             * using it.
             */
            @Child private InteropCallData callData_;
            @Child private PythonBufferAccessLibrary bufferLib_;

            private LoadsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doit(VirtualFrame, Object, boolean, Node, PythonContext, InteropCallData, PythonBufferAccessLibrary, PRaiseNode) */) {
                    if (arg1Value instanceof Boolean) {
                        boolean arg1Value_ = (boolean) arg1Value;
                        InteropCallData callData__ = this.callData_;
                        if (callData__ != null) {
                            PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                            if (bufferLib__ != null) {
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                return MarshalModuleBuiltins.LoadsNode.doit(frameValue, arg0Value, arg1Value_, inliningTarget__, context__, callData__, bufferLib__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Leaves compiled code and invalidates it, because executeAndSpecialize may write
                // state_0_ and the child fields, and compiled code that treated them as constant
                // would then be stale.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * There is only one specialization, so this fills the caches, marks bit 0 and calls
             * doit when arg1Value is a Boolean. Otherwise it throws. Calling it again after a
             * fast-path miss inserts fresh caches and replaces the old ones.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    inliningTarget__ = this;
                    context__ = PythonContext.get(this);
                    // insert adopts the new node as a child of this node before it is used, so it
                    // has this node as its parent.
                    InteropCallData callData__ = this.insert(InteropCallData.createFor(this));
                    // This cache must never be the default null, because the fast path reads null
                    // as "not yet initialized".
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the stores that build the cached node before the store that publishes
                    // it in callData_, so any thread that sees the field non-null also sees a
                    // fully built node.
                    VarHandle.storeStoreFence();
                    this.callData_ = callData__;
                    // The argument 3 is the dispatch limit, the number of receiver types the
                    // library caches before it moves to its uncached form.
                    PythonBufferAccessLibrary bufferLib__ = this.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLib__;
                    // The flag is set only after both caches are published, so a fast-path reader
                    // that sees bit 0 also finds them set; the null checks there cover the other
                    // order.
                    state_0 = state_0 | 0b1 /* add-active doit(VirtualFrame, Object, boolean, Node, PythonContext, InteropCallData, PythonBufferAccessLibrary, PRaiseNode) */;
                    state_0_ = state_0;
                    return MarshalModuleBuiltins.LoadsNode.doit(frameValue, arg0Value, arg1Value_, inliningTarget__, context__, callData__, bufferLib__, INLINED_RAISE_NODE_);
                }
                // Reached when arg1Value is not a Boolean, for example an Integer 1. The null in
                // place of child nodes reports that there are no node-valued children.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    @GeneratedBy(MarshalModuleBuiltins.LoadNode.class)
    static final class LoadNodeFactory implements NodeFactory<LoadNode> {

        /**
         * The private constructor keeps LOAD_NODE_FACTORY_INSTANCE as the only instance.
         */
        private LoadNodeFactory() {
        }

        @Override
        public Class<LoadNode> getNodeClass() {
            return LoadNode.class;
        }

        @Override
        public LoadNode createNode(Object... arguments) {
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

        private static final LoadNodeFactory LOAD_NODE_FACTORY_INSTANCE = new LoadNodeFactory();

        static NodeFactory<LoadNode> getInstance() {
            return LOAD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LoadNode create() {
            return new LoadNodeGen();
        }

        @GeneratedBy(MarshalModuleBuiltins.LoadNode.class)
        static final class LoadNodeGen extends LoadNode {

            /**
             * Lets the inlined raise node keep its state inside this node's state_0_ int.
             */
            private static final StateField STATE_0_LoadNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 1 of state_0_, one bit starting at offset 1, and bit 0 is
             * the doit flag.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_LoadNode_UPDATER.subUpdater(1, 1)));

            /**
             * Bit 0 is set once callNode_ and bufferLib_ are filled.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * The call node comes from LoadNode.createCallReadNode and is kept once inserted.
             */
            @Child private LookupAndCallBinaryNode callNode_;
            @Child private PythonBufferAcquireLibrary bufferLib_;

            private LoadNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doit(VirtualFrame, Object, boolean, Node, PythonContext, LookupAndCallBinaryNode, PythonBufferAcquireLibrary, PRaiseNode) */) {
                    if (arg1Value instanceof Boolean) {
                        boolean arg1Value_ = (boolean) arg1Value;
                        LookupAndCallBinaryNode callNode__ = this.callNode_;
                        if (callNode__ != null) {
                            PythonBufferAcquireLibrary bufferLib__ = this.bufferLib_;
                            if (bufferLib__ != null) {
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                return MarshalModuleBuiltins.LoadNode.doit(frameValue, arg0Value, arg1Value_, inliningTarget__, context__, callNode__, bufferLib__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Compiled code relies on state_0_ and the children staying fixed, so it is
                // invalidated before they can change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Fills both caches, publishes them with store fences, sets bit 0 and calls doit. A
             * non-Boolean second argument ends in UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    inliningTarget__ = this;
                    context__ = PythonContext.get(this);
                    // The factory method is on LoadNode; its result is inserted as a child and
                    // must not be null.
                    LookupAndCallBinaryNode callNode__ = this.insert(MarshalModuleBuiltins.LoadNode.createCallReadNode());
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // Acquire library with a dispatch limit of 3 cached receiver types, unlike
                    // LoadsNode, which caches the access library.
                    PythonBufferAcquireLibrary bufferLib__ = this.insert((PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLib__;
                    // The flag is written after the caches are published, so any later fast-path
                    // call finds them set.
                    state_0 = state_0 | 0b1 /* add-active doit(VirtualFrame, Object, boolean, Node, PythonContext, LookupAndCallBinaryNode, PythonBufferAcquireLibrary, PRaiseNode) */;
                    state_0_ = state_0;
                    return MarshalModuleBuiltins.LoadNode.doit(frameValue, arg0Value, arg1Value_, inliningTarget__, context__, callNode__, bufferLib__, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    @GeneratedBy(MarshalModuleBuiltins.DumpsNode.class)
    static final class DumpsNodeFactory implements NodeFactory<DumpsNode> {

        /**
         * The private constructor keeps DUMPS_NODE_FACTORY_INSTANCE as the only instance.
         */
        private DumpsNodeFactory() {
        }

        @Override
        public Class<DumpsNode> getNodeClass() {
            return DumpsNode.class;
        }

        @Override
        public DumpsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        private static final DumpsNodeFactory DUMPS_NODE_FACTORY_INSTANCE = new DumpsNodeFactory();

        static NodeFactory<DumpsNode> getInstance() {
            return DUMPS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DumpsNode create() {
            return new DumpsNodeGen();
        }

        @GeneratedBy(MarshalModuleBuiltins.DumpsNode.class)
        static final class DumpsNodeGen extends DumpsNode {

            /**
             * Lets the inlined raise node store its state bit inside state_0_.
             */
            private static final StateField STATE_0_DumpsNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node gets bit 1 of state_0_, and bit 0 marks the doit specialization as
             * active.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_DumpsNode_UPDATER.subUpdater(1, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Set once by executeAndSpecialize; the fast path treats null as not specialized.
             */
            @Child private BoundaryCallData boundaryCallData_;

            private DumpsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doit(VirtualFrame, Object, int, boolean, Node, PythonContext, BoundaryCallData, PRaiseNode) */) {
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg2Value instanceof Boolean) {
                            boolean arg2Value_ = (boolean) arg2Value;
                            BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                            if (boundaryCallData__ != null) {
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                return MarshalModuleBuiltins.DumpsNode.doit(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget__, context__, boundaryCallData__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Invalidates compiled code before the slow path rewrites the cache and the flag.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Checks the Integer and then the Boolean argument; if either check fails, it throws
             * with all three arguments recorded in the exception.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg2Value instanceof Boolean) {
                        boolean arg2Value_ = (boolean) arg2Value;
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        // insert makes the BoundaryCallData a child of this node; it is then
                        // fenced and published before the flag is set.
                        BoundaryCallData boundaryCallData__ = this.insert(BoundaryCallData.createFor(this));
                        Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.boundaryCallData_ = boundaryCallData__;
                        // Setting bit 0 last means the fast path never sees the flag before
                        // boundaryCallData_ is set.
                        state_0 = state_0 | 0b1 /* add-active doit(VirtualFrame, Object, int, boolean, Node, PythonContext, BoundaryCallData, PRaiseNode) */;
                        state_0_ = state_0;
                        return MarshalModuleBuiltins.DumpsNode.doit(frameValue, arg0Value, arg1Value_, arg2Value_, inliningTarget__, context__, boundaryCallData__, INLINED_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }
    }

    @GeneratedBy(MarshalModuleBuiltins.DumpNode.class)
    static final class DumpNodeFactory implements NodeFactory<DumpNode> {

        /**
         * The private constructor keeps DUMP_NODE_FACTORY_INSTANCE as the only instance.
         */
        private DumpNodeFactory() {
        }

        @Override
        public Class<DumpNode> getNodeClass() {
            return DumpNode.class;
        }

        @Override
        public DumpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        private static final DumpNodeFactory DUMP_NODE_FACTORY_INSTANCE = new DumpNodeFactory();

        static NodeFactory<DumpNode> getInstance() {
            return DUMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DumpNode create() {
            return new DumpNodeGen();
        }

        @GeneratedBy(MarshalModuleBuiltins.DumpNode.class)
        static final class DumpNodeGen extends DumpNode {

            /**
             * Shared state access through which both inlined nodes keep their bits inside
             * state_0_.
             */
            private static final StateField STATE_0_DumpNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined call-method node owns bits 1 through 9 of state_0_ (offset 1, length 9)
             * and keeps its children in the nine callMethod__field fields, each reached through a
             * ReferenceField by name. Bit 0 stays the doit flag.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_DumpNode_UPDATER.subUpdater(1, 9), ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)));
            /**
             * The raise node starts at offset 10, right after the nine call-method bits 1–9, so
             * the bit ranges of the doit flag and the two inlined nodes do not overlap.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_DumpNode_UPDATER.subUpdater(10, 1)));

            /**
             * Bit 0 marks doit as active, bits 1–9 belong to INLINED_CALL_METHOD_ and bit 10 to
             * INLINED_RAISE_NODE_.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * The only cache filled directly by executeAndSpecialize; the inlined nodes manage
             * their own fields.
             */
            @Child private BoundaryCallData boundaryCallData_;
            /**
             * Fields 1 through 9 are owned by INLINED_CALL_METHOD_ and are read and written only
             * through the ReferenceFields built in its initializer. Renaming a field breaks that
             * name-based lookup.
             */
            @Child @UnsafeAccessedField private Node callMethod__field1_;
            @Child @UnsafeAccessedField private Node callMethod__field2_;
            @Child @UnsafeAccessedField private Node callMethod__field3_;
            @Child @UnsafeAccessedField private Node callMethod__field4_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Child @UnsafeAccessedField private Node callMethod__field9_;

            private DumpNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doit(VirtualFrame, Object, Object, int, boolean, Node, PythonContext, BoundaryCallData, PyObjectCallMethodObjArgs, PRaiseNode) */) {
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        if (arg3Value instanceof Boolean) {
                            boolean arg3Value_ = (boolean) arg3Value;
                            BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                            if (boundaryCallData__ != null) {
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                return MarshalModuleBuiltins.DumpNode.doit(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, context__, boundaryCallData__, INLINED_CALL_METHOD_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Compiled code assumed the current state, so it is invalidated before
                // executeAndSpecialize changes boundaryCallData_ and bit 0.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Fills boundaryCallData_, sets bit 0 and calls doit. The inlined call-method and
             * raise nodes are passed as they are, since they initialize their own state bits
             * inside their own code.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Boolean) {
                        boolean arg3Value_ = (boolean) arg3Value;
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        // The cache is inserted as a child, checked for null and fenced before it
                        // is stored, in the same order as in the other nodes.
                        BoundaryCallData boundaryCallData__ = this.insert(BoundaryCallData.createFor(this));
                        Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.boundaryCallData_ = boundaryCallData__;
                        state_0 = state_0 | 0b1 /* add-active doit(VirtualFrame, Object, Object, int, boolean, Node, PythonContext, BoundaryCallData, PyObjectCallMethodObjArgs, PRaiseNode) */;
                        state_0_ = state_0;
                        return MarshalModuleBuiltins.DumpNode.doit(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, context__, boundaryCallData__, INLINED_CALL_METHOD_, INLINED_RAISE_NODE_);
                    }
                }
                // Reached when arg2Value is not an Integer or arg3Value is not a Boolean; all four
                // arguments are recorded in the exception.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }
        }
    }
}
