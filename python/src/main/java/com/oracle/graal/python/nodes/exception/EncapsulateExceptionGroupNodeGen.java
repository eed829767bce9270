/*
 * Picks how to handle an exception group and a caught exception based on their runtime types and
 * remembers the choice in the bit set state_0_. When the group is a PBaseExceptionGroup and the
 * exception is a PException, it calls EncapsulateExceptionGroupNode.matchExceptions with one
 * inlined method-call helper and seven inlined condition profiles. For any other pair of types it
 * calls doNothing with a cached GetCaughtExceptionNode. execute takes the fast path when a
 * matching bit is already set. Otherwise it drops to the interpreter and executeAndSpecialize sets
 * the bit before delegating.
 */
package com.oracle.graal.python.nodes.exception;

import com.oracle.graal.python.builtins.objects.exception.PBaseExceptionGroup;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.util.ExceptionStateNodes;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Bit 0 of state_0_ marks matchExceptions active and bit 1 marks doNothing active. Higher bit
 * ranges are handed to the inlined helpers below.
 */
@GeneratedBy(EncapsulateExceptionGroupNode.class)
public final class EncapsulateExceptionGroupNodeGen extends EncapsulateExceptionGroupNode {

    /**
     * Gives the inlined helpers atomic access to the state_0_ field by name; each
     * subUpdater(offset, width) reserves a slice of its bits.
     */
    private static final InlineSupport.StateField STATE_0_EncapsulateExceptionGroupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The inlined call helper owns bits 2 to 10 of state_0_ (offset 2, width 9) and stores its
     * child nodes in the nine matchExceptions_deriveExceptionGroup__field fields.
     */
    private static final PyObjectCallMethodObjArgs INLINED_MATCH_EXCEPTIONS_DERIVE_EXCEPTION_GROUP_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_EncapsulateExceptionGroupNode_UPDATER.subUpdater(2, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "matchExceptions_deriveExceptionGroup__field9_", Node.class)));
    /**
     * Each condition profile takes two bits. The seven profiles fill bits 11 to 24 in order, so
     * any new inlined state must start at bit 25 or later.
     */
    private static final InlinedConditionProfile INLINED_MATCH_EXCEPTIONS_BASE_EXCEPTION_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EncapsulateExceptionGroupNode_UPDATER.subUpdater(11, 2)));
    private static final InlinedConditionProfile INLINED_MATCH_EXCEPTIONS_IS_EXCEPTION_GROUP_OUTER_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EncapsulateExceptionGroupNode_UPDATER.subUpdater(13, 2)));
    private static final InlinedConditionProfile INLINED_MATCH_EXCEPTIONS_IS_BASE_EXCEPTION_GROUP_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EncapsulateExceptionGroupNode_UPDATER.subUpdater(15, 2)));
    private static final InlinedConditionProfile INLINED_MATCH_EXCEPTIONS_GROUP_CONTAINS_RERAISES_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EncapsulateExceptionGroupNode_UPDATER.subUpdater(17, 2)));
    private static final InlinedConditionProfile INLINED_MATCH_EXCEPTIONS_RERAISED_OR_UNHANDLED_SIZE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EncapsulateExceptionGroupNode_UPDATER.subUpdater(19, 2)));
    private static final InlinedConditionProfile INLINED_MATCH_EXCEPTIONS_EXCEPTION_GROUP_LIST_SIZE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EncapsulateExceptionGroupNode_UPDATER.subUpdater(21, 2)));
    private static final InlinedConditionProfile INLINED_MATCH_EXCEPTIONS_EXCEPTION_GROUP_LIST_FIRST_INSTANCE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EncapsulateExceptionGroupNode_UPDATER.subUpdater(23, 2)));

    /**
     * Holds the activation bits plus all inlined helper state. It is compilation-final, so a
     * change must be followed by invalidating compiled code.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Reached only through the reference fields passed to the inlined call helper, not by direct
     * reads in this class.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node matchExceptions_deriveExceptionGroup__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node matchExceptions_deriveExceptionGroup__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node matchExceptions_deriveExceptionGroup__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node matchExceptions_deriveExceptionGroup__field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode matchExceptions_deriveExceptionGroup__field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode matchExceptions_deriveExceptionGroup__field6_;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode matchExceptions_deriveExceptionGroup__field7_;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode matchExceptions_deriveExceptionGroup__field8_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node matchExceptions_deriveExceptionGroup__field9_;

    /**
     * Stays null until the fallback path is first specialized; execute treats null as not yet
     * initialized.
     */
    @Node.Child private ExceptionStateNodes.GetCaughtExceptionNode fallback_getCaughtExceptionNode_;

    private EncapsulateExceptionGroupNodeGen() {
    }

    /**
     * Returns false only when matchExceptions is not yet active and the arguments have its types.
     * That sends the call to specialization rather than doNothing. Example: with state 0b10, a
     * PBaseExceptionGroup and a PException fail this guard, and the specialization sets bit 0,
     * giving state 0b11.
     */
    private boolean fallbackGuard_(int state, Object exceptionGroup, Object exception) {
        if ((state & 0b1) == 0 /* is-inactive matchExceptions */ && (exceptionGroup instanceof PBaseExceptionGroup) && (exception instanceof PException)) {
            return false;
        }
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frame, Object exceptionGroup, Object exception) {
        // Reads the field once so all checks in this call see the same bits.
        int state_0 = state_0_;
        // State 0 means nothing is specialized yet, so control goes straight to
        // executeAndSpecialize.
        if ((state_0 & 0b11) != 0 /* is-active */) {
            if (((state_0 & 0b1)) != 0 /* is-active matchExceptions */ && exceptionGroup instanceof PBaseExceptionGroup exceptionGroup_cast && exception instanceof PException exception_cast) {
                // The node itself serves as the inlining target because the inlined helpers keep
                // their state in this node's fields.
                Node inliningTarget__ = this;
                return EncapsulateExceptionGroupNode.matchExceptions((VirtualFrame) frame, exceptionGroup_cast, exception_cast, inliningTarget__, INLINED_MATCH_EXCEPTIONS_DERIVE_EXCEPTION_GROUP_, INLINED_MATCH_EXCEPTIONS_BASE_EXCEPTION_PROFILE_, INLINED_MATCH_EXCEPTIONS_IS_EXCEPTION_GROUP_OUTER_PROFILE_, INLINED_MATCH_EXCEPTIONS_IS_BASE_EXCEPTION_GROUP_PROFILE_, INLINED_MATCH_EXCEPTIONS_GROUP_CONTAINS_RERAISES_PROFILE_, INLINED_MATCH_EXCEPTIONS_RERAISED_OR_UNHANDLED_SIZE_PROFILE_, INLINED_MATCH_EXCEPTIONS_EXCEPTION_GROUP_LIST_SIZE_PROFILE_, INLINED_MATCH_EXCEPTIONS_EXCEPTION_GROUP_LIST_FIRST_INSTANCE_PROFILE_);
            }
            // Reached when matchExceptions is inactive or the argument types do not match it.
            if (((state_0 & 0b10)) != 0 /* is-active doNothing */) {
                ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode__ = fallback_getCaughtExceptionNode_;
                // A set bit 1 with a null field can occur if another thread has set the bit but
                // its field write is not yet visible; respecializing covers that case.
                if (getCaughtExceptionNode__ != null) {
                    if (fallbackGuard_(state_0, exceptionGroup, exception)) {
                        return EncapsulateExceptionGroupNode.doNothing((VirtualFrame) frame, exceptionGroup, exception, getCaughtExceptionNode__);
                    }
                }
            }
        }
        // Any unhandled argument combination invalidates compiled code so that the new
        // specialization is compiled in.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, exceptionGroup, exception);
    }

    /**
     * Runs in the interpreter only. It chooses the case by type checks, records the choice in
     * state_0_ and then performs the call.
     */
    private Object executeAndSpecialize(Frame frame, Object exceptionGroup, Object exception) {
        int state_0 = state_0_;
        Node inliningTarget__ = null;
        // The type test is the same as the fast path's, so the fast path will handle these
        // arguments from now on.
        if (exceptionGroup instanceof PBaseExceptionGroup exceptionGroup_cast && exception instanceof PException exception_cast) {
            inliningTarget__ = this;
            // The bit is stored before the call, so the specialization stays active even if
            // matchExceptions throws.
            state_0 = state_0_ = state_0 | 0b1 /* add-active matchExceptions */;
            return EncapsulateExceptionGroupNode.matchExceptions((VirtualFrame) frame, exceptionGroup_cast, exception_cast, inliningTarget__, INLINED_MATCH_EXCEPTIONS_DERIVE_EXCEPTION_GROUP_, INLINED_MATCH_EXCEPTIONS_BASE_EXCEPTION_PROFILE_, INLINED_MATCH_EXCEPTIONS_IS_EXCEPTION_GROUP_OUTER_PROFILE_, INLINED_MATCH_EXCEPTIONS_IS_BASE_EXCEPTION_GROUP_PROFILE_, INLINED_MATCH_EXCEPTIONS_GROUP_CONTAINS_RERAISES_PROFILE_, INLINED_MATCH_EXCEPTIONS_RERAISED_OR_UNHANDLED_SIZE_PROFILE_, INLINED_MATCH_EXCEPTIONS_EXCEPTION_GROUP_LIST_SIZE_PROFILE_, INLINED_MATCH_EXCEPTIONS_EXCEPTION_GROUP_LIST_FIRST_INSTANCE_PROFILE_);
        }
        // insert adopts the new node as a child of this node before it is used.
        ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode__ = this.insert(ExceptionStateNodes.GetCaughtExceptionNode.create());
        // The cached GetCaughtExceptionNode must be non-null, because the fast path reads null as
        // an uninitialized cache.
        Objects.requireNonNull(getCaughtExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Makes the fully built child visible before the field write publishes it to threads
        // running the fast path.
        VarHandle.storeStoreFence();
        this.fallback_getCaughtExceptionNode_ = getCaughtExceptionNode__;
        // Setting bit 1 after the field is stored means the fast path finds a non-null node once
        // it sees the bit, apart from the visibility case noted in execute.
        state_0 = state_0_ = state_0 | 0b10 /* add-active doNothing */;
        return EncapsulateExceptionGroupNode.doNothing((VirtualFrame) frame, exceptionGroup, exception, getCaughtExceptionNode__);
    }

    /**
     * Each call returns a new node with state 0, so its first execute always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static EncapsulateExceptionGroupNode create() {
        return new EncapsulateExceptionGroupNodeGen();
    }

}
