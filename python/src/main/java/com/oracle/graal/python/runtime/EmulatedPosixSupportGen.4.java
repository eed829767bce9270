/*
 * Routes PosixSupportLibrary messages for EmulatedPosixSupport receivers through a cached library
 * node. For the working-directory and directory-listing messages it passes three shared
 * TruffleString helper nodes and two inlined profiles to the receiver's own methods. Each such
 * message has a fast path that checks its bit in state_0_ and that the helper fields it needs are
 * non-null, then calls straight through. Otherwise it deoptimizes and runs a slow path that
 * creates any missing helper, publishes it behind a store-store fence, sets the bit, and then
 * makes the same call. The helper fields are shared across messages, so whichever message
 * specializes first creates a node that the others reuse.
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
 * Holder class whose nested types bind EmulatedPosixSupport to PosixSupportLibrary; it has no
 * members of its own.
 */
@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * Export of PosixSupportLibrary for EmulatedPosixSupport receivers; the only member shown is
     * the Cached node that does the per-call-site dispatch.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Per-call-site library node; each message casts its receiver to EmulatedPosixSupport
         * after asserting accepts, so it serves only receivers of that class.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {

            /**
             * Bitmask of messages that have specialized: 0x40000 mkdirat, 0x80000 chdir, 0x100000
             * fchdir, 0x200000 opendir, 0x400000 fdopendir, 0x800000 closedir, 0x1000000 readdir,
             * 0x2000000 dirEntryGetPath; bits only get added, never cleared here, and
             * CompilationFinal lets compiled code fold the value as a constant.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Shared string-equality helper; null means not yet created, and it is created by the
             * first of mkdirat, chdir, fchdir, opendir, fdopendir, closedir or readdir to
             * specialize.
             */
            @Node.Child private TruffleString.EqualNode eq;
            /**
             * Shared Java-to-TruffleString helper; null means not yet created, filled by whichever
             * of mkdirat, chdir, fchdir, opendir, fdopendir or dirEntryGetPath specializes first.
             */
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            /**
             * TruffleString-to-Java helper, used and created only by mkdirat.
             */
            @Node.Child private TruffleString.ToJavaStringNode ts2js;
            /**
             * Branch profile kept inline in one bit (offset 20) of the state word reached through
             * STATE_1_UPDATER rather than as a separate object; mkdirat, chdir, fchdir and
             * fdopendir pass it along with this node so the profile can find its bit.
             */
            private static final InlinedBranchProfile INLINED_ERROR_BRANCH = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, Cached.STATE_1_UPDATER.subUpdater(20, 1)));
            /**
             * Condition profile stored inline in two bits starting at offset 21 of the same state
             * word, so it needs no field of its own; only mkdirat passes it on.
             */
            private static final InlinedConditionProfile INLINED_DEFAULT_DIR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, Cached.STATE_1_UPDATER.subUpdater(21, 2)));

            /**
             * Fast path for mkdirat; it needs all three string helpers plus both profiles, so it
             * is the one message that ever creates ts2js.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void mkdirat(Object arg0Value, int arg1Value, Object arg2Value, int arg3Value) throws PosixException {
                // Both asserts run only with assertions enabled: the receiver must be one this
                // node accepts, and the node must be adopted into a tree before use.
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport that = (EmulatedPosixSupport) arg0Value;
                int state_0 = this.state_0_;
                // The bit alone is not taken as proof: every helper field used below is also
                // checked for null, and any null falls through to the slow path.
                if ((state_0 & 0x40000) != 0 /* is-state_0 mkdirat(int, Object, int, Node, InlinedBranchProfile, InlinedConditionProfile, EqualNode, FromJavaStringNode, ToJavaStringNode) */) {
                    TruffleString.EqualNode eqNodeCached_ = eq;
                    if (eqNodeCached_ != null) {
                        TruffleString.FromJavaStringNode js2tsNodeCached_ = js2ts;
                        if (js2tsNodeCached_ != null) {
                            TruffleString.ToJavaStringNode ts2jsNodeCached_ = ts2js;
                            if (ts2jsNodeCached_ != null) {
                                // The profiles keep their state inside this library node, so the
                                // node itself is passed as the owner they read from and write to.
                                Node thisCached_ = this;
                                that.mkdirat(arg1Value, arg2Value, arg3Value, thisCached_, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eqNodeCached_, js2tsNodeCached_, ts2jsNodeCached_);
                                return;
                            }
                        }
                    }
                }
                // Reached on first use or after a missing helper; leaving compiled code and
                // invalidating it makes the next compilation see the new bit and fields as
                // constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.mkdiratNode_AndSpecialize(that, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Slow path for mkdirat: reuses helpers that other messages already created, creates
             * the rest, marks bit 0x40000 and then performs the call. If chdir ran first, for
             * example, eq and js2ts already exist and only ts2js is inserted.
             */
            private void mkdiratNode_AndSpecialize(EmulatedPosixSupport that, int arg1Value, Object arg2Value, int arg3Value) throws PosixException {
                int state_0 = this.state_0_;
                Node thisCached_ = null;
                TruffleString.EqualNode eqNodeCached_ = null;
                TruffleString.FromJavaStringNode js2tsNodeCached_ = null;
                TruffleString.ToJavaStringNode ts2jsNodeCached_ = null;
                thisCached_ = this;
                eqNodeCached_ = (this.eq);
                if (eqNodeCached_ == null) {
                    // insert adopts the new node as a child of this library node so it belongs to
                    // the same tree as its user.
                    eqNodeCached_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    // Null in the field is reserved for "not created yet", so a null node here
                    // could not be told apart from the uninitialized state and is rejected
                    // outright.
                    if (eqNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    // The fence orders the node's creation and adoption writes before the field
                    // store, so a thread that sees the field as non-null also sees a fully set-up
                    // node.
                    VarHandle.storeStoreFence();
                    this.eq = eqNodeCached_;
                }
                js2tsNodeCached_ = (this.js2ts);
                if (js2tsNodeCached_ == null) {
                    js2tsNodeCached_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2tsNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNodeCached_;
                }
                ts2jsNodeCached_ = (this.ts2js);
                if (ts2jsNodeCached_ == null) {
                    ts2jsNodeCached_ = (TruffleString.ToJavaStringNode) super.insert((TruffleString.ToJavaStringNode.create()));
                    if (ts2jsNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2jsNodeCached_;
                }
                // The bit is set only after all three fields are stored, so the fast path never
                // finds the bit without its helpers from this thread's own writes; for example,
                // state 0x80000 becomes 0xC0000.
                this.state_0_ = state_0 = state_0 | 0x40000 /* add-state_0 mkdirat(int, Object, int, Node, InlinedBranchProfile, InlinedConditionProfile, EqualNode, FromJavaStringNode, ToJavaStringNode) */;
                // The call itself runs after the state change, so if it throws PosixException the
                // specialization still stays in place for the next call.
                that.mkdirat(arg1Value, arg2Value, arg3Value, thisCached_, INLINED_ERROR_BRANCH, INLINED_DEFAULT_DIR_PROFILE, eqNodeCached_, js2tsNodeCached_, ts2jsNodeCached_);
            }

            /**
             * getcwd needs no cached helpers and has no state bit; it casts the receiver and
             * delegates.
             */
            @Override
            public Object getcwd(Object arg0Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) arg0Value).getcwd();
            }

            /**
             * Fast path for chdir; it needs eq and js2ts plus the error branch profile, and checks
             * bit 0x80000.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void chdir(Object arg0Value, Object arg1Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport that = (EmulatedPosixSupport) arg0Value;
                int state_0 = this.state_0_;
                // Both helper fields must be non-null as well as the bit being set; otherwise the
                // call drops to the slow path below.
                if ((state_0 & 0x80000) != 0 /* is-state_0 chdir(Object, Node, InlinedBranchProfile, EqualNode, FromJavaStringNode) */) {
                    TruffleString.EqualNode eqNodeCached_ = eq;
                    if (eqNodeCached_ != null) {
                        TruffleString.FromJavaStringNode js2tsNodeCached_ = js2ts;
                        if (js2tsNodeCached_ != null) {
                            Node thisCached_ = this;
                            that.chdir(arg1Value, thisCached_, INLINED_ERROR_BRANCH, eqNodeCached_, js2tsNodeCached_);
                            return;
                        }
                    }
                }
                // Deoptimize before the slow path so compiled code built on the old state is
                // thrown away.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.chdirNode_AndSpecialize(that, arg1Value);
            }

            /**
             * Slow path for chdir: fetches or creates eq and js2ts, publishes each behind a fence,
             * sets 0x80000, then calls. When mkdirat or fchdir specialized earlier, both fields
             * are already present and nothing is inserted.
             */
            private void chdirNode_AndSpecialize(EmulatedPosixSupport that, Object arg1Value) throws PosixException {
                int state_0 = this.state_0_;
                Node thisCached_ = null;
                TruffleString.EqualNode eqNodeCached_ = null;
                TruffleString.FromJavaStringNode js2tsNodeCached_ = null;
                thisCached_ = this;
                eqNodeCached_ = (this.eq);
                if (eqNodeCached_ == null) {
                    // A newly created node is adopted here; the field is written only after the
                    // null check and the fence.
                    eqNodeCached_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eqNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.eq = eqNodeCached_;
                }
                js2tsNodeCached_ = (this.js2ts);
                if (js2tsNodeCached_ == null) {
                    js2tsNodeCached_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2tsNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNodeCached_;
                }
                // Marking happens after both helpers are stored, matching the order the fast path
                // relies on.
                this.state_0_ = state_0 = state_0 | 0x80000 /* add-state_0 chdir(Object, Node, InlinedBranchProfile, EqualNode, FromJavaStringNode) */;
                that.chdir(arg1Value, thisCached_, INLINED_ERROR_BRANCH, eqNodeCached_, js2tsNodeCached_);
            }

            /**
             * Fast path for fchdir, taking a descriptor number rather than a path; its helper
             * needs match chdir's, with bit 0x100000.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void fchdir(Object arg0Value, int arg1Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport that = (EmulatedPosixSupport) arg0Value;
                int state_0 = this.state_0_;
                if ((state_0 & 0x100000) != 0 /* is-state_0 fchdir(int, Node, InlinedBranchProfile, EqualNode, FromJavaStringNode) */) {
                    TruffleString.EqualNode eqNodeCached_ = eq;
                    if (eqNodeCached_ != null) {
                        TruffleString.FromJavaStringNode js2tsNodeCached_ = js2ts;
                        if (js2tsNodeCached_ != null) {
                            Node thisCached_ = this;
                            that.fchdir(arg1Value, thisCached_, INLINED_ERROR_BRANCH, eqNodeCached_, js2tsNodeCached_);
                            return;
                        }
                    }
                }
                // Missing bit or helper means the interpreter takes over and the compiled code is
                // invalidated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.fchdirNode_AndSpecialize(that, arg1Value);
            }

            /**
             * Slow path for fchdir; same helper set as chdir, so after either has specialized the
             * other only has to set its own bit.
             */
            private void fchdirNode_AndSpecialize(EmulatedPosixSupport that, int arg1Value) throws PosixException {
                int state_0 = this.state_0_;
                Node thisCached_ = null;
                TruffleString.EqualNode eqNodeCached_ = null;
                TruffleString.FromJavaStringNode js2tsNodeCached_ = null;
                thisCached_ = this;
                eqNodeCached_ = (this.eq);
                if (eqNodeCached_ == null) {
                    eqNodeCached_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eqNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.eq = eqNodeCached_;
                }
                js2tsNodeCached_ = (this.js2ts);
                if (js2tsNodeCached_ == null) {
                    js2tsNodeCached_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2tsNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNodeCached_;
                }
                // Bit 0x100000 is added to whatever bits are already set, e.g. 0x40000 becomes
                // 0x140000.
                this.state_0_ = state_0 = state_0 | 0x100000 /* add-state_0 fchdir(int, Node, InlinedBranchProfile, EqualNode, FromJavaStringNode) */;
                that.fchdir(arg1Value, thisCached_, INLINED_ERROR_BRANCH, eqNodeCached_, js2tsNodeCached_);
            }

            /**
             * isatty has no cached state; the TruffleBoundary keeps this call out of compiled
             * code, so the receiver's method always runs as ordinary Java.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isatty(Object arg0Value, int arg1Value) {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) arg0Value).isatty(arg1Value);
            }

            /**
             * Fast path for opendir, which needs eq and js2ts but no profiles and no owner node.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object opendir(Object arg0Value, Object arg1Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport that = (EmulatedPosixSupport) arg0Value;
                int state_0 = this.state_0_;
                // Bit 0x200000 must be set and both helpers present; a missing one sends the call
                // to the slow path.
                if ((state_0 & 0x200000) != 0 /* is-state_0 opendir(Object, EqualNode, FromJavaStringNode) */) {
                    TruffleString.EqualNode eqNodeCached_ = eq;
                    if (eqNodeCached_ != null) {
                        TruffleString.FromJavaStringNode js2tsNodeCached_ = js2ts;
                        if (js2tsNodeCached_ != null) {
                            return that.opendir(arg1Value, eqNodeCached_, js2tsNodeCached_);
                        }
                    }
                }
                // Drop out of compiled code before creating helpers so later compilations fold the
                // updated state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.opendirNode_AndSpecialize(that, arg1Value);
            }

            /**
             * Slow path for opendir; creates eq and js2ts only if no other message has done so,
             * sets 0x200000, then returns the receiver's result.
             */
            private Object opendirNode_AndSpecialize(EmulatedPosixSupport that, Object arg1Value) throws PosixException {
                int state_0 = this.state_0_;
                TruffleString.EqualNode eqNodeCached_ = null;
                TruffleString.FromJavaStringNode js2tsNodeCached_ = null;
                eqNodeCached_ = (this.eq);
                if (eqNodeCached_ == null) {
                    eqNodeCached_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eqNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.eq = eqNodeCached_;
                }
                js2tsNodeCached_ = (this.js2ts);
                if (js2tsNodeCached_ == null) {
                    js2tsNodeCached_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2tsNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNodeCached_;
                }
                // The bit is set after both fields so the fast path's null checks never fail once
                // this thread has finished here.
                this.state_0_ = state_0 = state_0 | 0x200000 /* add-state_0 opendir(Object, EqualNode, FromJavaStringNode) */;
                return that.opendir(arg1Value, eqNodeCached_, js2tsNodeCached_);
            }

            /**
             * Fast path for fdopendir; like fchdir it takes a descriptor and uses eq, js2ts and
             * the error branch profile, checked under bit 0x400000.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object fdopendir(Object arg0Value, int arg1Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport that = (EmulatedPosixSupport) arg0Value;
                int state_0 = this.state_0_;
                if ((state_0 & 0x400000) != 0 /* is-state_0 fdopendir(int, Node, InlinedBranchProfile, EqualNode, FromJavaStringNode) */) {
                    TruffleString.EqualNode eqNodeCached_ = eq;
                    if (eqNodeCached_ != null) {
                        TruffleString.FromJavaStringNode js2tsNodeCached_ = js2ts;
                        if (js2tsNodeCached_ != null) {
                            // The node is passed as owner of the inlined error profile, which
                            // stores its single bit in this node's state word.
                            Node thisCached_ = this;
                            return that.fdopendir(arg1Value, thisCached_, INLINED_ERROR_BRANCH, eqNodeCached_, js2tsNodeCached_);
                        }
                    }
                }
                // On a missing bit or helper, invalidate and specialize in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.fdopendirNode_AndSpecialize(that, arg1Value);
            }

            /**
             * Slow path for fdopendir; reuses or creates eq and js2ts, sets 0x400000 and returns
             * the receiver's result.
             */
            private Object fdopendirNode_AndSpecialize(EmulatedPosixSupport that, int arg1Value) throws PosixException {
                int state_0 = this.state_0_;
                Node thisCached_ = null;
                TruffleString.EqualNode eqNodeCached_ = null;
                TruffleString.FromJavaStringNode js2tsNodeCached_ = null;
                thisCached_ = this;
                eqNodeCached_ = (this.eq);
                if (eqNodeCached_ == null) {
                    eqNodeCached_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eqNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.eq = eqNodeCached_;
                }
                js2tsNodeCached_ = (this.js2ts);
                if (js2tsNodeCached_ == null) {
                    js2tsNodeCached_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2tsNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNodeCached_;
                }
                // Adding 0x400000 does not disturb other bits; e.g. 0x200000 from opendir becomes
                // 0x600000.
                this.state_0_ = state_0 = state_0 | 0x400000 /* add-state_0 fdopendir(int, Node, InlinedBranchProfile, EqualNode, FromJavaStringNode) */;
                return that.fdopendir(arg1Value, thisCached_, INLINED_ERROR_BRANCH, eqNodeCached_, js2tsNodeCached_);
            }

            /**
             * Fast path for closedir, which needs only the equality helper, guarded by bit
             * 0x800000.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void closedir(Object arg0Value, Object arg1Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport that = (EmulatedPosixSupport) arg0Value;
                int state_0 = this.state_0_;
                // Only eq is checked since closedir uses no other helper.
                if ((state_0 & 0x800000) != 0 /* is-state_0 closedir(Object, EqualNode) */) {
                    TruffleString.EqualNode eqNodeCached_ = eq;
                    if (eqNodeCached_ != null) {
                        that.closedir(arg1Value, eqNodeCached_);
                        return;
                    }
                }
                // Deoptimize and specialize when closedir has not run here before or eq is still
                // null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.closedirNode_AndSpecialize(that, arg1Value);
            }

            /**
             * Slow path for closedir; if any of the path or directory messages ran first, eq
             * already exists and only the bit is added.
             */
            private void closedirNode_AndSpecialize(EmulatedPosixSupport that, Object arg1Value) throws PosixException {
                int state_0 = this.state_0_;
                TruffleString.EqualNode eqNodeCached_ = null;
                eqNodeCached_ = (this.eq);
                if (eqNodeCached_ == null) {
                    eqNodeCached_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eqNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.eq = eqNodeCached_;
                }
                // The bit follows the field store so the fast path sees a complete state.
                this.state_0_ = state_0 = state_0 | 0x800000 /* add-state_0 closedir(Object, EqualNode) */;
                that.closedir(arg1Value, eqNodeCached_);
            }

            /**
             * Fast path for readdir, needing only eq and guarded by bit 0x1000000.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object readdir(Object arg0Value, Object arg1Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport that = (EmulatedPosixSupport) arg0Value;
                int state_0 = this.state_0_;
                if ((state_0 & 0x1000000) != 0 /* is-state_0 readdir(Object, EqualNode) */) {
                    TruffleString.EqualNode eqNodeCached_ = eq;
                    if (eqNodeCached_ != null) {
                        return that.readdir(arg1Value, eqNodeCached_);
                    }
                }
                // When the bit or eq is missing, leave compiled code and specialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.readdirNode_AndSpecialize(that, arg1Value);
            }

            /**
             * Slow path for readdir; fetches or creates eq, sets 0x1000000, then returns the
             * receiver's next-entry result.
             */
            private Object readdirNode_AndSpecialize(EmulatedPosixSupport that, Object arg1Value) throws PosixException {
                int state_0 = this.state_0_;
                TruffleString.EqualNode eqNodeCached_ = null;
                eqNodeCached_ = (this.eq);
                if (eqNodeCached_ == null) {
                    eqNodeCached_ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
                    if (eqNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.eq = eqNodeCached_;
                }
                // Set only after eq is in place, as in the other slow paths.
                this.state_0_ = state_0 = state_0 | 0x1000000 /* add-state_0 readdir(Object, EqualNode) */;
                return that.readdir(arg1Value, eqNodeCached_);
            }

            /**
             * rewinddir has no cached helpers, no state bit and declares no PosixException; it
             * delegates directly.
             */
            @Override
            public void rewinddir(Object arg0Value, Object arg1Value) {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                ((EmulatedPosixSupport) arg0Value).rewinddir(arg1Value);
            }

            /**
             * dirEntryGetName has no cached helpers or state bit and delegates directly to the
             * receiver.
             */
            @Override
            public Object dirEntryGetName(Object arg0Value, Object arg1Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                return ((EmulatedPosixSupport) arg0Value).dirEntryGetName(arg1Value);
            }

            /**
             * Fast path for dirEntryGetPath, the one message here that uses js2ts without eq;
             * guarded by bit 0x2000000.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object dirEntryGetPath(Object arg0Value, Object arg1Value, Object arg2Value) throws PosixException {
                assert this.accepts(arg0Value) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport that = (EmulatedPosixSupport) arg0Value;
                int state_0 = this.state_0_;
                // Only js2ts is checked because it is the only helper passed to the receiver.
                if ((state_0 & 0x2000000) != 0 /* is-state_0 dirEntryGetPath(Object, Object, FromJavaStringNode) */) {
                    TruffleString.FromJavaStringNode js2tsNodeCached_ = js2ts;
                    if (js2tsNodeCached_ != null) {
                        return that.dirEntryGetPath(arg1Value, arg2Value, js2tsNodeCached_);
                    }
                }
                // Missing bit or helper leads to invalidation and the slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.dirEntryGetPathNode_AndSpecialize(that, arg1Value, arg2Value);
            }

            /**
             * Slow path for dirEntryGetPath; creates js2ts only if no earlier message did, sets
             * 0x2000000 and returns the receiver's result.
             */
            private Object dirEntryGetPathNode_AndSpecialize(EmulatedPosixSupport that, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                TruffleString.FromJavaStringNode js2tsNodeCached_ = null;
                js2tsNodeCached_ = (this.js2ts);
                if (js2tsNodeCached_ == null) {
                    js2tsNodeCached_ = (TruffleString.FromJavaStringNode) super.insert((TruffleString.FromJavaStringNode.create()));
                    if (js2tsNodeCached_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNodeCached_;
                }
                // After this, state_0_ has bit 25 set; e.g. 0x200000 from opendir becomes
                // 0x2200000.
                this.state_0_ = state_0 = state_0 | 0x2000000 /* add-state_0 dirEntryGetPath(Object, Object, FromJavaStringNode) */;
                return that.dirEntryGetPath(arg1Value, arg2Value, js2tsNodeCached_);
            }

        }
    }
}
