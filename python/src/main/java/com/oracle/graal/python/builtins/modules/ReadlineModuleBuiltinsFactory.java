/*
 * Supplies the factories that build the readline module's builtin nodes: getFactories lists one
 * singleton factory per builtin, and each factory creates its own node subclass. Most nodes
 * receive the module object and any already-evaluated arguments in execute, test their Java types
 * with instanceof, and forward them to the matching method of the builtin class. A wrong type
 * drops compiled code through transferToInterpreterAndInvalidate and ends in an
 * UnsupportedSpecializationException that carries the supplied values. Four nodes accept either
 * PString or TruffleString; they record the variants they have seen as bits in state_0_, add bits
 * in executeAndSpecialize, and share that int with an inlined string-cast node. Two factories
 * instead take an array of argument-reading nodes at creation time.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.AddHistoryNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.ClearNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.DeleteItemNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.GetAutoHistoryNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.GetBegidx;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.GetCompleterDelimsNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.GetCompleterNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.GetEndidx;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.GetHistoryLengthNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.GetLineBuffer;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.InsertTextNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.ParseAndBindNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.ReadHistoryFileNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.ReadInitNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.RedisplayNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.ReplaceItemNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.SetAutoHistoryNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.SetCompleterDelimsNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.SetCompleterNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.SetHistoryLengthNode;
import com.oracle.graal.python.builtins.modules.ReadlineModuleBuiltins.WriteHistoryFileNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Keeps no state of its own. It only groups the per-builtin factories, which are package-private
 * and are reached through getFactories or their getInstance methods.
 */
@GeneratedBy(ReadlineModuleBuiltins.class)
public final class ReadlineModuleBuiltinsFactory {

    /**
     * Returns a list built by List.of, so it is immutable and any add or remove throws
     * UnsupportedOperationException. Every call yields the same singleton factories, so
     * registering twice gives identical factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // Holds 21 entries in this fixed order. Each getInstance returns a static final instance
        // created when its class is initialized, which matters because List.of throws
        // NullPointerException on a null element.
        return List.of(
        GetCompleterNodeFactory.getInstance(),
        SetCompleterNodeFactory.getInstance(),
        ParseAndBindNodeFactory.getInstance(),
        ReadInitNodeFactory.getInstance(),
        GetHistoryLengthNodeFactory.getInstance(),
        SetHistoryLengthNodeFactory.getInstance(),
        ReplaceItemNodeFactory.getInstance(),
        DeleteItemNodeFactory.getInstance(),
        AddHistoryNodeFactory.getInstance(),
        ReadHistoryFileNodeFactory.getInstance(),
        WriteHistoryFileNodeFactory.getInstance(),
        ClearNodeFactory.getInstance(),
        InsertTextNodeFactory.getInstance(),
        RedisplayNodeFactory.getInstance(),
        GetAutoHistoryNodeFactory.getInstance(),
        SetAutoHistoryNodeFactory.getInstance(),
        SetCompleterDelimsNodeFactory.getInstance(),
        GetCompleterDelimsNodeFactory.getInstance(),
        GetLineBufferFactory.getInstance(),
        GetBegidxFactory.getInstance(),
        GetEndidxFactory.getInstance()
        );
    }

    /**
     * Builds the completer-getter node. One Node entry in the execution signature means exactly
     * one argument, the module, is evaluated before execute runs, and the empty constructor
     * signature means create needs no parameters.
     */
    @GeneratedBy(ReadlineModuleBuiltins.GetCompleterNode.class)
    static final class GetCompleterNodeFactory implements NodeFactory<GetCompleterNode> {

        private GetCompleterNodeFactory() {
        }

        @Override
        public Class<GetCompleterNode> getNodeClass() {
            return GetCompleterNode.class;
        }

        /**
         * The number of entries must match the Object parameters that follow the frame in execute:
         * one here, for moduleValue.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty parameter list describes one constructor with no arguments, which is why
         * createNode accepts only a zero-length array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Created eagerly. The private constructor makes this the only instance, and getInstance
         * hands it out.
         */
        private static final GetCompleterNodeFactory GET_COMPLETER_NODE_FACTORY_INSTANCE = new GetCompleterNodeFactory();

        static NodeFactory<GetCompleterNode> getInstance() {
            return GET_COMPLETER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Allocates a new node on every call, because a node instance occupies one place in one
         * tree. NeverDefault states that the result is never the default value, null.
         */
        @NeverDefault
        public static GetCompleterNode create() {
            return new GetCompleterNodeGen();
        }

        @Override
        public GetCompleterNode createNode(Object... arguments) {
            // Example: createNode() returns a new node, while createNode(x) with any single
            // argument, even null, takes the else branch and throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Node whose execute accepts only a PythonModule and has no fields, so every instance
         * behaves the same.
         */
        @GeneratedBy(ReadlineModuleBuiltins.GetCompleterNode.class)
        static final class GetCompleterNodeGen extends GetCompleterNode {

            private GetCompleterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // The pattern variable gives getCompleter the value already typed as PythonModule,
                // so no second cast is needed.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return getCompleter(moduleValue_);
                }
                // Invalidating before the throw discards any compiled code that reached this
                // branch, so compiled code keeps only the type check. The exception records
                // moduleValue as the supplied value; passing null for the nodes means no child
                // node produced it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue});
            }
        }
    }

    /**
     * Builds the completer-setter node. Its two execution-signature entries match moduleValue and
     * completerValue in execute.
     */
    @GeneratedBy(ReadlineModuleBuiltins.SetCompleterNode.class)
    static final class SetCompleterNodeFactory implements NodeFactory<SetCompleterNode> {

