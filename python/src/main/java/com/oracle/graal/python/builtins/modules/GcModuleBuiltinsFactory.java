/*
 * Builds the node objects that run the gc module builtins. getFactories hands out one singleton
 * NodeFactory per builtin; each factory checks the arguments given to createNode and constructs a
 * final node subclass, which routes execute calls to the implementation methods declared in
 * GcModuleBuiltins. Most of these subclasses forward at once and keep no state, while
 * SetDebugNodeGen repeats a type test on every call. GcCollectNodeGen and GcIsTrackedNodeGen keep
 * bit-packed state words that record which paths are prepared; a call that finds its path
 * unprepared drops to the interpreter, sets the bit and any cached children, and then runs.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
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
 * Holds the per-builtin factories and keeps no state of its own; its only public member is the
 * static getFactories method.
 */
@GeneratedBy(GcModuleBuiltins.class)
public final class GcModuleBuiltinsFactory {

    /**
     * Factory for the collect node; unlike most factories here it takes no ReadArgumentNode array,
     * because its node receives both argument values directly through executeWithoutClinic rather
     * than reading them from the frame.
     */
    @GeneratedBy(GcModuleBuiltins.GcCollectNode.class)
    static final class GcCollectNodeFactory implements NodeFactory<GcModuleBuiltins.GcCollectNode> {

        private GcCollectNodeFactory() {
        }

        /**
         * The two Node entries stand for the two values executeWithoutClinic receives: the module
         * object and the second argument that is handed on to collect.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * One constructor shape with no parameters, matching create() and the length-0 check in
         * createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<GcModuleBuiltins.GcCollectNode> getNodeClass() {
            return GcModuleBuiltins.GcCollectNode.class;
        }

        /**
         * Any non-empty argument array is rejected, so a caller that passes a ReadArgumentNode
         * array to this factory gets IllegalArgumentException instead of a node.
         */
        @Override
        public GcModuleBuiltins.GcCollectNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns a fresh node on each call; the NeverDefault marker tells the Truffle DSL that
         * the result is never null, so callers caching it need no null check.
         */
        @NeverDefault
        public static GcModuleBuiltins.GcCollectNode create() {
            return new GcCollectNodeGen();
        }

        /**
         * The same factory object is returned every time; it has no instance fields, so sharing it
         * carries no per-call data.
         */
        static NodeFactory<GcModuleBuiltins.GcCollectNode> getInstance() {
            return instance;
        }

        private static final GcCollectNodeFactory instance = new GcCollectNodeFactory();

        /**
         * Node that runs collect for a module receiver; its helper nodes are either inlined into
         * this object's fields and state words or created once on first execution, and they are
         * reused by every later call on this instance.
         */
        @GeneratedBy(GcModuleBuiltins.GcCollectNode.class)
        static final class GcCollectNodeGen extends GcModuleBuiltins.GcCollectNode {

