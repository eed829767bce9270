/*
 * Implements the uncached form of the PosixSupportLibrary messages for EmulatedPosixSupport
 * receivers. Each method asserts that the library accepts the receiver, casts it, and forwards the
 * arguments to a method of the same or a related name on that receiver. Where the target method
 * takes helper nodes or profiles, this method passes their uncached singletons, and passes this as
 * the node they are bound to. Calls never carry state of their own between invocations, and they
 * can come in any order. Every method is also a Truffle boundary, so compiled callers call it
 * rather than inline it.
 */
package com.oracle.graal.python.runtime;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Outer holder annotated as belonging to EmulatedPosixSupport; its only shown member is the export
 * class below, and it is package-private, so it is reachable only within this package.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * Export of PosixSupportLibrary for EmulatedPosixSupport, typed by the LibraryExport generic
     * parameter; the shown body contains only the uncached implementation class.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Uncached library instance: it extends PosixSupportLibrary, so it can be handed out
         * wherever the library is used without a cached specialization, and UnadoptableNode plus
         * DenyReplace keep it from being adopted into or replaced within a node tree, which lets
         * one instance be shared by many callers. Every override follows the same pattern: assert
         * accepts, cast, forward.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            /**
             * TruffleBoundary stops partial evaluation here, so compiled callers emit a real call
             * instead of inlining the uncached body and its uncached helpers.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long write(Object receiver, int fd, Buffer buffer) throws PosixException {
                // Checked only when Java assertions are enabled; with them off, a receiver of
                // another type fails at the cast on the next line with a ClassCastException
                // instead.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Passes this as the node for the inlined branch profile; the uncached profile
                // records nothing, so the node argument just satisfies the signature of
                // posixSupport.write. The uncached equality node is supplied for any string
                // comparisons write makes.
                return posixSupport.write(fd, buffer, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Buffer read(Object receiver, int fd, long length) throws PosixException {
                // Same assertion guard as in write; every method below repeats it before its cast.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Mirrors write: the same uncached branch profile and equality node, with the
                // requested length passed through unchanged to posixSupport.read.
                return posixSupport.read(fd, length, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dup(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // dup takes no helper nodes, so the cast result is used inline with no local
                // variable.
                return ((EmulatedPosixSupport) receiver).dup(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dup2(Object receiver, int fd, int fd2, boolean inheritable) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // dup2 gets an uncached equality node but no profile, so unlike write it does not
                // pass this as a node.
                return posixSupport.dup2(fd, fd2, inheritable, TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean getInheritable(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Pure forward; any PosixException thrown by the receiver passes straight through
                // to the caller, since the method itself catches nothing.
                return ((EmulatedPosixSupport) receiver).getInheritable(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void setInheritable(Object receiver, int fd, boolean inheritable) throws PosixException {
                // setInheritable returns nothing; the call is made only for its effect on the
                // receiver.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).setInheritable(fd, inheritable);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long getOsfHandle(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The handle comes back as a long from the receiver unchanged; no conversion is
                // applied here.
                return ((EmulatedPosixSupport) receiver).getOsfHandle(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int openOsfHandle(Object receiver, long handle, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Reverse of getOsfHandle: a long handle plus flags go in, and the int from the
                // receiver is returned as is.
                return ((EmulatedPosixSupport) receiver).openOsfHandle(handle, flags);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int setMode(Object receiver, int fd, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Mode value passes straight through; the receiver's int result is returned
                // without interpretation.
                return ((EmulatedPosixSupport) receiver).setMode(fd, mode);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void msvcrtLocking(Object receiver, int fd, int mode, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Only a branch profile is needed, bound to this; the length stays a long all the
                // way to the receiver.
                posixSupport.msvcrtLocking(fd, mode, length, this, InlinedBranchProfile.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int[] pipe(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // The library message pipe is served by pipeMessage on the receiver, not by a
                // method called pipe; the int array it returns goes back to the caller untouched.
                return posixSupport.pipeMessage(TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public SelectResult select(Object receiver, int[] readfds, int[] writefds, int[] errorfds, Timeval timeout) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The three fd arrays and the timeout are forwarded by reference, so whatever the
                // receiver does with them is visible to the caller's arrays.
                return ((EmulatedPosixSupport) receiver).select(readfds, writefds, errorfds, timeout);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean poll(Object receiver, int fd, boolean forWriting, Timeval timeout) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Single-fd counterpart of select; forWriting selects which readiness is asked
                // for, and the timeout object is passed through.
                return ((EmulatedPosixSupport) receiver).poll(fd, forWriting, timeout);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long lseek(Object receiver, int fd, long offset, int whence) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // lseek is the one message that takes two condition profiles; since both arguments
                // have the same type, swapping them would still compile, so their order must
                // follow posixSupport.lseek's parameter list. With uncached instances both are
                // inert anyway.
                return posixSupport.lseek(fd, offset, whence, this, InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void ftruncate(Object receiver, int fd, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // The library message ftruncate maps to ftruncateMessage on the receiver, with a
                // branch profile bound to this and an equality node.
                posixSupport.ftruncateMessage(fd, length, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void truncate(Object receiver, Object path, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // The path stays an Object here; any conversion is left to the receiver, which
                // gets an uncached FromJavaStringNode for building strings and an equality node,
                // but no profile of its own.
                posixSupport.truncate(path, length, this, TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fsync(Object receiver, int fd) throws PosixException {
                // fsync forwards to fsyncMessage, again a renamed target, and needs no helper
                // nodes.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).fsyncMessage(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void flock(Object receiver, int fd, int operation) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Only a branch profile is bound to this; the operation code is passed through
                // without checking.
                posixSupport.flock(fd, operation, this, InlinedBranchProfile.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fcntlLock(Object receiver, int fd, boolean lock, int type, int whence, long start, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // All six lock parameters reach fcntlLock in the same order they arrive, followed
                // by the branch profile; this call cannot tell a reordering of the two long values
                // apart.
                posixSupport.fcntlLock(fd, lock, type, whence, start, length, this, InlinedBranchProfile.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean getBlocking(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Read-only query of the receiver's blocking state for fd, with no helpers.
                return ((EmulatedPosixSupport) receiver).getBlocking(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void setBlocking(Object receiver, int fd, boolean blocking) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Unlike getBlocking, setting the state also passes an uncached equality node.
                posixSupport.setBlocking(fd, blocking, TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int[] getTerminalSize(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The int array from the receiver is returned directly; its length and layout are
                // defined by EmulatedPosixSupport.
                return ((EmulatedPosixSupport) receiver).getTerminalSize(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long sysconf(Object receiver, int name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The name code is passed as given; the receiver decides how to answer it or
                // throw.
                return ((EmulatedPosixSupport) receiver).sysconf(name);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstatat(Object receiver, int dirFd, Object path, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Takes the widest helper set among the stat messages: one branch profile, one
                // condition profile, and equality, from-Java-string and to-Java-string nodes,
                // presumably because the path may have to cross between Java strings and
                // TruffleStrings.
                return posixSupport.fstatat(dirFd, path, followSymlinks, this, InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(), TruffleString.ToJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstat(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // fstat passes two separate uncached branch profiles plus a condition profile;
                // like lseek, the order of the same-typed profiles must match the receiver's
                // parameters.
                return posixSupport.fstat(fd, this, InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] statvfs(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // statvfs needs no helpers, unlike fstatat, so the Object path goes straight
                // through.
                return ((EmulatedPosixSupport) receiver).statvfs(path);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstatvfs(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Descriptor-based form of statvfs, also forwarded without helpers.
                return ((EmulatedPosixSupport) receiver).fstatvfs(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] uname(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // uname declares no PosixException, so the receiver's method cannot throw one
                // through here; only a from-Java-string node is supplied.
                return posixSupport.uname(TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void unlinkat(Object receiver, int dirFd, Object pathname, boolean rmdir) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // unlinkat uses the same five-helper set as fstatat; rmdir is forwarded as a plain
                // flag.
                posixSupport.unlinkat(dirFd, pathname, rmdir, this, InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(), TruffleString.ToJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void linkat(Object receiver, int oldDirFd, Object oldPath, int newDirFd, Object newPath, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Both directory fd and path pairs go through in old-then-new order, followed by
                // the flags and the five helpers shared with the other path-based messages.
                posixSupport.linkat(oldDirFd, oldPath, newDirFd, newPath, flags, this, InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(), TruffleString.ToJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void symlinkat(Object receiver, Object target, int linkpathDirFd, Object linkpath) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Only the link path has a directory fd; the target is forwarded alone, first,
                // ahead of linkpathDirFd.
                posixSupport.symlinkat(target, linkpathDirFd, linkpath, this, InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(), TruffleString.ToJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void mkdirat(Object receiver, int dirFd, Object pathname, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Same helper set as unlinkat; the mode is forwarded without masking.
                posixSupport.mkdirat(dirFd, pathname, mode, this, InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(), TruffleString.ToJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getcwd(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The current directory comes back as an Object, whatever type the receiver chose
                // to return.
                return ((EmulatedPosixSupport) receiver).getcwd();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void chdir(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // chdir uses a branch profile bound to this plus equality and from-Java-string
                // nodes, but no condition profile or to-Java-string node.
                posixSupport.chdir(path, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fchdir(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // fchdir uses the same helper set as chdir, taking an fd instead of a path.
                posixSupport.fchdir(fd, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isatty(Object receiver, int fd) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // isatty declares no PosixException, so it returns a plain answer instead of
                // reporting errors by throwing.
                return ((EmulatedPosixSupport) receiver).isatty(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object opendir(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // opendir passes no profile, so this is not supplied as a node; the returned
                // Object is the directory stream later handed to readdir and closedir.
                return posixSupport.opendir(path, TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object fdopendir(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Unlike opendir, the fd form also binds a branch profile to this.
                return posixSupport.fdopendir(fd, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void closedir(Object receiver, Object dirStream) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Closing takes the stream object returned by opendir or fdopendir and an equality
                // node.
                posixSupport.closedir(dirStream, TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object readdir(Object receiver, Object dirStream) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Each call forwards the same stream object; any position within the stream is
                // held by that object, not here.
                return posixSupport.readdir(dirStream, TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void rewinddir(Object receiver, Object dirStream) {
                // rewinddir declares no exception and returns nothing; it passes the stream to the
                // receiver only.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).rewinddir(dirStream);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object dirEntryGetName(Object receiver, Object dirEntry) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Entry objects are those returned by readdir; the name is returned as an Object.
                return ((EmulatedPosixSupport) receiver).dirEntryGetName(dirEntry);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object dirEntryGetPath(Object receiver, Object dirEntry, Object scandirPath) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // The scandir path is combined with the entry by the receiver, which gets a
                // from-Java-string node for that; the method declares no PosixException.
                return posixSupport.dirEntryGetPath(dirEntry, scandirPath, TruffleString.FromJavaStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long dirEntryGetInode(Object receiver, Object dirEntry) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Only the inode lookup declares PosixException among the entry accessors, and it
                // alone of them gets an equality node.
                return posixSupport.dirEntryGetInode(dirEntry, TruffleString.EqualNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dirEntryGetType(Object receiver, Object dirEntry) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Type lookup forwards with no helpers and cannot throw PosixException.
                return ((EmulatedPosixSupport) receiver).dirEntryGetType(dirEntry);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void utimensat(Object receiver, int dirFd, Object pathname, long[] timespec, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Besides the common path helpers, utimensat passes the uncached SetUTimeNode from
                // EmulatedPosixSupportFactory; the timespec array is forwarded by reference along
                // with followSymlinks.
                posixSupport.utimensat(dirFd, pathname, timespec, followSymlinks, this, EmulatedPosixSupportFactory.SetUTimeNodeGen.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(), TruffleString.ToJavaStringNode.getUncached());
            }
        }
    }
}
