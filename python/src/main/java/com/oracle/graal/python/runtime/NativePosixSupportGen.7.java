/*
 * Uncached implementation of the PosixSupportLibrary messages for NativePosixSupport receivers,
 * used where no specialized node tree is available. Each override asserts that the library accepts
 * the receiver, casts it to NativePosixSupport and calls the matching instance method with the
 * same arguments minus the receiver. Any result or exception from that call is returned or thrown
 * unchanged, since no method catches anything. Three messages, waitpid, ctermid and mmap, also
 * pass this instance and, for ctermid and mmap, uncached Truffle nodes that the receiver's methods
 * take as extra parameters.
 */
package com.oracle.graal.python.runtime;

import com.oracle.graal.python.runtime.nativeaccess.NativeMemory;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(NativePosixSupport.class)
final class NativePosixSupportGen {

    /**
     * Declares NativePosixSupport as an exporter of PosixSupportLibrary; the Uncached class below
     * is the node-free implementation of those exported messages.
     */
    @GeneratedBy(NativePosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        // Uncached forwarders: each checks the receiver and delegates to NativePosixSupport.
        @GeneratedBy(NativePosixSupport.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            /**
             * Forwards the two directory-fd/path pairs positionally, old pair first and new pair
             * second; the two ints and two Objects have identical types, so swapping them here
             * would still compile yet operate on the wrong paths.
             */
            @Override
            @TruffleBoundary
            public void replaceat(Object receiver, int oldDirFd, Object oldPath, int newDirFd, Object newPath) throws PosixException {
                // The assert only runs with Java assertions enabled; when disabled, a receiver
                // that is not a NativePosixSupport fails at the cast on the next line with
                // ClassCastException instead of this message.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).replaceat(oldDirFd, oldPath, newDirFd, newPath);
            }

            @Override
            @TruffleBoundary
            public boolean faccessat(Object receiver, int dirFd, Object path, int mode, boolean effectiveIds, boolean followSymlinks) throws UnsupportedPosixFeatureException {
                // Unlike most messages here, this one declares only
                // UnsupportedPosixFeatureException, so the callee cannot throw a checked
                // PosixException through it and the outcome comes back solely as the boolean.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).faccessat(dirFd, path, mode, effectiveIds, followSymlinks);
            }

            @Override
            @TruffleBoundary
            public void fchmodat(Object receiver, int dirFd, Object path, int mode, boolean followSymlinks) throws PosixException {
                // mode and followSymlinks are passed through untouched; no validation of the mode
                // bits happens at this layer.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).fchmodat(dirFd, path, mode, followSymlinks);
            }

            @Override
            @TruffleBoundary
            public void fchmod(Object receiver, int fd, int mode) throws PosixException {
                // Same shape as fchmodat but addresses the file by an already open descriptor
                // instead of a directory fd and path.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).fchmod(fd, mode);
            }

            @Override
            @TruffleBoundary
            public void fchownat(Object receiver, int dirFd, Object pathname, long owner, long group, boolean followSymlinks) throws PosixException {
                // owner and group arrive as long and are handed on without narrowing, so whatever
                // range checks apply are the callee's.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).fchownat(dirFd, pathname, owner, group, followSymlinks);
            }

            @Override
            @TruffleBoundary
            public void fchown(Object receiver, int fd, long owner, long group) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).fchown(fd, owner, group);
            }

            @Override
            @TruffleBoundary
            public Object readlinkat(Object receiver, int dirFd, Object path) throws PosixException {
                // The declared return type is Object, so the concrete type of the link target is
                // fixed by NativePosixSupport.readlinkat, not by this forwarder.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).readlinkat(dirFd, path);
            }

            @Override
            @TruffleBoundary
            public void kill(Object receiver, long pid, int signal) throws PosixException {
                // pid is a long in this API; it is passed unchanged, including zero or negative
                // values, whose meaning is left to the callee.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).kill(pid, signal);
            }

