/*
 * Evaluates an in-place right shift in one of two forms: a specializing node that learns which
 * input kinds it has seen, and a shared uncached node that checks every case on every call. When
 * both operands convert to int and the second lies in 0..31,
 * `PyNumberRshiftFastPathsBase.doIISmall` runs on ints. When both convert to long and the second
 * lies in 0..63, it runs on longs. Otherwise the general `PyNumberInPlaceRshiftNode.doIt` runs
 * with an inlined `CallBinaryIOpNode`. The specializing node keeps its enabled cases and
 * conversion kinds in `state_0_`, while the inlined call node keeps its state in a lazily created
 * `FallbackData` child.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberRshiftFastPathsBase;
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

@GeneratedBy(PyNumberInPlaceRshiftNode.class)
public final class PyNumberInPlaceRshiftNodeGen extends PyNumberInPlaceRshiftNode {

    /**
     * The three state updaters reach the int fields of `FallbackData` by name, and the
     * sub-updaters below give the inlined call node 29, 24 and 28 bits of them.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_RSHIFT_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_RSHIFT_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_RSHIFT_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * One static instance serves every node and holds no per-node data; each call must pass the
     * owning `FallbackData` as the inlining target, so the node reads its state and children from
     * there.
     */
    private static final CallBinaryIOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryIOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOpNode.class,
                    FALLBACK_PY_NUMBER_IN_PLACE_RSHIFT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29),
                    FALLBACK_PY_NUMBER_IN_PLACE_RSHIFT_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 24),
                    FALLBACK_PY_NUMBER_IN_PLACE_RSHIFT_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field5_", Object.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field6_", Object.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field9_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field11_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field12_", CallNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field13_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field14_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field15_", InteropLibrary.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field16_", IsSubtypeNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field17_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field18_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field19_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field20_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field21_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field22_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field23_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field24_", Node.class)));
    /**
     * A single shared uncached node, returned by `getUncached`.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 enables the int case, bit 1 the long case and bit 2 the fallback. Bits 3-4 and 5-6
     * hold the int conversion kinds for the first and second operand, and bits 7-9 and 10-12 hold
     * the long conversion kinds. This class only ORs bits in, so enabled cases and seen
     * conversions accumulate.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Stays null until the fallback is first enabled; it then owns the inlined call node's state
     * and children.
     */
    @Node.Child private FallbackData fallback_cache;

    private PyNumberInPlaceRshiftNodeGen() {
    }

    /**
     * Returns false exactly when one of the two small cases would accept the operands, so `doIt`
     * never handles an input a fast case can take. For example, ints (8, 3) give false, while (8,
     * -1) fails both range tests and gives true. These checks use every conversion, not only those
     * recorded in the state.
     */
    private boolean fallbackGuard_(Object arg0Value, Object arg1Value) {
        if (PythonIntegerTypesGen.isImplicitInteger(arg0Value) && PythonIntegerTypesGen.isImplicitInteger(arg1Value)) {
            int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(arg1Value);
            if ((arg1Value_ < 32 && arg1Value_ >= 0)) {
                return false;
            }
        }
        if (PythonIntegerTypesGen.isImplicitLong(arg0Value) && PythonIntegerTypesGen.isImplicitLong(arg1Value)) {
            long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(arg1Value);
            if ((arg1Value_ < 64L && arg1Value_ >= 0L)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries the enabled cases in the same order as `executeAndSpecialize`: int, then long, then
     * fallback. Any miss, including an input kind not yet recorded, leaves compiled code and
     * specializes further.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // The low three bits are the enabled-case flags; if none is set, the node has not run yet.
        if ((state_0 & 0b111) != 0 /* is-active */) {
            // The recorded conversion kind narrows the type check to conversions already seen,
            // which keeps compiled code small. A new operand type fails here and reaches
            // specialization, which ORs in its kind.
            if ((state_0 & 0b1) != 0 /* is-active doIISmall(int, int) */ && PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b11000) >>> 3 /* extract(state_0 bits(3, 2)) implicitInt */, arg0Value)) {
                int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b11000) >>> 3 /* extract(state_0 bits(3, 2)) implicitInt */, arg0Value);
                if (PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b1100000) >>> 5 /* extract(state_0 bits(5, 2)) implicitInt */, arg1Value)) {
                    int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b1100000) >>> 5 /* extract(state_0 bits(5, 2)) implicitInt */, arg1Value);
                    // A second operand outside 0..31 is not an error: control moves on to the long
                    // case and then to the fallback.
                    if (arg1Value_ < 32 && arg1Value_ >= 0) {
                        return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                    }
                }
            }
            // The long case uses three-bit conversion fields, because more source types may
            // convert to long than to int.
            if ((state_0 & 0b10) != 0 /* is-active doIISmall(long, long) */ && PythonIntegerTypesGen.isImplicitLong((state_0 & 0b1110000000) >>> 7 /* extract(state_0 bits(7, 3)) implicitLong */, arg0Value)) {
                long arg0Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b1110000000) >>> 7 /* extract(state_0 bits(7, 3)) implicitLong */, arg0Value);
                if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b1110000000000) >>> 10 /* extract(state_0 bits(10, 3)) implicitLong */, arg1Value)) {
                    long arg1Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b1110000000000) >>> 10 /* extract(state_0 bits(10, 3)) implicitLong */, arg1Value);
                    if (arg1Value_ < 64L && arg1Value_ >= 0L) {
                        return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                    }
                }
            }
            // The fallback is taken only if the guard confirms neither small case applies, even
            // when those cases are not yet enabled.
            if ((state_0 & 0b100) != 0 /* is-active doIt(VirtualFrame, Object, Object, Node, CallBinaryIOpNode) */) {
                FallbackData s2_ = fallback_cache;
                // The enabled bit is set only after `fallback_cache` is published, so this is
                // normally non-null once bit 2 is set.
                if (s2_ != null) {
                    Node inliningTarget__ = s2_;
                    if (fallbackGuard_(arg0Value, arg1Value)) {
                        return PyNumberInPlaceRshiftNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                    }
                }
            }
        }
        // Specializing changes `state_0_`, which compiled code treats as constant, so the compiled
        // code is invalidated before the change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Finds the first case that accepts the operands, records it with its conversion kinds in
     * `state_0_`, and runs it. For example, int operands 10 and 2 set the kinds in bits 3-6 and
     * bit 0, then compute with ints.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        int intCast0;
        // A nonzero result is a code for the conversion that applied, and fits the two-bit field
        // it is shifted into; zero means no int conversion applies.
        if ((intCast0 = PythonIntegerTypesGen.specializeImplicitInteger(arg0Value)) != 0) {
            int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(intCast0, arg0Value);
            int intCast1;
            if ((intCast1 = PythonIntegerTypesGen.specializeImplicitInteger(arg1Value)) != 0) {
                int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(intCast1, arg1Value);
                // Out-of-range second operands record nothing here and are tried again as longs.
                if ((arg1Value_ < 32 && arg1Value_ >= 0)) {
                    state_0 = state_0 | (intCast0 /* implicitInt */ << 3) /* set-implicitState bits(3, 2) implicitInt */;
                    state_0 = state_0 | (intCast1 /* implicitInt */ << 5) /* set-implicitState bits(5, 2) implicitInt */;
                    state_0_ = state_0 = state_0 | 0b1 /* add-active doIISmall(int, int) */;
                    return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                }
            }
        }
        int longCast0;
        // Reached also for int pairs whose second operand is outside 0..31, such as 40, if both
        // operands convert to long.
        if ((longCast0 = PythonIntegerTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(longCast0, arg0Value);
            int longCast1;
            if ((longCast1 = PythonIntegerTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(longCast1, arg1Value);
                // A second operand outside 0..63, or any negative one, falls through to the
                // fallback.
                if ((arg1Value_ < 64L && arg1Value_ >= 0L)) {
                    state_0 = state_0 | (longCast0 /* implicitLong */ << 7) /* set-implicitState bits(7, 3) implicitLong */;
                    state_0 = state_0 | (longCast1 /* implicitLong */ << 10) /* set-implicitState bits(10, 3) implicitLong */;
                    state_0_ = state_0 = state_0 | 0b10 /* add-active doIISmall(long, long) */;
                    return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                }
            }
        }
        // Only operands that no small case accepts reach this point, so the fallback storage is
        // created here.
        Node inliningTarget__;
        {
            inliningTarget__ = null;
            // `insert` adopts the new child under this node before it is used as an inlining
            // target.
            FallbackData s2_ = insert(new FallbackData());
            inliningTarget__ = s2_;
            // Makes the initialized `FallbackData` fields visible to other threads before the
            // field publishes the reference, so a reader that sees the cache never sees its fields
            // uninitialized.
            VarHandle.storeStoreFence();
            fallback_cache = s2_;
        }
        // The fallback bit is set after the cache is stored, which keeps the order that `execute`
        // relies on.
        state_0 = state_0 | 0b100 /* add-active doIt(VirtualFrame, Object, Object, Node, CallBinaryIOpNode) */;
        state_0_ = state_0;
        // The new `FallbackData` is the inlining target, so the shared inlined call node stores
        // its specialization state there.
        return PyNumberInPlaceRshiftNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
    }

    @NeverDefault
    public static PyNumberInPlaceRshiftNode create() {
        return new PyNumberInPlaceRshiftNodeGen();
    }

    @NeverDefault
    public static PyNumberInPlaceRshiftNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the storage for the inlined `CallBinaryIOpNode`. The three int fields carry its packed
     * state, and the reference fields carry its children and cached values.
     */
    @GeneratedBy(PyNumberInPlaceRshiftNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * These fields are reached only through the updaters, which look them up by their string
         * names, so renaming a field breaks those lookups.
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

        FallbackData() {
        }

        /**
         * Gives `InlineSupport` a lookup with private access, so the updaters can reach these
         * private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Runs the same case order as the specializing node on every call, without conversion-kind
     * state. As an `UnadoptableNode` it is never attached to a tree, so one instance can be
     * shared.
     */
    @GeneratedBy(PyNumberInPlaceRshiftNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceRshiftNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // This path runs only in the interpreter; reaching it from compiled code invalidates
            // that code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // These checks accept every implicit conversion, since no kinds are recorded.
            if (PythonIntegerTypesGen.isImplicitInteger(arg0Value)) {
                int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(arg0Value);
                if (PythonIntegerTypesGen.isImplicitInteger(arg1Value)) {
                    int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(arg1Value);
                    if (arg1Value_ < 32 && arg1Value_ >= 0) {
                        return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                    }
                }
            }
            // An int pair whose second operand is outside 0..31 gets a second try here, as in the
            // specializing path.
            if (PythonIntegerTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(arg0Value);
                if (PythonIntegerTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(arg1Value);
                    if (arg1Value_ < 64L && arg1Value_ >= 0L) {
                        return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                    }
                }
            }
            // With no `FallbackData`, the node itself is the inlining target, and the uncached
            // call node keeps no per-node state.
            return PyNumberInPlaceRshiftNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryIOpNodeGen.getUncached());
        }
    }
}
