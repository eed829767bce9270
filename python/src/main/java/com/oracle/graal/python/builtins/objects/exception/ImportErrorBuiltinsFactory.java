/*
 * Builds the Truffle nodes behind six ImportError builtins: init, msg, name, path, reduce and str,
 * each with a factory singleton and a node subclass. Every node starts with a zero state word. Its
 * first run goes through executeAndSpecialize, which creates and inserts the cached child nodes,
 * publishes them behind a store-store fence and only then sets the active bit. Later runs take the
 * fast path in execute, which checks the bit, the receiver type and the cached children before
 * calling the builtin's static or inherited method. A receiver that is not a PBaseException ends
 * in UnsupportedSpecializationException. getFactories returns the six singletons as one list.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.lib.PyUnicodeCheckExactNode;
import com.oracle.graal.python.lib.PyUnicodeCheckExactNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one factory per ImportError builtin node. The class holds no state of its own apart from
 * the static singletons inside each nested factory.
 */
@GeneratedBy(ImportErrorBuiltins.class)
public final class ImportErrorBuiltinsFactory {

    /**
     * Creates init nodes. They take no constructor arguments because init receives self,
     * positional arguments and keywords directly through execute.
     */
    @GeneratedBy(value = ImportErrorBuiltins.ImportErrorInitNode.class)
    public static final class ImportErrorInitNodeFactory implements NodeFactory<ImportErrorBuiltins.ImportErrorInitNode> {

        /**
         * Shared by every caller through getInstance. The factory holds nothing mutable, so one
         * instance serves all of them.
         */
        private static final ImportErrorInitNodeFactory IMPORT_ERROR_INIT_NODE_FACTORY_INSTANCE = new ImportErrorInitNodeFactory();

        /**
         * Runs ImportErrorInitNode.init with two cached children, a base exception initializer and
         * a string equality node, plus an inlined raise node whose state lives in this node's own
         * state word.
         */
        @GeneratedBy(value = ImportErrorBuiltins.ImportErrorInitNode.class)
        public static final class ImportErrorInitNodeGen extends ImportErrorBuiltins.ImportErrorInitNode {

