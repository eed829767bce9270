/*
 * Turns a filesystem path value into a TruffleString, choosing the route by the kind of POSIX
 * backend and the Java type of the path. There are four cases: a native backend with a Buffer
 * path, an emulated backend with a Java String path, and logging or pre-init backends that hand
 * the path to a nested decoder of this same node type. The Uncached variant re-tests these cases
 * on every call using uncached helper nodes. The Inlined variant keeps a four-bit state word and
 * the helper nodes in slots of the inlining target, fills them on the first miss, and afterwards
 * reads them on its fast path. Any other combination ends in an unsupported-specialization
 * exception.
 */
package com.oracle.graal.python.nodes.util;
import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the node classes built for PosixSupportNodes; here it holds the one that decodes paths
 * into TruffleStrings.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    /**
     * Concrete form of DecodeFilesystemStringNode. Its child fields mirror the five references
     * that the Inlined variant reads from reference slots 1 to 5 of its inlining target.
     */
    @GeneratedBy(PosixSupportNodes.DecodeFilesystemStringNode.class)
    public static final class DecodeFilesystemStringNodeGen extends PosixSupportNodes.DecodeFilesystemStringNode {
        /**
         * Nested decoder used by both the logging case and the pre-init case; a single instance
         * serves both.
         */
        @Node.Child
        private PosixSupportNodes.DecodeFilesystemStringNode delegateNode;
        /**
         * This field and the next two are used only by the native case, which needs all three
         * together.
         */
        @Node.Child
        private TruffleString.FromByteArrayNode native_fromByteArrayNode_;
        @Node.Child
        private TruffleString.SwitchEncodingNode native_switchEncodingNode_;
        @Node.Child
        private TruffleString.IsValidNode native_isValidNode_;
        /**
         * Used only by the emulated case, which takes a Java String path.
         */
        @Node.Child
        private TruffleString.FromJavaStringNode emulated_fromJavaStringNode_;

        /**
         * Holds no state and no cached nodes, so it can be shared; each call repeats all the type
         * tests in the same order as the cached paths.
         */
        @GeneratedBy(PosixSupportNodes.DecodeFilesystemStringNode.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportNodes.DecodeFilesystemStringNode implements UnadoptableNode {

            /**
             * The boundary keeps this chain of instanceof tests and getUncached lookups out of
             * compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public TruffleString execute(Node inliningTarget, PosixSupport posixSupport, Object path) {
                // Both tests must pass. A native backend paired with a non-Buffer path skips this
                // case and falls to the later tests.
                if (posixSupport instanceof NativePosixSupport && path instanceof PosixSupport.Buffer) {
                    return doNative(inliningTarget, (NativePosixSupport)posixSupport, (PosixSupport.Buffer)path, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.IsValidNode.getUncached());
                }
                // The emulated case requires a String path; an emulated backend with a Buffer path
                // fails this test.
                if (posixSupport instanceof EmulatedPosixSupport && path instanceof String) {
                    return doEmulated(inliningTarget, (EmulatedPosixSupport)posixSupport, (String)path, TruffleString.FromJavaStringNode.getUncached());
                }
                // The logging case takes any path object and passes an uncached instance of this
                // node as the delegate, so the nested decoding goes through these same tests
                // again.
                if (posixSupport instanceof LoggingPosixSupport) {
                    return doLogging(inliningTarget, (LoggingPosixSupport)posixSupport, path, PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.getUncached());
                }
                // Pre-init is handled like logging, with its own backend type and an uncached
                // delegate.
                if (posixSupport instanceof PreInitPosixSupport) {
                    return doPreInit(inliningTarget, (PreInitPosixSupport)posixSupport, path, PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.getUncached());
                }
                // Reached when no case matched, for example an EmulatedPosixSupport given a Buffer
                // path, or a backend of none of the four types.
                throw newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, path);
            }
        }

        // Keeps its cached nodes and specialization state in the fields of the inlining target.
        @GeneratedBy(PosixSupportNodes.DecodeFilesystemStringNode.class)
        @DenyReplace
        private static final class Inlined extends PosixSupportNodes.DecodeFilesystemStringNode implements UnadoptableNode {

            /**
             * Four bits, one per case: 0b0001 native, 0b0010 emulated, 0b0100 logging, 0b1000
             * pre-init. Bits are only ever ORed in, never cleared.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot 1, shared by the logging and pre-init cases.
             */
            private final InlineSupport.ReferenceField<PosixSupportNodes.DecodeFilesystemStringNode> delegateNode;
            private final InlineSupport.ReferenceField<TruffleString.FromByteArrayNode> native_fromByteArrayNode_;
            private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> native_switchEncodingNode_;
            private final InlineSupport.ReferenceField<TruffleString.IsValidNode> native_isValidNode_;
            private final InlineSupport.ReferenceField<TruffleString.FromJavaStringNode> emulated_fromJavaStringNode_;

            /**
             * Binds each field to a fixed slot of the inline target: state at index 0 with width
             * 4, and references at 1 to 5. These indexes must match the target's layout.
             */
            private Inlined(InlineSupport.InlineTarget $inlineTarget) {
                super();
                // Checks that the target was laid out for this node type.
                assert $inlineTarget.getTargetClass().isAssignableFrom(PosixSupportNodes.DecodeFilesystemStringNode.class);
                this.delegateNode = $inlineTarget.getReference(1, PosixSupportNodes.DecodeFilesystemStringNode.class);
                this.native_fromByteArrayNode_ = $inlineTarget.getReference(2, TruffleString.FromByteArrayNode.class);
                this.native_switchEncodingNode_ = $inlineTarget.getReference(3, TruffleString.SwitchEncodingNode.class);
                this.native_isValidNode_ = $inlineTarget.getReference(4, TruffleString.IsValidNode.class);
                this.emulated_fromJavaStringNode_ = $inlineTarget.getReference(5, TruffleString.FromJavaStringNode.class);
                state_0_ = $inlineTarget.getState(0, 4);
            }

            @Override
            public TruffleString execute(Node inliningTarget, PosixSupport posixSupport, Object path) {
                // Reads the state once, so every bit test below uses the same snapshot.
                int state_0 = state_0_.get(inliningTarget);
                // Fast path. A case runs only if its bit is set and its type tests pass.
                if ((state_0 & 0b0001) != 0 /* is-active DecodeFilesystemStringNode.doNative(Node, NativePosixSupport, PosixSupport.Buffer, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, TruffleString.IsValidNode) */
                    && posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport posixSupportCast0 = (NativePosixSupport) posixSupport;
                    if (path instanceof PosixSupport.Buffer) {
                        PosixSupport.Buffer pathCast0 = (PosixSupport.Buffer) path;
                        TruffleString.FromByteArrayNode nativeFromByteArrayNodeValue = (TruffleString.FromByteArrayNode) this.native_fromByteArrayNode_.get(inliningTarget);
                        // A null cached node means the cache is not filled; the call falls through
                        // to the slow path instead of passing null into doNative.
                        if (nativeFromByteArrayNodeValue != null) {
                            TruffleString.SwitchEncodingNode nativeSwitchEncodingNodeValue = (TruffleString.SwitchEncodingNode) this.native_switchEncodingNode_.get(inliningTarget);
                            if (nativeSwitchEncodingNodeValue != null) {
                                TruffleString.IsValidNode nativeIsValidNodeValue = (TruffleString.IsValidNode) this.native_isValidNode_.get(inliningTarget);
                                if (nativeIsValidNodeValue != null) {
                                    return doNative(inliningTarget, posixSupportCast0, pathCast0, nativeFromByteArrayNodeValue, nativeSwitchEncodingNodeValue, nativeIsValidNodeValue);
                                }
                            }
                        }
                    }
                }
                // The emulated case is tested after native, in the same order as the slow path.
                if ((state_0 & 0b0010) != 0 /* is-active DecodeFilesystemStringNode.doEmulated(Node, EmulatedPosixSupport, String, TruffleString.FromJavaStringNode) */
                    && posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport posixSupportCast1 = (EmulatedPosixSupport) posixSupport;
                    if (path instanceof String) {
                        String pathCast1 = (String) path;
                        TruffleString.FromJavaStringNode emulatedFromJavaStringNodeValue = (TruffleString.FromJavaStringNode) this.emulated_fromJavaStringNode_.get(inliningTarget);
                        // A missing cached node sends the call to the slow path rather than into
                        // doEmulated.
                        if (emulatedFromJavaStringNodeValue != null) {
                            return doEmulated(inliningTarget, posixSupportCast1, pathCast1, emulatedFromJavaStringNodeValue);
                        }
                    }
                }
                // The combined mask 0b1100 lets one test skip both delegating cases when neither
                // has been activated.
                if ((state_0 & 0b1100) != 0 /* is-active doLogging(Node, LoggingPosixSupport, Object, PosixSupportNodes.DecodeFilesystemStringNode), doPreInit(Node, PreInitPosixSupport, Object, PosixSupportNodes.DecodeFilesystemStringNode) */) {
                    if ((state_0 & 0b0100) != 0 /* is-active DecodeFilesystemStringNode.doLogging(Node, LoggingPosixSupport, Object, PosixSupportNodes.DecodeFilesystemStringNode) */
                        && posixSupport instanceof LoggingPosixSupport) {
                        LoggingPosixSupport posixSupportCast2 = (LoggingPosixSupport) posixSupport;
                        PosixSupportNodes.DecodeFilesystemStringNode delegateNodeValue = (PosixSupportNodes.DecodeFilesystemStringNode) this.delegateNode.get(inliningTarget);
                        // The delegate slot is shared, so a non-null value may have been created
                        // by the pre-init case; it is used here all the same.
                        if (delegateNodeValue != null) {
                            return doLogging(inliningTarget, posixSupportCast2, path, delegateNodeValue);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active DecodeFilesystemStringNode.doPreInit(Node, PreInitPosixSupport, Object, PosixSupportNodes.DecodeFilesystemStringNode) */
                        && posixSupport instanceof PreInitPosixSupport) {
                        PreInitPosixSupport posixSupportCast3 = (PreInitPosixSupport) posixSupport;
                        PosixSupportNodes.DecodeFilesystemStringNode delegateNodeValue1 = (PosixSupportNodes.DecodeFilesystemStringNode) this.delegateNode.get(inliningTarget);
                        // Same shared slot as the logging case above.
                        if (delegateNodeValue1 != null) {
                            return doPreInit(inliningTarget, posixSupportCast3, path, delegateNodeValue1);
                        }
                    }
                }
                // No active case matched. The state is about to change, so compiled code built on
                // the old state is invalidated before the slow path runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The slow path both performs this call and records the case, so later calls of
                // the same kind take the fast path.
                return executeAndSpecialize(inliningTarget, posixSupport, path);
            }

            /**
             * Slow path: tests the cases in the same order as the Uncached variant, creates and
             * adopts the nodes that case needs, stores them in the target's slots, then ORs in the
             * case's bit. For example, with state 0b0000, a native call with a Buffer path leaves
             * the state at 0b0001; a later emulated call with a String path makes it 0b0011, and
             * the fast path then checks both cases.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, Object path) {
                // Reads the current state so the new bit is added to the bits already set, not
                // written over them.
                int state_0 = state_0_.get(inliningTarget);
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport posixSupportCast0 = (NativePosixSupport) posixSupport;
                    if (path instanceof PosixSupport.Buffer) {
                        PosixSupport.Buffer pathCast0 = (PosixSupport.Buffer) path;
                        // insert adopts the new node under inliningTarget, giving it a parent in
                        // the tree.
                        TruffleString.FromByteArrayNode nativeFromByteArrayNodeValue = inliningTarget.insert((TruffleString.FromByteArrayNode.create()));
                        // Orders the writes that built the node before the write that publishes
                        // its reference, so another thread that reads the slot sees a fully built
                        // node.
                        VarHandle.storeStoreFence();
                        // If create returns null, requireNonNull throws a NullPointerException
                        // with this message, because null in the slot means not yet initialized.
                        this.native_fromByteArrayNode_.set(inliningTarget, Objects.requireNonNull(nativeFromByteArrayNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                        TruffleString.SwitchEncodingNode nativeSwitchEncodingNodeValue = inliningTarget.insert((TruffleString.SwitchEncodingNode.create()));
                        VarHandle.storeStoreFence();
                        this.native_switchEncodingNode_.set(inliningTarget, Objects.requireNonNull(nativeSwitchEncodingNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                        TruffleString.IsValidNode nativeIsValidNodeValue = inliningTarget.insert((TruffleString.IsValidNode.create()));
                        VarHandle.storeStoreFence();
                        this.native_isValidNode_.set(inliningTarget, Objects.requireNonNull(nativeIsValidNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                        // The bit is set only after all three nodes are stored, so a fast path
                        // that sees 0b0001 finds them in place.
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b0001 /* add-active DecodeFilesystemStringNode.doNative(Node, NativePosixSupport, PosixSupport.Buffer, TruffleString.FromByteArrayNode, TruffleString.SwitchEncodingNode, TruffleString.IsValidNode) */);
                        return doNative(inliningTarget, posixSupportCast0, pathCast0, nativeFromByteArrayNodeValue, nativeSwitchEncodingNodeValue, nativeIsValidNodeValue);
                    }
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport posixSupportCast1 = (EmulatedPosixSupport) posixSupport;
                    if (path instanceof String) {
                        String pathCast1 = (String) path;
                        // Same adopt, fence and store steps as the native case, for the single
                        // emulated node.
                        TruffleString.FromJavaStringNode emulatedFromJavaStringNodeValue = inliningTarget.insert((TruffleString.FromJavaStringNode.create()));
                        VarHandle.storeStoreFence();
                        this.emulated_fromJavaStringNode_.set(inliningTarget, Objects.requireNonNull(emulatedFromJavaStringNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                        // Marks the emulated case active; any bits already set are kept.
                        this.state_0_.set(inliningTarget, state_0 = state_0 | 0b0010 /* add-active DecodeFilesystemStringNode.doEmulated(Node, EmulatedPosixSupport, String, TruffleString.FromJavaStringNode) */);
                        return doEmulated(inliningTarget, posixSupportCast1, pathCast1, emulatedFromJavaStringNodeValue);
                    }
                }
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport posixSupportCast2 = (LoggingPosixSupport) posixSupport;
                    // Reuses the delegate if the pre-init case already created it, since the two
                    // cases share one slot.
                    PosixSupportNodes.DecodeFilesystemStringNode delegateNodeValue2 = this.delegateNode.get(inliningTarget);
                    PosixSupportNodes.DecodeFilesystemStringNode delegateNodeValue_;
                    if (delegateNodeValue2 != null) {
                        delegateNodeValue_ = (PosixSupportNodes.DecodeFilesystemStringNode) delegateNodeValue2;
                    } else {
                        // Creates a new instance of this node class as the delegate.
                        delegateNodeValue_ = inliningTarget.insert((PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.create()));
                        // A null here would look like an empty slot, so it is rejected rather than
                        // stored.
                        if (delegateNodeValue_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stores the delegate only if the slot is still empty, so an existing delegate
                    // is never replaced.
                    if (this.delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(inliningTarget, delegateNodeValue_);
                    }
                    // After a logging call followed by a pre-init call, the state is 0b1100 and
                    // both cases use one delegate node.
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b0100 /* add-active DecodeFilesystemStringNode.doLogging(Node, LoggingPosixSupport, Object, PosixSupportNodes.DecodeFilesystemStringNode) */);
                    return doLogging(inliningTarget, posixSupportCast2, path, delegateNodeValue_);
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport posixSupportCast3 = (PreInitPosixSupport) posixSupport;
                    // Same reuse of the shared delegate as in the logging case.
                    PosixSupportNodes.DecodeFilesystemStringNode delegateNodeValue1 = this.delegateNode.get(inliningTarget);
                    PosixSupportNodes.DecodeFilesystemStringNode delegateNodeValue_1;
                    if (delegateNodeValue1 != null) {
                        delegateNodeValue_1 = (PosixSupportNodes.DecodeFilesystemStringNode) delegateNodeValue1;
                    } else {
                        // Only reached when neither delegating case has run yet.
                        delegateNodeValue_1 = inliningTarget.insert((PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.create()));
                        if (delegateNodeValue_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Re-checks the slot just before storing, as in the logging case.
                    if (this.delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(inliningTarget, delegateNodeValue_1);
                    }
                    // Marks the pre-init case active, keeping any earlier bits.
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0b1000 /* add-active DecodeFilesystemStringNode.doPreInit(Node, PreInitPosixSupport, Object, PosixSupportNodes.DecodeFilesystemStringNode) */);
                    return doPreInit(inliningTarget, posixSupportCast3, path, delegateNodeValue_1);
                }
                // No case fits these argument types. The exception is thrown without any change to
                // the state or the slots.
                throw DecodeFilesystemStringNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, path);
            }
        }
    }
}
