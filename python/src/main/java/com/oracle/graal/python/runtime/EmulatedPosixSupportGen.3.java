/*
 * Implements the POSIX support library calls fstatat, fstat, statvfs, fstatvfs, uname, unlinkat,
 * linkat and symlinkat for EmulatedPosixSupport receivers, each by delegating to the matching
 * EmulatedPosixSupport method. Most calls check a bit in state_0_ and, if it is set and the string
 * nodes they need are present, call the receiver straight away. Otherwise they invalidate compiled
 * code and run an _AndSpecialize method, which creates any missing string nodes, sets the bit and
 * then makes the same call. The eq, js2ts and ts2js child nodes are shared by every method that
 * needs them, so whichever method runs first creates each one and later methods reuse it.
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
 * Outer holder; its only content is the nested library export, which is reached through the
 * Truffle library lookup rather than through direct calls.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * Library export binding PosixSupportLibrary to EmulatedPosixSupport; the nested Cached class
     * is the specializing implementation that receivers of that type are dispatched to.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Cached library node: each instance keeps its own activation bits and child string nodes,
         * and it passes itself as the inlining target so the shared static profiles update that
         * instance's state.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * Bit set of active methods: 0x1000 fstatat, 0x2000 fstat, 0x4000 uname, 0x8000
             * unlinkat, 0x10000 linkat, 0x20000 symlinkat; bits are only ever added, and being
             * CompilationFinal, compiled code treats the value as a constant until it is
             * invalidated.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Shared by the fstatat, fstat, unlinkat, linkat and symlinkat paths; null means not
             * yet created.
             */
            @Child private TruffleString.EqualNode eq;
            /**
             * Shared by every path that has state here (fstatat, fstat, uname, unlinkat, linkat,
             * symlinkat), so the first of them to run creates it.
             */
            @Child private TruffleString.FromJavaStringNode js2ts;
            /**
             * Needed only by fstatat, unlinkat, linkat and symlinkat; fstat and uname run without
             * it.
             */
            @Child private TruffleString.ToJavaStringNode ts2js;
            /**
             * Profiles are static because they keep no state themselves; each maps onto bits of a
             * per-instance state word through subUpdater(offset, width), here one bit at offset
             * 20, and the inliningTarget argument picks which instance's word is used.
             */
            private static final InlinedBranchProfile INLINED_ERROR_BRANCH = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{Cached.STATE_1_UPDATER.subUpdater(20, 1)}));
            /**
             * A condition profile takes two bits, 21 and 22, so it can record separately whether
             * the true and the false outcome have been seen.
             */
            private static final InlinedConditionProfile INLINED_DEFAULT_DIR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{Cached.STATE_1_UPDATER.subUpdater(21, 2)}));
            /**
             * Uses bit 28 of a separate state word reached through the FstatatNode updater, so it
             * stays apart from the profiles unlinkat, linkat and symlinkat share.
             */
            private static final InlinedBranchProfile INLINED_FSTATAT_NODE__FSTATAT_ERROR_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{Cached.STATE_1_FstatatNode__UPDATER.subUpdater(28, 1)}));
            /**
             * Bit 31 of the FstatNode word; the following profile continues in a second word at
             * bit 0, so the two fstat profiles never overlap.
             */
            private static final InlinedBranchProfile INLINED_FSTAT_NODE__FSTAT_NULL_PATH_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{Cached.STATE_1_FstatNode__UPDATER.subUpdater(31, 1)}));
            private static final InlinedBranchProfile INLINED_FSTAT_NODE__FSTAT_ERROR_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{Cached.STATE_2_FstatNode__UPDATER.subUpdater(0, 1)}));

            /**
             * Slow path for fstatat: makes sure eq, js2ts and ts2js exist, marks fstatat active
             * with 0x1000 and then performs the real call, so the first call still returns a
             * result.
             */
            private long[] fstatatNode_AndSpecialize(EmulatedPosixSupport posixSupport, int dirFd, Object pathname, boolean followSymlinks) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // Reads the field once into a local, so the test and the later use see the same
                // reference even if the field changes in between.
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq_;
                if (eq__shared != null) {
                    eq_ = eq__shared;
                } else {
                    // insert adopts the new node as a child of this node, which Truffle requires
                    // before a child node can be executed or replaced.
                    eq_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    // A null here cannot be cached, since null in the field is the marker for not
                    // yet created; a later call would just create the node again.
                    if (eq_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores only while the field is still null, so a node that is already published
                // is never replaced by a second copy.
                if (this.eq == null) {
                    // The fence orders the writes that build the node before the write of its
                    // reference, so another thread reading a non-null field sees a fully built
                    // node.
                    VarHandle.storeStoreFence();
                    this.eq = eq_;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts_;
                if (js2ts__shared != null) {
                    js2ts_ = js2ts__shared;
                } else {
                    js2ts_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2ts_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts_;
                }
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js_;
                if (ts2js__shared != null) {
                    ts2js_ = ts2js__shared;
                } else {
                    ts2js_ = (TruffleString.ToJavaStringNode) super.insert((TruffleString.ToJavaStringNode.create()));
                    if (ts2js_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js_;
                }
                // State changes only after all three nodes are stored; a fast path reading the bit
                // also tests each field for null, so a partly done specialization cannot be taken
                // for a finished one.
                state_0 = state_0 | 0x1000 /* add-active fstatatNode */;
                this.state_0_ = state_0;
                // The default-dir-fd profile passed here is another static inlined profile, also
                // driven through inliningTarget__.
                return posixSupport.fstatat(dirFd, pathname, followSymlinks, inliningTarget__, INLINED_FSTATAT_NODE__FSTATAT_ERROR_BRANCH_, INLINED_FSTATAT_NODE__FSTATAT_DEFAULT_DIR_FD_POFILE_, eq_, js2ts_, ts2js_);
            }

            /**
             * Fast path for fstat: it needs only eq and js2ts, and it takes two error-side branch
             * profiles plus the null-path profile.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long[] fstat(Object receiver, int fd) throws PosixException {
                // Preconditions, checked only with assertions enabled: the receiver must be
                // accepted by this export, which makes the cast below valid, and this node must
                // already be adopted into a tree.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                // Worked case: if only fstatat has run, state_0 is 0x1000 and 0x1000 & 0x2000 is
                // 0, so the call goes to the slow path even though eq and js2ts already exist.
                if ((state_0 & 0x2000) != 0 /* is-active fstatNode */) {
                    TruffleString.EqualNode eq_ = this.eq;
                    // Nested null tests keep the fast path correct if another thread has set the
                    // bit before its fields became visible; any null falls through to the slow
                    // path.
                    if (eq_ != null) {
                        TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ != null) {
                            Node inliningTarget__ = this;
                            return posixSupport.fstat(fd, inliningTarget__, INLINED_FSTAT_NODE__FSTAT_NULL_PATH_PROFILE_, INLINED_FSTAT_NODE__FSTAT_ERROR_BRANCH_, INLINED_FSTAT_NODE__FSTAT_DEFAULT_DIR_FD_POFILE_, eq_, js2ts_);
                        }
                    }
                }
                // Leaving the fast path means the state is about to change, so compiled code that
                // assumed the old state is thrown away and this call continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return fstatNode_AndSpecialize(posixSupport, fd);
            }

            /**
             * Continuing the worked case, eq and js2ts are found and reused, nothing is inserted,
             * and state_0 becomes 0x1000 | 0x2000 = 0x3000.
             */
            private long[] fstatNode_AndSpecialize(EmulatedPosixSupport posixSupport, int fd) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq_;
                if (eq__shared != null) {
                    eq_ = eq__shared;
                } else {
                    eq_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eq_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eq_;
                }
                // Same publish-once pattern as for eq; the order of the two blocks does not matter
                // because each field is handled on its own.
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts_;
                if (js2ts__shared != null) {
                    js2ts_ = js2ts__shared;
                } else {
                    js2ts_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2ts_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts_;
                }
                // fstat does not touch ts2js, so after this method alone that field can still be
                // null, and it is filled by the first later path that needs it.
                state_0 = state_0 | 0x2000 /* add-active fstatNode */;
                this.state_0_ = state_0;
                // The bit is already set before this call, so if fstat throws a PosixException the
                // next call still takes the fast path.
                return posixSupport.fstat(fd, inliningTarget__, INLINED_FSTAT_NODE__FSTAT_NULL_PATH_PROFILE_, INLINED_FSTAT_NODE__FSTAT_ERROR_BRANCH_, INLINED_FSTAT_NODE__FSTAT_DEFAULT_DIR_FD_POFILE_, eq_, js2ts_);
            }

            /**
             * TruffleBoundary keeps partial evaluation from compiling into this method; it runs as
             * ordinary Java, holds no cached state and so has no slow path.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public long[] statvfs(Object receiver, Object path) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // The call goes straight to the receiver with no profiles or string nodes passed
                // in.
                return ((EmulatedPosixSupport) receiver).statvfs(path);
            }

            /**
             * Also stateless, but without a boundary, so compilers may inline the receiver's
             * fstatvfs into the caller.
             */
            @Override
            public long[] fstatvfs(Object receiver, int fd) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).fstatvfs(fd);
            }

            /**
             * Fast path for uname: the only node it needs is js2ts, so a single null check follows
             * the bit test.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object[] uname(Object receiver) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                // Bit 0x4000; if js2ts already exists from another path, the slow path still runs
                // once to set this bit.
                if ((state_0 & 0x4000) != 0 /* is-active unameNode */) {
                    TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                    if (js2ts_ != null) {
                        // uname receives only the FromJavaStringNode and no inlining target, so no
                        // inlined profile is driven from this call.
                        return posixSupport.uname(js2ts_);
                    }
                }
                // Runs on the first uname call per node, and again only if the bit is set while
                // js2ts still reads as null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return unameNode_AndSpecialize(posixSupport);
            }

            /**
             * No PosixException is declared here, so uname's slow path cannot throw one, while its
             * fast-path caller still declares it.
             */
            private Object[] unameNode_AndSpecialize(EmulatedPosixSupport posixSupport) {
                int state_0 = this.state_0_;
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts_;
                if (js2ts__shared != null) {
                    js2ts_ = js2ts__shared;
                } else {
                    js2ts_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2ts_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts_;
                }
                // Sets 0x4000 only after js2ts is stored, keeping the same bit-after-nodes order
                // as the other slow paths.
                state_0 = state_0 | 0x4000 /* add-active unameNode */;
                this.state_0_ = state_0;
                return posixSupport.uname(js2ts_);
            }

            /**
             * Fast path for unlinkat: all three shared nodes must be present, and the receiver
             * gets the rmdir flag unchanged.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public void unlinkat(Object receiver, int dirFd, Object pathname, boolean rmdir) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                // Bit 0x8000; since eq, js2ts and ts2js are each tested, state left by fstat alone
                // (no ts2js) cannot pass this check.
                if ((state_0 & 0x8000) != 0 /* is-active unlinkatNode */) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ != null) {
                            TruffleString.ToJavaStringNode ts2js_ = this.ts2js;
                            if (ts2js_ != null) {
                                Node inliningTarget__ = this;
                                // INLINED_ERROR_BRANCH and INLINED_DEFAULT_DIR_PROFILE are the
                                // same static profiles used by linkat and symlinkat, and because
                                // they write into this instance's state word, the three methods
                                // share one profile history per node.
                                posixSupport.unlinkat(dirFd, pathname, rmdir, inliningTarget__, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq_, js2ts_, ts2js_);
                                // Returns at once, since this method has no result and must not
                                // fall through to the slow path after a successful call.
                                return;
                            }
                        }
                    }
                }
                // Past this point the fast path was not taken, so compiled code is invalidated
                // before the node state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                unlinkatNode_AndSpecialize(posixSupport, dirFd, pathname, rmdir);
            }

            /**
             * Slow path for unlinkat: the same three-node setup as fstatat, then bit 0x8000.
             */
            private void unlinkatNode_AndSpecialize(EmulatedPosixSupport posixSupport, int dirFd, Object pathname, boolean rmdir) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq_;
                if (eq__shared != null) {
                    eq_ = eq__shared;
                } else {
                    eq_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eq_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eq_;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts_;
                if (js2ts__shared != null) {
                    js2ts_ = js2ts__shared;
                } else {
                    js2ts_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2ts_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts_;
                }
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js_;
                if (ts2js__shared != null) {
                    ts2js_ = ts2js__shared;
                } else {
                    ts2js_ = (TruffleString.ToJavaStringNode) super.insert((TruffleString.ToJavaStringNode.create()));
                    if (ts2js_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js_;
                }
                // Example: after fstat and unlinkat have both run, state_0 holds 0x2000 | 0x8000 =
                // 0xA000, and calls to either method take their fast path.
                state_0 = state_0 | 0x8000 /* add-active unlinkatNode */;
                this.state_0_ = state_0;
                // Any PosixException from the receiver passes on to the caller, with the bit
                // already set.
                posixSupport.unlinkat(dirFd, pathname, rmdir, inliningTarget__, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq_, js2ts_, ts2js_);
            }

            /**
             * Fast path for linkat: both directory descriptors, both paths and the flags go to the
             * receiver unchanged.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public void linkat(Object receiver, int oldDirFd, Object oldPath, int newDirFd, Object newPath, int flags) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                // Bit 0x10000 is the lowest bit above the 16-bit range; state_0 is an int, so it
                // fits with room to spare.
                if ((state_0 & 0x10000) != 0 /* is-active linkatNode */) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ != null) {
                            TruffleString.ToJavaStringNode ts2js_ = this.ts2js;
                            if (ts2js_ != null) {
                                Node inliningTarget__ = this;
                                // Passes the same shared profiles as unlinkat and symlinkat,
                                // together with this node as the target whose state they update.
                                posixSupport.linkat(oldDirFd, oldPath, newDirFd, newPath, flags, inliningTarget__, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq_, js2ts_, ts2js_);
                                return;
                            }
                        }
                    }
                }
                // The slow path gets the same arguments as the fast path, so the first call's
                // result does not depend on which path ran.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                linkatNode_AndSpecialize(posixSupport, oldDirFd, oldPath, newDirFd, newPath, flags);
            }

            /**
             * Slow path for linkat: creates or reuses eq, js2ts and ts2js, sets 0x10000, then
             * links.
             */
            private void linkatNode_AndSpecialize(EmulatedPosixSupport posixSupport, int oldDirFd, Object oldPath, int newDirFd, Object newPath, int flags) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq_;
                if (eq__shared != null) {
                    eq_ = eq__shared;
                } else {
                    eq_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eq_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eq_;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts_;
                if (js2ts__shared != null) {
                    js2ts_ = js2ts__shared;
                } else {
                    js2ts_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2ts_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts_;
                }
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js_;
                if (ts2js__shared != null) {
                    ts2js_ = ts2js__shared;
                } else {
                    ts2js_ = (TruffleString.ToJavaStringNode) super.insert((TruffleString.ToJavaStringNode.create()));
                    if (ts2js_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js_;
                }
                // Setting the bit only records that linkat is active; it never clears another
                // method's bit, so paths activated earlier keep their fast path.
                state_0 = state_0 | 0x10000 /* add-active linkatNode */;
                this.state_0_ = state_0;
                posixSupport.linkat(oldDirFd, oldPath, newDirFd, newPath, flags, inliningTarget__, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq_, js2ts_, ts2js_);
            }

            /**
             * Fast path for symlinkat: target is handed on as given and only linkPath is resolved
             * against linkDirFd.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public void symlinkat(Object receiver, Object target, int linkDirFd, Object linkPath) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                // Bit 0x20000, the highest bit this node sets; it is read with the same
                // all-fields-present rule as unlinkat and linkat.
                if ((state_0 & 0x20000) != 0 /* is-active symlinkatNode */) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ != null) {
                            TruffleString.ToJavaStringNode ts2js_ = this.ts2js;
                            if (ts2js_ != null) {
                                Node inliningTarget__ = this;
                                // Uses the same three nodes and two shared profiles as linkat, so
                                // a node already set up by linkat needs no new child nodes here.
                                posixSupport.symlinkat(target, linkDirFd, linkPath, inliningTarget__, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq_, js2ts_, ts2js_);
                                return;
                            }
                        }
                    }
                }
                // Reached on the first symlinkat call on this node, or when a field still reads as
                // null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                symlinkatNode_AndSpecialize(posixSupport, target, linkDirFd, linkPath);
            }

            /**
             * Slow path for symlinkat: the last of the six specializing paths, following the same
             * create, publish, set-bit, call order.
             */
            private void symlinkatNode_AndSpecialize(EmulatedPosixSupport posixSupport, Object target, int linkDirFd, Object linkPath) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq_;
                if (eq__shared != null) {
                    eq_ = eq__shared;
                } else {
                    eq_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eq_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eq_;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts_;
                if (js2ts__shared != null) {
                    js2ts_ = js2ts__shared;
                } else {
                    js2ts_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2ts_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts_;
                }
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js_;
                if (ts2js__shared != null) {
                    ts2js_ = ts2js__shared;
                } else {
                    ts2js_ = (TruffleString.ToJavaStringNode) super.insert((TruffleString.ToJavaStringNode.create()));
                    if (ts2js_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js_;
                }
                // With all six paths active, state_0 holds at least 0x3F000 in these bits (0x1000
                // through 0x20000 combined).
                state_0 = state_0 | 0x20000 /* add-active symlinkatNode */;
                this.state_0_ = state_0;
                // The call happens after the state update, so a failure in symlinkat leaves the
                // node specialized and the next call goes straight to the fast path.
                posixSupport.symlinkat(target, linkDirFd, linkPath, inliningTarget__, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq_, js2ts_, ts2js_);
            }
        }
    }
}