            /**
             * Accessor for state_0_, found by field name through a MethodHandles lookup. Bit 0
             * marks the collect path as prepared, and the subUpdater calls below hand the
             * remaining bits to inlined helpers: bits 1–2 to getAttr, 3–4 to getIter, 5–28 to next
             * and 29–30 to the thread-state node.
             */
            private static final InlineSupport.StateField STATE_0_GcCollectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined getAttr helper is one static object shared by all instances; its
             * per-node data lives in this node's state bits 1–2 and in getAttr__field1_ and
             * getAttr__field2_, so renaming those fields would break the name-based lookups made
             * here.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                                            STATE_0_GcCollectNode_UPDATER.subUpdater(1, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));
            /**
             * Same arrangement for getIter: two state bits starting at bit 3 (bits 3–4) plus one
             * child field.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                                            STATE_0_GcCollectNode_UPDATER.subUpdater(3, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            /**
             * A second state word is needed because next uses 24 + 17 = 41 state bits, more than
             * one int holds; its bits are split between bits 5–28 of state_0_ and bits 0–16 of
             * state_1_.
             */
            private static final InlineSupport.StateField STATE_1_GcCollectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Besides its two state ranges, next owns ten reference fields, one of which
             * (next__field4_) holds a plain Object value rather than a child node.
             */
            private static final PyIterNextNode INLINED_NEXT_ = PyIterNextNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyIterNextNode.class,
                                            STATE_0_GcCollectNode_UPDATER.subUpdater(5, 24),
                                            STATE_1_GcCollectNode_UPDATER.subUpdater(0, 17),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field3_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field4_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field9_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field10_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next__field11_", IsSubtypeNode.class)));
            /**
             * The thread-state helper needs only two state bits, 29–30 of state_0_, and no
             * reference fields.
             */
            private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(
                            InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                                            STATE_0_GcCollectNode_UPDATER.subUpdater(29, 2)));
            /**
             * state_2_ serves only the int cast helper, which takes its bits 0–13.
             */
            private static final InlineSupport.StateField STATE_2_GcCollectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            private static final CastToJavaIntExactNode INLINED_CAST_TO_JAVA_INT_ = CastToJavaIntExactNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class,
                                            STATE_2_GcCollectNode_UPDATER.subUpdater(0, 14)));
            /**
             * state_3_ holds bits 0–24 of the result-check helper, whose remaining data sits in
             * five reference fields, two of them plain Object values.
             */
            private static final InlineSupport.StateField STATE_3_GcCollectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            private static final ExternalFunctionNodes.CheckPrimitiveFunctionResultNode INLINED_CHECK_PRIMITIVE_FUNCTION_RESULT_NODE_ = ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.inline(
                            InlineSupport.InlineTarget.create(ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.class,
                                            STATE_3_GcCollectNode_UPDATER.subUpdater(0, 25),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkPrimitiveFunctionResultNode__field1_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkPrimitiveFunctionResultNode__field2_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkPrimitiveFunctionResultNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkPrimitiveFunctionResultNode__field4_", TypeNodes.GetTypeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkPrimitiveFunctionResultNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

            /**
             * The state words are CompilationFinal, so compiled code folds their current bits as
             * constants; this class writes state_0_ only in executeAndSpecialize, which execute
             * reaches only after transferToInterpreterAndInvalidate has discarded that compiled
             * code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
            /**
             * Storage slots owned by the inlined helpers; they are reached through the
             * ReferenceField handles above rather than directly, and their names must match the
             * strings passed to ReferenceField.create.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node next__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode next__field3_;
            /**
             * next__field4_ is CompilationFinal rather than a child because it holds a value, not
             * a node, so it is not adopted into the node tree.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object next__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node next__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node next__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node next__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node next__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node next__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode next__field10_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode next__field11_;
            /**
             * Ordinary cached children, null until executeAndSpecialize stores them; the fast path
             * treats a null in any of these three as "not yet prepared".
             */
            @Child private CallBinaryMethodNode call_;
            @Child private GilNode gil_;
            @Child private IndirectCallData.BoundaryCallData boundaryCallData_;
            /**
             * The result-check helper's slots: fields 1–2 hold values and fields 3–5 hold child
             * nodes, all accessed through the handles built with state_3_.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object checkPrimitiveFunctionResultNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object checkPrimitiveFunctionResultNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkPrimitiveFunctionResultNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode checkPrimitiveFunctionResultNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node checkPrimitiveFunctionResultNode__field5_;

            private GcCollectNodeGen() {
            }

            /**
             * Fast path: collect runs here only when bit 0 of state_0_ is set, the first argument
             * is a PythonModule and all three cached children are present; the InliningRoot marker
             * asks the host compiler to treat this method as a root for inlining.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // State is read once into a local so every check below sees the same value.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active collect(VirtualFrame, PythonModule, Object, Node, PyObjectGetAttr, PyObjectGetIter, PyIterNextNode, PythonLanguage, CallBinaryMethodNode, GilNode, GetThreadStateNode, CastToJavaIntExactNode, BoundaryCallData, CheckPrimitiveFunctionResultNode) */ && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    CallBinaryMethodNode call__ = this.call_;
                    if (call__ != null) {
                        GilNode gil__ = this.gil_;
                        if (gil__ != null) {
                            IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                            if (boundaryCallData__ != null) {
                                // Passing this as inliningTarget lets each shared static inlined
                                // helper read and write its state in this instance's fields rather
                                // than in a shared object.
                                Node inliningTarget__ = this;
                                // The language is looked up on each call rather than kept in a
                                // field.
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return GcModuleBuiltins.GcCollectNode.collect(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_GET_ATTR_, INLINED_GET_ITER_, INLINED_NEXT_, language__, call__, gil__, INLINED_GET_THREAD_STATE_NODE_, INLINED_CAST_TO_JAVA_INT_, boundaryCallData__, INLINED_CHECK_PRIMITIVE_FUNCTION_RESULT_NODE_);
                            }
                        }
                    }
                }
                // Any miss lands here, whether bit 0 is clear, the first argument is not a module
                // or a child is missing; compiled code is invalidated before specializing so it
                // never keeps running with stale constant-folded state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path, reached only from the fast path after invalidation. It accepts only a
             * PythonModule first argument, creates and stores the three cached children, sets bit
             * 0 and calls collect. Example: on the first call state_0_ is 0, the fast path misses,
             * this method stores call_, gil_ and boundaryCallData_ and writes state_0_ = 0 | 1 =
             * 1, so later calls with a module take the fast path. The OR keeps any bits the
             * inlined helpers have already set.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    // insert adopts the new child into this node's tree before it is published, so
                    // the child has this node as its parent.
                    CallBinaryMethodNode call__ = this.insert(CallBinaryMethodNode.create());
                    // Null is refused because the fast path reads null as "not yet created"; a
                    // null cache would send every call back through this slow path.
                    Objects.requireNonNull(call__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction before the field write, so a
                    // thread that sees call_ non-null on the fast path also sees a fully built
                    // node.
                    VarHandle.storeStoreFence();
                    this.call_ = call__;
                    GilNode gil__ = this.insert(GilNode.create());
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.gil_ = gil__;
                    // BoundaryCallData is built through createFor(this), so unlike call_ and gil_
                    // it is created with respect to this particular node.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    // Bit 0 is set only after all three children are stored, so a reader that sees
                    // the bit also finds them in place.
                    state_0 = state_0 | 0b1 /* add-active collect(VirtualFrame, PythonModule, Object, Node, PyObjectGetAttr, PyObjectGetIter, PyIterNextNode, PythonLanguage, CallBinaryMethodNode, GilNode, GetThreadStateNode, CastToJavaIntExactNode, BoundaryCallData, CheckPrimitiveFunctionResultNode) */;
                    state_0_ = state_0;
                    return GcModuleBuiltins.GcCollectNode.collect(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_GET_ATTR_, INLINED_GET_ITER_, INLINED_NEXT_, language__, call__, gil__, INLINED_GET_THREAD_STATE_NODE_, INLINED_CAST_TO_JAVA_INT_, boundaryCallData__, INLINED_CHECK_PRIMITIVE_FUNCTION_RESULT_NODE_);
                }
                // Reached only when the first argument is not a PythonModule; null is passed for
                // the child-node array since this node executes no argument children of its own.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the is-enabled node; like the other ReadArgumentNode-based factories below, its
     * execution signature is empty because the node reads nothing when executed and calls its
     * implementation with no arguments.
     */
    @GeneratedBy(GcModuleBuiltins.GcIsEnabledNode.class)
    static final class GcIsEnabledNodeFactory implements NodeFactory<GcModuleBuiltins.GcIsEnabledNode> {

        private GcIsEnabledNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape that takes a ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<GcModuleBuiltins.GcIsEnabledNode> getNodeClass() {
            return GcModuleBuiltins.GcIsEnabledNode.class;
        }

        @Override
        public GcModuleBuiltins.GcIsEnabledNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array; a null passes
            // straight through to the constructor, which ignores the array anyway.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.GcIsEnabledNode create(ReadArgumentNode[] arguments) {
            return new GcIsEnabledNodeGen(arguments);
        }

        static NodeFactory<GcModuleBuiltins.GcIsEnabledNode> getInstance() {
            return instance;
        }

        private static final GcIsEnabledNodeFactory instance = new GcIsEnabledNodeFactory();

        @GeneratedBy(GcModuleBuiltins.GcIsEnabledNode.class)
        static final class GcIsEnabledNodeGen extends GcModuleBuiltins.GcIsEnabledNode {

            /**
             * The argument readers are dropped and no field keeps them, so this node reads no
             * frame values.
             */
            private GcIsEnabledNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * Calls doGeneric with no state checks or specialization; this method itself holds no
             * deoptimization point.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                return doGeneric();
            }

        }
    }

    /**
     * Factory for the disable node, shaped like the is-enabled factory: empty execution signature,
     * one ReadArgumentNode-array constructor, and an array that the node drops.
     */
    @GeneratedBy(GcModuleBuiltins.DisableNode.class)
    static final class DisableNodeFactory implements NodeFactory<GcModuleBuiltins.DisableNode> {

        private DisableNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<GcModuleBuiltins.DisableNode> getNodeClass() {
            return GcModuleBuiltins.DisableNode.class;
        }

        @Override
        public GcModuleBuiltins.DisableNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.DisableNode create(ReadArgumentNode[] arguments) {
            return new DisableNodeGen(arguments);
        }

        static NodeFactory<GcModuleBuiltins.DisableNode> getInstance() {
            return instance;
        }

        private static final DisableNodeFactory instance = new DisableNodeFactory();

        @GeneratedBy(GcModuleBuiltins.DisableNode.class)
        static final class DisableNodeGen extends GcModuleBuiltins.DisableNode {

            private DisableNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * Forwards straight to disable() without reading the frame.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                return disable();
            }

        }
    }

    /**
     * Same pattern again, this time for the enable node.
     */
    @GeneratedBy(GcModuleBuiltins.EnableNode.class)
    static final class EnableNodeFactory implements NodeFactory<GcModuleBuiltins.EnableNode> {

        private EnableNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<GcModuleBuiltins.EnableNode> getNodeClass() {
            return GcModuleBuiltins.EnableNode.class;
        }

        @Override
        public GcModuleBuiltins.EnableNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.EnableNode create(ReadArgumentNode[] arguments) {
            return new EnableNodeGen(arguments);
        }

        static NodeFactory<GcModuleBuiltins.EnableNode> getInstance() {
            return instance;
        }

        private static final EnableNodeFactory instance = new EnableNodeFactory();

        @GeneratedBy(GcModuleBuiltins.EnableNode.class)
        static final class EnableNodeGen extends GcModuleBuiltins.EnableNode {

            private EnableNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Forwards straight to enable() without reading the frame.
                return enable();
            }

        }
    }

    /**
     * Same no-argument pattern; the node returns whatever getDebug() yields.
     */
    @GeneratedBy(GcModuleBuiltins.GetDebugNode.class)
    static final class GetDebugNodeFactory implements NodeFactory<GcModuleBuiltins.GetDebugNode> {

        private GetDebugNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<GcModuleBuiltins.GetDebugNode> getNodeClass() {
            return GcModuleBuiltins.GetDebugNode.class;
        }

        @Override
        public GcModuleBuiltins.GetDebugNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.GetDebugNode create(ReadArgumentNode[] arguments) {
            return new GetDebugNodeGen(arguments);
        }

        static NodeFactory<GcModuleBuiltins.GetDebugNode> getInstance() {
            return instance;
        }

        private static final GetDebugNodeFactory instance = new GetDebugNodeFactory();

        @GeneratedBy(GcModuleBuiltins.GetDebugNode.class)
        static final class GetDebugNodeGen extends GcModuleBuiltins.GetDebugNode {

            private GetDebugNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                return getDebug();
            }

        }
    }

    /**
     * Factory for the set-debug node, which takes its one value through executeWithoutClinic
     * rather than reading it from the frame, so its constructor has no parameters.
     */
    @GeneratedBy(GcModuleBuiltins.SetDebugNode.class)
    static final class SetDebugNodeFactory implements NodeFactory<GcModuleBuiltins.SetDebugNode> {

        private SetDebugNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the single value passed to executeWithoutClinic.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<GcModuleBuiltins.SetDebugNode> getNodeClass() {
            return GcModuleBuiltins.SetDebugNode.class;
        }

        @Override
        public GcModuleBuiltins.SetDebugNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.SetDebugNode create() {
            return new SetDebugNodeGen();
        }

        static NodeFactory<GcModuleBuiltins.SetDebugNode> getInstance() {
            return instance;
        }

        private static final SetDebugNodeFactory instance = new SetDebugNodeFactory();

        @GeneratedBy(GcModuleBuiltins.SetDebugNode.class)
        static final class SetDebugNodeGen extends GcModuleBuiltins.SetDebugNode {

            private SetDebugNodeGen() {
            }

            /**
             * Accepts only a boxed Integer; a value of any other type, for example a Long holding
             * 3, fails the instanceof test and leads to UnsupportedSpecializationException. No
             * state bit is kept, so the test repeats on every call.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    return doGeneric(arg0Value_);
                }
                // Invalidating before the throw discards compiled code that hit an unsupported
                // type, and the exception is raised from the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Same no-argument pattern as the other simple factories; the node returns count() directly.
     */
    @GeneratedBy(GcModuleBuiltins.GcCountNode.class)
    static final class GcCountNodeFactory implements NodeFactory<GcModuleBuiltins.GcCountNode> {

        private GcCountNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<GcModuleBuiltins.GcCountNode> getNodeClass() {
            return GcModuleBuiltins.GcCountNode.class;
        }

        @Override
        public GcModuleBuiltins.GcCountNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.GcCountNode create(ReadArgumentNode[] arguments) {
            return new GcCountNodeGen(arguments);
        }

        static NodeFactory<GcModuleBuiltins.GcCountNode> getInstance() {
            return instance;
        }

        private static final GcCountNodeFactory instance = new GcCountNodeFactory();

        @GeneratedBy(GcModuleBuiltins.GcCountNode.class)
        static final class GcCountNodeGen extends GcModuleBuiltins.GcCountNode {

            private GcCountNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                return count();
            }

        }
    }

    /**
     * Factory for the is-tracked node, whose single argument is read from the frame by the first
     * ReadArgumentNode in the array it is given.
     */
    @GeneratedBy(GcModuleBuiltins.GcIsTrackedNode.class)
    static final class GcIsTrackedNodeFactory implements NodeFactory<GcModuleBuiltins.GcIsTrackedNode> {

        private GcIsTrackedNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode entry: the node executes exactly one argument reader.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<GcModuleBuiltins.GcIsTrackedNode> getNodeClass() {
            return GcModuleBuiltins.GcIsTrackedNode.class;
        }

        @Override
        public GcModuleBuiltins.GcIsTrackedNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.GcIsTrackedNode create(ReadArgumentNode[] arguments) {
            return new GcIsTrackedNodeGen(arguments);
        }

        static NodeFactory<GcModuleBuiltins.GcIsTrackedNode> getInstance() {
            return instance;
        }

        private static final GcIsTrackedNodeFactory instance = new GcIsTrackedNodeFactory();

        @GeneratedBy(GcModuleBuiltins.GcIsTrackedNode.class)
        static final class GcIsTrackedNodeGen extends GcModuleBuiltins.GcIsTrackedNode {

            /**
             * Reader for the single argument, run at the start of every execute.
             */
            @Child private ReadArgumentNode arguments0_;
            /**
             * Bit 0 (0b1) marks doNative as prepared and bit 1 (0b10) marks doManaged; both can be
             * set at once.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private GcIsTrackedNodeGen(ReadArgumentNode[] arguments) {
                // Keeps only the first reader; with a null or empty array the field is left null,
                // and further elements are ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Keeps native objects away from doManaged until doNative is active: returns false
             * only when bit 0 is clear and the value is a PythonNativeObject. Once bit 0 is set,
             * native values match the doNative branch first, so the guard passes everything that
             * reaches it.
             */
            private boolean fallbackGuard_(int state_0, Object arguments0Value) {
                if ((state_0 & 0b1) == 0 /* is-not doNative(PythonNativeObject) */ && arguments0Value instanceof PythonNativeObject) {
                    return false;
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The argument is evaluated before the state test, so on a miss the already
                // computed value is handed to executeAndSpecialize instead of being read a second
                // time.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // A zero state means no path is prepared yet, so both branches are skipped and the
                // call goes to the slow path.
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active doNative(PythonNativeObject) */ && arguments0Value_ instanceof PythonNativeObject) {
                        PythonNativeObject arguments0Value__ = (PythonNativeObject) arguments0Value_;
                        return doNative(arguments0Value__);
                    }
                    // doManaged is the catch-all for every value not routed to doNative.
                    if ((state_0 & 0b10) != 0 /* is-active doManaged(Object) */ && fallbackGuard_(state_0, arguments0Value_)) {
                        return doManaged(arguments0Value_);
                    }
                }
                // Example: the first call with a managed value sees state 0, and the slow path
                // sets 0b10. A later native value finds bit 0 clear, the guard fails, and the slow
                // path sets 0b1, giving 0b11; from then on both kinds stay on the fast path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_);
            }

            /**
             * Tests for a native object first and otherwise falls through to doManaged, adding the
             * matching bit with OR so paths activated earlier stay active.
             */
            private boolean executeAndSpecialize(Object arguments0Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PythonNativeObject) {
                    PythonNativeObject arguments0Value_ = (PythonNativeObject) arguments0Value;
                    state_0 = state_0 | 0b1 /* add-active doNative(PythonNativeObject) */;
                    state_0_ = state_0;
                    return doNative(arguments0Value_);
                }
                {
                    state_0 = state_0 | 0b10 /* add-active doManaged(Object) */;
                    state_0_ = state_0;
                    return doManaged(arguments0Value);
                }
            }

        }
    }

    /**
     * Factory for the get-referents node; the node reads one argument and forwards it to
     * getReferents without any type test.
     */
    @GeneratedBy(GcModuleBuiltins.GcGetReferentsNode.class)
    static final class GcGetReferentsNodeFactory implements NodeFactory<GcModuleBuiltins.GcGetReferentsNode> {

        private GcGetReferentsNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<GcModuleBuiltins.GcGetReferentsNode> getNodeClass() {
            return GcModuleBuiltins.GcGetReferentsNode.class;
        }

        @Override
        public GcModuleBuiltins.GcGetReferentsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.GcGetReferentsNode create(ReadArgumentNode[] arguments) {
            return new GcGetReferentsNodeGen(arguments);
        }

        static NodeFactory<GcModuleBuiltins.GcGetReferentsNode> getInstance() {
            return instance;
        }

        private static final GcGetReferentsNodeFactory instance = new GcGetReferentsNodeFactory();

        @GeneratedBy(GcModuleBuiltins.GcGetReferentsNode.class)
        static final class GcGetReferentsNodeGen extends GcModuleBuiltins.GcGetReferentsNode {

            /**
             * Single reader taken from the first array element, or null when the array is null or
             * empty.
             */
            @Child private ReadArgumentNode arguments0_;

            private GcGetReferentsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The reader runs on every call; no state or specialization is kept.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                return getReferents(arguments0Value_);
            }

        }
    }

    /**
     * Same shape as the get-referents factory, with the one argument forwarded to doGeneric.
     */
    @GeneratedBy(GcModuleBuiltins.GcGetReferrersNode.class)
    static final class GcGetReferrersNodeFactory implements NodeFactory<GcModuleBuiltins.GcGetReferrersNode> {

        private GcGetReferrersNodeFactory() {
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Class<GcModuleBuiltins.GcGetReferrersNode> getNodeClass() {
            return GcModuleBuiltins.GcGetReferrersNode.class;
        }

        @Override
        public GcModuleBuiltins.GcGetReferrersNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GcModuleBuiltins.GcGetReferrersNode create(ReadArgumentNode[] arguments) {
            return new GcGetReferrersNodeGen(arguments);
        }

        static NodeFactory<GcModuleBuiltins.GcGetReferrersNode> getInstance() {
            return instance;
        }

        private static final GcGetReferrersNodeFactory instance = new GcGetReferrersNodeFactory();

        @GeneratedBy(GcModuleBuiltins.GcGetReferrersNode.class)
        static final class GcGetReferrersNodeGen extends GcModuleBuiltins.GcGetReferrersNode {

            @Child private ReadArgumentNode arguments0_;

            private GcGetReferrersNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // Forwards the value read from the frame without any type test or state.
                return doGeneric(arguments0Value_);
            }

        }
    }

    /**
     * Lists the ten factory singletons in a fixed order; each getInstance call returns the same
     * object, so repeated calls yield lists of identical factories, and List.of makes each list
     * unmodifiable.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                GcCollectNodeFactory.getInstance(),
                GcIsEnabledNodeFactory.getInstance(),
                DisableNodeFactory.getInstance(),
                EnableNodeFactory.getInstance(),
                GetDebugNodeFactory.getInstance(),
                SetDebugNodeFactory.getInstance(),
                GcCountNodeFactory.getInstance(),
                GcIsTrackedNodeFactory.getInstance(),
                GcGetReferentsNodeFactory.getInstance(),
                GcGetReferrersNodeFactory.getInstance());
    }
}
