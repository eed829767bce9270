/*
 * Provides the node factories for three builtins that take a PSREScanner receiver: pattern, match
 * and search. getFactories exposes one singleton factory per builtin, and each factory checks
 * createNode's arguments before building its node class. The match and search nodes read the
 * receiver through a ReadArgumentNode child and pass it to static methods on SREScannerBuiltins,
 * together with helper nodes inlined into the calling node. The inlined helpers share one int of
 * state, state_0_, and keep their children in named fields of that node. The pattern node receives
 * its argument directly, and all three nodes reject any receiver that is not a PSREScanner.
 */
package com.oracle.graal.python.builtins.modules.re;

import com.oracle.graal.python.builtins.modules.TRegexUtil;
import com.oracle.graal.python.builtins.modules.TRegexUtilFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holder of the three factories, grouped so that a caller can register them together through
 * getFactories.
 */
@GeneratedBy(SREScannerBuiltins.class)
public final class SREScannerBuiltinsFactory {

    /**
     * Returns an unmodifiable list in the fixed order pattern, match, search, built from the
     * singletons, so repeated calls yield equal lists of the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(PatternNodeFactory.getInstance(), MatchNodeFactory.getInstance(), SearchNodeFactory.getInstance());
    }

    /**
     * Factory to create NodeFactory instances and generate Node instances of type
     * {@link SREScannerBuiltins.MatchNode}.
     */
    @GeneratedBy(SREScannerBuiltins.MatchNode.class)
    public static final class MatchNodeFactory implements NodeFactory<SREScannerBuiltins.MatchNode> {

        /**
         * The constructor is private so that only MATCH_NODE_FACTORY_INSTANCE exists and
         * getInstance always hands out that object.
         */
        private MatchNodeFactory() {
        }

