/*
 * Routes PosixSupportLibrary messages to the matching methods of a LoggingPosixSupport receiver.
 * The messages cover socket I/O and options, address conversion, host and name lookup, named
 * semaphores, shared memory, socket-address construction and path conversion. Each override in
 * Cached asserts and narrows the receiver to the exact class held in receiverClass_. It then reads
 * the child library from receiverDelegatePosixSupportLibrary_ and calls the receiver method with
 * the remaining arguments in their original order and that library appended last. No override
 * keeps state of its own. Results and checked exceptions reach the caller unchanged, because no
 * override catches or wraps anything.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Holder class whose annotation ties the nested export to LoggingPosixSupport, the receiver type
 * every override here calls into.
 */
@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * Binds PosixSupportLibrary to LoggingPosixSupport receivers; the nested Cached class does the
     * per-message dispatch.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Library instance bound to one receiver class. Every message asserts that exact class,
         * casts to it and forwards to LoggingPosixSupport together with the child delegate
         * library. An instance is therefore only valid for receivers whose class is exactly
         * receiverClass_, and subclasses fail the assertion.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Cached extends PosixSupportLibrary {
            /**
             * Exact runtime class every receiver must have; the assertion and castExact both use
             * it. castExact lets the compiler treat the receiver as that precise class, so calls
             * on it can bind to that class's methods. Being final, it cannot change after
             * construction.
             */
            private final Class<? extends LoggingPosixSupport> receiverClass_;

            @Node.Child private PosixSupportLibrary receiverDelegatePosixSupportLibrary_;

            /**
             * InliningRoot marks this override as a root for host inlining, so the short forward
             * into LoggingPosixSupport can be folded into it. For example, sendto(r, 5, buf, 2, 8,
             * 0, addr) becomes receiver.sendto(5, buf, 2, 8, 0, addr, lib). Offset and length pass
             * through with no bounds check at this level.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int sendto(Object receiverObject, int fd, byte[] buf, int offset, int length, int flags, UniversalSockAddr sockAddr) throws PosixException {
                // Evaluated only when Java assertions are enabled. With assertions off, a receiver
                // of another class goes straight to castExact, so callers must pass only receivers
                // this instance was built for.
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                // castExact narrows to the exact class stored in receiverClass_. The ordinary cast
                // to LoggingPosixSupport gives the static type the following method call requires.
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                // Single read of the child field into a local; the call below uses this local
                // rather than reading the field again.
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                // Any PosixException thrown by the receiver propagates untouched, and the int
                // result is returned as the receiver produced it.
                return receiver.sendto(fd, buf, offset, length, flags, sockAddr, lib);
            }

            /**
             * Same pattern as sendto but without a destination address. For example, recv(r, 5,
             * buf, 0, 16, 0) calls receiver.recv(5, buf, 0, 16, 0, lib), and whatever the receiver
             * writes into buf is visible to the caller because the same array is passed.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int recv(Object receiverObject, int fd, byte[] buf, int offset, int length, int flags) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.recv(fd, buf, offset, length, flags, lib);
            }

            /**
             * Like recv, except the result is a RecvfromResult from the receiver; this method
             * returns that object without copying or inspecting it.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public RecvfromResult recvfrom(Object receiverObject, int fd, byte[] buf, int offset, int length, int flags) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.recvfrom(fd, buf, offset, length, flags, lib);
            }

            /**
             * Void message: the caller sees only normal completion or a PosixException raised by
             * receiver.shutdown(fd, how, lib).
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void shutdown(Object receiverObject, int fd, int how) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                receiver.shutdown(fd, how, lib);
            }

            /**
             * optval and optlen pass through unchanged. Since the same array object is forwarded,
             * bytes the receiver stores into optval reach the caller, and the int result comes
             * back as returned.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int getsockopt(Object receiverObject, int fd, int level, int optname, byte[] optval, int optlen) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.getsockopt(fd, level, optname, optval, optlen, lib);
            }

            /**
             * Counterpart of getsockopt with the same argument order but no result. optval is
             * handed to the receiver as is, and a PosixException propagates.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void setsockopt(Object receiverObject, int fd, int level, int optname, byte[] optval, int optlen) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                receiver.setsockopt(fd, level, optname, optval, optlen, lib);
            }

            /**
             * No throws clause, so only unchecked exceptions from the receiver can leave here. src
             * stays an untyped Object and is not converted before forwarding.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int inet_addr(Object receiverObject, Object src) {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.inet_addr(src, lib);
            }

            /**
             * Unlike inet_addr, declares InvalidAddressException; the receiver may throw it and it
             * reaches the caller as thrown.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int inet_aton(Object receiverObject, Object src) throws InvalidAddressException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.inet_aton(src, lib);
            }

            /**
             * Takes an int address and returns whatever Object the receiver produces, with no cast
             * applied here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object inet_ntoa(Object receiverObject, int src) {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.inet_ntoa(src, lib);
            }

            /**
             * Forwards family before src, matching the receiver's parameter order. Both
             * PosixException and InvalidAddressException may pass through.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public byte[] inet_pton(Object receiverObject, int family, Object src) throws PosixException, InvalidAddressException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.inet_pton(family, src, lib);
            }

            /**
             * Takes a byte array, the same type inet_pton returns, forwards it untouched and
             * returns the receiver's Object result.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object inet_ntop(Object receiverObject, int family, byte[] src) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.inet_ntop(family, src, lib);
            }

            /**
             * The message has no arguments beyond the receiver, so only the delegate library is
             * forwarded.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object gethostname(Object receiverObject) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.gethostname(lib);
            }

            /**
             * Declares UnsupportedPosixFeatureException and GetAddrInfoException rather than
             * PosixException, and both propagate as thrown. The Object[] from the receiver is
             * returned as is.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object[] getnameinfo(Object receiverObject, UniversalSockAddr sockaddr, int flags) throws UnsupportedPosixFeatureException, GetAddrInfoException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.getnameinfo(sockaddr, flags, lib);
            }

            /**
             * The six lookup arguments keep their order, with lib added seventh. For example,
             * getaddrinfo(r, node, service, 2, 1, 0, 0) forwards as receiver.getaddrinfo(node,
             * service, 2, 1, 0, 0, lib). The AddrInfoCursor is returned without being read here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public AddrInfoCursor getaddrinfo(Object receiverObject, Object node, Object service, int family, int sockType, int protocol, int flags)
                            throws UnsupportedPosixFeatureException, GetAddrInfoException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.getaddrinfo(node, service, family, sockType, protocol, flags, lib);
            }

            /**
             * Returns the receiver's long handle unchanged. The later semaphore messages in this
             * class take such a long as their sem argument, so callers keep this value to use
             * them.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public long semOpen(Object receiverObject, Object name, int oflag, int mode, int value) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.semOpen(name, oflag, mode, value, lib);
            }

            /**
             * Forwards the long sem handle and returns nothing; the only visible outcome is
             * completion or a PosixException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void semClose(Object receiverObject, long sem) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                receiver.semClose(sem, lib);
            }

            /**
             * Takes a name Object, as semOpen does, rather than a long handle; the name is passed
             * through without conversion.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void semUnlink(Object receiverObject, Object name) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                receiver.semUnlink(name, lib);
            }

            /**
             * oflag and mode are forwarded as plain ints without validation, and the receiver's
             * int result is returned directly.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int shmOpen(Object receiverObject, Object name, int oflag, int mode) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.shmOpen(name, oflag, mode, lib);
            }

            /**
             * Takes a name Object like shmOpen; void, so a PosixException is the only signal of
             * failure.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void shmUnlink(Object receiverObject, Object name) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                receiver.shmUnlink(name, lib);
            }

            /**
             * Returns the receiver's int for the given long handle, with no caching between calls.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public int semGetValue(Object receiverObject, long sem) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.semGetValue(sem, lib);
            }

            /**
             * Void forward of the handle; completion or a thrown PosixException is all the caller
             * observes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void semPost(Object receiverObject, long sem) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                receiver.semPost(sem, lib);
            }

            /**
             * Void forward like semPost, with only the handle and delegate library passed on.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void semWait(Object receiverObject, long sem) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                receiver.semWait(sem, lib);
            }

            /**
             * Returns the receiver's boolean unchanged; this method does not decide what true or
             * false means.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean semTryWait(Object receiverObject, long sem) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.semTryWait(sem, lib);
            }

            /**
             * nanosSinceEpoch is placed between sem and lib and forwarded as a long without
             * conversion, so callers must already express the deadline in that unit.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean semTimedWait(Object receiverObject, long sem, long nanosSinceEpoch) throws PosixException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.semTimedWait(sem, nanosSinceEpoch, lib);
            }

            /**
             * No checked exceptions are declared; the Inet4SockAddr goes to the receiver as given
             * and its UniversalSockAddr comes back unchanged.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public UniversalSockAddr createUniversalSockAddrInet4(Object receiverObject, Inet4SockAddr src) {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.createUniversalSockAddrInet4(src, lib);
            }

            /**
             * Same shape as the IPv4 case but takes an Inet6SockAddr, and it likewise declares no
             * checked exceptions.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public UniversalSockAddr createUniversalSockAddrInet6(Object receiverObject, Inet6SockAddr src) {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.createUniversalSockAddrInet6(src, lib);
            }

            /**
             * The only createUniversalSockAddr variant here that declares checked exceptions:
             * UnsupportedPosixFeatureException and InvalidUnixSocketPathException may propagate
             * from the receiver.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public UniversalSockAddr createUniversalSockAddrUnix(Object receiverObject, UnixSockAddr src) throws UnsupportedPosixFeatureException, InvalidUnixSocketPathException {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.createUniversalSockAddrUnix(src, lib);
            }

            /**
             * Forwards the TruffleString path and returns the receiver's Object path value without
             * inspecting its type.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createPathFromString(Object receiverObject, TruffleString path) {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.createPathFromString(path, lib);
            }

            /**
             * Byte-array counterpart of createPathFromString; the array is passed by reference,
             * not copied here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createPathFromBytes(Object receiverObject, byte[] path) {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.createPathFromBytes(path, lib);
            }

            /**
             * Accepts a path as an untyped Object, such as those returned by the two create
             * methods above, and returns the receiver's TruffleString.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString getPathAsString(Object receiverObject, Object path) {
                assert CompilerDirectives.isExact(receiverObject, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiverObject, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return receiver.getPathAsString(path, lib);
            }
        }
    }
}
