/*
 * Converts a byte-array path into a path object by dispatching on the concrete PosixSupport class.
 * Native support is split by whether the host is Windows, and emulated, logging and
 * pre-initialization support each go to their own handler method. The cached node keeps a five-bit
 * state mask of the handlers seen so far: execute tests those bits plus an instanceof check, and
 * any miss goes to executeAndSpecialize, which sets the bit, builds the child nodes needed and
 * runs the handler. The inlined variant keeps the same mask and references in fields of a host
 * node passed as the first argument. The uncached variant keeps no state and re-checks the types
 * on every call.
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
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node class of CreatePathFromBytesNode; it has no state of its own, only the
 * nested node class with its create, getUncached and inline factories.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    @GeneratedBy(PosixSupportNodes.CreatePathFromBytesNode.class)
    public static final class CreatePathFromBytesNodeGen extends PosixSupportNodes.CreatePathFromBytesNode {

        /**
         * Single shared stateless instance returned by getUncached; Uncached also passes it as the
         * delegate for the logging and pre-init handlers.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit mask of active handlers: 0b1 NativePosix, 0b10 NativeWindows, 0b100 Emulated, 0b1000
         * Logging, 0b10000 PreInit. Bits are only ever added, and CompilationFinal lets compiled
         * code treat the value as a constant until a change invalidates it.
         */
        private @CompilerDirectives.CompilationFinal int state_0_;
        /**
         * One slot shared by the Logging and PreInit handlers: whichever is specialized first
         * creates the nested node, and the other reuses it.
         */
        @Node.Child private PosixSupportNodes.CreatePathFromBytesNode delegateNode;
        /**
         * Null until the NativeWindows handler is first taken; it then holds the three string
         * nodes that handler needs.
         */
        @Node.Child private NativeWindowsData nativeWindows_cache;

        private CreatePathFromBytesNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Node node, PosixSupport posixSupport, byte[] path) {
            // The state is read once into a local so every test below sees the same value within
            // this call.
            int s = state_0_;
            // A state of 0 means no handler has run yet, so the call goes straight to the slow
            // path.
            if (s != 0) {
                // The combined mask 0b11 lets a single instanceof test serve both native handlers,
                // which share the NativePosixSupport type and differ only by the Windows check.
                if ((s & 0b11) != 0 && posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport nativePosixSupport1 = (NativePosixSupport) posixSupport;
                    if ((s & 0b1) != 0) {/* is-active NativePosix(NativePosixSupport) */
                        // Assertion that the platform guard still holds; the bit was set only
                        // after this guard passed once, so the fast path does not recompute it.
                        assert DSLSupport.assertIdempotence(!PosixSupportNodes.isWindows());
                        return doNativePosix(this, nativePosixSupport1, path);
                    }
                    if ((s & 0b10) != 0) {/* is-active NativeWindows(NativePosixSupport, byte[], FromByteArrayNode, SwitchEncodingNode, CopyToByteArrayNode) */
                        NativeWindowsData s2_ = nativeWindows_cache;
                        // If the bit is set but no cache is visible, control falls through to the
                        // remaining checks and then to the slow path instead of calling the
                        // handler with null nodes.
                        if (s2_ != null) {
                            assert DSLSupport.assertIdempotence(PosixSupportNodes.isWindows());
                            return doNativeWindows(this, nativePosixSupport1, path, s2_.fromByteArrayNode_, s2_.switchEncodingNode_, s2_.copyToByteArrayNode_);
                        }
                    }
                }
                // Each later check pairs its bit with its type, so a support object of a type not
                // yet seen misses every check and ends in executeAndSpecialize.
                if ((s & 0b100) != 0 && posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport emulatedPosixSupport1 = (EmulatedPosixSupport) posixSupport;
                    return doEmulated(this, emulatedPosixSupport1, path);
                }
                if ((s & 0b1000) != 0 && posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport loggingPosixSupport1 = (LoggingPosixSupport) posixSupport;
                    PosixSupportNodes.CreatePathFromBytesNode loggingPosixSupport_delegate__ = this.delegateNode;
                    // The shared delegate is read again on each call; a null value sends the call
                    // to the slow path, which creates it.
                    if (loggingPosixSupport_delegate__ != null) {
                        return doLogging(this, loggingPosixSupport1, path, loggingPosixSupport_delegate__);
                    }
                }
                if ((s & 0b10000) != 0 && posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport preInitPosixSupport1 = (PreInitPosixSupport) posixSupport;
                    PosixSupportNodes.CreatePathFromBytesNode preInitPosixSupport_delegate__ = this.delegateNode;
                    if (preInitPosixSupport_delegate__ != null) {
                        return doPreInit(this, preInitPosixSupport1, path, preInitPosixSupport_delegate__);
                    }
                }
            }
            // Reaching here means the state must change, so compiled code that assumed the old
            // mask is discarded before the specializing path runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, posixSupport, path);
        }

        /**
         * Slow path: checks the types in the same order as execute (native, emulated, logging,
         * pre-init), ORs in the bit for the first match, creates any cached nodes and calls the
         * handler. For example, a node with state 0b1000 that now receives an EmulatedPosixSupport
         * ends with state 0b1100.
         */
        private Object executeAndSpecialize(Node node, PosixSupport posixSupport, byte[] path) {
            int s = state_0_;
            if (posixSupport instanceof NativePosixSupport) {
                NativePosixSupport nativePosixSupport1 = (NativePosixSupport) posixSupport;
                // On a non-Windows host, NativePosix needs no cached nodes, so only the bit is
                // set.
                if (!PosixSupportNodes.isWindows()) {
                    this.state_0_ = s = s | 0b1 /* add-active NativePosix(NativePosixSupport) */;
                    return doNativePosix(this, nativePosixSupport1, path);
                } else if (PosixSupportNodes.isWindows()) {
                    // The holder is inserted as a child of this node so that it and the three
                    // string nodes inserted into it are adopted into the tree.
                    NativeWindowsData s7_ = super.insert(new NativeWindowsData());
                    TruffleString.FromByteArrayNode fromByteArrayNode__ = s7_.insert(TruffleString.FromByteArrayNode.create());
                    // A null cache value would be indistinguishable from the uninitialized state,
                    // so a factory returning null fails here instead.
                    Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s7_.fromByteArrayNode_ = fromByteArrayNode__;
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = s7_.insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s7_.switchEncodingNode_ = switchEncodingNode__;
                    TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = s7_.insert(TruffleString.CopyToByteArrayNode.create());
                    Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s7_.copyToByteArrayNode_ = copyToByteArrayNode__;
                    // The fence orders the writes of the three fields before the write that
                    // publishes the holder, so a reader that sees a non-null cache also sees its
                    // filled fields.
                    VarHandle.storeStoreFence();
                    this.nativeWindows_cache = s7_;
                    // The bit is set only after the cache is published, matching the null check on
                    // the fast path.
                    this.state_0_ = s = s | 0b10 /* add-active NativeWindows(NativePosixSupport, byte[], FromByteArrayNode, SwitchEncodingNode, CopyToByteArrayNode) */;
                    // The local node references are passed directly, so this first call does not
                    // read back the field it just wrote.
                    return doNativeWindows(this, nativePosixSupport1, path, fromByteArrayNode__, switchEncodingNode__, copyToByteArrayNode__);
                }
            }
            if (posixSupport instanceof EmulatedPosixSupport) {
                EmulatedPosixSupport emulatedPosixSupport1 = (EmulatedPosixSupport) posixSupport;
                this.state_0_ = s = s | 0b100 /* add-active Emulated(EmulatedPosixSupport) */;
                return doEmulated(this, emulatedPosixSupport1, path);
            }
            if (posixSupport instanceof LoggingPosixSupport) {
                LoggingPosixSupport loggingPosixSupport1 = (LoggingPosixSupport) posixSupport;
                // If PreInit was specialized earlier, its delegate is already in the shared slot
                // and is reused here.
                PosixSupportNodes.CreatePathFromBytesNode loggingPosixSupport_delegate__shared = this.delegateNode;
                PosixSupportNodes.CreatePathFromBytesNode loggingPosixSupport_delegate__;
                if (loggingPosixSupport_delegate__shared != null) {
                    loggingPosixSupport_delegate__ = loggingPosixSupport_delegate__shared;
                } else {
                    // The delegate is a new cached node of this same kind, inserted as a child so
                    // it is adopted by this node.
                    loggingPosixSupport_delegate__ = this.insert(CreatePathFromBytesNodeGen.create());
                    if (loggingPosixSupport_delegate__ == null) {
                        // Null is reserved for the unset state of the shared slot, so a null
                        // result from the factory is rejected.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The slot is written only when still empty, so the first delegate created keeps
                // its place and later specializations reuse it.
                if (this.delegateNode == null) {
                    VarHandle.storeStoreFence();
                    this.delegateNode = loggingPosixSupport_delegate__;
                }
                // With Logging active the mask gains 0b1000; if PreInit was already active
                // (0b10000) the result is 0b11000, and both handlers see the same delegate.
                this.state_0_ = s = s | 0b1000 /* add-active Logging(LoggingPosixSupport, CreatePathFromBytesNode) */;
                return doLogging(this, loggingPosixSupport1, path, loggingPosixSupport_delegate__);
            }
            if (posixSupport instanceof PreInitPosixSupport) {
                PreInitPosixSupport preInitPosixSupport1 = (PreInitPosixSupport) posixSupport;
                PosixSupportNodes.CreatePathFromBytesNode preInitPosixSupport_delegate__shared = this.delegateNode;
                PosixSupportNodes.CreatePathFromBytesNode preInitPosixSupport_delegate__;
                if (preInitPosixSupport_delegate__shared != null) {
                    preInitPosixSupport_delegate__ = preInitPosixSupport_delegate__shared;
                } else {
                    // Same create-or-reuse steps as for logging, on the same shared slot, so only
                    // one delegate ever exists per node.
                    preInitPosixSupport_delegate__ = this.insert(CreatePathFromBytesNodeGen.create());
                    if (preInitPosixSupport_delegate__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.delegateNode == null) {
                    VarHandle.storeStoreFence();
                    this.delegateNode = preInitPosixSupport_delegate__;
                }
                this.state_0_ = s = s | 0b10000 /* add-active PreInit(PreInitPosixSupport, CreatePathFromBytesNode) */;
                return doPreInit(this, preInitPosixSupport1, path, preInitPosixSupport_delegate__);
            }
            // No supported PosixSupport type matched, so no bit is set and the arguments are
            // reported in the exception.
            throw new UnsupportedSpecializationException(this, null, new Object[]{node, posixSupport, path});
        }

        /**
         * Building the exception is kept behind a boundary so its construction is not pulled into
         * compiled code; the inlined and uncached paths throw through it.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode, Object node, Object posixSupport, Object path) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{node, posixSupport, path});
        }

        /**
         * Returns a fresh node with state 0; its first execute call always goes through the
         * specializing path.
         */
        @NeverDefault
        public static PosixSupportNodes.CreatePathFromBytesNode create() {
            return new CreatePathFromBytesNodeGen();
        }

        /**
         * Returns the shared stateless instance for callers that run outside an adopted node tree.
         */
        @NeverDefault
        public static PosixSupportNodes.CreatePathFromBytesNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields must be five state bits, a CreatePathFromBytesNode reference and a
         * Node reference, in the order the Inlined constructor reads them: state at index 0,
         * delegate at 1, NativeWindows cache at 2.
         */
        @NeverDefault
        public static PosixSupportNodes.CreatePathFromBytesNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = PosixSupportNodes.CreatePathFromBytesNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // The returned object holds only field accessors; all state lives in the host node
            // passed to each execute call.
            return new Inlined(target);
        }

        @GeneratedBy(PosixSupportNodes.CreatePathFromBytesNode.class)
        @DenyReplace
        private static final class Inlined extends PosixSupportNodes.CreatePathFromBytesNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PosixSupportNodes.CreatePathFromBytesNode> delegateNode;
            private final InlineSupport.ReferenceField<NativeWindowsData> nativeWindows_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                // The host class must accept this node's type so the fields claimed from the
                // target belong to a compatible owner.
                assert target.getTargetClass().isAssignableFrom(PosixSupportNodes.CreatePathFromBytesNode.class);
                // Claims five bits starting at bit 0 of the host's state field, one bit per
                // handler.
                this.state_0_ = target.getState(0, 5);
                this.delegateNode = target.getReference(1, PosixSupportNodes.CreatePathFromBytesNode.class);
                this.nativeWindows_cache = target.getReference(2, NativeWindowsData.class);
            }

            @Override
            public Object execute(Node node, PosixSupport posixSupport, byte[] path) {
                // The mask is read from the given node, which must be the host the fields were
                // taken from.
                int s = state_0_.get(node);
                if (s != 0) {
                    if ((s & 0b11) != 0 && posixSupport instanceof NativePosixSupport) {
                        NativePosixSupport nativePosixSupport = (NativePosixSupport) posixSupport;
                        if ((s & 0b1) != 0) {/* is-active NativePosix(NativePosixSupport) */
                            assert DSLSupport.assertIdempotence(!PosixSupportNodes.isWindows());
                            // The host node is passed to the handler as its node argument, where
                            // the cached form passes itself.
                            return doNativePosix(node, nativePosixSupport, path);
                        }
                        if ((s & 0b10) != 0) {/* is-active NativeWindows(NativePosixSupport, byte[], FromByteArrayNode, SwitchEncodingNode, CopyToByteArrayNode) */
                            // The holder is read through the reference accessor of the host; as in
                            // the cached form, null leads on to the slow path.
                            NativeWindowsData s2_ = nativeWindows_cache.get(node);
                            if (s2_ != null) {
                                assert DSLSupport.assertIdempotence(PosixSupportNodes.isWindows());
                                return doNativeWindows(node, nativePosixSupport, path, s2_.fromByteArrayNode_, s2_.switchEncodingNode_, s2_.copyToByteArrayNode_);
                            }
                        }
                    }
                    if ((s & 0b100) != 0 && posixSupport instanceof EmulatedPosixSupport) {
                        EmulatedPosixSupport emulatedPosixSupport = (EmulatedPosixSupport) posixSupport;
                        return doEmulated(node, emulatedPosixSupport, path);
                    }
                    if ((s & 0b1000) != 0 && posixSupport instanceof LoggingPosixSupport) {
                        LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) posixSupport;
                        // The shared delegate slot also lives in the host, so Logging and PreInit
                        // reuse one delegate per host.
                        PosixSupportNodes.CreatePathFromBytesNode loggingPosixSupport_delegate__ = this.delegateNode.get(node);
                        if (loggingPosixSupport_delegate__ != null) {
                            return doLogging(node, loggingPosixSupport, path, loggingPosixSupport_delegate__);
                        }
                    }
                    if ((s & 0b10000) != 0 && posixSupport instanceof PreInitPosixSupport) {
                        PreInitPosixSupport preInitPosixSupport = (PreInitPosixSupport) posixSupport;
                        PosixSupportNodes.CreatePathFromBytesNode preInitPosixSupport_delegate__ = this.delegateNode.get(node);
                        if (preInitPosixSupport_delegate__ != null) {
                            return doPreInit(node, preInitPosixSupport, path, preInitPosixSupport_delegate__);
                        }
                    }
                }
                // As in the cached form, compiled code is invalidated before the state in the host
                // changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, posixSupport, path);
            }

            /**
             * Mirrors the cached slow path but writes the mask and references through the
             * accessors on the host node.
             */
            private Object executeAndSpecialize(Node node, PosixSupport posixSupport, byte[] path) {
                int s = state_0_.get(node);
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport nativePosixSupport = (NativePosixSupport) posixSupport;
                    if (!PosixSupportNodes.isWindows()) {
                        state_0_.set(node, s = s | 0b1 /* add-active NativePosix(NativePosixSupport) */);
                        return doNativePosix(node, nativePosixSupport, path);
                    } else if (PosixSupportNodes.isWindows()) {
                        // Children go into the host node, since this object cannot be adopted and
                        // has no tree of its own.
                        NativeWindowsData s7_ = node.insert(new NativeWindowsData());
                        TruffleString.FromByteArrayNode fromByteArrayNode__ = s7_.insert(TruffleString.FromByteArrayNode.create());
                        Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s7_.fromByteArrayNode_ = fromByteArrayNode__;
                        TruffleString.SwitchEncodingNode switchEncodingNode__ = s7_.insert(TruffleString.SwitchEncodingNode.create());
                        Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s7_.switchEncodingNode_ = switchEncodingNode__;
                        TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = s7_.insert(TruffleString.CopyToByteArrayNode.create());
                        Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s7_.copyToByteArrayNode_ = copyToByteArrayNode__;
                        // The fence keeps the filled holder fields visible before the holder
                        // reference is set in the host.
                        VarHandle.storeStoreFence();
                        nativeWindows_cache.set(node, s7_);
                        // The NativeWindows bit is written only after the holder is stored, so a
                        // fast path that sees the bit finds the holder.
                        state_0_.set(node, s = s | 0b10 /* add-active NativeWindows(NativePosixSupport, byte[], FromByteArrayNode, SwitchEncodingNode, CopyToByteArrayNode) */);
                        return doNativeWindows(node, nativePosixSupport, path, fromByteArrayNode__, switchEncodingNode__, copyToByteArrayNode__);
                    }
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport emulatedPosixSupport = (EmulatedPosixSupport) posixSupport;
                    state_0_.set(node, s = s | 0b100 /* add-active Emulated(EmulatedPosixSupport) */);
                    return doEmulated(node, emulatedPosixSupport, path);
                }
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) posixSupport;
                    PosixSupportNodes.CreatePathFromBytesNode loggingPosixSupport_delegate__shared = this.delegateNode.get(node);
                    PosixSupportNodes.CreatePathFromBytesNode loggingPosixSupport_delegate__;
                    if (loggingPosixSupport_delegate__shared != null) {
                        loggingPosixSupport_delegate__ = loggingPosixSupport_delegate__shared;
                    } else {
                        // The delegate is a full cached node of this kind, inserted into the host;
                        // a delegate already present in the host's slot is reused.
                        loggingPosixSupport_delegate__ = node.insert(CreatePathFromBytesNodeGen.create());
                        if (loggingPosixSupport_delegate__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // The host slot is written only when still empty, so the first delegate
                    // created for that host is kept.
                    if (this.delegateNode.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(node, loggingPosixSupport_delegate__);
                    }
                    state_0_.set(node, s = s | 0b1000 /* add-active Logging(LoggingPosixSupport, CreatePathFromBytesNode) */);
                    return doLogging(node, loggingPosixSupport, path, loggingPosixSupport_delegate__);
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport preInitPosixSupport = (PreInitPosixSupport) posixSupport;
                    PosixSupportNodes.CreatePathFromBytesNode preInitPosixSupport_delegate__shared = this.delegateNode.get(node);
                    PosixSupportNodes.CreatePathFromBytesNode preInitPosixSupport_delegate__;
                    if (preInitPosixSupport_delegate__shared != null) {
                        preInitPosixSupport_delegate__ = preInitPosixSupport_delegate__shared;
                    } else {
                        preInitPosixSupport_delegate__ = node.insert(CreatePathFromBytesNodeGen.create());
                        if (preInitPosixSupport_delegate__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.delegateNode.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(node, preInitPosixSupport_delegate__);
                    }
                    // Sets the PreInit bit in the host's mask; with Logging already active this
                    // takes the mask from 0b1000 to 0b11000.
                    state_0_.set(node, s = s | 0b10000 /* add-active PreInit(PreInitPosixSupport, CreatePathFromBytesNode) */);
                    return doPreInit(node, preInitPosixSupport, path, preInitPosixSupport_delegate__);
                }
                // No handler matched; the exception is built behind the boundary helper and
                // carries the host node and arguments.
                throw CreatePathFromBytesNodeGen.newUnsupportedSpecializationException3(this, node, posixSupport, path);
            }
        }

        @GeneratedBy(PosixSupportNodes.CreatePathFromBytesNode.class)
        @DenyReplace
        private static final class NativeWindowsData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Each field is a child node, so the holder's insertion into the tree adopts all
             * three.
             */
            @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
            @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
            @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

            /**
             * Fields stay null until executeAndSpecialize fills them, which it does before
             * publishing the holder.
             */
            NativeWindowsData() {
            }
        }

        @GeneratedBy(PosixSupportNodes.CreatePathFromBytesNode.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportNodes.CreatePathFromBytesNode implements UnadoptableNode {

            /**
             * Runs behind a boundary since it has no state to specialize on and is not meant to be
             * compiled along with its caller.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Node node, PosixSupport posixSupport, byte[] path) {
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport nativePosixSupport = (NativePosixSupport) posixSupport;
                    if (!PosixSupportNodes.isWindows()) {/* is-active NativePosix(NativePosixSupport) */
                        return doNativePosix(node, nativePosixSupport, path);
                    } else if (PosixSupportNodes.isWindows()) {/* is-active NativeWindows(NativePosixSupport, byte[], FromByteArrayNode, SwitchEncodingNode, CopyToByteArrayNode) */
                        // The NativeWindows handler gets the library's uncached string nodes, so
                        // nothing is created or cached per call.
                        return doNativeWindows(node, nativePosixSupport, path, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
                    }
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport emulatedPosixSupport = (EmulatedPosixSupport) posixSupport;
                    return doEmulated(node, emulatedPosixSupport, path);
                }
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) posixSupport;
                    // The delegate is the shared UNCACHED instance itself, so nested calls also
                    // run without state.
                    return doLogging(node, loggingPosixSupport, path, CreatePathFromBytesNodeGen.getUncached());
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport preInitPosixSupport = (PreInitPosixSupport) posixSupport;
                    // PreInit uses the same shared uncached delegate as Logging.
                    return doPreInit(node, preInitPosixSupport, path, CreatePathFromBytesNodeGen.getUncached());
                }
                // Any other PosixSupport type ends here, reported through the same boundary helper
                // as the inlined form.
                throw CreatePathFromBytesNodeGen.newUnsupportedSpecializationException3(this, node, posixSupport, path);
            }
        }
    }
}
