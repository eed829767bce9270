/*
 * Routes each PosixSupportLibrary message for an EmulatedPosixSupport receiver to the matching
 * method on that receiver, supplying cached helper nodes and profiles where that method takes
 * them. Five messages (replaceat, faccessat, fchmodat, fchmod, readlinkat) each keep a one-bit
 * flag in the int field state_1_ and share three lazily created TruffleString child nodes. Each of
 * those five first checks its flag and the children; if anything is missing it invalidates
 * compiled code and calls its _AndSpecialize twin, which creates missing children, stores them,
 * sets the flag and then makes the same call. Two static inlined profiles keep their own state in
 * higher bits of that same state_1_ word. The other messages forward without cached state, three
 * of them behind a TruffleBoundary.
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
 * Outer holder whose only member is the nested export class below.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * Export of PosixSupportLibrary for receivers of type EmulatedPosixSupport; the cached
     * implementation nested inside carries all the dispatch logic.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * One instance holds the state word and the children for one call site, so specializing
         * one message on this node can reuse children already created for another message on the
         * same node.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {
            /**
             * Branch profile whose single state bit is bit 20 of state_1_ (sub-range offset 20,
             * length 1). Being static, it keeps no state of its own; the state lives in whatever
             * node is passed as inlining target, which here is always this node. Only faccessat
             * passes it on.
             */
            private static final InlinedBranchProfile INLINED_ERROR_BRANCH = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{Cached.STATE_1_UPDATER.subUpdater(20, 1)}));
            /**
             * Condition profile using two bits of state_1_, offsets 21 and 22, well above the
             * message flags in bits 1 to 5, so profile updates and flag updates never overlap. It
             * goes to replaceat, faccessat, fchmodat and readlinkat.
             */
            private static final InlinedConditionProfile INLINED_DEFAULT_DIR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{Cached.STATE_1_UPDATER.subUpdater(21, 2)}));

            /**
             * Packed state: bit 1 replaceat, bit 2 faccessat, bit 3 fchmodat, bit 4 fchmod, bit 5
             * readlinkat, bits 20 to 22 the inlined profiles. CompilationFinal lets compiled code
             * treat the value as a constant, which is why each flag change is preceded by
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            /**
             * Shared by all five specialized messages; created on the first specialization of any
             * of them and reused after that.
             */
            @Node.Child private TruffleString.EqualNode eq;
            /**
             * Shared by all five specialized messages, with the same create-once lifetime as eq.
             */
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            /**
             * Used by every specialized message except fchmod, so after only fchmod has been
             * specialized this field is still null.
             */
            @Node.Child private TruffleString.ToJavaStringNode ts2js;

            /**
             * Fast entry for replaceat: calls the receiver's replaceat with the cached helpers
             * when bit 0b10 is set and all three children exist, and otherwise specializes first.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void replaceat(Object receiver, int dirFd, Object pathname, int newDirFd, Object newPathname) throws PosixException {
                // The cast two lines below relies on this: only receivers this export accepts are
                // expected here.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Reads the state word once so the flag test works on one consistent snapshot.
                final int state_1 = state_1_;
                // The slow path stores all children before setting this bit, so a set bit normally
                // means they are present; a null child still falls through to the slow path
                // instead of being passed on.
                if ((state_1 & 0b10) != 0 /* is-active replaceat(int, Object, int, Object, Node, InlinedConditionProfile, TruffleString.EqualNode, FromJavaStringNode, ToJavaStringNode) */) {
                    TruffleString.EqualNode eq__ = this.eq;
                    if (eq__ != null) {
                        TruffleString.FromJavaStringNode js2ts__ = this.js2ts;
                        if (js2ts__ != null) {
                            TruffleString.ToJavaStringNode ts2js__ = this.ts2js;
                            if (ts2js__ != null) {
                                // The inlined profiles read and write their bits through this
                                // target, so it must be the node that owns state_1_.
                                Node inliningTarget_ = (this);
                                posixSupport.replaceat(dirFd, pathname, newDirFd, newPathname, inliningTarget_, INLINED_DEFAULT_DIR_PROFILE, eq__, js2ts__, ts2js__);
                                return;
                            }
                        }
                    }
                }
                // Compiled code has treated state_1_ and the children as constants, so it must be
                // discarded before the slow path changes them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                replaceatNode_AndSpecialize(posixSupport, dirFd, pathname, newDirFd, newPathname);
            }

            /**
             * Slow path for replaceat: obtains each of the three children, either one already
             * stored by an earlier specialization of any message or a fresh one, stores it, then
             * sets bit 0b10 and delegates.
             */
            private void replaceatNode_AndSpecialize(EmulatedPosixSupport posixSupport, int dirFd, Object pathname, int newDirFd, Object newPathname) throws PosixException {
                int state_1 = state_1_;
                Node inliningTarget_ = null;
                inliningTarget_ = (this);
                // Reuse comes first: if another message already created eq, this one takes it, so
                // all messages on this node share one EqualNode.
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq__;
                if (eq__shared != null) {
                    eq__ = eq__shared;
                } else {
                    // insert adopts the new node as a child of this node before it is used.
                    eq__ = ((TruffleString.EqualNode) (insert((TruffleString.EqualNode.create()))));
                    // A null here could not be told apart from the uninitialized field, so it is
                    // rejected instead of stored.
                    if (eq__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Store only if still empty, keeping whichever instance was stored first.
                if (this.eq == null) {
                    // Orders the new node's construction writes before the publishing write, so a
                    // thread reading the field without a lock never sees a half-built node.
                    VarHandle.storeStoreFence();
                    this.eq = eq__;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts__;
                if (js2ts__shared != null) {
                    js2ts__ = js2ts__shared;
                } else {
                    js2ts__ = ((TruffleString.FromJavaStringNode) (insert((TruffleString.FromJavaStringNode.create()))));
                    if (js2ts__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts__;
                }
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js__;
                if (ts2js__shared != null) {
                    ts2js__ = ts2js__shared;
                } else {
                    ts2js__ = ((TruffleString.ToJavaStringNode) (insert((TruffleString.ToJavaStringNode.create()))));
                    if (ts2js__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js__;
                }
                // The flag is set last, after every child is stored. Example: a fresh node with
                // state 0 that first runs replaceat ends with state 0b10; a later faccessat finds
                // all three children already present and only adds its own bit, giving 0b110.
                state_1_ = state_1 = state_1 | 0b10 /* add-active replaceat(int, Object, int, Object, Node, InlinedConditionProfile, TruffleString.EqualNode, FromJavaStringNode, ToJavaStringNode) */;
                // The first call goes to the same receiver method, with the same arguments, that
                // the fast path uses.
                posixSupport.replaceat(dirFd, pathname, newDirFd, newPathname, inliningTarget_, INLINED_DEFAULT_DIR_PROFILE, eq__, js2ts__, ts2js__);
            }

            /**
             * Fast entry for faccessat, gated on bit 0b100; it returns the receiver's boolean
             * result and declares UnsupportedPosixFeatureException rather than PosixException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean faccessat(Object receiver, int dirFd, Object pathname, int mode, boolean effectiveIds, boolean followSymlinks) throws UnsupportedPosixFeatureException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                // Same single read of the state word as in replaceat.
                final int state_1 = state_1_;
                if ((state_1 & 0b100) != 0 /* is-active faccessat(int, Object, int, boolean, boolean, Node, InlinedBranchProfile, InlinedConditionProfile, TruffleString.EqualNode, FromJavaStringNode, ToJavaStringNode) */) {
                    TruffleString.EqualNode eq__ = this.eq;
                    if (eq__ != null) {
                        TruffleString.FromJavaStringNode js2ts__ = this.js2ts;
                        if (js2ts__ != null) {
                            TruffleString.ToJavaStringNode ts2js__ = this.ts2js;
                            if (ts2js__ != null) {
                                Node inliningTarget_ = (this);
                                // The one call here that receives both inlined profiles, the error
                                // branch profile as well as the default-dir profile.
                                return posixSupport.faccessat(dirFd, pathname, mode, effectiveIds, followSymlinks, inliningTarget_, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq__, js2ts__, ts2js__);
                            }
                        }
                    }
                }
                // Leave compiled code before any shared field or flag is modified.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return faccessatNode_AndSpecialize(posixSupport, dirFd, pathname, mode, effectiveIds, followSymlinks);
            }

            /**
             * Slow path for faccessat; it fills the same three shared children as replaceat, then
             * sets bit 0b100 and returns the receiver's answer.
             */
            private boolean faccessatNode_AndSpecialize(EmulatedPosixSupport posixSupport, int dirFd, Object pathname, int mode, boolean effectiveIds, boolean followSymlinks) throws UnsupportedPosixFeatureException {
                int state_1 = state_1_;
                Node inliningTarget_ = null;
                inliningTarget_ = (this);
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq__;
                if (eq__shared != null) {
                    eq__ = eq__shared;
                } else {
                    // Created only when no earlier specialization on this node has stored an
                    // EqualNode.
                    eq__ = ((TruffleString.EqualNode) (insert((TruffleString.EqualNode.create()))));
                    if (eq__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eq__;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts__;
                if (js2ts__shared != null) {
                    js2ts__ = js2ts__shared;
                } else {
                    js2ts__ = ((TruffleString.FromJavaStringNode) (insert((TruffleString.FromJavaStringNode.create()))));
                    if (js2ts__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts__;
                }
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js__;
                if (ts2js__shared != null) {
                    ts2js__ = ts2js__shared;
                } else {
                    ts2js__ = ((TruffleString.ToJavaStringNode) (insert((TruffleString.ToJavaStringNode.create()))));
                    if (ts2js__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js__;
                }
                // Example: if only fchmod ran before, the state is 0b10000 with ts2js still null;
                // this path creates ts2js and leaves 0b10100.
                state_1_ = state_1 = state_1 | 0b100 /* add-active faccessat(int, Object, int, boolean, boolean, Node, InlinedBranchProfile, InlinedConditionProfile, TruffleString.EqualNode, FromJavaStringNode, ToJavaStringNode) */;
                return posixSupport.faccessat(dirFd, pathname, mode, effectiveIds, followSymlinks, inliningTarget_, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq__, js2ts__, ts2js__);
            }

            /**
             * Fast entry for fchmodat, gated on bit 0b1000; it passes the default-dir condition
             * profile but not the error branch profile.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void fchmodat(Object receiver, int dirFd, Object pathname, int mode, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                final int state_1 = state_1_;
                // Same three-child check as replaceat, under fchmodat's own bit.
                if ((state_1 & 0b1000) != 0 /* is-active fchmodat(int, Object, int, boolean, Node, InlinedConditionProfile, TruffleString.EqualNode, FromJavaStringNode, ToJavaStringNode) */) {
                    TruffleString.EqualNode eq__ = this.eq;
                    if (eq__ != null) {
                        TruffleString.FromJavaStringNode js2ts__ = this.js2ts;
                        if (js2ts__ != null) {
                            TruffleString.ToJavaStringNode ts2js__ = this.ts2js;
                            if (ts2js__ != null) {
                                Node inliningTarget_ = (this);
                                posixSupport.fchmodat(dirFd, pathname, mode, followSymlinks, inliningTarget_, INLINED_DEFAULT_DIR_PROFILE, eq__, js2ts__, ts2js__);
                                return;
                            }
                        }
                    }
                }
                // Invalidate before specializing, as in the other messages.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                fchmodatNode_AndSpecialize(posixSupport, dirFd, pathname, mode, followSymlinks);
            }

            /**
             * Slow path for fchmodat; it fills the shared children the same way, then sets bit
             * 0b1000 and delegates.
             */
            private void fchmodatNode_AndSpecialize(EmulatedPosixSupport posixSupport, int dirFd, Object pathname, int mode, boolean followSymlinks) throws PosixException {
                int state_1 = state_1_;
                Node inliningTarget_ = null;
                inliningTarget_ = (this);
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq__;
                if (eq__shared != null) {
                    eq__ = eq__shared;
                } else {
                    eq__ = ((TruffleString.EqualNode) (insert((TruffleString.EqualNode.create()))));
                    if (eq__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eq__;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts__;
                if (js2ts__shared != null) {
                    js2ts__ = js2ts__shared;
                } else {
                    js2ts__ = ((TruffleString.FromJavaStringNode) (insert((TruffleString.FromJavaStringNode.create()))));
                    if (js2ts__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts__;
                }
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js__;
                if (ts2js__shared != null) {
                    ts2js__ = ts2js__shared;
                } else {
                    ts2js__ = ((TruffleString.ToJavaStringNode) (insert((TruffleString.ToJavaStringNode.create()))));
                    if (ts2js__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js__;
                }
                // From here on fchmodat stays on the fast path unless compiled code is invalidated
                // again.
                state_1_ = state_1 = state_1 | 0b1000 /* add-active fchmodat(int, Object, int, boolean, Node, InlinedConditionProfile, TruffleString.EqualNode, FromJavaStringNode, ToJavaStringNode) */;
                posixSupport.fchmodat(dirFd, pathname, mode, followSymlinks, inliningTarget_, INLINED_DEFAULT_DIR_PROFILE, eq__, js2ts__, ts2js__);
            }

            /**
             * Fast entry for fchmod, gated on bit 0b10000; it needs no profile and no inlining
             * target, only eq and js2ts.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void fchmod(Object receiver, int fd, int mode) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                final int state_1 = state_1_;
                // Only two children are checked here, because fchmod never takes ts2js.
                if ((state_1 & 0b10000) != 0 /* is-active fchmod(int, int, EqualNode, FromJavaStringNode) */) {
                    TruffleString.EqualNode eq__ = this.eq;
                    if (eq__ != null) {
                        TruffleString.FromJavaStringNode js2ts__ = this.js2ts;
                        if (js2ts__ != null) {
                            posixSupport.fchmod(fd, mode, eq__, js2ts__);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                fchmodNode_AndSpecialize(posixSupport, fd, mode);
            }

            /**
             * Slow path for fchmod; it never touches ts2js, so specializing fchmod alone leaves
             * that field null for another message to fill later.
             */
            private void fchmodNode_AndSpecialize(EmulatedPosixSupport posixSupport, int fd, int mode) throws PosixException {
                int state_1 = state_1_;
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq__;
                if (eq__shared != null) {
                    eq__ = eq__shared;
                } else {
                    eq__ = ((TruffleString.EqualNode) (insert((TruffleString.EqualNode.create()))));
                    if (eq__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eq__;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts__;
                if (js2ts__shared != null) {
                    js2ts__ = js2ts__shared;
                } else {
                    js2ts__ = ((TruffleString.FromJavaStringNode) (insert((TruffleString.FromJavaStringNode.create()))));
                    if (js2ts__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts__;
                }
                // This bit says nothing about ts2js, which is why the other fast paths test each
                // child themselves instead of trusting a flag set by a different message.
                state_1_ = state_1 = state_1 | 0b10000 /* add-active fchmod(int, int, EqualNode, FromJavaStringNode) */;
                posixSupport.fchmod(fd, mode, eq__, js2ts__);
            }

            /**
             * No cached state: forwards straight to the receiver, so this message uses no flag and
             * never triggers invalidation.
             */
            @Override
            public void fchownat(Object receiver, int dirFd, Object pathname, long owner, long group, boolean followSymlinks) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) receiver).fchownat(dirFd, pathname, owner, group, followSymlinks);
            }

            /**
             * Same direct forwarding as fchownat, keyed by descriptor instead of path.
             */
            @Override
            public void fchown(Object receiver, int fd, long owner, long group) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) receiver).fchown(fd, owner, group);
            }

            /**
             * Fast entry for readlinkat, gated on bit 0b100000; it returns the receiver's result
             * object unchanged.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object readlinkat(Object receiver, int dirFd, Object pathname) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                final int state_1 = state_1_;
                // Same three-child check as replaceat, under readlinkat's bit.
                if ((state_1 & 0b100000) != 0 /* is-active readlinkat(int, Object, Node, InlinedConditionProfile, TruffleString.EqualNode, FromJavaStringNode, ToJavaStringNode) */) {
                    TruffleString.EqualNode eq__ = this.eq;
                    if (eq__ != null) {
                        TruffleString.FromJavaStringNode js2ts__ = this.js2ts;
                        if (js2ts__ != null) {
                            TruffleString.ToJavaStringNode ts2js__ = this.ts2js;
                            if (ts2js__ != null) {
                                Node inliningTarget_ = (this);
                                return posixSupport.readlinkat(dirFd, pathname, inliningTarget_, INLINED_DEFAULT_DIR_PROFILE, eq__, js2ts__, ts2js__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readlinkatNode_AndSpecialize(posixSupport, dirFd, pathname);
            }

            /**
             * Slow path for readlinkat, following the same create, store, flag, delegate order as
             * the others.
             */
            private Object readlinkatNode_AndSpecialize(EmulatedPosixSupport posixSupport, int dirFd, Object pathname) throws PosixException {
                int state_1 = state_1_;
                Node inliningTarget_ = null;
                inliningTarget_ = (this);
                TruffleString.EqualNode eq__shared = this.eq;
                TruffleString.EqualNode eq__;
                if (eq__shared != null) {
                    eq__ = eq__shared;
                } else {
                    eq__ = ((TruffleString.EqualNode) (insert((TruffleString.EqualNode.create()))));
                    if (eq__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.eq == null) {
                    VarHandle.storeStoreFence();
                    this.eq = eq__;
                }
                TruffleString.FromJavaStringNode js2ts__shared = this.js2ts;
                TruffleString.FromJavaStringNode js2ts__;
                if (js2ts__shared != null) {
                    js2ts__ = js2ts__shared;
                } else {
                    js2ts__ = ((TruffleString.FromJavaStringNode) (insert((TruffleString.FromJavaStringNode.create()))));
                    if (js2ts__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.js2ts == null) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts__;
                }
                TruffleString.ToJavaStringNode ts2js__shared = this.ts2js;
                TruffleString.ToJavaStringNode ts2js__;
                if (ts2js__shared != null) {
                    ts2js__ = ts2js__shared;
                } else {
                    ts2js__ = ((TruffleString.ToJavaStringNode) (insert((TruffleString.ToJavaStringNode.create()))));
                    if (ts2js__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.ts2js == null) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js__;
                }
                // Highest message flag in use; once all five messages have specialized, the flag
                // bits read 0b111110.
                state_1_ = state_1 = state_1 | 0b100000 /* add-active readlinkat(int, Object, Node, InlinedConditionProfile, TruffleString.EqualNode, FromJavaStringNode, ToJavaStringNode) */;
                return posixSupport.readlinkat(dirFd, pathname, inliningTarget_, INLINED_DEFAULT_DIR_PROFILE, eq__, js2ts__, ts2js__);
            }

            /**
             * Always forwards, with no flag check; this node is passed as inlining target, but no
             * cached children are involved.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void kill(Object receiver, long pid, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport posixSupport = (EmulatedPosixSupport) receiver;
                Node inliningTarget_ = (this);
                posixSupport.kill(pid, signal, inliningTarget_);
            }

            /**
             * Direct forwarding; the receiver's raise gets only the signal number.
             */
            @Override
            public void raise(Object receiver, int signal) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) receiver).raise(signal);
            }

            /**
             * TruffleBoundary keeps this call out of compiled code, so the receiver's alarm always
             * runs as ordinary host code.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int alarm(Object receiver, int seconds) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).alarm(seconds);
            }

            /**
             * Also behind a boundary; the receiver's Timeval array is returned as is.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Timeval[] getitimer(Object receiver, int which) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).getitimer(which);
            }

            /**
             * Behind a boundary like getitimer; both Timeval arguments go to the receiver, and its
             * returned array comes back unchanged.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Timeval[] setitimer(Object receiver, int which, Timeval delay, Timeval interval) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) receiver).setitimer(which, delay, interval);
            }
        }
    }
}
