/*
 * Supplies node factories for the Python frame object's built-in operations: repr, globals,
 * builtins, line number, last instruction, trace, trace-lines, code, locals, back reference and
 * clear. Each factory is a stateless singleton, and getFactories hands all of them out as one
 * list. Each factory builds a node whose execute methods check that the receiver is a PFrame and
 * then call the matching FrameBuiltins method. Nodes that cache children start with a zero state
 * word: the first call goes through executeAndSpecialize, which inserts the children, publishes
 * them behind a store-store fence and sets a state bit, so later calls take the fast path. A
 * receiver that is not a PFrame ends in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.frame;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.code.PCode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.FrameClearNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.GetBackrefNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.GetBuiltinsNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.GetCodeNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.GetGlobalsNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.GetLastiNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.GetLocalsNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.GetTraceNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.LinenoNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins.TraceLinesNode;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorDeleteMarker;
import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory.SimpleTruffleStringFormatNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNode;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNodeGen;
import com.oracle.graal.python.lib.PyLongCheckExactNode;
import com.oracle.graal.python.lib.PyLongCheckExactNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaBooleanNode;
import com.oracle.graal.python.nodes.util.CastToJavaBooleanNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder of the eleven nested factories; it has no state of its own and is only reached through
 * its static methods.
 */
@GeneratedBy(FrameBuiltins.class)
public final class FrameBuiltinsFactory {

