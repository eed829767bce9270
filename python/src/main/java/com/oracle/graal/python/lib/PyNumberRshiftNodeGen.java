/*
 * Implements Python's right-shift operation as a self-specializing node. Two fast paths shift
 * primitive ints when the shift count is in 0..31, and primitive longs when it is in 0..63. Every
 * other pair goes to the general slot-based routine PyNumberRshiftNode.doIt. The cached node
 * records which paths it has met in the bit set state_0_. That set starts empty, so the first call
 * reaches executeAndSpecialize, which picks a path, sets its bit and runs it. The general path's
 * helpers are shared static instances whose per-node state lives in one FallbackData child,
 * created on first use. A shared uncached instance runs the same checks without recording
 * anything.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.lib.fastpath.PyNumberRshiftFastPathsBase;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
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
 * Cached form of the node; the paths it accepts only grow, because bits in state_0_ are ORed in
 * and never cleared.
 */
@GeneratedBy(PyNumberRshiftNode.class)
@SuppressWarnings({"unused", "javadoc", "static-method"})
public final class PyNumberRshiftNodeGen extends PyNumberRshiftNode {

    // State word 0 of FallbackData is split among inlined helpers: bits 0-11 for the v-class
    // lookup, 12-19 and 20-27 for the two slot lookups, and bit 28 for the raise node.
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    // One static helper serves every node; it reads and writes its state through the inlining
    // target it is handed, which must therefore be the FallbackData instance whose named fields it
    // was bound to here.
    private static final GetClassNode INLINED_FALLBACK_GET_VCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field2_", com.oracle.graal.python.nodes.object.GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_VSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVSlots__field1_", Object.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_WSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWSlots__field1_", Object.class)));
    // A second word is needed because the w-class lookup's 12 bits would not fit after the 29 bits
    // already used in word 0.
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final GetClassNode INLINED_FALLBACK_GET_WCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field2_", com.oracle.graal.python.nodes.object.GetRegisteredClassNode.class)));
    // The binary-op call helper takes 28 state bits and ten reference fields, so word 2 is given
    // to it alone.
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    private static final CallBinaryOp1Node INLINED_FALLBACK_CALL_BINARY_OP1NODE_ = CallBinaryOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOp1Node.class, FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field1_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field2_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field8_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field10_", Node.class)));
    // The raise helper needs a single bit, placed at bit 28 of word 0 right after the w-slot
    // lookup's range.
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_NUMBER_RSHIFT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(28, 1)));
    // Single instance handed out by getUncached.
    private static final Uncached UNCACHED = new Uncached();

    // Bit 0 marks the int path, bit 1 the long path and bit 2 the general path. Bits 3-4 and 5-6
    // hold the implicit int conversion codes seen for arg0 and arg1. Bits 7-9 and 10-12 hold the
    // long conversion codes.
    @CompilerDirectives.CompilationFinal private int state_0_;
    // Null until the general path is first chosen; afterwards it carries that path's helper state
    // and serves as its inlining target.
    @Node.Child private FallbackData fallback_cache;

    private PyNumberRshiftNodeGen() {
    }

    // Returns true only when neither fast path would accept the pair. For example, ints 5 and -1
    // fail the int range check because -1 < 0 and fail the long check the same way, so the result
    // is true.
    private boolean fallbackGuard_(Object arg0Value, Object arg1Value) {
        if (PythonIntegerTypesGen.isImplicitInteger(arg0Value) && PythonIntegerTypesGen.isImplicitInteger(arg1Value)) {
            int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(arg1Value);
            if (arg1Value_ < 32 && arg1Value_ >= 0) {
                return false;
            }
        }
        if (PythonIntegerTypesGen.isImplicitLong(arg0Value) && PythonIntegerTypesGen.isImplicitLong(arg1Value)) {
            long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(arg1Value);
            if (arg1Value_ < 64 && arg1Value_ >= 0) {
                return false;
            }
        }
        return true;
    }

    // Tries each recorded path in the order int, long, general, re-checking its guard on these
    // arguments. The saved conversion codes limit which implicit conversions are attempted. If
    // nothing recorded matches, as on the very first call, it leaves compiled code and specializes
    // again.
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        if ((state_0 & 0b111) != 0 /* is-active specialization 0 or 1 or 2 */) {
            // Only the int conversions already recorded for arg0 are tried, so an argument of a
            // type never seen here falls through to respecialization.
            if ((state_0 & 0b1) != 0 /* is-active PyNumberRshiftFastPathsBase.doIISmall(int, int) */ && PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b11000) >>> 3, arg0Value)) {
                int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b11000) >>> 3, arg0Value);
                if (PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b1100000) >>> 5, arg1Value)) {
                    int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b1100000) >>> 5, arg1Value);
                    // The shift count must lie in 0..31; a count outside it skips this path even
                    // though both values are ints.
                    if (arg1Value_ < 32 && arg1Value_ >= 0) {
                        return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                    }
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active PyNumberRshiftFastPathsBase.doIISmall(long, long) */ && PythonIntegerTypesGen.isImplicitLong((state_0 & 0b1110000000) >>> 7, arg0Value)) {
                long arg0Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b1110000000) >>> 7, arg0Value);
                if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b1110000000000) >>> 10, arg1Value)) {
                    long arg1Value_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b1110000000000) >>> 10, arg1Value);
                    if (arg1Value_ < 64 && arg1Value_ >= 0) {
                        return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                    }
                }
            }
            // The general path runs only when fallbackGuard_ holds. A pair that fits a
            // not-yet-active fast path therefore reaches executeAndSpecialize instead, which
            // activates that fast path.
            if ((state_0 & 0b100) != 0 /* is-active PyNumberRshiftNode.doIt(VirtualFrame, Object, Object, Node, GetClassNode, GetCachedTpSlotsNode, GetCachedTpSlotsNode, GetClassNode, CallBinaryOp1Node, PRaiseNode) */) {
                FallbackData s2_ = fallback_cache;
                // The cache is read once into a local so the null check and the call use the same
                // instance.
                if (s2_ != null && fallbackGuard_(arg0Value, arg1Value)) {
                    Node inliningTarget__ = s2_;
                    return PyNumberRshiftNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_, INLINED_FALLBACK_CALL_BINARY_OP1NODE_, INLINED_FALLBACK_RAISE_NODE_);
                }
            }
        }
        // Reached when no active path accepted the arguments; later compiled code will include
        // whatever path is added next.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    // Picks the first path whose guard holds, records it with the conversions used, and runs it.
    // Example: ints 100 and 40 miss the int path since 40 >= 32. When both also convert to long,
    // 40 < 64, so bit 1 is set together with their long conversion codes.
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        int intCast0;
        // A zero code means the value has no implicit int conversion; a nonzero code both
        // identifies the conversion and is stored in the state.
        if ((intCast0 = PythonIntegerTypesGen.specializeImplicitInteger(arg0Value)) != 0) {
            int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(intCast0, arg0Value);
            int intCast1;
            if ((intCast1 = PythonIntegerTypesGen.specializeImplicitInteger(arg1Value)) != 0) {
                int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(intCast1, arg1Value);
                if (arg1Value_ < 32 && arg1Value_ >= 0) {
                    // Codes are ORed into the existing state, so conversions met on earlier calls
                    // stay accepted alongside the new ones.
                    state_0 |= (intCast0 << 3) /* set-implicit-state 0b1 Integer */;
                    state_0 |= (intCast1 << 5) /* set-implicit-state 0b10 Integer */;
                    state_0 |= 0b1 /* set-active PyNumberRshiftFastPathsBase.doIISmall(int, int) */;
                    state_0_ = state_0;
                    return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                }
            }
        }
        int longCast0;
        int longCast1;
        // The && short-circuits, so longCast1 is only computed when arg0 is long-convertible; both
        // codes are used only inside this branch.
        if ((longCast0 = PythonIntegerTypesGen.specializeImplicitLong(arg0Value)) != 0 && (longCast1 = PythonIntegerTypesGen.specializeImplicitLong(arg1Value)) != 0) {
            long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(longCast0, arg0Value);
            long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(longCast1, arg1Value);
            // The same range check as in execute and Uncached, widened to 0..63 for the long
            // shift.
            if (arg1Value_ < 64 && arg1Value_ >= 0) {
                state_0 |= (longCast0 << 7) /* set-implicit-state 0b10 Long */;
                state_0 |= (longCast1 << 10) /* set-implicit-state 0b100 Long */;
                state_0 |= 0b10 /* set-active PyNumberRshiftFastPathsBase.doIISmall(long, long) */;
                state_0_ = state_0;
                return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
            }
        }
        // Neither fast path fits, so the general path's state holder is created and adopted into
        // the tree with insert.
        Node inliningTarget__ = null;
        FallbackData s2_ = insert(new FallbackData());
        inliningTarget__ = s2_;
        // Orders the writes so that the new node's fields are visible before another thread can
        // see it through fallback_cache.
        VarHandle.storeStoreFence();
        fallback_cache = s2_;
        // The bit is set only after the cache is published, so a reader that sees it finds a node
        // in fallback_cache.
        state_0 |= 0b100 /* set-active PyNumberRshiftNode.doIt(VirtualFrame, Object, Object, Node, GetClassNode, GetCachedTpSlotsNode, GetCachedTpSlotsNode, GetClassNode, CallBinaryOp1Node, PRaiseNode) */;
        state_0_ = state_0;
        return PyNumberRshiftNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_, INLINED_FALLBACK_CALL_BINARY_OP1NODE_, INLINED_FALLBACK_RAISE_NODE_);
    }

    // Returns a fresh cached node with every state bit clear, so its first execute specializes.
    @NeverDefault
    public static PyNumberRshiftNode create() {
        return new PyNumberRshiftNodeGen();
    }

    // Returns the one shared Uncached instance rather than creating a new node.
    @NeverDefault
    public static PyNumberRshiftNode getUncached() {
        return UNCACHED;
    }

    // Holds the state words and child references that the static inlined helpers reach by field
    // name.
    @GeneratedBy(PyNumberRshiftNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * These three ints are carved into the bit ranges declared by the updaters at the top of
         * the class.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        /**
         * These children are owned by the inlined helpers, which use them by name rather than
         * through this class's code.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getVClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private com.oracle.graal.python.nodes.object.GetRegisteredClassNode fallback_getVClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getVSlots__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getWSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getWClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private com.oracle.graal.python.nodes.object.GetRegisteredClassNode fallback_getWClass__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryOp1Node__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private com.oracle.graal.python.nodes.classes.IsSubtypeNode fallback_callBinaryOp1Node__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field10_;

        /**
         * Created only in executeAndSpecialize, where it is inserted before being published.
         */
        FallbackData() {
        }

        /**
         * Supplies the private-access lookup that lets the static field descriptors above bind to
         * this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    // Shares its instance across callers because it cannot be adopted into a tree. It repeats the
    // cached node's checks on every call and keeps no state.
    @GeneratedBy(PyNumberRshiftNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberRshiftNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Ensures this path is never compiled; the checks below are re-evaluated each time
            // with all conversions allowed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (PythonIntegerTypesGen.isImplicitInteger(arg0Value)) {
                int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(arg0Value);
                if (PythonIntegerTypesGen.isImplicitInteger(arg1Value)) {
                    int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(arg1Value);
                    if (arg1Value_ < 32 && arg1Value_ >= 0) {
                        return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                    }
                }
            }
            if (PythonIntegerTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(arg0Value);
                if (PythonIntegerTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(arg1Value);
                    if (arg1Value_ < 64 && arg1Value_ >= 0) {
                        return PyNumberRshiftFastPathsBase.doIISmall(arg0Value_, arg1Value_);
                    }
                }
            }
            // Uses this node as the inlining target with uncached helpers, so no per-node state is
            // needed for the general routine.
            return PyNumberRshiftNode.doIt(frameValue, arg0Value, arg1Value, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), CallBinaryOp1NodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
