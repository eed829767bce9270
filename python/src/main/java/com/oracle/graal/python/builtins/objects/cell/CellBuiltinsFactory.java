/*
 * Supplies node factories and specializing node classes for the builtins declared in CellBuiltins:
 * creating a cell, comparing two cells, building a repr, and getting, setting or deleting cell
 * contents. Each node keeps one int state_0_ whose low bits record which specializations have been
 * seen. execute tries the active ones first. Otherwise it drops to the interpreter, where
 * executeAndSpecialize sets the matching bit and calls the same static method in CellBuiltins.
 * Helpers such as GetRefNode, profiles and raise nodes are inlined: each owns a disjoint bit range
 * of the host's state_0_ plus its own reference fields. GetRefNodeGen caches one cell and its ref
 * under an assumption and otherwise reads the ref uncached.
 */
package com.oracle.graal.python.builtins.objects.cell;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.Assumption;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CellBuiltins.class)
public final class CellBuiltinsFactory {

    /**
     * Returns the four builtin factories in a fixed order. GetRefNodeGen is not among them,
     * because it is only used as an inlined helper inside these nodes.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CellTypeNodeFactory.getInstance(), EqNodeFactory.getInstance(), ReprNodeFactory.getInstance(), CellContentsNodeFactory.getInstance());
    }

    @GeneratedBy(CellBuiltins.CellTypeNode.class)
    public static final class CellTypeNodeFactory implements NodeFactory<CellBuiltins.CellTypeNode> {

        private CellTypeNodeFactory() {
        }

        @Override
        public CellBuiltins.CellTypeNode createNode(Object... arguments) {
            // The node takes no constructor arguments, so any non-empty argument array is
            // rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<CellBuiltins.CellTypeNode> getNodeClass() {
            return CellBuiltins.CellTypeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one per argument value of execute(frame, arg0, arg1).
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature with no parameters, matching the zero-argument check in
            // createNode.
            return List.of(List.of());
        }

        public static NodeFactory<CellBuiltins.CellTypeNode> getInstance() {
            return CELL_TYPE_NODE_FACTORY_INSTANCE;
        }

        /**
         * The factory holds no state, so one shared instance serves every caller of getInstance.
         */
        private static final CellTypeNodeFactory CELL_TYPE_NODE_FACTORY_INSTANCE = new CellTypeNodeFactory();

        @NeverDefault
        public static CellBuiltins.CellTypeNode create() {
            return new CellTypeNodeGen();
        }

        /**
         * Has a single behaviour and no specialization bits; state_0_ holds only the inlined
         * condition profile.
         */
        @GeneratedBy(CellBuiltins.CellTypeNode.class)
        public static final class CellTypeNodeGen extends CellBuiltins.CellTypeNode {

