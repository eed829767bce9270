/*
 * Builds the Truffle node factories for the pickler builtins and the specializing nodes those
 * factories create. getFactories hands out one singleton factory per builtin, and each factory's
 * createNode checks the argument shape before building its node subclass. Each node's execute
 * checks the types of the incoming Python values and forwards them to methods of the matching
 * PicklerBuiltins node. Most nodes keep an int state word of taken cases: execute runs a recorded
 * case directly, and on a miss it deoptimizes and calls executeAndSpecialize, which caches child
 * nodes, sets the case bit and runs the case. Shared static helper nodes (raise, attribute lookup,
 * number and tuple access) keep their per-node state in bit ranges of those state words and in the
 * owning node's own fields.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.lib.PyTupleSizeNode;
import com.oracle.graal.python.lib.PyTupleSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per pickler builtin; the class has no state of its own, and every
 * nested factory keeps a single static instance that getInstance returns.
 */
@GeneratedBy(PicklerBuiltins.class)
public final class PicklerBuiltinsFactory {

    /**
     * Returns the ten factories in a fixed order as an immutable List.of list; List.of rejects
     * null elements, so each getInstance must return its static singleton.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                ConstructPicklerNodeFactory.getInstance(),
                PicklerInitNodeFactory.getInstance(),
                PicklerDumpNodeFactory.getInstance(),
                PicklerClearMemoNodeFactory.getInstance(),
                PicklerSizeofNodeFactory.getInstance(),
                PicklerDispatchTableNodeFactory.getInstance(),
                PicklerBinNodeFactory.getInstance(),
                PicklerFastNodeFactory.getInstance(),
                PicklerMemoNodeFactory.getInstance(),
                PicklerPersistentIdNodeFactory.getInstance());
    }

    /**
     * Factory for the constructor node, whose execute takes a first value plus raw positional and
     * keyword arrays instead of reading its inputs through argument child nodes.
     */
    @GeneratedBy(PicklerBuiltins.ConstructPicklerNode.class)
    static final class ConstructPicklerNodeFactory implements NodeFactory<PicklerBuiltins.ConstructPicklerNode> {

        private ConstructPicklerNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.ConstructPicklerNode> getNodeClass() {
            return PicklerBuiltins.ConstructPicklerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one for each value execute receives after the frame: the first
            // object, the Object[] array and the PKeyword[] array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so the only accepted call is createNode with no arguments.
            return List.of(List.of());
        }

