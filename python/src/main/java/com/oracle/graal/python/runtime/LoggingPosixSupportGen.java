/*
 * Connects LoggingPosixSupport to Truffle's PosixSupportLibrary so that library lookups for such a
 * receiver produce a working library instance. The static initializer registers the export
 * description. That description hands out either an uncached instance or a Cached instance bound
 * to one receiver. A Cached instance holds a child PosixSupportLibrary made for the receiver's
 * delegate field. It forwards every message to the LoggingPosixSupport method of the same name,
 * passing that delegate library as the last argument. Callers are expected to check accepts on a
 * receiver before sending it any message, since each message only asserts the receiver's class.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * Used only by the assertion in Cached.accepts, to confirm that receivers of the exported
     * class do not declare dynamic dispatch.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);
    /**
     * Factory for the library instance that Cached builds around a receiver's delegate; all
     * forwarded messages reach the delegate through an instance created here.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    static {
        // Runs once when this class is loaded, registering the export for LoggingPosixSupport;
        // until then the library system has no export to resolve for that receiver class.
        LibraryExport.register(LoggingPosixSupport.class, new PosixSupportLibraryExports());
    }

    /**
     * Holder for static state and nested types only, so it has no instances.
     */
    private LoggingPosixSupportGen() {
    }

    /**
     * Export description for PosixSupportLibrary on LoggingPosixSupport; the library system calls
     * its factory methods to obtain uncached or cached library instances.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        private PosixSupportLibraryExports() {
            // Names the library class and the receiver class this export covers; the remaining
            // arguments are passed as they stand.
            super(PosixSupportLibrary.class, LoggingPosixSupport.class, false, false, 0);
        }

        @Override
        protected PosixSupportLibrary createUncached(Object receiver) {
            assert receiver instanceof LoggingPosixSupport;
            PosixSupportLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        @SuppressWarnings("cast")
        @Override
        protected PosixSupportLibrary createCached(Object receiver) {
            assert receiver instanceof LoggingPosixSupport;
            return new Cached(receiver);
        }

        @GeneratedBy(LoggingPosixSupport.class)
        public static class Cached extends PosixSupportLibrary {

            /**
             * Marked as a child node so the delegate library is adopted into the same node tree as
             * this instance; it is made once in the constructor and passed into every forwarded
             * call.
             */
            @Node.Child private PosixSupportLibrary receiverDelegatePosixSupportLibrary_;
            /**
             * Exact runtime class of the receiver seen at construction; comparing against it
             * instead of using instanceof lets castExact in the message bodies skip a further type
             * check.
             */
            private final Class<? extends LoggingPosixSupport> receiverClass_;

            protected Cached(Object receiver) {
                // The cast throws ClassCastException for any other receiver type; createCached
                // asserts the type beforehand, but only when assertions are enabled.
                LoggingPosixSupport castReceiver = (LoggingPosixSupport) receiver;
                // The delegate library is specialized to the delegate present now, so a later
                // receiver with a delegate of a different kind must be turned away in accepts
                // rather than forwarded here.
                this.receiverDelegatePosixSupportLibrary_ = POSIX_SUPPORT_LIBRARY_.create(castReceiver.delegate);
                // Unchecked cast from Class<?> to the bounded type; it holds because getClass was
                // called on a LoggingPosixSupport.
                this.receiverClass_ = (Class<? extends LoggingPosixSupport>) castReceiver.getClass();
            }

            @Override
            public boolean accepts(Object receiver) {
                // When assertions are on, checks that a receiver of the recorded class yields null
                // from the uncached dynamic-dispatch lookup. A non-null result would mean the
                // export does not match how the receiver dispatches.
                assert receiver.getClass() != receiverClass_ || ((DynamicDispatchLibrary) (Object) DYNAMIC_DISPATCH_LIBRARY_.getUncached()).dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Exact class test: a subclass of the recorded class returns false even though it
                // would pass instanceof, because castExact in the messages needs the identical
                // class.
                if (CompilerDirectives.isExact(receiver, receiverClass_)) {
                    // Same class but a delegate the stored library rejects, for example one of
                    // another implementation than at construction, also returns false, since every
                    // message forwards receiverDelegatePosixSupportLibrary_.
                    if (!receiverDelegatePosixSupportLibrary_.accepts(((LoggingPosixSupport) receiver).delegate)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString getBackend(Object receiver) {
                // Only documents the precondition that accepts returned true; with assertions
                // disabled a wrong receiver reaches castExact directly.
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                // Reads the child field into a local once, so the forwarded call uses one library
                // reference.
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.getBackend(lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString strerror(Object receiver, int errorCode) {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.strerror(errorCode, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public long getpid(Object receiver) {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.getpid(lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int umask(Object receiver, int mask) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.umask(mask, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int openat(Object receiver, int dirFd, Object pathname, int flags, int mode) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.openat(dirFd, pathname, flags, mode, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int close(Object receiver, int fd) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.close(fd, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public PosixSupportLibrary.Buffer read(Object receiver, int fd, long count) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.read(fd, count, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public long write(Object receiver, int fd, PosixSupportLibrary.Buffer buffer) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.write(fd, buffer, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int dup(Object receiver, int fd) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.dup(fd, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int dup2(Object receiver, int fd, int fd2, boolean inheritable) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.dup2(fd, fd2, inheritable, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean getInheritable(Object receiver, int fd) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.getInheritable(fd, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public void setInheritable(Object receiver, int fd, boolean inheritable) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                castReceiver.setInheritable(fd, inheritable, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public long getOsfHandle(Object receiver, int fd) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.getOsfHandle(fd, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int openOsfHandle(Object receiver, long osfHandle, int flags) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.openOsfHandle(osfHandle, flags, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int setMode(Object receiver, int fd, int mode) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.setMode(fd, mode, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public void msvcrtLocking(Object receiver, int fd, int mode, long nbytes) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                castReceiver.msvcrtLocking(fd, mode, nbytes, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int[] pipe(Object receiver) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.pipe(lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public PosixSupportLibrary.SelectResult select(Object receiver, int[] readFds, int[] writeFds, int[] errorFds, PosixSupportLibrary.Timeval timeout) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.select(readFds, writeFds, errorFds, timeout, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean poll(Object receiver, int fd, boolean forWriting, PosixSupportLibrary.Timeval timeout) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.poll(fd, forWriting, timeout, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public long lseek(Object receiver, int fd, long offset, int whence) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.lseek(fd, offset, whence, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public void ftruncate(Object receiver, int fd, long length) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                castReceiver.ftruncate(fd, length, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public void truncate(Object receiver, Object path, long length) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                castReceiver.truncate(path, length, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public void fsync(Object receiver, int fd) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                castReceiver.fsync(fd, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public void flock(Object receiver, int fd, int operation) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                castReceiver.flock(fd, operation, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public void fcntlLock(Object receiver, int fd, boolean isFlockLock, int type, int whence, long start, long length) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                castReceiver.fcntlLock(fd, isFlockLock, type, whence, start, length, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean getBlocking(Object receiver, int fd) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.getBlocking(fd, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public void setBlocking(Object receiver, int fd, boolean blocking) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                castReceiver.setBlocking(fd, blocking, lib);
            }

            @SuppressWarnings("hiding")
            @Override
            @HostCompilerDirectives.InliningRoot
            public int[] getTerminalSize(Object receiver, int fd) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport castReceiver = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary lib = receiverDelegatePosixSupportLibrary_;
                return castReceiver.getTerminalSize(fd, lib);
            }

        }

    }
}
