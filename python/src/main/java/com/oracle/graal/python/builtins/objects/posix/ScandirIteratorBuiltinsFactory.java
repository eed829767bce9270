/*
 * Supplies the builtin node factories for a scandir iterator object: close, iter, next, context
 * enter and context exit. Close, iter, next and enter each take a single argument in execute. Each
 * checks that the argument is a PScandirIterator and calls an instance method on the node, and any
 * other value deoptimizes and throws UnsupportedSpecializationException. The next node
 * additionally embeds an inlined lazy PConstructAndRaiseNode. That node's storage is one bit of
 * this node's state_0_ plus a child reference field, and it is passed with the frame, the node
 * itself and the language to next. The exit node is built from an array of ReadArgumentNode
 * children and reads its four arguments itself. getFactories exposes all five factories.
 */
package com.oracle.graal.python.builtins.objects.posix;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.posix.ScandirIteratorBuiltins.CloseNode;
import com.oracle.graal.python.builtins.objects.posix.ScandirIteratorBuiltins.EnterNode;
import com.oracle.graal.python.builtins.objects.posix.ScandirIteratorBuiltins.ExitNode;
import com.oracle.graal.python.builtins.objects.posix.ScandirIteratorBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.posix.ScandirIteratorBuiltins.NextNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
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

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(ScandirIteratorBuiltins.class)
public final class ScandirIteratorBuiltinsFactory {

    @GeneratedBy(ScandirIteratorBuiltins.CloseNode.class)
    static final class CloseNodeFactory implements NodeFactory<CloseNode> {

        @GeneratedBy(CloseNode.class)
        static final class CloseNodeGen extends CloseNode {

