/*
 * Builds the call nodes for the two select-module builtins, poll and select, and getFactories
 * exposes both factories in that order. Each factory is a singleton whose createNode accepts a
 * single ReadArgumentNode array, or null, and passes it to a static create method. The poll node
 * calls poll with the current language and nothing else. The select node evaluates four argument
 * readers. On its first run it installs a GilNode and sets bit 0 of its state word. From then on
 * it calls doGeneric directly, passing helper nodes that keep their state in that same word and in
 * this node's own child fields.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectAsFileDescriptor;
import com.oracle.graal.python.lib.PyObjectAsFileDescriptorNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyTimeFromObjectNode;
import com.oracle.graal.python.lib.PyTimeFromObjectNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.ListNodesFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SelectModuleBuiltins.class)
public final class SelectModuleBuiltinsFactory {

    /**
     * The list is built fresh on each call from the two shared singletons, poll first and select
     * second, so callers never receive a second instance of either factory.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(PollNodeFactory.getInstance(), SelectNodeFactory.getInstance());
    }

    @GeneratedBy(SelectModuleBuiltins.PollNode.class)
    static final class PollNodeFactory implements NodeFactory<SelectModuleBuiltins.PollNode> {

        /**
         * The constructor is private and this is the only instance, so getInstance always hands
         * out this object.
         */
        private static final PollNodeFactory POLL_NODE_FACTORY_INSTANCE = new PollNodeFactory();

        private PollNodeFactory() {
        }

        @Override
        public Class<SelectModuleBuiltins.PollNode> getNodeClass() {
            return SelectModuleBuiltins.PollNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // An empty execution signature means no argument reader is evaluated before poll runs.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one construction signature exists: a single ReadArgumentNode array, which
            // createNode checks for before building a node.
            return List.of(
                List.of(ReadArgumentNode[].class)
            );
        }

        @Override
        public SelectModuleBuiltins.PollNode createNode(Object... arguments) {
            // The argument is accepted only if exactly one value was passed and it is null or a
            // ReadArgumentNode array. A null element passes the instanceof-free branch and reaches
            // create as a null array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return PollNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            } else {
                // Any other argument count or type, such as two arrays or a single Node, ends here
                // instead of building a node.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SelectModuleBuiltins.PollNode> getInstance() {
            return PollNodeFactory.POLL_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault records that create never returns null, because it always returns a newly
         * allocated node.
         */
        @NeverDefault
        public static SelectModuleBuiltins.PollNode create(ReadArgumentNode[] arguments) {
            return new PollNodeGen(arguments);
        }

        @GeneratedBy(SelectModuleBuiltins.PollNode.class)
        static final class PollNodeGen extends SelectModuleBuiltins.PollNode {

            /**
             * The reader array is not stored in any field, so this node has no argument children.
             */
            private PollNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The language is looked up on each execution from this node and is the only input
                // passed to poll.
                PythonLanguage language__ = PythonLanguage.get(this);
                return SelectModuleBuiltins.PollNode.poll(language__);
            }
        }
    }

    @GeneratedBy(SelectModuleBuiltins.SelectNode.class)
    static final class SelectNodeFactory implements NodeFactory<SelectModuleBuiltins.SelectNode> {

        private static final SelectNodeFactory SELECT_NODE_FACTORY_INSTANCE = new SelectNodeFactory();

        private SelectNodeFactory() {
        }

        @Override
        public Class<SelectModuleBuiltins.SelectNode> getNodeClass() {
            return SelectModuleBuiltins.SelectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four reader children are declared, matching the fields arguments0_ through
            // arguments3_, which execute evaluates in that order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class)
            );
        }

        @Override
        public SelectModuleBuiltins.SelectNode createNode(Object... arguments) {
            // The accepted input is the same as for the poll factory: a single array or null, with
            // anything else rejected below.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return SelectNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SelectModuleBuiltins.SelectNode> getInstance() {
            return SelectNodeFactory.SELECT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SelectModuleBuiltins.SelectNode create(ReadArgumentNode[] arguments) {
            return new SelectNodeGen(arguments);
        }

        @GeneratedBy(SelectModuleBuiltins.SelectNode.class)
        static final class SelectNodeGen extends SelectModuleBuiltins.SelectNode {

            /**
             * All the bit sub-ranges below are carved out of the single int field state_0_. The
             * field is named by a string, so renaming state_0_ without changing this string breaks
             * the lookup.
             */
            private static final InlineSupport.StateField STATE_0_SelectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Each inlined helper gets a slice of state_0_ given as subUpdater(offset, length).
             * For example, subUpdater(2, 7) gives the size node bits 2 through 8, and
             * subUpdater(9, 4) gives the get-item node bits 9 through 12. Any reference fields a
             * helper needs are located by their field name and class, so those strings must match
             * the declarations below.
             */
            private static final InlinedBranchProfile INLINED_IS_NOT_NONE_TIMEOUT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_SelectNode_UPDATER.subUpdater(1, 1)));
            private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, STATE_0_SelectNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)));
            private static final PyObjectGetItem INLINED_CALL_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, STATE_0_SelectNode_UPDATER.subUpdater(9, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callGetItemNode__field1_", ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callGetItemNode__field2_", TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callGetItemNode__field3_", DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callGetItemNode__field4_", Node.class)));
            private static final ListNodes.FastConstructListNode INLINED_CONSTRUCT_LIST_NODE_ = ListNodesFactory.FastConstructListNodeGen.inline(InlineSupport.InlineTarget.create(ListNodes.FastConstructListNode.class, STATE_0_SelectNode_UPDATER.subUpdater(13, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructListNode__field1_", ListNodes.ConstructListNode.class)));
            private static final PyTimeFromObjectNode INLINED_PY_TIME_FROM_OBJECT_NODE_ = PyTimeFromObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyTimeFromObjectNode.class, STATE_0_SelectNode_UPDATER.subUpdater(15, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyTimeFromObjectNode__field1_", Node.class)));
            private static final PyObjectAsFileDescriptor INLINED_AS_FILE_DESCRIPTOR_ = PyObjectAsFileDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectAsFileDescriptor.class, STATE_0_SelectNode_UPDATER.subUpdater(24, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field1_", WarningsModuleBuiltins.WarnNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asFileDescriptor__field3_", Node.class)));
            private static final InlinedBranchProfile INLINED_NOT_SELECTABLE_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_SelectNode_UPDATER.subUpdater(29, 1)));
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_SelectNode_UPDATER.subUpdater(30, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            /**
             * Counting the slices gives one bit at 1, seven bits at 2 to 8, four at 9 to 12, two
             * at 13 to 14, nine at 15 to 23, five at 24 to 28, then single bits at 29, 30 and 31.
             * Together with bit 0 this fills all 32 bits of state_0_, so no bit is left free.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SelectNode_UPDATER.subUpdater(31, 1)));

            /**
             * These four readers produce the four positional values that doGeneric receives. A
             * reader is null if the constructor's array was shorter than its index.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            /**
             * Bit 0 marks that doGeneric has been installed, and bits 1 to 31 belong to the
             * inlined helpers. CompilationFinal lets compiled code treat the value as a constant,
             * which is why any change to it is preceded by transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * These child fields are reached only through the reference-field handles created
             * above, so their names and types must stay in step with those strings.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode callGetItemNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode callGetItemNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode callGetItemNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callGetItemNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private ListNodes.ConstructListNode constructListNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyTimeFromObjectNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private WarningsModuleBuiltins.WarnNode asFileDescriptor__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node asFileDescriptor__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node asFileDescriptor__field3_;
            /**
             * The GIL node is the only cached child created outright. It stays null until
             * executeAndSpecialize inserts it.
             */
            @Child private GilNode gil_;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            /**
             * Each slot copies the matching array element when the array is long enough. Otherwise
             * it stays null, so a two-element array leaves arguments2_ and arguments3_ null.
             */
            private SelectNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = (arguments != null && 0 < arguments.length ? arguments[0] : null);
                this.arguments1_ = (arguments != null && 1 < arguments.length ? arguments[1] : null);
                this.arguments2_ = (arguments != null && 2 < arguments.length ? arguments[2] : null);
                this.arguments3_ = (arguments != null && 3 < arguments.length ? arguments[3] : null);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read into a local once, so the bit test below sees a single,
                // consistent value.
                int state_0 = state_0_;
                // All four arguments are evaluated exactly once, before the specialization check.
                // The slow path then receives these values and does not run the readers a second
                // time.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The fast path needs both bit 0 and a non-null gil_. If either is missing,
                // control falls through to specialization.
                if ((state_0 & 0b1) != 0) {
                    GilNode gil__ = this.gil_;
                    if (gil__ != null) {
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return SelectModuleBuiltins.SelectNode.doGeneric(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, INLINED_IS_NOT_NONE_TIMEOUT_, INLINED_SIZE_NODE_, INLINED_CALL_GET_ITEM_NODE_, INLINED_CONSTRUCT_LIST_NODE_, INLINED_PY_TIME_FROM_OBJECT_NODE_, INLINED_AS_FILE_DESCRIPTOR_, INLINED_NOT_SELECTABLE_BRANCH_, gil__, INLINED_CONSTRUCT_AND_RAISE_NODE_, language__, INLINED_RAISE_NODE_);
                    }
                }
                // Specializing changes the CompilationFinal state, so compiled code is invalidated
                // and execution continues in the interpreter first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * This runs only when the fast path was not taken. It installs the cached GIL node,
             * sets bit 0 and makes the same doGeneric call, whose result is a PTuple.
             */
            private PTuple executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                GilNode gil__ = null;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new GilNode as a child of this node before it is published in
                // a field.
                gil__ = insert(GilNode.create());
                // The cache must not be null. A null here would never satisfy the non-null test on
                // the fast path and would force specialization on every call.
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the stores of the fully built GilNode before the store into
                // gil_, so a thread that sees gil_ set also sees a completed node.
                VarHandle.storeStoreFence();
                this.gil_ = gil__;
                language__ = PythonLanguage.get(this);
                // Bit 0 is set only after gil_ is stored, so the next execute call takes the
                // direct doGeneric path.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return SelectModuleBuiltins.SelectNode.doGeneric(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value, inliningTarget__, INLINED_IS_NOT_NONE_TIMEOUT_, INLINED_SIZE_NODE_, INLINED_CALL_GET_ITEM_NODE_, INLINED_CONSTRUCT_LIST_NODE_, INLINED_PY_TIME_FROM_OBJECT_NODE_, INLINED_AS_FILE_DESCRIPTOR_, INLINED_NOT_SELECTABLE_BRANCH_, gil__, INLINED_CONSTRUCT_AND_RAISE_NODE_, language__, INLINED_RAISE_NODE_);
            }
        }
    }
}
