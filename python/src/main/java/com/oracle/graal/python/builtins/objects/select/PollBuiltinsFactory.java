/*
 * Builds the executable nodes behind four poll-object builtins (register, modify, unregister and
 * poll) and hands them out through singleton NodeFactory instances that getFactories collects.
 * Each node reads its arguments through ReadArgumentNode children, checks that the first one is a
 * PPoll, and then calls the matching static method on the PollBuiltins node class. It passes along
 * helper nodes that are inlined into the node itself. Those helpers keep their profiling state as
 * bit ranges of the node's single int state_0_ field and keep their child nodes in the node's own
 * reference fields. Only the poll node specializes lazily: its first call installs a GilNode and
 * sets an active bit before later calls can take the fast path.
 */
package com.oracle.graal.python.builtins.objects.select;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.select.PollBuiltins.ModifyNode;
import com.oracle.graal.python.builtins.objects.select.PollBuiltins.PollNode;
import com.oracle.graal.python.builtins.objects.select.PollBuiltins.RegisterNode;
import com.oracle.graal.python.builtins.objects.select.PollBuiltins.UnregisterNode;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNode;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNodeGen;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectAsFileDescriptor;
import com.oracle.graal.python.lib.PyObjectAsFileDescriptorNodeGen;
import com.oracle.graal.python.lib.PyTimeFromObjectNode;
import com.oracle.graal.python.lib.PyTimeFromObjectNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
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
 * Groups one nested factory per poll builtin; each factory is a singleton that builds its node
 * from one array of argument readers.
 */
@GeneratedBy(PollBuiltins.class)
public final class PollBuiltinsFactory {

    /**
     * Returns the four factories in a fixed order (register, modify, unregister, poll); List.of
     * gives an unmodifiable list, while the factories inside are the same shared instances on
     * every call.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(PollBuiltinsFactory.RegisterNodeFactory.getInstance(), PollBuiltinsFactory.ModifyNodeFactory.getInstance(), PollBuiltinsFactory.UnregisterNodeFactory.getInstance(),
                        PollBuiltinsFactory.PollNodeFactory.getInstance());
    }

    /**
     * Builds RegisterNode instances, whose Python-level call has three arguments with the poll
     * object first.
     */
    @GeneratedBy(PollBuiltins.RegisterNode.class)
    @SuppressWarnings("unused")
    static final class RegisterNodeFactory implements NodeFactory<RegisterNode> {

        /**
         * The one shared instance; getInstance returns it, and the private constructor keeps other
         * instances from being made.
         */
        private static final RegisterNodeFactory REGISTER_NODE_FACTORY_INSTANCE = new RegisterNodeFactory();

        private RegisterNodeFactory() {
        }

        /**
         * Reports the abstract node type the factory produces, not the concrete subclass that
         * create instantiates.
         */
        @Override
        public Class<RegisterNode> getNodeClass() {
            return RegisterNode.class;
        }

        /**
         * Three argument readers, one per positional argument: the receiver and the two further
         * values handed on to register.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Only one creation shape is accepted, a single ReadArgumentNode array, and createNode
         * checks for exactly that shape.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public RegisterNode createNode(Object... arguments) {
            // Accepts exactly one argument that is a ReadArgumentNode array or null; for example
            // createNode(new ReadArgumentNode[]{a, b, c}) builds a node, while createNode(a, b, c)
            // has length 3 and reaches the exception below.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<RegisterNode> getInstance() {
            return REGISTER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always returns a fresh non-null node, which NeverDefault declares so that a cache
         * holding the result can treat null as not yet initialized.
         */
        @NeverDefault
        public static RegisterNode create(ReadArgumentNode[] arguments) {
            return new RegisterNodeGen(arguments);
        }

        /**
         * Concrete node for register; it has a single case, a PPoll receiver, and no lazy setup,
         * so execute needs no state check before dispatching.
         */
        @GeneratedBy(PollBuiltins.RegisterNode.class)
        @SuppressWarnings("javadoc")
        static final class RegisterNodeGen extends RegisterNode {

