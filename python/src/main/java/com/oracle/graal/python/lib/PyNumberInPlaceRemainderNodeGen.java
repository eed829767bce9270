/*
 * Picks one of three ways to run an in-place remainder on two operands: an int fast path, a long
 * fast path for values that convert implicitly to long, and a general fallback that hands the pair
 * to doIt with an inlined CallBinaryIOpNode. execute tests only the paths already switched on in
 * state_0_ and drops to executeAndSpecialize on a miss, which switches on the first path that
 * matches and runs it. The fallback's child nodes and state live in one FallbackData node.
 * Uncached runs the same three checks every time without keeping any state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberRemainderFastPathsBase;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.truffle.PythonIntToLongTypesGen;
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

@GeneratedBy(PyNumberInPlaceRemainderNode.class)
public final class PyNumberInPlaceRemainderNodeGen extends PyNumberInPlaceRemainderNode {

    /**
     * These three int fields of FallbackData hold the inlined call node's state bits;
     * subUpdater(0, n) gives it bits 0 to n-1 of each.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_REMAINDER_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_REMAINDER_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_REMAINDER_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * Single shared instance for every node of this class: its state and child fields are read
     * from and written to the FallbackData passed as inliningTarget, so it holds nothing per node
     * itself.
     */
    private static final CallBinaryIOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryIOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOpNode.class, FALLBACK_PY_NUMBER_IN_PLACE_REMAINDER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_PY_NUMBER_IN_PLACE_REMAINDER_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 24), FALLBACK_PY_NUMBER_IN_PLACE_REMAINDER_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field10_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field12_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field15_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field16_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field18_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field19_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field20_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field21_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field22_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field23_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field24_", Node.class)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 turns on doII, bit 1 doLL, bit 2 the fallback; bits 3-4 and 5-6 keep the implicit cast
     * state of arg0 and arg1. Compiled code folds it as a constant, so every change must follow an
     * invalidation.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until the fallback is first taken; published only after its node is fully built.
     */
    @Node.Child private FallbackData fallback_cache;

    private PyNumberInPlaceRemainderNodeGen() {
    }

    /**
     * Returns false only when both operands convert implicitly to long and the divisor is not
     * zero, the case the long fast path already covers. A zero divisor or any other operand type
     * yields true, so 7 % 0 reaches the fallback.
     */
    private boolean fallbackGuard_(Object arg0Value, Object arg1Value) {
        if (PythonIntToLongTypesGen.isImplicitLong(arg0Value) && PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
            long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1Value);
            if (arg1Value_ != 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // With no path switched on, as on a fresh node, this skips straight to specialization.
        if ((state_0 & 0b111) != 0 /* is-active doII || doLL || fallback */) {
            if ((state_0 & 0b1) != 0 /* is-active doII */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // A zero divisor never takes the fast path; it falls through to the later
                    // checks and at last the fallback.
                    if (arg1Value_ != 0) {
                        return PyNumberRemainderFastPathsBase.doII(arg0Value_, arg1Value_);
                    }
                }
            }
            // The stored cast state limits the check to the source types seen so far; a value of
            // an unseen type fails here and respecializes, adding its cast bits.
            if ((state_0 & 0b10) != 0 /* is-active doLL */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000) >>> 3 /* implicit cast state of arg0 */, arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000) >>> 3 /* implicit cast state of arg0 */, arg0Value);
                if (PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b1100000) >>> 5 /* implicit cast state of arg1 */, arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b1100000) >>> 5 /* implicit cast state of arg1 */, arg1Value);
                    if (arg1Value_ != 0L) {
                        return PyNumberRemainderFastPathsBase.doLL(arg0Value_, arg1Value_);
                    }
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active fallback */) {
                FallbackData s2_ = fallback_cache;
                // Guards against reading the cache before executeAndSpecialize has published it.
                if (s2_ != null) {
                    Node inliningTarget__ = s2_;
                    // A failed guard, such as long operands while doLL is still off, falls through
                    // to respecialization.
                    if (fallbackGuard_(arg0Value, arg1Value)) {
                        return doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                    }
                }
            }
        }
        // Reaching here means no active path fit, so compiled code built on the current state is
        // dropped before the state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Tries the paths in the same order as execute, ints first, then longs, then the fallback, and
     * sets the bits of the first that matches before running it. The bits are only ever added, so
     * earlier paths stay on.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                // Only a nonzero int divisor turns on doII; int operands with a zero divisor go on
                // to the long check and then the fallback.
                if (arg1Value_ != 0) {
                    state_0 = state_0 | 0b1 /* add-active doII */;
                    state_0_ = state_0;
                    return PyNumberRemainderFastPathsBase.doII(arg0Value_, arg1Value_);
                }
            }
        }
        int arg0CastState;
        // A result of zero means the value cannot convert to long; any other value records which
        // conversion was used.
        if ((arg0CastState = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0CastState, arg0Value);
            int arg1CastState;
            if ((arg1CastState = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1CastState, arg1Value);
                // For example, cast states 1 and 2 add 1 << 3 = 0b1000 and 2 << 5 = 0b1000000, and
                // with 0b10 the new bits are 0b1001010.
                if (arg1Value_ != 0L) {
                    state_0 = state_0 | (arg0CastState << 3) /* set implicit cast state of arg0 */;
                    state_0 = state_0 | (arg1CastState << 5) /* set implicit cast state of arg1 */;
                    state_0 = state_0 | 0b10 /* add-active doLL */;
                    state_0_ = state_0;
                    return PyNumberRemainderFastPathsBase.doLL(arg0Value_, arg1Value_);
                }
            }
        }
        Node inliningTarget__ = null;
        FallbackData s2_;
        // insert adopts the new node as a child of this node so that its own children get a
        // parent.
        s2_ = this.insert(new FallbackData());
        inliningTarget__ = s2_;
        // The fence makes the built node visible to other threads before its reference is, so one
        // that sees fallback_cache non-null never sees it half built.
        VarHandle.storeStoreFence();
        fallback_cache = s2_;
        state_0 = state_0 | 0b100 /* add-active fallback */;
        state_0_ = state_0;
        // The new FallbackData is the inliningTarget, so the shared inlined call node keeps its
        // state in this node's own copy.
        return doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
    }

    @NeverDefault
    public static PyNumberInPlaceRemainderNode create() {
        return new PyNumberInPlaceRemainderNodeGen();
    }

    @NeverDefault
    public static PyNumberInPlaceRemainderNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(PyNumberInPlaceRemainderNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        FallbackData() {
        }

        /**
         * Gives the static field updaters access to these private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field4_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field5_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callBinaryOpNode__field12_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field13_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field14_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryOpNode__field15_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryOpNode__field16_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field17_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field18_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field19_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field20_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field21_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field22_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field23_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field24_;

    }

    @GeneratedBy(PyNumberInPlaceRemainderNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceRemainderNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Calling this from compiled code drops back to the interpreter, so the uncached
            // checks are never compiled in.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if (arg1Value_ != 0) {
                        return PyNumberRemainderFastPathsBase.doII(arg0Value_, arg1Value_);
                    }
                }
            }
            // Without a stored cast state, every implicit conversion to long is tried.
            if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                    if (arg1Value_ != 0L) {
                        return PyNumberRemainderFastPathsBase.doLL(arg0Value_, arg1Value_);
                    }
                }
            }
            // The fallback here uses the uncached call node and this node as its inlining target,
            // since no FallbackData exists.
            return doIt(frameValue, arg0Value, arg1Value, this, CallBinaryIOpNodeGen.getUncached());
        }
    }
}
