/*
 * Implements the cached PosixSupportLibrary messages for an EmulatedPosixSupport receiver. Most
 * messages assert that the receiver is accepted and the node adopted, cast the receiver, and
 * forward the arguments unchanged. Five messages (forkExec, execv, mmap, mmapReadByte and
 * mmapWriteByte) also pass helper nodes to the receiver: an EqualNode, a FromJavaStringNode or
 * both, held in the fields eq and js2ts and shared among them, and the mmap ones also pass inlined
 * profiles. One bit per message in state_1_ records whether it has been set up. The fast path
 * tests that bit and reads the shared nodes; on the first call it drops to the interpreter,
 * creates any missing node, sets the bit and then calls the receiver.
 */
package com.oracle.graal.python.runtime;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;

/**
 * Holds the library export for EmulatedPosixSupport and has no state of its own.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {
    /**
     * Export of PosixSupportLibrary for EmulatedPosixSupport receivers; the Cached library below
     * does all the per-message work.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {
        /**
         * A cached library instance that is itself a Node, so it can own the child nodes eq and
         * js2ts and must be adopted into a tree before use, which each message checks.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {
            /**
             * Branch profile stored in one bit of state_1_ at offset 20; mmapReadByte and
             * mmapWriteByte pass it on with this node as the inlining target, so its state lives
             * in this node rather than in a separate profile object.
             */
            private static final InlinedBranchProfile INLINED_ERROR_BRANCH = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_1_UPDATER.subUpdater(20, 1)));
            /**
             * Condition profile occupying two bits of state_1_ starting at offset 21, that is bits
             * 21 and 22, and passed on only by mmap; these bits stay clear of the per-message
             * bits, which run from 6 (value 64, forkExec) to 10 (value 1024, mmapWriteByte).
             */
            private static final InlinedConditionProfile INLINED_DEFAULT_DIR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_1_UPDATER.subUpdater(21, 2)));

            /**
             * Specialization state bits; bits 20 to 22 back the inlined profiles above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * EqualNode shared by execv, mmap, mmapReadByte and mmapWriteByte; it stays null until
             * whichever of them specializes first creates it, and the rest reuse it.
             */
            @Node.Child private TruffleString.EqualNode eq;
            /**
             * FromJavaStringNode shared in the same way by forkExec and mmap; it stays null until
             * one of them specializes.
             */
            @Node.Child private TruffleString.FromJavaStringNode js2ts;

            /**
             * Plain delegation: no cached state is needed, so the method only runs its assertions,
             * casts and forwards, and the same shape repeats for every message here that neither
             * reads state_1_ nor passes nodes.
             */
            @Override
            public void signalSelf(Object receiver, int signal) throws PosixSupportLibrary.PosixException {
                // accepts must hold for every call, so a failure is a caller error checked only
                // with assertions enabled; with them off, a wrong receiver fails at the cast with
                // a ClassCastException instead.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The library owns child nodes, so it has to sit in an adopted tree before it
                // executes; this is likewise checked only under assertions.
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) receiver).signalSelf(signal);
            }

            /**
             * Forwards pid and signal as given; a PosixException from the receiver propagates
             * unchanged.
             */
            @Override
            public void killpg(Object receiver, long pid, int signal) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) receiver).killpg(pid, signal);
            }

            /**
             * Unlike the plain delegations, this one also passes the library itself to the
             * receiver.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public long[] waitpid(Object receiver, long pid, int options) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport support = (EmulatedPosixSupport) receiver;
                // Gives the receiver this adopted cached instance to use as its
                // PosixSupportLibrary argument.
                PosixSupportLibrary posixLib = this;
                return support.waitpid(pid, options, posixLib);
            }

            /**
             * The boolean status queries from here to wifexited take a raw int status, forward it
             * untouched and declare no checked exception.
             */
            @Override
            public boolean wcoredump(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).wcoredump(status);
            }

            @Override
            public boolean wifcontinued(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).wifcontinued(status);
            }

            @Override
            public boolean wifstopped(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).wifstopped(status);
            }

            @Override
            public boolean wifsignaled(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).wifsignaled(status);
            }

            @Override
            public boolean wifexited(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).wifexited(status);
            }

            /**
             * Returns an int decoded by the receiver from the status, not a boolean like the
             * queries above; wtermsig and wstopsig follow the same shape.
             */
            @Override
            public int wexitstatus(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).wexitstatus(status);
            }

            @Override
            public int wtermsig(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).wtermsig(status);
            }

            @Override
            public int wstopsig(Object receiver, int status) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).wstopsig(status);
            }

            /**
             * TruffleBoundary makes compiled code call the receiver as an opaque method instead of
             * inlining it; the other id, group, usage and environment messages marked the same way
             * behave alike.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public long getuid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getuid();
            }

            /**
             * Unlike getuid, this may throw UnsupportedPosixFeatureException, so callers must
             * handle the value being unavailable; getegid, getppid and getpgrp declare the same
             * exception.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public long geteuid(Object receiver) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).geteuid();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public long getgid(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getgid();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public long getegid(Object receiver) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getegid();
            }

            @Override
            public long getppid(Object receiver) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getppid();
            }

            /**
             * Takes a pid and may throw the broader PosixException, as setpgid, getsid and setsid
             * also may.
             */
            @Override
            public long getpgid(Object receiver, long pid) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getpgid(pid);
            }

            @Override
            public void setpgid(Object receiver, long pid, long pgid) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) receiver).setpgid(pid, pgid);
            }

            @Override
            public long getpgrp(Object receiver) throws PosixSupportLibrary.UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getpgrp();
            }

            @Override
            public long getsid(Object receiver, long pid) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getsid(pid);
            }

            @Override
            public long setsid(Object receiver) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).setsid();
            }

            /**
             * Returns the receiver's array as is, with no copy made in this method.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public long[] getgroups(Object receiver) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getgroups();
            }

            /**
             * who is forwarded without any range check in this method.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public PosixSupportLibrary.RusageResult getrusage(Object receiver, int who) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getrusage(who);
            }

            /**
             * No cached nodes are involved; the result object comes straight from the receiver.
             */
            @Override
            public PosixSupportLibrary.OpenPtyResult openpty(Object receiver) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).openpty();
            }

            @Override
            public TruffleString ctermid(Object receiver) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).ctermid();
            }

            /**
             * name and value stay plain Objects here with no conversion, and overwrite is
             * forwarded as given.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public void setenv(Object receiver, Object name, Object value, boolean overwrite) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) receiver).setenv(name, value, overwrite);
            }

            /**
             * Forwards only the name; like setenv this is a boundary call.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public void unsetenv(Object receiver, Object name) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) receiver).unsetenv(name);
            }

            /**
             * Needs a FromJavaStringNode, so it follows the specialize-on-first-call pattern, with
             * bit 6 of state_1_ (value 64) marking it as ready.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public int forkExec(Object receiver, Object[] executables, Object[] args, Object cwd, Object[] env, int stdinRead, int stdinWrite, int stdoutRead, int stdoutWrite, int stderrRead, int stderrWrite, int errPipeRead, int errPipeWrite, boolean closeFds, boolean restoreSignals, boolean callSetsid, int pgidToSet, int[] fdsToKeep, boolean researchError) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport support = (EmulatedPosixSupport) receiver;
                // Reads state_1_ once so the bit test works on a single snapshot.
                int state = this.state_1_;
                if ((state & 0b1000000) != 0 /* forkExecNode_ is specialized */) {
                    TruffleString.FromJavaStringNode fromJavaString__node_ = this.js2ts;
                    // The bit alone is not trusted: if js2ts still reads null, control falls
                    // through to the slow path rather than passing null to the receiver.
                    if (fromJavaString__node_ != null) {
                        return support.forkExec(executables, args, cwd, env, stdinRead, stdinWrite, stdoutRead, stdoutWrite, stderrRead, stderrWrite, errPipeRead, errPipeWrite, closeFds, restoreSignals, callSetsid, pgidToSet, fdsToKeep, researchError, fromJavaString__node_);
                    }
                }
                // state_1_ is CompilationFinal and js2ts is a child, so compiled code treats both
                // as constants; changing them must first leave compiled code and invalidate it, or
                // that code would keep running on stale state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return forkExecNode_AndSpecialize(support, executables, args, cwd, env, stdinRead, stdinWrite, stdoutRead, stdoutWrite, stderrRead, stderrWrite, errPipeRead, errPipeWrite, closeFds, restoreSignals, callSetsid, pgidToSet, fdsToKeep, researchError);
            }

            /**
             * Slow path run in the interpreter: reuses js2ts if mmap already created it, otherwise
             * creates and adopts one, then sets the forkExec bit and makes the call.
             */
            private int forkExecNode_AndSpecialize(EmulatedPosixSupport support, Object[] executables, Object[] args, Object cwd, Object[] env, int stdinRead, int stdinWrite, int stdoutRead, int stdoutWrite, int stderrRead, int stderrWrite, int errPipeRead, int errPipeWrite, boolean closeFds, boolean restoreSignals, boolean callSetsid, int pgidToSet, int[] fdsToKeep, boolean researchError) throws PosixSupportLibrary.PosixException {
                int state = this.state_1_;
                TruffleString.FromJavaStringNode fromJavaString__node_ = this.js2ts;
                if (fromJavaString__node_ == null) {
                    // insert adopts the new node as a child of this library, which it needs before
                    // executing.
                    fromJavaString__node_ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (fromJavaString__node_ == null) {
                        // A null from the factory cannot be cached, because null in js2ts is what
                        // marks the node as not yet created.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores only if the field is still unset, so a node already published by another
                // message is not replaced.
                if (js2ts == null) {
                    // The fence orders the node's own initialization before the store of its
                    // reference, since the fast path reads js2ts without locking.
                    VarHandle.storeStoreFence();
                    this.js2ts = fromJavaString__node_;
                }
                // The bit is set only after the field is written, so a reader that sees bit 6
                // finds js2ts filled; starting from state 0, for example, the new state is 64.
                this.state_1_ = state = state | 0b1000000 /* forkExecNode_ specialized */;
                return support.forkExec(executables, args, cwd, env, stdinRead, stdinWrite, stdoutRead, stdoutWrite, stderrRead, stderrWrite, errPipeRead, errPipeWrite, closeFds, restoreSignals, callSetsid, pgidToSet, fdsToKeep, researchError, fromJavaString__node_);
            }

            /**
             * Same pattern with the shared EqualNode, with bit 7 (value 128) marking it as ready.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public void execv(Object receiver, Object pathname, Object[] argv) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport support = (EmulatedPosixSupport) receiver;
                int state = this.state_1_;
                if ((state & 0b10000000) != 0 /* execvNode_ is specialized */) {
                    TruffleString.EqualNode this_equalNode__ = this.eq;
                    if (this_equalNode__ != null) {
                        support.execv(pathname, argv, this_equalNode__);
                        // The explicit return keeps this void method from also running the slow
                        // path below.
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                execvNode_AndSpecialize(support, pathname, argv);
            }

            /**
             * If another message such as mmap already created eq, this only sets bit 7 and calls
             * the receiver.
             */
            private void execvNode_AndSpecialize(EmulatedPosixSupport support, Object pathname, Object[] argv) throws PosixSupportLibrary.PosixException {
                int state = this.state_1_;
                TruffleString.EqualNode this_equalNode__ = this.eq;
                if (this_equalNode__ == null) {
                    this_equalNode__ = this.insert(TruffleString.EqualNode.create());
                    if (this_equalNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = this_equalNode__;
                }
                // Bits are OR-ed in, so earlier ones stay set: from state 64 (forkExec only), this
                // yields 192.
                this.state_1_ = state = state | 0b10000000 /* execvNode_ specialized */;
                support.execv(pathname, argv, this_equalNode__);
            }

            /**
             * Boundary call; command is forwarded as an Object and the int result is returned
             * unchanged, with no checked exception declared.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public int system(Object receiver, Object command) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).system(command);
            }

            /**
             * Needs both shared nodes and the two-bit condition profile; bit 8 (value 256) marks
             * it as ready, and the fast path also requires eq and js2ts to be non-null.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object mmap(Object receiver, long length, int prot, int flags, int fd, long offset, Object posixFileName) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport support = (EmulatedPosixSupport) receiver;
                int state = this.state_1_;
                if ((state & 0b100000000) != 0 /* mmapNode_ is specialized */) {
                    TruffleString.EqualNode this_equalNode__1 = this.eq;
                    if (this_equalNode__1 != null) {
                        TruffleString.FromJavaStringNode fromJavaString__node_ = this.js2ts;
                        if (fromJavaString__node_ != null) {
                            // This node is the inlining target, so the inlined profile reads and
                            // writes its bits in this node's state_1_.
                            Node inliningTarget = this;
                            return support.mmap(length, prot, flags, fd, offset, posixFileName, inliningTarget, INLINED_DEFAULT_DIR_PROFILE, this_equalNode__1, fromJavaString__node_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return mmapNode_AndSpecialize(support, length, prot, flags, fd, offset, posixFileName);
            }

            /**
             * Creates whichever of eq and js2ts is still missing: on a fresh node both are
             * created, and after forkExec and execv have run only the bit is set. It returns the
             * concrete MMapHandle, which the public method widens to Object.
             */
            private EmulatedPosixSupport.MMapHandle mmapNode_AndSpecialize(EmulatedPosixSupport support, long length, int prot, int flags, int fd, long offset, Object posixFileName) throws PosixSupportLibrary.PosixException {
                int state = this.state_1_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode this_equalNode__ = this.eq;
                if (this_equalNode__ == null) {
                    this_equalNode__ = this.insert(TruffleString.EqualNode.create());
                    if (this_equalNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = this_equalNode__;
                }
                TruffleString.FromJavaStringNode fromJavaString__node_ = this.js2ts;
                if (fromJavaString__node_ == null) {
                    fromJavaString__node_ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (fromJavaString__node_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = fromJavaString__node_;
                }
                // From state 192 (forkExec and execv), OR-ing in 256 gives 448.
                this.state_1_ = state = state | 0b100000000 /* mmapNode_ specialized */;
                return support.mmap(length, prot, flags, fd, offset, posixFileName, inliningTarget, INLINED_DEFAULT_DIR_PROFILE, this_equalNode__, fromJavaString__node_);
            }

            /**
             * Uses eq and the one-bit error branch profile, with bit 9 (value 512) marking it as
             * ready.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public byte mmapReadByte(Object receiver, Object mmap, long index) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport support = (EmulatedPosixSupport) receiver;
                int state = this.state_1_;
                if ((state & 0b1000000000) != 0 /* mmapReadByteNode_ is specialized */) {
                    TruffleString.EqualNode this_equalNode__2 = this.eq;
                    if (this_equalNode__2 != null) {
                        Node inliningTarget = this;
                        return support.mmapReadByte(mmap, index, inliningTarget, INLINED_ERROR_BRANCH, this_equalNode__2);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return mmapReadByteNode_AndSpecialize(support, mmap, index);
            }

            /**
             * Only eq is needed here, so js2ts is left exactly as it is.
             */
            private byte mmapReadByteNode_AndSpecialize(EmulatedPosixSupport support, Object mmap, long index) throws PosixSupportLibrary.PosixException {
                int state = this.state_1_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode this_equalNode__2 = this.eq;
                if (this_equalNode__2 == null) {
                    this_equalNode__2 = this.insert(TruffleString.EqualNode.create());
                    if (this_equalNode__2 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = this_equalNode__2;
                }
                // With no other message specialized, the state goes from 0 to 512.
                this.state_1_ = state = state | 0b1000000000 /* mmapReadByteNode_ specialized */;
                return support.mmapReadByte(mmap, index, inliningTarget, INLINED_ERROR_BRANCH, this_equalNode__2);
            }

            /**
             * Mirrors mmapReadByte with bit 10 (value 1024), sharing its eq node and error
             * profile; the byte value is forwarded unchanged.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public void mmapWriteByte(Object receiver, Object mmap, long index, byte value) throws PosixSupportLibrary.PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport support = (EmulatedPosixSupport) receiver;
                int state = this.state_1_;
                if ((state & 0b10000000000) != 0 /* mmapWriteByteNode_ is specialized */) {
                    TruffleString.EqualNode this_equalNode__2 = this.eq;
                    if (this_equalNode__2 != null) {
                        Node inliningTarget = this;
                        support.mmapWriteByte(mmap, index, value, inliningTarget, INLINED_ERROR_BRANCH, this_equalNode__2);
                        // Returns here so the slow path runs only when the bit or the node is
                        // missing.
                        return;
                    }
                }
                // Leaves compiled code before the specializing call changes state_1_ and the child
                // fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                mmapWriteByteNode_AndSpecialize(support, mmap, index, value);
            }
        }
    }
}
