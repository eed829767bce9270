/*
 * Supplies node factories for two builtins of the generic alias iterator, NextNode and ReduceNode,
 * returned in that order by getFactories. Each factory is a stateless singleton that reports its
 * node class and signatures, and creates a fresh node only when given no arguments. Both node
 * classes take a single receiver and act only when it is a PGenericAliasIterator, passing along
 * the PythonLanguage found from the node. Any other receiver leaves compiled code and fails with
 * UnsupportedSpecializationException. ReduceNode also embeds an attribute lookup whose state and
 * child nodes live in its own fields.
 */
package com.oracle.graal.python.builtins.objects.types;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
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

@GeneratedBy(value = GenericAliasIteratorBuiltins.class)
public final class GenericAliasIteratorBuiltinsFactory {

    /**
     * The order is fixed, next first and then reduce; List.of returns an unmodifiable list, so
     * callers cannot add to it.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(NextNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
    }


    @GeneratedBy(value = GenericAliasIteratorBuiltins.NextNode.class)
    static final class NextNodeFactory implements NodeFactory<GenericAliasIteratorBuiltins.NextNode> {

        /**
         * One instance serves every lookup, since the factory holds no state.
         */
        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<GenericAliasIteratorBuiltins.NextNode> getNodeClass() {
            return GenericAliasIteratorBuiltins.NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, which is why createNode refuses
            // any argument.
            return List.of(List.of());
        }

        @Override
        public GenericAliasIteratorBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Any non-empty argument array is refused, even one that holds only null.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GenericAliasIteratorBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasIteratorBuiltins.NextNode create() {
            // Each call returns a new node, so every call site owns its own copy.
            return new NextNodeGen();
        }

        @GeneratedBy(value = GenericAliasIteratorBuiltins.NextNode.class)
        static final class NextNodeGen extends GenericAliasIteratorBuiltins.NextNode {

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object xValue) {
                if ((xValue instanceof PGenericAliasIterator)) {
                    PGenericAliasIterator xCasted = (PGenericAliasIterator) xValue;
                    PythonLanguage pythonLanguage = PythonLanguage.get(this);
                    // The language is looked up from this node on each execute and handed to next
                    // together with the cast iterator.
                    return GenericAliasIteratorBuiltins.NextNode.next(xCasted, pythonLanguage);
                }
                // Only PGenericAliasIterator is handled; execution leaves compiled code before the
                // exception is built, and the exception carries the offending value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {xValue});
            }

        }
    }


    @GeneratedBy(value = GenericAliasIteratorBuiltins.ReduceNode.class)
    static final class ReduceNodeFactory implements NodeFactory<GenericAliasIteratorBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<GenericAliasIteratorBuiltins.ReduceNode> getNodeClass() {
            return GenericAliasIteratorBuiltins.ReduceNode.class;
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
        public GenericAliasIteratorBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GenericAliasIteratorBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasIteratorBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(value = GenericAliasIteratorBuiltins.ReduceNode.class)
        static final class ReduceNodeGen extends GenericAliasIteratorBuiltins.ReduceNode {

            /**
             * Updater for state_0_, found reflectively by the field name, so renaming that field
             * breaks class initialization.
             */
            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * A single PyObjectGetAttr shared by every ReduceNodeGen. Its state is bits 0 and 1 of
             * state_0_ (offset 0, length 2), and its two child nodes sit in getAttr__field1_ and
             * getAttr__field2_. Each instance therefore keeps its own lookup cache while the
             * lookup object is shared. Those fields are also located by name.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(0, 2),InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));

            /**
             * Holds the two state bits of the embedded getattr; compiled code treats its value as
             * a constant.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttr__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttr__field2_;

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object xValue) {
                if ((xValue instanceof PGenericAliasIterator)) {
                    PGenericAliasIterator xCasted = (PGenericAliasIterator) xValue;
                    // The shared lookup finds its state and child nodes through the node passed as
                    // inliningTarget, so reduce must receive this node.
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return GenericAliasIteratorBuiltins.ReduceNode.reduce(frameValue, xCasted, inliningTarget, INLINED_GET_ATTR_, language);
                }
                // Same failure path as NextNodeGen: a receiver of any other type leaves compiled
                // code and is reported with its value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {xValue});
            }

        }
    }
}
