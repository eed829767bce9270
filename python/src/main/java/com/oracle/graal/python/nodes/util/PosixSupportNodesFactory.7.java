/*
 * Converts a TruffleString into the form that a given PosixSupport backend takes, choosing a
 * conversion by the backend's runtime class: native, emulated, logging or pre-init. Three node
 * variants share that dispatch. The cached node records which cases it has seen in a bit set and
 * keeps their helper nodes as children. The inlined node keeps the same bits and references in
 * fields of a host node, and the uncached singleton keeps nothing. Cached and inlined nodes run a
 * fast path that only takes cases already recorded; any other input drops to the interpreter,
 * which creates the helpers, records the case and runs it.
 */
package com.oracle.graal.python.nodes.util;
import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    @GeneratedBy(PosixSupportNodes.CreateCStringFromStringNode.class)
    public static final class CreateCStringFromStringNodeGen extends PosixSupportNodes.CreateCStringFromStringNode {

        /**
         * Single stateless instance handed out by getUncached() for callers that cannot hold a
         * node tree.
         */
        private static final Uncached UNCACHED = new Uncached();
        /**
         * One bit per active case: 0b1 native, 0b10 emulated, 0b100 logging, 0b1000 pre-init; zero
         * means no call has been specialized yet. Being compilation-final, compiled code treats it
         * as a constant, so each change must go through invalidation first.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Set together with the next two fields by the native branch of executeAndSpecialize,
         * always before bit 0b1 is published.
         */
        @Node.Child private TruffleString.IsValidNode native_isValidNode_;
        @Node.Child private TruffleString.SwitchEncodingNode native_switchEncodingNode_;
        @Node.Child private TruffleString.CopyToByteArrayNode native_copyToByteArrayNode_;
        /**
         * Only needed by the emulated case; set before bit 0b10 is published.
         */
        @Node.Child private TruffleString.ToJavaStringNode emulated_toJavaStringNode_;
        /**
         * Nested node of this same class, shared by the logging and pre-init cases; whichever of
         * them is specialized first creates it and the other reuses it.
         */
        @Node.Child private PosixSupportNodes.CreateCStringFromStringNode delegateNode;

        /**
         * Private so that instances come only from create(), which starts them with state zero.
         */
        private CreateCStringFromStringNodeGen() {
        }

        /**
         * Fast path: a case is taken only if its bit is set, the argument has the matching class,
         * and its cached nodes are non-null. Example: with state 0b0101 and a LoggingPosixSupport
         * argument, the native test fails on the class, the emulated bit is clear, and the logging
         * bit matches, so doLogging runs with the delegate. Anything not matched falls through to
         * specialization.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Node inliningTarget, PosixSupport posixSupport, TruffleString str) {
            int s = state_0_;
            if (s != 0) {
                if ((s & 0b1) != 0 /* is-active doNative */ && posixSupport instanceof NativePosixSupport) {
                    TruffleString.IsValidNode isValidNode__ = this.native_isValidNode_;
                    if (isValidNode__ != null) {
                        TruffleString.SwitchEncodingNode switchEncodingNode__ = this.native_switchEncodingNode_;
                        if (switchEncodingNode__ != null) {
                            TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = this.native_copyToByteArrayNode_;
                            if (copyToByteArrayNode__ != null) {
                                return PosixSupportNodes.CreateCStringFromStringNode.doNative(this, (NativePosixSupport) posixSupport, str, isValidNode__, switchEncodingNode__, copyToByteArrayNode__);
                            }
                        }
                    }
                }
                if ((s & 0b10) != 0 /* is-active doEmulated */ && posixSupport instanceof EmulatedPosixSupport) {
                    TruffleString.ToJavaStringNode toJavaStringNode__ = this.emulated_toJavaStringNode_;
                    if (toJavaStringNode__ != null) {
                        return PosixSupportNodes.CreateCStringFromStringNode.doEmulated(this, (EmulatedPosixSupport) posixSupport, str, toJavaStringNode__);
                    }
                }
                if ((s & 0b100) != 0 /* is-active doLogging */ && posixSupport instanceof LoggingPosixSupport) {
                    PosixSupportNodes.CreateCStringFromStringNode delegateNode__ = this.delegateNode;
                    if (delegateNode__ != null) {
                        return PosixSupportNodes.CreateCStringFromStringNode.doLogging(this, (LoggingPosixSupport) posixSupport, str, delegateNode__);
                    }
                }
                if ((s & 0b1000) != 0 /* is-active doPreInit */ && posixSupport instanceof PreInitPosixSupport) {
                    PosixSupportNodes.CreateCStringFromStringNode delegateNode__ = this.delegateNode;
                    if (delegateNode__ != null) {
                        return PosixSupportNodes.CreateCStringFromStringNode.doPreInit(this, (PreInitPosixSupport) posixSupport, str, delegateNode__);
                    }
                }
            }
            // The state is about to change, so compiled code that assumed the old constant state
            // is discarded and this call continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, posixSupport, str);
        }

        /**
         * Reads the state once, then tests the backend class in a fixed order: native, emulated,
         * logging, pre-init. The first match builds that case's helpers, sets its bit and runs it
         * at once, so the first call returns a result, not just a setup.
         */
        private Object executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, TruffleString str) {
            int s = state_0_;
            if (posixSupport instanceof NativePosixSupport) {
                // insert adopts the new helper as a child of this node so it sits in the tree and
                // can be compiled with it.
                TruffleString.IsValidNode isValidNode__ = (TruffleString.IsValidNode) insert(TruffleString.IsValidNode.create());
                // A null helper would look to the fast path like an unset cache, so it is rejected
                // here rather than left to loop through specialization.
                Objects.requireNonNull(isValidNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders this write before the later state write, so a thread that sees the new
                // bit also sees a fully set helper field.
                VarHandle.storeStoreFence();
                native_isValidNode_ = isValidNode__;
                TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                native_switchEncodingNode_ = switchEncodingNode__;
                TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = (TruffleString.CopyToByteArrayNode) insert(TruffleString.CopyToByteArrayNode.create());
                Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                native_copyToByteArrayNode_ = copyToByteArrayNode__;
                // The bit is added only after all three helpers are stored, and OR keeps earlier
                // cases: a state of 0b100 becomes 0b101.
                this.state_0_ = s | 0b1 /* add-active doNative */;
                return PosixSupportNodes.CreateCStringFromStringNode.doNative(this, (NativePosixSupport) posixSupport, str, isValidNode__, switchEncodingNode__, copyToByteArrayNode__);
            } else if (posixSupport instanceof EmulatedPosixSupport) {
                // Same pattern as the native case, with one helper and bit 0b10.
                TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) insert(TruffleString.ToJavaStringNode.create());
                Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                emulated_toJavaStringNode_ = toJavaStringNode__;
                this.state_0_ = s | 0b10 /* add-active doEmulated */;
                return PosixSupportNodes.CreateCStringFromStringNode.doEmulated(this, (EmulatedPosixSupport) posixSupport, str, toJavaStringNode__);
            } else if (posixSupport instanceof LoggingPosixSupport) {
                // Reuses a delegate already made by the pre-init case; only a missing one is
                // created.
                PosixSupportNodes.CreateCStringFromStringNode delegateNode__ = this.delegateNode;
                if (delegateNode__ == null) {
                    {
                        // The delegate is a fresh cached node of this class with state zero, so it
                        // specializes on its own inputs independently of this node.
                        delegateNode__ = insert(CreateCStringFromStringNodeGen.create());
                        // Guards the rule that a null delegate means "not created yet", which the
                        // fast path relies on.
                        if (delegateNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers " +
                                            "because the default value is reserved for the uninitialized state.");
                        }
                        // Publishes the delegate before the logging bit is set in the state.
                        VarHandle.storeStoreFence();
                        this.delegateNode = delegateNode__;
                    }
                }
                // OR keeps any bits set earlier, so pre-init and logging can both be active at
                // once.
                this.state_0_ = s | 0b100 /* add-active doLogging */;
                return PosixSupportNodes.CreateCStringFromStringNode.doLogging(this, (LoggingPosixSupport) posixSupport, str, delegateNode__);
            } else if (posixSupport instanceof PreInitPosixSupport) {
                // Mirrors the logging case: the shared delegate is reused if the logging case
                // already created it.
                PosixSupportNodes.CreateCStringFromStringNode delegateNode__ = this.delegateNode;
                if (delegateNode__ == null) {
                    {
                        delegateNode__ = insert(CreateCStringFromStringNodeGen.create());
                        if (delegateNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers " +
                                            "because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.delegateNode = delegateNode__;
                    }
                }
                // Adds bit 0b1000 while keeping the other active cases.
                this.state_0_ = s | 0b1000 /* add-active doPreInit */;
                return PosixSupportNodes.CreateCStringFromStringNode.doPreInit(this, (PreInitPosixSupport) posixSupport, str, delegateNode__);
            } else {
                // Reached when the backend matches none of the four classes, including a null
                // backend, since instanceof is false for null; the exception carries all three
                // arguments.
                throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, posixSupport, str});
            }
        }

        /**
         * Kept behind a boundary so building the exception stays out of compiled code; the inlined
         * and uncached variants throw through it. The null argument means no child nodes are
         * supplied with the exception.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node node, Object inliningTarget, Object posixSupport, Object str) {
            return new UnsupportedSpecializationException(node, null, new Object[]{inliningTarget, posixSupport, str});
        }

        /**
         * Returns a new unspecialized node on every call, so separate call sites never share
         * state.
         */
        @NeverDefault
        public static PosixSupportNodes.CreateCStringFromStringNode create() {
            return new CreateCStringFromStringNodeGen();
        }

        /**
         * Returns the same instance on every call.
         */
        @NeverDefault
        public static PosixSupportNodes.CreateCStringFromStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must give a 4-bit state field, one bit per case, and five reference fields in
         * this order: delegate, IsValid, SwitchEncoding, CopyToByteArray, ToJavaString. The
         * Inlined constructor reads them by index 0 to 5 in the same order, so the annotation and
         * those indices have to change together.
         */
        @NeverDefault
        public static PosixSupportNodes.CreateCStringFromStringNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = PosixSupportNodes.CreateCStringFromStringNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.IsValidNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.SwitchEncodingNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.CopyToByteArrayNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.ToJavaStringNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PosixSupportNodes.CreateCStringFromStringNode.class)
        @DenyReplace
        private static final class Inlined extends PosixSupportNodes.CreateCStringFromStringNode implements UnadoptableNode {

            /**
             * View on 4 bits of the host's state, using the same bit meanings as the cached
             * variant.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PosixSupportNodes.CreateCStringFromStringNode> delegateNode;
            private final InlineSupport.ReferenceField<TruffleString.IsValidNode> native_isValidNode_;
            private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> native_switchEncodingNode_;
            private final InlineSupport.ReferenceField<TruffleString.CopyToByteArrayNode> native_copyToByteArrayNode_;
            private final InlineSupport.ReferenceField<TruffleString.ToJavaStringNode> emulated_toJavaStringNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checks that the target was prepared for this node class before any field
                // accessor is taken.
                assert target.getTargetClass().isAssignableFrom(PosixSupportNodes.CreateCStringFromStringNode.class);
                // Index 0 with 4 bits matches the first required field declared on inline().
                this.state_0_ = target.getState(0, 4);
                // Indices 1 to 5 follow the order of the reference fields declared on inline().
                this.delegateNode = target.getReference(1, PosixSupportNodes.CreateCStringFromStringNode.class);
                this.native_isValidNode_ = target.getReference(2, TruffleString.IsValidNode.class);
                this.native_switchEncodingNode_ = target.getReference(3, TruffleString.SwitchEncodingNode.class);
                this.native_copyToByteArrayNode_ = target.getReference(4, TruffleString.CopyToByteArrayNode.class);
                this.emulated_toJavaStringNode_ = target.getReference(5, TruffleString.ToJavaStringNode.class);
            }

            @Override
            public Object execute(Node inliningTarget, PosixSupport posixSupport, TruffleString str) {
                // Same dispatch as the cached execute, but state and helpers are read from the
                // host, and the host is passed to each specialization as its node.
                int s = state_0_.get(inliningTarget);
                if (s != 0) {
                    if ((s & 0b1) != 0 /* is-active doNative */ && posixSupport instanceof NativePosixSupport) {
                        TruffleString.IsValidNode isValidNode__ = this.native_isValidNode_.get(inliningTarget);
                        if (isValidNode__ != null) {
                            TruffleString.SwitchEncodingNode switchEncodingNode__ = this.native_switchEncodingNode_.get(inliningTarget);
                            if (switchEncodingNode__ != null) {
                                TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = this.native_copyToByteArrayNode_.get(inliningTarget);
                                if (copyToByteArrayNode__ != null) {
                                    return PosixSupportNodes.CreateCStringFromStringNode.doNative(inliningTarget, (NativePosixSupport) posixSupport, str, isValidNode__, switchEncodingNode__, copyToByteArrayNode__);
                                }
                            }
                        }
                    }
                    if ((s & 0b10) != 0 /* is-active doEmulated */ && posixSupport instanceof EmulatedPosixSupport) {
                        TruffleString.ToJavaStringNode toJavaStringNode__ = this.emulated_toJavaStringNode_.get(inliningTarget);
                        if (toJavaStringNode__ != null) {
                            return PosixSupportNodes.CreateCStringFromStringNode.doEmulated(inliningTarget, (EmulatedPosixSupport) posixSupport, str, toJavaStringNode__);
                        }
                    }
                    if ((s & 0b100) != 0 /* is-active doLogging */ && posixSupport instanceof LoggingPosixSupport) {
                        PosixSupportNodes.CreateCStringFromStringNode delegateNode__ = this.delegateNode.get(inliningTarget);
                        if (delegateNode__ != null) {
                            return PosixSupportNodes.CreateCStringFromStringNode.doLogging(inliningTarget, (LoggingPosixSupport) posixSupport, str, delegateNode__);
                        }
                    }
                    if ((s & 0b1000) != 0 /* is-active doPreInit */ && posixSupport instanceof PreInitPosixSupport) {
                        PosixSupportNodes.CreateCStringFromStringNode delegateNode__ = this.delegateNode.get(inliningTarget);
                        if (delegateNode__ != null) {
                            return PosixSupportNodes.CreateCStringFromStringNode.doPreInit(inliningTarget, (PreInitPosixSupport) posixSupport, str, delegateNode__);
                        }
                    }
                }
                // The state lives in the host, so invalidating here discards the host's compiled
                // code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, posixSupport, str);
            }

            /**
             * Same order and steps as the cached executeAndSpecialize, with every read and write
             * going through the host's fields.
             */
            private Object executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, TruffleString str) {
                int s = state_0_.get(inliningTarget);
                if (posixSupport instanceof NativePosixSupport) {
                    // Inserted under the host node, because this node cannot adopt children
                    // itself.
                    TruffleString.IsValidNode isValidNode__ = (TruffleString.IsValidNode) inliningTarget.insert(TruffleString.IsValidNode.create());
                    Objects.requireNonNull(isValidNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Keeps the helper write ahead of the state update, as in the cached variant.
                    VarHandle.storeStoreFence();
                    native_isValidNode_.set(inliningTarget, isValidNode__);
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) inliningTarget.insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    native_switchEncodingNode_.set(inliningTarget, switchEncodingNode__);
                    TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = (TruffleString.CopyToByteArrayNode) inliningTarget.insert(TruffleString.CopyToByteArrayNode.create());
                    Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    native_copyToByteArrayNode_.set(inliningTarget, copyToByteArrayNode__);
                    // The compound assignment also updates the local copy, though each branch
                    // returns right after.
                    state_0_.set(inliningTarget, s |= 0b1 /* add-active doNative */);
                    return PosixSupportNodes.CreateCStringFromStringNode.doNative(inliningTarget, (NativePosixSupport) posixSupport, str, isValidNode__, switchEncodingNode__, copyToByteArrayNode__);
                } else if (posixSupport instanceof EmulatedPosixSupport) {
                    TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) inliningTarget.insert(TruffleString.ToJavaStringNode.create());
                    Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    emulated_toJavaStringNode_.set(inliningTarget, toJavaStringNode__);
                    state_0_.set(inliningTarget, s |= 0b10 /* add-active doEmulated */);
                    return PosixSupportNodes.CreateCStringFromStringNode.doEmulated(inliningTarget, (EmulatedPosixSupport) posixSupport, str, toJavaStringNode__);
                } else if (posixSupport instanceof LoggingPosixSupport) {
                    // Reads the host's shared delegate, which the pre-init case may already have
                    // filled.
                    PosixSupportNodes.CreateCStringFromStringNode delegateNode__ = this.delegateNode.get(inliningTarget);
                    if (delegateNode__ == null) {
                        {
                            // The delegate is a separate cached node, not an inlined one, so it
                            // carries its own state field.
                            delegateNode__ = inliningTarget.insert(CreateCStringFromStringNodeGen.create());
                            if (delegateNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers " +
                                                "because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            // Stored in the host's field, where the pre-init branch and the fast
                            // path look for it.
                            this.delegateNode.set(inliningTarget, delegateNode__);
                        }
                    }
                    // Publishes the logging bit only after the delegate is in place.
                    state_0_.set(inliningTarget, s |= 0b100 /* add-active doLogging */);
                    return PosixSupportNodes.CreateCStringFromStringNode.doLogging(inliningTarget, (LoggingPosixSupport) posixSupport, str, delegateNode__);
                } else if (posixSupport instanceof PreInitPosixSupport) {
                    PosixSupportNodes.CreateCStringFromStringNode delegateNode__ = this.delegateNode.get(inliningTarget);
                    if (delegateNode__ == null) {
                        {
                            // Same delegate creation as the logging branch, so the host ends up
                            // with one shared delegate.
                            delegateNode__ = inliningTarget.insert(CreateCStringFromStringNodeGen.create());
                            if (delegateNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers " +
                                                "because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            this.delegateNode.set(inliningTarget, delegateNode__);
                        }
                    }
                    // Adds bit 0b1000 in the host's state.
                    state_0_.set(inliningTarget, s |= 0b1000 /* add-active doPreInit */);
                    return PosixSupportNodes.CreateCStringFromStringNode.doPreInit(inliningTarget, (PreInitPosixSupport) posixSupport, str, delegateNode__);
                } else {
                    // Goes through the boundary helper, passing this node as the exception's node
                    // and the host as an argument.
                    throw CreateCStringFromStringNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, str);
                }
            }

        }

        @GeneratedBy(PosixSupportNodes.CreateCStringFromStringNode.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportNodes.CreateCStringFromStringNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Node inliningTarget, PosixSupport posixSupport, TruffleString str) {
                // Because nothing is cached, no interpreter transfer is ever needed; each call
                // simply takes the first matching class.
                if (posixSupport instanceof NativePosixSupport) {
                    return PosixSupportNodes.CreateCStringFromStringNode.doNative(inliningTarget, (NativePosixSupport) posixSupport, str, TruffleString.IsValidNode.getUncached(),
                                    TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
                } else if (posixSupport instanceof EmulatedPosixSupport) {
                    return PosixSupportNodes.CreateCStringFromStringNode.doEmulated(inliningTarget, (EmulatedPosixSupport) posixSupport, str, TruffleString.ToJavaStringNode.getUncached());
                } else if (posixSupport instanceof LoggingPosixSupport) {
                    // Passes the uncached singleton as the delegate, so the nested conversion is
                    // also uncached.
                    return PosixSupportNodes.CreateCStringFromStringNode.doLogging(inliningTarget, (LoggingPosixSupport) posixSupport, str, CreateCStringFromStringNodeGen.getUncached());
                } else if (posixSupport instanceof PreInitPosixSupport) {
                    // Same as the logging branch: the pre-init case gets the uncached singleton as
                    // its delegate.
                    return PosixSupportNodes.CreateCStringFromStringNode.doPreInit(inliningTarget, (PreInitPosixSupport) posixSupport, str, CreateCStringFromStringNodeGen.getUncached());
                } else {
                    // Like the other variants, an unknown or null backend ends in an
                    // UnsupportedSpecializationException carrying all three arguments.
                    throw CreateCStringFromStringNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, str);
                }
            }
        }
    }
}