            private CloseNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                // Close has no specialization other than PScandirIterator, so non-iterators fail
                // with UnsupportedSpecializationException.
                if (arg0Value instanceof PScandirIterator) {
                    PScandirIterator arg0Value_ = (PScandirIterator) arg0Value;
                    // Calls the inherited instance method close on this node; no language lookup
                    // is needed here.
                    return close(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        private CloseNodeFactory() {}

        /**
         * Returns the eagerly built singleton; every call yields the same factory.
         */
        static NodeFactory<CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CloseNode create() {
            return new CloseNodeGen();
        }

        @Override
        public Class<CloseNode> getNodeClass() {
            return CloseNode.class;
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
        public CloseNode createNode(Object... arguments) {
            // Only a zero-length argument array is accepted, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

    }

    @GeneratedBy(ScandirIteratorBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<IterNode> {

        @GeneratedBy(IterNode.class)
        static final class IterNodeGen extends IterNode {

            private IterNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                if (arg0Value instanceof PScandirIterator) {
                    PScandirIterator arg0Value_ = (PScandirIterator) arg0Value;
                    // Same call as the enter node below; both forward the iterator to iter.
                    return iter(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {}

        static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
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
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

    }

    @GeneratedBy(ScandirIteratorBuiltins.NextNode.class)
    static final class NextNodeFactory implements NodeFactory<NextNode> {

        @GeneratedBy(NextNode.class)
        static final class NextNodeGen extends NextNode {

            /**
             * Updater over the int field state_0_, reached through a method-handle lookup; the
             * inlined raise node below receives a sub-updater covering one bit starting at bit 0
             * of that int.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One static inlined raise node is shared by all instances; its per-instance data
             * lives in this class's state_0_ bit and the constructAndRaiseNode__field1_ field, so
             * it works only when given the owning node as its target.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            /**
             * Compilation-final, so compiled code treats its value as a constant and a change must
             * invalidate that code; it is written through STATE_UPDATER, not directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private NextNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                if (arg0Value instanceof PScandirIterator) {
                    PScandirIterator arg0Value_ = (PScandirIterator) arg0Value;
                    PythonLanguage language = PythonLanguage.get(this);
                    // Passes this node as the inline target so the shared
                    // INLINED_CONSTRUCT_AND_RAISE_NODE reads and writes the fields of this
                    // instance; the frame is passed too, unlike the other single-argument nodes
                    // here.
                    return next(frame, arg0Value_, this, INLINED_CONSTRUCT_AND_RAISE_NODE, language);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {}

        static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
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
        public NextNode createNode(Object... arguments) {
            // Zero arguments only; the inlined raise node's state is set up inside the node, not
            // supplied by the caller.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

    }

    @GeneratedBy(ScandirIteratorBuiltins.EnterNode.class)
    static final class EnterNodeFactory implements NodeFactory<EnterNode> {

        @GeneratedBy(EnterNode.class)
        static final class EnterNodeGen extends EnterNode {

            private EnterNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0Value) {
                // Enter applies the same receiver check as iter.
                if (arg0Value instanceof PScandirIterator) {
                    PScandirIterator arg0Value_ = (PScandirIterator) arg0Value;
                    // Entering a context calls the same iter method as the iteration node, so both
                    // builtins yield the same result for a given iterator.
                    return iter(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final EnterNodeFactory ENTER_NODE_FACTORY_INSTANCE = new EnterNodeFactory();

        private EnterNodeFactory() {}

        static NodeFactory<EnterNode> getInstance() {
            return ENTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EnterNode create() {
            return new EnterNodeGen();
        }

        @Override
        public Class<EnterNode> getNodeClass() {
            return EnterNode.class;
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
        public EnterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

    }

    @GeneratedBy(ScandirIteratorBuiltins.ExitNode.class)
    static final class ExitNodeFactory implements NodeFactory<ExitNode> {

        @GeneratedBy(ExitNode.class)
        static final class ExitNodeGen extends ExitNode {

            /**
             * Four children, filled by position from the constructor array; slot n holds the
             * reader for argument n.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            private ExitNodeGen(ReadArgumentNode[] arguments) {
                // A null array, or one shorter than four, leaves the missing slots null; for
                // example, an array of length 2 fills arguments0_ and arguments1_ only.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                // All four arguments are read before any type check, so every reader runs even
                // when the first value is not a scandir iterator.
                Object arguments0Value_ = arguments0_.execute(frame);
                Object arguments1Value_ = arguments1_.execute(frame);
                Object arguments2Value_ = arguments2_.execute(frame);
                Object arguments3Value_ = arguments3_.execute(frame);
                // Only the first argument is type-checked; the other three are passed to exit as
                // plain Objects.
                if (arguments0Value_ instanceof PScandirIterator) {
                    PScandirIterator arguments0Value__ = (PScandirIterator) arguments0Value_;
                    return exit(arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries the four child nodes and their values in matching order,
                // so the failing argument can be tied to its reader.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_, arguments1_, arguments2_, arguments3_}, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }
        }

        private static final ExitNodeFactory EXIT_NODE_FACTORY_INSTANCE = new ExitNodeFactory();

        private ExitNodeFactory() {}

        static NodeFactory<ExitNode> getInstance() {
            return EXIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ExitNode create(ReadArgumentNode[] arguments) {
            return new ExitNodeGen(arguments);
        }

        @Override
        public Class<ExitNode> getNodeClass() {
            return ExitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four ReadArgumentNode entries, one per child and in the same order as the fields
            // above.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single constructor signature takes one ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ExitNode createNode(Object... arguments) {
            // Exactly one argument is required, and it must be a ReadArgumentNode array or null; a
            // null element reaches the constructor, which then leaves all four slots null.
            // Anything else, such as two arrays, throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

    }

    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // The list order is close, iter, next, enter, exit; the element type is
        // PythonBuiltinBaseNode because the exit node's execute takes only a frame, unlike the
        // single-argument nodes.
        return List.of(CloseNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(), EnterNodeFactory.getInstance(), ExitNodeFactory.getInstance());
    }

}
