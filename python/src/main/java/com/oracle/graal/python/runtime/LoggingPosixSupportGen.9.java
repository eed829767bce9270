/*
 * Connects the LoggingPosixSupport receiver type to PosixSupportLibrary through an uncached
 * library implementation. Each overridden message casts the receiver and forwards to the
 * receiver's own method of the same name. As the final argument, each forward appends an uncached
 * PosixSupportLibrary obtained for the receiver's delegate field, so the receiver method can reach
 * the delegate through it. Arguments and results pass through unchanged, and checked exceptions
 * thrown by the receiver method reach the caller as they are. The only state involved is the
 * static library factory; the uncached class declares no fields.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Holder for the library factory and the export class; it declares no instance fields.
 */
@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {
    /**
     * Resolved once, when the class initializes, and shared by every forwarding method below.
     * getUncached is called on it per message with the receiver's delegate, so the library used
     * depends on that delegate object rather than being fixed here.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    /**
     * Export of PosixSupportLibrary for LoggingPosixSupport receivers; the uncached variant is
     * nested inside it.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Marked UnadoptableNode, so instances are not adopted as children of a node tree and can
         * be used without being inserted into one. Every override follows the same three steps:
         * assert the receiver is accepted, cast it, then forward with the delegate library
         * appended last.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            /**
             * Every override here is a TruffleBoundary, so partial evaluation stops at the call
             * instead of inlining the receiver's method and the delegate lookup into compiled
             * code. The who argument keeps its place ahead of the appended library.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.RusageResult getrusage(Object receiver_, int who) throws PosixSupportLibrary.PosixException {
                // The accepts check runs only when Java assertions are enabled. Without them, a
                // receiver of another type fails at the cast below with a ClassCastException
                // instead of this message.
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                // The delegate library is looked up on every call rather than stored, which keeps
                // this variant free of per-receiver state.
                return receiver.getrusage(who, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Buffer and length go through untouched. With length 16, the receiver sees the same
             * array and 16, because no bounds check happens at this level, and its int result is
             * returned as is.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int mmapReadBytes(Object receiver_, Object mmap, long offset, byte[] buffer, int length) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.mmapReadBytes(mmap, offset, buffer, length, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Takes nothing beyond the receiver, so the forwarded call carries only the delegate
             * library.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.OpenPtyResult openpty(Object receiver_) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.openpty(LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Returns the receiver's TruffleString directly, so a null from the receiver would
             * reach the caller as null.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString ctermid(Object receiver_) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.ctermid(LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Name and value stay typed as Object here, and any conversion is left to the
             * receiver. The overwrite flag keeps its position just before the appended library.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void setenv(Object receiver_, Object name, Object value, boolean overwrite) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.setenv(name, value, overwrite, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Forwards only the name; nothing is returned, so failure shows up only as a thrown
             * PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void unsetenv(Object receiver_, Object name) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.unsetenv(name, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Mirrors mmapReadBytes with the same argument order but returns nothing. The same
             * buffer array is handed over, not a copy made here.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void mmapWriteBytes(Object receiver_, Object mmap, long offset, byte[] buffer, int length) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.mmapWriteBytes(mmap, offset, buffer, length, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * All eighteen arguments after the receiver are passed in their declared order. Many
             * neighbouring parameters are ints, so a swap would still compile; any change to this
             * signature must be matched position by position in the receiver's method.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int forkExec(Object receiver_, Object[] args, Object[] env, Object cwd, Object[] fdsToKeep, int stdinReadFd, int stdinWriteFd, int stdoutReadFd, int stdoutWriteFd, int stderrReadFd, int stderrWriteFd, int errPipeReadFd, int errPipeWriteFd, boolean closeFds, boolean restoreSignals, boolean callSetsid, int pgid, int[] pipeFds, boolean allowVfork) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.forkExec(args, env, cwd, fdsToKeep, stdinReadFd, stdinWriteFd, stdoutReadFd, stdoutWriteFd, stderrReadFd, stderrWriteFd, errPipeReadFd, errPipeWriteFd, closeFds, restoreSignals, callSetsid, pgid, pipeFds, allowVfork, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Here offset and length are both long, unlike the read and write variants where
             * length is an int.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void mmapFlush(Object receiver_, Object mmap, long offset, long length) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.mmapFlush(mmap, offset, length, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Declares UnsupportedPosixFeatureException instead of PosixException, so that is the
             * only checked exception the receiver method can propagate through this path.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long mmapGetPointer(Object receiver_, Object mmap) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.mmapGetPointer(mmap, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * The args array is forwarded by reference together with pathname; whether the call
             * returns normally depends entirely on the receiver and its delegate.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void execv(Object receiver_, Object pathname, Object[] args) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.execv(pathname, args, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Takes a long length with no offset, unlike mmapFlush. Both values pass straight to
             * the receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void mmapUnmap(Object receiver_, Object mmap, long length) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.mmapUnmap(mmap, length, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * The uid is a long and is passed unchanged; the PwdResult comes straight from the
             * receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.PwdResult getpwuid(Object receiver_, long uid) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.getpwuid(uid, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Same shape as getpwuid, but the lookup key is an untyped Object name whose
             * interpretation is left to the receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.PwdResult getpwnam(Object receiver_, Object name) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.getpwnam(name, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * This method and system are the two overrides here that declare no checked exception,
             * so a PosixException cannot leave through them.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasGetpwentries(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.hasGetpwentries(LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * The array from the receiver is returned as the same reference, with no copy or
             * filtering at this level.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.PwdResult[] getpwentries(Object receiver_) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.getpwentries(LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * The arg byte array is passed by reference, so any bytes the receiver or delegate
             * write into it are visible to the caller after return.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int ioctlBytes(Object receiver_, int fd, long request, byte[] arg) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.ioctlBytes(fd, request, arg, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Unlike ioctlBytes, the argument is a plain int passed by value, so only the returned
             * int carries data back.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int ioctlInt(Object receiver_, int fd, long request, int arg) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.ioctlInt(fd, request, arg, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Returns the receiver's int result without translation and declares no checked
             * exception.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int system(Object receiver_, Object command) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.system(command, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * The domain, type and protocol values pass through in the same order; the int result
             * is the receiver's, unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int socket(Object receiver_, int domain, int type, int protocol) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.socket(domain, type, protocol, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Forwards only the descriptor; the AcceptResult object is whatever the receiver
             * builds.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.AcceptResult accept(Object receiver_, int sockfd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.accept(sockfd, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * The UniversalSockAddr is handed over as the same reference; bind and connect differ
             * here only in which receiver method they call.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void bind(Object receiver_, int sockfd, PosixSupportLibrary.UniversalSockAddr addr) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.bind(sockfd, addr, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Identical forwarding pattern to bind, with the address passed by reference and
             * failure reported as a PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void connect(Object receiver_, int sockfd, PosixSupportLibrary.UniversalSockAddr addr) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.connect(sockfd, addr, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Backlog is forwarded unchanged; no range check is made at this level.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void listen(Object receiver_, int sockfd, int backlog) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.listen(sockfd, backlog, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Returns the address object built by the receiver; getsockname below has the same
             * shape.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.UniversalSockAddr getpeername(Object receiver_, int sockfd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.getpeername(sockfd, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Same forwarding as getpeername, calling the receiver's getsockname instead.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.UniversalSockAddr getsockname(Object receiver_, int sockfd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.getsockname(sockfd, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Offset and len select the span of buf. With offset 4 and len 10, the receiver gets 4
             * and 10 exactly, with no check against buf.length here, and returns the byte count as
             * an int.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int send(Object receiver_, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.send(sockfd, buf, offset, len, flags, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Same as send, with destAddr inserted after flags and before the appended library.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int sendto(Object receiver_, int sockfd, byte[] buf, int offset, int len, int flags, PosixSupportLibrary.UniversalSockAddr destAddr) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.sendto(sockfd, buf, offset, len, flags, destAddr, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Same argument order as send. The receiver fills buf starting at offset, and the
             * returned int is passed back unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int recv(Object receiver_, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.recv(sockfd, buf, offset, len, flags, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * Like recv, but returns the receiver's RecvfromResult object instead of a bare int.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.RecvfromResult recvfrom(Object receiver_, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                return receiver.recvfrom(sockfd, buf, offset, len, flags, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

            /**
             * The how value is forwarded unchanged, and failure surfaces only as a thrown
             * PosixException since nothing is returned.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void shutdown(Object receiver_, int sockfd, int how) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) receiver_;
                receiver.shutdown(sockfd, how, LoggingPosixSupportGen.POSIX_SUPPORT_LIBRARY_.getUncached(receiver.delegate));
            }

        }
    }
}