        private SetCompleterNodeFactory() {
        }

        @Override
        public Class<SetCompleterNode> getNodeClass() {
            return SetCompleterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton, shared by every lookup through getInstance.
         */
        private static final SetCompleterNodeFactory SET_COMPLETER_NODE_FACTORY_INSTANCE = new SetCompleterNodeFactory();

        static NodeFactory<SetCompleterNode> getInstance() {
            return SET_COMPLETER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetCompleterNode create() {
            return new SetCompleterNodeGen();
        }

        /**
         * Accepts only an empty argument array; any other length throws IllegalArgumentException
         * before a node is built.
         */
        @Override
        public SetCompleterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.SetCompleterNode.class)
        static final class SetCompleterNodeGen extends SetCompleterNode {

            private SetCompleterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object completerValue) {
                // Only moduleValue is type-checked. completerValue reaches setCompleter as any
                // Object, so any check on it would have to happen inside setCompleter.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return setCompleter(moduleValue_, completerValue);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception lists both values, even though only the module failed its check,
                // so the full call is visible.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, completerValue});
            }
        }
    }

    /**
     * Builds the node that passes text to parseAndBind. The text argument is one of the two values
     * evaluated before execute.
     */
    @GeneratedBy(ReadlineModuleBuiltins.ParseAndBindNode.class)
    static final class ParseAndBindNodeFactory implements NodeFactory<ParseAndBindNode> {

        private ParseAndBindNodeFactory() {
        }

        @Override
        public Class<ParseAndBindNode> getNodeClass() {
            return ParseAndBindNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton; the private constructor rules out a second instance.
         */
        private static final ParseAndBindNodeFactory PARSE_AND_BIND_NODE_FACTORY_INSTANCE = new ParseAndBindNodeFactory();

        static NodeFactory<ParseAndBindNode> getInstance() {
            return PARSE_AND_BIND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ParseAndBindNode create() {
            return new ParseAndBindNodeGen();
        }

        /**
         * Same zero-length rule as the other no-parameter factories: createNode(x) throws even
         * when x is null.
         */
        @Override
        public ParseAndBindNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.ParseAndBindNode.class)
        static final class ParseAndBindNodeGen extends ParseAndBindNode {

            private ParseAndBindNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object textValue) {
                // Both checks must pass. A text argument that is a PString rather than a
                // TruffleString fails here and ends in the exception, because this node has no
                // PString variant.
                if (moduleValue instanceof PythonModule moduleValue_
                                && textValue instanceof TruffleString textValue_) {
                    return parseAndBind(moduleValue_, textValue_);
                }
                // Either failed check lands here. Invalidation keeps the throwing path out of
                // compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, textValue});
            }
        }
    }

    /**
     * Builds the init-reading node. It evaluates only the module, and its node needs the Node
     * context described below.
     */
    @GeneratedBy(ReadlineModuleBuiltins.ReadInitNode.class)
    static final class ReadInitNodeFactory implements NodeFactory<ReadInitNode> {

        private ReadInitNodeFactory() {
        }

        @Override
        public Class<ReadInitNode> getNodeClass() {
            return ReadInitNode.class;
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
         * Eagerly built singleton returned by getInstance.
         */
        private static final ReadInitNodeFactory READ_INIT_NODE_FACTORY_INSTANCE = new ReadInitNodeFactory();

        static NodeFactory<ReadInitNode> getInstance() {
            return READ_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadInitNode create() {
            return new ReadInitNodeGen();
        }

        @Override
        public ReadInitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.ReadInitNode.class)
        static final class ReadInitNodeGen extends ReadInitNode {

            private ReadInitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // The node keeps no fields; it passes itself as setCompleter's Node parameter
                // instead of holding helper children.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    // inliningTarget is this node, so any per-node data that setCompleter reaches
                    // through that parameter lives in this instance.
                    Node inliningTarget = this;
                    return setCompleter(moduleValue_, inliningTarget);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A non-module receiver is the only failure case, and it ends here after
                // invalidation.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue});
            }
        }
    }

    /**
     * Builds the history-length getter. It evaluates one argument, the module.
     */
    @GeneratedBy(ReadlineModuleBuiltins.GetHistoryLengthNode.class)
    static final class GetHistoryLengthNodeFactory implements NodeFactory<GetHistoryLengthNode> {

        private GetHistoryLengthNodeFactory() {
        }

        @Override
        public Class<GetHistoryLengthNode> getNodeClass() {
            return GetHistoryLengthNode.class;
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
         * Eagerly built singleton; the same object is returned on every lookup.
         */
        private static final GetHistoryLengthNodeFactory GET_HISTORY_LENGTH_NODE_FACTORY_INSTANCE = new GetHistoryLengthNodeFactory();

        static NodeFactory<GetHistoryLengthNode> getInstance() {
            return GET_HISTORY_LENGTH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetHistoryLengthNode create() {
            return new GetHistoryLengthNodeGen();
        }

        @Override
        public GetHistoryLengthNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.GetHistoryLengthNode.class)
        static final class GetHistoryLengthNodeGen extends GetHistoryLengthNode {

            private GetHistoryLengthNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // Delegates to the one-argument setCompleter with the typed module; there is no
                // other path to a result.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return setCompleter(moduleValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue});
            }
        }
    }

    /**
     * Builds the history-length setter. Its two execution-signature entries are the module and the
     * length.
     */
    @GeneratedBy(ReadlineModuleBuiltins.SetHistoryLengthNode.class)
    static final class SetHistoryLengthNodeFactory implements NodeFactory<SetHistoryLengthNode> {

