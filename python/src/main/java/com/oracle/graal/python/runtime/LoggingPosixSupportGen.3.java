/*
 * Exposes a LoggingPosixSupport object through the PosixSupportLibrary messages by forwarding each
 * message to the receiver's method of the same name. Every override in Cached takes the same four
 * steps. It asserts that the receiver's exact class matches the cached class, casts to that exact
 * class, reads the delegate child library, and calls the receiver with the original arguments in
 * their original order plus that library as the last argument. Return values and exceptions pass
 * back to the caller unchanged. The only shared state is the two fields in Cached, and no override
 * writes to either field or keeps anything between calls.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;

/**
 * Holder type with no members of its own. It only nests the export class, which is where the
 * dispatch code lives.
 */
@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * Binds PosixSupportLibrary to the LoggingPosixSupport receiver type through the Truffle
     * library export mechanism. The cached implementation below is the only nested implementation
     * shown.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * A PosixSupportLibrary implementation fixed to one receiver class. Each override is a
         * thin adapter from the library's receiver-first calling form to the receiver's instance
         * method, which takes the library as its final argument.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Cached extends PosixSupportLibrary {

            /**
             * Declared as a Node child so the delegate library becomes part of this node's tree
             * rather than being a plain reference. It is read once per call and handed to the
             * receiver as the last argument. It is never assigned in the shown code.
             */
            @Node.Child private PosixSupportLibrary receiverDelegatePosixSupportLibrary_;
            /**
             * The exact runtime class this instance accepts. It is final, so it is the same for
             * every call on this instance. The assertions compare against it, and castExact uses
             * it so the receiver's concrete type is known precisely at each call site.
             */
            private final Class<? extends LoggingPosixSupport> receiverClass_;

            /**
             * InliningRoot marks the method as a starting point for host inlining, which suits
             * these one-call bodies. The path argument is typed Object and is passed through
             * without being inspected or converted here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void fchmodat(Object receiver_, int dirFd, Object path, int mode, boolean followSymlinks) throws PosixSupportLibrary.PosixException {
                // The check runs only when Java assertions are enabled. With assertions off,
                // nothing in this method guards the cast below, so callers must pass only
                // receivers of receiverClass_ to this instance.
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                // castExact narrows to exactly receiverClass_, not just to any LoggingPosixSupport
                // subtype. This lets the following call be bound to that one class instead of
                // being dispatched virtually.
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                // The child field is copied into a local before use. This pattern is repeated in
                // every override.
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                // Argument order is preserved: dirFd, path, mode, followSymlinks, and then the
                // delegate library last. Any PosixException thrown by the receiver propagates out
                // of this override unchanged.
                receiver.fchmodat(dirFd, path, mode, followSymlinks, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void fchmod(Object receiver_, int fd, int mode) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.fchmod(fd, mode, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void fchownat(Object receiver_, int dirFd, Object path, long owner, long group, boolean followSymlinks) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.fchownat(dirFd, path, owner, group, followSymlinks, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void fchown(Object receiver_, int fd, long owner, long group) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.fchown(fd, owner, group, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object readlinkat(Object receiver_, int dirFd, Object path) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.readlinkat(dirFd, path, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void kill(Object receiver_, long pid, int signal) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.kill(pid, signal, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void raise(Object receiver_, int signal) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.raise(signal, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int alarm(Object receiver_, int seconds) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.alarm(seconds, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PosixSupportLibrary.Timeval[] getitimer(Object receiver_, int which) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.getitimer(which, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PosixSupportLibrary.Timeval[] setitimer(Object receiver_, int which, PosixSupportLibrary.Timeval newValue, PosixSupportLibrary.Timeval oldValue) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.setitimer(which, newValue, oldValue, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void signalSelf(Object receiver_, int signal) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.signalSelf(signal, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void killpg(Object receiver_, long pgid, int signal) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.killpg(pgid, signal, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object mmap(Object receiver_, long length, int prot, int flags, int fd, long offset, Object file) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.mmap(length, prot, flags, fd, offset, file, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long[] waitpid(Object receiver_, long pid, int options) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.waitpid(pid, options, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public byte mmapReadByte(Object receiver_, Object mapping, long index) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.mmapReadByte(mapping, index, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void mmapWriteByte(Object receiver_, Object mapping, long index, byte value) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.mmapWriteByte(mapping, index, value, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean wcoredump(Object receiver_, int status) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.wcoredump(status, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean wifcontinued(Object receiver_, int status) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.wifcontinued(status, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean wifstopped(Object receiver_, int status) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.wifstopped(status, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean wifsignaled(Object receiver_, int status) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.wifsignaled(status, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean wifexited(Object receiver_, int status) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.wifexited(status, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int wexitstatus(Object receiver_, int status) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.wexitstatus(status, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int wtermsig(Object receiver_, int status) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.wtermsig(status, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int wstopsig(Object receiver_, int status) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.wstopsig(status, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getuid(Object receiver_) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.getuid(lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long geteuid(Object receiver_) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.geteuid(lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getgid(Object receiver_) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.getgid(lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getegid(Object receiver_) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.getegid(lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getppid(Object receiver_) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.getppid(lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getpgid(Object receiver_, long pid) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.getpgid(pid, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void setpgid(Object receiver_, long pid, long pgid) throws PosixSupportLibrary.PosixException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                receiver.setpgid(pid, pgid, lib);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getpgrp(Object receiver_) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport receiver = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return receiver.getpgrp(lib);
            }

        }
    }
}
