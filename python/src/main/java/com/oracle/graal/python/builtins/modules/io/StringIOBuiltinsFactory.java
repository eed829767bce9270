/*
 * Supplies the node factories for the StringIO builtins and the specializing nodes they create.
 * getFactories collects one singleton factory instance per listed builtin. Two guard nodes check a
 * PStringIO for a failed init or a closed state and hand off to the matching error handler,
 * recording in a bit set which case they have seen. StringIONodeGen reads two arguments and, on
 * its first call, creates a shape node before delegating to doNew. In every node the fast path
 * trusts only the bits set by the slow path, and it falls back through
 * transferToInterpreterAndInvalidate when no recorded case matches.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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

/**
 * Generated node classes and factories for StringIO builtins.
 */
@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {
    /**
     * Builds an immutable list that keeps the order of the array; List.of rejects null elements,
     * so every getInstance call here must return a factory.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{StringIONodeFactory.getInstance(), InitNodeFactory.getInstance(),
                ReadNodeFactory.getInstance(), ReadlineNodeFactory.getInstance(), TruncateNodeFactory.getInstance(),
                WriteNodeFactory.getInstance(), TellNodeFactory.getInstance(), SeekNodeFactory.getInstance(),
                GetValueNodeFactory.getInstance(), GetStateNodeFactory.getInstance(), SetStateNodeFactory.getInstance(),
                SeekableNodeFactory.getInstance(), ReadableNodeFactory.getInstance(), WritableNodeFactory.getInstance(),
                LineBufferingNodeFactory.getInstance(), NewlinesNodeFactory.getInstance(),
                ClosedNodeFactory.getInstance(), CloseNodeFactory.getInstance(), IternextNodeFactory.getInstance()});
    }

    /**
     * Generated guard for one-argument StringIO builtins that reports an init error or a closed
     * error for the receiver.
     */
    @GeneratedBy(StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.class)
    static final class ClosedCheckPythonUnaryBuiltinNodeGen extends StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode {

        /**
         * Bit 1 means the init-error case has been seen and bit 2 means the closed case has been
         * seen. Because the field is compilation-final, compiled code treats it as a constant, so
         * any change must go through invalidation.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private ClosedCheckPythonUnaryBuiltinNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object self) {
            int state_0 = this.state_0_;
            // The isOK check runs before the isClosed check, so an object that both failed init
            // and is closed reports the init error. With state 0 the fast path is skipped
            // entirely.
            if (state_0 != 0 && self instanceof PStringIO selfValue) {
                if ((state_0 & 1) != 0 && !selfValue.isOK()) {
                    Node inliningTarget = this;
                    return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(selfValue, inliningTarget);
                }
                if ((state_0 & 2) != 0 && selfValue.isClosed()) {
                    Node inliningTarget = this;
                    return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(selfValue, inliningTarget);
                }
            }
            // Reached when no recorded case matches. For example, with state 1 and an OK but
            // closed object, compiled code is invalidated and executeAndSpecialize adds bit 2,
            // which makes state 3.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(self);
        }

        /**
         * Mirrors the fast-path order and sets the bit for whichever case matches before
         * delegating, so later calls stay on the fast path.
         */
        private Object executeAndSpecialize(Object self) {
            int state_0 = this.state_0_;
            if (self instanceof PStringIO selfValue) {
                Node inliningTarget = null;
                if (!selfValue.isOK()) {
                    inliningTarget = this;
                    state_0 |= 1;
                    this.state_0_ = state_0;
                    return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(selfValue, inliningTarget);
                }
                Node closedInliningTarget = null;
                if (selfValue.isClosed()) {
                    closedInliningTarget = this;
                    state_0 |= 2;
                    this.state_0_ = state_0;
                    return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(selfValue, closedInliningTarget);
                }
            }
            // A PStringIO that is OK and open, or any non-PStringIO receiver, matches no case here
            // and raises this exception.
            throw new UnsupportedSpecializationException(this, null, new Object[]{self});
        }

        @NeverDefault
        public static StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode create() {
            return new ClosedCheckPythonUnaryBuiltinNodeGen();
        }

    }

    /**
     * Two-argument clinic variant of the same guard; arg is passed through unchanged to the error
     * handlers and is not inspected.
     */
    @GeneratedBy(StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.class)
    static final class ClosedCheckPythonBinaryClinicBuiltinNodeGen extends StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private ClosedCheckPythonBinaryClinicBuiltinNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        protected Object executeWithoutClinic(VirtualFrame frameValue, Object self, Object arg) {
            // Uses the same bits as the unary guard: 1 for the init error and 2 for closed, with
            // the init check taking precedence.
            int state_0 = this.state_0_;
            if (state_0 != 0 && self instanceof PStringIO selfValue) {
                if ((state_0 & 1) != 0 && !selfValue.isOK()) {
                    Node inliningTarget = this;
                    return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(selfValue, arg,
                            inliningTarget);
                }
                if ((state_0 & 2) != 0 && selfValue.isClosed()) {
                    Node inliningTarget = this;
                    return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(selfValue, arg,
                            inliningTarget);
                }
            }
            // A receiver in a state not yet recorded deoptimizes here, and the slow path then
            // records its bit.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(self, arg);
        }

        private Object executeAndSpecialize(Object self, Object arg) {
            int state_0 = this.state_0_;
            if (self instanceof PStringIO selfValue) {
                Node inliningTarget = null;
                if (!selfValue.isOK()) {
                    inliningTarget = this;
                    state_0 |= 1;
                    this.state_0_ = state_0;
                    return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(selfValue, arg,
                            inliningTarget);
                }
                Node closedInliningTarget = null;
                if (selfValue.isClosed()) {
                    closedInliningTarget = this;
                    state_0 |= 2;
                    this.state_0_ = state_0;
                    return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(selfValue, arg,
                            closedInliningTarget);
                }
            }
            // An OK, open StringIO or a receiver of any other type has no matching case, and both
            // arguments are reported in the exception.
            throw new UnsupportedSpecializationException(this, null, new Object[]{self, arg});
        }

        @NeverDefault
        public static StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode create() {
            return new ClosedCheckPythonBinaryClinicBuiltinNodeGen();
        }

    }

    /**
     * Factory that builds StringIONode instances from an array of argument-reading children.
     */
    @GeneratedBy(StringIOBuiltins.StringIONode.class)
    public static final class StringIONodeFactory implements NodeFactory<StringIOBuiltins.StringIONode> {

        /**
         * Single shared instance that getInstance returns and getFactories registers.
         */
        private static final StringIOBuiltinsFactory.StringIONodeFactory STRING_IO_NODE_FACTORY_INSTANCE = new StringIOBuiltinsFactory.StringIONodeFactory();

        private StringIONodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.StringIONode> getNodeClass() {
            return StringIOBuiltins.StringIONode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The node evaluates two positional arguments, each through a ReadArgumentNode child.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public StringIOBuiltins.StringIONode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be a ReadArgumentNode array or null.
            // Anything else, such as two separate nodes, raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<StringIOBuiltins.StringIONode> getInstance() {
            return STRING_IO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.StringIONode create(ReadArgumentNode[] arguments) {
            return new StringIONodeGen(arguments);
        }

        @GeneratedBy(StringIOBuiltins.StringIONode.class)
        public static final class StringIONodeGen extends StringIOBuiltins.StringIONode {

            /**
             * Child that yields the first argument that execute passes to doNew.
             */
            @Child private ReadArgumentNode arg0Node_;
            @Child private ReadArgumentNode arg1Node_;
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the first execution inserts the node, and it is never replaced
             * after that.
             */
            @Child private TypeNodes.GetInstanceShape shapeNode_cache;

            private StringIONodeGen(ReadArgumentNode[] arguments) {
                // A null or short array leaves the missing children null. For example, a
                // one-element array sets only arg0Node_.
                this.arg0Node_ = (arguments != null && 0 < arguments.length ? arguments[0] : null);
                this.arg1Node_ = (arguments != null && 1 < arguments.length ? arguments[1] : null);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                // Both arguments are evaluated before the state is checked, so they are read
                // exactly once per call on both the fast path and the slow path.
                Object arg0Value_ = this.arg0Node_.execute(frameValue);
                Object arg1Value_ = this.arg1Node_.execute(frameValue);
                // Requires both the state bit and a non-null cache before doNew is reused with the
                // cached shape node.
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape shapeNode = this.shapeNode_cache;
                    if (shapeNode != null) {
                        return StringIOBuiltins.StringIONode.doNew(arg0Value_, arg1Value_, shapeNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value_, arg1Value_);
            }

            private PStringIO executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // insert adopts the new node as a child of this node in the Truffle tree, which it
                // must be before it can run.
                TypeNodes.GetInstanceShape shapeNode = (TypeNodes.GetInstanceShape) this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // The created node must not be null, because a null cache would be
                // indistinguishable from the uninitialized state.
                Objects.requireNonNull(shapeNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence ensures the inserted node's own fields become visible before the cache
                // field does, so a thread that sees a non-null shapeNode_cache sees a fully built
                // node.
                VarHandle.storeStoreFence();
                this.shapeNode_cache = shapeNode;
                // The state bit is set only after the cache is published, which matches the fast
                // path's check of the state first and the cache second.
                state_0 |= 1;
                this.state_0_ = state_0;
                return StringIOBuiltins.StringIONode.doNew(arg0Value, arg1Value, shapeNode);
            }

        }
    }

}