        @Override
        public Class<SREScannerBuiltins.MatchNode> getNodeClass() {
            return SREScannerBuiltins.MatchNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The node has exactly one child to execute, the ReadArgumentNode that yields the
            // scanner receiver.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one construction shape is declared, a single ReadArgumentNode[] parameter,
            // which is the shape that createNode accepts and create takes.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SREScannerBuiltins.MatchNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode[], because a
            // null passes the cast unchanged. For example, createNode() with no arguments has
            // length 0 and throws, and createNode(someString) fails the instanceof test and also
            // throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton instance of the factory class.
         *
         * @see #create
         */
        public static NodeFactory<SREScannerBuiltins.MatchNode> getInstance() {
            return MATCH_NODE_FACTORY_INSTANCE;
        }

        private static final MatchNodeFactory MATCH_NODE_FACTORY_INSTANCE = new MatchNodeFactory();

        /**
         * Creates a new instance of the node.
         */
        @NeverDefault
        public static SREScannerBuiltins.MatchNode create(ReadArgumentNode[] arguments) {
            // Always returns a fresh node and never null, so each call site gets its own state_0_
            // and child fields.
            return new MatchNodeGen(arguments);
        }

        @GeneratedBy(SREScannerBuiltins.MatchNode.class)
        public static final class MatchNodeGen extends SREScannerBuiltins.MatchNode {

            /**
             * Binds an updater to the int field state_0_ by name, and each inlined helper below
             * receives its own bit range of that one field.
             */
            private static final InlineSupport.StateField STATE_0_MatchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined search helper owns bits 0 through 17 (offset 0, width 18) of state_0_
             * and the twelve searchNode__field fields, found by name. A renamed field or a changed
             * type here fails when the class is initialised.
             */
            private static final PatternNodes.SearchNode INLINED_SEARCH_NODE_ = PatternNodesFactory.SearchNodeGen.inline(InlineSupport.InlineTarget.create(PatternNodes.SearchNode.class, MatchNodeGen.STATE_0_MatchNode_UPDATER.subUpdater(0, 18), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field1_", PatternNodes.TRegexCompileNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field2_", PatternNodes.RECheckInputTypeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field3_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field5_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field7_", PatternNodes.TRegexCallExec.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field12_", Node.class)));
            /**
             * The end-boundary helper starts at offset 18 with width 2, right after the search
             * helper's 0 + 18 bits, so the ranges stay disjoint; it keeps its one child in
             * readEndNode__field1_.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_END_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen.inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class, MatchNodeGen.STATE_0_MatchNode_UPDATER.subUpdater(18, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readEndNode__field1_", Node.class)));

            /**
             * Executed on every call to produce the receiver; it is set once in the constructor.
             */
            @Node.Child private ReadArgumentNode arguments0_;

            /**
             * Marked CompilationFinal so that compiled code can treat the specialization bits as
             * constants; the inlined helpers change it only through the updater above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            // Fields backing the inlined nodes, accessed by name through the lookups above.
            @Node.Child @InlineSupport.UnsafeAccessedField private PatternNodes.TRegexCompileNode searchNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PatternNodes.RECheckInputTypeNode searchNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode searchNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode searchNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PatternNodes.TRegexCallExec searchNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field12_;
            /**
             * Child of the end-boundary helper, referenced by name from INLINED_READ_END_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readEndNode__field1_;

            private MatchNodeGen(ReadArgumentNode[] arguments) {
                // Only the first array element is kept and any further elements are ignored; a
                // null or empty array leaves arguments0_ null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // The only accepted receiver type is PSREScanner, and every other value takes the
                // throwing path below.
                if ((arguments0Value_ instanceof PSREScanner)) {
                    PSREScanner arguments0Value__ = (PSREScanner) arguments0Value_;
                    // The node itself is the inlining target, because the inlined helpers read and
                    // write their state through this node's state_0_ and child fields.
                    Node inliningTarget__ = this;
                    // The whole match is delegated to SREScannerBuiltins.MatchNode.match, which
                    // gets the frame, the scanner, this node and both inlined helpers.
                    return SREScannerBuiltins.MatchNode.match(frameValue, arguments0Value__, inliningTarget__, INLINED_SEARCH_NODE_, INLINED_READ_END_NODE_);
                }
                // Leaves compiled code and invalidates it before throwing, so the error path is
                // not compiled into the fast path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception records the failing child and the value it produced, so the error
                // reports which receiver was rejected.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, new Object[] {arguments0Value_});
            }

        }
    }

    /**
     * Factory to create NodeFactory instances and generate Node instances of type
     * {@link SREScannerBuiltins.SearchNode}.
     */
    @GeneratedBy(SREScannerBuiltins.SearchNode.class)
    public static final class SearchNodeFactory implements NodeFactory<SREScannerBuiltins.SearchNode> {

        /**
         * Private for the same reason as in MatchNodeFactory: SEARCH_NODE_FACTORY_INSTANCE is the
         * only instance.
         */
        private SearchNodeFactory() {
        }

        @Override
        public Class<SREScannerBuiltins.SearchNode> getNodeClass() {
            return SREScannerBuiltins.SearchNode.class;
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
        public SREScannerBuiltins.SearchNode createNode(Object... arguments) {
            // Same rule as the match factory: one argument, null or ReadArgumentNode[], and
            // anything else throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton instance of the factory class.
         *
         * @see #create
         */
        public static NodeFactory<SREScannerBuiltins.SearchNode> getInstance() {
            return SEARCH_NODE_FACTORY_INSTANCE;
        }

        private static final SearchNodeFactory SEARCH_NODE_FACTORY_INSTANCE = new SearchNodeFactory();

        /**
         * Creates a new instance of the node.
         */
        @NeverDefault
        public static SREScannerBuiltins.SearchNode create(ReadArgumentNode[] arguments) {
            // Always a new node, so each search call site keeps separate inline state.
            return new SearchNodeGen(arguments);
        }

        @GeneratedBy(SREScannerBuiltins.SearchNode.class)
        public static final class SearchNodeGen extends SREScannerBuiltins.SearchNode {

            private static final InlineSupport.StateField STATE_0_SearchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The search helper takes the same layout as in MatchNodeGen, bits 0 through 17 plus
             * twelve reference fields, but it is bound to this class's own lookup and fields.
             */
            private static final PatternNodes.SearchNode INLINED_SEARCH_NODE_ = PatternNodesFactory.SearchNodeGen.inline(InlineSupport.InlineTarget.create(PatternNodes.SearchNode.class, SearchNodeGen.STATE_0_SearchNode_UPDATER.subUpdater(0, 18), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field1_", PatternNodes.TRegexCompileNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field2_", PatternNodes.RECheckInputTypeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field3_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field5_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field7_", PatternNodes.TRegexCallExec.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "searchNode__field12_", Node.class)));
            /**
             * The start-boundary helper uses bits 18 and 19 (offset 18, width 2).
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_START_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen.inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class, SearchNodeGen.STATE_0_SearchNode_UPDATER.subUpdater(18, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readStartNode__field1_", Node.class)));
            /**
             * The end-boundary helper follows at offset 20, width 2, so the three helpers use 18 +
             * 2 + 2 = 22 bits in total, which fits in the 32-bit state_0_ without overlap.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_END_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen.inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class, SearchNodeGen.STATE_0_SearchNode_UPDATER.subUpdater(20, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readEndNode__field1_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;

            /**
             * Holds every inlined helper's bits, as laid out in the three ranges above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            // Fields backing the inlined nodes, accessed by name through the lookups above.
            @Node.Child @InlineSupport.UnsafeAccessedField private PatternNodes.TRegexCompileNode searchNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PatternNodes.RECheckInputTypeNode searchNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode searchNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode searchNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PatternNodes.TRegexCallExec searchNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node searchNode__field12_;
            /**
             * Child of the start-boundary helper, found by name from INLINED_READ_START_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readStartNode__field1_;
            /**
             * Child of the end-boundary helper, found by name from INLINED_READ_END_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readEndNode__field1_;

            private SearchNodeGen(ReadArgumentNode[] arguments) {
                // Takes the first element only; a null or empty array leaves arguments0_ null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // As with match, a PSREScanner is the only receiver that reaches the delegate.
                if ((arguments0Value_ instanceof PSREScanner)) {
                    PSREScanner arguments0Value__ = (PSREScanner) arguments0Value_;
                    Node inliningTarget__ = this;
                    // Unlike match, search also passes the start-boundary helper, so the delegate
                    // can read both the start and the end of the found group.
                    return SREScannerBuiltins.SearchNode.search(frameValue, arguments0Value__, inliningTarget__, INLINED_SEARCH_NODE_, INLINED_READ_START_NODE_, INLINED_READ_END_NODE_);
                }
                // Drops to the interpreter before the exception, as in MatchNodeGen.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, new Object[] {arguments0Value_});
            }

        }
    }

    /**
     * Factory to create NodeFactory instances and generate Node instances of type
     * {@link SREScannerBuiltins.PatternNode}.
     */
    @GeneratedBy(SREScannerBuiltins.PatternNode.class)
    public static final class PatternNodeFactory implements NodeFactory<SREScannerBuiltins.PatternNode> {

        /**
         * Private so that PATTERN_NODE_FACTORY_INSTANCE stays the only factory of this kind.
         */
        private PatternNodeFactory() {
        }

        @Override
        public Class<SREScannerBuiltins.PatternNode> getNodeClass() {
            return SREScannerBuiltins.PatternNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The execution signature names a plain Node and no ReadArgumentNode, because this
            // node is handed its argument by the caller rather than reading it through a child.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single construction shape with no parameters, which matches create().
            return List.of(List.of());
        }

        @Override
        public SREScannerBuiltins.PatternNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; passing a ReadArgumentNode[] here throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton instance of the factory class.
         *
         * @see #create
         */
        public static NodeFactory<SREScannerBuiltins.PatternNode> getInstance() {
            return PATTERN_NODE_FACTORY_INSTANCE;
        }

        private static final PatternNodeFactory PATTERN_NODE_FACTORY_INSTANCE = new PatternNodeFactory();

        /**
         * Creates a new instance of the node.
         */
        @NeverDefault
        public static SREScannerBuiltins.PatternNode create() {
            // There are no children or state fields, so construction only allocates the node.
            return new PatternNodeGen();
        }

        @GeneratedBy(SREScannerBuiltins.PatternNode.class)
        public static final class PatternNodeGen extends SREScannerBuiltins.PatternNode {

            private PatternNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The argument is checked directly, since there is no child to execute first.
                if ((arg0Value instanceof PSREScanner)) {
                    PSREScanner arg0Value_ = (PSREScanner) arg0Value;
                    // Returns whatever SREScannerBuiltins.PatternNode.getPattern yields for the
                    // scanner.
                    return SREScannerBuiltins.PatternNode.getPattern(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The node array is null because this node has no children to report; only the
                // rejected value is recorded.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }
    }

}
