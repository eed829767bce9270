/*
 * Forwards each PosixSupportLibrary message to a NativePosixSupport receiver through a cached
 * library node, casting the receiver and calling the matching receiver method. Most messages
 * delegate directly with no node state. The password lookups (getpwuid, getpwnam, getpwentries)
 * and the two path builders need TruffleString helper nodes, which are created lazily and guarded
 * by one bit each in state_0_. The first call of such a message drops to the interpreter, creates
 * or reuses the helpers, publishes them behind a store-store fence and only then sets its bit.
 * Later calls take the fast path while the bit is set and the fields are non-null. The three
 * password messages share the tsFromBytes and fromUtf8 nodes, so whichever message specializes
 * first creates them and the others reuse them.
 */
package com.oracle.graal.python.runtime;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(NativePosixSupport.class)
final class NativePosixSupportGen {

    /**
     * Export of PosixSupportLibrary for NativePosixSupport receivers; the nested Cached class is
     * the per-call-site implementation that holds the lazily created helper nodes.
     */
    @GeneratedBy(NativePosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Cached library node whose overrides each first assert that the receiver is accepted and
         * that this node is adopted, then cast the receiver to NativePosixSupport; callers must
         * pass only receivers this library accepts, otherwise the cast fails.
         */
        @GeneratedBy(NativePosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * One bit per specialized message: 0b1000 getpwuid, 0b10000 getpwnam, 0b100000
             * getpwentries, 0b1000000 createPathFromString, 0b10000000 createPathFromBytes. It is
             * written only after the nodes a bit guards have been stored. For example, getpwuid
             * followed by getpwnam moves it from 0 to 8 and then to 24.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Holds the helper nodes for createPathFromBytes; null until that message first
             * specializes, and read only after bit 0b10000000 is seen.
             */
            @Node.Child private CreatePathFromBytesNode_CreatePathFromBytesData createPathFromBytesNode__createPathFromBytes_cache;
            /**
             * Shared by getpwuid, getpwnam and getpwentries; created at most once by whichever of
             * them specializes first, then reused by the rest.
             */
            @Node.Child private TruffleString.FromByteArrayNode tsFromBytes;
            /**
             * Shared the same way as tsFromBytes; the three password messages pass both nodes to
             * the receiver together, so each needs both to be non-null.
             */
            @Node.Child private TruffleString.SwitchEncodingNode fromUtf8;
            /**
             * Cache node for createPathFromString; its fast path also uses this node as the
             * inlining target.
             */
            @Node.Child private CreatePathFromStringNode_CreatePathFromStringData createPathFromStringNode__createPathFromString_cache;

            /**
             * Groups the three createPathFromBytes helpers as children of one node, so they are
             * adopted together under it and published with a single field write.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class CreatePathFromBytesNode_CreatePathFromBytesData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                CreatePathFromBytesNode_CreatePathFromBytesData() {
                }
            }

            @Override
            public long semOpen(Object receiver, Object name, int openFlags, int mode, int value) throws PosixException {
                // Checks only hold with assertions enabled; with them off, a wrong receiver shows
                // up as a ClassCastException at the cast below.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Plain delegation: no cached nodes, so this message has no state bit and never
                // specializes.
                return ((NativePosixSupport) receiver).semOpen(name, openFlags, mode, value);
            }

            @Override
            public void semClose(Object receiver, long handle) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).semClose(handle);
            }

            @Override
            public void semUnlink(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).semUnlink(name);
            }

            @Override
            public int shmOpen(Object receiver, Object name, int openFlags, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Any PosixException raised by the receiver propagates unchanged to the caller.
                return ((NativePosixSupport) receiver).shmOpen(name, openFlags, mode);
            }

            @Override
            public void shmUnlink(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).shmUnlink(name);
            }

            @Override
            public int semGetValue(Object receiver, long handle) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).semGetValue(handle);
            }

            @Override
            public void semPost(Object receiver, long handle) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).semPost(handle);
            }

            @Override
            public void semWait(Object receiver, long handle) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).semWait(handle);
            }

            @Override
            public boolean semTryWait(Object receiver, long handle) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).semTryWait(handle);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean semTimedWait(Object receiver, long handle, long deadlineNs) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // No cached state is read here, so this message never transfers to the
                // interpreter.
                NativePosixSupport posixSupport = (NativePosixSupport) receiver;
                Node node__ = this;
                PosixSupportLibrary thisLib__ = this;
                // Passes this instance both as the Node argument and as the library argument;
                // nothing else from this node is involved.
                return posixSupport.semTimedWait(handle, deadlineNs, node__, thisLib__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PwdResult getpwuid(Object receiver, long uid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiver;
                // Read once into a local so the bit test and the later field reads start from one
                // snapshot of the state.
                int state_0 = state_0_;
                // Bit 0b1000 means getpwuid has already specialized; the null checks below still
                // send the call to specialization if either shared node reads as null.
                if ((state_0 & 0b1000) != 0) {
                    TruffleString.FromByteArrayNode tsFromBytes_ = this.tsFromBytes;
                    if (tsFromBytes_ != null) {
                        TruffleString.SwitchEncodingNode fromUtf8_ = this.fromUtf8;
                        if (fromUtf8_ != null) {
                            return posixSupport.getpwuid(uid, tsFromBytes_, fromUtf8_);
                        }
                    }
                }
                // Deoptimizes compiled code before the node tree is changed, so no compiled code
                // keeps relying on the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getpwuidNode_AndSpecialize(posixSupport, uid);
            }

            /**
             * Slow path for getpwuid: reuses the shared helper nodes when another password message
             * already created them, otherwise creates and adopts them, then sets bit 0b1000 and
             * performs the call.
             */
            private PwdResult getpwuidNode_AndSpecialize(NativePosixSupport posixSupport, long uid) throws PosixException {
                int state_0 = state_0_;
                TruffleString.FromByteArrayNode tsFromBytes__shared = this.tsFromBytes;
                TruffleString.FromByteArrayNode tsFromBytes_;
                // A non-null field means getpwnam or getpwentries created the node earlier;
                // reusing it keeps one node for all three messages.
                if (tsFromBytes__shared != null) {
                    tsFromBytes_ = tsFromBytes__shared;
                } else {
                    // insert adopts the new node as a child of this node before it is used.
                    tsFromBytes_ = this.insert(TruffleString.FromByteArrayNode.create());
                    if (tsFromBytes_ == null) {
                        // Null is the field's marker for not yet created, so a null result from
                        // create could not be told apart from the uninitialized state and is
                        // rejected.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores only if the field is still empty; when the node was reused above, the
                // field already holds it and no write is needed.
                if (this.tsFromBytes == null) {
                    // Makes the fully built node visible before its reference, so a fast-path
                    // reader that sees the field never sees a half-initialized node.
                    VarHandle.storeStoreFence();
                    this.tsFromBytes = tsFromBytes_;
                }
                TruffleString.SwitchEncodingNode fromUtf8__shared = this.fromUtf8;
                TruffleString.SwitchEncodingNode fromUtf8_;
                if (fromUtf8__shared != null) {
                    fromUtf8_ = fromUtf8__shared;
                } else {
                    fromUtf8_ = this.insert(TruffleString.SwitchEncodingNode.create());
                    if (fromUtf8_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Same publish-once rule as tsFromBytes: write only while empty, fence first.
                if (this.fromUtf8 == null) {
                    VarHandle.storeStoreFence();
                    this.fromUtf8 = fromUtf8_;
                }
                // The bit is set after both fields are stored, so a reader that sees the bit finds
                // both nodes in place or falls back through the null checks.
                this.state_0_ = state_0 = state_0 | 0b1000;
                return posixSupport.getpwuid(uid, tsFromBytes_, fromUtf8_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PwdResult getpwnam(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiver;
                int state_0 = state_0_;
                // Bit 0b10000 is separate from getpwuid's bit: if getpwuid specialized first,
                // getpwnam still goes through its own slow path once, but that path finds both
                // shared nodes and creates nothing.
                if ((state_0 & 0b10000) != 0) {
                    TruffleString.FromByteArrayNode tsFromBytes_ = this.tsFromBytes;
                    if (tsFromBytes_ != null) {
                        TruffleString.SwitchEncodingNode fromUtf8_ = this.fromUtf8;
                        if (fromUtf8_ != null) {
                            return posixSupport.getpwnam(name, tsFromBytes_, fromUtf8_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getpwnamNode_AndSpecialize(posixSupport, name);
            }

            /**
             * Same steps as the getpwuid slow path but sets bit 0b10000; for example, with state 8
             * the nodes are reused and the state becomes 24.
             */
            private PwdResult getpwnamNode_AndSpecialize(NativePosixSupport posixSupport, Object name) throws PosixException {
                int state_0 = state_0_;
                TruffleString.FromByteArrayNode tsFromBytes__shared = this.tsFromBytes;
                TruffleString.FromByteArrayNode tsFromBytes_;
                if (tsFromBytes__shared != null) {
                    tsFromBytes_ = tsFromBytes__shared;
                } else {
                    tsFromBytes_ = this.insert(TruffleString.FromByteArrayNode.create());
                    if (tsFromBytes_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Another password message may have stored the node between the read above and
                // this point; the check keeps the first stored node in place.
                if (this.tsFromBytes == null) {
                    VarHandle.storeStoreFence();
                    this.tsFromBytes = tsFromBytes_;
                }
                TruffleString.SwitchEncodingNode fromUtf8__shared = this.fromUtf8;
                TruffleString.SwitchEncodingNode fromUtf8_;
                if (fromUtf8__shared != null) {
                    fromUtf8_ = fromUtf8__shared;
                } else {
                    fromUtf8_ = this.insert(TruffleString.SwitchEncodingNode.create());
                    if (fromUtf8_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.fromUtf8 == null) {
                    VarHandle.storeStoreFence();
                    this.fromUtf8 = fromUtf8_;
                }
                // Marks getpwnam as specialized; later calls take the fast path while both shared
                // fields are non-null.
                this.state_0_ = state_0 = state_0 | 0b10000;
                return posixSupport.getpwnam(name, tsFromBytes_, fromUtf8_);
            }

            @Override
            public boolean hasGetpwentries(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Direct delegation with no cached state and no exception to propagate.
                return ((NativePosixSupport) receiver).hasGetpwentries();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PwdResult[] getpwentries(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiver;
                int state_0 = state_0_;
                // Bit 0b100000 guards getpwentries; like the other password messages it relies on
                // the shared tsFromBytes and fromUtf8 nodes.
                if ((state_0 & 0b100000) != 0) {
                    TruffleString.FromByteArrayNode tsFromBytes_ = this.tsFromBytes;
                    if (tsFromBytes_ != null) {
                        TruffleString.SwitchEncodingNode fromUtf8_ = this.fromUtf8;
                        if (fromUtf8_ != null) {
                            return posixSupport.getpwentries(tsFromBytes_, fromUtf8_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getpwentriesNode_AndSpecialize(posixSupport);
            }

            /**
             * Slow path for getpwentries: reuses or creates the two shared nodes under the same
             * publish-once rules, sets bit 0b100000 and calls the receiver.
             */
            private PwdResult[] getpwentriesNode_AndSpecialize(NativePosixSupport posixSupport) throws PosixException {
                int state_0 = state_0_;
                TruffleString.FromByteArrayNode tsFromBytes__shared = this.tsFromBytes;
                TruffleString.FromByteArrayNode tsFromBytes_;
                if (tsFromBytes__shared != null) {
                    tsFromBytes_ = tsFromBytes__shared;
                } else {
                    tsFromBytes_ = this.insert(TruffleString.FromByteArrayNode.create());
                    if (tsFromBytes_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.tsFromBytes == null) {
                    VarHandle.storeStoreFence();
                    this.tsFromBytes = tsFromBytes_;
                }
                TruffleString.SwitchEncodingNode fromUtf8__shared = this.fromUtf8;
                TruffleString.SwitchEncodingNode fromUtf8_;
                if (fromUtf8__shared != null) {
                    fromUtf8_ = fromUtf8__shared;
                } else {
                    fromUtf8_ = this.insert(TruffleString.SwitchEncodingNode.create());
                    if (fromUtf8_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.fromUtf8 == null) {
                    VarHandle.storeStoreFence();
                    this.fromUtf8 = fromUtf8_;
                }
                // After all three password messages have specialized, the state holds 8 | 16 | 32
                // = 56 in these bits.
                this.state_0_ = state_0 = state_0 | 0b100000;
                return posixSupport.getpwentries(tsFromBytes_, fromUtf8_);
            }

            @Override
            public int ioctlBytes(Object receiver, int fd, long request, byte[] arg) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The byte array is handed to the receiver as is; this node neither copies nor
                // checks it.
                return ((NativePosixSupport) receiver).ioctlBytes(fd, request, arg);
            }

            @Override
            public int ioctlInt(Object receiver, int fd, long request, int arg) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).ioctlInt(fd, request, arg);
            }

            @Override
            public UniversalSockAddr createUniversalSockAddrInet4(Object receiver, Inet4SockAddr src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).createUniversalSockAddrInet4(src);
            }

            @Override
            public UniversalSockAddr createUniversalSockAddrInet6(Object receiver, Inet6SockAddr src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).createUniversalSockAddrInet6(src);
            }

            /**
             * Both declared exceptions come from the receiver and pass through unchanged.
             */
            @Override
            public UniversalSockAddr createUniversalSockAddrUnix(Object receiver, UnixSockAddr src) throws UnsupportedPosixFeatureException, InvalidUnixSocketPathException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).createUniversalSockAddrUnix(src);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public AddrInfoCursor getaddrinfo(Object receiver, Object node, Object service, int family, int sockType, int protocol, int flags) throws UnsupportedPosixFeatureException, GetAddrInfoException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiver;
                // This node serves as the inlining target for the shared INLINED_C_STRING helper,
                // so no per-message cache field or state bit is needed.
                Node inliningTarget__ = this;
                return posixSupport.getaddrinfo(node, service, family, sockType, protocol, flags, inliningTarget__, INLINED_C_STRING);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createPathFromString(Object receiver, TruffleString path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiver;
                int state_0 = state_0_;
                // Bit 0b1000000 guards createPathFromString; the cache node itself is passed as
                // the inlining target on this path.
                if ((state_0 & 0b1000000) != 0) {
                    CreatePathFromStringNode_CreatePathFromStringData s0_ = this.createPathFromStringNode__createPathFromString_cache;
                    if (s0_ != null) {
                        Node inliningTarget__ = s0_;
                        return posixSupport.createPathFromString(path, inliningTarget__, s0_.switchEncodingNode_, s0_.copyToByteArrayNode_, INLINED_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_ENCODE_FS_DEFAULT_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return createPathFromStringNode_AndSpecialize(posixSupport, path);
            }

            /**
             * Slow path for createPathFromString: builds a new cache node, adopts its two
             * TruffleString helpers under it, publishes it behind a fence, sets bit 0b1000000 and
             * performs the call.
             */
            private Object createPathFromStringNode_AndSpecialize(NativePosixSupport posixSupport, TruffleString path) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                CreatePathFromStringNode_CreatePathFromStringData s0_;
                // The cache node is adopted under this node first, so the helper nodes inserted
                // into it below are adopted under the cache node rather than under this node.
                s0_ = (CreatePathFromStringNode_CreatePathFromStringData) this.insert(new CreatePathFromStringNode_CreatePathFromStringData());
                inliningTarget__ = s0_;
                TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) s0_.insert(TruffleString.SwitchEncodingNode.create());
                // A null helper would leave the cache unusable, so it fails here with a message
                // instead of later with a null pointer.
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.switchEncodingNode_ = switchEncodingNode__;
                TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = (TruffleString.CopyToByteArrayNode) s0_.insert(TruffleString.CopyToByteArrayNode.create());
                Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.copyToByteArrayNode_ = copyToByteArrayNode__;
                // Orders the stores into s0_ before the field write below, so a reader that sees
                // the cache field also sees its helper nodes.
                VarHandle.storeStoreFence();
                this.createPathFromStringNode__createPathFromString_cache = s0_;
                // Set only after the cache field is written; the fast path additionally checks
                // that field for null.
                this.state_0_ = state_0 = state_0 | 0b1000000;
                // Uses the local helper references directly, which are the same objects just
                // stored in the cache node.
                return posixSupport.createPathFromString(path, inliningTarget__, switchEncodingNode__, copyToByteArrayNode__, INLINED_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_ENCODE_FS_DEFAULT_NODE_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createPathFromBytes(Object receiver, byte[] path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport posixSupport = (NativePosixSupport) receiver;
                int state_0 = state_0_;
                // Bit 0b10000000 guards createPathFromBytes; on this path this node, not the cache
                // node, is passed as the inlining target.
                if ((state_0 & 0b10000000) != 0) {
                    CreatePathFromBytesNode_CreatePathFromBytesData s1_ = this.createPathFromBytesNode__createPathFromBytes_cache;
                    if (s1_ != null) {
                        Node inliningTarget__ = this;
                        return posixSupport.createPathFromBytes(path, inliningTarget__, s1_.fromByteArrayNode_, s1_.switchEncodingNode_, s1_.copyToByteArrayNode_);
                    }
                }
                // When the bit is clear or the cache field is null, control leaves compiled code
                // and continues in createPathFromBytesNode_AndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return createPathFromBytesNode_AndSpecialize(posixSupport, path);
            }

        }
    }
}
