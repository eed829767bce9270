/*
 * Applies Python's in-place left shift to two operands through a self-specializing node that tries
 * primitive int and long fast paths before falling back to a general binary-operator call. The int
 * and long paths only take shift counts inside the operand's bit width and hand the work to
 * PyNumberLshiftFastPathsBase; an OverflowException there permanently excludes that path for this
 * node. The word state_0_ records which paths are active or excluded. execute runs only active
 * paths and hands every other case to executeAndSpecialize, which activates a path or installs the
 * generic one. The generic path keeps the state of an inlined CallBinaryIOpNode inside an ItData
 * child, while a shared uncached variant runs the same tests without any state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberLshiftFastPathsBase;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.util.OverflowException;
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

import java.lang.invoke.VarHandle;

/**
 * Bits of state_0_: 0b1 int path active, 0b10 int path excluded, 0b100 generic path active, 0b1000
 * long path active, 0b10000 long path excluded; once the generic bit is set, neither primitive
 * path is added again.
 */
@GeneratedBy(PyNumberInPlaceLshiftNode.class)
public final class PyNumberInPlaceLshiftNodeGen extends PyNumberInPlaceLshiftNode {

    /**
     * Three int state words on ItData hold the bit state of the inlined CallBinaryIOpNode; the
     * sub-updaters below give it 29, 24 and 28 bits of them, each starting at bit 0.
     */
    private static final InlineSupport.StateField IT_PY_NUMBER_IN_PLACE_LSHIFT_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
    private static final InlineSupport.StateField IT_PY_NUMBER_IN_PLACE_LSHIFT_NODE_IT_STATE_1_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_1_");
    private static final InlineSupport.StateField IT_PY_NUMBER_IN_PLACE_LSHIFT_NODE_IT_STATE_2_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_2_");
    /**
     * A single inlined call node shared by all instances with no storage of its own: it reads and
     * writes through the state handles above and the reference fields field3 to field24 of
     * whichever ItData is passed as inlining target, so each node's ItData carries its own cached
     * state.
     */
    private static final CallBinaryIOpNode INLINED_IT_CALL_BINARY_OP_NODE_ = CallBinaryIOpNodeGen.inline(
                    InlineSupport.InlineTarget.create(CallBinaryIOpNode.class,
                                    IT_PY_NUMBER_IN_PLACE_LSHIFT_NODE_IT_STATE_0_UPDATER.subUpdater(0, 29),
                                    IT_PY_NUMBER_IN_PLACE_LSHIFT_NODE_IT_STATE_1_UPDATER.subUpdater(0, 24),
                                    IT_PY_NUMBER_IN_PLACE_LSHIFT_NODE_IT_STATE_2_UPDATER.subUpdater(0, 28),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field4_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field5_", Object.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field6_", Object.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field7_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field8_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field9_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field10_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field11_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field12_", CallNode.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field13_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field14_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field15_", InteropLibrary.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field16_", IsSubtypeNode.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field17_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field18_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field19_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field20_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field21_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field22_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field23_", Node.class),
                                    InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callBinaryOpNode__field24_", Node.class)));
    /**
     * Shared stateless instance handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Compiled code treats this word as a constant, which is why each path that changes it first
     * calls transferToInterpreterAndInvalidate.
     */
    @CompilationFinal private int state_0_;

    /**
     * Null until the generic path is first installed; it is assigned before the generic bit is set
     * and is not cleared afterwards.
     */
    @Child private ItData it_cache;

    private PyNumberInPlaceLshiftNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        // Local snapshot so every test in this call sees the same bits.
        int state_0 = state_0_;
        // Mask 0b1101 covers the three active bits but neither exclusion bit; with none active, as
        // on the first call, control drops straight to specialization.
        if ((state_0 & 0b1101) != 0 /* is-active Int(ii)/Long(ll)/Generic(it) */) {
            if ((state_0 & 0b1) != 0 /* is-active Int(ii) */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // Only shift counts 0 to 31 take the int path; a negative count or one of 32
                    // or more, as in 1 << 40, skips it and goes on to the generic test or to
                    // specialization.
                    if (arg1Value_ < 32 && arg1Value_ >= 0) {
                        try {
                            return PyNumberLshiftFastPathsBase.doII(arg0Value_, arg1Value_);
                        } catch (OverflowException ex) {
                            // An overflow drops the int path and marks it excluded so it is never
                            // reactivated, then the same arguments are specialized again.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffffe /* remove Int(ii) */;
                            state_0 = state_0 | 0b10 /* exclude Int(ii) */;
                            state_0_ = state_0;
                            // On re-entry the excluded int branch is skipped and the long branch
                            // fails on Integer operands, so this call ends on the generic path.
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active Long(ll) */ && arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    // Same range rule for longs with counts 0 to 63; an overflow below excludes
                    // the long path the same way.
                    if (arg1Value_ < 64 && arg1Value_ >= 0) {
                        try {
                            return PyNumberLshiftFastPathsBase.doLL(arg0Value_, arg1Value_);
                        } catch (OverflowException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffff7 /* remove Long(ll) */;
                            state_0 = state_0 | 0b10000 /* exclude Long(ll) */;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                }
            }
            // it_cache is still tested for null with the generic bit set, and a null value falls
            // through to specialization.
            if ((state_0 & 0b100) != 0 /* is-active Generic(it) */) {
                ItData itData__ = this.it_cache;
                if (itData__ != null) {
                    Node inliningTarget__ = itData__;
                    // ItData serves as the inlining target, so the shared inlined call node reads
                    // this node's own cached state from it.
                    return PyNumberInPlaceLshiftNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_IT_CALL_BINARY_OP_NODE_);
                }
            }
        }
        // Reached when no active path accepts the arguments, for example Integer operands while
        // only the long path is active; compiled code is discarded before the state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Chooses the path for the arguments, records it in state_0_ and runs it in the same call,
     * trying int, then long, then generic; the generic path has no guard, so every call that gets
     * past the first two tests ends there.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // The int path is added only while the generic path is inactive and no earlier overflow
        // excluded it. Worked case: state 0 with Integer arguments 1 and 40 fails the range check,
        // fails the Long test and installs the generic path, so one out-of-range shift ends
        // primitive specialization for this node.
        if ((state_0 & 0b100) == 0 /* is-not Generic(it) */ && (state_0 & 0b10) == 0 /* is-not excluded Int(ii) */ && arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                if (arg1Value_ < 32 && arg1Value_ >= 0) {
                    // The bit is stored before the fast path runs so that an overflow below finds
                    // it set and can remove it.
                    state_0 = state_0 | 0b1 /* add Int(ii) */;
                    state_0_ = state_0;
                    try {
                        return PyNumberLshiftFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (OverflowException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffe /* remove Int(ii) */;
                        state_0 = state_0 | 0b10 /* exclude Int(ii) */;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                }
            }
        }
        // Same rule as the int branch, checked against the long path's own exclusion bit.
        if ((state_0 & 0b100) == 0 /* is-not Generic(it) */ && (state_0 & 0b10000) == 0 /* is-not excluded Long(ll) */ && arg0Value instanceof Long) {
            long arg0Value_ = (long) arg0Value;
            if (arg1Value instanceof Long) {
                long arg1Value_ = (long) arg1Value;
                if (arg1Value_ < 64 && arg1Value_ >= 0) {
                    state_0 = state_0 | 0b1000 /* add Long(ll) */;
                    state_0_ = state_0;
                    try {
                        return PyNumberLshiftFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (OverflowException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffff7 /* remove Long(ll) */;
                        state_0 = state_0 | 0b10000 /* exclude Long(ll) */;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                }
            }
        }
        Node inliningTarget__ = null;
        // insert adopts the new ItData as a child of this node, so children that the inlined call
        // node stores in it join this node's tree.
        ItData itData__ = this.insert(new ItData());
        inliningTarget__ = itData__;
        // Orders the stores made while building ItData before its publication in it_cache, so a
        // thread that sees the reference also sees a fully built object.
        VarHandle.storeStoreFence();
        this.it_cache = itData__;
        // Mask 0xfffffff6 clears the int and long active bits but keeps both exclusion bits, so
        // state 0b1001 becomes 0 and then 0b100 once the generic bit is added.
        state_0 = state_0 & 0xfffffff6 /* remove Int(ii), Long(ll) */;
        state_0 = state_0 | 0b100 /* add Generic(it) */;
        state_0_ = state_0;
        return PyNumberInPlaceLshiftNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_IT_CALL_BINARY_OP_NODE_);
    }

    /**
     * Each call returns a fresh node with empty state that specializes on its own arguments.
     */
    @NeverDefault
    public static PyNumberInPlaceLshiftNode create() {
        return new PyNumberInPlaceLshiftNodeGen();
    }

    /**
     * Returns the one shared Uncached instance, usable where a node cannot be adopted or
     * specialized.
     */
    @NeverDefault
    public static PyNumberInPlaceLshiftNode getUncached() {
        return UNCACHED;
    }

    /**
     * Storage for the inlined CallBinaryIOpNode: three int state words and 22 child or
     * compilation-final reference fields. The code here reaches them only through the field
     * handles built at class load, which is why they are marked for unsafe access.
     */
    @GeneratedBy(PyNumberInPlaceLshiftNode.class)
    @DenyReplace
    private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_0_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_1_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_2_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode it_callBinaryOpNode__field4_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private Object it_callBinaryOpNode__field5_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private Object it_callBinaryOpNode__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode it_callBinaryOpNode__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field9_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field10_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field11_;
        @Child @InlineSupport.UnsafeAccessedField private CallNode it_callBinaryOpNode__field12_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field13_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field14_;
        @Child @InlineSupport.UnsafeAccessedField private InteropLibrary it_callBinaryOpNode__field15_;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode it_callBinaryOpNode__field16_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field17_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field18_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field19_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field20_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field21_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field22_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field23_;
        @Child @InlineSupport.UnsafeAccessedField private Node it_callBinaryOpNode__field24_;

        ItData() {
        }

        /**
         * Gives those field handles private access to the fields of this class; each handle
         * creation in the outer class calls it.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }

    }

    /**
     * Runs the same tests on every call without recording anything, so nothing is ever excluded
     * and an overflow just falls through to the next test.
     */
    @GeneratedBy(PyNumberInPlaceLshiftNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceLshiftNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // A compiled caller that reaches this line leaves compiled code, so the body runs in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // An overflow here is swallowed; because arg0 is an Integer the Long test
                    // below fails and the call reaches the generic path.
                    if (arg1Value_ < 32 && arg1Value_ >= 0) {
                        try {
                            return PyNumberLshiftFastPathsBase.doII(arg0Value_, arg1Value_);
                        } catch (OverflowException ex) {
                        }
                    }
                }
            }
            // Long operands with counts 0 to 63 are tried the same way, and an overflow again
            // falls through to the generic call.
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    if (arg1Value_ < 64 && arg1Value_ >= 0) {
                        try {
                            return PyNumberLshiftFastPathsBase.doLL(arg0Value_, arg1Value_);
                        } catch (OverflowException ex) {
                        }
                    }
                }
            }
            // The node itself is the inlining target and the call node is the uncached
            // CallBinaryIOpNode, which keeps no state.
            return PyNumberInPlaceLshiftNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryIOpNodeGen.getUncached());
        }

    }

}
