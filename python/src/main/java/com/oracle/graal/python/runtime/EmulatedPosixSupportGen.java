/*
 * Registers and implements the POSIX support library for the emulated POSIX backend, so that
 * library calls on an EmulatedPosixSupport receiver are routed to its methods. The export object
 * creates either a per-call uncached library or a Cached library node. That node keeps bit flags
 * in three int state words and lazily creates child nodes the first time each operation runs. Each
 * operation checks its active bits and needed children on a fast path; if they are missing, it
 * drops to the interpreter, invalidates compiled code, fills in state and children, and then
 * delegates with the same arguments.
 */
package com.oracle.graal.python.runtime;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNode;
import com.oracle.graal.python.lib.PyUnicodeEncodeFSDefaultNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holder class that is never instantiated; loading it runs the static registration below.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {
    /**
     * Resolved once and used only inside the accepts assertion, to confirm that exported receivers
     * do not also use dynamic dispatch.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    static {
        // Runs when this class is initialized, so lookups of PosixSupportLibrary for
        // EmulatedPosixSupport receivers can find this export.
        LibraryExport.register(EmulatedPosixSupport.class, new LibraryExport[]{new PosixSupportLibraryExports()});
    }

    private EmulatedPosixSupportGen() {
    }

    /**
     * Export that binds PosixSupportLibrary to the EmulatedPosixSupport receiver class and hands
     * out uncached or cached implementations.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        private PosixSupportLibraryExports() {
            super(PosixSupportLibrary.class, EmulatedPosixSupport.class, false, false, 0);
        }

        /**
         * Builds a new Uncached library on every call; the assertion rejects receivers of any
         * other class only when assertions are enabled.
         */
        @Override
        protected PosixSupportLibrary createUncached(Object receiver) {
            assert receiver instanceof EmulatedPosixSupport;
            PosixSupportLibrary uncached = new Uncached();
            return uncached;
        }

        /**
         * Each cached library is a fresh node with its own state words and children, so
         * specializations learned at one call site do not leak to another.
         */
        @Override
        protected PosixSupportLibrary createCached(Object receiver) {
            assert receiver instanceof EmulatedPosixSupport;
            return new Cached();
        }

        /**
         * Cached node whose profiles and inlined helper nodes store their state as bit ranges
         * inside state_1_ and state_2_ rather than in separate objects. The bit ranges given to
         * different subUpdater calls must not overlap, or one profile would corrupt another.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * Updater for state_1_; the shared error branch uses bit 20 and the default-directory
             * profile uses bits 21 and 22.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Shared error branch profile, passed to strerror, openat, write and read, so all of
             * them record into the same single bit.
             */
            private static final InlinedBranchProfile INLINED_ERROR_BRANCH = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_1_UPDATER.subUpdater(20, 1)}));
            /**
             * A condition profile takes two bits, one for each outcome seen, hence the width of 2
             * starting at bit 21.
             */
            private static final InlinedConditionProfile INLINED_DEFAULT_DIR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_1_UPDATER.subUpdater(21, 2)}));
            /**
             * Updater for state_2_, which holds bits that no longer fit in state_1_ once bit 31 is
             * taken by the fstat null-path profile.
             */
            private static final InlineSupport.StateField STATE_2_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Inlined SetUTimeNode keeps three state bits at positions 3 to 5 of state_2_ and its
             * EqualNode child in setUTime_field1_.
             */
            private static final EmulatedPosixSupport.SetUTimeNode INLINED_SET_UTIME = EmulatedPosixSupportFactory.SetUTimeNodeGen.inline(InlineSupport.InlineTarget.create(EmulatedPosixSupport.SetUTimeNode.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_2_UPDATER.subUpdater(3, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setUTime_field1_", TruffleString.EqualNode.class)}));
            /**
             * Another updater over the same state_1_ field, used for the lseek profiles at bits
             * 23, 24-25 and 26-27, which are kept clear of the ranges used above.
             */
            private static final InlineSupport.StateField STATE_1_LseekNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlinedBranchProfile INLINED_LSEEK_NODE__LSEEK_ERROR_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_1_LseekNode__UPDATER.subUpdater(23, 1)}));
            private static final InlinedConditionProfile INLINED_LSEEK_NODE__LSEEK_NO_FILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_1_LseekNode__UPDATER.subUpdater(24, 2)}));
            private static final InlinedConditionProfile INLINED_LSEEK_NODE__LSEEK_NOT_SEEKABLE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_1_LseekNode__UPDATER.subUpdater(26, 2)}));
            /**
             * fstatat profiles occupy bit 28 and bits 29-30 of state_1_.
             */
            private static final InlineSupport.StateField STATE_1_FstatatNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlinedBranchProfile INLINED_FSTATAT_NODE__FSTATAT_ERROR_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_1_FstatatNode__UPDATER.subUpdater(28, 1)}));
            private static final InlinedConditionProfile INLINED_FSTATAT_NODE__FSTATAT_DEFAULT_DIR_FD_POFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_1_FstatatNode__UPDATER.subUpdater(29, 2)}));
            /**
             * fstat's null-path branch takes bit 31, the last bit of state_1_, so its other
             * profiles move into state_2_.
             */
            private static final InlineSupport.StateField STATE_1_FstatNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlinedBranchProfile INLINED_FSTAT_NODE__FSTAT_NULL_PATH_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_1_FstatNode__UPDATER.subUpdater(31, 1)}));
            /**
             * fstat's error branch sits at bit 0 and its default-dir-fd profile at bits 1-2 of
             * state_2_, below the SetUTimeNode bits that start at 3.
             */
            private static final InlineSupport.StateField STATE_2_FstatNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            private static final InlinedBranchProfile INLINED_FSTAT_NODE__FSTAT_ERROR_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_2_FstatNode__UPDATER.subUpdater(0, 1)}));
            private static final InlinedConditionProfile INLINED_FSTAT_NODE__FSTAT_DEFAULT_DIR_FD_POFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{Cached.STATE_2_FstatNode__UPDATER.subUpdater(1, 2)}));
            /**
             * This state word lives in the CreatePathFromStringData object rather than in this
             * node, so its lookup comes from that class.
             */
            private static final InlineSupport.StateField CREATE_PATH_FROM_STRING_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_STATE_0_UPDATER = InlineSupport.StateField.create(
                            CreatePathFromStringNode_CreatePathFromStringData.lookup_(), "createPathFromString_state_0_");
            /**
             * Inlined filesystem-default encoder: one state bit plus four child reference fields,
             * all stored in the CreatePathFromStringData object held by
             * createPathFromStringNode__createPathFromString_cache.
             */
            private static final PyUnicodeEncodeFSDefaultNode INLINED_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_ENCODE_FS_DEFAULT_NODE_ = PyUnicodeEncodeFSDefaultNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyUnicodeEncodeFSDefaultNode.class,
                                            new InlineSupport.InlinableField[]{Cached.CREATE_PATH_FROM_STRING_CREATE_PATH_FROM_STRING_NODE__CREATE_PATH_FROM_STRING_STATE_0_UPDATER.subUpdater(0, 1),
                                                            InlineSupport.ReferenceField.create(CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                                                                            "createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field1_", TruffleString.IsValidNode.class),
                                                            InlineSupport.ReferenceField.create(CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                                                                            "createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field2_", TruffleString.SwitchEncodingNode.class),
                                                            InlineSupport.ReferenceField.create(CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                                                                            "createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field3_", TruffleString.CopyToByteArrayNode.class),
                                                            InlineSupport.ReferenceField.create(CreatePathFromStringNode_CreatePathFromStringData.lookup_(),
                                                                            "createPathFromStringNode__createPathFromString_encodeFSDefaultNode__field4_", CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class)}));

            /**
             * Specialization flags: bit 0 is getPid active, bit 1 is getPid excluded, bit 2 is
             * getPidFallback active, and bits 3, 4 and 5 mark openat, write and read as
             * initialized. Compilation-final, so any change must first invalidate compiled code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Written only through the InlineSupport updaters above, which pack the inlined
             * profile bits into it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Equality node created on first use and shared by openat, write and read; whichever
             * of them specializes first creates it and the others reuse it.
             */
            @Node.Child private TruffleString.EqualNode eq;
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            @Node.Child private TruffleString.ToJavaStringNode ts2js;
            /**
             * Child storage for the inlined SetUTimeNode, accessed through its reference field
             * updater.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode setUTime_field1_;
            /**
             * Separate data object holding the state and children of the inlined
             * filesystem-default encoder.
             */
            @Node.Child private CreatePathFromStringNode_CreatePathFromStringData createPathFromStringNode__createPathFromString_cache;

            protected Cached() {
            }

            /**
             * Accepts only EmulatedPosixSupport receivers; every other method casts the receiver
             * after asserting this.
             */
            @Override
            public boolean accepts(Object receiver_) {
                // Checks that such a receiver has no dynamic dispatch target, because this export
                // is bound to the receiver class directly.
                assert !(receiver_ instanceof EmulatedPosixSupport) || ((DynamicDispatchLibrary) DYNAMIC_DISPATCH_LIBRARY_
                                .getUncached()).dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return (receiver_ instanceof EmulatedPosixSupport);
            }

            /**
             * Inlining root for host compilation; delegates to getPid while it keeps working and
             * permanently falls back to getPidFallback after the first exception.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long getpid(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                // Local copy of the state so that all bit tests in this call read one consistent
                // value.
                int state_0_ = this.state_0_;
                // Mask 0b101 tests both active bits at once; when neither is set, control reaches
                // the specializing slow path below.
                if ((state_0_ & 0b101) != 0 /* is-active getPid or getPidFallback */ ) {
                    if ((state_0_ & 0b1) != 0 /* is-active getPid */ ) {
                        try {
                            return EmulatedPosixSupport.Getpid.getPid(receiverCasted_);
                        } catch (Exception ex) {
                            // On any exception from getPid, clear its active bit and set its
                            // excluded bit. The recursive call then sees the exclusion and chooses
                            // the fallback, so it cannot loop.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0_ = this.state_0_;
                            state_0_ = state_0_ & 0xfffffffe;
                            state_0_ = state_0_ | 0b10 /* add-excluded getPid */;
                            this.state_0_ = state_0_;
                            return getpidAndSpecialize(receiverCasted_);
                        }
                    } else if ((state_0_ & 0b100) != 0 /* is-active getPidFallback */ ) {
                        return EmulatedPosixSupport.Getpid.getPidFallback(receiverCasted_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getpidAndSpecialize(receiverCasted_);
            }

            /**
             * Chooses between the two getpid routes and records the choice. Trace from state 0:
             * bit 0 is set (state 0b1) and getPid runs. If it throws, the state becomes 0b10, the
             * recursion takes the else branch, and the state becomes 0b110. Later fast-path calls
             * see 0b110 & 0b101 = 0b100 and call the fallback directly.
             */
            private long getpidAndSpecialize(EmulatedPosixSupport receiverCasted_) {
                int state_0_ = this.state_0_;
                // getPid is tried only if the fallback is not already chosen and getPid has not
                // failed before.
                if ((state_0_ & 0b100) == 0 /* is-not-active getPidFallback */ && (state_0_ & 0b10) == 0 /* is-not-excluded getPid */ ) {
                    state_0_ = state_0_ | 0b1 /* add-active getPid */;
                    this.state_0_ = state_0_;
                    try {
                        return EmulatedPosixSupport.Getpid.getPid(receiverCasted_);
                    } catch (Exception ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0_ = this.state_0_;
                        state_0_ = state_0_ & 0xfffffffe;
                        state_0_ = state_0_ | 0b10 /* add-excluded getPid */;
                        this.state_0_ = state_0_;
                        return getpidAndSpecialize(receiverCasted_);
                    }
                } else {
                    // Clearing bit 0 here ensures getPid and the fallback are never active
                    // together.
                    state_0_ = state_0_ & 0xfffffffe;
                    state_0_ = state_0_ | 0b100 /* add-active getPidFallback */;
                    this.state_0_ = state_0_;
                    return EmulatedPosixSupport.Getpid.getPidFallback(receiverCasted_);
                }
            }

            /**
             * Plain delegation with no state bits or children.
             */
            @Override
            public TruffleString getBackend(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                return receiverCasted_.getBackend();
            }

            /**
             * Plain delegation; any PosixException from the receiver propagates unchanged.
             */
            @Override
            public int umask(Object receiver_, int mask) throws PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                return receiverCasted_.umask(mask);
            }

            /**
             * Needs no specialization bits because its only cached piece is the inlined error
             * branch profile.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public TruffleString strerror(Object receiver_, int errorCode) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                // This node is the inlining target, so the profile reads and writes its bit in
                // this node's state_1_.
                Node inliningTarget__ = this;
                return receiverCasted_.strerror(errorCode, inliningTarget__, INLINED_ERROR_BRANCH);
            }

            /**
             * Delegates to the receiver's closeMessage with the descriptor unchanged.
             */
            @Override
            public int close(Object receiver_, int fd) throws PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                return receiverCasted_.closeMessage(fd);
            }

            /**
             * The fast path needs the openat bit and all three shared children; if any child is
             * still null, the slow path runs.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public int openat(Object receiver_, int dirFd, Object path, int flags, int mode) throws PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                int state_0_ = this.state_0_;
                // The null checks below still matter after the bit is set, since the children are
                // shared with write and read, which create only eq.
                if ((state_0_ & 0b1000) != 0 /* is-active openat(EmulatedPosixSupport, int, Object, int, int) */ ) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        TruffleString.FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ != null) {
                            TruffleString.ToJavaStringNode ts2js_ = this.ts2js;
                            if (ts2js_ != null) {
                                Node inliningTarget__ = this;
                                return receiverCasted_.openat(dirFd, path, flags, mode, inliningTarget__, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq_, js2ts_, ts2js_);
                            }
                        }
                    }
                }
                // The state is compilation-final, so compiled code is invalidated before the slow
                // path changes fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return openatNode_AndSpecialize(receiverCasted_, dirFd, path, flags, mode);
            }

            /**
             * Creates each missing shared child, adopts it with insert, publishes it, then sets
             * bit 3 and delegates. Children already made by write or read are reused as they are.
             */
            private int openatNode_AndSpecialize(EmulatedPosixSupport receiverCasted_, int dirFd, Object path, int flags, int mode) throws PosixException {
                int state_0_ = this.state_0_;
                TruffleString.EqualNode eq_ = null;
                TruffleString.FromJavaStringNode js2ts_ = null;
                TruffleString.ToJavaStringNode ts2js_ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                eq_ = this.eq;
                if (eq_ == null) {
                    // insert adopts the new node into this node's tree, so it has this library
                    // node as parent.
                    eq_ = (TruffleString.EqualNode) insert(TruffleString.EqualNode.create());
                    // A null field means "not yet created", so a factory that returns null cannot
                    // be stored and is reported as an error.
                    if (eq_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    // Store-store fence makes the fully built node visible before the field
                    // publishing it, so another thread that reads a non-null field sees a complete
                    // node.
                    VarHandle.storeStoreFence();
                    this.eq = eq_;
                }
                js2ts_ = this.js2ts;
                if (js2ts_ == null) {
                    js2ts_ = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                    if (js2ts_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.js2ts = js2ts_;
                }
                ts2js_ = this.ts2js;
                if (ts2js_ == null) {
                    ts2js_ = (TruffleString.ToJavaStringNode) insert(TruffleString.ToJavaStringNode.create());
                    if (ts2js_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2js_;
                }
                // The active bit is set only after all children are stored, so the fast path never
                // finds the bit without them except through the shared-child null checks.
                state_0_ = state_0_ | 0b1000 /* add-active openat(EmulatedPosixSupport, int, Object, int, int) */;
                this.state_0_ = state_0_;
                return receiverCasted_.openat(dirFd, path, flags, mode, inliningTarget__, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eq_, js2ts_, ts2js_);
            }

            /**
             * Same fast-path pattern as openat but with only eq required, tracked by bit 4.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long write(Object receiver_, int fd, Buffer data) throws PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                int state_0_ = this.state_0_;
                // Bit 4 alone is not enough: eq must also be non-null before the cached route is
                // used.
                if ((state_0_ & 0b10000) != 0 /* is-active write(EmulatedPosixSupport, int, Buffer) */ ) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        Node inliningTarget__ = this;
                        return receiverCasted_.write(fd, data, inliningTarget__, INLINED_ERROR_BRANCH, eq_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return writeNode_AndSpecialize(receiverCasted_, fd, data);
            }

            /**
             * Creates or reuses the shared eq child, sets bit 4, and delegates with the shared
             * error branch.
             */
            private long writeNode_AndSpecialize(EmulatedPosixSupport receiverCasted_, int fd, Buffer data) throws PosixException {
                int state_0_ = this.state_0_;
                TruffleString.EqualNode eq_ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                eq_ = this.eq;
                // Skipped if openat or read already created eq, so all three operations hold the
                // same node.
                if (eq_ == null) {
                    eq_ = (TruffleString.EqualNode) insert(TruffleString.EqualNode.create());
                    if (eq_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.eq = eq_;
                }
                state_0_ = state_0_ | 0b10000 /* add-active write(EmulatedPosixSupport, int, Buffer) */;
                this.state_0_ = state_0_;
                return receiverCasted_.write(fd, data, inliningTarget__, INLINED_ERROR_BRANCH, eq_);
            }

            /**
             * Reads up to the requested length through the receiver, with eq as its cached child,
             * tracked by bit 5.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Buffer read(Object receiver_, int fd, long length) throws PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                int state_0_ = this.state_0_;
                if ((state_0_ & 0b100000) != 0 /* is-active read(EmulatedPosixSupport, int, long) */ ) {
                    TruffleString.EqualNode eq_ = this.eq;
                    if (eq_ != null) {
                        Node inliningTarget__ = this;
                        return receiverCasted_.read(fd, length, inliningTarget__, INLINED_ERROR_BRANCH, eq_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readNode_AndSpecialize(receiverCasted_, fd, length);
            }

            /**
             * Mirrors the write slow path, setting bit 5 after the shared eq child exists.
             */
            private Buffer readNode_AndSpecialize(EmulatedPosixSupport receiverCasted_, int fd, long length) throws PosixException {
                int state_0_ = this.state_0_;
                TruffleString.EqualNode eq_ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                eq_ = this.eq;
                if (eq_ == null) {
                    eq_ = (TruffleString.EqualNode) insert(TruffleString.EqualNode.create());
                    if (eq_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.eq = eq_;
                }
                state_0_ = state_0_ | 0b100000 /* add-active read(EmulatedPosixSupport, int, long) */;
                this.state_0_ = state_0_;
                return receiverCasted_.read(fd, length, inliningTarget__, INLINED_ERROR_BRANCH, eq_);
            }

            /**
             * Plain delegation; the receiver chooses the new descriptor.
             */
            @Override
            public int dup(Object receiver_, int fd) throws PosixException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiverCasted_ = (EmulatedPosixSupport) receiver_;
                return receiverCasted_.dup(fd);
            }
        }
    }
}
