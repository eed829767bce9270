/*
 * Routes each PosixSupportLibrary message for a NativePosixSupport receiver to the instance method
 * of the same name on that receiver. The export type holds one nested Cached library node. Every
 * override asserts that the library accepts the receiver and that the node is adopted, then casts
 * the receiver and forwards the arguments in their declared order. It returns the receiver's
 * result and lets any exception propagate. Only uname and waitpid also hand this library node to
 * the receiver, for use as a node context. No state is kept here between calls, so results depend
 * only on the receiver and the arguments.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;

/**
 * Holder for the export; its only member is the nested export type, and GeneratedBy names
 * NativePosixSupport as the class whose methods the messages map to.
 */
@GeneratedBy(NativePosixSupport.class)
final class NativePosixSupportGen {

    /**
     * Binds PosixSupportLibrary to NativePosixSupport receivers; Cached is the only implementation
     * shown inside it, and every Cached method calls the static assertAdopted check it inherits
     * from LibraryExport.
     */
    @GeneratedBy(NativePosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Library node in which each override repeats the same three steps: check acceptance,
         * check adoption, then cast and delegate. The checks are plain Java asserts, so with
         * assertions disabled only the cast remains; for example, getBlocking called with a String
         * receiver then fails with ClassCastException instead of the assertion message.
         */
        @GeneratedBy(NativePosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            @Override
            public boolean getBlocking(Object receiver, int fd) throws PosixException {
                // Runs only when the JVM has assertions enabled; it stops a caller that passes a
                // receiver this library instance does not accept before the cast below is reached.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // assertAdopted is wrapped in assert, so the check disappears when assertions are
                // off; when on, it fails for a Cached node that is used without first being
                // inserted under a parent.
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The boolean comes straight from the receiver with no conversion or caching here,
                // and a PosixException thrown by the receiver passes through unchanged.
                return ((NativePosixSupport) receiver).getBlocking(fd);
            }

            @Override
            public void setBlocking(Object receiver, int fd, boolean blocking) throws PosixException {
                // Same two guards as every other method in this class; a void message such as this
                // returns nothing, so its only observable outcome is the receiver's side effect or
                // a thrown PosixException.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).setBlocking(fd, blocking);
            }

            @Override
            public int[] getTerminalSize(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The int array is returned as the receiver built it; its length and element order
                // are defined by NativePosixSupport, not by this wrapper.
                return ((NativePosixSupport) receiver).getTerminalSize(fd);
            }

            @Override
            public long sysconf(Object receiver, int name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The name argument is forwarded as a raw int, and the long result is returned
                // without any range check here.
                return ((NativePosixSupport) receiver).sysconf(name);
            }

            @Override
            public long[] fstatat(Object receiver, int dirFd, Object pathname, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // dirFd, pathname and followSymlinks keep their order; pathname stays an opaque
                // Object in this class, so any conversion of it happens in the receiver.
                return ((NativePosixSupport) receiver).fstatat(dirFd, pathname, followSymlinks);
            }

            @Override
            public long[] fstat(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Returns the receiver's long array as is, the same result type as fstatat,
                // statvfs and fstatvfs.
                return ((NativePosixSupport) receiver).fstat(fd);
            }

            @Override
            public long[] statvfs(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).statvfs(path);
            }

            @Override
            public long[] fstatvfs(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).fstatvfs(fd);
            }

