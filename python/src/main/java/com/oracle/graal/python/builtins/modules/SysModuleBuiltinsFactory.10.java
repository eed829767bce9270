/*
 * Builds Truffle nodes for seven builtins of SysModuleBuiltins, each through its own singleton
 * NodeFactory that checks the create arguments and returns a node subclass. Each node's execute
 * method checks the runtime types of its inputs and then calls a method of the builtin class.
 * Getter-style nodes ignore their argument array and call the inherited get(), and setter-style
 * nodes accept only a boxed Integer. The switch-interval node reads two arguments through child
 * nodes and passes float conversion and error raising to inlined helper nodes. The exit node keeps
 * a state word whose low bits record which specializations have been taken, so repeat calls stay
 * on a fast path and new argument shapes go through a slow path that sets those bits.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltinsFactory;
import com.oracle.graal.python.lib.PyFloatAsDoubleNode;
import com.oracle.graal.python.lib.PyFloatAsDoubleNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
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
 * Holds one nested factory per builtin; callers reach each factory only through its static
 * getInstance, because every constructor is private.
 */
@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    @GeneratedBy(SysModuleBuiltins.GetIntMaxStrDigits.class)
    static final class GetIntMaxStrDigitsFactory implements NodeFactory<SysModuleBuiltins.GetIntMaxStrDigits> {

        /**
         * The factory has no fields of its own, so this one shared instance serves every request.
         */
        private static final GetIntMaxStrDigitsFactory GET_INT_MAX_STR_DIGITS_FACTORY_INSTANCE = new GetIntMaxStrDigitsFactory();

        private GetIntMaxStrDigitsFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetIntMaxStrDigits> getNodeClass() {
            return SysModuleBuiltins.GetIntMaxStrDigits.class;
        }

        @Override
        public SysModuleBuiltins.GetIntMaxStrDigits createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a ReadArgumentNode array;
            // for example createNode(new ReadArgumentNode[0]) builds a node, while createNode() or
            // createNode("x") throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Describes the single constructor shape, one ReadArgumentNode[] parameter, which is
            // the shape createNode tests for.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // An empty execution signature means the node evaluates no child values and runs with
            // only the frame.
            return List.of();
        }

        static NodeFactory<SysModuleBuiltins.GetIntMaxStrDigits> getInstance() {
            return GET_INT_MAX_STR_DIGITS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetIntMaxStrDigits create(ReadArgumentNode[] arguments) {
            return new GetIntMaxStrDigitsNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.GetIntMaxStrDigits.class)
        static final class GetIntMaxStrDigitsNodeGen extends SysModuleBuiltins.GetIntMaxStrDigits {

            /**
             * The argument nodes are discarded, so the node has no children and get() runs without
             * any input read from the frame.
             */
            private GetIntMaxStrDigitsNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The frame is unused; the result is whatever the inherited get() returns.
                return get();
            }

        }

    }

    @GeneratedBy(SysModuleBuiltins.SetIntMaxStrDigits.class)
    static final class SetIntMaxStrDigitsFactory implements NodeFactory<SysModuleBuiltins.SetIntMaxStrDigits> {

        private static final SetIntMaxStrDigitsFactory SET_INT_MAX_STR_DIGITS_FACTORY_INSTANCE = new SetIntMaxStrDigitsFactory();

        private SetIntMaxStrDigitsFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.SetIntMaxStrDigits> getNodeClass() {
            return SysModuleBuiltins.SetIntMaxStrDigits.class;
        }

        @Override
        public SysModuleBuiltins.SetIntMaxStrDigits createNode(Object... arguments) {
            // Only a call with no arguments is valid, because this node receives its value as a
            // parameter of executeWithoutClinic rather than through ReadArgumentNode children.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry here stands for the single value passed into executeWithoutClinic.
            return List.of(Node.class);
        }

        static NodeFactory<SysModuleBuiltins.SetIntMaxStrDigits> getInstance() {
            return SET_INT_MAX_STR_DIGITS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.SetIntMaxStrDigits create() {
            return new SetIntMaxStrDigitsNodeGen();
        }

        @GeneratedBy(SysModuleBuiltins.SetIntMaxStrDigits.class)
        static final class SetIntMaxStrDigitsNodeGen extends SysModuleBuiltins.SetIntMaxStrDigits {

            private SetIntMaxStrDigitsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                {
                    int arg0Value_;
                    // Only a boxed Integer matches: Integer 4300 unboxes and goes to set(4300),
                    // while a Long, null or any other object falls through to the exception below.
                    if (arg0Value instanceof Integer) {
                        arg0Value_ = (int) arg0Value;
                        return set(arg0Value_);
                    }
                }
                {
                    // Invalidating before the throw makes compiled code that reaches this path
                    // deoptimize, so the failing branch runs in the interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // The node array is null because the value came in as a parameter, not from a
                    // child node that could be named in the error.
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
                }
            }

        }

    }

    @GeneratedBy(SysModuleBuiltins.SetSwitchIntervalNode.class)
    static final class SetSwitchIntervalNodeFactory implements NodeFactory<SysModuleBuiltins.SetSwitchIntervalNode> {

        private static final SetSwitchIntervalNodeFactory SET_SWITCH_INTERVAL_NODE_FACTORY_INSTANCE = new SetSwitchIntervalNodeFactory();

        private SetSwitchIntervalNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.SetSwitchIntervalNode> getNodeClass() {
            return SysModuleBuiltins.SetSwitchIntervalNode.class;
        }

        @Override
        public SysModuleBuiltins.SetSwitchIntervalNode createNode(Object... arguments) {
            // Same one-argument rule as the other array-based factories; null passes and yields a
            // node whose two children are both null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode entries match the two children that execute evaluates in order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        static NodeFactory<SysModuleBuiltins.SetSwitchIntervalNode> getInstance() {
            return SET_SWITCH_INTERVAL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.SetSwitchIntervalNode create(ReadArgumentNode[] arguments) {
            return new SetSwitchIntervalNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.SetSwitchIntervalNode.class)
        static final class SetSwitchIntervalNodeGen extends SysModuleBuiltins.SetSwitchIntervalNode {

            // Bits of state_0_ are shared by the inlined nodes below.
            private static final InlineSupport.StateField STATE_0_SetSwitchIntervalNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The float conversion helper gets bits 0 to 6 of state_0_ plus the two reference
             * fields declared below; these ranges must not overlap with any other helper's bits,
             * or one helper would overwrite another's state.
             */
            private static final PyFloatAsDoubleNode INLINED_FLOAT_AS_DOUBLE_NODE_ = PyFloatAsDoubleNodeGen.inline(InlineSupport.InlineTarget.create(PyFloatAsDoubleNode.class, new InlineSupport.InlinableField[]{STATE_0_SetSwitchIntervalNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "floatAsDoubleNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "floatAsDoubleNode__field2_", Node.class)}));
            /**
             * The raise helper owns only bit 7, which sits right after the float helper's seven
             * bits.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_SetSwitchIntervalNode_UPDATER.subUpdater(7, 1)}));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Only the inlined helpers update this word, through the updater above; execute never
             * writes it, and CompilationFinal lets compiled code treat its current value as a
             * constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Found by name through the ReferenceField strings in the float helper's setup, so
             * renaming either field breaks that lookup.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node floatAsDoubleNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node floatAsDoubleNode__field2_;

            private SetSwitchIntervalNodeGen(ReadArgumentNode[] arguments) {
                // Missing entries leave a child null: with a one-element array, arguments0_ is set
                // and arguments1_ stays null.
                arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Both arguments are read before any type check, so the second is evaluated even
                // when the first turns out not to be a module.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Only the first argument is type-checked here; the second is passed on as a raw
                // Object for setCheckInterval to convert through the float helper.
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    // The node itself is the inlining target because the inlined helpers keep
                    // their state in this node's fields.
                    Node inliningTarget__ = this;
                    return SysModuleBuiltins.SetSwitchIntervalNode.setCheckInterval(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_FLOAT_AS_DOUBLE_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Unlike the setter nodes, the exception lists both child nodes so the error can
                // point at the argument nodes that produced the values.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }
        }
    }

    @GeneratedBy(SysModuleBuiltins.GetCpuCountConfig.class)
    static final class GetCpuCountConfigFactory implements NodeFactory<SysModuleBuiltins.GetCpuCountConfig> {

        private static final GetCpuCountConfigFactory GET_CPU_COUNT_CONFIG_FACTORY_INSTANCE = new GetCpuCountConfigFactory();

        private GetCpuCountConfigFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetCpuCountConfig> getNodeClass() {
            return SysModuleBuiltins.GetCpuCountConfig.class;
        }

        @Override
        public SysModuleBuiltins.GetCpuCountConfig createNode(Object... arguments) {
            // Accepts the same single ReadArgumentNode array, or null, as the other getter
            // factories.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        static NodeFactory<SysModuleBuiltins.GetCpuCountConfig> getInstance() {
            return GET_CPU_COUNT_CONFIG_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetCpuCountConfig create(ReadArgumentNode[] arguments) {
            return new GetCpuCountConfigNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.GetCpuCountConfig.class)
        static final class GetCpuCountConfigNodeGen extends SysModuleBuiltins.GetCpuCountConfig {

            /**
             * The arguments are dropped, so get() receives nothing from the frame.
             */
            private GetCpuCountConfigNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Returns the inherited get() result without touching the frame.
                return get();
            }

        }

    }

    @GeneratedBy(SysModuleBuiltins.GetDlopenFlags.class)
    static final class GetDlopenFlagsFactory implements NodeFactory<SysModuleBuiltins.GetDlopenFlags> {

        private static final GetDlopenFlagsFactory GET_DLOPEN_FLAGS_FACTORY_INSTANCE = new GetDlopenFlagsFactory();

        private GetDlopenFlagsFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetDlopenFlags> getNodeClass() {
            return SysModuleBuiltins.GetDlopenFlags.class;
        }

        @Override
        public SysModuleBuiltins.GetDlopenFlags createNode(Object... arguments) {
            // Builds the node only for a single null or ReadArgumentNode[] argument; any other
            // shape throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        static NodeFactory<SysModuleBuiltins.GetDlopenFlags> getInstance() {
            return GET_DLOPEN_FLAGS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetDlopenFlags create(ReadArgumentNode[] arguments) {
            return new GetDlopenFlagsNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.GetDlopenFlags.class)
        static final class GetDlopenFlagsNodeGen extends SysModuleBuiltins.GetDlopenFlags {

            /**
             * The argument array is not stored, so the node has no children.
             */
            private GetDlopenFlagsNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Delegates straight to the inherited get().
                return get();
            }

        }

    }

    @GeneratedBy(SysModuleBuiltins.SetDlopenFlags.class)
    static final class SetDlopenFlagsFactory implements NodeFactory<SysModuleBuiltins.SetDlopenFlags> {

        private static final SetDlopenFlagsFactory SET_DLOPEN_FLAGS_FACTORY_INSTANCE = new SetDlopenFlagsFactory();

        private SetDlopenFlagsFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.SetDlopenFlags> getNodeClass() {
            return SysModuleBuiltins.SetDlopenFlags.class;
        }

        @Override
        public SysModuleBuiltins.SetDlopenFlags createNode(Object... arguments) {
            // Zero-argument creation only; the flag value arrives later as the parameter of
            // executeWithoutClinic.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        static NodeFactory<SysModuleBuiltins.SetDlopenFlags> getInstance() {
            return SET_DLOPEN_FLAGS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.SetDlopenFlags create() {
            return new SetDlopenFlagsNodeGen();
        }

        @GeneratedBy(SysModuleBuiltins.SetDlopenFlags.class)
        static final class SetDlopenFlagsNodeGen extends SysModuleBuiltins.SetDlopenFlags {

            private SetDlopenFlagsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                {
                    int arg0Value_;
                    // Same Integer-only rule as the other setter: an Integer unboxes and goes to
                    // set, and any other value throws.
                    if (arg0Value instanceof Integer) {
                        arg0Value_ = (int) arg0Value;
                        return set(arg0Value_);
                    }
                }
                {
                    // Deoptimizes compiled code before throwing so the unsupported case runs in
                    // the interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
                }
            }

        }

    }

    @GeneratedBy(SysModuleBuiltins.ExitNode.class)
    static final class ExitNodeFactory implements NodeFactory<SysModuleBuiltins.ExitNode> {

        private static final ExitNodeFactory EXIT_NODE_FACTORY_INSTANCE = new ExitNodeFactory();

        private ExitNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.ExitNode> getNodeClass() {
            return SysModuleBuiltins.ExitNode.class;
        }

        @Override
        public SysModuleBuiltins.ExitNode createNode(Object... arguments) {
            // Only a call with no arguments is valid; both values reach the node as execute
            // parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries stand for the module and the second value passed to execute.
            return List.of(Node.class, Node.class);
        }

        static NodeFactory<SysModuleBuiltins.ExitNode> getInstance() {
            return EXIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.ExitNode create() {
            return new ExitNodeGen();
        }

        @GeneratedBy(SysModuleBuiltins.ExitNode.class)
        static final class ExitNodeGen extends SysModuleBuiltins.ExitNode {

            // Bits 0-1 of state_0_ mark the active specializations, the rest belong to the inlined nodes below.
            private static final InlineSupport.StateField STATE_0_ExitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The tuple check helper uses bits 2 to 4, right above the two specialization bits.
             */
            private static final PyTupleCheckNode INLINED_EXIT_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{STATE_0_ExitNode_UPDATER.subUpdater(2, 3)}));
            /**
             * The tuple item helper uses the next thirteen bits, 5 to 17, plus two reference
             * fields named below.
             */
            private static final PyTupleGetItem INLINED_EXIT_GET_ITEM_NODE_ = PyTupleGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleGetItem.class, new InlineSupport.InlinableField[]{STATE_0_ExitNode_UPDATER.subUpdater(5, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "exit_getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "exit_getItemNode__field2_", Node.class)}));

            /**
             * Bit 0 records that exitNoCode has been taken and bit 1 that exit has been taken;
             * both can be set at once.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until the exit specialization is first taken; the fast path checks it for
             * null before use.
             */
            @Node.Child private TupleBuiltins.LenNode exit_tupleLenNode_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node exit_getItemNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node exit_getItemNode__field2_;

            private ExitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read once into a local so every check in this call sees the same
                // snapshot.
                int state_0 = this.state_0_;
                // The fast path applies only once some specialization is active and the first
                // value is a PythonModule; anything else goes to the slow path.
                if ((state_0 & 0b11) != 0 && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    // For example, with state 0b01 and a PNone second value the call goes straight
                    // to exitNoCode.
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        Node inliningTarget__ = this;
                        return SysModuleBuiltins.ExitNode.exitNoCode(arg0Value_, arg1Value_, inliningTarget__);
                    }
                    if ((state_0 & 0b10) != 0) {
                        TupleBuiltins.LenNode tupleLenNode__ = this.exit_tupleLenNode_;
                        // The null test keeps the child from being used before the slow path has
                        // stored it, and the isPNone test matches the slow path's guard, so a
                        // value can never satisfy both branches.
                        if (tupleLenNode__ != null && !PGuards.isPNone(arg1Value)) {
                            Node inliningTarget__1 = this;
                            return SysModuleBuiltins.ExitNode.exit(frameValue, arg0Value_, arg1Value, inliningTarget__1, tupleLenNode__, INLINED_EXIT_TUPLE_CHECK_NODE_, INLINED_EXIT_GET_ITEM_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached when no active specialization matches, such as the first call on a new
                // node with state 0.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tries exitNoCode first and then exit, sets the matching state bit and calls the
             * chosen method directly, so the first call of each shape is completed here rather
             * than by the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                {
                    Node inliningTarget__ = null;
                    if (arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        if (arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            inliningTarget__ = this;
                            // The bit is set before the call, so the fast path is used next time
                            // even if exitNoCode throws.
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return SysModuleBuiltins.ExitNode.exitNoCode(arg0Value_, arg1Value_, inliningTarget__);
                        }
                        Node inliningTarget__1 = null;
                        if (!PGuards.isPNone(arg1Value)) {
                            inliningTarget__1 = this;
                            // insert adopts the new LenNode as a child of this node before it is
                            // stored in the field.
                            TupleBuiltins.LenNode tupleLenNode__ = (TupleBuiltins.LenNode) insert((TupleBuiltinsFactory.LenNodeFactory.create()));
                            // A null cache would look uninitialized to the fast path's null check,
                            // so it is rejected here.
                            Objects.requireNonNull(tupleLenNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders the writes that set up the LenNode before its
                            // publication in the field, so another thread that reads the field
                            // sees a fully built node.
                            VarHandle.storeStoreFence();
                            this.exit_tupleLenNode_ = tupleLenNode__;
                            // Bit 1 is set only after the field holds the node, so a fast path
                            // that sees the bit also finds the child stored.
                            this.state_0_ = state_0 = state_0 | 0b10;
                            return SysModuleBuiltins.ExitNode.exit(frameValue, arg0Value_, arg1Value, inliningTarget__1, tupleLenNode__, INLINED_EXIT_TUPLE_CHECK_NODE_, INLINED_EXIT_GET_ITEM_NODE_);
                        }
                    }
                }
                // The second value is either PNone or not, so this is reached only when the first
                // value is not a PythonModule; for example a string as the first value ends here.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }
}
