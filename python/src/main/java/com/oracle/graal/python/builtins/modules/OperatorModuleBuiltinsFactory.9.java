/*
 * Supplies node factories for seven operator-module builtins: in-place or, in-place power, and the
 * eq, ne, lt, le and gt comparisons. Each factory is a stateless singleton that accepts only an
 * empty argument list and returns a new node of its concrete subclass. The two in-place nodes
 * create their operator child on first execution, publish it behind a memory fence, and only then
 * set a state bit, so their fast path needs both a nonzero state and a non-null child. The
 * comparison nodes have no specialization of their own: each class shares one static inlined
 * PyObjectRichCompare that keeps its per-instance state in the node's state_0_ bits and two child
 * fields, and execute passes the node itself as the inlining target.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.lib.PyNumberInPlaceOrNode;
import com.oracle.graal.python.lib.PyNumberInPlacePowerNode;
import com.oracle.graal.python.lib.PyObjectRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompareNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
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
 * Serves only as a namespace for the nested factories and has no members of its own, so each
 * builtin is reached through its nested factory's getInstance or create.
 */
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    @GeneratedBy(OperatorModuleBuiltins.IOrNode.class)
    static final class IOrNodeFactory implements NodeFactory<OperatorModuleBuiltins.IOrNode> {

        private IOrNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.IOrNode> getNodeClass() {
            return OperatorModuleBuiltins.IOrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares two Node-typed execution slots, the same number as the operand parameters
            // that follow the frame in execute.
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Returns a single empty signature because the node constructor takes no arguments,
            // which is why createNode accepts only a zero-length array.
            return List.of(
            List.of());
        }

        @Override
        public OperatorModuleBuiltins.IOrNode createNode(Object... arguments) {
            // Any non-empty array, even one holding a single null, falls through to the exception,
            // so callers must pass no arguments at all.
            if (arguments.length == 0) {
                return IOrNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final IOrNodeFactory IOR_NODE_FACTORY_INSTANCE = new IOrNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.IOrNode> getInstance() {
            return IOR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IOrNode create() {
            return new IOrNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IOrNode.class)
        static final class IOrNodeGen extends OperatorModuleBuiltins.IOrNode {

            /**
             * Bit 0 is set only after orNode_ has been stored. The field is CompilationFinal, so
             * compiled code reads it as a constant, and any change to it must come after the
             * invalidation in execute.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the first execute adopts the child, and is never replaced after
             * that.
             */
            @Node.Child private PyNumberInPlaceOrNode orNode_;

            private IOrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                {
                    int state_0 = state_0_;
                    // A zero state means the node has never run. A nonzero state with a null child
                    // would also drop to the slow path, so both checks keep execution from
                    // reaching doObject without a child.
                    if (state_0 != 0) {
                        PyNumberInPlaceOrNode orNode__ = this.orNode_;
                        if (orNode__ != null) {
                            return OperatorModuleBuiltins.IOrNode.doObject(frameValue, arg0Value, arg1Value, orNode__);
                        }
                    }
                    // Discards compiled code that assumed the old state before
                    // executeAndSpecialize writes new CompilationFinal values. Without this step,
                    // compiled code would keep treating state_0_ as zero.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, arg0Value, arg1Value);
                }
            }

            /**
             * Slow path, reached only in the interpreter. It builds the child, links it into the
             * tree, records it, sets the state bit, and then computes the current result as well,
             * so the first call still returns a value.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // insert sets this node as the child's parent. The child is not published to other
                // readers until after the fence.
                PyNumberInPlaceOrNode orNode__ = insert((PyNumberInPlaceOrNode.create()));
                // Enforces the never-default cache contract: if the child factory returned null,
                // this throws NullPointerException with the message before any field or state bit
                // changes.
                Objects.requireNonNull(orNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes sure the child's own field writes are visible before the reference to it
                // is published, so a concurrent reader that sees orNode_ sees a fully built node.
                VarHandle.storeStoreFence();
                this.orNode_ = orNode__;
                // From a fresh node this takes state 0 to 1, and every later execute call then
                // takes the fast path. The state is written after the child so a reader never sees
                // the bit without the child.
                state_0 = state_0 | 0b1 /* add-implicit-state-bit */;
                state_0_ = state_0;
                // Calls the same doObject as the fast path, passing the child that was just
                // inserted.
                return OperatorModuleBuiltins.IOrNode.doObject(frameValue, arg0Value, arg1Value, orNode__);
            }

        }
    }

    @GeneratedBy(OperatorModuleBuiltins.IPowNode.class)
    static final class IPowNodeFactory implements NodeFactory<OperatorModuleBuiltins.IPowNode> {

        private IPowNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.IPowNode> getNodeClass() {
            return OperatorModuleBuiltins.IPowNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public OperatorModuleBuiltins.IPowNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                // As with the or factory, only a zero-length array is accepted here, and any other
                // length throws.
                return IPowNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final IPowNodeFactory IPOW_NODE_FACTORY_INSTANCE = new IPowNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.IPowNode> getInstance() {
            return IPOW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.IPowNode create() {
            return new IPowNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IPowNode.class)
        static final class IPowNodeGen extends OperatorModuleBuiltins.IPowNode {

            /**
             * Follows the same rule as the or node: bit 0 becomes set only after powerNode_ is
             * stored, and it is CompilationFinal, so it is written only after invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PyNumberInPlacePowerNode powerNode_;

            private IPowNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                {
                    int state_0 = state_0_;
                    // The fast path needs both a nonzero state and a non-null power child.
                    // Otherwise execution deoptimizes and specializes.
                    if (state_0 != 0) {
                        PyNumberInPlacePowerNode powerNode__ = this.powerNode_;
                        if (powerNode__ != null) {
                            return OperatorModuleBuiltins.IPowNode.doObject(frameValue, arg0Value, arg1Value, powerNode__);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, arg0Value, arg1Value);
                }
            }

            /**
             * Uses the same lazy sequence as the or node with a PyNumberInPlacePowerNode child:
             * insert, null check, fence, store the child, then set the state bit.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PyNumberInPlacePowerNode powerNode__ = insert((PyNumberInPlacePowerNode.create()));
                Objects.requireNonNull(powerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // As in the or node, the fence orders the power child's construction before the
                // field store, so the child is never seen partly built.
                VarHandle.storeStoreFence();
                this.powerNode_ = powerNode__;
                state_0 = state_0 | 0b1 /* add-implicit-state-bit */;
                state_0_ = state_0;
                // The first call's result comes from the just-inserted child and doObject, the
                // same path later fast calls use.
                return OperatorModuleBuiltins.IPowNode.doObject(frameValue, arg0Value, arg1Value, powerNode__);
            }

        }
    }

    @GeneratedBy(OperatorModuleBuiltins.EqNode.class)
    static final class EqNodeFactory implements NodeFactory<OperatorModuleBuiltins.EqNode> {

        private EqNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.EqNode> getNodeClass() {
            return OperatorModuleBuiltins.EqNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public OperatorModuleBuiltins.EqNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return EqNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final EqNodeFactory EQ_NODE_FACTORY_INSTANCE = new EqNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.EqNode> getInstance() {
            return EQ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.EqNode create() {
            return new EqNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.EqNode.class)
        static final class EqNodeGen extends OperatorModuleBuiltins.EqNode {

            /**
             * Gives field-handle access to this class's state_0_, so the static inlined compare
             * node can read and update bits in any instance.
             */
            private static final InlineSupport.StateField STATE_0_EqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Built once per class and shared by every instance. subUpdater(0, 19) gives the
             * inlined compare 19 state bits starting at bit 0, and the two reference fields point
             * it at this class's child fields by name. Its per-instance data therefore always
             * lives in the node passed as the inlining target.
             */
            private static final PyObjectRichCompare INLINED_COMPARE_NODE_ = (PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class, new InlineSupport.InlinableField[]{EqNodeGen.STATE_0_EqNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field2_", PyObjectRichCompare.GenericRichCompare.class)})));

            /**
             * Holds the inlined compare's state bits. It is annotated as accessed through handles
             * because only the compare node writes it, never code in this class.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Filled in by the inlined compare, through the handle named in INLINED_COMPARE_NODE_,
             * when it needs this child. This class never reads or writes the field itself.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode compareNode__field1_;
            /**
             * Second inlined child slot, also managed only through the compare node's reference
             * field.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectRichCompare.GenericRichCompare compareNode__field2_;

            private EqNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                    // Passing this node tells the shared static compare which instance's state_0_
                    // and child fields to use. Passing any other node would mix state between
                    // instances.
                    Node inliningTarget__ = this;
                    // Has no state checks or slow path here. Any specialization happens inside the
                    // inlined compare while doObject runs.
                    return OperatorModuleBuiltins.EqNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_COMPARE_NODE_);
            }

        }
    }

    @GeneratedBy(OperatorModuleBuiltins.NeNode.class)
    static final class NeNodeFactory implements NodeFactory<OperatorModuleBuiltins.NeNode> {

        private NeNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.NeNode> getNodeClass() {
            return OperatorModuleBuiltins.NeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public OperatorModuleBuiltins.NeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return NeNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final NeNodeFactory NE_NODE_FACTORY_INSTANCE = new NeNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.NeNode> getInstance() {
            return NE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.NeNode create() {
            return new NeNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.NeNode.class)
        static final class NeNodeGen extends OperatorModuleBuiltins.NeNode {

            /**
             * Handle over this class's own state_0_. Sharing the equality class's handle would
             * point at the wrong declaring class.
             */
            private static final InlineSupport.StateField STATE_0_NeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static inlined compare with the same layout as in the eq node (19 state bits from
             * bit 0 plus two child handles), bound to this class's fields.
             */
            private static final PyObjectRichCompare INLINED_COMPARE_NODE_ = (PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class, new InlineSupport.InlinableField[]{NeNodeGen.STATE_0_NeNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field2_", PyObjectRichCompare.GenericRichCompare.class)})));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode compareNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectRichCompare.GenericRichCompare compareNode__field2_;

            private NeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                    Node inliningTarget__ = this;
                    // Differs from the eq node only in which builtin's doObject it calls. The
                    // inlining target is still this node.
                    return OperatorModuleBuiltins.NeNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_COMPARE_NODE_);
            }

        }
    }

    @GeneratedBy(OperatorModuleBuiltins.LtNode.class)
    static final class LtNodeFactory implements NodeFactory<OperatorModuleBuiltins.LtNode> {

        private LtNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.LtNode> getNodeClass() {
            return OperatorModuleBuiltins.LtNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public OperatorModuleBuiltins.LtNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return LtNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final LtNodeFactory LT_NODE_FACTORY_INSTANCE = new LtNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.LtNode> getInstance() {
            return LT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.LtNode create() {
            return new LtNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.LtNode.class)
        static final class LtNodeGen extends OperatorModuleBuiltins.LtNode {

            /**
             * Handle over this class's state_0_, passed to the inlined compare's state updater.
             */
            private static final InlineSupport.StateField STATE_0_LtNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared per-class compare that uses bits 0 to 18 of each instance's state_0_ and its
             * two child fields.
             */
            private static final PyObjectRichCompare INLINED_COMPARE_NODE_ = (PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class, new InlineSupport.InlinableField[]{LtNodeGen.STATE_0_LtNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field2_", PyObjectRichCompare.GenericRichCompare.class)})));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode compareNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectRichCompare.GenericRichCompare compareNode__field2_;

            private LtNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                    Node inliningTarget__ = this;
                    // Calls the less-than doObject with this node as the target, so each instance
                    // keeps its own compare state.
                    return OperatorModuleBuiltins.LtNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_COMPARE_NODE_);
            }

        }
    }

    @GeneratedBy(OperatorModuleBuiltins.LeNode.class)
    static final class LeNodeFactory implements NodeFactory<OperatorModuleBuiltins.LeNode> {

        private LeNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.LeNode> getNodeClass() {
            return OperatorModuleBuiltins.LeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public OperatorModuleBuiltins.LeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return LeNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final LeNodeFactory LE_NODE_FACTORY_INSTANCE = new LeNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.LeNode> getInstance() {
            return LE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.LeNode create() {
            return new LeNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.LeNode.class)
        static final class LeNodeGen extends OperatorModuleBuiltins.LeNode {

            /**
             * Binds the state updater to this class's field, because each handle is created with
             * this class's lookup.
             */
            private static final InlineSupport.StateField STATE_0_LeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same inlined compare layout as in the other comparison nodes, created once when the
             * class is initialized.
             */
            private static final PyObjectRichCompare INLINED_COMPARE_NODE_ = (PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class, new InlineSupport.InlinableField[]{LeNodeGen.STATE_0_LeNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field2_", PyObjectRichCompare.GenericRichCompare.class)})));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode compareNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectRichCompare.GenericRichCompare compareNode__field2_;

            private LeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                    Node inliningTarget__ = this;
                    // Calls the less-or-equal doObject. All caching and specialization state still
                    // sits in this instance's fields.
                    return OperatorModuleBuiltins.LeNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_COMPARE_NODE_);
            }

        }
    }

    @GeneratedBy(OperatorModuleBuiltins.GtNode.class)
    static final class GtNodeFactory implements NodeFactory<OperatorModuleBuiltins.GtNode> {

        private GtNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.GtNode> getNodeClass() {
            return OperatorModuleBuiltins.GtNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public OperatorModuleBuiltins.GtNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return GtNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GtNodeFactory GT_NODE_FACTORY_INSTANCE = new GtNodeFactory();

        static NodeFactory<OperatorModuleBuiltins.GtNode> getInstance() {
            return GT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OperatorModuleBuiltins.GtNode create() {
            return new GtNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.GtNode.class)
        static final class GtNodeGen extends OperatorModuleBuiltins.GtNode {

            /**
             * State handle for this class's state_0_, which the inlined compare needs for its bit
             * updates.
             */
            private static final InlineSupport.StateField STATE_0_GtNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static compare shared by all greater-than instances. It reaches per-instance data
             * through the inlining target passed in execute.
             */
            private static final PyObjectRichCompare INLINED_COMPARE_NODE_ = (PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class, new InlineSupport.InlinableField[]{GtNodeGen.STATE_0_GtNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field2_", PyObjectRichCompare.GenericRichCompare.class)})));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode compareNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectRichCompare.GenericRichCompare compareNode__field2_;

            private GtNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                    Node inliningTarget__ = this;
                    // Calls the greater-than doObject with this node as the inlining target, so
                    // the shared compare reads and updates this instance's fields.
                    return OperatorModuleBuiltins.GtNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_COMPARE_NODE_);
            }

        }
    }
}
