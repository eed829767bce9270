/*
 * Supplies one singleton NodeFactory per Python function builtin (FunctionNode, GetNode, ReprNode,
 * NameNode, QualnameNode, GetDefaultsNode, GetKeywordDefaultsNode, GetFunctionSourceNode,
 * GetCodeNode, DocNode, GetTypeParamsNode), together with the specializing node class each factory
 * builds. Each cached node's execute tests the argument types against the bits already set in its
 * state_0_ int and calls the matching method of the FunctionBuiltins node it extends. When no
 * active bit matches, execute leaves compiled code with transferToInterpreterAndInvalidate.
 * executeAndSpecialize then picks the first case whose guards accept the arguments, ORs in its bit
 * and calls it, so state bits are only ever added. Helper nodes are either cached as child fields
 * or inlined; inlined helpers keep their state in reserved bit ranges of the owner's int fields or
 * of a per-case data node.
 */
package com.oracle.graal.python.builtins.objects.function;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.code.PCode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorDeleteMarker;
import com.oracle.graal.python.builtins.objects.method.PMethod;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNodeGen;
import com.oracle.graal.python.nodes.builtins.FunctionNodes;
import com.oracle.graal.python.nodes.builtins.FunctionNodesFactory;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only the factories and no state of its own; every nested factory is a stateless singleton,
 * so the instances from getInstance can be shared by any number of callers.
 */
@GeneratedBy(FunctionBuiltins.class)
public final class FunctionBuiltinsFactory {

    /**
     * Returns an immutable list of the eleven factory singletons in a fixed order. List.of rejects
     * null elements, and none occur here because every getInstance returns a static final field
     * set when the class loads. The raw NodeFactory array is widened to the declared element type
     * by the List.of(E...) call.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{FunctionNodeFactory.getInstance(), GetNodeFactory.getInstance(),
                ReprNodeFactory.getInstance(), NameNodeFactory.getInstance(), QualnameNodeFactory.getInstance(),
                GetDefaultsNodeFactory.getInstance(), GetKeywordDefaultsNodeFactory.getInstance(),
                GetFunctionSourceNodeFactory.getInstance(), GetCodeNodeFactory.getInstance(),
                DocNodeFactory.getInstance(), GetTypeParamsNodeFactory.getInstance()});
    }

    /**
     * Factory for the node that builds a PFunction from six argument-reader children; unlike the
     * other factories it needs constructor arguments and offers no uncached variant.
     */
    @GeneratedBy(FunctionBuiltins.FunctionNode.class)
    public static final class FunctionNodeFactory implements NodeFactory<FunctionBuiltins.FunctionNode> {

        /**
         * Created eagerly; the private constructor keeps it the only instance.
         */
        private static final FunctionNodeFactory FUNCTION_NODE_FACTORY_INSTANCE = new FunctionNodeFactory();

        private FunctionNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.FunctionNode> getNodeClass() {
            return FunctionBuiltins.FunctionNode.class;
        }

        /**
         * Lists six ReadArgumentNode slots, matching the six children that execute reads before it
         * dispatches.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class,
                    ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Offers one constructor shape, a single ReadArgumentNode array, which is what createNode
         * and create expect.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public FunctionBuiltins.FunctionNode createNode(Object... arguments) {
            // Accepts exactly one argument, and only if it is null or a ReadArgumentNode array; a
            // null array gives a node whose six children are all null. Any other count or type,
            // for example two arrays or a List, raises IllegalArgumentException instead of failing
            // on the cast.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FunctionBuiltins.FunctionNode> getInstance() {
            return FUNCTION_NODE_FACTORY_INSTANCE;
        }

        /**
         * The NeverDefault annotation records that the result is never null, so callers caching it
         * need no null check.
         */
        @NeverDefault
        public static FunctionBuiltins.FunctionNode create(ReadArgumentNode[] arguments) {
            return new FunctionNodeGen(arguments);
        }

        /**
         * Node with eight cases chosen by the types of arguments 1 through 5. State_0_ bits 0x1,
         * 0x2, 0x8, 0x10, 0x40, 0x100, 0x400 and 0x2000 mark cases that have run. Bits 0x4, 0x20,
         * 0x80, 0x200, 0x800 and 0x1000 record that the inlined tuple check was reached on the
         * matching path, so its inline state may be read. Bits 14 and 15 belong to the inlined
         * tuple-storage node, and state_1_ and state_2_ hold the other inlined helpers' state.
         */
        @GeneratedBy(FunctionBuiltins.FunctionNode.class)
        public static final class FunctionNodeGen extends FunctionBuiltins.FunctionNode {

