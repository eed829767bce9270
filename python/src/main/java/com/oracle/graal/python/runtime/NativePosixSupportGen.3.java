/*
 * Routes calls made through PosixSupportLibrary to a NativePosixSupport receiver. Every override
 * in Cached first runs two assertion-only checks: that the receiver is accepted and that this
 * library node is adopted. It then casts the receiver and passes the arguments on in the same
 * order, returning the result or letting the declared exception through. Most messages keep no
 * state. ctermid and getnameinfo also pass this node and the INLINED_C_STRING value. mmap is the
 * only message with a cache: its first call builds one holder node with three TruffleString helper
 * nodes, publishes it, and sets bit 0b100 in state_0_, and later calls reuse that holder.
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
     * Groups the library export for NativePosixSupport; the nested Cached class is the node that
     * performs the per-message dispatch described above.
     */
    @GeneratedBy(NativePosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {


        /**
         * Because this class extends PosixSupportLibrary, an instance is a Node that can hold
         * children, which the mmap cache relies on. Every method assumes the receiver is a
         * NativePosixSupport; with assertions off, any other receiver fails at the cast with
         * ClassCastException instead of the accepts message.
         */
        @GeneratedBy(NativePosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * Bit set recording which cached paths are active; in this code only 0b100 (mmap cache
             * ready) is ever set. Since compiled code may fold this value as a constant, any
             * change must first leave compiled code, which is why the mmap slow path calls
             * transferToInterpreterAndInvalidate before writing it.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * Holds the three TruffleString nodes that mmap needs, so they are adopted under one
             * parent and made visible through a single field write; DenyReplace keeps this holder
             * from being replaced in the tree.
             */
            @GeneratedBy(NativePosixSupport.class)
            @DenyReplace
            private static final class MmapNode_MmapData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Each of these three is set exactly once in mmapNode_AndSpecialize, after being
                 * inserted under this holder and checked as non-null, and none is reassigned
                 * afterwards.
                 */
                @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
                @Node.Child TruffleString.IsValidNode isValidNode_;
                @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

                /**
                 * Empty on purpose: the fields stay null until the slow path fills them, before
                 * the holder becomes reachable through mmapNode__mmap_cache.
                 */
                MmapNode_MmapData() {}
            }

            /**
             * Null until the first mmap call; it is written only after the holder's fields are set
             * and a store-store fence, so a reader that sees it as non-null also sees its three
             * nodes.
             */
            @Node.Child private MmapNode_MmapData mmapNode__mmap_cache;

            @Override
            public long getpgid(Object receiver, long pid) throws PosixException {
                // Runs only with assertions enabled; it checks that this library instance was
                // chosen for this receiver, the same guard repeated at the top of every method
                // below.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Also assertion-only: fails if this node is not adopted into a tree, which
                // matters here because mmap inserts children under this node.
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Pure forward: a PosixException from the receiver propagates unchanged, and the
                // pid is passed through with no range check.
                return ((NativePosixSupport) receiver).getpgid(pid);
            }

            @Override
            public long getpgrp(Object receiver) throws UnsupportedPosixFeatureException {
                // Unlike most messages, getpgrp declares only UnsupportedPosixFeatureException, so
                // callers get no PosixException from this path.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getpgrp();
            }

            @Override
            public long getsid(Object receiver, long pid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getsid(pid);
            }

            @Override
            public long setsid(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The returned long comes straight from the receiver, without conversion or
                // checking here.
                return ((NativePosixSupport) receiver).setsid();
            }

            @Override
            public long[] getgroups(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The array reference the receiver returns is handed back as is.
                return ((NativePosixSupport) receiver).getgroups();
            }

            @Override
            public RusageResult getrusage(Object receiver, int who) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getrusage(who);
            }

            @Override
            public OpenPtyResult openpty(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).openpty();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString ctermid(Object receiver_) throws PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport receiver = (NativePosixSupport) receiver_;
                Node inliningTarget__ = this;
                // This node is passed as the inlining target along with INLINED_C_STRING; both are
                // the same on every call, so ctermid needs no state bits or cache, unlike mmap.
                return receiver.ctermid(inliningTarget__, INLINED_C_STRING);
            }

            @Override
            public void setenv(Object receiver, Object name, Object value, boolean overwrite) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).setenv(name, value, overwrite);
            }

            @Override
            public void unsetenv(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).unsetenv(name);
            }

            @Override
            public int forkExec(Object receiver, Object[] executables, Object[] args, Object cwd, Object[] env, int stdinReadFd, int stdinWriteFd, int stdoutReadFd, int stdoutWriteFd, int stderrReadFd, int stderrWriteFd, int errPipeReadFd, int errPipeWriteFd, boolean closeFds, boolean restoreSignals, boolean callSetsid, int pgidToSet, int[] fdsToKeep, boolean allowVFork) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // All eighteen arguments are forwarded in declaration order; many are adjacent
                // ints (the read/write fd pairs), so swapping two of them would still compile but
                // pass the wrong descriptors.
                return ((NativePosixSupport) receiver).forkExec(executables, args, cwd, env, stdinReadFd, stdinWriteFd, stdoutReadFd, stdoutWriteFd, stderrReadFd, stderrWriteFd, errPipeReadFd, errPipeWriteFd, closeFds, restoreSignals, callSetsid, pgidToSet, fdsToKeep, allowVFork);
            }

            @Override
            public void execv(Object receiver, Object pathname, Object[] args) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).execv(pathname, args);
            }

            @Override
            public int system(Object receiver, Object command) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // system declares no checked exception, so any outcome is carried in the int
                // returned by the receiver.
                return ((NativePosixSupport) receiver).system(command);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object mmap(Object receiver_, long length, int prot, int flags, int fd, long offset, Object fileObject) throws PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport receiver = (NativePosixSupport) receiver_;
                // Reads the field once so that the bit test uses one consistent value.
                int state_0 = state_0_;
                // Fast path: bit 0b100 means the holder was built earlier, so no new nodes are
                // created on this call.
                if ((state_0 & 0b100) != 0  /* is-active mmap(long, int, int, int, long, Object, Node, SwitchEncodingNode, IsValidNode, CopyToByteArrayNode) */) {
                    MmapNode_MmapData s0_ = mmapNode__mmap_cache;
                    // The cache is also checked for null; if it is null despite the bit, control
                    // falls through to the slow path, which rebuilds it.
                    if (s0_ != null) {
                        Node inliningTarget__ = this;
                        // Uses the cached nodes, with this node as the inlining target, exactly as
                        // the slow path passes its freshly created nodes.
                        return receiver.mmap(length, prot, flags, fd, offset, fileObject, inliningTarget__, s0_.switchEncodingNode_, s0_.isValidNode_, s0_.copyToByteArrayNode_);
                    }
                }
                // Leaves compiled code and invalidates it before the slow path changes state_0_
                // and the child fields, which compiled code may treat as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return mmapNode_AndSpecialize(receiver, length, prot, flags, fd, offset, fileObject);
            }

            /**
             * Slow path: builds a new holder, fills it, publishes it, marks it active, and then
             * performs the call. Each entry replaces any earlier holder, so repeated entries would
             * allocate again rather than share nodes.
             */
            private Object mmapNode_AndSpecialize(NativePosixSupport receiver, long length, int prot, int flags, int fd, long offset, Object fileObject) throws PosixException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                MmapNode_MmapData s0_ = new MmapNode_MmapData();
                // The holder is adopted under this node before any children are added, so the
                // insert calls below attach them to a node that already has a parent.
                s0_ = this.insert(s0_);
                inliningTarget__ = this;
                TruffleString.SwitchEncodingNode switchEncodingNode__ = TruffleString.SwitchEncodingNode.create();
                // Adopted under the holder rather than under this node, so all three helpers share
                // the holder as their parent.
                switchEncodingNode__ = s0_.insert((switchEncodingNode__));
                // Throws NullPointerException with this message if create returned null; the same
                // check follows each of the other two create calls.
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.switchEncodingNode_ = switchEncodingNode__;
                TruffleString.IsValidNode isValidNode__ = TruffleString.IsValidNode.create();
                isValidNode__ = s0_.insert((isValidNode__));
                Objects.requireNonNull(isValidNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.isValidNode_ = isValidNode__;
                TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = TruffleString.CopyToByteArrayNode.create();
                copyToByteArrayNode__ = s0_.insert((copyToByteArrayNode__));
                Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.copyToByteArrayNode_ = copyToByteArrayNode__;
                // Orders all earlier field writes before the publishing store below, so no thread
                // can reach a holder whose fields are still null.
                VarHandle.storeStoreFence();
                // Published only after the fence, so once the reference is non-null the holder is
                // fully set up.
                mmapNode__mmap_cache = s0_;
                // OR keeps any other bits; for example, a state of 0b000 becomes 0b100, and a
                // state of 0b011 becomes 0b111.
                state_0 = state_0 | 0b100 /* add-active mmap(long, int, int, int, long, Object, Node, SwitchEncodingNode, IsValidNode, CopyToByteArrayNode) */;
                // Written after the cache field, so a later call that sees the bit will normally
                // also see the holder; the fast path still checks for null.
                state_0_ = state_0;
                // The first call gives the same result as later fast-path calls, since it passes
                // the same nodes that the fast path would read from the holder.
                return receiver.mmap(length, prot, flags, fd, offset, fileObject, inliningTarget__, switchEncodingNode__, isValidNode__, copyToByteArrayNode__);
            }

            @Override
            public byte mmapReadByte(Object receiver, Object mmap, long index) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The mmap argument is the handle object returned by mmap and is forwarded
                // unchanged; none of the mmap helper messages use the mmap cache or state bits.
                return ((NativePosixSupport) receiver).mmapReadByte(mmap, index);
            }

            @Override
            public void mmapWriteByte(Object receiver, Object mmap, long index, byte value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).mmapWriteByte(mmap, index, value);
            }

            @Override
            public int mmapReadBytes(Object receiver, Object mmap, long index, byte[] bytes, int length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Returns the receiver's int count; bytes and length are passed on with no bounds
                // check at this level.
                return ((NativePosixSupport) receiver).mmapReadBytes(mmap, index, bytes, length);
            }

            @Override
            public void mmapWriteBytes(Object receiver, Object mmap, long index, byte[] bytes, int length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).mmapWriteBytes(mmap, index, bytes, length);
            }

            @Override
            public void mmapFlush(Object receiver, Object mmap, long offset, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).mmapFlush(mmap, offset, length);
            }

            @Override
            public void mmapUnmap(Object receiver, Object mmap, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).mmapUnmap(mmap, length);
            }

            @Override
            public long mmapGetPointer(Object receiver, Object mmap) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Like getpgrp, this declares only UnsupportedPosixFeatureException, so the
                // pointer path signals lack of support rather than a POSIX error.
                return ((NativePosixSupport) receiver).mmapGetPointer(mmap);
            }

            @Override
            public int socket(Object receiver, int domain, int type, int protocol) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The new descriptor comes back as the receiver's int, and failures arrive as
                // PosixException.
                return ((NativePosixSupport) receiver).socket(domain, type, protocol);
            }

            @Override
            public AcceptResult accept(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).accept(sockfd);
            }

            @Override
            public void bind(Object receiver, int sockfd, UniversalSockAddr addr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).bind(sockfd, addr);
            }

            @Override
            public void connect(Object receiver, int sockfd, UniversalSockAddr addr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).connect(sockfd, addr);
            }

            @Override
            public void listen(Object receiver, int sockfd, int backlog) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).listen(sockfd, backlog);
            }

            @Override
            public UniversalSockAddr getpeername(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getpeername(sockfd);
            }

            @Override
            public UniversalSockAddr getsockname(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getsockname(sockfd);
            }

            @Override
            public int send(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // buf, offset and len together describe the slice to send; the count the receiver
                // returns is passed back unchanged.
                return ((NativePosixSupport) receiver).send(sockfd, buf, offset, len, flags);
            }

            @Override
            public int sendto(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags, UniversalSockAddr destAddr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).sendto(sockfd, buf, offset, len, flags, destAddr);
            }

            @Override
            public int recv(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Fills buf starting at offset with up to len bytes as the receiver decides; its
                // int return is forwarded unchanged.
                return ((NativePosixSupport) receiver).recv(sockfd, buf, offset, len, flags);
            }

            @Override
            public RecvfromResult recvfrom(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Unlike recv, the result is a RecvfromResult object that is passed through
                // without being unpacked here.
                return ((NativePosixSupport) receiver).recvfrom(sockfd, buf, offset, len, flags);
            }

            @Override
            public void shutdown(Object receiver, int sockfd, int how) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).shutdown(sockfd, how);
            }

            @Override
            public int getsockopt(Object receiver, int sockfd, int level, int optname, byte[] optval, int optlen) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // optval and optlen are passed on together; the int result from the receiver goes
                // back to the caller.
                return ((NativePosixSupport) receiver).getsockopt(sockfd, level, optname, optval, optlen);
            }

            @Override
            public void setsockopt(Object receiver, int sockfd, int level, int optname, byte[] optval, int optlen) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).setsockopt(sockfd, level, optname, optval, optlen);
            }

            @Override
            public int inet_addr(Object receiver, Object src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Declares no checked exception, so any failure must show up in the returned int.
                return ((NativePosixSupport) receiver).inet_addr(src);
            }

            @Override
            public int inet_aton(Object receiver, Object src) throws InvalidAddressException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Declares InvalidAddressException instead of PosixException, so a malformed
                // address is reported separately from system errors.
                return ((NativePosixSupport) receiver).inet_aton(src);
            }

            @Override
            public Object inet_ntoa(Object receiver, int address) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).inet_ntoa(address);
            }

            @Override
            public byte[] inet_pton(Object receiver, int family, Object src) throws PosixException, InvalidAddressException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Declares both exceptions, so callers must handle an address error and a system
                // error as separate cases.
                return ((NativePosixSupport) receiver).inet_pton(family, src);
            }

            @Override
            public Object inet_ntop(Object receiver, int family, byte[] src) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The input byte array and the Object result are passed through without conversion
                // at this level.
                return ((NativePosixSupport) receiver).inet_ntop(family, src);
            }

            @Override
            public Object gethostname(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).gethostname();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object[] getnameinfo(Object receiver_, UniversalSockAddr addr, int flags) throws UnsupportedPosixFeatureException, GetAddrInfoException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport receiver = (NativePosixSupport) receiver_;
                Node inliningTarget__ = this;
                // Follows the same pattern as ctermid: this node and INLINED_C_STRING are passed
                // with the address and flags, so no cache or state bit is involved.
                // GetAddrInfoException propagates from the receiver unchanged.
                return receiver.getnameinfo(addr, flags, inliningTarget__, INLINED_C_STRING);
            }

        }
    }
}
