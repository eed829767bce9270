/*
 * Builds the nodes behind several sys builtins, each through a singleton NodeFactory that also
 * reports the node's class and its creation and execution signatures. Every node's execute method
 * reads its arguments through child ReadArgumentNodes, where there are any, fetches the
 * PythonContext or PythonLanguage if needed, and hands everything to a static method on the
 * builtin class. UnraisableHookNode is the only node that keeps specialization state. Its first
 * call with a PythonModule first argument creates and inserts the cached child nodes and sets a
 * state bit, so later calls take a fast path. Several inlined helper nodes share that one int
 * state field, each in its own bit range.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.GetAsyncgenHooks;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.GetCoroOriginTrackingDepth;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.GetProfile;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.SetAsyncgenHooks;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.SetCoroOriginTrackingDepth;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.UnraisableHookNode;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.GetTracebackFrameNode;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.MaterializeTruffleStacktraceNode;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltinsFactory.MaterializeTruffleStacktraceNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

// Node factories and generated node implementations for sys module builtins, such as the profile
// getter, the async generator hooks, coroutine origin tracking depth, and the unraisable hook.
@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    @GeneratedBy(SysModuleBuiltins.GetProfile.class)
    static final class GetProfileFactory implements NodeFactory<GetProfile> {

        /**
         * One shared, stateless factory instance; getInstance hands out this same object on every
         * call.
         */
        private static final GetProfileFactory GET_PROFILE_FACTORY_INSTANCE = new GetProfileFactory();

        @GeneratedBy(SysModuleBuiltins.GetProfile.class)
        static final class GetProfileNodeGen extends GetProfile {

            /**
             * The argument array is ignored because getProfile needs no Python arguments, so no
             * child nodes are kept.
             */
            private GetProfileNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The node itself serves as the inlining target passed to the static helper, since
                // no inlined nodes need their own storage here.
                Node inliningTarget__ = this;
                PythonContext context__ = PythonContext.get(this);
                return GetProfile.getProfile(inliningTarget__, context__);
            }

        }

        private GetProfileFactory() {
        }

        @Override
        public Class<GetProfile> getNodeClass() {
            return GetProfile.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty because this node reads no operands, even though its creation signature still
            // takes an argument-node array.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature: one ReadArgumentNode array, matching the create method
            // below.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetProfile createNode(Object... args) {
            // A null element is accepted as well as a real array, because a cast of null succeeds
            // and the constructor copes with null. Any other count or type is rejected.
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * The annotation promises create never returns null, so callers may cache the result
         * without a null check.
         */
        @NeverDefault
        public static GetProfile create(ReadArgumentNode[] arguments) {
            return new GetProfileNodeGen(arguments);
        }

        static NodeFactory<GetProfile> getInstance() {
            return GET_PROFILE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SysModuleBuiltins.SetAsyncgenHooks.class)
    static final class SetAsyncgenHooksFactory implements NodeFactory<SetAsyncgenHooks> {

        private static final SetAsyncgenHooksFactory SET_ASYNCGEN_HOOKS_FACTORY_INSTANCE = new SetAsyncgenHooksFactory();

        @GeneratedBy(SysModuleBuiltins.SetAsyncgenHooks.class)
        static final class SetAsyncgenHooksNodeGen extends SetAsyncgenHooks {

            /**
             * Child slot for the first Python argument; the second slot below holds the second, in
             * the order given by the argument array.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            private SetAsyncgenHooksNodeGen(ReadArgumentNode[] arguments) {
                // A null or too-short array leaves the matching child null instead of throwing
                // here; for example, a one-element array fills arguments0_ and leaves arguments1_
                // null.
                this.arguments0_ = ((arguments != null) && (0 < arguments.length) ? arguments[0] : null);
                this.arguments1_ = ((arguments != null) && (1 < arguments.length) ? arguments[1] : null);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Both arguments are evaluated in order, before the context lookup, and both
                // values go unchanged to the static setter.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Node inliningTarget__ = this;
                PythonContext context__ = PythonContext.get(this);
                return SetAsyncgenHooks.setAsyncgenHooks(arguments0Value_, arguments1Value_, inliningTarget__, context__);
            }

        }

        private SetAsyncgenHooksFactory() {
        }

        @Override
        public Class<SetAsyncgenHooks> getNodeClass() {
            return SetAsyncgenHooks.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operand slots, one per ReadArgumentNode child, in the same order the constructor
            // fills them.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SetAsyncgenHooks createNode(Object... args) {
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static SetAsyncgenHooks create(ReadArgumentNode[] arguments) {
            return new SetAsyncgenHooksNodeGen(arguments);
        }

        static NodeFactory<SetAsyncgenHooks> getInstance() {
            return SET_ASYNCGEN_HOOKS_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SysModuleBuiltins.GetAsyncgenHooks.class)
    static final class GetAsyncgenHooksFactory implements NodeFactory<GetAsyncgenHooks> {

        private static final GetAsyncgenHooksFactory GET_ASYNCGEN_HOOKS_FACTORY_INSTANCE = new GetAsyncgenHooksFactory();

        @GeneratedBy(SysModuleBuiltins.GetAsyncgenHooks.class)
        static final class GetAsyncgenHooksNodeGen extends GetAsyncgenHooks {

            /**
             * No children are kept; the result comes only from the context and language state
             * fetched in execute.
             */
            private GetAsyncgenHooksNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Node inliningTarget__ = this;
                PythonContext context__ = PythonContext.get(this);
                PythonLanguage language__ = PythonLanguage.get(this);
                // Both the context and the language are passed, so the builtin's static method can
                // read state held at either level.
                return GetAsyncgenHooks.setAsyncgenHooks(inliningTarget__, context__, language__);
            }

        }

        private GetAsyncgenHooksFactory() {
        }

        @Override
        public Class<GetAsyncgenHooks> getNodeClass() {
            return GetAsyncgenHooks.class;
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
        public GetAsyncgenHooks createNode(Object... args) {
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GetAsyncgenHooks create(ReadArgumentNode[] arguments) {
            return new GetAsyncgenHooksNodeGen(arguments);
        }

        static NodeFactory<GetAsyncgenHooks> getInstance() {
            return GET_ASYNCGEN_HOOKS_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SysModuleBuiltins.GetCoroOriginTrackingDepth.class)
    static final class GetCoroOriginTrackingDepthFactory implements NodeFactory<GetCoroOriginTrackingDepth> {

        private static final GetCoroOriginTrackingDepthFactory GET_CORO_ORIGIN_TRACKING_DEPTH_FACTORY_INSTANCE = new GetCoroOriginTrackingDepthFactory();

        @GeneratedBy(SysModuleBuiltins.GetCoroOriginTrackingDepth.class)
        static final class GetCoroOriginTrackingDepthNodeGen extends GetCoroOriginTrackingDepth {

            private GetCoroOriginTrackingDepthNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Needs neither the frame nor the context; the static method alone supplies the
                // result.
                return GetCoroOriginTrackingDepth.getCoroDepth();
            }

        }

        private GetCoroOriginTrackingDepthFactory() {
        }

        @Override
        public Class<GetCoroOriginTrackingDepth> getNodeClass() {
            return GetCoroOriginTrackingDepth.class;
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
        public GetCoroOriginTrackingDepth createNode(Object... args) {
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static GetCoroOriginTrackingDepth create(ReadArgumentNode[] arguments) {
            return new GetCoroOriginTrackingDepthNodeGen(arguments);
        }

        static NodeFactory<GetCoroOriginTrackingDepth> getInstance() {
            return GET_CORO_ORIGIN_TRACKING_DEPTH_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SysModuleBuiltins.SetCoroOriginTrackingDepth.class)
    static final class SetCoroOriginTrackingDepthFactory implements NodeFactory<SetCoroOriginTrackingDepth> {

        private static final SetCoroOriginTrackingDepthFactory SET_CORO_ORIGIN_TRACKING_DEPTH_FACTORY_INSTANCE = new SetCoroOriginTrackingDepthFactory();

        @GeneratedBy(SysModuleBuiltins.SetCoroOriginTrackingDepth.class)
        static final class SetCoroOriginTrackingDepthNodeGen extends SetCoroOriginTrackingDepth {

            /**
             * No argument children exist. The caller must pass the single operand straight into
             * execute.
             */
            private SetCoroOriginTrackingDepthNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The operand is passed through unchanged, so any type checks or conversions
                // happen inside setCoroDepth.
                return SetCoroOriginTrackingDepth.setCoroDepth(arg0Value);
            }

        }

        private SetCoroOriginTrackingDepthFactory() {
        }

        @Override
        public Class<SetCoroOriginTrackingDepth> getNodeClass() {
            return SetCoroOriginTrackingDepth.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One operand of the generic Node type, supplied by whatever evaluates this node's
            // child, not by a ReadArgumentNode held here.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only creation signature takes no arguments, so createNode below accepts just an
            // empty argument list.
            return List.of(List.of());
        }

        @Override
        public SetCoroOriginTrackingDepth createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static SetCoroOriginTrackingDepth create() {
            return new SetCoroOriginTrackingDepthNodeGen();
        }

        static NodeFactory<SetCoroOriginTrackingDepth> getInstance() {
            return SET_CORO_ORIGIN_TRACKING_DEPTH_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SysModuleBuiltins.UnraisableHookNode.class)
    static final class UnraisableHookNodeFactory implements NodeFactory<UnraisableHookNode> {

        private static final UnraisableHookNodeFactory UNRAISABLE_HOOK_NODE_FACTORY_INSTANCE = new UnraisableHookNodeFactory();

        @GeneratedBy(SysModuleBuiltins.UnraisableHookNode.class)
        static final class UnraisableHookNodeGen extends UnraisableHookNode {

            /**
             * The string must match the field name state_0_ exactly, since the field is found by
             * name when the class is initialised. Renaming either side breaks class loading.
             */
            private static final StateField STATE_0_UnraisableHookNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetClassNode gets bits 1 through 12 of state_0_ plus two reference fields. Bit 0 is
             * kept for this node's own specialization flag, so the ranges never overlap.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_UnraisableHookNode_UPDATER.subUpdater(1, 12),
                            ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * PyTupleGetItem takes bits 13 through 25 (start 13, width 13), right after the bits
             * used by GetClassNode.
             */
            private static final PyTupleGetItem INLINED_GET_ITEM_NODE_ = PyTupleGetItemNodeGen.inline(InlineTarget.create(PyTupleGetItem.class, STATE_0_UnraisableHookNode_UPDATER.subUpdater(13, 13),
                            ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class)));
            /**
             * PRaiseNode needs only bit 26 and no reference fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_UnraisableHookNode_UPDATER.subUpdater(26, 1)));
            /**
             * MaterializeTruffleStacktraceNode takes bits 27 and 28, the last range, and keeps one
             * child in materializeStNode__field1_.
             */
            private static final MaterializeTruffleStacktraceNode INLINED_MATERIALIZE_ST_NODE_ = MaterializeTruffleStacktraceNodeGen.inline(
                            InlineTarget.create(MaterializeTruffleStacktraceNode.class, STATE_0_UnraisableHookNode_UPDATER.subUpdater(27, 2),
                                            ReferenceField.create(MethodHandles.lookup(), "materializeStNode__field1_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * Marked compilation-final, so compiled code treats the bits as constants. Any change
             * must therefore be made only after transferring to the interpreter and invalidating.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field2_;
            /**
             * Cached for the doit specialization; a null value means the specialization has not
             * been set up yet.
             */
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;
            @Node.Child private GetTracebackFrameNode getTbFrameNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node materializeStNode__field1_;

            /**
             * As in SetAsyncgenHooks, missing array entries leave a child null, and the
             * inlined-node fields start empty until the helpers fill them.
             */
            private UnraisableHookNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = ((arguments != null) && (0 < arguments.length) ? arguments[0] : null);
                this.arguments1_ = ((arguments != null) && (1 < arguments.length) ? arguments[1] : null);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local before the arguments are evaluated, so one
                // consistent snapshot decides which path is taken.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path needs bit 0 set and a module first argument. Anything else, for
                // example a first call or a non-module value, drops to the slow path below.
                if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    // The null checks on both caches also send execution to the slow path if the
                    // flag is seen before a cached child is visible.
                    if (boundaryCallData__ != null) {
                        GetTracebackFrameNode getTbFrameNode__ = this.getTbFrameNode_;
                        if (getTbFrameNode__ != null) {
                            Node inliningTarget__ = this;
                            // The same static inlined node instances are shared by every
                            // UnraisableHookNodeGen; per-node data lives in this node's fields,
                            // reached through inliningTarget__.
                            return doit(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_ITEM_NODE_, INLINED_RAISE_NODE_, boundaryCallData__,
                                            getTbFrameNode__, INLINED_MATERIALIZE_ST_NODE_);
                        }
                    }
                }
                // Compiled code is discarded before specializing, because the state and child
                // fields are about to change and they were compiled as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Runs in the interpreter only. It either installs the single doit specialization and
             * runs it, or throws for an unsupported first argument.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    inliningTarget__ = this;
                    // insert adopts the new node as a child of this node, so it joins the tree
                    // before it is stored.
                    BoundaryCallData boundaryCallData__ = (BoundaryCallData) this.insert((BoundaryCallData.createFor(this)));
                    // A null cache would look the same as "not initialised" to the fast-path
                    // checks, so a default value is rejected at once.
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence ensures the child is fully built before another thread can see it
                    // through the field written next.
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    GetTracebackFrameNode getTbFrameNode__ = (GetTracebackFrameNode) this.insert((GetTracebackFrameNode.create()));
                    Objects.requireNonNull(getTbFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getTbFrameNode_ = getTbFrameNode__;
                    // The flag is set only after both caches are stored, so a reader that sees bit
                    // 0 also finds the caches or, failing that, falls through the null checks.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    // The first call runs doit directly with the new caches, so it gives the same
                    // result the fast path gives on later calls.
                    return doit(frameValue, arguments0Value_, arguments1Value, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_ITEM_NODE_, INLINED_RAISE_NODE_, boundaryCallData__,
                                    getTbFrameNode__, INLINED_MATERIALIZE_ST_NODE_);
                } else {
                    // Any first argument that is not a PythonModule ends here, and the exception
                    // carries both child nodes and both values. The state bit stays unchanged, so
                    // a later call with a module can still specialize.
                    throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
                }
            }

        }

        private UnraisableHookNodeFactory() {
        }

        @Override
        public Class<UnraisableHookNode> getNodeClass() {
            return UnraisableHookNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operands, read by the two ReadArgumentNode children in constructor order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnraisableHookNode createNode(Object... args) {
            // As in the other factories, exactly one argument is allowed, either a
            // ReadArgumentNode array or null.
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static UnraisableHookNode create(ReadArgumentNode[] arguments) {
            // Each call returns a fresh, unspecialized node with state_0_ at zero, so no cached
            // children are shared between nodes.
            return new UnraisableHookNodeGen(arguments);
        }

        static NodeFactory<UnraisableHookNode> getInstance() {
            return UNRAISABLE_HOOK_NODE_FACTORY_INSTANCE;
        }

    }

}
