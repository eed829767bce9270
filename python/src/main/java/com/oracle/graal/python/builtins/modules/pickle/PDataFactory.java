/*
 * Builds the executable nodes for four PData operations: pop, push, popTuple and popList.
 * getFactories lists one NodeFactory per operation. Each factory is a single shared instance that
 * accepts no creation arguments and hands out a fresh node. That node's execute forwards to the
 * matching static method on the PData node class. Three of the nodes keep an int state field
 * backing an inlined PRaiseNode, which they pass to that method; the list node has neither and
 * calls popList directly. The tuple and list nodes look up PythonLanguage on every call and pass
 * it along.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(PData.class)
public final class PDataFactory {

    /**
     * The list order is pop, push, popTuple, popList, and List.of makes it unmodifiable.
     */
    public static List<NodeFactory<? extends PData.PDataBaseNode>> getFactories() {
        return List.of(
            PDataPopNodeFactory.getInstance(),
            PDataPushNodeFactory.getInstance(),
            PDataPopTupleNodeFactory.getInstance(),
            PDataPopListNodeFactory.getInstance()
        );
    }

    @GeneratedBy(PData.PDataPopNode.class)
    public static final class PDataPopNodeFactory implements NodeFactory<PData.PDataPopNode> {

        private PDataPopNodeFactory() {
        }

        @Override
        public Class<PData.PDataPopNode> getNodeClass() {
            return PData.PDataPopNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // There is one Node.class entry per execute parameter, and this node's execute takes
            // only the PData.
            return List.of( 
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // This is a single empty signature, which matches createNode accepting only zero
            // bindings.
            return List.of(
                List.of(

                )
            );
        }

        @Override
        public PData.PDataPopNode createNode(Object... bindings) {
            // Any binding is rejected. For example, createNode(x) throws IllegalArgumentException,
            // while createNode() returns a new node from create().
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the same factory object on every call; the private constructor keeps it the only
         * one.
         */
        public static NodeFactory<PData.PDataPopNode> getInstance() {
            return PDATA_POP_NODE_FACTORY_INSTANCE;
        }

        private static final class PDataPopNodeFactoryHolder {
            static final PDataPopNodeFactory PDATA_POP_NODE_FACTORY_INSTANCE = new PDataPopNodeFactory();
        }
        /**
         * This is copied from the holder when the factory class initialises, so getInstance reads
         * a plain static field.
         */
        private static final PDataPopNodeFactory PDATA_POP_NODE_FACTORY_INSTANCE = PDataPopNodeFactoryHolder.PDATA_POP_NODE_FACTORY_INSTANCE;

        @NeverDefault
        public static PData.PDataPopNode create() {
            return new PDataPopNodeFactory.PDataPopNodeGen();
        }

        @GeneratedBy(PData.PDataPopNode.class)
        public static final class PDataPopNodeGen extends PData.PDataPopNode {

            /**
             * Holds the inlined raise node's state. It is accessed through the StateField updater
             * below, which is why it carries UnsafeAccessedField.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(PData pData) {
                // The node itself is the inlining target, so the shared static raise node reads
                // and writes its state in this node's state_0_.
                Node inliningTarget = this;
                return PData.PDataPopNode.pop(pData, inliningTarget, INLINED_RAISE_NODE_);
            }

            /**
             * Looks up state_0_ by name through MethodHandles, so this string must match the
             * field's name.
             */
            private static final InlineSupport.StateField STATE_0_PDataPopNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node is static and shared by every PDataPopNodeGen. It is given the slice
             * subUpdater(0, 1) of state_0_, and each node instance keeps its own bits in its own
             * field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PDataPopNode_UPDATER.subUpdater(0, 1)));

            private PDataPopNodeGen() {
            }
        }

    }

    /**
     * Has the same shape as the pop factory, but its node's execute takes the PData plus the value
     * to push and returns nothing.
     */
    @GeneratedBy(PData.PDataPushNode.class)
    public static final class PDataPushNodeFactory implements NodeFactory<PData.PDataPushNode> {

        private PDataPushNodeFactory() {
        }

        @Override
        public Class<PData.PDataPushNode> getNodeClass() {
            return PData.PDataPushNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for execute's two parameters, the PData and the value.
            return List.of( 
                Node.class,
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(

                )
            );
        }

        @Override
        public PData.PDataPushNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PData.PDataPushNode> getInstance() {
            return PDATA_PUSH_NODE_FACTORY_INSTANCE;
        }

        private static final class PDataPushNodeFactoryHolder {
            static final PDataPushNodeFactory PDATA_PUSH_NODE_FACTORY_INSTANCE = new PDataPushNodeFactory();
        }
        private static final PDataPushNodeFactory PDATA_PUSH_NODE_FACTORY_INSTANCE = PDataPushNodeFactoryHolder.PDATA_PUSH_NODE_FACTORY_INSTANCE;

        @NeverDefault
        public static PData.PDataPushNode create() {
            return new PDataPushNodeFactory.PDataPushNodeGen();
        }

        @GeneratedBy(PData.PDataPushNode.class)
        public static final class PDataPushNodeGen extends PData.PDataPushNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public void execute(PData pData, Object value) {
                Node inliningTarget = this;
                // Forwards to PDataPushNode.push, passing this node as inlining target together
                // with the shared inlined raise node.
                PData.PDataPushNode.push(pData, value, inliningTarget, INLINED_RAISE_NODE_);
            }

            private static final InlineSupport.StateField STATE_0_PDataPushNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Built the same way as in the pop node: a static raise node whose state lives in a
             * slice of this class's state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PDataPushNode_UPDATER.subUpdater(0, 1)));

            private PDataPushNodeGen() {
            }
        }

    }

    /**
     * Has the same shape again. Its node takes a PData and an int size and returns a PTuple.
     */
    @GeneratedBy(PData.PDataPopTupleNode.class)
    public static final class PDataPopTupleNodeFactory implements NodeFactory<PData.PDataPopTupleNode> {

        private PDataPopTupleNodeFactory() {
        }

        @Override
        public Class<PData.PDataPopTupleNode> getNodeClass() {
            return PData.PDataPopTupleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for the PData and the int size.
            return List.of( 
                Node.class,
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(

                )
            );
        }

        @Override
        public PData.PDataPopTupleNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PData.PDataPopTupleNode> getInstance() {
            return PDATA_POP_TUPLE_NODE_FACTORY_INSTANCE;
        }

        private static final class PDataPopTupleNodeFactoryHolder {
            static final PDataPopTupleNodeFactory PDATA_POP_TUPLE_NODE_FACTORY_INSTANCE = new PDataPopTupleNodeFactory();
        }
        private static final PDataPopTupleNodeFactory PDATA_POP_TUPLE_NODE_FACTORY_INSTANCE = PDataPopTupleNodeFactoryHolder.PDATA_POP_TUPLE_NODE_FACTORY_INSTANCE;

        @NeverDefault
        public static PData.PDataPopTupleNode create() {
            return new PDataPopTupleNodeFactory.PDataPopTupleNodeGen();
        }

        @GeneratedBy(PData.PDataPopTupleNode.class)
        public static final class PDataPopTupleNodeGen extends PData.PDataPopTupleNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public PTuple execute(PData pData, int size) {
                Node inliningTarget = this;
                // Fetched on every execute from the language bound to this node, then passed to
                // popTuple with the raise node.
                PythonLanguage language = PythonLanguage.get(this);
                return PData.PDataPopTupleNode.popTuple(pData, size, inliningTarget, language, INLINED_RAISE_NODE_);
            }

            private static final InlineSupport.StateField STATE_0_PDataPopTupleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PDataPopTupleNode_UPDATER.subUpdater(0, 1)));

            private PDataPopTupleNodeGen() {
            }
        }

    }

    /**
     * The fourth factory; its node takes a PData and an int size and returns a PList.
     */
    @GeneratedBy(PData.PDataPopListNode.class)
    public static final class PDataPopListNodeFactory implements NodeFactory<PData.PDataPopListNode> {

        private PDataPopListNodeFactory() {
        }

        @Override
        public Class<PData.PDataPopListNode> getNodeClass() {
            return PData.PDataPopListNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of( 
                Node.class,
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(

                )
            );
        }

        @Override
        public PData.PDataPopListNode createNode(Object... bindings) {
            // As with the other factories, only an empty binding list creates a node; anything
            // else throws.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PData.PDataPopListNode> getInstance() {
            return PDATA_POP_LIST_NODE_FACTORY_INSTANCE;
        }

        private static final class PDataPopListNodeFactoryHolder {
            static final PDataPopListNodeFactory PDATA_POP_LIST_NODE_FACTORY_INSTANCE = new PDataPopListNodeFactory();
        }
        private static final PDataPopListNodeFactory PDATA_POP_LIST_NODE_FACTORY_INSTANCE = PDataPopListNodeFactoryHolder.PDATA_POP_LIST_NODE_FACTORY_INSTANCE;

        @NeverDefault
        public static PData.PDataPopListNode create() {
            return new PDataPopListNodeFactory.PDataPopListNodeGen();
        }

        /**
         * Unlike the other three nodes, this one has no state field and no inlined raise node.
         */
        @GeneratedBy(PData.PDataPopListNode.class)
        public static final class PDataPopListNodeGen extends PData.PDataPopListNode {

            @Override
            @HostCompilerDirectives.InliningRoot
            public PList execute(PData pData, int size) {
                PythonLanguage language = PythonLanguage.get(this);
                // popList receives only the PData, the size and the language, with no inlining
                // target.
                return popList(pData, size, language);
            }

            private PDataPopListNodeGen() {
            }
        }

    }
}
