/*
 * Supplies the node factories that build the Truffle nodes behind the array builtins for
 * iteration, length and reduce_ex, plus per-specialization data nodes for subscript assignment and
 * deletion. Each of the three factories is a stateless singleton whose createNode accepts only an
 * empty argument list and returns a fresh node. The iteration and length nodes accept only PArray
 * arguments and pass them to the static iter and len methods of their builtin classes; any other
 * argument deoptimizes and raises UnsupportedSpecializationException. The length node also offers
 * one shared uncached instance for use outside an adopted node tree.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holds no state of its own; callers reach the iteration, length and reduce_ex factories through
 * their static getInstance or create methods.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
    static final class SetSubscriptNodeFactory implements NodeFactory<ArrayBuiltins.SetSubscriptNode> {

        @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
        static final class SetSubscriptNodeGen extends ArrayBuiltins.SetSubscriptNode {

            @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
            @DenyReplace
            private static final class DelitemData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * CompilationFinal lets compiled code treat this value as a constant, so any
                 * change to it must go with invalidation of that code, or compiled code keeps the
                 * old bits.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int delitem_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node delitem_indexNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode delitem_deleteSliceNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node delitem_deleteSliceNode__field2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object delitem_deleteSliceNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node delitem_deleteSliceNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node delitem_deleteSliceNode__field5_;

                DelitemData() {
                }

                /**
                 * Gives field accessors private access to the UnsafeAccessedField members above,
                 * which are otherwise reachable only from inside this class.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
            @DenyReplace
            private static final class Setitem1Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * The state bits for this path take three ints; each one is CompilationFinal, so
                 * compiled code folds on it like the delete state.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setitem1_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setitem1_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setitem1_state_2_;
                /**
                 * Unlike its neighbours this child is not UnsafeAccessedField, so it is reached as
                 * an ordinary child field and not through the inlined-field accessors.
                 */
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                /**
                 * A byte is enough to hold the state of the inlined item-shift profile.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private byte setitem1_itemShiftProfile__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_sliceUnpack__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_sliceUnpack__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode setitem1_deleteSliceNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_deleteSliceNode__field2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setitem1_deleteSliceNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_deleteSliceNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_deleteSliceNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_shiftNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode setitem1_shiftNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_shiftNode__field3_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setitem1_shiftNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_shiftNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode setitem1_setLengthNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setitem1_setLengthNode__field2_;

                Setitem1Data() {
                }

                /**
                 * Serves the same purpose as the lookup in the delete data, covering this class's
                 * own private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }
    }

    @GeneratedBy(ArrayBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<ArrayBuiltins.IterNode> {

        /**
         * One shared instance per process; the private constructor below keeps it the only one.
         */
        private static final ArrayBuiltinsFactory.IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new ArrayBuiltinsFactory.IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.IterNode> getNodeClass() {
            return ArrayBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, so the node is run with a single argument, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, which is why createNode accepts
            // only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.IterNode createNode(Object... arguments) {
            // For example createNode() returns a new IterNodeGen, while createNode(x) with any
            // argument throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault marks the result as never null, so a caller caching it need not guard
         * against a default value.
         */
        @NeverDefault
        public static ArrayBuiltins.IterNode create() {
            return new ArrayBuiltinsFactory.IterNodeFactory.IterNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.IterNode.class)
        static final class IterNodeGen extends ArrayBuiltins.IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg) {
                // The only supported argument type; the array and the language of this node are
                // passed to the static iter method.
                if (arg instanceof PArray) {
                    PArray array = (PArray) arg;
                    // Looked up from this node on every call instead of being stored in a field.
                    PythonLanguage language = PythonLanguage.get(this);
                    return ArrayBuiltins.IterNode.iter(array, language);
                }
                // Deoptimizes before throwing, so compiled code containing this failing path is
                // discarded and the type check can be re-specialized.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg);
            }
        }

    }

    @GeneratedBy(ArrayBuiltins.LenNode.class)
    static final class LenNodeFactory implements NodeFactory<ArrayBuiltins.LenNode> {

        private static final ArrayBuiltinsFactory.LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new ArrayBuiltinsFactory.LenNodeFactory();

        private LenNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.LenNode> getNodeClass() {
            return ArrayBuiltins.LenNode.class;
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
        public ArrayBuiltins.LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public ArrayBuiltins.LenNode getUncachedInstance() {
            // Returns the same shared uncached node on every call; it is never adopted, so one
            // instance can serve every caller.
            return ArrayBuiltinsFactory.LenNodeFactory.LenNodeGen.UNCACHED;
        }

        static NodeFactory<ArrayBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.LenNode create() {
            return new ArrayBuiltinsFactory.LenNodeFactory.LenNodeGen();
        }

        @NeverDefault
        public static ArrayBuiltins.LenNode getUncached() {
            return ArrayBuiltinsFactory.LenNodeFactory.LenNodeGen.UNCACHED;
        }

        @GeneratedBy(ArrayBuiltins.LenNode.class)
        static final class LenNodeGen extends ArrayBuiltins.LenNode {

            /**
             * Created once with the class; both getUncachedInstance and getUncached return it.
             */
            private static final ArrayBuiltinsFactory.LenNodeFactory.LenNodeGen.Uncached UNCACHED = new ArrayBuiltinsFactory.LenNodeFactory.LenNodeGen.Uncached();

            private LenNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int executeInt(VirtualFrame frame, Object arg) {
                if (arg instanceof PArray) {
                    PArray array = (PArray) arg;
                    // The int comes straight from the static len method; no frame state is used.
                    return ArrayBuiltins.LenNode.len(array);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg);
            }

            /**
             * TruffleBoundary keeps the construction of the exception out of compiled code, so
             * building it does not inflate the compiled fast path.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg) {
                return new UnsupportedSpecializationException(thisNode_, null, arg);
            }

            @GeneratedBy(ArrayBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends ArrayBuiltins.LenNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frame, Object arg) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Uses the same type test as the cached node, so both accept exactly PArray
                    // and report any other argument the same way.
                    if (arg instanceof PArray) {
                        PArray array = (PArray) arg;
                        return ArrayBuiltins.LenNode.len(array);
                    }
                    // Routes through the boundary helper instead of constructing the exception
                    // inline as the cached node does.
                    throw ArrayBuiltinsFactory.LenNodeFactory.LenNodeGen.newUnsupportedSpecializationException1(this, arg);
                }

            }
        }

    }

    @GeneratedBy(ArrayBuiltins.ReduceExNode.class)
    static final class ReduceExNodeFactory implements NodeFactory<ArrayBuiltins.ReduceExNode> {

        private static final ArrayBuiltinsFactory.ReduceExNodeFactory REDUCE_EX_NODE_FACTORY_INSTANCE = new ArrayBuiltinsFactory.ReduceExNodeFactory();

        private ReduceExNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ReduceExNode> getNodeClass() {
            return ArrayBuiltins.ReduceExNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, so this node runs with two arguments, the receiver and one more.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ReduceExNode createNode(Object... arguments) {
            // Same rule as the other factories: zero arguments creates a node, anything else
            // throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ReduceExNode> getInstance() {
            return REDUCE_EX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.ReduceExNode create() {
            // Each call returns a new node, so every call site gets its own instance with its own
            // state.
            return new ReduceExNodeGen();
        }

    }

}
