/*
 * Adapts EmulatedPosixSupport to the PosixSupportLibrary interface through a cached library node
 * that casts each receiver and forwards the call to the matching EmulatedPosixSupport method. Most
 * operations forward their arguments unchanged and keep no state. The mmap byte read and write
 * operations, mmapUnmap and socket also pass a TruffleString.EqualNode, shared in the eq field,
 * and each has its own ready bit in state_1_. Their fast path checks that bit and a non-null eq
 * and then calls through. Otherwise it deoptimizes and runs a specializing method that creates or
 * reuses eq, publishes it behind a store-store fence, sets the bit and makes the same call.
 */
package com.oracle.graal.python.runtime;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;

/**
 * Holder for the library export of EmulatedPosixSupport; it has no members of its own besides the
 * nested export type.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * Library export binding PosixSupportLibrary messages to EmulatedPosixSupport receivers; the
     * cached node below carries the per-call-site implementation.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Cached library node; each instance keeps its own state_1_ flags and eq child, so
         * specialization done at one call site does not affect another instance.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * Branch profile whose per-node state is the single bit at offset 20 of state_1_,
             * through the sub-updater; the profile object itself is static and shared, so callers
             * must pass this node as the inlining target for it to read and write the right node's
             * bits.
             */
            private static final InlinedBranchProfile INLINED_ERROR_BRANCH = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                    new InlineSupport.InlinableField[]{Cached.STATE_1_UPDATER.subUpdater(20, 1)}));
            /**
             * Bit flags: bit 10 (0x400) marks mmapWriteByte ready, 11 (0x800) mmapReadBytes, 12
             * (0x1000) mmapWriteBytes, 13 (0x2000) mmapUnmap, 14 (0x4000) socket, and bit 20 holds
             * the error branch profile; compiled code treats the value as constant, so changing it
             * requires invalidation first.
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_1_;
            /**
             * Single equality node shared by all five stateful operations; null means not yet
             * created, which is why a created node may never be null.
             */
            @Node.Child private TruffleString.EqualNode eq;

            /**
             * Slow path for mmapWriteByte: makes sure eq exists, marks bit 10 and performs the
             * write with this node as profile owner.
             */
            private void mmapWriteByteNode_AndSpecialize(EmulatedPosixSupport emulated, Object mmap, long offset, byte val) throws PosixException {
                int state = state_1_;
                Node inliningTarget = null;
                // The profile in INLINED_ERROR_BRANCH keeps its bit in this node's state_1_, so
                // the target has to be this node.
                inliningTarget = this;
                TruffleString.EqualNode sharedEq = this.eq;
                TruffleString.EqualNode eqInterop;
                // Reuse the node if another operation already created it, so all operations keep
                // one shared child instead of one each.
                if (sharedEq != null) {
                    eqInterop = sharedEq;
                } else {
                    // insert adopts the new node as a child of this node so it is part of the node
                    // tree before it is used.
                    eqInterop = insert(TruffleString.EqualNode.create());
                    // Null is reserved for the uninitialized state, so a null result could not be
                    // told apart from not yet created and is rejected.
                    if (eqInterop == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    // The fence orders the node's construction before the store of its reference,
                    // so a thread that reads a non-null eq on a fast path sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.eq = eqInterop;
                }
                // Setting the bit after eq is stored keeps the flag from claiming readiness before
                // the node exists; with state 0x800 this gives 0xC00.
                state = state | 0x400 /* set idx(10) to true */;
                this.state_1_ = state;
                // The write runs with the profile and node just prepared; a PosixException from it
                // propagates, but the bit stays set so later calls take the fast path.
                emulated.mmapWriteByte(mmap, offset, val, inliningTarget, INLINED_ERROR_BRANCH, eqInterop);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public int mmapReadBytes(Object receiver, Object mmap, long offset, byte[] bytes, int length) throws PosixException {
                // Checked only with assertions enabled; the cast below depends on the receiver
                // being one this export accepts.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The node must be adopted into a tree, since insert and the inlined profile rely
                // on it having a parent.
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                int state = this.state_1_;
                // Bit 11 set means mmapReadBytes has specialized before on this node.
                if ((state & 0x800) != 0 /* is-active idx(11) */) {
                    TruffleString.EqualNode eqInterop = this.eq;
                    // The bit and eq are written separately, so eq is checked again before use.
                    if (eqInterop != null) {
                        Node inliningTarget = this;
                        // Returns whatever count EmulatedPosixSupport.mmapReadBytes reports for up
                        // to length bytes copied into bytes starting at offset in the mapping.
                        return emulated.mmapReadBytes(mmap, offset, bytes, length, inliningTarget, INLINED_ERROR_BRANCH, eqInterop);
                    }
                }
                // Discards compiled code that assumed the old state_1_ and eq, so the next
                // compilation sees the updated values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return mmapReadBytesNode_AndSpecialize(emulated, mmap, offset, bytes, length);
            }

            /**
             * Slow path for mmapReadBytes: the same lazy creation of eq as for the other
             * operations, then bit 11 and the read itself.
             */
            private int mmapReadBytesNode_AndSpecialize(EmulatedPosixSupport emulated, Object mmap, long offset, byte[] bytes, int length) throws PosixException {
                int state = state_1_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode sharedEq = this.eq;
                TruffleString.EqualNode eqInterop;
                if (sharedEq != null) {
                    eqInterop = sharedEq;
                } else {
                    eqInterop = insert(TruffleString.EqualNode.create());
                    if (eqInterop == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eqInterop;
                }
                // Bit 11 is 0x800; starting from 0x400 the state becomes 0xC00, and the next call
                // takes the fast path.
                state = state | 0x800 /* set idx(11) to true */;
                this.state_1_ = state;
                return emulated.mmapReadBytes(mmap, offset, bytes, length, inliningTarget, INLINED_ERROR_BRANCH, eqInterop);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void mmapWriteBytes(Object receiver, Object mmap, long offset, byte[] bytes, int length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                int state = this.state_1_;
                // Bit 12 (0x1000) marks mmapWriteBytes as specialized.
                if ((state & 0x1000) != 0 /* is-active idx(12) */) {
                    TruffleString.EqualNode eqInterop = this.eq;
                    // As in the read path, a null eq falls through to specialization even when the
                    // bit is set.
                    if (eqInterop != null) {
                        Node inliningTarget = this;
                        emulated.mmapWriteBytes(mmap, offset, bytes, length, inliningTarget, INLINED_ERROR_BRANCH, eqInterop);
                        return;
                    }
                }
                // Leaves compiled code before state changes, because state_1_ is treated as a
                // constant there.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                mmapWriteBytesNode_AndSpecialize(emulated, mmap, offset, bytes, length);
            }

            /**
             * Slow path for mmapWriteBytes, creating or reusing the shared eq and setting bit 12
             * before the write.
             */
            private void mmapWriteBytesNode_AndSpecialize(EmulatedPosixSupport emulated, Object mmap, long offset, byte[] bytes, int length) throws PosixException {
                int state = state_1_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode sharedEq = this.eq;
                TruffleString.EqualNode eqInterop;
                if (sharedEq != null) {
                    eqInterop = sharedEq;
                } else {
                    eqInterop = insert(TruffleString.EqualNode.create());
                    if (eqInterop == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eqInterop;
                }
                // Example: state 0x0 becomes 0x1000, while earlier bits such as 0x800 are kept by
                // the OR.
                state = state | 0x1000 /* set idx(12) to true */;
                this.state_1_ = state;
                emulated.mmapWriteBytes(mmap, offset, bytes, length, inliningTarget, INLINED_ERROR_BRANCH, eqInterop);
            }

            @Override
            public void mmapFlush(Object receiver, Object mmap, long offset, long length) throws PosixException {
                // mmapFlush needs no cached state, so it casts and forwards directly with no flag
                // check or deoptimization.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.mmapFlush(mmap, offset, length);
                    return;
                }
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void mmapUnmap(Object receiver, Object mmap, long length) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                int state = this.state_1_;
                // Bit 13 (0x2000) marks mmapUnmap as specialized; unlike the read and write paths
                // it takes neither the profile nor an inlining target.
                if ((state & 0x2000) != 0 /* is-active idx(13) */) {
                    TruffleString.EqualNode eqInterop = this.eq;
                    if (eqInterop != null) {
                        // Only the mapping, its length and the shared equality node are passed.
                        emulated.mmapUnmap(mmap, length, eqInterop);
                        return;
                    }
                }
                // Drops compiled code before the slow path writes state_1_ and possibly eq.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                mmapUnmapNode_AndSpecialize(emulated, mmap, length);
            }

            /**
             * Slow path for mmapUnmap: sets bit 13 once eq exists, then unmaps.
             */
            private void mmapUnmapNode_AndSpecialize(EmulatedPosixSupport emulated, Object mmap, long length) throws PosixException {
                int state = state_1_;
                TruffleString.EqualNode sharedEq = this.eq;
                TruffleString.EqualNode eqInterop;
                if (sharedEq != null) {
                    eqInterop = sharedEq;
                } else {
                    eqInterop = insert(TruffleString.EqualNode.create());
                    if (eqInterop == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eqInterop;
                }
                // With the read bit already set, 0x800 becomes 0x2800.
                state = state | 0x2000 /* set idx(13) to true */;
                this.state_1_ = state;
                emulated.mmapUnmap(mmap, length, eqInterop);
            }

            @Override
            public long mmapGetPointer(Object receiver, Object mmap) throws UnsupportedPosixFeatureException {
                // Stateless forward; this method declares UnsupportedPosixFeatureException instead
                // of PosixException, so callers handle that type here.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.mmapGetPointer(mmap);
                }
            }

            @Override
            public long semOpen(Object receiver, Object name, int oflag, int mode, int value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    // The name, flags, mode and initial value pass through as given; the long
                    // result comes straight from EmulatedPosixSupport.semOpen.
                    return emulated.semOpen(name, oflag, mode, value);
                }
            }

            @Override
            public void semClose(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    // The sem value passes through unchanged; any PosixException from the emulated
                    // close reaches the caller.
                    emulated.semClose(sem);
                    return;
                }
            }

            @Override
            public void semUnlink(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.semUnlink(name);
                    return;
                }
            }

            @Override
            public int shmOpen(Object receiver, Object name, int oflag, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    // The int result of the emulated shmOpen is returned unchanged.
                    return emulated.shmOpen(name, oflag, mode);
                }
            }

            @Override
            public void shmUnlink(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.shmUnlink(name);
                    return;
                }
            }

            @Override
            public int semGetValue(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.semGetValue(sem);
                }
            }

            @Override
            public void semPost(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.semPost(sem);
                    return;
                }
            }

            @Override
            public void semWait(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.semWait(sem);
                    return;
                }
            }

            @Override
            public boolean semTryWait(Object receiver, long sem) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.semTryWait(sem);
                }
            }

            @Override
            public boolean semTimedWait(Object receiver, long sem, long deadlineNs) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.semTimedWait(sem, deadlineNs);
                }
            }

            /**
             * The boundary keeps this call out of compiled code, so the emulated lookup always
             * runs in the interpreter or as a separate call.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public PwdResult getpwuid(Object receiver, long uid) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.getpwuid(uid);
                }
            }

            /**
             * Same boundary and direct forwarding as getpwuid, with name passed through as an
             * untyped Object.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public PwdResult getpwnam(Object receiver, Object name) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.getpwnam(name);
                }
            }

            @Override
            public boolean hasGetpwentries(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.hasGetpwentries();
                }
            }

            @Override
            public PwdResult[] getpwentries(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.getpwentries();
                }
            }

            @Override
            public int ioctlBytes(Object receiver, int fd, long request, byte[] buf) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.ioctlBytes(fd, request, buf);
                }
            }

            @Override
            public int ioctlInt(Object receiver, int fd, long request, int arg) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.ioctlInt(fd, request, arg);
                }
            }

            /**
             * Bit 14 (0x4000) flags socket; like mmapUnmap it needs the shared eq but no branch
             * profile.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public int socket(Object receiver, int domain, int type, int protocol) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                int state = this.state_1_;
                if ((state & 0x4000) != 0 /* is-active idx(14) */) {
                    TruffleString.EqualNode eqInterop = this.eq;
                    if (eqInterop != null) {
                        // Domain, type and protocol pass through unchanged along with the shared
                        // equality node.
                        return emulated.socket(domain, type, protocol, eqInterop);
                    }
                }
                // Drops compiled code before the slow path changes state_1_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return socketNode_AndSpecialize(emulated, domain, type, protocol);
            }

            /**
             * Slow path for socket: creates or reuses eq, sets bit 14 and returns the emulated
             * result.
             */
            private int socketNode_AndSpecialize(EmulatedPosixSupport emulated, int domain, int type, int protocol) throws PosixException {
                int state = state_1_;
                TruffleString.EqualNode sharedEq = this.eq;
                TruffleString.EqualNode eqInterop;
                if (sharedEq != null) {
                    eqInterop = sharedEq;
                } else {
                    eqInterop = insert(TruffleString.EqualNode.create());
                    if (eqInterop == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eqInterop;
                }
                // Example: with mmap read and write bits set, 0x1800 becomes 0x5800.
                state = state | 0x4000 /* set idx(14) to true */;
                this.state_1_ = state;
                return emulated.socket(domain, type, protocol, eqInterop);
            }

            /**
             * The socket calls from accept onward are boundaries and keep no cached state; each
             * forwards its arguments and result unchanged.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public AcceptResult accept(Object receiver, int socketFd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.accept(socketFd);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void bind(Object receiver, int sockfd, UniversalSockAddr addr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.bind(sockfd, addr);
                    return;
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void connect(Object receiver, int sockfd, UniversalSockAddr addr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.connect(sockfd, addr);
                    return;
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void listen(Object receiver, int sockfd, int backlog) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.listen(sockfd, backlog);
                    return;
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public UniversalSockAddr getpeername(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.getpeername(sockfd);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public UniversalSockAddr getsockname(Object receiver, int sockfd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.getsockname(sockfd);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int send(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.send(sockfd, buf, offset, len, flags);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int sendto(Object receiver, int sockfd, byte[] buf, int offset, int len, int flags, UniversalSockAddr destAddr) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.sendto(sockfd, buf, offset, len, flags, destAddr);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int recv(Object receiver, int sockfd, byte[] data, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.recv(sockfd, data, offset, len, flags);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public RecvfromResult recvfrom(Object receiver, int sockfd, byte[] data, int offset, int len, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.recvfrom(sockfd, data, offset, len, flags);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void shutdown(Object receiver, int sockfd, int how) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.shutdown(sockfd, how);
                    return;
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int getsockopt(Object receiver, int sockfd, int level, int optname, byte[] optval, int optlen) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    return emulated.getsockopt(sockfd, level, optname, optval, optlen);
                }
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void setsockopt(Object receiver, int sockfd, int level, int optname, byte[] optval, int optlen) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                {
                    EmulatedPosixSupport emulated = (EmulatedPosixSupport) receiver;
                    emulated.setsockopt(sockfd, level, optname, optval, optlen);
                    return;
                }
            }
        }
    }
}
