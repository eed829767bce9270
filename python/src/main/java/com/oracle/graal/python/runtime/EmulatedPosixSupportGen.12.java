/*
 * Provides an uncached PosixSupportLibrary whose every message forwards to the method of the same
 * name on EmulatedPosixSupport. Each message takes the same path: it asserts that the library
 * accepts the receiver, casts the receiver to EmulatedPosixSupport, and calls the target with the
 * remaining arguments in their original order. Some messages also pass uncached helper nodes, or
 * this library instance, so the target can run without a specialized call site. The implementing
 * class holds no fields, so calls share no state here and may come in any order. Every message is
 * a Truffle boundary, so partial evaluation stops at the call instead of inlining the emulation.
 */
package com.oracle.graal.python.runtime;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Declares no fields or methods of its own and serves only as the enclosing scope for the library
 * export below.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * Connects PosixSupportLibrary to EmulatedPosixSupport receivers through Truffle's library
     * export mechanism. The nested Uncached class is the variant for callers that have no
     * per-call-site specialized library.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * DenyReplace stops the node from being swapped out by rewriting, and UnadoptableNode
         * keeps it from being adopted as a child. Because it has no fields, one instance can serve
         * every caller without keeping state for any particular call site.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            /**
             * Passes three extra arguments after the data: this library for the target's own
             * nested library calls, a disabled uncached branch profile that records no statistics,
             * and an uncached TruffleString equality node.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void mmapWriteBytes(Object receiver, Object mmap, long offset, byte[] source, int length) throws PosixException {
                // The assertion runs only when the JVM has assertions enabled. With assertions
                // off, a receiver of the wrong type shows up instead as a ClassCastException from
                // the cast that follows.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The cast is what ties this export to EmulatedPosixSupport. Every message repeats
                // it because the library signature types the receiver only as Object.
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                // Order matters here: mmap, offset, source and length come first, then the
                // library, the profile and the equality node, matching the target method's
                // parameter list.
                s.mmapWriteBytes(mmap, offset, source, length, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached());
            }

            /**
             * Needs no helper nodes. The offset and length travel as longs exactly as received,
             * and any PosixException from the target reaches the caller unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void mmapFlush(Object receiver, Object mmap, long offset, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.mmapFlush(mmap, offset, length);
            }

            /**
             * Like mmapWriteBytes, this supplies an uncached TruffleString equality node. It
             * supplies no profile and no library instance, so the target receives only the
             * mapping, the length and that node.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void mmapUnmap(Object receiver, Object mmap, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.mmapUnmap(mmap, length, TruffleString.EqualNode.getUncached());
            }

            /**
             * Unlike the other mmap messages, this one declares only
             * UnsupportedPosixFeatureException. The long the target returns is handed back as is.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long mmapGetPointer(Object receiver, Object mmap) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.mmapGetPointer(mmap);
            }

            /**
             * Opens the semaphore by name and returns a long handle. That long is the parameter
             * type taken by semClose, semGetValue, semPost, semWait, semTryWait and semTimedWait.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long semOpen(Object receiver, Object name, int oflag, int mode, int value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.semOpen(name, oflag, mode, value);
            }

            /**
             * Takes the long handle rather than a name. Nothing in this class tracks which handles
             * are open, so any bookkeeping or validation of the handle happens in the target.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void semClose(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.semClose(sem);
            }

            /**
             * Takes the same Object name that semOpen receives, not the long handle that semClose
             * uses.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void semUnlink(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.semUnlink(name);
            }

            /**
             * Returns an int, unlike semOpen's long. The name, oflag and mode are forwarded in the
             * same order as they arrive.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int shmOpen(Object receiver, Object name, int oflag, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.shmOpen(name, oflag, mode);
            }

            /**
             * Mirrors semUnlink for shared memory: it takes the name as an Object and returns
             * nothing.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void shmUnlink(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.shmUnlink(name);
            }

            /**
             * Returns the target's int unchanged. This class neither reads nor caches the
             * semaphore value.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int semGetValue(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.semGetValue(sem);
            }

            /**
             * A plain pass-through taking the long handle. No profiling or helper node is
             * involved.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void semPost(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.semPost(sem);
            }

            /**
             * Runs entirely inside the Truffle boundary, so however long the target call takes is
             * spent outside compiled guest code.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void semWait(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.semWait(sem);
            }

            /**
             * The boolean result comes straight from the target. This layer adds no retry or loop.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean semTryWait(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.semTryWait(sem);
            }

            /**
             * The deadline is passed through unchanged; this class does no unit conversion or
             * clamping on it.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean semTimedWait(Object receiver, long sem, long deadlineNs) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.semTimedWait(sem, deadlineNs);
            }

            /**
             * The uid arrives as a long and is forwarded without narrowing, so large values reach
             * the target intact.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PwdResult getpwuid(Object receiver, long uid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getpwuid(uid);
            }

            /**
             * Takes the user name as an untyped Object and leaves its interpretation to the
             * target.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PwdResult getpwnam(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getpwnam(name);
            }

            /**
             * The first message in the passwd group that declares no checked exception. It returns
             * the target's boolean directly.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasGetpwentries(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.hasGetpwentries();
            }

            /**
             * Returns the target's array reference itself. This layer does not copy it.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PwdResult[] getpwentries(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getpwentries();
            }

            /**
             * Because Java passes the array reference, any bytes the target writes into arg are
             * visible to the caller afterwards.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int ioctlBytes(Object receiver, int fd, long request, byte[] arg) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.ioctlBytes(fd, request, arg);
            }

            /**
             * Identical to ioctlBytes except that the argument is an int passed by value. The int
             * result is returned unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int ioctlInt(Object receiver, int fd, long request, int arg) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.ioctlInt(fd, request, arg);
            }

            /**
             * The one socket message that supplies a helper: an uncached TruffleString equality
             * node, appended after domain, type and protocol.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int socket(Object receiver, int domain, int type, int protocol) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.socket(domain, type, protocol, TruffleString.EqualNode.getUncached());
            }

            /**
             * Returns the target's AcceptResult object unchanged for the given socket descriptor.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public AcceptResult accept(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.accept(sockfd);
            }

            /**
             * The UniversalSockAddr reaches the target as the same object. This layer does not
             * inspect its address family.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void bind(Object receiver, int sockfd, UniversalSockAddr addr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.bind(sockfd, addr);
            }

            /**
             * Same shape as bind: descriptor plus address, forwarded with no conversion.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void connect(Object receiver, int sockfd, UniversalSockAddr addr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.connect(sockfd, addr);
            }

            /**
             * The backlog value is handed over without any range check in this layer.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void listen(Object receiver, int sockfd, int backlog) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.listen(sockfd, backlog);
            }

            /**
             * Returns whatever address object the target produces for the connected peer.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public UniversalSockAddr getpeername(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getpeername(sockfd);
            }

            /**
             * Same shape as getpeername but for the local end. Any PosixException it raises comes
             * from the target.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public UniversalSockAddr getsockname(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getsockname(sockfd);
            }

            /**
             * buf, offset, len and flags reach the target in the same order. No bounds check
             * against buf.length is done here.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int send(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.send(sockfd, buf, offset, len, flags);
            }

            /**
             * Same as send with a destination address added as the last argument.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int sendto(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags, UniversalSockAddr destAddr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.sendto(sockfd, buf, offset, len, flags, destAddr);
            }

            /**
             * The caller's buf is passed by reference, so data the target places at offset through
             * offset+len lands directly in the caller's array.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int recv(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.recv(sockfd, buf, offset, len, flags);
            }

            /**
             * Like recv, but returns a RecvfromResult object from the target instead of an int.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public RecvfromResult recvfrom(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.recvfrom(sockfd, buf, offset, len, flags);
            }

            /**
             * The how value is forwarded as received. This layer does not check it against any set
             * of values.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void shutdown(Object receiver, int sockfd, int how) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.shutdown(sockfd, how);
            }

            /**
             * optval is filled in place by reference. The int result returned to the caller is
             * produced by the target.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int getsockopt(Object receiver, int sockfd, int level, int optname, byte[] optval, int optlen) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getsockopt(sockfd, level, optname, optval, optlen);
            }

            /**
             * Forwards the same five arguments as getsockopt but returns nothing.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void setsockopt(Object receiver, int sockfd, int level, int optname, byte[] optval, int optlen) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                s.setsockopt(sockfd, level, optname, optval, optlen);
            }

            /**
             * Declares no checked exception, unlike inet_aton, which declares
             * InvalidAddressException for the same kind of input.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int inet_addr(Object receiver, Object src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.inet_addr(src);
            }

            /**
             * The only failure this layer lets through is InvalidAddressException from the target.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int inet_aton(Object receiver, Object src) throws InvalidAddressException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.inet_aton(src);
            }

            /**
             * Takes the address as an int and returns an untyped Object produced by the target.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object inet_ntoa(Object receiver, int src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.inet_ntoa(src);
            }

            /**
             * Can throw either PosixException or InvalidAddressException. The family selects the
             * conversion in the target, not here.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public byte[] inet_pton(Object receiver, int family, Object src) throws PosixException, InvalidAddressException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.inet_pton(family, src);
            }

            /**
             * The inverse direction of inet_pton: family and byte array in, Object out, with no
             * checks in this layer.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object inet_ntop(Object receiver, int family, byte[] src) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.inet_ntop(family, src);
            }

            /**
             * Takes no arguments beyond the receiver and returns the target's Object.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object gethostname(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.gethostname();
            }

            /**
             * Declares both UnsupportedPosixFeatureException and GetAddrInfoException, so callers
             * must handle either one.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] getnameinfo(Object receiver, UniversalSockAddr addr, int flags) throws UnsupportedPosixFeatureException, GetAddrInfoException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getnameinfo(addr, flags);
            }

            /**
             * Passes all six lookup arguments in their declared order. The cursor returned is the
             * target's object, not a copy.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public AddrInfoCursor getaddrinfo(Object receiver, Object node, Object service, int family, int sockType, int protocol, int flags) throws UnsupportedPosixFeatureException,
                            GetAddrInfoException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getaddrinfo(node, service, family, sockType, protocol, flags);
            }

            /**
             * Declares no checked exception, so wrapping an IPv4 address cannot fail with a
             * PosixException through this path.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrInet4(Object receiver, Inet4SockAddr src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.createUniversalSockAddrInet4(src);
            }

            /**
             * The IPv6 twin of the IPv4 factory, likewise with no checked exception.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrInet6(Object receiver, Inet6SockAddr src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.createUniversalSockAddrInet6(src);
            }

            /**
             * Unlike the IPv4 and IPv6 factories, this one can throw
             * UnsupportedPosixFeatureException or InvalidUnixSocketPathException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrUnix(Object receiver, UnixSockAddr src) throws UnsupportedPosixFeatureException, InvalidUnixSocketPathException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.createUniversalSockAddrUnix(src);
            }

            /**
             * Supplies the most helpers of any message: this library, an uncached
             * TruffleString-to-Java-string node, and an uncached filesystem-encoding node.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createPathFromString(Object receiver, TruffleString path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                // The helper arguments follow the path in a fixed order. Any conversion or
                // encoding is done by the target using these uncached nodes.
                return s.createPathFromString(path, this, TruffleString.ToJavaStringNode.getUncached(), PyUnicodeEncodeFSDefaultNodeGen.getUncached());
            }

            /**
             * The byte-array path needs no helper node and is handed over as the same array.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createPathFromBytes(Object receiver, byte[] path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.createPathFromBytes(path);
            }

            /**
             * Supplies an uncached Java-string-to-TruffleString node, the reverse of the converter
             * used by createPathFromString.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString getPathAsString(Object receiver, Object path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getPathAsString(path, TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * Returns a Buffer from the target with no conversion node involved.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Buffer getPathAsBytes(Object receiver, Object path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getPathAsBytes(path);
            }

            /**
             * Gets an uncached TruffleString-to-Java-string node, as createPathFromString does,
             * but no encoding node or library.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createCStringFromString(Object receiver, TruffleString string) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.createCStringFromString(string, TruffleString.ToJavaStringNode.getUncached());
            }

            /**
             * The byte array is forwarded without copying or appending a terminator in this layer.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createCStringFromBytes(Object receiver, byte[] bytes) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.createCStringFromBytes(bytes);
            }

            /**
             * Has the same helper as createCStringFromString; only the target method differs.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createWideStringFromString(Object receiver, TruffleString string) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.createWideStringFromString(string, TruffleString.ToJavaStringNode.getUncached());
            }

            /**
             * Converts back to TruffleString using an uncached Java-string-to-TruffleString node
             * supplied here.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString getCStringAsString(Object receiver, Object string) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getCStringAsString(string, TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * The final message, like getPathAsBytes, returns the target's Buffer with no helper
             * node.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Buffer getCStringAsBytes(Object receiver, Object string) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport s = (EmulatedPosixSupport) receiver;
                return s.getCStringAsBytes(string);
            }
        }
    }
}