            /**
             * Updater over state_1_, which is split between the inlined tuple check (bits 0 to 2)
             * and the inlined to-array node (bits 3 to 21), 22 bits in all.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_1_");
            /**
             * Static singleton: the inlined check has no fields of its own and stores its three
             * state bits in the state_1_ of the node passed as the inlining target, which in this
             * class is always this node.
             */
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                    new InlineSupport.InlinableField[]{FunctionNodeGen.STATE_1_UPDATER.subUpdater(0, 3)}));
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * Uses bits 14 and 15 of state_0_. The highest case bit is 0x2000, which is bit 13, so
             * this range starts right after it; adding a case bit above bit 13 would overlap it.
             */
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{FunctionNodeGen.STATE_0_UPDATER.subUpdater(14, 2)}));
            /**
             * Bits 3 through 21 of state_1_, directly after the tuple check's three bits, plus
             * three child-node reference fields that it reads and writes by name.
             */
            private static final SequenceStorageNodes.ToArrayNode INLINED_TO_ARRAY = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class,
                    new InlineSupport.InlinableField[]{FunctionNodeGen.STATE_1_UPDATER.subUpdater(3, 19),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArray_field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArray_field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArray_field3_", Node.class)}));
            private static final InlineSupport.StateField STATE_2_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_2_");
            /**
             * Owns bits 0 through 26 of state_2_ plus four node references; it is passed on only
             * by the case with PNone in arguments 3, 4 and 5.
             */
            private static final SequenceNodes.GetObjectArrayNode INLINED_GET_OBJECT_ARRAY_NODE = SequenceNodesFactory.GetObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetObjectArrayNode.class,
                    new InlineSupport.InlinableField[]{FunctionNodeGen.STATE_2_UPDATER.subUpdater(0, 27),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArrayNode_field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArrayNode_field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArrayNode_field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectArrayNode_field4_", Node.class)}));

            /**
             * Children that produce the six raw argument values; execute evaluates all of them, in
             * index order, before any type test.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            @Node.Child private ReadArgumentNode arguments5_;
            /**
             * Case and seen bits as described on the class. CompilationFinal lets compiled code
             * treat the value as a constant, which is why each write to it happens in
             * executeAndSpecialize, after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Reference slots owned by the inlined to-array node; they are reached only through
             * the ReferenceField handles built above, hence UnsafeAccessedField.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArray_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArray_field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArray_field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArrayNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArrayNode_field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArrayNode_field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getObjectArrayNode_field4_;

            /**
             * Copies elements 0 to 5 into the six children; an index past the array's length, or a
             * null array, leaves that child null. With a three-element array, arguments3_ through
             * arguments5_ stay null.
             */
            private FunctionNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
                this.arguments4_ = arguments != null && 4 < arguments.length ? arguments[4] : null;
                this.arguments5_ = arguments != null && 5 < arguments.length ? arguments[5] : null;
            }

            /**
             * Returns true only when the arguments fit none of the typed cases that could still be
             * chosen, so the fallback runs only for inputs that executeAndSpecialize would also
             * send to it. A tuple check is consulted only when its seen bit shows that its inline
             * state has been set up; otherwise the arguments are assumed to match, false is
             * returned, and execute re-specializes. A non-PCode argument 1 or a non-PDict argument
             * 2 goes straight to true.
             */
            private boolean fallbackGuard_(int state_0, Object arguments0Value, Object arguments1Value,
                    Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                if (arguments1Value instanceof PCode && arguments2Value instanceof PDict) {
                    if (arguments4Value instanceof PNone) {
                        // An inactive case 0x1 that fits means this is not fallback input; an
                        // active one that fits would already have been taken in execute.
                        if ((state_0 & 1) == 0 && arguments3Value instanceof TruffleString
                                && arguments5Value instanceof PNone) {
                            return false;
                        }
                        if (arguments3Value instanceof PNone) {
                            Node inliningTarget__ = this;
                            PyTupleCheckNode tupleCheck_ = INLINED_TUPLE_CHECK;
                            // With PNone in argument 3, returns false when case 0x2 is inactive
                            // and either its check was never initialized (bit 0x4 clear) or
                            // argument 5 passes it. When 0x2 is active, a tuple would already have
                            // been taken in execute.
                            if ((state_0 & 2) == 0 && ((state_0 & 4) == 0 || inliningTarget__ == null
                                    || tupleCheck_ == null || tupleCheck_.execute(inliningTarget__, arguments5Value))) {
                                return false;
                            }
                            if ((state_0 & 8) == 0 && arguments5Value instanceof PNone) {
                                return false;
                            }
                        }
                        if (arguments3Value instanceof TruffleString) {
                            Node inliningTarget__1 = this;
                            PyTupleCheckNode tupleCheck_1 = INLINED_TUPLE_CHECK;
                            // With a string in argument 3 there is no active-bit test for case
                            // 0x10: only bit 0x20 guards the use of the check, and a passing
                            // argument 5 means this is not fallback input.
                            if ((state_0 & 0x20) == 0 || inliningTarget__1 == null || tupleCheck_1 == null
                                    || tupleCheck_1.execute(inliningTarget__1, arguments5Value)) {
                                return false;
                            }
                        }
                    }
                    // Paths where argument 5 is PNone and argument 4 must pass the tuple check;
                    // they mirror the block above with arguments 4 and 5 swapped.
                    if (arguments5Value instanceof PNone) {
                        if (arguments3Value instanceof PNone) {
                            Node inliningTarget__2 = this;
                            PyTupleCheckNode tupleCheck_2 = INLINED_TUPLE_CHECK;
                            if ((state_0 & 0x80) == 0 || inliningTarget__2 == null || tupleCheck_2 == null
                                    || tupleCheck_2.execute(inliningTarget__2, arguments4Value)) {
                                return false;
                            }
                        }
                        if (arguments3Value instanceof TruffleString) {
                            Node inliningTarget__3 = this;
                            PyTupleCheckNode tupleCheck_3 = INLINED_TUPLE_CHECK;
                            if ((state_0 & 0x200) == 0 || inliningTarget__3 == null || tupleCheck_3 == null
                                    || tupleCheck_3.execute(inliningTarget__3, arguments4Value)) {
                                return false;
                            }
                        }
                    }
                    if (arguments3Value instanceof TruffleString) {
                        Node inliningTarget__4 = this;
                        PyTupleCheckNode tupleCheck_4 = INLINED_TUPLE_CHECK;
                        // Case 0x400 needs both arguments 4 and 5 to pass the check. Each operand
                        // counts as passing when its own seen bit is clear: 0x800 for argument 4,
                        // 0x1000 for argument 5.
                        if (((state_0 & 0x800) == 0 || inliningTarget__4 == null || tupleCheck_4 == null
                                || tupleCheck_4.execute(inliningTarget__4, arguments4Value)) && ((state_0 & 0x1000) == 0
                                || inliningTarget__4 == null || tupleCheck_4 == null
                                || tupleCheck_4.execute(inliningTarget__4, arguments5Value))) {
                            return false;
                        }
                    }
                }
                // Combinations without PCode and PDict, and shapes whose checks all reject, belong
                // to the fallback.
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once, so every test in this call sees the same bits even if
                // another thread specializes meanwhile.
                int state_0 = state_0_;
                // All six argument children run before any test, so their effects happen on every
                // call whichever case wins.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                // 0x255b is the OR of the eight case bits 0x1, 0x2, 0x8, 0x10, 0x40, 0x100, 0x400
                // and 0x2000; the seen bits are left out because they select no method.
                if ((state_0 & 0x255b) != 0) {
                    // 0x55b is that mask without the fallback bit: these seven cases all need a
                    // PCode in argument 1 and a PDict in argument 2.
                    if ((state_0 & 0x55b) != 0 && arguments1Value_ instanceof PCode arguments1Value__
                            && arguments2Value_ instanceof PDict arguments2Value__) {
                        // 0x1b groups cases 0x1, 0x2, 0x8 and 0x10, the ones that need PNone in
                        // argument 4.
                        if ((state_0 & 0x1b) != 0 && arguments4Value_ instanceof PNone arguments4Value__) {
                            // Case 0x1 takes a string in argument 3 and PNone in argument 5; its
                            // overload gets the language object and no inlined helpers.
                            if ((state_0 & 1) != 0 && arguments3Value_ instanceof TruffleString arguments3Value__
                                    && arguments5Value_ instanceof PNone arguments5Value__) {
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return FunctionBuiltins.FunctionNode.function(arguments0Value_, arguments1Value__,
                                        arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value__,
                                        language__);
                            }
                            // 0xa groups cases 0x2 and 0x8, which need PNone in argument 3.
                            if ((state_0 & 0xa) != 0 && arguments3Value_ instanceof PNone arguments3Value__1) {
                                if ((state_0 & 2) != 0) {
                                    Node inliningTarget__ = this;
                                    // Argument 5 is passed on uncast because PyTupleCheckNode, not
                                    // a Java type test, decides it is a tuple; the overload also
                                    // receives the tuple-storage and to-array helpers.
                                    if (INLINED_TUPLE_CHECK.execute(inliningTarget__, arguments5Value_)) {
                                        PythonLanguage language__1 = PythonLanguage.get(this);
                                        return FunctionBuiltins.FunctionNode.function(arguments0Value_,
                                                arguments1Value__, arguments2Value__, arguments3Value__1,
                                                arguments4Value__, arguments5Value_, inliningTarget__,
                                                INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE, INLINED_TO_ARRAY,
                                                language__1);
                                    }
                                }
                                // Case 0x8 is the only one handed INLINED_GET_OBJECT_ARRAY_NODE
                                // instead of the tuple helpers.
                                if ((state_0 & 8) != 0 && arguments5Value_ instanceof PNone arguments5Value__1) {
                                    PythonLanguage language__2 = PythonLanguage.get(this);
                                    return FunctionBuiltins.FunctionNode.function(arguments0Value_, arguments1Value__,
                                            arguments2Value__, arguments3Value__1, arguments4Value__,
                                            arguments5Value__1, INLINED_GET_OBJECT_ARRAY_NODE, language__2);
                                }
                            }
                            // Case 0x10 runs the same inlined tuple check on argument 5, but with
                            // a string in argument 3.
                            if ((state_0 & 0x10) != 0 && arguments3Value_ instanceof TruffleString arguments3Value__2) {
                                Node inliningTarget__1 = this;
                                if (INLINED_TUPLE_CHECK.execute(inliningTarget__1, arguments5Value_)) {
                                    PythonLanguage language__3 = PythonLanguage.get(this);
                                    return FunctionBuiltins.FunctionNode.function(arguments0Value_, arguments1Value__,
                                            arguments2Value__, arguments3Value__2, arguments4Value__, arguments5Value_,
                                            inliningTarget__1, INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE,
                                            INLINED_TO_ARRAY, language__3);
                                }
                            }
                        }
                        // 0x540 groups cases 0x40, 0x100 and 0x400, which run the tuple check on
                        // argument 4 instead of requiring PNone there.
                        if ((state_0 & 0x540) != 0) {
                            // 0x140 groups the two of those that also need PNone in argument 5.
                            if ((state_0 & 0x140) != 0 && arguments5Value_ instanceof PNone arguments5Value__) {
                                if ((state_0 & 0x40) != 0 && arguments3Value_ instanceof PNone arguments3Value__) {
                                    Node inliningTarget__2 = this;
                                    if (INLINED_TUPLE_CHECK.execute(inliningTarget__2, arguments4Value_)) {
                                        PythonLanguage language__4 = PythonLanguage.get(this);
                                        return FunctionBuiltins.FunctionNode.function(arguments0Value_,
                                                arguments1Value__, arguments2Value__, arguments3Value__,
                                                arguments4Value_, arguments5Value__, inliningTarget__2,
                                                INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE, INLINED_TO_ARRAY,
                                                language__4);
                                    }
                                }
                                if ((state_0 & 0x100) != 0
                                        && arguments3Value_ instanceof TruffleString arguments3Value__1) {
                                    Node inliningTarget__3 = this;
                                    if (INLINED_TUPLE_CHECK.execute(inliningTarget__3, arguments4Value_)) {
                                        PythonLanguage language__5 = PythonLanguage.get(this);
                                        return FunctionBuiltins.FunctionNode.function(arguments0Value_,
                                                arguments1Value__, arguments2Value__, arguments3Value__1,
                                                arguments4Value_, arguments5Value__, inliningTarget__3,
                                                INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE, INLINED_TO_ARRAY,
                                                language__5);
                                    }
                                }
                            }
                            // Case 0x400 runs the one tuple-check node twice, first on argument 4
                            // and then on argument 5; both must pass, and both calls share the
                            // same inline state bits.
                            if ((state_0 & 0x400) != 0 && arguments3Value_ instanceof TruffleString arguments3Value__) {
                                Node inliningTarget__4 = this;
                                if (INLINED_TUPLE_CHECK.execute(inliningTarget__4, arguments4Value_)
                                        && INLINED_TUPLE_CHECK.execute(inliningTarget__4, arguments5Value_)) {
                                    PythonLanguage language__6 = PythonLanguage.get(this);
                                    return FunctionBuiltins.FunctionNode.function(arguments0Value_, arguments1Value__,
                                            arguments2Value__, arguments3Value__, arguments4Value_, arguments5Value_,
                                            inliningTarget__4, INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE,
                                            INLINED_TO_ARRAY, language__6);
                                }
                            }
                        }
                    }
                    // Fallback case: fallbackGuard_ first re-proves that no typed case fits, so
                    // inputs that an inactive typed case would accept go to executeAndSpecialize
                    // instead of the generic overload, which receives the raw Object values.
                    if ((state_0 & 0x2000) != 0) {
                        Node inliningTarget__5 = this;
                        if (fallbackGuard_(state_0, arguments0Value_, arguments1Value_, arguments2Value_,
                                arguments3Value_, arguments4Value_, arguments5Value_)) {
                            return FunctionBuiltins.FunctionNode.function(arguments0Value_, arguments1Value_,
                                    arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_,
                                    inliningTarget__5);
                        }
                    }
                }
                // Nothing matched: leave compiled code and invalidate it, because the state is
                // about to change and the compiled code assumed its old value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_,
                        arguments4Value_, arguments5Value_);
            }

            /**
             * Tries the cases in a fixed order and commits the first that fits, writing state_0_
             * before the call so that later calls see it. Example: arguments (x, code, dict,
             * PNone, PNone, PNone) fail case 0x1 because argument 3 is not a string. They then set
             * seen bit 0x4 and run the tuple check on argument 5. When the check rejects it, they
             * set 0x8 and call the object-array overload.
             */
            private PFunction executeAndSpecialize(Object arguments0Value, Object arguments1Value,
                    Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = state_0_;
                if (arguments1Value instanceof PCode arguments1Value_
                        && arguments2Value instanceof PDict arguments2Value_) {
                    if (arguments4Value instanceof PNone arguments4Value_) {
                        PythonLanguage language__ = null;
                        if (arguments3Value instanceof TruffleString arguments3Value_
                                && arguments5Value instanceof PNone arguments5Value_) {
                            language__ = PythonLanguage.get(this);
                            state_0 |= 1;
                            state_0_ = state_0;
                            return FunctionBuiltins.FunctionNode.function(arguments0Value, arguments1Value_,
                                    arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, language__);
                        }
                        if (arguments3Value instanceof PNone arguments3Value_1) {
                            PythonLanguage language__1 = null;
                            Node inliningTarget__ = null;
                            inliningTarget__ = this;
                            // Publishes seen bit 0x4 before the check first runs, so
                            // fallbackGuard_ may afterwards execute the check against its
                            // initialized inline state.
                            if ((state_0 & 4) == 0) {
                                state_0_ = state_0 |= 4;
                            }
                            if (INLINED_TUPLE_CHECK.execute(inliningTarget__, arguments5Value)) {
                                language__1 = PythonLanguage.get(this);
                                state_0 |= 2;
                                state_0_ = state_0;
                                return FunctionBuiltins.FunctionNode.function(arguments0Value, arguments1Value_,
                                        arguments2Value_, arguments3Value_1, arguments4Value_, arguments5Value,
                                        inliningTarget__, INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE,
                                        INLINED_TO_ARRAY, language__1);
                            }
                            // The tuple check rejected argument 5, so the case with PNone in
                            // argument 5 is tried next.
                            PythonLanguage language__2 = null;
                            if (arguments5Value instanceof PNone arguments5Value_1) {
                                language__2 = PythonLanguage.get(this);
                                state_0 |= 8;
                                state_0_ = state_0;
                                return FunctionBuiltins.FunctionNode.function(arguments0Value, arguments1Value_,
                                        arguments2Value_, arguments3Value_1, arguments4Value_, arguments5Value_1,
                                        INLINED_GET_OBJECT_ARRAY_NODE, language__2);
                            }
                        }
                        PythonLanguage language__3 = null;
                        Node inliningTarget__1 = null;
                        // String in argument 3 with a tuple in argument 5; reached only when case
                        // 0x1 failed, which with a string in argument 3 means argument 5 was not
                        // PNone.
                        if (arguments3Value instanceof TruffleString arguments3Value_2) {
                            inliningTarget__1 = this;
                            if ((state_0 & 0x20) == 0) {
                                state_0_ = state_0 |= 0x20;
                            }
                            if (INLINED_TUPLE_CHECK.execute(inliningTarget__1, arguments5Value)) {
                                language__3 = PythonLanguage.get(this);
                                state_0 |= 0x10;
                                state_0_ = state_0;
                                return FunctionBuiltins.FunctionNode.function(arguments0Value, arguments1Value_,
                                        arguments2Value_, arguments3Value_2, arguments4Value_, arguments5Value,
                                        inliningTarget__1, INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE,
                                        INLINED_TO_ARRAY, language__3);
                            }
                        }
                    }
                    // Paths that require PNone in argument 5 and run the tuple check on argument
                    // 4; they are reached when argument 4 is not PNone or none of the cases above
                    // fitted.
                    if (arguments5Value instanceof PNone arguments5Value_) {
                        PythonLanguage language__4 = null;
                        Node inliningTarget__2 = null;
                        if (arguments3Value instanceof PNone arguments3Value_) {
                            inliningTarget__2 = this;
                            if ((state_0 & 0x80) == 0) {
                                state_0_ = state_0 |= 0x80;
                            }
                            if (INLINED_TUPLE_CHECK.execute(inliningTarget__2, arguments4Value)) {
                                language__4 = PythonLanguage.get(this);
                                state_0 |= 0x40;
                                state_0_ = state_0;
                                return FunctionBuiltins.FunctionNode.function(arguments0Value, arguments1Value_,
                                        arguments2Value_, arguments3Value_, arguments4Value, arguments5Value_,
                                        inliningTarget__2, INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE,
                                        INLINED_TO_ARRAY, language__4);
                            }
                        }
                        PythonLanguage language__5 = null;
                        Node inliningTarget__3 = null;
                        if (arguments3Value instanceof TruffleString arguments3Value_1) {
                            inliningTarget__3 = this;
                            if ((state_0 & 0x200) == 0) {
                                state_0_ = state_0 |= 0x200;
                            }
                            if (INLINED_TUPLE_CHECK.execute(inliningTarget__3, arguments4Value)) {
                                language__5 = PythonLanguage.get(this);
                                state_0 |= 0x100;
                                state_0_ = state_0;
                                return FunctionBuiltins.FunctionNode.function(arguments0Value, arguments1Value_,
                                        arguments2Value_, arguments3Value_1, arguments4Value, arguments5Value_,
                                        inliningTarget__3, INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE,
                                        INLINED_TO_ARRAY, language__5);
                            }
                        }
                    }
                    // Last typed case: a string in argument 3 and tuples in both 4 and 5. Seen bit
                    // 0x1000 is set only after argument 4 passes, because the second check is not
                    // reached otherwise.
                    PythonLanguage language__6 = null;
                    Node inliningTarget__4 = null;
                    if (arguments3Value instanceof TruffleString arguments3Value_) {
                        inliningTarget__4 = this;
                        if ((state_0 & 0x800) == 0) {
                            state_0_ = state_0 |= 0x800;
                        }
                        if (INLINED_TUPLE_CHECK.execute(inliningTarget__4, arguments4Value)) {
                            if ((state_0 & 0x1000) == 0) {
                                state_0_ = state_0 |= 0x1000;
                            }
                            if (INLINED_TUPLE_CHECK.execute(inliningTarget__4, arguments5Value)) {
                                language__6 = PythonLanguage.get(this);
                                state_0 |= 0x400;
                                state_0_ = state_0;
                                return FunctionBuiltins.FunctionNode.function(arguments0Value, arguments1Value_,
                                        arguments2Value_, arguments3Value_, arguments4Value, arguments5Value,
                                        inliningTarget__4, INLINED_TUPLE_CHECK, INLINED_GET_TUPLE_STORAGE,
                                        INLINED_TO_ARRAY, language__6);
                            }
                        }
                    }
                }
                // Nothing typed fits, for example when argument 1 is not a PCode; the fallback bit
                // is recorded and the raw values go to the generic overload, whose result is a
                // PFunction like every other path.
                Node inliningTarget__5 = null;
                inliningTarget__5 = this;
                state_0 |= 0x2000;
                state_0_ = state_0;
                return FunctionBuiltins.FunctionNode.function(arguments0Value, arguments1Value, arguments2Value,
                        arguments3Value, arguments4Value, arguments5Value, inliningTarget__5);
            }
        }
    }

    /**
     * Factory for the three-argument GetNode; besides cached instances it offers a shared uncached
     * one.
     */
    @GeneratedBy(FunctionBuiltins.GetNode.class)
    public static final class GetNodeFactory implements NodeFactory<FunctionBuiltins.GetNode> {

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        private GetNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.GetNode> getNodeClass() {
            return FunctionBuiltins.GetNode.class;
        }

        /**
         * Three generic Node slots, one for each execute argument after the frame.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.GetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the stateless uncached singleton, which can be used without being adopted into a
         * tree.
         */
        @Override
        public FunctionBuiltins.GetNode getUncachedInstance() {
            return GetNodeGen.UNCACHED;
        }

        public static NodeFactory<FunctionBuiltins.GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.GetNode create() {
            return new GetNodeGen();
        }

        /**
         * Returns the same instance as getUncachedInstance.
         */
        @NeverDefault
        public static FunctionBuiltins.GetNode getUncached() {
            return GetNodeGen.UNCACHED;
        }

        /**
         * Two cases on a PFunction receiver: bit 0x1 calls doMethod with the language object when
         * PGuards.isPNone rejects arg1, and bit 0x2 calls doFunction when arg1 is a PNone.
         */
        @GeneratedBy(FunctionBuiltins.GetNode.class)
        public static final class GetNodeGen extends FunctionBuiltins.GetNode {

            /**
             * One uncached instance serves every caller because it keeps no state.
             */
            private static final Uncached UNCACHED = new Uncached();

            @CompilerDirectives.CompilationFinal private int state_0_;

            private GetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // state_0 != 0 skips the type test on a node that has never specialized; doMethod
                // is tried first, in the same order as executeAndSpecialize.
                if (state_0 != 0 && arg0Value instanceof PFunction arg0Value_) {
                    if ((state_0 & 1) != 0 && !PGuards.isPNone(arg1Value)) {
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return FunctionBuiltins.GetNode.doMethod(arg0Value_, arg1Value, arg2Value, language__);
                    }
                    if ((state_0 & 2) != 0 && arg1Value instanceof PNone arg1Value_) {
                        return FunctionBuiltins.GetNode.doFunction(arg0Value_, arg1Value_, arg2Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * A non-PFunction arg0 matches no case and raises UnsupportedSpecializationException
             * without recording a bit. Example: a node in state 0x2 after a doFunction call gets a
             * call whose arg1 isPNone rejects; the fast path misses, it comes here and becomes
             * state 0x3.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    PythonLanguage language__ = null;
                    if (!PGuards.isPNone(arg1Value)) {
                        language__ = PythonLanguage.get(this);
                        state_0 |= 1;
                        state_0_ = state_0;
                        return FunctionBuiltins.GetNode.doMethod(arg0Value_, arg1Value, arg2Value, language__);
                    }
                    if (arg1Value instanceof PNone arg1Value_) {
                        state_0 |= 2;
                        state_0_ = state_0;
                        return FunctionBuiltins.GetNode.doFunction(arg0Value_, arg1Value_, arg2Value);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Behind a TruffleBoundary, so building the exception and its argument array stays out
             * of compiled code; only Uncached uses it.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_,
                    Object arg0Value, Object arg1Value, Object arg2Value) {
                return new UnsupportedSpecializationException(thisNode_, null,
                        new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Uncached variant: it keeps no state and re-runs the guards on every call.
             * DenyReplace and UnadoptableNode stop it from being rewritten or given a parent,
             * which lets one instance serve everywhere.
             */
            @GeneratedBy(FunctionBuiltins.GetNode.class)
            @DenyReplace
            private static final class Uncached extends FunctionBuiltins.GetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Uses the same guard order as the cached node: doMethod first, then
                    // doFunction, otherwise the boundary-wrapped exception.
                    if (arg0Value instanceof PFunction arg0Value_) {
                        if (!PGuards.isPNone(arg1Value)) {
                            return FunctionBuiltins.GetNode.doMethod(arg0Value_, arg1Value, arg2Value,
                                    PythonLanguage.get(this));
                        }
                        if (arg1Value instanceof PNone arg1Value_) {
                            return FunctionBuiltins.GetNode.doFunction(arg0Value_, arg1Value_, arg2Value);
                        }
                    }
                    throw GetNodeGen.newUnsupportedSpecializationException3(this, arg0Value, arg1Value, arg2Value);
                }
            }
        }
    }

    /**
     * Factory for the one-argument repr node; it is package-private, unlike most factories here.
     */
    @GeneratedBy(FunctionBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<FunctionBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.ReprNode> getNodeClass() {
            return FunctionBuiltins.ReprNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<FunctionBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Single case for a PFunction; its string-format helper is a child created the first time
         * the case is chosen.
         */
        @GeneratedBy(FunctionBuiltins.ReprNode.class)
        static final class ReprNodeGen extends FunctionBuiltins.ReprNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first PFunction arrives; bit 0x1 together with a non-null value means
             * the case is ready.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Also requires the helper to be non-null, since the case cannot run without it.
                if (state_0 != 0 && arg0Value instanceof PFunction arg0Value_) {
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    if (simpleTruffleStringFormatNode__ != null) {
                        return FunctionBuiltins.ReprNode.reprFunction(arg0Value_, simpleTruffleStringFormatNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    // insert adopts the new helper as a child of this node before it is stored.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    // A null helper could not be told apart from the not-yet-created state, so it
                    // is rejected outright.
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                    // Store-store fence: the helper's own fields are written before the reference
                    // to it becomes visible to other threads.
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 |= 1;
                    state_0_ = state_0;
                    return FunctionBuiltins.ReprNode.reprFunction(arg0Value_, simpleTruffleStringFormatNode__);
                }
                // Any non-PFunction argument raises UnsupportedSpecializationException.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the two-argument node that reads or writes a function's name.
     */
    @GeneratedBy(FunctionBuiltins.NameNode.class)
    static final class NameNodeFactory implements NodeFactory<FunctionBuiltins.NameNode> {

        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.NameNode> getNodeClass() {
            return FunctionBuiltins.NameNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.NameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<FunctionBuiltins.NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.NameNode create() {
            return new NameNodeGen();
        }

        /**
         * Three cases on a PFunction. 0x1 reads when arg1 is a PNone that isNoValue accepts. 0x2
         * writes a TruffleString as is. 0x4 writes any other value isNoValue rejects, through an
         * inlined checked cast whose state lives in a SetName1Data child.
         */
        @GeneratedBy(FunctionBuiltins.NameNode.class)
        static final class NameNodeGen extends FunctionBuiltins.NameNode {

            /**
             * Updater over SetName1Data.setName1_state_0_; the lookup comes from the data class
             * because that field is private to it.
             */
            private static final InlineSupport.StateField SET_NAME1_NAME_NODE_SET_NAME1_STATE_0_UPDATER = InlineSupport.StateField.create(SetName1Data.lookup_(), "setName1_state_0_");
            /**
             * The cast's ten state bits (0 to 9) and its three reference slots all sit in the
             * SetName1Data node, so that node, not this one, is passed as the inlining target.
             */
            private static final StringNodes.CastToTruffleStringChecked2Node INLINED_SET_NAME1_CAST_ = StringNodesFactory.CastToTruffleStringChecked2NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked2Node.class,
                    new InlineSupport.InlinableField[]{NameNodeGen.SET_NAME1_NAME_NODE_SET_NAME1_STATE_0_UPDATER.subUpdater(0, 10),
                    InlineSupport.ReferenceField.create(SetName1Data.lookup_(), "setName1_cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(SetName1Data.lookup_(), "setName1_cast__field2_", Node.class),
                    InlineSupport.ReferenceField.create(SetName1Data.lookup_(), "setName1_cast__field3_", Node.class)}));

            /**
             * Holds case bits 0x1, 0x2 and 0x4; inlined state lives in the data node instead.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Created once, when case 0x4 is first chosen.
             */
            @Node.Child private SetName1Data setName1_cache;

            private NameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 && arg0Value instanceof PFunction arg0Value_) {
                    // The read case is tried first: the PNone test plus isNoValue tells a read
                    // from a write.
                    if ((state_0 & 1) != 0 && arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        return FunctionBuiltins.NameNode.getName(arg0Value_, arg1Value_);
                    }
                    // Strings skip the cast entirely.
                    if ((state_0 & 2) != 0 && arg1Value instanceof TruffleString arg1Value_1) {
                        return FunctionBuiltins.NameNode.setName(arg0Value_, arg1Value_1);
                    }
                    if ((state_0 & 4) != 0) {
                        SetName1Data s2_ = setName1_cache;
                        // The generic write needs the data node; it gets values that are neither
                        // strings nor accepted by isNoValue, including a PNone that isNoValue
                        // rejects.
                        if (s2_ != null && !PGuards.isNoValue(arg1Value)) {
                            Node inliningTarget__ = s2_;
                            return FunctionBuiltins.NameNode.setName(arg0Value_, arg1Value, inliningTarget__, INLINED_SET_NAME1_CAST_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Order decides overlaps: a TruffleString also passes !isNoValue, but case 0x2 claims
             * it first, so it never reaches the cast. Arguments none of the three cases accept,
             * such as a non-PFunction arg0, raise UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        state_0 |= 1;
                        state_0_ = state_0;
                        return FunctionBuiltins.NameNode.getName(arg0Value_, arg1Value_);
                    }
                    if (arg1Value instanceof TruffleString arg1Value_1) {
                        state_0 |= 2;
                        state_0_ = state_0;
                        return FunctionBuiltins.NameNode.setName(arg0Value_, arg1Value_1);
                    }
                    Node inliningTarget__ = null;
                    if (!PGuards.isNoValue(arg1Value)) {
                        // The data node is adopted first and published behind the fence, so its
                        // fields are visible before setName1_cache points to it.
                        SetName1Data s2_ = (SetName1Data) insert(new SetName1Data());
                        inliningTarget__ = s2_;
                        VarHandle.storeStoreFence();
                        this.setName1_cache = s2_;
                        state_0 |= 4;
                        state_0_ = state_0;
                        return FunctionBuiltins.NameNode.setName(arg0Value_, arg1Value, inliningTarget__, INLINED_SET_NAME1_CAST_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * Holder for the cast's inline state; DenyReplace stops it from being replaced in the
             * tree.
             */
            @GeneratedBy(FunctionBuiltins.NameNode.class)
            @DenyReplace
            private static final class SetName1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setName1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node setName1_cast__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setName1_cast__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setName1_cast__field3_;

                SetName1Data() {
                }

                /**
                 * Returns a lookup with access to the private fields above, for the field handles
                 * built in NameNodeGen.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the qualname node, shaped like the name node: a read on NO_VALUE and two write
     * cases.
     */
    @GeneratedBy(FunctionBuiltins.QualnameNode.class)
    static final class QualnameNodeFactory implements NodeFactory<FunctionBuiltins.QualnameNode> {

        private static final QualnameNodeFactory QUALNAME_NODE_FACTORY_INSTANCE = new QualnameNodeFactory();

        private QualnameNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.QualnameNode> getNodeClass() {
            return FunctionBuiltins.QualnameNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.QualnameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<FunctionBuiltins.QualnameNode> getInstance() {
            return QUALNAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.QualnameNode create() {
            return new QualnameNodeGen();
        }

        /**
         * Has the same three cases as the name node, calling getQualname and the two setQualname
         * overloads: 0x1 for a NO_VALUE read, 0x2 for a TruffleString write, 0x4 for other values
         * through the inlined checked cast held in SetQualname1Data.
         */
        @GeneratedBy(FunctionBuiltins.QualnameNode.class)
        static final class QualnameNodeGen extends FunctionBuiltins.QualnameNode {

            private static final InlineSupport.StateField SET_QUALNAME1_QUALNAME_NODE_SET_QUALNAME1_STATE_0_UPDATER = InlineSupport.StateField.create(SetQualname1Data.lookup_(), "setQualname1_state_0_");
            /**
             * The cast's state bits 0 to 9 and its three references live in the data node, which
             * is passed as the inlining target.
             */
            private static final StringNodes.CastToTruffleStringChecked2Node INLINED_SET_QUALNAME1_CAST_ = StringNodesFactory.CastToTruffleStringChecked2NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked2Node.class,
                    new InlineSupport.InlinableField[]{QualnameNodeGen.SET_QUALNAME1_QUALNAME_NODE_SET_QUALNAME1_STATE_0_UPDATER.subUpdater(0, 10),
                    InlineSupport.ReferenceField.create(SetQualname1Data.lookup_(), "setQualname1_cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(SetQualname1Data.lookup_(), "setQualname1_cast__field2_", Node.class),
                    InlineSupport.ReferenceField.create(SetQualname1Data.lookup_(), "setQualname1_cast__field3_", Node.class)}));

            @CompilerDirectives.CompilationFinal private int state_0_;

            @Node.Child private SetQualname1Data setQualname1_cache;

            private QualnameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Reads first, then string writes, then the generic write, matching
                // executeAndSpecialize's order.
                if (state_0 != 0 && arg0Value instanceof PFunction arg0Value_) {
                    if ((state_0 & 1) != 0 && arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        return FunctionBuiltins.QualnameNode.getQualname(arg0Value_, arg1Value_);
                    }
                    if ((state_0 & 2) != 0 && arg1Value instanceof TruffleString arg1Value_1) {
                        return FunctionBuiltins.QualnameNode.setQualname(arg0Value_, arg1Value_1);
                    }
                    if ((state_0 & 4) != 0) {
                        SetQualname1Data s2_ = setQualname1_cache;
                        if (s2_ != null && !PGuards.isNoValue(arg1Value)) {
                            Node inliningTarget__ = s2_;
                            return FunctionBuiltins.QualnameNode.setQualname(arg0Value_, arg1Value, inliningTarget__, INLINED_SET_QUALNAME1_CAST_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        state_0 |= 1;
                        state_0_ = state_0;
                        return FunctionBuiltins.QualnameNode.getQualname(arg0Value_, arg1Value_);
                    }
                    if (arg1Value instanceof TruffleString arg1Value_1) {
                        state_0 |= 2;
                        state_0_ = state_0;
                        return FunctionBuiltins.QualnameNode.setQualname(arg0Value_, arg1Value_1);
                    }
                    Node inliningTarget__ = null;
                    // Strings were claimed by case 0x2 above; anything else that isNoValue rejects
                    // gets the data node and the cast.
                    if (!PGuards.isNoValue(arg1Value)) {
                        SetQualname1Data s2_ = (SetQualname1Data) insert(new SetQualname1Data());
                        inliningTarget__ = s2_;
                        VarHandle.storeStoreFence();
                        this.setQualname1_cache = s2_;
                        state_0 |= 4;
                        state_0_ = state_0;
                        return FunctionBuiltins.QualnameNode.setQualname(arg0Value_, arg1Value, inliningTarget__, INLINED_SET_QUALNAME1_CAST_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * Holds only the inlined cast's state; created once per node on the first generic
             * write.
             */
            @GeneratedBy(FunctionBuiltins.QualnameNode.class)
            @DenyReplace
            private static final class SetQualname1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setQualname1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node setQualname1_cast__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setQualname1_cast__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setQualname1_cast__field3_;

                SetQualname1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the node that reads or writes a function's defaults.
     */
    @GeneratedBy(FunctionBuiltins.GetDefaultsNode.class)
    public static final class GetDefaultsNodeFactory implements NodeFactory<FunctionBuiltins.GetDefaultsNode> {

        private static final GetDefaultsNodeFactory GET_DEFAULTS_NODE_FACTORY_INSTANCE = new GetDefaultsNodeFactory();

        private GetDefaultsNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.GetDefaultsNode> getNodeClass() {
            return FunctionBuiltins.GetDefaultsNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.GetDefaultsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FunctionBuiltins.GetDefaultsNode> getInstance() {
            return GET_DEFAULTS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.GetDefaultsNode create() {
            return new GetDefaultsNodeGen();
        }

        /**
         * Five cases on a two-argument call. 0x1 reads when arg1 is a NO_VALUE PNone. 0x2 sets
         * from a tuple, with helpers held in a SetDefaults0Data. 0x4 sets from a delete marker,
         * and 0x8 from any other PNone. 0x10 is the fallback setDefaults for everything else,
         * including a non-PFunction arg0.
         */
        @GeneratedBy(FunctionBuiltins.GetDefaultsNode.class)
        public static final class GetDefaultsNodeGen extends FunctionBuiltins.GetDefaultsNode {

            /**
             * Updater over the data node's own state int: value 1 marks the tuple check as
             * initialized, value 2 marks the tuple case active, and bits 2 upward hold the inlined
             * helpers.
             */
            private static final InlineSupport.StateField SET_DEFAULTS0_GET_DEFAULTS_NODE_SET_DEFAULTS0_STATE_0_UPDATER = InlineSupport.StateField.create(SetDefaults0Data.lookup_(), "setDefaults0_state_0_");
            /**
             * The tuple check uses bits 2 to 4, right after the two flag bits.
             */
            private static final PyTupleCheckNode INLINED_SET_DEFAULTS0_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                    new InlineSupport.InlinableField[]{GetDefaultsNodeGen.SET_DEFAULTS0_GET_DEFAULTS_NODE_SET_DEFAULTS0_STATE_0_UPDATER.subUpdater(2, 3)}));
            /**
             * The tuple-storage node uses bits 5 and 6.
             */
            private static final TupleNodes.GetTupleStorage INLINED_SET_DEFAULTS0_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                    new InlineSupport.InlinableField[]{GetDefaultsNodeGen.SET_DEFAULTS0_GET_DEFAULTS_NODE_SET_DEFAULTS0_STATE_0_UPDATER.subUpdater(5, 2)}));
            /**
             * The to-array node uses bits 7 to 25 plus three reference slots in the data node.
             */
            private static final SequenceStorageNodes.ToArrayNode INLINED_SET_DEFAULTS0_TO_ARRAY_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class,
                    new InlineSupport.InlinableField[]{GetDefaultsNodeGen.SET_DEFAULTS0_GET_DEFAULTS_NODE_SET_DEFAULTS0_STATE_0_UPDATER.subUpdater(7, 19),
                    InlineSupport.ReferenceField.create(SetDefaults0Data.lookup_(), "setDefaults0_toArray__field1_", Node.class),
                    InlineSupport.ReferenceField.create(SetDefaults0Data.lookup_(), "setDefaults0_toArray__field2_", Node.class),
                    InlineSupport.ReferenceField.create(SetDefaults0Data.lookup_(), "setDefaults0_toArray__field3_", Node.class)}));
            /**
             * Handle for volatile reads and compare-and-set on setDefaults0_cache, so concurrent
             * specializations publish data nodes without losing each other's updates.
             */
            static final InlineSupport.ReferenceField<SetDefaults0Data> SET_DEFAULTS0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDefaults0_cache", SetDefaults0Data.class);

            /**
             * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 follow the cases listed on the class.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @Node.Child @InlineSupport.UnsafeAccessedField private SetDefaults0Data setDefaults0_cache;

            private GetDefaultsNodeGen() {
            }

            /**
             * True only when no typed case could accept the arguments. With no data node yet, or
             * with its check not yet initialized, any call with a PFunction is treated as a
             * possible tuple and sent to re-specialize.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PFunction) {
                    if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        return false;
                    }
                    SetDefaults0Data s1_ = setDefaults0_cache;
                    if (s1_ == null || (s1_.setDefaults0_state_0_ & 1) == 0 || INLINED_SET_DEFAULTS0_TUPLE_CHECK_NODE_.execute(s1_, arg1Value)) {
                        return false;
                    }
                    // A delete marker belongs to case 0x4 only while that case is inactive; once
                    // it is active, execute takes the marker before reaching the fallback.
                    if ((state_0 & 4) == 0 && PGuards.isDeleteMarker(arg1Value)) {
                        return false;
                    }
                    // Any PNone that isNoValue rejects is kept for case 0x8, whatever its bit
                    // says.
                    if (arg1Value instanceof PNone arg1Value_1 && !PGuards.isNoValue(arg1Value_1)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // 0xf covers the four cases that need a PFunction receiver.
                    if ((state_0 & 0xf) != 0 && arg0Value instanceof PFunction arg0Value_) {
                        if ((state_0 & 1) != 0 && arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return FunctionBuiltins.GetDefaultsNode.defaults(arg0Value_, arg1Value_, language__);
                        }
                        if ((state_0 & 6) != 0) {
                            if ((state_0 & 2) != 0) {
                                SetDefaults0Data s1_ = setDefaults0_cache;
                                // Both this node's bit 0x2 and the data node's value 2 must be
                                // set; after a failed tuple check the data node can exist with
                                // only value 1.
                                if (s1_ != null && (s1_.setDefaults0_state_0_ & 2) != 0) {
                                    Node inliningTarget__ = s1_;
                                    if (INLINED_SET_DEFAULTS0_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                                        return FunctionBuiltins.GetDefaultsNode.setDefaults(arg0Value_, arg1Value, inliningTarget__, INLINED_SET_DEFAULTS0_TUPLE_CHECK_NODE_, INLINED_SET_DEFAULTS0_GET_TUPLE_STORAGE_, INLINED_SET_DEFAULTS0_TO_ARRAY_);
                                    }
                                }
                            }
                            if ((state_0 & 4) != 0 && PGuards.isDeleteMarker(arg1Value)) {
                                return FunctionBuiltins.GetDefaultsNode.setDefaults(arg0Value_, arg1Value);
                            }
                        }
                        if ((state_0 & 8) != 0 && arg1Value instanceof PNone arg1Value_1 && !PGuards.isNoValue(arg1Value_1)) {
                            return FunctionBuiltins.GetDefaultsNode.setDefaults(arg0Value_, arg1Value_1);
                        }
                    }
                    // Fallback: setDefaults with the raw values and this node as inlining target,
                    // once fallbackGuard_ confirms that no typed case applies.
                    if ((state_0 & 0x10) != 0) {
                        Node inliningTarget__1 = this;
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return FunctionBuiltins.GetDefaultsNode.setDefaults(arg0Value, arg1Value, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Example: the first call has an int as arg1. A data node is created, marked
             * check-initialized and published by compare-and-set. The tuple check rejects the int,
             * so the loop gives up; the int is neither a delete marker nor a PNone, so bit 0x10 is
             * set and the generic setDefaults runs. The published data node stays, so
             * fallbackGuard_ can run the check on later calls.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    PythonLanguage language__ = null;
                    if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        language__ = PythonLanguage.get(this);
                        state_0 |= 1;
                        state_0_ = state_0;
                        return FunctionBuiltins.GetDefaultsNode.defaults(arg0Value_, arg1Value_, language__);
                    }
                    Node inliningTarget__ = null;
                    SetDefaults0Data s1_;
                    // Retry loop: each pass rereads the cache and starts over whenever a
                    // compare-and-set loses to another thread.
                    while (true) {
                        int count1_ = 0;
                        // Volatile read, so a data node published by another thread is seen with
                        // its fields.
                        s1_ = (SetDefaults0Data) SET_DEFAULTS0_CACHE_UPDATER.getVolatile(this);
                        SetDefaults0Data s1_original = s1_;
                        l2: {
                            if (s1_ != null) {
                                // Reuses an active data node whose tuple check accepts arg1;
                                // breaking out of l2 keeps s1_ non-null.
                                if ((s1_.setDefaults0_state_0_ & 2) != 0) {
                                    inliningTarget__ = s1_;
                                    if (INLINED_SET_DEFAULTS0_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                                        break l2;
                                    }
                                }
                                // An active data node that rejected arg1 counts toward the limit
                                // of one instance.
                                if ((s1_.setDefaults0_state_0_ & 2) != 0) {
                                    count1_++;
                                }
                                s1_ = null;
                            }
                        }
                        // Stops with the reused node, or with null once the single allowed
                        // instance exists and has rejected the argument.
                        if (s1_ != null || count1_ >= 1) {
                            break;
                        }
                        // No active data node yet: build one to hold the tuple check's inline
                        // state.
                        s1_ = (SetDefaults0Data) insert(new SetDefaults0Data());
                        inliningTarget__ = s1_;
                        // Always true for a fresh node. Value 1 is published on its own first, so
                        // fallbackGuard_ may run the check even if this attempt then fails.
                        if ((s1_.setDefaults0_state_0_ & 1) == 0) {
                            s1_.setDefaults0_state_0_ |= 1;
                            // Another thread changed the cache since the read; restart the pass.
                            if (!SET_DEFAULTS0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                continue;
                            }
                            s1_original = s1_;
                            // Further changes go to a copy, and the next compare-and-set swaps the
                            // copy in for the just-published instance.
                            s1_ = (SetDefaults0Data) insert(new SetDefaults0Data(s1_));
                        }
                        // Not a tuple: drop the tuple case for this call and keep the published
                        // check-initialized node.
                        if (!INLINED_SET_DEFAULTS0_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                            s1_ = null;
                            break;
                        }
                        s1_.setDefaults0_state_0_ |= 2;
                        // On a lost race the loop body ends without a break and the whole pass
                        // repeats.
                        if (SET_DEFAULTS0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                            state_0 |= 2;
                            state_0_ = state_0;
                            break;
                        }
                    }
                    // Reached both with a reused node and with a newly published one; state_0_ is
                    // written only if bit 0x2 was not yet set.
                    if (s1_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 2;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return FunctionBuiltins.GetDefaultsNode.setDefaults(arg0Value_, arg1Value, inliningTarget__, INLINED_SET_DEFAULTS0_TUPLE_CHECK_NODE_, INLINED_SET_DEFAULTS0_GET_TUPLE_STORAGE_, INLINED_SET_DEFAULTS0_TO_ARRAY_);
                    }
                    // Delete marker: the overload without helpers.
                    if (PGuards.isDeleteMarker(arg1Value)) {
                        state_0 |= 4;
                        state_0_ = state_0;
                        return FunctionBuiltins.GetDefaultsNode.setDefaults(arg0Value_, arg1Value);
                    }
                    // Any other PNone, one that isNoValue rejects.
                    if (arg1Value instanceof PNone arg1Value_1 && !PGuards.isNoValue(arg1Value_1)) {
                        state_0 |= 8;
                        state_0_ = state_0;
                        return FunctionBuiltins.GetDefaultsNode.setDefaults(arg0Value_, arg1Value_1);
                    }
                }
                // Fallback for everything left, with this node as inlining target.
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 |= 0x10;
                state_0_ = state_0;
                return FunctionBuiltins.GetDefaultsNode.setDefaults(arg0Value, arg1Value, inliningTarget__1);
            }

            /**
             * Per-node holder for the three inlined helpers' state; when the flag values change, a
             * whole new version is published through compare-and-set.
             */
            @GeneratedBy(FunctionBuiltins.GetDefaultsNode.class)
            @DenyReplace
            private static final class SetDefaults0Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setDefaults0_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDefaults0_toArray__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDefaults0_toArray__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDefaults0_toArray__field3_;

                SetDefaults0Data() {
                }

                /**
                 * Copy constructor for the next version: it carries over the state int and the
                 * to-array references unchanged.
                 */
                SetDefaults0Data(SetDefaults0Data delegate) {
                    this.setDefaults0_state_0_ = delegate.setDefaults0_state_0_;
                    this.setDefaults0_toArray__field1_ = delegate.setDefaults0_toArray__field1_;
                    this.setDefaults0_toArray__field2_ = delegate.setDefaults0_toArray__field2_;
                    this.setDefaults0_toArray__field3_ = delegate.setDefaults0_toArray__field3_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the keyword-defaults node.
     */
    @GeneratedBy(FunctionBuiltins.GetKeywordDefaultsNode.class)
    public static final class GetKeywordDefaultsNodeFactory implements NodeFactory<FunctionBuiltins.GetKeywordDefaultsNode> {

        private static final GetKeywordDefaultsNodeFactory GET_KEYWORD_DEFAULTS_NODE_FACTORY_INSTANCE = new GetKeywordDefaultsNodeFactory();

        private GetKeywordDefaultsNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.GetKeywordDefaultsNode> getNodeClass() {
            return FunctionBuiltins.GetKeywordDefaultsNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.GetKeywordDefaultsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FunctionBuiltins.GetKeywordDefaultsNode> getInstance() {
            return GET_KEYWORD_DEFAULTS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.GetKeywordDefaultsNode create() {
            return new GetKeywordDefaultsNodeGen();
        }

        /**
         * Three cases on a PFunction: 0x1 reads for a NO_VALUE PNone, 0x2 sets from any other
         * PNone, and 0x4 sets from a PDict through this class's own set method. Only the two PNone
         * cases receive the language object.
         */
        @GeneratedBy(FunctionBuiltins.GetKeywordDefaultsNode.class)
        public static final class GetKeywordDefaultsNodeGen extends FunctionBuiltins.GetKeywordDefaultsNode {

            @CompilerDirectives.CompilationFinal private int state_0_;

            private GetKeywordDefaultsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 && arg0Value instanceof PFunction arg0Value_) {
                    // 0x3 groups the two PNone cases, which differ only in the isNoValue test.
                    if ((state_0 & 3) != 0 && arg1Value instanceof PNone arg1Value_) {
                        if ((state_0 & 1) != 0 && PGuards.isNoValue(arg1Value_)) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return FunctionBuiltins.GetKeywordDefaultsNode.get(arg0Value_, arg1Value_, language__);
                        }
                        if ((state_0 & 2) != 0 && !PGuards.isNoValue(arg1Value_)) {
                            PythonLanguage language__1 = PythonLanguage.get(this);
                            return FunctionBuiltins.GetKeywordDefaultsNode.set(arg0Value_, arg1Value_, language__1);
                        }
                    }
                    // The isNoValue test on a PDict still runs, as part of this case's guard.
                    if ((state_0 & 4) != 0 && arg1Value instanceof PDict arg1Value_1 && !PGuards.isNoValue(arg1Value_1)) {
                        return set(arg0Value_, arg1Value_1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Anything else, such as a list or a non-PFunction arg0, raises
             * UnsupportedSpecializationException and records no bit.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    if (arg1Value instanceof PNone arg1Value_) {
                        PythonLanguage language__ = null;
                        if (PGuards.isNoValue(arg1Value_)) {
                            language__ = PythonLanguage.get(this);
                            state_0 |= 1;
                            state_0_ = state_0;
                            return FunctionBuiltins.GetKeywordDefaultsNode.get(arg0Value_, arg1Value_, language__);
                        }
                        PythonLanguage language__1 = null;
                        if (!PGuards.isNoValue(arg1Value_)) {
                            language__1 = PythonLanguage.get(this);
                            state_0 |= 2;
                            state_0_ = state_0;
                            return FunctionBuiltins.GetKeywordDefaultsNode.set(arg0Value_, arg1Value_, language__1);
                        }
                    }
                    // A dict is checked only after both PNone cases, so a PNone never reaches it.
                    if (arg1Value instanceof PDict arg1Value_1 && !PGuards.isNoValue(arg1Value_1)) {
                        state_0 |= 4;
                        state_0_ = state_0;
                        return set(arg0Value_, arg1Value_1);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the one-argument source node.
     */
    @GeneratedBy(FunctionBuiltins.GetFunctionSourceNode.class)
    public static final class GetFunctionSourceNodeFactory implements NodeFactory<FunctionBuiltins.GetFunctionSourceNode> {

        private static final GetFunctionSourceNodeFactory GET_FUNCTION_SOURCE_NODE_FACTORY_INSTANCE = new GetFunctionSourceNodeFactory();

        private GetFunctionSourceNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.GetFunctionSourceNode> getNodeClass() {
            return FunctionBuiltins.GetFunctionSourceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.GetFunctionSourceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FunctionBuiltins.GetFunctionSourceNode> getInstance() {
            return GET_FUNCTION_SOURCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.GetFunctionSourceNode create() {
            return new GetFunctionSourceNodeGen();
        }

        /**
         * Three cases: 0x1 for a PFunction and 0x2 for a PMethod, both using one shared
         * Java-to-TruffleString converter, and 0x4 doGeneric for anything else.
         */
        @GeneratedBy(FunctionBuiltins.GetFunctionSourceNode.class)
        public static final class GetFunctionSourceNodeGen extends FunctionBuiltins.GetFunctionSourceNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Shared by cases 0x1 and 0x2: whichever runs first creates it, and the other reuses
             * it.
             */
            @Node.Child private TruffleString.FromJavaStringNode js2ts;

            private GetFunctionSourceNodeGen() {
            }

            /**
             * True unless the argument fits a typed case that is not active yet; an active case's
             * input would have been taken earlier in execute.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value) {
                if ((state_0 & 1) == 0 && arg0Value instanceof PFunction) {
                    return false;
                }
                if ((state_0 & 2) == 0 && arg0Value instanceof PMethod) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 1) != 0 && arg0Value instanceof PFunction arg0Value_) {
                        TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ != null) {
                            return FunctionBuiltins.GetFunctionSourceNode.doFunction(arg0Value_, js2ts_);
                        }
                    }
                    if ((state_0 & 2) != 0 && arg0Value instanceof PMethod arg0Value_1) {
                        TruffleString.FromJavaStringNode js2ts_1 = this.js2ts;
                        if (js2ts_1 != null) {
                            return FunctionBuiltins.GetFunctionSourceNode.doMethod(arg0Value_1, js2ts_1);
                        }
                    }
                    // The generic case runs only after fallbackGuard_ rules out a not-yet-active
                    // PFunction or PMethod case.
                    if ((state_0 & 4) != 0) {
                        Node inliningTarget__ = this;
                        if (fallbackGuard_(state_0, arg0Value)) {
                            return FunctionBuiltins.GetFunctionSourceNode.doGeneric(arg0Value, inliningTarget__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    // Reuses the converter if case 0x2 already created it.
                    TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                    TruffleString.FromJavaStringNode js2ts_;
                    if (js2ts__shared != null) {
                        js2ts_ = js2ts__shared;
                    } else {
                        js2ts_ = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                        // Null is the not-yet-created value of the shared field, so a null
                        // converter cannot be stored.
                        if (js2ts_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers " + "because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stored only while still unset, so both cases keep sharing the first
                    // converter.
                    if (this.js2ts == null) {
                        VarHandle.storeStoreFence();
                        this.js2ts = js2ts_;
                    }
                    state_0 |= 1;
                    state_0_ = state_0;
                    return FunctionBuiltins.GetFunctionSourceNode.doFunction(arg0Value_, js2ts_);
                }
                if (arg0Value instanceof PMethod arg0Value_1) {
                    TruffleString.FromJavaStringNode js2ts_1_shared = this.js2ts;
                    TruffleString.FromJavaStringNode js2ts_1;
                    if (js2ts_1_shared != null) {
                        js2ts_1 = js2ts_1_shared;
                    } else {
                        js2ts_1 = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                        if (js2ts_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers " + "because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.js2ts == null) {
                        VarHandle.storeStoreFence();
                        this.js2ts = js2ts_1;
                    }
                    state_0 |= 2;
                    state_0_ = state_0;
                    return FunctionBuiltins.GetFunctionSourceNode.doMethod(arg0Value_1, js2ts_1);
                }
                // Neither PFunction nor PMethod, for example a plain string: the generic path with
                // this node as inlining target.
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                state_0 |= 4;
                state_0_ = state_0;
                return FunctionBuiltins.GetFunctionSourceNode.doGeneric(arg0Value, inliningTarget__);
            }
        }
    }

    /**
     * Factory for the node that reads or writes a function's code.
     */
    @GeneratedBy(FunctionBuiltins.GetCodeNode.class)
    public static final class GetCodeNodeFactory implements NodeFactory<FunctionBuiltins.GetCodeNode> {

        private static final GetCodeNodeFactory GET_CODE_NODE_FACTORY_INSTANCE = new GetCodeNodeFactory();

        private GetCodeNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.GetCodeNode> getNodeClass() {
            return FunctionBuiltins.GetCodeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.GetCodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FunctionBuiltins.GetCodeNode> getInstance() {
            return GET_CODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.GetCodeNode create() {
            return new GetCodeNodeGen();
        }

        /**
         * Two cases on a PFunction: 0x1 getCodeU when arg1 is a NO_VALUE PNone, and 0x2 setCode
         * with a PCode; other inputs raise UnsupportedSpecializationException.
         */
        @GeneratedBy(FunctionBuiltins.GetCodeNode.class)
        public static final class GetCodeNodeGen extends FunctionBuiltins.GetCodeNode {

            /**
             * Updater over this node's own state_0_: the low two bits are the case bits and the
             * bits above are lent to inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_GetCodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Code getter: bits 2 and 3 of state_0_ plus the object field declared below.
             */
            private static final FunctionNodes.GetFunctionCodeNode INLINED_GET_CODE_U_GET_FUNCTION_CODE_NODE_ = FunctionNodesFactory.GetFunctionCodeNodeGen.inline(InlineSupport.InlineTarget.create(FunctionNodes.GetFunctionCodeNode.class,
                    new InlineSupport.InlinableField[]{GetCodeNodeGen.STATE_0_GetCodeNode_UPDATER.subUpdater(2, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getCodeU_getFunctionCodeNode__field1_", Object.class)}));
            /**
             * Raise helper for setCode: bit 4 alone.
             */
            private static final PRaiseNode INLINED_SET_CODE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{GetCodeNodeGen.STATE_0_GetCodeNode_UPDATER.subUpdater(4, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Object slot the inlined code getter reaches through its ReferenceField;
             * CompilationFinal lets compiled code read it as a constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getCodeU_getFunctionCodeNode__field1_;

            private GetCodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Tests the mask 0x3 rather than state_0 != 0, because bits 2 to 4 belong to the
                // inlined helpers and do not mark a case.
                if ((state_0 & 3) != 0 && arg0Value instanceof PFunction arg0Value_) {
                    if ((state_0 & 1) != 0 && arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        Node inliningTarget__ = this;
                        return FunctionBuiltins.GetCodeNode.getCodeU(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_CODE_U_GET_FUNCTION_CODE_NODE_);
                    }
                    if ((state_0 & 2) != 0 && arg1Value instanceof PCode arg1Value_1) {
                        Node inliningTarget__1 = this;
                        return FunctionBuiltins.GetCodeNode.setCode(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_SET_CODE_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tries the read before the write; a non-PFunction arg0 or a second argument that is
             * neither a NO_VALUE PNone nor a PCode raises UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    Node inliningTarget__ = null;
                    if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        inliningTarget__ = this;
                        state_0 |= 1;
                        state_0_ = state_0;
                        return FunctionBuiltins.GetCodeNode.getCodeU(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_CODE_U_GET_FUNCTION_CODE_NODE_);
                    }
                    Node inliningTarget__1 = null;
                    if (arg1Value instanceof PCode arg1Value_1) {
                        inliningTarget__1 = this;
                        state_0 |= 2;
                        state_0_ = state_0;
                        return FunctionBuiltins.GetCodeNode.setCode(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_SET_CODE_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the node that reads, writes or deletes a function's doc.
     */
    @GeneratedBy(FunctionBuiltins.DocNode.class)
    static final class DocNodeFactory implements NodeFactory<FunctionBuiltins.DocNode> {

        private static final DocNodeFactory DOC_NODE_FACTORY_INSTANCE = new DocNodeFactory();

        private DocNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.DocNode> getNodeClass() {
            return FunctionBuiltins.DocNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.DocNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<FunctionBuiltins.DocNode> getInstance() {
            return DOC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.DocNode create() {
            return new DocNodeGen();
        }

        /**
         * Three cases on a PFunction calling the inherited get, set and delete: 0x1 when arg1
         * isNoValue, 0x2 for a value that is neither NO_VALUE nor a delete marker, and 0x4 for a
         * DescriptorDeleteMarker.
         */
        @GeneratedBy(FunctionBuiltins.DocNode.class)
        static final class DocNodeGen extends FunctionBuiltins.DocNode {

            @CompilerDirectives.CompilationFinal private int state_0_;

            private DocNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // state_0 != 0 avoids the type test on a node that has never specialized.
                if (state_0 != 0 && arg0Value instanceof PFunction arg0Value_) {
                    if ((state_0 & 3) != 0) {
                        if ((state_0 & 1) != 0 && PGuards.isNoValue(arg1Value)) {
                            return get(arg0Value_, arg1Value);
                        }
                        // Excluding delete markers keeps deletes out of set, so they reach case
                        // 0x4.
                        if ((state_0 & 2) != 0 && !PGuards.isNoValue(arg1Value) && !PGuards.isDeleteMarker(arg1Value)) {
                            return set(arg0Value_, arg1Value);
                        }
                    }
                    if ((state_0 & 4) != 0 && arg1Value instanceof DescriptorDeleteMarker arg1Value_) {
                        return delete(arg0Value_, arg1Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Example: a string arg1 passes the second guard and sets bit 0x2; a value that
             * isDeleteMarker accepts fails it and, if it is a DescriptorDeleteMarker, sets 0x4.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    if (PGuards.isNoValue(arg1Value)) {
                        state_0 |= 1;
                        state_0_ = state_0;
                        return get(arg0Value_, arg1Value);
                    }
                    if (!PGuards.isNoValue(arg1Value) && !PGuards.isDeleteMarker(arg1Value)) {
                        state_0 |= 2;
                        state_0_ = state_0;
                        return set(arg0Value_, arg1Value);
                    }
                    if (arg1Value instanceof DescriptorDeleteMarker arg1Value_) {
                        state_0 |= 4;
                        state_0_ = state_0;
                        return delete(arg0Value_, arg1Value_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the node that reads or writes a function's type parameters.
     */
    @GeneratedBy(FunctionBuiltins.GetTypeParamsNode.class)
    public static final class GetTypeParamsNodeFactory implements NodeFactory<FunctionBuiltins.GetTypeParamsNode> {

        private static final GetTypeParamsNodeFactory GET_TYPE_PARAMS_NODE_FACTORY_INSTANCE = new GetTypeParamsNodeFactory();

        private GetTypeParamsNodeFactory() {
        }

        @Override
        public Class<FunctionBuiltins.GetTypeParamsNode> getNodeClass() {
            return FunctionBuiltins.GetTypeParamsNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FunctionBuiltins.GetTypeParamsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FunctionBuiltins.GetTypeParamsNode> getInstance() {
            return GET_TYPE_PARAMS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctionBuiltins.GetTypeParamsNode create() {
            return new GetTypeParamsNodeGen();
        }

        /**
         * Three cases. 0x1 reads through a cached attribute-reading child when arg1 is a NO_VALUE
         * PNone. 0x2 sets from a tuple, with helpers and a write node kept in SetData. 0x4 calls
         * error for everything else.
         */
        @GeneratedBy(FunctionBuiltins.GetTypeParamsNode.class)
        public static final class GetTypeParamsNodeGen extends FunctionBuiltins.GetTypeParamsNode {

            /**
             * Updater over SetData.set_state_0_: value 1 marks the tuple check as initialized,
             * value 2 marks the set case active.
             */
            private static final InlineSupport.StateField SET_GET_TYPE_PARAMS_NODE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(SetData.lookup_(), "set_state_0_");
            /**
             * The tuple check uses bits 2 to 4 of the data node's state.
             */
            private static final PyTupleCheckNode INLINED_SET_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                    new InlineSupport.InlinableField[]{GetTypeParamsNodeGen.SET_GET_TYPE_PARAMS_NODE_SET_STATE_0_UPDATER.subUpdater(2, 3)}));
            /**
             * The managed-tuple helper uses bits 5 to 16 plus two references in the data node.
             */
            private static final TupleNodes.EnsureManagedTupleNode INLINED_SET_ENSURE_MANAGED_TUPLE_NODE_ = TupleNodesFactory.EnsureManagedTupleNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.EnsureManagedTupleNode.class,
                    new InlineSupport.InlinableField[]{GetTypeParamsNodeGen.SET_GET_TYPE_PARAMS_NODE_SET_STATE_0_UPDATER.subUpdater(5, 12),
                    InlineSupport.ReferenceField.create(SetData.lookup_(), "set_ensureManagedTupleNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(SetData.lookup_(), "set_ensureManagedTupleNode__field2_", Node.class)}));
            /**
             * Volatile and compare-and-set access to set_cache, used by the retry loop in
             * executeAndSpecialize.
             */
            static final InlineSupport.ReferenceField<SetData> SET_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_cache", SetData.class);

            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Attribute reader for the read case, created the first time that case is chosen.
             */
            @Node.Child private ReadAttributeFromObjectNode get_readObject_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SetData set_cache;

            private GetTypeParamsNodeGen() {
            }

            /**
             * Same pattern as the defaults node: while no data node has an initialized check, a
             * call with a PFunction is kept away from error and re-specialized.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PFunction) {
                    if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        return false;
                    }
                    SetData s1_ = set_cache;
                    if (s1_ == null || (s1_.set_state_0_ & 1) == 0 || INLINED_SET_TUPLE_CHECK_NODE_.execute(s1_, arg1Value)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 3) != 0 && arg0Value instanceof PFunction arg0Value_) {
                        // The read case also needs the cached reader to be present before it can
                        // run.
                        if ((state_0 & 1) != 0 && arg1Value instanceof PNone arg1Value_) {
                            ReadAttributeFromObjectNode readObject__ = this.get_readObject_;
                            if (readObject__ != null && PGuards.isNoValue(arg1Value_)) {
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return FunctionBuiltins.GetTypeParamsNode.get(arg0Value_, arg1Value_, language__, readObject__);
                            }
                        }
                        // The set case needs an active data node (value 2 in its state) and an
                        // arg1 that passes the tuple check; the write node comes from the data
                        // node.
                        if ((state_0 & 2) != 0) {
                            SetData s1_ = set_cache;
                            if (s1_ != null && (s1_.set_state_0_ & 2) != 0) {
                                Node inliningTarget__ = s1_;
                                if (INLINED_SET_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                                    return FunctionBuiltins.GetTypeParamsNode.set(arg0Value_, arg1Value, inliningTarget__, INLINED_SET_TUPLE_CHECK_NODE_, INLINED_SET_ENSURE_MANAGED_TUPLE_NODE_, s1_.writeObject_);
                                }
                            }
                        }
                    }
                    // Error path, taken only while fallbackGuard_ confirms that no typed case
                    // fits.
                    if ((state_0 & 4) != 0) {
                        Node inliningTarget__1 = this;
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return FunctionBuiltins.GetTypeParamsNode.error(arg0Value, arg1Value, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Unlike the defaults loop, this one creates the write node in the copy before the
             * second compare-and-set, so a published active data node always carries one. A failed
             * tuple check leaves s1_ null and ends in error.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction arg0Value_) {
                    PythonLanguage language__ = null;
                    if (arg1Value instanceof PNone arg1Value_ && PGuards.isNoValue(arg1Value_)) {
                        language__ = PythonLanguage.get(this);
                        // insert adopts the reader under this node, a null result is rejected, and
                        // the fence makes its fields visible before the reference.
                        ReadAttributeFromObjectNode readObject__ = (ReadAttributeFromObjectNode) insert(ReadAttributeFromObjectNode.create());
                        Objects.requireNonNull(readObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.get_readObject_ = readObject__;
                        state_0 |= 1;
                        state_0_ = state_0;
                        return FunctionBuiltins.GetTypeParamsNode.get(arg0Value_, arg1Value_, language__, readObject__);
                    }
                    Node inliningTarget__ = null;
                    // Retry loop: each pass rereads set_cache and starts again when a
                    // compare-and-set loses.
                    while (true) {
                        int count1_ = 0;
                        SetData s1_ = (SetData) SET_CACHE_UPDATER.getVolatile(this);
                        SetData s1_original = s1_;
                        l2: {
                            if (s1_ != null) {
                                if ((s1_.set_state_0_ & 2) != 0) {
                                    inliningTarget__ = s1_;
                                    if (INLINED_SET_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                                        break l2;
                                    }
                                }
                                if ((s1_.set_state_0_ & 2) != 0) {
                                    count1_++;
                                }
                                s1_ = null;
                            }
                        }
                        // Builds a data node only if no active one exists; one active instance
                        // that rejected arg1 sends the call to error.
                        if (s1_ == null && count1_ < 1) {
                            s1_ = (SetData) insert(new SetData());
                            inliningTarget__ = s1_;
                            // Publishes the check-initialized flag on its own first, restarting on
                            // a lost race.
                            if ((s1_.set_state_0_ & 1) == 0) {
                                s1_.set_state_0_ |= 1;
                                if (!SET_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                    continue;
                                }
                                s1_original = s1_;
                                s1_ = (SetData) insert(new SetData(s1_));
                            }
                            if (INLINED_SET_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                                // The write node is adopted by the data-node copy, not by this
                                // node, because the data node owns it.
                                WriteAttributeToObjectNode writeObject__ = (WriteAttributeToObjectNode) s1_.insert(WriteAttributeToObjectNodeGen.create());
                                Objects.requireNonNull(writeObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                                s1_.writeObject_ = writeObject__;
                                s1_.set_state_0_ |= 2;
                                // Lost race: the copy is dropped and the whole pass runs again.
                                if (!SET_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                    continue;
                                }
                                state_0 |= 2;
                                state_0_ = state_0;
                            } else {
                                s1_ = null;
                            }
                        }
                        // Reached with a reused or a newly published data node; state_0_ is
                        // written only if bit 0x2 changes.
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 2;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return FunctionBuiltins.GetTypeParamsNode.set(arg0Value_, arg1Value, inliningTarget__, INLINED_SET_TUPLE_CHECK_NODE_, INLINED_SET_ENSURE_MANAGED_TUPLE_NODE_, s1_.writeObject_);
                        }
                        // s1_ is null here, so there is no typed set and the call falls through to
                        // error.
                        break;
                    }
                }
                // error receives the raw values and this node as inlining target; the fallback bit
                // makes later calls try fallbackGuard_.
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 |= 4;
                state_0_ = state_0;
                return FunctionBuiltins.GetTypeParamsNode.error(arg0Value, arg1Value, inliningTarget__1);
            }

            /**
             * Per-node holder for the set case: the two inlined helpers' state and the write node.
             */
            @GeneratedBy(FunctionBuiltins.GetTypeParamsNode.class)
            @DenyReplace
            private static final class SetData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int set_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_ensureManagedTupleNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node set_ensureManagedTupleNode__field2_;
                /**
                 * Package-private so the outer node can read it directly when calling set.
                 */
                @Node.Child WriteAttributeToObjectNode writeObject_;

                SetData() {
                }

                /**
                 * Copies the state, the helper references and the write node into a new version
                 * before it is changed.
                 */
                SetData(SetData delegate) {
                    this.set_state_0_ = delegate.set_state_0_;
                    this.set_ensureManagedTupleNode__field1_ = delegate.set_ensureManagedTupleNode__field1_;
                    this.set_ensureManagedTupleNode__field2_ = delegate.set_ensureManagedTupleNode__field2_;
                    this.writeObject_ = delegate.writeObject_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
