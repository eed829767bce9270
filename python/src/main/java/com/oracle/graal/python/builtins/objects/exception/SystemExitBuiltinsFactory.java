/*
 * Supplies the node factories for the SystemExit builtins: an initializer taking an exception, a
 * positional array and a keyword array, and a code accessor taking an exception and one more
 * value. getFactories hands out both factory singletons, and each factory checks the shape of its
 * createNode arguments before building a node around one ReadArgumentNode per parameter. When a
 * node runs, it evaluates its argument reads and takes a fast path only if its state bit is set
 * and its cached helper child exists. Otherwise it leaves compiled code, installs the helper, sets
 * the bit and calls the static implementation, and it throws UnsupportedSpecializationException
 * when the argument types do not match.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.exception.BaseExceptionBuiltins.BaseExceptionInitNode;
import com.oracle.graal.python.builtins.objects.exception.SystemExitBuiltins.CodeNode;
import com.oracle.graal.python.builtins.objects.exception.SystemExitBuiltins.InitNode;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

// Factory class for the built-in nodes in SystemExit
@GeneratedBy(SystemExitBuiltins.class)
public final class SystemExitBuiltinsFactory {

    // Returns the list of factories for each builtin node
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        // List.of returns an unmodifiable list holding the init factory first and the code factory
        // second.
        return List.of(InitNodeFactory.getInstance(), CodeNodeFactory.getInstance());
    }

    // Factory class for the InitNode built-in
    @GeneratedBy(SystemExitBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<InitNode> {

        // Singleton instance of the factory for InitNode
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();
        /**
         * The constructor is private, so the static field holds the only instance created here.
         */
        private InitNodeFactory() {}
        @Override public Class<InitNode> getNodeClass() { return InitNode.class; }
        /**
         * There are three argument reads, in the order execute consumes them: the exception, the
         * positional Object[] and the PKeyword[].
         */
        @Override public List<Class<? extends Node>> getExecutionSignature() { return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class); }
        /**
         * The only accepted creation signature is one ReadArgumentNode array, which is the shape
         * createNode checks for.
         */
        @Override public List<List<Class<?>>> getNodeSignatures() { return List.of(List.of(ReadArgumentNode[].class)); }
        // Creates a new InitNode with specified child arguments
        @Override public InitNode createNode(Object... arguments) {
            // createNode takes exactly one argument, either null or a ReadArgumentNode array, and
            // forwards it to create. A null array leaves every argument read of the new node
            // unset.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) { return create((ReadArgumentNode[]) arguments[0]); }
            // Any other shape is rejected here, for example two arguments or a single String.
            throw new IllegalArgumentException("Invalid create signature.");
        }
        // Returns the singleton instance of the factory
        public static NodeFactory<InitNode> getInstance() { return INIT_NODE_FACTORY_INSTANCE; }
        // Creates a new InitNode instance with the given arguments
        @NeverDefault public static InitNode create(ReadArgumentNode[] arguments) { return new SystemExitBuiltinsFactory.InitNodeFactory.InitNodeGen(arguments); }

        // Generated implementation of InitNode
        @GeneratedBy(SystemExitBuiltins.InitNode.class)
        public static final class InitNodeGen extends InitNode {

            @Child private ReadArgumentNode arguments0_; // Argument node for the first parameter
            @Child private ReadArgumentNode arguments1_; // Argument node for the second parameter
            @Child private ReadArgumentNode arguments2_; // Argument node for the third parameter
            /**
             * Bit 0b1 is set once the helper has been installed, and execute treats any nonzero
             * value as permission to try the fast path.
             */
            @CompilerDirectives.CompilationFinal private int state_0_; // Compilation state for generated code
            /**
             * The helper stays null until the first call specializes the node.
             */
            @Child private BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode_; // Child node for base exception initialization

            /**
             * Array entries beyond the third are ignored and missing ones become null. For
             * example, an array of length 2 sets the first two reads and leaves the third null.
             */
            private InitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            /**
             * All three reads are evaluated before any type check, so their side effects happen on
             * every call whichever path is taken.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(VirtualFrame frameValue) {
                // The state is read into a local once, so the fast-path test uses a single
                // snapshot.
                int state_0 = state_0_;
                java.lang.Object arguments0Value_ = this.arguments0_.execute(frameValue);
                java.lang.Object arguments1Value_ = this.arguments1_.execute(frameValue);
                java.lang.Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Fast path: check if state and argument types are suitable for fast execution
                if (state_0 != 0 && arguments0Value_ instanceof PBaseException arguments0Value__ && arguments1Value_ instanceof java.lang.Object[] arguments1Value__ && arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                    BaseExceptionInitNode baseExceptionInitNodeValue = this.baseExceptionInitNode_;
                    // The specializer writes the helper before it sets the bit, so this check is
                    // expected to pass whenever the bit is set. If it does not pass, control falls
                    // through to the slow path.
                    if (baseExceptionInitNodeValue != null) {
                        return InitNode.initNoArgs(arguments0Value__, arguments1Value__, arguments2Value__, baseExceptionInitNodeValue);
                    }
                }
                // Execution reaches this point on the first call (state 0) or when an argument has
                // another type. The call drops to the interpreter and invalidates compiled code so
                // the specialization can change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * The slow path repeats the type checks on the already evaluated values. It never
             * re-executes the argument reads.
             */
            private java.lang.Object executeAndSpecialize(java.lang.Object arguments0Value, java.lang.Object arguments1Value, java.lang.Object arguments2Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    if (arguments1Value instanceof java.lang.Object[]) {
                        if (arguments2Value instanceof PKeyword[]) {
                            PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                            java.lang.Object[] arguments1Value_ = (java.lang.Object[]) arguments1Value;
                            PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                            {
                                // insert adopts the new helper as a child of this node. Each pass
                                // through here creates a fresh helper and replaces any earlier
                                // one.
                                BaseExceptionInitNode baseExceptionInitNodeValue = super.insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                                // A null helper from the factory is rejected with this message
                                // rather than being cached.
                                this.baseExceptionInitNode_ = baseExceptionInitNodeValue = Objects.requireNonNull(baseExceptionInitNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // The fence orders the helper store before the state store, so any
                                // thread that sees the bit also sees a non-null helper.
                                VarHandle.storeStoreFence();
                                // After the bit is set, later calls whose arguments match these
                                // three types take the fast path in execute.
                                state_0_ = state_0 |= 0b1;
                                // The call that triggered specialization is answered here with the
                                // same values.
                                return InitNode.initNoArgs(arguments0Value_, arguments1Value_, arguments2Value_, baseExceptionInitNodeValue);
                            }
                        }
                    }
                }
                // This throws when any argument fails its type check, for example a first argument
                // that is not a PBaseException. The exception carries the three read nodes and the
                // values they produced.
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0_, this.arguments1_, this.arguments2_ }, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    // Factory class for the CodeNode built-in
    @GeneratedBy(SystemExitBuiltins.CodeNode.class)
    public static final class CodeNodeFactory implements NodeFactory<CodeNode> {

        // Singleton instance of the factory for CodeNode
        private static final CodeNodeFactory CODE_NODE_FACTORY_INSTANCE = new CodeNodeFactory();
        /**
         * The constructor is private, so the static field holds the only instance created here.
         */
        private CodeNodeFactory() {}
        @Override public Class<CodeNode> getNodeClass() { return CodeNode.class; }
        /**
         * There are two argument reads: the exception and a second value that execute passes on
         * without a type check.
         */
        @Override public List<Class<? extends Node>> getExecutionSignature() { return List.of(ReadArgumentNode.class, ReadArgumentNode.class); }
        @Override public List<List<Class<?>>> getNodeSignatures() { return List.of(List.of(ReadArgumentNode[].class)); }
        // Creates a new CodeNode with specified child arguments
        @Override public CodeNode createNode(Object... arguments) {
            // The argument rule is the same as for InitNode: one null or one ReadArgumentNode
            // array, and anything else is rejected.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) { return create((ReadArgumentNode[]) arguments[0]); }
            throw new IllegalArgumentException("Invalid create signature.");
        }
        // Returns the singleton instance of the factory
        public static NodeFactory<CodeNode> getInstance() { return CODE_NODE_FACTORY_INSTANCE; }
        // Creates a new CodeNode instance with the given arguments
        @NeverDefault public static CodeNode create(ReadArgumentNode[] arguments) { return new SystemExitBuiltinsFactory.CodeNodeFactory.CodeNodeGen(arguments); }

        // Generated implementation of CodeNode
        @GeneratedBy(SystemExitBuiltins.CodeNode.class)
        public static final class CodeNodeGen extends CodeNode {

            @Child private ReadArgumentNode arguments0_; // Argument node for the first parameter
            @Child private ReadArgumentNode arguments1_; // Argument node for the second parameter
            @CompilerDirectives.CompilationFinal private int state_0_; // Compilation state for generated code
            @Child private BaseExceptionAttrNode attrNode_; // Child node for accessing exception attributes

            /**
             * Only the first two array entries are used, and a null or shorter array leaves the
             * remaining reads null.
             */
            private CodeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Both reads are evaluated before dispatch, and only the first value has its type
             * tested.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                java.lang.Object arguments0Value_ = this.arguments0_.execute(frameValue);
                java.lang.Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path needs the state bit, a PBaseException receiver and an installed
                // attribute helper.
                if (state_0 != 0) {
                    if (arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNodeValue = this.attrNode_;
                        if (attrNodeValue != null) {
                            // The second value reaches generic unchanged, whatever its type.
                            return CodeNode.generic(arguments0Value__, arguments1Value_, attrNodeValue);
                        }
                    }
                }
                // Execution reaches this point on the first call or when the receiver is not a
                // PBaseException, and it leaves compiled code before respecializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Here the receiver alone decides the case: any PBaseException specializes, and the
             * second value is never inspected.
             */
            private java.lang.Object executeAndSpecialize(java.lang.Object arguments0Value, java.lang.Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    {
                        // A fresh attribute helper is created and adopted as a child, replacing
                        // any earlier one.
                        BaseExceptionAttrNode attrNodeValue = super.insert((BaseExceptionAttrNodeGen.create()));
                        this.attrNode_ = attrNodeValue = Objects.requireNonNull(attrNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence publishes the helper before the state bit, so a reader that
                        // sees the bit finds the helper set.
                        VarHandle.storeStoreFence();
                        // Setting bit 0b1 lets later calls with a PBaseException receiver skip
                        // this method.
                        state_0_ = state_0 |= 0b1;
                        return CodeNode.generic(arguments0Value_, arguments1Value, attrNodeValue);
                    }
                }
                // This throws only when the receiver is not a PBaseException, and the exception
                // reports both read nodes and their values.
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0_, this.arguments1_ }, arguments0Value, arguments1Value);
            }

        }
    }

}
