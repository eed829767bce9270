/*
 * Routes PosixSupportLibrary messages for an EmulatedPosixSupport receiver to the matching
 * EmulatedPosixSupport method, supplying the TruffleString helper nodes that those methods take.
 * Each call either takes a fast path, when its specialization bit is set and every child it needs
 * exists, or drops to the interpreter and runs a specialize step. The specialize step creates any
 * missing child, records the message's active bit, and then makes the same call. The eq, js2ts and
 * ts2js children are shared across messages, so a child created for one message is reused by any
 * later message that needs it. The bits for state live in two int fields, state_0_ and state_1_.
 */
package com.oracle.graal.python.runtime;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;

@GeneratedBy(EmulatedPosixSupport.class)
final class EmulatedPosixSupportGen {

    /**
     * Export of PosixSupportLibrary for EmulatedPosixSupport receivers; the nested Cached class is
     * the node-based implementation that keeps per-call-site state.
     */
    @GeneratedBy(EmulatedPosixSupport.class)
    private static final class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Cached library node; one instance serves one call site, so the children and the state
         * bits describe what that call site has seen.
         */
        @GeneratedBy(EmulatedPosixSupport.class)
        private static final class Cached extends PosixSupportLibrary {
            /**
             * Profile stored inline in state_1_: subUpdater(21, 2) gives it two bits starting at
             * bit 21 (bits 21 and 22), so it keeps no field of its own. utimensat and renameat
             * both pass this same profile, so they share the recorded condition history.
             */
            private static final InlinedConditionProfile INLINED_DEFAULT_DIR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{Cached.STATE_1_UPDATER.subUpdater(21, 2)}));
            /**
             * Active bits for messages dispatched through state_0_: bit 26 (0x4000000)
             * dirEntryGetInode, bit 27 utimensat, bit 28 futimens, bit 29 futimes, bit 30 lutimes
             * and bit 31 (0x80000000) utimes. Bits only get set, never cleared.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Bit 0 marks renameat as active, and bits 21 and 22 hold the inlined directory
             * profile. It is marked unsafe-accessed because that profile reads and writes these
             * bits through the updater, not by plain field access.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Shared string equality node; all seven cached messages pass it on. Null means not
             * yet created, which is why a factory returning null is rejected.
             */
            @Node.Child private TruffleString.EqualNode eq;
            /**
             * Shared Java-String-to-TruffleString converter used by every timestamp message and by
             * renameat; created lazily on first need.
             */
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            /**
             * Shared TruffleString-to-Java-String converter; only utimensat and renameat request
             * it.
             */
            @Node.Child private TruffleString.ToJavaStringNode ts2js;

            @Override
            @HostCompilerDirectives.InliningRoot
            public long dirEntryGetInode(Object receiver, Object arg1Value) throws PosixException {
                // Assertion-only guard: the receiver must be one this library accepts, since the
                // cast below assumes it.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Assertion-only check that this cached node is adopted into a node tree before it
                // is used.
                assert PosixSupportLibraryExports.assertAdopted(this);
                // Cast is valid because accepts(receiver) holds for every caller that uses the
                // library correctly.
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                // Local copy so the bit test reads one consistent value of the state field.
                int state_0 = this.state_0_;
                {
                    TruffleString.EqualNode eqNode__ = this.eq;
                    // The eq check joins the bit test so that a set bit alone never leads to a
                    // call with a null child.
                    if ((state_0 & 0x4000000) != 0 /* is-active dirEntryGetInode(Object, Object, EqualNode) */ && eqNode__ != null) {
                        return receiver_.dirEntryGetInode(arg1Value, eqNode__);
                    }
                }
                // State is about to change, so compiled code that assumed the old state is
                // invalidated and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return dirEntryGetInodeNode_AndSpecialize(receiver_, arg1Value);
            }

            @SuppressWarnings("static-method")
            private long dirEntryGetInodeNode_AndSpecialize(EmulatedPosixSupport receiver, Object arg1Value) throws PosixException {
                int state_0 = this.state_0_;
                TruffleString.EqualNode eqNode__ = this.eq;
                // Reuses eq if another message already created it; only the else branch allocates.
                if (eqNode__ != null) {
                } else {
                    // insert adopts the new node as a child of this node so it belongs to the tree
                    // before use.
                    eqNode__ = this.insert(TruffleString.EqualNode.create());
                    // Null is the marker for an uncreated child, so a null from the factory could
                    // not be told apart from that state and is refused.
                    if (eqNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Re-reads the field and publishes only if it is still unset, so an eq already
                // stored by another message is kept.
                if ((eq == null)) {
                    // Makes sure the node's construction writes become visible before the field
                    // reference, so a fast-path reader never sees a half-built node.
                    VarHandle.storeStoreFence();
                    this.eq = eqNode__;
                }
                // Adding the bit only after eq is stored keeps the rule that a set bit comes with
                // its child.
                state_0 = state_0 | 0x4000000 /* add-active dirEntryGetInode(Object, Object, EqualNode) */;
                this.state_0_ = state_0;
                // Performs the actual call for this first invocation, so the caller gets the same
                // result the fast path would give.
                return receiver.dirEntryGetInode(arg1Value, eqNode__);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public int dirEntryGetType(Object receiver, Object arg1Value) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                // No accepts-based fast/slow split here, because there is nothing to specialize.
                return ((EmulatedPosixSupport) receiver).dirEntryGetType(arg1Value);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void utimensat(Object receiver, int arg1Value, Object arg2Value, long[] arg3Value, boolean arg4Value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                {
                    TruffleString.EqualNode eqNode__ = this.eq;
                    TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                    TruffleString.ToJavaStringNode ts2jsNode__ = this.ts2js;
                    // All three children must exist along with the bit; if any one is missing, the
                    // call takes the slow path.
                    if ((state_0 & 0x8000000) != 0 /* is-active utimensat(Object, int, Object, long[], boolean, Node, SetUTimeNode, InlinedConditionProfile, EqualNode, FromJavaStringNode, ToJavaStringNode) */ && eqNode__ != null && js2tsNode__ != null && ts2jsNode__ != null) {
                        // The node passed as inlining target is this node itself, because the
                        // inlined profile keeps its bits in this node's state_1_.
                        Node inliningTarget = this;
                        receiver_.utimensat(arg1Value, arg2Value, arg3Value, arg4Value, inliningTarget, INLINED_SET_UTIME, INLINED_DEFAULT_DIR_PROFILE, eqNode__, js2tsNode__, ts2jsNode__);
                        return;
                    }
                }
                // Unspecialized or incomplete state: invalidate compiled code, then specialize and
                // call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                utimensatNode_AndSpecialize(receiver_, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            @SuppressWarnings("static-method")
            private void utimensatNode_AndSpecialize(EmulatedPosixSupport receiver, int arg1Value, Object arg2Value, long[] arg3Value, boolean arg4Value) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // eq may already exist from any of the other six messages.
                TruffleString.EqualNode eqNode__ = this.eq;
                if (eqNode__ != null) {
                } else {
                    eqNode__ = this.insert(TruffleString.EqualNode.create());
                    if (eqNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((eq == null)) {
                    VarHandle.storeStoreFence();
                    this.eq = eqNode__;
                }
                // js2ts may already exist from futimens, futimes, lutimes, utimes or renameat.
                TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                if (js2tsNode__ != null) {
                } else {
                    js2tsNode__ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((js2ts == null)) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode__;
                }
                // ts2js is shared only with renameat, so it is often the only child this step
                // creates.
                TruffleString.ToJavaStringNode ts2jsNode__ = this.ts2js;
                if (ts2jsNode__ != null) {
                } else {
                    ts2jsNode__ = this.insert(TruffleString.ToJavaStringNode.create());
                    if (ts2jsNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((ts2js == null)) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2jsNode__;
                }
                // Sets bit 27 after all three children are stored. For example, a state_0_ of
                // 0x4000000 becomes 0xC000000.
                state_0 = state_0 | 0x8000000 /* add-active utimensat(Object, int, Object, long[], boolean, Node, SetUTimeNode, InlinedConditionProfile, EqualNode, FromJavaStringNode, ToJavaStringNode) */;
                this.state_0_ = state_0;
                // Same argument list as the fast path, so the first call behaves like later ones.
                receiver.utimensat(arg1Value, arg2Value, arg3Value, arg4Value, inliningTarget, INLINED_SET_UTIME, INLINED_DEFAULT_DIR_PROFILE, eqNode__, js2tsNode__, ts2jsNode__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void futimens(Object receiver, int arg1Value, long[] arg2Value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                {
                    TruffleString.EqualNode eqNode__ = this.eq;
                    TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                    // Only the two children this message takes are checked; ts2js being null does
                    // not matter here.
                    if ((state_0 & 0x10000000) != 0 /* is-active futimens(Object, int, long[], Node, SetUTimeNode, EqualNode, FromJavaStringNode) */ && eqNode__ != null && js2tsNode__ != null) {
                        Node inliningTarget = this;
                        receiver_.futimens(arg1Value, arg2Value, inliningTarget, INLINED_SET_UTIME, eqNode__, js2tsNode__);
                        return;
                    }
                }
                // Falls back to the slow path when bit 28 is clear or a needed child is still
                // null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                futimensNode_AndSpecialize(receiver_, arg1Value, arg2Value);
            }

            @SuppressWarnings("static-method")
            private void futimensNode_AndSpecialize(EmulatedPosixSupport receiver, int arg1Value, long[] arg2Value) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode eqNode__ = this.eq;
                if (eqNode__ != null) {
                } else {
                    eqNode__ = this.insert(TruffleString.EqualNode.create());
                    if (eqNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((eq == null)) {
                    VarHandle.storeStoreFence();
                    this.eq = eqNode__;
                }
                TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                if (js2tsNode__ != null) {
                } else {
                    js2tsNode__ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((js2ts == null)) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode__;
                }
                // Bit 28 marks futimens active; earlier bits are kept by the OR.
                state_0 = state_0 | 0x10000000 /* add-active futimens(Object, int, long[], Node, SetUTimeNode, EqualNode, FromJavaStringNode) */;
                this.state_0_ = state_0;
                receiver.futimens(arg1Value, arg2Value, inliningTarget, INLINED_SET_UTIME, eqNode__, js2tsNode__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void futimes(Object receiver, int arg1Value, Timeval[] arg2Value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                {
                    TruffleString.EqualNode eqNode__ = this.eq;
                    TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                    // Bit 29 and non-null eq and js2ts allow direct delegation without touching
                    // the state fields.
                    if ((state_0 & 0x20000000) != 0 /* is-active futimes(Object, int, Timeval[], Node, SetUTimeNode, EqualNode, FromJavaStringNode) */ && eqNode__ != null && js2tsNode__ != null) {
                        Node inliningTarget = this;
                        receiver_.futimes(arg1Value, arg2Value, inliningTarget, INLINED_SET_UTIME, eqNode__, js2tsNode__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                futimesNode_AndSpecialize(receiver_, arg1Value, arg2Value);
            }

            @SuppressWarnings("static-method")
            private void futimesNode_AndSpecialize(EmulatedPosixSupport receiver, int arg1Value, Timeval[] arg2Value) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode eqNode__ = this.eq;
                if (eqNode__ != null) {
                } else {
                    eqNode__ = this.insert(TruffleString.EqualNode.create());
                    if (eqNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((eq == null)) {
                    VarHandle.storeStoreFence();
                    this.eq = eqNode__;
                }
                TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                if (js2tsNode__ != null) {
                } else {
                    js2tsNode__ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((js2ts == null)) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode__;
                }
                // After this, futimes joins the fast path; other messages that already set js2ts
                // are unaffected.
                state_0 = state_0 | 0x20000000 /* add-active futimes(Object, int, Timeval[], Node, SetUTimeNode, EqualNode, FromJavaStringNode) */;
                this.state_0_ = state_0;
                receiver.futimes(arg1Value, arg2Value, inliningTarget, INLINED_SET_UTIME, eqNode__, js2tsNode__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void lutimes(Object receiver, Object arg1Value, Timeval[] arg2Value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                {
                    TruffleString.EqualNode eqNode__ = this.eq;
                    TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                    // The path argument goes through unchanged; any conversion happens in the
                    // receiver using the children passed here.
                    if ((state_0 & 0x40000000) != 0 /* is-active lutimes(Object, Object, Timeval[], Node, SetUTimeNode, EqualNode, FromJavaStringNode) */ && eqNode__ != null && js2tsNode__ != null) {
                        Node inliningTarget = this;
                        receiver_.lutimes(arg1Value, arg2Value, inliningTarget, INLINED_SET_UTIME, eqNode__, js2tsNode__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                lutimesNode_AndSpecialize(receiver_, arg1Value, arg2Value);
            }

            @SuppressWarnings("static-method")
            private void lutimesNode_AndSpecialize(EmulatedPosixSupport receiver, Object arg1Value, Timeval[] arg2Value) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode eqNode__ = this.eq;
                if (eqNode__ != null) {
                } else {
                    eqNode__ = this.insert(TruffleString.EqualNode.create());
                    if (eqNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((eq == null)) {
                    VarHandle.storeStoreFence();
                    this.eq = eqNode__;
                }
                TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                if (js2tsNode__ != null) {
                } else {
                    js2tsNode__ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((js2ts == null)) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode__;
                }
                // Bit 30 is added; bits set by the other timestamp messages stay as they are.
                state_0 = state_0 | 0x40000000 /* add-active lutimes(Object, Object, Timeval[], Node, SetUTimeNode, EqualNode, FromJavaStringNode) */;
                this.state_0_ = state_0;
                receiver.lutimes(arg1Value, arg2Value, inliningTarget, INLINED_SET_UTIME, eqNode__, js2tsNode__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void utimes(Object receiver, Object arg1Value, Timeval[] arg2Value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                int state_0 = this.state_0_;
                {
                    TruffleString.EqualNode eqNode__ = this.eq;
                    TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                    // Testing against 0x80000000 uses the sign bit; for example, a state_0_ of
                    // 0x80000000 equals -2147483648, which is nonzero, so the fast path is taken.
                    if ((state_0 & 0x80000000) != 0 /* is-active utimes(Object, Object, Timeval[], Node, SetUTimeNode, EqualNode, FromJavaStringNode) */ && eqNode__ != null && js2tsNode__ != null) {
                        Node inliningTarget = this;
                        receiver_.utimes(arg1Value, arg2Value, inliningTarget, INLINED_SET_UTIME, eqNode__, js2tsNode__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                utimesNode_AndSpecialize(receiver_, arg1Value, arg2Value);
            }

            @SuppressWarnings("static-method")
            private void utimesNode_AndSpecialize(EmulatedPosixSupport receiver, Object arg1Value, Timeval[] arg2Value) throws PosixException {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode eqNode__ = this.eq;
                if (eqNode__ != null) {
                } else {
                    eqNode__ = this.insert(TruffleString.EqualNode.create());
                    if (eqNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((eq == null)) {
                    VarHandle.storeStoreFence();
                    this.eq = eqNode__;
                }
                TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                if (js2tsNode__ != null) {
                } else {
                    js2tsNode__ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((js2ts == null)) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode__;
                }
                // With all six timestamp and inode bits set, state_0_ would read 0xFC000000.
                state_0 = state_0 | 0x80000000 /* add-active utimes(Object, Object, Timeval[], Node, SetUTimeNode, EqualNode, FromJavaStringNode) */;
                this.state_0_ = state_0;
                receiver.utimes(arg1Value, arg2Value, inliningTarget, INLINED_SET_UTIME, eqNode__, js2tsNode__);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void renameat(Object receiver, int arg1Value, Object arg2Value, int arg3Value, Object arg4Value) throws PosixException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PosixSupportLibraryExports.assertAdopted(this);
                EmulatedPosixSupport receiver_ = (EmulatedPosixSupport) receiver;
                // Reads state_1_ rather than state_0_; bit 0 is this message's flag.
                int state_1 = this.state_1_;
                {
                    TruffleString.EqualNode eqNode__ = this.eq;
                    TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                    TruffleString.ToJavaStringNode ts2jsNode__ = this.ts2js;
                    // Needs bit 0 of state_1_ and all three string children, the same children set
                    // as utimensat.
                    if ((state_1 & 0b1) != 0 /* is-active renameat(Object, int, Object, int, Object, Node, InlinedConditionProfile, EqualNode, FromJavaStringNode, ToJavaStringNode) */ && eqNode__ != null && js2tsNode__ != null && ts2jsNode__ != null) {
                        Node inliningTarget = this;
                        // Shares the directory profile with utimensat; the profile's bits (21 and
                        // 22) sit in the same state_1_ field as this message's flag.
                        receiver_.renameat(arg1Value, arg2Value, arg3Value, arg4Value, inliningTarget, INLINED_DEFAULT_DIR_PROFILE, eqNode__, js2tsNode__, ts2jsNode__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                renameatNode_AndSpecialize(receiver_, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            @SuppressWarnings("static-method")
            private void renameatNode_AndSpecialize(EmulatedPosixSupport receiver, int arg1Value, Object arg2Value, int arg3Value, Object arg4Value) throws PosixException {
                // Working copy of state_1_. Only bit 0 is ORed in below, so the profile bits read
                // here are written back unchanged.
                int state_1 = this.state_1_;
                Node inliningTarget = null;
                inliningTarget = this;
                TruffleString.EqualNode eqNode__ = this.eq;
                if (eqNode__ != null) {
                } else {
                    eqNode__ = this.insert(TruffleString.EqualNode.create());
                    if (eqNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((eq == null)) {
                    VarHandle.storeStoreFence();
                    this.eq = eqNode__;
                }
                TruffleString.FromJavaStringNode js2tsNode__ = this.js2ts;
                if (js2tsNode__ != null) {
                } else {
                    js2tsNode__ = this.insert(TruffleString.FromJavaStringNode.create());
                    if (js2tsNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((js2ts == null)) {
                    VarHandle.storeStoreFence();
                    this.js2ts = js2tsNode__;
                }
                TruffleString.ToJavaStringNode ts2jsNode__ = this.ts2js;
                if (ts2jsNode__ != null) {
                } else {
                    ts2jsNode__ = this.insert(TruffleString.ToJavaStringNode.create());
                    if (ts2jsNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if ((ts2js == null)) {
                    VarHandle.storeStoreFence();
                    this.ts2js = ts2jsNode__;
                }
                // Sets bit 0 only after the three children are published, so the fast path never
                // sees the bit without them.
                state_1 = state_1 | 0b1 /* add-active renameat(Object, int, Object, int, Object, Node, InlinedConditionProfile, EqualNode, FromJavaStringNode, ToJavaStringNode) */;
                this.state_1_ = state_1;
                // Calls with the same arguments as the fast path, including this node as the
                // target that owns the inlined profile's state bits.
                receiver.renameat(arg1Value, arg2Value, arg3Value, arg4Value, inliningTarget, INLINED_DEFAULT_DIR_PROFILE, eqNode__, js2tsNode__, ts2jsNode__);
            }

        }
    }
}
