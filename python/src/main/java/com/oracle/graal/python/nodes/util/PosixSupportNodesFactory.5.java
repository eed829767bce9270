/*
 * Turns a path object into a TruffleString, picking one of five conversions by the runtime class
 * of the given PosixSupport: native on Windows, native elsewhere, emulated, logging and pre-init.
 * The logging and pre-init conversions receive a nested instance of this same node as their
 * delegate. The Inlined form keeps a five-bit state word and five cached helper-node references
 * inside its inlining target. Its execute runs any conversion whose bit is already set and
 * otherwise drops to executeAndSpecialize, which creates the helpers, records the bit and runs the
 * conversion. The Uncached form caches nothing and tests the support class on every call, using
 * uncached helpers.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the node classes for PosixSupportNodes; in the shown code it has no members besides
 * GetPathAsStringNodeGen.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    /**
     * Declares child slots for a non-inlined node and nests the Inlined and Uncached forms; the
     * shown code reaches create, getUncached and newUnsupportedSpecializationException3 through
     * this class.
     */
    @GeneratedBy(PosixSupportNodes.GetPathAsStringNode.class)
    public static final class GetPathAsStringNodeGen extends PosixSupportNodes.GetPathAsStringNode {

        /**
         * Both native conversions, Windows and non-Windows, take this byte-array helper and the
         * switch-encoding helper below, so one instance can serve either.
         */
        @Node.Child private TruffleString.FromByteArrayNode fromByteArrayNode;
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode;
        /**
         * Delegate handed to both the logging and the pre-init conversions, so the two can share
         * one nested node.
         */
        @Node.Child private PosixSupportNodes.GetPathAsStringNode delegateNode;
        @Node.Child private TruffleString.IsValidNode nativePosix_isValidNode_;
        @Node.Child private TruffleString.FromJavaStringNode emulated_fromJavaStringNode_;

        @GeneratedBy(PosixSupportNodes.GetPathAsStringNode.class)
        @DenyReplace
        private static final class Inlined extends PosixSupportNodes.GetPathAsStringNode implements UnadoptableNode {

            /**
             * Bit 0 is native Windows, bit 1 native non-Windows, bit 2 emulated, bit 3 logging and
             * bit 4 pre-init; a set bit means that conversion has been specialized for this
             * target.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * The five references sit in slots 1 to 5 of the inline target, in the order the
             * constructor requests them; state takes slot 0.
             */
            private final InlineSupport.ReferenceField<TruffleString.FromByteArrayNode> fromByteArrayNode;
            private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> switchEncodingNode;
            private final InlineSupport.ReferenceField<PosixSupportNodes.GetPathAsStringNode> delegateNode;
            private final InlineSupport.ReferenceField<TruffleString.IsValidNode> nativePosix_isValidNode_;
            private final InlineSupport.ReferenceField<TruffleString.FromJavaStringNode> emulated_fromJavaStringNode_;

            /**
             * The slot numbers and classes requested here must match the layout the inline target
             * was built with, or reads would return the wrong objects.
             */
            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(PosixSupportNodes.GetPathAsStringNode.class);
                // Asks for a 5-bit state field at slot 0, one bit per conversion.
                state_0_ = inlineTarget.getState(0, 5);
                fromByteArrayNode = inlineTarget.getReference(1, TruffleString.FromByteArrayNode.class);
                switchEncodingNode = inlineTarget.getReference(2, TruffleString.SwitchEncodingNode.class);
                delegateNode = inlineTarget.getReference(3, PosixSupportNodes.GetPathAsStringNode.class);
                nativePosix_isValidNode_ = inlineTarget.getReference(4, TruffleString.IsValidNode.class);
                emulated_fromJavaStringNode_ = inlineTarget.getReference(5, TruffleString.FromJavaStringNode.class);
            }

            @Override
            public TruffleString execute(Node inliningTarget, PosixSupport posixSupport, Object path) {
                int state_0 = state_0_.get(inliningTarget);
                // A zero state means no conversion has run for this target yet, so every check is
                // skipped.
                if (state_0 != 0 /* is-active */) {
                    // Masks bits 0 and 1 together so one instanceof test covers both native
                    // conversions; for example a state of 0b10 gives 0b10 & 0b11 = 2, so the
                    // NativePosixSupport test is made.
                    if ((state_0 & 0b11) != 0 /* is-active doNativeWindows(PosixSupport, Object, FromByteArrayNode, SwitchEncodingNode) || doNativePosix(PosixSupport, Object, FromByteArrayNode, SwitchEncodingNode, IsValidNode) */ && posixSupport instanceof NativePosixSupport) {
                        NativePosixSupport nativePosixSupport_ = (NativePosixSupport) posixSupport;
                        if ((state_0 & 0b1) != 0 /* is-active doNativeWindows(PosixSupport, Object, FromByteArrayNode, SwitchEncodingNode) */) {
                            TruffleString.FromByteArrayNode fromByteArrayNode_ = (fromByteArrayNode.get(inliningTarget));
                            // A set bit alone is not trusted: a missing helper falls through to
                            // the later checks and finally to specialization.
                            if (fromByteArrayNode_ != null) {
                                TruffleString.SwitchEncodingNode switchEncodingNode_ = (switchEncodingNode.get(inliningTarget));
                                if (switchEncodingNode_ != null) {
                                  // Checks that isWindows still gives the answer it gave when bit
                                  // 0 was set, since the branch choice rests on that value staying
                                  // fixed.
                                  assert DSLSupport.assertIdempotence(PosixSupportNodes.isWindows());
                                    return PosixSupportNodes.GetPathAsStringNode.doNativeWindows(inliningTarget, nativePosixSupport_, path, fromByteArrayNode_, switchEncodingNode_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doNativePosix(PosixSupport, Object, FromByteArrayNode, SwitchEncodingNode, IsValidNode) */) {
                            TruffleString.FromByteArrayNode fromByteArrayNode_1 = (fromByteArrayNode.get(inliningTarget));
                            if (fromByteArrayNode_1 != null) {
                                TruffleString.SwitchEncodingNode switchEncodingNode_1 = (switchEncodingNode.get(inliningTarget));
                                if (switchEncodingNode_1 != null) {
                                    TruffleString.IsValidNode nativeIsValidNode_ = (nativePosix_isValidNode_.get(inliningTarget));
                                    if (nativeIsValidNode_ != null) {
                                      // Mirror of the Windows assertion: bit 1 is only valid while
                                      // isWindows stays false.
                                      assert DSLSupport.assertIdempotence(!PosixSupportNodes.isWindows());
                                        return PosixSupportNodes.GetPathAsStringNode.doNativePosix(inliningTarget, nativePosixSupport_, path, fromByteArrayNode_1, switchEncodingNode_1, nativeIsValidNode_);
                                    }
                                }
                            }
                        }
                    }
                    // Reached for non-native supports, and also for a native support whose native
                    // bit was not set or whose helpers were missing.
                    if ((state_0 & 0b100) != 0 /* is-active doEmulated(PosixSupport, Object, FromJavaStringNode) */ && posixSupport instanceof EmulatedPosixSupport) {
                        EmulatedPosixSupport emulatedPosixSupport_ = (EmulatedPosixSupport) posixSupport;
                        TruffleString.FromJavaStringNode fromJavaStringNode_ = (emulated_fromJavaStringNode_.get(inliningTarget));
                        if (fromJavaStringNode_ != null) {
                            return PosixSupportNodes.GetPathAsStringNode.doEmulated(inliningTarget, emulatedPosixSupport_, path, fromJavaStringNode_);
                        }
                    }
                    // The logging and pre-init branches both read delegateNode; either one may
                    // have created it.
                    if ((state_0 & 0b1000) != 0 /* is-active doLogging(PosixSupport, Object, GetPathAsStringNode) */ && posixSupport instanceof LoggingPosixSupport) {
                        LoggingPosixSupport loggingPosixSupport_ = (LoggingPosixSupport) posixSupport;
                        PosixSupportNodes.GetPathAsStringNode delegateNode_ = (delegateNode.get(inliningTarget));
                        if (delegateNode_ != null) {
                            return PosixSupportNodes.GetPathAsStringNode.doLogging(inliningTarget, loggingPosixSupport_, path, delegateNode_);
                        }
                    }
                    // Last cached case; with state 0b1100 (emulated and logging) a
                    // PreInitPosixSupport fails here and falls through to specialization.
                    if ((state_0 & 0b10000) != 0 /* is-active doPreInit(PosixSupport, Object, GetPathAsStringNode) */ && posixSupport instanceof PreInitPosixSupport) {
                        PreInitPosixSupport preInitPosixSupport_ = (PreInitPosixSupport) posixSupport;
                        PosixSupportNodes.GetPathAsStringNode delegateNode_1 = (delegateNode.get(inliningTarget));
                        if (delegateNode_1 != null) {
                            return PosixSupportNodes.GetPathAsStringNode.doPreInit(inliningTarget, preInitPosixSupport_, path, delegateNode_1);
                        }
                    }
                }
                // Throws away compiled code that assumed the current state before the state is
                // changed, so later compiled code sees the new bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, posixSupport, path);
            }

            private TruffleString executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, Object path) {
                // Reads the state once and ORs one new bit into it, so bits only accumulate: a
                // state of 0b100 followed by a logging call becomes 0b100 | 0b1000 = 0b1100.
                int state_0 = state_0_.get(inliningTarget);
                // The instanceof tests run in the same order as on the fast path, native first and
                // pre-init last, and the first match wins.
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport nativePosixSupport_ = (NativePosixSupport) posixSupport;
                    // Exactly one of this branch and the next runs for a native support, because
                    // the second test is the negation of this one.
                    if (PosixSupportNodes.isWindows()) {
                        TruffleString.FromByteArrayNode fromByteArrayNode_ = fromByteArrayNode.get(inliningTarget);
                        // The byte-array helper is shared with the non-Windows branch, so an
                        // existing instance is reused and only a null slot is filled.
                        if (fromByteArrayNode_ == null) {
                            fromByteArrayNode_ = inliningTarget.insert(TruffleString.FromByteArrayNode.create());
                            if (fromByteArrayNode_ == null) {
                                // Null is the marker for an empty shared slot, so a factory that
                                // returned null would leave the slot looking uninitialized
                                // forever; it is rejected here.
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            // Makes sure the inserted node's own writes are visible before its
                            // reference is published, so a thread that reads a non-null slot never
                            // sees a half-built node.
                            VarHandle.storeStoreFence();
                            fromByteArrayNode.set(inliningTarget, fromByteArrayNode_);
                        }
                        TruffleString.SwitchEncodingNode switchEncodingNode_ = switchEncodingNode.get(inliningTarget);
                        if (switchEncodingNode_ == null) {
                            switchEncodingNode_ = inliningTarget.insert(TruffleString.SwitchEncodingNode.create());
                            if (switchEncodingNode_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            switchEncodingNode.set(inliningTarget, switchEncodingNode_);
                        }
                        // The bit is set only after every helper has been stored, so the fast path
                        // never sees the bit before its caches exist.
                        state_0 |= 0b1 /* add-active doNativeWindows(PosixSupport, Object, FromByteArrayNode, SwitchEncodingNode) */;
                        state_0_.set(inliningTarget, state_0);
                        return PosixSupportNodes.GetPathAsStringNode.doNativeWindows(inliningTarget, nativePosixSupport_, path, fromByteArrayNode_, switchEncodingNode_);
                    }
                    // Uses the same shared slots as the Windows branch and adds the validity
                    // helper that only this conversion needs.
                    if (!PosixSupportNodes.isWindows()) {
                        TruffleString.FromByteArrayNode fromByteArrayNode_1 = fromByteArrayNode.get(inliningTarget);
                        if (fromByteArrayNode_1 == null) {
                            fromByteArrayNode_1 = inliningTarget.insert(TruffleString.FromByteArrayNode.create());
                            if (fromByteArrayNode_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            fromByteArrayNode.set(inliningTarget, fromByteArrayNode_1);
                        }
                        TruffleString.SwitchEncodingNode switchEncodingNode_1 = switchEncodingNode.get(inliningTarget);
                        if (switchEncodingNode_1 == null) {
                            switchEncodingNode_1 = inliningTarget.insert(TruffleString.SwitchEncodingNode.create());
                            if (switchEncodingNode_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            switchEncodingNode.set(inliningTarget, switchEncodingNode_1);
                        }
                        // This helper belongs to this conversion alone, so it is inserted fresh
                        // without checking the slot first.
                        TruffleString.IsValidNode nativeIsValidNode_ = inliningTarget.insert((TruffleString.IsValidNode.create()));
                        // An unshared cache never returns null, so a null here throws
                        // NullPointerException instead of IllegalStateException.
                        Objects.requireNonNull(nativeIsValidNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        nativePosix_isValidNode_.set(inliningTarget, nativeIsValidNode_);
                        state_0 |= 0b10 /* add-active doNativePosix(PosixSupport, Object, FromByteArrayNode, SwitchEncodingNode, IsValidNode) */;
                        state_0_.set(inliningTarget, state_0);
                        return PosixSupportNodes.GetPathAsStringNode.doNativePosix(inliningTarget, nativePosixSupport_, path, fromByteArrayNode_1, switchEncodingNode_1, nativeIsValidNode_);
                    }
                }
                // The Java-string helper is needed only by the emulated conversion and, like the
                // validity helper, is created without a prior null check.
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport emulatedPosixSupport_ = (EmulatedPosixSupport) posixSupport;
                    TruffleString.FromJavaStringNode fromJavaStringNode_ = inliningTarget.insert((TruffleString.FromJavaStringNode.create()));
                    Objects.requireNonNull(fromJavaStringNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    emulated_fromJavaStringNode_.set(inliningTarget, fromJavaStringNode_);
                    state_0 |= 0b100 /* add-active doEmulated(PosixSupport, Object, FromJavaStringNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return PosixSupportNodes.GetPathAsStringNode.doEmulated(inliningTarget, emulatedPosixSupport_, path, fromJavaStringNode_);
                }
                // Logging support is checked before pre-init; a support object matching neither,
                // or null, ends at the final throw.
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport loggingPosixSupport_ = (LoggingPosixSupport) posixSupport;
                    PosixSupportNodes.GetPathAsStringNode delegateNode_ = delegateNode.get(inliningTarget);
                    if (delegateNode_ == null) {
                        // The delegate is a separate, non-inlined instance of this node, so the
                        // conversion it runs is chosen by its own dispatch and state, not this
                        // target's.
                        delegateNode_ = inliningTarget.insert(GetPathAsStringNodeGen.create());
                        if (delegateNode_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        delegateNode.set(inliningTarget, delegateNode_);
                    }
                    // Records bit 3 alongside any bits already set, so both this and earlier
                    // conversions stay on the fast path.
                    state_0 |= 0b1000 /* add-active doLogging(PosixSupport, Object, GetPathAsStringNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return PosixSupportNodes.GetPathAsStringNode.doLogging(inliningTarget, loggingPosixSupport_, path, delegateNode_);
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport preInitPosixSupport_ = (PreInitPosixSupport) posixSupport;
                    // If logging already created the delegate, pre-init reuses that same nested
                    // node instead of inserting a second one.
                    PosixSupportNodes.GetPathAsStringNode delegateNode_1 = delegateNode.get(inliningTarget);
                    if (delegateNode_1 == null) {
                        delegateNode_1 = inliningTarget.insert(GetPathAsStringNodeGen.create());
                        if (delegateNode_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        delegateNode.set(inliningTarget, delegateNode_1);
                    }
                    state_0 |= 0b10000 /* add-active doPreInit(PosixSupport, Object, GetPathAsStringNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return PosixSupportNodes.GetPathAsStringNode.doPreInit(inliningTarget, preInitPosixSupport_, path, delegateNode_1);
                }
                // Reached when posixSupport is none of the four known classes, null included, and
                // also when a native support matches neither isWindows branch.
                throw GetPathAsStringNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, path);
            }

        }
        @GeneratedBy(PosixSupportNodes.GetPathAsStringNode.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportNodes.GetPathAsStringNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString execute(Node inliningTarget, PosixSupport posixSupport, Object path) {
                // The class tests run in the same order as in executeAndSpecialize, so a given
                // support object reaches the same conversion in every form.
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport nativePosixSupport_ = (NativePosixSupport) posixSupport;
                    if (PosixSupportNodes.isWindows()) {
                        return PosixSupportNodes.GetPathAsStringNode.doNativeWindows(inliningTarget, nativePosixSupport_, path, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
                    }
                    if (!PosixSupportNodes.isWindows()) {
                        return PosixSupportNodes.GetPathAsStringNode.doNativePosix(inliningTarget, nativePosixSupport_, path, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.IsValidNode.getUncached());
                    }
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport emulatedPosixSupport_ = (EmulatedPosixSupport) posixSupport;
                    return PosixSupportNodes.GetPathAsStringNode.doEmulated(inliningTarget, emulatedPosixSupport_, path, TruffleString.FromJavaStringNode.getUncached());
                }
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport loggingPosixSupport_ = (LoggingPosixSupport) posixSupport;
                    // Hands over the uncached form of this node as the delegate, so the nested
                    // conversion also runs with no caching.
                    return PosixSupportNodes.GetPathAsStringNode.doLogging(inliningTarget, loggingPosixSupport_, path, GetPathAsStringNodeGen.getUncached());
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport preInitPosixSupport_ = (PreInitPosixSupport) posixSupport;
                    return PosixSupportNodes.GetPathAsStringNode.doPreInit(inliningTarget, preInitPosixSupport_, path, GetPathAsStringNodeGen.getUncached());
                }
                throw GetPathAsStringNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, path);
            }

        }
    }
}