        @Override
        public PicklerBuiltins.ConstructPicklerNode createNode(Object... arguments) {
            // Only an empty argument array builds a node; createNode(x) with any single argument
            // throws IllegalArgumentException instead of ignoring it.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Eagerly created singleton; getInstance returns this same object on every call.
         */
        private static final ConstructPicklerNodeFactory CONSTRUCT_PICKLER_NODE_FACTORY_INSTANCE = new ConstructPicklerNodeFactory();

        static NodeFactory<PicklerBuiltins.ConstructPicklerNode> getInstance() {
            return CONSTRUCT_PICKLER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a fresh node with state 0 and no cached child, so the first execute
         * always goes through executeAndSpecialize.
         */
        @NeverDefault
        public static PicklerBuiltins.ConstructPicklerNode create() {
            return new ConstructPicklerNodeGen();
        }

        /**
         * Node with one case, construct, which needs a cached GetInstanceShape child that is
         * created lazily on the first call.
         */
        @GeneratedBy(PicklerBuiltins.ConstructPicklerNode.class)
        static final class ConstructPicklerNodeGen extends PicklerBuiltins.ConstructPicklerNode {

            /**
             * Bit 0 is set once getInstanceShape_ has been stored; it is compilation-final, so
             * compiled code treats it as a constant until invalidated.
             */
            @CompilationFinal private int state_0_;

            /**
             * Cached child created and adopted in executeAndSpecialize; it stays null until the
             * first call reaches that method.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private ConstructPicklerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value,
                            Object[] arg1Value,
                            PKeyword[] arg2Value) {
                // The fast path needs both a nonzero state and a non-null cached child; reading
                // the field into a local keeps the null check and the call on the same object.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        return construct(arg0Value, arg1Value, arg2Value, getInstanceShape__);
                    }
                }
                // The compiled code assumed state 0, so it is invalidated before
                // executeAndSpecialize changes the state and inserts a child.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Runs once per node (or again after invalidation) and has no type guard, so any
             * arguments reach construct once the child is in place.
             */
            private PPickler executeAndSpecialize(Object arg0Value,
                            Object[] arg1Value,
                            PKeyword[] arg2Value) {
                int state_0 = this.state_0_;
                // insert adopts the new node as a child of this one, which gives it a parent in
                // the AST before construct uses it.
                TypeNodes.GetInstanceShape getInstanceShape__ = this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                // The cache initializer must not yield null; a null here would leave the fast
                // path's null check failing forever, so it fails at once with
                // NullPointerException.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence makes the fully built child visible before the field
                // write, so a thread that sees the field or the later state bit never sees a
                // half-built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The state bit is written only after the child field, keeping the rule that a set
                // bit implies a stored child.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return construct(arg0Value, arg1Value, arg2Value, getInstanceShape__);
            }
        }
    }

    /**
     * Factory for the init builtin, whose node reads five inputs from the frame through
     * ReadArgumentNode children.
     */
    @GeneratedBy(PicklerBuiltins.PicklerInitNode.class)
    public static final class PicklerInitNodeFactory implements NodeFactory<PicklerBuiltins.PicklerInitNode> {

        private PicklerInitNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerInitNode> getNodeClass() {
            return PicklerBuiltins.PicklerInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Five ReadArgumentNode entries, matching the five argument child fields of the node
            // this factory builds.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single signature takes one ReadArgumentNode array, which the constructor splits
            // into the five child fields.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PicklerBuiltins.PicklerInitNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array; a null array
            // is passed through and leaves every child field null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerInitNodeFactory PICKLER_INIT_NODE_FACTORY_INSTANCE = new PicklerInitNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerInitNode> getInstance() {
            return PICKLER_INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a new node around the given argument array; nothing is shared between
         * nodes but the static inlined helpers.
         */
        @NeverDefault
        public static PicklerBuiltins.PicklerInitNode create(ReadArgumentNode[] arguments) {
            return new PicklerInitNodeGen(arguments);
        }

        /**
         * Init node with one guarded case and no executeAndSpecialize: its state word only serves
         * the inlined lookup and raise helpers, and inputs of the wrong type go straight to an
         * exception.
         */
        @GeneratedBy(PicklerBuiltins.PicklerInitNode.class)
        public static final class PicklerInitNodeGen extends PicklerBuiltins.PicklerInitNode {

            /**
             * Updater over state_0_ that hands each inlined helper its own bit slice of that
             * field.
             */
            private static final InlineSupport.StateField STATE_0_PicklerInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared attribute-lookup helper that uses bits 0 to 16 (17 bits) of state_0_ and
             * keeps its child nodes in the ten lookup__field fields; inliningTarget picks which
             * node's fields it touches.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                            STATE_0_PicklerInitNode_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)));
            /**
             * Shared raise helper placed at bit 17, just past the 17 lookup bits, so the two
             * helpers never write the same bits.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_PicklerInitNode_UPDATER.subUpdater(17, 1)));

            /**
             * The five argument readers are evaluated in order 0 to 4 on every execute, before any
             * type check.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            /**
             * Owned by the inlined helpers through the updater, not by a specialization flag, so
             * it is written through the field handles rather than by this class.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * The lookup__field slots are storage for the inlined lookup helper and are reached by
             * name through the ReferenceField handles, so renaming one breaks the matching handle.
             */
            @Node.Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Node.Child @UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Node.Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Node.Child @UnsafeAccessedField private Node lookup__field4_;
            @Node.Child @UnsafeAccessedField private Node lookup__field5_;
            @Node.Child @UnsafeAccessedField private Node lookup__field6_;
            @Node.Child @UnsafeAccessedField private Node lookup__field7_;
            @Node.Child @UnsafeAccessedField private Node lookup__field8_;
            @Node.Child @UnsafeAccessedField private Node lookup__field9_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;

            /**
             * Fields past the array's length stay null; for example a two-element array fills
             * arguments0_ and arguments1_ and leaves the other three null.
             */
            private PicklerInitNodeGen(ReadArgumentNode[] arguments) {
                // createCasts from PicklerBuiltins.PicklerInitNode is applied to the whole array
                // first, and the split below uses its result, not the raw input.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // All five values are read before any guard, so every reader runs even when the
                // first value turns out not to be a PPickler.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                // The one case needs a PPickler, an Integer third value and a Boolean fourth
                // value; the second and fifth values reach init unchecked as Object.
                if ((arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    if ((arguments2Value_ instanceof Integer)) {
                        int arguments2Value__ = (int) arguments2Value_;
                        if ((arguments3Value_ instanceof Boolean)) {
                            boolean arguments3Value__ = (boolean) arguments3Value_;
                            // Passing this as the inlining target makes the shared lookup and
                            // raise helpers use this node's state bits and fields.
                            Node inliningTarget__ = this;
                            return PicklerBuiltins.PicklerInitNode.init(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, arguments4Value_, inliningTarget__, INLINED_LOOKUP_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Invalidates compiled code before throwing, so a compiled caller does not keep a
                // path that only raises.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reports all five argument nodes and their values; for example a Long third value
                // instead of an Integer ends here even when the other four match.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

        }
    }

    /**
     * Factory for the dump builtin, whose node receives its two values directly from the caller
     * instead of through argument children.
     */
    @GeneratedBy(PicklerBuiltins.PicklerDumpNode.class)
    public static final class PicklerDumpNodeFactory implements NodeFactory<PicklerBuiltins.PicklerDumpNode> {

        private PicklerDumpNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerDumpNode> getNodeClass() {
            return PicklerBuiltins.PicklerDumpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the two values passed to execute after the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PicklerBuiltins.PicklerDumpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerDumpNodeFactory PICKLER_DUMP_NODE_FACTORY_INSTANCE = new PicklerDumpNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerDumpNode> getInstance() {
            return PICKLER_DUMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerBuiltins.PicklerDumpNode create() {
            return new PicklerDumpNodeGen();
        }

        /**
         * Dump node with one case that needs a PPickler receiver and two lazily created child
         * nodes, a file-flush node and a dump node.
         */
        @GeneratedBy(PicklerBuiltins.PicklerDumpNode.class)
        public static final class PicklerDumpNodeGen extends PicklerBuiltins.PicklerDumpNode {

            /**
             * Updater over state_0_ used only to place the inlined raise helper.
             */
            private static final InlineSupport.StateField STATE_0_PicklerDumpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper sits at bit 1 because bit 0 is the dump case flag; moving either
             * one onto the other's bit would corrupt the state.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_PicklerDumpNode_UPDATER.subUpdater(1, 1)));

            /**
             * Bit 0 means both cached children have been stored; bit 1 belongs to the inlined
             * raise helper.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Both children are created and published in executeAndSpecialize and stay null until
             * then.
             */
            @Node.Child private PPickler.FlushToFileNode flushToFileNode_;
            @Node.Child private PPickler.DumpNode dumpNode_;

            private PicklerDumpNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value) {
                {
                    int state_0 = state_0_;
                    // Bit 0 and the PPickler check come first; the two null checks that follow are
                    // extra guards on the cached children.
                    if ((state_0 & 0b1) != 0 && (arg0Value instanceof PPickler)) {
                        PPickler arg0Value_ = (PPickler) arg0Value;
                        PPickler.FlushToFileNode flushToFileNode__ = this.flushToFileNode_;
                        if (flushToFileNode__ != null) {
                            PPickler.DumpNode dumpNode__ = this.dumpNode_;
                            if (dumpNode__ != null) {
                                Node inliningTarget__ = this;
                                return PicklerBuiltins.PicklerDumpNode.dump(frameValue, arg0Value_, arg1Value, inliningTarget__, flushToFileNode__, dumpNode__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Any miss, such as a first call or a non-PPickler receiver, leaves compiled code
                // before specializing or throwing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Caches both children and sets bit 0 when the receiver is a PPickler; otherwise it
             * throws and leaves the state unchanged.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value,
                            Object arg1Value) {
                int state_0 = this.state_0_;
                // Stays null on the failing path; it is set to this only when the PPickler guard
                // holds.
                Node inliningTarget__ = null;
                if ((arg0Value instanceof PPickler)) {
                    PPickler arg0Value_ = (PPickler) arg0Value;
                    inliningTarget__ = this;
                    // The flush node is created, checked and published before the dump node, and
                    // each store gets its own fence.
                    PPickler.FlushToFileNode flushToFileNode__ = this.insert((PPicklerFactory.FlushToFileNodeGen.create()));
                    Objects.requireNonNull(flushToFileNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the flush node visible before its field write, so a reader
                    // that sees the field sees a built node.
                    VarHandle.storeStoreFence();
                    this.flushToFileNode_ = flushToFileNode__;
                    PPickler.DumpNode dumpNode__ = this.insert((PPicklerFactory.DumpNodeGen.create()));
                    Objects.requireNonNull(dumpNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.dumpNode_ = dumpNode__;
                    // Set only after both fields are written, so a visible bit 0 means both
                    // children are in place.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return PicklerBuiltins.PicklerDumpNode.dump(frameValue, arg0Value_, arg1Value, inliningTarget__, flushToFileNode__, dumpNode__, INLINED_RAISE_NODE_);
                }
                // The node array is null because these values came in as parameters rather than
                // from child nodes.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for the clear-memo builtin, whose node takes one value directly from the caller.
     */
    @GeneratedBy(PicklerBuiltins.PicklerClearMemoNode.class)
    public static final class PicklerClearMemoNodeFactory implements NodeFactory<PicklerBuiltins.PicklerClearMemoNode> {

        private PicklerClearMemoNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerClearMemoNode> getNodeClass() {
            return PicklerBuiltins.PicklerClearMemoNode.class;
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
        public PicklerBuiltins.PicklerClearMemoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerClearMemoNodeFactory PICKLER_CLEAR_MEMO_NODE_FACTORY_INSTANCE = new PicklerClearMemoNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerClearMemoNode> getInstance() {
            return PICKLER_CLEAR_MEMO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerBuiltins.PicklerClearMemoNode create() {
            return new PicklerClearMemoNodeGen();
        }

        /**
         * Node with no state and no cached children: each call repeats the same type check and
         * calls clearMemo.
         */
        @GeneratedBy(PicklerBuiltins.PicklerClearMemoNode.class)
        public static final class PicklerClearMemoNodeGen extends PicklerBuiltins.PicklerClearMemoNode {

            private PicklerClearMemoNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                // A PPickler receiver is the only accepted input, and it goes straight to the
                // inherited clearMemo.
                if ((arg0Value instanceof PPickler)) {
                    PPickler arg0Value_ = (PPickler) arg0Value;
                    return clearMemo(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any other receiver invalidates compiled code and throws; no state is kept, so
                // the next call checks again from scratch.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the sizeof builtin, built like the clear-memo factory with one directly passed
     * value.
     */
    @GeneratedBy(PicklerBuiltins.PicklerSizeofNode.class)
    public static final class PicklerSizeofNodeFactory implements NodeFactory<PicklerBuiltins.PicklerSizeofNode> {

        private PicklerSizeofNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerSizeofNode> getNodeClass() {
            return PicklerBuiltins.PicklerSizeofNode.class;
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
        public PicklerBuiltins.PicklerSizeofNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerSizeofNodeFactory PICKLER_SIZEOF_NODE_FACTORY_INSTANCE = new PicklerSizeofNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerSizeofNode> getInstance() {
            return PICKLER_SIZEOF_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerBuiltins.PicklerSizeofNode create() {
            return new PicklerSizeofNodeGen();
        }

        /**
         * Stateless node whose only case hands a PPickler receiver to the inherited sizeof method.
         */
        @GeneratedBy(PicklerBuiltins.PicklerSizeofNode.class)
        public static final class PicklerSizeofNodeGen extends PicklerBuiltins.PicklerSizeofNode {

            private PicklerSizeofNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                // Like the clear-memo node, any non-PPickler value falls through to an exception.
                if ((arg0Value instanceof PPickler)) {
                    PPickler arg0Value_ = (PPickler) arg0Value;
                    return sizeof(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the dispatch-table builtin, whose node reads a receiver and a value from the
     * frame through two argument children.
     */
    @GeneratedBy(PicklerBuiltins.PicklerDispatchTableNode.class)
    public static final class PicklerDispatchTableNodeFactory implements NodeFactory<PicklerBuiltins.PicklerDispatchTableNode> {

        private PicklerDispatchTableNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerDispatchTableNode> getNodeClass() {
            return PicklerBuiltins.PicklerDispatchTableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode entries, one for the receiver and one for the value that
            // chooses the case.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PicklerBuiltins.PicklerDispatchTableNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerDispatchTableNodeFactory PICKLER_DISPATCH_TABLE_NODE_FACTORY_INSTANCE = new PicklerDispatchTableNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerDispatchTableNode> getInstance() {
            return PICKLER_DISPATCH_TABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerBuiltins.PicklerDispatchTableNode create(ReadArgumentNode[] arguments) {
            return new PicklerDispatchTableNodeGen(arguments);
        }

        /**
         * Node that chooses among three cases by the second value: the no-value marker selects
         * get, the delete marker selects delete, and anything else selects set.
         */
        @GeneratedBy(PicklerBuiltins.PicklerDispatchTableNode.class)
        public static final class PicklerDispatchTableNodeGen extends PicklerBuiltins.PicklerDispatchTableNode {

            /**
             * Updater over state_0_ that gives the shared raise helper its bit.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper sits at bit 3 because bits 0 to 2 are the get, delete and set
             * flags; get and delete share this helper.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_UPDATER.subUpdater(3, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Bit 0 is get, bit 1 delete, bit 2 set and bit 3 the raise helper; for example a read
             * and then a write leaves the case bits at 0b101.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Arrays shorter than two leave the missing child null; no casts are applied here,
             * unlike the init node.
             */
            private PicklerDispatchTableNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The state is read before the argument children run, and the fast path uses this
                // snapshot.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Mask 0b111 checks that at least one case is active before the receiver type
                // check; the raise bit alone does not count.
                if ((state_0 & 0b111) != 0 && (arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    // Get needs a PNone that isNoValue also accepts; any other PNone fails this
                    // guard and is checked by the later cases.
                    if ((state_0 & 0b1) != 0 && (arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            Node inliningTarget__ = this;
                            return PicklerBuiltins.PicklerDispatchTableNode.get(arguments0Value__, arguments1Value__, inliningTarget__, INLINED_RAISE_NODE);
                        }
                    }
                    // Delete and set are tried only when bit 1 or bit 2 is set, skipping both
                    // checks for a node that has only seen reads.
                    if ((state_0 & 0b110) != 0) {
                        // The delete marker is tested before the set guard, and the set guard
                        // excludes both markers, so no value can match two cases.
                        if ((state_0 & 0b10) != 0 && (PGuards.isDeleteMarker(arguments1Value_))) {
                            Node inliningTarget__1 = this;
                            return PicklerBuiltins.PicklerDispatchTableNode.delete(arguments0Value__, arguments1Value_, inliningTarget__1, INLINED_RAISE_NODE);
                        } else if ((state_0 & 0b100) != 0 && (!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                            return PicklerBuiltins.PicklerDispatchTableNode.set(arguments0Value__, arguments1Value_);
                        }
                    }
                }
                // Reached on a first use of a case or on a non-PPickler receiver; specializing
                // again only adds bits and never clears them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Tries the cases in the same order as the fast path and sets the bit of the first one
             * that matches before running it.
             */
            private Object executeAndSpecialize(Object arguments0Value_, Object arguments1Value_) {
                int state_0 = this.state_0_;
                if ((arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    Node inliningTarget__ = null;
                    // Matches only the no-value PNone; for example a first read sets bit 0 and
                    // later reads take the fast path.
                    if ((arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            inliningTarget__ = this;
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return PicklerBuiltins.PicklerDispatchTableNode.get(arguments0Value__, arguments1Value__, inliningTarget__, INLINED_RAISE_NODE);
                        }
                    }
                    // Separate inlining target for the delete case; it is set to this only if the
                    // delete guard matches.
                    Node inliningTarget__1 = null;
                    // A delete call sets bit 1 and calls delete with the same shared raise helper
                    // as get.
                    if ((PGuards.isDeleteMarker(arguments1Value_))) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return PicklerBuiltins.PicklerDispatchTableNode.delete(arguments0Value__, arguments1Value_, inliningTarget__1, INLINED_RAISE_NODE);
                    } else if ((!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                        // Set takes no inlining target or helper, so bit 2 only marks the case as
                        // active.
                        state_0 = state_0 | 0b100;
                        this.state_0_ = state_0;
                        return PicklerBuiltins.PicklerDispatchTableNode.set(arguments0Value__, arguments1Value_);
                    }
                }
                // Reached when the first value is not a PPickler or the second value matches none
                // of the three guards; it carries both argument nodes and values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }

        }
    }

    /**
     * Factory for the bin builtin; its node has get and set cases but no delete case.
     */
    @GeneratedBy(PicklerBuiltins.PicklerBinNode.class)
    public static final class PicklerBinNodeFactory implements NodeFactory<PicklerBuiltins.PicklerBinNode> {

        private PicklerBinNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerBinNode> getNodeClass() {
            return PicklerBuiltins.PicklerBinNode.class;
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
        public PicklerBuiltins.PicklerBinNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerBinNodeFactory PICKLER_BIN_NODE_FACTORY_INSTANCE = new PicklerBinNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerBinNode> getInstance() {
            return PICKLER_BIN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerBuiltins.PicklerBinNode create(ReadArgumentNode[] arguments) {
            return new PicklerBinNodeGen(arguments);
        }

        /**
         * Two-case node: the no-value marker selects get, and any value other than the no-value
         * and delete markers selects set, which uses an inlined integer-conversion helper.
         */
        @GeneratedBy(PicklerBuiltins.PicklerBinNode.class)
        public static final class PicklerBinNodeGen extends PicklerBuiltins.PicklerBinNode {

            /**
             * Updater over state_0_ that places the integer-conversion helper after the two case
             * bits.
             */
            private static final InlineSupport.StateField STATE_0_PicklerBinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The as-long helper uses bits 2 to 15 (14 bits) plus one child slot,
             * set_asLongNode__field1_; bits 0 and 1 stay for the get and set flags.
             */
            private static final PyLongAsLongNode INLINED_SET_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class,
                            STATE_0_PicklerBinNode_UPDATER.subUpdater(2, 14),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_asLongNode__field1_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Child slot for the inlined as-long helper, found by name through the ReferenceField
             * handle above.
             */
            @Node.Child @UnsafeAccessedField private Node set_asLongNode__field1_;

            private PicklerBinNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // State is read before both argument children run, and the guards below use this
                // snapshot.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Mask 0b11 requires at least one of get or set to be active before the receiver
                // type check runs.
                if ((state_0 & 0b11) != 0 && (arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    if ((state_0 & 0b1) != 0 && (arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            return get(arguments0Value__, arguments1Value__);
                        }
                    }
                    // The delete marker fails both this guard and the get guard, so a delete
                    // request never runs here.
                    if ((state_0 & 0b10) != 0 && (!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                        Node inliningTarget__ = this;
                        return set(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_SET_AS_LONG_NODE_);
                    }
                }
                // Misses of either case, and every delete marker, end up in executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Sets bit 0 for get or bit 1 for set before running that case; there is no branch for
             * the delete marker.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value_, Object arguments1Value_) {
                int state_0 = this.state_0_;
                if ((arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    if ((arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return get(arguments0Value__, arguments1Value__);
                        }
                    }
                    Node inliningTarget__ = null;
                    // Same disjoint guard as the fast path; the as-long helper gets this as its
                    // target only on this path.
                    if ((!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return set(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_SET_AS_LONG_NODE_);
                    }
                }
                // Reached for a non-PPickler receiver and also for the delete marker, since
                // neither case accepts it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }

        }
    }

    /**
     * Factory for the fast builtin; its node has the same shape and case layout as the bin node.
     */
    @GeneratedBy(PicklerBuiltins.PicklerFastNode.class)
    public static final class PicklerFastNodeFactory implements NodeFactory<PicklerBuiltins.PicklerFastNode> {

        private PicklerFastNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerFastNode> getNodeClass() {
            return PicklerBuiltins.PicklerFastNode.class;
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
        public PicklerBuiltins.PicklerFastNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerFastNodeFactory PICKLER_FAST_NODE_FACTORY_INSTANCE = new PicklerFastNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerFastNode> getInstance() {
            return PICKLER_FAST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerBuiltins.PicklerFastNode create(ReadArgumentNode[] arguments) {
            return new PicklerFastNodeGen(arguments);
        }

        /**
         * Get and set node laid out like the bin node: bits 0 and 1 are the cases and the inlined
         * as-long helper uses the rest of the state.
         */
        @GeneratedBy(PicklerBuiltins.PicklerFastNode.class)
        public static final class PicklerFastNodeGen extends PicklerBuiltins.PicklerFastNode {

            private static final InlineSupport.StateField STATE_0_PicklerFastNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 2 to 15 of this node's own state_0_, not the bin node's; the static helper is
             * per class, while its state is per node instance.
             */
            private static final PyLongAsLongNode INLINED_SET_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class,
                            STATE_0_PicklerFastNode_UPDATER.subUpdater(2, 14),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_asLongNode__field1_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private Node set_asLongNode__field1_;

            private PicklerFastNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // At least one case bit must be set before the PPickler check runs.
                if ((state_0 & 0b11) != 0 && (arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    if ((state_0 & 0b1) != 0 && (arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            return get(arguments0Value__, arguments1Value__);
                        }
                    }
                    if ((state_0 & 0b10) != 0 && (!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                        Node inliningTarget__ = this;
                        return set(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_SET_AS_LONG_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Same order as the fast path: no-value selects get, any other non-delete value
             * selects set, and the matching bit is set first.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value_, Object arguments1Value_) {
                int state_0 = this.state_0_;
                if ((arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    if ((arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return get(arguments0Value__, arguments1Value__);
                        }
                    }
                    Node inliningTarget__ = null;
                    // The set guard leaves out both markers, so a delete marker goes on to the
                    // exception below.
                    if ((!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return set(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_SET_AS_LONG_NODE_);
                    }
                }
                // Thrown for a non-PPickler receiver or for the delete marker, with both argument
                // nodes attached.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }

        }
    }

    /**
     * Factory for the memo builtin, whose node reads a receiver and a value from the frame.
     */
    @GeneratedBy(PicklerBuiltins.PicklerMemoNode.class)
    public static final class PicklerMemoNodeFactory implements NodeFactory<PicklerBuiltins.PicklerMemoNode> {

        private PicklerMemoNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerMemoNode> getNodeClass() {
            return PicklerBuiltins.PicklerMemoNode.class;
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
        public PicklerBuiltins.PicklerMemoNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerMemoNodeFactory PICKLER_MEMO_NODE_FACTORY_INSTANCE = new PicklerMemoNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerMemoNode> getInstance() {
            return PICKLER_MEMO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerBuiltins.PicklerMemoNode create(ReadArgumentNode[] arguments) {
            return new PicklerMemoNodeGen(arguments);
        }

        /**
         * Node with a get case and a set case; the set case keeps its eight inlined helpers in a
         * separate SetData child, not in this node's fields.
         */
        @GeneratedBy(PicklerBuiltins.PicklerMemoNode.class)
        public static final class PicklerMemoNodeGen extends PicklerBuiltins.PicklerMemoNode {

            /**
             * The updater is built on SetData's lookup because set_state_0_ is a private field of
             * SetData, not of this class.
             */
            private static final InlineSupport.StateField SET_PICKLER_MEMO_NODE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(SetData.lookup_(), "set_state_0_");
            /**
             * The as-size helper uses bits 0 to 4 of set_state_0_ and one SetData child slot.
             */
            private static final PyNumberAsSizeNode INLINED_SET_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                            SET_PICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(0, 5),
                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_asSizeNode__field1_", Node.class)));
            /**
             * The tuple-check helper follows at bits 5 to 7, right after the 5 as-size bits.
             */
            private static final PyTupleCheckNode INLINED_SET_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                            SET_PICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(5, 3)));
            /**
             * The tuple-size helper uses bits 8 to 10.
             */
            private static final PyTupleSizeNode INLINED_SET_SIZE_NODE_ = PyTupleSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleSizeNode.class,
                            SET_PICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(8, 3)));
            /**
             * The tuple get-item helper uses bits 11 to 23 (13 bits) and two SetData child slots.
             */
            private static final PyTupleGetItem INLINED_SET_GET_ITEM_NODE_ = PyTupleGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleGetItem.class,
                            SET_PICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(11, 13),
                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_getItemNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_getItemNode__field2_", Node.class)));
            /**
             * The storage-iterator helper uses bits 24 to 28 and two typed child slots, a
             * key-array node and an interop library.
             */
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_SET_GET_ITER_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class,
                            SET_PICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(24, 5),
                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_getIter__field1_", DynamicObject.GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_getIter__field2_", InteropLibrary.class)));
            /**
             * A second state word is needed because set_state_0_ is full: 5+3+3+13+5 bits plus 1
             * raise bit fill bits 0 to 29, leaving no room for the next 9-bit helper.
             */
            private static final InlineSupport.StateField SET_PICKLER_MEMO_NODE_SET_STATE_1_UPDATER = InlineSupport.StateField.create(SetData.lookup_(), "set_state_1_");
            /**
             * The iterator-next helper uses bits 0 to 8 of set_state_1_ and two typed child slots.
             */
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_SET_ITER_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class,
                            SET_PICKLER_MEMO_NODE_SET_STATE_1_UPDATER.subUpdater(0, 9),
                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_iterNext__field1_", DynamicObject.GetNode.class),
                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_iterNext__field2_", InteropLibrary.class)));
            /**
             * The iterator-value helper uses bits 9 to 13 of set_state_1_, after the 9
             * iterator-next bits.
             */
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_SET_ITER_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class,
                            SET_PICKLER_MEMO_NODE_SET_STATE_1_UPDATER.subUpdater(9, 5),
                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_iterValue__field1_", Node.class)));
            /**
             * The raise helper takes bit 29 of set_state_0_, the last bit after the get-iterator
             * range.
             */
            private static final PRaiseNode INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            SET_PICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(29, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilationFinal private int state_0_;
            /**
             * Holds the set case's helper storage; it is null until the first set call and is
             * published before bit 1 is set.
             */
            @Node.Child private SetData set_cache;

            private PicklerMemoNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Any nonzero state allows the fast path; this node's own state holds only the two
                // case bits.
                if (state_0 != 0 && (arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    if ((state_0 & 0b1) != 0 && (arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            // The language is looked up on every get call rather than cached, so
                            // nothing about it is stored in the node.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return PicklerBuiltins.PicklerMemoNode.get(arguments0Value__, arguments1Value__, language__);
                        }
                    }
                    // Set needs bit 1 and a non-null set_cache, and also the same disjoint guard
                    // on the value as in executeAndSpecialize.
                    if ((state_0 & 0b10) != 0) {
                        SetData s1_ = this.set_cache;
                        // Reading set_cache into a local keeps the null check and the call on the
                        // same SetData even if the field is replaced.
                        if (s1_ != null && (!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                            // The inlining target is the SetData, not this node, so every set
                            // helper reads and writes the SetData's state words and child slots.
                            Node inliningTarget__ = s1_;
                            return PicklerBuiltins.PicklerMemoNode.set(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_TUPLE_CHECK_NODE_, INLINED_SET_SIZE_NODE_, INLINED_SET_GET_ITEM_NODE_, INLINED_SET_GET_ITER_, INLINED_SET_ITER_NEXT_, INLINED_SET_ITER_VALUE_, INLINED_SET_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Chooses get for the no-value marker, or set for any value that is neither marker,
             * and otherwise throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value_, Object arguments1Value_) {
                int state_0 = this.state_0_;
                if ((arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    PythonLanguage language__ = null;
                    if ((arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            language__ = PythonLanguage.get(this);
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return PicklerBuiltins.PicklerMemoNode.get(arguments0Value__, arguments1Value__, language__);
                        }
                    }
                    Node inliningTarget__ = null;
                    // A delete marker matches neither branch, so it falls through to the
                    // exception.
                    if ((!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                        // A new SetData is inserted as a child so the helpers' child slots are
                        // adopted into this node's tree.
                        SetData s1_ = this.insert(new SetData());
                        inliningTarget__ = s1_;
                        // The fence makes the new SetData visible before set_cache is written, and
                        // bit 1 is written after both.
                        VarHandle.storeStoreFence();
                        set_cache = s1_;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return PicklerBuiltins.PicklerMemoNode.set(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_TUPLE_CHECK_NODE_, INLINED_SET_SIZE_NODE_, INLINED_SET_GET_ITEM_NODE_, INLINED_SET_GET_ITER_, INLINED_SET_ITER_NEXT_, INLINED_SET_ITER_VALUE_, INLINED_SET_RAISE_NODE_);
                    }
                }
                // Reached for a non-PPickler receiver or for the delete marker, with both argument
                // nodes attached.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }

            /**
             * Helper-storage node for the set case; DenyReplace keeps it from being swapped by
             * node replacement, so the field handles keep pointing at the same storage.
             */
            @GeneratedBy(PicklerBuiltins.PicklerMemoNode.class)
            @DenyReplace
            private static final class SetData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Holds the six set_state_0_ slices, bits 0 to 29, and is written only through the
                 * updater handles.
                 */
                @CompilationFinal @UnsafeAccessedField private int set_state_0_;
                /**
                 * Holds the iterator-next and iterator-value slices, bits 0 to 13.
                 */
                @CompilationFinal @UnsafeAccessedField private int set_state_1_;
                /**
                 * Child slots from here down are filled lazily by the helpers through their
                 * ReferenceField handles, so each field name must match the string used at the
                 * helper's creation.
                 */
                @Node.Child @UnsafeAccessedField private Node set_asSizeNode__field1_;
                @Node.Child @UnsafeAccessedField private Node set_getItemNode__field1_;
                @Node.Child @UnsafeAccessedField private Node set_getItemNode__field2_;
                @Node.Child @UnsafeAccessedField private DynamicObject.GetKeyArrayNode set_getIter__field1_;
                @Node.Child @UnsafeAccessedField private InteropLibrary set_getIter__field2_;
                @Node.Child @UnsafeAccessedField private DynamicObject.GetNode set_iterNext__field1_;
                @Node.Child @UnsafeAccessedField private InteropLibrary set_iterNext__field2_;
                @Node.Child @UnsafeAccessedField private Node set_iterValue__field1_;

                SetData() {
                }

                /**
                 * The lookup is made inside SetData so the field handles built from it can reach
                 * SetData's private fields, which a lookup from the outer class could not.
                 */
                private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                    return java.lang.invoke.MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the persistent-id builtin, whose node reads a receiver and a value from the
     * frame.
     */
    @GeneratedBy(PicklerBuiltins.PicklerPersistentIdNode.class)
    public static final class PicklerPersistentIdNodeFactory implements NodeFactory<PicklerBuiltins.PicklerPersistentIdNode> {

        private PicklerPersistentIdNodeFactory() {
        }

        @Override
        public Class<PicklerBuiltins.PicklerPersistentIdNode> getNodeClass() {
            return PicklerBuiltins.PicklerPersistentIdNode.class;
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
        public PicklerBuiltins.PicklerPersistentIdNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final PicklerPersistentIdNodeFactory PICKLER_PERSISTENT_ID_NODE_FACTORY_INSTANCE = new PicklerPersistentIdNodeFactory();

        public static NodeFactory<PicklerBuiltins.PicklerPersistentIdNode> getInstance() {
            return PICKLER_PERSISTENT_ID_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerBuiltins.PicklerPersistentIdNode create(ReadArgumentNode[] arguments) {
            return new PicklerPersistentIdNodeGen(arguments);
        }

        /**
         * Get and set node in which the get case uses the language and a raise helper, and the set
         * case uses a callable check and its own raise helper.
         */
        @GeneratedBy(PicklerBuiltins.PicklerPersistentIdNode.class)
        public static final class PicklerPersistentIdNodeGen extends PicklerBuiltins.PicklerPersistentIdNode {

            /**
             * Updater over state_0_ that lays out three inlined helpers after the two case bits.
             */
            private static final InlineSupport.StateField STATE_0_PicklerPersistentIdNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The get case's raise helper sits at bit 2, right after the get and set bits.
             */
            private static final PRaiseNode INLINED_GET_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_PicklerPersistentIdNode_UPDATER.subUpdater(2, 1)));
            /**
             * The callable-check helper uses bits 3 to 10 (8 bits) and one child slot.
             */
            private static final PyCallableCheckNode INLINED_SET_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class,
                            STATE_0_PicklerPersistentIdNode_UPDATER.subUpdater(3, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_callableCheck__field1_", Node.class)));
            /**
             * The set case has its own raise helper at bit 11, so get and set never share a raise
             * state bit.
             */
            private static final PRaiseNode INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_PicklerPersistentIdNode_UPDATER.subUpdater(11, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Bits 0 and 1 mark the get and set cases; bits 2 to 11 belong to the three inlined
             * helpers.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private Node set_callableCheck__field1_;

            private PicklerPersistentIdNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Mask 0b11 checks only the case bits, so helper bits alone never enable the fast
                // path.
                if ((state_0 & 0b11) != 0 && (arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    if ((state_0 & 0b1) != 0 && (arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            Node inliningTarget__ = this;
                            // The language is looked up on every get call and passed along with
                            // the get raise helper.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return PicklerBuiltins.PicklerPersistentIdNode.get(arguments0Value__, arguments1Value__, inliningTarget__, language__, INLINED_GET_RAISE_NODE_);
                        }
                    }
                    // The set guard leaves out both markers, so the delete marker reaches
                    // executeAndSpecialize and then the exception.
                    if ((state_0 & 0b10) != 0 && (!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                        Node inliningTarget__1 = this;
                        return PicklerBuiltins.PicklerPersistentIdNode.set(arguments0Value__, arguments1Value_, inliningTarget__1, INLINED_SET_CALLABLE_CHECK_, INLINED_SET_RAISE_NODE_);
                    }
                }
                // Misses go to executeAndSpecialize after compiled code is invalidated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Sets bit 0 for a no-value get or bit 1 for a set of any other non-delete value, then
             * runs that case with its own helpers.
             */
            private Object executeAndSpecialize(Object arguments0Value_, Object arguments1Value_) {
                int state_0 = this.state_0_;
                if ((arguments0Value_ instanceof PPickler)) {
                    PPickler arguments0Value__ = (PPickler) arguments0Value_;
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    if ((arguments1Value_ instanceof PNone)) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            inliningTarget__ = this;
                            language__ = PythonLanguage.get(this);
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return PicklerBuiltins.PicklerPersistentIdNode.get(arguments0Value__, arguments1Value__, inliningTarget__, language__, INLINED_GET_RAISE_NODE_);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // Only this path passes the callable check and set raise helper, both bound to
                    // this node through inliningTarget__1.
                    if ((!PGuards.isNoValue(arguments1Value_)) && (!PGuards.isDeleteMarker(arguments1Value_))) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return PicklerBuiltins.PicklerPersistentIdNode.set(arguments0Value__, arguments1Value_, inliningTarget__1, INLINED_SET_CALLABLE_CHECK_, INLINED_SET_RAISE_NODE_);
                    }
                }
                // Thrown for a non-PPickler receiver or for the delete marker, with both argument
                // nodes and values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }

        }
    }
}
