/*
 * Computes the Python remainder of two operands with a node that specializes itself. execute tests
 * bits in stateBits for three paths: int/int with a nonzero divisor, implicit long/long with a
 * nonzero divisor, and a general fallback through doIt with an inlined CallBinaryOpNode. On a miss
 * it drops to the interpreter and calls executeAndSpecialize, which takes the first path that
 * fits, records it in stateBits and returns the result. The fallback's node state lives in a
 * FallbackData child, reached through the static field updaters. Uncached tries the same cases in
 * the same order on every call and records nothing.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberRemainderFastPathsBase;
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

@GeneratedBy(PyNumberRemainderNode.class)
@SuppressWarnings("javadoc")
public final class PyNumberRemainderNodeGen extends PyNumberRemainderNode {

    /**
     * Updaters for the three int state fields of FallbackData, found by field name. The inlined
     * CallBinaryOpNode keeps its state bits in slices of these fields, so the names must match the
     * declarations in FallbackData.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_REMAINDER_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_REMAINDER_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_REMAINDER_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_2_");
    /**
     * One static inlined node serves every instance of this class. Its per-node data lives in
     * whichever FallbackData is passed as the inlining target, so calls must always pass the
     * FallbackData that belongs to this node.
     */
    private static final CallBinaryOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE = CallBinaryOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOpNode.class, FALLBACK_PY_NUMBER_REMAINDER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_PY_NUMBER_REMAINDER_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), FALLBACK_PY_NUMBER_REMAINDER_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field9_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field10_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field12_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field15_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field16_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field18_", Node.class)));
    /**
     * Shared singleton handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 marks doII, bit 1 doLL and bit 2 the fallback. Bits 3-4 hold the implicit-long code
     * recorded for left and bits 5-6 the code for right. Compiled code treats the field as
     * constant, so it only changes after transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int stateBits;

    /**
     * Stays null until the fallback path is first taken, then is assigned once.
     */
    @Node.Child private FallbackData fallback_cache;

    private PyNumberRemainderNodeGen() {
    }

    /**
     * Admits the fallback unless both operands are implicit longs and right is nonzero, which is
     * exactly the case doLL takes. Example: (7, 2) returns false; (7, 0) returns true, so a zero
     * divisor always goes to doIt.
     */
    private boolean fallbackGuard_(Object left, Object right) {
        if (PythonIntToLongTypesGen.isImplicitLong(left) && PythonIntToLongTypesGen.isImplicitLong(right)) {
            long rightValue_ = PythonIntToLongTypesGen.asImplicitLong(right);
            if (rightValue_ != 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object left, Object right) {
        // Read once, so every check below sees the same snapshot.
        int state_ = stateBits;
        // When none of the three active bits is set, all checks are skipped and the call goes
        // straight to specialization.
        if ((state_ & 0b111) != 0 /* is-active */) {
            // A zero int divisor is not handled here; it falls through to the later checks.
            if ((state_ & 0b1) != 0 /* is-active specialization 0 doII(int, int) */ && left instanceof Integer) {
                int leftValue = (int) left;
                if (right instanceof Integer) {
                    int rightValue = (int) right;
                    if (rightValue != 0) {
                        return PyNumberRemainderFastPathsBase.doII(leftValue, rightValue);
                    }
                }
            }
            // Only the implicit-long forms recorded for each side are accepted. Example: with
            // stateBits 0b0101010, both extractions yield 1. A value of a form not yet seen fails
            // this test and leads to respecialization.
            if ((state_ & 0b10) != 0 /* is-active specialization 1 doLL(long, long) */ && PythonIntToLongTypesGen.isImplicitLong((state_ & 0b11000) >>> 3 /* extract(implicitLong-state-values) */, left)) {
                long leftValue = PythonIntToLongTypesGen.asImplicitLong((state_ & 0b11000) >>> 3 /* extract(implicitLong-state-values) */, left);
                if (PythonIntToLongTypesGen.isImplicitLong((state_ & 0b1100000) >>> 5 /* extract(implicitLong-exclude_1-state-values) */, right)) {
                    long rightValue = PythonIntToLongTypesGen.asImplicitLong((state_ & 0b1100000) >>> 5 /* extract(implicitLong-exclude_1-state-values) */, right);
                    if (rightValue != 0) {
                        return PyNumberRemainderFastPathsBase.doLL(leftValue, rightValue);
                    }
                }
            }
            // Checked last, so the cheaper paths win whenever they match.
            if ((state_ & 0b100) != 0 /* is-active specialization 2 doIt(VirtualFrame, Object, Object, Node, CallBinaryOpNode) */) {
                FallbackData s2_ = this.fallback_cache;
                if (s2_ != null) {
                    // The FallbackData node doubles as the inlining target that holds the inlined
                    // call node's fields.
                    Node inliningTarget__ = (Node) s2_;
                    if (fallbackGuard_(left, right)) {
                        return PyNumberRemainderNode.doIt(frameValue, left, right, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE);
                    }
                }
            }
        }
        // No active path matched, so compiled code is invalidated before a new path is recorded.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, left, right);
    }

    /**
     * Tries the paths in the same order as execute. A matching path ORs in its bit and never
     * clears earlier bits, so active paths only accumulate.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object left, Object right) {
        int state_ = stateBits;
        if (left instanceof Integer) {
            int leftValue = (int) left;
            if (right instanceof Integer) {
                int rightValue = (int) right;
                if (rightValue != 0) {
                    state_ = state_ | 0b1 /* add-active specialization 0 doII(int, int) */;
                    stateBits = state_;
                    return PyNumberRemainderFastPathsBase.doII(leftValue, rightValue);
                }
            }
        }
        int union0;
        // A nonzero code identifies which conversion to long applies, and zero means the operand
        // is not an implicit long. The codes are kept so execute can repeat the same conversion.
        if ((union0 = PythonIntToLongTypesGen.specializeImplicitLong(left)) != 0) {
            long leftValue = PythonIntToLongTypesGen.asImplicitLong(union0, left);
            int union1;
            if ((union1 = PythonIntToLongTypesGen.specializeImplicitLong(right)) != 0) {
                long rightValue = PythonIntToLongTypesGen.asImplicitLong(union1, right);
                if (rightValue != 0) {
                    // These shift positions must match the masks and shifts used in execute.
                    state_ = state_ | union0 << 3 /* merge-implicitLong-state-values */;
                    state_ = state_ | union1 << 5 /* merge-implicitLong-exclude_1-state-values */;
                    state_ = state_ | 0b10 /* add-active specialization 1 doLL(long, long) */;
                    stateBits = state_;
                    return PyNumberRemainderFastPathsBase.doLL(leftValue, rightValue);
                }
            }
        }
        // Reached by any input the first two paths reject, including a zero divisor or a
        // non-integer operand.
        Node inliningTarget__ = null;
        FallbackData s2_;
        // insert adopts the new node as a child of this node.
        s2_ = this.insert(new FallbackData());
        inliningTarget__ = (Node) s2_;
        // Makes the fully built FallbackData visible before the field that publishes it, because
        // execute may read fallback_cache without taking a lock.
        VarHandle.storeStoreFence();
        this.fallback_cache = s2_;
        state_ = state_ | 0b100 /* add-active specialization 2 doIt(VirtualFrame, Object, Object, Node, CallBinaryOpNode) */;
        stateBits = state_;
        // The first fallback call computes its result directly, with no second dispatch.
        return PyNumberRemainderNode.doIt(frameValue, left, right, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE);
    }

    /**
     * Each call returns a fresh node whose state is empty, so it specializes on its own.
     */
    @NeverDefault
    public static PyNumberRemainderNode create() {
        return new PyNumberRemainderNodeGen();
    }

    @NeverDefault
    public static PyNumberRemainderNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the storage of the inlined CallBinaryOpNode. The static updaters reach these fields
     * through reflection instead of normal Java access.
     */
    @GeneratedBy(PyNumberRemainderNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Renaming or retyping any of these fields breaks the updater lookups made when the outer
         * class is initialized.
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
         * Gives the updaters private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Keeps no state and cannot be adopted into a tree, so one instance can be shared by all
     * callers.
     */
    @GeneratedBy(PyNumberRemainderNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberRemainderNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object left, Object right) {
            // This path always runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (left instanceof Integer) {
                int leftValue = (int) left;
                if (right instanceof Integer) {
                    int rightValue = (int) right;
                    if (rightValue != 0) {
                        return PyNumberRemainderFastPathsBase.doII(leftValue, rightValue);
                    }
                }
            }
            // Accepts any implicit-long form, because no recorded codes restrict it.
            if (PythonIntToLongTypesGen.isImplicitLong(left)) {
                long leftValue = PythonIntToLongTypesGen.asImplicitLong(left);
                if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                    long rightValue = PythonIntToLongTypesGen.asImplicitLong(right);
                    if (rightValue != 0) {
                        return PyNumberRemainderFastPathsBase.doLL(leftValue, rightValue);
                    }
                }
            }
            // Passes itself as the inlining target together with the uncached call node, since it
            // has no FallbackData.
            return PyNumberRemainderNode.doIt(frameValue, left, right, this, CallBinaryOpNodeGen.getUncached());
        }

    }
}
