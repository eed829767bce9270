/*
 * Provides node factories for five operator-module builtins: invert, get item, set item, delete
 * item and concatenation. Each factory is a singleton NodeFactory that builds its specialized node
 * subclass from zero arguments. Each node's execute forwards the frame and operands to the
 * builtin's static doObject together with a helper node. The invert node creates its helper on
 * first execution and then sets a state bit. The other four pass one static inlined helper whose
 * mutable state lives in the calling node's own state ints and child fields, reached by field name
 * through handles.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyNumberInvertNode;
import com.oracle.graal.python.lib.PyObjectDelItem;
import com.oracle.graal.python.lib.PyObjectDelItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.lib.PySequenceConcatNode;
import com.oracle.graal.python.lib.PySequenceConcatNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the per-builtin factories; callers reach each one through its static getInstance
 * rather than by constructing it.
 */
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    /**
     * Factory for the one-operand invert builtin.
     */
    @GeneratedBy(OperatorModuleBuiltins.InvertNode.class)
    static final class InvertNodeFactory implements NodeFactory<OperatorModuleBuiltins.InvertNode> {

        @Override
        public Class<OperatorModuleBuiltins.InvertNode> getNodeClass() {
            return OperatorModuleBuiltins.InvertNode.class;
        }

        /**
         * One signature with no parameters, matching createNode, which accepts only an empty
         * argument array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        /**
         * One Node entry per operand; invert takes a single operand, so the list has length one.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class);
        }

        /**
         * Only the zero-argument form is valid: createNode() returns a new node, while
         * createNode(x) with any argument throws IllegalArgumentException.
         */
        @Override
        public OperatorModuleBuiltins.InvertNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns a fresh, uninitialized node on every call; the annotation records that the
         * result is never null, so it may be used as a cache initializer.
         */
        @NeverDefault
        public static OperatorModuleBuiltins.InvertNode create() {
            return new InvertNodeGen();
        }

        /**
         * Sole instance; the private constructor below keeps it that way.
         */
        private static final InvertNodeFactory INVERT_NODE_FACTORY_INSTANCE = new InvertNodeFactory();

        private InvertNodeFactory() {
        }

        static NodeFactory<OperatorModuleBuiltins.InvertNode> getInstance() {
            return INVERT_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(OperatorModuleBuiltins.InvertNode.class)
        static final class InvertNodeGen extends OperatorModuleBuiltins.InvertNode {

            /**
             * Bit 0 set means the invert helper has been created and installed; zero means execute
             * has not yet run on this node.
             */
            private @CompilationFinal int state_0_;
            /**
             * Helper that does the actual inversion; null until the first execution installs it.
             */
            private @Child PyNumberInvertNode invertNode_;

            private InvertNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Reads the state once into a local so the check below works on one consistent
                // value.
                int state_0 = state_0_;
                // The fast path needs both the state bit and a non-null helper; if either is
                // missing, control falls through to specialization.
                if ((state_0 != 0)) {
                    PyNumberInvertNode invertNode__ = this.invertNode_;
                    if (invertNode__ != null) {
                        return OperatorModuleBuiltins.InvertNode.doObject(frameValue, arg0Value, invertNode__);
                    }
                }
                // Leaves compiled code and invalidates it, so that the node's new state is picked
                // up when the code is compiled again.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Slow path run on first use: creates the helper, adopts it as a child, publishes it,
             * then records bit 0 so later calls take the fast path in execute.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // insert adopts the new node into this tree; without it the helper would have no
                // parent.
                PyNumberInvertNode invertNode__ = insert(PyNumberInvertNode.create());
                // Fails fast if the helper factory ever returns null, since a null field would
                // make execute specialize on every call.
                Objects.requireNonNull(invertNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the helper's construction writes before the field store, so another
                // thread that reads invertNode_ sees a fully built node.
                VarHandle.storeStoreFence();
                this.invertNode_ = invertNode__;
                // The state bit is set only after the field is written; e.g. state 0 becomes 0b1.
                state_0 = state_0 | 0b1 /* add enabled specialization 0 */;
                state_0_ = state_0;
                // The first call computes its result through the same doObject as the fast path,
                // so the result does not depend on which path ran.
                return OperatorModuleBuiltins.InvertNode.doObject(frameValue, arg0Value, invertNode__);
            }
        }
    }

    /**
     * Factory for the two-operand get-item builtin, taking an object and a key.
     */
    @GeneratedBy(OperatorModuleBuiltins.GetItemNode.class)
    static final class GetItemNodeFactory implements NodeFactory<OperatorModuleBuiltins.GetItemNode> {

        @Override
        public Class<OperatorModuleBuiltins.GetItemNode> getNodeClass() {
            return OperatorModuleBuiltins.GetItemNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        @Override
        public OperatorModuleBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static OperatorModuleBuiltins.GetItemNode create() {
            return new GetItemNodeGen();
        }

        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        private GetItemNodeFactory() {
        }

        static NodeFactory<OperatorModuleBuiltins.GetItemNode> getInstance() {
            return GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(OperatorModuleBuiltins.GetItemNode.class)
        static final class GetItemNodeGen extends OperatorModuleBuiltins.GetItemNode {

            /**
             * Handle onto state_0_ found by field name; renaming that field would make class
             * initialization fail.
             */
            private static final StateField STATE_0_GetItemNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One inlined get-item helper shared by every node of this class; it owns a 4-bit
             * slice of state_0_ starting at bit 0, plus four child slots typed for list, tuple and
             * dict item access and a generic node, all looked up by name.
             */
            private static final PyObjectGetItem INLINED_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineTarget.create(PyObjectGetItem.class, STATE_0_GetItemNode_UPDATER.subUpdater(0, 4), ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", ListBuiltins.GetItemNode.class), ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", TupleBuiltins.GetItemNode.class), ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", DictBuiltins.GetItemNode.class), ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));

            /**
             * Backing bits for the inlined helper, written through the handle above rather than
             * directly in this class.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            /**
             * Child slots filled in and read only by the inlined helper; each node instance keeps
             * its own.
             */
            private @Child @UnsafeAccessedField ListBuiltins.GetItemNode getItem__field1_;
            private @Child @UnsafeAccessedField TupleBuiltins.GetItemNode getItem__field2_;
            private @Child @UnsafeAccessedField DictBuiltins.GetItemNode getItem__field3_;
            private @Child @UnsafeAccessedField Node getItem__field4_;

            private GetItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Passing this node as the inlining target makes the shared static helper read and
                // write this instance's fields instead of state of its own.
                Node inliningTarget__ = this;
                return OperatorModuleBuiltins.GetItemNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GET_ITEM_);
            }
        }
    }

    /**
     * Factory for the three-operand set-item builtin: object, key and value.
     */
    @GeneratedBy(OperatorModuleBuiltins.SetItemNode.class)
    static final class SetItemNodeFactory implements NodeFactory<OperatorModuleBuiltins.SetItemNode> {

        @Override
        public Class<OperatorModuleBuiltins.SetItemNode> getNodeClass() {
            return OperatorModuleBuiltins.SetItemNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class,
                        Node.class);
        }

        @Override
        public OperatorModuleBuiltins.SetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static OperatorModuleBuiltins.SetItemNode create() {
            return new SetItemNodeGen();
        }

        private static final SetItemNodeFactory SET_ITEM_NODE_FACTORY_INSTANCE = new SetItemNodeFactory();

        private SetItemNodeFactory() {
        }

        static NodeFactory<OperatorModuleBuiltins.SetItemNode> getInstance() {
            return SET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(OperatorModuleBuiltins.SetItemNode.class)
        static final class SetItemNodeGen extends OperatorModuleBuiltins.SetItemNode {

            /**
             * Handle onto state_0_ by name, used to give the inlined helper its slice of bits.
             */
            private static final StateField STATE_0_SetItemNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared inlined set-item helper, given a 2-bit slice of state_0_ from bit 0 and two
             * child slots, the first typed as a list subscript-assignment node.
             */
            private static final PyObjectSetItem INLINED_SET_ITEM_ = PyObjectSetItemNodeGen.inline(InlineTarget.create(PyObjectSetItem.class, STATE_0_SetItemNode_UPDATER.subUpdater(0, 2), ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", ListBuiltins.SetSubscriptNode.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class)));

            /**
             * Holds the inlined helper's specialization bits for this node.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            /**
             * Per-node child storage owned by the inlined set-item helper.
             */
            private @Child @UnsafeAccessedField ListBuiltins.SetSubscriptNode setItem__field1_;
            private @Child @UnsafeAccessedField Node setItem__field2_;

            private SetItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The helper works on this node's fields, so one static helper serves every
                // instance.
                Node inliningTarget__ = this;
                return OperatorModuleBuiltins.SetItemNode.doObject(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_SET_ITEM_);
            }
        }
    }

    /**
     * Factory for the two-operand delete-item builtin: object and key.
     */
    @GeneratedBy(OperatorModuleBuiltins.DelItemNode.class)
    static final class DelItemNodeFactory implements NodeFactory<OperatorModuleBuiltins.DelItemNode> {

        @Override
        public Class<OperatorModuleBuiltins.DelItemNode> getNodeClass() {
            return OperatorModuleBuiltins.DelItemNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        @Override
        public OperatorModuleBuiltins.DelItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static OperatorModuleBuiltins.DelItemNode create() {
            return new DelItemNodeGen();
        }

        private static final DelItemNodeFactory DEL_ITEM_NODE_FACTORY_INSTANCE = new DelItemNodeFactory();

        private DelItemNodeFactory() {
        }

        static NodeFactory<OperatorModuleBuiltins.DelItemNode> getInstance() {
            return DEL_ITEM_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(OperatorModuleBuiltins.DelItemNode.class)
        static final class DelItemNodeGen extends OperatorModuleBuiltins.DelItemNode {

            /**
             * Handle onto state_0_ by name for the inlined delete helper.
             */
            private static final StateField STATE_0_DelItemNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared inlined delete helper with a 2-bit slice of state_0_ and two child slots; its
             * first slot has the same list subscript-assignment node type as the set-item helper.
             */
            private static final PyObjectDelItem INLINED_DEL_ITEM_ = PyObjectDelItemNodeGen.inline(InlineTarget.create(PyObjectDelItem.class, STATE_0_DelItemNode_UPDATER.subUpdater(0, 2), ReferenceField.create(MethodHandles.lookup(), "delItem__field1_", ListBuiltins.SetSubscriptNode.class), ReferenceField.create(MethodHandles.lookup(), "delItem__field2_", Node.class)));

            /**
             * Specialization bits of the inlined delete helper for this node.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            /**
             * Per-node child storage for the inlined delete helper.
             */
            private @Child @UnsafeAccessedField ListBuiltins.SetSubscriptNode delItem__field1_;
            private @Child @UnsafeAccessedField Node delItem__field2_;

            private DelItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // This node is passed as inlining target so the helper's state is kept per node.
                Node inliningTarget__ = this;
                return OperatorModuleBuiltins.DelItemNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_DEL_ITEM_);
            }
        }
    }

    /**
     * Factory for the two-operand concatenation builtin.
     */
    @GeneratedBy(OperatorModuleBuiltins.ConcatNode.class)
    static final class ConcatNodeFactory implements NodeFactory<OperatorModuleBuiltins.ConcatNode> {

        @Override
        public Class<OperatorModuleBuiltins.ConcatNode> getNodeClass() {
            return OperatorModuleBuiltins.ConcatNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        @Override
        public OperatorModuleBuiltins.ConcatNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static OperatorModuleBuiltins.ConcatNode create() {
            return new ConcatNodeGen();
        }

        private static final ConcatNodeFactory CONCAT_NODE_FACTORY_INSTANCE = new ConcatNodeFactory();

        private ConcatNodeFactory() {
        }

        static NodeFactory<OperatorModuleBuiltins.ConcatNode> getInstance() {
            return CONCAT_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(OperatorModuleBuiltins.ConcatNode.class)
        static final class ConcatNodeGen extends OperatorModuleBuiltins.ConcatNode {

            /**
             * Handles onto two separate state ints, since the concat helper's bits are split
             * across both.
             */
            private static final StateField STATE_0_ConcatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final StateField STATE_1_ConcatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Shared inlined concat helper that takes a 4-bit slice of state_0_, a 31-bit slice of
             * state_1_ and three child slots: a sequence-storage concat node, a string concat node
             * and a generic node.
             */
            private static final PySequenceConcatNode INLINED_CONCAT_NODE_ = PySequenceConcatNodeGen.inline(InlineTarget.create(PySequenceConcatNode.class, STATE_0_ConcatNode_UPDATER.subUpdater(0, 4), STATE_1_ConcatNode_UPDATER.subUpdater(0, 31), ReferenceField.create(MethodHandles.lookup(), "concatNode__field2_", SequenceStorageNodes.ConcatBaseNode.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field3_", TruffleString.ConcatNode.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field4_", Node.class)));

            /**
             * Together with state_1_ below, holds the concat helper's specialization bits for this
             * node.
             */
            private @CompilationFinal @UnsafeAccessedField int state_0_;
            private @CompilationFinal @UnsafeAccessedField int state_1_;
            /**
             * Child slots looked up by name in the helper setup above; a renamed field breaks
             * class initialization.
             */
            private @Child @UnsafeAccessedField SequenceStorageNodes.ConcatBaseNode concatNode__field2_;
            private @Child @UnsafeAccessedField TruffleString.ConcatNode concatNode__field3_;
            private @Child @UnsafeAccessedField Node concatNode__field4_;

            private ConcatNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // As with the other inlined helpers, the operands and this node go straight to
                // doObject with no state check here.
                Node inliningTarget__ = this;
                return OperatorModuleBuiltins.ConcatNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CONCAT_NODE_);
            }
        }
    }
}
