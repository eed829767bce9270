/*
 * Computes Python in-place XOR (`^=`) for two operands and picks among four paths. Three fast
 * paths handle boolean pairs, int-convertible pairs and long-convertible pairs through
 * PyNumberXorFastPathsBase.op, and a general path calls PyNumberInPlaceXorNode.doIt with an
 * inlined binary-operator call node. The cached node records in the bits of state_0_ which paths
 * it has seen. The execute method tries only those paths, and any miss goes to
 * executeAndSpecialize, which adds a path and runs it. The Uncached variant keeps no state and
 * tests every path on each call.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberXorFastPathsBase;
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

/**
 * Cached node whose behaviour depends on state_0_ and, once the general path is used, on the child
 * FallbackData node that holds that path's inlined call state.
 */
@GeneratedBy(PyNumberInPlaceXorNode.class)
public final class PyNumberInPlaceXorNodeGen extends PyNumberInPlaceXorNode {

    /**
     * Three int state words in FallbackData are split into bit ranges for the inlined call node:
     * bits 0 to 28, 0 to 23 and 0 to 27 of the three words, 81 state bits in all.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_XOR_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_XOR_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_XOR_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * One static inlined call node serves every instance: it keeps no per-instance data itself and
     * reads and writes its state and children through these field handles on whichever
     * FallbackData is passed in as the inlining target.
     */
    private static final CallBinaryIOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryIOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOpNode.class, FALLBACK_PY_NUMBER_IN_PLACE_XOR_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_PY_NUMBER_IN_PLACE_XOR_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 24), FALLBACK_PY_NUMBER_IN_PLACE_XOR_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field10_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field12_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field15_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field16_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field18_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field19_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field20_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field21_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field22_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field23_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field24_", Node.class)));

    /**
     * Shared stateless instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 marks the boolean path, bit 1 the int path, bit 2 the long path and bit 3 the general
     * path. Bits 4 to 5 and 6 to 7 hold the implicit int cast codes for the two arguments, and
     * bits 8 to 10 and 11 to 13 hold the implicit long cast codes. Bits are only ever added, never
     * cleared.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Stays null until the general path is first taken; it is the inlining target whose fields
     * hold the inlined call node's state.
     */
    @Node.Child private FallbackData fallback_cache;

    private PyNumberInPlaceXorNodeGen() {
    }

    /**
     * Returns true when either argument cannot be converted to long, or when the long path is
     * active with all six long cast bits (8 to 13) set. It returns false, sending the call to
     * respecialization, when both arguments are long-convertible and the long path has not
     * recorded every cast form.
     */
    private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
        // the fallback applies unless the long specialization already covers both arguments
        if (((state_0 & 0b100) != 0 && (state_0 & 0b111111_00000000) == 0b111111_00000000) || !PythonIntegerTypesGen.isImplicitLong(arg0Value) || !PythonIntegerTypesGen.isImplicitLong(arg1Value)) {
            return true;
        }
        return false;
    }

    /**
     * Fast path that reads state_0_ once into a local so that every check in this call uses the
     * same snapshot.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // A zero in the low four bits means no path has been taken yet, so the first call always
        // falls through to executeAndSpecialize.
        if ((state_0 & 0b1111) != 0 /* is-active */) {
            // A boolean path match also needs the second argument to be Boolean; otherwise the
            // code goes on to test the int path.
            if ((state_0 & 0b1) != 0 /* is-active op(boolean, boolean) */ && arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean)arg0Value;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean)arg1Value;
                    return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // The recorded two-bit cast code limits the argument check to the forms already seen.
            // For example, if state_0 holds 0b1_0010 the first argument uses code 1, and a value
            // of a form not yet recorded fails here and leads to respecialization.
            if ((state_0 & 0b10) != 0 /* is-active op(int, int) */ && PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b110000) >>> 4, arg0Value)) {
                int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b110000) >>> 4, arg0Value);
                if (PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b11000000) >>> 6, arg1Value)) {
                    int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b11000000) >>> 6, arg1Value);
                    return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // Uses the three-bit long cast codes. Bits 8 to 10 are shifted right by 8 and bits 11
            // to 13 by 11 to get each argument's code.
            if ((state_0 & 0b100) != 0 /* is-active op(long, long) */ && PythonIntegerTypesGen.isImplicitLong((state_0 & 0b111_00000000) >>> 8, arg0Value)) {
                long arg0Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b111_00000000) >>> 8, arg0Value);
                if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b111000_00000000) >>> 11, arg1Value)) {
                    long arg1Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b111000_00000000) >>> 11, arg1Value);
                    return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // The general path is used only when its guard confirms that no long fast path should
            // take these arguments.
            if ((state_0 & 0b1000) != 0 /* is-active Fallback(Object, Object) */) {
                FallbackData s3_ = fallback_cache;
                // The null check covers a reader that sees the state bit before the cache field
                // has been filled in.
                if (s3_ != null) {
                    Node inliningTarget__ = s3_;
                    if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return PyNumberInPlaceXorNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                    }
                }
            }
        }
        // state_0_ is compilation-final and is about to change, so compiled code that relied on
        // the old value is dropped before the interpreter respecializes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Tries the paths in the same order as execute: boolean, int, long, general. The first one
     * whose types fit sets its bits in state_0_ and computes the result. Earlier bits are kept, so
     * one node can hold several active paths.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // Boolean pairs are checked first, so a Boolean pair is handled by this path and never
        // reaches the int path.
        if (arg0Value instanceof Boolean) {
            boolean arg0Value_ = (boolean) arg0Value;
            if (arg1Value instanceof Boolean) {
                boolean arg1Value_ = (boolean) arg1Value;
                this.state_0_ = state_0 = state_0 | 0b1 /* add op(boolean, boolean) */;
                return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }
        int intCast0;
        // A zero return means the value has no implicit int form. A nonzero return is the cast
        // code that is stored in the state.
        if ((intCast0 = PythonIntegerTypesGen.specializeImplicitInteger(arg0Value)) != 0) {
            int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(intCast0, arg0Value);
            int intCast1;
            if ((intCast1 = PythonIntegerTypesGen.specializeImplicitInteger(arg1Value)) != 0) {
                int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(intCast1, arg1Value);
                // Each argument's cast code is placed in its own bit range. For example, codes 1
                // and 2 give (1 << 4) | (2 << 6) | 0b10 = 0b1001_0010.
                this.state_0_ = state_0 = state_0 | (intCast0 << 4) /* set-implicitInteger op(int, int) 0:arg0Value_ */ | (intCast1 << 6) /* set-implicitInteger op(int, int) 1:arg1Value_ */ | 0b10 /* add op(int, int) */;
                return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }
        int longCast0;
        if ((longCast0 = PythonIntegerTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(longCast0, arg0Value);
            int longCast1;
            if ((longCast1 = PythonIntegerTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(longCast1, arg1Value);
                // The long codes are stored three bits wide. For example, codes 1 and 1 give (1 <<
                // 8) | (1 << 11) | 0b100 = 0b1001_0000_0100.
                this.state_0_ = state_0 = state_0 | (longCast0 << 8) /* set-implicitLong op(long, long) 0:arg0Value_ */ | (longCast1 << 11) /* set-implicitLong op(long, long) 1:arg1Value_ */ | 0b100 /* add op(long, long) */;
                return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }
        Node inliningTarget__ = null;
        // insert adopts the new FallbackData as a child of this node, so the inlined call node's
        // child nodes get a parent chain.
        FallbackData s3_ = (FallbackData) insert(new FallbackData());
        inliningTarget__ = s3_;
        // The fence keeps the adopted node's initialization from being reordered after its
        // publication in fallback_cache, so a concurrent execute never sees a half-set-up node.
        VarHandle.storeStoreFence();
        fallback_cache = s3_;
        // The general path bit is set after the cache field is written, matching the order in
        // which execute reads them.
        this.state_0_ = state_0 = state_0 | 0b1000 /* add Fallback(Object, Object) */;
        return PyNumberInPlaceXorNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
    }

    /**
     * Each call returns a new cached node with no paths active.
     */
    @NeverDefault
    public static PyNumberInPlaceXorNode create() {
        return new PyNumberInPlaceXorNodeGen();
    }

    /**
     * Returns the shared stateless node, for use where no node tree or profiling state is kept.
     */
    @NeverDefault
    public static PyNumberInPlaceXorNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the per-instance state words and child nodes of the inlined call node. The static
     * field handles above read and write these fields directly.
     */
    @GeneratedBy(PyNumberInPlaceXorNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        // fallback(Object, Object)
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        /**
         * The fields from here to the end store the child nodes and cached values that the inlined
         * call node reaches through the matching ReferenceField handles.
         */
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
         * Gives the handle factories private field access to this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless variant that cannot be adopted into a tree, so one instance can be shared.
     */
    @GeneratedBy(PyNumberInPlaceXorNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceXorNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Runs outside compiled code and makes the same type checks on every call, in the same
            // order as the cached node.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    return PyNumberXorFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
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
            // Uses this node as the inlining target and the uncached call node, so no per-instance
            // state is needed.
            return PyNumberInPlaceXorNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryIOpNodeGen.getUncached());
        }

    }

}
