/*
 * Builds the Truffle nodes behind the seven built-in operations of
 * IncrementalNewlineDecoderBuiltins, each of which acts on a PNLDecoder, and hands out one
 * singleton factory per operation through getFactories. Each factory validates the arguments given
 * to createNode and returns a fresh node. A node either reads its own arguments through
 * ReadArgumentNode children or receives them from its caller. It then checks their Java types,
 * branches on whether the PNLDecoder reports an inner decoder through hasDecoder(), and delegates
 * the work to a static method of the matching builtin class. Nodes that cache child nodes start
 * empty and specialise on their first call in the interpreter. Each case they enable is recorded
 * as a bit in a CompilationFinal state field, and the fast path in execute reads that field before
 * anything else.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(IncrementalNewlineDecoderBuiltins.class)
public final class IncrementalNewlineDecoderBuiltinsFactory {

    /**
     * The list has seven entries in a fixed order, one per nested factory, and List.of makes it
     * unmodifiable. Each element is a static final singleton, so repeated calls return the same
     * factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(IncrementalNewlineDecoderNodeFactory.getInstance(), InitNodeFactory.getInstance(), DecodeNodeFactory.getInstance(), GetStateNodeFactory.getInstance(), SetStateNodeFactory.getInstance(), ResetNodeFactory.getInstance(), NewlineNodeFactory.getInstance());
    }

    /**
     * Builds the node that reads two arguments through its own ReadArgumentNode children and
     * passes them on to doNew together with a cached GetInstanceShape node.
     */
    @GeneratedBy(IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode.class)
    public static final class IncrementalNewlineDecoderNodeFactory implements NodeFactory<IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode> {

        /**
         * The only instance. getInstance returns it, and the private constructor prevents any
         * other instance from being created.
         */
        private static final IncrementalNewlineDecoderNodeFactory INCREMENTAL_NEWLINE_DECODER_NODE_FACTORY_INSTANCE = new IncrementalNewlineDecoderNodeFactory();

        private IncrementalNewlineDecoderNodeFactory() {
        }

        @Override
        public Class<IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode> getNodeClass() {
            return IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode.class;
        }

        /**
         * Two ReadArgumentNode entries, because this node evaluates both of its arguments itself
         * through child nodes instead of receiving values from its caller.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * The only accepted createNode form takes a single argument: an array of ReadArgumentNode.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode createNode(Object... arguments) {
            // Accepts exactly one argument, which must be null or a ReadArgumentNode array. For
            // example, createNode() with no arguments, or a String passed as the argument, throws
            // IllegalArgumentException. A null array passes the check and reaches create
            // unchanged.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return IncrementalNewlineDecoderNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode> getInstance() {
            return INCREMENTAL_NEWLINE_DECODER_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells the Truffle DSL that this factory method never returns null. Callers
         * that cache the result therefore need no default-value check.
         */
        @NeverDefault
        public static IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode create(ReadArgumentNode[] arguments) {
            return new IncrementalNewlineDecoderNodeFactory.IncrementalNewlineDecoderNodeGen(arguments);
        }

        /**
         * Specialised node with a single case. The first call inserts a GetInstanceShape child,
         * and every later call reuses it.
         */
        @GeneratedBy(IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode.class)
        public static final class IncrementalNewlineDecoderNodeGen extends IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode {

            /**
             * Holds element 0 of the constructor array. arguments1_ holds element 1. Elements
             * beyond index 1 are ignored.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Bit 0b1 is set once getInstanceShape_ has been inserted. Because the field is
             * CompilationFinal, compiled code treats it as a constant, so changing it must go
             * through transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private IncrementalNewlineDecoderNodeGen(ReadArgumentNode[] arguments) {
                // A null array or a too-short array leaves the missing child fields null instead
                // of throwing here.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Both argument children run before the state is checked. Each argument is
                // therefore evaluated exactly once per call, whether the fast path or
                // executeAndSpecialize follows, and the values are handed on instead of being read
                // again.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path requires both the state bit and a non-null cached child. Either
                // test failing sends the call to the specialising path.
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        return IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode.doNew(arguments0Value_, arguments1Value_, getInstanceShape__);
                    }
                }
                // Leaves compiled code and discards it, so the state change made next is seen by
                // the next compilation. executeAndSpecialize therefore runs only in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Inserts the GetInstanceShape child and publishes it before setting the state bit. On
             * the next call the fast path finds both the bit and the field set.
             */
            private PNLDecoder executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                // insert adopts the new child into this node's tree, so its parent pointer is set
                // before the child is ever executed.
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child's construction stores before the store that publishes it. A
                // thread that reads a non-null getInstanceShape_ on the fast path therefore sees a
                // fully built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                // Receives the argument values already computed in execute, so specialising does
                // not evaluate the arguments a second time.
                return IncrementalNewlineDecoderBuiltins.IncrementalNewlineDecoderNode.doNew(arguments0Value, arguments1Value, getInstanceShape__);
            }

        }
    }

    /**
     * Factory for the init node. It takes no constructor arguments because the four operands are
     * passed in by the caller.
     */
    @GeneratedBy(IncrementalNewlineDecoderBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<IncrementalNewlineDecoderBuiltins.InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<IncrementalNewlineDecoderBuiltins.InitNode> getNodeClass() {
            return IncrementalNewlineDecoderBuiltins.InitNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Four plain Node entries stand for four operands supplied to executeWithoutClinic.
            // This node has no child that reads arguments.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IncrementalNewlineDecoderBuiltins.InitNode createNode(Object... arguments) {
            // Only an empty argument list is accepted. Any argument at all throws
            // IllegalArgumentException, because the node has nothing to configure.
            if (arguments.length == 0) {
                return InitNodeFactory.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<IncrementalNewlineDecoderBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IncrementalNewlineDecoderBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        /**
         * Stateless node. It caches nothing, so every call repeats the same type checks and no
         * specialising path exists.
         */
        @GeneratedBy(IncrementalNewlineDecoderBuiltins.InitNode.class)
        public static final class InitNodeGen extends IncrementalNewlineDecoderBuiltins.InitNode {

            private InitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // Takes the doInit path only if arg0 is a PNLDecoder, arg2 is a Boolean (unboxed
                // here to boolean), and arg3 is a TruffleString. arg1 is never checked and goes on
                // as Object. For example, Boolean.TRUE with a TruffleString succeeds, but a
                // java.lang.String in place of arg3 falls through.
                if (arg0Value instanceof PNLDecoder) {
                    PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                    if (arg2Value instanceof Boolean) {
                        boolean arg2Value_ = (boolean) arg2Value;
                        if (arg3Value instanceof TruffleString) {
                            TruffleString arg3Value_ = (TruffleString) arg3Value;
                            return IncrementalNewlineDecoderBuiltins.InitNode.doInit(arg0Value_, arg1Value, arg2Value_, arg3Value_);
                        }
                    }
                }
                // No other case exists to specialise to, so a type mismatch leaves compiled code
                // and throws. The null node array reflects that the operands came from the caller
                // and not from child nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }

    /**
     * Factory for the decode node. Its operands arrive through executeWithoutClinic, so createNode
     * takes no arguments.
     */
    @GeneratedBy(IncrementalNewlineDecoderBuiltins.DecodeNode.class)
    static final class DecodeNodeFactory implements NodeFactory<IncrementalNewlineDecoderBuiltins.DecodeNode> {

        private static final DecodeNodeFactory DECODE_NODE_FACTORY_INSTANCE = new DecodeNodeFactory();

        private DecodeNodeFactory() {
        }

        @Override
        public Class<IncrementalNewlineDecoderBuiltins.DecodeNode> getNodeClass() {
            return IncrementalNewlineDecoderBuiltins.DecodeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IncrementalNewlineDecoderBuiltins.DecodeNode createNode(Object... arguments) {
            // As with the other caller-fed nodes, any non-empty argument list to createNode throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return DecodeNodeFactory.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<IncrementalNewlineDecoderBuiltins.DecodeNode> getInstance() {
            return DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IncrementalNewlineDecoderBuiltins.DecodeNode create() {
            return new DecodeNodeGen();
        }

        /**
         * Single-case node. It caches seven TruffleString and TruffleStringBuilder nodes as
         * ordinary children, and keeps four inlined helpers whose state is packed into bit ranges
         * of state_0_.
         */
        @GeneratedBy(IncrementalNewlineDecoderBuiltins.DecodeNode.class)
        static final class DecodeNodeGen extends IncrementalNewlineDecoderBuiltins.DecodeNode {

            /**
             * Resolves state_0_ by name through this class's lookup, so renaming that field breaks
             * class initialisation. Each inlined helper below gets its own slice of the field
             * through subUpdater(offset, width).
             */
            private static final InlineSupport.StateField STATE_0_DecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The branch profile takes one bit at offset 1. Bit 0 is kept as the flag that marks
             * the single case active.
             */
            private static final InlinedBranchProfile INLINED_HAS_DECODER_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, DecodeNodeGen.STATE_0_DecodeNode_UPDATER.subUpdater(1, 1)));
            /**
             * The condition profile takes two bits, at offsets 2 and 3.
             */
            private static final InlinedConditionProfile INLINED_LEN0PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, DecodeNodeGen.STATE_0_DecodeNode_UPDATER.subUpdater(2, 2)));
            /**
             * The cast node takes seven bits, offsets 4 to 10. Its three child nodes live in the
             * toString__field fields of this node, which are reached by name, so those names must
             * stay in step with the strings here.
             */
            private static final CastToTruffleStringNode INLINED_TO_STRING_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, DecodeNodeGen.STATE_0_DecodeNode_UPDATER.subUpdater(4, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toString__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toString__field3_", Node.class)));
            /**
             * The method-call helper takes nine bits, offsets 11 to 19. Its nine children live in
             * the callMethod__field fields. Together the four helpers use bits 1 to 19, so with
             * the flag bit, 20 of the 32 bits are in use.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, DecodeNodeGen.STATE_0_DecodeNode_UPDATER.subUpdater(11, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)));
            /**
             * Bit 0 marks the case as specialised, and bits 1 to 19 hold inlined helper state. It
             * is UnsafeAccessedField because the inlined helpers read and write it through the
             * updaters rather than by plain field access.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toString__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toString__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toString__field3_;
            /**
             * The seven uninlined children are set once in executeAndSpecialize. They are written
             * before bit 0, so the fast path's null checks pass whenever that bit is seen set.
             */
            @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child private TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;
            @Node.Child private TruffleString.IndexOfCodePointNode indexOfCodePointNode_;
            @Node.Child private TruffleString.SubstringNode substringNode_;
            @Node.Child private TruffleString.ConcatNode concatNode_;
            @Node.Child private TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;
            @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;

            private DecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The fast path runs only when bit 0 is set, arg0 is a PNLDecoder, arg2 is a
                // Boolean, and all seven cached children are non-null. arg1 passes through
                // unchecked.
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0) {
                    if (arg0Value instanceof PNLDecoder) {
                        PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                        if (arg2Value instanceof Boolean) {
                            boolean arg2Value_ = (boolean) arg2Value;
                            TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                            if (codePointLengthNode__ != null) {
                                TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = this.codePointAtIndexNode_;
                                if (codePointAtIndexNode__ != null) {
                                    TruffleString.IndexOfCodePointNode indexOfCodePointNode__ = this.indexOfCodePointNode_;
                                    if (indexOfCodePointNode__ != null) {
                                        TruffleString.SubstringNode substringNode__ = this.substringNode_;
                                        if (substringNode__ != null) {
                                            TruffleString.ConcatNode concatNode__ = this.concatNode_;
                                            if (concatNode__ != null) {
                                                TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                                                if (appendCodePointNode__ != null) {
                                                    TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                                                    if (toStringNode__ != null) {
                                                        // The inlined helpers keep their state in this
                                                        // node's fields, so this node is passed as their
                                                        // inlining target. Passing any other node would make
                                                        // them read and write unrelated fields.
                                                        Node inliningTarget__ = this;
                                                        return IncrementalNewlineDecoderBuiltins.DecodeNode.noDecoder(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, INLINED_HAS_DECODER_PROFILE_, INLINED_LEN0PROFILE_, INLINED_TO_STRING_, codePointLengthNode__, codePointAtIndexNode__, indexOfCodePointNode__, substringNode__, concatNode__, appendCodePointNode__, toStringNode__, INLINED_CALL_METHOD_);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any failed check, for example arg2 being an Integer, leaves compiled code and
                // goes through executeAndSpecialize. For such input that path ends by throwing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * For valid operand types, creates and inserts each of the seven children in turn. A
             * store-store fence precedes each publishing write, and bit 0 is set only after all
             * seven are stored. The first call is then served as noDecoder with the freshly built
             * nodes.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PNLDecoder) {
                    PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                    if (arg2Value instanceof Boolean) {
                        boolean arg2Value_ = (boolean) arg2Value;
                        // The inlining target is set only on the accepted path. When the types do
                        // not match, it stays null and is never used.
                        inliningTarget__ = this;
                        TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) this.insert(TruffleString.CodePointLengthNode.create());
                        Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.codePointLengthNode_ = codePointLengthNode__;
                        TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = (TruffleString.CodePointAtIndexUTF32Node) this.insert(TruffleString.CodePointAtIndexUTF32Node.create());
                        Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.codePointAtIndexNode_ = codePointAtIndexNode__;
                        TruffleString.IndexOfCodePointNode indexOfCodePointNode__ = (TruffleString.IndexOfCodePointNode) this.insert(TruffleString.IndexOfCodePointNode.create());
                        Objects.requireNonNull(indexOfCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.indexOfCodePointNode_ = indexOfCodePointNode__;
                        TruffleString.SubstringNode substringNode__ = (TruffleString.SubstringNode) this.insert(TruffleString.SubstringNode.create());
                        Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.substringNode_ = substringNode__;
                        TruffleString.ConcatNode concatNode__ = (TruffleString.ConcatNode) this.insert(TruffleString.ConcatNode.create());
                        Objects.requireNonNull(concatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.concatNode_ = concatNode__;
                        TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = (TruffleStringBuilder.AppendCodePointNode) this.insert(TruffleStringBuilder.AppendCodePointNode.create());
                        Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendCodePointNode_ = appendCodePointNode__;
                        TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) this.insert(TruffleStringBuilder.ToStringNode.create());
                        Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toStringNode_ = toStringNode__;
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return IncrementalNewlineDecoderBuiltins.DecodeNode.noDecoder(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, INLINED_HAS_DECODER_PROFILE_, INLINED_LEN0PROFILE_, INLINED_TO_STRING_, codePointLengthNode__, codePointAtIndexNode__, indexOfCodePointNode__, substringNode__, concatNode__, appendCodePointNode__, toStringNode__, INLINED_CALL_METHOD_);
                    }
                }
                // Reached when arg0 is not a PNLDecoder or arg2 is not a Boolean. The exception
                // lists all three operands for diagnosis.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }

    /**
     * Factory for the getstate node. The node has two cases, chosen per call by hasDecoder() on
     * the PNLDecoder.
     */
    @GeneratedBy(IncrementalNewlineDecoderBuiltins.GetStateNode.class)
    static final class GetStateNodeFactory implements NodeFactory<IncrementalNewlineDecoderBuiltins.GetStateNode> {

        private static final GetStateNodeFactory GET_STATE_NODE_FACTORY_INSTANCE = new GetStateNodeFactory();

        private GetStateNodeFactory() {
        }

        @Override
        public Class<IncrementalNewlineDecoderBuiltins.GetStateNode> getNodeClass() {
            return IncrementalNewlineDecoderBuiltins.GetStateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IncrementalNewlineDecoderBuiltins.GetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return GetStateNodeFactory.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<IncrementalNewlineDecoderBuiltins.GetStateNode> getInstance() {
            return GET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IncrementalNewlineDecoderBuiltins.GetStateNode create() {
            return new GetStateNodeGen();
        }

        /**
         * Two cases. noDecoder needs no cached state. withDecoder keeps six inlined helpers inside
         * a lazily created WithDecoderData child, so a node that only ever sees decoders without
         * an inner decoder never allocates those fields.
         */
        @GeneratedBy(IncrementalNewlineDecoderBuiltins.GetStateNode.class)
        static final class GetStateNodeGen extends IncrementalNewlineDecoderBuiltins.GetStateNode {

            /**
             * The lookup comes from WithDecoderData.lookup_ because withDecoder_state_0_ is
             * private to that nested class. The updater built here then reaches the field on the
             * data node.
             */
            private static final InlineSupport.StateField WITH_DECODER_GET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER = InlineSupport.StateField.create(WithDecoderData.lookup_(), "withDecoder_state_0_");
            /**
             * The object-array helper takes 27 bits of withDecoder_state_0_, offsets 0 to 26. Its
             * four children sit in the withDecoder_getObjectArrayNode__field fields.
             */
            private static final SequenceNodes.GetObjectArrayNode INLINED_WITH_DECODER_GET_OBJECT_ARRAY_NODE_ = SequenceNodesFactory.GetObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetObjectArrayNode.class, WITH_DECODER_GET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER.subUpdater(0, 27), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_getObjectArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_getObjectArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_getObjectArrayNode__field3_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_getObjectArrayNode__field4_", Node.class)));
            /**
             * A second state int is needed because the first is filled completely by the array
             * helper and the size helper: 27 + 5 = 32 bits.
             */
            private static final InlineSupport.StateField WITH_DECODER_GET_STATE_NODE_WITH_DECODER_STATE_1_UPDATER = InlineSupport.StateField.create(WithDecoderData.lookup_(), "withDecoder_state_1_");
            /**
             * The index check uses offsets 0 to 6 of withDecoder_state_1_.
             */
            private static final PyIndexCheckNode INLINED_WITH_DECODER_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, WITH_DECODER_GET_STATE_NODE_WITH_DECODER_STATE_1_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_indexCheckNode__field1_", Node.class)));
            /**
             * The size conversion takes the last five bits of withDecoder_state_0_, offsets 27 to
             * 31.
             */
            private static final PyNumberAsSizeNode INLINED_WITH_DECODER_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, WITH_DECODER_GET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER.subUpdater(27, 5), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_asSizeNode__field1_", Node.class)));
            /**
             * The method-call helper uses offsets 7 to 15 of withDecoder_state_1_. The tuple check
             * follows at 16 to 18 and the raise node at 19, so 20 bits of that int are in use.
             */
            private static final PyObjectCallMethodObjArgs INLINED_WITH_DECODER_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, WITH_DECODER_GET_STATE_NODE_WITH_DECODER_STATE_1_UPDATER.subUpdater(7, 9), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field9_", Node.class)));
            private static final PyTupleCheckNode INLINED_WITH_DECODER_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, WITH_DECODER_GET_STATE_NODE_WITH_DECODER_STATE_1_UPDATER.subUpdater(16, 3)));
            private static final PRaiseNode INLINED_WITH_DECODER_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, WITH_DECODER_GET_STATE_NODE_WITH_DECODER_STATE_1_UPDATER.subUpdater(19, 1)));
            /**
             * 0b1 means the noDecoder case is active and 0b10 means the withDecoder case is
             * active. Both can be set at once, and the node then serves either kind of decoder
             * without respecialising.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Set once, on the first call whose decoder reports hasDecoder() true. It stays null
             * until then, and the fast path checks it for null.
             */
            @Node.Child private WithDecoderData withDecoder_cache;

            private GetStateNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PNLDecoder) {
                        PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                        // hasDecoder() is evaluated on every call, so the case is chosen per
                        // object and not fixed when the node specialises. Only the language lookup
                        // is needed here, because noDecoder takes no cached helpers.
                        if ((state_0 & 0b1) != 0 && !(arg0Value_.hasDecoder())) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return IncrementalNewlineDecoderBuiltins.GetStateNode.noDecoder(arg0Value_, language__);
                        }
                        if ((state_0 & 0b10) != 0) {
                            WithDecoderData s1_ = this.withDecoder_cache;
                            // Both the data node and the decoder's hasDecoder() must hold. A
                            // decoder without an inner decoder, seen when only 0b10 is set, misses
                            // this branch and goes to specialisation.
                            if (s1_ != null && (arg0Value_.hasDecoder())) {
                                // The data node, not this node, is the inlining target, because
                                // the inlined helpers' fields live in WithDecoderData.
                                Node inliningTarget__ = s1_;
                                PythonLanguage language__1 = PythonLanguage.get(s1_);
                                return IncrementalNewlineDecoderBuiltins.GetStateNode.withDecoder(frameValue, arg0Value_, inliningTarget__, language__1, INLINED_WITH_DECODER_GET_OBJECT_ARRAY_NODE_, INLINED_WITH_DECODER_INDEX_CHECK_NODE_, INLINED_WITH_DECODER_AS_SIZE_NODE_, INLINED_WITH_DECODER_CALL_METHOD_, INLINED_WITH_DECODER_TUPLE_CHECK_NODE_, INLINED_WITH_DECODER_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Reached for a non-PNLDecoder argument, or for a decoder kind whose case bit is
                // not yet set. For example, the first call with an inner decoder after earlier
                // calls without one ends up here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Tries noDecoder first and withDecoder second. A PNLDecoder is served by whichever
             * guard it passes, and the matching bit is set so the fast path can serve it next
             * time.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PNLDecoder) {
                    PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    // This case needs no cached nodes, so enabling it is only a state-bit update
                    // followed by the call.
                    if (!(arg0Value_.hasDecoder())) {
                        language__ = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return IncrementalNewlineDecoderBuiltins.GetStateNode.noDecoder(arg0Value_, language__);
                    }
                    PythonLanguage language__1 = null;
                    // Reached only when the previous hasDecoder() check failed. It builds the data
                    // node that carries the inlined helpers' state.
                    if ((arg0Value_.hasDecoder())) {
                        WithDecoderData s1_ = this.insert(new WithDecoderData());
                        inliningTarget__ = s1_;
                        language__1 = PythonLanguage.get(s1_);
                        // The data node's construction becomes visible before withDecoder_cache
                        // publishes it. The bit is set after that, so a fast-path reader that sees
                        // 0b10 also sees a non-null cache.
                        VarHandle.storeStoreFence();
                        this.withDecoder_cache = s1_;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return IncrementalNewlineDecoderBuiltins.GetStateNode.withDecoder(frameValue, arg0Value_, inliningTarget__, language__1, INLINED_WITH_DECODER_GET_OBJECT_ARRAY_NODE_, INLINED_WITH_DECODER_INDEX_CHECK_NODE_, INLINED_WITH_DECODER_AS_SIZE_NODE_, INLINED_WITH_DECODER_CALL_METHOD_, INLINED_WITH_DECODER_TUPLE_CHECK_NODE_, INLINED_WITH_DECODER_RAISE_NODE_);
                    }
                }
                // Only a non-PNLDecoder argument reaches this point. This node has no fallback
                // case, so such a call throws.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Holds the withDecoder case's state ints and inlined children apart from the outer
             * node. DenyReplace stops the node from being replaced in the tree, and
             * SpecializationDataNode marks it as holding one case's cached data.
             */
            @GeneratedBy(IncrementalNewlineDecoderBuiltins.GetStateNode.class)
            @DenyReplace
            private static final class WithDecoderData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Two ints hold the six inlined helpers' bits: the first is full at 32 bits, and
                 * the second uses bits 0 to 19.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int withDecoder_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int withDecoder_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_getObjectArrayNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_getObjectArrayNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_getObjectArrayNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_getObjectArrayNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_indexCheckNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_asSizeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode withDecoder_callMethod__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode withDecoder_callMethod__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode withDecoder_callMethod__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode withDecoder_callMethod__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field9_;

                WithDecoderData() {
                }

                /**
                 * Returns a lookup scoped to this class so that the outer node's static StateField
                 * and ReferenceField definitions can reach these private fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the setstate node. It is the only node here with a fallback case, so every
     * argument combination produces a result instead of an UnsupportedSpecializationException.
     */
    @GeneratedBy(IncrementalNewlineDecoderBuiltins.SetStateNode.class)
    static final class SetStateNodeFactory implements NodeFactory<IncrementalNewlineDecoderBuiltins.SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<IncrementalNewlineDecoderBuiltins.SetStateNode> getNodeClass() {
            return IncrementalNewlineDecoderBuiltins.SetStateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IncrementalNewlineDecoderBuiltins.SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SetStateNodeFactory.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<IncrementalNewlineDecoderBuiltins.SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IncrementalNewlineDecoderBuiltins.SetStateNode create() {
            return new SetStateNodeGen();
        }

        /**
         * Three cases. noDecoder keeps its inlined state in this node. withDecoder keeps its state
         * in a lazily created WithDecoderData. err catches every argument that is not a
         * PNLDecoder.
         */
        @GeneratedBy(IncrementalNewlineDecoderBuiltins.SetStateNode.class)
        static final class SetStateNodeGen extends IncrementalNewlineDecoderBuiltins.SetStateNode {

            /**
             * Bits 0 to 2 of state_0_ are the three case flags, so the noDecoder helpers below
             * start at offset 3.
             */
            private static final InlineSupport.StateField STATE_0_SetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Tuple-storage access takes two bits, offsets 3 and 4.
             */
            private static final TupleNodes.GetTupleStorage INLINED_NO_DECODER_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(3, 2)));
            /**
             * The internal-array helper takes 15 bits, offsets 5 to 19. Its three children are in
             * the noDecoder_getArray__field fields.
             */
            private static final SequenceStorageNodes.GetInternalObjectArrayNode INLINED_NO_DECODER_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class, SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(5, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noDecoder_getArray__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noDecoder_getArray__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noDecoder_getArray__field3_", Node.class)));
            /**
             * The index check takes offsets 20 to 26.
             */
            private static final PyIndexCheckNode INLINED_NO_DECODER_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(20, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noDecoder_indexCheckNode__field1_", Node.class)));
            /**
             * The size conversion takes offsets 27 to 31, which fills state_0_: 3 + 2 + 15 + 7 + 5
             * = 32.
             */
            private static final PyNumberAsSizeNode INLINED_NO_DECODER_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(27, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noDecoder_asSizeNode__field1_", Node.class)));
            /**
             * state_1_ exists because state_0_ has no free bits left for the noDecoder tuple check
             * and raise node.
             */
            private static final InlineSupport.StateField STATE_1_SetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The tuple check uses offsets 0 to 2 of state_1_, and the raise node uses offset 3.
             */
            private static final PyTupleCheckNode INLINED_NO_DECODER_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, SetStateNodeGen.STATE_1_SetStateNode_UPDATER.subUpdater(0, 3)));
            private static final PRaiseNode INLINED_NO_DECODER_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, SetStateNodeGen.STATE_1_SetStateNode_UPDATER.subUpdater(3, 1)));
            /**
             * In WithDecoderData the bits start at 0 because that node's state ints hold no case
             * flags.
             */
            private static final InlineSupport.StateField WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER = InlineSupport.StateField.create(WithDecoderData.lookup_(), "withDecoder_state_0_");
            private static final TupleNodes.GetTupleStorage INLINED_WITH_DECODER_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, SetStateNodeGen.WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER.subUpdater(0, 2)));
            /**
             * The array helper takes offsets 2 to 16. Tuple storage before it takes 0 and 1, and
             * the index check after it takes 17 to 23.
             */
            private static final SequenceStorageNodes.GetInternalObjectArrayNode INLINED_WITH_DECODER_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class, SetStateNodeGen.WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_getArray__field1_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_getArray__field2_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_getArray__field3_", Node.class)));
            private static final PyIndexCheckNode INLINED_WITH_DECODER_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, SetStateNodeGen.WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER.subUpdater(17, 7), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_indexCheckNode__field1_", Node.class)));
            /**
             * The size conversion takes offsets 24 to 28 of withDecoder_state_0_.
             */
            private static final PyNumberAsSizeNode INLINED_WITH_DECODER_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, SetStateNodeGen.WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER.subUpdater(24, 5), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_asSizeNode__field1_", Node.class)));
            private static final InlineSupport.StateField WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_1_UPDATER = InlineSupport.StateField.create(WithDecoderData.lookup_(), "withDecoder_state_1_");
            /**
             * The method-call helper is placed in withDecoder_state_1_ at offsets 0 to 8, because
             * nine bits would not fit into the three bits left in withDecoder_state_0_.
             */
            private static final PyObjectCallMethodObjArgs INLINED_WITH_DECODER_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, SetStateNodeGen.WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_1_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field9_", Node.class)));
            /**
             * The three-bit tuple check fills offsets 29 to 31 of withDecoder_state_0_, so that
             * int is fully used.
             */
            private static final PyTupleCheckNode INLINED_WITH_DECODER_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, SetStateNodeGen.WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_0_UPDATER.subUpdater(29, 3)));
            /**
             * The raise node takes offset 9 of withDecoder_state_1_, after the method-call helper.
             */
            private static final PRaiseNode INLINED_WITH_DECODER_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, SetStateNodeGen.WITH_DECODER_SET_STATE_NODE_WITH_DECODER_STATE_1_UPDATER.subUpdater(9, 1)));
            /**
             * 0b1 marks noDecoder, 0b10 marks withDecoder, and 0b100 marks err. Bits 3 to 31
             * belong to the noDecoder inlined helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Children of the noDecoder helpers. They live directly in this node, because that
             * case's inline target is the node itself.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node noDecoder_getArray__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node noDecoder_getArray__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node noDecoder_getArray__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node noDecoder_indexCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node noDecoder_asSizeNode__field1_;
            /**
             * Created only when the withDecoder case is first enabled.
             */
            @Node.Child private WithDecoderData withDecoder_cache;

            private SetStateNodeGen() {
            }

            /**
             * Returns true only for an arg0 that is not a PNLDecoder. For a PNLDecoder, the first
             * test returns false when hasDecoder() is false and the second returns false when it
             * is true. For example, an int passed as arg0 yields true and reaches err. arg1 plays
             * no part in the guard.
             */
            private boolean fallbackGuard_(Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PNLDecoder) {
                    PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                    if (!(arg0Value_.hasDecoder())) {
                        return false;
                    }
                    PNLDecoder arg0Value_1 = (PNLDecoder) arg0Value;
                    if ((arg0Value_1.hasDecoder())) {
                        return false;
                    }
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // A quick test that at least one of the three cases is active before any per-case
                // check runs.
                if ((state_0 & 0b111) != 0) {
                    // Either PNLDecoder case is active. Only in that case is the instanceof test
                    // worth doing.
                    if ((state_0 & 0b11) != 0) {
                        if (arg0Value instanceof PNLDecoder) {
                            PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                            // hasDecoder() is read on every call, so a node with both bits set
                            // serves both kinds of decoder.
                            if ((state_0 & 0b1) != 0 && !(arg0Value_.hasDecoder())) {
                                Node inliningTarget__ = this;
                                return IncrementalNewlineDecoderBuiltins.SetStateNode.noDecoder(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_NO_DECODER_GET_TUPLE_STORAGE_, INLINED_NO_DECODER_GET_ARRAY_, INLINED_NO_DECODER_INDEX_CHECK_NODE_, INLINED_NO_DECODER_AS_SIZE_NODE_, INLINED_NO_DECODER_TUPLE_CHECK_NODE_, INLINED_NO_DECODER_RAISE_NODE_);
                            }
                            if ((state_0 & 0b10) != 0) {
                                WithDecoderData s1_ = this.withDecoder_cache;
                                // A data node is required along with an inner decoder. The
                                // language is then looked up from the data node and passed to
                                // withDecoder.
                                if (s1_ != null && (arg0Value_.hasDecoder())) {
                                    Node inliningTarget__1 = s1_;
                                    PythonLanguage language__ = PythonLanguage.get(s1_);
                                    return IncrementalNewlineDecoderBuiltins.SetStateNode.withDecoder(frameValue, arg0Value_, arg1Value, inliningTarget__1, language__, INLINED_WITH_DECODER_GET_TUPLE_STORAGE_, INLINED_WITH_DECODER_GET_ARRAY_, INLINED_WITH_DECODER_INDEX_CHECK_NODE_, INLINED_WITH_DECODER_AS_SIZE_NODE_, INLINED_WITH_DECODER_CALL_METHOD_, INLINED_WITH_DECODER_TUPLE_CHECK_NODE_, INLINED_WITH_DECODER_RAISE_NODE_);
                                }
                            }
                        }
                    }
                    // err is tried last and only behind the fallback guard. A PNLDecoder that
                    // missed its case bit therefore goes to specialisation and not to err.
                    if ((state_0 & 0b100) != 0) {
                        Node inliningTarget__2 = this;
                        if ((this.fallbackGuard_(arg0Value, arg1Value))) {
                            return IncrementalNewlineDecoderBuiltins.SetStateNode.err(arg0Value, arg1Value, inliningTarget__2);
                        }
                    }
                }
                // Reached when the case that fits the arguments has not been enabled yet.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Checks in order: noDecoder for a PNLDecoder without an inner decoder, withDecoder
             * for one with an inner decoder, and err for everything else. Unlike the other nodes,
             * this path never throws UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PNLDecoder) {
                    PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                    Node inliningTarget__ = null;
                    // noDecoder needs no new child. Its inlined helpers already live in this
                    // node's fields, so only the flag bit is set.
                    if (!(arg0Value_.hasDecoder())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return IncrementalNewlineDecoderBuiltins.SetStateNode.noDecoder(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_NO_DECODER_GET_TUPLE_STORAGE_, INLINED_NO_DECODER_GET_ARRAY_, INLINED_NO_DECODER_INDEX_CHECK_NODE_, INLINED_NO_DECODER_AS_SIZE_NODE_, INLINED_NO_DECODER_TUPLE_CHECK_NODE_, INLINED_NO_DECODER_RAISE_NODE_);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__1 = null;
                    // Reached only after the previous hasDecoder() check failed. The data node is
                    // inserted and published behind a fence before the 0b10 bit.
                    if ((arg0Value_.hasDecoder())) {
                        WithDecoderData s1_ = this.insert(new WithDecoderData());
                        inliningTarget__1 = s1_;
                        language__ = PythonLanguage.get(s1_);
                        VarHandle.storeStoreFence();
                        this.withDecoder_cache = s1_;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return IncrementalNewlineDecoderBuiltins.SetStateNode.withDecoder(frameValue, arg0Value_, arg1Value, inliningTarget__1, language__, INLINED_WITH_DECODER_GET_TUPLE_STORAGE_, INLINED_WITH_DECODER_GET_ARRAY_, INLINED_WITH_DECODER_INDEX_CHECK_NODE_, INLINED_WITH_DECODER_AS_SIZE_NODE_, INLINED_WITH_DECODER_CALL_METHOD_, INLINED_WITH_DECODER_TUPLE_CHECK_NODE_, INLINED_WITH_DECODER_RAISE_NODE_);
                    }
                }
                // The fallback: any arg0 that is not a PNLDecoder gets here, sets 0b100, and goes
                // to err with both operands.
                Node inliningTarget__2 = null;
                inliningTarget__2 = this;
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return IncrementalNewlineDecoderBuiltins.SetStateNode.err(arg0Value, arg1Value, inliningTarget__2);
            }

            /**
             * Same role as in the getstate node. It holds the withDecoder helpers' two state ints
             * and their children, and is reached through lookup_.
             */
            @GeneratedBy(IncrementalNewlineDecoderBuiltins.SetStateNode.class)
            @DenyReplace
            private static final class WithDecoderData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Both ints are in use: the first is full at 32 bits, and the second uses bits 0
                 * to 9.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int withDecoder_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int withDecoder_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_getArray__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_getArray__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_getArray__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_indexCheckNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_asSizeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode withDecoder_callMethod__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode withDecoder_callMethod__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode withDecoder_callMethod__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode withDecoder_callMethod__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field9_;

                WithDecoderData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the reset node. Its two cases are chosen per call by hasDecoder().
     */
    @GeneratedBy(IncrementalNewlineDecoderBuiltins.ResetNode.class)
    static final class ResetNodeFactory implements NodeFactory<IncrementalNewlineDecoderBuiltins.ResetNode> {

        private static final ResetNodeFactory RESET_NODE_FACTORY_INSTANCE = new ResetNodeFactory();

        private ResetNodeFactory() {
        }

        @Override
        public Class<IncrementalNewlineDecoderBuiltins.ResetNode> getNodeClass() {
            return IncrementalNewlineDecoderBuiltins.ResetNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IncrementalNewlineDecoderBuiltins.ResetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return ResetNodeFactory.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<IncrementalNewlineDecoderBuiltins.ResetNode> getInstance() {
            return RESET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IncrementalNewlineDecoderBuiltins.ResetNode create() {
            return new ResetNodeGen();
        }

        /**
         * noDecoder needs only the decoder object. withDecoder uses a single inlined method-call
         * helper whose state lives in WithDecoderData.
         */
        @GeneratedBy(IncrementalNewlineDecoderBuiltins.ResetNode.class)
        static final class ResetNodeGen extends IncrementalNewlineDecoderBuiltins.ResetNode {

            private static final InlineSupport.StateField WITH_DECODER_RESET_NODE_WITH_DECODER_STATE_0_UPDATER = InlineSupport.StateField.create(WithDecoderData.lookup_(), "withDecoder_state_0_");
            /**
             * The method-call helper takes nine bits, offsets 0 to 8, of withDecoder_state_0_. Its
             * nine children are in the data node's withDecoder_callMethod__field fields.
             */
            private static final PyObjectCallMethodObjArgs INLINED_WITH_DECODER_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, WITH_DECODER_RESET_NODE_WITH_DECODER_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(WithDecoderData.lookup_(), "withDecoder_callMethod__field9_", Node.class)));
            /**
             * 0b1 marks noDecoder and 0b10 marks withDecoder. No helper bits are stored here.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private WithDecoderData withDecoder_cache;

            private ResetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PNLDecoder) {
                        PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                        // This case takes only the decoder itself, with no cached helper and no
                        // language lookup.
                        if ((state_0 & 0b1) != 0 && !(arg0Value_.hasDecoder())) {
                            return IncrementalNewlineDecoderBuiltins.ResetNode.noDecoder(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0) {
                            WithDecoderData s1_ = this.withDecoder_cache;
                            // Runs only after the data node has been published and only for a
                            // decoder whose hasDecoder() is true.
                            if (s1_ != null && (arg0Value_.hasDecoder())) {
                                Node inliningTarget__ = s1_;
                                return IncrementalNewlineDecoderBuiltins.ResetNode.withDecoder(frameValue, arg0Value_, inliningTarget__, INLINED_WITH_DECODER_CALL_METHOD_);
                            }
                        }
                    }
                }
                // Reached for a non-PNLDecoder argument or for a decoder kind whose case bit is
                // not yet set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Tries the two cases in the same order as the fast path. Anything other than a
             * PNLDecoder throws, because this node has no fallback.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PNLDecoder) {
                    PNLDecoder arg0Value_ = (PNLDecoder) arg0Value;
                    if (!(arg0Value_.hasDecoder())) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return IncrementalNewlineDecoderBuiltins.ResetNode.noDecoder(arg0Value_);
                    }
                    Node inliningTarget__ = null;
                    if ((arg0Value_.hasDecoder())) {
                        WithDecoderData s1_ = this.insert(new WithDecoderData());
                        inliningTarget__ = s1_;
                        // The fence publishes the fully built data node before withDecoder_cache
                        // and the state bit can be seen.
                        VarHandle.storeStoreFence();
                        this.withDecoder_cache = s1_;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return IncrementalNewlineDecoderBuiltins.ResetNode.withDecoder(frameValue, arg0Value_, inliningTarget__, INLINED_WITH_DECODER_CALL_METHOD_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Carries only the method-call helper's single state int and its nine children.
             */
            @GeneratedBy(IncrementalNewlineDecoderBuiltins.ResetNode.class)
            @DenyReplace
            private static final class WithDecoderData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int withDecoder_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode withDecoder_callMethod__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode withDecoder_callMethod__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode withDecoder_callMethod__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode withDecoder_callMethod__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node withDecoder_callMethod__field9_;

                WithDecoderData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the newline node. Like the first factory, it takes a ReadArgumentNode array
     * because this node reads its own argument.
     */
    @GeneratedBy(IncrementalNewlineDecoderBuiltins.NewlineNode.class)
    static final class NewlineNodeFactory implements NodeFactory<IncrementalNewlineDecoderBuiltins.NewlineNode> {

        private static final NewlineNodeFactory NEWLINE_NODE_FACTORY_INSTANCE = new NewlineNodeFactory();

        private NewlineNodeFactory() {
        }

        @Override
        public Class<IncrementalNewlineDecoderBuiltins.NewlineNode> getNodeClass() {
            return IncrementalNewlineDecoderBuiltins.NewlineNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode entry: the node evaluates its single argument itself.
            return List.of(ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public IncrementalNewlineDecoderBuiltins.NewlineNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array. Any other
            // form throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return NewlineNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<IncrementalNewlineDecoderBuiltins.NewlineNode> getInstance() {
            return NEWLINE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IncrementalNewlineDecoderBuiltins.NewlineNode create(ReadArgumentNode[] arguments) {
            return new NewlineNodeFactory.NewlineNodeGen(arguments);
        }

        /**
         * Stateless node. It caches nothing and re-checks the argument type on every call.
         */
        @GeneratedBy(IncrementalNewlineDecoderBuiltins.NewlineNode.class)
        static final class NewlineNodeGen extends IncrementalNewlineDecoderBuiltins.NewlineNode {

            @Node.Child private ReadArgumentNode arguments0_;

            private NewlineNodeGen(ReadArgumentNode[] arguments) {
                // Takes element 0 of the array and ignores the rest. A null or empty array leaves
                // the child null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Evaluated once per call, before the type check, so the same value is used by the
                // call or by the exception.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PNLDecoder) {
                    PNLDecoder arguments0Value__ = (PNLDecoder) arguments0Value_;
                    // Passes itself as the inlining target, since this node holds no state of its
                    // own for inlined helpers to use.
                    Node inliningTarget__ = this;
                    return IncrementalNewlineDecoderBuiltins.NewlineNode.newline(arguments0Value__, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Unlike the caller-fed nodes, this exception carries the argument child, so the
                // failing value can be tied to the node that produced it.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }

        }
    }
}
