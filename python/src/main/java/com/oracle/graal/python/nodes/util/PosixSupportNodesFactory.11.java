/*
 * Turns a filesystem path object into a TruffleString, choosing the method by the runtime class of
 * the PosixSupport passed in. A NativePosixSupport with a Buffer path and an EmulatedPosixSupport
 * with a String path each decode directly with TruffleString helper nodes. A LoggingPosixSupport
 * or PreInitPosixSupport goes through a nested decode node. execute reads a small bit set of cases
 * already in use and runs the first one whose type checks and cached helpers match. On a miss it
 * leaves compiled code, and executeAndSpecialize creates the helpers, sets the case's bit and runs
 * that case.
 */
package com.oracle.graal.python.nodes.util;
import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    // Generated node that decodes filesystem strings and picks its specialization by the kind of
    // POSIX support in use.
    @GeneratedBy(PosixSupportNodes.DecodeFilesystemStringNode.class)
    public static final class DecodeFilesystemStringNodeGen extends PosixSupportNodes.DecodeFilesystemStringNode {

        /**
         * A single instance handed out by every call to getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit set of activated cases: 1 native, 2 emulated, 4 logging, 8 pre-init; zero means
         * nothing has run yet.
         */
        @CompilerDirectives.CompilationFinal
        private int state_0_;
        /**
         * One nested decode node shared by the logging and pre-init cases, created by whichever of
         * them runs first.
         */
        private @Child PosixSupportNodes.DecodeFilesystemStringNode delegateNode;
        /**
         * This field and the next two belong to the native case and are filled together in
         * executeAndSpecialize before bit 1 is set.
         */
        private @Child TruffleString.FromByteArrayNode native_fromByteArrayNode_;
        private @Child TruffleString.SwitchEncodingNode native_switchEncodingNode_;
        private @Child TruffleString.IsValidNode native_isValidNode_;
        /**
         * Helper for the emulated case, stored before bit 2 is set.
         */
        private @Child TruffleString.FromJavaStringNode emulated_fromJavaStringNode_;

        private DecodeFilesystemStringNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public TruffleString execute(Node node, PosixSupport posixSupport, Object path) {
            // Read once into a local, so every check in this call sees the same bits even if
            // another call changes the field meanwhile.
            int state_0 = state_0_;
            if (state_0 != 0) {
                // A bit alone is not enough: the support and path types must also match, so a
                // native node reached with a String path falls through to later cases or to
                // respecialization.
                if ((state_0 & 1) != 0 && posixSupport instanceof NativePosixSupport nativeSupport) {
                    if (path instanceof PosixSupport.Buffer buffer) {
                        TruffleString.FromByteArrayNode fromByteArrayNode__ = native_fromByteArrayNode_;
                        if (fromByteArrayNode__ != null) {
                            TruffleString.SwitchEncodingNode switchEncodingNode__ = native_switchEncodingNode_;
                            if (switchEncodingNode__ != null) {
                                TruffleString.IsValidNode isValidNode__ = native_isValidNode_;
                                if (isValidNode__ != null) {
                                    // Passes this node, not the node argument, as the node used by
                                    // the case.
                                    return PosixSupportNodes.DecodeFilesystemStringNode.doNative(this, nativeSupport, buffer, fromByteArrayNode__, switchEncodingNode__, isValidNode__);
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 2) != 0 && posixSupport instanceof EmulatedPosixSupport emulatedSupport) {
                    if (path instanceof String path_) {
                        TruffleString.FromJavaStringNode fromJavaStringNode__ = emulated_fromJavaStringNode_;
                        if (fromJavaStringNode__ != null) {
                            return PosixSupportNodes.DecodeFilesystemStringNode.doEmulated(this, emulatedSupport, path_, fromJavaStringNode__);
                        }
                    }
                }
                // One test against 0xc (4 | 8) skips both delegate cases when neither has been
                // activated.
                if ((state_0 & 0xc) != 0) {
                    if ((state_0 & 4) != 0 && posixSupport instanceof LoggingPosixSupport loggingSupport) {
                        PosixSupportNodes.DecodeFilesystemStringNode delegateNode_ = delegateNode;
                        if (delegateNode_ != null) {
                            return PosixSupportNodes.DecodeFilesystemStringNode.doLogging(this, loggingSupport, path, delegateNode_);
                        }
                    }
                    if ((state_0 & 8) != 0 && posixSupport instanceof PreInitPosixSupport preInitSupport) {
                        PosixSupportNodes.DecodeFilesystemStringNode delegateNode_1 = delegateNode;
                        if (delegateNode_1 != null) {
                            return PosixSupportNodes.DecodeFilesystemStringNode.doPreInit(this, preInitSupport, path, delegateNode_1);
                        }
                    }
                }
            }
            // Reached when no active case matches, including the first call with state zero;
            // compiled code is discarded because the state may be about to change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, posixSupport, path);
        }

        /**
         * Checks the cases in the same order as execute and activates the first whose types match,
         * storing its helpers before its bit.
         */
        private TruffleString executeAndSpecialize(Node node, PosixSupport posixSupport, Object path) {
            int state_0 = state_0_;
            if (posixSupport instanceof NativePosixSupport nativeSupport) {
                if (path instanceof PosixSupport.Buffer buffer) {
                    // insert adopts the new node as a child of this one, so it belongs to the same
                    // tree.
                    TruffleString.FromByteArrayNode fromByteArrayNode__ = (TruffleString.FromByteArrayNode) insert(TruffleString.FromByteArrayNode.create());
                    // A null here would look like an unset field, so the fast path could never
                    // take this case; failing early keeps that from happening quietly.
                    Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence keeps the helper's construction ordered before the field write, so
                    // a thread that reads the field without locking never sees a partly built
                    // node.
                    VarHandle.storeStoreFence();
                    native_fromByteArrayNode_ = fromByteArrayNode__;
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    native_switchEncodingNode_ = switchEncodingNode__;
                    TruffleString.IsValidNode isValidNode__ = (TruffleString.IsValidNode) insert(TruffleString.IsValidNode.create());
                    Objects.requireNonNull(isValidNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    native_isValidNode_ = isValidNode__;
                    // The bit is set only after all three helper fields are stored, so a fast path
                    // that sees bit 1 also finds the helpers.
                    state_0 |= 1;
                    state_0_ = state_0;
                    return PosixSupportNodes.DecodeFilesystemStringNode.doNative(this, nativeSupport, buffer, fromByteArrayNode__, switchEncodingNode__, isValidNode__);
                }
            }
            if (posixSupport instanceof EmulatedPosixSupport emulatedSupport) {
                if (path instanceof String path_) {
                    TruffleString.FromJavaStringNode fromJavaStringNode__ = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    emulated_fromJavaStringNode_ = fromJavaStringNode__;
                    state_0 |= 2;
                    state_0_ = state_0;
                    return PosixSupportNodes.DecodeFilesystemStringNode.doEmulated(this, emulatedSupport, path_, fromJavaStringNode__);
                }
            }
            // Takes an existing shared delegate if present and otherwise makes a new one with
            // create(), which recurses into this same node type.
            if (posixSupport instanceof LoggingPosixSupport loggingSupport) {
                PosixSupportNodes.DecodeFilesystemStringNode delegateNode__shared = delegateNode;
                PosixSupportNodes.DecodeFilesystemStringNode delegateNode_ = delegateNode__shared;
                if (delegateNode__shared == null) {
                    delegateNode_ = (PosixSupportNodes.DecodeFilesystemStringNode) insert(create());
                    if (delegateNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Writes the field only when it is still empty, so the logging and pre-init cases
                // keep one shared delegate.
                if (delegateNode == null) {
                    VarHandle.storeStoreFence();
                    delegateNode = delegateNode_;
                }
                // For example, after a logging call the state is 4; a later pre-init call reuses
                // the delegate at the check above and leaves the state at 4 | 8 = 12.
                state_0 |= 4;
                state_0_ = state_0;
                return PosixSupportNodes.DecodeFilesystemStringNode.doLogging(this, loggingSupport, path, delegateNode_);
            }
            if (posixSupport instanceof PreInitPosixSupport preInitSupport) {
                PosixSupportNodes.DecodeFilesystemStringNode delegateNode_1_shared = delegateNode;
                PosixSupportNodes.DecodeFilesystemStringNode delegateNode_1 = delegateNode_1_shared;
                if (delegateNode_1_shared == null) {
                    delegateNode_1 = (PosixSupportNodes.DecodeFilesystemStringNode) insert(create());
                    if (delegateNode_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (delegateNode == null) {
                    VarHandle.storeStoreFence();
                    delegateNode = delegateNode_1;
                }
                state_0 |= 8;
                state_0_ = state_0;
                return PosixSupportNodes.DecodeFilesystemStringNode.doPreInit(this, preInitSupport, path, delegateNode_1);
            }
            // Reached when no case matches, such as a NativePosixSupport with a String path or a
            // support of any other class; the node argument appears only here, in the exception's
            // values.
            throw new UnsupportedSpecializationException(this, null, new Object[]{node, posixSupport, path});
        }

        /**
         * Builds the same exception as above with the three arguments, marked as a TruffleBoundary
         * so the allocation stays out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object node, Object posixSupport, Object path) {
            return new UnsupportedSpecializationException(thisNode_, null,
                        new Object[]{node, posixSupport, path});
        }

        /**
         * Each call returns a new node with state zero, so every instance specializes separately.
         */
        @NeverDefault
        public static PosixSupportNodes.DecodeFilesystemStringNode create() {
            return new DecodeFilesystemStringNodeGen();
        }

        /**
         * Returns the shared UNCACHED instance instead of a new node.
         */
        @NeverDefault
        public static PosixSupportNodes.DecodeFilesystemStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields match this class's own fields: 4 state bits, one per case, plus
         * reference slots for the shared delegate and the four cached helpers, all passed to
         * Inlined.
         */
        @NeverDefault
        public static PosixSupportNodes.DecodeFilesystemStringNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = PosixSupportNodes.DecodeFilesystemStringNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.FromByteArrayNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.SwitchEncodingNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.IsValidNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.FromJavaStringNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
    }
}
