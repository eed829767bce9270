/*
 * Builds and runs the Truffle node behind the foreign-instantiable call builtin. Each execution
 * reads two values through two argument-reading children: the callee and what should be an
 * Object[] of call arguments. The first execution installs four cached helpers and sets bit 0 of
 * the state int. These helpers are call data, a dispatched interop library, a foreign-to-Python
 * converter and an interop GIL node. Later executions with an Object[] second value go straight to
 * CallNode.doInteropCall. Any other shape drops into executeAndSpecialize, which either redoes the
 * setup or throws UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.foreign;

import com.oracle.graal.python.builtins.objects.foreign.ForeignInstantiableBuiltins.CallNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ForeignInstantiableBuiltins.class)
public final class ForeignInstantiableBuiltinsFactory {

    /**
     * Returns the node factories of this class.
     *
     * @see CallNode
     */
    public static List<NodeFactory<CallNode>> getFactories() {
        // Holds exactly one entry, the shared CallNode factory, so a caller registering these
        // builtins gets one node kind.
        return List.of(
                CallNodeFactory.getInstance());
    }

    /**
     * The factory class for {@link CallNode} nodes.
     *
     * @see #create(ReadArgumentNode[])
     * @see #getFactories()
     */
    @GeneratedBy(CallNode.class)
    @SuppressWarnings({"unused", "javadoc", "deprecation"})
    public static final class CallNodeFactory implements NodeFactory<CallNode> {

        /**
         * A stateless factory implementation for {@link CallNode} nodes.
         *
         * @see #create(ReadArgumentNode[])
         */
        private static final CallNodeFactory CALL_NODE_FACTORY_INSTANCE = new CallNodeFactory();

        /**
         * Use {@link #create(ReadArgumentNode[])} to create instances of this
         * class.
         *
         * @see #create(ReadArgumentNode[])
         * @see #CALL_NODE_FACTORY_INSTANCE
         */
        private CallNodeFactory() {
        }

        @Override
        public Class<CallNode> getNodeClass() {
            return CallNode.class;
        }

        // Lists two ReadArgumentNode entries, matching the two children the node evaluates per
        // call, even though create takes a single array.
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        // Declares one creation shape, a lone ReadArgumentNode[] parameter, which is what
        // createNode checks for below.
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public CallNode createNode(Object... arguments) {
            // Needs exactly one argument that is null or a ReadArgumentNode[]. For example,
            // createNode(new ReadArgumentNode[2]) passes, while createNode(a, b) with two separate
            // nodes has length 2 and throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton stateless instance.
         */
        public static NodeFactory<CallNode> getInstance() {
            return CALL_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new {@link CallNode} node with arguments provided as an array. The value for
         * all {@link Node} or {@link List} of {@link Node} children must be provided. All other
         * fields are initialized automatically. <b>Warning</b>: Passing {@code null} as an array
         * value will assign {@code null} to all children with an array type.
         */
        @NeverDefault
        public static CallNode create(ReadArgumentNode[] argumentNodes) {
            // Makes a fresh node on every call; only the factory is shared, never the node.
            return new CallNodeGen(argumentNodes);
        }

        /**
         * The node (with children if any) code for the {@link CallNode}.
         *
         * <p>
         * Inlined nodes:
         * <ul>
         * <li>{@link PRaiseNode}
         * </ul>
         *
         * @see #create(ReadArgumentNode[])
         */
        @GeneratedBy(CallNode.class)
        @SuppressWarnings({"unused", "javadoc", "deprecation"})
        public static final class CallNodeGen extends CallNode {

            // Gives field-level access to state_0_ so inlined nodes can keep their bits in this
            // node's int. Bit 0 is the doInteropCall active flag, and the raise node gets its own
            // slice through subUpdater(1, 1), apart from bit 0.
            private static final InlineSupport.StateField STATE_0_CallNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            // One static raise node serves every CallNodeGen, because its state lives in each
            // instance's state_0_ via the updater rather than in the raise node itself.
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{CallNodeGen.STATE_0_CallNode_UPDATER.subUpdater(1, 1)}));

            /**
             * <b>Source of type:</b> {@link ForeignInstantiableBuiltins.CallNode}
             *
             * @see #create
             */
            @Child private ReadArgumentNode arguments0_;
            /**
             * <b>Source of type:</b> {@link ForeignInstantiableBuiltins.CallNode}
             *
             * @see #create
             */
            @Child private ReadArgumentNode arguments1_;
            // Bit 0 is set only after all four cached children are stored. Being CompilationFinal,
            // compiled code folds it as a constant, so changing it relies on the invalidation done
            // before executeAndSpecialize.
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * <b>Source of type:</b> {@link ForeignInstantiableBuiltins.CallNode}
             *
             * @see #doInteropCall(VirtualFrame, Object, Object[], Node, IndirectCallData.InteropCallData, InteropLibrary, PForeignToPTypeNode, GilNode.Interop, PRaiseNode)
             */
            @Child private IndirectCallData.InteropCallData callData_;
            /**
             * <b>Source of type:</b> {@link ForeignInstantiableBuiltins.CallNode}
             *
             * @see #doInteropCall(VirtualFrame, Object, Object[], Node, IndirectCallData.InteropCallData, InteropLibrary, PForeignToPTypeNode, GilNode.Interop, PRaiseNode)
             */
            @Child private InteropLibrary lib_;
            /**
             * <b>Source of type:</b> {@link ForeignInstantiableBuiltins.CallNode}
             *
             * @see #doInteropCall(VirtualFrame, Object, Object[], Node, IndirectCallData.InteropCallData, InteropLibrary, PForeignToPTypeNode, GilNode.Interop, PRaiseNode)
             */
            @Child private PForeignToPTypeNode toPTypeNode_;
            /**
             * <b>Source of type:</b> {@link ForeignInstantiableBuiltins.CallNode}
             *
             * @see #doInteropCall(VirtualFrame, Object, Object[], Node, IndirectCallData.InteropCallData, InteropLibrary, PForeignToPTypeNode, GilNode.Interop, PRaiseNode)
             */
            @Child private GilNode.Interop gil_;

            private CallNodeGen(ReadArgumentNode[] arguments) {
                // Only the first two array slots are used; a null or shorter array leaves the
                // missing children null, and extra elements are ignored. For example, a length-1
                // array sets arguments1_ to null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Copies the state once so the fast-path test works on a single snapshot.
                int state_0 = state_0_;
                // Both children run before any check, so the slow path receives these values and
                // the children are never executed twice for one call.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path needs the active bit and an Object[] second value; a set bit with,
                // say, a String second value still falls through.
                if ((state_0 & 0b1) != 0 /* is-active doInteropCall(VirtualFrame, Object, Object[], Node, InteropCallData, InteropLibrary, PForeignToPTypeNode, Interop, PRaiseNode) */ && arguments1Value_ instanceof Object[]) {
                    Object[] arguments1Value__ = (Object[]) arguments1Value_;
                    IndirectCallData.InteropCallData callData__ = this.callData_;
                    // Each cached child is checked for null before use, so doInteropCall never
                    // receives a partly installed set of helpers; any null falls to the slow path.
                    if (callData__ != null) {
                        InteropLibrary lib__ = this.lib_;
                        if (lib__ != null) {
                            PForeignToPTypeNode toPTypeNode__ = this.toPTypeNode_;
                            if (toPTypeNode__ != null) {
                                GilNode.Interop gil__ = this.gil_;
                                if (gil__ != null) {
                                    return CallNode.doInteropCall(frameValue, arguments0Value_, arguments1Value__, this, callData__, lib__, toPTypeNode__, gil__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Leaves compiled code and discards it, because specializing rewrites children and
                // state that compiled code assumed fixed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value,
                            Object arguments1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                // Only an Object[] second value can be handled. Reaching here again, for instance
                // after another thread's update, re-creates and re-inserts all four helpers,
                // replacing the previous children.
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                    {
                        inliningTarget__ = this;
                        // insert adopts the helper as a child of this node; the null check
                        // enforces that the cache initializer never yields a default value.
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) this.insert((IndirectCallData.InteropCallData.createFor(this)));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the helper's construction before the field write, so a
                        // thread that sees callData_ sees an initialized node; the same pattern
                        // repeats for each helper below.
                        VarHandle.storeStoreFence();
                        this.callData_ = callData__;
                        // The interop library is created dispatched with a limit of 4, so it can
                        // cache up to four receiver kinds before going generic.
                        InteropLibrary lib__ = (InteropLibrary) this.insert((INTEROP_LIBRARY_.createDispatched(4)));
                        Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.lib_ = lib__;
                        PForeignToPTypeNode toPTypeNode__ = (PForeignToPTypeNode) this.insert((PForeignToPTypeNode.create()));
                        Objects.requireNonNull(toPTypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toPTypeNode_ = toPTypeNode__;
                        GilNode.Interop gil__ = (GilNode.Interop) this.insert((GilNode.Interop.create()));
                        Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.gil_ = gil__;
                        // The active bit is written only after all four fields are set, matching
                        // the null checks on the fast path.
                        state_0 = state_0 | 0b1; /* add-active doInteropCall(VirtualFrame, Object, Object[], Node, InteropCallData, InteropLibrary, PForeignToPTypeNode, Interop, PRaiseNode) */
                        this.state_0_ = state_0;
                        // The first call passes this node as the inlining target, the same value
                        // the fast path passes as this, so both paths call doInteropCall alike.
                        return CallNode.doInteropCall(frameValue, arguments0Value, arguments1Value_, inliningTarget__, callData__, lib__, toPTypeNode__, gil__, INLINED_RAISE_NODE_);
                    }
                }
                // A second value that is not an Object[] reaches here. The exception reports both
                // children and both evaluated values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }
        }
    }

    /**
     * Resolved once when the class loads and shared by every node for creating dispatched interop
     * libraries.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);
}
