/*
 * Builds the factories for the nodes behind the built-in methods and attributes of match objects.
 * getFactories hands out one shared factory per built-in. Each factory's createNode checks the
 * arguments it is given and creates a new node. Every node except the class-level subscript node
 * accepts only a PMatch as its first operand. It passes that match, any further operands and its
 * helper nodes to a static method of the matching MatchBuiltins node; any other operand makes it
 * deoptimize and throw UnsupportedSpecializationException. Inlined helpers keep their state in bit
 * ranges of the host node's int fields and in its reference fields, while the expand and lastgroup
 * nodes also create cached children on first use and publish them before setting an active bit.
 */
package com.oracle.graal.python.builtins.modules.re;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.TRegexUtil;
import com.oracle.graal.python.builtins.modules.TRegexUtilFactory;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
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
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Namespace for the per-built-in factories. It holds no instance state, and callers reach the
 * factories through getFactories or through each nested class's getInstance and create methods.
 */
@GeneratedBy(MatchBuiltins.class)
public final class MatchBuiltinsFactory {

    /**
     * Collects the shared factory of each of the 19 nodes into an immutable list in a fixed order,
     * from the repr node to the class-level subscript node. Each getInstance call initializes its
     * nested factory class first, so no element is null; this matters because List.of throws on a
     * null element. Each call builds a new list object, but its elements are the same factory
     * instances every time.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                ReprNodeFactory.getInstance(),
                GetItemNodeFactory.getInstance(),
                PosNodeFactory.getInstance(),
                EndPosNodeFactory.getInstance(),
                ReNodeFactory.getInstance(),
                StringNodeFactory.getInstance(),
                ExpandNodeFactory.getInstance(),
                GroupNodeFactory.getInstance(),
                GroupsNodeFactory.getInstance(),
                GroupDictNodeFactory.getInstance(),
                StartNodeFactory.getInstance(),
                EndNodeFactory.getInstance(),
                SpanNodeFactory.getInstance(),
                RegsNodeFactory.getInstance(),
                LastIndexNodeFactory.getInstance(),
                LastGroupNodeFactory.getInstance(),
                CopyNodeFactory.getInstance(),
                DeepCopyNodeFactory.getInstance(),
                ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Describes how to create the repr node: one operand, the match, which arrives as an execute
     * parameter, and no constructor arguments.
     */
    @GeneratedBy(MatchBuiltins.ReprNode.class)
    public static final class ReprNodeFactory implements NodeFactory<MatchBuiltins.ReprNode> {

        /**
         * Shared instance returned by getInstance. The private constructor below stops outside
         * code from creating more.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        /**
         * Reports the abstract node type. The nodes this factory creates are its ReprNodeGen
         * subclass.
         */
        @Override
        public Class<MatchBuiltins.ReprNode> getNodeClass() {
            return MatchBuiltins.ReprNode.class;
        }

        /**
         * One entry per operand that execute receives: here a single Node entry for the match
         * object.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * Lists the accepted constructor shapes. There is exactly one and it has no parameters,
         * which is why createNode accepts only an empty argument array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Checks the variadic arguments against that single empty shape. createNode() returns a
         * new node, while createNode(x) for any x throws IllegalArgumentException rather than
         * ignoring the extra value.
         */
        @Override
        public MatchBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the same singleton on every call, the instance that getFactories places first in
         * its list.
         */
        public static NodeFactory<MatchBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node on every call. A node keeps cached specialization state in its own
         * fields, so separate call sites need separate instances. NeverDefault records that the
         * result is never null.
         */
        @NeverDefault
        public static MatchBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Repr node. Its three int fields are split among four inlined helpers: the slice helper
         * gets bits 0-29 of state_0_ and bits 0-6 of state_1_, the start reader gets bits 30-31 of
         * state_0_, the end reader gets bits 7-8 of state_1_, and the repr helper gets all 32 bits
         * of state_2_ plus bits 9-16 of state_1_. The ranges must not overlap, or one helper's
         * updates would overwrite another's specialization bits.
         */
        @GeneratedBy(MatchBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends MatchBuiltins.ReprNode {

            /**
             * Field handle over state_0_. MethodHandles.lookup() is called inside this class so
             * the handle can reach the private field. The helpers below receive sub-ranges of it
             * through subUpdater(offset, length).
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Handle over state_1_, which holds the rest of the slice helper's state, the end
             * reader's bits and part of the repr helper's state.
             */
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Slice helper that stores its state in this node. subUpdater(0, 30) and subUpdater(0,
             * 7) give it 37 state bits across two ints, and the fifteen ReferenceField entries
             * bind its cached children, by name and expected type, to the getSliceNode__ fields
             * declared below. The name and class given in each entry must match the declared
             * field.
             */
            private static final MatchNodes.GetSliceNode INLINED_GET_SLICE_NODE_ = MatchNodesFactory.GetSliceNodeGen.inline(InlineSupport.InlineTarget.create(MatchNodes.GetSliceNode.class,
                    new InlineSupport.InlinableField[]{ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(0, 30),
                    ReprNodeGen.STATE_1_ReprNode_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field5_", CastToJavaStringNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field8_", BytesNodes.BytesRangeFromObject.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field9_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field12_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field13_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field14_", StringNodes.StringLenNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field15_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field16_", TruffleString.SubstringNode.class)}));
            /**
             * Start-offset reader for group boundaries. It gets bits 30-31 of state_0_, which
             * together with the slice helper's 30 bits fills that int exactly, and one child
             * field.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_START_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                            new InlineSupport.InlinableField[]{ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(30, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readStartNode__field1_", Node.class)}));
            /**
             * End-offset reader. It is a second instance of the same helper type with its own
             * state bits (7-8 of state_1_) and its own child field, so the start and end readers
             * specialize independently.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_END_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                            new InlineSupport.InlinableField[]{ReprNodeGen.STATE_1_ReprNode_UPDATER.subUpdater(7, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readEndNode__field1_", Node.class)}));
            /**
             * Handle over a third int. The repr helper asks for a full 32-bit range, and neither
             * of the two partly used ints has that much room left.
             */
            private static final InlineSupport.StateField STATE_2_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Inlined PyObjectReprAsTruffleStringNode. It takes all of state_2_, bits 9-16 of
             * state_1_ and twelve reference fields. After this, state_1_ has bits 0-16 in use and
             * bits 17-31 free.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(
                    InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{ReprNodeGen.STATE_2_ReprNode_UPDATER.subUpdater(0, 32),
                            ReprNodeGen.STATE_1_ReprNode_UPDATER.subUpdater(9, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)}));

            /**
             * Holds the slice helper's bits 0-29 and the start reader's bits 30-31.
             * CompilationFinal lets compiled code treat the value as a constant, so any change to
             * these bits must go with invalidating that code. The helpers write the field through
             * the handles above, not by name.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Bits 0-6 belong to the slice helper, 7-8 to the end reader and 9-16 to the repr
             * helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Belongs entirely to the repr helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Cached children of the inlined slice helper, read and written through the
             * ReferenceField handles above. Child marks each one as part of this node's tree.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getSliceNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.BytesRangeFromObject getSliceNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node getSliceNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getSliceNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode getSliceNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SubstringNode getSliceNode__field16_;
            /**
             * Child of the start reader. It is kept apart from the end reader's child, so the two
             * readers never share a cached node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readStartNode__field1_;
            /**
             * Child of the end reader, bound to INLINED_READ_END_NODE_ by name.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readEndNode__field1_;
            /**
             * Cached children of the inlined repr helper, bound by name to INLINED_REPR_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
            /**
             * Unlike the fields around it, this slot is a CompilationFinal Object and not a child
             * node. It caches a plain value that compiled code may treat as a constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field13_;

            /**
             * Private constructor: instances come from ReprNodeFactory.create.
             */
            private ReprNodeGen() {
            }

