/*
 * Supplies node factories for two Python builtins, ClassGetItemNode and InitSubclassNode. Each
 * factory is a singleton that builds its node from an array of argument readers. Each node reads
 * three values and, when the second is an Object[] and the third a PKeyword[], passes them with an
 * inlined CallTypingArgsKwargsNode to a static method of the builtin; any other value types raise
 * UnsupportedSpecializationException. The inlined call node owns no fields itself: its state bits
 * live in state_0_ and its children in the four callTypingNode__field fields of the node using it,
 * so each call passes `this` alongside the shared static instance. getFactories hands both
 * factories out together.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.builtins.modules.TypingModuleBuiltins;
import com.oracle.graal.python.builtins.modules.TypingModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(GenericBuiltins.class)
public final class GenericBuiltinsFactory {

    /**
     * Factory for ClassGetItemNode; a caller gets the one instance through getInstance and builds
     * nodes either reflectively through createNode or directly through create.
     */
    @GeneratedBy(GenericBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<GenericBuiltins.ClassGetItemNode> {

        /**
         * Single shared instance; the private constructor stops any other from being made.
         */
        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<GenericBuiltins.ClassGetItemNode> getNodeClass() {
            return GenericBuiltins.ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode children, in the order execute evaluates them: first value,
            // positional Object[], then keyword PKeyword[].
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only one constructor shape is accepted: a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GenericBuiltins.ClassGetItemNode createNode(java.lang.Object... arguments) {
            // Exactly one argument is required, and it must be null or a ReadArgumentNode[]; for
            // example createNode() or createNode(a, b) throws IllegalArgumentException. A null
            // array is let through because the constructor tolerates it.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new java.lang.IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GenericBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericBuiltins.ClassGetItemNode create(ReadArgumentNode[] arguments) {
            return new ClassGetItemNodeGen(arguments);
        }

        @GeneratedBy(GenericBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends GenericBuiltins.ClassGetItemNode {

            /**
             * Field updater over state_0_; subUpdater(0, 3) below reserves bits 0 to 2 of that int
             * for the inlined call node.
             */
            private static final InlineSupport.StateField STATE_0_ClassGetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            // the inlined call node keeps its state in the fields below, looked up by name
            private static final TypingModuleBuiltins.CallTypingArgsKwargsNode INLINED_CALL_TYPING_NODE_ = TypingModuleBuiltinsFactory.CallTypingArgsKwargsNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingArgsKwargsNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ClassGetItemNode_UPDATER.subUpdater(0, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingNode__field3_", IndirectCallData.BoundaryCallData.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingNode__field4_", CallNode.class)}));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * Treated as a constant by compiled code, so any change to it must go together with
             * invalidation; the inlined node reads and writes it by name, not directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The four fields below are written only by the inlined call node, through the
             * ReferenceField handles built from these exact names, so renaming one breaks the
             * lookup.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callTypingNode__field4_;

            /**
             * Copies the first three readers; a null or shorter array leaves the missing children
             * null, so callers must pass all three before execute runs.
             */
            private ClassGetItemNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @SuppressWarnings({
                            "unchecked",
                            "unused",
                            "cast",
                            "unchecked",
                            "unused",
                            "cast"
            })
            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue) {
                // All three values are read before any type check, so the failure path can report
                // every one of them.
                java.lang.Object arguments0Value_ = this.arguments0_.execute(frameValue);
                java.lang.Object arguments1Value_ = this.arguments1_.execute(frameValue);
                java.lang.Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The only accepted shape is a positional Object[] plus a PKeyword[] keyword
                // array; the first value may be of any type.
                if (arguments1Value_ instanceof java.lang.Object[]) {
                    java.lang.Object[] arguments1Value__ = (java.lang.Object[]) arguments1Value_;
                    if (arguments2Value_ instanceof PKeyword[]) {
                        PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                        // `this` is passed with the static inlined node so that it works on this
                        // node's own state and child fields.
                        return GenericBuiltins.ClassGetItemNode.classGetItem(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, this, INLINED_CALL_TYPING_NODE_);
                    }
                }
                // Deoptimizes before throwing, so compiled code does not keep a path for argument
                // types it never handles.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reports the three child nodes and their values together, so an error handler can
                // see which argument had the wrong type.
                throw new UnsupportedSpecializationException(this, new Node[] {
                                this.arguments0_,
                                this.arguments1_,
                                this.arguments2_
                }, arguments0Value_,
                                arguments1Value_,
                                arguments2Value_);
            }
        }
    }

    /**
     * Factory for InitSubclassNode, built the same way as the ClassGetItemNode factory above, with
     * the same three-reader signature and the same rules for createNode.
     */
    @GeneratedBy(GenericBuiltins.InitSubclassNode.class)
    public static final class InitSubclassNodeFactory implements NodeFactory<GenericBuiltins.InitSubclassNode> {

        private static final InitSubclassNodeFactory INIT_SUBCLASS_NODE_FACTORY_INSTANCE = new InitSubclassNodeFactory();

        private InitSubclassNodeFactory() {
        }

        @Override
        public Class<GenericBuiltins.InitSubclassNode> getNodeClass() {
            return GenericBuiltins.InitSubclassNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GenericBuiltins.InitSubclassNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new java.lang.IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GenericBuiltins.InitSubclassNode> getInstance() {
            return INIT_SUBCLASS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericBuiltins.InitSubclassNode create(ReadArgumentNode[] arguments) {
            // Always returns a new node; the NeverDefault marker promises the result is never
            // null.
            return new InitSubclassNodeGen(arguments);
        }

        @GeneratedBy(GenericBuiltins.InitSubclassNode.class)
        public static final class InitSubclassNodeGen extends GenericBuiltins.InitSubclassNode {

            /**
             * Reserves bits 0 to 2 of state_0_ for the inlined call node, just as
             * ClassGetItemNodeGen does.
             */
            private static final InlineSupport.StateField STATE_0_InitSubclassNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            // the inlined call node keeps its state in the fields below, looked up by name
            private static final TypingModuleBuiltins.CallTypingArgsKwargsNode INLINED_CALL_TYPING_NODE_ = TypingModuleBuiltinsFactory.CallTypingArgsKwargsNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingArgsKwargsNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_InitSubclassNode_UPDATER.subUpdater(0, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingNode__field3_", IndirectCallData.BoundaryCallData.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTypingNode__field4_", CallNode.class)}));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callTypingNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData callTypingNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callTypingNode__field4_;

            /**
             * Missing entries stay null, so all three readers must be supplied.
             */
            private InitSubclassNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @SuppressWarnings({
                            "unchecked",
                            "unused",
                            "cast",
                            "unchecked",
                            "unused",
                            "cast"
            })
            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue) {
                java.lang.Object arguments0Value_ = this.arguments0_.execute(frameValue);
                java.lang.Object arguments1Value_ = this.arguments1_.execute(frameValue);
                java.lang.Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // When the arguments arrive as an Object[] and a PKeyword[], they are forwarded to
                // initSubclass along with this node and the shared inlined call node; any other
                // types fall through to the exception below.
                if (arguments1Value_ instanceof java.lang.Object[]) {
                    java.lang.Object[] arguments1Value__ = (java.lang.Object[]) arguments1Value_;
                    if (arguments2Value_ instanceof PKeyword[]) {
                        PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                        return GenericBuiltins.InitSubclassNode.initSubclass(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, this, INLINED_CALL_TYPING_NODE_);
                    }
                }
                // Leaves compiled code before throwing, so compiled code keeps no path for
                // unexpected argument types.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {
                                this.arguments0_,
                                this.arguments1_,
                                this.arguments2_
                }, arguments0Value_,
                                arguments1Value_,
                                arguments2Value_);
            }
        }
    }

    /**
     * Lists both singleton factories, ClassGetItemNode first and then InitSubclassNode, for
     * whoever registers these builtins.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(ClassGetItemNodeFactory.getInstance(), InitSubclassNodeFactory.getInstance());
    }
}