            /**
             * Updater over state_0_ through which inlined helpers read and write their assigned
             * bit ranges.
             */
            private static final InlineSupport.StateField STATE_0_CellTypeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The condition profile owns bits 0 and 1, which is all of this node's state.
             */
            private static final InlinedConditionProfile INLINED_NON_EMPTY_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CellTypeNodeGen.STATE_0_CellTypeNode_UPDATER.subUpdater(0, 2)));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;

            private CellTypeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The node itself is the inlining target, so the profile keeps its counts in this
                // node's state_0_.
                Node inliningTarget__ = this;
                // The language is looked up on each call and passed to newCell with both raw
                // arguments; no type checks happen here.
                PythonLanguage language__ = PythonLanguage.get(this);
                return newCell(arg0Value, arg1Value, inliningTarget__, language__, INLINED_NON_EMPTY_PROFILE_);
            }

        }
    }

    @GeneratedBy(CellBuiltins.EqNode.class)
    public static final class EqNodeFactory implements NodeFactory<CellBuiltins.EqNode> {

        private EqNodeFactory() {
        }

        @Override
        public CellBuiltins.EqNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<CellBuiltins.EqNode> getNodeClass() {
            return CellBuiltins.EqNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries: the two operands and the RichCmpOp.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<CellBuiltins.EqNode> getInstance() {
            return EQ_NODE_FACTORY_INSTANCE;
        }

        private static final EqNodeFactory EQ_NODE_FACTORY_INSTANCE = new EqNodeFactory();

        @NeverDefault
        public static CellBuiltins.EqNode create() {
            return new EqNodeGen();
        }

        /**
         * Two specializations, bit 0 for a pair of PCells and bit 1 for anything else; bits 2 to
         * 23 belong to inlined helpers.
         */
        @GeneratedBy(CellBuiltins.EqNode.class)
        public static final class EqNodeGen extends CellBuiltins.EqNode {

            private static final InlineSupport.StateField STATE_0_EqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The rich-compare helper takes the widest slice, 15 bits starting at bit 2, plus two
             * child fields. Bits 0 and 1 stay reserved for this node's own specializations.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_RICH_CMP_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, EqNodeGen.STATE_0_EqNode_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_richCmpNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_richCmpNode__field2_", Node.class)));
            /**
             * Bits 17-18 hold the condition profile used only by the PCell-pair path.
             */
            private static final InlinedConditionProfile INLINED_EQ_NON_EMPTY_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, EqNodeGen.STATE_0_EqNode_UPDATER.subUpdater(17, 2)));
            /**
             * The left and right operands get separate GetRefNode instances (bits 19-20 and
             * 21-22), each with its own cache field, so caching the left cell never evicts the
             * right one.
             */
            private static final CellBuiltins.GetRefNode INLINED_EQ_GET_REF_L_ = GetRefNodeGen.inline(InlineSupport.InlineTarget.create(CellBuiltins.GetRefNode.class, EqNodeGen.STATE_0_EqNode_UPDATER.subUpdater(19, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_getRefL__field1_", Object.class)));
            private static final CellBuiltins.GetRefNode INLINED_EQ_GET_REF_R_ = GetRefNodeGen.inline(InlineSupport.InlineTarget.create(CellBuiltins.GetRefNode.class, EqNodeGen.STATE_0_EqNode_UPDATER.subUpdater(21, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_getRefR__field1_", Object.class)));
            /**
             * A single bit at 23 for the raise node used by the fallback path; the layout ends
             * here.
             */
            private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, EqNodeGen.STATE_0_EqNode_UPDATER.subUpdater(23, 1)));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eq_richCmpNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node eq_richCmpNode__field2_;
            /**
             * Cache slots for the two inlined GetRefNode instances; each holds that helper's
             * CachedData or null.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object eq_getRefL__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object eq_getRefR__field1_;

            private EqNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                // Fast path only when at least one specialization bit is set; a fresh node with
                // state 0 goes straight to specialization.
                if ((state_0 & 0b11) != 0) {
                    // Bit 0 requires both operands to be PCell; the comparison is delegated
                    // together with all four inlined helpers.
                    if ((state_0 & 0b1) != 0 /* is-active eq(PCell, PCell, RichCmpOp) */ && arg0Value instanceof PCell) {
                        PCell arg0Value_ = (PCell) arg0Value;
                        if (arg1Value instanceof PCell) {
                            PCell arg1Value_ = (PCell) arg1Value;
                            Node inliningTarget__ = this;
                            return CellBuiltins.EqNode.eq(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_EQ_RICH_CMP_NODE_, INLINED_EQ_NON_EMPTY_PROFILE_, INLINED_EQ_GET_REF_L_, INLINED_EQ_GET_REF_R_);
                        }
                    }
                    // Bit 1 is the fallback for any other operand pair, admitted only if
                    // fallbackGuard_ agrees.
                    if ((state_0 & 0b10) != 0 /* is-active eq(Object, Object, RichCmpOp) */) {
                        Node inliningTarget__1 = this;
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                            return CellBuiltins.EqNode.eq(arg0Value, arg1Value, arg2Value, inliningTarget__1, INLINED_FALLBACK_RAISE_NODE_);
                        }
                    }
                }
                // No active specialization matched. Compiled code is invalidated and the node
                // re-specializes in the interpreter, adding a bit and so widening what the fast
                // path accepts.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Two PCells always choose the cell specialization; any other pair, including one
                // cell and one non-cell, takes the fallback.
                if (arg0Value instanceof PCell) {
                    PCell arg0Value_ = (PCell) arg0Value;
                    if (arg1Value instanceof PCell) {
                        PCell arg1Value_ = (PCell) arg1Value;
                        inliningTarget__ = this;
                        // The bit is stored before the call, so later executions take the fast
                        // path even if eq throws.
                        state_0 |= 0b1 /* add-active eq(PCell, PCell, RichCmpOp) */;
                        state_0_ = state_0;
                        return CellBuiltins.EqNode.eq(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_EQ_RICH_CMP_NODE_, INLINED_EQ_NON_EMPTY_PROFILE_, INLINED_EQ_GET_REF_L_, INLINED_EQ_GET_REF_R_);
                    }
                }
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 |= 0b10 /* add-active eq(Object, Object, RichCmpOp) */;
                state_0_ = state_0;
                return CellBuiltins.EqNode.eq(arg0Value, arg1Value, arg2Value, inliningTarget__1, INLINED_FALLBACK_RAISE_NODE_);
            }

            /**
             * Keeps the fallback from claiming a PCell pair while bit 0 is still clear, so that
             * pair reaches executeAndSpecialize and activates the cell path. Example: with state
             * 0b10 and two cells this returns false, and execute re-specializes to 0b11. Once bit
             * 0 is set, the first branch has already returned for cell pairs.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                if ((state_0 & 0b1) == 0 && arg0Value instanceof PCell && arg1Value instanceof PCell) {
                    return false;
                }
                return true;
            }

        }
    }

    @GeneratedBy(CellBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<CellBuiltins.ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public CellBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<CellBuiltins.ReprNode> getNodeClass() {
            return CellBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry: repr takes only the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<CellBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        @NeverDefault
        public static CellBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Bit 0 is repr for a PCell and bit 1 the fallback, which is named eq here; bits 2 to 19
         * belong to inlined helpers.
         */
        @GeneratedBy(CellBuiltins.ReprNode.class)
        static final class ReprNodeGen extends CellBuiltins.ReprNode {

            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined helpers sit above the two specialization bits: bits 2-3 for GetRefNode, 4-15
             * for the class lookup, 16-18 for the type name and 19 for the raise node.
             */
            private static final CellBuiltins.GetRefNode INLINED_REPR_GET_REF_ = GetRefNodeGen.inline(InlineSupport.InlineTarget.create(CellBuiltins.GetRefNode.class, ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_getRef__field1_", Object.class)));
            private static final GetClassNode INLINED_REPR_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(4, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_getClassNode__field2_", GetRegisteredClassNode.class)));
            private static final TypeNodes.GetNameNode INLINED_REPR_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(16, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr_getNameNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(19, 1)));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object repr_getRef__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode repr_getClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node repr_getNameNode__field1_;
            /**
             * The format node is not inlined; it is created and inserted on the first PCell call,
             * so it stays null until then.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode repr_simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    // Bit 0 also requires the format node to be published, since it is read from a
                    // plain field.
                    if ((state_0 & 0b1) != 0 /* is-active repr(PCell) */ && arg0Value instanceof PCell) {
                        PCell arg0Value_ = (PCell) arg0Value;
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = repr_simpleTruffleStringFormatNode_;
                        if (simpleTruffleStringFormatNode__ != null) {
                            Node inliningTarget__ = this;
                            return CellBuiltins.ReprNode.repr(arg0Value_, inliningTarget__, INLINED_REPR_GET_REF_, INLINED_REPR_GET_CLASS_NODE_, INLINED_REPR_GET_NAME_NODE_, simpleTruffleStringFormatNode__);
                        }
                    }
                    // Bit 1 is the fallback for any receiver that fallbackGuard_ lets through.
                    if ((state_0 & 0b10) != 0 /* is-active eq(Object) */) {
                        Node inliningTarget__1 = this;
                        if (fallbackGuard_(state_0, arg0Value)) {
                            return CellBuiltins.ReprNode.eq(arg0Value, inliningTarget__1, INLINED_FALLBACK_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PCell) {
                    PCell arg0Value_ = (PCell) arg0Value;
                    inliningTarget__ = this;
                    // insert adopts the new format node as a child of this node before it is
                    // stored.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's initialisation before its publication, so a
                    // thread that sees the field non-null also sees a fully built node.
                    VarHandle.storeStoreFence();
                    repr_simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    // The state bit is set only after the field is stored. A thread that sees bit
                    // 0 before the store becomes visible finds the field null, fails the check in
                    // execute, and re-specializes.
                    state_0 |= 0b1 /* add-active repr(PCell) */;
                    state_0_ = state_0;
                    return CellBuiltins.ReprNode.repr(arg0Value_, inliningTarget__, INLINED_REPR_GET_REF_, INLINED_REPR_GET_CLASS_NODE_, INLINED_REPR_GET_NAME_NODE_, simpleTruffleStringFormatNode__);
                }
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 |= 0b10 /* add-active eq(Object) */;
                state_0_ = state_0;
                return CellBuiltins.ReprNode.eq(arg0Value, inliningTarget__1, INLINED_FALLBACK_RAISE_NODE_);
            }

            /**
             * Returns false only for a PCell while bit 0 is clear, sending first-seen cells to
             * executeAndSpecialize instead of the fallback.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value) {
                if ((state_0 & 0b1) == 0 && arg0Value instanceof PCell) {
                    return false;
                }
                return true;
            }

        }
    }

    @GeneratedBy(CellBuiltins.CellContentsNode.class)
    public static final class CellContentsNodeFactory implements NodeFactory<CellBuiltins.CellContentsNode> {

        private CellContentsNodeFactory() {
        }

        @Override
        public CellBuiltins.CellContentsNode createNode(Object... arguments) {
            // Accepts exactly one argument that is a ReadArgumentNode array or null; anything else
            // is rejected.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<CellBuiltins.CellContentsNode> getNodeClass() {
            return CellBuiltins.CellContentsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument readers: the cell, and the value slot whose marker chooses get, set or
            // delete.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only constructor form takes the whole reader array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<CellBuiltins.CellContentsNode> getInstance() {
            return CELL_CONTENTS_NODE_FACTORY_INSTANCE;
        }

        private static final CellContentsNodeFactory CELL_CONTENTS_NODE_FACTORY_INSTANCE = new CellContentsNodeFactory();

        @NeverDefault
        public static CellBuiltins.CellContentsNode create(ReadArgumentNode[] arguments) {
            return new CellContentsNodeGen(arguments);
        }

        /**
         * Bits 0, 1 and 2 mark the get, delete and set specializations; higher bits belong to
         * inlined helpers.
         */
        @GeneratedBy(CellBuiltins.CellContentsNode.class)
        public static final class CellContentsNodeGen extends CellBuiltins.CellContentsNode {

            private static final InlineSupport.StateField STATE_0_CellContentsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetRefNode owns bits 3-4 and the raise node owns bit 5, above the three
             * specialization bits.
             */
            private static final CellBuiltins.GetRefNode INLINED_GET_GET_REF_ = GetRefNodeGen.inline(InlineSupport.InlineTarget.create(CellBuiltins.GetRefNode.class, CellContentsNodeGen.STATE_0_CellContentsNode_UPDATER.subUpdater(3, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get_getRef__field1_", Object.class)));
            private static final PRaiseNode INLINED_GET_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CellContentsNodeGen.STATE_0_CellContentsNode_UPDATER.subUpdater(5, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object get_getRef__field1_;

            private CellContentsNodeGen(ReadArgumentNode[] arguments) {
                // Only the first two readers are used; a missing entry leaves its child null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both arguments are evaluated before any state check, so each reader runs once
                // per call, whichever specialization is taken.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Every specialization needs a PCell receiver, so a non-cell always goes to
                // executeAndSpecialize, which then throws.
                if ((state_0 & 0b111) != 0 && arguments0Value_ instanceof PCell) {
                    PCell arguments0Value__ = (PCell) arguments0Value_;
                    // Bit 0 (get) matches when the second argument is a PNone for which
                    // PGuards.isNoValue holds.
                    if ((state_0 & 0b1) != 0 /* is-active get(PCell, PNone) */ && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            Node inliningTarget__ = this;
                            return CellBuiltins.CellContentsNode.get(arguments0Value__, arguments1Value__, inliningTarget__, INLINED_GET_GET_REF_, INLINED_GET_RAISE_NODE_);
                        }
                    }
                    if ((state_0 & 0b110) != 0) {
                        // Bit 1 (delete) and bit 2 (set) have disjoint guards. set excludes both
                        // the no-value case and the delete marker, so a value can match at most
                        // one of these two branches.
                        if ((state_0 & 0b10) != 0 /* is-active delete(PCell, Object) */ && PGuards.isDeleteMarker(arguments1Value_)) {
                            return CellBuiltins.CellContentsNode.delete(arguments0Value__, arguments1Value_);
                        }
                        if ((state_0 & 0b100) != 0 /* is-active set(PCell, Object) */ && (!(PGuards.isNoValue(arguments1Value_))) && (!(PGuards.isDeleteMarker(arguments1Value_)))) {
                            return CellBuiltins.CellContentsNode.set(arguments0Value__, arguments1Value_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PCell) {
                    PCell arguments0Value_ = (PCell) arguments0Value;
                    Node inliningTarget__ = null;
                    // Guard order matches execute: get, then delete, then set. A cell with an
                    // ordinary value fails both the no-value and delete-marker checks and lands in
                    // set, adding 0b100.
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            state_0 |= 0b1 /* add-active get(PCell, PNone) */;
                            state_0_ = state_0;
                            return CellBuiltins.CellContentsNode.get(arguments0Value_, arguments1Value_, inliningTarget__, INLINED_GET_GET_REF_, INLINED_GET_RAISE_NODE_);
                        }
                    }
                    if (PGuards.isDeleteMarker(arguments1Value)) {
                        state_0 |= 0b10 /* add-active delete(PCell, Object) */;
                        state_0_ = state_0;
                        return CellBuiltins.CellContentsNode.delete(arguments0Value_, arguments1Value);
                    }
                    if ((!(PGuards.isNoValue(arguments1Value))) && (!(PGuards.isDeleteMarker(arguments1Value)))) {
                        state_0 |= 0b100 /* add-active set(PCell, Object) */;
                        state_0_ = state_0;
                        return CellBuiltins.CellContentsNode.set(arguments0Value_, arguments1Value);
                    }
                }
                // Reached when the receiver is not a PCell or no guard matches; the exception
                // carries both reader children and the values they produced.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    @GeneratedBy(CellBuiltins.GetRefNode.class)
    public static final class GetRefNodeGen {

        /**
         * Shared stateless instance that reads the ref through uncached(self) on every call.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CellBuiltins.GetRefNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply two state bits (bit 0 for cached, bit 1 for uncached) and one
         * reference field for the CachedData.
         */
        @NeverDefault
        public static CellBuiltins.GetRefNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * A view over fields that live in the host node. Every read and write goes through the
         * StateField and ReferenceField passed in, with inliningTarget naming the host instance.
         * One Inlined object can therefore serve every host node of a class.
         */
        @GeneratedBy(CellBuiltins.GetRefNode.class)
        @DenyReplace
        private static final class Inlined extends CellBuiltins.GetRefNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedData> cached_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CellBuiltins.GetRefNode.class);
                // Slot 0 of the target is the 2-bit state slice and slot 1 is the CachedData
                // reference.
                this.state_0_ = target.getState(0, 2);
                this.cached_cache = target.getReference(1, CachedData.class);
            }

            @Override
            public Object execute(Node inliningTarget, PCell self) {
                int state_0 = state_0_.get(inliningTarget);
                // A state of 0 means nothing has specialized yet, so the code goes straight to
                // executeAndSpecialize.
                if (state_0 != 0 /* is-non-empty */) {
                    if ((state_0 & 0b1) != 0 /* is-active cached(PCell, Object, Assumption) */) {
                        CachedData s0_ = cached_cache.get(inliningTarget);
                        if ((s0_ != null)) {
                            // The cell's effectively-final assumption was invalidated. The cache
                            // is dropped and the node re-specializes, which may cache the cell
                            // again under a fresh assumption.
                            if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCached_(inliningTarget, s0_);
                                return executeAndSpecialize(inliningTarget, self);
                            }
                            // Asserts that the isSingleContext guard is idempotent, i.e. that it
                            // gives the same answer each time it is evaluated.
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            // Identity comparison: the cache serves only the exact cell it was
                            // filled for, returning the stored ref.
                            if ((self == s0_.cachedSelf_)) {
                                return cached(self, s0_.cachedSelf_, s0_.ref_);
                            }
                        }
                    }
                    // Bit 1 is set once the cell varied or caching was impossible; the ref is then
                    // read directly on each call.
                    if ((state_0 & 0b10) != 0 /* is-active uncached(PCell) */) {
                        return uncached(self);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, self);
            }

            private Object executeAndSpecialize(Node inliningTarget, PCell self) {
                int state_0 = state_0_.get(inliningTarget);
                // Once uncached is active, caching is never tried again for this host node,
                // because bit 1 is never cleared.
                if ((state_0 & 0b10) == 0 /* is-not uncached(PCell) */) {
                    // The loop repeats only when compareAndSet loses a race to another thread.
                    while (true) {
                        int count0_ = 0;
                        // A limit of 1 means at most one cell is cached per host node.
                        int limit0_ = 1;
                        CachedData s0_ = cached_cache.getVolatile(inliningTarget);
                        CachedData s0_original_ = s0_;
                        if (s0_ != null) {
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            // An entry for a different cell, or one with a dead assumption, counts
                            // against the limit and is not reused.
                            if ((self != s0_.cachedSelf_) || (!Assumption.isValidAssumption(s0_.assumption0_))) {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null) {
                            // Caching needs a free slot and a single context; otherwise control
                            // falls through to uncached.
                            if (count0_ < limit0_ && isSingleContext()) {
                                PCell cachedSelf__ = self;
                                Assumption assumption0 = cachedSelf__.isEffectivelyFinalAssumption();
                                // A cell whose assumption is already invalid is not cached.
                                if (Assumption.isValidAssumption(assumption0)) {
                                    s0_ = new CachedData();
                                    s0_.cachedSelf_ = Objects.requireNonNull(cachedSelf__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // The ref is read once here and then served from the cache
                                    // while the assumption stays valid.
                                    s0_.ref_ = self.getRef();
                                    s0_.assumption0_ = assumption0;
                                    // another thread changed the cache; retry with the fresh value
                                    if (!cached_cache.compareAndSet(inliningTarget, s0_original_, s0_)) {
                                        continue;
                                    }
                                    state_0 |= 0b1 /* add-active cached(PCell, Object, Assumption) */;
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                        }
                        // Reached with either a freshly installed entry or an existing matching
                        // one. Bit 0 is written only if not yet set, avoiding a redundant store.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b1 /* add-active cached(PCell, Object, Assumption) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return cached(self, s0_.cachedSelf_, s0_.ref_);
                        }
                        break;
                    }
                }
                // Switches to uncached: clears the cache and bit 0, then sets bit 1. Example: cell
                // A is cached (state 0b01); a call with cell B finds a mismatch, a count of 1 is
                // not below the limit of 1, so the loop breaks and state becomes 0b10.
                cached_cache.set(inliningTarget, null);
                state_0 = state_0 & 0xfffffffe /* remove-active cached(PCell, Object, Assumption) */;
                state_0 = state_0 | 0b10 /* add-active uncached(PCell) */;
                state_0_.set(inliningTarget, state_0);
                return uncached(self);
            }

            /**
             * Clears bit 0 and the cache slot but leaves bit 1 untouched, so the next
             * executeAndSpecialize may cache again.
             */
            void removeCached_(Node inliningTarget, CachedData s0_) {
                int state_0 = state_0_.get(inliningTarget);
                state_0_.set(inliningTarget, state_0 = state_0 & 0xfffffffe /* remove-active cached(PCell, Object, Assumption) */);
                cached_cache.set(inliningTarget, null);
            }

        }

        /**
         * A per-cell cache entry: the cell compared by identity, its ref read at caching time, and
         * the assumption that keeps that ref valid.
         */
        @GeneratedBy(CellBuiltins.GetRefNode.class)
        @DenyReplace
        private static final class CachedData implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal PCell cachedSelf_;
            @CompilerDirectives.CompilationFinal Object ref_;
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            CachedData() {
            }

        }

        /**
         * The uncached variant has no state. Its execute is a TruffleBoundary, so compiled callers
         * make a plain call that ends in uncached(self).
         */
        @GeneratedBy(CellBuiltins.GetRefNode.class)
        @DenyReplace
        private static final class Uncached extends CellBuiltins.GetRefNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Node inliningTarget, PCell self) {
                return uncached(self);
            }

        }
    }
}
