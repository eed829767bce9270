/*
 * Routes PosixSupportLibrary messages for a LoggingPosixSupport receiver when no cached node is
 * available. Every message in the nested Uncached class follows one path. It asserts that the
 * library accepts the receiver and casts the receiver to LoggingPosixSupport. It then obtains an
 * uncached PosixSupportLibrary for the receiver's delegate field from the shared static factory.
 * Finally it calls the receiver's same-named method with the original arguments followed by that
 * library. Results and exceptions pass back unchanged. The static factory is the only state
 * declared here, and this layer imposes no call order of its own.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.UnadoptableNode;

/**
 * Holds only the resolved library factory and the nested export; nothing here creates an instance
 * of it, and it declares no instance fields.
 */
@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * Resolved once when the class initializes and shared by every message below. Calling
     * getUncached on it with a delegate yields a library that dispatches on the delegate's own
     * runtime type, so the delegate's export does the underlying work rather than this one.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    /**
     * Export that implements {@link PosixSupportLibrary} for
     * {@link LoggingPosixSupport}.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Message implementations that need no specialized node state. Implementing
         * UnadoptableNode means instances are never adopted as children of an AST, so one instance
         * can be shared. Each method is a TruffleBoundary, so partial evaluation stops at the call
         * instead of inlining the dynamic library lookup inside it.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            /**
             * Asks the receiver whether fd is blocking. For fd 3 the call becomes
             * receiver.getBlocking(3, lib), where lib is the uncached library for the delegate; a
             * PosixException raised there reaches the caller untouched.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean getBlocking(Object receiver, int fd) throws PosixSupportLibrary.PosixException {
                // Evaluated only when the JVM runs with assertions enabled. Without them, a
                // receiver of another class is caught by the cast below and fails with
                // ClassCastException instead of this message.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    boolean resultBoolean_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    // The delegate field is read from the receiver on every call rather than kept
                    // here, and an uncached library for it is requested on every call as well.
                    resultBoolean_ = loggingPosixSupport.getBlocking(fd, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultBoolean_;
                }
            }

            /**
             * Same path as getBlocking but returns nothing; fd and blocking keep their order, and
             * the delegate's library is appended as the last argument.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void setBlocking(Object receiver, int fd, boolean blocking) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.setBlocking(fd, blocking, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Returns the int array exactly as the receiver produced it; this layer neither copies
             * it nor checks its length.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int[] getTerminalSize(Object receiver, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    int[] resultIntArray_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultIntArray_ = loggingPosixSupport.getTerminalSize(fd, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultIntArray_;
                }
            }

            /**
             * The int selector goes through as given, with no range check here, and the long the
             * receiver returns is handed back without conversion.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long sysconf(Object receiver, int name) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    long resultLong_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultLong_ = loggingPosixSupport.sysconf(name, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultLong_;
                }
            }

            /**
             * Passes dirFd, pathname and followSymlinks in their original order. pathname stays an
             * untyped Object, so whatever path representation the caller built reaches the
             * receiver without conversion.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstatat(Object receiver, int dirFd, Object pathname, boolean followSymlinks) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    long[] resultLongArray_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultLongArray_ = loggingPosixSupport.fstatat(dirFd, pathname, followSymlinks, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultLongArray_;
                }
            }

            /**
             * Descriptor form of fstatat: only fd is forwarded, and the long array from the
             * receiver is returned by reference.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstat(Object receiver, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    long[] resultLongArray_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultLongArray_ = loggingPosixSupport.fstat(fd, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultLongArray_;
                }
            }

            /**
             * Path-based variant; pathname is forwarded as an Object without inspection, and the
             * receiver's long array is returned unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] statvfs(Object receiver, Object pathname) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    long[] resultLongArray_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultLongArray_ = loggingPosixSupport.statvfs(pathname, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultLongArray_;
                }
            }

            /**
             * Descriptor counterpart of statvfs, with the same pass-through of fd and of the
             * returned array.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstatvfs(Object receiver, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    long[] resultLongArray_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultLongArray_ = loggingPosixSupport.fstatvfs(fd, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultLongArray_;
                }
            }

            /**
             * Takes no caller arguments besides the receiver, so the delegate's library is the
             * sole argument of the inner call; the Object array comes back as produced.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] uname(Object receiver) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    Object[] resultObjectArray_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultObjectArray_ = loggingPosixSupport.uname(POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultObjectArray_;
                }
            }

            /**
             * rmdir is forwarded as given. The method returns nothing, so success is signalled
             * only by the absence of a PosixException.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void unlinkat(Object receiver, int dirFd, Object pathname, boolean rmdir) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.unlinkat(dirFd, pathname, rmdir, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * The five caller arguments keep their order, olddirfd, oldpath, newdirfd, newpath,
             * flags, with the library sixth. Swapping the old and new pairs here would still
             * compile, so the order must be kept by hand when editing.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void linkat(Object receiver, int olddirfd, Object oldpath, int newdirfd, Object newpath, int flags) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.linkat(olddirfd, oldpath, newdirfd, newpath, flags, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * The order differs from linkat: target comes first and has no directory descriptor,
             * followed by linkpathdirfd and linkpath. The inner call keeps that order.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void symlinkat(Object receiver, Object target, int linkpathdirfd, Object linkpath) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.symlinkat(target, linkpathdirfd, linkpath, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * mode is an int passed through without masking or validation in this layer.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void mkdirat(Object receiver, int dirFd, Object pathname, int mode) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.mkdirat(dirFd, pathname, mode, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Receives only the delegate library; the returned Object is whatever path
             * representation the receiver chooses.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getcwd(Object receiver) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    Object resultObject_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultObject_ = loggingPosixSupport.getcwd(POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultObject_;
                }
            }

            /**
             * Forwards path untouched; any effect on the working directory comes from the receiver
             * and its delegate, not from this layer.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void chdir(Object receiver, Object path) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.chdir(path, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Descriptor form of chdir, forwarding only fd.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void fchdir(Object receiver, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.fchdir(fd, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Unlike most messages here, it declares no PosixException. The receiver's isatty
             * therefore cannot declare one either, or this call would not compile.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isatty(Object receiver, int fd) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    boolean resultBoolean_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultBoolean_ = loggingPosixSupport.isatty(fd, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultBoolean_;
                }
            }

            /**
             * The returned directory stream is an opaque Object that later comes back as dirStream
             * to readdir, rewinddir and closedir. This layer holds no reference to it between
             * those calls.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object opendir(Object receiver, Object path) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    Object resultObject_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultObject_ = loggingPosixSupport.opendir(path, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultObject_;
                }
            }

            /**
             * Same as opendir but starts from an open descriptor; the stream Object is returned as
             * the receiver produced it.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object fdopendir(Object receiver, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    Object resultObject_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultObject_ = loggingPosixSupport.fdopendir(fd, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultObject_;
                }
            }

            /**
             * Passes the stream handle back to the receiver. Nothing here tracks whether the
             * stream was already closed, so repeated closes are left to the receiver and its
             * delegate.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void closedir(Object receiver, Object dirStream) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.closedir(dirStream, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Returns the receiver's entry Object unchanged; that entry is what the dirEntryGet
             * messages below take as dirEntry.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object readdir(Object receiver, Object dirStream) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    Object resultObject_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultObject_ = loggingPosixSupport.readdir(dirStream, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultObject_;
                }
            }

            /**
             * Declares no checked exception, like isatty, so the receiver's rewinddir must not
             * declare one either.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void rewinddir(Object receiver, Object dirStream) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.rewinddir(dirStream, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Forwards dirEntry alone; the name Object comes straight from the receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object dirEntryGetName(Object receiver, Object dirEntry) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    Object resultObject_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultObject_ = loggingPosixSupport.dirEntryGetName(dirEntry, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultObject_;
                }
            }

            /**
             * scandirPath travels after dirEntry, matching the message's own parameter order, with
             * the library appended last.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object dirEntryGetPath(Object receiver, Object dirEntry, Object scandirPath) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    Object resultObject_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultObject_ = loggingPosixSupport.dirEntryGetPath(dirEntry, scandirPath, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultObject_;
                }
            }

            /**
             * The inode arrives as a long from the receiver and is returned without conversion.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long dirEntryGetInode(Object receiver, Object dirEntry) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    long resultLong_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultLong_ = loggingPosixSupport.dirEntryGetInode(dirEntry, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultLong_;
                }
            }

            /**
             * Declares no checked exception; the int type code is returned exactly as the receiver
             * computed it.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int dirEntryGetType(Object receiver, Object dirEntry) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    int resultInt_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    resultInt_ = loggingPosixSupport.dirEntryGetType(dirEntry, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultInt_;
                }
            }

            /**
             * The timespec array is passed by reference, with no length check here. followSymlinks
             * comes after it, mirroring the message signature.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void utimensat(Object receiver, int dirFd, Object pathname, long[] timespec, boolean followSymlinks) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.utimensat(dirFd, pathname, timespec, followSymlinks, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Descriptor form of utimensat; fd and the timespec array are forwarded untouched.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void futimens(Object receiver, int fd, long[] timespec) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.futimens(fd, timespec, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Uses Timeval objects instead of a long array; the array reference reaches the
             * receiver as given.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void futimes(Object receiver, int fd, PosixSupportLibrary.Timeval[] timeval) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.futimes(fd, timeval, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Path-based Timeval variant; filename and timeval keep their order.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void lutimes(Object receiver, Object filename, PosixSupportLibrary.Timeval[] timeval) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.lutimes(filename, timeval, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Same shape as lutimes but routed to the receiver's utimes method, so the two calls
             * stay distinct even though this layer treats them alike.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void utimes(Object receiver, Object filename, PosixSupportLibrary.Timeval[] timeval) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.utimes(filename, timeval, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Old directory and path precede the new ones, and the library follows as the fifth
             * argument.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void renameat(Object receiver, int oldDirFd, Object oldPath, int newDirFd, Object newPath) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.renameat(oldDirFd, oldPath, newDirFd, newPath, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Same argument shape as renameat but routed to a separate receiver method, so the two
             * can behave differently even though this layer treats them identically.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void replaceat(Object receiver, int oldDirFd, Object oldPath, int newDirFd, Object newPath) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    loggingPosixSupport.replaceat(oldDirFd, oldPath, newDirFd, newPath, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                }
            }

            /**
             * Its only declared checked exception is UnsupportedPosixFeatureException rather than
             * PosixException, and the answer to the access check comes back as a boolean.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean faccessat(Object receiver, int dirFd, Object path, int mode, boolean effectiveIds, boolean followSymlinks) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                {
                    boolean resultBoolean_;
                    LoggingPosixSupport loggingPosixSupport = (LoggingPosixSupport) receiver;
                    // effectiveIds precedes followSymlinks. Since both are booleans, swapping them
                    // would compile silently, so this order must match the receiver's method.
                    resultBoolean_ = loggingPosixSupport.faccessat(dirFd, path, mode, effectiveIds, followSymlinks, POSIX_SUPPORT_LIBRARY_.getUncached(loggingPosixSupport.delegate));
                    return resultBoolean_;
                }
            }

        }

    }

}