    /**
     * Returns an immutable List.of of the eleven singleton factories in a fixed order, so repeated
     * calls yield equal lists over the same instances; List.of would reject a null element, but
     * every getInstance here returns a non-null static field.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ReprNodeFactory.getInstance(), GetGlobalsNodeFactory.getInstance(),
                        GetBuiltinsNodeFactory.getInstance(), LinenoNodeFactory.getInstance(),
                        GetLastiNodeFactory.getInstance(), GetTraceNodeFactory.getInstance(),
                        TraceLinesNodeFactory.getInstance(), GetCodeNodeFactory.getInstance(),
                        GetLocalsNodeFactory.getInstance(), GetBackrefNodeFactory.getInstance(),
                        FrameClearNodeFactory.getInstance());
    }

    /**
     * Factory for the repr node, declared package-private unlike the others; its node is built
     * with no arguments and receives the frame object directly as an execute parameter rather than
     * reading it from argument children.
     */
    @GeneratedBy(FrameBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node.class entry: the node consumes a single already-evaluated operand supplied
            // by its caller, not a ReadArgumentNode.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, matching createNode, which only
            // accepts an empty argument array.
            return List.of(List.of());
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            // Only a zero-length argument array is valid; for example createNode(someNode) has
            // length 1 and falls through to the IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Created eagerly at class initialization; the factory holds no fields, so one instance
         * serves every caller.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(FrameBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            @CompilationFinal private int state_0_;

            /**
             * Cached children for repr; all three are null until the first call through
             * executeAndSpecialize fills them in.
             */
            @Child private GetCodeNode getCodeNode_;
            @Child private ReadFrameNode readFrameNode_;
            @Child private SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object frameObjectValue) {
                // The state is read once into a local so that all guards in this call test the
                // same snapshot.
                int state_0 = state_0_;
                GetCodeNode getCodeNode__ = null;
                ReadFrameNode readFrameNode__ = null;
                SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = null;
                // The fast path needs the state bit, a PFrame receiver and all three cached
                // children to be non-null; if any check fails, control drops to the specializing
                // path below instead of running repr with a missing child.
                if (state_0 != 0 /* is-active repr(VirtualFrame, PFrame) */ && frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    getCodeNode__ = this.getCodeNode_;
                    if (getCodeNode__ != null) {
                        readFrameNode__ = this.readFrameNode_;
                        if (readFrameNode__ != null) {
                            simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                            if (simpleTruffleStringFormatNode__ != null) {
                                return repr(frameValue, frameObjectValue_, getCodeNode__, readFrameNode__, simpleTruffleStringFormatNode__);
                            }
                        }
                    }
                }
                // Leaves compiled code and discards it before the specializing path writes
                // @CompilationFinal fields, so no compiled code keeps the stale constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, frameObjectValue);
            }

            /**
             * Slow path: for a PFrame it creates the three children through insert, which adopts
             * them into this node's tree, stores each field after a store-store fence, and only
             * then sets the state bit, so a reader that sees the bit also sees the children.
             * Reaching it again with the bit already set replaces the children with new ones.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object frameObjectValue) {
                int state_0 = state_0_;
                if (frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    GetCodeNode getCodeNode__ = (GetCodeNode) insert((GetCodeNode.create()));
                    // Rejects a null from the child constructor, enforcing the never-default rule
                    // the fast path's null checks rely on.
                    Objects.requireNonNull(getCodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getCodeNode_ = getCodeNode__;
                    ReadFrameNode readFrameNode__ = (ReadFrameNode) insert((ReadFrameNode.create()));
                    Objects.requireNonNull(readFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readFrameNode_ = readFrameNode__;
                    SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (SimpleTruffleStringFormatNode) insert((SimpleTruffleStringFormatNodeGen.create()));
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 = state_0 | 0b1 /* add-active repr(VirtualFrame, PFrame) */;
                    state_0_ = state_0;
                    return repr(frameValue, frameObjectValue_, getCodeNode__, readFrameNode__, simpleTruffleStringFormatNode__);
                }
                // Any receiver that is not a PFrame is reported with this node and the offending
                // value; no child array is passed because the value arrived as a parameter.
                throw new UnsupportedSpecializationException(this, null, frameObjectValue);
            }

        }
    }

    /**
     * Factory for the globals node, which reads its frame object through one ReadArgumentNode
     * child instead of receiving it as a parameter.
     */
    @GeneratedBy(FrameBuiltins.GetGlobalsNode.class)
    public static final class GetGlobalsNodeFactory implements NodeFactory<GetGlobalsNode> {

        private GetGlobalsNodeFactory() {
        }

        @Override
        public Class<GetGlobalsNode> getNodeClass() {
            return GetGlobalsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode entry: the node evaluates its single operand itself from the
            // call frame.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only constructor signature takes a ReadArgumentNode array, matching createNode's
            // one-argument check.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetGlobalsNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; any
            // other shape, such as two arrays or a single Object, raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GetGlobalsNodeFactory GET_GLOBALS_NODE_FACTORY_INSTANCE = new GetGlobalsNodeFactory();

        public static NodeFactory<GetGlobalsNode> getInstance() {
            return GET_GLOBALS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetGlobalsNode create(ReadArgumentNode[] arguments) {
            // Returns a new node for each call; the array itself is not kept, only its first
            // element.
            return new GetGlobalsNodeGen(arguments);
        }

        @GeneratedBy(FrameBuiltins.GetGlobalsNode.class)
        public static final class GetGlobalsNodeGen extends GetGlobalsNode {

            /**
             * Child that produces the frame object when execute(VirtualFrame) runs.
             */
            @Child private ReadArgumentNode argument0;

            private GetGlobalsNodeGen(ReadArgumentNode[] arguments) {
                // Takes the first element if the array is non-null and non-empty; with a null or
                // empty array the child stays null, and only the two-parameter execute, which
                // never reads it, can then be used.
                this.argument0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, PFrame frameObjectValue) {
                // The parameter is already typed PFrame, so no type check or state is needed
                // before calling get.
                return get(frameValue, frameObjectValue);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Evaluates the argument child, then dispatches on its type; with no caches there
                // is nothing to specialize, so a mismatch throws at once.
                Object frameObjectValue = this.argument0.execute(frameValue);
                if (frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    return get(frameValue, frameObjectValue_);
                }
                // Invalidation before the throw keeps this failure branch out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries the argument child so the report can point at the node
                // that produced the wrong value.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0}, frameObjectValue);
            }

        }
    }

    /**
     * Factory for the builtins node; it has the same shape as the globals factory: one
     * ReadArgumentNode child, no state, and dispatch straight to get.
     */
    @GeneratedBy(FrameBuiltins.GetBuiltinsNode.class)
    public static final class GetBuiltinsNodeFactory implements NodeFactory<GetBuiltinsNode> {

        private GetBuiltinsNodeFactory() {
        }

        @Override
        public Class<GetBuiltinsNode> getNodeClass() {
            return GetBuiltinsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetBuiltinsNode createNode(Object... arguments) {
            // Same acceptance rule as the other array-taking factories: one argument, null or a
            // ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GetBuiltinsNodeFactory GET_BUILTINS_NODE_FACTORY_INSTANCE = new GetBuiltinsNodeFactory();

        public static NodeFactory<GetBuiltinsNode> getInstance() {
            return GET_BUILTINS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetBuiltinsNode create(ReadArgumentNode[] arguments) {
            return new GetBuiltinsNodeGen(arguments);
        }

        @GeneratedBy(FrameBuiltins.GetBuiltinsNode.class)
        public static final class GetBuiltinsNodeGen extends GetBuiltinsNode {

            @Child private ReadArgumentNode argument0;

            private GetBuiltinsNodeGen(ReadArgumentNode[] arguments) {
                // Keeps only the first element; a null or empty array leaves the child null.
                this.argument0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, PFrame frameObjectValue) {
                // Typed entry point used when the caller already holds a PFrame; it bypasses the
                // argument child entirely.
                return get(frameValue, frameObjectValue);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the frame object from the argument child and calls get only for a PFrame;
                // anything else throws after invalidation.
                Object frameObjectValue = this.argument0.execute(frameValue);
                if (frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    return get(frameValue, frameObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0}, frameObjectValue);
            }

        }
    }

    /**
     * Factory for the line-number node, a descriptor-style node that reads, writes or deletes
     * depending on the value operand.
     */
    @GeneratedBy(FrameBuiltins.LinenoNode.class)
    public static final class LinenoNodeFactory implements NodeFactory<LinenoNode> {

        private LinenoNodeFactory() {
        }

        @Override
        public Class<LinenoNode> getNodeClass() {
            return LinenoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the frame object and the value, both passed directly to execute by
            // the caller.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public LinenoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final LinenoNodeFactory LINENO_NODE_FACTORY_INSTANCE = new LinenoNodeFactory();

        public static NodeFactory<LinenoNode> getInstance() {
            return LINENO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LinenoNode create() {
            return new LinenoNodeGen();
        }

        @GeneratedBy(FrameBuiltins.LinenoNode.class)
        public static final class LinenoNodeGen extends LinenoNode {

            /**
             * State word layout: bit 0 delete, bit 1 get, bit 2 set, and bit 3 holds the state of
             * the inlined raise node used by delete; it is read and written through STATE_UPDATER,
             * so the compiler sees no direct use.
             */
            @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField @CompilationFinal private int state_0_;

            /**
             * Updater bound to state_0_ through this class's lookup; inlined nodes use slices of
             * it to keep their state inside this node.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * A single static inlined raise node whose per-node state is bit 3 of state_0_ in
             * whichever node is passed to it, so one instance serves all line-number nodes.
             */
            private static final PRaiseNode DELETE_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                            STATE_UPDATER.subUpdater(3, 1)));

            /**
             * Updater bound to set_state_0_ inside SetData, not to the outer node, so the set
             * path's inlined nodes keep their state in the SetData object passed to them.
             */
            private static final InlineSupport.StateField SET_STATE_UPDATER = InlineSupport.StateField.create(LinenoNodeGen.SetData.lookup(), "set_state_0_");

            /**
             * Slices of set_state_0_ do not overlap: raise uses bit 0, the exact-int check bits 1
             * to 4, and the int-to-long conversion bits 5 to 17, 18 bits in all.
             */
            private static final PRaiseNode SET_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                            SET_STATE_UPDATER.subUpdater(0, 1)));

            private static final PyLongCheckExactNode SET_IS_LONG = PyLongCheckExactNodeGen.inline(InlineTarget.create(PyLongCheckExactNode.class,
                            SET_STATE_UPDATER.subUpdater(1, 4)));

            /**
             * The conversion node also needs a child slot, provided by the set_toLong__field1_
             * reference field inside SetData.
             */
            private static final PyLongAsLongAndOverflowNode SET_TO_LONG = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class,
                            SET_STATE_UPDATER.subUpdater(5, 13),
                            InlineSupport.ReferenceField.create(LinenoNodeGen.SetData.lookup(), "set_toLong__field1_", Node.class)));

            /**
             * ReadFrameNode cached for the get path; null until get is first specialized.
             */
            @Child private ReadFrameNode get_readFrameNode_;

            /**
             * Holder for the set path's cached ReadFrameNode and its inlined state; it is a
             * separate child node so the inlined set nodes have their own storage.
             */
            @Child private LinenoNodeGen.SetData set_cache;

            private LinenoNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object frameObjectValue, Object valueObjectValue) {
                // Guards are tried in the order delete, get, set, and the first one that matches
                // runs; a call whose active bits don't cover its value drops to
                // executeAndSpecialize.
                int state_0 = state_0_;
                Node deleteThis = null;
                ReadFrameNode readFrameNode__ = null;
                LinenoNodeGen.SetData set_cache__ = null;
                if ((state_0 & 0b111) != 0 /* is-active delete || get || set */ && frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    if ((state_0 & 0b1) != 0 /* is-active delete(PFrame, DescriptorDeleteMarker) */ && valueObjectValue instanceof DescriptorDeleteMarker) {
                        DescriptorDeleteMarker valueObjectValue_ = (DescriptorDeleteMarker) valueObjectValue;
                        // This node is passed as the inlining target so DELETE_RAISE finds its
                        // state bit in this node's state_0_.
                        deleteThis = ((Node)this);
                        return delete(frameObjectValue_, valueObjectValue_, deleteThis, DELETE_RAISE);
                    }
                    if ((state_0 & 0b110) != 0 /* is-active get || set */) {
                        if ((state_0 & 0b10) != 0 /* is-active get(VirtualFrame, PFrame, Object) */) {
                            readFrameNode__ = this.get_readFrameNode_;
                            if (readFrameNode__ != null) {
                                // Get only applies when the value is the no-value marker, meaning
                                // a plain attribute read.
                                if ((PGuards.isNoValue(valueObjectValue))) {
                                    return get(frameValue, frameObjectValue_, valueObjectValue, readFrameNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active set(VirtualFrame, PFrame, Object) */) {
                            set_cache__ = this.set_cache;
                            if (set_cache__ != null) {
                                // Set takes any value that is neither the no-value marker nor a
                                // delete marker, so these two tests keep it apart from get and
                                // delete.
                                if (!PGuards.isNoValue(valueObjectValue) && !PGuards.isDeleteMarker(valueObjectValue)) {
                                    // The SetData object serves both as the node argument for
                                    // SET_RAISE, SET_IS_LONG and SET_TO_LONG, which store their
                                    // state in it, and as the holder of the set path's
                                    // ReadFrameNode.
                                    return set(frameValue, frameObjectValue_, valueObjectValue, set_cache__, set_cache__.readFrameNode_, SET_RAISE, SET_IS_LONG, SET_TO_LONG);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached for an inactive case or an unfilled cache; it activates the matching
                // case and returns that case's result.
                return executeAndSpecialize(frameValue, frameObjectValue, valueObjectValue);
            }

            /**
             * Tests the cases in the same order as the fast path. For example, a
             * DescriptorDeleteMarker value sets bit 0 and runs delete; a no-value value inserts a
             * ReadFrameNode and sets bit 1; an ordinary object such as an int sets bit 2 after
             * building SetData. Bits accumulate, so a node used for all three ends with state
             * 0b111.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object frameObjectValue, Object valueObjectValue) {
                int state_0 = state_0_;
                if (frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    Node deleteThis = null;
                    if (valueObjectValue instanceof DescriptorDeleteMarker) {
                        DescriptorDeleteMarker valueObjectValue_ = (DescriptorDeleteMarker) valueObjectValue;
                        deleteThis = ((Node)this);
                        // Delete caches no child, so setting its bit is all the specialization it
                        // needs.
                        state_0 = state_0 | 0b1 /* add-active delete(PFrame, DescriptorDeleteMarker) */;
                        state_0_ = state_0;
                        return delete(frameObjectValue_, valueObjectValue_, deleteThis, DELETE_RAISE);
                    }
                    if ((PGuards.isNoValue(valueObjectValue))) {
                        // The ReadFrameNode is stored only after the fence, and the state bit is
                        // set afterwards, so the fast path never sees bit 1 without the child.
                        ReadFrameNode readFrameNode__ = (ReadFrameNode) insert((ReadFrameNode.create()));
                        Objects.requireNonNull(readFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.get_readFrameNode_ = readFrameNode__;
                        state_0 = state_0 | 0b10 /* add-active get(VirtualFrame, PFrame, Object) */;
                        state_0_ = state_0;
                        return get(frameValue, frameObjectValue_, valueObjectValue, readFrameNode__);
                    }
                    Node set_cacheThis = null;
                    if (!PGuards.isNoValue(valueObjectValue) && !PGuards.isDeleteMarker(valueObjectValue)) {
                        // SetData is inserted under this node and its ReadFrameNode is inserted
                        // under SetData, so the reader's parent is the holder; both are filled in
                        // before the fence and before this.set_cache is published.
                        LinenoNodeGen.SetData set_cache__ = (LinenoNodeGen.SetData) insert(new LinenoNodeGen.SetData());
                        set_cacheThis = set_cache__;
                        ReadFrameNode readFrameNode1__ = (ReadFrameNode) set_cache__.insert((ReadFrameNode.create()));
                        Objects.requireNonNull(readFrameNode1__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        set_cache__.readFrameNode_ = readFrameNode1__;
                        VarHandle.storeStoreFence();
                        this.set_cache = set_cache__;
                        state_0 = state_0 | 0b100 /* add-active set(VirtualFrame, PFrame, Object) */;
                        state_0_ = state_0;
                        return set(frameValue, frameObjectValue_, valueObjectValue, set_cacheThis, readFrameNode1__, SET_RAISE, SET_IS_LONG, SET_TO_LONG);
                    }
                }
                // Reached for a non-PFrame frame, or for a value where isDeleteMarker holds but
                // which is not a DescriptorDeleteMarker, since set excludes delete markers and
                // delete needs that exact type.
                throw new UnsupportedSpecializationException(this, null, frameObjectValue, valueObjectValue);
            }

            @GeneratedBy(FrameBuiltins.LinenoNode.class)
            @DenyReplace
            private static final class SetData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Backs SET_STATE_UPDATER; the inlined raise, exact-int and conversion nodes share
                 * its low 18 bits.
                 */
                @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField @CompilationFinal private int set_state_0_;

                /**
                 * ReadFrameNode for set; written once during specialization, before the holder is
                 * published.
                 */
                @Child ReadFrameNode readFrameNode_;

                /**
                 * Child slot the inlined PyLongAsLongAndOverflowNode uses through its reference
                 * field.
                 */
                @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField @Child private Node set_toLong__field1_;

                SetData() {
                }

                /**
                 * Supplies a lookup with access to SetData's private fields, which the static
                 * updaters of the outer class need to reach set_state_0_ and set_toLong__field1_.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the last-instruction node, which receives the frame object directly and caches
     * one ReadFrameNode.
     */
    @GeneratedBy(FrameBuiltins.GetLastiNode.class)
    public static final class GetLastiNodeFactory implements NodeFactory<GetLastiNode> {

        private GetLastiNodeFactory() {
        }

        @Override
        public Class<GetLastiNode> getNodeClass() {
            return GetLastiNode.class;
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
        public GetLastiNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GetLastiNodeFactory GET_LASTI_NODE_FACTORY_INSTANCE = new GetLastiNodeFactory();

        public static NodeFactory<GetLastiNode> getInstance() {
            return GET_LASTI_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetLastiNode create() {
            return new GetLastiNodeGen();
        }

        @GeneratedBy(FrameBuiltins.GetLastiNode.class)
        public static final class GetLastiNodeGen extends GetLastiNode {

            /**
             * Bit 0 marks that readFrameNode_ has been created; zero means the next call
             * specializes.
             */
            @CompilationFinal private int state_0_;

            @Child private ReadFrameNode readFrameNode_;

            private GetLastiNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object frameObjectValue) {
                int state_0 = state_0_;
                ReadFrameNode readFrameNode__ = null;
                if (state_0 != 0 /* is-active get(VirtualFrame, PFrame) */ && frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    readFrameNode__ = this.readFrameNode_;
                    if (readFrameNode__ != null) {
                        // Fast path: the state bit, a PFrame receiver and a non-null cached reader
                        // are all required; otherwise control drops to specialization.
                        return get(frameValue, frameObjectValue_, readFrameNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, frameObjectValue);
            }

            /**
             * Declared to return int, so get's result is an int and is boxed when execute returns
             * it as Object.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Object frameObjectValue) {
                int state_0 = state_0_;
                if (frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    // Inserts the reader, fences, stores it and then sets the state bit, in that
                    // order, so a reader that sees the bit also sees the child.
                    ReadFrameNode readFrameNode__ = (ReadFrameNode) insert((ReadFrameNode.create()));
                    Objects.requireNonNull(readFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readFrameNode_ = readFrameNode__;
                    state_0 = state_0 | 0b1 /* add-active get(VirtualFrame, PFrame) */;
                    state_0_ = state_0;
                    return get(frameValue, frameObjectValue_, readFrameNode__);
                }
                // A non-PFrame receiver is rejected with this node and the value, without a child
                // array.
                throw new UnsupportedSpecializationException(this, null, frameObjectValue);
            }

        }
    }

    /**
     * Factory for the trace node, which reads both frame object and value from two
     * ReadArgumentNode children and keeps no cached children, only activation bits.
     */
    @GeneratedBy(FrameBuiltins.GetTraceNode.class)
    public static final class GetTraceNodeFactory implements NodeFactory<GetTraceNode> {

        private GetTraceNodeFactory() {
        }

        @Override
        public Class<GetTraceNode> getNodeClass() {
            return GetTraceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode entries, read in order: frame object first, then value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetTraceNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GetTraceNodeFactory GET_TRACE_NODE_FACTORY_INSTANCE = new GetTraceNodeFactory();

        public static NodeFactory<GetTraceNode> getInstance() {
            return GET_TRACE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetTraceNode create(ReadArgumentNode[] arguments) {
            return new GetTraceNodeGen(arguments);
        }

        @GeneratedBy(FrameBuiltins.GetTraceNode.class)
        public static final class GetTraceNodeGen extends GetTraceNode {

            @Child private ReadArgumentNode argument0;
            @Child private ReadArgumentNode argument1;

            /**
             * Bit 0 doGet, bit 1 doSet, bit 2 doDel; the bits only record which guards have been
             * seen, since none of the cases caches anything.
             */
            @CompilationFinal private int state_0_;

            private GetTraceNodeGen(ReadArgumentNode[] arguments) {
                this.argument0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
                // The second child is taken only if the array has at least two elements; a
                // one-element array leaves it null.
                this.argument1 = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both children are evaluated before any guard, so their reads happen once per
                // call even when the call then falls back to specialization.
                Object frameObjectValue1 = this.argument0.execute(frameValue);
                Object valueObjectValue2 = this.argument1.execute(frameValue);
                if (state_0 != 0 /* is-active doGet || doSet || doDel */ && frameObjectValue1 instanceof PFrame) {
                    PFrame frameObjectValue1_ = (PFrame) frameObjectValue1;
                    // doGet needs the value to be a PNone instance that is also the no-value
                    // marker.
                    if ((state_0 & 0b1) != 0 /* is-active doGet(PFrame, PNone) */ && valueObjectValue2 instanceof PNone) {
                        PNone valueObjectValue2_ = (PNone) valueObjectValue2;
                        if ((PGuards.isNoValue(valueObjectValue2_))) {
                            return doGet(frameObjectValue1_, valueObjectValue2_);
                        }
                    }
                    if ((state_0 & 0b110) != 0 /* is-active doSet(PFrame, Object) || doDel(PFrame, Object) */) {
                        // doSet and doDel split non-no-value values on isDeleteMarker: a delete
                        // marker goes to doDel and anything else to doSet.
                        if ((state_0 & 0b10) != 0 /* is-active doSet(PFrame, Object) */ && (!PGuards.isNoValue(valueObjectValue2))) {
                            if ((!PGuards.isDeleteMarker(valueObjectValue2))) {
                                return doSet(frameObjectValue1_, valueObjectValue2);
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active doDel(PFrame, Object) */ && (!PGuards.isNoValue(valueObjectValue2)) && PGuards.isDeleteMarker(valueObjectValue2)) {
                            return doDel(frameObjectValue1_, valueObjectValue2);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The already-evaluated values are passed on, so the argument children are not
                // read a second time.
                return executeAndSpecialize(frameObjectValue1, valueObjectValue2);
            }

            /**
             * Tries doGet, doSet and doDel in order and sets the bit of the first match. For
             * example, the no-value marker sets 0b001, an ordinary value such as None as a new
             * trace function sets 0b010, and a delete marker sets 0b100.
             */
            private Object executeAndSpecialize(Object frameObjectValue1, Object valueObjectValue2) {
                int state_0 = state_0_;
                if (frameObjectValue1 instanceof PFrame) {
                    PFrame frameObjectValue1_ = (PFrame) frameObjectValue1;
                    if (valueObjectValue2 instanceof PNone) {
                        PNone valueObjectValue2_ = (PNone) valueObjectValue2;
                        if ((PGuards.isNoValue(valueObjectValue2_))) {
                            state_0 = state_0 | 0b1 /* add-active doGet(PFrame, PNone) */;
                            state_0_ = state_0;
                            return doGet(frameObjectValue1_, valueObjectValue2_);
                        }
                    }
                    if ((!PGuards.isNoValue(valueObjectValue2)) && (!PGuards.isDeleteMarker(valueObjectValue2))) {
                        state_0 = state_0 | 0b10 /* add-active doSet(PFrame, Object) */;
                        state_0_ = state_0;
                        return doSet(frameObjectValue1_, valueObjectValue2);
                    }
                    if ((!PGuards.isNoValue(valueObjectValue2)) && PGuards.isDeleteMarker(valueObjectValue2)) {
                        state_0 = state_0 | 0b100 /* add-active doDel(PFrame, Object) */;
                        state_0_ = state_0;
                        return doDel(frameObjectValue1_, valueObjectValue2);
                    }
                }
                // Only a non-PFrame frame object reaches here, since the three value guards cover
                // every value; the report carries both argument children.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0, this.argument1}, frameObjectValue1, valueObjectValue2);
            }

        }
    }

    /**
     * Factory for the trace-lines node, which reads frame object and value through two argument
     * children and uses inlined raise and boolean-cast nodes in its set path.
     */
    @GeneratedBy(FrameBuiltins.TraceLinesNode.class)
    public static final class TraceLinesNodeFactory implements NodeFactory<TraceLinesNode> {

        private TraceLinesNodeFactory() {
        }

        @Override
        public Class<TraceLinesNode> getNodeClass() {
            return TraceLinesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public TraceLinesNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final TraceLinesNodeFactory TRACE_LINES_NODE_FACTORY_INSTANCE = new TraceLinesNodeFactory();

        public static NodeFactory<TraceLinesNode> getInstance() {
            return TRACE_LINES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TraceLinesNode create(ReadArgumentNode[] arguments) {
            return new TraceLinesNodeGen(arguments);
        }

        @GeneratedBy(FrameBuiltins.TraceLinesNode.class)
        public static final class TraceLinesNodeGen extends TraceLinesNode {

            @Child private ReadArgumentNode argument0;
            @Child private ReadArgumentNode argument1;

            /**
             * Bit 0 doGet, bit 1 doSet, bit 2 the inlined raise node's state, and bits 3 to 20 the
             * inlined boolean cast's state.
             */
            @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField @CompilationFinal private int state_0_;

            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Inlined raise node whose single state bit is bit 2 of state_0_ in the node passed to
             * it.
             */
            private static final PRaiseNode SET_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                            STATE_UPDATER.subUpdater(2, 1)));

            /**
             * Child slots for the inlined CastToJavaBooleanNode, reached only through the
             * reference fields built in SET_CAST.
             */
            @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField @Child private IsSubtypeNode set_cast__field1_;

            @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField @Child private Node set_cast__field2_;

            @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode set_cast__field3_;

            /**
             * Takes 18 bits starting at bit 3 of state_0_ plus three reference fields of this
             * class; the slice starts above the raise bit, so the two inlined nodes do not
             * overlap.
             */
            private static final CastToJavaBooleanNode SET_CAST = CastToJavaBooleanNodeGen.inline(InlineTarget.create(CastToJavaBooleanNode.class,
                            STATE_UPDATER.subUpdater(3, 18),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_cast__field1_", IsSubtypeNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_cast__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_cast__field3_", GetRegisteredClassNode.class)));

            private TraceLinesNodeGen(ReadArgumentNode[] arguments) {
                this.argument0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
                // Same extraction rule as the trace node: the second child is set only for arrays
                // of length two or more.
                this.argument1 = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object frameObjectValue1 = this.argument0.execute(frameValue);
                Object valueObjectValue2 = this.argument1.execute(frameValue);
                // Only the two low bits are activation flags; the higher bits belong to the
                // inlined nodes and are masked out here.
                if ((state_0 & 0b11) != 0 /* is-active doGet || doSet */ && frameObjectValue1 instanceof PFrame) {
                    PFrame frameObjectValue1_ = (PFrame) frameObjectValue1;
                    if ((state_0 & 0b1) != 0 /* is-active doGet(PFrame, PNone) */ && valueObjectValue2 instanceof PNone) {
                        PNone valueObjectValue2_ = (PNone) valueObjectValue2;
                        if ((PGuards.isNoValue(valueObjectValue2_))) {
                            return doGet(frameObjectValue1_, valueObjectValue2_);
                        }
                    }
                    // doSet's only guard is that the value is not the no-value marker, so a delete
                    // marker also reaches doSet, which decides how to handle it.
                    if ((state_0 & 0b10) != 0 /* is-active doSet(PFrame, Object) */ && (!PGuards.isNoValue(valueObjectValue2))) {
                        // This node is passed as the inlining target so SET_RAISE and SET_CAST
                        // find their state and child slots in this node.
                        Node setThis = this;
                        return doSet(frameObjectValue1_, valueObjectValue2, setThis, SET_RAISE, SET_CAST);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameObjectValue1, valueObjectValue2);
            }

            /**
             * doGet is tried first, then doSet for any other value; no state is stored for the
             * inlined nodes here, since they manage their own bits.
             */
            private Object executeAndSpecialize(Object frameObjectValue1, Object valueObjectValue2) {
                int state_0 = state_0_;
                if (frameObjectValue1 instanceof PFrame) {
                    PFrame frameObjectValue1_ = (PFrame) frameObjectValue1;
                    if (valueObjectValue2 instanceof PNone) {
                        PNone valueObjectValue2_ = (PNone) valueObjectValue2;
                        if ((PGuards.isNoValue(valueObjectValue2_))) {
                            state_0 = state_0 | 0b1 /* add-active doGet(PFrame, PNone) */;
                            state_0_ = state_0;
                            return doGet(frameObjectValue1_, valueObjectValue2_);
                        }
                    }
                    Node setThis1 = null;
                    if ((!PGuards.isNoValue(valueObjectValue2))) {
                        setThis1 = this;
                        state_0 = state_0 | 0b10 /* add-active doSet(PFrame, Object) */;
                        state_0_ = state_0;
                        return doSet(frameObjectValue1_, valueObjectValue2, setThis1, SET_RAISE, SET_CAST);
                    }
                }
                // Only a non-PFrame frame object reaches here, since any value is either no-value
                // or accepted by doSet.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0, this.argument1}, frameObjectValue1, valueObjectValue2);
            }

        }
    }

    /**
     * Factory for the code node, which has no state and calls get for a PFrame read from its
     * argument child.
     */
    @GeneratedBy(FrameBuiltins.GetCodeNode.class)
    public static final class GetCodeNodeFactory implements NodeFactory<GetCodeNode> {

        private GetCodeNodeFactory() {
        }

        @Override
        public Class<GetCodeNode> getNodeClass() {
            return GetCodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetCodeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GetCodeNodeFactory GET_CODE_NODE_FACTORY_INSTANCE = new GetCodeNodeFactory();

        public static NodeFactory<GetCodeNode> getInstance() {
            return GET_CODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetCodeNode create(ReadArgumentNode[] arguments) {
            return new GetCodeNodeGen(arguments);
        }

        @GeneratedBy(FrameBuiltins.GetCodeNode.class)
        public static final class GetCodeNodeGen extends GetCodeNode {

            @Child private ReadArgumentNode argument0;

            private GetCodeNodeGen(ReadArgumentNode[] arguments) {
                this.argument0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the frame object and calls get for a PFrame; any other value throws after
                // invalidation.
                Object frameObjectValue = this.argument0.execute(frameValue);
                if (frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    return get(frameObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0}, frameObjectValue);
            }

            /**
             * Typed entry point for callers that already hold a PFrame and need a PCode; it casts
             * get's Object result to PCode.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public PCode executeObject(VirtualFrame frameValue, PFrame frameObjectValue) {
                return (PCode) get(frameObjectValue);
            }

        }
    }

    /**
     * Factory for the locals node, which receives the frame object directly and caches one
     * ReadFrameNode.
     */
    @GeneratedBy(FrameBuiltins.GetLocalsNode.class)
    public static final class GetLocalsNodeFactory implements NodeFactory<GetLocalsNode> {

        private GetLocalsNodeFactory() {
        }

        @Override
        public Class<GetLocalsNode> getNodeClass() {
            return GetLocalsNode.class;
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
        public GetLocalsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GetLocalsNodeFactory GET_LOCALS_NODE_FACTORY_INSTANCE = new GetLocalsNodeFactory();

        public static NodeFactory<GetLocalsNode> getInstance() {
            return GET_LOCALS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetLocalsNode create() {
            return new GetLocalsNodeGen();
        }

        @GeneratedBy(FrameBuiltins.GetLocalsNode.class)
        public static final class GetLocalsNodeGen extends GetLocalsNode {

            /**
             * Bit 0 marks that readFrameNode_ has been created; zero forces the next call through
             * specialization.
             */
            @CompilationFinal private int state_0_;

            @Child private ReadFrameNode readFrameNode_;

            private GetLocalsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object frameObjectValue) {
                int state_0 = state_0_;
                ReadFrameNode readFrameNode__ = null;
                if (state_0 != 0 /* is-active getLocals(VirtualFrame, PFrame) */ && frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    readFrameNode__ = this.readFrameNode_;
                    if (readFrameNode__ != null) {
                        // This node is passed along as the node argument getLocals needs, next to
                        // the cached reader.
                        Node getLocalsThis__ = ((Node)this);
                        return getLocals(frameValue, frameObjectValue_, getLocalsThis__, readFrameNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, frameObjectValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object frameObjectValue) {
                int state_0 = state_0_;
                Node getLocalsThis = null;
                if (frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    getLocalsThis = ((Node)this);
                    // Inserts the reader, fences, stores it and then sets the bit, so the fast
                    // path never sees the bit without the child.
                    ReadFrameNode readFrameNode__ = (ReadFrameNode) insert((ReadFrameNode.create()));
                    Objects.requireNonNull(readFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readFrameNode_ = readFrameNode__;
                    state_0 = state_0 | 0b1 /* add-active getLocals(VirtualFrame, PFrame) */;
                    state_0_ = state_0;
                    return getLocals(frameValue, frameObjectValue_, getLocalsThis, readFrameNode__);
                }
                throw new UnsupportedSpecializationException(this, null, frameObjectValue);
            }

        }
    }

    /**
     * Factory for the back-reference node, which reads its frame object from one argument child
     * and caches a ReadFrameNode used to reach the caller frame.
     */
    @GeneratedBy(FrameBuiltins.GetBackrefNode.class)
    public static final class GetBackrefNodeFactory implements NodeFactory<GetBackrefNode> {

        private GetBackrefNodeFactory() {
        }

        @Override
        public Class<GetBackrefNode> getNodeClass() {
            return GetBackrefNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetBackrefNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GetBackrefNodeFactory GET_BACKREF_NODE_FACTORY_INSTANCE = new GetBackrefNodeFactory();

        public static NodeFactory<GetBackrefNode> getInstance() {
            return GET_BACKREF_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetBackrefNode create(ReadArgumentNode[] arguments) {
            return new GetBackrefNodeGen(arguments);
        }

        @GeneratedBy(FrameBuiltins.GetBackrefNode.class)
        public static final class GetBackrefNodeGen extends GetBackrefNode {

            @Child private ReadArgumentNode argument0;

            /**
             * Bit 0 marks that readCallerFrame_ exists; both execute methods share this bit and
             * the cached reader.
             */
            @CompilationFinal private int state_0_;

            @Child private ReadFrameNode readCallerFrame_;

            private GetBackrefNodeGen(ReadArgumentNode[] arguments) {
                this.argument0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, PFrame frameObjectValue) {
                int state_0 = state_0_;
                ReadFrameNode readCallerFrame__ = null;
                // The PFrame-typed entry needs no instanceof check, only the state bit and a
                // non-null reader; otherwise it specializes with the same value.
                if (state_0 != 0) {
                    readCallerFrame__ = this.readCallerFrame_;
                    if (readCallerFrame__ != null) {
                        return getBackref(frameValue, frameObjectValue, readCallerFrame__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, frameObjectValue);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Evaluates the argument child first, then applies the same bit, type and reader
                // checks before calling getBackref.
                Object frameObjectValue1 = this.argument0.execute(frameValue);
                ReadFrameNode readCallerFrame__1 = null;
                if (state_0 != 0 /* is-active getBackref(VirtualFrame, PFrame) */ && frameObjectValue1 instanceof PFrame) {
                    PFrame frameObjectValue1_ = (PFrame) frameObjectValue1;
                    readCallerFrame__1 = this.readCallerFrame_;
                    if (readCallerFrame__1 != null) {
                        return getBackref(frameValue, frameObjectValue1_, readCallerFrame__1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passes on the evaluated value so the argument child is not read a second time
                // during specialization.
                return executeAndSpecialize(frameValue, frameObjectValue1);
            }

            /**
             * Shared by both entry points; it checks the type again because the untyped entry may
             * pass any value, then inserts the reader, fences, stores it and sets the bit.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object frameObjectValue1) {
                int state_0 = state_0_;
                if (frameObjectValue1 instanceof PFrame) {
                    PFrame frameObjectValue1_ = (PFrame) frameObjectValue1;
                    ReadFrameNode readCallerFrame__2 = (ReadFrameNode) insert((ReadFrameNode.create()));
                    Objects.requireNonNull(readCallerFrame__2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readCallerFrame_ = readCallerFrame__2;
                    state_0 = state_0 | 0b1 /* add-active getBackref(VirtualFrame, PFrame) */;
                    state_0_ = state_0;
                    return getBackref(frameValue, frameObjectValue1_, readCallerFrame__2);
                }
                // A non-PFrame value is reported with the argument child that produced it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0}, frameObjectValue1);
            }

        }
    }

    /**
     * Factory for the clear node, which has no state and calls clear for a PFrame read from its
     * argument child.
     */
    @GeneratedBy(FrameBuiltins.FrameClearNode.class)
    public static final class FrameClearNodeFactory implements NodeFactory<FrameClearNode> {

        private FrameClearNodeFactory() {
        }

        @Override
        public Class<FrameClearNode> getNodeClass() {
            return FrameClearNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public FrameClearNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final FrameClearNodeFactory FRAME_CLEAR_NODE_FACTORY_INSTANCE = new FrameClearNodeFactory();

        public static NodeFactory<FrameClearNode> getInstance() {
            return FRAME_CLEAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FrameClearNode create(ReadArgumentNode[] arguments) {
            return new FrameClearNodeGen(arguments);
        }

        @GeneratedBy(FrameBuiltins.FrameClearNode.class)
        public static final class FrameClearNodeGen extends FrameClearNode {

            @Child private ReadArgumentNode argument0;

            private FrameClearNodeGen(ReadArgumentNode[] arguments) {
                // Keeps only the first element of the array; a null or empty array leaves the
                // child null.
                this.argument0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the frame object and calls clear only for a PFrame; any other value throws
                // after invalidation, with the argument child in the report.
                Object frameObjectValue = this.argument0.execute(frameValue);
                if (frameObjectValue instanceof PFrame) {
                    PFrame frameObjectValue_ = (PFrame) frameObjectValue;
                    return clear(frameObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0}, frameObjectValue);
            }

        }
    }
}
