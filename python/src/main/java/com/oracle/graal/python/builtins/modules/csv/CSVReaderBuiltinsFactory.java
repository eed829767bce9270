/*
 * Supplies the node factories behind the CSV reader's four unary builtins: iterating, advancing to
 * the next row, reading the dialect and reading the line number. getFactories hands out one shared
 * singleton factory per builtin, and each factory's create builds a concrete node whose execute
 * accepts only a CSVReader receiver and throws UnsupportedSpecializationException for anything
 * else. The iteration, dialect and line-number nodes keep no state and delegate straight to their
 * logic. The next-row node creates its helper child nodes on its first call and records that in a
 * state bit. Later calls pass those cached helpers, plus helpers whose state is packed into the
 * node's own fields, into nextPos.
 */
package com.oracle.graal.python.builtins.modules.csv;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.csv.CSVReaderBuiltins.GetDialectNode;
import com.oracle.graal.python.builtins.modules.csv.CSVReaderBuiltins.GetLineNumNode;
import com.oracle.graal.python.builtins.modules.csv.CSVReaderBuiltins.IterReaderNode;
import com.oracle.graal.python.builtins.modules.csv.CSVReaderBuiltins.NextReaderNode;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyNumberFloatNode;
import com.oracle.graal.python.lib.PyNumberFloatNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.ListNodes.AppendNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CreateCodePointIteratorNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendCodePointNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.ToStringNode;
import com.oracle.truffle.api.strings.TruffleStringIterator;
import com.oracle.truffle.api.strings.TruffleStringIterator.NextNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CSVReaderBuiltins.class)
public final class CSVReaderBuiltinsFactory {

    /**
     * Returns an immutable list in the fixed order iter, next, dialect, line number, and every
     * call yields the same singleton factory objects.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(IterReaderNodeFactory.getInstance(), NextReaderNodeFactory.getInstance(),
                GetDialectNodeFactory.getInstance(), GetLineNumNodeFactory.getInstance());
    }

    /**
     * Singleton factory for the iteration builtin; it carries no configuration, so one INSTANCE
     * serves every caller.
     */
    @GeneratedBy(CSVReaderBuiltins.IterReaderNode.class)
    public static final class IterReaderNodeFactory implements NodeFactory<IterReaderNode> {

        /**
         * Private, so that within this file the only instance is INSTANCE.
         */
        private IterReaderNodeFactory() {
        }