            /**
             * Called for each repr request. InliningRoot marks the method as a root for host
             * inlining. There is one specialization, guarded only by the operand type, and its
             * helpers are the static inlined instances, so no slow specialization path is needed.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a PMatch is accepted, so the cast on the next line cannot fail.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    // The inlined helpers keep their state in this node, so each receives this
                    // node as the object whose fields it reads and writes.
                    Node inliningTarget = this;
                    // repr gets the frame and all four helpers; the repr helper needs the frame
                    // because it may run Python code for nested objects.
                    return MatchBuiltins.ReprNode.repr(frameValue, arg0Value_, inliningTarget, INLINED_GET_SLICE_NODE_, INLINED_READ_START_NODE_, INLINED_READ_END_NODE_, INLINED_REPR_NODE_);
                }
                // Any other operand type: switch to the interpreter and invalidate compiled code,
                // then report the value. The null means no child nodes are listed, because the
                // operand arrives as an execute parameter and not from a child.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the match subscript node. It takes two operands, the match and the key, both
     * passed straight to execute, and no constructor arguments.
     */
    @GeneratedBy(MatchBuiltins.GetItemNode.class)
    public static final class GetItemNodeFactory implements NodeFactory<MatchBuiltins.GetItemNode> {

        /**
         * Shared instance; the private constructor keeps outside code from creating more.
         */
        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        private GetItemNodeFactory() {
        }

        /**
         * Reports the abstract node type; GetItemNodeGen is the concrete class it creates.
         */
        @Override
        public Class<MatchBuiltins.GetItemNode> getNodeClass() {
            return MatchBuiltins.GetItemNode.class;
        }

        /**
         * Two entries: the match and the subscript key.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * One constructor shape without parameters.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Accepts only an empty argument array. A call such as createNode(node) throws
         * IllegalArgumentException.
         */
        @Override
        public MatchBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.GetItemNode> getInstance() {
            return GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a separate node per call, so each call site keeps its own slice-helper state;
         * the result is never null.
         */
        @NeverDefault
        public static MatchBuiltins.GetItemNode create() {
            return new GetItemNodeGen();
        }

        /**
         * Subscript node. Its only helper is the inlined slice helper, laid out as in the repr
         * node: bits 0-29 of state_0_ and bits 0-6 of state_1_. That leaves bits 30-31 and bits
         * 7-31 unused.
         */
        @GeneratedBy(MatchBuiltins.GetItemNode.class)
        public static final class GetItemNodeGen extends MatchBuiltins.GetItemNode {

            /**
             * Handle over the first int. It is built with this class's own lookup, so it refers to
             * this node's field and not to the repr node's field of the same name.
             */
            private static final InlineSupport.StateField STATE_0_GetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_GetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Same 37 state bits and fifteen child fields as the repr node's slice helper, but
             * bound to this class's fields, so the two nodes never share helper state.
             */
            private static final MatchNodes.GetSliceNode INLINED_GET_SLICE_NODE_ = MatchNodesFactory.GetSliceNodeGen.inline(InlineSupport.InlineTarget.create(MatchNodes.GetSliceNode.class,
                    new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(0, 30),
                    GetItemNodeGen.STATE_1_GetItemNode_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field5_", CastToJavaStringNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field8_", BytesNodes.BytesRangeFromObject.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field9_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field12_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field13_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field14_", StringNodes.StringLenNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field15_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field16_", TruffleString.SubstringNode.class)}));

            /**
             * Bits 0-29 of this int are the slice helper's state; the top two bits stay zero.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Bits 0-6 are the slice helper's remaining state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Slice-helper children, reached through the ReferenceField entries above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getSliceNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.BytesRangeFromObject getSliceNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node getSliceNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getSliceNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode getSliceNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SubstringNode getSliceNode__field16_;

            /**
             * Private: instances come from GetItemNodeFactory.create.
             */
            private GetItemNodeGen() {
            }

            /**
             * Single-specialization entry for subscripting a match. There is no cached state of
             * its own beyond the inlined helper.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The match must be a PMatch. The key's type is not tested here, so every key type
                // reaches getItem.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    // Hands this node to the slice helper as the owner of its state fields.
                    Node inliningTarget = this;
                    // The frame is passed on together with the raw key and the slice helper.
                    return MatchBuiltins.GetItemNode.getItem(frameValue, arg0Value_, arg1Value, inliningTarget, INLINED_GET_SLICE_NODE_);
                }
                // For a non-match first operand: deoptimize, then throw with both values and no
                // child list.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Factory for the node that returns the match's pos value. It has one operand and no
     * constructor arguments.
     */
    @GeneratedBy(MatchBuiltins.PosNode.class)
    public static final class PosNodeFactory implements NodeFactory<MatchBuiltins.PosNode> {

        /**
         * Shared instance returned by getInstance.
         */
        private static final PosNodeFactory POS_NODE_FACTORY_INSTANCE = new PosNodeFactory();

        private PosNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.PosNode> getNodeClass() {
            return MatchBuiltins.PosNode.class;
        }

