/*
 * Implements PosixSupportLibrary for NativePosixSupport receivers through a single uncached node
 * that is never adopted into a tree. A caller can check accepts first, and it admits only
 * NativePosixSupport instances. Every operation then asserts acceptance again, casts the receiver
 * and forwards its arguments to the NativePosixSupport method of the same name. Results and
 * PosixExceptions pass back unchanged. dirEntryGetPath is the one operation that picks between two
 * static helpers based on the entry's type and the base path. The text-producing operations
 * strerror and uname also hand NativePosixSupport this node and an uncached UTF-8-to-TruffleString
 * converter.
 */
package com.oracle.graal.python.runtime;
import com.oracle.graal.python.runtime.nativeaccess.NativeMemory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Groups the export for NativePosixSupport with the one static field its nested types share; the
 * class itself holds no other state.
 */
@GeneratedBy(NativePosixSupport.class)
final class NativePosixSupportGen {

    /**
     * Resolved once during class initialization and shared by every use of the uncached node. The
     * only shown caller is the assertion in accepts, so with assertions disabled its dispatch
     * method is never invoked.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    /**
     * Export descriptor binding PosixSupportLibrary to NativePosixSupport receivers; its shown
     * content is the uncached implementation that follows.
     */
    @GeneratedBy(NativePosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {


        /**
         * DenyReplace and UnadoptableNode keep this node out of any tree and prevent its
         * replacement, so one instance can serve many callers without a parent. Every method is a
         * TruffleBoundary, so compiled code calls across it instead of inlining the native path
         * behind it.
         */
        @GeneratedBy(NativePosixSupport.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportLibrary implements UnadoptableNode
        {
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                // Checks the export contract: a NativePosixSupport receiver must not also report a
                // dynamic dispatch target, since a non-null dispatch result would mean another
                // export is meant to handle it. The lookup goes through the uncached
                // DynamicDispatchLibrary and costs a call each time, but only while assertions are
                // enabled.
                assert !(receiver instanceof NativePosixSupport) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Acceptance is a plain type test, so subclasses of NativePosixSupport are
                // accepted as well, and a null receiver is rejected because instanceof is false
                // for null.
                return receiver instanceof NativePosixSupport;
            }


            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstat(Object receiver, int fd) throws PosixException
            {
                // Each operation repeats this guard so that misuse fails with a message naming the
                // library. With assertions off, a receiver of another type fails instead with a
                // ClassCastException at the cast that follows.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The long array from NativePosixSupport.fstat is returned as is; nothing here
                // copies it or checks its length.
                return lib.fstat(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void utimensat(Object receiver, int dirFd, Object pathname, long[] timespec, boolean followSymlinks) throws PosixException
            {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The timespec array and the followSymlinks flag pass through untouched. Any
                // checking of timespec, null or otherwise, is left to NativePosixSupport.
                lib.utimensat(dirFd, pathname, timespec, followSymlinks);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void futimens(Object receiver, int fd, long[] timespec) throws PosixException
            {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Same shape as utimensat, but the file is named by a descriptor alone, so there
                // is no follow-symlinks choice to forward.
                lib.futimens(fd, timespec);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void futimes(Object receiver, int fd, Timeval[] timeval) throws PosixException
            {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The Timeval array is passed by reference, so NativePosixSupport receives the
                // caller's own array object.
                lib.futimes(fd, timeval);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void lutimes(Object receiver, Object filename, Timeval[] timeval) throws PosixException
            {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // lutimes, and utimes below, take a path object instead of a descriptor and
                // forward it together with the Timeval array in the same order.
                lib.lutimes(filename, timeval);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void utimes(Object receiver, Object filename, Timeval[] timeval) throws PosixException
            {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Differs from lutimes only in the NativePosixSupport method it reaches; the
                // arguments are handled identically here.
                lib.utimes(filename, timeval);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void renameat(Object receiver, int oldDirFd, Object oldPath, int newDirFd, Object newPath) throws PosixException
            {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Both directory descriptors and both paths keep their received order. Swapping
                // the old and new pairs would still compile but would rename in the opposite
                // direction.
                lib.renameat(oldDirFd, oldPath, newDirFd, newPath);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object dirEntryGetPath(Object receiver, Object entry, Object basePath) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The cast happens before the entry is examined, so a foreign receiver fails here
                // even when the entry itself is valid.
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Only NativePosixSupport.DirEntry entries are handled. Any other entry object,
                // including null, skips both branches and reaches the throw at the end.
                if (entry instanceof NativePosixSupport.DirEntry) {
                    NativePosixSupport.DirEntry dirEntry = (NativePosixSupport.DirEntry) entry;
                    // For a basePath for which endsWithSlash reports true, withSlash builds the
                    // result from the library, the entry and the base. For the same base without
                    // that ending, the next branch runs instead.
                    if (NativePosixSupport.DirEntryGetPath.endsWithSlash(basePath)) {
                        return NativePosixSupport.DirEntryGetPath.withSlash(lib, dirEntry, basePath);
                    }
                    // This test is the exact negation of the previous one. As long as
                    // endsWithSlash answers the same way twice for one basePath, a DirEntry always
                    // returns from one of the two branches.
                    if (!(NativePosixSupport.DirEntryGetPath.endsWithSlash(basePath))) {
                        return NativePosixSupport.DirEntryGetPath.withoutSlash(lib, dirEntry, basePath);
                    }
                }
                // Reached for entries that are not DirEntry.
                // newUnsupportedSpecializationException3 builds the exception from this node and
                // the three values received, and this line throws it rather than returning it.
                throw newUnsupportedSpecializationException3(this, lib, entry, basePath);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString getBackend(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Declares no PosixException; the TruffleString comes straight from
                // NativePosixSupport.getBackend.
                return lib.getBackend();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString strerror(Object receiver, int errorCode) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Passes this uncached node and the uncached zero-terminated UTF-8 converter in
                // place of cached nodes, which matches the uncached context. uname uses the same
                // pairing.
                return lib.strerror(errorCode, this, NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long getpid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Declares no checked exception, so callers need no PosixException handling for
                // this path.
                return lib.getpid();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int umask(Object receiver, int mask) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The int result of NativePosixSupport.umask is returned as is; its meaning is
                // defined there.
                return lib.umask(mask);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int openat(Object receiver, int dirFd, Object pathname, int flags, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // flags and mode are forwarded as raw ints with no validation or translation here,
                // so they must already be in the form NativePosixSupport expects.
                return lib.openat(dirFd, pathname, flags, mode);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int close(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The int result of close is passed back unchanged; interpreting it is left to the
                // caller.
                return lib.close(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Buffer read(Object receiver, int fd, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // length is a long forwarded without range checks, and the Buffer returned is
                // whatever NativePosixSupport.read produced.
                return lib.read(fd, length);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long write(Object receiver, int fd, Buffer data) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The Buffer is passed by reference and the long result is returned unchanged.
                return lib.write(fd, data);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dup(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Returns the new descriptor from NativePosixSupport.dup without further
                // processing.
                return lib.dup(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dup2(Object receiver, int fd, int fd2, boolean inheritable) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The inheritable flag is forwarded alongside both descriptors, so the
                // inheritability of fd2 is settled in the same call.
                return lib.dup2(fd, fd2, inheritable);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean getInheritable(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Together with setInheritable below, this forms a read and write pair over the
                // same per-descriptor flag in NativePosixSupport.
                return lib.getInheritable(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void setInheritable(Object receiver, int fd, boolean inheritable) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Returns nothing; failure can only surface as a PosixException from
                // NativePosixSupport.setInheritable.
                lib.setInheritable(fd, inheritable);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long getOsfHandle(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Converts in the descriptor-to-handle direction: takes an int descriptor and
                // yields a long handle, the reverse of openOsfHandle below.
                return lib.getOsfHandle(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int openOsfHandle(Object receiver, long handle, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Takes the long handle plus int flags and returns an int descriptor, forwarded
                // without checking either value.
                return lib.openOsfHandle(handle, flags);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int setMode(Object receiver, int fd, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Returns the int from NativePosixSupport.setMode unchanged; nothing here records
                // or caches the mode.
                return lib.setMode(fd, mode);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void msvcrtLocking(Object receiver, int fd, int mode, long nbytes) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // fd, mode and nbytes are forwarded positionally. nbytes is a long, while mode is
                // an int like fd, so swapping fd and mode would still compile.
                lib.msvcrtLocking(fd, mode, nbytes);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int[] pipe(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The int array from NativePosixSupport.pipe is handed back directly, and its
                // contents are not inspected here.
                return lib.pipe();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public SelectResult select(Object receiver, int[] readfds, int[] writefds, int[] errorfds, Timeval timeout) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The three descriptor arrays and the timeout are passed by reference, so
                // NativePosixSupport works on the caller's own array objects.
                return lib.select(readfds, writefds, errorfds, timeout);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean poll(Object receiver, int fd, boolean forWriting, Timeval timeout) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // forWriting and the timeout are forwarded as given; the boolean result comes
                // straight from NativePosixSupport.poll.
                return lib.poll(fd, forWriting, timeout);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long lseek(Object receiver, int fd, long offset, int how) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // how is forwarded as a raw int with no mapping, and the resulting long offset is
                // returned unchanged.
                return lib.lseek(fd, offset, how);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void ftruncate(Object receiver, int fd, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // ftruncate names the file by descriptor; truncate below takes a path object and
                // forwards it with the same long length.
                lib.ftruncate(fd, length);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void truncate(Object receiver, Object path, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // length is passed through without a sign check; any rejection must come from
                // NativePosixSupport as a PosixException.
                lib.truncate(path, length);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fsync(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Void operation; completion or a PosixException is all the caller learns.
                lib.fsync(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void flock(Object receiver, int fd, int operation) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // operation is an int forwarded without interpretation at this layer.
                lib.flock(fd, operation);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fcntlLock(Object receiver, int fd, boolean blocking, int lockType, int whence, long start, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Six lock parameters are forwarded positionally. lockType and whence are adjacent
                // ints and start and length are adjacent longs, so transposing either pair would
                // compile but request the wrong lock.
                lib.fcntlLock(fd, blocking, lockType, whence, start, length);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean getBlocking(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Read side of the blocking flag that setBlocking below writes; both go straight
                // to NativePosixSupport.
                return lib.getBlocking(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void setBlocking(Object receiver, int fd, boolean blocking) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Returns nothing; the new blocking state is observable only through a later
                // getBlocking call.
                lib.setBlocking(fd, blocking);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int[] getTerminalSize(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The int array is returned exactly as NativePosixSupport.getTerminalSize built
                // it.
                return lib.getTerminalSize(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long sysconf(Object receiver, int name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // name is an int forwarded as is, and the long result is returned unchanged.
                return lib.sysconf(name);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstatat(Object receiver, int dirFd, Object pathname, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Path-based counterpart of fstat, taking a directory descriptor and a
                // followSymlinks flag; it returns a long array in the same way.
                return lib.fstatat(dirFd, pathname, followSymlinks);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] statvfs(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Returns the long array from NativePosixSupport.statvfs; fstatvfs below does the
                // same for a descriptor.
                return lib.statvfs(path);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long[] fstatvfs(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Descriptor-based twin of statvfs with identical result handling.
                return lib.fstatvfs(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] uname(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Like strerror, this hands over this node and the uncached converter, and the
                // Object array result is passed through without inspection.
                return lib.uname(this, NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void unlinkat(Object receiver, int dirFd, Object pathname, boolean rmdir) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The rmdir flag is forwarded unchanged; whatever distinction it makes is decided
                // in NativePosixSupport.
                lib.unlinkat(dirFd, pathname, rmdir);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void linkat(Object receiver, int oldFdDir, Object oldPath, int newFdDir, Object newPath, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // The parameters here are named oldFdDir and newFdDir, where renameat uses
                // oldDirFd and newDirFd. The order is the same, with each directory descriptor
                // before its path, followed by the flags.
                lib.linkat(oldFdDir, oldPath, newFdDir, newPath, flags);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void symlinkat(Object receiver, Object target, int linkpathDirFd, Object linkpath) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Only linkpath is paired with a directory descriptor. target is forwarded alone,
                // ahead of that pair.
                lib.symlinkat(target, linkpathDirFd, linkpath);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void mkdirat(Object receiver, int dirFd, Object pathname, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // mode is forwarded as a raw int next to the directory descriptor and path.
                lib.mkdirat(dirFd, pathname, mode);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getcwd(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Returns an Object rather than a string type, so callers receive whatever
                // representation NativePosixSupport.getcwd chose.
                return lib.getcwd();
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void chdir(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // chdir takes a path object, and fchdir below takes a descriptor; both return
                // nothing.
                lib.chdir(path);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fchdir(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Descriptor-based form of chdir; errors surface only as a PosixException.
                lib.fchdir(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isatty(Object receiver, int fd)  {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Declares no PosixException, so it reports a boolean even when no exception path
                // exists for failures.
                return lib.isatty(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object opendir(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Returns an opaque directory stream that the caller later passes back to readdir,
                // rewinddir and closedir on this library.
                return lib.opendir(path);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object fdopendir(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Produces the same kind of opaque stream as opendir, but from an existing
                // descriptor.
                return lib.fdopendir(fd);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void closedir(Object receiver, Object dirStream) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Ends the life of a stream from opendir or fdopendir. The stream is forwarded as
                // Object, with no type check here.
                lib.closedir(dirStream);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object readdir(Object receiver, Object dirStream) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Each call forwards to NativePosixSupport.readdir. The returned Object is the
                // entry handed to dirEntryGetName, dirEntryGetInode, dirEntryGetType and
                // dirEntryGetPath.
                return lib.readdir(dirStream);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void rewinddir(Object receiver, Object dirStream)  {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Declares no PosixException, unlike opendir, readdir and closedir.
                lib.rewinddir(dirStream);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object dirEntryGetName(Object receiver, Object dirEntry) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // dirEntry is forwarded as Object without the DirEntry test that dirEntryGetPath
                // performs here.
                return lib.dirEntryGetName(dirEntry);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long dirEntryGetInode(Object receiver, Object dirEntry) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Returns the long inode from NativePosixSupport with the same untyped forwarding
                // as dirEntryGetName.
                return lib.dirEntryGetInode(dirEntry);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dirEntryGetType(Object receiver, Object dirEntry)  {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport lib = (NativePosixSupport) receiver;
                // Unlike the name and inode getters, this declares no PosixException and returns
                // an int from NativePosixSupport.dirEntryGetType.
                return lib.dirEntryGetType(dirEntry);
            }
        }
    }
}
