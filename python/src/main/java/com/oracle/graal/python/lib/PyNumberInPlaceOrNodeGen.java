/*
 * Computes the in-place bitwise-or of two operands as a self-specializing Truffle node. execute
 * tries, in order, a boolean pair, an int pair and a long pair through the
 * PyNumberOrFastPathsBase.op overloads, then a fallback that calls PyNumberInPlaceOrNode.doIt with
 * an inlined CallBinaryIOpNode. The set of enabled paths lives in the bit field state_0_. When no
 * enabled path accepts the operands, executeAndSpecialize picks the first path that fits, turns
 * its bits on and runs it, so the state only ever gains bits. The fallback keeps the inlined call
 * node's state inside a FallbackData child, and Uncached runs the same checks in the same order
 * with no state at all.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberOrFastPathsBase;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.truffle.PythonIntegerTypesGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyNumberInPlaceOrNode.class)
public final class PyNumberInPlaceOrNodeGen extends PyNumberInPlaceOrNode
{
    /**
     * Three int words inside FallbackData hold the bit state of the inlined CallBinaryIOpNode; the
     * subUpdater ranges below give it bits 0 to 28, 0 to 23 and 0 to 27 of them.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_OR_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_OR_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_OR_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * One inlined CallBinaryIOpNode is shared by all instances and holds no data of its own. It
     * reads and writes the three state words and reference fields 3 to 24 of whichever
     * FallbackData is passed as inliningTarget, so each call hands it the FallbackData that owns
     * those fields.
     */
    private static final CallBinaryIOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryIOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOpNode.class, FALLBACK_PY_NUMBER_IN_PLACE_OR_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_PY_NUMBER_IN_PLACE_OR_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 24), FALLBACK_PY_NUMBER_IN_PLACE_OR_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field10_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field12_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field15_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field16_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field18_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field19_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field20_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field21_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field22_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field23_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field24_", Node.class)));
    /**
     * The single stateless instance that getUncached returns.
     */
    private static final Uncached UNCACHED = new Uncached();
    /**
     * Bit layout: bits 0 to 3 enable the Bool, Int, Long and Fallback paths. Bits 4-5 and 6-7 hold
     * the implicit-cast codes accepted for the left and right int operands, and bits 8-10 and
     * 11-13 hold those for the left and right long operands. Zero means nothing is specialized
     * yet, so the first execute goes straight to executeAndSpecialize.
     */
    @CompilerDirectives.CompilationFinal
    private int state_0_;
    /**
     * Holds the fallback path's inlined call-node state. It stays null until executeAndSpecialize
     * first reaches the fallback, and execute checks it for null before use.
     */
    @Node.Child
    private FallbackData fallback_cache;

    /**
     * Instances come only from create, starting with state_0_ at zero.
     */
    private PyNumberInPlaceOrNodeGen()
    {
    }

    /**
     * Decides whether the fallback may take the operands, which it must not do when they form a
     * long pair the Long path could handle. Returning false sends execute on to
     * executeAndSpecialize, which then enables Long.
     */
    private boolean fallbackGuard_(int state_0, Object left, Object right)
    {
        // Suppose Long is enabled with every long cast bit set for both sides (bits 8 to 13, e.g.
        // state_0 = 0b11111100000100). Then any long pair would already have been taken by the
        // Long check that precedes the fallback in execute, so these operands cannot be one and no
        // type test is needed.
        if ((state_0 & 0b100) != 0 /* is-active Long */ && (state_0 & 0b11111100000000) /* implicit-cast bits of Long */ == 0b11111100000000 /* all implicit casts of Long active */)
        {
            return true;
        }
        // Otherwise Long may be off or may accept only some casts, so the operands are tested
        // against every implicit long conversion. A pair that fits is left to specialization
        // rather than the generic call.
        if (PythonIntegerTypesGen.isImplicitLong(left) && PythonIntegerTypesGen.isImplicitLong(right))
        {
            return false;
        }
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object leftValue, Object rightValue)
    {
        // The state is read once into a local, so every check in this call sees the same bits even
        // if another thread specializes meanwhile.
        int state_0 = state_0_;
        // The low four bits are the enabled paths; with none set, all checks are skipped.
        if ((state_0 & 0b1111) != 0 /* is-active */)
        {
            // This check comes first, so a pair of Booleans always reaches the boolean overload of
            // op. If only the left operand is Boolean, control drops through to the Int and Long
            // checks.
            if ((state_0 & 0b1) != 0 /* is-active Bool */ && leftValue instanceof Boolean)
            {
                boolean leftValue_ = (boolean) leftValue;
                if (rightValue instanceof Boolean)
                {
                    boolean rightValue_ = (boolean) rightValue;
                    return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
                }
            }
            // The two-bit cast codes limit which conversions are tried, so the check accepts only
            // input kinds seen during specialization. A new kind falls through and later widens
            // the codes.
            if ((state_0 & 0b10) != 0 /* is-active Int */ && PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b110000) >>> 4 /* extract-active Int */, leftValue))
            {
                int leftValue_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b110000) >>> 4 /* extract-active Int */, leftValue);
                if (PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b11000000) >>> 6 /* extract-active Int */, rightValue))
                {
                    int rightValue_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b11000000) >>> 6 /* extract-active Int */, rightValue);
                    return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
                }
            }
            // Long uses three-bit codes per side; for example, the left code is (state_0 &
            // 0b11100000000) >>> 8.
            if ((state_0 & 0b100) != 0 /* is-active Long */ && PythonIntegerTypesGen.isImplicitLong((state_0 & 0b11100000000) >>> 8 /* extract-active Long */, leftValue))
            {
                long leftValue_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b11100000000) >>> 8 /* extract-active Long */, leftValue);
                if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b11100000000000) >>> 11 /* extract-active Long */, rightValue))
                {
                    long rightValue_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b11100000000000) >>> 11 /* extract-active Long */, rightValue);
                    return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
                }
            }
            // The fallback needs both its cache node and a passing guard. If fallback_cache is
            // still null or the operands form a long pair, control goes on to specialization.
            if ((state_0 & 0b1000) != 0 /* is-active Fallback */)
            {
                FallbackData s3_ = fallback_cache;
                if (s3_ != null)
                {
                    Node inliningTarget = s3_;
                    if (fallbackGuard_(state_0, leftValue, rightValue))
                    {
                        return PyNumberInPlaceOrNode.doIt(frameValue, leftValue, rightValue, inliningTarget, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                    }
                }
            }
        }
        // No enabled path fits. Compiled code assumed the old bits and the node is about to change
        // its state, so execution leaves compiled code and that code is discarded.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, leftValue, rightValue);
    }

    /**
     * Runs in the interpreter after invalidation and tries the paths in the same order as execute.
     * It ORs in the bits of the first path that fits, publishes the new state and computes the
     * result directly, so this call and later ones agree.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object leftValue, Object rightValue)
    {
        int state_0 = state_0_;
        if (leftValue instanceof Boolean)
        {
            boolean leftValue_ = (boolean) leftValue;
            if (rightValue instanceof Boolean)
            {
                boolean rightValue_ = (boolean) rightValue;
                state_0 = state_0 | 0b1 /* add-active Bool */;
                state_0_ = state_0;
                return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
            }
        }
        int intCast0;
        // specializeImplicitInteger returns a nonzero cast code when the value converts to int and
        // zero otherwise. The codes for each side are kept in the state so that execute later
        // accepts the same input kinds.
        if ((intCast0 = PythonIntegerTypesGen.specializeImplicitInteger(leftValue)) != 0)
        {
            int leftValue_ = PythonIntegerTypesGen.asImplicitInteger(intCast0, leftValue);
            int intCast1;
            if ((intCast1 = PythonIntegerTypesGen.specializeImplicitInteger(rightValue)) != 0)
            {
                int rightValue_ = PythonIntegerTypesGen.asImplicitInteger(intCast1, rightValue);
                // ORing keeps the codes from earlier calls, so each cast field can only widen,
                // never narrow.
                state_0 = state_0 | (intCast0 << 4) /* set-implicit-active Int */;
                state_0 = state_0 | (intCast1 << 6) /* set-implicit-active Int */;
                state_0 = state_0 | 0b10 /* add-active Int */;
                state_0_ = state_0;
                return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
            }
        }
        int longCast0;
        if ((longCast0 = PythonIntegerTypesGen.specializeImplicitLong(leftValue)) != 0)
        {
            long leftValue_ = PythonIntegerTypesGen.asImplicitLong(longCast0, leftValue);
            int longCast1;
            if ((longCast1 = PythonIntegerTypesGen.specializeImplicitLong(rightValue)) != 0)
            {
                long rightValue_ = PythonIntegerTypesGen.asImplicitLong(longCast1, rightValue);
                // These are the same widening rules as for Int, but with three-bit fields at bits
                // 8 and 11.
                state_0 = state_0 | (longCast0 << 8) /* set-implicit-active Long */;
                state_0 = state_0 | (longCast1 << 11) /* set-implicit-active Long */;
                state_0 = state_0 | 0b100 /* add-active Long */;
                state_0_ = state_0;
                return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
            }
        }
        // Reaching here means the operands are not a long pair, so fallbackGuard will accept them
        // on later calls through execute. A fresh FallbackData is inserted as a child so it is
        // adopted into the tree before use.
        Node inliningTarget = null;
        FallbackData s3_;
        s3_ = (FallbackData) insert((new FallbackData()));
        inliningTarget = s3_;
        // The fence makes the new node's fields visible before the reference is published, so a
        // thread that reads fallback_cache in execute never sees a half-built node.
        VarHandle.storeStoreFence();
        fallback_cache = s3_;
        state_0 = state_0 | 0b1000 /* add-active Fallback */;
        state_0_ = state_0;
        // The FallbackData is passed as the inlining target, matching the fields the inlined call
        // node was set up to use.
        return PyNumberInPlaceOrNode.doIt(frameValue, leftValue, rightValue, inliningTarget, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
    }

    /**
     * Each call yields an independent node with empty state, for use inside a tree.
     */
    @NeverDefault
    public static PyNumberInPlaceOrNode create()
    {
        return new PyNumberInPlaceOrNodeGen();
    }

    /**
     * A shared singleton for callers that have no node to specialize; it keeps no state.
     */
    @NeverDefault
    public static PyNumberInPlaceOrNode getUncached()
    {
        return UNCACHED;
    }

    /**
     * A child node that only stores the inlined CallBinaryIOpNode's state. DenyReplace keeps it
     * from being swapped out, since the static updaters address its fields directly.
     */
    @GeneratedBy(PyNumberInPlaceOrNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode
    {

        /**
         * These bit state words are written through the StateField updaters of the outer class,
         * never by direct assignment here.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int fallback_state_2_;
        /**
         * Reference slots 3 to 24 of the inlined call node. The Node.Child slots are adopted as
         * child nodes, while the two Object slots are plain CompilationFinal values.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode fallback_callBinaryOpNode__field4_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private Object fallback_callBinaryOpNode__field5_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private Object fallback_callBinaryOpNode__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode fallback_callBinaryOpNode__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field9_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field10_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field11_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallNode fallback_callBinaryOpNode__field12_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field13_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field14_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private InteropLibrary fallback_callBinaryOpNode__field15_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private IsSubtypeNode fallback_callBinaryOpNode__field16_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field17_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field18_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field19_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field20_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field21_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field22_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field23_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOpNode__field24_;

        FallbackData()
        {
        }

        /**
         * Gives the outer class's static InlineSupport field descriptors access to these private
         * fields.
         */
        private static MethodHandles.Lookup lookup_()
        {
            return MethodHandles.lookup();
        }

    }

    /**
     * A stateless variant. As an UnadoptableNode it is never attached to a tree, which is why one
     * instance can serve every caller.
     */
    @GeneratedBy(PyNumberInPlaceOrNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceOrNode implements UnadoptableNode
    {
        @Override
        public Object execute(VirtualFrame frameValue, Object leftValue, Object rightValue)
        {
            // Any compiled caller deoptimizes here, so this variant does its work in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (leftValue instanceof Boolean)
            {
                boolean leftValue_ = (boolean) leftValue;
                if (rightValue instanceof Boolean)
                {
                    boolean rightValue_ = (boolean) rightValue;
                    return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
                }
            }
            // Without cast codes, the one-argument checks try every implicit int conversion, so no
            // input kind is missed and no state is needed.
            if (PythonIntegerTypesGen.isImplicitInteger(leftValue))
            {
                int leftValue_ = PythonIntegerTypesGen.asImplicitInteger(leftValue);
                if (PythonIntegerTypesGen.isImplicitInteger(rightValue))
                {
                    int rightValue_ = PythonIntegerTypesGen.asImplicitInteger(rightValue);
                    return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
                }
            }
            if (PythonIntegerTypesGen.isImplicitLong(leftValue))
            {
                long leftValue_ = PythonIntegerTypesGen.asImplicitLong(leftValue);
                if (PythonIntegerTypesGen.isImplicitLong(rightValue))
                {
                    long rightValue_ = PythonIntegerTypesGen.asImplicitLong(rightValue);
                    return PyNumberOrFastPathsBase.op(leftValue_, rightValue_);
                }
            }
            // Passes itself as the inlining target together with the uncached call node, which
            // keeps no per-node state.
            return PyNumberInPlaceOrNode.doIt(frameValue, leftValue, rightValue, this, CallBinaryIOpNodeGen.getUncached());
        }
    }
}
