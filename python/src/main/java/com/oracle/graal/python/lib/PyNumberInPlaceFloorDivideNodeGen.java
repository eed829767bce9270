/*
 * Computes an in-place floor division for two operands as a self-specializing node, with five fast
 * paths for int, implicit-long and double operand pairs and a generic fallback that goes through
 * an inlined binary-operator call node. The cached node keeps one int of state, recording which
 * paths have been activated and how each operand was converted to long. execute tries only the
 * activated paths. On a miss it drops to the interpreter, and executeAndSpecialize activates the
 * first path whose guard holds. A shared uncached instance runs the same checks with no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberFloorDivideFastPathsBase;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.truffle.PythonIntToLongTypesGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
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

/**
 * The cached variant, made by create(). Once a path's bit is set in stateBits it is never cleared
 * here, so the set of tried paths only grows.
 */
@GeneratedBy(PyNumberInPlaceFloorDivideNode.class)
public final class PyNumberInPlaceFloorDivideNodeGen extends PyNumberInPlaceFloorDivideNode {

    /**
     * These three ints in FallbackData hold the inlined call node's state bits. The sub-updaters
     * below give it 29, 24 and 28 bits of them, counted from bit 0.
     */
    private static final InlineSupport.StateField fallbackState0Updater = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
    private static final InlineSupport.StateField fallbackState1Updater = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_1_");
    private static final InlineSupport.StateField fallbackState2Updater = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_2_");
    /**
     * Inlined into the fallback path rather than held as a child node. Its state and child
     * references live in the named FallbackData fields, so one static instance serves every node,
     * and each call passes the FallbackData as the inlining target.
     */
    private static final CallBinaryIOpNode inlinedFallbackCallBinaryOpNode = CallBinaryIOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOpNode.class,
                    fallbackState0Updater.subUpdater(0, 29),
                    fallbackState1Updater.subUpdater(0, 24),
                    fallbackState2Updater.subUpdater(0, 28),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field5_", Object.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field6_", Object.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field9_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field11_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field12_", CallNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field13_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field14_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field15_", InteropLibrary.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field16_", IsSubtypeNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field17_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field18_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field19_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field20_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field21_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field22_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field23_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field24_", Node.class)));

    /**
     * Shared stateless instance that getUncached returns.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bits 0 to 5 mark the active paths: doII, doLL, doLD, doDL, doDD and fallback, in that order.
     * Bits 6 to 7 hold the left operand's implicit-long cast code. Bits 8 to 9 hold the right
     * operand's cast code.
     */
    @CompilationFinal private int stateBits;

    /**
     * Stays null until the fallback is first taken. It is published only after a store fence.
     */
    @Child private FallbackData fallback_cache;

    private PyNumberInPlaceFloorDivideNodeGen() {
    }

    /**
     * Returns true only when the operands fall outside every long and double fast path, that is,
     * when those paths' types do not match or their guards fail. This keeps fallback from taking
     * inputs that a fast path could handle, even though fallback was activated earlier.
     */
    private boolean fallbackGuard(Object left, Object right) {
        if (PythonIntToLongTypesGen.isImplicitLong(left)) {
            if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                long rightPrim = PythonIntToLongTypesGen.asImplicitLong(right);
                long leftPrim = PythonIntToLongTypesGen.asImplicitLong(left);
                // If both operands are implicit longs and specialCase is false, doLL would handle
                // them, so fallback is refused.
                if (!PyNumberFloorDivideFastPathsBase.specialCase(leftPrim, rightPrim)) {
                    return false;
                }
            }
            // Checked as well when right is not an implicit long. A nonzero double divisor belongs
            // to doLD.
            if ((right instanceof Double)) {
                double rightPrim = (double) right;
                if (!PyNumberFloorDivideFastPathsBase.isZero(rightPrim)) {
                    return false;
                }
            }
        }
        // Mirrors the doDL and doDD guards. With a double left operand, fallback is allowed only
        // for a zero divisor or a right operand of another type.
        if ((left instanceof Double)) {
            if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                long rightPrim = PythonIntToLongTypesGen.asImplicitLong(right);
                if (rightPrim != 0L) {
                    return false;
                }
            }
            if ((right instanceof Double)) {
                double rightPrim = (double) right;
                if (!PyNumberFloorDivideFastPathsBase.isZero(rightPrim)) {
                    return false;
                }
            }
        }
        // Example: left 5.0, and right a value accepted as an implicit long that converts to 0.
        // That fails doDL's nonzero test, right is not a Double, so the guard returns true.
        return true;
    }

    /**
     * The compiled fast path. Each check is gated by its activation bit, so paths never seen stay
     * out of compiled code. When nothing applies, including a path whose type matches but whose
     * guard fails, it rewrites through executeAndSpecialize.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frame, Object left, Object right) {
        int state = stateBits;
        // If no activation bit is set, nothing has specialized yet, and everything goes straight
        // to executeAndSpecialize.
        if ((state & 0b111111) != 0 /* is-active doII || doLL || doLD || doDL || doDD || fallback(Object, Object) */) {
            // doII is tried first. When specialCase holds for two ints, control falls through and
            // may still reach doLL.
            if ((state & 0b1) != 0 /* is-active doII(int, int) */ && left instanceof Integer) {
                int leftPrim = (int) left;
                if (right instanceof Integer) {
                    int rightPrim = (int) right;
                    if (!PyNumberFloorDivideFastPathsBase.specialCase(leftPrim, rightPrim)) {
                        return PyNumberFloorDivideFastPathsBase.doII(leftPrim, rightPrim);
                    }
                }
            }
            // Uses the recorded cast code from bits 6 to 7, so only conversions seen before are
            // attempted. Example: a stored state of 386 gives (386 & 0b11000000) >>> 6 = 2.
            if ((state & 0b110) != 0 /* is-active doLL || doLD */ && PythonIntToLongTypesGen.isImplicitLong((state & 0b11000000) >>> 6 /* extract-implicitLong-state-0 */, left)) {
                long leftPrim = PythonIntToLongTypesGen.asImplicitLong((state & 0b11000000) >>> 6 /* extract-implicitLong-state-0 */, left);
                if ((state & 0b10) != 0 /* is-active doLL(long, long) */ && PythonIntToLongTypesGen.isImplicitLong((state & 0b1100000000) >>> 8 /* extract-implicitLong-state-1 */, right)) {
                    long rightPrim = PythonIntToLongTypesGen.asImplicitLong((state & 0b1100000000) >>> 8 /* extract-implicitLong-state-1 */, right);
                    if (!PyNumberFloorDivideFastPathsBase.specialCase(leftPrim, rightPrim)) {
                        return PyNumberFloorDivideFastPathsBase.doLL(leftPrim, rightPrim);
                    }
                }
                if ((state & 0b100) != 0 /* is-active doLD(long, double) */ && (right instanceof Double)) {
                    double rightPrim = (double) right;
                    if (!PyNumberFloorDivideFastPathsBase.isZero(rightPrim)) {
                        return PyNumberFloorDivideFastPathsBase.doLD(leftPrim, rightPrim);
                    }
                }
            }
            // A left Double skips the long checks above only by failing them. Here the right cast
            // code is read from bits 8 to 9, which doLL also writes.
            if ((state & 0b11000) != 0 /* is-active doDL || doDD */ && (left instanceof Double)) {
                double leftPrim = (double) left;
                if ((state & 0b1000) != 0 /* is-active doDL(double, long) */ && PythonIntToLongTypesGen.isImplicitLong((state & 0b1100000000) >>> 8 /* extract-implicitLong-state-1 */, right)) {
                    long rightPrim = PythonIntToLongTypesGen.asImplicitLong((state & 0b1100000000) >>> 8 /* extract-implicitLong-state-1 */, right);
                    if (rightPrim != 0L) {
                        return PyNumberFloorDivideFastPathsBase.doDL(leftPrim, rightPrim);
                    }
                }
                if ((state & 0b10000) != 0 /* is-active doDD(double, double) */ && (right instanceof Double)) {
                    double rightPrim = (double) right;
                    if (!PyNumberFloorDivideFastPathsBase.isZero(rightPrim)) {
                        return PyNumberFloorDivideFastPathsBase.doDD(leftPrim, rightPrim);
                    }
                }
            }
            // Fallback is tested last and only after its guard. A miss can therefore come from
            // activated fast paths whose guards fail, and it ends in a respecialization.
            if ((state & 0b100000) != 0 /* is-active fallback(Object, Object) */) {
                FallbackData fallbackData = fallback_cache;
                // Null until executeAndSpecialize has published the cache. The bit and the field
                // are written separately, so both are checked.
                if (fallbackData != null) {
                    Node inliningTarget = fallbackData;
                    if (fallbackGuard(left, right)) {
                        return PyNumberInPlaceFloorDivideNode.doIt(frame, left, right, inliningTarget, inlinedFallbackCallBinaryOpNode);
                    }
                }
            }
        }
        // Invalidates compiled code before changing the state, so the next compilation sees the
        // new activation bits.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, left, right);
    }

    /**
     * Picks the first path, in the same order as execute, whose types and guard match. It ORs in
     * that path's bits, stores the state, and computes the result. Any path whose guard fails
     * leads on to the next, ending in fallback.
     */
    private Object executeAndSpecialize(VirtualFrame frame, Object left, Object right) {
        int state = stateBits;
        // The int path needs both operands to be Integer and specialCase to be false. Only bit 0
        // is recorded, with no cast codes.
        if (left instanceof Integer) {
            int leftPrim = (int) left;
            if (right instanceof Integer) {
                int rightPrim = (int) right;
                if (!PyNumberFloorDivideFastPathsBase.specialCase(leftPrim, rightPrim)) {
                    state = state | 0b1 /* add-active doII(int, int) */;
                    this.stateBits = state;
                    return PyNumberFloorDivideFastPathsBase.doII(leftPrim, rightPrim);
                }
            }
        }
        int leftCast;
        // specializeImplicitLong returns 0 when the value cannot be converted. Otherwise it
        // returns a cast code, which asImplicitLong uses to convert and which is stored so execute
        // repeats the same conversion.
        if ((leftCast = PythonIntToLongTypesGen.specializeImplicitLong(left)) != 0) {
            long leftPrim = PythonIntToLongTypesGen.asImplicitLong(leftCast, left);
            int rightCast;
            if ((rightCast = PythonIntToLongTypesGen.specializeImplicitLong(right)) != 0) {
                long rightPrim = PythonIntToLongTypesGen.asImplicitLong(rightCast, right);
                if (!PyNumberFloorDivideFastPathsBase.specialCase(leftPrim, rightPrim)) {
                    // Example: left code 2 and right code 1 give state = 128 | 256 | 0b10 = 386.
                    // Codes are ORed in, so codes from different calls accumulate in the same two
                    // bits.
                    state = state | (leftCast << 6) /* set-implicitLong-state-0 */;
                    state = state | (rightCast << 8) /* set-implicitLong-state-1 */;
                    state = state | 0b10 /* add-active doLL(long, long) */;
                    this.stateBits = state;
                    return PyNumberFloorDivideFastPathsBase.doLL(leftPrim, rightPrim);
                }
            }
            // Only the left cast code is recorded, since right is used as a raw Double.
            if ((right instanceof Double)) {
                double rightPrim = (double) right;
                if (!PyNumberFloorDivideFastPathsBase.isZero(rightPrim)) {
                    state = state | (leftCast << 6) /* set-implicitLong-state-0 */;
                    state = state | 0b100 /* add-active doLD(long, double) */;
                    this.stateBits = state;
                    return PyNumberFloorDivideFastPathsBase.doLD(leftPrim, rightPrim);
                }
            }
        }
        // Reached when left is not convertible to long, or when its long guards failed. Only the
        // right cast code is stored for doDL.
        if ((left instanceof Double)) {
            double leftPrim = (double) left;
            int rightCast1;
            if ((rightCast1 = PythonIntToLongTypesGen.specializeImplicitLong(right)) != 0) {
                long rightPrim = PythonIntToLongTypesGen.asImplicitLong(rightCast1, right);
                if (rightPrim != 0L) {
                    state = state | (rightCast1 << 8) /* set-implicitLong-state-1 */;
                    state = state | 0b1000 /* add-active doDL(double, long) */;
                    this.stateBits = state;
                    return PyNumberFloorDivideFastPathsBase.doDL(leftPrim, rightPrim);
                }
            }
            if ((right instanceof Double)) {
                double rightPrim = (double) right;
                if (!PyNumberFloorDivideFastPathsBase.isZero(rightPrim)) {
                    state = state | 0b10000 /* add-active doDD(double, double) */;
                    this.stateBits = state;
                    return PyNumberFloorDivideFastPathsBase.doDD(leftPrim, rightPrim);
                }
            }
        }
        {
            Node inliningTarget = null;
            // The data node is adopted through insert so the inlined call node's children get a
            // parent. It is never replaced because of @DenyReplace.
            FallbackData fallbackData = (FallbackData) insert((new FallbackData()));
            inliningTarget = fallbackData;
            // Makes the fields written during construction visible before another thread can see a
            // non-null fallback_cache.
            VarHandle.storeStoreFence();
            fallback_cache = fallbackData;
            // Fallback is activated without calling fallbackGuard, because every fast path was
            // already rejected above.
            state = state | 0b100000 /* add-active fallback(Object, Object) */;
            this.stateBits = state;
            // The new FallbackData is the inlining target whose fields the inlined call node reads
            // and writes.
            return PyNumberInPlaceFloorDivideNode.doIt(frame, left, right, inliningTarget, inlinedFallbackCallBinaryOpNode);
        }
    }

    /**
     * Each call returns a fresh node with zero state. Its first execution always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static PyNumberInPlaceFloorDivideNode create() {
        return new PyNumberInPlaceFloorDivideNodeGen();
    }

    /**
     * Returns the same unadoptable instance each time, for use without a node tree.
     */
    @NeverDefault
    public static PyNumberInPlaceFloorDivideNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the fallback's storage. The inlined call node reaches each field by name through the
     * updaters above, so renaming a field breaks those lookups.
     */
    @GeneratedBy(PyNumberInPlaceFloorDivideNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * These three ints hold the inlined call node's state, as sized in the sub-updaters.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        /**
         * Fields 3 to 24 are the child and cached references of the inlined call node, typed as
         * declared in the matching ReferenceField entries.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field4_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field5_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field9_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field10_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field11_;
        @Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callBinaryOpNode__field12_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field13_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field14_;
        @Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryOpNode__field15_;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryOpNode__field16_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field17_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field18_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field19_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field20_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field21_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field22_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field23_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field24_;

        FallbackData() {
        }

        /**
         * Gives InlineSupport private access to these fields for creating the updaters.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Stateless fallback used without specialization. Each call checks every path in the cached
     * node's order and does the conversion directly, with no cast codes.
     */
    @GeneratedBy(PyNumberInPlaceFloorDivideNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceFloorDivideNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frame, Object left, Object right) {
            // Called at the start of each execution.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (left instanceof Integer) {
                int leftPrim = (int) left;
                if (right instanceof Integer) {
                    int rightPrim = (int) right;
                    if (!PyNumberFloorDivideFastPathsBase.specialCase(leftPrim, rightPrim)) {
                        return PyNumberFloorDivideFastPathsBase.doII(leftPrim, rightPrim);
                    }
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(left)) {
                long leftPrim = PythonIntToLongTypesGen.asImplicitLong(left);
                if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                    long rightPrim = PythonIntToLongTypesGen.asImplicitLong(right);
                    if (!PyNumberFloorDivideFastPathsBase.specialCase(leftPrim, rightPrim)) {
                        return PyNumberFloorDivideFastPathsBase.doLL(leftPrim, rightPrim);
                    }
                }
                if ((right instanceof Double)) {
                    double rightPrim = (double) right;
                    if (!PyNumberFloorDivideFastPathsBase.isZero(rightPrim)) {
                        return PyNumberFloorDivideFastPathsBase.doLD(leftPrim, rightPrim);
                    }
                }
            }
            if ((left instanceof Double)) {
                double leftPrim = (double) left;
                if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                    long rightPrim = PythonIntToLongTypesGen.asImplicitLong(right);
                    if (rightPrim != 0L) {
                        return PyNumberFloorDivideFastPathsBase.doDL(leftPrim, rightPrim);
                    }
                }
                if ((right instanceof Double)) {
                    double rightPrim = (double) right;
                    if (!PyNumberFloorDivideFastPathsBase.isZero(rightPrim)) {
                        return PyNumberFloorDivideFastPathsBase.doDD(leftPrim, rightPrim);
                    }
                }
            }
            // Reached for any input the fast-path guards reject. It uses the uncached call node
            // and passes this node as the inlining target.
            return PyNumberInPlaceFloorDivideNode.doIt(frame, left, right, this, CallBinaryIOpNodeGen.getUncached());
        }

    }
}
