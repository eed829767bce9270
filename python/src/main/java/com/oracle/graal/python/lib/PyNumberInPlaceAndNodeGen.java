/*
 * Evaluates a two-operand operation as a self-specializing Truffle node. Boolean, int and long
 * pairs go straight to PyNumberAndFastPathsBase.op, and any other pair goes to
 * PyNumberInPlaceAndNode.doIt with an inlined CallBinaryIOpNode. execute only runs the paths whose
 * bits are already set in the state field. When none of them accepts the operands, control drops
 * to the interpreter and executeAndSpecialize, which picks a path, records its bit and any
 * conversion codes, and computes the result. The fallback path keeps its inlined call node's state
 * inside a lazily inserted FallbackData child, and Uncached runs the same cascade without
 * recording anything.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberAndFastPathsBase;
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
 * A cached node whose int state field is its only record of what has been specialized. Bit 0 marks
 * booleans, bit 1 Int32, bit 2 Int64 and bit 3 the fallback. Bits 4-5 and 6-7 hold the Int32
 * conversion codes for arg0 and arg1, and bits 8-10 and 11-13 hold the Int64 codes.
 */
@GeneratedBy(PyNumberInPlaceAndNode.class)
public final class PyNumberInPlaceAndNodeGen extends PyNumberInPlaceAndNode {

    /**
     * Each of these three updaters wraps one int field of FallbackData, so the inlined call node
     * can keep its specialization bits in that child instead of in a node of its own.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallbackState0");
    private static final InlineSupport.StateField FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallbackState1");
    private static final InlineSupport.StateField FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallbackState2");
    /**
     * One shared static instance serves every node. It holds no per-node data and reads and writes
     * only the FallbackData passed to it as inliningTarget, so callers must always pass the
     * FallbackData of the current node. The sub-updaters give it a bit range of each state int,
     * and the reference fields are looked up by name, so renaming any FallbackData field breaks
     * this initializer.
     */
    private static final CallBinaryIOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE = CallBinaryIOpNodeGen.inline(
                    InlineSupport.InlineTarget.create(
                                    CallBinaryIOpNode.class,
                                    new InlineSupport.InlinableField[]{
                                                    FALLBACK_STATE_0_UPDATER.subUpdater(0, 29),
                                                    FALLBACK_STATE_1_UPDATER.subUpdater(0, 24),
                                                    FALLBACK_STATE_2_UPDATER.subUpdater(0, 28),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField3", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField4", GetRegisteredClassNode.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField5", Object.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField6", Object.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField7", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField8", GetRegisteredClassNode.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField9", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField10", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField11", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField12", CallNode.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField13", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField14", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField15", InteropLibrary.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField16", IsSubtypeNode.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField17", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField18", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField19", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField20", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField21", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField22", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField23", Node.class),
                                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallbackCallBinaryOpNodeField24", Node.class)
                                    }));

    /**
     * A single stateless instance returned by every getUncached call.
     */
    private static final PyNumberInPlaceAndNodeGen.Uncached UNCACHED = new PyNumberInPlaceAndNodeGen.Uncached();

    /**
     * Starts at zero, so the first execute on a fresh node always falls through to
     * executeAndSpecialize. Bits are only ever added, never cleared, and CompilationFinal lets
     * compiled code treat the current value as a constant.
     */
    @CompilerDirectives.CompilationFinal private int state;

    /**
     * Stays null until the fallback is first chosen, and execute checks for null before using it.
     */
    @Child private PyNumberInPlaceAndNodeGen.FallbackData fallbackCache;

    /**
     * Private so that instances come only from create.
     */
    private PyNumberInPlaceAndNodeGen() {
    }

