/*
 * Builds the nodes behind three unary operations on PSentinelIterator objects: iteration, fetching
 * the next item and reduction. It also hands out one shared factory per node kind. Each factory
 * takes no creation arguments and creates a node subclass whose execute accepts only a
 * PSentinelIterator and throws UnsupportedSpecializationException for anything else. The next-item
 * node creates its CallNode on first use and records that in a state bit. The next-item and reduce
 * nodes pass themselves as the inlining target, so their inlined helper nodes keep their state in
 * this node's own int and child fields. getFactories gathers the three shared instances.
 */
package com.oracle.graal.python.builtins.objects.iterator;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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

@GeneratedBy(SentinelIteratorBuiltins.class)
public final class SentinelIteratorBuiltinsFactory {

    /**
     * Factory for the node that handles an iterator's own iteration; that node keeps no state and
     * has no children.
     */
    @GeneratedBy(SentinelIteratorBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<SentinelIteratorBuiltins.IterNode> {

        private IterNodeFactory() {
        }

        @Override
        public Class<SentinelIteratorBuiltins.IterNode> getNodeClass() {
            return SentinelIteratorBuiltins.IterNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching createNode, which accepts only an empty
            // argument array.
            return List.of(
                    List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public SentinelIteratorBuiltins.IterNode createNode(Object... arguments) {
            // Any argument count other than zero is rejected, so callers cannot pass construction
            // parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Single shared instance; with the private constructor, getInstance is the only way to
         * obtain this factory.
         */
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        public static NodeFactory<SentinelIteratorBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SentinelIteratorBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(SentinelIteratorBuiltins.IterNode.class)
        public static final class IterNodeGen extends SentinelIteratorBuiltins.IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // A PSentinelIterator is the only accepted argument; doPSentinelIterator receives
                // the cast value.
                if (arg0Value instanceof PSentinelIterator) {
                    PSentinelIterator arg0Value_ = (PSentinelIterator) arg0Value;
                    return doPSentinelIterator(arg0Value_);
                }
                // Invalidating before the throw drops compiled code for this path, since reaching
                // it means an argument type the node never handles.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    @GeneratedBy(SentinelIteratorBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<SentinelIteratorBuiltins.NextNode> {

        private NextNodeFactory() {
        }

        @Override
        public Class<SentinelIteratorBuiltins.NextNode> getNodeClass() {
            return SentinelIteratorBuiltins.NextNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public SentinelIteratorBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        public static NodeFactory<SentinelIteratorBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SentinelIteratorBuiltins.NextNode create() {
            return new NextNodeGen();
        }

        @GeneratedBy(SentinelIteratorBuiltins.NextNode.class)
        public static final class NextNodeGen extends SentinelIteratorBuiltins.NextNode {

            /**
             * Bit 0 of state_0_ marks the iterator specialization as set up, and subUpdater(1, 17)
             * gives the error profile the next 17 bits (1 to 17) of the same int, so the two
             * ranges never overlap.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                    new InlineSupport.InlinableField[]{NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(1, 17),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field2_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field3_", IsSubtypeNode.class)}));

            /**
             * The equality node gets its own state word, using bits 0 to 14 through subUpdater(0,
             * 15); together the three ranges need 1 + 17 + 15 = 33 bits, more than one int holds.
             */
            private static final InlineSupport.StateField STATE_1_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class,
                    new InlineSupport.InlinableField[]{NextNodeGen.STATE_1_NextNode_UPDATER.subUpdater(0, 15),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field1_", TruffleString.EqualNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field2_", Node.class)}));

            /**
             * Changed only while specializing; compilation-final lets compiled code treat the
             * current value as a constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Stays null until the first call with a PSentinelIterator, when executeAndSpecialize
             * creates and inserts it.
             */
            @Node.Child private CallNode callNode_;
            /**
             * These children belong to the inlined error profile and equality node, which reach
             * them through the ReferenceField handles above rather than by name.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode errorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode errorProfile__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node eqNode__field2_;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs three things: the specialization bit set, a
                // PSentinelIterator argument and a non-null callNode_. If any is missing,
                // execution falls back to specializing.
                if ((state_0 & 0b1) != 0) {
                    if (arg0Value instanceof PSentinelIterator) {
                        PSentinelIterator arg0Value_ = (PSentinelIterator) arg0Value;
                        CallNode callNodeValue = this.callNode_;
                        if (callNodeValue != null) {
                            // Passing this as the inlining target lets the shared static inlined
                            // nodes read and write their state in this instance's fields.
                            Node inliningTargetValue = this;
                            return doIterator(frameValue, arg0Value_, inliningTargetValue, callNodeValue, INLINED_ERROR_PROFILE_, INLINED_EQ_NODE_);
                        }
                    }
                }
                // Compiled code built on the old state is discarded before specializing, because
                // the state word is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTargetValue = null;
                // For example, the first call with a PSentinelIterator finds bit 0 clear, creates
                // and inserts the CallNode, sets bit 0 and calls doIterator. Every later call with
                // a PSentinelIterator then takes the fast path in execute.
                if (arg0Value instanceof PSentinelIterator) {
                    PSentinelIterator arg0Value_ = (PSentinelIterator) arg0Value;
                    inliningTargetValue = this;
                    // insert adopts the new CallNode as a child of this node so that it becomes
                    // part of the tree.
                    CallNode callNodeValue = (CallNode) this.insert((CallNode.create()));
                    Objects.requireNonNull(callNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence keeps the stores that set up the new CallNode ahead of its
                    // publication in callNode_, so the fast path never sees a partly initialised
                    // child.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNodeValue;
                    // The bit is set only after callNode_ is stored, and the fast path still
                    // checks callNode_ for null.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return doIterator(frameValue, arg0Value_, inliningTargetValue, callNodeValue, INLINED_ERROR_PROFILE_, INLINED_EQ_NODE_);
                }
                // A non-iterator argument fails here without changing any state.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Package-private, unlike the other two factories, so only this package reaches it directly;
     * getFactories still exposes its instance.
     */
    @GeneratedBy(SentinelIteratorBuiltins.ReduceNode.class)
    static final class ReduceNodeFactory implements NodeFactory<SentinelIteratorBuiltins.ReduceNode> {

        private ReduceNodeFactory() {
        }

        @Override
        public Class<SentinelIteratorBuiltins.ReduceNode> getNodeClass() {
            return SentinelIteratorBuiltins.ReduceNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public SentinelIteratorBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        static NodeFactory<SentinelIteratorBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SentinelIteratorBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(SentinelIteratorBuiltins.ReduceNode.class)
        static final class ReduceNodeGen extends SentinelIteratorBuiltins.ReduceNode {

            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined attribute lookup uses bits 0 and 1 of state_0_. This node has no
             * specialization bit of its own, because execute only checks the argument type.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                    new InlineSupport.InlinableField[]{ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(0, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;

            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PSentinelIterator) {
                    PSentinelIterator arg0Value_ = (PSentinelIterator) arg0Value;
                    Node inliningTargetValue = this;
                    // The language is looked up from this node on every call and passed to reduce.
                    PythonLanguage language = PythonLanguage.get(this);
                    return reduce(frameValue, arg0Value_, inliningTargetValue, INLINED_GET_ATTR_, language);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Returns the three shared factory instances in a fixed order: next, iter, reduce.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(
                NextNodeFactory.getInstance(),
                IterNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance());
    }

}
