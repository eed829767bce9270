/*
 * Supplies node factories and node classes for two NameError builtins: a name accessor and an
 * initializer. Each node's execute method takes a fast path once its state bit is set and its
 * child nodes are present. Otherwise it drops to the interpreter, and executeAndSpecialize creates
 * the children, inserts them, publishes each behind a store-store fence, sets the bit and runs the
 * operation. Only PBaseException receivers are accepted; any other first argument ends in
 * UnsupportedSpecializationException. getFactories exposes both factory singletons.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(NameErrorBuiltins.class)
public final class NameErrorBuiltinsFactory {

    @GeneratedBy(NameErrorBuiltins.NameNode.class)
    public static final class NameNodeFactory implements NodeFactory<NameErrorBuiltins.NameNode> {

        /**
         * Sole instance, handed out by getInstance; the private constructor prevents any other.
         */
        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        @Override
        public Class<NameErrorBuiltins.NameNode> getNodeClass() {
            return NameErrorBuiltins.NameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two node-typed execution arguments, matching the receiver and the second value taken
            // by execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature with no parameters, which is why createNode accepts only an
            // empty argument array.
            return List.of(List.of());
        }

        @Override
        public NameErrorBuiltins.NameNode createNode(Object... arguments) {
            // createNode() returns a fresh node, while createNode(x) with any argument throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<NameErrorBuiltins.NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NameErrorBuiltins.NameNode create() {
            return new NameNodeGen();
        }

        @GeneratedBy(NameErrorBuiltins.NameNode.class)
        public static final class NameNodeGen extends NameErrorBuiltins.NameNode {
            /**
             * Zero until executeAndSpecialize succeeds once, after which bit 0 is set and execute
             * can take its fast path. Being compilation-final, it is treated as a constant by
             * compiled code, so changing it requires invalidation first.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Attribute node passed to NameNode.generic; it is created on first specialization and
             * adopted into the tree with insert.
             */
            @Node.Child
            private BaseExceptionAttrNode attrNode_;

            private NameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Both the state bit and a non-null child are required. If either is missing, or
                // the receiver is not a PBaseException, control falls through to the slow path.
                if (state_0 != 0 && arg0Value instanceof PBaseException arg0Value_) {
                    BaseExceptionAttrNode attrNode__ = attrNode_;
                    if (attrNode__ != null) {
                        return NameErrorBuiltins.NameNode.generic(arg0Value_, arg1Value, attrNode__);
                    }
                }
                // Compiled code is invalidated before specializing because the slow path rewrites
                // the compilation-final state_0_ and the child field.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBaseException arg0Value_) {
                    // insert adopts the new child so it has this node as parent before it is used.
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction before its publication, so a
                    // thread that reads a non-null attrNode_ sees a fully built node.
                    VarHandle.storeStoreFence();
                    attrNode_ = attrNode__;
                    // The state is written only after the child field, so a set bit implies the
                    // child is already stored.
                    state_0 |= 1;
                    state_0_ = state_0;
                    return NameErrorBuiltins.NameNode.generic(arg0Value_, arg1Value, attrNode__);
                }
                // Any receiver that is not a PBaseException, including null, ends here with both
                // arguments reported.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }

    }

    @GeneratedBy(NameErrorBuiltins.InitNode.class)
    static final class InitNodeFactory implements NodeFactory<NameErrorBuiltins.InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<NameErrorBuiltins.InitNode> getNodeClass() {
            return NameErrorBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three execution arguments: the receiver, the positional argument array and the
            // keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public NameErrorBuiltins.InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<NameErrorBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NameErrorBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        @GeneratedBy(NameErrorBuiltins.InitNode.class)
        static final class InitNodeGen extends NameErrorBuiltins.InitNode {
            /**
             * Loop-condition profile whose data lives in this node's fields loopProfile__field0_
             * and loopProfile__field1_. Those fields are looked up by name, so renaming them
             * breaks this initializer.
             */
            private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class,
                    new InlineSupport.InlinableField[]{InlineSupport.LongField.create(MethodHandles.lookup(),
                    "loopProfile__field0_"),
                    InlineSupport.IntField.create(MethodHandles.lookup(), "loopProfile__field1_")}));
            /**
             * Updater over state_0_. Bit 0 is this node's own specialization flag, and the raise
             * node gets a one-bit sub-updater starting above it, so the two never overlap.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            // the inlined raise node keeps its state in bit 1 of state_0_
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(1, 1)}));
            /**
             * Shared between this node's flag and the inlined raise node, and written through
             * STATE_0_InitNode_UPDATER as well as directly, hence the unsafe-access annotation.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            private BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode_;
            /**
             * String-equality child handed to init together with the base exception initializer.
             */
            @Node.Child
            private TruffleString.EqualNode equalNameNode_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private long loopProfile__field0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int loopProfile__field1_;

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // Only bit 0 decides the fast path; bit 1 belongs to the raise node and is masked
                // off here.
                if ((state_0 & 1) != 0 && arg0Value instanceof PBaseException arg0Value_) {
                    BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode__ = baseExceptionInitNode_;
                    if (baseExceptionInitNode__ != null) {
                        TruffleString.EqualNode equalNameNode__ = equalNameNode_;
                        if (equalNameNode__ != null) {
                            // The node itself serves as the inlining target, the owner whose
                            // fields hold the inlined profile and raise-node state.
                            Node inliningTarget__ = this;
                            return NameErrorBuiltins.InitNode.init(arg0Value_, arg1Value, arg2Value, inliningTarget__,
                                    baseExceptionInitNode__, equalNameNode__, INLINED_LOOP_PROFILE_,
                                    INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Invalidation precedes the rewrite of compilation-final fields in
                // executeAndSpecialize, as in the name node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // Stays null unless the receiver is a PBaseException, in which case it becomes
                // this node.
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseException arg0Value_) {
                    inliningTarget__ = this;
                    // Each child is inserted and fenced before its field is written, and bit 0 is
                    // set only after both. A set bit therefore means both children are stored.
                    BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode__ = (BaseExceptionBuiltins.BaseExceptionInitNode) insert(BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create());
                    Objects.requireNonNull(baseExceptionInitNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    baseExceptionInitNode_ = baseExceptionInitNode__;
                    TruffleString.EqualNode equalNameNode__ = (TruffleString.EqualNode) insert(TruffleString.EqualNode.create());
                    Objects.requireNonNull(equalNameNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    equalNameNode_ = equalNameNode__;
                    state_0 |= 1;
                    state_0_ = state_0;
                    return NameErrorBuiltins.InitNode.init(arg0Value_, arg1Value, arg2Value, inliningTarget__,
                            baseExceptionInitNode__, equalNameNode__, INLINED_LOOP_PROFILE_, INLINED_RAISE_NODE_);
                }
                // Receivers that are not a PBaseException, including null, end here with all three
                // arguments reported.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }

    }

    /**
     * Returns both factory singletons, initializer first, in an immutable list of the same
     * instances on every call.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(InitNodeFactory.getInstance(), NameNodeFactory.getInstance());
    }

}