            /**
             * Gives access to state_0_ by field name, so that inlined nodes can own slices of it.
             * Bit 0 is this node's own active flag. subUpdater(1, 1) hands bit 1 alone to the
             * raise node, so the two never overlap.
             */
            private static final InlineSupport.StateField STATE_0_ImportErrorInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static and shared by all instances, yet per-node in effect: the inlined raise node
             * reads and writes its one bit through the updater on whichever node is passed as
             * inliningTarget.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] { STATE_0_ImportErrorInitNode_UPDATER.subUpdater(1, 1) }));

            /**
             * CompilationFinal, so compiled code folds the bit tests to constants.
             * UnsafeAccessedField because the inlined raise node writes bit 1 through the updater
             * rather than through ordinary field access.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until the first specialization inserts it. The fast path treats null as
             * "not yet ready".
             */
            @Node.Child private BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode_;
            @Node.Child private TruffleString.EqualNode equalNode_;

            private ImportErrorInitNodeGen() {
            }

            /**
             * The fast path. It needs bit 0 set, a PBaseException receiver and both cached
             * children non-null. If any check fails, control drops to the slow path below.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active init(PBaseException, Object[], PKeyword[], Node, BaseExceptionInitNode, EqualNode, PRaiseNode) */) {
                    if (arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode__ = this.baseExceptionInitNode_;
                        if (baseExceptionInitNode__ != null) {
                            TruffleString.EqualNode equalNode__ = this.equalNode_;
                            if (equalNode__ != null) {
                                {
                                    // Passing this as the inlining target lets the shared
                                    // INLINED_RAISE_NODE_ find its state bit on this instance.
                                    Node inliningTarget__ = this;
                                    return ImportErrorBuiltins.ImportErrorInitNode.init(arg0Value_, arg1Value, arg2Value, inliningTarget__, baseExceptionInitNode__, equalNode__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before state changes, so that no compiled body keeps
                // running on the old constant value of state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path, run in the interpreter. It installs both caches, marks the specialization
             * active and performs the call once with the fresh children.
             */
            private Object executeAndSpecialize(Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    inliningTarget__ = this;
                    // insert adopts the new child into this node's tree before it is used. Without
                    // that, the child would have no parent to resolve its language or report its
                    // location from.
                    BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode__ = (insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create())));
                    // A null here would look the same as "not initialized" to the fast path, which
                    // would then respecialize forever. The never-default rule forbids it.
                    baseExceptionInitNode__ = Objects.requireNonNull(baseExceptionInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes every write inside the new child visible before the reference to it is
                    // published. Another thread reading the field without a lock then never sees a
                    // half-built node.
                    VarHandle.storeStoreFence();
                    this.baseExceptionInitNode_ = baseExceptionInitNode__;
                    TruffleString.EqualNode equalNode__ = (insert((TruffleString.EqualNode.create())));
                    equalNode__ = Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.equalNode_ = equalNode__;
                    // Set only after both children are stored. A reader that sees bit 0 therefore
                    // finds the caches already in place, and the fast path still null-checks them
                    // in case it does not.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active init(PBaseException, Object[], PKeyword[], Node, BaseExceptionInitNode, EqualNode, PRaiseNode) */;
                    return ImportErrorBuiltins.ImportErrorInitNode.init(arg0Value_, arg1Value, arg2Value, inliningTarget__, baseExceptionInitNode__, equalNode__, INLINED_RAISE_NODE_);
                }
                // The node array is null because this node has no argument child nodes; the values
                // came straight in through execute.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
        /**
         * Private so that the singleton is the only instance.
         */
        private ImportErrorInitNodeFactory() {
        }

        @Override
        public Class<ImportErrorBuiltins.ImportErrorInitNode> getNodeClass() {
            return ImportErrorBuiltins.ImportErrorInitNode.class;
        }

        /**
         * Three entries, one per value passed to execute: receiver, positional array and keyword
         * array.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single constructor signature with no parameters, matching create().
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Accepts only an empty argument list. Anything else is rejected rather than ignored.
         */
        @Override
        public ImportErrorBuiltins.ImportErrorInitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ImportErrorBuiltins.ImportErrorInitNode> getInstance() {
            return IMPORT_ERROR_INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a fresh node on every call and never null, which is what NeverDefault promises
         * to cached callers.
         */
        @NeverDefault
        public static ImportErrorBuiltins.ImportErrorInitNode create() {
            return new ImportErrorInitNodeGen();
        }

    }
    /**
     * Creates msg nodes. Unlike init, these read their two arguments from the frame through
     * ReadArgumentNode children supplied at construction.
     */
    @GeneratedBy(value = ImportErrorBuiltins.ImportErrorMsgNode.class)
    public static final class ImportErrorMsgNodeFactory implements NodeFactory<ImportErrorBuiltins.ImportErrorMsgNode> {

        private static final ImportErrorMsgNodeFactory IMPORT_ERROR_MSG_NODE_FACTORY_INSTANCE = new ImportErrorMsgNodeFactory();

        /**
         * Evaluates two argument children, then calls the inherited generic method with the
         * receiver, the second value and a cached BaseExceptionAttrNode.
         */
        @GeneratedBy(value = ImportErrorBuiltins.ImportErrorMsgNode.class)
        public static final class ImportErrorMsgNodeGen extends ImportErrorBuiltins.ImportErrorMsgNode {

            /**
             * Reads the first argument, used as the receiver. It is taken from index 0 of the
             * constructor array.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Holds a single flag bit. Nothing is inlined, so there is no updater, and any nonzero
             * value means the generic case is active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private BaseExceptionAttrNode attrNode_;

            /**
             * Copies the slots that exist. A null array leaves both children null, and an array of
             * length 1 sets arguments0_ but leaves arguments1_ null.
             */
            private ImportErrorMsgNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both arguments are evaluated before the state check. The slow path then receives
                // the values already computed and never runs the argument nodes a second time.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */) {
                    if (arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                // The second value is passed on untyped; only the receiver's type decides whether
                // the specialization applies.
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    // One attribute-access child serves the node for its whole life. It is created
                    // once here and reused by every later fast-path call.
                    BaseExceptionAttrNode attrNode__ = (insert((BaseExceptionAttrNodeGen.create())));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    // The flag is set after the child is stored, in the same order as in the init
                    // node.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                // Passes both argument nodes, so the exception can tie each rejected value to the
                // node that produced it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
        private ImportErrorMsgNodeFactory() {
        }

        @Override
        public Class<ImportErrorBuiltins.ImportErrorMsgNode> getNodeClass() {
            return ImportErrorBuiltins.ImportErrorMsgNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one per ReadArgumentNode child evaluated in execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature taking a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ImportErrorBuiltins.ImportErrorMsgNode createNode(Object... arguments) {
            // Exactly one argument, either null or a ReadArgumentNode array. A null is passed on
            // unchanged and leaves both children unset.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ImportErrorBuiltins.ImportErrorMsgNode> getInstance() {
            return IMPORT_ERROR_MSG_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ImportErrorBuiltins.ImportErrorMsgNode create(ReadArgumentNode[] arguments) {
            return new ImportErrorMsgNodeGen(arguments);
        }

    }
    /**
     * Creates name nodes. They have the same two-argument shape and life cycle as the msg nodes;
     * only the node class, and so the generic method called, differ.
     */
    @GeneratedBy(value = ImportErrorBuiltins.ImportErrorNameNode.class)
    public static final class ImportErrorNameNodeFactory implements NodeFactory<ImportErrorBuiltins.ImportErrorNameNode> {

        private static final ImportErrorNameNodeFactory IMPORT_ERROR_NAME_NODE_FACTORY_INSTANCE = new ImportErrorNameNodeFactory();

        /**
         * Calls the inherited generic method of ImportErrorNameNode with the receiver, the second
         * argument value and one cached attribute node.
         */
        @GeneratedBy(value = ImportErrorBuiltins.ImportErrorNameNode.class)
        public static final class ImportErrorNameNodeGen extends ImportErrorBuiltins.ImportErrorNameNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private BaseExceptionAttrNode attrNode_;

            /**
             * A missing or short array leaves the matching children null, as in the msg node.
             */
            private ImportErrorNameNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Evaluates both arguments once, up front, so that a slow-path call reuses these
                // values instead of re-running the argument nodes.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */) {
                    if (arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                }
                // Invalidation must come before the state write in executeAndSpecialize, so that
                // compiled code assuming the old state is discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    // The attribute child is inserted into this node's tree before its first use.
                    BaseExceptionAttrNode attrNode__ = (insert((BaseExceptionAttrNodeGen.create())));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                // Reports both argument nodes alongside the rejected values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
        private ImportErrorNameNodeFactory() {
        }

        @Override
        public Class<ImportErrorBuiltins.ImportErrorNameNode> getNodeClass() {
            return ImportErrorBuiltins.ImportErrorNameNode.class;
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
        public ImportErrorBuiltins.ImportErrorNameNode createNode(Object... arguments) {
            // Same rule as the msg factory: one argument, null or a ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ImportErrorBuiltins.ImportErrorNameNode> getInstance() {
            return IMPORT_ERROR_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ImportErrorBuiltins.ImportErrorNameNode create(ReadArgumentNode[] arguments) {
            return new ImportErrorNameNodeGen(arguments);
        }

    }
    /**
     * Creates path nodes. They have the same two-argument layout as name and msg and differ only
     * in which node class's generic method runs.
     */
    @GeneratedBy(value = ImportErrorBuiltins.ImportErrorPathNode.class)
    public static final class ImportErrorPathNodeFactory implements NodeFactory<ImportErrorBuiltins.ImportErrorPathNode> {

        private static final ImportErrorPathNodeFactory IMPORT_ERROR_PATH_NODE_FACTORY_INSTANCE = new ImportErrorPathNodeFactory();

        /**
         * Dispatches to ImportErrorPathNode's generic method once the receiver is known to be a
         * PBaseException.
         */
        @GeneratedBy(value = ImportErrorBuiltins.ImportErrorPathNode.class)
        public static final class ImportErrorPathNodeGen extends ImportErrorBuiltins.ImportErrorPathNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private BaseExceptionAttrNode attrNode_;

            /**
             * Index 0 becomes the receiver reader and index 1 the second-value reader. Absent
             * slots stay null.
             */
            private ImportErrorPathNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Argument values are computed before any dispatch decision, so each argument node
                // runs exactly once per call.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0 /* is-active generic(PBaseException, Object, BaseExceptionAttrNode) */) {
                    if (arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                // Any receiver that is not a PBaseException skips caching and falls through to the
                // exception below.
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = (insert((BaseExceptionAttrNodeGen.create())));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    // Marks the generic case active once attrNode_ is set, so later calls stay on
                    // the fast path.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active generic(PBaseException, Object, BaseExceptionAttrNode) */;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
        private ImportErrorPathNodeFactory() {
        }

        @Override
        public Class<ImportErrorBuiltins.ImportErrorPathNode> getNodeClass() {
            return ImportErrorBuiltins.ImportErrorPathNode.class;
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
        public ImportErrorBuiltins.ImportErrorPathNode createNode(Object... arguments) {
            // Accepts one argument that is null or a ReadArgumentNode array; every other shape
            // throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ImportErrorBuiltins.ImportErrorPathNode> getInstance() {
            return IMPORT_ERROR_PATH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ImportErrorBuiltins.ImportErrorPathNode create(ReadArgumentNode[] arguments) {
            return new ImportErrorPathNodeGen(arguments);
        }

    }
    /**
     * Creates reduce nodes. They take no constructor arguments and receive only the receiver
     * through execute.
     */
    @GeneratedBy(value = ImportErrorBuiltins.ImportErrorReduceNode.class)
    public static final class ImportErrorReduceNodeFactory implements NodeFactory<ImportErrorBuiltins.ImportErrorReduceNode> {

        private static final ImportErrorReduceNodeFactory IMPORT_ERROR_REDUCE_NODE_FACTORY_INSTANCE = new ImportErrorReduceNodeFactory();

        /**
         * Calls ImportErrorReduceNode.reduce with two ordinary cached children, four inlined nodes
         * and the current PythonLanguage. The inlined nodes keep their state in this node's two
         * state words and reference fields.
         */
        @GeneratedBy(value = ImportErrorBuiltins.ImportErrorReduceNode.class)
        public static final class ImportErrorReduceNodeGen extends ImportErrorBuiltins.ImportErrorReduceNode {

            /**
             * Bit layout of state_0_: bit 0 is this node's active flag, bits 1–12 belong to
             * GetClassNode (offset 1, length 12), bits 13–19 to GetArgsNode (13, 7) and bits 20–26
             * to the set-item node (20, 7). That reaches bit 26, so another 8 bits would end at
             * bit 34, past the 32-bit int.
             */
            private static final InlineSupport.StateField STATE_0_ImportErrorReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined class lookup. It uses the 12-bit slice plus the two getClassNode__ reference
             * fields declared below for its own children.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[] { STATE_0_ImportErrorReduceNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class) }));
            /**
             * Inlined args lookup. It uses the 7-bit slice at offset 13 and four reference fields
             * for its string, interop and encoding children.
             */
            private static final ExceptionNodes.GetArgsNode INLINED_GET_ARGS_NODE_ = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class, new InlineSupport.InlinableField[] { STATE_0_ImportErrorReduceNode_UPDATER.subUpdater(13, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field1_", TruffleString.FromJavaStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field3_", InteropLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field4_", TruffleString.SwitchEncodingNode.class) }));
            /**
             * Inlined storage write. It uses a 7-bit slice at offset 20 and seven reference
             * fields, among them object put and shape-flag nodes.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_HASHING_STORAGE_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[] { STATE_0_ImportErrorReduceNode_UPDATER.subUpdater(20, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem__field7_", Node.class) }));
            /**
             * A second state word, needed because the copy node's 8 bits do not fit in what
             * state_0_ has left.
             */
            private static final InlineSupport.StateField STATE_1_ImportErrorReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Inlined storage copy. It takes bits 0–7 of state_1_ and two reference fields.
             */
            private static final HashingStorageNodes.HashingStorageCopy INLINED_COPY_STORAGE_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, new InlineSupport.InlinableField[] { STATE_1_ImportErrorReduceNode_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyStorageNode__field1_", DynamicObject.CopyPropertiesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyStorageNode__field2_", Node.class) }));

            /**
             * Both state words are read by compiled code as constants and written by the inlined
             * nodes through the updaters above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * An ordinary cached child; it is null until the first specialization.
             */
            @Node.Child private BaseExceptionAttrNode attrNode_;
            /**
             * Written only by the inlined GetClassNode through the ReferenceField handle that
             * names it. It is still a child field, so whatever it stores is adopted into this
             * tree.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            /**
             * Not inlined. It is created and inserted in executeAndSpecialize like attrNode_, and
             * the fast path null-checks it.
             */
            @Node.Child private GetDictIfExistsNode getDictIfExistsNode_;
            /**
             * Belongs to the inlined GetArgsNode and is reached only through the handles created
             * for INLINED_GET_ARGS_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode getArgsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArgsNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getArgsNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode getArgsNode__field4_;
            /**
             * The seven setHashingStorageItem fields belong to the inlined set-item node, which
             * fills them lazily through its reference handles.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setHashingStorageItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setHashingStorageItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem__field7_;
            /**
             * Children of the inlined copy node, whose state bits live in state_1_ rather than
             * state_0_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode copyStorageNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node copyStorageNode__field2_;

            private ImportErrorReduceNodeGen() {
            }

            /**
             * The fast path needs bit 0 of state_0_ and both non-inlined children present. The
             * inlined nodes carry their own state and need no check here.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active reduce(PBaseException, Node, BaseExceptionAttrNode, GetClassNode, GetDictIfExistsNode, GetArgsNode, HashingStorageSetItem, HashingStorageCopy, PythonLanguage) */) {
                    if (arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        if (attrNode__ != null) {
                            GetDictIfExistsNode getDictIfExistsNode__ = this.getDictIfExistsNode_;
                            if (getDictIfExistsNode__ != null) {
                                {
                                    Node inliningTarget__ = this;
                                    // The language is looked up from this node on every call
                                    // rather than kept in a field.
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    return ImportErrorBuiltins.ImportErrorReduceNode.reduce(arg0Value_, inliningTarget__, attrNode__, INLINED_GET_CLASS_NODE_, getDictIfExistsNode__, INLINED_GET_ARGS_NODE_, INLINED_SET_HASHING_STORAGE_ITEM_, INLINED_COPY_STORAGE_NODE_, language__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Slow path. It installs the two ordinary caches, obtains the language, sets the
             * active bit and calls reduce with the same arguments the fast path would use.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    inliningTarget__ = this;
                    // The inlined nodes are not created here. They initialise their own reference
                    // fields on first use through their handles.
                    BaseExceptionAttrNode attrNode__ = (insert((BaseExceptionAttrNodeGen.create())));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    GetDictIfExistsNode getDictIfExistsNode__ = (insert((GetDictIfExistsNode.create())));
                    getDictIfExistsNode__ = Objects.requireNonNull(getDictIfExistsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence keeps GetDictIfExistsNode's own writes ahead of publishing it to
                    // other threads.
                    VarHandle.storeStoreFence();
                    this.getDictIfExistsNode_ = getDictIfExistsNode__;
                    language__ = (PythonLanguage.get(this));
                    // The bit is set only after both cached children are stored, so a fast-path
                    // reader that sees it finds them ready.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active reduce(PBaseException, Node, BaseExceptionAttrNode, GetClassNode, GetDictIfExistsNode, GetArgsNode, HashingStorageSetItem, HashingStorageCopy, PythonLanguage) */;
                    return ImportErrorBuiltins.ImportErrorReduceNode.reduce(arg0Value_, inliningTarget__, attrNode__, INLINED_GET_CLASS_NODE_, getDictIfExistsNode__, INLINED_GET_ARGS_NODE_, INLINED_SET_HASHING_STORAGE_ITEM_, INLINED_COPY_STORAGE_NODE_, language__);
                }
                // A non-PBaseException receiver reaches here. No argument nodes exist, so the node
                // array is null.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private ImportErrorReduceNodeFactory() {
        }

        @Override
        public Class<ImportErrorBuiltins.ImportErrorReduceNode> getNodeClass() {
            return ImportErrorBuiltins.ImportErrorReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the single receiver value passed to execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ImportErrorBuiltins.ImportErrorReduceNode createNode(Object... arguments) {
            // Only an empty argument list matches the one no-argument signature.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ImportErrorBuiltins.ImportErrorReduceNode> getInstance() {
            return IMPORT_ERROR_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ImportErrorBuiltins.ImportErrorReduceNode create() {
            return new ImportErrorReduceNodeGen();
        }

    }
    /**
     * Creates str nodes. Their specialization needs the VirtualFrame, so the frame is passed on to
     * the slow path as well.
     */
    @GeneratedBy(value = ImportErrorBuiltins.ImportErrorStrNode.class)
    public static final class ImportErrorStrNodeFactory implements NodeFactory<ImportErrorBuiltins.ImportErrorStrNode> {

        private static final ImportErrorStrNodeFactory IMPORT_ERROR_STR_NODE_FACTORY_INSTANCE = new ImportErrorStrNodeFactory();

        /**
         * Calls the inherited str method with the frame, the receiver, an attribute node, the base
         * exception StrNode and an inlined exact-unicode check.
         */
        @GeneratedBy(value = ImportErrorBuiltins.ImportErrorStrNode.class)
        public static final class ImportErrorStrNodeGen extends ImportErrorBuiltins.ImportErrorStrNode {

            /**
             * Bit 0 is the active flag, and subUpdater(1, 3) gives bits 1–3 to the inlined unicode
             * check.
             */
            private static final InlineSupport.StateField STATE_0_ImportErrorStrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyUnicodeCheckExactNode INLINED_UNICODE_CHECK_EXACT_NODE_ = PyUnicodeCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckExactNode.class, new InlineSupport.InlinableField[] { STATE_0_ImportErrorStrNode_UPDATER.subUpdater(1, 3) }));

            /**
             * Shared between this node's own flag and the unicode check's three bits, hence the
             * unsafe-access marking.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private BaseExceptionAttrNode attrNode_;
            /**
             * Cached child used by str for base exception formatting. It is created in
             * executeAndSpecialize and null until then.
             */
            @Node.Child private BaseExceptionBuiltins.StrNode exStrNode_;

            private ImportErrorStrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Requires bit 0 plus both cached children present; the inlined check needs no
                // null test.
                if ((state_0 & 0b1) != 0 /* is-active str(VirtualFrame, PBaseException, Node, BaseExceptionAttrNode, StrNode, PyUnicodeCheckExactNode) */) {
                    if (arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        if (attrNode__ != null) {
                            BaseExceptionBuiltins.StrNode exStrNode__ = this.exStrNode_;
                            if (exStrNode__ != null) {
                                {
                                    Node inliningTarget__ = this;
                                    // The frame is passed through because str's signature takes a
                                    // VirtualFrame, unlike the other node methods here.
                                    return str(frameValue, arg0Value_, inliningTarget__, attrNode__, exStrNode__, INLINED_UNICODE_CHECK_EXACT_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Unlike the other slow paths, this one receives the frame, so that the first call can
             * run str with it directly.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    inliningTarget__ = this;
                    BaseExceptionAttrNode attrNode__ = (insert((BaseExceptionAttrNodeGen.create())));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    // The second cache is created through the StrNode factory and inserted before
                    // use, like the attribute node above.
                    BaseExceptionBuiltins.StrNode exStrNode__ = (insert((BaseExceptionBuiltinsFactory.StrNodeFactory.create())));
                    exStrNode__ = Objects.requireNonNull(exStrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.exStrNode_ = exStrNode__;
                    // Marks str active once both children are stored and fenced.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active str(VirtualFrame, PBaseException, Node, BaseExceptionAttrNode, StrNode, PyUnicodeCheckExactNode) */;
                    return str(frameValue, arg0Value_, inliningTarget__, attrNode__, exStrNode__, INLINED_UNICODE_CHECK_EXACT_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private ImportErrorStrNodeFactory() {
        }

        @Override
        public Class<ImportErrorBuiltins.ImportErrorStrNode> getNodeClass() {
            return ImportErrorBuiltins.ImportErrorStrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the receiver value.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ImportErrorBuiltins.ImportErrorStrNode createNode(Object... arguments) {
            // Rejects any non-empty argument list, matching the single no-argument signature.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ImportErrorBuiltins.ImportErrorStrNode> getInstance() {
            return IMPORT_ERROR_STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ImportErrorBuiltins.ImportErrorStrNode create() {
            return new ImportErrorStrNodeGen();
        }

    }

    /**
     * Returns the six factory singletons in a fixed order: init, msg, name, path, reduce, str.
     * Each call builds a new immutable list over the same instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ImportErrorInitNodeFactory.getInstance(), ImportErrorMsgNodeFactory.getInstance(), ImportErrorNameNodeFactory.getInstance(), ImportErrorPathNodeFactory.getInstance(), ImportErrorReduceNodeFactory.getInstance(), ImportErrorStrNodeFactory.getInstance());
    }

}
