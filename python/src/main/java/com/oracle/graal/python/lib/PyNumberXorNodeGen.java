/*
 * Computes Python's binary xor, choosing a path from the runtime types of the two operands: both
 * booleans, both implicitly convertible to int, both implicitly convertible to long, and otherwise
 * a general path through PyNumberXorNode.doIt with an inlined CallBinaryOpNode. A cached node
 * records in state_0_ which paths are active and which implicit cast each argument used. execute
 * tries only the active paths, in that order; on a miss it leaves compiled code and calls
 * executeAndSpecialize, which turns on the first matching path and computes the result. The
 * general path keeps its node state in a FallbackData child created on first use. The shared
 * Uncached instance runs the same checks on every call and records nothing.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberXorFastPathsBase;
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

@GeneratedBy(PyNumberXorNode.class)
public final class PyNumberXorNodeGen extends PyNumberXorNode {

    /**
     * Handles to the three int fields of FallbackData, so the inlined CallBinaryOpNode can keep
     * its own state bits inside them.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_XOR_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_XOR_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_XOR_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * A single static inlined node is shared by every instance of this class; its state lives in
     * whichever FallbackData is passed as the inlining target. The sub-updaters reserve bits 0 to
     * 28 of fallback_state_0_, 0 to 11 of fallback_state_1_ and 0 to 27 of fallback_state_2_, and
     * the sixteen reference fields hold its child nodes and cached values.
     */
    private static final CallBinaryOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOpNode.class, FALLBACK_PY_NUMBER_XOR_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_PY_NUMBER_XOR_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), FALLBACK_PY_NUMBER_XOR_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field9_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field10_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field12_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field15_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field16_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field18_", Node.class)));

    /**
     * Single instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bits 0 to 3 mark the boolean, int, long and general paths as active. Bits 4-5 and 6-7 hold
     * the int cast codes of argument 0 and argument 1, and bits 8-10 and 11-13 hold their long
     * cast codes.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Stays null until the general path is first taken in executeAndSpecialize.
     */
    @Node.Child private FallbackData fallback_cache;

    private PyNumberXorNodeGen() {
    }

    /**
     * Returns true when either operand is not implicitly a long. It also returns true when the
     * long path is active and all six long cast bits (bits 8 to 13) are set, because execute has
     * then already handled any pair of implicit longs and the type checks can be skipped.
     */
    private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
        if (((state_0 & 0b100) != 0  && (state_0 & 0b111111_00000000) == 0b111111_00000000) || (!(PythonIntegerTypesGen.isImplicitLong(arg0Value)) || !(PythonIntegerTypesGen.isImplicitLong(arg1Value)))) {
            return true;
        }
        return false;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        // Reads the state once, so every check below uses the same snapshot.
        int state_0 = state_0_;
        // Zero in the low four bits means nothing is specialized yet, so control goes straight to
        // specialization.
        if ((state_0 & 0b1111) != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-active (boolean, boolean) */) {
                if (arg0Value instanceof Boolean) {
                    boolean arg0Value_ = (boolean) arg0Value;
                    if (arg1Value instanceof Boolean) {
                        boolean arg1Value_ = (boolean) arg1Value;
                        return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active (int, int) */) {
                // The two-bit cast code limits which conversion is accepted; an operand whose
                // conversion has not been recorded fails here and moves on to the next path.
                if (PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b110000) >>> 4, arg0Value)) {
                    int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b110000) >>> 4, arg0Value);
                    if (PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b11000000) >>> 6, arg1Value)) {
                        int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b11000000) >>> 6, arg1Value);
                        return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                    }
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active (long, long) */) {
                // Same rule as the int path, but with three-bit cast codes at bits 8 and 11.
                if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b11100000000) >>> 8, arg0Value)) {
                    long arg0Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b11100000000) >>> 8, arg0Value);
                    if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b11100000000000) >>> 11, arg1Value)) {
                        long arg1Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b11100000000000) >>> 11, arg1Value);
                        return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                    }
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active doIt(Object, Object, Node, CallBinaryOpNode) */) {
                FallbackData s3_ = this.fallback_cache;
                if (s3_ != null) {
                    // FallbackData acts as the inlining target; the shared inlined node reads and
                    // writes its fields through it.
                    Node inliningTarget__ = (Node) s3_;
                    // The guard keeps pairs of longs away from the general path, so they are left
                    // to the long path.
                    if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return PyNumberXorNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                    }
                }
            }
        }
        // Reached when no active path accepts the operands. Compiled code is invalidated before
        // specializing, because the new state bits change which paths are compiled.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Checks the paths in the same order as execute and sets the bit of the first match. Bits are
     * only ever added, never cleared. For example, a call with two booleans sets state to 0b1, and
     * a later call with two ints adds bit 1 and both int cast codes.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof Boolean) {
            boolean arg0Value_ = (boolean) arg0Value;
            if (arg1Value instanceof Boolean) {
                boolean arg1Value_ = (boolean) arg1Value;
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active (boolean, boolean) */;
                return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }
        int intCast0;
        // A nonzero result is the code of the conversion that applies, and it is shifted into the
        // state; zero means the operand cannot be taken as an int.
        if ((intCast0 = PythonIntegerTypesGen.specializeImplicitInteger(arg0Value)) != 0) {
            int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(intCast0, arg0Value);
            int intCast1;
            if ((intCast1 = PythonIntegerTypesGen.specializeImplicitInteger(arg1Value)) != 0) {
                int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(intCast1, arg1Value);
                // Because the cast codes are ORed in, a later operand of another convertible type
                // widens the set of conversions the int path accepts.
                state_0 = state_0 | (intCast0) << 4 /* implicit cast of argument 0 */;
                state_0 = state_0 | (intCast1) << 6 /* implicit cast of argument 1 */;
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active (int, int) */;
                return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }
        int longCast0;
        if ((longCast0 = PythonIntegerTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(longCast0, arg0Value);
            int longCast1;
            // Both operands must convert to long. A mixed pair whose second operand fails drops
            // through to the general path.
            if ((longCast1 = PythonIntegerTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(longCast1, arg1Value);
                state_0 = state_0 | (longCast0) << 8 /* implicit cast of argument 0 */;
                state_0 = state_0 | (longCast1) << 11 /* implicit cast of argument 1 */;
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active (long, long) */;
                return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }
        Node inliningTarget__ = null;
        // Inserting adopts the new node as a child, which gives the inlined node a parent in the
        // tree.
        FallbackData s3_ = this.insert(new FallbackData());
        inliningTarget__ = s3_;
        // The fence makes the new node's field writes visible before other threads can read it
        // from fallback_cache.
        VarHandle.storeStoreFence();
        this.fallback_cache = s3_;
        // The active bit is set only after the cache field is published, and execute still checks
        // that field for null.
        this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doIt(Object, Object, Node, CallBinaryOpNode) */;
        return PyNumberXorNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
    }

    /**
     * Returns a new node with empty state, which specializes on its first calls.
     */
    @NeverDefault
    public static PyNumberXorNode create() {
        return new PyNumberXorNodeGen();
    }

    /**
     * Returns the shared instance, which never specializes and never changes state.
     */
    @NeverDefault
    public static PyNumberXorNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the storage of the inlined CallBinaryOpNode. Its fields are reached only through the
     * handles declared at the top of the outer class.
     */
    @GeneratedBy(PyNumberXorNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * These three ints hold the inlined node's state bits, in the ranges reserved by its
         * sub-updaters.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field4_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field5_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryOpNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryOpNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field12_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field13_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field14_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field15_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field16_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field17_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field18_;

        FallbackData() {
        }

        /**
         * Supplies a lookup with private access, which the state and reference field handles need
         * to reach these fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Version without caching, for use where nodes cannot be adopted. Every call re-checks all
     * type cases from scratch.
     */
    @GeneratedBy(PyNumberXorNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberXorNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Runs in the interpreter only, so any compiled caller is invalidated on entry.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // The check has no cast code, so any implicit conversion to int is accepted, unlike in
            // the cached execute.
            if (PythonIntegerTypesGen.isImplicitInteger(arg0Value)) {
                int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(arg0Value);
                if (PythonIntegerTypesGen.isImplicitInteger(arg1Value)) {
                    int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(arg1Value);
                    return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            if (PythonIntegerTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(arg0Value);
                if (PythonIntegerTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(arg1Value);
                    return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // Passes itself as the inlining target together with the uncached CallBinaryOpNode, so
            // the general path keeps no state between calls.
            return PyNumberXorNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryOpNodeGen.getUncached());
        }
    }
}