        @Override
        public IterReaderNode createNode(Object... arguments) {
            // The node has no construction parameters, so any argument is rejected; for example
            // createNode("x") throws IllegalArgumentException instead of being ignored.
            if (arguments.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<IterReaderNode> getNodeClass() {
            return IterReaderNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares one executed operand, which matches the single self argument that execute
            // receives.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature with no parameters, consistent with createNode accepting
            // exactly zero arguments.
            return List.of(List.of());
        }

        /**
         * Created eagerly during class initialization, so getInstance never returns null.
         */
        private static final IterReaderNodeFactory INSTANCE = new IterReaderNodeFactory();

        public static NodeFactory<IterReaderNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(CSVReaderBuiltins.IterReaderNode.class)
        public static final class IterReaderNodeGen extends IterReaderNode {

            private IterReaderNodeGen() {
            }

            /**
             * Keeps no state: a CSVReader goes straight to iter, and any other receiver is treated
             * as an unsupported type.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof CSVReader) {
                    CSVReader selfCasted = (CSVReader) selfValue;
                    return iter(selfCasted);
                }
                // Invalidates compiled code and returns to the interpreter before throwing, so the
                // failure path is not kept in optimized code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null argument stands in for the specialization's child nodes, because none
                // exist; selfValue is reported as the value that matched no case.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        /**
         * Marked NeverDefault because it always returns a fresh non-null node, which lets callers
         * cache it without a null check.
         */
        @NeverDefault
        public static IterReaderNode create() {
            return new IterReaderNodeGen();
        }

    }

    /**
     * Singleton factory for the next-row builtin; unlike the iteration node, its nodes hold
     * per-instance caches and state.
     */
    @GeneratedBy(CSVReaderBuiltins.NextReaderNode.class)
    public static final class NextReaderNodeFactory implements NodeFactory<NextReaderNode> {

        private NextReaderNodeFactory() {
        }

        @Override
        public NextReaderNode createNode(Object... arguments) {
            if (arguments.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<NextReaderNode> getNodeClass() {
            return NextReaderNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        private static final NextReaderNodeFactory INSTANCE = new NextReaderNodeFactory();

        public static NodeFactory<NextReaderNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Uses three int state words plus child and reference fields to run nextPos with cached
         * helpers after its first call.
         */
        @GeneratedBy(CSVReaderBuiltins.NextReaderNode.class)
        public static final class NextReaderNodeGen extends NextReaderNode {

            /**
             * Accesses state_0_ by bit ranges: bit 0 marks nextPos as active, bits 1 to 5 belong
             * to the float conversion helper, bits 6 to 29 to the iterator-next helper and bit 30
             * to the raise helper. For example, subUpdater(6, 24) covers bits 6 through 29.
             */
            private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A single static helper object shared by all instances; its per-node state lives in
             * this node's state_0_ bits 1 to 5 and in pyNumberFloatNode__field1_, which it reaches
             * through the inliningTarget passed at call time.
             */
            private static final PyNumberFloatNode INLINED_PY_NUMBER_FLOAT_NODE = PyNumberFloatNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberFloatNode.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(1, 5), ReferenceField.create(MethodHandles.lookup(), "pyNumberFloatNode__field1_", Node.class)}));
            /**
             * Splits state_1_ into bits 0 to 16 for the iterator-next helper and bits 17 to 23 for
             * the string cast helper.
             */
            private static final StateField STATE_1_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The iterator-next helper needs 24 + 17 = 41 state bits, more than one int can hold,
             * so it spans state_0_ and state_1_. It also uses ten reference fields, and the name
             * strings must match those fields exactly.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(6, 24), STATE_1_UPDATER.subUpdater(0, 17), ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)}));
            /**
             * The string cast helper uses 7 bits of state_1_ starting at bit 17 and three
             * reference fields, among them a native UTF-32 pointer conversion node.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(17, 7), ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)}));
            private static final StateField STATE_2_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The class lookup helper takes bits 0 to 11 of state_2_, so state_2_ serves only this
             * helper.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{STATE_2_UPDATER.subUpdater(0, 12), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The raise helper needs one state bit and no reference fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(30, 1)}));

            /**
             * Compilation-final, so compiled code folds the state as a constant and must be
             * invalidated whenever a bit changes.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            /**
             * These five children stay null until executeAndSpecialize first runs; the fast path
             * checks each one before use.
             */
            @Child private TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode;
            @Child private TruffleStringIterator.NextNode stringNextNode;
            @Child private TruffleStringBuilder.AppendCodePointNode appendCodePointNode;
            @Child private TruffleStringBuilder.ToStringNode toStringNode;
            /**
             * Fields with a helper-name prefix are reached reflectively through ReferenceField
             * lookups by name, so renaming one breaks the matching static initializer above.
             */
            @Child @UnsafeAccessedField private Node pyNumberFloatNode__field1_;
            @Child private ListNodes.AppendNode appendNode;
            @Child @UnsafeAccessedField private Node nextNode__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
            /**
             * Holds a plain object reference rather than a child node, so it is compilation-final
             * instead of adopted into the tree.
             */
            @CompilationFinal @UnsafeAccessedField private Object nextNode__field4_;
            @Child @UnsafeAccessedField private Node nextNode__field5_;
            @Child @UnsafeAccessedField private Node nextNode__field6_;
            @Child @UnsafeAccessedField private Node nextNode__field7_;
            @Child @UnsafeAccessedField private Node nextNode__field8_;
            @Child @UnsafeAccessedField private Node nextNode__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
            @Child @UnsafeAccessedField private IsSubtypeNode nextNode__field11_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Child @UnsafeAccessedField private Node castToStringNode__field2_;
            @Child @UnsafeAccessedField private Node castToStringNode__field3_;
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            private NextReaderNodeGen() {
            }

