/*
 * Routes calls made through the uncached PosixSupportLibrary to a LoggingPosixSupport receiver.
 * Each override in the nested Uncached class asserts that the library accepts the receiver, casts
 * it to LoggingPosixSupport, and calls that object's method of the same name. It passes the same
 * arguments plus one trailing argument: an uncached PosixSupportLibrary for the receiver's
 * delegate field, obtained from the shared factory in POSIX_SUPPORT_LIBRARY_. Results and
 * exceptions come back unchanged, and that factory is the only state the class holds.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * The factory is resolved once, when the class initializes, and every method below shares it.
     * Each call then asks it for an uncached library matching the current delegate, so no cached
     * library nodes are needed anywhere in this class.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    /**
     * Holds the uncached form of the PosixSupportLibrary export for LoggingPosixSupport receivers.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Implements UnadoptableNode, so instances are not adopted into a node tree and one
         * instance can serve any accepted receiver. Every method is a TruffleBoundary, which keeps
         * the whole dispatch, the library lookup included, out of partially evaluated code.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fchmodat(Object $receiver, int dirFd, Object pathname, int mode, boolean followSymlinks) throws PosixException {
                // The assertion runs only when assertions are enabled. With them disabled, a
                // receiver of another type reaches the cast on the next line and fails there with
                // a ClassCastException.
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                // After the cast, the receiver's own fchmodat does the work; this wrapper adds
                // nothing but the delegate library.
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                // The delegate field is read at call time and looked up through getUncached on
                // each call. All four original arguments keep their order, and the library is
                // appended last.
                $reveiver_.fchmodat(dirFd, pathname, mode, followSymlinks, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Same pattern with only a descriptor and a mode: fchmod(r, fd, mode) becomes
             * r.fchmod(fd, mode, lib), where lib is the uncached library for r.delegate.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void fchmod(Object $receiver, int fd, int mode) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                // A PosixException thrown by the receiver or by anything it calls propagates out
                // of this method untouched.
                $reveiver_.fchmod(fd, mode, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Owner and group arrive as long values and are handed on without any narrowing or
             * checking.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void fchownat(Object $receiver, int dirFd, Object pathname, long owner, long group, boolean followSymlinks) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                // The pathname stays an untyped Object here, so its accepted forms are decided
                // entirely by the receiver's fchownat.
                $reveiver_.fchownat(dirFd, pathname, owner, group, followSymlinks, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Descriptor variant of fchownat. The three values plus the delegate library go
             * straight to the receiver's fchown.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void fchown(Object $receiver, int fd, long owner, long group) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                $reveiver_.fchown(fd, owner, group, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Returns whatever Object the receiver's readlinkat produces, with no conversion in
             * between.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object readlinkat(Object $receiver, int dirFd, Object pathname) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.readlinkat(dirFd, pathname, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * As a worked trace, kill(r, 1234, 9) becomes r.kill(1234, 9, lib), with the pid
             * passed as a long exactly as received.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void kill(Object $receiver, long pid, int signal) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                $reveiver_.kill(pid, signal, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Takes only a signal number, which is forwarded ahead of the delegate library.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void raise(Object $receiver, int signal) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                $reveiver_.raise(signal, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * The int result of the receiver's alarm is returned directly to the library caller.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int alarm(Object $receiver, int seconds) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.alarm(seconds, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * The Timeval array from the receiver is returned as is, without copying or checking
             * its length.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Timeval[] getitimer(Object $receiver, int which) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getitimer(which, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Both Timeval arguments are forwarded in their order of arrival. The one named
             * seconds goes second and interval third, right after which.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Timeval[] setitimer(Object $receiver, int which, Timeval seconds, Timeval interval) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.setitimer(which, seconds, interval, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Signal number only. Any PosixException from the receiver reaches the caller
             * unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void signalSelf(Object $receiver, int signal) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                $reveiver_.signalSelf(signal, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Same shape as kill, but with a process group id: pgid first, then the signal, then
             * the library.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void killpg(Object $receiver, long pgid, int signal) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                $reveiver_.killpg(pgid, signal, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * The posixSupportContext argument is passed through untouched as the last argument
             * before the delegate library, which makes seven arguments in the receiver call.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object mmap(Object $receiver, long length, int prot, int flags, int fd, long offset, Object posixSupportContext) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.mmap(length, prot, flags, fd, offset, posixSupportContext, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * The long array from the receiver's waitpid becomes the result as is.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] waitpid(Object $receiver, long pid, int options) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.waitpid(pid, options, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * The mmap handle is an Object produced elsewhere, and the long index is handed on
             * unchecked. Range handling is left to the receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public byte mmapReadByte(Object $receiver, Object mmap, long index) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.mmapReadByte(mmap, index, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Writes are forwarded in the order mmap, index, value, and then the library. Nothing
             * is returned.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void mmapWriteByte(Object $receiver, Object mmap, long index, byte value) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                $reveiver_.mmapWriteByte(mmap, index, value, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * This status decoder and the seven after it declare no checked exception, so any
             * failure in the receiver can only surface as an unchecked one.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean wcoredump(Object $receiver, int status) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.wcoredump(status, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Forwards the int status and returns the receiver's boolean.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean wifcontinued(Object $receiver, int status) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.wifcontinued(status, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Same forwarding as wifcontinued, applied to the receiver's wifstopped.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean wifstopped(Object $receiver, int status) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.wifstopped(status, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Forwards the status to the receiver's wifsignaled and returns its boolean result.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean wifsignaled(Object $receiver, int status) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.wifsignaled(status, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Forwards the status to the receiver's wifexited.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean wifexited(Object $receiver, int status) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.wifexited(status, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Returns the receiver's int result for the given status. This wrapper applies no bit
             * masking itself.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int wexitstatus(Object $receiver, int status) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.wexitstatus(status, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Same int forwarding as wexitstatus, routed to the receiver's wtermsig.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int wtermsig(Object $receiver, int status) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.wtermsig(status, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * The last of the status decoders, again passing the status straight through to the
             * receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int wstopsig(Object $receiver, int status) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.wstopsig(status, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Has no arguments apart from the receiver, so the receiver call gets the delegate
             * library alone. The method declares no exception.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long getuid(Object $receiver) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getuid(POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Unlike getuid, it declares UnsupportedPosixFeatureException, and that exception
             * passes through from the receiver to the caller.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long geteuid(Object $receiver) throws UnsupportedPosixFeatureException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.geteuid(POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Mirrors getuid, calling the receiver's getgid.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long getgid(Object $receiver) {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getgid(POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Mirrors geteuid, including the declared UnsupportedPosixFeatureException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long getegid(Object $receiver) throws UnsupportedPosixFeatureException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getegid(POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Argument-free query that declares UnsupportedPosixFeatureException rather than
             * PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long getppid(Object $receiver) throws UnsupportedPosixFeatureException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getppid(POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Forwards the long pid and returns the receiver's long result.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long getpgid(Object $receiver, long pid) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getpgid(pid, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * The pid and pgid are forwarded in that order. The method returns nothing, so only an
             * exception can report failure.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void setpgid(Object $receiver, long pid, long pgid) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                $reveiver_.setpgid(pid, pgid, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Declares UnsupportedPosixFeatureException, like the other argument-free id queries.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long getpgrp(Object $receiver) throws UnsupportedPosixFeatureException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getpgrp(POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Same shape as getpgid, a long pid in and a long out, but it reaches the receiver's
             * getsid.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long getsid(Object $receiver, long pid) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getsid(pid, POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * Takes no arguments and returns the receiver's long result. It may throw
             * PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long setsid(Object $receiver) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.setsid(POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }

            /**
             * The long array produced by the receiver is returned without copying.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] getgroups(Object $receiver) throws PosixException {
                assert ((PosixSupportLibrary) this).accepts($receiver) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport $reveiver_ = (LoggingPosixSupport) $receiver;
                return $reveiver_.getgroups(POSIX_SUPPORT_LIBRARY_.getUncached($reveiver_.delegate));
            }
        }
    }
}
