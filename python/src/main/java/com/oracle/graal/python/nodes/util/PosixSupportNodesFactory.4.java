/*
 * Converts a path object into a TruffleString, choosing the conversion by the runtime class of the
 * PosixSupport it is given. execute is the fast path: it tests the case bits already recorded in
 * state_0_ together with the matching type, then calls the chosen do* method with child nodes
 * cached in fields. When no recorded case applies, control drops to the interpreter, where
 * executeAndSpecialize creates the needed children, publishes them, sets the bit and runs the
 * case. Children are shared across cases: the native Windows and native POSIX cases reuse the same
 * two string nodes, and the logging and pre-init cases reuse one delegate node.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the node implementation of GetPathAsStringNode with its factory methods.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    @GeneratedBy(PosixSupportNodes.GetPathAsStringNode.class)
    public static final class GetPathAsStringNodeGen extends PosixSupportNodes.GetPathAsStringNode {

        /**
         * Single shared instance returned by getUncached, so every caller of that method gets the
         * same object.
         */
        private static final Uncached UNCACHED = new Uncached();

        // One bit per active specialization: native Windows, native POSIX, emulated, logging, pre-init.
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Shared by the native Windows and native POSIX cases; whichever case is activated first
         * creates it, and the other reuses it.
         */
        @Node.Child private TruffleString.FromByteArrayNode fromByteArrayNode;
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode;
        /**
         * Nested node of this same type, shared by the logging and pre-init cases so both pass the
         * same delegate to their do* method.
         */
        @Node.Child private PosixSupportNodes.GetPathAsStringNode delegateNode;
        /**
         * Used only by the native POSIX case; the Windows case takes no validity node.
         */
        @Node.Child private TruffleString.IsValidNode nativePosix_isValidNode_;
        /**
         * Used only by the emulated case.
         */
        @Node.Child private TruffleString.FromJavaStringNode emulated_fromJavaStringNode_;

        /**
         * Private so that instances come only from create(), which is marked never to return null.
         */
        private GetPathAsStringNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public TruffleString execute(Node inliningTarget, PosixSupport posixSupport, Object path) {
            // Read once into a local so that every test below sees one consistent value, even if
            // another thread adds bits meanwhile.
            int state = state_0_;
            if (state != 0) {
                // Testing both native bits with one mask skips the instanceof check when neither
                // native case is active; for example, state 0b01000 (logging only) goes straight
                // to the later tests.
                if ((state & 0b11) != 0 && posixSupport instanceof NativePosixSupport nativePosix) {
                    // The null checks guard against seeing a state bit whose child fields are not
                    // yet visible; if any child is null, the call falls through to
                    // respecialization instead of passing null on.
                    if ((state & 0b1) != 0 && fromByteArrayNode != null && switchEncodingNode != null) {
                        // With assertions enabled, confirms that the platform test still gives the
                        // value it had when this bit was set, so the branch chosen at
                        // specialization remains the right one.
                        assert DSLSupport.assertIdempotence(PosixSupportNodes.isWindows());
                        return doNativeWindows(this, nativePosix, path, fromByteArrayNode, switchEncodingNode);
                    }
                    if ((state & 0b10) != 0 && fromByteArrayNode != null && switchEncodingNode != null && nativePosix_isValidNode_ != null) {
                        assert DSLSupport.assertIdempotence(!PosixSupportNodes.isWindows());
                        return doNativePosix(this, nativePosix, path, fromByteArrayNode, switchEncodingNode, nativePosix_isValidNode_);
                    }
                }
                // The emulated, logging and pre-init tests each check only their own bit, type and
                // child, so several bits may be set at once and the first matching case in this
                // order wins.
                if ((state & 0b100) != 0 && posixSupport instanceof EmulatedPosixSupport emulatedPosix && emulated_fromJavaStringNode_ != null) {
                    return doEmulated(this, emulatedPosix, path, emulated_fromJavaStringNode_);
                }
                if ((state & 0b1000) != 0 && posixSupport instanceof LoggingPosixSupport loggingPosix && delegateNode != null) {
                    return doLogging(this, loggingPosix, path, delegateNode);
                }
                if ((state & 0b10000) != 0 && posixSupport instanceof PreInitPosixSupport preInitPosix && delegateNode != null) {
                    return doPreInit(this, preInitPosix, path, delegateNode);
                }
            }
            // Reaching here means no active case fits the arguments, including the all-zero
            // initial state; compiled code is invalidated so that it is rebuilt with the new bit
            // after specialization.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, posixSupport, path);
        }

        /**
         * Tries the cases in the same order as execute and returns from the first whose type
         * matches; it is reached only after execute has transferred to the interpreter.
         */
        private TruffleString executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, Object path) {
            // New bits are OR-ed onto the current ones, so cases only accumulate; nothing in this
            // node clears a bit.
            int state = state_0_;
            if (posixSupport instanceof NativePosixSupport nativePosix) {
                // Exactly one of this test and the following one holds, so a NativePosixSupport
                // argument always returns from one of the two native branches.
                if (PosixSupportNodes.isWindows()) {
                    TruffleString.FromByteArrayNode fromByteArrayNode__ = this.fromByteArrayNode;
                    if (fromByteArrayNode__ == null) {
                        fromByteArrayNode__ = this.insert(TruffleString.FromByteArrayNode.create());
                        // A null child would look the same as the uninitialized field value, so
                        // the case is rejected outright rather than storing null.
                        if (fromByteArrayNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // Orders the stores made while building and inserting the child before the
                        // store to the field, so another thread that reads the field sees a fully
                        // built node.
                        VarHandle.storeStoreFence();
                        this.fromByteArrayNode = fromByteArrayNode__;
                    }
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode;
                    if (switchEncodingNode__ == null) {
                        switchEncodingNode__ = this.insert(TruffleString.SwitchEncodingNode.create());
                        if (switchEncodingNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.switchEncodingNode = switchEncodingNode__;
                    }
                    // The bit is written only after every child of the case is stored, which keeps
                    // the fast path from trusting a bit before its fields are set.
                    state |= 0b1;
                    state_0_ = state;
                    return doNativeWindows(this, nativePosix, path, fromByteArrayNode__, switchEncodingNode__);
                }
                if (!PosixSupportNodes.isWindows()) {
                    TruffleString.FromByteArrayNode fromByteArrayNode__ = this.fromByteArrayNode;
                    if (fromByteArrayNode__ == null) {
                        fromByteArrayNode__ = this.insert(TruffleString.FromByteArrayNode.create());
                        if (fromByteArrayNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.fromByteArrayNode = fromByteArrayNode__;
                    }
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode;
                    if (switchEncodingNode__ == null) {
                        switchEncodingNode__ = this.insert(TruffleString.SwitchEncodingNode.create());
                        if (switchEncodingNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.switchEncodingNode = switchEncodingNode__;
                    }
                    // Created anew each time this branch runs instead of being checked for an
                    // existing value first, unlike the shared children above.
                    TruffleString.IsValidNode nativePosix_isValidNode__ = (this.insert((TruffleString.IsValidNode.create())));
                    Objects.requireNonNull(nativePosix_isValidNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nativePosix_isValidNode_ = nativePosix_isValidNode__;
                    state |= 0b10;
                    state_0_ = state;
                    return doNativePosix(this, nativePosix, path, fromByteArrayNode__, switchEncodingNode__, nativePosix_isValidNode__);
                }
            }
            // A NativePosixSupport never reaches here, since both native branches return; the
            // remaining types are tried in the same order as in execute.
            if (posixSupport instanceof EmulatedPosixSupport emulatedPosix) {
                TruffleString.FromJavaStringNode emulated_fromJavaStringNode__ = (this.insert((TruffleString.FromJavaStringNode.create())));
                Objects.requireNonNull(emulated_fromJavaStringNode__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.emulated_fromJavaStringNode_ = emulated_fromJavaStringNode__;
                state |= 0b100;
                state_0_ = state;
                return doEmulated(this, emulatedPosix, path, emulated_fromJavaStringNode__);
            }
            if (posixSupport instanceof LoggingPosixSupport loggingPosix) {
                PosixSupportNodes.GetPathAsStringNode delegateNode__ = this.delegateNode;
                if (delegateNode__ == null) {
                    // The delegate is another instance from create(), so a logging or pre-init
                    // support is handled through a separate node with its own state bits.
                    delegateNode__ = this.insert(create());
                    if (delegateNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.delegateNode = delegateNode__;
                }
                state |= 0b1000;
                state_0_ = state;
                return doLogging(this, loggingPosix, path, delegateNode__);
            }
            if (posixSupport instanceof PreInitPosixSupport preInitPosix) {
                PosixSupportNodes.GetPathAsStringNode delegateNode__ = this.delegateNode;
                if (delegateNode__ == null) {
                    delegateNode__ = this.insert(create());
                    if (delegateNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.delegateNode = delegateNode__;
                }
                state |= 0b10000;
                state_0_ = state;
                return doPreInit(this, preInitPosix, path, delegateNode__);
            }
            // No case matched; this includes a null posixSupport, because every instanceof test
            // above is false for null.
            throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, posixSupport, path});
        }

        /**
         * Builds the same exception as the end of executeAndSpecialize, kept behind a
         * TruffleBoundary so that its array allocation stays out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node inlinedNode, Object inliningTarget, Object posixSupport, Object path) {
            return new UnsupportedSpecializationException(inlinedNode, null, new Object[]{inliningTarget, posixSupport, path});
        }

        @NeverDefault
        public static PosixSupportNodes.GetPathAsStringNode create() {
            return new GetPathAsStringNodeGen();
        }

        /**
         * Returns the shared UNCACHED instance rather than a new node.
         */
        @NeverDefault
        public static PosixSupportNodes.GetPathAsStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * An inlined form keeps its state in fields supplied by the caller's target: a 5-bit state
         * field, one bit per case, plus one reference field for each of the five child node types,
         * in the order listed.
         */
        @NeverDefault
        public static PosixSupportNodes.GetPathAsStringNode inline(
            @InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 5),
            @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromByteArrayNode.class),
            @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.SwitchEncodingNode.class),
            @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = PosixSupportNodes.GetPathAsStringNode.class),
            @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.IsValidNode.class),
            @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromJavaStringNode.class)}) InlineSupport.InlineTarget target) {
            // Wraps the given target, whose state and child fields take the role of state_0_ and
            // the child fields above.
            return new Inlined(target);
        }

    }
}