    /**
     * Decides whether the fallback may take operands that reached it. The fallback always gets a
     * pair that is not two implicit longs. If Int64 is active with all six conversion bits 8-13
     * set, the Int64 path already accepts every long form, so the fallback takes the pair too.
     */
    private boolean fallbackGuard(int state, Object arg0, Object arg1) {
        if ((state & 0b100) != 0 /* is-active Python Int64 */ && (state & 0b11111100000000) == 0b11111100000000 /* all Python Int64 cast bits set */) {
            return true;
        }
        if (!PythonIntegerTypesGen.isImplicitLong(arg0)) {
            return true;
        }
        if (!PythonIntegerTypesGen.isImplicitLong(arg1)) {
            return true;
        }
        // Both operands are convertible to long, but the Int64 path did not take them. Returning
        // false sends them to executeAndSpecialize, which can add their conversion codes to bits
        // 8-13 so the Int64 path handles them from then on.
        return false;
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state = this.state;
        // Skips every cached check when no path bit is set yet, for example on a fresh node.
        if ((state & 0b1111) != 0 /* is-active Python booleans || Python Int32 || Python Int64 || Fallback */) {
            // Both operands must be Boolean. If only arg0 is, control moves on to the integer
            // paths.
            if ((state & 0b1) != 0 /* is-active Python booleans */ && arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // The two bits at 4-5 hold the conversion code recorded for arg0. For example, a code
            // of 1 stored as 1 << 4 = 0b10000 is read back as (0b10000 & 0b110000) >>> 4 = 1. The
            // check accepts arg0 only in the forms recorded so far.
            if ((state & 0b10) != 0 /* is-active Python Int32 */ && PythonIntegerTypesGen.isImplicitInteger((state & 0b110000) >>> 4 /* extract-bits Python Int32 */, arg0Value)) {
                int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger((state & 0b110000) >>> 4 /* extract-bits Python Int32 */, arg0Value);
                if (PythonIntegerTypesGen.isImplicitInteger((state & 0b11000000) >>> 6 /* extract-bits Python Int32 */, arg1Value)) {
                    int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger((state & 0b11000000) >>> 6 /* extract-bits Python Int32 */, arg1Value);
                    return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // Int64 codes take three bits per operand (8-10 and 11-13), so a pair that fits
            // neither Int32 form recorded so far can still match here.
            if ((state & 0b100) != 0 /* is-active Python Int64 */ && PythonIntegerTypesGen.isImplicitLong((state & 0b11100000000) >>> 8 /* extract-bits Python Int64 */, arg0Value)) {
                long arg0Value_ = PythonIntegerTypesGen.asImplicitLong((state & 0b11100000000) >>> 8 /* extract-bits Python Int64 */, arg0Value);
                if (PythonIntegerTypesGen.isImplicitLong((state & 0b11100000000000) >>> 11 /* extract-bits Python Int64 */, arg1Value)) {
                    long arg1Value_ = PythonIntegerTypesGen.asImplicitLong((state & 0b11100000000000) >>> 11 /* extract-bits Python Int64 */, arg1Value);
                    return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // The fallback is tried last, so any operand pair that an earlier active path accepts
            // never reaches doIt.
            if ((state & 0b1000) != 0 /* is-active Fallback */) {
                PyNumberInPlaceAndNodeGen.FallbackData fallbackCache_ = this.fallbackCache;
                if (fallbackCache_ != null) {
                    // The FallbackData child doubles as the inlining target, which is where the
                    // shared call node finds its state and child fields.
                    Node inliningTarget = fallbackCache_;
                    if (fallbackGuard(state, arg0Value, arg1Value)) {
                        return PyNumberInPlaceAndNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget, INLINED_FALLBACK_CALL_BINARY_OP_NODE);
                    }
                }
            }
        }
        // Reached when no active path accepted the operands. Any compiled code for this node is
        // invalidated, because the specialization step below changes state that compiled code
        // treats as constant.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Tries the same path order as execute, but with no state checks. The first path that fits
     * both operands gets its bit (and its conversion codes) added to state, and its result is
     * returned.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state = this.state;

        // Booleans are tested before the integer conversions, so a Boolean pair always takes this
        // path.
        if (arg0Value instanceof Boolean) {
            boolean arg0Value_ = (boolean) arg0Value;
            if (arg1Value instanceof Boolean) {
                boolean arg1Value_ = (boolean) arg1Value;
                state = state | 0b1 /* add-active Python booleans */;
                this.state = state;
                return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }

        int arg0Value_int0;
        // specializeImplicitInteger returns 0 when the value cannot be taken as an int, and
        // otherwise returns a nonzero code that tells asImplicitInteger how to convert it.
        if ((arg0Value_int0 = PythonIntegerTypesGen.specializeImplicitInteger(arg0Value)) != 0) {
            int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(arg0Value_int0, arg0Value);
            int arg1Value_int1;
            if ((arg1Value_int1 = PythonIntegerTypesGen.specializeImplicitInteger(arg1Value)) != 0) {
                int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(arg1Value_int1, arg1Value);
                // The codes are ORed in beside any codes already stored, so the Int32 path keeps
                // accepting forms it saw before while adding this pair's forms.
                state = state | (arg0Value_int0 /* set-implicit-state Python Int32 */ << 4) | (arg1Value_int1 /* set-implicit-state Python Int32 */ << 6);
                state = state | 0b10 /* add-active Python Int32 */;
                this.state = state;
                return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }

        int arg0Value_int0_;
        // Runs when either operand failed the int conversion, so Int32 is preferred whenever both
        // fit it.
        if ((arg0Value_int0_ = PythonIntegerTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(arg0Value_int0_, arg0Value);
            int arg1Value_int1;
            if ((arg1Value_int1 = PythonIntegerTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(arg1Value_int1, arg1Value);
                // arg0's code goes to bit 8 and arg1's to bit 11. Once all six bits 8-13 are set,
                // fallbackGuard lets the fallback take long pairs.
                state = state | (arg0Value_int0_ /* set-implicit-state Python Int64 */ << 8) | (arg1Value_int1 /* set-implicit-state Python Int64 */ << 11);
                state = state | 0b100 /* add-active Python Int64 */;
                this.state = state;
                return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
            }
        }

        Node inliningTarget = null;
        // A new FallbackData is inserted here on each fallback specialization, which adopts it as
        // a child of this node.
        FallbackData fallbackCache_ = insert(new PyNumberInPlaceAndNodeGen.FallbackData());
        inliningTarget = fallbackCache_;
        // The fence orders the stores made while building FallbackData before the store that
        // publishes it, so a thread that reads a non-null fallbackCache also sees a fully built
        // child.
        VarHandle.storeStoreFence();
        this.fallbackCache = fallbackCache_;
        state = state | 0b1000 /* add-active Fallback */;
        this.state = state;
        // The fallback bit is set before this call, so later executions with the same kind of
        // operands go to doIt without respecializing.
        return PyNumberInPlaceAndNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget, INLINED_FALLBACK_CALL_BINARY_OP_NODE);
    }

    @NeverDefault
    public static PyNumberInPlaceAndNode create() {
        return new PyNumberInPlaceAndNodeGen();
    }

    @NeverDefault
    public static PyNumberInPlaceAndNode getUncached() {
        return UNCACHED;
    }

    /**
     * A holder node for the inlined CallBinaryIOpNode. Its three ints keep that node's bits, and
     * its Child and CompilationFinal fields keep its cached nodes and values. The fields are
     * reached only by name through the InlineSupport handles built in the outer class's static
     * initializer.
     */
    @GeneratedBy(PyNumberInPlaceAndNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallbackState0;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallbackState1;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallbackState2;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField3;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallbackCallBinaryOpNodeField4;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallbackCallBinaryOpNodeField5;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallbackCallBinaryOpNodeField6;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField7;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallbackCallBinaryOpNodeField8;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField9;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField10;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField11;
        @Child @InlineSupport.UnsafeAccessedField private CallNode fallbackCallBinaryOpNodeField12;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField13;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField14;
        @Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallbackCallBinaryOpNodeField15;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallbackCallBinaryOpNodeField16;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField17;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField18;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField19;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField20;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField21;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField22;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField23;
        @Child @InlineSupport.UnsafeAccessedField private Node fallbackCallBinaryOpNodeField24;

        /**
         * Package-private so that only the enclosing node creates it, lazily, on its first
         * fallback specialization.
         */
        FallbackData() {
        }

        /**
         * Gives InlineSupport a lookup with private access to these fields, which the outer
         * class's static initializer needs to build its field handles.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(PyNumberInPlaceAndNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceAndNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Calling this at the start keeps uncached execution in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Tries the same order as the cached node, booleans then int then long, but converts
            // with the single-argument forms that take no recorded code.
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            if (PythonIntegerTypesGen.isImplicitInteger(arg0Value)) {
                int arg0Value_ = PythonIntegerTypesGen.asImplicitInteger(arg0Value);
                if (PythonIntegerTypesGen.isImplicitInteger(arg1Value)) {
                    int arg1Value_ = PythonIntegerTypesGen.asImplicitInteger(arg1Value);
                    return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            if (PythonIntegerTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntegerTypesGen.asImplicitLong(arg0Value);
                if (PythonIntegerTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntegerTypesGen.asImplicitLong(arg1Value);
                    return PyNumberAndFastPathsBase.op(arg0Value_, arg1Value_);
                }
            }
            // Passes itself as the inlining target and uses the uncached CallBinaryIOpNode, so
            // there is no FallbackData to create.
            return PyNumberInPlaceAndNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryIOpNodeGen.getUncached());
        }
    }
}
