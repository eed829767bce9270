/*
 * Exposes `PosixSupportLibrary` for `LoggingPosixSupport` receivers through one uncached
 * implementation. Every override follows the same steps. It asserts the receiver is accepted,
 * casts it to `LoggingPosixSupport`, and calls that object's method of the same name. It passes
 * the remaining arguments in their original order and appends the uncached `PosixSupportLibrary`
 * resolved for the receiver's `delegate` field. The receiver's return value and any exception it
 * throws come back to the caller unchanged. The only state shared across calls is the static
 * factory, resolved when the class is initialized.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

// The nested uncached library implementation forwards each PosixSupportLibrary call to the
// wrapped LoggingPosixSupport, using the uncached library of its delegate.
@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * Resolved once at class initialization and read by every method below. Each call asks it for
     * the uncached library of `logging.delegate` at that moment rather than caching the library.
     * So the last argument always matches whatever object the field holds when the call happens.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    /**
     * Groups the generated exports of `PosixSupportLibrary` for the `LoggingPosixSupport` receiver
     * type. Only the uncached variant appears here.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        @GeneratedBy(LoggingPosixSupport.class)
        public static class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public int getsockopt(final Object receiver, final int sockfd, final int level, final int optname, final byte[] optval, final int optlen) throws PosixException {
                // The `accepts` check runs only when Java assertions are enabled. Without them, a
                // receiver of another type fails at the cast on the next line with a
                // `ClassCastException` instead.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The same `optval` array object is handed on, so any writes the callee makes to
                // it are visible to the caller. `optlen` is forwarded unchanged, and the returned
                // int is whatever the receiver returns.
                return logging.getsockopt(sockfd, level, optname, optval, optlen, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public void setsockopt(final Object receiver, final int sockfd, final int level, final int optname, final byte[] optval, final int optlen) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The setter mirrors `getsockopt`: same argument order, same array passed by
                // reference. A `PosixException` raised by the receiver propagates straight to the
                // caller.
                logging.setsockopt(sockfd, level, optname, optval, optlen, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public int inet_addr(final Object receiver, final Object src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Declares no checked exception, so only unchecked errors from the receiver or the
                // uncached lookup can leave this method.
                return logging.inet_addr(src, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public int inet_aton(final Object receiver, final Object src) throws InvalidAddressException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // `InvalidAddressException` is the one checked exception here. It passes through
                // untouched, leaving the caller to handle a malformed address.
                return logging.inet_aton(src, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object inet_ntoa(final Object receiver, final int src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The int address is forwarded as is. The result is typed `Object` because its
                // representation is decided by the receiver.
                return logging.inet_ntoa(src, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public byte[] inet_pton(final Object receiver, final int family, final Object src) throws PosixException, InvalidAddressException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // `family` precedes `src` both here and in the receiver's method, so the order
                // carries over directly. Both `PosixException` and `InvalidAddressException` can
                // propagate.
                return logging.inet_pton(family, src, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object inet_ntop(final Object receiver, final int family, final byte[] src) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The byte array is passed by reference, as in `getsockopt`. `family` is again
                // forwarded first.
                return logging.inet_ntop(family, src, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object gethostname(final Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Takes no arguments besides the receiver, so the delegate's uncached library is
                // the only argument passed on.
                return logging.gethostname(POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object[] getnameinfo(final Object receiver, final UniversalSockAddr addr, final int flags) throws UnsupportedPosixFeatureException, GetAddrInfoException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // `UnsupportedPosixFeatureException` and `GetAddrInfoException` both propagate
                // unchanged. The `Object[]` result comes straight from the receiver.
                return logging.getnameinfo(addr, flags, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public AddrInfoCursor getaddrinfo(final Object receiver, final Object node, final Object service, final int family, final int sockType, final int protocol, final int flags) throws UnsupportedPosixFeatureException, GetAddrInfoException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The widest forwarding in this class. A call `getaddrinfo(r, node, service,
                // family, sockType, protocol, flags)` becomes `logging.getaddrinfo(node, service,
                // family, sockType, protocol, flags, lib)`. The receiver is dropped, six arguments
                // keep their positions, and `lib` is appended seventh.
                return logging.getaddrinfo(node, service, family, sockType, protocol, flags, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public long semOpen(final Object receiver, final Object name, final int oflag, final int mode, final int value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The four arguments keep their order (name, `oflag`, `mode`, `value`). The long
                // handle returned is the value later passed as `sem` to the close, value, post and
                // wait methods.
                return logging.semOpen(name, oflag, mode, value, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public void semClose(final Object receiver, final long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Returns nothing. Any failure surfaces only as a `PosixException` from the
                // receiver.
                logging.semClose(sem, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public void semUnlink(final Object receiver, final Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Takes a name rather than a long handle, like `semOpen`, so it can be called
                // without an open handle.
                logging.semUnlink(name, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public int shmOpen(final Object receiver, final Object name, final int oflag, final int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Returns the receiver's int result directly. `name`, `oflag` and `mode` are
                // forwarded in that order.
                return logging.shmOpen(name, oflag, mode, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public void shmUnlink(final Object receiver, final Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Name-based like `semUnlink`. Errors propagate as `PosixException`.
                logging.shmUnlink(name, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public int semGetValue(final Object receiver, final long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Reads through the handle produced by `semOpen` and returns the receiver's int
                // unchanged.
                return logging.semGetValue(sem, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public void semPost(final Object receiver, final long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Void forwarding on the `sem` handle. No value is produced, only a possible
                // `PosixException`.
                logging.semPost(sem, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public void semWait(final Object receiver, final long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The call returns only when the receiver's `semWait` does. Because of the
                // boundary, any waiting happens outside compiled code.
                logging.semWait(sem, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public boolean semTryWait(final Object receiver, final long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The boolean is the receiver's answer, returned without change.
                return logging.semTryWait(sem, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public boolean semTimedWait(final Object receiver, final long sem, final long timeout) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // `timeout` sits between `sem` and the appended library, matching the receiver's
                // parameter order. The boolean result is passed back as is.
                return logging.semTimedWait(sem, timeout, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrInet4(final Object receiver, final Inet4SockAddr src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Declares no checked exception, so the conversion from the IPv4 address object
                // can only fail with unchecked errors.
                return logging.createUniversalSockAddrInet4(src, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrInet6(final Object receiver, final Inet6SockAddr src) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Same shape as the IPv4 variant, for `Inet6SockAddr` input.
                return logging.createUniversalSockAddrInet6(src, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrUnix(final Object receiver, final UnixSockAddr src) throws UnsupportedPosixFeatureException, InvalidUnixSocketPathException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Unlike the IPv4 and IPv6 variants, this declares
                // `UnsupportedPosixFeatureException` and `InvalidUnixSocketPathException`. Both
                // pass through so callers can tell the two failures apart.
                return logging.createUniversalSockAddrUnix(src, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object createPathFromString(final Object receiver, final TruffleString path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The `TruffleString` is forwarded without conversion. The returned `Object` is
                // whatever path representation the receiver builds.
                return logging.createPathFromString(path, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object createPathFromBytes(final Object receiver, final byte[] path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The byte-array counterpart of `createPathFromString`. The array is passed by
                // reference, not copied here.
                return logging.createPathFromBytes(path, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public TruffleString getPathAsString(final Object receiver, final Object path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Converts in the opposite direction from `createPathFromString`. The path object
                // is handed on opaque, and the receiver produces the `TruffleString`.
                return logging.getPathAsString(path, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Buffer getPathAsBytes(final Object receiver, final Object path) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Returns the receiver's `Buffer` as is. No checked exception is declared.
                return logging.getPathAsBytes(path, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object createCStringFromString(final Object receiver, final TruffleString str) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Forwards the string unchanged. The opaque C-string result is what
                // `getCStringAsString` and `getCStringAsBytes` take back.
                return logging.createCStringFromString(str, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object createCStringFromBytes(final Object receiver, final byte[] str) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The byte-array variant. The same array reference reaches the receiver.
                return logging.createCStringFromBytes(str, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Object createWideStringFromString(final Object receiver, final TruffleString str) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Only a string-based wide-string variant exists in this class. The argument and
                // the result pass through untouched.
                return logging.createWideStringFromString(str, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public TruffleString getCStringAsString(final Object receiver, final Object cString) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // Accepts the opaque object produced by the C-string creators and returns the
                // receiver's `TruffleString`.
                return logging.getCStringAsString(cString, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }

            @Override
            @TruffleBoundary
            public Buffer getCStringAsBytes(final Object receiver, final Object cString) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging = ((LoggingPosixSupport) (receiver));
                // The byte-returning counterpart of `getCStringAsString`, giving back the
                // receiver's `Buffer`.
                return logging.getCStringAsBytes(cString, POSIX_SUPPORT_LIBRARY_.getUncached(logging.delegate));
            }
        }
    }
}
