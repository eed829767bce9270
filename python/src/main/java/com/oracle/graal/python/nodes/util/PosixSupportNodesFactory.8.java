/*
 * Converts a TruffleString into whatever wide-string object the current PosixSupport backend
 * expects, choosing one of four handlers by the backend's runtime class: doNative, doEmulated,
 * doLogging or doPreInit. There are three node forms. The cached node keeps its helper nodes in
 * child fields, the inlined form keeps them in fields owned by a host node, and the uncached
 * singleton uses helper singletons on every call. In the cached and inlined forms, execute takes a
 * fast path only when a handler's state bit is set and its helper nodes are present. Otherwise it
 * drops to the interpreter, and executeAndSpecialize creates the helpers, sets the bit and
 * dispatches.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.nodes.util.PosixSupportNodes.CreateWideStringFromStringNode;
import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CopyToByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;
import com.oracle.truffle.api.strings.TruffleString.ToJavaStringNode;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder of the node classes for PosixSupportNodes; only the CreateWideStringFromStringNode
 * implementation appears here.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    /**
     * Cached, adoptable implementation whose state bits record which backend classes it has
     * already seen, so compiled code tests only those cases.
     */
    @GeneratedBy(CreateWideStringFromStringNode.class)
    public static final class CreateWideStringFromStringNodeGen extends CreateWideStringFromStringNode {

        /**
         * Shared singleton returned by getUncached; it has no per-call state, so one instance
         * serves every caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit set of active handlers: 0b1 is doNative, 0b10 is doEmulated, 0b100 is doLogging and
         * 0b1000 is doPreInit. Bits are only ever ORed in, so 0b101 means native and logging
         * backends have both been seen.
         */
        @CompilationFinal private int state_0_;
        /**
         * Nested node of this same type, created on first use by either doLogging or doPreInit and
         * then reused by both, since both read this one field.
         */
        @Child private CreateWideStringFromStringNode delegateNode;
        /**
         * Set together with native_copyToByteArrayNode_ before bit 0b1 is set, and read only by
         * the doNative path.
         */
        @Child private SwitchEncodingNode native_switchEncodingNode_;
        @Child private CopyToByteArrayNode native_copyToByteArrayNode_;
        /**
         * Helper used only by doEmulated, published before bit 0b10 is set.
         */
        @Child private ToJavaStringNode emulated_toJavaStringNode_;

        /**
         * Private so instances come only from create(); every field starts as zero or null, which
         * means nothing is specialized yet.
         */
        private CreateWideStringFromStringNodeGen() {
        }

        /**
         * Fast path: the state is read once into a local, so every check below sees the same
         * snapshot.
         */
        @Override
        @InliningRoot
        public Object execute(Node node, PosixSupport posixSupport, TruffleString string) {
            int state_ = state_0_;
            // A zero state means no handler was ever chosen, so every test is skipped and control
            // goes straight to specialization.
            if (state_ != 0 /* is-active */) {
                // The bit check and the instanceof test must both pass. A node that saw only the
                // emulated backend (state 0b10) and then gets a NativePosixSupport falls through
                // to executeAndSpecialize rather than failing.
                if ((state_ & 0b1) != 0 /* is-active doNative(Node, NativePosixSupport, TruffleString, SwitchEncodingNode, CopyToByteArrayNode) */ && posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport posixSupportCast_ = (NativePosixSupport) posixSupport;
                    SwitchEncodingNode switchEncodingNode__ = native_switchEncodingNode_;
                    // The null checks on cached helpers guard against seeing the state bit before
                    // the field store. If a helper is missing, the call falls through to the slow
                    // path instead of passing null to the handler.
                    if (switchEncodingNode__ != null) {
                        CopyToByteArrayNode copyToByteArrayNode__ = native_copyToByteArrayNode_;
                        if (copyToByteArrayNode__ != null) {
                            // The cached form passes itself as the node argument, whereas the
                            // inlined form passes the caller's node.
                            return doNative(this, posixSupportCast_, string, switchEncodingNode__, copyToByteArrayNode__);
                        }
                    }
                }
                if ((state_ & 0b10) != 0 /* is-active doEmulated(Node, EmulatedPosixSupport, TruffleString, ToJavaStringNode) */ && posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport posixSupportCast1_ = (EmulatedPosixSupport) posixSupport;
                    ToJavaStringNode toJavaStringNode_ = emulated_toJavaStringNode_;
                    if (toJavaStringNode_ != null) {
                        return doEmulated(this, posixSupportCast1_, string, toJavaStringNode_);
                    }
                }
                if ((state_ & 0b100) != 0 /* is-active doLogging(Node, LoggingPosixSupport, TruffleString, CreateWideStringFromStringNode) */ && posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport posixSupportCast2_ = (LoggingPosixSupport) posixSupport;
                    // doLogging and doPreInit both read the same delegateNode field, so one nested
                    // node serves both backends.
                    CreateWideStringFromStringNode delegateNode__ = delegateNode;
                    if (delegateNode__ != null) {
                        return doLogging(this, posixSupportCast2_, string, delegateNode__);
                    }
                }
                if ((state_ & 0b1000) != 0 /* is-active doPreInit(Node, PreInitPosixSupport, TruffleString, CreateWideStringFromStringNode) */ && posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport posixSupportCast3_ = (PreInitPosixSupport) posixSupport;
                    CreateWideStringFromStringNode delegateNode1 = delegateNode;
                    if (delegateNode1 != null) {
                        return doPreInit(this, posixSupportCast3_, string, delegateNode1);
                    }
                }
            }
            // Any miss invalidates compiled code that assumed the current state, because
            // executeAndSpecialize will change that state and may insert new children.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, posixSupport, string);
        }

        /**
         * Slow path, run in the interpreter. Each backend class is tested in the same order as the
         * fast path. The first match creates its cached helpers, ORs in its bit and calls the
         * handler directly, so the first call already gets a result.
         */
        private Object executeAndSpecialize(Node node, PosixSupport posixSupport, TruffleString string) {
            // The current state is kept so the new bit is added to it; earlier specializations
            // stay active.
            int state_ = state_0_;
            if (posixSupport instanceof NativePosixSupport) {
                NativePosixSupport posixSupportCast_ = (NativePosixSupport) posixSupport;
                // insert adopts the new node as a child of this node so it belongs to this tree
                // before it is stored in the field.
                SwitchEncodingNode switchEncodingNode__ = (SwitchEncodingNode) insert((SwitchEncodingNode.create()));
                // A null helper would look like the uninitialized value to the fast path, so it is
                // rejected at once with a NullPointerException.
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the helper's construction writes before the field store, so a
                // thread that sees the non-null field also sees a fully built node.
                VarHandle.storeStoreFence();
                native_switchEncodingNode_ = switchEncodingNode__;
                CopyToByteArrayNode copyToByteArrayNode__ = (CopyToByteArrayNode) insert((CopyToByteArrayNode.create()));
                Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                native_copyToByteArrayNode_ = copyToByteArrayNode__;
                // The bit is set only after both helpers are stored. Example: from state 0 the
                // state becomes 0b1, and the next NativePosixSupport call returns from the fast
                // path.
                state_ = state_0_ = state_ | 0b1;
                return doNative(this, posixSupportCast_, string, switchEncodingNode__, copyToByteArrayNode__);
            }
            if (posixSupport instanceof EmulatedPosixSupport) {
                EmulatedPosixSupport posixSupportCast1_ = (EmulatedPosixSupport) posixSupport;
                ToJavaStringNode toJavaStringNode_ = (ToJavaStringNode) insert((ToJavaStringNode.create()));
                Objects.requireNonNull(toJavaStringNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                emulated_toJavaStringNode_ = toJavaStringNode_;
                state_ = state_0_ = state_ | 0b10;
                return doEmulated(this, posixSupportCast1_, string, toJavaStringNode_);
            }
            if (posixSupport instanceof LoggingPosixSupport) {
                LoggingPosixSupport posixSupportCast2_ = (LoggingPosixSupport) posixSupport;
                // The delegate may already exist because the other delegate-based handler created
                // it, in which case it is reused rather than replaced.
                CreateWideStringFromStringNode delegateNode__ = this.delegateNode;
                if (delegateNode__ == null) {
                    {
                        // The delegate is a new cached node of this class, so it specializes on
                        // its own and keeps separate state from this node.
                        CreateWideStringFromStringNode delegateNode_ = (CreateWideStringFromStringNode) insert(create());
                        // The delegate field doubles as the "not yet created" marker, so a null
                        // delegate could never be told apart from an uncreated one and is
                        // rejected.
                        if (delegateNode_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        // Stored in both the field and the local so the handler call below uses
                        // the same instance later calls will see.
                        delegateNode__ = this.delegateNode = delegateNode_;
                    }
                }
                // Example: after native (0b1) and then logging, the state reads 0b101.
                state_ = state_0_ = state_ | 0b100;
                return doLogging(this, posixSupportCast2_, string, delegateNode__);
            }
            // Same steps as the logging case, and it shares the same delegate; only the state bit
            // (0b1000) and the handler differ.
            if (posixSupport instanceof PreInitPosixSupport) {
                PreInitPosixSupport posixSupportCast3_ = (PreInitPosixSupport) posixSupport;
                CreateWideStringFromStringNode delegateNode1 = this.delegateNode;
                if (delegateNode1 == null) {
                    {
                        CreateWideStringFromStringNode delegateNode_1 = (CreateWideStringFromStringNode) insert(create());
                        if (delegateNode_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        delegateNode1 = this.delegateNode = delegateNode_1;
                    }
                }
                state_ = state_0_ = state_ | 0b1000;
                return doPreInit(this, posixSupportCast3_, string, delegateNode1);
            }
            // Reached when the backend matches none of the four classes, including a null
            // posixSupport, since instanceof is false for null.
            throw new UnsupportedSpecializationException(this, null, node, posixSupport, string);
        }

        /**
         * Kept out of compiled code by the boundary annotation; the inlined and uncached forms
         * call it to build the exception for an unmatched backend.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node _this,
                        Object node, Object posixSupport, Object string) {
            return new UnsupportedSpecializationException(_this, null, node, posixSupport, string);
        }

        /**
         * Each call returns a new, unspecialized cached node with state 0.
         */
        @NeverDefault
        public static CreateWideStringFromStringNode create() {
            return new CreateWideStringFromStringNodeGen();
        }

        /**
         * Returns the single Uncached instance rather than a new node.
         */
        @NeverDefault
        public static CreateWideStringFromStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * The order of the required fields fixes their slots: a 4-bit state first, then the
         * delegate, the switch-encoding, copy-to-byte-array and to-Java-string references.
         * Inlined's constructor reads them by index 0 through 4, so the two lists must change
         * together.
         */
        @NeverDefault
        public static CreateWideStringFromStringNode inline(@RequiredField(bits = 4, value = StateField.class) @RequiredField(value = ReferenceField.class, type = CreateWideStringFromStringNode.class) @RequiredField(value = ReferenceField.class, type = SwitchEncodingNode.class) @RequiredField(value = ReferenceField.class, type = CopyToByteArrayNode.class) @RequiredField(value = ReferenceField.class, type = ToJavaStringNode.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined form that keeps no fields of its own. State and helpers live in fields of the
         * host node passed as the node argument, so each execute call reads and writes through
         * that node.
         */
        @GeneratedBy(CreateWideStringFromStringNode.class)
        @DenyReplace
        private static final class Inlined extends CreateWideStringFromStringNode implements UnadoptableNode {

            /**
             * View of 4 state bits in the host node, with the same bit meanings as the cached
             * state_0_ field.
             */
            private final StateField state_0_;
            private final ReferenceField<CreateWideStringFromStringNode> delegateNode;
            private final ReferenceField<SwitchEncodingNode> native_switchEncodingNode_;
            private final ReferenceField<CopyToByteArrayNode> native_copyToByteArrayNode_;
            private final ReferenceField<ToJavaStringNode> emulated_toJavaStringNode_;

            /**
             * Binds each accessor to the host's field slot; the indices match the order of the
             * RequiredField annotations on inline.
             */
            private Inlined(InlineTarget target) {
                // Checks that the target class is CreateWideStringFromStringNode itself or one of
                // its supertypes.
                assert target.getTargetClass().isAssignableFrom(CreateWideStringFromStringNode.class);
                // Takes 4 bits starting at slot 0, one for each of the four handlers.
                state_0_ = target.getState(0, 4);
                delegateNode = target.getReference(1, CreateWideStringFromStringNode.class);
                native_switchEncodingNode_ = target.getReference(2, SwitchEncodingNode.class);
                native_copyToByteArrayNode_ = target.getReference(3, CopyToByteArrayNode.class);
                emulated_toJavaStringNode_ = target.getReference(4, ToJavaStringNode.class);
            }

            /**
             * Same dispatch as the cached execute, but every read goes through the host node. That
             * node is also what gets passed to the handlers.
             */
            @Override
            public Object execute(Node node, PosixSupport posixSupport, TruffleString string) {
                // The state comes from the host node, so it is shared by everything that uses that
                // host's fields.
                int state_ = state_0_.get(node);
                if (state_ != 0 /* is-active */) {
                    if ((state_ & 0b1) != 0 /* is-active doNative(Node, NativePosixSupport, TruffleString, SwitchEncodingNode, CopyToByteArrayNode) */ && posixSupport instanceof NativePosixSupport) {
                        NativePosixSupport posixSupportCast_ = (NativePosixSupport) posixSupport;
                        SwitchEncodingNode switchEncodingNode__ = (SwitchEncodingNode) native_switchEncodingNode_.get(node);
                        if (switchEncodingNode__ != null) {
                            CopyToByteArrayNode copyToByteArrayNode__ = (CopyToByteArrayNode) native_copyToByteArrayNode_.get(node);
                            if (copyToByteArrayNode__ != null) {
                                return doNative(node, posixSupportCast_, string, switchEncodingNode__, copyToByteArrayNode__);
                            }
                        }
                    }
                    if ((state_ & 0b10) != 0 /* is-active doEmulated(Node, EmulatedPosixSupport, TruffleString, ToJavaStringNode) */ && posixSupport instanceof EmulatedPosixSupport) {
                        EmulatedPosixSupport posixSupportCast1_ = (EmulatedPosixSupport) posixSupport;
                        ToJavaStringNode toJavaStringNode_ = (ToJavaStringNode) emulated_toJavaStringNode_.get(node);
                        if (toJavaStringNode_ != null) {
                            return doEmulated(node, posixSupportCast1_, string, toJavaStringNode_);
                        }
                    }
                    if ((state_ & 0b100) != 0 /* is-active doLogging(Node, LoggingPosixSupport, TruffleString, CreateWideStringFromStringNode) */ && posixSupport instanceof LoggingPosixSupport) {
                        LoggingPosixSupport posixSupportCast2_ = (LoggingPosixSupport) posixSupport;
                        CreateWideStringFromStringNode delegateNode__ = (CreateWideStringFromStringNode) delegateNode.get(node);
                        if (delegateNode__ != null) {
                            return doLogging(node, posixSupportCast2_, string, delegateNode__);
                        }
                    }
                    if ((state_ & 0b1000) != 0 /* is-active doPreInit(Node, PreInitPosixSupport, TruffleString, CreateWideStringFromStringNode) */ && posixSupport instanceof PreInitPosixSupport) {
                        PreInitPosixSupport posixSupportCast3_ = (PreInitPosixSupport) posixSupport;
                        CreateWideStringFromStringNode delegateNode1 = (CreateWideStringFromStringNode) delegateNode.get(node);
                        if (delegateNode1 != null) {
                            return doPreInit(node, posixSupportCast3_, string, delegateNode1);
                        }
                    }
                }
                // On a miss, compiled code is invalidated before the state in the host node is
                // changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, posixSupport, string);
            }

            /**
             * Mirrors the cached slow path. Helpers are adopted by the host node through
             * node.insert, since this object cannot be adopted itself, and they are stored through
             * the reference fields.
             */
            private Object executeAndSpecialize(Node node, PosixSupport posixSupport, TruffleString string) {
                int state_ = state_0_.get(node);
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport posixSupportCast_ = (NativePosixSupport) posixSupport;
                    // The host node adopts the helper, so it lives in the host's tree.
                    SwitchEncodingNode switchEncodingNode__ = (SwitchEncodingNode) node.insert(SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    native_switchEncodingNode_.set(node, switchEncodingNode__);
                    CopyToByteArrayNode copyToByteArrayNode__ = (CopyToByteArrayNode) node.insert(CopyToByteArrayNode.create());
                    Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    native_copyToByteArrayNode_.set(node, copyToByteArrayNode__);
                    // The bit is written back to the host node only after the helpers are stored.
                    // Example: a host at 0b10 that now meets a native backend ends at 0b11.
                    state_0_.set(node, state_ = state_ | 0b1);
                    return doNative(node, posixSupportCast_, string, switchEncodingNode__, copyToByteArrayNode__);
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport posixSupportCast1_ = (EmulatedPosixSupport) posixSupport;
                    ToJavaStringNode toJavaStringNode_ = (ToJavaStringNode) node.insert(ToJavaStringNode.create());
                    Objects.requireNonNull(toJavaStringNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    emulated_toJavaStringNode_.set(node, toJavaStringNode_);
                    state_0_.set(node, state_ = state_ | 0b10);
                    return doEmulated(node, posixSupportCast1_, string, toJavaStringNode_);
                }
                // The shared delegate read here is the one stored in the host's slot 1, so logging
                // and pre-init reuse one delegate per host.
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport posixSupportCast2_ = (LoggingPosixSupport) posixSupport;
                    CreateWideStringFromStringNode delegateNode__ = (CreateWideStringFromStringNode) (delegateNode.get(node));
                    if (delegateNode__ == null) {
                        {
                            // The delegate is a separate cached node, not another inlined one, so
                            // its state stays in its own fields.
                            CreateWideStringFromStringNode delegateNode_ = (CreateWideStringFromStringNode) node.insert(CreateWideStringFromStringNodeGen.create());
                            if (delegateNode_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            // The delegate is published after the fence so other readers see a
                            // fully built delegate.
                            delegateNode.set(node, delegateNode_);
                            delegateNode__ = delegateNode_;
                        }
                    }
                    state_0_.set(node, state_ = state_ | 0b100);
                    return doLogging(node, posixSupportCast2_, string, delegateNode__);
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport posixSupportCast3_ = (PreInitPosixSupport) posixSupport;
                    CreateWideStringFromStringNode delegateNode1 = (CreateWideStringFromStringNode) (delegateNode.get(node));
                    if (delegateNode1 == null) {
                        {
                            CreateWideStringFromStringNode delegateNode_1 = (CreateWideStringFromStringNode) node.insert(CreateWideStringFromStringNodeGen.create());
                            if (delegateNode_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            delegateNode.set(node, delegateNode_1);
                            delegateNode1 = delegateNode_1;
                        }
                    }
                    state_0_.set(node, state_ = state_ | 0b1000);
                    return doPreInit(node, posixSupportCast3_, string, delegateNode1);
                }
                // Uses the shared boundary helper, passing this inlined object as the failing
                // node.
                throw CreateWideStringFromStringNodeGen.newUnsupportedSpecializationException3(this, node, posixSupport, string);
            }

        }

        /**
         * Form for calls made without a node tree. It keeps no state, so every call repeats the
         * class tests and can handle any of the four backends at any time.
         */
        @GeneratedBy(CreateWideStringFromStringNode.class)
        @DenyReplace
        private static final class Uncached extends CreateWideStringFromStringNode implements UnadoptableNode {

            /**
             * The boundary keeps this fully dynamic dispatch out of compiled callers.
             */
            @Override
            @TruffleBoundary
            public Object execute(Node node, PosixSupport posixSupport, TruffleString string) {
                // Tests run in the same order as in the cached forms, so a backend matching
                // several classes picks the same handler in every form.
                if (posixSupport instanceof NativePosixSupport) {
                    NativePosixSupport posixSupportCast_ = (NativePosixSupport) posixSupport;
                    // Uncached helper singletons take the place of cached children, so nothing is
                    // created or stored per call.
                    return doNative(node, posixSupportCast_, string, (SwitchEncodingNode.getUncached()), (CopyToByteArrayNode.getUncached()));
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport posixSupportCast1_ = (EmulatedPosixSupport) posixSupport;
                    return doEmulated(node, posixSupportCast1_, string, (ToJavaStringNode.getUncached()));
                }
                // The delegate is the uncached singleton itself, so a logging or pre-init backend
                // goes back through this same dispatch.
                if (posixSupport instanceof LoggingPosixSupport) {
                    LoggingPosixSupport posixSupportCast2_ = (LoggingPosixSupport) posixSupport;
                    return doLogging(node, posixSupportCast2_, string, (CreateWideStringFromStringNodeGen.getUncached()));
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PreInitPosixSupport posixSupportCast3_ = (PreInitPosixSupport) posixSupport;
                    return doPreInit(node, posixSupportCast3_, string, (CreateWideStringFromStringNodeGen.getUncached()));
                }
                // Any other backend, including null, ends in an UnsupportedSpecializationException
                // built by the boundary helper.
                throw CreateWideStringFromStringNodeGen.newUnsupportedSpecializationException3(this, node, posixSupport, string);
            }

        }

    }
}