            /**
             * Bit-level accessor for state_0_, from which each inlined helper below is given its
             * own slice of the int.
             */
            private static final InlineSupport.StateField STATE_0_RegisterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Argument readers evaluated in this order on every call to produce the three raw
             * argument values.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;

            /**
             * Packed profiling state of the inlined helpers: bits 0–4 for the file descriptor
             * conversion, 5–10 for the int check, 11–23 for the long conversion and bit 24 for
             * raising, 25 bits in all; CompilationFinal lets compiled code treat its current value
             * as a constant.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Child storage for the inlined helpers, which reach these fields by name through the
             * ReferenceField handles below, so a field renamed without changing the matching
             * string breaks that helper.
             */
            @Node.Child @UnsafeAccessedField private WarningsModuleBuiltins.WarnNode asFileDescriptor__field1_;
            @Node.Child @UnsafeAccessedField private Node asFileDescriptor__field2_;
            @Node.Child @UnsafeAccessedField private Node asFileDescriptor__field3_;
            @Node.Child @UnsafeAccessedField private Node longCheck__field1_;
            @Node.Child @UnsafeAccessedField private Node asLong__field1_;

            /**
             * Each child takes the array entry at its own index when the array is long enough.
             */
            private RegisterNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // All arguments are evaluated before the type check, so their side effects happen
                // even when the receiver turns out not to be a PPoll.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                if (arguments0Value_ instanceof PPoll) {
                    PPoll arguments0Value__ = (PPoll) arguments0Value_;
                    Node inliningTarget__ = null;
                    // The node itself is the inlining target because the inlined helpers keep
                    // their state in this node's fields; any other node would make them read and
                    // write the wrong state.
                    inliningTarget__ = this;
                    return RegisterNode.register(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_AS_FILE_DESCRIPTOR_, INLINED_LONG_CHECK_, INLINED_AS_LONG_,
                                    INLINED_RAISE_NODE_);
                }
                // Deoptimizes and invalidates compiled code for this node before throwing, so the
                // error is built in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries the argument nodes and the values they produced so the
                // caller can report which argument did not match.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * File descriptor conversion helper, given subUpdater(0, 5), bits 0 through 4, plus
             * three child fields, the first typed as a WarnNode.
             */
            private static final PyObjectAsFileDescriptor INLINED_AS_FILE_DESCRIPTOR_ = PyObjectAsFileDescriptorNodeGen.inline(InlineTarget.create(PyObjectAsFileDescriptor.class, STATE_0_RegisterNode_UPDATER.subUpdater(0, 5),
                            ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field1_", WarningsModuleBuiltins.WarnNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field3_", Node.class)));

            /**
             * Int check helper: subUpdater(5, 6) gives it bits 5 through 10 and one child field.
             */
            private static final PyLongCheckNode INLINED_LONG_CHECK_ = PyLongCheckNodeGen.inline(InlineTarget.create(PyLongCheckNode.class, STATE_0_RegisterNode_UPDATER.subUpdater(5, 6),
                            ReferenceField.create(MethodHandles.lookup(), "longCheck__field1_", Node.class)));