        private SetHistoryLengthNodeFactory() {
        }

        @Override
        public Class<SetHistoryLengthNode> getNodeClass() {
            return SetHistoryLengthNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton returned by getInstance.
         */
        private static final SetHistoryLengthNodeFactory SET_HISTORY_LENGTH_NODE_FACTORY_INSTANCE = new SetHistoryLengthNodeFactory();

        static NodeFactory<SetHistoryLengthNode> getInstance() {
            return SET_HISTORY_LENGTH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetHistoryLengthNode create() {
            return new SetHistoryLengthNodeGen();
        }

        @Override
        public SetHistoryLengthNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.SetHistoryLengthNode.class)
        static final class SetHistoryLengthNodeGen extends SetHistoryLengthNode {

            private SetHistoryLengthNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object lengthValue) {
                // lengthValue must already be a boxed Integer. A Long, even 5L, fails the
                // instanceof check and throws, so any conversion to int has to happen before
                // execute.
                if (moduleValue instanceof PythonModule moduleValue_
                                && lengthValue instanceof Integer lengthValue_) {
                    return setCompleter(moduleValue_, lengthValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both values are reported. This is reached for a non-module receiver or a
                // non-Integer length.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, lengthValue});
            }
        }
    }

    /**
     * Builds the history-item replacement node. Three execution-signature entries match the
     * module, the index and the item.
     */
    @GeneratedBy(ReadlineModuleBuiltins.ReplaceItemNode.class)
    static final class ReplaceItemNodeFactory implements NodeFactory<ReplaceItemNode> {

        private ReplaceItemNodeFactory() {
        }

        @Override
        public Class<ReplaceItemNode> getNodeClass() {
            return ReplaceItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton; the private constructor keeps it unique.
         */
        private static final ReplaceItemNodeFactory REPLACE_ITEM_NODE_FACTORY_INSTANCE = new ReplaceItemNodeFactory();

        static NodeFactory<ReplaceItemNode> getInstance() {
            return REPLACE_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReplaceItemNode create() {
            return new ReplaceItemNodeGen();
        }

        @Override
        public ReplaceItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Node that picks between a PString and a TruffleString item at run time and remembers
         * which kinds it has met.
         */
        @GeneratedBy(ReadlineModuleBuiltins.ReplaceItemNode.class)
        static final class ReplaceItemNodeGen extends ReplaceItemNode {

            /**
             * Bit 0 records that the PString path has run and bit 1 the TruffleString path. Bits 2
             * to 8 are lent to the inlined cast node through subUpdater(2, 7). CompilationFinal
             * lets compiled code treat the bits as constants, which is why every write happens
             * only after invalidation.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * These three child slots hold the cast node's own nodes. The inlined cast node
             * reaches them through ReferenceField handles, so the field names must match the
             * strings passed to ReferenceField.create exactly.
             */
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node setCompleter0_castToStringNode__field1_;
            @Child @UnsafeAccessedField private Node setCompleter0_castToStringNode__field2_;
            @Child @UnsafeAccessedField private Node setCompleter0_castToStringNode__field3_;
            /**
             * Field handle over state_0_, looked up by name through MethodHandles.lookup; the
             * string must keep naming that field.
             */
            private static final InlineSupport.StateField STATE_0_ReplaceItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One static cast node serves every instance. It stores no per-node data itself: it
             * reaches into the instance passed as inliningTarget, using the sub-updater for its
             * state bits and the three reference fields for its children.
             */
            private static final CastToTruffleStringNode INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_ReplaceItemNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field3_", Node.class)));

            private ReplaceItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object indexValue,
                            Object itemValue) {
                // Read once into a local so both bit tests below see the same snapshot.
                int state_0 = state_0_;
                // The fast path opens only after at least one variant has been recorded. On the
                // first call state_0 is 0, so every argument goes to executeAndSpecialize.
                if ((state_0 & 0b11) != 0 /* is-active setCompleter(PythonModule, int, PString, Node, CastToTruffleStringNode) || setCompleter(PythonModule, int, TruffleString) */
                                && moduleValue instanceof PythonModule moduleValue_) {
                    if (indexValue instanceof Integer indexValue_) {
                        // Example: after a first call with a PString item the state is 0b01. A
                        // later TruffleString item passes the outer test, fails this one, fails
                        // the next because bit 1 is still clear, and drops to
                        // executeAndSpecialize, which raises the state to 0b11 so both item kinds
                        // then stay on the fast path.
                        if ((state_0 & 0b1) != 0 /* is-active setCompleter(PythonModule, int, PString, Node, CastToTruffleStringNode) */
                                        && itemValue instanceof PString itemValue_) {
                            // inliningTarget must be this node, because the shared cast node finds
                            // its state and children in this instance's fields.
                            Node inliningTarget = this;
                            return setCompleter(moduleValue_, indexValue_, itemValue_, inliningTarget, INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active setCompleter(PythonModule, int, TruffleString) */
                                        && itemValue instanceof TruffleString itemValue_) {
                            return setCompleter(moduleValue_, indexValue_, itemValue_);
                        }
                    }
                }
                // Reached on first use, for an item kind not yet recorded, or for wrong types.
                // Invalidation must come first because executeAndSpecialize writes the
                // CompilationFinal state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(moduleValue, indexValue, itemValue);
            }

            /**
             * Slow path. It repeats the type tests without consulting the state, records the
             * matched variant with a bitwise OR so earlier bits are kept, then calls that variant.
             * The return type shows that both setCompleter variants yield a TruffleString.
             */
            private TruffleString executeAndSpecialize(Object moduleValue,
                            Object indexValue,
                            Object itemValue) {
                int state_0 = state_0_;
                if (moduleValue instanceof PythonModule moduleValue_) {
                    if (indexValue instanceof Integer indexValue_) {
                        // Stays null unless the PString branch is taken, since only that variant
                        // takes a node context.
                        Node inliningTarget = null;
                        if (itemValue instanceof PString itemValue_) {
                            inliningTarget = this;
                            // The bit is stored before the call, so the variant stays recorded
                            // even if setCompleter then throws.
                            state_0 = state_0_ = state_0 | 0b1;
                            return setCompleter(moduleValue_, indexValue_, itemValue_, inliningTarget, INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_);
                        }
                        // PString is tested first. A value matching neither kind, or an index that
                        // is not an Integer, leaves the state untouched and throws below.
                        if (itemValue instanceof TruffleString itemValue_) {
                            state_0 = state_0_ = state_0 | 0b10;
                            return setCompleter(moduleValue_, indexValue_, itemValue_);
                        }
                    }
                }
                // The exception lists all three values. No nodes are given because the caller
                // evaluated the arguments.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, indexValue, itemValue});
            }
        }
    }

    /**
     * Builds the history-item deletion node. It evaluates the module and an index.
     */
    @GeneratedBy(ReadlineModuleBuiltins.DeleteItemNode.class)
    static final class DeleteItemNodeFactory implements NodeFactory<DeleteItemNode> {

        private DeleteItemNodeFactory() {
        }

        @Override
        public Class<DeleteItemNode> getNodeClass() {
            return DeleteItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton handed out by getInstance.
         */
        private static final DeleteItemNodeFactory DELETE_ITEM_NODE_FACTORY_INSTANCE = new DeleteItemNodeFactory();

        static NodeFactory<DeleteItemNode> getInstance() {
            return DELETE_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DeleteItemNode create() {
            return new DeleteItemNodeGen();
        }

        @Override
        public DeleteItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.DeleteItemNode.class)
        static final class DeleteItemNodeGen extends DeleteItemNode {

            private DeleteItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object indexValue) {
                // The index must be a boxed Integer; any other numeric box, such as a Long, misses
                // this branch and throws.
                if (moduleValue instanceof PythonModule moduleValue_
                                && indexValue instanceof Integer indexValue_) {
                    return setCompleter(moduleValue_, indexValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Invalidation keeps this failure path out of compiled code. Both supplied values
                // are recorded for the error.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, indexValue});
            }
        }
    }

    /**
     * Builds the add-history node. The line to add is the second evaluated argument.
     */
    @GeneratedBy(ReadlineModuleBuiltins.AddHistoryNode.class)
    static final class AddHistoryNodeFactory implements NodeFactory<AddHistoryNode> {

        private AddHistoryNodeFactory() {
        }

        @Override
        public Class<AddHistoryNode> getNodeClass() {
            return AddHistoryNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton; a single instance serves every registration.
         */
        private static final AddHistoryNodeFactory ADD_HISTORY_NODE_FACTORY_INSTANCE = new AddHistoryNodeFactory();

        static NodeFactory<AddHistoryNode> getInstance() {
            return ADD_HISTORY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AddHistoryNode create() {
            return new AddHistoryNodeGen();
        }

        @Override
        public AddHistoryNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.AddHistoryNode.class)
        static final class AddHistoryNodeGen extends AddHistoryNode {

            /**
             * Same layout as in the replacement node: bit 0 for the PString variant, bit 1 for the
             * TruffleString variant, and bits 2 to 8 owned by the inlined cast node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Children of the inlined cast node. They are addressed by the name strings in the
             * initializer below, so the two must agree.
             */
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node addHistory0_castToStringNode__field1_;
            @Child @UnsafeAccessedField private Node addHistory0_castToStringNode__field2_;
            @Child @UnsafeAccessedField private Node addHistory0_castToStringNode__field3_;
            private static final InlineSupport.StateField STATE_0_AddHistoryNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared static cast node. All of its mutable data lives in the node instance passed
             * as inliningTarget, so sharing it across instances is sound.
             */
            private static final CastToTruffleStringNode INLINED_ADD_HISTORY0_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_AddHistoryNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addHistory0_castToStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addHistory0_castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addHistory0_castToStringNode__field3_", Node.class)));

            private AddHistoryNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object lineValue) {
                int state_0 = state_0_;
                // Example: a first call with a TruffleString line finds state 0, skips this block,
                // and executeAndSpecialize sets it to 0b10. The next TruffleString call passes
                // both the outer test and the bit-1 test below without leaving the fast path.
                if ((state_0 & 0b11) != 0 /* is-active addHistory(PythonModule, PString, Node, CastToTruffleStringNode) || addHistory(PythonModule, TruffleString) */
                                && moduleValue instanceof PythonModule moduleValue_) {
                    if ((state_0 & 0b1) != 0 /* is-active addHistory(PythonModule, PString, Node, CastToTruffleStringNode) */
                                    && lineValue instanceof PString lineValue_) {
                        // Binds the cast node's state to this instance; passing another node would
                        // make it read foreign fields.
                        Node inliningTarget = this;
                        return addHistory(moduleValue_, lineValue_, inliningTarget, INLINED_ADD_HISTORY0_CAST_TO_STRING_NODE_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active addHistory(PythonModule, TruffleString) */
                                    && lineValue instanceof TruffleString lineValue_) {
                        return addHistory(moduleValue_, lineValue_);
                    }
                }
                // Any line that is neither recorded kind ends here, and invalidation precedes the
                // state change made by the slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(moduleValue, lineValue);
            }

            /**
             * Slow path that returns PNone, the result type of both addHistory variants. It adds
             * one bit per newly seen line kind and never clears any.
             */
            private PNone executeAndSpecialize(Object moduleValue,
                            Object lineValue) {
                int state_0 = state_0_;
                if (moduleValue instanceof PythonModule moduleValue_) {
                    Node inliningTarget = null;
                    if (lineValue instanceof PString lineValue_) {
                        inliningTarget = this;
                        // OR keeps bit 1 if it was already set, so the TruffleString path stays
                        // enabled after a PString arrives.
                        state_0 = state_0_ = state_0 | 0b1;
                        return addHistory(moduleValue_, lineValue_, inliningTarget, INLINED_ADD_HISTORY0_CAST_TO_STRING_NODE_);
                    }
                    if (lineValue instanceof TruffleString lineValue_) {
                        state_0 = state_0_ = state_0 | 0b10;
                        return addHistory(moduleValue_, lineValue_);
                    }
                }
                // Reached only when the module is not a PythonModule or the line is neither string
                // kind; the state is unchanged.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, lineValue});
            }
        }
    }

    /**
     * Builds the history-file reading node. The filename may arrive as a PString or a
     * TruffleString.
     */
    @GeneratedBy(ReadlineModuleBuiltins.ReadHistoryFileNode.class)
    static final class ReadHistoryFileNodeFactory implements NodeFactory<ReadHistoryFileNode> {

        private ReadHistoryFileNodeFactory() {
        }

        @Override
        public Class<ReadHistoryFileNode> getNodeClass() {
            return ReadHistoryFileNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton returned by every getInstance call.
         */
        private static final ReadHistoryFileNodeFactory READ_HISTORY_FILE_NODE_FACTORY_INSTANCE = new ReadHistoryFileNodeFactory();

        static NodeFactory<ReadHistoryFileNode> getInstance() {
            return READ_HISTORY_FILE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadHistoryFileNode create() {
            return new ReadHistoryFileNodeGen();
        }

        @Override
        public ReadHistoryFileNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.ReadHistoryFileNode.class)
        static final class ReadHistoryFileNodeGen extends ReadHistoryFileNode {

            /**
             * Bit 0 is the PString variant and bit 1 the TruffleString variant; the cast node owns
             * the next seven bits.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node setCompleter0_castToStringNode__field1_;
            @Child @UnsafeAccessedField private Node setCompleter0_castToStringNode__field2_;
            @Child @UnsafeAccessedField private Node setCompleter0_castToStringNode__field3_;
            /**
             * Handle over state_0_, from which the cast node's sub-updater is derived in the next
             * line.
             */
            private static final InlineSupport.StateField STATE_0_ReadHistoryFileNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined string-cast node shared by all instances; per-node data is kept in the three
             * child fields above.
             */
            private static final CastToTruffleStringNode INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_ReadHistoryFileNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field3_", Node.class)));

            private ReadHistoryFileNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object filenameValue) {
                int state_0 = state_0_;
                // A fresh node has state 0, so this block is skipped until the slow path records a
                // filename kind.
                if ((state_0 & 0b11) != 0 /* is-active setCompleter(PythonModule, PString, Node, CastToTruffleStringNode) || setCompleter(PythonModule, TruffleString) */
                                && moduleValue instanceof PythonModule moduleValue_) {
                    if ((state_0 & 0b1) != 0 /* is-active setCompleter(PythonModule, PString, Node, CastToTruffleStringNode) */
                                    && filenameValue instanceof PString filenameValue_) {
                        Node inliningTarget = this;
                        // Takes the PString filename together with this node and the shared cast
                        // node.
                        return setCompleter(moduleValue_, filenameValue_, inliningTarget, INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active setCompleter(PythonModule, TruffleString) */
                                    && filenameValue instanceof TruffleString filenameValue_) {
                        return setCompleter(moduleValue_, filenameValue_);
                    }
                }
                // First calls and unrecorded filename kinds come here, after compiled code is
                // invalidated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(moduleValue, filenameValue);
            }

            /**
             * Records the matched filename kind before calling, and returns the PNone result of
             * setCompleter.
             */
            private PNone executeAndSpecialize(Object moduleValue,
                            Object filenameValue) {
                int state_0 = state_0_;
                if (moduleValue instanceof PythonModule moduleValue_) {
                    Node inliningTarget = null;
                    if (filenameValue instanceof PString filenameValue_) {
                        inliningTarget = this;
                        // Setting bit 0 here lets later PString filenames stay on the fast path in
                        // execute.
                        state_0 = state_0_ = state_0 | 0b1;
                        return setCompleter(moduleValue_, filenameValue_, inliningTarget, INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_);
                    }
                    if (filenameValue instanceof TruffleString filenameValue_) {
                        state_0 = state_0_ = state_0 | 0b10;
                        return setCompleter(moduleValue_, filenameValue_);
                    }
                }
                // A non-module receiver, or a filename of neither string kind, throws without
                // touching the state.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, filenameValue});
            }
        }
    }

    /**
     * Builds the history-file writing node; it has the same two-kind filename handling as the
     * reading node.
     */
    @GeneratedBy(ReadlineModuleBuiltins.WriteHistoryFileNode.class)
    static final class WriteHistoryFileNodeFactory implements NodeFactory<WriteHistoryFileNode> {

        private WriteHistoryFileNodeFactory() {
        }

        @Override
        public Class<WriteHistoryFileNode> getNodeClass() {
            return WriteHistoryFileNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton; the private constructor prevents more instances.
         */
        private static final WriteHistoryFileNodeFactory WRITE_HISTORY_FILE_NODE_FACTORY_INSTANCE = new WriteHistoryFileNodeFactory();

        static NodeFactory<WriteHistoryFileNode> getInstance() {
            return WRITE_HISTORY_FILE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WriteHistoryFileNode create() {
            return new WriteHistoryFileNodeGen();
        }

        @Override
        public WriteHistoryFileNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.WriteHistoryFileNode.class)
        static final class WriteHistoryFileNodeGen extends WriteHistoryFileNode {

            /**
             * State bits follow the same layout as in the reading node, and this instance owns its
             * own copy.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node setCompleter0_castToStringNode__field1_;
            @Child @UnsafeAccessedField private Node setCompleter0_castToStringNode__field2_;
            @Child @UnsafeAccessedField private Node setCompleter0_castToStringNode__field3_;
            private static final InlineSupport.StateField STATE_0_WriteHistoryFileNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Each instance's cast state is separate even though this static object is shared,
             * because it works on the inliningTarget's fields.
             */
            private static final CastToTruffleStringNode INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_WriteHistoryFileNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCompleter0_castToStringNode__field3_", Node.class)));

            private WriteHistoryFileNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object filenameValue) {
                int state_0 = state_0_;
                // Example: with state 0b10, a PString filename passes this test, fails the bit-0
                // test and the TruffleString test, and goes to the slow path, which sets 0b11.
                if ((state_0 & 0b11) != 0 /* is-active setCompleter(PythonModule, PString, Node, CastToTruffleStringNode) || setCompleter(PythonModule, TruffleString) */
                                && moduleValue instanceof PythonModule moduleValue_) {
                    if ((state_0 & 0b1) != 0 /* is-active setCompleter(PythonModule, PString, Node, CastToTruffleStringNode) */
                                    && filenameValue instanceof PString filenameValue_) {
                        Node inliningTarget = this;
                        return setCompleter(moduleValue_, filenameValue_, inliningTarget, INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active setCompleter(PythonModule, TruffleString) */
                                    && filenameValue instanceof TruffleString filenameValue_) {
                        return setCompleter(moduleValue_, filenameValue_);
                    }
                }
                // Invalidation is required before executeAndSpecialize changes the
                // CompilationFinal state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(moduleValue, filenameValue);
            }

            /**
             * Slow path: the first matching kind wins, PString before TruffleString, and its bit
             * is ORed into the stored state.
             */
            private PNone executeAndSpecialize(Object moduleValue,
                            Object filenameValue) {
                int state_0 = state_0_;
                if (moduleValue instanceof PythonModule moduleValue_) {
                    Node inliningTarget = null;
                    if (filenameValue instanceof PString filenameValue_) {
                        inliningTarget = this;
                        state_0 = state_0_ = state_0 | 0b1;
                        return setCompleter(moduleValue_, filenameValue_, inliningTarget, INLINED_SET_COMPLETER0_CAST_TO_STRING_NODE_);
                    }
                    if (filenameValue instanceof TruffleString filenameValue_) {
                        state_0 = state_0_ = state_0 | 0b10;
                        return setCompleter(moduleValue_, filenameValue_);
                    }
                }
                // Reports both values; the state keeps whatever bits were set earlier.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, filenameValue});
            }
        }
    }

    /**
     * Builds the clearing node, which evaluates only the module.
     */
    @GeneratedBy(ReadlineModuleBuiltins.ClearNode.class)
    static final class ClearNodeFactory implements NodeFactory<ClearNode> {

        private ClearNodeFactory() {
        }

        @Override
        public Class<ClearNode> getNodeClass() {
            return ClearNode.class;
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
         * Eagerly built singleton returned by getInstance.
         */
        private static final ClearNodeFactory CLEAR_NODE_FACTORY_INSTANCE = new ClearNodeFactory();

        static NodeFactory<ClearNode> getInstance() {
            return CLEAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClearNode create() {
            return new ClearNodeGen();
        }

        @Override
        public ClearNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.ClearNode.class)
        static final class ClearNodeGen extends ClearNode {

            private ClearNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // Forwards the typed module to the one-argument setCompleter; this is the only
                // successful path.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return setCompleter(moduleValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue});
            }
        }
    }

    /**
     * Builds the insert-text node, whose one evaluated argument is handed over without a type
     * test.
     */
    @GeneratedBy(ReadlineModuleBuiltins.InsertTextNode.class)
    static final class InsertTextNodeFactory implements NodeFactory<InsertTextNode> {

        private InsertTextNodeFactory() {
        }

        @Override
        public Class<InsertTextNode> getNodeClass() {
            return InsertTextNode.class;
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
         * Eagerly built singleton shared by all lookups.
         */
        private static final InsertTextNodeFactory INSERT_TEXT_NODE_FACTORY_INSTANCE = new InsertTextNodeFactory();

        static NodeFactory<InsertTextNode> getInstance() {
            return INSERT_TEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InsertTextNode create() {
            return new InsertTextNodeGen();
        }

        @Override
        public InsertTextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.InsertTextNode.class)
        static final class InsertTextNodeGen extends InsertTextNode {

            private InsertTextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // Unlike its siblings, this node does no instanceof check and has no failure
                // branch: moduleValue reaches setCompleter as a plain Object.
                return setCompleter(moduleValue);
            }
        }
    }

    /**
     * Builds the redisplay node. It evaluates no arguments, and its factory takes an array of
     * argument-reading nodes instead.
     */
    @GeneratedBy(ReadlineModuleBuiltins.RedisplayNode.class)
    static final class RedisplayNodeFactory implements NodeFactory<RedisplayNode> {

        private RedisplayNodeFactory() {
        }

        @Override
        public Class<RedisplayNode> getNodeClass() {
            return RedisplayNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty: the caller evaluates nothing before execute, which receives only the frame.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor parameter of type ReadArgumentNode[]; createNode checks for exactly
            // that shape.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Eagerly built singleton; its create method, unlike the others, takes the reader array.
         */
        private static final RedisplayNodeFactory REDISPLAY_NODE_FACTORY_INSTANCE = new RedisplayNodeFactory();

        static NodeFactory<RedisplayNode> getInstance() {
            return REDISPLAY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static RedisplayNode create(ReadArgumentNode[] arguments) {
            return new RedisplayNodeGen(arguments);
        }

        @Override
        public RedisplayNode createNode(Object... arguments) {
            // Example: new Object[]{null} or new Object[]{readers} is accepted, while an empty
            // array, two elements, or a single element of any other type throws
            // IllegalArgumentException.
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.RedisplayNode.class)
        static final class RedisplayNodeGen extends RedisplayNode {

            /**
             * The reader array is accepted and not stored, so the node keeps no fields.
             */
            private RedisplayNodeGen(ReadArgumentNode[] arguments) {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Calls setCompleter with no arguments; the frame is not used.
                return setCompleter();
            }
        }
    }

    /**
     * Builds the auto-history getter; it evaluates one argument, the module.
     */
    @GeneratedBy(ReadlineModuleBuiltins.GetAutoHistoryNode.class)
    static final class GetAutoHistoryNodeFactory implements NodeFactory<GetAutoHistoryNode> {

        private GetAutoHistoryNodeFactory() {
        }

        @Override
        public Class<GetAutoHistoryNode> getNodeClass() {
            return GetAutoHistoryNode.class;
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
         * Eagerly built singleton returned by getInstance.
         */
        private static final GetAutoHistoryNodeFactory GET_AUTO_HISTORY_NODE_FACTORY_INSTANCE = new GetAutoHistoryNodeFactory();

        static NodeFactory<GetAutoHistoryNode> getInstance() {
            return GET_AUTO_HISTORY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetAutoHistoryNode create() {
            return new GetAutoHistoryNodeGen();
        }

        @Override
        public GetAutoHistoryNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.GetAutoHistoryNode.class)
        static final class GetAutoHistoryNodeGen extends GetAutoHistoryNode {

            private GetAutoHistoryNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // Forwards the typed module; anything other than a PythonModule throws after
                // invalidation.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return setCompleter(moduleValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue});
            }
        }
    }

    /**
     * Builds the auto-history setter, which evaluates the module and a flag.
     */
    @GeneratedBy(ReadlineModuleBuiltins.SetAutoHistoryNode.class)
    static final class SetAutoHistoryNodeFactory implements NodeFactory<SetAutoHistoryNode> {

        private SetAutoHistoryNodeFactory() {
        }

        @Override
        public Class<SetAutoHistoryNode> getNodeClass() {
            return SetAutoHistoryNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton; the private constructor keeps it unique.
         */
        private static final SetAutoHistoryNodeFactory SET_AUTO_HISTORY_NODE_FACTORY_INSTANCE = new SetAutoHistoryNodeFactory();

        static NodeFactory<SetAutoHistoryNode> getInstance() {
            return SET_AUTO_HISTORY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetAutoHistoryNode create() {
            return new SetAutoHistoryNodeGen();
        }

        @Override
        public SetAutoHistoryNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.SetAutoHistoryNode.class)
        static final class SetAutoHistoryNodeGen extends SetAutoHistoryNode {

            private SetAutoHistoryNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object enabledValue) {
                // The flag must already be a boxed Boolean. An Integer such as 1 fails the test
                // and throws, so truthiness conversion must happen before execute.
                if (moduleValue instanceof PythonModule moduleValue_
                                && enabledValue instanceof Boolean enabledValue_) {
                    return setCompleter(moduleValue_, enabledValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reports both values when either check fails; invalidation comes first so
                // compiled code keeps no throwing path.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, enabledValue});
            }
        }
    }

    /**
     * Builds the node that sets the completer delimiters from a string.
     */
    @GeneratedBy(ReadlineModuleBuiltins.SetCompleterDelimsNode.class)
    static final class SetCompleterDelimsNodeFactory implements NodeFactory<SetCompleterDelimsNode> {

        private SetCompleterDelimsNodeFactory() {
        }

        @Override
        public Class<SetCompleterDelimsNode> getNodeClass() {
            return SetCompleterDelimsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built singleton returned by getInstance.
         */
        private static final SetCompleterDelimsNodeFactory SET_COMPLETER_DELIMS_NODE_FACTORY_INSTANCE = new SetCompleterDelimsNodeFactory();

        static NodeFactory<SetCompleterDelimsNode> getInstance() {
            return SET_COMPLETER_DELIMS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetCompleterDelimsNode create() {
            return new SetCompleterDelimsNodeGen();
        }

        @Override
        public SetCompleterDelimsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.SetCompleterDelimsNode.class)
        static final class SetCompleterDelimsNodeGen extends SetCompleterDelimsNode {

            private SetCompleterDelimsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue,
                            Object delimsValue) {
                // Accepts only a TruffleString for the delimiters; a PString has no variant here
                // and throws.
                if (moduleValue instanceof PythonModule moduleValue_
                                && delimsValue instanceof TruffleString delimsValue_) {
                    return setCompleterDelims(moduleValue_, delimsValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue, delimsValue});
            }
        }
    }

    /**
     * Builds the delimiter getter. Its factory takes an array of argument-reading nodes, and the
     * node evaluates the first one itself.
     */
    @GeneratedBy(ReadlineModuleBuiltins.GetCompleterDelimsNode.class)
    static final class GetCompleterDelimsNodeFactory implements NodeFactory<GetCompleterDelimsNode> {

        private GetCompleterDelimsNodeFactory() {
        }

        @Override
        public Class<GetCompleterDelimsNode> getNodeClass() {
            return GetCompleterDelimsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single ReadArgumentNode entry: one value, the module, is produced by the child
            // read inside execute rather than passed in.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Eagerly built singleton shared by every lookup.
         */
        private static final GetCompleterDelimsNodeFactory GET_COMPLETER_DELIMS_NODE_FACTORY_INSTANCE = new GetCompleterDelimsNodeFactory();

        static NodeFactory<GetCompleterDelimsNode> getInstance() {
            return GET_COMPLETER_DELIMS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetCompleterDelimsNode create(ReadArgumentNode[] arguments) {
            return new GetCompleterDelimsNodeGen(arguments);
        }

        @Override
        public GetCompleterDelimsNode createNode(Object... arguments) {
            // Exactly one element is allowed, and it must be null or a ReadArgumentNode[]; any
            // other shape throws IllegalArgumentException.
            if (arguments.length == 1
                            && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.GetCompleterDelimsNode.class)
        static final class GetCompleterDelimsNodeGen extends GetCompleterDelimsNode {

            /**
             * Holds the first argument-reading node. execute evaluates it on every call, since
             * this node receives only the frame.
             */
            @Child private ReadArgumentNode arguments0_;

            private GetCompleterDelimsNodeGen(ReadArgumentNode[] arguments) {
                // Only element 0 is kept and extra elements are ignored. A null or empty array
                // leaves the child null, so this node can execute only when at least one reading
                // node was supplied.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Evaluates the child against the current frame to obtain the module argument.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PythonModule arguments0Value__) {
                    return getCompleterDelims(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Unlike the other nodes, the exception names this child node, because the
                // rejected value came from evaluating it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, new Object[] {arguments0Value_});
            }
        }
    }

    /**
     * Builds the line-buffer getter. It evaluates the module and delegates to get.
     */
    @GeneratedBy(ReadlineModuleBuiltins.GetLineBuffer.class)
    static final class GetLineBufferFactory implements NodeFactory<GetLineBuffer> {

        private GetLineBufferFactory() {
        }

        @Override
        public Class<GetLineBuffer> getNodeClass() {
            return GetLineBuffer.class;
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
         * Eagerly built singleton handed out by getInstance.
         */
        private static final GetLineBufferFactory GET_LINE_BUFFER_FACTORY_INSTANCE = new GetLineBufferFactory();

        static NodeFactory<GetLineBuffer> getInstance() {
            return GET_LINE_BUFFER_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetLineBuffer create() {
            return new GetLineBufferNodeGen();
        }

        @Override
        public GetLineBuffer createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.GetLineBuffer.class)
        static final class GetLineBufferNodeGen extends GetLineBuffer {

            private GetLineBufferNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // Forwards the typed module to get, the only successful path.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return get(moduleValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue});
            }
        }
    }

    /**
     * Builds the begidx getter; its shape matches the line-buffer getter.
     */
    @GeneratedBy(ReadlineModuleBuiltins.GetBegidx.class)
    static final class GetBegidxFactory implements NodeFactory<GetBegidx> {

        private GetBegidxFactory() {
        }

        @Override
        public Class<GetBegidx> getNodeClass() {
            return GetBegidx.class;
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
         * Eagerly built singleton; the private constructor prevents another instance.
         */
        private static final GetBegidxFactory GET_BEGIDX_FACTORY_INSTANCE = new GetBegidxFactory();

        static NodeFactory<GetBegidx> getInstance() {
            return GET_BEGIDX_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetBegidx create() {
            return new GetBegidxNodeGen();
        }

        @Override
        public GetBegidx createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.GetBegidx.class)
        static final class GetBegidxNodeGen extends GetBegidx {

            private GetBegidxNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // A PythonModule goes to get; any other receiver invalidates and throws below.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return get(moduleValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue});
            }
        }
    }

    /**
     * Builds the endidx getter, which takes one evaluated argument and calls get.
     */
    @GeneratedBy(ReadlineModuleBuiltins.GetEndidx.class)
    static final class GetEndidxFactory implements NodeFactory<GetEndidx> {

        private GetEndidxFactory() {
        }

        @Override
        public Class<GetEndidx> getNodeClass() {
            return GetEndidx.class;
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
         * Eagerly built singleton returned by getInstance.
         */
        private static final GetEndidxFactory GET_ENDIDX_FACTORY_INSTANCE = new GetEndidxFactory();

        static NodeFactory<GetEndidx> getInstance() {
            return GET_ENDIDX_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetEndidx create() {
            return new GetEndidxNodeGen();
        }

        @Override
        public GetEndidx createNode(Object... arguments) {
            // Only an empty argument array creates a node; any other length throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @GeneratedBy(ReadlineModuleBuiltins.GetEndidx.class)
        static final class GetEndidxNodeGen extends GetEndidx {

            private GetEndidxNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @SuppressWarnings("unused")
            public Object execute(VirtualFrame frameValue,
                            Object moduleValue) {
                // Forwards the typed module to get, so the result is whatever get returns for it.
                if (moduleValue instanceof PythonModule moduleValue_) {
                    return get(moduleValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Records the rejected value; invalidation keeps this throwing path out of
                // compiled code.
                throw new UnsupportedSpecializationException(this, null, new Object[] {moduleValue});
            }
        }
    }
}
