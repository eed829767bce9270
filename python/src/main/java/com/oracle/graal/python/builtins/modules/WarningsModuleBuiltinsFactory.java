/*
 * Provides the node factories for three builtins of the warnings module: a six-argument warn node,
 * a nine-argument explicit-warn node and a one-argument filters-mutated node. Each node reads its
 * arguments through ReadArgumentNode children and checks that the first argument is a
 * PythonModule. The two warn nodes also require one argument to be a boxed int, then call doWarn.
 * On their first matching call, executeAndSpecialize creates and inserts two cached child nodes,
 * publishes them and sets bit 0 of state_0_. Later calls check that bit and the caches and call
 * doWarn directly. getFactories returns the three factory singletons.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own. It only nests the three factories and the getFactories list.
 */
@GeneratedBy(WarningsModuleBuiltins.class)
public final class WarningsModuleBuiltinsFactory {

    /**
     * Stateless public factory for the six-argument warn node. A single shared instance is handed
     * out by getInstance.
     */
    @GeneratedBy(WarningsModuleBuiltins.WarnBuiltinNode.class)
    public static final class WarnBuiltinNodeFactory implements NodeFactory<WarningsModuleBuiltins.WarnBuiltinNode> {

        /**
         * Bit 0 of state_0_ records that the only specialization, doWarn, is active. Bits 1 to 26
         * hold the state of the five inlined helper nodes. This bit is what separates the fast
         * path in execute from the slow path in executeAndSpecialize.
         */
        @GeneratedBy(WarningsModuleBuiltins.WarnBuiltinNode.class)
        public static final class WarnBuiltinNodeGen extends WarningsModuleBuiltins.WarnBuiltinNode {

            /**
             * The inlined nodes below each take a slice of state_0_ through subUpdater(offset,
             * length). Bit 0 is left for the doWarn flag, so the slices start at 1. For example,
             * subUpdater(11, 10) covers bits 11 through 20.
             */
            private static final InlineSupport.StateField STATE_0_WarnBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Uses state bits 1 to 10 plus the two reference fields getItemScalarNode__field1_ and
             * __field2_. Those fields are found by name through MethodHandles.lookup(), so
             * renaming them breaks this initializer.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, STATE_0_WarnBuiltinNode_UPDATER.subUpdater(1, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field2_", Node.class)));
            /**
             * Uses state bits 11 to 20, right after the item-getter slice, and three reference
             * fields found by name. Changing a slice length means shifting every later offset so
             * that no two slices overlap.
             */
            private static final StringNodes.CastToTruffleStringChecked1Node INLINED_CAST_TO_STRING_CHECKED_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class, STATE_0_WarnBuiltinNode_UPDATER.subUpdater(11, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringChecked__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringChecked__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringChecked__field3_", Node.class)));
            /**
             * Uses state bits 21 and 22 and needs no reference fields.
             */
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, STATE_0_WarnBuiltinNode_UPDATER.subUpdater(21, 2)));
            /**
             * Uses state bits 23 to 25.
             */
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_0_WarnBuiltinNode_UPDATER.subUpdater(23, 3)));
            /**
             * Uses bit 26, the last bit taken in state_0_. These static inlined nodes are shared
             * by all instances. At run time they work on the instance passed to them as
             * inliningTarget, which is always this.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_WarnBuiltinNode_UPDATER.subUpdater(26, 1)));

            /**
             * The six argument children are filled by position from the constructor array. Any
             * position beyond the array length stays null.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            @Node.Child
            private ReadArgumentNode arguments3_;
            @Node.Child
            private ReadArgumentNode arguments4_;
            @Node.Child
            private ReadArgumentNode arguments5_;

            /**
             * CompilationFinal lets compiled code treat the state as constant. That is why every
             * path that changes it first calls transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * Null until executeAndSpecialize inserts it. The fast paths also test it for null
             * before using it.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemScalarNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemScalarNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringChecked__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node castToStringChecked__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node castToStringChecked__field3_;
            /**
             * The second cached child. Like boundaryCallData_, it is set only in
             * executeAndSpecialize and must be non-null before the fast path will use it.
             */
            @Node.Child
            private WarningsModuleBuiltins.WarningsModuleNode moduleFunctionsNode_;

