/*
 * Supplies node factories for three builtins on PNoDefault values: NoDefaultTypeNode, ReprNode and
 * ReduceNode. NoDefaultTypeNode reads three values through argument-reader children and, when they
 * are a value, an Object[] and a PKeyword[], hands them with an inlined PRaiseNode to
 * NoDefaultBuiltins.NoDefaultTypeNode.create. That raise node keeps its single state bit in the
 * calling node's state_0_. ReprNode and ReduceNode have no children and take their one argument
 * straight through execute, accepting only a PNoDefault. getFactories returns all three singleton
 * factories.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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

@GeneratedBy(NoDefaultBuiltins.class)
public final class NoDefaultBuiltinsFactory {

    /**
     * Singleton factory for NoDefaultTypeNode; nodes come from an optional array of three argument
     * readers.
     */
    @GeneratedBy(NoDefaultBuiltins.NoDefaultTypeNode.class)
    public static final class NoDefaultTypeNodeFactory implements NodeFactory<NoDefaultBuiltins.NoDefaultTypeNode> {

        private static final NoDefaultTypeNodeFactory NO_DEFAULT_TYPE_NODE_FACTORY_INSTANCE = new NoDefaultTypeNodeFactory();

        private NoDefaultTypeNodeFactory() {
        }

        @Override
        public Class<NoDefaultBuiltins.NoDefaultTypeNode> getNodeClass() {
            return NoDefaultBuiltins.NoDefaultTypeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public NoDefaultBuiltins.NoDefaultTypeNode createNode(java.lang.Object... arguments) {
            // Only a single argument is accepted, and it must be null or a ReadArgumentNode array;
            // any other count or type throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new java.lang.IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<NoDefaultBuiltins.NoDefaultTypeNode> getInstance() {
            return NO_DEFAULT_TYPE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NoDefaultBuiltins.NoDefaultTypeNode create(ReadArgumentNode[] arguments) {
            return new NoDefaultTypeNodeGen(arguments);
        }

        @GeneratedBy(NoDefaultBuiltins.NoDefaultTypeNode.class)
        public static final class NoDefaultTypeNodeGen extends NoDefaultBuiltins.NoDefaultTypeNode {

            /**
             * Updater over state_0_; subUpdater(0, 1) below gives the inlined raise node bit 0
             * only, far less than the three bits the call node needs in the other factory.
             */
            private static final InlineSupport.StateField STATE_0_NoDefaultTypeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_NoDefaultTypeNode_UPDATER.subUpdater(0, 1)}));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * Holds only the inlined raise node's bit, read and written through the updater by
             * field name.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * A null or short array leaves the later readers null, so all three must be supplied
             * before execute.
             */
            private NoDefaultTypeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue) {
                java.lang.Object arguments0Value_ = this.arguments0_.execute(frameValue);
                java.lang.Object arguments1Value_ = this.arguments1_.execute(frameValue);
                java.lang.Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The second value must be an Object[] and the third a PKeyword[]; the first is
                // passed through untyped.
                if (arguments1Value_ instanceof java.lang.Object[]) {
                    java.lang.Object[] arguments1Value__ = (java.lang.Object[]) arguments1Value_;
                    if (arguments2Value_ instanceof PKeyword[]) {
                        PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                        // Unlike the typing calls, no frame is passed, only the three values, this
                        // node, and the raise node that works on this node's state.
                        return NoDefaultBuiltins.NoDefaultTypeNode.create(arguments0Value_, arguments1Value__, arguments2Value__, this, INLINED_RAISE_NODE_);
                    }
                }
                // Leaves compiled code before throwing, so compiled code never includes the
                // unsupported-type path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {
                                this.arguments0_,
                                this.arguments1_,
                                this.arguments2_
                }, arguments0Value_,
                                arguments1Value_,
                                arguments2Value_);
            }
        }
    }

    /**
     * Factory for ReprNode; the class and its getInstance are package-private, so outside code
     * reaches it only through getFactories.
     */
    @GeneratedBy(NoDefaultBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<NoDefaultBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<NoDefaultBuiltins.ReprNode> getNodeClass() {
            return NoDefaultBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One plain Node entry and no argument-reader children: the value comes in as the
            // execute parameter instead.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only constructor shape has no parameters, so createNode accepts an empty
            // argument list only.
            return List.of(List.of());
        }

        @Override
        public NoDefaultBuiltins.ReprNode createNode(java.lang.Object... arguments) {
            // Any nonzero argument count throws IllegalArgumentException; for example
            // createNode(null) fails.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new java.lang.IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<NoDefaultBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NoDefaultBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(NoDefaultBuiltins.ReprNode.class)
        static final class ReprNodeGen extends NoDefaultBuiltins.ReprNode {

            private ReprNodeGen() {
            }

            @SuppressWarnings({
                            "unchecked",
                            "unused",
                            "cast"
            })
            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object arg0Value) {
                // Only a PNoDefault receiver is handled; for any other object, including null,
                // execution falls through to the exception.
                if (arg0Value instanceof PNoDefault) {
                    PNoDefault arg0Value_ = (PNoDefault) arg0Value;
                    return NoDefaultBuiltins.ReprNode.doIt(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The children array is null because this node has no child nodes; only the
                // offending value is reported.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Public factory for ReduceNode, built the same way as ReprNodeFactory: no constructor
     * parameters and a single value passed to execute.
     */
    @GeneratedBy(NoDefaultBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<NoDefaultBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<NoDefaultBuiltins.ReduceNode> getNodeClass() {
            return NoDefaultBuiltins.ReduceNode.class;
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
        public NoDefaultBuiltins.ReduceNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new java.lang.IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<NoDefaultBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NoDefaultBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(NoDefaultBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends NoDefaultBuiltins.ReduceNode {

            private ReduceNodeGen() {
            }

            @SuppressWarnings({
                            "unchecked",
                            "unused",
                            "cast"
            })
            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object arg0Value) {
                // As with repr, the argument must be a PNoDefault before doIt is called; anything
                // else, null included, raises UnsupportedSpecializationException.
                if (arg0Value instanceof PNoDefault) {
                    PNoDefault arg0Value_ = (PNoDefault) arg0Value;
                    return NoDefaultBuiltins.ReduceNode.doIt(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Returns the three factories in a fixed order (NoDefaultTypeNode, ReprNode, ReduceNode),
     * exposing the package-private repr factory under its base type.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NoDefaultTypeNodeFactory.getInstance(), ReprNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
    }
}
