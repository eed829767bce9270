/*
 * Builds the executable call nodes and their factories for several `sys` built-ins: setting the
 * recursion limit, reading and setting the check interval, and reading the switch interval. Each
 * factory builds its node from an array of argument-reading children, and `execute` evaluates
 * those children against the frame. When the first value is a `PythonModule`, the node passes the
 * values to a static or inherited method on the `SysModuleBuiltins` node class. Any other first
 * value causes an `UnsupportedSpecializationException`. Nodes that cache helpers fill them lazily
 * on the first call and record this in int state fields before later calls take the fast path.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyFloatCheckExactNode;
import com.oracle.graal.python.lib.PyFloatCheckExactNodeGen;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups node factories, each paired with a node subclass that dispatches the built-in's arguments
 * to its implementation method in `SysModuleBuiltins`.
 */
@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    /**
     * Stateless singleton factory that builds `SetRecursionLimitNode` instances from a
     * `ReadArgumentNode[]` and describes their construction and execution signatures.
     */
    @GeneratedBy(SysModuleBuiltins.SetRecursionLimitNode.class)
    static final class SetRecursionLimitNodeFactory implements NodeFactory<SysModuleBuiltins.SetRecursionLimitNode> {

        /**
         * Node with no lazy cache of its own; its three helper nodes are inlined into this object
         * and keep their state in its `state_0_`, `state_1_` and reference fields.
         */
        @GeneratedBy(SysModuleBuiltins.SetRecursionLimitNode.class)
        static final class SetRecursionLimitNodeGen extends SysModuleBuiltins.SetRecursionLimitNode {

            /**
             * Updater over `state_0_`; the inlined long-to-int helper takes bits 0–15 and the
             * inlined raise helper takes bit 16, so the two never overlap.
             */
            private static final InlineSupport.StateField STATE_0_SetRecursionLimitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared static instance of the long-to-int helper; its per-node data lives in bits
             * 0–15 of `state_0_` and in `longAsIntNode__field1_`, so one instance serves every
             * node of this class.
             */
            private static final PyLongAsIntNode INLINED_LONG_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyLongAsIntNode.class, STATE_0_SetRecursionLimitNode_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longAsIntNode__field1_", Node.class)));
            private static final InlineSupport.StateField STATE_1_SetRecursionLimitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Float exact-check helper, inlined into all 19 low bits (0–18) of `state_1_` plus two
             * reference fields; it needs a separate int because bits 0–16 of `state_0_` are taken.
             */
            private static final PyFloatCheckExactNode INLINED_FLOAT_CHECK_EXACT_NODE_ = PyFloatCheckExactNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyFloatCheckExactNode.class, STATE_1_SetRecursionLimitNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "floatCheckExactNode__field1_",
                                            Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                            "floatCheckExactNode__field2_", GetRegisteredClassNode.class)));
            /**
             * Raise helper, inlined into the single bit 16 of `state_0_`, right after the 16 bits
             * used by the long-to-int helper.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SetRecursionLimitNode_UPDATER.subUpdater(16, 1)));
            /**
             * Child that yields the first call argument, which must be a `PythonModule` for the
             * call to succeed.
             */
            @Child private ReadArgumentNode arguments0_;
            /**
             * Child that yields the second argument; it is passed to `setRecLim` unchecked, so any
             * type reaches it.
             */
            @Child private ReadArgumentNode arguments1_;
            /**
             * Bit field shared by the inlined long-to-int helper (bits 0–15) and raise helper (bit
             * 16); it is compilation-final, so compiled code treats its value as a constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Source of cache: {@link PyLongAsIntNode}.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node longAsIntNode__field1_;
            /**
             * Source of cache: {@link PyFloatCheckExactNode}.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node floatCheckExactNode__field1_;
            /**
             * Source of cache: {@link PyFloatCheckExactNode}.
             */
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode floatCheckExactNode__field2_;
            /**
             * Bit field owned entirely by the inlined float exact-check helper (bits 0–18).
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            /**
             * Takes the first two array entries; a null or shorter array leaves the matching child
             * null, and extra entries are ignored.
             */
            private SetRecursionLimitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Both arguments are evaluated, in order, before any type check, so their side
                // effects happen even when the call is then rejected.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // This is the only accepted case; it needs no state bit of its own because nothing
                // is cached lazily.
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    // Passing this node as the inlining target lets the static helper instances
                    // locate their per-node state in this object's fields.
                    Node inliningTarget__ = this;
                    return SysModuleBuiltins.SetRecursionLimitNode.setRecLim(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_LONG_AS_INT_NODE_, INLINED_FLOAT_CHECK_EXACT_NODE_, INLINED_RAISE_NODE_);
                }
                // Invalidates compiled code and continues in the interpreter before the exception
                // is built.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reports both argument nodes and their values, e.g. an `int` first argument ends
                // up here.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }
        }

        /**
         * One factory instance is shared, since the factory holds no state.
         */
        private static final SetRecursionLimitNodeFactory SET_RECURSION_LIMIT_NODE_FACTORY_INSTANCE = new SetRecursionLimitNodeFactory();

        private SetRecursionLimitNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.SetRecursionLimitNode> getNodeClass() {
            return SysModuleBuiltins.SetRecursionLimitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The two entries line up with the two `ReadArgumentNode` children the node executes.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor form is listed: a single `ReadArgumentNode[]` parameter.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.SetRecursionLimitNode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a `ReadArgumentNode[]`;
            // e.g. `createNode(a, b)` with two separate nodes fails here instead of being wrapped
            // into an array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared singleton, so callers always get the same factory object.
         */
        static NodeFactory<SysModuleBuiltins.SetRecursionLimitNode> getInstance() {
            return SET_RECURSION_LIMIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.SetRecursionLimitNode create(ReadArgumentNode[] arguments) {
            return new SetRecursionLimitNodeGen(arguments);
        }
    }

    /**
     * Singleton factory for `GetCheckIntervalNode`, a one-argument node that lazily creates and
     * caches a `WarnNode`.
     */
    @GeneratedBy(SysModuleBuiltins.GetCheckIntervalNode.class)
    static final class GetCheckIntervalNodeFactory implements NodeFactory<SysModuleBuiltins.GetCheckIntervalNode> {

        @GeneratedBy(SysModuleBuiltins.GetCheckIntervalNode.class)
        static final class GetCheckIntervalNodeGen extends SysModuleBuiltins.GetCheckIntervalNode {

            /**
             * Child that yields the single argument, the module.
             */
            @Child private ReadArgumentNode arguments0_;
            /**
             * Lazily created on the first accepted call; it stays null until then, which the fast
             * path checks.
             */
            @Child private WarningsModuleBuiltins.WarnNode warnNode_;
            /**
             * Zero until the first specialization; any non-zero value means `warnNode_` has been
             * published.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private GetCheckIntervalNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // State is read before the argument is evaluated, so a fast-path decision uses the
                // value captured at that moment.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // The fast path applies only after `executeAndSpecialize` has run once.
                if (state_0 != 0) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                        // Also guards against seeing the state bit before the cached node, so a
                        // miss here falls back to specialization.
                        if (warnNode__ != null) {
                            return getCheckInterval(frameValue, arguments0Value__, warnNode__);
                        }
                    }
                }
                // Leaves compiled code before the node is rewritten, since compiled code assumed
                // the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_);
            }

            /**
             * Slow path: the first call with a module creates the warn node, caches it and sets
             * bit 0, then computes the result; a non-module input throws and leaves the state
             * unchanged.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value) {
                int state_0 = this.state_0_;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    // `insert` adopts the new node as a child of this node before it is stored.
                    WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) super.insert((WarningsModuleBuiltins.WarnNode.create()));
                    // Enforces the never-null rule for this cache, because a null `warnNode_` is
                    // what marks it as not yet filled.
                    Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Keeps the adopted node's fields visible before the reference is stored, so
                    // another thread that reads `warnNode_` never sees a partly set up node.
                    VarHandle.storeStoreFence();
                    this.warnNode_ = warnNode__;
                    // Marks the only specialization active, so later calls take the fast path in
                    // `execute`.
                    state_0 = state_0 | 0b1 /* add-active GetCheckIntervalNode.getCheckInterval(PythonModule, WarnNode) */;
                    this.state_0_ = state_0;
                    // The first call returns the same result as the fast path would, using the
                    // newly cached node.
                    return getCheckInterval(frameValue, arguments0Value_, warnNode__);
                }
                // Reached only for a non-module argument; state and cache stay unchanged.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_}, arguments0Value);
            }
        }

        private static final GetCheckIntervalNodeFactory GET_CHECK_INTERVAL_NODE_FACTORY_INSTANCE = new GetCheckIntervalNodeFactory();

        private GetCheckIntervalNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetCheckIntervalNode> getNodeClass() {
            return SysModuleBuiltins.GetCheckIntervalNode.class;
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
        public SysModuleBuiltins.GetCheckIntervalNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysModuleBuiltins.GetCheckIntervalNode> getInstance() {
            return GET_CHECK_INTERVAL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetCheckIntervalNode create(ReadArgumentNode[] arguments) {
            return new GetCheckIntervalNodeGen(arguments);
        }
    }

    /**
     * Singleton factory for `SetCheckIntervalNode`, a two-argument node that combines a lazily
     * cached `WarnNode` with three inlined helpers.
     */
    @GeneratedBy(SysModuleBuiltins.SetCheckIntervalNode.class)
    static final class SetCheckIntervalNodeFactory implements NodeFactory<SysModuleBuiltins.SetCheckIntervalNode> {

        @GeneratedBy(SysModuleBuiltins.SetCheckIntervalNode.class)
        static final class SetCheckIntervalNodeGen extends SysModuleBuiltins.SetCheckIntervalNode {

            /**
             * Updater over `state_0_`; bit 0 belongs to this node's own specialization flag, so
             * the inlined helpers begin at bit 1.
             */
            private static final InlineSupport.StateField STATE_0_SetCheckIntervalNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Long-to-int helper inlined into bits 1–16 of `state_0_`, one position higher than in
             * the recursion-limit node because bit 0 is taken.
             */
            private static final PyLongAsIntNode INLINED_LONG_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyLongAsIntNode.class, STATE_0_SetCheckIntervalNode_UPDATER.subUpdater(1, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longAsIntNode__field1_", Node.class)));
            private static final InlineSupport.StateField STATE_1_SetCheckIntervalNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Float exact-check helper in bits 0–18 of `state_1_`, the same layout as in the
             * recursion-limit node.
             */
            private static final PyFloatCheckExactNode INLINED_FLOAT_CHECK_EXACT_NODE_ = PyFloatCheckExactNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyFloatCheckExactNode.class, STATE_1_SetCheckIntervalNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "floatCheckExactNode__field1_",
                                            Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                            "floatCheckExactNode__field2_", GetRegisteredClassNode.class)));
            /**
             * Raise helper in bit 17 of `state_0_`, just after the long-to-int bits 1–16.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SetCheckIntervalNode_UPDATER.subUpdater(17, 1)));
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Cached warn node, filled only by `executeAndSpecialize` and non-null whenever bit 0
             * of `state_0_` is set.
             */
            @Child private WarningsModuleBuiltins.WarnNode warnNode_;
            /**
             * Bit 0 marks the specialization active; bits 1–17 hold the inlined helper state, so
             * writes must keep the other bits (see the OR in `executeAndSpecialize`).
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Source of cache: {@link PyLongAsIntNode}.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node longAsIntNode__field1_;
            /**
             * Source of cache: {@link PyFloatCheckExactNode}.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node floatCheckExactNode__field1_;
            /**
             * Source of cache: {@link PyFloatCheckExactNode}.
             */
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode floatCheckExactNode__field2_;
            /**
             * Holds only the inlined float exact-check helper's state, bits 0–18.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            /**
             * Same wiring as the other two-argument node: entries that are missing leave the child
             * null.
             */
            private SetCheckIntervalNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Captured once, before the arguments are evaluated, for the bit 0 test below.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Only bit 0 is tested; the helper bits above it can change without affecting this
                // check.
                if ((state_0 & 0b1) != 0 /* is-active SetCheckIntervalNode.setCheckInterval(PythonModule, Object, Node, WarnNode, PyLongAsIntNode, PyFloatCheckExactNode, PRaiseNode) */) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                        // A null cache falls back to specialization even when the bit is set.
                        if (warnNode__ != null) {
                            Node inliningTarget__ = this;
                            return SysModuleBuiltins.SetCheckIntervalNode.setCheckInterval(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, warnNode__, INLINED_LONG_AS_INT_NODE_, INLINED_FLOAT_CHECK_EXACT_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Compiled code is invalidated before rewriting because it was built against the
                // old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Installs the single specialization on the first module call; because the helper
             * state is kept in the same int, the new bit is ORed into the current value.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                // Stays null on the rejecting path, where no inlined helper is reached.
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    // The new state is computed in a local variable and stored only after
                    // `warnNode_` has been assigned, so a reader never sees bit 0 without a cache.
                    state_0 = state_0 | 0b1 /* add-active SetCheckIntervalNode.setCheckInterval(PythonModule, Object, Node, WarnNode, PyLongAsIntNode, PyFloatCheckExactNode, PRaiseNode) */;
                    inliningTarget__ = this;
                    WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) super.insert((WarningsModuleBuiltins.WarnNode.create()));
                    Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the adopted warn node fully visible before its reference, and then the
                    // state, are stored.
                    VarHandle.storeStoreFence();
                    this.warnNode_ = warnNode__;
                    // Writes back the whole int, including helper bits read at the start; state
                    // that a helper changes in between is not merged here.
                    this.state_0_ = state_0;
                    // The first call runs the same static method as the fast path, so a first call
                    // and later calls return the same result.
                    return SysModuleBuiltins.SetCheckIntervalNode.setCheckInterval(frameValue, arguments0Value_, arguments1Value, inliningTarget__, warnNode__, INLINED_LONG_AS_INT_NODE_, INLINED_FLOAT_CHECK_EXACT_NODE_, INLINED_RAISE_NODE_);
                }
                // Non-module first argument: both argument nodes and values are reported, and
                // nothing is cached.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }
        }

        private static final SetCheckIntervalNodeFactory SET_CHECK_INTERVAL_NODE_FACTORY_INSTANCE = new SetCheckIntervalNodeFactory();

        private SetCheckIntervalNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.SetCheckIntervalNode> getNodeClass() {
            return SysModuleBuiltins.SetCheckIntervalNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.SetCheckIntervalNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysModuleBuiltins.SetCheckIntervalNode> getInstance() {
            return SET_CHECK_INTERVAL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.SetCheckIntervalNode create(ReadArgumentNode[] arguments) {
            return new SetCheckIntervalNodeGen(arguments);
        }
    }

    /**
     * Singleton factory for `GetSwitchIntervalNode`, a one-argument node with no cache and no
     * state.
     */
    @GeneratedBy(SysModuleBuiltins.GetSwitchIntervalNode.class)
    static final class GetSwitchIntervalNodeFactory implements NodeFactory<SysModuleBuiltins.GetSwitchIntervalNode> {

        @GeneratedBy(SysModuleBuiltins.GetSwitchIntervalNode.class)
        static final class GetSwitchIntervalNodeGen extends SysModuleBuiltins.GetSwitchIntervalNode {

            /**
             * Child that yields the module argument.
             */
            @Child private ReadArgumentNode arguments0_;

            private GetSwitchIntervalNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // The node has no state field, so this type check is the whole dispatch.
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    // Delegates to the inherited one-argument `getCheckInterval` of
                    // `GetSwitchIntervalNode`; no frame or helper nodes are passed.
                    return getCheckInterval(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any non-module argument is rejected every time, since there is nothing to
                // specialize.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_}, arguments0Value_);
            }
        }

        private static final GetSwitchIntervalNodeFactory GET_SWITCH_INTERVAL_NODE_FACTORY_INSTANCE = new GetSwitchIntervalNodeFactory();

        private GetSwitchIntervalNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetSwitchIntervalNode> getNodeClass() {
            return SysModuleBuiltins.GetSwitchIntervalNode.class;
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
        public SysModuleBuiltins.GetSwitchIntervalNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysModuleBuiltins.GetSwitchIntervalNode> getInstance() {
            return GET_SWITCH_INTERVAL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetSwitchIntervalNode create(ReadArgumentNode[] arguments) {
            return new GetSwitchIntervalNodeGen(arguments);
        }
    }
}