            @Override
            @TruffleBoundary
            public void raise(Object receiver, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).raise(signal);
            }

            @Override
            @TruffleBoundary
            public int alarm(Object receiver, int seconds) throws PosixException {
                // Returns the callee's int result directly; a zero seconds argument is forwarded
                // like any other value.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).alarm(seconds);
            }

            @Override
            @TruffleBoundary
            public Timeval[] getitimer(Object receiver, int which) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The Timeval array is returned as the callee built it; its length and element
                // order are defined by NativePosixSupport.
                return ((NativePosixSupport) receiver).getitimer(which);
            }

            @Override
            @TruffleBoundary
            public Timeval[] setitimer(Object receiver, int which, Timeval delay, Timeval interval) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // delay and interval are forwarded in that order after which; both share the
                // Timeval type, so their order matters and is not checked by the compiler.
                return ((NativePosixSupport) receiver).setitimer(which, delay, interval);
            }

            @Override
            @TruffleBoundary
            public void signalSelf(Object receiver, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).signalSelf(signal);
            }

            @Override
            @TruffleBoundary
            public void killpg(Object receiver, long pid, int signal) throws PosixException {
                // Same argument shape as kill, forwarded positionally to the process-group
                // variant.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).killpg(pid, signal);
            }

            @Override
            @TruffleBoundary
            public long[] waitpid(Object receiver, long pid, int options) throws PosixException {
                // Unlike the single-line forwarders, this one binds the cast receiver to a local
                // because the call takes an extra trailing argument.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport nativeReceiver = (NativePosixSupport) receiver;
                // This uncached library instance is passed as the callee's extra library
                // parameter, so any library messages the callee sends go through this uncached
                // path instead of a cached node.
                return nativeReceiver.waitpid(pid, options, this);
            }

            @Override
            @TruffleBoundary
            public boolean wcoredump(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The status-decoding messages from here to wstopsig declare no checked exceptions
                // and take only the int status, so they can be called without a try block.
                return ((NativePosixSupport) receiver).wcoredump(status);
            }

            @Override
            @TruffleBoundary
            public boolean wifcontinued(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).wifcontinued(status);
            }

            @Override
            @TruffleBoundary
            public boolean wifstopped(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).wifstopped(status);
            }

            @Override
            @TruffleBoundary
            public boolean wifsignaled(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).wifsignaled(status);
            }

            @Override
            @TruffleBoundary
            public boolean wifexited(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).wifexited(status);
            }

            @Override
            @TruffleBoundary
            public int wexitstatus(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Returns the int the callee extracts from status; the decoding itself lives
                // entirely in NativePosixSupport.
                return ((NativePosixSupport) receiver).wexitstatus(status);
            }

            @Override
            @TruffleBoundary
            public int wtermsig(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).wtermsig(status);
            }

            @Override
            @TruffleBoundary
            public int wstopsig(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).wstopsig(status);
            }

            @Override
            @TruffleBoundary
            public long getuid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // getuid and getgid declare no checked exception, while geteuid, getegid, getppid
                // and getpgrp declare UnsupportedPosixFeatureException, so callers must handle the
                // latter group separately.
                return ((NativePosixSupport) receiver).getuid();
            }

            @Override
            @TruffleBoundary
            public long geteuid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Identifiers are returned as long throughout this library, matching the long
                // owner and group parameters of fchown and fchownat.
                return ((NativePosixSupport) receiver).geteuid();
            }

            @Override
            @TruffleBoundary
            public long getgid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).getgid();
            }

            @Override
            @TruffleBoundary
            public long getegid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).getegid();
            }

            @Override
            @TruffleBoundary
            public long getppid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).getppid();
            }

            @Override
            @TruffleBoundary
            public void setpgid(Object receiver, long pid, long pgid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).setpgid(pid, pgid);
            }

            @Override
            @TruffleBoundary
            public long getpgid(Object receiver, long pid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).getpgid(pid);
            }

            @Override
            @TruffleBoundary
            public long getpgrp(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).getpgrp();
            }

            @Override
            @TruffleBoundary
            public long getsid(Object receiver, long pid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).getsid(pid);
            }

            @Override
            @TruffleBoundary
            public long setsid(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // setsid returns the callee's long result and, unlike getsid, takes no pid
                // argument.
                return ((NativePosixSupport) receiver).setsid();
            }

            @Override
            @TruffleBoundary
            public long[] getgroups(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The long array is returned as produced by the callee; its length comes from the
                // callee, not from any size passed here.
                return ((NativePosixSupport) receiver).getgroups();
            }

            @Override
            @TruffleBoundary
            public RusageResult getrusage(Object receiver, int who) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // who is forwarded as an int without range checking; the RusageResult object comes
                // straight from the callee.
                return ((NativePosixSupport) receiver).getrusage(who);
            }

            @Override
            @TruffleBoundary
            public OpenPtyResult openpty(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Takes no arguments besides the receiver and returns the callee's OpenPtyResult
                // unchanged.
                return ((NativePosixSupport) receiver).openpty();
            }

            @Override
            @TruffleBoundary
            public TruffleString ctermid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport nativeReceiver = (NativePosixSupport) receiver;
                // The uncached zero-terminated UTF-8 to TruffleString node is fetched on each call
                // and passed with this instance, because an uncached export has no node tree in
                // which to hold a cached conversion node.
                return nativeReceiver.ctermid(this, NativeMemory.ZeroTerminatedUtf8ToTruffleStringNode.getUncached());
            }

            @Override
            @TruffleBoundary
            public void setenv(Object receiver, Object name, Object value, boolean overwrite) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).setenv(name, value, overwrite);
            }

            @Override
            @TruffleBoundary
            public void unsetenv(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).unsetenv(name);
            }

            @Override
            @TruffleBoundary
            public int forkExec(Object receiver, Object[] executables, Object[] args, Object cwd, Object[] env, int stdinReadFd, int stdinWriteFd, int stdoutReadFd, int stdoutWriteFd, int stderrReadFd, int stderrWriteFd, int errPipeReadFd, int errPipeWriteFd, boolean closeFds, boolean restoreSignals, boolean callSetsid, int pgidToSet, int[] fdsToKeep, boolean allowVfork) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Of the nineteen arguments after the receiver, eighteen are forwarded in
                // identical order, from executables through allowVfork. Eight adjacent int
                // descriptors (stdin, stdout, stderr and error-pipe read/write pairs) share one
                // type, so a reordering here would compile silently and wire the child's pipes
                // wrongly.
                return ((NativePosixSupport) receiver).forkExec(executables, args, cwd, env, stdinReadFd, stdinWriteFd, stdoutReadFd, stdoutWriteFd, stderrReadFd, stderrWriteFd, errPipeReadFd, errPipeWriteFd, closeFds, restoreSignals, callSetsid, pgidToSet, fdsToKeep, allowVfork);
            }

            @Override
            @TruffleBoundary
            public void execv(Object receiver, Object pathname, Object[] args) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).execv(pathname, args);
            }

            @Override
            @TruffleBoundary
            public int system(Object receiver, Object command) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Declares no checked exception, so any failure must come back through the int
                // result or an unchecked exception from the callee.
                return ((NativePosixSupport) receiver).system(command);
            }

            @Override
            @TruffleBoundary
            public Object mmap(Object receiver, long length, int prot, int flags, int fd, long offset, Object tag) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                NativePosixSupport nativeReceiver = (NativePosixSupport) receiver;
                // Four extra arguments follow tag: this library instance and uncached
                // SwitchEncodingNode, IsValidNode and CopyToByteArrayNode, matching the callee's
                // parameter order; each is fetched per call because this uncached export keeps no
                // nodes.
                return nativeReceiver.mmap(length, prot, flags, fd, offset, tag, this, TruffleString.SwitchEncodingNode.getUncached(), TruffleString.IsValidNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
            }

            @Override
            @TruffleBoundary
            public byte mmapReadByte(Object receiver, Object mmap, long index) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // index is a long while the returned value is a single byte; the mmap handle is
                // whatever Object the mmap message produced.
                return ((NativePosixSupport) receiver).mmapReadByte(mmap, index);
            }

            @Override
            @TruffleBoundary
            public void mmapWriteByte(Object receiver, Object mmap, long index, byte value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).mmapWriteByte(mmap, index, value);
            }

            @Override
            @TruffleBoundary
            public int mmapReadBytes(Object receiver, Object mmap, long index, byte[] bytes, int length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // length is an int, so one call moves at most Integer.MAX_VALUE bytes even though
                // index can address beyond that; the int return value comes from the callee.
                return ((NativePosixSupport) receiver).mmapReadBytes(mmap, index, bytes, length);
            }

            @Override
            @TruffleBoundary
            public void mmapWriteBytes(Object receiver, Object mmap, long index, byte[] bytes, int length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).mmapWriteBytes(mmap, index, bytes, length);
            }

            @Override
            @TruffleBoundary
            public void mmapFlush(Object receiver, Object mmap, long offset, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).mmapFlush(mmap, offset, length);
            }

            @Override
            @TruffleBoundary
            public void mmapUnmap(Object receiver, Object mmap, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).mmapUnmap(mmap, length);
            }

            @Override
            @TruffleBoundary
            public long mmapGetPointer(Object receiver, Object mmap) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Declares only UnsupportedPosixFeatureException, so callers must expect receivers
                // for which a raw pointer is not available.
                return ((NativePosixSupport) receiver).mmapGetPointer(mmap);
            }

            @Override
            @TruffleBoundary
            public int socket(Object receiver, int domain, int type, int protocol) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // domain, type and protocol are three adjacent ints forwarded in order; the
                // returned int is the callee's result.
                return ((NativePosixSupport) receiver).socket(domain, type, protocol);
            }

            @Override
            @TruffleBoundary
            public AcceptResult accept(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Returns the callee's AcceptResult as is; only the listening descriptor is
                // passed.
                return ((NativePosixSupport) receiver).accept(sockfd);
            }

            @Override
            @TruffleBoundary
            public void bind(Object receiver, int sockfd, UniversalSockAddr addr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).bind(sockfd, addr);
            }

            @Override
            @TruffleBoundary
            public void connect(Object receiver, int sockfd, UniversalSockAddr addr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).connect(sockfd, addr);
            }

            @Override
            @TruffleBoundary
            public void listen(Object receiver, int sockfd, int backlog) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((NativePosixSupport) receiver).listen(sockfd, backlog);
            }

            @Override
            @TruffleBoundary
            public UniversalSockAddr getpeername(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // getpeername and getsockname each return a fresh UniversalSockAddr from the
                // callee for the given descriptor.
                return ((NativePosixSupport) receiver).getpeername(sockfd);
            }

            @Override
            @TruffleBoundary
            public UniversalSockAddr getsockname(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((NativePosixSupport) receiver).getsockname(sockfd);
            }

            @Override
            @TruffleBoundary
            public int send(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // buf, offset and len are forwarded together so the callee sends a slice of the
                // array; flags follows len, and both are ints whose order must be kept.
                return ((NativePosixSupport) receiver).send(sockfd, buf, offset, len, flags);
            }

            @Override
            @TruffleBoundary
            public int sendto(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags, UniversalSockAddr destAddr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Same as send with destAddr appended last; the returned int is the callee's
                // result, and any PosixException propagates unchanged to the caller.
                return ((NativePosixSupport) receiver).sendto(sockfd, buf, offset, len, flags, destAddr);
            }
        }
    }
}