        /**
         * A single entry for the match.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One constructor shape, with no parameters.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Rejects any non-empty argument array with IllegalArgumentException.
         */
        @Override
        public MatchBuiltins.PosNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.PosNode> getInstance() {
            return POS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node on each call. The node has no fields, but each call site still gets
         * its own instance.
         */
        @NeverDefault
        public static MatchBuiltins.PosNode create() {
            return new PosNodeGen();
        }

        /**
         * Pos node with no helpers and no state fields: execute only tests the operand's type and
         * forwards it.
         */
        @GeneratedBy(MatchBuiltins.PosNode.class)
        public static final class PosNodeGen extends MatchBuiltins.PosNode {

            private PosNodeGen() {
            }

            /**
             * The frame is received but not passed on, since getPos takes only the match.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The only accepted operand type; no inlining target is needed because there are
                // no inlined helpers.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    return MatchBuiltins.PosNode.getPos(arg0Value_);
                }
                // Any other type: deoptimize and throw with the value and no child list.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the node that returns the match's endpos value. It has the same shape as the pos
     * factory: one operand and no constructor arguments.
     */
    @GeneratedBy(MatchBuiltins.EndPosNode.class)
    public static final class EndPosNodeFactory implements NodeFactory<MatchBuiltins.EndPosNode> {

        private static final EndPosNodeFactory END_POS_NODE_FACTORY_INSTANCE = new EndPosNodeFactory();

        private EndPosNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.EndPosNode> getNodeClass() {
            return MatchBuiltins.EndPosNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry for the match.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MatchBuiltins.EndPosNode createNode(Object... arguments) {
            // Only an empty argument array produces a node; anything else throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.EndPosNode> getInstance() {
            return END_POS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.EndPosNode create() {
            return new EndPosNodeGen();
        }

        /**
         * Endpos node with no helpers or state, forwarding the match to getEndPos.
         */
        @GeneratedBy(MatchBuiltins.EndPosNode.class)
        public static final class EndPosNodeGen extends MatchBuiltins.EndPosNode {

            private EndPosNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Type guard: only PMatch reaches getEndPos.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    return MatchBuiltins.EndPosNode.getEndPos(arg0Value_);
                }
                // Other operands deoptimize and throw.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the node that returns the pattern stored with a match. It has one operand and no
     * constructor arguments.
     */
    @GeneratedBy(MatchBuiltins.ReNode.class)
    public static final class ReNodeFactory implements NodeFactory<MatchBuiltins.ReNode> {

        private static final ReNodeFactory RE_NODE_FACTORY_INSTANCE = new ReNodeFactory();

        private ReNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.ReNode> getNodeClass() {
            return MatchBuiltins.ReNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry for the match.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MatchBuiltins.ReNode createNode(Object... arguments) {
            // Accepts only an empty argument array.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.ReNode> getInstance() {
            return RE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.ReNode create() {
            return new ReNodeGen();
        }

        /**
         * Pattern-attribute node. It has no state and forwards the match to getRe.
         */
        @GeneratedBy(MatchBuiltins.ReNode.class)
        public static final class ReNodeGen extends MatchBuiltins.ReNode {

            private ReNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only PMatch is accepted; the frame is not used.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    return MatchBuiltins.ReNode.getRe(arg0Value_);
                }
                // A non-match operand deoptimizes and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the node that returns the subject a match was made against. It has one operand
     * and no constructor arguments.
     */
    @GeneratedBy(MatchBuiltins.StringNode.class)
    public static final class StringNodeFactory implements NodeFactory<MatchBuiltins.StringNode> {

        private static final StringNodeFactory STRING_NODE_FACTORY_INSTANCE = new StringNodeFactory();

        private StringNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.StringNode> getNodeClass() {
            return MatchBuiltins.StringNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry for the match.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MatchBuiltins.StringNode createNode(Object... arguments) {
            // Accepts only an empty argument array.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.StringNode> getInstance() {
            return STRING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.StringNode create() {
            return new StringNodeGen();
        }

        /**
         * Subject-attribute node. It has no state and forwards the match to getString.
         */
        @GeneratedBy(MatchBuiltins.StringNode.class)
        public static final class StringNodeGen extends MatchBuiltins.StringNode {

            private StringNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Type guard; the frame is not passed on.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    return MatchBuiltins.StringNode.getString(arg0Value_);
                }
                // Any other type deoptimizes and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the template-expansion node. Unlike the factories above, its node reads its two
     * operands through ReadArgumentNode children given at construction, so its single constructor
     * shape takes a ReadArgumentNode array.
     */
    @GeneratedBy(MatchBuiltins.ExpandNode.class)
    public static final class ExpandNodeFactory implements NodeFactory<MatchBuiltins.ExpandNode> {

        /**
         * Shared instance; the private constructor keeps outside code from creating more.
         */
        private static final ExpandNodeFactory EXPAND_NODE_FACTORY_INSTANCE = new ExpandNodeFactory();

        private ExpandNodeFactory() {
        }

        /**
         * Reports the abstract node type; ExpandNodeGen is the class actually created.
         */
        @Override
        public Class<MatchBuiltins.ExpandNode> getNodeClass() {
            return MatchBuiltins.ExpandNode.class;
        }

        /**
         * Two child readers: the first yields the match and the second yields the template.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * One constructor shape, whose only parameter is a ReadArgumentNode array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument that is either a ReadArgumentNode array or null. A null is
         * let through, and the constructor then leaves both readers unset. Anything else, such as
         * two separate reader nodes passed as two arguments, throws IllegalArgumentException.
         */
        @Override
        public MatchBuiltins.ExpandNode createNode(Object... arguments) {
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.ExpandNode> getInstance() {
            return EXPAND_NODE_FACTORY_INSTANCE;
        }

        /**
         * Wraps the reader array in a new node. The constructor does not keep the array, only its
         * first two entries.
         */
        @NeverDefault
        public static MatchBuiltins.ExpandNode create(ReadArgumentNode[] arguments) {
            return new ExpandNodeGen(arguments);
        }

        /**
         * Expansion node with one specialization that is activated lazily. Bit 0 of state_0_ marks
         * it active. Bits 1-9 belong to the method-call helper, 10-13 to the unicode check, 14-20
         * to the string cast, and 21-27 together with bits 0-29 of state_1_ to the slice helper.
         * Five more helpers are plain cached children, created the first time a PMatch arrives.
         */
        @GeneratedBy(MatchBuiltins.ExpandNode.class)
        public static final class ExpandNodeGen extends MatchBuiltins.ExpandNode {

            /**
             * Handle over state_0_, shared by four inlined helpers and this node's own active
             * flag.
             */
            private static final InlineSupport.StateField STATE_0_ExpandNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined PyObjectCallMethodObjArgs. It takes bits 1-9 of state_0_ and nine child
             * fields, among them the unary to quaternary method-call nodes. Bit 0 is left out
             * because it holds this node's active flag.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen
                    .inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                            new InlineSupport.InlinableField[]{ExpandNodeGen.STATE_0_ExpandNode_UPDATER.subUpdater(1, 9),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));
            /**
             * Inlined PyUnicodeCheckNode, with bits 10-13 of state_0_ and one child field.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen
                    .inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                            new InlineSupport.InlinableField[]{ExpandNodeGen.STATE_0_ExpandNode_UPDATER.subUpdater(10, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)}));
            /**
             * Inlined CastToTruffleStringNode, with bits 14-20 of state_0_ and three child fields.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen
                    .inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{ExpandNodeGen.STATE_0_ExpandNode_UPDATER.subUpdater(14, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)}));
            /**
             * Second int, needed because state_0_ runs short: after bit 27 only bits 28-31 remain,
             * far fewer than the slice helper's 30-bit range.
             */
            private static final InlineSupport.StateField STATE_1_ExpandNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Slice helper with its ranges swapped compared with the other nodes: the 30-bit part
             * lives in bits 0-29 of state_1_ and the 7-bit part in bits 21-27 of state_0_.
             */
            private static final MatchNodes.GetSliceNode INLINED_GET_SLICE_NODE_ = MatchNodesFactory.GetSliceNodeGen.inline(InlineSupport.InlineTarget.create(MatchNodes.GetSliceNode.class,
                    new InlineSupport.InlinableField[]{ExpandNodeGen.STATE_1_ExpandNode_UPDATER.subUpdater(0, 30),
                    ExpandNodeGen.STATE_0_ExpandNode_UPDATER.subUpdater(21, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field5_", CastToJavaStringNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field8_", BytesNodes.BytesRangeFromObject.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field9_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field12_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field13_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field14_", StringNodes.StringLenNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field15_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field16_", TruffleString.SubstringNode.class)}));
            /**
             * Reader for the match. execute evaluates it before any type test.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            /**
             * Reader for the template, which expand receives without a type check here.
             */
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Bit 0 is the expand-active flag, written by executeAndSpecialize, followed by the
             * helper ranges described above; bits 28-31 are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Bits 0-29 are the slice helper's main state; bits 30-31 are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * First of five cached children of the expand specialization; the others are
             * appendStringNode_, bufferToTruffleStringNode_, toStringNode_ and
             * copyToByteArrayNode_. Each starts null and is filled by executeAndSpecialize. The
             * fast path needs all five to be non-null as well as bit 0 to be set.
             */
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;
            /**
             * Children of the inlined method-call helper, reached through the handles in
             * INLINED_CALL_METHOD_OBJ_ARGS_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field9_;
            /**
             * Child of the inlined unicode check.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
            /**
             * Cached TruffleStringBuilder append node for expand.
             */
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            /**
             * Cached buffer-to-TruffleString converter for expand.
             */
            @Node.Child private PatternNodes.TRegexCallExec.BufferToTruffleStringNode bufferToTruffleStringNode_;
            /**
             * Children of the inlined string cast.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field3_;
            /**
             * Children of the inlined slice helper; the helper's state bits are split between both
             * ints.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getSliceNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.BytesRangeFromObject getSliceNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node getSliceNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getSliceNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode getSliceNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SubstringNode getSliceNode__field16_;
            /**
             * Cached builder-to-string node for expand.
             */
            @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;
            /**
             * Cached node for copying a TruffleString's contents into a byte array, for expand.
             */
            @Node.Child private TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

            /**
             * Keeps only the first two readers. A null or shorter array leaves the missing readers
             * null, and extra entries are ignored.
             */
            private ExpandNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? (ReadArgumentNode) arguments[1] : null;
            }

            /**
             * Fast path. It reads both operands, then runs expand only if bit 0 is set, the match
             * is a PMatch and all five cached children are present. Every other case, including
             * the very first call, switches to the interpreter and goes through
             * executeAndSpecialize, which creates the children.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The state is read into a local once before the operands are evaluated, and the
                // active test uses that copy.
                int state_0 = state_0_;
                // Both readers run before the type test, so the template is evaluated even when
                // the first operand turns out not to be a match.
                Object arg0Value = this.arguments0_.execute(frameValue);
                Object arg1Value = this.arguments1_.execute(frameValue);
                // Bit 0 clear means expand has not yet been specialized on this node.
                if ((state_0 & 0b1) != 0) /* is-active expand */
                {
                    // A non-match operand skips to the slow path, which then throws.
                    if (arg0Value instanceof PMatch) {
                        PMatch arg0Value_ = (PMatch) arg0Value;
                        {
                            IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                            // These null checks go with the ordered publication in
                            // executeAndSpecialize. If a thread sees bit 0 before one of the
                            // fields, it takes the slow path instead of passing a null child to
                            // expand.
                            if (boundaryCallData__ != null) {
                                TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                                if (appendStringNode__ != null) {
                                    PatternNodes.TRegexCallExec.BufferToTruffleStringNode bufferToTruffleStringNode__ = this.bufferToTruffleStringNode_;
                                    if (bufferToTruffleStringNode__ != null) {
                                        TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                                        if (toStringNode__ != null) {
                                            TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = this.copyToByteArrayNode_;
                                            if (copyToByteArrayNode__ != null) {
                                                // The inlined helpers are handed this node as the
                                                // owner of their state fields.
                                                Node inliningTarget = this;
                                                // The language instance is looked up on every call;
                                                // no field caches it.
                                                PythonLanguage language = PythonLanguage.get(this);
                                                // expand receives the frame, both operands, the
                                                // language, the boundary call data, four inlined
                                                // helpers and four cached children, in the order
                                                // that the MatchBuiltins method declares.
                                                return MatchBuiltins.ExpandNode.expand(frameValue, arg0Value_, arg1Value, inliningTarget, language, boundaryCallData__, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_UNICODE_CHECK_NODE_,
                                                        appendStringNode__, bufferToTruffleStringNode__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_GET_SLICE_NODE_, toStringNode__,
                                                        copyToByteArrayNode__);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on first use, or when the operand or the cached state does not fit:
                // deoptimize, then specialize or throw.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The return value of the slow path is the call's result, so the first call still
                // does its expansion.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path that activates the only specialization. For a PMatch it creates and
             * installs five children, sets bit 0 and runs expand with those children. Reached
             * again with a PMatch, it creates and installs a fresh set. Any other operand throws
             * UnsupportedSpecializationException naming both reader children.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Fresh copy of the state, since it may have changed since the fast path read it.
                int state_0 = state_0_;
                // Both locals stay null unless a PMatch arrives; they are only used on that path.
                PythonLanguage language = null;
                Node inliningTarget = null;
                // Only PMatch can activate expand, so all other inputs fall through to the throw
                // at the end.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    inliningTarget = this;
                    language = PythonLanguage.get(this);
                    // insert adopts the new node as a child of this one before it is stored.
                    // BoundaryCallData.createFor receives this node as the node the data is
                    // created for.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = super.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    // requireNonNull enforces NeverDefault: a cached child must never be null,
                    // because null is what the fast path reads as not yet created.
                    boundaryCallData__ = Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Store-store fence: the new child's construction and adoption become visible
                    // before the field store that publishes it. A thread that reads a non-null
                    // field therefore sees a complete node.
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    // Same create, insert, check, fence and publish sequence for the append node.
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = super.insert(TruffleStringBuilder.AppendStringNode.create());
                    appendStringNode__ = Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendStringNode_ = appendStringNode__;
                    // Same sequence for the buffer converter.
                    PatternNodes.TRegexCallExec.BufferToTruffleStringNode bufferToTruffleStringNode__ = super.insert(PatternNodes.TRegexCallExec.BufferToTruffleStringNode.create());
                    bufferToTruffleStringNode__ = Objects.requireNonNull(bufferToTruffleStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.bufferToTruffleStringNode_ = bufferToTruffleStringNode__;
                    // Same sequence for the builder-to-string node.
                    TruffleStringBuilder.ToStringNode toStringNode__ = super.insert(TruffleStringBuilder.ToStringNode.create());
                    toStringNode__ = Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode_ = toStringNode__;
                    // Same sequence for the byte-array copy node, the last of the five.
                    TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = super.insert(TruffleString.CopyToByteArrayNode.create());
                    copyToByteArrayNode__ = Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.copyToByteArrayNode_ = copyToByteArrayNode__;
                    // The active bit is written after all five children are stored, in the same
                    // order the fast path tests them: flag first, then fields.
                    state_0 = state_0 | 0b1 /* add-active expand */;
                    // The field is written directly. CompilationFinal is safe here because this
                    // method runs only after transferToInterpreterAndInvalidate.
                    state_0_ = state_0;
                    // Runs expand with the children just created, so the first call produces the
                    // same result that later fast-path calls would.
                    return MatchBuiltins.ExpandNode.expand(frameValue, arg0Value_, arg1Value, inliningTarget, language, boundaryCallData__, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_UNICODE_CHECK_NODE_, appendStringNode__,
                            bufferToTruffleStringNode__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_GET_SLICE_NODE_, toStringNode__, copyToByteArrayNode__);
                }
                // Only a non-PMatch first operand gets here. Both reader nodes are reported along
                // with the two values.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }

        }

    }

    /**
     * Factory for the group node. Its execute takes three operands: the match, an array of
     * positional values and an array of keywords.
     */
    @GeneratedBy(MatchBuiltins.GroupNode.class)
    public static final class GroupNodeFactory implements NodeFactory<MatchBuiltins.GroupNode> {

        private static final GroupNodeFactory GROUP_NODE_FACTORY_INSTANCE = new GroupNodeFactory();

        private GroupNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.GroupNode> getNodeClass() {
            return MatchBuiltins.GroupNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries: the match, the Object[] of positional values and the PKeyword[] of
            // keywords.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape, with no parameters.
            return List.of(List.of());
        }

        @Override
        public MatchBuiltins.GroupNode createNode(Object... arguments) {
            // Accepts only an empty argument array; any other array throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.GroupNode> getInstance() {
            return GROUP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.GroupNode create() {
            return new GroupNodeGen();
        }

        /**
         * Group node with one inlined slice helper in the usual layout (state_0_ bits 0-29,
         * state_1_ bits 0-6) and no cached children, so there is no slow specialization path.
         */
        @GeneratedBy(MatchBuiltins.GroupNode.class)
        public static final class GroupNodeGen extends MatchBuiltins.GroupNode {

            /**
             * Handle over state_0_, resolved against this class's own field.
             */
            private static final InlineSupport.StateField STATE_0_GroupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_GroupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Slice helper with 37 state bits and fifteen child fields, as in the subscript node,
             * bound to this class's fields.
             */
            private static final MatchNodes.GetSliceNode INLINED_GET_SLICE_NODE_ = MatchNodesFactory.GetSliceNodeGen.inline(InlineSupport.InlineTarget.create(MatchNodes.GetSliceNode.class,
                    new InlineSupport.InlinableField[]{GroupNodeGen.STATE_0_GroupNode_UPDATER.subUpdater(0, 30),
                    GroupNodeGen.STATE_1_GroupNode_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field5_", CastToJavaStringNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field8_", BytesNodes.BytesRangeFromObject.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field9_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field12_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field13_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field14_", StringNodes.StringLenNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field15_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field16_", TruffleString.SubstringNode.class)}));

            /**
             * Bits 0-29 are the slice helper's; bits 30-31 are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Slice-helper children, reached through INLINED_GET_SLICE_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getSliceNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.BytesRangeFromObject getSliceNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node getSliceNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getSliceNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode getSliceNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SubstringNode getSliceNode__field16_;

            private GroupNodeGen() {
            }

            /**
             * The positional and keyword arrays arrive already split from the call. They are
             * forwarded as received, and only the match's type is tested here.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                // Type guard; the two arrays are not inspected.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    // The slice helper keeps its state in this node.
                    Node inliningTarget = this;
                    // group also receives the language instance, which is looked up on each call.
                    PythonLanguage language = PythonLanguage.get(this);
                    // Delegates to group with both arrays, the language and the slice helper.
                    return MatchBuiltins.GroupNode.group(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget, language, INLINED_GET_SLICE_NODE_);
                }
                // A non-match operand deoptimizes and throws with all three values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }

    }

    /**
     * Factory for the groups node. Its two operands come from ReadArgumentNode children, and the
     * second operand is forwarded unchecked.
     */
    @GeneratedBy(MatchBuiltins.GroupsNode.class)
    public static final class GroupsNodeFactory implements NodeFactory<MatchBuiltins.GroupsNode> {

        private static final GroupsNodeFactory GROUPS_NODE_FACTORY_INSTANCE = new GroupsNodeFactory();

        private GroupsNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.GroupsNode> getNodeClass() {
            return MatchBuiltins.GroupsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the match and one further value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape, taking a ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MatchBuiltins.GroupsNode createNode(Object... arguments) {
            // Accepts a single ReadArgumentNode array or a null; any other argument list throws
            // IllegalArgumentException.
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.GroupsNode> getInstance() {
            return GROUPS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node that keeps the first two readers of the array.
         */
        @NeverDefault
        public static MatchBuiltins.GroupsNode create(ReadArgumentNode[] arguments) {
            return new GroupsNodeGen(arguments);
        }

        /**
         * Groups node. It has the slice helper at state_0_ bits 0-29 and state_1_ bits 0-6, and
         * two argument readers.
         */
        @GeneratedBy(MatchBuiltins.GroupsNode.class)
        public static final class GroupsNodeGen extends MatchBuiltins.GroupsNode {

            private static final InlineSupport.StateField STATE_0_GroupsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_GroupsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Slice helper bound to this class's fields, with the same 37-bit layout as the other
             * match nodes.
             */
            private static final MatchNodes.GetSliceNode INLINED_GET_SLICE_NODE_ = MatchNodesFactory.GetSliceNodeGen.inline(InlineSupport.InlineTarget.create(MatchNodes.GetSliceNode.class,
                    new InlineSupport.InlinableField[]{GroupsNodeGen.STATE_0_GroupsNode_UPDATER.subUpdater(0, 30),
                    GroupsNodeGen.STATE_1_GroupsNode_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field5_", CastToJavaStringNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field8_", BytesNodes.BytesRangeFromObject.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field9_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field12_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field13_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field14_", StringNodes.StringLenNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field15_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field16_", TruffleString.SubstringNode.class)}));
            /**
             * Readers for the match and the second operand, filled by the constructor.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Slice-helper state, together with state_1_ bits 0-6.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getSliceNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.BytesRangeFromObject getSliceNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node getSliceNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getSliceNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode getSliceNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SubstringNode getSliceNode__field16_;

            /**
             * A null or short array leaves a reader null; entries past index 1 are ignored.
             */
            private GroupsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? (ReadArgumentNode) arguments[1] : null;
            }

            /**
             * Reads both operands and, if the first is a match, calls groups with the second one
             * as is.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Both readers run before the type test, so the second operand is always
                // evaluated.
                Object arg0Value = this.arguments0_.execute(frameValue);
                Object arg1Value = this.arguments1_.execute(frameValue);
                // A single specialization with no cached children, so there is no slow
                // specialization path.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    // groups receives the frame, the language and the slice helper.
                    return MatchBuiltins.GroupsNode.groups(frameValue, arg0Value_, arg1Value, inliningTarget, language, INLINED_GET_SLICE_NODE_);
                }
                // A non-match first operand deoptimizes and throws, naming both reader children.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Factory for the groupdict node. It has two reader-supplied operands, the match and one
     * further value forwarded unchecked.
     */
    @GeneratedBy(MatchBuiltins.GroupDictNode.class)
    public static final class GroupDictNodeFactory implements NodeFactory<MatchBuiltins.GroupDictNode> {

        private static final GroupDictNodeFactory GROUP_DICT_NODE_FACTORY_INSTANCE = new GroupDictNodeFactory();

        private GroupDictNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.GroupDictNode> getNodeClass() {
            return MatchBuiltins.GroupDictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the match and the extra value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MatchBuiltins.GroupDictNode createNode(Object... arguments) {
            // Accepts a single ReadArgumentNode array or a null; anything else throws.
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.GroupDictNode> getInstance() {
            return GROUP_DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.GroupDictNode create(ReadArgumentNode[] arguments) {
            return new GroupDictNodeGen(arguments);
        }

        /**
         * Groupdict node, with the same helper layout as the groups node: slice helper in state_0_
         * bits 0-29 and state_1_ bits 0-6.
         */
        @GeneratedBy(MatchBuiltins.GroupDictNode.class)
        public static final class GroupDictNodeGen extends MatchBuiltins.GroupDictNode {

            private static final InlineSupport.StateField STATE_0_GroupDictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_GroupDictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Slice helper bound to this class's fields with the usual 37 bits and fifteen
             * children.
             */
            private static final MatchNodes.GetSliceNode INLINED_GET_SLICE_NODE_ = MatchNodesFactory.GetSliceNodeGen.inline(InlineSupport.InlineTarget.create(MatchNodes.GetSliceNode.class,
                    new InlineSupport.InlinableField[]{GroupDictNodeGen.STATE_0_GroupDictNode_UPDATER.subUpdater(0, 30),
                    GroupDictNodeGen.STATE_1_GroupDictNode_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field5_", CastToJavaStringNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field8_", BytesNodes.BytesRangeFromObject.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field9_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field12_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field13_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field14_", StringNodes.StringLenNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field15_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSliceNode__field16_", TruffleString.SubstringNode.class)}));
            /**
             * Readers for the match and the extra value, filled by the constructor.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getSliceNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.BytesRangeFromObject getSliceNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node getSliceNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getSliceNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode getSliceNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSliceNode__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SubstringNode getSliceNode__field16_;

            /**
             * Only the first two readers are kept; missing ones stay null.
             */
            private GroupDictNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? (ReadArgumentNode) arguments[1] : null;
            }

            /**
             * Evaluates both readers, checks the match and forwards to groupDict.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Both operands are read before the type test.
                Object arg0Value = this.arguments0_.execute(frameValue);
                Object arg1Value = this.arguments1_.execute(frameValue);
                // The only accepted first-operand type.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    // groupDict receives the frame, both operands, the language and the slice
                    // helper.
                    return MatchBuiltins.GroupDictNode.groupDict(frameValue, arg0Value_, arg1Value, inliningTarget, language, INLINED_GET_SLICE_NODE_);
                }
                // Non-match operands deoptimize and throw with both readers listed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Factory for the start node. It has two reader-supplied operands, the match and a group
     * argument.
     */
    @GeneratedBy(MatchBuiltins.StartNode.class)
    public static final class StartNodeFactory implements NodeFactory<MatchBuiltins.StartNode> {

        private static final StartNodeFactory START_NODE_FACTORY_INSTANCE = new StartNodeFactory();

        private StartNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.StartNode> getNodeClass() {
            return MatchBuiltins.StartNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the match and the group argument.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MatchBuiltins.StartNode createNode(Object... arguments) {
            // Accepts a single ReadArgumentNode array or a null; anything else throws.
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.StartNode> getInstance() {
            return START_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.StartNode create(ReadArgumentNode[] arguments) {
            return new StartNodeGen(arguments);
        }

        /**
         * Start node. An inlined group-index resolver uses bits 0-17 of state_0_ with four child
         * fields, and a start reader uses bits 18-19; bits 20-31 are unused. One int is enough
         * here, unlike the slice-helper nodes.
         */
        @GeneratedBy(MatchBuiltins.StartNode.class)
        public static final class StartNodeGen extends MatchBuiltins.StartNode {

            /**
             * Handle over the single state int, shared by both helpers.
             */
            private static final InlineSupport.StateField STATE_0_StartNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined GetGroupIndexNode, with 18 state bits and four children, one of them a
             * CastToJavaStringNode.
             */
            private static final MatchNodes.GetGroupIndexNode INLINED_GET_GROUP_INDEX_NODE_ = MatchNodesFactory.GetGroupIndexNodeGen
                    .inline(InlineSupport.InlineTarget.create(MatchNodes.GetGroupIndexNode.class,
                            new InlineSupport.InlinableField[]{StartNodeGen.STATE_0_StartNode_UPDATER.subUpdater(0, 18),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field4_", CastToJavaStringNode.class)}));
            /**
             * Start reader placed right after the resolver, at bits 18-19, so the two ranges do
             * not touch.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_START_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                            new InlineSupport.InlinableField[]{StartNodeGen.STATE_0_StartNode_UPDATER.subUpdater(18, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readStartNode__field1_", Node.class)}));
            /**
             * Readers for the match and the group argument.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Bits 0-17 are the resolver's and 18-19 the start reader's.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Children of the inlined group-index resolver.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getGroupIndexNode__field4_;
            /**
             * Child of the start reader.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readStartNode__field1_;

            /**
             * Keeps the first two readers; a null array leaves both null.
             */
            private StartNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? (ReadArgumentNode) arguments[1] : null;
            }

            /**
             * Evaluates both readers and passes the match, the raw group argument and both helpers
             * to start. The group argument is passed on unconverted.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The match and the group argument are both read before the type test.
                Object arg0Value = this.arguments0_.execute(frameValue);
                Object arg1Value = this.arguments1_.execute(frameValue);
                // A single specialization on PMatch, with no cached children.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    Node inliningTarget = this;
                    // start receives the frame but not the language.
                    return MatchBuiltins.StartNode.start(frameValue, arg0Value_, arg1Value, inliningTarget, INLINED_GET_GROUP_INDEX_NODE_, INLINED_READ_START_NODE_);
                }
                // Non-match operands deoptimize and throw, naming both readers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Factory for the end node. It has the same operand shape as the start factory: the match and
     * a group argument, read by ReadArgumentNode children.
     */
    @GeneratedBy(MatchBuiltins.EndNode.class)
    public static final class EndNodeFactory implements NodeFactory<MatchBuiltins.EndNode> {

        private static final EndNodeFactory END_NODE_FACTORY_INSTANCE = new EndNodeFactory();

        private EndNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.EndNode> getNodeClass() {
            return MatchBuiltins.EndNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the match and the group argument.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MatchBuiltins.EndNode createNode(Object... arguments) {
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.EndNode> getInstance() {
            return END_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.EndNode create(ReadArgumentNode[] arguments) {
            return new EndNodeGen(arguments);
        }

        /**
         * End node. Its group-index resolver is in bits 0-17, and an end reader, not a start
         * reader, is in bits 18-19.
         */
        @GeneratedBy(MatchBuiltins.EndNode.class)
        public static final class EndNodeGen extends MatchBuiltins.EndNode {

            private static final InlineSupport.StateField STATE_0_EndNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined group-index resolver, with 18 state bits and four children, bound to this
             * class's fields.
             */
            private static final MatchNodes.GetGroupIndexNode INLINED_GET_GROUP_INDEX_NODE_ = MatchNodesFactory.GetGroupIndexNodeGen
                    .inline(InlineSupport.InlineTarget.create(MatchNodes.GetGroupIndexNode.class,
                            new InlineSupport.InlinableField[]{EndNodeGen.STATE_0_EndNode_UPDATER.subUpdater(0, 18),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field4_", CastToJavaStringNode.class)}));
            /**
             * End reader at bits 18-19, directly after the resolver's range.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_END_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                            new InlineSupport.InlinableField[]{EndNodeGen.STATE_0_EndNode_UPDATER.subUpdater(18, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readEndNode__field1_", Node.class)}));
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Bits 0-17 are the resolver's and 18-19 the end reader's; the rest are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getGroupIndexNode__field4_;
            /**
             * Child of the end reader.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readEndNode__field1_;

            /**
             * A null or short array leaves the missing readers null.
             */
            private EndNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? (ReadArgumentNode) arguments[1] : null;
            }

            /**
             * Reads both operands, checks the match and forwards to end with the resolver and the
             * end reader.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Evaluation order: match first, then the group argument, before any check.
                Object arg0Value = this.arguments0_.execute(frameValue);
                Object arg1Value = this.arguments1_.execute(frameValue);
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    Node inliningTarget = this;
                    // end receives the frame and this node as the inlining target.
                    return MatchBuiltins.EndNode.end(frameValue, arg0Value_, arg1Value, inliningTarget, INLINED_GET_GROUP_INDEX_NODE_, INLINED_READ_END_NODE_);
                }
                // A non-match operand deoptimizes and throws with both values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Factory for the span node. It has two reader-supplied operands, the match and a group
     * argument.
     */
    @GeneratedBy(MatchBuiltins.SpanNode.class)
    public static final class SpanNodeFactory implements NodeFactory<MatchBuiltins.SpanNode> {

        private static final SpanNodeFactory SPAN_NODE_FACTORY_INSTANCE = new SpanNodeFactory();

        private SpanNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.SpanNode> getNodeClass() {
            return MatchBuiltins.SpanNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the match and the group argument.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MatchBuiltins.SpanNode createNode(Object... arguments) {
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.SpanNode> getInstance() {
            return SPAN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.SpanNode create(ReadArgumentNode[] arguments) {
            return new SpanNodeGen(arguments);
        }

        /**
         * Span node. The resolver has bits 0-17, the start reader bits 18-19 and the end reader
         * bits 20-21 of state_0_, so 22 of the 32 bits are in use.
         */
        @GeneratedBy(MatchBuiltins.SpanNode.class)
        public static final class SpanNodeGen extends MatchBuiltins.SpanNode {

            private static final InlineSupport.StateField STATE_0_SpanNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined group-index resolver with 18 bits and four children.
             */
            private static final MatchNodes.GetGroupIndexNode INLINED_GET_GROUP_INDEX_NODE_ = MatchNodesFactory.GetGroupIndexNodeGen
                    .inline(InlineSupport.InlineTarget.create(MatchNodes.GetGroupIndexNode.class,
                            new InlineSupport.InlinableField[]{SpanNodeGen.STATE_0_SpanNode_UPDATER.subUpdater(0, 18),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGroupIndexNode__field4_", CastToJavaStringNode.class)}));
            /**
             * Start reader at bits 18-19.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_START_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                            new InlineSupport.InlinableField[]{SpanNodeGen.STATE_0_SpanNode_UPDATER.subUpdater(18, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readStartNode__field1_", Node.class)}));
            /**
             * End reader at bits 20-21. This is a separate instance from the start reader, so each
             * reader's specialization stays independent.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_END_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                            new InlineSupport.InlinableField[]{SpanNodeGen.STATE_0_SpanNode_UPDATER.subUpdater(20, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readEndNode__field1_", Node.class)}));
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Holds all three helpers' state; bits 22-31 are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getGroupIndexNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode getGroupIndexNode__field4_;
            /**
             * Children of the start and end readers, one each.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readStartNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readEndNode__field1_;

            /**
             * Keeps the first two readers of the array.
             */
            private SpanNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? (ReadArgumentNode) arguments[1] : null;
            }

            /**
             * Reads both operands and forwards the match and the group argument to span with all
             * three helpers.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Both readers run before the type test.
                Object arg0Value = this.arguments0_.execute(frameValue);
                Object arg1Value = this.arguments1_.execute(frameValue);
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    Node inliningTarget = this;
                    // Unlike start and end, span also receives the language instance.
                    PythonLanguage language = PythonLanguage.get(this);
                    // span gets the frame, the language, the resolver and both readers.
                    return MatchBuiltins.SpanNode.span(frameValue, arg0Value_, arg1Value, inliningTarget, language, INLINED_GET_GROUP_INDEX_NODE_, INLINED_READ_START_NODE_, INLINED_READ_END_NODE_);
                }
                // A non-match operand deoptimizes and throws, naming both readers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Factory for the regs node. It reads only the match, through one ReadArgumentNode.
     */
    @GeneratedBy(MatchBuiltins.RegsNode.class)
    public static final class RegsNodeFactory implements NodeFactory<MatchBuiltins.RegsNode> {

        private static final RegsNodeFactory REGS_NODE_FACTORY_INSTANCE = new RegsNodeFactory();

        private RegsNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.RegsNode> getNodeClass() {
            return MatchBuiltins.RegsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single reader: this node takes no further operand.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape, taking a ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MatchBuiltins.RegsNode createNode(Object... arguments) {
            // Accepts a single ReadArgumentNode array or a null; anything else throws.
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.RegsNode> getInstance() {
            return REGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.RegsNode create(ReadArgumentNode[] arguments) {
            return new RegsNodeGen(arguments);
        }

        /**
         * Regs node. The start reader has bits 0-1 and the end reader bits 2-3 of state_0_. There
         * is no group-index helper, since no group argument is received.
         */
        @GeneratedBy(MatchBuiltins.RegsNode.class)
        public static final class RegsNodeGen extends MatchBuiltins.RegsNode {

            private static final InlineSupport.StateField STATE_0_RegsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Start reader at bits 0-1.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_START_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                            new InlineSupport.InlinableField[]{RegsNodeGen.STATE_0_RegsNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readStartNode__field1_", Node.class)}));
            /**
             * End reader at bits 2-3.
             */
            private static final TRegexUtil.InvokeGetGroupBoundariesMethodNode INLINED_READ_END_NODE_ = TRegexUtilFactory.InvokeGetGroupBoundariesMethodNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InvokeGetGroupBoundariesMethodNode.class,
                            new InlineSupport.InlinableField[]{RegsNodeGen.STATE_0_RegsNode_UPDATER.subUpdater(2, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readEndNode__field1_", Node.class)}));
            /**
             * Reader for the match, the node's only operand.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            /**
             * Only bits 0-3 are used.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readStartNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readEndNode__field1_;

            /**
             * Keeps only the first reader; a null or empty array leaves it null.
             */
            private RegsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
            }

            /**
             * Reads the match and calls spans with both readers and the language; the frame is not
             * passed on.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The match is read before the type test.
                Object arg0Value = this.arguments0_.execute(frameValue);
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    // Calls spans, not a method named after regs, passing the match, the language
                    // and both boundary readers.
                    return MatchBuiltins.RegsNode.spans(arg0Value_, inliningTarget, language, INLINED_READ_START_NODE_, INLINED_READ_END_NODE_);
                }
                // A non-match operand deoptimizes and throws, naming the single reader.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_}, arg0Value);
            }
        }

    }

    /**
     * Factory for the lastindex node. It has one operand passed to execute and no constructor
     * arguments.
     */
    @GeneratedBy(MatchBuiltins.LastIndexNode.class)
    public static final class LastIndexNodeFactory implements NodeFactory<MatchBuiltins.LastIndexNode> {

        private static final LastIndexNodeFactory LAST_INDEX_NODE_FACTORY_INSTANCE = new LastIndexNodeFactory();

        private LastIndexNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.LastIndexNode> getNodeClass() {
            return MatchBuiltins.LastIndexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry for the match.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MatchBuiltins.LastIndexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.LastIndexNode> getInstance() {
            return LAST_INDEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.LastIndexNode create() {
            return new LastIndexNodeGen();
        }

        /**
         * Lastindex node. Its only helper is an inlined InteropReadMemberNode in bits 0-1 of
         * state_0_, and it has no cached children.
         */
        @GeneratedBy(MatchBuiltins.LastIndexNode.class)
        public static final class LastIndexNodeGen extends MatchBuiltins.LastIndexNode {

            private static final InlineSupport.StateField STATE_0_LastIndexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Member reader with 2 state bits and one child field.
             */
            private static final TRegexUtil.InteropReadMemberNode INLINED_INTEROP_READ_MEMBER_NODE_ = TRegexUtilFactory.InteropReadMemberNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InteropReadMemberNode.class,
                            new InlineSupport.InlinableField[]{LastIndexNodeGen.STATE_0_LastIndexNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "interopReadMemberNode__field1_", Node.class)}));
            /**
             * Bits 0-1 belong to the member reader; the rest are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child of the inlined member reader.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node interopReadMemberNode__field1_;

            private LastIndexNodeGen() {
            }

            /**
             * Checks the match and forwards it with the member reader; the frame is not used.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    Node inliningTarget = this;
                    // lastIndex receives the match, this node as the inlining target and the
                    // member reader.
                    return MatchBuiltins.LastIndexNode.lastIndex(arg0Value_, inliningTarget, INLINED_INTEROP_READ_MEMBER_NODE_);
                }
                // Any other type deoptimizes and throws without a child list.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the lastgroup node. It has one operand and no constructor arguments.
     */
    @GeneratedBy(MatchBuiltins.LastGroupNode.class)
    public static final class LastGroupNodeFactory implements NodeFactory<MatchBuiltins.LastGroupNode> {

        private static final LastGroupNodeFactory LAST_GROUP_NODE_FACTORY_INSTANCE = new LastGroupNodeFactory();

        private LastGroupNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.LastGroupNode> getNodeClass() {
            return MatchBuiltins.LastGroupNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry for the match.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MatchBuiltins.LastGroupNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.LastGroupNode> getInstance() {
            return LAST_GROUP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.LastGroupNode create() {
            return new LastGroupNodeGen();
        }

        /**
         * Lastgroup node. Bit 0 of state_0_ marks its one specialization active, bits 1-2 hold the
         * inlined member reader, and a FromJavaStringNode child is created on first use.
         */
        @GeneratedBy(MatchBuiltins.LastGroupNode.class)
        public static final class LastGroupNodeGen extends MatchBuiltins.LastGroupNode {

            /**
             * Handle over state_0_. The member reader's range starts at bit 1 because bit 0 is
             * this node's flag.
             */
            private static final InlineSupport.StateField STATE_0_LastGroupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Member reader with bits 1-2 and one child field.
             */
            private static final TRegexUtil.InteropReadMemberNode INLINED_INTEROP_READ_MEMBER_NODE_ = TRegexUtilFactory.InteropReadMemberNodeGen
                    .inline(InlineSupport.InlineTarget.create(TRegexUtil.InteropReadMemberNode.class,
                            new InlineSupport.InlinableField[]{LastGroupNodeGen.STATE_0_LastGroupNode_UPDATER.subUpdater(1, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "interopReadMemberNode__field1_", Node.class)}));
            /**
             * Bit 0 is the active flag and bits 1-2 are the member reader's.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node interopReadMemberNode__field1_;
            /**
             * Cached string-conversion child. It starts null and is filled by
             * executeAndSpecialize.
             */
            @Node.Child private TruffleString.FromJavaStringNode fromJavaStringNode_;

            private LastGroupNodeGen() {
            }

            /**
             * Fast path. It calls lastGroup only when bit 0 is set, the operand is a PMatch and
             * the cached child is present. Otherwise, including on the first call, it deoptimizes
             * and specializes.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The state is read once into a local for the flag test.
                int state_0 = this.state_0_;
                // If bit 0 is clear, the cached child has not been created on this node yet.
                if ((state_0 & 0b1) != 0) /* is-active lastGroup(PMatch, Node, InteropReadMemberNode, FromJavaStringNode) */
                {
                    if (arg0Value instanceof PMatch) {
                        PMatch arg0Value_ = (PMatch) arg0Value;
                        // The child is read into a local so the null test and the call use the
                        // same reference.
                        TruffleString.FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode_;
                        // A null here means the child is not yet visible even though the flag is
                        // set, so the call takes the slow path instead of passing null on.
                        if (fromJavaStringNode__ != null) {
                            Node inliningTarget = this;
                            // lastGroup gets the match, this node as the inlining target, the
                            // member reader and the cached child.
                            return MatchBuiltins.LastGroupNode.lastGroup(arg0Value_, inliningTarget, INLINED_INTEROP_READ_MEMBER_NODE_, fromJavaStringNode__);
                        }
                    }
                }
                // First call or mismatch: switch to the interpreter and invalidate, then
                // specialize or throw.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Slow path. For a PMatch it creates and installs the child, sets bit 0 and runs
             * lastGroup; for anything else it throws.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                // Fresh read of the state before it is updated.
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                // Only PMatch activates the specialization.
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    inliningTarget = this;
                    // insert adopts the new child into this node's tree before it is stored.
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = super.insert(TruffleString.FromJavaStringNode.create());
                    // Enforces the rule that the cached child is never null, since null means not
                    // yet created to the fast path.
                    fromJavaStringNode__ = Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Store-store fence so the child's construction is visible before the field
                    // that publishes it.
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode_ = fromJavaStringNode__;
                    // The flag is set after the child is stored, in the same order the fast path
                    // tests them.
                    state_0 = state_0 | 0b1 /* add-active lastGroup(PMatch, Node, InteropReadMemberNode, FromJavaStringNode) */;
                    // Direct write of the CompilationFinal state. This runs after invalidation, so
                    // compiled code built on the old value is already discarded.
                    this.state_0_ = state_0;
                    // The first call returns lastGroup's result just as the fast path would.
                    return MatchBuiltins.LastGroupNode.lastGroup(arg0Value_, inliningTarget, INLINED_INTEROP_READ_MEMBER_NODE_, fromJavaStringNode__);
                }
                // Non-match operand: no child list, because the operand came through execute.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Factory for the copy node. Its one operand, the match, comes from a ReadArgumentNode child.
     */
    @GeneratedBy(MatchBuiltins.CopyNode.class)
    public static final class CopyNodeFactory implements NodeFactory<MatchBuiltins.CopyNode> {

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        private CopyNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.CopyNode> getNodeClass() {
            return MatchBuiltins.CopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single reader for the match.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MatchBuiltins.CopyNode createNode(Object... arguments) {
            // Accepts a single ReadArgumentNode array or a null; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.CopyNode create(ReadArgumentNode[] arguments) {
            return new CopyNodeGen(arguments);
        }

        /**
         * Copy node with no helpers or state. It reads the match and forwards it to copy.
         */
        @GeneratedBy(MatchBuiltins.CopyNode.class)
        public static final class CopyNodeGen extends MatchBuiltins.CopyNode {

            /**
             * Reader for the match, set by the constructor.
             */
            @Node.Child private ReadArgumentNode arguments0_;

            /**
             * Keeps only the first reader; a null or empty array leaves it null.
             */
            private CopyNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
            }

            /**
             * Reads the match, checks its type and returns copy's result.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The operand is evaluated before the type test.
                Object arg0Value = this.arguments0_.execute(frameValue);
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    // copy receives only the match; the frame is not passed on.
                    return MatchBuiltins.CopyNode.copy(arg0Value_);
                }
                // A non-match operand deoptimizes and throws, naming the reader.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_}, arg0Value);
            }
        }

    }

    /**
     * Factory for the deepcopy node. It has two reader-supplied operands, the match and one
     * further value forwarded unchecked.
     */
    @GeneratedBy(MatchBuiltins.DeepCopyNode.class)
    public static final class DeepCopyNodeFactory implements NodeFactory<MatchBuiltins.DeepCopyNode> {

        private static final DeepCopyNodeFactory DEEP_COPY_NODE_FACTORY_INSTANCE = new DeepCopyNodeFactory();

        private DeepCopyNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.DeepCopyNode> getNodeClass() {
            return MatchBuiltins.DeepCopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the match and the extra value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MatchBuiltins.DeepCopyNode createNode(Object... arguments) {
            // Accepts a single ReadArgumentNode array or a null; anything else throws.
            if (arguments.length == 1 && (((arguments[0] instanceof ReadArgumentNode[]) || (arguments[0] == null)))) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.DeepCopyNode> getInstance() {
            return DEEP_COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.DeepCopyNode create(ReadArgumentNode[] arguments) {
            return new DeepCopyNodeGen(arguments);
        }

        /**
         * Deepcopy node with no helpers or state, only two readers.
         */
        @GeneratedBy(MatchBuiltins.DeepCopyNode.class)
        public static final class DeepCopyNodeGen extends MatchBuiltins.DeepCopyNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * Keeps the first two readers; missing ones stay null.
             */
            private DeepCopyNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? (ReadArgumentNode) arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? (ReadArgumentNode) arguments[1] : null;
            }

            /**
             * Reads both operands, checks the match and forwards both to deepCopy.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Both readers run before the type test, so the second operand is always
                // evaluated.
                Object arg0Value = this.arguments0_.execute(frameValue);
                Object arg1Value = this.arguments1_.execute(frameValue);
                if (arg0Value instanceof PMatch) {
                    PMatch arg0Value_ = (PMatch) arg0Value;
                    // deepCopy receives the match and the second operand, but no frame.
                    return MatchBuiltins.DeepCopyNode.deepCopy(arg0Value_, arg1Value);
                }
                // A non-match operand deoptimizes and throws, naming both readers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Factory for the class-level subscript node. It has two operands passed to execute and no
     * constructor arguments.
     */
    @GeneratedBy(MatchBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<MatchBuiltins.ClassGetItemNode> {

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<MatchBuiltins.ClassGetItemNode> getNodeClass() {
            return MatchBuiltins.ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the receiver and the subscript argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape, with no parameters.
            return List.of(List.of());
        }

        @Override
        public MatchBuiltins.ClassGetItemNode createNode(Object... arguments) {
            // Accepts only an empty argument array; anything else throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MatchBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MatchBuiltins.ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        /**
         * The only node in this set without a type guard. execute never throws
         * UnsupportedSpecializationException itself and passes both operands, whatever their
         * types, to classGetItem.
         */
        @GeneratedBy(MatchBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends MatchBuiltins.ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            /**
             * Has no state to test and no slow path; every call goes straight to classGetItem.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The language instance is looked up on each call and handed to classGetItem.
                PythonLanguage language = PythonLanguage.get(this);
                // Both operands are forwarded unchecked; the frame is not passed on.
                return MatchBuiltins.ClassGetItemNode.classGetItem(arg0Value, arg1Value, language);
            }
        }

    }

}
