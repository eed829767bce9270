/*
 * Dispatches PosixSupportLibrary messages to an EmulatedPosixSupport receiver, supplying the
 * cached TruffleString nodes and inlined profiles that some receiver methods take as extra
 * arguments. Each message asserts that the receiver is accepted and the library node adopted, then
 * casts the receiver and delegates to it. Messages that need an eq, js2ts or ts2js child first
 * read their own bit in state_0_. When the bit is set and the child is present, the message calls
 * straight through. Otherwise it leaves compiled code and runs a matching _AndSpecialize method,
 * which creates any missing child with insert, publishes it behind a store-store fence, sets the
 * bit and makes the call. Children are shared across messages, so whichever message specializes
 * first creates a node the others reuse, while each message keeps its own bit.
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
 * Holds the library export for EmulatedPosixSupport; the outer class itself keeps no state.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * Ties PosixSupportLibrary to the EmulatedPosixSupport receiver type; the Cached class below
     * serves the messages through node-local children and profiles.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * A node instance, adopted into a tree, that keeps its own children and specialization
         * bits; all state below is per instance except the static profile descriptors.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {
            /**
             * Shared TruffleString equality node used by dup2, pipe, lseek, ftruncate, truncate,
             * setBlocking and fstatat; null means not yet created, which is why a null from create
             * is rejected during specialization.
             */
            @Node.Child private TruffleString.EqualNode eq;
            /**
             * Java-string to TruffleString converter, created by the first specialization of
             * truncate or fstatat and reused by the other.
             */
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            /**
             * TruffleString to Java-string converter; among these messages only the fstatat fast
             * path reads it.
             */
            @Node.Child private TruffleString.ToJavaStringNode ts2js;
            /**
             * Specialization bits, one per message that needs cached children: 0x40 dup2, 0x80
             * pipe, 0x100 lseek, 0x200 ftruncate, 0x400 truncate, 0x800 setBlocking, 0x1000
             * fstatat. CompilationFinal lets compiled code fold it to a constant, so each
             * _AndSpecialize method that writes it is reached only after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public int dup2(Object receiver,int fd,int fd2,boolean inheritable) throws PosixException{
                // Checked only when Java assertions are enabled; otherwise a receiver of another
                // type fails at the cast below with a ClassCastException.
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_ = this.state_0_;
                // Fast path: the bit shows that dup2 has specialized once, and the null check
                // still guards the read of the shared child before it is used.
                if ((state_ & 0x40) != 0) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        return receiver_.dup2(fd, fd2, inheritable, eq_);
                    }
                }
                // Reaching here means the bit is clear or the child is missing. Leaving and
                // invalidating compiled code is required before state_0_ changes, because compiled
                // code treated that field as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.dup2Node_AndSpecialize(receiver_, fd, fd2, inheritable);
            }

            /**
             * Slow path, run in the interpreter: reuses eq if another message already created it,
             * otherwise creates it, then marks dup2 as specialized and calls the receiver.
             * Example: after pipe has specialized, state_0_ is 0x80 and eq is set, so this only
             * turns the state into 0x80 | 0x40 = 0xC0.
             */
            private int dup2Node_AndSpecialize(EmulatedPosixSupport receiver,int fd,int fd2,boolean inheritable) throws PosixException {
                int state_ = this.state_0_;
                TruffleString.EqualNode equalNode_ = this.eq;
                if (equalNode_ == null) {
                    equalNode_ = (TruffleString.EqualNode) this.insert(TruffleString.EqualNode.create());
                    // A null would be indistinguishable from the uninitialized field, so it is
                    // rejected rather than cached.
                    if (equalNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores only when the field was empty; if eq was already set, equalNode_ is that
                // same node and nothing changes.
                if (this.eq == null) {
                    // Orders the new child's initialization before its publication, so a thread
                    // reading eq on the fast path without a lock never sees a partly built node.
                    VarHandle.storeStoreFence();
                    this.eq = equalNode_;
                }
                // Set last, after eq has been stored, so the fast path's bit test and null check
                // both pass on the next call.
                this.state_0_ = state_ = state_ | 0x40;
                return receiver.dup2(fd, fd2, inheritable, equalNode_);
            }
            /**
             * Static descriptor of a one-bit branch profile whose state lives at offset 20 of the
             * state reached through STATE_1_UPDATER. msvcrtLocking, ftruncate, flock and fcntlLock
             * all pass it with this node as the target, so they share that bit.
             */
            private static final InlinedBranchProfile INLINED_ERROR_BRANCH = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, Cached.STATE_1_UPDATER.subUpdater(20, 1)));

            @Override
            public boolean getInheritable(Object receiver_,int fd) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                // No cached children are needed, so this message and the similar delegating
                // messages below have no state bit and no slow path.
                return receiver.getInheritable(fd);
            }

            @Override
            public void setInheritable(Object receiver_,int fd,boolean inheritable) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                receiver.setInheritable(fd, inheritable);
            }

            @Override
            public long getOsfHandle(Object receiver_,int fd) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                return receiver.getOsfHandle(fd);
            }

            @Override
            public int openOsfHandle(Object receiver_,long handle,int flags) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                return receiver.openOsfHandle(handle, flags);
            }

            @Override
            public int setMode(Object receiver_,int fd,int mode) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                return receiver.setMode(fd, mode);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void msvcrtLocking(Object receiver_,int fd,int mode,long nbytes) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                // The node itself is the inlining target: the static profile reads and writes its
                // bits in this instance.
                Node inliningTarget = this;
                receiver.msvcrtLocking(fd, mode, nbytes, inliningTarget, INLINED_ERROR_BRANCH);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int[] pipe(Object receiver_) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                int state_ = this.state_0_;
                // Same pattern as dup2, but with bit 0x80; pipe and dup2 share the eq child.
                if ((state_ & 0x80) != 0) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        return receiver.pipeMessage(eq_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.pipeMessageNode_AndSpecialize(receiver);
            }

            /**
             * Mirror of dup2Node_AndSpecialize for pipe. Creating eq here also serves a later
             * dup2, although dup2 still takes its own slow path once to set 0x40.
             */
            private int[] pipeMessageNode_AndSpecialize(EmulatedPosixSupport receiver) throws PosixException {
                int state_ = this.state_0_;
                TruffleString.EqualNode equalNode_ = this.eq;
                if (equalNode_ == null) {
                    equalNode_ = (TruffleString.EqualNode) this.insert(TruffleString.EqualNode.create());
                    if (equalNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = equalNode_;
                }
                // After this, a node used for both dup2 and pipe holds 0xC0, and both fast paths
                // hit.
                this.state_0_ = state_ = state_ | 0x80;
                return receiver.pipeMessage(equalNode_);
            }

            /**
             * TruffleBoundary keeps the select call out of partial evaluation, so its body is not
             * compiled into the caller; sysconf below is marked the same way.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupportLibrary.SelectResult select(Object receiver_,int[] readfds,int[] writefds,int[] errorfds,Timeval timeout) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                return receiver.select(readfds, writefds, errorfds, timeout);
            }

            @Override
            public boolean poll(Object receiver_,int fd,boolean forWriting,Timeval timeout) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                return receiver.poll(fd, forWriting, timeout);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long lseek(Object receiver_,int fd,long offset,int how) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                int state_ = this.state_0_;
                // lseek needs eq and three inlined profiles, but only eq is checked, because the
                // profiles are static and keep their state in this node.
                if ((state_ & 0x100) != 0) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        Node inliningTarget = this;
                        return receiver.lseek(fd, offset, how, inliningTarget, INLINED_LSEEK_NODE__LSEEK_ERROR_BRANCH_, INLINED_LSEEK_NODE__LSEEK_NO_FILE_, INLINED_LSEEK_NODE__LSEEK_NOT_SEEKABLE_, eq_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.lseekNode_AndSpecialize(receiver, fd, offset, how);
            }

            private long lseekNode_AndSpecialize(EmulatedPosixSupport receiver,int fd,long offset,int how) throws PosixException {
                int state_ = this.state_0_;
                // Set to null and then at once to this; both the fast path and the slow path
                // target this node, so profile bits recorded here are seen by later fast-path
                // calls.
                Node inliningTarget_ = null;
                inliningTarget_ = this;
                TruffleString.EqualNode equalNode__ = this.eq;
                if (equalNode__ == null) {
                    equalNode__ = (TruffleString.EqualNode) this.insert(TruffleString.EqualNode.create());
                    if (equalNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = equalNode__;
                }
                // Bit 0x100 marks lseek; ftruncate and truncate take bits 0x200 and 0x400 next.
                this.state_0_ = state_ = state_ | 0x100;
                return receiver.lseek(fd, offset, how, inliningTarget_, INLINED_LSEEK_NODE__LSEEK_ERROR_BRANCH_, INLINED_LSEEK_NODE__LSEEK_NO_FILE_, INLINED_LSEEK_NODE__LSEEK_NOT_SEEKABLE_, equalNode__);
            }
            /**
             * lseek error-branch profile: offset 23, one bit, through STATE_1_LseekNode__UPDATER.
             */
            private static final InlinedBranchProfile INLINED_LSEEK_NODE__LSEEK_ERROR_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, Cached.STATE_1_LseekNode__UPDATER.subUpdater(23, 1)));
            /**
             * Condition profile at offsets 24 and 25; its two bits record whether the true and the
             * false outcome have each been seen.
             */
            private static final InlinedConditionProfile INLINED_LSEEK_NODE__LSEEK_NO_FILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, Cached.STATE_1_LseekNode__UPDATER.subUpdater(24, 2)));
            /**
             * Second condition profile at offsets 26 and 27, right after the previous one so the
             * two two-bit ranges do not overlap.
             */
            private static final InlinedConditionProfile INLINED_LSEEK_NODE__LSEEK_NOT_SEEKABLE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, Cached.STATE_1_LseekNode__UPDATER.subUpdater(26, 2)));
            /**
             * Error-branch profile passed by fstatat: one bit at offset 28, reached through
             * STATE_1_FstatatNode__UPDATER.
             */
            private static final InlinedBranchProfile INLINED_FSTATAT_NODE__FSTATAT_ERROR_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, Cached.STATE_1_FstatatNode__UPDATER.subUpdater(28, 1)));

            @Override
            @HostCompilerDirectives.InliningRoot
            public void ftruncate(Object receiver,int fd,long length) throws PosixException{
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_ = this.state_0_;
                // ftruncate pairs eq with the shared INLINED_ERROR_BRANCH, so an error seen here
                // also marks that branch for msvcrtLocking, flock and fcntlLock on this node.
                if ((state_ & 0x200) != 0) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        Node inliningTarget = this;
                        receiver_.ftruncateMessage(fd, length, inliningTarget, INLINED_ERROR_BRANCH, eq_);
                        return ;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.ftruncateMessageNode_AndSpecialize(receiver_, fd, length);
            }

            private void ftruncateMessageNode_AndSpecialize(EmulatedPosixSupport receiver,int fd,long length) throws PosixException {
                int state_ = this.state_0_;
                Node inliningTarget_ = null;
                inliningTarget_ = this;
                TruffleString.EqualNode equalNode__ = this.eq;
                if (equalNode__ == null) {
                    equalNode__ = (TruffleString.EqualNode) this.insert(TruffleString.EqualNode.create());
                    if (equalNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = equalNode__;
                }
                this.state_0_ = state_ = state_ | 0x200;
                receiver.ftruncateMessage(fd, length, inliningTarget_, INLINED_ERROR_BRANCH, equalNode__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void truncate(Object receiver,Object path,long length) throws PosixException{
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_ = this.state_0_;
                // truncate needs two children, and all three checks must pass. A js2ts that is
                // still null, as happens when only eq-using messages have specialized, sends the
                // call to the slow path.
                if ((state_ & 0x400) != 0) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ != null) {
                            Node inliningTarget = this;
                            receiver_.truncate(path, length, inliningTarget, eq_, js2ts_);
                            return ;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.truncateNode_AndSpecialize(receiver_, path, length);
            }

            private void truncateNode_AndSpecialize(EmulatedPosixSupport receiver,Object path,long length) throws PosixException {
                int state_ = this.state_0_;
                Node inliningTarget_ = null;
                inliningTarget_ = this;
                TruffleString.EqualNode equalNode__ = this.eq;
                if (equalNode__ == null) {
                    equalNode__ = (TruffleString.EqualNode) this.insert(TruffleString.EqualNode.create());
                    if (equalNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = equalNode__;
                }
                // Same create-then-publish steps as for eq, repeated for js2ts; either child may
                // already exist from another message, such as eq from dup2 and js2ts from fstatat.
                TruffleString.FromJavaStringNode fromJavaStringNode_ = this.js2ts;
                if (fromJavaStringNode_ == null) {
                    fromJavaStringNode_ = (TruffleString.FromJavaStringNode) this.insert(TruffleString.FromJavaStringNode.create());
                    if (fromJavaStringNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = fromJavaStringNode_;
                }
                // Bit 0x400 is set only after both children are stored, so once it is seen, both
                // null checks on the fast path pass.
                this.state_0_ = state_ = state_ | 0x400;
                receiver.truncate(path, length, inliningTarget_, equalNode__, fromJavaStringNode_);
            }

            @Override
            public void fsync(Object receiver_,int fd) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                // Delegates to fsyncMessage without caches or profiles.
                receiver.fsyncMessage(fd);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void flock(Object receiver_,int fd,int operation) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                Node inliningTarget = this;
                // Shares the one-bit error profile at offset 20 with msvcrtLocking, ftruncate and
                // fcntlLock.
                receiver.flock(fd, operation, inliningTarget, INLINED_ERROR_BRANCH);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void fcntlLock(Object receiver_,int fd,boolean blocking,int lockType,int whence,long start,long length) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                Node inliningTarget = this;
                receiver.fcntlLock(fd, blocking, lockType, whence, start, length, inliningTarget, INLINED_ERROR_BRANCH);
            }

            @Override
            public boolean getBlocking(Object receiver_,int fd) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                return receiver.getBlocking(fd);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void setBlocking(Object receiver,int fd,boolean blocking) throws PosixException{
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_ = this.state_0_;
                // setBlocking reuses eq under bit 0x800 and passes no profile.
                if ((state_ & 0x800) != 0) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        receiver_.setBlocking(fd, blocking, eq_);
                        return ;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.setBlockingNode_AndSpecialize(receiver_, fd, blocking);
            }

            /**
             * Creates eq if needed, sets 0x800 and performs the call; on a node where any eq-using
             * message has already specialized, only the bit changes.
             */
            private void setBlockingNode_AndSpecialize(EmulatedPosixSupport receiver,int fd,boolean blocking) throws PosixException {
                int state_ = this.state_0_;
                TruffleString.EqualNode equalNode_ = this.eq;
                if (equalNode_ == null) {
                    equalNode_ = (TruffleString.EqualNode) this.insert(TruffleString.EqualNode.create());
                    if (equalNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = equalNode_;
                }
                this.state_0_ = state_ = state_ | 0x800;
                receiver.setBlocking(fd, blocking, equalNode_);
            }

            @Override
            public int[] getTerminalSize(Object receiver_,int fd) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                return receiver.getTerminalSize(fd);
            }

            /**
             * Crosses a TruffleBoundary like select, so compiled code calls into sysconf instead
             * of inlining it.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long sysconf(Object receiver_,int name) throws PosixException{
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver = (EmulatedPosixSupport) receiver_;
                return receiver.sysconf(name);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long[] fstatat(Object receiver,int dirFd,Object pathname,boolean followSymlinks) throws PosixException{
                assert this.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_ = this.state_0_;
                // fstatat needs all three children and two inlined profiles. Bit 0x1000 is checked
                // first, then each child in turn, and any null falls through to the slow path
                // below.
                if ((state_ & 0x1000) != 0) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ != null) {
                            // Among these messages only fstatat reads ts2js, so on a fresh node
                            // this child exists only after fstatat's own specialization.
                            TruffleString.ToJavaStringNode ts2js_ = this.ts2js;
                            if (ts2js_ != null) {
                                Node inliningTarget = this;
                                return receiver_.fstatat(dirFd, pathname, followSymlinks, inliningTarget, INLINED_FSTATAT_NODE__FSTATAT_ERROR_BRANCH_, INLINED_FSTATAT_NODE__FSTATAT_DEFAULT_DIR_FD_POFILE_, eq_, js2ts_, ts2js_);
                            }
                        }
                    }
                }
                // Leaves compiled code before the slow path, as every message with a state bit
                // does here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.fstatatNode_AndSpecialize(receiver_, dirFd, pathname, followSymlinks);
            }

        }
    }
}
