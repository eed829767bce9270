/*
 * Supplies the node factories through which the signal module's builtins are built: each nested
 * factory creates one subclass of a SignalModuleBuiltins node, and getFactories at the end returns
 * all ten factory singletons as one list. Each subclass's execute entry checks the runtime types
 * of the values it receives or reads, fetches any context or language object it needs from itself,
 * and forwards to a static method on the matching node class, passing itself as the inlining
 * target. Except on the SetWakeupFd path, a value of a type the entry does not accept makes the
 * node invalidate compiled code and throw UnsupportedSpecializationException. Nodes that hold
 * inlined helper nodes share one int state field per node, split into fixed bit ranges that must
 * not overlap between helpers.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyTimeFromObjectNode;
import com.oracle.graal.python.lib.PyTimeFromObjectNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Has no instance state of its own; callers reach the nested factories through getFactories or
 * through each nested class's getInstance.
 */
@GeneratedBy(SignalModuleBuiltins.class)
public final class SignalModuleBuiltinsFactory {

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.ValidSignalsNode
     */
    @GeneratedBy(SignalModuleBuiltins.ValidSignalsNode.class)
    static final class ValidSignalsNodeFactory implements NodeFactory<SignalModuleBuiltins.ValidSignalsNode> {

        /**
         * Private, so outside code obtains this factory through getInstance rather than
         * constructing another one.
         */
        private ValidSignalsNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.ValidSignalsNode> getNodeClass() {
            // Reports the abstract node type; the objects that createNode actually returns are
            // instances of the nested ValidSignalsNodeGen subclass.
            return SignalModuleBuiltins.ValidSignalsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty because this node has no argument-reading child nodes, unlike the
            // DefaultIntHandler and SetWakeupFd nodes further down.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one constructor shape is declared, a single ReadArgumentNode array, and
            // createNode enforces that same shape.
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public SignalModuleBuiltins.ValidSignalsNode createNode(Object... arguments) {
            // A null array passes this check just as a real array does. For this node the array is
            // never read, so both produce an equivalent node. Any other count or type, such as two
            // arguments or a plain ReadArgumentNode, falls through to the exception.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.ValidSignalsNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.ValidSignalsNode.class)
        static final class ValidSignalsNodeGen extends SignalModuleBuiltins.ValidSignalsNode {

            /**
             * The argument readers are accepted to match the declared constructor shape but are
             * not stored, because validSignals is passed no Python argument values.
             */
            private ValidSignalsNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Looked up from this node on every call; the language object is the only input
                // passed to validSignals.
                PythonLanguage language__ = PythonLanguage.get(this);
                return SignalModuleBuiltins.ValidSignalsNode.validSignals(language__);
            }

        }

        /**
         * Created once when this nested class initializes; getInstance, and through it
         * getFactories, always return this same object.
         */
        private static final ValidSignalsNodeFactory INSTANCE = new ValidSignalsNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.ValidSignalsNode create(ReadArgumentNode[] arguments) {
            // Builds a new node on every call and never returns null, as the annotation declares.
            return new ValidSignalsNodeGen(arguments);
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.AlarmNode
     */
    @GeneratedBy(SignalModuleBuiltins.AlarmNode.class)
    static final class AlarmNodeFactory implements NodeFactory<SignalModuleBuiltins.AlarmNode> {

        private AlarmNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.AlarmNode> getNodeClass() {
            // Reports the abstract node type; the concrete objects are AlarmNodeGen instances.
            return SignalModuleBuiltins.AlarmNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry means execution receives one already evaluated value, which matches
            // the single arg0Value parameter of executeWithoutClinic.
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The node is built from no constructor arguments, so the only accepted signature is
            // the empty list.
            return List.of(
                    List.of());
        }

        @Override
        public SignalModuleBuiltins.AlarmNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, since this node holds no argument readers
            // to accept.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.AlarmNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.AlarmNode.class)
        static final class AlarmNodeGen extends SignalModuleBuiltins.AlarmNode {

            /**
             * Bit-field accessor for the inlined helper's state. The string must match the
             * state_0_ field below exactly, because the field is located by name through the
             * lookup; renaming one without the other breaks class initialization.
             */
            private static final InlineSupport.StateField STATE_0_AlarmNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Compilation-final so compiled code can treat the current state bits as constants;
             * the inlined raise helper keeps its single bit in this word.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * The raise helper is given bit 0 of state_0_, one bit wide, and its child node lives
             * in constructAndRaiseNode__field1_, again found by its name string. Any further
             * inlined helper in this class would have to start at bit 1 so the two do not share
             * bits.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_AlarmNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            /**
             * Storage that the inlined raise helper reaches through the reference field declared
             * above, not through ordinary field accesses in this class.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private AlarmNodeGen() {
            }

            @SuppressWarnings("static-method")
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Only a boxed Integer is accepted for the single value; an Integer 5 is unboxed
                // to int 5 and passed on, while a Long or any other type goes to the exception
                // below.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    // The context is looked up from this node on every call, so alarm works
                    // against the context this node runs in.
                    PythonContext context__ = PythonContext.get(this);
                    // This node itself serves as the inlining target, the object on which the
                    // inlined raise helper finds its state bits and child field.
                    Node inliningTarget__ = this;
                    return SignalModuleBuiltins.AlarmNode.alarm(frameValue, arg0Value_, context__, inliningTarget__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                // Invalidates compiled code and returns execution to the interpreter before
                // throwing, so a type mismatch does not keep running in compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null means no child nodes are reported, since this entry receives values
                // instead of evaluating children; the rejected value is carried in the array.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

        private static final AlarmNodeFactory INSTANCE = new AlarmNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.AlarmNode create() {
            return new AlarmNodeGen();
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.GetSignalNode
     */
    @GeneratedBy(SignalModuleBuiltins.GetSignalNode.class)
    static final class GetSignalNodeFactory implements NodeFactory<SignalModuleBuiltins.GetSignalNode> {

        private GetSignalNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.GetSignalNode> getNodeClass() {
            // Reports the abstract node type; createNode returns GetSignalNodeGen instances.
            return SignalModuleBuiltins.GetSignalNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value entries, matching the two values received by executeWithoutClinic.
            return List.of(
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SignalModuleBuiltins.GetSignalNode createNode(Object... arguments) {
            // No constructor arguments exist for this node, so only an empty argument array is
            // accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.GetSignalNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.GetSignalNode.class)
        static final class GetSignalNodeGen extends SignalModuleBuiltins.GetSignalNode {

            private GetSignalNodeGen() {
            }

            @SuppressWarnings("static-method")
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Both checks must succeed: the first value must be a PythonModule and the second
                // an Integer. A module paired with a non-Integer, or any first value that is not a
                // module, reaches the exception.
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        // getsignal receives this node as its inlining target even though this
                        // class declares no inlined helpers or state field of its own.
                        Node inliningTarget__ = this;
                        return SignalModuleBuiltins.GetSignalNode.getsignal(arg0Value_, arg1Value_, inliningTarget__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both raw values are reported in their original order, so the failing combination
                // can be seen.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }

        private static final GetSignalNodeFactory INSTANCE = new GetSignalNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.GetSignalNode create() {
            return new GetSignalNodeGen();
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.DefaultIntHandlerNode
     */
    @GeneratedBy(SignalModuleBuiltins.DefaultIntHandlerNode.class)
    static final class DefaultIntHandlerNodeFactory implements NodeFactory<SignalModuleBuiltins.DefaultIntHandlerNode> {

        private DefaultIntHandlerNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.DefaultIntHandlerNode> getNodeClass() {
            // Reports the abstract node type; createNode returns DefaultIntHandlerNodeGen
            // instances.
            return SignalModuleBuiltins.DefaultIntHandlerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Unlike the value-receiving nodes, this entry is a ReadArgumentNode child that
            // evaluates its own argument inside execute.
            return List.of(
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape is declared, a ReadArgumentNode array, which createNode checks
            // before building the node.
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public SignalModuleBuiltins.DefaultIntHandlerNode createNode(Object... arguments) {
            // Accepts one argument that is null or a ReadArgumentNode array; every other shape
            // raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.DefaultIntHandlerNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.DefaultIntHandlerNode.class)
        static final class DefaultIntHandlerNodeGen extends SignalModuleBuiltins.DefaultIntHandlerNode {

            /**
             * Child that produces the value handed to defaultIntHandler; it comes from position 0
             * of the constructor array.
             */
            @Node.Child private ReadArgumentNode arguments0_;

            private DefaultIntHandlerNodeGen(ReadArgumentNode[] arguments) {
                // Takes element 0 when the array exists and is non-empty, otherwise stores null;
                // for a three-element array, elements 1 and 2 are ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @SuppressWarnings("static-method")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The child is evaluated against the current frame before any type check is made
                // on its result.
                Object arguments0Value_ = arguments0_.execute(frameValue);
                // The child's result must be an Object array, which is passed whole to
                // defaultIntHandler; any other result is rejected below.
                if (arguments0Value_ instanceof Object[]) {
                    Object[] arguments0Value__ = (Object[]) arguments0Value_;
                    Node inliningTarget__ = this;
                    return SignalModuleBuiltins.DefaultIntHandlerNode.defaultIntHandler(arguments0Value__, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Here the child node is reported alongside its value, because the value came from
                // evaluating that child.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_}, new Object[] {arguments0Value_});
            }

        }

        private static final DefaultIntHandlerNodeFactory INSTANCE = new DefaultIntHandlerNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.DefaultIntHandlerNode create(ReadArgumentNode[] arguments) {
            return new DefaultIntHandlerNodeGen(arguments);
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.SignalNode
     */
    @GeneratedBy(SignalModuleBuiltins.SignalNode.class)
    static final class SignalNodeFactory implements NodeFactory<SignalModuleBuiltins.SignalNode> {

        private SignalNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.SignalNode> getNodeClass() {
            // Reports the abstract node type; the concrete objects are SignalNodeGen instances.
            return SignalModuleBuiltins.SignalNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three value entries, one for each of the three values that execute receives.
            return List.of(
                    Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SignalModuleBuiltins.SignalNode createNode(Object... arguments) {
            // Rejects every non-empty argument array, since this node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.SignalNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.SignalNode.class)
        static final class SignalNodeGen extends SignalModuleBuiltins.SignalNode {

            /**
             * Accessor for the single state word shared by both inlined helpers declared below,
             * located by the field name string.
             */
            private static final InlineSupport.StateField STATE_0_SignalNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Compilation-final, so compiled code treats both helpers' state bits as constants.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * The as-size helper owns bits 0 through 4 of state_0_, five bits in all, and keeps
             * its child in asSizeNode__field1_, which is typed only as Node.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_SignalNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
            /**
             * The raise helper starts at bit 5, directly after the as-size range, and takes one
             * bit. The ranges 0-4 and 5 must stay disjoint, so widening the first range would
             * require moving this offset up by the same amount.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_SignalNode_UPDATER.subUpdater(5, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            /**
             * Child storage for the as-size helper, accessed only through the reference field
             * named in the inline target above.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node asSizeNode__field1_;
            /**
             * Child storage for the raise helper, reached the same way through its own named
             * reference field.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private SignalNodeGen() {
            }

            /**
             * Overrides the public execute directly rather than executeWithoutClinic, and takes
             * three values.
             */
            @SuppressWarnings("static-method")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Only the first value is type-checked here; the second and third are passed to
                // signalHandler as plain Objects, together with the as-size and raise helpers.
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    Node inliningTarget__ = this;
                    // Looked up from this node on every call and passed with the helpers, so
                    // signalHandler works against the current context.
                    PythonContext context__ = PythonContext.get(this);
                    return SignalModuleBuiltins.SignalNode.signalHandler(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, context__, INLINED_AS_SIZE_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // All three values are reported in order when the first one is not a PythonModule.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }

        }

        private static final SignalNodeFactory INSTANCE = new SignalNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.SignalNode create() {
            return new SignalNodeGen();
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.SetWakeupFdNode
     */
    @GeneratedBy(SignalModuleBuiltins.SetWakeupFdNode.class)
    static final class SetWakeupFdNodeFactory implements NodeFactory<SignalModuleBuiltins.SetWakeupFdNode> {

        private SetWakeupFdNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.SetWakeupFdNode> getNodeClass() {
            // Reports the abstract node type; createNode returns SetWakeupFdNodeGen instances.
            return SignalModuleBuiltins.SetWakeupFdNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument-reading children, both evaluated inside execute.
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public SignalModuleBuiltins.SetWakeupFdNode createNode(Object... arguments) {
            // Accepts one argument that is null or a ReadArgumentNode array; any other shape
            // raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.SetWakeupFdNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.SetWakeupFdNode.class)
        static final class SetWakeupFdNodeGen extends SignalModuleBuiltins.SetWakeupFdNode {

            /**
             * First argument reader, taken from position 0 of the constructor array.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            /**
             * Second argument reader, taken from position 1 of the constructor array.
             */
            @Node.Child private ReadArgumentNode arguments1_;

            private SetWakeupFdNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                // Each slot is filled independently of the other: with a one-element array,
                // arguments0_ gets element 0 and arguments1_ stays null.
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @SuppressWarnings("static-method")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The two children are evaluated in order, first then second, before the call
                // below.
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                // No type check is made on either value; both raw results go to doGeneric, so this
                // execute has no UnsupportedSpecializationException path.
                return SignalModuleBuiltins.SetWakeupFdNode.doGeneric(arguments0Value_, arguments1Value_);
            }

        }

        private static final SetWakeupFdNodeFactory INSTANCE = new SetWakeupFdNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.SetWakeupFdNode create(ReadArgumentNode[] arguments) {
            return new SetWakeupFdNodeGen(arguments);
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.SigInterruptNode
     */
    @GeneratedBy(SignalModuleBuiltins.SigInterruptNode.class)
    static final class SigInterruptNodeFactory implements NodeFactory<SignalModuleBuiltins.SigInterruptNode> {

        private SigInterruptNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.SigInterruptNode> getNodeClass() {
            // Reports the abstract node type; the concrete objects are SigInterruptNodeGen
            // instances.
            return SignalModuleBuiltins.SigInterruptNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value entries, matching the two values received by executeWithoutClinic.
            return List.of(
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SignalModuleBuiltins.SigInterruptNode createNode(Object... arguments) {
            // Only an empty argument array is accepted, as the node is built without parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.SigInterruptNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.SigInterruptNode.class)
        static final class SigInterruptNodeGen extends SignalModuleBuiltins.SigInterruptNode {

            /**
             * Accessor for the state word used by the inlined raise helper, located by the field
             * name string.
             */
            private static final InlineSupport.StateField STATE_0_SigInterruptNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * The raise helper takes bit 0 of state_0_, one bit wide, and stores its child in the
             * field named by the string.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_SigInterruptNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private SigInterruptNodeGen() {
            }

            @SuppressWarnings("static-method")
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Requires an Integer first and then a Boolean. An Integer 2 paired with a Boolean
                // true unboxes to int 2 and true and proceeds, while an Integer 2 paired with
                // another Integer fails the second check.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if (arg1Value instanceof Boolean) {
                        boolean arg1Value_ = (boolean) arg1Value;
                        Node inliningTarget__ = this;
                        // The frame is forwarded together with this node and the inlined raise
                        // helper, all of which doInt takes.
                        return SignalModuleBuiltins.SigInterruptNode.doInt(frameValue, arg0Value_, arg1Value_, inliningTarget__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both values are reported in order when either type check fails.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }

        private static final SigInterruptNodeFactory INSTANCE = new SigInterruptNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.SigInterruptNode create() {
            return new SigInterruptNodeGen();
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.RaiseSignalNode
     */
    @GeneratedBy(SignalModuleBuiltins.RaiseSignalNode.class)
    static final class RaiseSignalNodeFactory implements NodeFactory<SignalModuleBuiltins.RaiseSignalNode> {

        private RaiseSignalNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.RaiseSignalNode> getNodeClass() {
            // Reports the abstract node type; createNode returns RaiseSignalNodeGen instances.
            return SignalModuleBuiltins.RaiseSignalNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value entry, matching the single value received by executeWithoutClinic.
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SignalModuleBuiltins.RaiseSignalNode createNode(Object... arguments) {
            // Any non-empty argument array raises IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.RaiseSignalNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.RaiseSignalNode.class)
        static final class RaiseSignalNodeGen extends SignalModuleBuiltins.RaiseSignalNode {

            /**
             * Accessor for the state word used by this node's inlined raise helper.
             */
            private static final InlineSupport.StateField STATE_0_RaiseSignalNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * The raise helper again owns bit 0 of state_0_, one bit wide, with its child held in
             * the field named by the string.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_RaiseSignalNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private RaiseSignalNodeGen() {
            }

            @SuppressWarnings("static-method")
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Only a boxed Integer is accepted; any other value type falls to the exception
                // below.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    // Context is looked up from this node on every call and passed to doInt along
                    // with the frame.
                    PythonContext context__ = PythonContext.get(this);
                    Node inliningTarget__ = this;
                    return SignalModuleBuiltins.RaiseSignalNode.doInt(frameValue, arg0Value_, context__, inliningTarget__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The rejected value is reported with no child nodes, since it was received rather
                // than evaluated here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

        private static final RaiseSignalNodeFactory INSTANCE = new RaiseSignalNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.RaiseSignalNode create() {
            return new RaiseSignalNodeGen();
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.SetitimerNode
     */
    @GeneratedBy(SignalModuleBuiltins.SetitimerNode.class)
    static final class SetitimerNodeFactory implements NodeFactory<SignalModuleBuiltins.SetitimerNode> {

        private SetitimerNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.SetitimerNode> getNodeClass() {
            // Reports the abstract node type; the concrete objects are SetitimerNodeGen instances.
            return SignalModuleBuiltins.SetitimerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three value entries, one for each value received by executeWithoutClinic.
            return List.of(
                    Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SignalModuleBuiltins.SetitimerNode createNode(Object... arguments) {
            // Only an empty argument array is accepted for this parameterless node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.SetitimerNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.SetitimerNode.class)
        static final class SetitimerNodeGen extends SignalModuleBuiltins.SetitimerNode {

            /**
             * Accessor for the state word shared by this node's two inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_SetitimerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * The time-conversion helper occupies bits 0 through 8 of state_0_, nine bits, the
             * widest range in this file, and keeps its child in a field typed only as Node.
             */
            private static final PyTimeFromObjectNode INLINED_TIME_FROM_OBJECT_NODE_ = PyTimeFromObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyTimeFromObjectNode.class, STATE_0_SetitimerNode_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "timeFromObjectNode__field1_", Node.class)));
            /**
             * The raise helper sits at bit 9, directly after the time helper's nine bits; both
             * ranges together use ten bits of the 32-bit int.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_SetitimerNode_UPDATER.subUpdater(9, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            /**
             * Child storage for the time-conversion helper, reached only through the reference
             * field named above.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node timeFromObjectNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private SetitimerNodeGen() {
            }

            @SuppressWarnings({"static-method", "unused"})
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Only the first value must be an Integer; the second and third are passed to doIt
                // as plain Objects alongside the time-conversion and raise helpers.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    // Both the context and the language are looked up on every call, because doIt
                    // takes both.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return SignalModuleBuiltins.SetitimerNode.doIt(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, context__, INLINED_TIME_FROM_OBJECT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // All three values are reported in order when the first one is not an Integer.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }

        }

        private static final SetitimerNodeFactory INSTANCE = new SetitimerNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.SetitimerNode create() {
            return new SetitimerNodeGen();
        }

    }

    /**
     * @see com.oracle.graal.python.builtins.modules.SignalModuleBuiltins.GetitimerNode
     */
    @GeneratedBy(SignalModuleBuiltins.GetitimerNode.class)
    static final class GetitimerNodeFactory implements NodeFactory<SignalModuleBuiltins.GetitimerNode> {

        private GetitimerNodeFactory() {
        }

        @Override
        public Class<SignalModuleBuiltins.GetitimerNode> getNodeClass() {
            // Reports the abstract node type; createNode returns GetitimerNodeGen instances.
            return SignalModuleBuiltins.GetitimerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value entry, matching the single value received by executeWithoutClinic.
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SignalModuleBuiltins.GetitimerNode createNode(Object... arguments) {
            // Rejects any argument array that is not empty.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SignalModuleBuiltins.GetitimerNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(SignalModuleBuiltins.GetitimerNode.class)
        static final class GetitimerNodeGen extends SignalModuleBuiltins.GetitimerNode {

            /**
             * Accessor for the state word holding this node's inlined raise helper bit.
             */
            private static final InlineSupport.StateField STATE_0_GetitimerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * As in the other single-helper nodes, the raise helper owns bit 0 of state_0_, one
             * bit wide.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_GetitimerNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private GetitimerNodeGen() {
            }

            @SuppressWarnings({"static-method", "unused"})
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Only a boxed Integer is accepted; for any other type, compiled code is
                // invalidated and the exception below is thrown.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    // The language is looked up along with the context because doIt takes both,
                    // even though the method suppresses unused warnings.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return SignalModuleBuiltins.GetitimerNode.doIt(frameValue, arg0Value_, inliningTarget__, context__, INLINED_CONSTRUCT_AND_RAISE_NODE_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }

        private static final GetitimerNodeFactory INSTANCE = new GetitimerNodeFactory();

        @NeverDefault
        public static SignalModuleBuiltins.GetitimerNode create() {
            return new GetitimerNodeGen();
        }

    }

    /**
     * Returns an immutable list of the ten factory singletons in a fixed order. List.of throws on
     * a null element, which does not happen here because each getInstance call initializes its
     * nested class, and with it INSTANCE, before returning it.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                ValidSignalsNodeFactory.getInstance(),
                AlarmNodeFactory.getInstance(),
                GetSignalNodeFactory.getInstance(),
                DefaultIntHandlerNodeFactory.getInstance(),
                SignalNodeFactory.getInstance(),
                SetWakeupFdNodeFactory.getInstance(),
                SigInterruptNodeFactory.getInstance(),
                RaiseSignalNodeFactory.getInstance(),
                SetitimerNodeFactory.getInstance(),
                GetitimerNodeFactory.getInstance());
    }

}
