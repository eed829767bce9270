/*
 * Connects EmulatedPosixSupport to PosixSupportLibrary by giving an uncached adapter whose methods
 * each take a receiver Object, assert that the library accepts it, cast it to EmulatedPosixSupport
 * and call the same-named method on it. Calls with no extra inputs forward only their arguments.
 * Others also pass this adapter as a node argument, plus the uncached singletons of the
 * TruffleString nodes and profiles that the receiver's method asks for. No state is kept between
 * calls, so calls need no order. Every method runs behind a TruffleBoundary, so compiled callers
 * reach it as an ordinary call.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Outer holder class, tied to EmulatedPosixSupport by the annotation; it only serves as the
 * namespace for the export types below.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * LibraryExport subclass that binds PosixSupportLibrary to the EmulatedPosixSupport receiver
     * type; the uncached adapter below is nested in it.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Uncached adapter: DenyReplace forbids replacing it in a tree, and UnadoptableNode stops
         * it from being adopted by a parent, so one instance can be shared by callers that do not
         * own it. It keeps no fields, so concurrent calls do not interact through it.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            /**
             * TruffleBoundary keeps partial evaluation from inlining this body, so the uncached
             * nodes it passes on run as interpreter code even when the caller is compiled.
             */
            @Override
            @TruffleBoundary
            public void futimens(Object receiver, int fd, long[] times) throws PosixException {
                // The assert only checks when Java assertions are enabled; without them, a
                // receiver of another type fails at the cast on the next line with a
                // ClassCastException instead of this message.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The cast follows accepts(); any receiver this export accepts must be an
                // EmulatedPosixSupport for the cast to succeed.
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Passes this adapter as the node argument, then uncached SetUTime, Equal and
                // FromJavaString nodes; uncached nodes handle each call without specializing, so
                // repeated calls do not change later behavior. The times array is handed over as
                // given.
                posixSupport.futimens(fd, times, this, EmulatedPosixSupportFactory.SetUTimeNodeGen.getUncached(), TruffleString.EqualNode.getUncached(),
                                TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * Same shape as futimens, except that times are Timeval objects; the same three
             * uncached nodes are passed, in the same order.
             */
            @Override
            @TruffleBoundary
            public void futimes(Object receiver, int fd, com.oracle.graal.python.runtime.PosixSupportLibrary.Timeval[] times) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                posixSupport.futimes(fd, times, this, EmulatedPosixSupportFactory.SetUTimeNodeGen.getUncached(), TruffleString.EqualNode.getUncached(),
                                TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * Like utimes below but addressed by path rather than file descriptor; path stays an
             * Object and the receiver's method interprets it.
             */
            @Override
            @TruffleBoundary
            public void lutimes(Object receiver, Object path, com.oracle.graal.python.runtime.PosixSupportLibrary.Timeval[] times) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                posixSupport.lutimes(path, times, this, EmulatedPosixSupportFactory.SetUTimeNodeGen.getUncached(), TruffleString.EqualNode.getUncached(),
                                TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * Shares the same node set as lutimes, in the same order; only the method called on
             * the receiver differs.
             */
            @Override
            @TruffleBoundary
            public void utimes(Object receiver, Object path, com.oracle.graal.python.runtime.PosixSupportLibrary.Timeval[] times) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                posixSupport.utimes(path, times, this, EmulatedPosixSupportFactory.SetUTimeNodeGen.getUncached(), TruffleString.EqualNode.getUncached(),
                                TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * Both directory descriptors and both paths go through unchanged, in the receiver's
             * order: source pair first, then destination pair.
             */
            @Override
            @TruffleBoundary
            public void renameat(Object receiver, int srcDirFd, Object src, int dstDirFd, Object dst) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // An uncached InlinedConditionProfile records nothing, so the branch it guards in
                // the receiver is chosen by the condition alone; ToJavaString is added here,
                // unlike the utime methods.
                posixSupport.renameat(srcDirFd, src, dstDirFd, dst, this, InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(),
                                TruffleString.ToJavaStringNode.getUncached());
            }

            /**
             * Same argument list and same uncached nodes as renameat; only the receiver method
             * differs.
             */
            @Override
            @TruffleBoundary
            public void replaceat(Object receiver, int srcDirFd, Object src, int dstDirFd, Object dst) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                posixSupport.replaceat(srcDirFd, src, dstDirFd, dst, this, InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(),
                                TruffleString.ToJavaStringNode.getUncached());
            }

            /**
             * Declares only UnsupportedPosixFeatureException, so the receiver's faccessat reports
             * failures through the boolean result or that exception, not through PosixException.
             */
            @Override
            @TruffleBoundary
            public boolean faccessat(Object receiver, int dirFd, Object path, int mode, boolean effectiveIds, boolean followSymlinks) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Passes both an uncached branch profile and an uncached condition profile ahead
                // of the three string nodes; the order must match the receiver method's parameter
                // list.
                return posixSupport.faccessat(dirFd, path, mode, effectiveIds, followSymlinks, this,
                                InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(),
                                TruffleString.ToJavaStringNode.getUncached());
            }

            /**
             * Mode and followSymlinks go through unchanged; the profile and three string nodes
             * follow the adapter, as in readlinkat.
             */
            @Override
            @TruffleBoundary
            public void fchmodat(Object receiver, int dirFd, Object path, int mode, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                posixSupport.fchmodat(dirFd, path, mode, followSymlinks, this, InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(),
                                TruffleString.ToJavaStringNode.getUncached());
            }

            /**
             * Addressed by descriptor, so no condition profile is passed.
             */
            @Override
            @TruffleBoundary
            public void fchmod(Object receiver, int fd, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Unlike most methods here, no node argument is passed; only the Equal and
                // FromJavaString uncached nodes go along with fd and mode.
                posixSupport.fchmod(fd, mode, TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * Needs no nodes: owner and group travel as long values straight to the receiver,
             * together with dirFd, pathname and followSymlinks.
             */
            @Override
            @TruffleBoundary
            public void fchownat(Object receiver, int dirFd, Object pathname, long owner, long group, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).fchownat(dirFd, pathname, owner, group, followSymlinks);
            }

            /**
             * Descriptor form of fchownat; only fd, owner and group are forwarded.
             */
            @Override
            @TruffleBoundary
            public void fchown(Object receiver, int fd, long owner, long group) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).fchown(fd, owner, group);
            }

            /**
             * Returns whatever Object the receiver's readlinkat yields, without converting it; the
             * caller must handle the form it comes in.
             */
            @Override
            @TruffleBoundary
            public Object readlinkat(Object receiver, int dirFd, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                return posixSupport.readlinkat(dirFd, path, this, InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached(),
                                TruffleString.ToJavaStringNode.getUncached());
            }

            /**
             * Example trace: kill(support, 42, 15) asserts accepts(support), casts it, then runs
             * support.kill(42, 15, this); this adapter is the only extra argument.
             */
            @Override
            @TruffleBoundary
            public void kill(Object receiver, long pid, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Unlike raise and killpg, kill hands this adapter on as a node argument.
                posixSupport.kill(pid, signal, this);
            }

            @Override
            @TruffleBoundary
            public void raise(Object receiver, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).raise(signal);
            }

            /**
             * The int from the receiver's alarm is returned as is.
             */
            @Override
            @TruffleBoundary
            public int alarm(Object receiver, int seconds) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).alarm(seconds);
            }

            /**
             * Returns the receiver's Timeval array unchanged; its length and meaning are set by
             * EmulatedPosixSupport.
             */
            @Override
            @TruffleBoundary
            public com.oracle.graal.python.runtime.PosixSupportLibrary.Timeval[] getitimer(Object receiver, int which) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getitimer(which);
            }

            /**
             * Delay and interval are forwarded as given, and the receiver's result array is
             * returned without copying here.
             */
            @Override
            @TruffleBoundary
            public com.oracle.graal.python.runtime.PosixSupportLibrary.Timeval[] setitimer(Object receiver, int which, com.oracle.graal.python.runtime.PosixSupportLibrary.Timeval delay,
                            com.oracle.graal.python.runtime.PosixSupportLibrary.Timeval interval) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).setitimer(which, delay, interval);
            }

            /**
             * Forwards only the signal number; no node is passed.
             */
            @Override
            @TruffleBoundary
            public void signalSelf(Object receiver, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).signalSelf(signal);
            }

            /**
             * pid is a long here as in kill; it goes to the receiver unchanged.
             */
            @Override
            @TruffleBoundary
            public void killpg(Object receiver, long pid, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).killpg(pid, signal);
            }

            /**
             * Passes this adapter as the node argument; the long array result comes straight from
             * the receiver.
             */
            @Override
            @TruffleBoundary
            public long[] waitpid(Object receiver, long pid, int options) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                return posixSupport.waitpid(pid, options, this);
            }

            /**
             * The status decoders below take no nodes and declare no exceptions; each returns the
             * receiver's result for the given status word.
             */
            @Override
            @TruffleBoundary
            public boolean wcoredump(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).wcoredump(status);
            }

            @Override
            @TruffleBoundary
            public boolean wifcontinued(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).wifcontinued(status);
            }

            @Override
            @TruffleBoundary
            public boolean wifstopped(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).wifstopped(status);
            }

            @Override
            @TruffleBoundary
            public boolean wifsignaled(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).wifsignaled(status);
            }

            @Override
            @TruffleBoundary
            public boolean wifexited(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).wifexited(status);
            }

            /**
             * Example trace: wexitstatus(support, 256) casts support and returns
             * support.wexitstatus(256); nothing here inspects the bits.
             */
            @Override
            @TruffleBoundary
            public int wexitstatus(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).wexitstatus(status);
            }

            @Override
            @TruffleBoundary
            public int wtermsig(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).wtermsig(status);
            }

            @Override
            @TruffleBoundary
            public int wstopsig(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).wstopsig(status);
            }

            /**
             * The identity getters forward with no arguments; getuid and getgid declare no checked
             * exception, while the effective and parent variants may throw
             * UnsupportedPosixFeatureException.
             */
            @Override
            @TruffleBoundary
            public long getuid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getuid();
            }

            /**
             * Same pattern as getuid, but the receiver may report the feature as unsupported.
             */
            @Override
            @TruffleBoundary
            public long geteuid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).geteuid();
            }

            @Override
            @TruffleBoundary
            public long getgid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getgid();
            }

            @Override
            @TruffleBoundary
            public long getegid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getegid();
            }

            @Override
            @TruffleBoundary
            public long getppid(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getppid();
            }

            /**
             * pid is forwarded as a long; the receiver may throw PosixException.
             */
            @Override
            @TruffleBoundary
            public long getpgid(Object receiver, long pid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getpgid(pid);
            }

            @Override
            @TruffleBoundary
            public void setpgid(Object receiver, long pid, long pgid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).setpgid(pid, pgid);
            }

            @Override
            @TruffleBoundary
            public long getpgrp(Object receiver) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getpgrp();
            }

            @Override
            @TruffleBoundary
            public long getsid(Object receiver, long pid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getsid(pid);
            }

            @Override
            @TruffleBoundary
            public long setsid(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).setsid();
            }

            /**
             * Returns the receiver's group array without copying or checking its length here.
             */
            @Override
            @TruffleBoundary
            public long[] getgroups(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getgroups();
            }

            /**
             * The who selector is forwarded as an int; the RusageResult comes from the receiver
             * unchanged.
             */
            @Override
            @TruffleBoundary
            public com.oracle.graal.python.runtime.PosixSupportLibrary.RusageResult getrusage(Object receiver, int who) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).getrusage(who);
            }

            @Override
            @TruffleBoundary
            public com.oracle.graal.python.runtime.PosixSupportLibrary.OpenPtyResult openpty(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).openpty();
            }

            @Override
            @TruffleBoundary
            public TruffleString ctermid(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).ctermid();
            }

            /**
             * name and value stay untyped Objects and overwrite is forwarded as is; any conversion
             * happens in the receiver.
             */
            @Override
            @TruffleBoundary
            public void setenv(Object receiver, Object name, Object value, boolean overwrite) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).setenv(name, value, overwrite);
            }

            @Override
            @TruffleBoundary
            public void unsetenv(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                ((EmulatedPosixSupport) receiver).unsetenv(name);
            }

            /**
             * The longest signature in the library: every pipe descriptor, flag and the
             * extraGroups array are forwarded in declaration order, so a mismatch in order would
             * silently swap descriptors.
             */
            @Override
            @TruffleBoundary
            public int forkExec(Object receiver, Object[] args, Object[] executableList, Object cwd, Object[] env, int p2cread, int p2cwrite, int c2pread, int c2pwrite, int errread, int errwrite,
                            int errpipeRead, int errpipeWrite, boolean closeFds, boolean restoreSignals, boolean callSetsid, int pgidToSet, int[] extraGroups, boolean allowVfork) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Only an uncached FromJavaString node is added after allowVfork; the receiver's
                // int result is returned directly.
                return posixSupport.forkExec(args, executableList, cwd, env, p2cread, p2cwrite, c2pread, c2pwrite, errread, errwrite, errpipeRead, errpipeWrite, closeFds, restoreSignals, callSetsid,
                                pgidToSet, extraGroups, allowVfork, TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * Passes only an uncached Equal node besides path and args; the receiver decides how
             * args are read.
             */
            @Override
            @TruffleBoundary
            public void execv(Object receiver, Object path, Object[] args) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                posixSupport.execv(path, args, TruffleString.EqualNode.getUncached());
            }

            /**
             * Declares no checked exception, so failures must arrive through the int result or as
             * unchecked exceptions from the receiver.
             */
            @Override
            @TruffleBoundary
            public int system(Object receiver, Object command) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((EmulatedPosixSupport) receiver).system(command);
            }

            /**
             * tag and the returned mapping object are both untyped; this adapter forwards length,
             * prot, flags, fd and offset unchanged and adds the node, condition profile and two
             * string nodes.
             */
            @Override
            @TruffleBoundary
            public Object mmap(Object receiver, long length, int prot, int flags, int fd, long offset, Object tag) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // The mapping object this returns is what later goes to mmapReadByte,
                // mmapWriteByte and mmapReadBytes as their mmap argument.
                return posixSupport.mmap(length, prot, flags, fd, offset, tag, this, InlinedConditionProfile.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.FromJavaStringNode.getUncached());
            }

            /**
             * index is a long; bounds handling and the branch profile's use belong to the receiver
             * method.
             */
            @Override
            @TruffleBoundary
            public byte mmapReadByte(Object receiver, Object mmap, long index) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                return posixSupport.mmapReadByte(mmap, index, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached());
            }

            /**
             * Writes byte b at index through the receiver with the same node set as mmapReadByte.
             */
            @Override
            @TruffleBoundary
            public void mmapWriteByte(Object receiver, Object mmap, long index, byte b) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                posixSupport.mmapWriteByte(mmap, index, b, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached());
            }

            /**
             * The int result comes straight from the receiver's mmapReadBytes, which is handed
             * bytes, length and index unchanged; this adapter passes the array without copying it.
             */
            @Override
            @TruffleBoundary
            public int mmapReadBytes(Object receiver, Object mmap, long index, byte[] bytes, int length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                return posixSupport.mmapReadBytes(mmap, index, bytes, length, this, InlinedBranchProfile.getUncached(), TruffleString.EqualNode.getUncached());
            }

        }
    }
}
