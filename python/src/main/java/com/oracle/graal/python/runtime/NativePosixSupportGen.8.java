/*
 * Routes PosixSupportLibrary calls to a NativePosixSupport receiver without any call-site caching.
 * The calls cover sockets, address conversion, host and service lookup, POSIX semaphores and
 * shared memory, password entries, ioctl, and conversion of paths and C strings. Every override
 * follows the same path: assert that the library accepts the receiver, cast it to
 * NativePosixSupport, and forward the remaining arguments in their original order. Whatever the
 * receiver returns is returned unchanged, and its checked exceptions propagate. Where the receiver
 * method needs helper nodes, the override supplies uncached singletons, and sometimes this
 * instance itself. No fields are kept, so calls carry no shared state and need no particular
 * order.
 */
package com.oracle.graal.python.runtime;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNodeGen;
import com.oracle.graal.python.runtime.nativeaccess.NativeMemory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Container class whose annotation ties it to NativePosixSupport; it only nests the library export
 * below.
 */
@GeneratedBy(NativePosixSupport.class)
final class NativePosixSupportGen {

    /**
     * Groups the PosixSupportLibrary export for NativePosixSupport receivers; the nested Uncached
     * class carries the per-message forwarding.
     */
    @GeneratedBy(NativePosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * A library node that can be used outside any node tree. UnadoptableNode keeps it from
         * being adopted as a child, and DenyReplace forbids node replacement, so one instance can
         * serve many callers. Each method sits behind a TruffleBoundary, which keeps the cast and
         * the forwarded call out of partially evaluated code.
         */
        @GeneratedBy(NativePosixSupport.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            /**
             * arg0Value is always the receiver, and the library's own arguments start at
             * arg1Value. Here the socket, buffer and three ints go to the receiver in that order,
             * and its int result, along with any PosixException, reaches the caller unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int recv(Object arg0Value, int arg1Value, byte[] arg2Value, int arg3Value, int arg4Value, int arg5Value) throws PosixException {
                // The receiver check runs only when Java assertions are enabled. Without them, a
                // receiver that is not a NativePosixSupport fails at the cast below with a
                // ClassCastException instead of this message.
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).recv(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
                }

            }

            /**
             * Same argument shape as recv, but the receiver builds and returns a RecvfromResult
             * object rather than a bare int.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public RecvfromResult recvfrom(Object arg0Value, int arg1Value, byte[] arg2Value, int arg3Value, int arg4Value, int arg5Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).recvfrom(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
                }

            }

            /**
             * Void message: nothing is returned, so the only observable outcome besides the
             * receiver's side effects is a PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void shutdown(Object arg0Value, int arg1Value, int arg2Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    ((NativePosixSupport)arg0Value).shutdown(arg1Value, arg2Value);
                }

            }

            /**
             * The byte array is handed to the receiver as the same reference, so whatever the
             * receiver writes into it is what the caller sees. The int result is returned as
             * given.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int getsockopt(Object arg0Value, int arg1Value, int arg2Value, int arg3Value, byte[] arg4Value, int arg5Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).getsockopt(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
                }

            }

            /**
             * Mirrors getsockopt with the same five arguments, but returns nothing; failures
             * surface only as PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void setsockopt(Object arg0Value, int arg1Value, int arg2Value, int arg3Value, byte[] arg4Value, int arg5Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    ((NativePosixSupport)arg0Value).setsockopt(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
                }

            }

            /**
             * The signature declares no checked exception, so any failure the receiver reports
             * here must be unchecked.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int inet_addr(Object arg0Value, Object arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).inet_addr(arg1Value);
                }

            }

            /**
             * Unlike inet_addr, this variant declares InvalidAddressException, which passes
             * straight through from the receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int inet_aton(Object arg0Value, Object arg1Value) throws InvalidAddressException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).inet_aton(arg1Value);
                }

            }

            /**
             * Takes an int address and returns whatever Object the receiver produces, without
             * converting it.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object inet_ntoa(Object arg0Value, int arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).inet_ntoa(arg1Value);
                }

            }

            /**
             * Can fail two ways: a PosixException or an InvalidAddressException from the receiver.
             * Neither is caught here, and the byte array result is returned as given.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public byte[] inet_pton(Object arg0Value, int arg1Value, Object arg2Value) throws PosixException, InvalidAddressException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).inet_pton(arg1Value, arg2Value);
                }

            }

            /**
             * Reverse of inet_pton: an int and a byte array go in, and the receiver's Object
             * result comes back untouched.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object inet_ntop(Object arg0Value, int arg1Value, byte[] arg2Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).inet_ntop(arg1Value, arg2Value);
                }

            }

            /**
             * Takes no arguments beyond the receiver itself.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object gethostname(Object arg0Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).gethostname();
                }

            }

            /**
             * Host and service lookup. The receiver method needs two extra arguments, both
             * supplied here rather than by the caller.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] getnameinfo(Object arg0Value, UniversalSockAddr arg1Value, int arg2Value) throws GetAddrInfoException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // This uncached instance is handed over as one extra argument. The shared
                    // uncached NativeMemory converter for zero-terminated UTF-8 text fills the
                    // other, so no cached node state is involved.
                    return receiver_.getnameinfo(arg1Value, arg2Value, this, NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.getUncached());
                }

            }

            /**
             * All six library arguments after the receiver are forwarded in order, and the
             * resulting AddrInfoCursor comes from the receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public AddrInfoCursor getaddrinfo(Object arg0Value, Object arg1Value, Object arg2Value, int arg3Value, int arg4Value, int arg5Value, int arg6Value) throws GetAddrInfoException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // Uses the same two extras as getnameinfo: this instance and the uncached
                    // zero-terminated UTF-8 converter.
                    return receiver_.getaddrinfo(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, this, NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.getUncached());
                }

            }

            /**
             * Wraps an Inet4SockAddr into the receiver's UniversalSockAddr form; no checked
             * exception is declared.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrInet4(Object arg0Value, Inet4SockAddr arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).createUniversalSockAddrInet4(arg1Value);
                }

            }

            /**
             * IPv6 counterpart of createUniversalSockAddrInet4, also with no checked exception.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrInet6(Object arg0Value, Inet6SockAddr arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).createUniversalSockAddrInet6(arg1Value);
                }

            }

            /**
             * Unlike the two inet variants, this one may throw UnsupportedPosixFeatureException or
             * InvalidUnixSocketPathException, both propagated unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public UniversalSockAddr createUniversalSockAddrUnix(Object arg0Value, UnixSockAddr arg1Value) throws UnsupportedPosixFeatureException, InvalidUnixSocketPathException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).createUniversalSockAddrUnix(arg1Value);
                }

            }

            /**
             * Returns a long from the receiver. semClose, semGetValue, semPost, semWait,
             * semTryWait and semTimedWait each take a long as their first library argument.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long semOpen(Object arg0Value, Object arg1Value, int arg2Value, int arg3Value, int arg4Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).semOpen(arg1Value, arg2Value, arg3Value, arg4Value);
                }

            }

            /**
             * Passes the long straight to the receiver; the only outcome visible here is a
             * possible PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void semClose(Object arg0Value, long arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    ((NativePosixSupport)arg0Value).semClose(arg1Value);
                }

            }

            /**
             * Takes an Object name rather than a long, and forwards it unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void semUnlink(Object arg0Value, Object arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    ((NativePosixSupport)arg0Value).semUnlink(arg1Value);
                }

            }

            /**
             * Returns the receiver's int result for the name, flags and mode arguments in the
             * order given.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int shmOpen(Object arg0Value, Object arg1Value, int arg2Value, int arg3Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).shmOpen(arg1Value, arg2Value, arg3Value);
                }

            }

            /**
             * Forwards the Object argument only; any failure arrives as PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void shmUnlink(Object arg0Value, Object arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    ((NativePosixSupport)arg0Value).shmUnlink(arg1Value);
                }

            }

            /**
             * Returns the int the receiver reports for the given long.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int semGetValue(Object arg0Value, long arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).semGetValue(arg1Value);
                }

            }

            /**
             * Void forwarding; the caller learns of failure only through PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void semPost(Object arg0Value, long arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    ((NativePosixSupport)arg0Value).semPost(arg1Value);
                }

            }

            /**
             * Same shape as semPost, delegating to the receiver's semWait.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void semWait(Object arg0Value, long arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    ((NativePosixSupport)arg0Value).semWait(arg1Value);
                }

            }

            /**
             * Returns the receiver's boolean result rather than throwing on the non-blocking path;
             * errors still arrive as PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean semTryWait(Object arg0Value, long arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).semTryWait(arg1Value);
                }

            }

            /**
             * The only semaphore message whose receiver method needs helper arguments.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean semTimedWait(Object arg0Value, long arg1Value, long arg2Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // this fills two of the receiver's extra parameters, so both are served by the
                    // same uncached instance.
                    return receiver_.semTimedWait(arg1Value, arg2Value, this, this);
                }

            }

            /**
             * Password lookup by numeric id. The receiver needs uncached TruffleString nodes for
             * building strings from bytes and for switching encodings.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PwdResult getpwuid(Object arg0Value, long arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    return receiver_.getpwuid(arg1Value, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
                }

            }

            /**
             * Lookup by name uses the same pair of uncached TruffleString helpers as getpwuid.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PwdResult getpwnam(Object arg0Value, Object arg1Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    return receiver_.getpwnam(arg1Value, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
                }

            }

            /**
             * Pure query: no helper nodes and no checked exception.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasGetpwentries(Object arg0Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).hasGetpwentries();
                }

            }

            /**
             * Returns the receiver's full array of entries, built with the same two uncached
             * string helpers as the single-entry lookups.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PwdResult[] getpwentries(Object arg0Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    return receiver_.getpwentries(TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
                }

            }

            /**
             * The byte array is forwarded as the same reference along with the int and long
             * request arguments; the receiver's int result is returned.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int ioctlBytes(Object arg0Value, int arg1Value, long arg2Value, byte[] arg3Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).ioctlBytes(arg1Value, arg2Value, arg3Value);
                }

            }

            /**
             * Variant of ioctlBytes that carries an int argument instead of a byte array.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int ioctlInt(Object arg0Value, int arg1Value, long arg2Value, int arg3Value) throws PosixException {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).ioctlInt(arg1Value, arg2Value, arg3Value);
                }

            }

            /**
             * Turns a TruffleString into the receiver's path object.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createPathFromString(Object arg0Value, TruffleString arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // Four extras are supplied: this instance, uncached encoding-switch and
                    // byte-copy nodes, and the uncached filesystem-default encoder from
                    // PyUnicodeEncodeFSDefaultNodeGen.
                    return receiver_.createPathFromString(arg1Value, this, TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached(), PyUnicodeEncodeFSDefaultNodeGen.getUncached());
                }

            }

            /**
             * Counterpart of createPathFromString that starts from bytes.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createPathFromBytes(Object arg0Value, byte[] arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // Passes this plus uncached from-bytes, encoding-switch and byte-copy nodes,
                    // so no encoder node is needed on this path.
                    return receiver_.createPathFromBytes(arg1Value, this, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
                }

            }

            /**
             * Reads a path object back as a TruffleString.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString getPathAsString(Object arg0Value, Object arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // Adds IsValidNode to the from-bytes and encoding-switch helpers, letting the
                    // receiver check the decoded string.
                    return receiver_.getPathAsString(arg1Value, TruffleString.FromByteArrayNode.getUncached(), TruffleString.IsValidNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
                }

            }

            /**
             * No helper nodes are passed; the receiver alone produces the Buffer.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Buffer getPathAsBytes(Object arg0Value, Object arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).getPathAsBytes(arg1Value);
                }

            }

            /**
             * Builds the receiver's C-string object from a TruffleString.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createCStringFromString(Object arg0Value, TruffleString arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // Passes this, then uncached encoding-switch, validity-check and byte-copy
                    // nodes, in the order the receiver method expects.
                    return receiver_.createCStringFromString(arg1Value, this, TruffleString.SwitchEncodingNode.getUncached(), TruffleString.IsValidNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
                }

            }

            /**
             * Takes the byte array as given and needs no helper nodes.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createCStringFromBytes(Object arg0Value, byte[] arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).createCStringFromBytes(arg1Value);
                }

            }

            /**
             * Converts a TruffleString to the receiver's wide-string object.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object createWideStringFromString(Object arg0Value, TruffleString arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // Unlike the other string-creating messages, this one does not hand this
                    // instance to the receiver, only the two uncached TruffleString nodes.
                    return receiver_.createWideStringFromString(arg1Value, TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
                }

            }

            /**
             * Decodes a C-string object back into a TruffleString.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString getCStringAsString(Object arg0Value, Object arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    NativePosixSupport receiver_ = (NativePosixSupport)arg0Value;
                    // Uses the same from-bytes and encoding-switch pair as the password lookups.
                    return receiver_.getCStringAsString(arg1Value, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
                }

            }

            /**
             * Returns the receiver's Buffer view of the C string with no helper nodes.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Buffer getCStringAsBytes(Object arg0Value, Object arg1Value) {
                assert accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                {
                    return ((NativePosixSupport)arg0Value).getCStringAsBytes(arg1Value);
                }

            }

            /**
             * Wraps a node and three argument values in an UnsupportedSpecializationException,
             * passing null for the supplied-nodes array. The boundary keeps the array allocation
             * and the exception construction out of compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node node, Object arg0Value, Object arg1Value, Object arg2Value) {
                return new UnsupportedSpecializationException(node, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }

    }
}
