/*
 * Specializes RaiseNode.execute on the shapes of its exception and cause arguments and routes each
 * call to the matching RaiseNode static method: reraise, doRaise or doRaiseNative. A nested
 * SetExceptionCauseNodeGen does the same for SetExceptionCauseNode.execute. Each cached node keeps
 * a bit set in state_0_, and execute tries only the specializations whose bits are set. On a miss,
 * execute drops to the interpreter and calls executeAndSpecialize, which picks the first
 * specialization whose guard holds, builds its helpers, sets its bit and performs the call.
 * Singleton Uncached classes run the same guard order with uncached helpers and keep no state.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.PBaseException;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyExceptionInstanceCheckNode;
import com.oracle.graal.python.lib.PyExceptionInstanceCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.exception.ValidExceptionNode;
import com.oracle.graal.python.nodes.exception.ValidExceptionNodeGen;
import com.oracle.graal.python.nodes.util.ExceptionStateNodes;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached RaiseNode. Its specializations, in guard order, are: reraise (0x1), PBaseException with
 * no cause (0x2), native exception with no cause (0x4), PBaseException with a cause (0x10), native
 * exception with a cause (0x20), type with no cause (0x80, Raise2Data), type with a cause (0x100,
 * Raise3Data) and fallback (0x200, FallbackData). Here "no cause" means PGuards.isNoValue accepts
 * the cause, and "type" means IsTypeNode accepts the exception. Bits 0x8 and 0x40 only record that
 * INLINED_CHECK has been put to use by one of the two native cases.
 */