            /**
             * Carries the host inlining-root directive, as waitpid does; these two are the only
             * methods here that pass this node to the receiver.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object[] uname(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport nativeReceiver = (NativePosixSupport) receiver;
                // This Cached instance serves as the inlining target, so any node-bound work the
                // receiver does is anchored to this library node.
                Node inliningTarget = this;
                // INLINED_C_STRING goes to the receiver together with the target, and the
                // receiver's Object array is returned unchanged.
                return nativeReceiver.uname(inliningTarget, INLINED_C_STRING);
            }

            @Override
            public void unlinkat(Object receiver, int dirFd, Object pathname, boolean rmdir) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).unlinkat(dirFd, pathname, rmdir);
            }

            @Override
            public void linkat(Object receiver, int oldFdDir, Object oldPath, int newFdDir, Object newPath, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).linkat(oldFdDir, oldPath, newFdDir, newPath, flags);
            }

            @Override
            public void symlinkat(Object receiver, Object target, int linkpathDirFd, Object linkpath) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).symlinkat(target, linkpathDirFd, linkpath);
            }

            @Override
            public void mkdirat(Object receiver, int dirFd, Object pathname, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).mkdirat(dirFd, pathname, mode);
            }

            @Override
            public Object getcwd(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The working directory comes back as an opaque Object whose representation the
                // receiver chooses; nothing is converted here.
                return ((NativePosixSupport) receiver).getcwd();
            }

            @Override
            public void chdir(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).chdir(path);
            }

            @Override
            public void fchdir(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).fchdir(fd);
            }

            @Override
            public boolean isatty(Object receiver, int fd) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).isatty(fd);
            }

            @Override
            public Object opendir(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The directory stream is an opaque Object; readdir, rewinddir and closedir each
                // take such a stream as dirStream and forward it to the receiver untouched.
                return ((NativePosixSupport) receiver).opendir(path);
            }

            @Override
            public Object fdopendir(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Same result kind as opendir, but built from an already open file descriptor
                // instead of a path.
                return ((NativePosixSupport) receiver).fdopendir(fd);
            }

            @Override
            public void closedir(Object receiver, Object dirStream) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Forwards the stream handle unchanged; this class keeps no record of open
                // streams, so it neither detects nor prevents closing a handle twice.
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).closedir(dirStream);
            }

            @Override
            public Object readdir(Object receiver, Object dirStream) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The entry object returned here is what dirEntryGetName, dirEntryGetInode and
                // dirEntryGetType take as dirEntry, again passed through unchanged.
                return ((NativePosixSupport) receiver).readdir(dirStream);
            }

            @Override
            public void rewinddir(Object receiver, Object dirStream) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).rewinddir(dirStream);
            }

            @Override
            public Object dirEntryGetName(Object receiver, Object dirEntry) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).dirEntryGetName(dirEntry);
            }

            @Override
            public long dirEntryGetInode(Object receiver, Object dirEntry) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).dirEntryGetInode(dirEntry);
            }

            @Override
            public int dirEntryGetType(Object receiver, Object dirEntry) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).dirEntryGetType(dirEntry);
            }

            @Override
            public void utimensat(Object receiver, int dirFd, Object pathname, long[] timespec, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).utimensat(dirFd, pathname, timespec, followSymlinks);
            }

            @Override
            public void futimens(Object receiver, int fd, long[] timespec) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).futimens(fd, timespec);
            }

            @Override
            public void futimes(Object receiver, int fd, Timeval[] timeval) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).futimes(fd, timeval);
            }

            @Override
            public void lutimes(Object receiver, Object filename, Timeval[] timeval) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).lutimes(filename, timeval);
            }

            @Override
            public void utimes(Object receiver, Object filename, Timeval[] timeval) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).utimes(filename, timeval);
            }

            @Override
            public void renameat(Object receiver, int oldDirFd, Object oldPath, int newDirFd, Object newPath) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).renameat(oldDirFd, oldPath, newDirFd, newPath);
            }

            @Override
            public void replaceat(Object receiver, int oldDirFd, Object oldPath, int newDirFd, Object newPath) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).replaceat(oldDirFd, oldPath, newDirFd, newPath);
            }

            @Override
            public boolean faccessat(Object receiver, int dirFd, Object path, int mode, boolean effectiveIds, boolean followSymlinks) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).faccessat(dirFd, path, mode, effectiveIds, followSymlinks);
            }

            @Override
            public void fchmodat(Object receiver, int dirFd, Object path, int mode, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).fchmodat(dirFd, path, mode, followSymlinks);
            }

            @Override
            public void fchmod(Object receiver, int fd, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).fchmod(fd, mode);
            }

            @Override
            public void fchownat(Object receiver, int dirFd, Object pathname, long owner, long group, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).fchownat(dirFd, pathname, owner, group, followSymlinks);
            }

            @Override
            public void fchown(Object receiver, int fd, long owner, long group) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).fchown(fd, owner, group);
            }

            @Override
            public Object readlinkat(Object receiver, int dirFd, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).readlinkat(dirFd, path);
            }

            @Override
            public void kill(Object receiver, long pid, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).kill(pid, signal);
            }

            @Override
            public void raise(Object receiver, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).raise(signal);
            }

            @Override
            public int alarm(Object receiver, int seconds) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The int result from the receiver is returned as is.
                return ((NativePosixSupport) receiver).alarm(seconds);
            }

            @Override
            public Timeval[] getitimer(Object receiver, int which) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Returns the receiver's Timeval array unchanged; setitimer below returns the same
                // type.
                return ((NativePosixSupport) receiver).getitimer(which);
            }

            @Override
            public Timeval[] setitimer(Object receiver, int which, Timeval delay, Timeval interval) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The delay and interval objects are passed by reference, and the Timeval array
                // the receiver returns is handed back without change.
                return ((NativePosixSupport) receiver).setitimer(which, delay, interval);
            }

            @Override
            public void signalSelf(Object receiver, int signalNumber) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).signalSelf(signalNumber);
            }

            @Override
            public void killpg(Object receiver, long pgid, int signalNumber) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).killpg(pgid, signalNumber);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long[] waitpid(Object receiver, long pid, int options) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                NativePosixSupport nativeReceiver = (NativePosixSupport) receiver;
                // The node handed over is this Cached instance, whose adoption was asserted just
                // above.
                Node node = this;
                // The receiver's long array is returned as is, and a PosixException from the wait
                // passes through unchanged.
                return nativeReceiver.waitpid(pid, options, node);
            }

            @Override
            public boolean wcoredump(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).wcoredump(status);
            }

            @Override
            public boolean wifcontinued(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).wifcontinued(status);
            }

            @Override
            public boolean wifstopped(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).wifstopped(status);
            }

            @Override
            public boolean wifsignaled(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).wifsignaled(status);
            }

            @Override
            public boolean wifexited(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).wifexited(status);
            }

            @Override
            public int wexitstatus(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).wexitstatus(status);
            }

            @Override
            public int wtermsig(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).wtermsig(status);
            }

            @Override
            public int wstopsig(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).wstopsig(status);
            }

            @Override
            public long getuid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getuid();
            }

            @Override
            public long geteuid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).geteuid();
            }

            @Override
            public long getgid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getgid();
            }

            @Override
            public long getegid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getegid();
            }

            @Override
            public long getppid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((NativePosixSupport) receiver).getppid();
            }

            @Override
            public void setpgid(Object receiver, long pid, long pgid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((NativePosixSupport) receiver).setpgid(pid, pgid);
            }
        }
    }
}