            /**
             * The fast path runs nextPos only when bit 0 is set, the receiver is a CSVReader and
             * all five cached children are present. Passing this as inliningTarget lets the shared
             * static helpers find their state in this node's fields.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                if ((state_0 & 0x00000001) != 0 /* is-active nextPos(VirtualFrame, CSVReader, Node, CreateCodePointIteratorNode, NextNode, AppendCodePointNode, ToStringNode, PyNumberFloatNode, AppendNode, PyIterNextNode, CastToTruffleStringNode, GetClassNode, PythonLanguage, PRaiseNode) */) {
                    if (selfValue instanceof CSVReader) {
                        CSVReader selfCasted1 = (CSVReader) selfValue;
                        CreateCodePointIteratorNode createCodePointIteratorNode__ = this.createCodePointIteratorNode;
                        if (createCodePointIteratorNode__ != null) {
                            NextNode stringNextNode__ = this.stringNextNode;
                            if (stringNextNode__ != null) {
                                AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode;
                                if (appendCodePointNode__ != null) {
                                    ToStringNode toStringNode__ = this.toStringNode;
                                    if (toStringNode__ != null) {
                                        AppendNode appendNode_ = this.appendNode;
                                        if (appendNode_ != null) {
                                            // The shared helpers read and write their state
                                            // through this node, so it must be the same node that
                                            // owns the state fields.
                                            Node inliningTarget = this;
                                            // Fetches the language on every call rather than
                                            // caching it in a field.
                                            PythonLanguage language = PythonLanguage.get(this);
                                            return nextPos(frameValue, selfCasted1, inliningTarget, createCodePointIteratorNode__, stringNextNode__, appendCodePointNode__, toStringNode__, INLINED_PY_NUMBER_FLOAT_NODE, appendNode_, INLINED_NEXT_NODE, INLINED_CAST_TO_STRING_NODE, INLINED_GET_CLASS_NODE, language, INLINED_RAISE_NODE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on the first call, or for a receiver that is not a CSVReader. It
                // invalidates compiled code, then specializes or throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Builds and stores all five children, sets bit 0 of state_0_ and then delegates to
             * nextPos with the same arguments the fast path uses. A receiver that is not a
             * CSVReader throws before any field or state changes.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                if (selfValue instanceof CSVReader) {
                    CSVReader selfCasted1 = (CSVReader) selfValue;
                    inliningTarget = this;
                    // insert adopts the new node as a child of this node before it is stored and
                    // used.
                    CreateCodePointIteratorNode createCodePointIteratorNode__ = (CreateCodePointIteratorNode) super.insert((TruffleString.CreateCodePointIteratorNode.create()));
                    // The cache factory must never yield null, because a null field would make the
                    // fast path treat this cache as missing.
                    Objects.requireNonNull(createCodePointIteratorNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the node's construction before its publication, so a thread
                    // that reads the field sees a fully initialized child.
                    VarHandle.storeStoreFence();
                    this.createCodePointIteratorNode = createCodePointIteratorNode__;
                    NextNode stringNextNode__ = (NextNode) super.insert((TruffleStringIterator.NextNode.create()));
                    Objects.requireNonNull(stringNextNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.stringNextNode = stringNextNode__;
                    AppendCodePointNode appendCodePointNode__ = (AppendCodePointNode) super.insert((TruffleStringBuilder.AppendCodePointNode.create()));
                    Objects.requireNonNull(appendCodePointNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendCodePointNode = appendCodePointNode__;
                    ToStringNode toStringNode__ = (ToStringNode) super.insert((TruffleStringBuilder.ToStringNode.create()));
                    Objects.requireNonNull(toStringNode__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode = toStringNode__;
                    AppendNode appendNode_ = (AppendNode) super.insert((AppendNode.create()));
                    Objects.requireNonNull(appendNode_,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendNode = appendNode_;
                    language = PythonLanguage.get(this);
                    // Set only after all five fields are stored, so a fast path that sees bit 0
                    // finds the children it needs.
                    state_0 = state_0 | 0x00000001 /* add-active nextPos(VirtualFrame, CSVReader, Node, CreateCodePointIteratorNode, NextNode, AppendCodePointNode, ToStringNode, PyNumberFloatNode, AppendNode, PyIterNextNode, CastToTruffleStringNode, GetClassNode, PythonLanguage, PRaiseNode) */;
                    // Written back as a whole word, together with any bits the shared helpers had
                    // already set.
                    state_0_ = state_0;
                    return nextPos(frameValue, selfCasted1, inliningTarget, createCodePointIteratorNode__, stringNextNode__, appendCodePointNode__, toStringNode__, INLINED_PY_NUMBER_FLOAT_NODE, appendNode_, INLINED_NEXT_NODE, INLINED_CAST_TO_STRING_NODE, INLINED_GET_CLASS_NODE, language, INLINED_RAISE_NODE);
                }
                // For receivers other than CSVReader the state stays unchanged, so each such call
                // lands here again and throws.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        /**
         * Always returns a new node with all state bits clear, so its first execute goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static NextReaderNode create() {
            return new NextReaderNodeGen();
        }

    }

    /**
     * Factory for the dialect getter; it and its getInstance are package-private, unlike the two
     * public factories above.
     */
    @GeneratedBy(GetDialectNode.class)
    static final class GetDialectNodeFactory implements NodeFactory<GetDialectNode> {

        private GetDialectNodeFactory() {
        }

        @Override
        public GetDialectNode createNode(Object... arguments) {
            // Rejects any arguments, because the node takes no construction parameters.
            if (arguments.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<GetDialectNode> getNodeClass() {
            return GetDialectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Created eagerly, so getInstance always returns this same factory.
         */
        private static final GetDialectNodeFactory INSTANCE = new GetDialectNodeFactory();

        static NodeFactory<GetDialectNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(GetDialectNode.class)
        static final class GetDialectNodeGen extends GetDialectNode {

            private GetDialectNodeGen() {
            }

            /**
             * Keeps no state: a CSVReader goes to the static doIt, and any other receiver
             * invalidates compiled code and throws UnsupportedSpecializationException.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof CSVReader) {
                    CSVReader selfCasted = (CSVReader) selfValue;
                    return GetDialectNode.doIt(selfCasted);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        @NeverDefault
        public static GetDialectNode create() {
            return new GetDialectNodeGen();
        }

    }

    /**
     * Factory for the line-number getter; it mirrors the dialect factory and is package-private as
     * well.
     */
    @GeneratedBy(GetLineNumNode.class)
    static final class GetLineNumNodeFactory implements NodeFactory<GetLineNumNode> {

        private GetLineNumNodeFactory() {
        }

        @Override
        public GetLineNumNode createNode(Object... arguments) {
            // Rejects any arguments, because the node takes no construction parameters.
            if (arguments.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return create();
        }

        @Override
        public Class<GetLineNumNode> getNodeClass() {
            return GetLineNumNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        private static final GetLineNumNodeFactory INSTANCE = new GetLineNumNodeFactory();

        static NodeFactory<GetLineNumNode> getInstance() {
            return INSTANCE;
        }

        @GeneratedBy(GetLineNumNode.class)
        static final class GetLineNumNodeGen extends GetLineNumNode {

            private GetLineNumNodeGen() {
            }

            /**
             * Calls the static doIt directly for a CSVReader and keeps no cache. Any other
             * receiver returns to the interpreter and throws.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof CSVReader) {
                    CSVReader selfCasted = (CSVReader) selfValue;
                    return GetLineNumNode.doIt(selfCasted);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        /**
         * Returns a fresh node on each call; since the node has no state, instances behave the
         * same.
         */
        @NeverDefault
        public static GetLineNumNode create() {
            return new GetLineNumNodeGen();
        }

    }

}
