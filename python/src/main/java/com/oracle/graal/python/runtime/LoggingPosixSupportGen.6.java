/*
 * Connects the PosixSupportLibrary messages to the LoggingPosixSupport receiver by forwarding each
 * message to the method of the same name on that receiver, adding a PosixSupportLibrary argument
 * that targets the receiver's delegate. Two dispatch forms are provided. Cached is a node bound to
 * one exact receiver class that reads the delegate library from a child node field. Uncached is a
 * node that is never adopted; at every call it obtains an uncached library for logging_.delegate
 * from the shared static factory and runs behind a TruffleBoundary. In both forms the receiver
 * check comes before the cast, and any PosixException thrown by the LoggingPosixSupport method
 * reaches the caller unchanged.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Holder class for the library export of LoggingPosixSupport. It is never instantiated. Its static
 * factories are resolved when the class is initialized and are shared by both nested dispatch
 * forms.
 */
@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * Factory for the DynamicDispatchLibrary. In the shown code it is read only inside the
     * assertion in Uncached.accepts, so the lookup it supports happens only when assertions are
     * enabled.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    /**
     * Factory used by the Uncached form to get a PosixSupportLibrary for the delegate object
     * stored in each LoggingPosixSupport. It is resolved once and reused for every forwarded call.
     */
    private static final LibraryFactory<PosixSupportLibrary> POSIX_SUPPORT_LIBRARY_ = LibraryFactory.resolve(PosixSupportLibrary.class);

    /**
     * Container for the two specialized implementations of PosixSupportLibrary that serve
     * LoggingPosixSupport receivers: Cached for inline caches in the node tree and Uncached for
     * slow-path calls.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Node form specialized to a single receiver class. The caller must check the receiver
         * before each message call, because the methods only assert the receiver type and then
         * cast without a runtime test.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Cached extends PosixSupportLibrary {

            /**
             * Exact runtime class this node was specialized for. A receiver of any other class,
             * including a subclass, breaks the isExact precondition of every message below.
             */
            private final Class<? extends LoggingPosixSupport> receiverClass_;

            /**
             * Library for the receiver's delegate, held as a child node. Each message reads it and
             * passes it as the trailing argument, so the LoggingPosixSupport method can forward
             * work to its delegate through a node already in the tree.
             */
            @Node.Child private PosixSupportLibrary receiverDelegatePosixSupportLibrary_;

            /**
             * Marked as an inlining root so the host compiler can inline the short forward chain
             * from here into LoggingPosixSupport.getPathAsBytes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public PosixSupportLibrary.Buffer getPathAsBytes(Object receiver_, Object path) {
                // The check runs only with assertions enabled. Without them, a wrong receiver
                // class is not detected here, and castExact on the next line then goes unchecked.
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                // castExact tells the compiler the receiver is exactly receiverClass_, which
                // allows direct calls to LoggingPosixSupport methods without a type test.
                LoggingPosixSupport logging_ = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                // The child field is read into a local so that the same library instance is handed
                // to the logging method for this call.
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return logging_.getPathAsBytes(path, lib);
            }

            /**
             * Same forward as getPathAsBytes: the TruffleString argument passes straight through,
             * and the result object comes back from LoggingPosixSupport.createCStringFromString
             * without change.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createCStringFromString(Object receiver_, TruffleString str) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return logging_.createCStringFromString(str, lib);
            }

            /**
             * Hands the byte array to LoggingPosixSupport.createCStringFromBytes together with the
             * cached delegate library. No copy of the array is made here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createCStringFromBytes(Object receiver_, byte[] bytes) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return logging_.createCStringFromBytes(bytes, lib);
            }

            /**
             * Forwards the string to createWideStringFromString on the logging receiver, following
             * the same assert, cast and child-library pattern as the messages above.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object createWideStringFromString(Object receiver_, TruffleString str) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return logging_.createWideStringFromString(str, lib);
            }

            /**
             * Converts a C string object back to a TruffleString by forwarding the object and the
             * delegate library to LoggingPosixSupport.getCStringAsString.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString getCStringAsString(Object receiver_, Object cString) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return logging_.getCStringAsString(cString, lib);
            }

            /**
             * Last cached message shown. It returns the Buffer produced by
             * LoggingPosixSupport.getCStringAsBytes for the given C string object.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public PosixSupportLibrary.Buffer getCStringAsBytes(Object receiver_, Object cString) {
                assert CompilerDirectives.isExact(receiver_, this.receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) CompilerDirectives.castExact(receiver_, this.receiverClass_);
                PosixSupportLibrary lib = this.receiverDelegatePosixSupportLibrary_;
                return logging_.getCStringAsBytes(cString, lib);
            }
        }

        /**
         * Slow-path form. Because it implements UnadoptableNode, it is never inserted into a node
         * tree. Each message therefore looks up a library for logging_.delegate through
         * POSIX_SUPPORT_LIBRARY_.getUncached at every call instead of caching it in a child field.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Uncached extends PosixSupportLibrary implements UnadoptableNode {

            private final Class<? extends LoggingPosixSupport> receiverClass_;

            /**
             * Records the receiver's exact runtime class. The cast means a receiver that is not a
             * LoggingPosixSupport fails here with a ClassCastException, so no instance ever holds
             * a foreign class.
             */
            protected Uncached(Object receiver) {
                this.receiverClass_ = (Class<? extends LoggingPosixSupport>) ((LoggingPosixSupport) receiver).getClass();
            }

            /**
             * The TruffleBoundary keeps this check out of partially evaluated code, so calls from
             * compiled code stop at the boundary and are not inlined.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver_) {
                // Only for a receiver of exactly the recorded class does the assertion check that
                // the receiver reports no dynamic dispatch target. Dispatch must return null,
                // because this export is bound statically. For receivers of other classes the
                // assertion passes at once.
                assert receiver_.getClass() != this.receiverClass_ || ((DynamicDispatchLibrary) LoggingPosixSupportGen.DYNAMIC_DISPATCH_LIBRARY_.getUncached()).dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Exact match only. For example, an instance of a subclass of LoggingPosixSupport
                // makes this return false even though it would pass an instanceof test.
                return CompilerDirectives.isExact(receiver_, this.receiverClass_);
            }

            /**
             * Each Uncached message below follows one pattern: assert accepts, a plain cast, then
             * a call to the same-named LoggingPosixSupport method with the uncached delegate
             * library appended as the final argument.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString getBackend(Object receiver_) {
                // Here accepts is called directly, so under assertions the dynamic dispatch check
                // also runs on every message call.
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                // The library is obtained for the delegate field, not for the logging receiver.
                // Using the receiver instead would dispatch back into this export rather than
                // reaching the wrapped implementation.
                return logging_.getBackend(POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString strerror(Object receiver_, int errorCode) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.strerror(errorCode, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long getpid(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.getpid(POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            /**
             * Declares PosixException. There is no catch here, so a failure raised by the logging
             * method or its delegate reaches the caller as thrown.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int umask(Object receiver_, int mask) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.umask(mask, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            /**
             * Arguments keep their declared order: directory descriptor, path object, flags and
             * mode, followed by the delegate library. The returned int is the result of the
             * logging method.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int openat(Object receiver_, int dirFd, Object pathname, int flags, int mode) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.openat(dirFd, pathname, flags, mode, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int close(Object receiver_, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.close(fd, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.Buffer read(Object receiver_, int fd, long length) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.read(fd, length, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long write(Object receiver_, int fd, PosixSupportLibrary.Buffer data) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.write(fd, data, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dup(Object receiver_, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.dup(fd, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dup2(Object receiver_, int oldFd, int newFd, boolean inheritable) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.dup2(oldFd, newFd, inheritable, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean getInheritable(Object receiver_, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.getInheritable(fd, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void setInheritable(Object receiver_, int fd, boolean inheritable) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                logging_.setInheritable(fd, inheritable, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long getOsfHandle(Object receiver_, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.getOsfHandle(fd, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int openOsfHandle(Object receiver_, long handle, int flags) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.openOsfHandle(handle, flags, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int setMode(Object receiver_, int fd, int mode) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.setMode(fd, mode, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void msvcrtLocking(Object receiver_, int fd, int mode, long nbytes) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                logging_.msvcrtLocking(fd, mode, nbytes, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int[] pipe(Object receiver_) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.pipe(POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.SelectResult select(Object receiver_, int[] readfds, int[] writefds, int[] errorfds, PosixSupportLibrary.Timeval timeout) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.select(readfds, writefds, errorfds, timeout, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean poll(Object receiver_, int fd, boolean read, PosixSupportLibrary.Timeval timeout) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.poll(fd, read, timeout, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long lseek(Object receiver_, int fd, long offset, int how) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                return logging_.lseek(fd, offset, how, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void ftruncate(Object receiver_, int fd, long length) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                logging_.ftruncate(fd, length, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void truncate(Object receiver_, Object path, long length) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                logging_.truncate(path, length, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fsync(Object receiver_, int fd) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                logging_.fsync(fd, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void flock(Object receiver_, int fd, int operation) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                logging_.flock(fd, operation, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public void fcntlLock(Object receiver_, int fd, boolean waitForLock, int lockType, int whence, long start, long length) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport logging_ = (LoggingPosixSupport) receiver_;
                logging_.fcntlLock(fd, waitForLock, lockType, whence, start, length, POSIX_SUPPORT_LIBRARY_.getUncached(logging_.delegate));
            }
        }
    }
}
