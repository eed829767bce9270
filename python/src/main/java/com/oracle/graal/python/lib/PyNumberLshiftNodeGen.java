/*
 * Computes left shift for two operands through a self-specializing node. It has fast paths for two
 * `int` or two `long` values with an in-range shift count, plus a generic `doIt` path backed by an
 * inlined `CallBinaryOpNode`. `execute` tries the active specializations recorded in `state_0_`;
 * on a miss or an `OverflowException` it goes to `executeAndSpecialize`. A fast path that
 * overflows is turned off and marked excluded, so later calls go to `doIt`. Once `doIt` is active,
 * it replaces both fast paths. `Uncached` runs the same chain on every call without recording
 * anything, and on overflow drops straight to `doIt`.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberLshiftFastPathsBase;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.util.OverflowException;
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

@GeneratedBy(PyNumberLshiftNode.class)
public final class PyNumberLshiftNodeGen extends PyNumberLshiftNode {

    /**
     * The inlined `CallBinaryOpNode` needs more state bits than one int holds. It uses 29 bits of
     * `it_state_0_`, 12 bits of `it_state_1_` and 28 bits of `it_state_2_`, plus the sixteen
     * reference fields 3–18 in `ItData`.
     */
    private static final InlineSupport.StateField IT_PY_NUMBER_LSHIFT_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
    private static final InlineSupport.StateField IT_PY_NUMBER_LSHIFT_NODE_IT_STATE_1_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_1_");
    private static final InlineSupport.StateField IT_PY_NUMBER_LSHIFT_NODE_IT_STATE_2_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_2_");
    private static final CallBinaryOpNode INLINED_IT_CALL_BINARY_OP_NODE_ = CallBinaryOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOpNode.class, IT_PY_NUMBER_LSHIFT_NODE_IT_STATE_0_UPDATER.subUpdater(0, 29), IT_PY_NUMBER_LSHIFT_NODE_IT_STATE_1_UPDATER.subUpdater(0, 12), IT_PY_NUMBER_LSHIFT_NODE_IT_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field9_", InteropLibrary.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field10_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field12_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field15_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field16_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field18_", Node.class)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit meanings: 0b1 `doII` active, 0b10 `doII` excluded after an overflow, 0b100 `IT` active,
     * 0b1000 `doLL` active, 0b10000 `doLL` excluded.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    @Node.Child private ItData it_cache;

    private PyNumberLshiftNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // The mask 0b1101 tests only the three active bits. A state holding only exclusion bits,
        // such as 0b10, therefore counts as inactive and goes straight to specialization.
        if ((state_0 & 0b1101) != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-active doII(int, int) */ && (arg0Value instanceof Integer)) {
                int arg0Value_ = (int) arg0Value;
                if ((arg1Value instanceof Integer)) {
                    int arg1Value_ = (int) arg1Value;
                    // Shift counts outside 0..31, such as -1 or 32, skip this fast path and fall
                    // through to the later checks or to specialization.
                    if ((arg1Value_ < 32 && arg1Value_ >= 0)) {
                        try {
                            return PyNumberLshiftFastPathsBase.doII(arg0Value_, arg1Value_);
                        } catch (OverflowException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffffe;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active doLL(long, long) */ && (arg0Value instanceof Long)) {
                long arg0Value_ = (long) arg0Value;
                if ((arg1Value instanceof Long)) {
                    long arg1Value_ = (long) arg1Value;
                    // The `long` path allows shift counts 0..63; any other count, or a non-`Long`
                    // second operand, falls through.
                    if ((arg1Value_ < 64L && arg1Value_ >= 0L)) {
                        try {
                            return PyNumberLshiftFastPathsBase.doLL(arg0Value_, arg1Value_);
                        } catch (OverflowException ex) {
                            // 0xfffffff7 clears bit 3 (`doLL` active) and 0b10000 excludes `doLL`.
                            // The respecialization then ends in `IT` for these operands.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffff7;
                            state_0 = state_0 | 0b10000;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                }
            }
            // `IT` has no type guard, so once it is active and its cache is published, every
            // remaining operand pair is handled here.
            if ((state_0 & 0b100) != 0 /* is-active IT */) {
                ItData s2_ = it_cache;
                if (s2_ != null) {
                    Node inliningTarget__ = (Node) s2_;
                    return PyNumberLshiftNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_IT_CALL_BINARY_OP_NODE_);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * A fast path is added only while `IT` is inactive and that path is not excluded. Once the
     * generic path exists, the state never narrows back to `int` or `long`.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        if ((state_0 & 0b100) == 0 /* is-not IT */ && (state_0 & 0b10) == 0 /* is-not excluded doII(int, int) */ && (arg0Value instanceof Integer)) {
            int arg0Value_ = (int) arg0Value;
            if ((arg1Value instanceof Integer)) {
                int arg1Value_ = (int) arg1Value;
                if ((arg1Value_ < 32 && arg1Value_ >= 0)) {
                    // The active bit is stored before the call so that the overflow handler reads
                    // state that already contains it. Clearing it there then leaves a consistent
                    // value.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    try {
                        return PyNumberLshiftFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (OverflowException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffe;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                }
            }
        }
        // Mixed operands, such as an `Integer` with a `Long`, match neither fast path and reach
        // the generic `IT` branch below.
        if ((state_0 & 0b100) == 0 /* is-not IT */ && (state_0 & 0b10000) == 0 /* is-not excluded doLL(long, long) */ && (arg0Value instanceof Long)) {
            long arg0Value_ = (long) arg0Value;
            if ((arg1Value instanceof Long)) {
                long arg1Value_ = (long) arg1Value;
                if ((arg1Value_ < 64L && arg1Value_ >= 0L)) {
                    state_0 = state_0 | 0b1000;
                    state_0_ = state_0;
                    try {
                        return PyNumberLshiftFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (OverflowException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffff7;
                        state_0 = state_0 | 0b10000;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                }
            }
        }
        Node inliningTarget__ = null;
        ItData s2_ = (ItData) insert((new ItData()));
        inliningTarget__ = (Node) s2_;
        // The fence keeps `ItData`'s construction ordered before it is published in `it_cache`.
        // This matches the null check in `execute`, which guards against seeing the field unset.
        VarHandle.storeStoreFence();
        it_cache = s2_;
        // 0xfffffff6 clears bits 0 and 3, so `IT` replaces both fast paths while any exclusion
        // bits stay set. Example: 0b1001 becomes 0b0000, then 0b100.
        state_0 = state_0 & 0xfffffff6;
        state_0 = state_0 | 0b100;
        state_0_ = state_0;
        return PyNumberLshiftNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_IT_CALL_BINARY_OP_NODE_);
    }

    @NeverDefault
    public static PyNumberLshiftNode create() {
        return new PyNumberLshiftNodeGen();
    }

    @NeverDefault
    public static PyNumberLshiftNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the state ints and child references of the inlined `CallBinaryOpNode`, and acts as its
     * inlining target. Its fields are reached through the updaters built in the static fields
     * above.
     */
    @GeneratedBy(PyNumberLshiftNode.class)
    @DenyReplace
    private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode it_callBinaryOpNode__field4_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object it_callBinaryOpNode__field5_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object it_callBinaryOpNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode it_callBinaryOpNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary it_callBinaryOpNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode it_callBinaryOpNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field12_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field13_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field14_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field15_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field16_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field17_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field18_;

        ItData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Tries the `int` path and then the `long` path on every call. An overflow just leaves the
     * `try`, and the call continues to the next check and finally to `doIt` with the uncached
     * `CallBinaryOpNode`.
     */
    @GeneratedBy(PyNumberLshiftNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberLshiftNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if ((arg0Value instanceof Integer)) {
                int arg0Value_ = (int) arg0Value;
                if ((arg1Value instanceof Integer)) {
                    int arg1Value_ = (int) arg1Value;
                    if ((arg1Value_ < 32 && arg1Value_ >= 0)) {
                        try {
                            return PyNumberLshiftFastPathsBase.doII(arg0Value_, arg1Value_);
                        } catch (OverflowException ex) {
                            // overflow: fall through to the generic path
                        }
                    }
                }
            }
            if ((arg0Value instanceof Long)) {
                long arg0Value_ = (long) arg0Value;
                if ((arg1Value instanceof Long)) {
                    long arg1Value_ = (long) arg1Value;
                    if ((arg1Value_ < 64L && arg1Value_ >= 0L)) {
                        try {
                            return PyNumberLshiftFastPathsBase.doLL(arg0Value_, arg1Value_);
                        } catch (OverflowException ex) {
                            // overflow: fall through to the generic path
                        }
                    }
                }
            }
            // Reached for any operands that the fast paths rejected or that overflowed in them;
            // this node itself serves as the inlining target.
            return PyNumberLshiftNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryOpNodeGen.getUncached());
        }

    }
}