@GeneratedBy(RaiseNode.class)
public final class RaiseNodeGen extends RaiseNode {

    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * One PyExceptionInstanceCheckNode serves both native specializations. Its node reference
     * lives in check_field1_ and its state in bits 0–3 of state_1_, so it never collides with the
     * specialization bits in state_0_.
     */
    private static final PyExceptionInstanceCheckNode INLINED_CHECK = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, STATE_1_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check_field1_", Node.class)));
    private static final InlineSupport.StateField STATE_0_RaiseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The reraise helpers sit above the highest specialization bit, 0x200. PRaiseNode takes bit 10
     * of state_0_ and the condition profile takes bits 11–12.
     */
    private static final PRaiseNode INLINED_RERAISE_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_RaiseNode_UPDATER.subUpdater(10, 1)));
    private static final InlinedConditionProfile INLINED_RERAISE_HAS_PEXCEPTION_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_RaiseNode_UPDATER.subUpdater(11, 2)));
    /**
     * Raise2Data has its own state word. Bit 0 marks an instance that has been published so its
     * IsTypeNode can be queried, and bit 1 marks the active specialization. The inline helpers
     * take type check 2–6, exception check 7–10, branch profile 11 and raise 12.
     */
    private static final InlineSupport.StateField RAISE2_RAISE_NODE_RAISE2_STATE_0_UPDATER = InlineSupport.StateField.create(Raise2Data.lookup_(), "raise2_state_0_");
    private static final TypeNodes.IsTypeNode INLINED_RAISE2_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, RAISE2_RAISE_NODE_RAISE2_STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(Raise2Data.lookup_(), "raise2_isTypeNode__field1_", Node.class)));
    private static final PyExceptionInstanceCheckNode INLINED_RAISE2_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, RAISE2_RAISE_NODE_RAISE2_STATE_0_UPDATER.subUpdater(7, 4), InlineSupport.ReferenceField.create(Raise2Data.lookup_(), "raise2_check__field1_", Node.class)));
    private static final InlinedBranchProfile INLINED_RAISE2_BASE_CHECK_FAILED_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, RAISE2_RAISE_NODE_RAISE2_STATE_0_UPDATER.subUpdater(11, 1)));
    private static final PRaiseNode INLINED_RAISE2_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, RAISE2_RAISE_NODE_RAISE2_STATE_0_UPDATER.subUpdater(12, 1)));
    /**
     * Raise3Data uses the same meanings for bits 0 and 1. Its helpers sit at type check 2–6, raise
     * 7, exception check 8–11 and branch profile 12.
     */
    private static final InlineSupport.StateField RAISE3_RAISE_NODE_RAISE3_STATE_0_UPDATER = InlineSupport.StateField.create(Raise3Data.lookup_(), "raise3_state_0_");
    private static final TypeNodes.IsTypeNode INLINED_RAISE3_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, RAISE3_RAISE_NODE_RAISE3_STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(Raise3Data.lookup_(), "raise3_isTypeNode__field1_", Node.class)));
    private static final PRaiseNode INLINED_RAISE3_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, RAISE3_RAISE_NODE_RAISE3_STATE_0_UPDATER.subUpdater(7, 1)));
    private static final PyExceptionInstanceCheckNode INLINED_RAISE3_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, RAISE3_RAISE_NODE_RAISE3_STATE_0_UPDATER.subUpdater(8, 4), InlineSupport.ReferenceField.create(Raise3Data.lookup_(), "raise3_check__field1_", Node.class)));
    private static final InlinedBranchProfile INLINED_RAISE3_BASE_CHECK_FAILED_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, RAISE3_RAISE_NODE_RAISE3_STATE_0_UPDATER.subUpdater(12, 1)));
    /**
     * FallbackData holds only the inline PRaiseNode, in bit 0 of fallback_state_0_.
     */
    private static final InlineSupport.StateField FALLBACK_RAISE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final PRaiseNode INLINED_FALLBACK_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_RAISE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 1)));

    /**
     * These are the per-specialization data nodes. raise2_cache and raise3_cache are read and
     * swapped through the updaters below. fallback_cache is assigned directly after a store fence.
     */
    @Child @InlineSupport.UnsafeAccessedField private Raise2Data raise2_cache;
    @Child @InlineSupport.UnsafeAccessedField private Raise3Data raise3_cache;
    @Child private FallbackData fallback_cache;

    /**
     * The updaters give executeAndSpecialize volatile reads and compareAndSet on the two data
     * fields. When two threads specialize at once, the loser's swap fails and it loops again
     * instead of overwriting the winner's data.
     */
    static final InlineSupport.ReferenceField<Raise2Data> RAISE2_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raise2_cache", Raise2Data.class);

    static final InlineSupport.ReferenceField<Raise3Data> RAISE3_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raise3_cache", Raise3Data.class);

    /**
     * Shared instance handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Resolved once. The fallback case creates a dispatched library from it with a limit of 1, and
     * the uncached path asks it for an uncached library.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Holds the specialization bits plus the reraise helper bits. It is compilation-final, so
     * compiled code folds the bit tests. It is only changed in executeAndSpecialize, which runs
     * after transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

    /**
     * Holds only the four state bits of INLINED_CHECK.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

    /**
     * Child slot for the node reference held by INLINED_CHECK.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node check_field1_;
    /**
     * Shared by the two with-cause specializations, 0x10 and 0x20. Whichever is taken first
     * creates it, but only while the field is still null.
     */
    @Child private SetExceptionCauseNode setExceptionCauseNode;
    /**
     * Set before bit 0x1 is set. execute tests both this field and the bit before calling reraise.
     */
    @Child private ExceptionStateNodes.GetCaughtExceptionNode reraise_getCaughtExceptionNode_;

    private RaiseNodeGen() {
    }

    // Decides whether the fallback specialization applies to the given arguments.
    private boolean fallbackGuard(int state, Object exception, Object cause, boolean clearMessage) {
        // Each step below reflects the guard of one earlier specialization and returns false when
        // that specialization could take the arguments. This step covers reraise, where the
        // exception itself is the no-value PNone.
        if ((exception instanceof PNone nonePython) && (PGuards.isNoValue(nonePython))) {
            return false;
        }
        // Reflects 0x2 and 0x4. In the native branch, the result is false while bit 0b1000 is
        // clear, because INLINED_CHECK has not been used yet; such arguments are left to
        // executeAndSpecialize.
        if ((cause instanceof PNone)) {
            if ((exception instanceof PBaseException)) {
                PNone nonePython = (PNone) cause;
                if ((PGuards.isNoValue(nonePython))) {
                    return false;
                }
            }
            if (exception instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeException = (PythonAbstractNativeObject) exception;
                Node inliningTarget = this;
                PyExceptionInstanceCheckNode check = INLINED_CHECK;
                if (((state & 0b1000)) == 0 || inliningTarget == null || check == null || check.execute(inliningTarget, nativeException)) {
                    PNone nonePython = (PNone) cause;
                    if (((state & 0b1000)) == 0 || (PGuards.isNoValue(nonePython))) {
                        return false;
                    }
                }
            }
        }
        // Reflects 0x10 only while that bit is clear. Once the bit is set, a PBaseException with a
        // cause goes on to the later steps.
        if (((state & 0b10000)) == 0) {
            if ((exception instanceof PBaseException) && !(PGuards.isNoValue(cause))) {
                return false;
            }
        }
        // Reflects 0x20 with the same rule. The result is false while bit 0b1000000 is clear;
        // otherwise it is false when the shared check passes and a cause is given.
        if (exception instanceof PythonAbstractNativeObject) {
            PythonAbstractNativeObject nativeException = (PythonAbstractNativeObject) exception;
            Node inliningTarget = this;
            PyExceptionInstanceCheckNode check = INLINED_CHECK;
            if (((((state & 0b1000000)) == 0 || inliningTarget == null || check == null || check.execute(inliningTarget, nativeException)) && (((state & 0b1000000)) == 0 || !(PGuards.isNoValue(cause))))) {
                return false;
            }
        }
        // Reflects raise2. The result is false while Raise2Data is missing or lacks bit 0, since
        // its IsTypeNode cannot be run yet. It is also false when the exception is a type and the
        // cause is absent.
        if ((cause instanceof PNone)) {
            Raise2Data s2_ = raise2_cache;
            if ((s2_ == null || (s2_.raise2_state_0_ & 0b1) == 0 || INLINED_RAISE2_IS_TYPE_NODE_.execute(s2_, exception))) {
                PNone nonePython = (PNone) cause;
                if (((s2_ == null || (s2_.raise2_state_0_ & 0b1) == 0)) || (PGuards.isNoValue(nonePython))) {
                    return false;
                }
            }
        }
        // This is the only true result. Raise3Data must be published with bit 0, and its guard
        // must fail because the exception is not a type or no cause is given. Example: raise3 is
        // published, the exception is a plain object and a cause is given; IsTypeNode is false, so
        // the guard passes.
        Raise3Data s4_ = raise3_cache;
        if ((s4_ != null && (s4_.raise3_state_0_ & 0b1) != 0 && !(INLINED_RAISE3_IS_TYPE_NODE_.execute(s4_, exception))) || (s4_ != null && (s4_.raise3_state_0_ & 0b1) != 0 && (PGuards.isNoValue(cause)))) {
            return true;
        }
        return false;
    }

    /**
     * Fast path. It tests the guards of the already active specializations in the same order
     * executeAndSpecialize uses and calls the first one that matches. Any miss, including a state
     * with no active bits, ends in executeAndSpecialize.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public void execute(VirtualFrame frameValue, Object exceptionValue, Object causeValue, boolean clearMessage) {
        int state = state_0_;
        Node inliningTarget;
        Node inliningTarget1;
        PBaseException exceptionPython;
        PNone nonePython;
        PythonAbstractNativeObject exception1;
        // 0x3b7 is the sum of all specialization bits (0x1, 0x2, 0x4, 0x10, 0x20, 0x80, 0x100,
        // 0x200), leaving out the check bits 0x8 and 0x40. Example: a native object that failed
        // the exception check leaves state at 0x8, and 0x8 & 0x3b7 is 0, so this whole block is
        // skipped.
        if ((state & 0x3b7) != 0) {
            if ((state & 0x1) != 0 && (exceptionValue instanceof PNone)) {
                PNone exceptionCast = (PNone) exceptionValue;
                // The null test keeps this path from using the getter before executeAndSpecialize
                // has stored it. executeAndSpecialize stores the field first and sets the bit
                // afterwards.
                if (reraise_getCaughtExceptionNode_ != null && (PGuards.isNoValue(exceptionCast))) {
                    inliningTarget = this;
                    RaiseNode.reraise(frameValue, exceptionCast, causeValue, clearMessage, inliningTarget, INLINED_RERAISE_RAISE_, reraise_getCaughtExceptionNode_, INLINED_RERAISE_HAS_PEXCEPTION_);
                    return;
                }
            }
            // 0x6 groups the two no-cause cases, which both need a PNone cause, so the instanceof
            // test on the cause runs once for both.
            if ((state & 0x6) != 0) {
                if (causeValue instanceof PNone) {
                    nonePython = (PNone) causeValue;
                    if ((state & 0x2) != 0 && exceptionValue instanceof PBaseException) {
                        exceptionPython = (PBaseException) exceptionValue;
                        if ((PGuards.isNoValue(nonePython))) {
                            inliningTarget1 = this;
                            RaiseNode.doRaise(frameValue, exceptionPython, nonePython, clearMessage, inliningTarget1);
                            return;
                        }
                    }
                    if ((state & 0x4) != 0 && exceptionValue instanceof PythonAbstractNativeObject) {
                        exception1 = (PythonAbstractNativeObject) exceptionValue;
                        inliningTarget = this;
                        // The native guard runs the shared check on every call, because a native
                        // object may or may not be an exception instance.
                        if (INLINED_CHECK.execute(inliningTarget, exception1) && (PGuards.isNoValue(nonePython))) {
                            RaiseNode.doRaiseNative(frameValue, exception1, nonePython, clearMessage, inliningTarget, INLINED_CHECK);
                            return;
                        }
                    }
                }
            }
            // Both with-cause cases need setExceptionCauseNode. A null field means neither of them
            // has been set up yet.
            if ((state & 0x30) != 0) {
                if ((state & 0x10) != 0 && exceptionValue instanceof PBaseException) {
                    exceptionPython = (PBaseException) exceptionValue;
                    if (setExceptionCauseNode != null && !(PGuards.isNoValue(causeValue))) {
                        inliningTarget1 = this;
                        RaiseNode.doRaise(frameValue, exceptionPython, causeValue, clearMessage, inliningTarget1, setExceptionCauseNode);
                        return;
                    }
                }
                if ((state & 0x20) != 0 && exceptionValue instanceof PythonAbstractNativeObject) {
                    exception1 = (PythonAbstractNativeObject) exceptionValue;
                    if (setExceptionCauseNode != null) {
                        inliningTarget = this;
                        if (INLINED_CHECK.execute(inliningTarget, exception1) && !(PGuards.isNoValue(causeValue))) {
                            RaiseNode.doRaiseNative(frameValue, exception1, causeValue, clearMessage, inliningTarget, INLINED_CHECK, setExceptionCauseNode);
                            return;
                        }
                    }
                }
            }
            if ((state & 0x380) != 0) {
                // raise2 is tested against its own data node. Bit 0b10 says that this instance was
                // fully set up, and s2_ is passed as the inlining target because the inline
                // helpers store their state in it.
                if ((state & 0x80) != 0 && (causeValue instanceof PNone)) {
                    nonePython = (PNone) causeValue;
                    Raise2Data s2_ = this.raise2_cache;
                    if ((s2_ != null && (s2_.raise2_state_0_ & 0b10) != 0 && (INLINED_RAISE2_IS_TYPE_NODE_.execute(s2_, exceptionValue))) && (PGuards.isNoValue(nonePython))) {
                        inliningTarget1 = s2_;
                        RaiseNode.doRaise(frameValue, exceptionValue, nonePython, clearMessage, inliningTarget1, INLINED_RAISE2_IS_TYPE_NODE_, s2_.validException_, s2_.callConstructor_, INLINED_RAISE2_CHECK_, INLINED_RAISE2_BASE_CHECK_FAILED_PROFILE_, INLINED_RAISE2_RAISE_);
                        return;
                    }
                }
                // 0x300 groups raise3 and fallback, the two cases that are tried last.
                if ((state & 0x300) != 0) {
                    if ((state & 0x100) != 0) {
                        Raise3Data s4_ = this.raise3_cache;
                        if ((s4_ != null && (s4_.raise3_state_0_ & 0b10) != 0 && (INLINED_RAISE3_IS_TYPE_NODE_.execute(s4_, exceptionValue))) && !(PGuards.isNoValue(causeValue))) {
                            inliningTarget1 = s4_;
                            RaiseNode.doRaise(frameValue, exceptionValue, causeValue, clearMessage, inliningTarget1, INLINED_RAISE3_IS_TYPE_NODE_, s4_.validException_, INLINED_RAISE3_RAISE_, s4_.callConstructor_, INLINED_RAISE3_CHECK_, INLINED_RAISE3_BASE_CHECK_FAILED_PROFILE_, s4_.setExceptionCauseNode_);
                            return;
                        }
                    }
                    if ((state & 0x200) != 0) {
                        FallbackData s6_ = this.fallback_cache;
                        if (s6_ != null) {
                            // Fallback is taken only if fallbackGuard finds that none of the
                            // earlier cases would take these arguments.
                            if ((fallbackGuard(state, exceptionValue, causeValue, clearMessage))) {
                                inliningTarget1 = s6_;
                                RaiseNode.doRaise(frameValue, exceptionValue, causeValue, clearMessage, inliningTarget1, s6_.lib_, INLINED_FALLBACK_RAISE_);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Compiled code is dropped before the state changes, so the next compilation sees the new
        // bit set.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue, exceptionValue, causeValue, clearMessage);
    }

    /**
     * Checks guards in a fixed order: reraise, PBaseException with no cause, native with no cause,
     * PBaseException with a cause, native with a cause, type with no cause, type with a cause,
     * then fallback. For the first guard that holds, it builds that case's helpers, publishes
     * them, sets its bit and runs it. Bits are only ever added here, so earlier specializations
     * stay active.
     */
    private void executeAndSpecialize(VirtualFrame frameValue, Object exceptionValue, Object causeValue, boolean clearMessage) {
        int state = state_0_;
        Node inliningTarget = null;
        Node inliningTarget1 = null;
        PBaseException exceptionPython;
        PythonAbstractNativeObject exception1;
        PNone nonePython;
        if ((exceptionValue instanceof PNone)) {
            PNone exceptionCast = (PNone) exceptionValue;
            inliningTarget1 = this;
            if ((PGuards.isNoValue(exceptionCast))) {
                // The getter is inserted as a child and checked for null. It is fenced before
                // being stored, so a reader that sees the field also sees a fully built node.
                ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode = insert(ExceptionStateNodes.GetCaughtExceptionNode.create());
                Objects.requireNonNull(getCaughtExceptionNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.reraise_getCaughtExceptionNode_ = getCaughtExceptionNode;
                // The state bit is written only after the field, which matches the null check in
                // the fast path.
                state = state | 0x1;
                state_0_ = state;
                RaiseNode.reraise(frameValue, exceptionCast, causeValue, clearMessage, inliningTarget1, INLINED_RERAISE_RAISE_, getCaughtExceptionNode, INLINED_RERAISE_HAS_PEXCEPTION_);
                return;
            }
        }
        if ((causeValue instanceof PNone)) {
            nonePython = (PNone) causeValue;
            if ((exceptionValue instanceof PBaseException)) {
                exceptionPython = (PBaseException) exceptionValue;
                inliningTarget = this;
                if ((PGuards.isNoValue(nonePython))) {
                    state = state | 0x2;
                    state_0_ = state;
                    RaiseNode.doRaise(frameValue, exceptionPython, nonePython, clearMessage, inliningTarget);
                    return;
                }
            }
            if ((exceptionValue instanceof PythonAbstractNativeObject)) {
                exception1 = (PythonAbstractNativeObject) exceptionValue;
                inliningTarget1 = this;
                // Bit 0b1000 is set before INLINED_CHECK first runs, even if the guard then fails.
                // fallbackGuard relies on this bit to know that the check may be called.
                if (((state & 0b1000)) == 0) {
                    state_0_ = state = state | 0b1000;
                }
                if (INLINED_CHECK.execute(inliningTarget1, exception1) && (PGuards.isNoValue(nonePython))) {
                    state = state | 0x4;
                    state_0_ = state;
                    RaiseNode.doRaiseNative(frameValue, exception1, nonePython, clearMessage, inliningTarget1, INLINED_CHECK);
                    return;
                }
            }
        }
        // A PBaseException with a no-value cause was handled above, so here the cause test only
        // selects the with-cause case.
        if ((exceptionValue instanceof PBaseException)) {
            exceptionPython = (PBaseException) exceptionValue;
            inliningTarget = this;
            SetExceptionCauseNode setCause_setCauseNode__;
            if ((!(PGuards.isNoValue(causeValue)))) {
                setCause_setCauseNode__ = this.setExceptionCauseNode;
                // The node is shared with the native with-cause case, so it is created only if it
                // is still null. Like the getter above, it is fenced before being stored.
                if (setCause_setCauseNode__ == null) {
                    setCause_setCauseNode__ = insert(SetExceptionCauseNodeGen.create());
                    if (setCause_setCauseNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.setExceptionCauseNode = setCause_setCauseNode__;
                }
                state = state | 0x10;
                state_0_ = state;
                RaiseNode.doRaise(frameValue, exceptionPython, causeValue, clearMessage, inliningTarget, setCause_setCauseNode__);
                return;
            }
        }
        if ((exceptionValue instanceof PythonAbstractNativeObject)) {
            exception1 = (PythonAbstractNativeObject) exceptionValue;
            inliningTarget1 = this;
            // Same rule as bit 0b1000, but for the with-cause native case. The bit is set before
            // the check runs, whether or not the check then passes.
            if (((state & 0b1000000)) == 0) {
                state_0_ = state = state | 0b1000000;
            }
            if (INLINED_CHECK.execute(inliningTarget1, exception1)) {
                SetExceptionCauseNode setCause_setCauseNode__1;
                if ((!(PGuards.isNoValue(causeValue)))) {
                    setCause_setCauseNode__1 = this.setExceptionCauseNode;
                    if (setCause_setCauseNode__1 == null) {
                        setCause_setCauseNode__1 = insert(SetExceptionCauseNodeGen.create());
                        if (setCause_setCauseNode__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.setExceptionCauseNode = setCause_setCauseNode__1;
                    }
                    state = state | 0x20;
                    state_0_ = state;
                    RaiseNode.doRaiseNative(frameValue, exception1, causeValue, clearMessage, inliningTarget1, INLINED_CHECK, setCause_setCauseNode__1);
                    return;
                }
            }
        }
        // raise2 applies only when the cause is a PNone accepted by isNoValue. Its data node is
        // found or built inside a loop that retries when a compareAndSet fails.
        if ((causeValue instanceof PNone)) {
            nonePython = (PNone) causeValue;
            Raise2Data s2_;
            do {
                int s2_limit = 0;
                // Volatile read. s2_original is the value the later compareAndSet expects, so a
                // concurrent change makes the swap fail and the loop start over.
                s2_ = RAISE2_CACHE_UPDATER.getVolatile(this);
                Raise2Data s2_original = s2_;
                if (s2_ != null) {
                    if (((s2_.raise2_state_0_ & 0b10) != 0) && (INLINED_RAISE2_IS_TYPE_NODE_.execute(s2_, exceptionValue)) && (PGuards.isNoValue(nonePython))) {
                        inliningTarget = s2_;
                        break;
                    }
                    // The limit is one instance. If an active instance's guard has failed, no
                    // second instance is created, and control moves on to raise3.
                    if (((s2_.raise2_state_0_ & 0b10) != 0)) {
                        s2_limit++;
                    }
                    s2_ = null;
                }
                if (s2_ == null && s2_limit < 1) {
                    s2_ = insert(new Raise2Data());
                    // A fresh instance always has bit 0 clear. It is first published with only bit
                    // 0 set, so fallbackGuard can run its IsTypeNode. A copy is then filled in and
                    // later swapped in over the published instance.
                    if ((s2_.raise2_state_0_ & 0b1) == 0) {
                        s2_.raise2_state_0_ |= 0b1;
                        if (!RAISE2_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                            continue;
                        }
                        s2_original = s2_;
                        s2_ = insert(new Raise2Data(s2_));
                    }
                    // If the type guard fails, the published bit-0 instance stays in raise2_cache,
                    // s2_ becomes null, and control falls through to raise3.
                    if (((INLINED_RAISE2_IS_TYPE_NODE_.execute(s2_, exceptionValue)) && (PGuards.isNoValue(nonePython)))) {
                        inliningTarget = s2_;
                        ValidExceptionNode validException__ = s2_.insert(ValidExceptionNodeGen.create());
                        Objects.requireNonNull(validException__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.validException_ = validException__;
                        CallNode callConstructor__ = s2_.insert(CallNode.create());
                        Objects.requireNonNull(callConstructor__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.callConstructor_ = callConstructor__;
                        // Bit 0b10 is set on the copy before the swap, so any reader that gets the
                        // copy from the field sees an active instance.
                        s2_.raise2_state_0_ |= 0b10;
                        if (!RAISE2_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                            continue;
                        }
                        state_0_ = state = state | 0x80;
                        break;
                    }
                    s2_ = null;
                }
                break;
            } while (true);
            // Reached both when an existing instance matched and when a new one was installed. The
            // 0x80 bit is set in state_0_ here if it is still clear.
            if (s2_ != null) {
                if ((state & 0b10000000) == 0) {
                    state_0_ = state = state | 0x80;
                }
                RaiseNode.doRaise(frameValue, exceptionValue, nonePython, clearMessage, inliningTarget, INLINED_RAISE2_IS_TYPE_NODE_, s2_.validException_, s2_.callConstructor_, INLINED_RAISE2_CHECK_, INLINED_RAISE2_BASE_CHECK_FAILED_PROFILE_, INLINED_RAISE2_RAISE_);
                return;
            }
        }
        // raise3 follows the same publish-then-copy scheme as raise2, with at most one active
        // instance. Unlike raise2, it has no cause precondition outside the loop.
        Raise3Data s4_;
        do {
            int s4_limit = 0;
            s4_ = RAISE3_CACHE_UPDATER.getVolatile(this);
            Raise3Data s4_original = s4_;
            if (s4_ != null) {
                if (((s4_.raise3_state_0_ & 0b10) != 0) && (INLINED_RAISE3_IS_TYPE_NODE_.execute(s4_, exceptionValue)) && !(PGuards.isNoValue(causeValue))) {
                    inliningTarget1 = s4_;
                    break;
                }
                if (((s4_.raise3_state_0_ & 0b10) != 0)) {
                    s4_limit++;
                }
                s4_ = null;
            }
            if (s4_ == null && s4_limit < 1) {
                s4_ = insert(new Raise3Data());
                if ((s4_.raise3_state_0_ & 0b1) == 0) {
                    s4_.raise3_state_0_ |= 0b1;
                    if (!RAISE3_CACHE_UPDATER.compareAndSet(this, s4_original, s4_)) {
                        continue;
                    }
                    s4_original = s4_;
                    s4_ = insert(new Raise3Data(s4_));
                }
                // Besides validException_ and callConstructor_, raise3 builds its own
                // SetExceptionCauseNode instead of using the shared setExceptionCauseNode field.
                if (((INLINED_RAISE3_IS_TYPE_NODE_.execute(s4_, exceptionValue)) && !(PGuards.isNoValue(causeValue)))) {
                    inliningTarget1 = s4_;
                    ValidExceptionNode validException__1 = s4_.insert(ValidExceptionNodeGen.create());
                    Objects.requireNonNull(validException__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.validException_ = validException__1;
                    CallNode callConstructor__1 = s4_.insert(CallNode.create());
                    Objects.requireNonNull(callConstructor__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.callConstructor_ = callConstructor__1;
                    SetExceptionCauseNode setCause_setCauseNode__2 = s4_.insert(SetExceptionCauseNodeGen.create());
                    Objects.requireNonNull(setCause_setCauseNode__2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.setExceptionCauseNode_ = setCause_setCauseNode__2;
                    s4_.raise3_state_0_ |= 0b10;
                    // On success, state gains 0x100. On failure, the loop rereads the field and
                    // starts again from scratch.
                    if (RAISE3_CACHE_UPDATER.compareAndSet(this, s4_original, s4_)) {
                        state_0_ = state = state | 0x100;
                        break;
                    }
                    continue;
                }
                s4_ = null;
            }
            break;
        } while (true);
        if (s4_ != null) {
            if ((state & 0b100000000) == 0) {
                state_0_ = state = state | 0x100;
            }
            RaiseNode.doRaise(frameValue, exceptionValue, causeValue, clearMessage, inliningTarget1, INLINED_RAISE3_IS_TYPE_NODE_, s4_.validException_, INLINED_RAISE3_RAISE_, s4_.callConstructor_, INLINED_RAISE3_CHECK_, INLINED_RAISE3_BASE_CHECK_FAILED_PROFILE_, s4_.setExceptionCauseNode_);
            return;
        }
        // Fallback takes whatever reaches here, with no guard check. FallbackData is built, its
        // library is set, and the node is fenced and published before bit 0x200 is set.
        FallbackData s6_ = this.insert(new FallbackData());
        inliningTarget = s6_;
        // A dispatched InteropLibrary with a limit of 1, inserted as a child of the data node.
        InteropLibrary lib__2 = s6_.insert((INTEROP_LIBRARY_.createDispatched(1)));
        Objects.requireNonNull(lib__2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s6_.lib_ = lib__2;
        VarHandle.storeStoreFence();
        this.fallback_cache = s6_;
        state = state | 0x200;
        state_0_ = state;
        RaiseNode.doRaise(frameValue, exceptionValue, causeValue, clearMessage, inliningTarget, lib__2, INLINED_FALLBACK_RAISE_);
    }

    /**
     * Returns a node with all state bits clear, so its first execute goes straight to
     * executeAndSpecialize.
     */
    @NeverDefault
    public static RaiseNode create() {
        return new RaiseNodeGen();
    }

    /**
     * Returns the single shared uncached instance.
     */
    @NeverDefault
    public static RaiseNode getUncached() {
        return UNCACHED;
    }

    /**
     * Data for raise2. A published instance is not filled in place: executeAndSpecialize fills a
     * copy and swaps it into raise2_cache.
     */
    @DenyReplace
    @GeneratedBy(RaiseNode.class)
    private static final class Raise2Data extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int raise2_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node raise2_isTypeNode__field1_;
        @Child ValidExceptionNode validException_;
        @Child CallNode callConstructor_;
        @Child @InlineSupport.UnsafeAccessedField private Node raise2_check__field1_;

        Raise2Data() {
        }

        /**
         * Used right after the bit-0 instance is published. It carries over the state bits and the
         * same child references into the instance that is then filled.
         */
        Raise2Data(Raise2Data copy) {
            this.raise2_state_0_ = copy.raise2_state_0_;
            this.raise2_isTypeNode__field1_ = copy.raise2_isTypeNode__field1_;
            this.validException_ = copy.validException_;
            this.callConstructor_ = copy.callConstructor_;
            this.raise2_check__field1_ = copy.raise2_check__field1_;
        }

        /**
         * Gives the static updaters access to the private fields of this class.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Data for raise3, built and swapped the same way as Raise2Data. It also holds the
     * SetExceptionCauseNode used by raise3.
     */
    @DenyReplace
    @GeneratedBy(RaiseNode.class)
    private static final class Raise3Data extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int raise3_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node raise3_isTypeNode__field1_;
        @Child ValidExceptionNode validException_;
        @Child CallNode callConstructor_;
        @Child @InlineSupport.UnsafeAccessedField private Node raise3_check__field1_;
        @Child SetExceptionCauseNode setExceptionCauseNode_;

        Raise3Data() {
        }

        Raise3Data(Raise3Data copy) {
            this.raise3_state_0_ = copy.raise3_state_0_;
            this.raise3_isTypeNode__field1_ = copy.raise3_isTypeNode__field1_;
            this.validException_ = copy.validException_;
            this.callConstructor_ = copy.callConstructor_;
            this.raise3_check__field1_ = copy.raise3_check__field1_;
            this.setExceptionCauseNode_ = copy.setExceptionCauseNode_;
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Data for the fallback case. It is built in executeAndSpecialize and assigned directly,
     * without compareAndSet.
     */
    @DenyReplace
    @GeneratedBy(RaiseNode.class)
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        /**
         * The dispatched library passed to the fallback doRaise.
         */
        @Child InteropLibrary lib_;

        FallbackData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Uncached RaiseNode. A single shared instance that cannot be adopted into a tree; on every
     * call it evaluates the guards in the cached order with uncached helpers and keeps no state.
     */
    @DenyReplace
    @GeneratedBy(RaiseNode.class)
    private static final class Uncached extends RaiseNode implements UnadoptableNode {

        @Override
        public void execute(VirtualFrame frameValue, Object exceptionValue, Object causeValue, boolean clearMessage) {
            // Any compiled caller deoptimizes here, so this path always runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if ((exceptionValue instanceof PNone)) {
                PNone exceptionCast = (PNone) exceptionValue;
                if ((PGuards.isNoValue(exceptionCast))) {
                    RaiseNode.reraise(frameValue, exceptionCast, causeValue, clearMessage, this, PRaiseNode.getUncached(), ExceptionStateNodes.GetCaughtExceptionNode.getUncached(), InlinedConditionProfile.getUncached());
                    return;
                }
            }
            if ((causeValue instanceof PNone)) {
                PNone nonePython = (PNone) causeValue;
                if ((exceptionValue instanceof PBaseException)) {
                    PBaseException exceptionPython = (PBaseException) exceptionValue;
                    if ((PGuards.isNoValue(nonePython))) {
                        RaiseNode.doRaise(frameValue, exceptionPython, nonePython, clearMessage, this);
                        return;
                    }
                }
                if ((exceptionValue instanceof PythonAbstractNativeObject)) {
                    PythonAbstractNativeObject exception1 = (PythonAbstractNativeObject) exceptionValue;
                    if (PyExceptionInstanceCheckNodeGen.getUncached().execute(this, exception1) && (PGuards.isNoValue(nonePython))) {
                        RaiseNode.doRaiseNative(frameValue, exception1, nonePython, clearMessage, this, PyExceptionInstanceCheckNodeGen.getUncached());
                        return;
                    }
                }
            }
            if ((exceptionValue instanceof PBaseException)) {
                PBaseException exceptionPython = (PBaseException) exceptionValue;
                if ((!(PGuards.isNoValue(causeValue)))) {
                    RaiseNode.doRaise(frameValue, exceptionPython, causeValue, clearMessage, this, SetExceptionCauseNodeGen.getUncached());
                    return;
                }
            }
            if ((exceptionValue instanceof PythonAbstractNativeObject)) {
                PythonAbstractNativeObject exception1 = (PythonAbstractNativeObject) exceptionValue;
                if (PyExceptionInstanceCheckNodeGen.getUncached().execute(this, exception1) && (!(PGuards.isNoValue(causeValue)))) {
                    RaiseNode.doRaiseNative(frameValue, exception1, causeValue, clearMessage, this, PyExceptionInstanceCheckNodeGen.getUncached(), SetExceptionCauseNodeGen.getUncached());
                    return;
                }
            }
            // The no-cause type case. The with-cause type case and the fallback follow it.
            if ((causeValue instanceof PNone)) {
                PNone nonePython = (PNone) causeValue;
                if ((TypeNodesFactory.IsTypeNodeGen.getUncached().execute(this, exceptionValue)) && (PGuards.isNoValue(nonePython))) {
                    RaiseNode.doRaise(frameValue, exceptionValue, nonePython, clearMessage, this, TypeNodesFactory.IsTypeNodeGen.getUncached(), ValidExceptionNodeGen.getUncached(), CallNode.getUncached(), PyExceptionInstanceCheckNodeGen.getUncached(), InlinedBranchProfile.getUncached(), PRaiseNode.getUncached());
                    return;
                }
            }
            if ((TypeNodesFactory.IsTypeNodeGen.getUncached().execute(this, exceptionValue)) && (!(PGuards.isNoValue(causeValue)))) {
                RaiseNode.doRaise(frameValue, exceptionValue, causeValue, clearMessage, this, TypeNodesFactory.IsTypeNodeGen.getUncached(), ValidExceptionNodeGen.getUncached(), PRaiseNode.getUncached(), CallNode.getUncached(), PyExceptionInstanceCheckNodeGen.getUncached(), InlinedBranchProfile.getUncached(), SetExceptionCauseNodeGen.getUncached());
                return;
            }
            // Last resort for any remaining arguments, matching the cached fallback, which also
            // has no guard of its own.
            RaiseNode.doRaise(frameValue, exceptionValue, causeValue, clearMessage, this, INTEROP_LIBRARY_.getUncached(), PRaiseNode.getUncached());
        }
    }

    /**
     * Cached SetExceptionCauseNode, specialized on the cause alone. setNone (0x1) takes a cause
     * that PGuards.isNone accepts, setCause0 (0x2) an exception instance, setCause1 (0x4,
     * SetCause1Data) a type, and setCause2 (0x8, SetCause2Data) anything that is neither.
     * Otherwise UnsupportedSpecializationException is thrown.
     */
    @GeneratedBy(SetExceptionCauseNode.class)
    public static final class SetExceptionCauseNodeGen extends SetExceptionCauseNode {

        private static final InlineSupport.StateField STATE_0_SetExceptionCauseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * setNone's SetCauseNode sits in bits 4–7 of state_0_, just past the four specialization
         * bits. setCause0's SetCauseNode takes bits 8–11, and its check takes bits 0–3 of
         * state_1_.
         */
        private static final ExceptionNodes.SetCauseNode INLINED_SET_NONE_SET_CAUSE_NODE_ = ExceptionNodesFactory.SetCauseNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetCauseNode.class, STATE_0_SetExceptionCauseNode_UPDATER.subUpdater(4, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setNone_setCauseNode__field1_", Node.class)));
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final PyExceptionInstanceCheckNode INLINED_SET_CAUSE0_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, STATE_1_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCause0_check__field1_", Node.class)));
        private static final ExceptionNodes.SetCauseNode INLINED_SET_CAUSE0_SET_CAUSE_NODE_ = ExceptionNodesFactory.SetCauseNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetCauseNode.class, STATE_0_SetExceptionCauseNode_UPDATER.subUpdater(8, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCause0_setCauseNode__field1_", Node.class)));
        /**
         * SetCause1Data packs type check 0–4, branch profile 5, exception check 6–9 and
         * SetCauseNode 10–13 into its own state word.
         */
        private static final InlineSupport.StateField SET_CAUSE1_SET_EXCEPTION_CAUSE_NODE_SET_CAUSE1_STATE_0_UPDATER = InlineSupport.StateField.create(SetCause1Data.lookup_(), "setCause1_state_0_");
        private static final TypeNodes.IsTypeNode INLINED_SET_CAUSE1_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, SET_CAUSE1_SET_EXCEPTION_CAUSE_NODE_SET_CAUSE1_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(SetCause1Data.lookup_(), "setCause1_isTypeNode__field1_", Node.class)));
        private static final InlinedBranchProfile INLINED_SET_CAUSE1_BASE_CHECK_FAILED_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, SET_CAUSE1_SET_EXCEPTION_CAUSE_NODE_SET_CAUSE1_STATE_0_UPDATER.subUpdater(5, 1)));
        private static final PyExceptionInstanceCheckNode INLINED_SET_CAUSE1_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, SET_CAUSE1_SET_EXCEPTION_CAUSE_NODE_SET_CAUSE1_STATE_0_UPDATER.subUpdater(6, 4), InlineSupport.ReferenceField.create(SetCause1Data.lookup_(), "setCause1_check__field1_", Node.class)));
        private static final ExceptionNodes.SetCauseNode INLINED_SET_CAUSE1_SET_CAUSE_NODE_ = ExceptionNodesFactory.SetCauseNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetCauseNode.class, SET_CAUSE1_SET_EXCEPTION_CAUSE_NODE_SET_CAUSE1_STATE_0_UPDATER.subUpdater(10, 4), InlineSupport.ReferenceField.create(SetCause1Data.lookup_(), "setCause1_setCauseNode__field1_", Node.class)));
        /**
         * SetCause2Data needs only the two checks that make up its guard: type check 0–4 and
         * exception check 5–8.
         */
        private static final InlineSupport.StateField SET_CAUSE2_SET_EXCEPTION_CAUSE_NODE_SET_CAUSE2_STATE_0_UPDATER = InlineSupport.StateField.create(SetCause2Data.lookup_(), "setCause2_state_0_");
        private static final TypeNodes.IsTypeNode INLINED_SET_CAUSE2_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, SET_CAUSE2_SET_EXCEPTION_CAUSE_NODE_SET_CAUSE2_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(SetCause2Data.lookup_(), "setCause2_isTypeNode__field1_", Node.class)));
        private static final PyExceptionInstanceCheckNode INLINED_SET_CAUSE2_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, SET_CAUSE2_SET_EXCEPTION_CAUSE_NODE_SET_CAUSE2_STATE_0_UPDATER.subUpdater(5, 4), InlineSupport.ReferenceField.create(SetCause2Data.lookup_(), "setCause2_check__field1_", Node.class)));

        /**
         * Each of these holds at most one instance, published by compareAndSet in
         * executeAndSpecialize.
         */
        @Child @InlineSupport.UnsafeAccessedField private SetCause1Data setCause1_cache;
        @Child @InlineSupport.UnsafeAccessedField private SetCause2Data setCause2_cache;

        static final InlineSupport.ReferenceField<SetCause1Data> SET_CAUSE1_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCause1_cache", SetCause1Data.class);

        static final InlineSupport.ReferenceField<SetCause2Data> SET_CAUSE2_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCause2_cache", SetCause2Data.class);

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

        @Child @InlineSupport.UnsafeAccessedField private Node setNone_setCauseNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node setCause0_check__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node setCause0_setCauseNode__field1_;

        private SetExceptionCauseNodeGen() {
        }

        /**
         * Fast path over the active specializations in the order setNone, setCause0, setCause1,
         * setCause2. A miss falls to executeAndSpecialize.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(VirtualFrame frameValue, Object exceptionValue, Object causeValue) {
            int state = state_0_;
            Node inliningTarget;
            PNone nonePython;
            // 0xf covers all four specialization bits, and 0xe covers the three that follow
            // setNone.
            if ((state & 0xf) != 0) {
                if ((state & 0x1) != 0 && (causeValue instanceof PNone)) {
                    nonePython = (PNone) causeValue;
                    // The guard here is PGuards.isNone, which is a different test from the
                    // isNoValue checks used throughout RaiseNodeGen.
                    if ((PGuards.isNone(nonePython))) {
                        inliningTarget = this;
                        SetExceptionCauseNode.setNone(frameValue, exceptionValue, nonePython, inliningTarget, INLINED_SET_NONE_SET_CAUSE_NODE_);
                        return;
                    }
                }
                if ((state & 0xe) != 0) {
                    if ((state & 0x2) != 0) {
                        inliningTarget = this;
                        if (INLINED_SET_CAUSE0_CHECK_.execute(inliningTarget, causeValue)) {
                            SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, inliningTarget, INLINED_SET_CAUSE0_CHECK_, INLINED_SET_CAUSE0_SET_CAUSE_NODE_);
                            return;
                        }
                    }
                    if ((state & 0x4) != 0) {
                        SetCause1Data s2_ = this.setCause1_cache;
                        if (s2_ != null) {
                            inliningTarget = s2_;
                            if ((INLINED_SET_CAUSE1_IS_TYPE_NODE_.execute(inliningTarget, causeValue))) {
                                SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, inliningTarget, INLINED_SET_CAUSE1_IS_TYPE_NODE_, INLINED_SET_CAUSE1_BASE_CHECK_FAILED_PROFILE_, s2_.validException_, s2_.callConstructor_, INLINED_SET_CAUSE1_CHECK_, INLINED_SET_CAUSE1_SET_CAUSE_NODE_);
                                return;
                            }
                        }
                    }
                    if ((state & 0x8) != 0) {
                        SetCause2Data s3_ = this.setCause2_cache;
                        if (s3_ != null) {
                            inliningTarget = s3_;
                            // setCause2's guard is the negation of both setCause0's exception
                            // check and setCause1's type check. Each is run on the inline copies
                            // held by s3_.
                            if (!(INLINED_SET_CAUSE2_CHECK_.execute(inliningTarget, causeValue)) && !(INLINED_SET_CAUSE2_IS_TYPE_NODE_.execute(inliningTarget, causeValue))) {
                                SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, INLINED_SET_CAUSE2_IS_TYPE_NODE_, INLINED_SET_CAUSE2_CHECK_, inliningTarget);
                                return;
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, exceptionValue, causeValue);
        }

        /**
         * Follows the fast path's order. For the first guard that holds, it sets the bit and runs
         * that case; if no guard holds, it throws UnsupportedSpecializationException.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, Object exceptionValue, Object causeValue) {
            int state = state_0_;
            Node inliningTarget = null;
            PNone nonePython;
            if ((causeValue instanceof PNone)) {
                nonePython = (PNone) causeValue;
                inliningTarget = this;
                if ((PGuards.isNone(nonePython))) {
                    state = state | 0x1;
                    state_0_ = state;
                    SetExceptionCauseNode.setNone(frameValue, exceptionValue, nonePython, inliningTarget, INLINED_SET_NONE_SET_CAUSE_NODE_);
                    return;
                }
            }
            // inliningTarget is reset before each case, so the value passed on is the holder of
            // that case's inline helpers.
            inliningTarget = null;
            // setCause0 has no cached nodes to build. The flag only records that its check passed,
            // whether the bit was already set or is set now.
            boolean setCause0_setCauseNode__done = false;
            if (((state & 0b10)) != 0) {
                inliningTarget = this;
                if (INLINED_SET_CAUSE0_CHECK_.execute(inliningTarget, causeValue)) {
                    setCause0_setCauseNode__done = true;
                }
            }
            // The second test can only succeed while the bit is clear. If the bit is set and the
            // check failed, this test fails too.
            if (!setCause0_setCauseNode__done) {
                inliningTarget = this;
                if (INLINED_SET_CAUSE0_CHECK_.execute(inliningTarget, causeValue) && ((state & 0b10)) == 0) {
                    state_0_ = state = state | 0b10;
                    setCause0_setCauseNode__done = true;
                }
            }
            // Example: on the first call with an exception-instance cause, the bit is clear and
            // the second test passes, so state gains 0b10 and setCause runs.
            if (setCause0_setCauseNode__done) {
                if ((state & 0b10) == 0) {
                    state_0_ = state = state | 0b10;
                }
                SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, inliningTarget, INLINED_SET_CAUSE0_CHECK_, INLINED_SET_CAUSE0_SET_CAUSE_NODE_);
                return;
            }
            inliningTarget = null;
            SetCause1Data s2_;
            // The limit is one SetCause1Data. An existing instance whose type check fails blocks a
            // new one from being created.
            do {
                int s2_limit = 0;
                s2_ = SET_CAUSE1_CACHE_UPDATER.getVolatile(this);
                SetCause1Data s2_original = s2_;
                if (s2_ != null) {
                    inliningTarget = s2_;
                    if (!(INLINED_SET_CAUSE1_IS_TYPE_NODE_.execute(inliningTarget, causeValue))) {
                        s2_limit++;
                        s2_ = null;
                    }
                }
                if (s2_ == null && s2_limit < 1) {
                    s2_ = insert(new SetCause1Data());
                    inliningTarget = s2_;
                    // The fresh instance's own IsTypeNode decides. On failure nothing is
                    // published, and control moves on to setCause2.
                    if (!(INLINED_SET_CAUSE1_IS_TYPE_NODE_.execute(inliningTarget, causeValue))) {
                        s2_ = null;
                        break;
                    }
                    ValidExceptionNode validException__ = s2_.insert(ValidExceptionNodeGen.create());
                    Objects.requireNonNull(validException__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.validException_ = validException__;
                    CallNode callConstructor__ = s2_.insert(CallNode.create());
                    Objects.requireNonNull(callConstructor__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.callConstructor_ = callConstructor__;
                    // If another thread won the race, the loop rereads setCause1_cache and tries
                    // again.
                    if (SET_CAUSE1_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                        state_0_ = state = state | 0x4;
                        break;
                    }
                    continue;
                }
                break;
            } while (true);
            // Reached with either an existing matching instance or a newly published one. The bit
            // is set here if it is still clear.
            if (s2_ != null) {
                if ((state & 0b100) == 0) {
                    state_0_ = state = state | 0b100;
                }
                SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, inliningTarget, INLINED_SET_CAUSE1_IS_TYPE_NODE_, INLINED_SET_CAUSE1_BASE_CHECK_FAILED_PROFILE_, s2_.validException_, s2_.callConstructor_, INLINED_SET_CAUSE1_CHECK_, INLINED_SET_CAUSE1_SET_CAUSE_NODE_);
                return;
            }
            inliningTarget = null;
            SetCause2Data s3_;
            do {
                int s3_limit = 0;
                s3_ = SET_CAUSE2_CACHE_UPDATER.getVolatile(this);
                SetCause2Data s3_original = s3_;
                // An existing instance whose guard fails, because the cause is an exception
                // instance or a type, blocks a second instance.
                if (s3_ != null) {
                    inliningTarget = s3_;
                    if (INLINED_SET_CAUSE2_CHECK_.execute(inliningTarget, causeValue) || INLINED_SET_CAUSE2_IS_TYPE_NODE_.execute(inliningTarget, causeValue)) {
                        s3_limit++;
                        s3_ = null;
                    }
                }
                if (s3_ == null && s3_limit < 1) {
                    s3_ = insert(new SetCause2Data());
                    inliningTarget = s3_;
                    // A new instance is published only if its own checks find the cause is neither
                    // an exception instance nor a type.
                    if (INLINED_SET_CAUSE2_CHECK_.execute(inliningTarget, causeValue) || INLINED_SET_CAUSE2_IS_TYPE_NODE_.execute(inliningTarget, causeValue)) {
                        s3_ = null;
                        break;
                    }
                    if (SET_CAUSE2_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                        state_0_ = state = state | 0x8;
                        break;
                    }
                    continue;
                }
                break;
            } while (true);
            if (s3_ != null) {
                if ((state & 0b1000) == 0) {
                    state_0_ = state = state | 0b1000;
                }
                SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, INLINED_SET_CAUSE2_IS_TYPE_NODE_, INLINED_SET_CAUSE2_CHECK_, inliningTarget);
                return;
            }
            // Reached when every case rejects the cause or its single-instance limit blocks it.
            throw new UnsupportedSpecializationException(this, null, new Object[]{exceptionValue, causeValue});
        }

        /**
         * The TruffleBoundary keeps building the exception and its argument array out of compiled
         * code. The uncached path throws through this method.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode, Object exceptionValue, Object causeValue) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{exceptionValue, causeValue});
        }

        /**
         * Returns a node with no specialization bits set.
         */
        @NeverDefault
        public static SetExceptionCauseNode create() {
            return new SetExceptionCauseNodeGen();
        }

        /**
         * Returns the single shared uncached instance.
         */
        @NeverDefault
        public static SetExceptionCauseNode getUncached() {
            return UNCACHED;
        }

        /**
         * Data for setCause1. It holds the inline state of its helpers plus the ValidExceptionNode
         * and CallNode created when the case is installed.
         */
        @DenyReplace
        @GeneratedBy(SetExceptionCauseNode.class)
        private static final class SetCause1Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setCause1_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node setCause1_isTypeNode__field1_;
            @Child ValidExceptionNode validException_;
            @Child CallNode callConstructor_;
            @Child @InlineSupport.UnsafeAccessedField private Node setCause1_check__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node setCause1_setCauseNode__field1_;

            SetCause1Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Data for setCause2. It holds only the inline state of its two checks.
         */
        @DenyReplace
        @GeneratedBy(SetExceptionCauseNode.class)
        private static final class SetCause2Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setCause2_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node setCause2_isTypeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node setCause2_check__field1_;

            SetCause2Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Uncached SetExceptionCauseNode. It uses the same guard order with uncached helpers,
         * keeps no state, and throws UnsupportedSpecializationException when nothing matches.
         */
        @DenyReplace
        @GeneratedBy(SetExceptionCauseNode.class)
        private static final class Uncached extends SetExceptionCauseNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frameValue, Object exceptionValue, Object causeValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((causeValue instanceof PNone)) {
                    PNone nonePython = (PNone) causeValue;
                    if ((PGuards.isNone(nonePython))) {
                        SetExceptionCauseNode.setNone(frameValue, exceptionValue, nonePython, this, ExceptionNodesFactory.SetCauseNodeGen.getUncached());
                        return;
                    }
                }
                if ((PyExceptionInstanceCheckNodeGen.getUncached().execute(this, causeValue))) {
                    SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, this, PyExceptionInstanceCheckNodeGen.getUncached(), ExceptionNodesFactory.SetCauseNodeGen.getUncached());
                    return;
                }
                if ((TypeNodesFactory.IsTypeNodeGen.getUncached().execute(this, causeValue))) {
                    SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, this, TypeNodesFactory.IsTypeNodeGen.getUncached(), InlinedBranchProfile.getUncached(), ValidExceptionNodeGen.getUncached(), CallNode.getUncached(), PyExceptionInstanceCheckNodeGen.getUncached(), ExceptionNodesFactory.SetCauseNodeGen.getUncached());
                    return;
                }
                // setCause2's guard, written out in full just as in the cached path.
                if (!(PyExceptionInstanceCheckNodeGen.getUncached().execute(this, causeValue)) && !(TypeNodesFactory.IsTypeNodeGen.getUncached().execute(this, causeValue))) {
                    SetExceptionCauseNode.setCause(frameValue, exceptionValue, causeValue, TypeNodesFactory.IsTypeNodeGen.getUncached(), PyExceptionInstanceCheckNodeGen.getUncached(), this);
                    return;
                }
                throw SetExceptionCauseNodeGen.newUnsupportedSpecializationException2(this, exceptionValue, causeValue);
            }
        }
    }
}
