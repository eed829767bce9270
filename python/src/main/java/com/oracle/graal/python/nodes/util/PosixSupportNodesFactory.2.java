/*
 * Turns a TruffleString path into whatever the active PosixSupport backend takes as a path, by
 * choosing among six case methods on PosixSupportNodes.CreatePathFromStringNode. The choice
 * depends on the backend's concrete type (native, emulated, logging or pre-init) and, for native
 * and emulated backends, on PosixSupportNodes.isWindows(). The Inlined variant keeps a bit mask of
 * enabled cases and caches its helper nodes in fields of the inlining target; its execute runs an
 * enabled case and otherwise falls into executeAndSpecialize, which enables the matching case,
 * creates its helpers and runs it. The Uncached variant makes the same choice on every call and
 * passes uncached helpers. The logging and pre-init cases each receive a nested
 * CreatePathFromStringNode.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNode;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNodeGen;
import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the concrete node classes for the path-creation operation declared in PosixSupportNodes.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    /**
     * Node class whose child fields are the storage for the helper nodes that the path cases use.
     * The Inlined and Uncached classes below are its two execution strategies.
     */
    @GeneratedBy(PosixSupportNodes.CreatePathFromStringNode.class)
    public static final class CreatePathFromStringNodeGen extends PosixSupportNodes.CreatePathFromStringNode {

        /**
         * These four fields hold, in order, the validity check, encoding switch, byte copy and
         * codec encode nodes that the filesystem-default encoder uses. They match reference slots
         * 1 to 4 that the Inlined constructor passes to that encoder.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.IsValidNode encodeFSDefaultNode_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.SwitchEncodingNode encodeFSDefaultNode_field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.CopyToByteArrayNode encodeFSDefaultNode_field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeFSDefaultNode_field4_;
        /**
         * Shared by the logging and pre-init cases, so whichever of those cases runs first creates
         * the node and the other one reuses it.
         */
        @Node.Child private PosixSupportNodes.CreatePathFromStringNode delegateNode;
        /**
         * Used only by the native Windows case, together with the next field.
         */
        @Node.Child private TruffleString.SwitchEncodingNode nativeWindows_switchEncodingNode_;
        @Node.Child private TruffleString.CopyToByteArrayNode nativeWindows_copyToByteArrayNode_;
        /**
         * Used only by the emulated Windows case.
         */
        @Node.Child private TruffleString.ToJavaStringNode emulatedWindows_toJavaStringNode_;

        /**
         * Variant that keeps no state in its own instance: all state and cached nodes live in the
         * inlining target and are reached through the field handles below. Because of this, one
         * Inlined object can serve every node that embeds it.
         */
        @GeneratedBy(PosixSupportNodes.CreatePathFromStringNode.class)
        @DenyReplace
        private static final class Inlined extends PosixSupportNodes.CreatePathFromStringNode implements UnadoptableNode {

            /**
             * Seven bits: bits 0 to 5 mark the enabled cases (native Windows, native POSIX,
             * emulated Windows, emulated POSIX, logging, pre-init), and bit 6 belongs to the
             * nested filesystem-default encoder.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<TruffleString.IsValidNode> encodeFSDefaultNode_field1_;
            private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> encodeFSDefaultNode_field2_;
            private final InlineSupport.ReferenceField<TruffleString.CopyToByteArrayNode> encodeFSDefaultNode_field3_;
            private final InlineSupport.ReferenceField<CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode> encodeFSDefaultNode_field4_;
            /**
             * Null means neither the logging case nor the pre-init case has run yet.
             */
            private final InlineSupport.ReferenceField<PosixSupportNodes.CreatePathFromStringNode> delegateNode;
            private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> nativeWindows_switchEncodingNode_;
            private final InlineSupport.ReferenceField<TruffleString.CopyToByteArrayNode> nativeWindows_copyToByteArrayNode_;
            private final InlineSupport.ReferenceField<TruffleString.ToJavaStringNode> emulatedWindows_toJavaStringNode_;
            /**
             * A final inlined node shared by the native POSIX and emulated POSIX cases. It is
             * never null, so neither case checks it before use.
             */
            private final PyUnicodeEncodeFSDefaultNode encodeFSDefaultNode;

            /**
             * The slot indices here must follow the layout of the target: state at 0, then
             * references 1 to 8 in field order. A mismatch would make the handles read the wrong
             * fields.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PosixSupportNodes.CreatePathFromStringNode.class);
                this.state_0_ = target.getState(0, 7);
                this.encodeFSDefaultNode_field1_ = target.getReference(1, TruffleString.IsValidNode.class);
                this.encodeFSDefaultNode_field2_ = target.getReference(2, TruffleString.SwitchEncodingNode.class);
                this.encodeFSDefaultNode_field3_ = target.getReference(3, TruffleString.CopyToByteArrayNode.class);
                this.encodeFSDefaultNode_field4_ = target.getReference(4, CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class);
                this.delegateNode = target.getReference(5, PosixSupportNodes.CreatePathFromStringNode.class);
                this.nativeWindows_switchEncodingNode_ = target.getReference(6, TruffleString.SwitchEncodingNode.class);
                this.nativeWindows_copyToByteArrayNode_ = target.getReference(7, TruffleString.CopyToByteArrayNode.class);
                this.emulatedWindows_toJavaStringNode_ = target.getReference(8, TruffleString.ToJavaStringNode.class);
                // The encoder gets the single bit 6 of the shared state plus the four
                // encodeFSDefaultNode references, so its own specialization state sits in the same
                // int as this node's case mask.
                this.encodeFSDefaultNode = PyUnicodeEncodeFSDefaultNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeEncodeFSDefaultNode.class, state_0_.subUpdater(6, 1), encodeFSDefaultNode_field1_,
                                encodeFSDefaultNode_field2_, encodeFSDefaultNode_field3_, encodeFSDefaultNode_field4_));
            }

            @Override
            public Object execute(Frame frameValue, Node inliningTarget, PosixSupport posixSupport, TruffleString path) {
                // Fast path. It reads the case mask once and tries the enabled cases in the same
                // order that executeAndSpecialize enables them.
                int state_0 = state_0_.get(inliningTarget);
                // The mask 0b111111 covers only the six case bits. The encoder's bit 6 alone does
                // not count as any case being enabled.
                if ((state_0 & 0b111111) != 0 /* is-active */) {
                    // The instanceof test is still needed after the bit test because the node may
                    // have enabled cases for several backend types, and only the case that matches
                    // this call's backend may run.
                    if ((state_0 & 0b11) != 0 /* is-active doNativeWindows(Frame, Node, NativePosixSupport, TruffleString, SwitchEncodingNode, CopyToByteArrayNode) || doNativePosix(Frame, Node, NativePosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */ && posixSupport instanceof NativePosixSupport) {
                        NativePosixSupport posixSupport_ = (NativePosixSupport) posixSupport;
                        if ((state_0 & 0b1) != 0 /* is-active doNativeWindows(Frame, Node, NativePosixSupport, TruffleString, SwitchEncodingNode, CopyToByteArrayNode) */) {
                            TruffleString.SwitchEncodingNode switchEncodingNode__ = nativeWindows_switchEncodingNode_.get(inliningTarget);
                            // A set case bit with a null helper reference falls through to
                            // executeAndSpecialize instead of passing null to the case method.
                            if (switchEncodingNode__ != null) {
                                TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = nativeWindows_copyToByteArrayNode_.get(inliningTarget);
                                if (copyToByteArrayNode__ != null) {
                                    // With assertions enabled, checks that isWindows() still
                                    // returns the value that selected this case when it was
                                    // enabled.
                                    assert DSLSupport.assertIdempotence(PosixSupportNodes.isWindows());
                                    return PosixSupportNodes.CreatePathFromStringNode.doNativeWindows(frameValue, inliningTarget, posixSupport_, path, switchEncodingNode__, copyToByteArrayNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doNativePosix(Frame, Node, NativePosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */) {
                            assert DSLSupport.assertIdempotence(!PosixSupportNodes.isWindows());
                            return PosixSupportNodes.CreatePathFromStringNode.doNativePosix(frameValue, inliningTarget, posixSupport_, path, this.encodeFSDefaultNode);
                        }
                    }
                    if ((state_0 & 0b1100) != 0 /* is-active doEmulatedWindows(Frame, Node, EmulatedPosixSupport, TruffleString, ToJavaStringNode) || doEmulatedPosix(Frame, Node, EmulatedPosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */ && posixSupport instanceof EmulatedPosixSupport) {
                        EmulatedPosixSupport posixSupport__ = (EmulatedPosixSupport) posixSupport;
                        if ((state_0 & 0b100) != 0 /* is-active doEmulatedWindows(Frame, Node, EmulatedPosixSupport, TruffleString, ToJavaStringNode) */) {
                            TruffleString.ToJavaStringNode emulatedWindows_toJavaStringNode__ = emulatedWindows_toJavaStringNode_.get(inliningTarget);
                            if (emulatedWindows_toJavaStringNode__ != null) {
                                assert DSLSupport.assertIdempotence(PosixSupportNodes.isWindows());
                                return PosixSupportNodes.CreatePathFromStringNode.doEmulatedWindows(frameValue, inliningTarget, posixSupport__, path, emulatedWindows_toJavaStringNode__);
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active doEmulatedPosix(Frame, Node, EmulatedPosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */) {
                            assert DSLSupport.assertIdempotence(!PosixSupportNodes.isWindows());
                            return PosixSupportNodes.CreatePathFromStringNode.doEmulatedPosix(frameValue, inliningTarget, posixSupport__, path, this.encodeFSDefaultNode);
                        }
                    }
                    // Logging and pre-init backends are each matched by their own bit and type
                    // test, but both read the same delegateNode field.
                    if ((state_0 & 0b10000) != 0 /* is-active doLogging(Frame, Node, LoggingPosixSupport, TruffleString, CreatePathFromStringNode) */ && posixSupport instanceof LoggingPosixSupport) {
                        LoggingPosixSupport posixSupport__ = (LoggingPosixSupport) posixSupport;
                        PosixSupportNodes.CreatePathFromStringNode delegateNode__ = delegateNode.get(inliningTarget);
                        if (delegateNode__ != null) {
                            return PosixSupportNodes.CreatePathFromStringNode.doLogging(frameValue, inliningTarget, posixSupport__, path, delegateNode__);
                        }
                    }
                    if ((state_0 & 0b100000) != 0 /* is-active doPreInit(Frame, Node, PreInitPosixSupport, TruffleString, CreatePathFromStringNode) */ && posixSupport instanceof PreInitPosixSupport) {
                        PreInitPosixSupport posixSupport__ = (PreInitPosixSupport) posixSupport;
                        PosixSupportNodes.CreatePathFromStringNode delegateNode__ = delegateNode.get(inliningTarget);
                        if (delegateNode__ != null) {
                            return PosixSupportNodes.CreatePathFromStringNode.doPreInit(frameValue, inliningTarget, posixSupport__, path, delegateNode__);
                        }
                    }
                }
                // Reached when no enabled case fits, for example when a backend type appears for
                // the first time. Compiled code is invalidated before the state changes, so it
                // never keeps running with a stale mask.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, posixSupport, path);
            }

            /**
             * Slow path. The first matching backend type wins, checked in the order native,
             * emulated, logging, pre-init. Example: an EmulatedPosixSupport on a non-Windows host
             * with state 0b10 becomes 0b1010, and doEmulatedPosix runs with the shared encoder.
             */
            private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, PosixSupport posixSupport, TruffleString path) {
                int state_0 = state_0_.get(inliningTarget);
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport posixSupport_ = (NativePosixSupport) posixSupport;
                    if (PosixSupportNodes.isWindows()) {
                        // insert makes the inlining target the helper's parent, so the helper
                        // belongs to that node's tree.
                        TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) inliningTarget.insert((TruffleString.SwitchEncodingNode.create()));
                        Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The store fence publishes the fully built helper before its reference. A
                        // concurrent fast path that sees the non-null reference therefore sees a
                        // complete node.
                        VarHandle.storeStoreFence();
                        nativeWindows_switchEncodingNode_.set(inliningTarget, switchEncodingNode__);
                        TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = (TruffleString.CopyToByteArrayNode) inliningTarget.insert((TruffleString.CopyToByteArrayNode.create()));
                        Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        nativeWindows_copyToByteArrayNode_.set(inliningTarget, copyToByteArrayNode__);
                        // The bit is set only after both helpers are stored, so the fast path
                        // never sees this case enabled with missing helpers, unless it is racing,
                        // and that race is covered by the null checks there.
                        state_0 = state_0 | 0b1 /* add-active doNativeWindows(Frame, Node, NativePosixSupport, TruffleString, SwitchEncodingNode, CopyToByteArrayNode) */;
                        state_0_.set(inliningTarget, state_0);
                        return PosixSupportNodes.CreatePathFromStringNode.doNativeWindows(frameValue, inliningTarget, posixSupport_, path, switchEncodingNode__, copyToByteArrayNode__);
                    }
                    // This test is the complement of the one above, so every native backend ends
                    // in one of the two native cases.
                    if (!PosixSupportNodes.isWindows()) {
                        state_0 = state_0 | 0b10 /* add-active doNativePosix(Frame, Node, NativePosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */;
                        state_0_.set(inliningTarget, state_0);
                        return PosixSupportNodes.CreatePathFromStringNode.doNativePosix(frameValue, inliningTarget, posixSupport_, path, this.encodeFSDefaultNode);
                    }
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport posixSupport_ = (EmulatedPosixSupport) posixSupport;
                    if (PosixSupportNodes.isWindows()) {
                        TruffleString.ToJavaStringNode emulatedWindows_toJavaStringNode__ = (TruffleString.ToJavaStringNode) inliningTarget.insert((TruffleString.ToJavaStringNode.create()));
                        Objects.requireNonNull(emulatedWindows_toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        emulatedWindows_toJavaStringNode_.set(inliningTarget, emulatedWindows_toJavaStringNode__);
                        state_0 = state_0 | 0b100 /* add-active doEmulatedWindows(Frame, Node, EmulatedPosixSupport, TruffleString, ToJavaStringNode) */;
                        state_0_.set(inliningTarget, state_0);
                        return PosixSupportNodes.CreatePathFromStringNode.doEmulatedWindows(frameValue, inliningTarget, posixSupport_, path, emulatedWindows_toJavaStringNode__);
                    }
                    if (!PosixSupportNodes.isWindows()) {
                        state_0 = state_0 | 0b1000 /* add-active doEmulatedPosix(Frame, Node, EmulatedPosixSupport, TruffleString, PyUnicodeEncodeFSDefaultNode) */;
                        state_0_.set(inliningTarget, state_0);
                        return PosixSupportNodes.CreatePathFromStringNode.doEmulatedPosix(frameValue, inliningTarget, posixSupport_, path, this.encodeFSDefaultNode);
                    }
                }
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport posixSupport_ = (LoggingPosixSupport) posixSupport;
                    // If the pre-init case already created the shared delegate, it is reused here
                    // and no second node is made.
                    PosixSupportNodes.CreatePathFromStringNode delegateNode__ = this.delegateNode.get(inliningTarget);
                    if (delegateNode__ == null) {
                        // The delegate is an ordinary adopted CreatePathFromStringNodeGen, not an
                        // inlined one. It therefore keeps its own state for the backend it is
                        // later given.
                        delegateNode__ = inliningTarget.insert((CreatePathFromStringNodeGen.create()));
                        if (delegateNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Re-reading the field means the delegate is stored only while the slot is
                    // still empty. Once set, it is never replaced.
                    if (this.delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(inliningTarget, delegateNode__);
                    }
                    state_0 = state_0 | 0b10000 /* add-active doLogging(Frame, Node, LoggingPosixSupport, TruffleString, CreatePathFromStringNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return PosixSupportNodes.CreatePathFromStringNode.doLogging(frameValue, inliningTarget, posixSupport_, path, delegateNode__);
                }
                // Same steps as the logging branch, but the delegate is handed to doPreInit.
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport posixSupport_ = (PreInitPosixSupport) posixSupport;
                    PosixSupportNodes.CreatePathFromStringNode delegateNode__ = this.delegateNode.get(inliningTarget);
                    if (delegateNode__ == null) {
                        delegateNode__ = inliningTarget.insert((CreatePathFromStringNodeGen.create()));
                        if (delegateNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(inliningTarget, delegateNode__);
                    }
                    state_0 = state_0 | 0b100000 /* add-active doPreInit(Frame, Node, PreInitPosixSupport, TruffleString, CreatePathFromStringNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return PosixSupportNodes.CreatePathFromStringNode.doPreInit(frameValue, inliningTarget, posixSupport_, path, delegateNode__);
                }
                // Reached for a null backend, since instanceof is false on null, or for a
                // PosixSupport subclass outside the four handled types. The state is left
                // unchanged.
                throw CreatePathFromStringNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, path);
            }
        }

        /**
         * Variant with no cached state. Every call repeats the type and platform checks and uses
         * the shared uncached helper instances.
         */
        @GeneratedBy(PosixSupportNodes.CreatePathFromStringNode.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportNodes.CreatePathFromStringNode implements UnadoptableNode {

            @Override
            public Object execute(Frame frameValue, Node inliningTarget, PosixSupport posixSupport, TruffleString path) {
                // Invalidates any compiled code on entry, since this variant runs its full case
                // selection on every call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport posixSupport_ = (NativePosixSupport) posixSupport;
                    if (PosixSupportNodes.isWindows()) {
                        return PosixSupportNodes.CreatePathFromStringNode.doNativeWindows(frameValue, inliningTarget, posixSupport_, path, TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
                    }
                    if (!PosixSupportNodes.isWindows()) {
                        return PosixSupportNodes.CreatePathFromStringNode.doNativePosix(frameValue, inliningTarget, posixSupport_, path, PyUnicodeEncodeFSDefaultNodeGen.getUncached());
                    }
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport posixSupport_ = (EmulatedPosixSupport) posixSupport;
                    if (PosixSupportNodes.isWindows()) {
                        return PosixSupportNodes.CreatePathFromStringNode.doEmulatedWindows(frameValue, inliningTarget, posixSupport_, path, TruffleString.ToJavaStringNode.getUncached());
                    }
                    if (!PosixSupportNodes.isWindows()) {
                        return PosixSupportNodes.CreatePathFromStringNode.doEmulatedPosix(frameValue, inliningTarget, posixSupport_, path, PyUnicodeEncodeFSDefaultNodeGen.getUncached());
                    }
                }
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport posixSupport_ = (LoggingPosixSupport) posixSupport;
                    // The nested node for logging and pre-init is the uncached form of this same
                    // node, so it picks its own case from whatever backend doLogging or doPreInit
                    // passes on.
                    return PosixSupportNodes.CreatePathFromStringNode.doLogging(frameValue, inliningTarget, posixSupport_, path, CreatePathFromStringNodeGen.getUncached());
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport posixSupport_ = (PreInitPosixSupport) posixSupport;
                    return PosixSupportNodes.CreatePathFromStringNode.doPreInit(frameValue, inliningTarget, posixSupport_, path, CreatePathFromStringNodeGen.getUncached());
                }
                // Same failure as in the Inlined variant: a null or unhandled backend type.
                throw CreatePathFromStringNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, path);
            }
        }
    }
}