            /**
             * Long conversion with overflow detection: subUpdater(11, 13) covers bits 11 through
             * 23, since 11 + 13 − 1 = 23.
             */
            private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class,
                            STATE_0_RegisterNode_UPDATER.subUpdater(11, 13),
                            ReferenceField.create(MethodHandles.lookup(), "asLong__field1_", Node.class)));

            /**
             * Raise helper needing one state bit, 24, and no child field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_RegisterNode_UPDATER.subUpdater(24, 1)));
        }

    }

    /**
     * Builds ModifyNode instances with the same three-reader shape as the register factory.
     */
    @GeneratedBy(PollBuiltins.ModifyNode.class)
    @SuppressWarnings("unused")
    static final class ModifyNodeFactory implements NodeFactory<ModifyNode> {

        private static final ModifyNodeFactory MODIFY_NODE_FACTORY_INSTANCE = new ModifyNodeFactory();

        private ModifyNodeFactory() {
        }

        @Override
        public Class<ModifyNode> getNodeClass() {
            return ModifyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Receiver first, then the two values that modify receives unconverted.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ModifyNode createNode(Object... arguments) {
            // Same shape check as the other factories: one ReadArgumentNode array or null,
            // anything else is rejected.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ModifyNode> getInstance() {
            return MODIFY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ModifyNode create(ReadArgumentNode[] arguments) {
            return new ModifyNodeGen(arguments);
        }

        /**
         * Node for modify: like the register node, except that bit 24 goes to a lazy
         * construct-and-raise helper and the plain raise helper moves to bit 25, so 26 bits of
         * state are used.
         */
        @GeneratedBy(PollBuiltins.ModifyNode.class)
        @SuppressWarnings("javadoc")
        static final class ModifyNodeGen extends ModifyNode {

            private static final InlineSupport.StateField STATE_0_ModifyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;

            /**
             * Bits 0–4 file descriptor conversion, 5–10 int check, 11–23 long conversion, 24 lazy
             * construct-and-raise, 25 raise.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private WarningsModuleBuiltins.WarnNode asFileDescriptor__field1_;
            @Node.Child @UnsafeAccessedField private Node asFileDescriptor__field2_;
            @Node.Child @UnsafeAccessedField private Node asFileDescriptor__field3_;
            @Node.Child @UnsafeAccessedField private Node longCheck__field1_;
            @Node.Child @UnsafeAccessedField private Node asLong__field1_;
            /**
             * Starts null because the constructor never sets it; the lazy helper on bit 24 keeps
             * the node it creates here.
             */
            @Node.Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private ModifyNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Only a PPoll receiver is handled; any other receiver falls through to the
                // exception below.
                if (arguments0Value_ instanceof PPoll) {
                    PPoll arguments0Value__ = (PPoll) arguments0Value_;
                    Node inliningTarget__ = null;
                    // The inlined helpers keep their state in this node's fields, so this node
                    // must be the target passed to them.
                    inliningTarget__ = this;
                    // Same delegation as register, with the construct-and-raise helper added
                    // before the plain raise helper, matching modify's parameter order.
                    return ModifyNode.modify(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_AS_FILE_DESCRIPTOR_, INLINED_LONG_CHECK_, INLINED_AS_LONG_,
                                    INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                }
                // Invalidates compiled code before raising the unsupported-argument error.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            private static final PyObjectAsFileDescriptor INLINED_AS_FILE_DESCRIPTOR_ = PyObjectAsFileDescriptorNodeGen.inline(InlineTarget.create(PyObjectAsFileDescriptor.class, STATE_0_ModifyNode_UPDATER.subUpdater(0, 5),
                            ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field1_", WarningsModuleBuiltins.WarnNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field3_", Node.class)));

            private static final PyLongCheckNode INLINED_LONG_CHECK_ = PyLongCheckNodeGen.inline(InlineTarget.create(PyLongCheckNode.class, STATE_0_ModifyNode_UPDATER.subUpdater(5, 6),
                            ReferenceField.create(MethodHandles.lookup(), "longCheck__field1_", Node.class)));

            private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class,
                            STATE_0_ModifyNode_UPDATER.subUpdater(11, 13),
                            ReferenceField.create(MethodHandles.lookup(), "asLong__field1_", Node.class)));

            /**
             * Lazy wrapper that uses one state bit, 24, and the constructAndRaiseNode__field1_
             * slot for the node it creates.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            STATE_0_ModifyNode_UPDATER.subUpdater(24, 1),
                            ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Raise helper on bit 25, just past the lazy wrapper's bit.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_ModifyNode_UPDATER.subUpdater(25, 1)));
        }

    }

    /**
     * Builds UnregisterNode instances, which read only the receiver and one further argument.
     */
    @GeneratedBy(PollBuiltins.UnregisterNode.class)
    @SuppressWarnings("unused")
    static final class UnregisterNodeFactory implements NodeFactory<UnregisterNode> {

        private static final UnregisterNodeFactory UNREGISTER_NODE_FACTORY_INSTANCE = new UnregisterNodeFactory();

        private UnregisterNodeFactory() {
        }

        @Override
        public Class<UnregisterNode> getNodeClass() {
            return UnregisterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the receiver and the single value passed to unregister.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnregisterNode createNode(Object... arguments) {
            // Same single-array check as the other factories; a wrong shape raises
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<UnregisterNode> getInstance() {
            return UNREGISTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnregisterNode create(ReadArgumentNode[] arguments) {
            return new UnregisterNodeGen(arguments);
        }

        /**
         * Node for unregister: two arguments and only two helpers, so its state uses just bits 0
         * through 5.
         */
        @GeneratedBy(PollBuiltins.UnregisterNode.class)
        @SuppressWarnings("javadoc")
        static final class UnregisterNodeGen extends UnregisterNode {

            private static final InlineSupport.StateField STATE_0_UnregisterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * Bits 0–4 belong to the file descriptor conversion and bit 5 to raising.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private WarningsModuleBuiltins.WarnNode asFileDescriptor__field1_;
            @Node.Child @UnsafeAccessedField private Node asFileDescriptor__field2_;
            @Node.Child @UnsafeAccessedField private Node asFileDescriptor__field3_;

            private UnregisterNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Both arguments are evaluated before the receiver is checked.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (arguments0Value_ instanceof PPoll) {
                    PPoll arguments0Value__ = (PPoll) arguments0Value_;
                    Node inliningTarget__ = null;
                    inliningTarget__ = this;
                    // Unregister gets no int or long helpers, only the descriptor conversion and
                    // the raise helper.
                    return UnregisterNode.unregister(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_AS_FILE_DESCRIPTOR_, INLINED_RAISE_NODE_);
                }
                // A receiver other than PPoll invalidates compiled code and then throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }

            private static final PyObjectAsFileDescriptor INLINED_AS_FILE_DESCRIPTOR_ = PyObjectAsFileDescriptorNodeGen.inline(InlineTarget.create(PyObjectAsFileDescriptor.class,
                            STATE_0_UnregisterNode_UPDATER.subUpdater(0, 5), ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field1_", WarningsModuleBuiltins.WarnNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field3_", Node.class)));

            /**
             * Raise helper on bit 5, directly after the descriptor conversion's five bits.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_UnregisterNode_UPDATER.subUpdater(5, 1)));
        }

    }

    /**
     * Builds PollNode instances from two readers, the receiver and one further value.
     */
    @GeneratedBy(PollBuiltins.PollNode.class)
    @SuppressWarnings("unused")
    static final class PollNodeFactory implements NodeFactory<PollNode> {

        private static final PollNodeFactory POLL_NODE_FACTORY_INSTANCE = new PollNodeFactory();

        private PollNodeFactory() {
        }

        @Override
        public Class<PollNode> getNodeClass() {
            return PollNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Like the others, the only accepted creation argument is a single ReadArgumentNode
            // array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PollNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PollNode> getInstance() {
            return POLL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PollNode create(ReadArgumentNode[] arguments) {
            return new PollNodeGen(arguments);
        }

        /**
         * Node for poll: unlike the other three it caches a GilNode created on first use, so it
         * keeps an active bit and a slow path that installs that cache.
         */
        @GeneratedBy(PollBuiltins.PollNode.class)
        @SuppressWarnings("javadoc")
        static final class PollNodeGen extends PollNode {

            private static final InlineSupport.StateField STATE_0_PollNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * Bit 0 marks the poll case active; bits 1–9 belong to the time conversion, 10–26 to
             * the builtin-object profile, 27 to the lazy construct-and-raise helper and 28 to
             * raising, 29 of the int's 32 bits.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private Node fromTime__field1_;
            @Node.Child @UnsafeAccessedField private Node typeErrorProfile__field1_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode typeErrorProfile__field2_;
            @Node.Child @UnsafeAccessedField private IsSubtypeNode typeErrorProfile__field3_;
            /**
             * Cached GilNode, null until executeAndSpecialize installs it; it is a plain child
             * because no inlined helper reaches it through a handle.
             */
            @Node.Child private GilNode gil_;
            /**
             * Slot where the lazy construct-and-raise helper on bit 27 keeps the node it creates.
             */
            @Node.Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private PollNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once so the active-bit test works on one snapshot.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path needs the active bit, a PPoll receiver and an installed GilNode;
                // if any check fails, the call goes to the slow path below.
                if ((state_0 & 0b1) != 0 /* is-active PollNode.poll(VirtualFrame, PPoll, Object, Node, PythonLanguage, PyTimeFromObjectNode, IsBuiltinObjectProfile, GilNode, Lazy, PRaiseNode) */) {
                    if (arguments0Value_ instanceof PPoll) {
                        PPoll arguments0Value__ = (PPoll) arguments0Value_;
                        GilNode gil__ = this.gil_;
                        // A null gil_ sends the call to the slow path rather than passing null
                        // into poll.
                        if (gil__ != null) {
                            Node inliningTarget__ = null;
                            PythonLanguage language__ = null;
                            inliningTarget__ = this;
                            // The language is looked up from this node on each call rather than
                            // kept in a field.
                            language__ = PythonLanguage.get(this);
                            return PollNode.poll(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, language__, INLINED_FROM_TIME_, INLINED_TYPE_ERROR_PROFILE_, gil__,
                                            INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Every miss deoptimizes and invalidates compiled code, because the slow path
                // rewrites the node's fields and state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            @SuppressWarnings("unused")
            private PList executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PPoll) {
                    PPoll arguments0Value_ = (PPoll) arguments0Value;
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    // insert adopts the new GilNode as a child of this node before it is stored or
                    // used.
                    GilNode gil__ = this.insert((GilNode.create()));
                    // The cache must never be null, because the fast path reads a null gil_ as not
                    // yet installed.
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the writes that build the GilNode before the store that publishes it,
                    // so a thread that reads a non-null gil_ sees a complete node.
                    VarHandle.storeStoreFence();
                    this.gil_ = gil__;
                    // Bit 0 is set only after gil_ is stored, and the fast path checks both.
                    state_0 = state_0 | 0b1 /* add-active PollNode.poll(VirtualFrame, PPoll, Object, Node, PythonLanguage, PyTimeFromObjectNode, IsBuiltinObjectProfile, GilNode, Lazy, PRaiseNode) */;
                    this.state_0_ = state_0;
                    return PollNode.poll(frameValue, arguments0Value_, arguments1Value, inliningTarget__, language__, INLINED_FROM_TIME_, INLINED_TYPE_ERROR_PROFILE_, gil__, INLINED_CONSTRUCT_AND_RAISE_NODE_,
                                    INLINED_RAISE_NODE_);
                }
                // A receiver other than PPoll leaves the state unchanged, so a later call tries to
                // specialize again.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

            /**
             * Time conversion helper on bits 1–9 (offset 1, length 9), leaving bit 0 free for the
             * active flag.
             */
            private static final PyTimeFromObjectNode INLINED_FROM_TIME_ = PyTimeFromObjectNodeGen.inline(InlineTarget.create(PyTimeFromObjectNode.class, STATE_0_PollNode_UPDATER.subUpdater(1, 9),
                            ReferenceField.create(MethodHandles.lookup(), "fromTime__field1_", Node.class)));

            /**
             * Builtin object profile over 17 bits, 10 through 26, with three child fields for its
             * class lookup and subtype check.
             */
            private static final IsBuiltinObjectProfile INLINED_TYPE_ERROR_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class,
                            STATE_0_PollNode_UPDATER.subUpdater(10, 17),
                            ReferenceField.create(MethodHandles.lookup(), "typeErrorProfile__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "typeErrorProfile__field2_", GetRegisteredClassNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "typeErrorProfile__field3_", IsSubtypeNode.class)));

            /**
             * Lazy construct-and-raise helper on bit 27, keeping its created node in
             * constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            STATE_0_PollNode_UPDATER.subUpdater(27, 1),
                            ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Raise helper on bit 28, the highest state bit in use.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_PollNode_UPDATER.subUpdater(28, 1)));
        }

    }

}
