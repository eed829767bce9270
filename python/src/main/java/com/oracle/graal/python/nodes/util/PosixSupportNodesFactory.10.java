/*
 * Turns a path value into a PosixSupport.Buffer by choosing a handler of GetCStringAsBytesNode
 * from the concrete PosixSupport receiver: native narrow, native wide, emulated, logging or
 * pre-init. The cached node keeps a bit set of the cases it has already met and tries only those
 * on the fast path. Any miss drops to the interpreter, which sets the matching bit, creates any
 * child nodes that case needs and calls the handler. The inlined form keeps the same state and
 * references in fields of a host node, while the uncached form tests every case on each call.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.LoggingPosixSupport;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.graal.python.runtime.PreInitPosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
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

/**
 * Groups the cached node class for GetCStringAsBytesNode together with its inlined, uncached and
 * per-case data forms.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    /**
     * Cached, adoptable form of the node, whose state lives in its own fields. Bits in state_0_
     * are only ever added by executeAndSpecialize and never cleared, so the set of fast-path cases
     * grows monotonically over the node's life.
     */
    @GeneratedBy(PosixSupportNodes.GetCStringAsBytesNode.class)
    public static final class GetCStringAsBytesNodeGen extends PosixSupportNodes.GetCStringAsBytesNode {

        /**
         * Shared stateless instance handed out by getUncached, so every uncached lookup returns
         * this one object.
         */
        private static final Uncached UNCACHED = new Uncached();

        // Active specializations: 1 native narrow, 2 native wide, 4 emulated, 8 logging, 0x10 pre-init.
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Delegate node shared by the logging and pre-init cases. It is written at most once, when
         * it is still null, so a node that has seen both cases uses a single delegate for both.
         */
        @Node.Child private PosixSupportNodes.GetCStringAsBytesNode delegateNode;
        /**
         * Holds the three TruffleString helper nodes for the native wide case. It is stored before
         * bit 0b10 is set, and execute still checks it for null before use.
         */
        @Node.Child private NativeWideData nativeWide_cache;

        /**
         * Private so that new cached instances come only from create.
         */
        private GetCStringAsBytesNodeGen() {
        }

        /**
         * Fast path: it tests only the cases whose bits are set in the order native narrow, native
         * wide, emulated, logging, pre-init, and returns the first match. Any call no set case
         * accepts goes to executeAndSpecialize.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public PosixSupport.Buffer execute(Node inliningTarget, PosixSupport receiverValue, Object pathValue) {
            // Reads the field once, so every test below works on one consistent snapshot even if
            // specialization changes the field later.
            int state = state_0_;
            // Zero means no case has been seen yet, so the call goes straight to specialization.
            if (state != 0) {
                // Masking with 0b11 tests both native bits before the type check. With state 0b100
                // (emulated only), a native receiver skips this block and ends in
                // respecialization.
                if ((state & 0b11) != 0 && receiverValue instanceof NativePosixSupport) {
                    NativePosixSupport receiverValue_ = (NativePosixSupport) receiverValue;
                    // The narrow case is tried first. A path the receiver reports as wide falls
                    // through to the wide test, which needs its own bit.
                    if ((state & 0b1) != 0 && !receiverValue_.isWideString(pathValue)) {
                        return doNativeNarrow(this, receiverValue_, pathValue);
                    }
                    if ((state & 0b10) != 0) {
                        NativeWideData nativeWideData = nativeWide_cache;
                        // The cache is published before its bit, but this null check still keeps
                        // the fast path from reading helper nodes that are not yet stored.
                        if (nativeWideData != null) {
                            if (receiverValue_.isWideString(pathValue)) {
                                return doNativeWide(this, receiverValue_, pathValue, nativeWideData.fromByteArrayNode_, nativeWideData.switchEncodingNode_, nativeWideData.copyToByteArrayNode_);
                            }
                        }
                    }
                }
                if ((state & 0b100) != 0 && receiverValue instanceof EmulatedPosixSupport) {
                    return doEmulated(this, (EmulatedPosixSupport) receiverValue, pathValue);
                }
                if ((state & 0b1000) != 0 && receiverValue instanceof LoggingPosixSupport) {
                    LoggingPosixSupport loggingPosix_ = (LoggingPosixSupport) receiverValue;
                    PosixSupportNodes.GetCStringAsBytesNode getCstringNode_ = delegateNode;
                    // If the delegate is still null, the logging case is not taken here and the
                    // call falls through to respecialization.
                    if (getCstringNode_ != null) {
                        return doLogging(this, loggingPosix_, pathValue, getCstringNode_);
                    }
                }
                if ((state & 0b10000) != 0 && receiverValue instanceof PreInitPosixSupport) {
                    PreInitPosixSupport preInitpPosix_ = (PreInitPosixSupport) receiverValue;
                    PosixSupportNodes.GetCStringAsBytesNode getCstringNode_ = delegateNode;
                    // Same delegate guard as the logging case, because pre-init shares the
                    // delegateNode field.
                    if (getCstringNode_ != null) {
                        return doPreInit(this, preInitpPosix_, pathValue, getCstringNode_);
                    }
                }
            }
            // Leaving compiled code and invalidating it is needed here, because specialization
            // will change state that compiled code treated as constant.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, receiverValue, pathValue);
        }

        /**
         * Tests the cases in the same order as execute, sets the bit of the first match, stores
         * the new state and calls that handler. For example, an emulated call followed by a native
         * narrow call leaves the state at 0b101.
         */
        private PosixSupport.Buffer executeAndSpecialize(Node inliningTarget, PosixSupport receiverValue, Object pathValue) {
            int state = state_0_;
            if (receiverValue instanceof NativePosixSupport) {
                NativePosixSupport receiverValue_1 = (NativePosixSupport) receiverValue;
                // The narrow and wide tests are complements, so a native receiver always enters
                // one of them as long as isWideString gives the same answer twice for the same
                // path.
                if (!receiverValue_1.isWideString(pathValue)) {
                    state = state | 0b1;
                    state_0_ = state;
                    return doNativeNarrow(this, receiverValue_1, pathValue);
                }
                if (receiverValue_1.isWideString(pathValue)) {
                    // The data node is inserted into this node first, so the helper nodes inserted
                    // into it below join the same tree.
                    NativeWideData nativeWideData = insert(new NativeWideData());
                    TruffleString.FromByteArrayNode fromByteArrayNode = nativeWideData.insert(TruffleString.FromByteArrayNode.create());
                    // Fails fast if create ever returns null, because a null child would be
                    // indistinguishable from an uninitialized cache.
                    Objects.requireNonNull(fromByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    nativeWideData.fromByteArrayNode_ = fromByteArrayNode;
                    TruffleString.SwitchEncodingNode switchEncodingNode = nativeWideData.insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    nativeWideData.switchEncodingNode_ = switchEncodingNode;
                    TruffleString.CopyToByteArrayNode copyToByteArrayNode = nativeWideData.insert(TruffleString.CopyToByteArrayNode.create());
                    Objects.requireNonNull(copyToByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    nativeWideData.copyToByteArrayNode_ = copyToByteArrayNode;
                    // The fence makes the three child fields visible before the cache reference
                    // is, so any reader that sees nativeWide_cache also sees its filled fields.
                    VarHandle.storeStoreFence();
                    nativeWide_cache = nativeWideData;
                    // The bit is set only after the cache is stored, which matches the order the
                    // fast path relies on.
                    state = state | 0b10;
                    state_0_ = state;
                    return doNativeWide(this, receiverValue_1, pathValue, fromByteArrayNode, switchEncodingNode, copyToByteArrayNode);
                }
            }
            if (receiverValue instanceof EmulatedPosixSupport) {
                EmulatedPosixSupport receiverValue_ = (EmulatedPosixSupport) receiverValue;
                state = state | 0b100;
                state_0_ = state;
                return doEmulated(this, receiverValue_, pathValue);
            }
            if (receiverValue instanceof LoggingPosixSupport) {
                LoggingPosixSupport receiverValue_1 = (LoggingPosixSupport) receiverValue;
                // Reuses a delegate that is already stored, for example one created by the
                // pre-init case, instead of making a second one.
                PosixSupportNodes.GetCStringAsBytesNode getCstringNode__ = delegateNode;
                PosixSupportNodes.GetCStringAsBytesNode getCstringNode;
                if (getCstringNode__ != null) {
                    getCstringNode = getCstringNode__;
                } else {
                    // The delegate is a fresh cached node of this same class, inserted as a child
                    // so that it is adopted into this tree.
                    getCstringNode = insert(create());
                    if (getCstringNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores the delegate only if the field is still empty, with a fence so that the
                // node is fully built before other readers can see it.
                if (delegateNode == null) {
                    VarHandle.storeStoreFence();
                    delegateNode = getCstringNode;
                }
                state = state | 0b1000;
                state_0_ = state;
                return doLogging(this, receiverValue_1, pathValue, getCstringNode);
            }
            // Mirrors the logging case and draws on the same delegateNode, so whichever case comes
            // first creates the delegate for both.
            if (receiverValue instanceof PreInitPosixSupport) {
                PreInitPosixSupport receiverValue_2 = (PreInitPosixSupport) receiverValue;
                PosixSupportNodes.GetCStringAsBytesNode getCstringNode__ = delegateNode;
                PosixSupportNodes.GetCStringAsBytesNode getCstringNode;
                if (getCstringNode__ != null) {
                    getCstringNode = getCstringNode__;
                } else {
                    getCstringNode = insert(create());
                    if (getCstringNode == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (delegateNode == null) {
                    VarHandle.storeStoreFence();
                    delegateNode = getCstringNode;
                }
                state = state | 0b10000;
                state_0_ = state;
                return doPreInit(this, receiverValue_2, pathValue, getCstringNode);
            }
            // Reached when no case applies, such as a null receiver or a PosixSupport subclass not
            // listed here; the exception carries all three arguments.
            throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, receiverValue, pathValue});
        }

        /**
         * Kept behind a boundary so that building the exception stays out of compiled code; the
         * inlined and uncached forms throw through it.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object inliningTarget, Object receiverValue, Object pathValue) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{inliningTarget, receiverValue, pathValue});
        }

        /**
         * Returns a new node with state 0, so its first call always specializes.
         */
        @NeverDefault
        public static PosixSupportNodes.GetCStringAsBytesNode create() {
            return new GetCStringAsBytesNodeGen();
        }

        /**
         * Returns the same shared instance on every call.
         */
        @NeverDefault
        public static PosixSupportNodes.GetCStringAsBytesNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply a 5-bit state field, enough for the five case bits, and two
         * reference fields: one for the delegate and one for the wide-case data node. Their order
         * must match the indices read in the Inlined constructor.
         */
        @NeverDefault
        public static PosixSupportNodes.GetCStringAsBytesNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = PosixSupportNodes.GetCStringAsBytesNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined form with no state of its own: it reads and writes state and references through
         * field handles on the inliningTarget passed to each call. Because it is unadoptable,
         * every child node is inserted into the inliningTarget instead.
         */
        @GeneratedBy(PosixSupportNodes.GetCStringAsBytesNode.class)
        @DenyReplace
        private static final class Inlined extends PosixSupportNodes.GetCStringAsBytesNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PosixSupportNodes.GetCStringAsBytesNode> delegateNode;
            private final InlineSupport.ReferenceField<NativeWideData> nativeWide_cache;

            /**
             * Slot 0 supplies the 5 state bits, and slots 1 and 2 supply the delegate and the
             * data-node references, in the order declared by inline.
             */
            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(PosixSupportNodes.GetCStringAsBytesNode.class);
                this.state_0_ = inlineTarget.getState(0, 5);
                this.delegateNode = inlineTarget.getReference(1, PosixSupportNodes.GetCStringAsBytesNode.class);
                this.nativeWide_cache = inlineTarget.getReference(2, NativeWideData.class);
            }

            @Override
            public PosixSupport.Buffer execute(Node inliningTarget, PosixSupport receiverValue, Object pathValue) {
                // State is read from the host node, so one Inlined instance serves any host that
                // has these fields.
                int state = state_0_.get(inliningTarget);
                if (state != 0) {
                    if ((state & 0b11) != 0 && receiverValue instanceof NativePosixSupport) {
                        NativePosixSupport receiverValue_ = (NativePosixSupport) receiverValue;
                        if ((state & 0b1) != 0 && !receiverValue_.isWideString(pathValue)) {
                            // Handlers receive the inliningTarget rather than this unadoptable
                            // node as their node argument.
                            return doNativeNarrow(inliningTarget, receiverValue_, pathValue);
                        }
                        if ((state & 0b10) != 0) {
                            NativeWideData nativeWideData = nativeWide_cache.get(inliningTarget);
                            if (nativeWideData != null) {
                                if (receiverValue_.isWideString(pathValue)) {
                                    return doNativeWide(inliningTarget, receiverValue_, pathValue, nativeWideData.fromByteArrayNode_, nativeWideData.switchEncodingNode_, nativeWideData.copyToByteArrayNode_);
                                }
                            }
                        }
                    }
                    if ((state & 0b100) != 0 && receiverValue instanceof EmulatedPosixSupport) {
                        return doEmulated(inliningTarget, (EmulatedPosixSupport) receiverValue, pathValue);
                    }
                    if ((state & 0b1000) != 0 && receiverValue instanceof LoggingPosixSupport) {
                        LoggingPosixSupport loggingPosix_ = (LoggingPosixSupport) receiverValue;
                        PosixSupportNodes.GetCStringAsBytesNode getCstringNode_ = delegateNode.get(inliningTarget);
                        if (getCstringNode_ != null) {
                            return doLogging(inliningTarget, loggingPosix_, pathValue, getCstringNode_);
                        }
                    }
                    if ((state & 0b10000) != 0 && receiverValue instanceof PreInitPosixSupport) {
                        PreInitPosixSupport preInitpPosix_ = (PreInitPosixSupport) receiverValue;
                        PosixSupportNodes.GetCStringAsBytesNode getCstringNode_ = delegateNode.get(inliningTarget);
                        if (getCstringNode_ != null) {
                            return doPreInit(inliningTarget, preInitpPosix_, pathValue, getCstringNode_);
                        }
                    }
                }
                // The state lives in the host node, so invalidating here covers compiled code that
                // depends on the host's fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, receiverValue, pathValue);
            }

            /**
             * Same order and bit rules as the cached executeAndSpecialize, but every read and
             * write goes through the field handles keyed by inliningTarget.
             */
            private PosixSupport.Buffer executeAndSpecialize(Node inliningTarget, PosixSupport receiverValue, Object pathValue) {
                int state = state_0_.get(inliningTarget);
                if (receiverValue instanceof NativePosixSupport) {
                    NativePosixSupport receiverValue_1 = (NativePosixSupport) receiverValue;
                    if (!receiverValue_1.isWideString(pathValue)) {
                        state = state | 0b1;
                        state_0_.set(inliningTarget, state);
                        return doNativeNarrow(inliningTarget, receiverValue_1, pathValue);
                    }
                    if (receiverValue_1.isWideString(pathValue)) {
                        // Inserted into inliningTarget because this node cannot adopt children
                        // itself.
                        NativeWideData nativeWideData = inliningTarget.insert(new NativeWideData());
                        TruffleString.FromByteArrayNode fromByteArrayNode = nativeWideData.insert(TruffleString.FromByteArrayNode.create());
                        Objects.requireNonNull(fromByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        nativeWideData.fromByteArrayNode_ = fromByteArrayNode;
                        TruffleString.SwitchEncodingNode switchEncodingNode = nativeWideData.insert(TruffleString.SwitchEncodingNode.create());
                        Objects.requireNonNull(switchEncodingNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        nativeWideData.switchEncodingNode_ = switchEncodingNode;
                        TruffleString.CopyToByteArrayNode copyToByteArrayNode = nativeWideData.insert(TruffleString.CopyToByteArrayNode.create());
                        Objects.requireNonNull(copyToByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        nativeWideData.copyToByteArrayNode_ = copyToByteArrayNode;
                        // Same publish order as the cached form: the fields are filled, then the
                        // fence, then the cache reference, then the state bit.
                        VarHandle.storeStoreFence();
                        nativeWide_cache.set(inliningTarget, nativeWideData);
                        state = state | 0b10;
                        state_0_.set(inliningTarget, state);
                        return doNativeWide(inliningTarget, receiverValue_1, pathValue, fromByteArrayNode, switchEncodingNode, copyToByteArrayNode);
                    }
                }
                if (receiverValue instanceof EmulatedPosixSupport) {
                    EmulatedPosixSupport receiverValue_ = (EmulatedPosixSupport) receiverValue;
                    state = state | 0b100;
                    state_0_.set(inliningTarget, state);
                    return doEmulated(inliningTarget, receiverValue_, pathValue);
                }
                if (receiverValue instanceof LoggingPosixSupport) {
                    LoggingPosixSupport receiverValue_1 = (LoggingPosixSupport) receiverValue;
                    PosixSupportNodes.GetCStringAsBytesNode getCstringNode__ = delegateNode.get(inliningTarget);
                    PosixSupportNodes.GetCStringAsBytesNode getCstringNode;
                    if (getCstringNode__ != null) {
                        getCstringNode = getCstringNode__;
                    } else {
                        // The delegate is a cached, non-inlined node of this class, adopted by the
                        // host node.
                        getCstringNode = inliningTarget.insert(GetCStringAsBytesNodeGen.create());
                        if (getCstringNode == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Re-reads the host field so that a delegate the pre-init case has already
                    // stored is not overwritten.
                    if (delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        delegateNode.set(inliningTarget, getCstringNode);
                    }
                    state = state | 0b1000;
                    state_0_.set(inliningTarget, state);
                    return doLogging(inliningTarget, receiverValue_1, pathValue, getCstringNode);
                }
                if (receiverValue instanceof PreInitPosixSupport) {
                    PreInitPosixSupport receiverValue_2 = (PreInitPosixSupport) receiverValue;
                    PosixSupportNodes.GetCStringAsBytesNode getCstringNode__ = delegateNode.get(inliningTarget);
                    PosixSupportNodes.GetCStringAsBytesNode getCstringNode;
                    if (getCstringNode__ != null) {
                        getCstringNode = getCstringNode__;
                    } else {
                        getCstringNode = inliningTarget.insert(GetCStringAsBytesNodeGen.create());
                        if (getCstringNode == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Same once-only store of the shared delegate as in the logging branch.
                    if (delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        delegateNode.set(inliningTarget, getCstringNode);
                    }
                    state = state | 0b10000;
                    state_0_.set(inliningTarget, state);
                    return doPreInit(inliningTarget, receiverValue_2, pathValue, getCstringNode);
                }
                // Thrown through the helper behind the boundary, with the inlined node as the
                // reporting node.
                throw GetCStringAsBytesNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, receiverValue, pathValue);
            }
        }

        /**
         * Bundles the three TruffleString helper nodes of the native wide case, so that one
         * reference field and one null check cover them all.
         */
        @GeneratedBy(PosixSupportNodes.GetCStringAsBytesNode.class)
        @DenyReplace
        private static final class NativeWideData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
            @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
            @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

            NativeWideData() {
            }
        }

        /**
         * Holds no state and creates no children. Each call tests every case in the same order as
         * the cached form.
         */
        @GeneratedBy(PosixSupportNodes.GetCStringAsBytesNode.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportNodes.GetCStringAsBytesNode implements UnadoptableNode {

            /**
             * The boundary keeps this per-call type dispatch out of compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public PosixSupport.Buffer execute(Node inliningTarget, PosixSupport receiverValue, Object pathValue) {
                if (receiverValue instanceof NativePosixSupport) {
                    NativePosixSupport receiverValue_ = (NativePosixSupport) receiverValue;
                    if (!receiverValue_.isWideString(pathValue)) {
                        return doNativeNarrow(inliningTarget, receiverValue_, pathValue);
                    }
                    if (receiverValue_.isWideString(pathValue)) {
                        // Uses the shared uncached TruffleString nodes in place of cached
                        // children.
                        return doNativeWide(inliningTarget, receiverValue_, pathValue, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
                    }
                }
                if (receiverValue instanceof EmulatedPosixSupport) {
                    return doEmulated(inliningTarget, (EmulatedPosixSupport) receiverValue, pathValue);
                }
                if (receiverValue instanceof LoggingPosixSupport) {
                    // The shared uncached instance of this class serves as the delegate, so
                    // uncached lookups never create a new node.
                    return doLogging(inliningTarget, (LoggingPosixSupport) receiverValue, pathValue, GetCStringAsBytesNodeGen.getUncached());
                }
                if (receiverValue instanceof PreInitPosixSupport) {
                    return doPreInit(inliningTarget, (PreInitPosixSupport) receiverValue, pathValue, GetCStringAsBytesNodeGen.getUncached());
                }
                // No case matched, such as a null receiver, so the exception is built through the
                // same helper as the inlined form.
                throw GetCStringAsBytesNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, receiverValue, pathValue);
            }
        }
    }
}
