/*
 * Supplies the two builtin node factories for an ordered dict's values view: one for plain
 * iteration and one for reversed iteration. Each factory is a singleton that builds one node class
 * with a no-argument constructor. That node's execute accepts only a PDictView.PDictValuesView,
 * looks up the PythonLanguage for itself and passes both to the static iter method of IterNode or
 * ReversedNode. Any other argument leaves compiled code and raises
 * UnsupportedSpecializationException. getFactories returns both factories so they can be
 * registered together.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.dict.PDictView;
import com.oracle.graal.python.builtins.objects.ordereddict.OrderedDictValuesBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.ordereddict.OrderedDictValuesBuiltins.ReversedNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.util.List;

@GeneratedBy(OrderedDictValuesBuiltins.class)
public final class OrderedDictValuesBuiltinsFactory {

    @GeneratedBy(OrderedDictValuesBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<IterNode> {

        @GeneratedBy(IterNode.class)
        static final class IterNodeGen extends IterNode {

            private IterNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                // The values view is the only accepted receiver type, and there is no fallback
                // branch, so every other value reaches the throw below.
                if (arg0Value instanceof PDictView.PDictValuesView) {
                    PDictView.PDictValuesView arg0Value_ = (PDictView.PDictValuesView) arg0Value;
                    // The language is resolved from this node on each call and handed to the
                    // static helper together with the cast view.
                    PythonLanguage language = PythonLanguage.get(this);
                    return IterNode.iter(arg0Value_, language);
                }
                // Deoptimizes and invalidates compiled code before throwing, so the failure path
                // runs in the interpreter rather than being compiled in.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        /**
         * Eagerly created shared factory, returned by getInstance and by getFactories.
         */
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {}

        static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares a single executed argument, matching the one Object parameter of execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one constructor signature, and it takes no parameters, which is why
            // createNode only accepts an empty argument array.
            return List.of(List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            // createNode() returns a fresh IterNodeGen; createNode(x) with any argument throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

    }

    @GeneratedBy(OrderedDictValuesBuiltins.ReversedNode.class)
    static final class ReversedNodeFactory implements NodeFactory<ReversedNode> {

        @GeneratedBy(ReversedNode.class)
        static final class ReversedNodeGen extends ReversedNode {

            private ReversedNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                // Same type check as the iteration node; only the delegate differs.
                if (arg0Value instanceof PDictView.PDictValuesView) {
                    PDictView.PDictValuesView arg0Value_ = (PDictView.PDictValuesView) arg0Value;
                    PythonLanguage language = PythonLanguage.get(this);
                    // The static iter of ReversedNode is called here, not the one of IterNode.
                    return ReversedNode.iter(arg0Value_, language);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final ReversedNodeFactory REVERSED_NODE_FACTORY_INSTANCE = new ReversedNodeFactory();

        private ReversedNodeFactory() {}

        static NodeFactory<ReversedNode> getInstance() {
            return REVERSED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReversedNode create() {
            return new ReversedNodeGen();
        }

        @Override
        public Class<ReversedNode> getNodeClass() {
            return ReversedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // No constructor parameters, as for the iteration factory.
            return List.of(List.of());
        }

        @Override
        public ReversedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

    }

    /**
     * The list order is iteration first, then reversed; List.of makes it unmodifiable.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(IterNodeFactory.getInstance(), ReversedNodeFactory.getInstance());
    }

}