            /**
             * createCasts is applied only to a non-null array. A null array leaves all six
             * children null. In that case only the typed execute overload can run, because
             * execute(VirtualFrame) dereferences every child.
             */
            private WarnBuiltinNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
                this.arguments5_ = arguments_ != null && 5 < arguments_.length ? arguments_[5] : null;
            }

            /**
             * Called with arguments already typed: the module first and an int at position 3. The
             * direct doWarn call is taken only when the active bit is set and both caches are
             * visible. Otherwise the int is boxed again as it is passed on to
             * executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, PythonModule arguments0Value, Object arguments1Value, Object arguments2Value, int arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = state_0_;
                // If any of the three checks fails, control falls out of the nested ifs to the
                // specializing path. That covers both a node that has never run and a cache write
                // that is not yet visible.
                if ((state_0 & 0b1) != 0 /* doWarn active */) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        WarningsModuleBuiltins.WarningsModuleNode moduleFunctionsNode__ = this.moduleFunctionsNode_;
                        if (moduleFunctionsNode__ != null) {
                            Node inliningTarget__ = this;
                            return doWarn(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, inliningTarget__, boundaryCallData__, INLINED_GET_ITEM_SCALAR_NODE_, INLINED_CAST_TO_STRING_CHECKED_, INLINED_GET_TUPLE_STORAGE_, INLINED_TUPLE_CHECK_NODE_, INLINED_RAISE_NODE_, moduleFunctionsNode__);
                        }
                    }
                }
                // Deoptimizes any compiled copy of this node before executeAndSpecialize changes
                // state_0_ and child fields that compiled code assumed constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

            /**
             * Evaluates all six children in order 0 to 5 before any type check. Each argument is
             * therefore read exactly once, and on the slow path the values already read are passed
             * on rather than read again.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                // The guards match executeAndSpecialize: the first value must be a PythonModule
                // and the fourth a java.lang.Integer. For example, a Long at position 3 fails
                // here, and then fails the same check in executeAndSpecialize, which throws.
                if ((state_0 & 0b1) != 0 /* doWarn active */) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        if (arguments3Value_ instanceof Integer) {
                            int arguments3Value__ = (int) arguments3Value_;
                            {
                                IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                                if (boundaryCallData__ != null) {
                                    WarningsModuleBuiltins.WarningsModuleNode moduleFunctionsNode__ = this.moduleFunctionsNode_;
                                    if (moduleFunctionsNode__ != null) {
                                        Node inliningTarget__ = this;
                                        return doWarn(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value__, arguments4Value_, arguments5Value_, inliningTarget__, boundaryCallData__, INLINED_GET_ITEM_SCALAR_NODE_, INLINED_CAST_TO_STRING_CHECKED_, INLINED_GET_TUPLE_STORAGE_, INLINED_TUPLE_CHECK_NODE_, INLINED_RAISE_NODE_, moduleFunctionsNode__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_);
            }

            /**
             * Runs in the interpreter. It repeats the type guards, creates both caches, publishes
             * them, sets the active bit and makes the first doWarn call itself. Any input that
             * fails a guard ends in UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    if (arguments3Value instanceof Integer) {
                        int arguments3Value_ = (int) arguments3Value;
                        inliningTarget__ = this;
                        // insert adopts the new node as a child of this node. requireNonNull
                        // enforces that the cache initializer never yields null, which the fast
                        // path would read as "not yet initialized".
                        IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert((IndirectCallData.BoundaryCallData.createFor(this)));
                        Objects.requireNonNull((boundaryCallData__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the construction of the child before the field store,
                        // so another thread that sees the field never sees a half-built node.
                        VarHandle.storeStoreFence();
                        this.boundaryCallData_ = boundaryCallData__;
                        WarningsModuleBuiltins.WarningsModuleNode moduleFunctionsNode__ = null;
                        // Created the same way as the boundary data: inserted, checked for null,
                        // fenced, then stored.
                        moduleFunctionsNode__ = super.insert(WarningsModuleBuiltins.WarningsModuleNode.create());
                        Objects.requireNonNull((moduleFunctionsNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.moduleFunctionsNode_ = moduleFunctionsNode__;
                        // The bit is written only after both caches are stored. A reader that sees
                        // bit 0 set will therefore find both fields filled.
                        state_0 = state_0 | 0b1 /* mark doWarn active */;
                        state_0_ = state_0;
                        return doWarn(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value_, arguments4Value, arguments5Value, inliningTarget__, boundaryCallData__, INLINED_GET_ITEM_SCALAR_NODE_, INLINED_CAST_TO_STRING_CHECKED_, INLINED_GET_TUPLE_STORAGE_, INLINED_TUPLE_CHECK_NODE_, INLINED_RAISE_NODE_, moduleFunctionsNode__);
                    }
                }
                // Reached when the first value is not a PythonModule or the fourth is not an
                // Integer. It passes all six children and values so the error can name the
                // offending argument.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

        }
        /**
         * The only instance. getInstance and getFactories both return this object.
         */
        private static final WarnBuiltinNodeFactory WARN_BUILTIN_NODE_FACTORY_INSTANCE = new WarnBuiltinNodeFactory();

        private WarnBuiltinNodeFactory() {}

        @Override
        public Class<WarningsModuleBuiltins.WarnBuiltinNode> getNodeClass() {
            return WarningsModuleBuiltins.WarnBuiltinNode.class;
        }

        /**
         * Six ReadArgumentNode entries, one for each child field arguments0_ to arguments5_, in
         * the same order.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return java.util.List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Declares one constructor signature: a single ReadArgumentNode array, as accepted by
            // createNode.
            return java.util.List.of(java.util.List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument, which must be null or a ReadArgumentNode array. For
         * example, createNode(new ReadArgumentNode[6]) builds a node, while createNode(a, b)
         * throws IllegalArgumentException.
         */
        @Override
        public WarningsModuleBuiltins.WarnBuiltinNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<WarningsModuleBuiltins.WarnBuiltinNode> getInstance() {
            return WARN_BUILTIN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WarningsModuleBuiltins.WarnBuiltinNode create(ReadArgumentNode[] arguments) {
            return new WarnBuiltinNodeGen(arguments);
        }
    }

    /**
     * Lists the three factories in a fixed order: warn, explicit warn, then filters mutated.
     * List.of makes the result unmodifiable.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(
            WarnBuiltinNodeFactory.getInstance(),
            WarnExplicitBuiltinNodeFactory.getInstance(),
            FiltersMutatedFactory.getInstance());
    }

    /**
     * Package-private factory for the nine-argument explicit-warn node. It has the same structure
     * as the warn factory, with a different argument count and int position.
     */
    @GeneratedBy(WarningsModuleBuiltins.WarnExplicitBuiltinNode.class)
    static final class WarnExplicitBuiltinNodeFactory implements NodeFactory<WarningsModuleBuiltins.WarnExplicitBuiltinNode> {

        /**
         * Follows the same one-specialization pattern as the warn node, with the int guard at
         * position 4 instead of 3. It offers only the frame-based execute, so all nine children
         * must be present.
         */
        @GeneratedBy(WarningsModuleBuiltins.WarnExplicitBuiltinNode.class)
        static final class WarnExplicitBuiltinNodeGen extends WarningsModuleBuiltins.WarnExplicitBuiltinNode {

            /**
             * State layout: bit 0 is the doWarn flag, bits 1 to 7 belong to the string cast and
             * bit 8 to the raise node.
             */
            private static final InlineSupport.StateField STATE_0_WarnExplicitBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Takes a 7-bit slice starting at bit 1 and three reference fields looked up by name,
             * so the castStr__ field names must stay as they are.
             */
            private static final CastToTruffleStringNode INLINED_CAST_STR_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_WarnExplicitBuiltinNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStr__field3_", Node.class)));
            /**
             * A single bit at offset 8, directly after the cast slice.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_WarnExplicitBuiltinNode_UPDATER.subUpdater(8, 1)));

            /**
             * The nine argument children are filled by position from the constructor array, as in
             * the six-argument node.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            @Node.Child
            private ReadArgumentNode arguments3_;
            @Node.Child
            private ReadArgumentNode arguments4_;
            @Node.Child
            private ReadArgumentNode arguments5_;
            @Node.Child
            private ReadArgumentNode arguments6_;
            @Node.Child
            private ReadArgumentNode arguments7_;
            @Node.Child
            private ReadArgumentNode arguments8_;

            /**
             * Same role as in the warn node. Bit 0 is set only after both caches are published.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * Null until executeAndSpecialize runs. The fast path checks it before calling doWarn.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node castStr__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node castStr__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node castStr__field3_;
            /**
             * Inserted together with boundaryCallData_ in executeAndSpecialize.
             */
            @Node.Child
            private WarningsModuleBuiltins.WarningsModuleNode moduleFunctionsNode_;

            /**
             * A null array skips createCasts and leaves all nine children null.
             */
            private WarnExplicitBuiltinNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
                this.arguments5_ = arguments_ != null && 5 < arguments_.length ? arguments_[5] : null;
                this.arguments6_ = arguments_ != null && 6 < arguments_.length ? arguments_[6] : null;
                this.arguments7_ = arguments_ != null && 7 < arguments_.length ? arguments_[7] : null;
                this.arguments8_ = arguments_ != null && 8 < arguments_.length ? arguments_[8] : null;
            }

            /**
             * Reads all nine arguments once, in order, then tests the active bit, the module type,
             * the Integer at position 4 and both caches. Any failure invalidates and specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                Object arguments6Value_ = this.arguments6_.execute(frameValue);
                Object arguments7Value_ = this.arguments7_.execute(frameValue);
                Object arguments8Value_ = this.arguments8_.execute(frameValue);
                if ((state_0 & 0b1) != 0 /* doWarn active */) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        // Only position 4 is narrowed to int. The other arguments reach doWarn as
                        // plain Objects, unchecked here.
                        if (arguments4Value_ instanceof Integer) {
                            int arguments4Value__ = (int) arguments4Value_;
                            {
                                IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                                if (boundaryCallData__ != null) {
                                    WarningsModuleBuiltins.WarningsModuleNode moduleFunctionsNode__ = this.moduleFunctionsNode_;
                                    if (moduleFunctionsNode__ != null) {
                                        Node inliningTarget__ = this;
                                        // The static doWarn is called with qualification. Its
                                        // trailing parameters come in the order cast node, module
                                        // node, raise node, which differs from the warn node's
                                        // order.
                                        return WarningsModuleBuiltins.WarnExplicitBuiltinNode.doWarn(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value__, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_, inliningTarget__, boundaryCallData__, INLINED_CAST_STR_, moduleFunctionsNode__, INLINED_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Leaves compiled code before executeAndSpecialize writes the cached fields and
                // the state bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_);
            }

            /**
             * Mirrors the warn node's specializing path: guard, insert, requireNonNull and fence
             * for each cache, then set the bit, then make the first call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value, Object arguments7Value, Object arguments8Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    if (arguments4Value instanceof Integer) {
                        int arguments4Value_ = (int) arguments4Value;
                        inliningTarget__ = this;
                        // Adopted as a child through insert, and rejected if null so that the fast
                        // path's null test stays meaningful.
                        IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert((IndirectCallData.BoundaryCallData.createFor(this)));
                        Objects.requireNonNull((boundaryCallData__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.boundaryCallData_ = boundaryCallData__;
                        WarningsModuleBuiltins.WarningsModuleNode moduleFunctionsNode__ = null;
                        moduleFunctionsNode__ = super.insert(WarningsModuleBuiltins.WarningsModuleNode.create());
                        Objects.requireNonNull((moduleFunctionsNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Publishes the module node only after it is fully built. The state write
                        // that follows makes the fast path usable.
                        VarHandle.storeStoreFence();
                        this.moduleFunctionsNode_ = moduleFunctionsNode__;
                        state_0 = state_0 | 0b1 /* mark doWarn active */;
                        state_0_ = state_0;
                        return WarningsModuleBuiltins.WarnExplicitBuiltinNode.doWarn(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value, arguments4Value_, arguments5Value, arguments6Value, arguments7Value, arguments8Value, inliningTarget__, boundaryCallData__, INLINED_CAST_STR_, moduleFunctionsNode__, INLINED_RAISE_NODE_);
                    }
                }
                // Carries all nine children and values when the module or int guard fails.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_, this.arguments6_, this.arguments7_, this.arguments8_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value);
            }

        }
        private static final WarnExplicitBuiltinNodeFactory WARN_EXPLICIT_BUILTIN_NODE_FACTORY_INSTANCE = new WarnExplicitBuiltinNodeFactory();

        private WarnExplicitBuiltinNodeFactory() {}

        @Override
        public Class<WarningsModuleBuiltins.WarnExplicitBuiltinNode> getNodeClass() {
            return WarningsModuleBuiltins.WarnExplicitBuiltinNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Nine entries, matching arguments0_ to arguments8_.
            return java.util.List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return java.util.List.of(java.util.List.of(ReadArgumentNode[].class));
        }

        @Override
        public WarningsModuleBuiltins.WarnExplicitBuiltinNode createNode(Object... arguments) {
            // Same check as the other factories: one argument, either null or a ReadArgumentNode
            // array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Package-private accessor. Outside code reaches this factory through getFactories.
         */
        static NodeFactory<WarningsModuleBuiltins.WarnExplicitBuiltinNode> getInstance() {
            return WARN_EXPLICIT_BUILTIN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WarningsModuleBuiltins.WarnExplicitBuiltinNode create(ReadArgumentNode[] arguments) {
            return new WarnExplicitBuiltinNodeGen(arguments);
        }
    }

    /**
     * Factory for the one-argument node. It holds no cached state, so its node has no
     * specialization step.
     */
    @GeneratedBy(WarningsModuleBuiltins.FiltersMutated.class)
    static final class FiltersMutatedFactory implements NodeFactory<WarningsModuleBuiltins.FiltersMutated> {

        /**
         * Has no state field and no cached children. Each call only checks the argument type and
         * delegates.
         */
        @GeneratedBy(WarningsModuleBuiltins.FiltersMutated.class)
        static final class FiltersMutatedNodeGen extends WarningsModuleBuiltins.FiltersMutated {

            @Node.Child
            private ReadArgumentNode arguments0_;

            /**
             * Unlike the other two nodes, it passes the array through without createCasts. A null
             * array leaves arguments0_ null.
             */
            private FiltersMutatedNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? arguments : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
            }

            /**
             * Every call reads the single argument. A PythonModule goes straight to the static
             * mutate, and anything else throws.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    return WarningsModuleBuiltins.FiltersMutated.mutate(arguments0Value__);
                } else {
                    // There is no state to change here, so invalidation only leaves compiled code
                    // before the exception is built.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
                }
            }

        }
        private static final FiltersMutatedFactory FILTERS_MUTATED_FACTORY_INSTANCE = new FiltersMutatedFactory();

        private FiltersMutatedFactory() {}

        @Override
        public Class<WarningsModuleBuiltins.FiltersMutated> getNodeClass() {
            return WarningsModuleBuiltins.FiltersMutated.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode entry, for arguments0_.
            return java.util.List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return java.util.List.of(java.util.List.of(ReadArgumentNode[].class));
        }

        @Override
        public WarningsModuleBuiltins.FiltersMutated createNode(Object... arguments) {
            // Builds the node only for a single argument that is null or a ReadArgumentNode array,
            // and throws IllegalArgumentException otherwise.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared singleton that is also listed by getFactories.
         */
        static NodeFactory<WarningsModuleBuiltins.FiltersMutated> getInstance() {
            return FILTERS_MUTATED_FACTORY_INSTANCE;
        }

        /**
         * Always constructs a fresh node and never returns null.
         */
        @NeverDefault
        public static WarningsModuleBuiltins.FiltersMutated create(ReadArgumentNode[] arguments) {
            return new FiltersMutatedNodeGen(arguments);
        }
    }
}
