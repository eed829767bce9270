/*
 * Builds and specializes the node that creates deque iterator objects from three arguments. A
 * singleton factory hands out fresh nodes, and each node starts unspecialized. Its first execution
 * installs a DequeIterNextNode child and sets bit 0 of the state word; later executions go
 * straight to DequeIterNode.doGeneric. The same int state word also holds the bits of two inlined
 * condition profiles, an inlined index conversion, an exact int cast and a raise helper, and each
 * inlined helper reads and writes only its own slice of that field.
 */
package com.oracle.graal.python.builtins.objects.deque;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(DequeIterBuiltins.class)
public final class DequeIterBuiltinsFactory {

    /**
     * Returns a one-element list, since DequeIterNode is the only node this factory class builds.
     */
    public static List<NodeFactory<DequeIterBuiltins.DequeIterNode>> getFactories() {
        return List.of(DequeIterNodeFactory.getInstance());
    }

    @GeneratedBy(DequeIterBuiltins.DequeIterNode.class)
    public static final class DequeIterNodeFactory implements NodeFactory<DequeIterBuiltins.DequeIterNode> {

        private DequeIterNodeFactory() {
        }

        @Override
        public DequeIterBuiltins.DequeIterNode createNode(Object... arguments) {
            // Only an empty argument array is accepted, which matches the single empty entry
            // returned by getNodeSignatures. Any other array raises IllegalArgumentException
            // rather than being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DequeIterBuiltins.DequeIterNode> getNodeClass() {
            return DequeIterBuiltins.DequeIterNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        /**
         * Three Node entries, one for each of the three arguments that execute receives after the
         * frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class,
                    Node.class,
                    Node.class);
        }

        public static NodeFactory<DequeIterBuiltins.DequeIterNode> getInstance() {
            return DEQUE_ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DequeIterBuiltins.DequeIterNode create() {
            return new DequeIterNodeGen();
        }

        /**
         * This is the shared instance returned by getInstance. The factory holds no state of its
         * own, so one object serves every caller.
         */
        private static final DequeIterNodeFactory DEQUE_ITER_NODE_FACTORY_INSTANCE = new DequeIterNodeFactory();

        @GeneratedBy(DequeIterBuiltins.DequeIterNode.class)
        public static final class DequeIterNodeGen extends DequeIterBuiltins.DequeIterNode {

            /**
             * All specialization flags and inlined helper state are packed into the single state
             * int. Bit 0 marks the specialization active, and bits 1-2 and 3-4 belong to the two
             * profiles. Bits 5-8 go to the index conversion, bits 9-22 to the int cast and bit 23
             * to the raise helper; for example, subUpdater(9, 14) covers the 14 bits from 9 up to
             * 22.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            private static final InlinedConditionProfile INLINED_DEQUE_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(1, 2)));
            private static final InlinedConditionProfile INLINED_INDEX_NONE_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(3, 2)));
            /**
             * This child slot is owned by INLINED_TO_INDEX_NODE, which stores its cached node here
             * through the ReferenceField instead of in a field of its own.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node toIndexNode;
            private static final PyNumberIndexNode INLINED_TO_INDEX_NODE = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, STATE_UPDATER.subUpdater(5, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toIndexNode", Node.class)));
            private static final CastToJavaIntExactNode INLINED_CAST_TO_JAVA_INT_EXACT_NODE = CastToJavaIntExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class, STATE_UPDATER.subUpdater(9, 14)));
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(23, 1)));
            @Child private DequeIterCommonBuiltins.DequeIterNextNode nextNode;

            private DequeIterNodeGen() {
            }

            @SuppressWarnings("cast")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int stateValue = state;
                // The fast path runs only when bit 0 is set and nextNode has been published. If
                // either is missing, the node leaves compiled code and falls back to
                // executeAndSpecialize.
                if ((stateValue & 0b1) != 0) {
                    DequeIterCommonBuiltins.DequeIterNextNode nextNodeValue = this.nextNode;
                    if (nextNodeValue != null) {
                        {
                            Node inliningTarget = this;
                            PythonLanguage language = PythonLanguage.get(this);
                            return doGeneric(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget, INLINED_DEQUE_PROFILE, INLINED_INDEX_NONE_PROFILE, INLINED_TO_INDEX_NODE, INLINED_CAST_TO_JAVA_INT_EXACT_NODE, nextNodeValue, language, INLINED_RAISE_NODE);
                        }
                    }
                }
                // Invalidates any compiled code built on the current state before that state is
                // changed in executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private PDequeIter executeAndSpecialize(VirtualFrame frame, Object arg0Value, Object arg1Value, Object arg2Value) {
                Node inliningTarget;
                PythonLanguage language;
                int state = this.state;
                language = null;
                inliningTarget = null;
                {
                    // A new DequeIterNextNode is created and adopted with insert so it becomes a
                    // child of this node. requireNonNull enforces that this cached value is never
                    // null.
                    DequeIterCommonBuiltins.DequeIterNextNode nextNodeValue_ = this.insert((DequeIterCommonBuiltins.DequeIterNextNode) DequeIterCommonBuiltinsFactory.DequeIterNextNodeFactory.create());
                    Objects.requireNonNull(nextNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the writes that built the child before the write that
                    // publishes it in nextNode. A thread that sees the field set therefore never
                    // sees a partly built node.
                    VarHandle.storeStoreFence();
                    this.nextNode = nextNodeValue_;
                    inliningTarget = this;
                    language = PythonLanguage.get(this);
                    // Bit 0 is set only after nextNode is stored, so a set bit in execute always
                    // has a child behind it, although execute still checks nextNode for null.
                    state = state | 0b1;
                    this.state = state;
                    return DequeIterBuiltins.DequeIterNode.doGeneric(frame, arg0Value, arg1Value, arg2Value, inliningTarget, INLINED_DEQUE_PROFILE, INLINED_INDEX_NONE_PROFILE, INLINED_TO_INDEX_NODE, INLINED_CAST_TO_JAVA_INT_EXACT_NODE, nextNodeValue_, language, INLINED_RAISE_NODE);
                }
            }

        }
    }
}
