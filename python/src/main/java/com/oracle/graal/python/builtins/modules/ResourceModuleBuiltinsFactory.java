/*
 * Provides the node factories for three builtins of the resource module and the node classes they
 * build, which read Python call arguments and forward them to static methods of the matching
 * builtin node classes. getFactories hands out one shared factory instance per builtin. Each
 * factory checks the raw constructor arguments in createNode and passes them to create. The
 * resulting node's execute reads its argument child, if it has one, and calls the builtin's static
 * method. The two nodes that read an argument accept only an Integer value and reject anything
 * else with UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.ResourceModuleBuiltins.GetPageSizeNode;
import com.oracle.graal.python.builtins.modules.ResourceModuleBuiltins.GetRLimitNode;
import com.oracle.graal.python.builtins.modules.ResourceModuleBuiltins.GetRuUsageNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(ResourceModuleBuiltins.class)
public final class ResourceModuleBuiltinsFactory {

    /**
     * The list order is rusage, page size, rlimit; each entry is the single static instance held
     * by its factory class.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(GetRuUsageNodeFactory.getInstance(), GetPageSizeNodeFactory.getInstance(),
                GetRLimitNodeFactory.getInstance());
    }

    @GeneratedBy(ResourceModuleBuiltins.GetRuUsageNode.class)
    static final class GetRuUsageNodeFactory implements NodeFactory<GetRuUsageNode> {

        private GetRuUsageNodeFactory() {
        }

        @Override
        public GetRuUsageNode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be a ReadArgumentNode array or null;
            // anything else, including zero or two arguments, is rejected.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<GetRuUsageNode> getNodeClass() {
            return GetRuUsageNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode child is executed, for the single who-argument passed to
            // getruusage.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        static NodeFactory<GetRuUsageNode> getInstance() {
            return GET_RU_USAGE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Stateless, so one shared instance serves every caller of getInstance.
         */
        private static final GetRuUsageNodeFactory GET_RU_USAGE_NODE_FACTORY_INSTANCE = new GetRuUsageNodeFactory();

        @NeverDefault
        public static GetRuUsageNode create(ReadArgumentNode[] arguments) {
            return new GetRuUsageNodeGen(arguments);
        }

        @GeneratedBy(ResourceModuleBuiltins.GetRuUsageNode.class)
        static final class GetRuUsageNodeGen extends GetRuUsageNode {

            /**
             * Gives the inlined raise nodes below bit ranges inside state_0_, so they need no
             * separate node objects of their own.
             */
            private static final StateField STATE_0_GetRuUsageNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            @Child private ReadArgumentNode arguments0_;
            /**
             * Backing slot for the lazily created construct-and-raise node; it is reached only
             * through the field updater in INLINED_CONSTRUCT_AND_RAISE_NODE_.
             */
            @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;
            /**
             * Packed state bits for both inlined nodes: bit 0 belongs to the lazy
             * construct-and-raise node and bit 1 to the raise node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Occupies one state bit starting at offset 0 and stores its created node in
             * constructAndRaiseNode__field1_, so the node is only built the first time getruusage
             * needs to construct an error.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_GetRuUsageNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Takes the next state bit, offset 1 with width 1, so its bit does not overlap the
             * lazy node's bit 0.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_GetRuUsageNode_UPDATER.subUpdater(1, 1)));

            private GetRuUsageNodeGen(ReadArgumentNode[] arguments) {
                // Only the first array element is used, and a null or empty array leaves the child
                // null; with an array of two readers, the second is ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // The only accepted argument shape is a boxed Integer; for example, 0 is unboxed
                // and passed on, while a Long or any other type falls through to the exception
                // below.
                if (arguments0Value_ instanceof Integer) {
                    int arguments0Value__ = (int) arguments0Value_;
                    // The node passes itself as the inlining target, which the inlined raise nodes
                    // use to locate their state in this node's fields.
                    Node inliningTarget__ = this;
                    // The current PythonContext is looked up per call and passed through, together
                    // with both inlined raise nodes, to the static getruusage.
                    PythonContext context__ = PythonContext.get(this);
                    return GetRuUsageNode.getruusage(frameValue, arguments0Value__, inliningTarget__, context__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                }
                // Leaves compiled code before throwing, so the failing path is not kept in
                // compiled form.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }

        }
    }

    @GeneratedBy(ResourceModuleBuiltins.GetPageSizeNode.class)
    static final class GetPageSizeNodeFactory implements NodeFactory<GetPageSizeNode> {

        private GetPageSizeNodeFactory() {
        }

        @Override
        public GetPageSizeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<GetPageSizeNode> getNodeClass() {
            return GetPageSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty because this builtin reads no arguments.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        static NodeFactory<GetPageSizeNode> getInstance() {
            return GET_PAGE_SIZE_NODE_FACTORY_INSTANCE;
        }

        private static final GetPageSizeNodeFactory GET_PAGE_SIZE_NODE_FACTORY_INSTANCE = new GetPageSizeNodeFactory();

        @NeverDefault
        public static GetPageSizeNode create(ReadArgumentNode[] arguments) {
            return new GetPageSizeNodeGen(arguments);
        }

        @GeneratedBy(ResourceModuleBuiltins.GetPageSizeNode.class)
        static final class GetPageSizeNodeGen extends GetPageSizeNode {

            /**
             * The argument array is accepted only to match the shared create signature and is
             * neither read nor stored.
             */
            private GetPageSizeNodeGen(ReadArgumentNode[] arguments) {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Calls the static getPageSize directly with no frame, context or arguments.
                return GetPageSizeNode.getPageSize();
            }

        }
    }

    @GeneratedBy(ResourceModuleBuiltins.GetRLimitNode.class)
    static final class GetRLimitNodeFactory implements NodeFactory<GetRLimitNode> {

        private GetRLimitNodeFactory() {
        }

        @Override
        public GetRLimitNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<GetRLimitNode> getNodeClass() {
            return GetRLimitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode child supplies the int resource argument.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        static NodeFactory<GetRLimitNode> getInstance() {
            return GET_RLIMIT_NODE_FACTORY_INSTANCE;
        }

        private static final GetRLimitNodeFactory GET_RLIMIT_NODE_FACTORY_INSTANCE = new GetRLimitNodeFactory();

        @NeverDefault
        public static GetRLimitNode create(ReadArgumentNode[] arguments) {
            return new GetRLimitNodeGen(arguments);
        }

        @GeneratedBy(ResourceModuleBuiltins.GetRLimitNode.class)
        static final class GetRLimitNodeGen extends GetRLimitNode {

            @Child private ReadArgumentNode arguments0_;

            private GetRLimitNodeGen(ReadArgumentNode[] arguments) {
                // Same rule as for rusage: only the first reader is kept, and it is null for a
                // null or empty array.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // Only a boxed Integer is accepted here; any other value type ends in
                // UnsupportedSpecializationException after control returns to the interpreter.
                if (arguments0Value_ instanceof Integer) {
                    int arguments0Value__ = (int) arguments0Value_;
                    // This call needs the PythonLanguage instance rather than the context, and it
                    // is looked up from this node on each call.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    // GetRLimitNode's static method is named getPageSize and receives the int
                    // argument and the language.
                    return GetRLimitNode.getPageSize(arguments0Value__, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }

        }
    }
}
