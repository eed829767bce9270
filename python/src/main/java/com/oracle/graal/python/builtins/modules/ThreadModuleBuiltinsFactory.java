/*
 * Supplies the factories through which the thread module's builtin functions are instantiated as
 * Truffle nodes. Each nested factory is a stateless singleton that reports its builtin's node
 * class, the argument slots its execute method takes and the constructor shapes it accepts, then
 * builds one concrete node subclass. Each concrete node forwards execute to a specialization
 * method declared on its builtin class. Nodes with cached children or inlined helpers track which
 * specialization is active in an int bitmask and fall back to executeAndSpecialize when no active
 * path fits. getFactories at the end gathers all sixteen singletons into one list.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.thread.PThreadHandle;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNode;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNodeGen;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one factory per thread builtin. Several nested factories and their getInstance methods
 * are package-private, so code outside this package reaches them only through getFactories or the
 * public ones.
 */
@GeneratedBy(ThreadModuleBuiltins.class)
public final class ThreadModuleBuiltinsFactory {

    /**
     * Builds the lock-allocating builtin, whose node receives two evaluated arguments and takes no
     * constructor arguments.
     */
    @GeneratedBy(ThreadModuleBuiltins.AllocateLockNode.class)
    public static final class AllocateLockNodeFactory implements NodeFactory<ThreadModuleBuiltins.AllocateLockNode> {

        private AllocateLockNodeFactory() {
        }

        /**
         * Returns the abstract builtin class, not the concrete AllocateLockNodeGen, so anything
         * keyed on the node class matches the declared builtin.
         */
        @Override
        public Class<ThreadModuleBuiltins.AllocateLockNode> getNodeClass() {
            return ThreadModuleBuiltins.AllocateLockNode.class;
        }

        /**
         * Two Node entries, one per evaluated argument that execute receives after the frame: the
         * module and the callable value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * One signature with no parameters, which is why createNode accepts only an empty argument
         * array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Matches the arguments against the single empty signature: zero arguments yield a fresh
         * node, and any other count, for example one, throws IllegalArgumentException.
         */
        @Override
        public ThreadModuleBuiltins.AllocateLockNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Reached for every argument count other than zero; the blank line after it is
            // unreachable spacing, not an alternative path.
            throw new IllegalArgumentException("Invalid create signature.");

        }

        /**
         * The factory holds no state, so one eagerly created instance serves every caller.
         */
        private static final AllocateLockNodeFactory ALLOCATE_LOCK_NODE_FACTORY_INSTANCE = new AllocateLockNodeFactory();

