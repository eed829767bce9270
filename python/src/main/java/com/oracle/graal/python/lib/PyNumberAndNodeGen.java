/*
 * Computes a binary operation on two values, picked by operand type: two Booleans, two values
 * convertible to int, or two convertible to long go to PyNumberAndFastPathsBase.op, and anything
 * else goes to PyNumberAndNode.doIt with an inlined CallBinaryOpNode. The cached node records in
 * state_0_ which paths it has seen and which implicit conversion each operand needed. execute
 * tries only the recorded paths, and on a miss executeAndSpecialize adds a path and recomputes.
 * Uncached runs the same type checks on every call and keeps no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberAndFastPathsBase;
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

@GeneratedBy(PyNumberAndNode.class)
public final class PyNumberAndNodeGen extends PyNumberAndNode {

    /**
     * Per-node storage for the inlined CallBinaryOpNode, which has no node object of its own; the
     * inlined node reads and writes these fields through the updaters declared below, with this
     * object passed as the inlining target.
     */
    @GeneratedBy(PyNumberAndNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * The three int fields hold only the inlined CallBinaryOpNode's state bits, in the slices
         * chosen by the subUpdater calls when INLINED_FALLBACK_CALL_BINARY_OP_NODE_ is built.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        /**
         * Fields 3 to 18 are reference slots of the inlined node, bound by name in the same order;
         * Child fields are adopted as part of this node's tree.
         */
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
         * Gives the updaters a lookup with access to this class's private fields, so the names
         * passed to StateField.create and ReferenceField.create must match the declared field
         * names.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
    @SuppressWarnings("unused") private static final InlineSupport.StateField FALLBACK_PY_NUMBER_AND_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    @SuppressWarnings("unused") private static final InlineSupport.StateField FALLBACK_PY_NUMBER_AND_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    @SuppressWarnings("unused") private static final InlineSupport.StateField FALLBACK_PY_NUMBER_AND_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * A single static instance serves every node; its per-node data lives in whichever
     * FallbackData is passed as inliningTarget, so it holds no state itself.
     */
    @SuppressWarnings("unused") private static final CallBinaryOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOpNode.class, FALLBACK_PY_NUMBER_AND_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_PY_NUMBER_AND_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), FALLBACK_PY_NUMBER_AND_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field9_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field10_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field12_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field15_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field16_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field18_", Node.class)));
   /**
    * Shared by every getUncached caller.
    */
   private static final Uncached UNCACHED = new Uncached();

   /**
    * Bit layout: bit 0 Boolean path, bit 1 int path, bit 2 long path, bit 3 fallback, bits 4-5 and
    * 6-7 the int conversion codes of the first and second operand, bits 8-10 and 11-13 the long
    * conversion codes.
    */
   @CompilerDirectives.CompilationFinal private int state_0_;
   /**
    * Null until the fallback is first specialized.
    */
   @Node.Child private FallbackData fallback_cache;

    /**
     * Instances come only from create.
     */
    private PyNumberAndNodeGen() {
    }

    // The fallback applies when either value is not an implicit long, or when the long fast path is active for every implicit long type.
    private boolean fallbackGuard_(int state, Object o1Value, Object o2Value) {
        // When both 3-bit long conversion fields are all ones, the long check in execute accepts
        // every implicit long type, so a pair that fails it and reaches this guard needs no
        // per-value check here.
        if ((state & 0b100) != 0 /* long fast path active */ && (state & 0b111111_00000000) == 0b111111_00000000 /* all implicit long casts set */) {
            return true;
        }
        if (!(PythonIntegerTypesGen.isImplicitLong(o1Value))) {
            return true;
        }
        if (!(PythonIntegerTypesGen.isImplicitLong(o2Value))) {
            return true;
        }
        return false;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object o1Value, Object o2Value) {
        // Read once so every check in this call sees the same bits.
        int state_0 = state_0_;
        // With no path recorded, the node has never run, so it goes straight to specialization.
        if ((state_0 & 0b1111) != 0 /* any specialization active */) {
            if ((state_0 & 0b1) != 0 /* boolean fast path active */ && o1Value instanceof Boolean) {
                boolean o1Value_ = (boolean) o1Value;
                if (o2Value instanceof Boolean) {
                    boolean o2Value_ = (boolean) o2Value;
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            // The 2-bit code stored at specialization selects which conversion isImplicitInteger
            // accepts, so a value of another convertible type misses here and triggers
            // respecialization.
            if ((state_0 & 0b10) != 0 /* int fast path active */ && PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b110000) >>> 4 /* implicit cast of first int */, o1Value)) {
                int o1Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b110000) >>> 4 /* implicit cast of first int */, o1Value);
                if (PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b11000000) >>> 6 /* implicit cast of second int */, o2Value)) {
                    int o2Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b11000000) >>> 6 /* implicit cast of second int */, o2Value);
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            // Same as the int path, but with 3-bit codes.
            if ((state_0 & 0b100) != 0 /* long fast path active */ && PythonIntegerTypesGen.isImplicitLong((state_0 & 0b111_00000000) >>> 8 /* implicit cast of first long */, o1Value)) {
                long o1Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b111_00000000) >>> 8 /* implicit cast of first long */, o1Value);
                if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b111000_00000000) >>> 11 /* implicit cast of second long */, o2Value)) {
                    long o2Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b111000_00000000) >>> 11 /* implicit cast of second long */, o2Value);
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            if ((state_0 & 0b1000) != 0 /* fallback active */) {
                FallbackData s3_ = fallback_cache;
                // The null check keeps the fallback from running before its storage is visible to
                // this thread.
                if (s3_ != null) {
                    Node inliningTarget__ = s3_;
                    // If both values turn out to be implicit longs that the recorded long
                    // conversions reject, the guard fails and specialization adds the missing
                    // conversion.
                    if (fallbackGuard_(state_0, o1Value, o2Value)) {
                        return PyNumberAndNode.doIt(frameValue, o1Value, o2Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                    }
                }
            }
        }
        // state_0_ is compilation-final, so compiled code treats it as a constant; invalidating
        // before the state changes makes the new bits take effect in recompiled code.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, o1Value, o2Value);
    }

    /**
     * Paths are tried in the order Boolean, int, long, fallback, and the first that matches sets
     * its bits and computes the result. Bits are only ORed in, never cleared, so one node can keep
     * several paths active at once.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object o1Value, Object o2Value) {
        int state_0 = state_0_;
        {
            if (o1Value instanceof Boolean) {
                boolean o1Value_ = (boolean) o1Value;
                if (o2Value instanceof Boolean) {
                    boolean o2Value_ = (boolean) o2Value;
                    state_0 |= 0b1 /* activate boolean fast path */;
                    this.state_0_ = state_0;
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            int o1Value_int;
            // specializeImplicitInteger returns 0 when no conversion applies, and otherwise a code
            // that fits the 2-bit fields. For example, codes 1 and 2 turn state 0 into 0b10010010:
            // 1 << 4, 2 << 6 and the int bit.
            if ((o1Value_int = PythonIntegerTypesGen.specializeImplicitInteger(o1Value)) != 0) {
                int o1Value_ = PythonIntegerTypesGen.asImplicitInteger(o1Value_int, o1Value);
                int o2Value_int;
                // If only the first value converts to int, nothing is recorded and both values are
                // retried as longs.
                if ((o2Value_int = PythonIntegerTypesGen.specializeImplicitInteger(o2Value)) != 0) {
                    int o2Value_ = PythonIntegerTypesGen.asImplicitInteger(o2Value_int, o2Value);
                    state_0 |= (o1Value_int << 4) /* implicit cast of first int */;
                    state_0 |= (o2Value_int << 6) /* implicit cast of second int */;
                    state_0 |= 0b10 /* activate int fast path */;
                    this.state_0_ = state_0;
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            int o1Value_long;
            // Long codes are stored in 3-bit fields, for example code 3 for the first operand
            // gives 0b011 << 8.
            if ((o1Value_long = PythonIntegerTypesGen.specializeImplicitLong(o1Value)) != 0) {
                long o1Value_ = PythonIntegerTypesGen.asImplicitLong(o1Value_long, o1Value);
                int o2Value_long;
                if ((o2Value_long = PythonIntegerTypesGen.specializeImplicitLong(o2Value)) != 0) {
                    long o2Value_ = PythonIntegerTypesGen.asImplicitLong(o2Value_long, o2Value);
                    state_0 |= (o1Value_long << 8) /* implicit cast of first long */;
                    state_0 |= (o2Value_long << 11) /* implicit cast of second long */;
                    state_0 |= 0b100 /* activate long fast path */;
                    this.state_0_ = state_0;
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            // Reached only when no fast path matched, so the generic call handles every other pair
            // of types.
            Node inliningTarget__ = null;
            // insert adopts the new storage as a child of this node before it is used as the
            // inlining target.
            FallbackData s3_ = (FallbackData) insert(new FallbackData());
            inliningTarget__ = s3_;
            // The fence orders the writes that build and adopt FallbackData before the write that
            // publishes it, so a thread that sees fallback_cache sees it fully built.
            VarHandle.storeStoreFence();
            fallback_cache = s3_;
            // The state is written after fallback_cache, matching the null check in execute.
            state_0 |= 0b1000 /* activate fallback */;
            this.state_0_ = state_0;
            return PyNumberAndNode.doIt(frameValue, o1Value, o2Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
        }
    }

    /**
     * Each call returns a new node with no paths active.
     */
    @NeverDefault
    public static PyNumberAndNode create() {
        return new PyNumberAndNodeGen();
    }

    /**
     * Returns the one shared node that keeps no state.
     */
    @NeverDefault
    public static PyNumberAndNode getUncached() {
        return UNCACHED;
    }

    /**
     * Unadoptable, so the shared instance is never attached to a tree; it runs the same checks as
     * executeAndSpecialize in the same order but records nothing.
     */
    @GeneratedBy(PyNumberAndNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberAndNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object o1Value, Object o2Value) {
            // Moving to the interpreter first keeps this type-dispatching path out of compiled
            // code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (o1Value instanceof Boolean) {
                boolean o1Value_ = (boolean) o1Value;
                if (o2Value instanceof Boolean) {
                    boolean o2Value_ = (boolean) o2Value;
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            if (PythonIntegerTypesGen.isImplicitInteger(o1Value)) {
                int o1Value_ = PythonIntegerTypesGen.asImplicitInteger(o1Value);
                if (PythonIntegerTypesGen.isImplicitInteger(o2Value)) {
                    int o2Value_ = PythonIntegerTypesGen.asImplicitInteger(o2Value);
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            if (PythonIntegerTypesGen.isImplicitLong(o1Value)) {
                long o1Value_ = PythonIntegerTypesGen.asImplicitLong(o1Value);
                if (PythonIntegerTypesGen.isImplicitLong(o2Value)) {
                    long o2Value_ = PythonIntegerTypesGen.asImplicitLong(o2Value);
                    return PyNumberAndFastPathsBase.op(o1Value_, o2Value_);
                }
            }
            // This node is passed as the inlining target, together with the uncached
            // CallBinaryOpNode, because there is no FallbackData here.
            return PyNumberAndNode.doIt(frameValue, o1Value, o2Value, this, CallBinaryOpNodeGen.getUncached());
        }
    }
}