        /**
         * Public accessor, so code outside this package can obtain this factory directly as well
         * as through getFactories.
         */
        public static NodeFactory<ThreadModuleBuiltins.AllocateLockNode> getInstance() {
            return ALLOCATE_LOCK_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault declares to the Truffle DSL that this method never returns null, so a
         * cached field filled from it needs no default-value handling.
         */
        @NeverDefault
        public static ThreadModuleBuiltins.AllocateLockNode create() {
            return new AllocateLockNodeGen();
        }

        /**
         * Holds no cached state or specialization bits, so every call goes straight to construct
         * without type checks.
         */
        @GeneratedBy(ThreadModuleBuiltins.AllocateLockNode.class)
        public static final class AllocateLockNodeGen extends ThreadModuleBuiltins.AllocateLockNode {

            private AllocateLockNodeGen() {
            }

            /**
             * Both argument objects pass through untouched; any type checking happens inside
             * construct.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object moduleValue, Object callableValue) {
                // Fetched on each call rather than stored in a field; the language is handed to
                // construct as its third argument.
                PythonLanguage language = PythonLanguage.get(this);
                return this.construct(moduleValue, callableValue, language);
            }

        }
    }

    /**
     * Builds a builtin whose execution signature is empty: instead of receiving evaluated values,
     * its constructor takes an array of argument readers.
     */
    @GeneratedBy(ThreadModuleBuiltins.GetCurrentThreadIdNode.class)
    public static final class GetCurrentThreadIdNodeFactory implements NodeFactory<ThreadModuleBuiltins.GetCurrentThreadIdNode> {

        private GetCurrentThreadIdNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.GetCurrentThreadIdNode> getNodeClass() {
            return ThreadModuleBuiltins.GetCurrentThreadIdNode.class;
        }

        /**
         * Empty because this node's execute takes only the frame; arguments are described by the
         * constructor signature instead.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        /**
         * One constructor shape taking a ReadArgumentNode array, mirrored by the single-argument
         * check in createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument that is null or a ReadArgumentNode array; the explicit null
         * test is needed because instanceof is false for null, so without it a null array would be
         * rejected.
         */
        @Override
        public ThreadModuleBuiltins.GetCurrentThreadIdNode createNode(Object... arguments) {
            // The cast is safe for null as well, so a null reader array reaches create and the
            // node constructor unchanged.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final GetCurrentThreadIdNodeFactory GET_CURRENT_THREAD_ID_NODE_FACTORY_INSTANCE = new GetCurrentThreadIdNodeFactory();

        public static NodeFactory<ThreadModuleBuiltins.GetCurrentThreadIdNode> getInstance() {
            return GET_CURRENT_THREAD_ID_NODE_FACTORY_INSTANCE;
        }

        /**
         * Public even though the enclosing factory class is public too; the reader array is passed
         * through without inspection.
         */
        @NeverDefault
        public static ThreadModuleBuiltins.GetCurrentThreadIdNode create(ReadArgumentNode[] builtinArgumentsValue) {
            return new GetCurrentThreadIdNodeGen(builtinArgumentsValue);
        }

        /**
         * No cached fields, so the node never specializes or deoptimizes.
         */
        @GeneratedBy(ThreadModuleBuiltins.GetCurrentThreadIdNode.class)
        public static final class GetCurrentThreadIdNodeGen extends ThreadModuleBuiltins.GetCurrentThreadIdNode {

            private GetCurrentThreadIdNodeGen(ReadArgumentNode[] builtinArgumentsValue) {
            }

            /**
             * The frame is not read; the result depends only on what getId returns.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Returns getId's value as an Object, boxing it if the method returns a primitive.
                return this.getId();
            }

        }
    }

    /**
     * Same reader-array shape as the current-thread-id factory, with a separate node class.
     */
    @GeneratedBy(ThreadModuleBuiltins.GetNativeIdNode.class)
    public static final class GetNativeIdNodeFactory implements NodeFactory<ThreadModuleBuiltins.GetNativeIdNode> {

        private GetNativeIdNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.GetNativeIdNode> getNodeClass() {
            return ThreadModuleBuiltins.GetNativeIdNode.class;
        }

        /**
         * Empty for the same reason as the other reader-array factories: execute takes only the
         * frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Same validation as the other reader-array factories: one argument, null or a
         * ReadArgumentNode array, otherwise IllegalArgumentException.
         */
        @Override
        public ThreadModuleBuiltins.GetNativeIdNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final GetNativeIdNodeFactory GET_NATIVE_ID_NODE_FACTORY_INSTANCE = new GetNativeIdNodeFactory();

        public static NodeFactory<ThreadModuleBuiltins.GetNativeIdNode> getInstance() {
            return GET_NATIVE_ID_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.GetNativeIdNode create(ReadArgumentNode[] builtinArgumentsValue) {
            return new GetNativeIdNodeGen(builtinArgumentsValue);
        }

        /**
         * Like GetCurrentThreadIdNodeGen, this node forwards straight to getId with no cached
         * state.
         */
        @GeneratedBy(ThreadModuleBuiltins.GetNativeIdNode.class)
        public static final class GetNativeIdNodeGen extends ThreadModuleBuiltins.GetNativeIdNode {

            private GetNativeIdNodeGen(ReadArgumentNode[] builtinArgumentsValue) {
            }

            /**
             * Calls getId, which here resolves to the method visible in GetNativeIdNode, so the
             * two nodes may return different values.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return this.getId();
            }

        }
    }

    /**
     * Package-private factory for a builtin with one evaluated argument, the module object.
     */
    @GeneratedBy(ThreadModuleBuiltins.GetThreadCountNode.class)
    static final class GetThreadCountNodeFactory implements NodeFactory<ThreadModuleBuiltins.GetThreadCountNode> {

        private GetThreadCountNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.GetThreadCountNode> getNodeClass() {
            return ThreadModuleBuiltins.GetThreadCountNode.class;
        }

        /**
         * One Node slot for the single evaluated module argument.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Zero-argument construction only; the node needs no readers because its argument arrives
         * evaluated.
         */
        @Override
        public ThreadModuleBuiltins.GetThreadCountNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final GetThreadCountNodeFactory GET_THREAD_COUNT_NODE_FACTORY_INSTANCE = new GetThreadCountNodeFactory();

        /**
         * Package-private accessor, so outside code reaches this factory only via getFactories.
         */
        static NodeFactory<ThreadModuleBuiltins.GetThreadCountNode> getInstance() {
            return GET_THREAD_COUNT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Public even though the factory class is package-private, so it is callable only where
         * the class is visible.
         */
        @NeverDefault
        public static ThreadModuleBuiltins.GetThreadCountNode create() {
            return new GetThreadCountNodeGen();
        }

        /**
         * Has no state field: the single type check is repeated on every call instead of being
         * recorded.
         */
        @GeneratedBy(ThreadModuleBuiltins.GetThreadCountNode.class)
        static final class GetThreadCountNodeGen extends ThreadModuleBuiltins.GetThreadCountNode {

            private GetThreadCountNodeGen() {
            }

            /**
             * Only PythonModule arguments are served; the pattern variable both tests and casts in
             * one step.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object moduleValue) {
                // Any PythonModule, including one that is not the thread module, is accepted here.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return this.getCount(moduleValue_);
                }
                // Leaves compiled code before the error path and invalidates it, so the rare
                // failure does not stay compiled in.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Carries the offending value so the error can report which argument had no
                // matching specialization; the null node-children argument means no child nodes
                // are listed.
                throw new UnsupportedSpecializationException(this, null, new Object[]{moduleValue});
            }

        }
    }

    /**
     * Builds the stack-size builtin, which takes one evaluated argument and chooses between a
     * no-argument case and a general case.
     */
    @GeneratedBy(ThreadModuleBuiltins.GetThreadStackSizeNode.class)
    static final class GetThreadStackSizeNodeFactory implements NodeFactory<ThreadModuleBuiltins.GetThreadStackSizeNode> {

        private GetThreadStackSizeNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.GetThreadStackSizeNode> getNodeClass() {
            return ThreadModuleBuiltins.GetThreadStackSizeNode.class;
        }

        /**
         * One Node slot for the single stackSize argument.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ThreadModuleBuiltins.GetThreadStackSizeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final GetThreadStackSizeNodeFactory GET_THREAD_STACK_SIZE_NODE_FACTORY_INSTANCE = new GetThreadStackSizeNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.GetThreadStackSizeNode> getInstance() {
            return GET_THREAD_STACK_SIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.GetThreadStackSizeNode create() {
            return new GetThreadStackSizeNodeGen();
        }

        @GeneratedBy(ThreadModuleBuiltins.GetThreadStackSizeNode.class)
        static final class GetThreadStackSizeNodeGen extends ThreadModuleBuiltins.GetThreadStackSizeNode {

            /**
             * Bit 0 marks the no-value specialization active, bit 1 the general one; bits 2 to 6
             * belong to the inlined PyNumberAsSizeNode and bit 7 to the inlined PRaiseNode.
             * CompilationFinal lets compiled code treat the value as a constant, so any change to
             * it must happen after a deoptimization.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child slot owned by the inlined PyNumberAsSizeNode; it is found by its name string
             * in INLINED_FALLBACK_AS_SIZE_NODE_, so renaming the field breaks class
             * initialization.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_asSizeNode__field1_;

            private GetThreadStackSizeNodeGen() {
            }

            /**
             * Returns either result as an Object; executeAndSpecialize itself returns a long.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object stackSize) {
                // Reads the state once into a local so every check below tests the same snapshot.
                int state_0 = this.state_0_;
                // With state 0, as on the first call, neither specialization is active and control
                // drops to executeAndSpecialize.
                if ((state_0 & 0b11) != 0 /* is-active getStackSize(PNone) || getStackSize(VirtualFrame, Object, Node, PyNumberAsSizeNode, PRaiseNode) */) {
                    // Tried first so that a call made without an argument takes the dedicated path
                    // when its bit is set.
                    if ((state_0 & 0b1) != 0 /* is-active getStackSize(PNone) */ && stackSize instanceof PNone) {
                        PNone stackSize_ = (PNone) stackSize;
                        // A PNone that fails isNoValue skips this branch and is offered to the
                        // general case below.
                        if (PGuards.isNoValue(stackSize_)) {
                            return getStackSize(stackSize_);
                        }
                    }
                    // Example: with state 0b10 and stackSize equal to the no-value marker,
                    // fallbackGuard_ returns false, so the call respecializes and adds bit 0
                    // rather than running the general path.
                    if ((state_0 & 0b10) != 0 /* is-active getStackSize(VirtualFrame, Object, Node, PyNumberAsSizeNode, PRaiseNode) */ && fallbackGuard_(stackSize, state_0)) {
                        // Inlined helpers keep their state in this node's fields, so they are
                        // given the owning node as their target.
                        Node inliningTarget = this;
                        return getStackSize(frameValue, stackSize, inliningTarget, INLINED_FALLBACK_AS_SIZE_NODE_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
                // No active specialization matched: deoptimize, then choose and record one in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Its long result is boxed to match execute's Object return type.
                return this.executeAndSpecialize(frameValue, stackSize);
            }

            /**
             * Picks the no-value case first, otherwise the general one, and sets that case's bit
             * before calling it. Example: a first call with 65536 sets state to 0b10; a later call
             * without an argument adds bit 0, giving 0b11.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object stackSize) {
                int state_0 = this.state_0_;
                // Same guard as the fast path, so a call answered here is answered the same way
                // once compiled.
                if (stackSize instanceof PNone) {
                    PNone stackSize_ = (PNone) stackSize;
                    if (PGuards.isNoValue(stackSize_)) {
                        // The bit is written before the call so a later call with the same input
                        // takes the fast path even if getStackSize throws.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active getStackSize(PNone) */;
                        return getStackSize(stackSize_);
                    }
                }
                // Only assigned on the general path, which is the one whose helpers need an
                // inlining target.
                Node inliningTarget = null;
                inliningTarget = this;
                // Any value other than the no-value marker lands here, including non-numeric
                // objects; converting and rejecting them is left to getStackSize and its inlined
                // helpers.
                this.state_0_ = state_0 = state_0 | 0b10/* add-active getStackSize(VirtualFrame, Object, Node, PyNumberAsSizeNode, PRaiseNode) */;
                // Passes the frame on because the general case calls into the number-conversion
                // helper, which may run user code.
                return getStackSize(frameValue, stackSize, inliningTarget, INLINED_FALLBACK_AS_SIZE_NODE_, INLINED_FALLBACK_RAISE_NODE_);
            }

            /**
             * Returns false only for the no-value marker while bit 0 is still clear, routing it to
             * executeAndSpecialize; once bit 0 is set, execute's first branch catches that marker
             * before this guard runs.
             */
            private boolean fallbackGuard_(Object stackSize, int state_0) {
                // The state passed in is the caller's snapshot, not a fresh read, keeping the
                // decision consistent with execute.
                if ((state_0 & 0b1) == 0 /* is-not-active getStackSize(PNone) */ && stackSize instanceof PNone) {
                    PNone stackSize_ = (PNone) stackSize;
                    if (PGuards.isNoValue(stackSize_)) {
                        return false;
                    }
                }
                // Every other value, including a PNone that is not the no-value marker, may use
                // the general case.
                return true;
            }

            /**
             * Field handle over state_0_, sliced by subUpdater into the bit ranges each inlined
             * helper owns.
             */
            private static final InlineSupport.StateField STATE_0_GetThreadStackSizeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Gives the size-conversion helper five bits starting at bit 2 plus its child field;
             * those bits must not overlap bits 0 and 1 used here or bit 7 used by the raise
             * helper.
             */
            private static final PyNumberAsSizeNode INLINED_FALLBACK_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_GetThreadStackSizeNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fallback_asSizeNode__field1_", Node.class)));
            /**
             * The raise helper needs one bit, bit 7, and no child fields.
             */
            private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GetThreadStackSizeNode_UPDATER.subUpdater(7, 1)));
        }
    }

    /**
     * Builds the except-hook builtin, which receives the thread module and an args value and needs
     * a call node plus inlined attribute, string and raise helpers.
     */
    @GeneratedBy(ThreadModuleBuiltins.GetThreadExceptHookNode.class)
    static final class GetThreadExceptHookNodeFactory implements NodeFactory<ThreadModuleBuiltins.GetThreadExceptHookNode> {

        private GetThreadExceptHookNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.GetThreadExceptHookNode> getNodeClass() {
            return ThreadModuleBuiltins.GetThreadExceptHookNode.class;
        }

        /**
         * Two Node slots: the thread module and the args value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ThreadModuleBuiltins.GetThreadExceptHookNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final GetThreadExceptHookNodeFactory GET_THREAD_EXCEPT_HOOK_NODE_FACTORY_INSTANCE = new GetThreadExceptHookNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.GetThreadExceptHookNode> getInstance() {
            return GET_THREAD_EXCEPT_HOOK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.GetThreadExceptHookNode create() {
            return new GetThreadExceptHookNodeGen();
        }

        /**
         * Keeps its state in three ints because its inlined helpers need more bits than one int
         * holds.
         */
        @GeneratedBy(ThreadModuleBuiltins.GetThreadExceptHookNode.class)
        static final class GetThreadExceptHookNodeGen extends ThreadModuleBuiltins.GetThreadExceptHookNode {

            /**
             * Bit 0 marks the specialization active, bit 1 belongs to the raise helper, bits 2 to
             * 18 to the attribute-lookup helper and bits 19 and 20 to the string helper, leaving
             * 11 bits spare.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Cached call node created on first specialization; it stays null until then, which
             * execute tests before using it.
             */
            @Node.Child private CallNode callNode_;
            /**
             * This field and the nine after it are owned by the inlined attribute-lookup helper
             * and are bound by name in INLINED_LOOKUP_ATTR_, so their names and types must match
             * those strings.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttr__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupAttr__field10_;
            /**
             * Child slot of the inlined string-conversion helper, bound by name in
             * INLINED_STR_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node strNode__field1_;
            /**
             * This field and those up to setAttr__field12_ belong to the inlined attribute-setting
             * helper and are bound by name in INLINED_SET_ATTR_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setAttr__field3_;
            /**
             * Holds a cached plain object rather than a child node, so it is marked
             * CompilationFinal instead of Child.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode setAttr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field12_;

            private GetThreadExceptHookNodeGen() {
            }

            /**
             * Only the module argument is type-checked; args is passed to getExceptHook as is.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object threadModule, Object args) {
                // A single snapshot of state_0_ decides whether the fast path may run.
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-active getExceptHook(PythonModule, Object, Node, PRaiseNode, CallNode, PyObjectLookupAttr, PyObjectSetAttr, PyObjectStrAsTruffleStringNode) */) {
                    // A non-module value skips the fast path and reaches the type check in
                    // executeAndSpecialize, which rejects it.
                    if (threadModule instanceof PythonModule) {
                        PythonModule threadModule_ = (PythonModule) threadModule;
                        CallNode callNode__ = this.callNode_;
                        // Re-reading the field and testing for null covers a thread that sees bit
                        // 0 set before the call node becomes visible; that thread then goes
                        // through specialization instead of using a null node.
                        if (callNode__ != null) {
                            // Inlined helpers read and write their state through this node, so it
                            // is passed as their target.
                            Node inliningTarget = this;
                            return getExceptHook(threadModule_, args, inliningTarget, INLINED_RAISE_NODE_, callNode__, INLINED_LOOKUP_ATTR_, INLINED_SET_ATTR_, INLINED_STR_NODE_);
                        }
                    }
                }
                // Reached on the first call, for a non-module value, or while the call node is
                // still null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(threadModule, args);
            }

            /**
             * Creates and publishes the call node before setting bit 0, so any reader that sees
             * the bit also finds the node; a non-module value is rejected here.
             */
            private Object executeAndSpecialize(Object threadModule, Object args) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                // The only accepted type; there is no fallback specialization for other values.
                if (threadModule instanceof PythonModule) {
                    PythonModule threadModule_ = (PythonModule) threadModule;
                    inliningTarget = this;
                    // insert adopts the new node into this tree, giving it a parent so it can
                    // later be replaced or report its location.
                    CallNode callNode__ = (CallNode) super.insert((CallNode.create()));
                    // Enforces the never-null contract: a null here would look like the
                    // uninitialized field and make the fast path respecialize on every call.
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Keeps the stores that initialize the call node ahead of the store that
                    // publishes it.
                    VarHandle.storeStoreFence();
                    // Published before the state bit below, matching the null test in execute.
                    this.callNode_ = callNode__;
                    // Bit 0 is added to the local first and then stored, keeping any helper bits
                    // already present in state_0_.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return getExceptHook(threadModule_, args, inliningTarget, INLINED_RAISE_NODE_, callNode__, INLINED_LOOKUP_ATTR_, INLINED_SET_ATTR_, INLINED_STR_NODE_);
                }
                // No transferToInterpreterAndInvalidate here because this method only runs after
                // execute has already left compiled code.
                throw new UnsupportedSpecializationException(this, null, new Object[]{threadModule, args});
            }

            /**
             * Field handle over state_0_ shared by the raise, lookup and string helpers.
             */
            private static final InlineSupport.StateField STATE_0_GetThreadExceptHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise helper gets one bit at position 1, right after the activation bit.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GetThreadExceptHookNode_UPDATER.subUpdater(1, 1)));
            /**
             * Lookup helper gets 17 bits from bit 2, ending at bit 18, and ten child fields named
             * in order.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_0_GetThreadExceptHookNode_UPDATER.subUpdater(2, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field10_", GetRegisteredClassNode.class)));
            /**
             * Second and third state ints exist only for the attribute-setting helper.
             */
            private static final InlineSupport.StateField STATE_1_GetThreadExceptHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_GetThreadExceptHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Setter helper takes bits 0 to 22 of state_1_ and bits 0 to 12 of state_2_, 36 bits
             * in all, more than one int can hold.
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, STATE_1_GetThreadExceptHookNode_UPDATER.subUpdater(0, 23), STATE_2_GetThreadExceptHookNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field8_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field12_", Node.class)));
            /**
             * String helper takes bits 19 and 20 of state_0_, after the lookup helper's range.
             */
            private static final PyObjectStrAsTruffleStringNode INLINED_STR_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, STATE_0_GetThreadExceptHookNode_UPDATER.subUpdater(19, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", Node.class)));
        }
    }

    /**
     * Builds the new-thread builtin, which receives module, callable and args and expands
     * positional and keyword arguments before starting the thread.
     */
    @GeneratedBy(ThreadModuleBuiltins.StartNewThreadNode.class)
    static final class StartNewThreadNodeFactory implements NodeFactory<ThreadModuleBuiltins.StartNewThreadNode> {

        private StartNewThreadNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.StartNewThreadNode> getNodeClass() {
            return ThreadModuleBuiltins.StartNewThreadNode.class;
        }

        /**
         * Three Node slots: module, callable and args.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ThreadModuleBuiltins.StartNewThreadNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final StartNewThreadNodeFactory START_NEW_THREAD_NODE_FACTORY_INSTANCE = new StartNewThreadNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.StartNewThreadNode> getInstance() {
            return START_NEW_THREAD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.StartNewThreadNode create() {
            return new StartNewThreadNodeGen();
        }

        /**
         * Uses two cached children and four inlined helpers sharing state_0_.
         */
        @GeneratedBy(ThreadModuleBuiltins.StartNewThreadNode.class)
        static final class StartNewThreadNodeGen extends ThreadModuleBuiltins.StartNewThreadNode {

            /**
             * Bit 0 marks the specialization active; bits 1 and 2 belong to the keyword-expansion
             * helper, 3 to 10 to the callable check, 11 to 13 to the tuple check and bit 14 to the
             * raise helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached call node, null until the first specialization creates it.
             */
            @Node.Child private CallNode callNode_;
            /**
             * Cached positional-argument expander, created right after the call node.
             */
            @Node.Child private ExecutePositionalStarargsNode getArgsNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getKwArgsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callableCheck__field1_;

            private StartNewThreadNodeGen() {
            }

            /**
             * No argument is type-checked here; start receives all three values unchanged.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object moduleValue, Object callableValue, Object argsValue) {
                int state_0 = this.state_0_;
                // Fast path requires the activation bit and both cached children.
                if ((state_0 & 0b1) != 0 /* is-active start(VirtualFrame, Object, Object, Object, Node, PythonContext, CallNode, ExecutePositionalStarargsNode, ExpandKeywordStarargsNode, PyCallableCheckNode, PyTupleCheckNode, PRaiseNode) */) {
                    CallNode callNode__ = this.callNode_;
                    // Each child is tested for null separately because the bit may become visible
                    // before either child is published.
                    if (callNode__ != null) {
                        ExecutePositionalStarargsNode getArgsNode__ = this.getArgsNode_;
                        if (getArgsNode__ != null) {
                            Node inliningTarget = this;
                            // Context looked up per call and passed to start along with the frame.
                            PythonContext context = PythonContext.get(this);
                            return start(frameValue, moduleValue, callableValue, argsValue, inliningTarget, context, callNode__, getArgsNode__, INLINED_GET_KW_ARGS_NODE_, INLINED_CALLABLE_CHECK_, INLINED_TUPLE_CHECK_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached on the first call or while a cached child is not yet visible.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frameValue, moduleValue, callableValue, argsValue);
            }

            /**
             * Has no guards, so it never throws UnsupportedSpecializationException: any argument
             * types proceed to start, which performs its own checks.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object moduleValue, Object callableValue, Object argsValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                PythonContext context = null;
                // Set unconditionally because the single specialization always needs the inlining
                // target.
                inliningTarget = this;
                context = PythonContext.get(this);
                // Created and published before the expander and before the state bit.
                CallNode callNode__ = (CallNode) super.insert((CallNode.create()));
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callNode_ = callNode__;
                // Second cached child, fenced and published the same way as the call node.
                ExecutePositionalStarargsNode getArgsNode__ = (ExecutePositionalStarargsNode) super.insert((ExecutePositionalStarargsNode.create()));
                Objects.requireNonNull(getArgsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getArgsNode_ = getArgsNode__;
                // Set only after both children are stored, so a reader seeing the bit finds both
                // non-null.
                this.state_0_ = state_0 = state_0 | 0b1/* add-active start(VirtualFrame, Object, Object, Object, Node, PythonContext, CallNode, ExecutePositionalStarargsNode, ExpandKeywordStarargsNode, PyCallableCheckNode, PyTupleCheckNode, PRaiseNode) */;
                // The value from start is returned as a long and boxed by execute.
                return start(frameValue, moduleValue, callableValue, argsValue, inliningTarget, context, callNode__, getArgsNode__, INLINED_GET_KW_ARGS_NODE_, INLINED_CALLABLE_CHECK_, INLINED_TUPLE_CHECK_, INLINED_RAISE_NODE_);
            }

            /**
             * Field handle over state_0_ shared by all four inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_StartNewThreadNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Keyword-expansion helper owns bits 1 and 2 plus one child field.
             */
            private static final ExpandKeywordStarargsNode INLINED_GET_KW_ARGS_NODE_ = ExpandKeywordStarargsNodeGen.inline(InlineSupport.InlineTarget.create(ExpandKeywordStarargsNode.class, STATE_0_StartNewThreadNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getKwArgsNode__field1_", Node.class)));
            /**
             * Callable check owns eight bits starting at bit 3 plus one child field.
             */
            private static final PyCallableCheckNode INLINED_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, STATE_0_StartNewThreadNode_UPDATER.subUpdater(3, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callableCheck__field1_", Node.class)));
            /**
             * Tuple check owns bits 11 to 13 and no child fields.
             */
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_0_StartNewThreadNode_UPDATER.subUpdater(11, 3)));
            /**
             * Raise helper owns bit 14, the last bit in use.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_StartNewThreadNode_UPDATER.subUpdater(14, 1)));
        }
    }

    /**
     * Builds the joinable-thread builtin, which receives module, callable and a boolean callback
     * flag and returns a thread handle.
     */
    @GeneratedBy(ThreadModuleBuiltins.StartJoinableThreadNode.class)
    static final class StartJoinableThreadNodeFactory implements NodeFactory<ThreadModuleBuiltins.StartJoinableThreadNode> {

        private StartJoinableThreadNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.StartJoinableThreadNode> getNodeClass() {
            return ThreadModuleBuiltins.StartJoinableThreadNode.class;
        }

        /**
         * Three Node slots: module, callable and the callback flag.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ThreadModuleBuiltins.StartJoinableThreadNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final StartJoinableThreadNodeFactory START_JOINABLE_THREAD_NODE_FACTORY_INSTANCE = new StartJoinableThreadNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.StartJoinableThreadNode> getInstance() {
            return START_JOINABLE_THREAD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.StartJoinableThreadNode create() {
            return new StartJoinableThreadNodeGen();
        }

        /**
         * Overrides executeWithoutClinic rather than execute; the third argument must already be a
         * Boolean when it arrives.
         */
        @GeneratedBy(ThreadModuleBuiltins.StartJoinableThreadNode.class)
        static final class StartJoinableThreadNodeGen extends ThreadModuleBuiltins.StartJoinableThreadNode {

            /**
             * Bit 0 marks the specialization active, bits 1 to 8 belong to the callable check and
             * bit 9 to the raise helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private CallNode callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callableCheck__field1_;

            private StartJoinableThreadNodeGen() {
            }

            /**
             * Only the third argument is type-checked; module and callable pass through unchanged.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object moduleValue, Object callableValue, Object callbackValue) {
                int state_0 = this.state_0_;
                // The fast path needs both the activation bit and a Boolean flag, so a flag of
                // another type always goes to executeAndSpecialize.
                if ((state_0 & 0b1) != 0 /* is-active start(Object, Object, boolean, Node, PythonContext, CallNode, PyCallableCheckNode, PRaiseNode) */ && callbackValue instanceof Boolean) {
                    // Unboxed so start receives a primitive boolean.
                    boolean callbackValue_ = (boolean) callbackValue;
                    CallNode callNode__ = this.callNode_;
                    // Null test covers a thread that sees the bit before the call node becomes
                    // visible.
                    if (callNode__ != null) {
                        Node inliningTarget = this;
                        PythonContext context = PythonContext.get(this);
                        return start(moduleValue, callableValue, callbackValue_, inliningTarget, context, callNode__, INLINED_CALLABLE_CHECK_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(moduleValue, callableValue, callbackValue);
            }

            /**
             * Example: a flag of Integer 1 is not a Boolean, so nothing is cached and
             * UnsupportedSpecializationException is thrown; no truth-value conversion happens
             * here.
             */
            private PThreadHandle executeAndSpecialize(Object moduleValue, Object callableValue, Object callbackValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                PythonContext context = null;
                // The only accepted flag type; the call node is created only when this check
                // passes.
                if (callbackValue instanceof Boolean) {
                    boolean callbackValue_ = (boolean) callbackValue;
                    inliningTarget = this;
                    context = PythonContext.get(this);
                    CallNode callNode__ = (CallNode) super.insert((CallNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    this.state_0_ = state_0 = state_0 | 0b1/* add-active start(Object, Object, boolean, Node, PythonContext, CallNode, PyCallableCheckNode, PRaiseNode) */;
                    return start(moduleValue, callableValue, callbackValue_, inliningTarget, context, callNode__, INLINED_CALLABLE_CHECK_, INLINED_RAISE_NODE_);
                }
                // Lists all three argument values, although only the flag failed the check.
                throw new UnsupportedSpecializationException(this, null, new Object[]{moduleValue, callableValue, callbackValue});
            }

            /**
             * Field handle over state_0_ shared by the callable check and raise helper.
             */
            private static final InlineSupport.StateField STATE_0_StartJoinableThreadNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Callable check owns eight bits from bit 1 plus one child field.
             */
            private static final PyCallableCheckNode INLINED_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, STATE_0_StartJoinableThreadNode_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callableCheck__field1_", Node.class)));
            /**
             * Raise helper owns bit 9.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_StartJoinableThreadNode_UPDATER.subUpdater(9, 1)));
        }
    }

    /**
     * Builds the sentinel builtin from an argument-reader array; execute takes only the frame.
     */
    @GeneratedBy(ThreadModuleBuiltins.SetSentinelNode.class)
    static final class SetSentinelNodeFactory implements NodeFactory<ThreadModuleBuiltins.SetSentinelNode> {

        private SetSentinelNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.SetSentinelNode> getNodeClass() {
            return ThreadModuleBuiltins.SetSentinelNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Same one-argument validation as the other reader-array factories.
         */
        @Override
        public ThreadModuleBuiltins.SetSentinelNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final SetSentinelNodeFactory SET_SENTINEL_NODE_FACTORY_INSTANCE = new SetSentinelNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.SetSentinelNode> getInstance() {
            return SET_SENTINEL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.SetSentinelNode create(ReadArgumentNode[] builtinArgumentsValue) {
            return new SetSentinelNodeGen(builtinArgumentsValue);
        }

        @GeneratedBy(ThreadModuleBuiltins.SetSentinelNode.class)
        static final class SetSentinelNodeGen extends ThreadModuleBuiltins.SetSentinelNode {

            private SetSentinelNodeGen(ReadArgumentNode[] builtinArgumentsValue) {
            }

            /**
             * Returns setSentinel's result directly, with no cached state.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return this.setSentinel();
            }

        }
    }

    /**
     * Builds the interrupt builtin, whose single evaluated argument is a signal number.
     */
    @GeneratedBy(ThreadModuleBuiltins.InterruptMainThreadNode.class)
    static final class InterruptMainThreadNodeFactory implements NodeFactory<ThreadModuleBuiltins.InterruptMainThreadNode> {

        private InterruptMainThreadNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.InterruptMainThreadNode> getNodeClass() {
            return ThreadModuleBuiltins.InterruptMainThreadNode.class;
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
        public ThreadModuleBuiltins.InterruptMainThreadNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final InterruptMainThreadNodeFactory INTERRUPT_MAIN_THREAD_NODE_FACTORY_INSTANCE = new InterruptMainThreadNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.InterruptMainThreadNode> getInstance() {
            return INTERRUPT_MAIN_THREAD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.InterruptMainThreadNode create() {
            return new InterruptMainThreadNodeGen();
        }

        @GeneratedBy(ThreadModuleBuiltins.InterruptMainThreadNode.class)
        static final class InterruptMainThreadNodeGen extends ThreadModuleBuiltins.InterruptMainThreadNode {

            private InterruptMainThreadNodeGen() {
            }

            /**
             * Has no state field, so the Integer check runs on every call.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object signum) {
                // Only a boxed Integer is accepted; a Long of the same value fails this check.
                if (signum instanceof Integer) {
                    int signum_ = (int) signum;
                    // Forwards to getCount with the unboxed int.
                    return this.getCount(signum_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached for any non-Integer value, after leaving compiled code.
                throw new UnsupportedSpecializationException(this, null, new Object[]{signum});
            }

        }
    }

    /**
     * Builds the exit builtin from an argument-reader array.
     */
    @GeneratedBy(ThreadModuleBuiltins.ExitThreadNode.class)
    static final class ExitThreadNodeFactory implements NodeFactory<ThreadModuleBuiltins.ExitThreadNode> {

        private ExitThreadNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.ExitThreadNode> getNodeClass() {
            return ThreadModuleBuiltins.ExitThreadNode.class;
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
        public ThreadModuleBuiltins.ExitThreadNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final ExitThreadNodeFactory EXIT_THREAD_NODE_FACTORY_INSTANCE = new ExitThreadNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.ExitThreadNode> getInstance() {
            return EXIT_THREAD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.ExitThreadNode create(ReadArgumentNode[] builtinArgumentsValue) {
            return new ExitThreadNodeGen(builtinArgumentsValue);
        }

        @GeneratedBy(ThreadModuleBuiltins.ExitThreadNode.class)
        static final class ExitThreadNodeGen extends ThreadModuleBuiltins.ExitThreadNode {

            private ExitThreadNodeGen(ReadArgumentNode[] builtinArgumentsValue) {
            }

            /**
             * Frame ignored; only the node itself is passed on.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // exit receives this node as its inlining target for any inlined helpers it uses.
                Node inliningTarget = this;
                return this.exit(inliningTarget);
            }

        }
    }

    /**
     * Public factory and node class, so outside code can create this builtin directly.
     */
    @GeneratedBy(ThreadModuleBuiltins.DaemonThreadsAllowedNode.class)
    public static final class DaemonThreadsAllowedNodeFactory implements NodeFactory<ThreadModuleBuiltins.DaemonThreadsAllowedNode> {

        private DaemonThreadsAllowedNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.DaemonThreadsAllowedNode> getNodeClass() {
            return ThreadModuleBuiltins.DaemonThreadsAllowedNode.class;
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
        public ThreadModuleBuiltins.DaemonThreadsAllowedNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final DaemonThreadsAllowedNodeFactory DAEMON_THREADS_ALLOWED_NODE_FACTORY_INSTANCE = new DaemonThreadsAllowedNodeFactory();

        /**
         * Public accessor, unlike most factories in this class.
         */
        public static NodeFactory<ThreadModuleBuiltins.DaemonThreadsAllowedNode> getInstance() {
            return DAEMON_THREADS_ALLOWED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.DaemonThreadsAllowedNode create(ReadArgumentNode[] builtinArgumentsValue) {
            return new DaemonThreadsAllowedNodeGen(builtinArgumentsValue);
        }

        @GeneratedBy(ThreadModuleBuiltins.DaemonThreadsAllowedNode.class)
        public static final class DaemonThreadsAllowedNodeGen extends ThreadModuleBuiltins.DaemonThreadsAllowedNode {

            private DaemonThreadsAllowedNodeGen(ReadArgumentNode[] builtinArgumentsValue) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return this.daemonAllowed();
            }

        }
    }

    /**
     * Package-private factory built from an argument-reader array.
     */
    @GeneratedBy(ThreadModuleBuiltins.IsMainInterpreterNode.class)
    static final class IsMainInterpreterNodeFactory implements NodeFactory<ThreadModuleBuiltins.IsMainInterpreterNode> {

        private IsMainInterpreterNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.IsMainInterpreterNode> getNodeClass() {
            return ThreadModuleBuiltins.IsMainInterpreterNode.class;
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
        public ThreadModuleBuiltins.IsMainInterpreterNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final IsMainInterpreterNodeFactory IS_MAIN_INTERPRETER_NODE_FACTORY_INSTANCE = new IsMainInterpreterNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.IsMainInterpreterNode> getInstance() {
            return IS_MAIN_INTERPRETER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.IsMainInterpreterNode create(ReadArgumentNode[] builtinArgumentsValue) {
            return new IsMainInterpreterNodeGen(builtinArgumentsValue);
        }

        @GeneratedBy(ThreadModuleBuiltins.IsMainInterpreterNode.class)
        static final class IsMainInterpreterNodeGen extends ThreadModuleBuiltins.IsMainInterpreterNode {

            private IsMainInterpreterNodeGen(ReadArgumentNode[] builtinArgumentsValue) {
            }

            /**
             * Returns isMainInterpreter's value with no caching or type checks.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return this.isMainInterpreter();
            }

        }
    }

    /**
     * Package-private factory built from an argument-reader array; its node needs the current
     * context.
     */
    @GeneratedBy(ThreadModuleBuiltins.GetMainThreadIdentNode.class)
    static final class GetMainThreadIdentNodeFactory implements NodeFactory<ThreadModuleBuiltins.GetMainThreadIdentNode> {

        private GetMainThreadIdentNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.GetMainThreadIdentNode> getNodeClass() {
            return ThreadModuleBuiltins.GetMainThreadIdentNode.class;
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
        public ThreadModuleBuiltins.GetMainThreadIdentNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final GetMainThreadIdentNodeFactory GET_MAIN_THREAD_IDENT_NODE_FACTORY_INSTANCE = new GetMainThreadIdentNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.GetMainThreadIdentNode> getInstance() {
            return GET_MAIN_THREAD_IDENT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.GetMainThreadIdentNode create(ReadArgumentNode[] builtinArgumentsValue) {
            return new GetMainThreadIdentNodeGen(builtinArgumentsValue);
        }

        @GeneratedBy(ThreadModuleBuiltins.GetMainThreadIdentNode.class)
        static final class GetMainThreadIdentNodeGen extends ThreadModuleBuiltins.GetMainThreadIdentNode {

            private GetMainThreadIdentNodeGen(ReadArgumentNode[] builtinArgumentsValue) {
            }

            /**
             * The only reader-array node here that looks up PythonContext before delegating.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Context fetched per call and passed to getMainThreadIdent.
                PythonContext context = PythonContext.get(this);
                return this.getMainThreadIdent(context);
            }

        }
    }

    /**
     * Builds the handle-making builtin, which receives a thread identifier as its single evaluated
     * argument.
     */
    @GeneratedBy(ThreadModuleBuiltins.MakeThreadHandleNode.class)
    static final class MakeThreadHandleNodeFactory implements NodeFactory<ThreadModuleBuiltins.MakeThreadHandleNode> {

        private MakeThreadHandleNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.MakeThreadHandleNode> getNodeClass() {
            return ThreadModuleBuiltins.MakeThreadHandleNode.class;
        }

        /**
         * One Node slot for the identifier.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ThreadModuleBuiltins.MakeThreadHandleNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final MakeThreadHandleNodeFactory MAKE_THREAD_HANDLE_NODE_FACTORY_INSTANCE = new MakeThreadHandleNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.MakeThreadHandleNode> getInstance() {
            return MAKE_THREAD_HANDLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.MakeThreadHandleNode create() {
            return new MakeThreadHandleNodeGen();
        }

        /**
         * Has a state field but no activation bits of its own: all of state_0_ belongs to inlined
         * helpers.
         */
        @GeneratedBy(ThreadModuleBuiltins.MakeThreadHandleNode.class)
        static final class MakeThreadHandleNodeGen extends ThreadModuleBuiltins.MakeThreadHandleNode {

            /**
             * Bits 0 to 5 belong to the integer check, 6 to 12 to the unsigned-long cast and bit
             * 13 to the raise helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child slot of the inlined integer check, bound by name in INLINED_LONG_CHECK_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;

            private MakeThreadHandleNodeGen() {
            }

            /**
             * No specialization choice is made here, so this node never calls
             * transferToInterpreterAndInvalidate itself.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object ident) {
                // Every value goes to makeThreadHandle; checking and converting the identifier is
                // left to the inlined helpers passed in.
                Node inliningTarget = this;
                PythonLanguage language = PythonLanguage.get(this);
                return this.makeThreadHandle(ident, inliningTarget, language, INLINED_LONG_CHECK_NODE_, INLINED_CAST_TO_JAVA_UNSIGNED_LONG_NODE_, INLINED_RAISE_NODE_);
            }

            /**
             * Field handle over state_0_ shared by all three helpers.
             */
            private static final InlineSupport.StateField STATE_0_MakeThreadHandleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Integer check starts at bit 0 because this node reserves no activation bit.
             */
            private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckNode.class, STATE_0_MakeThreadHandleNode_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)));
            /**
             * Unsigned-long cast owns seven bits from bit 6 and needs no child fields.
             */
            private static final CastToJavaUnsignedLongNode INLINED_CAST_TO_JAVA_UNSIGNED_LONG_NODE_ = CastToJavaUnsignedLongNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaUnsignedLongNode.class, STATE_0_MakeThreadHandleNode_UPDATER.subUpdater(6, 7)));
            /**
             * Raise helper owns bit 13.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_MakeThreadHandleNode_UPDATER.subUpdater(13, 1)));
        }
    }

    /**
     * Builds the shutdown builtin, whose single evaluated argument must be a module.
     */
    @GeneratedBy(ThreadModuleBuiltins.ShutdownNode.class)
    static final class ShutdownNodeFactory implements NodeFactory<ThreadModuleBuiltins.ShutdownNode> {

        private ShutdownNodeFactory() {
        }

        @Override
        public Class<ThreadModuleBuiltins.ShutdownNode> getNodeClass() {
            return ThreadModuleBuiltins.ShutdownNode.class;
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
        public ThreadModuleBuiltins.ShutdownNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");

        }

        private static final ShutdownNodeFactory SHUTDOWN_NODE_FACTORY_INSTANCE = new ShutdownNodeFactory();

        static NodeFactory<ThreadModuleBuiltins.ShutdownNode> getInstance() {
            return SHUTDOWN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ThreadModuleBuiltins.ShutdownNode create() {
            return new ShutdownNodeGen();
        }

        @GeneratedBy(ThreadModuleBuiltins.ShutdownNode.class)
        static final class ShutdownNodeGen extends ThreadModuleBuiltins.ShutdownNode {

            private ShutdownNodeGen() {
            }

            /**
             * No state field: the module check repeats on every call.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object moduleValue) {
                // A non-module value deoptimizes and throws below.
                if (moduleValue instanceof PythonModule) {
                    PythonModule moduleValue_ = (PythonModule) moduleValue;
                    Node inliningTarget = this;
                    // Passes this node as the inlining target for shutdown's helpers.
                    return this.shutdown(moduleValue_, inliningTarget);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{moduleValue});
            }

        }
    }

    /**
     * Returns the complete set of factories for this module; a builtin whose factory is not added
     * here is not returned by this method.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // List.of yields an immutable list, so callers cannot add or remove factories; the order
        // matches the declaration order above.
        return List.of(AllocateLockNodeFactory.getInstance(), GetCurrentThreadIdNodeFactory.getInstance(), GetNativeIdNodeFactory.getInstance(), GetThreadCountNodeFactory.getInstance(), GetThreadStackSizeNodeFactory.getInstance(), GetThreadExceptHookNodeFactory.getInstance(), StartNewThreadNodeFactory.getInstance(), StartJoinableThreadNodeFactory.getInstance(), SetSentinelNodeFactory.getInstance(), InterruptMainThreadNodeFactory.getInstance(), ExitThreadNodeFactory.getInstance(), DaemonThreadsAllowedNodeFactory.getInstance(), IsMainInterpreterNodeFactory.getInstance(), GetMainThreadIdentNodeFactory.getInstance(), MakeThreadHandleNodeFactory.getInstance(), ShutdownNodeFactory.getInstance());
    }
}
