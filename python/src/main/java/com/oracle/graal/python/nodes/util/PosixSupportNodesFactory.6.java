/*
 * Turns a path object into a PosixSupport.Buffer by choosing, from the runtime class of the
 * PosixSupport backend, which static helper of PosixSupportNodes.GetPathAsBytesNode to call. The
 * first call for a backend kind takes the slow path, executeAndSpecialize. That path records the
 * choice as a bit in a state word, creates any cached child nodes the helper needs, and runs the
 * helper. Later calls test those bits and go straight to the helper. Three forms share this logic:
 * a normal child node, an inlined form that keeps its state and references in fields of a host
 * node, and an uncached form that decides on every call without keeping state.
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
 * Holder for the node class; it adds no state of its own and is only reached through the static
 * factory methods of the nested class.
 */
@GeneratedBy(PosixSupportNodes.class)
public final class PosixSupportNodesFactory {

    /**
     * Node form with its own fields; the state bits and the delegate child are reused by every
     * later execute call on this instance.
     */
    @GeneratedBy(PosixSupportNodes.GetPathAsBytesNode.class)
    public static final class GetPathAsBytesNodeGen extends PosixSupportNodes.GetPathAsBytesNode {
        /**
         * One shared stateless instance handed out by getUncached, so callers do not allocate a
         * node for one-off conversions.
         */
        private static final Uncached UNCACHED = new Uncached();
        /**
         * Bit set of specializations in use: 0b1 native POSIX, 0b10 native Windows, 0b100
         * emulated, 0b1000 logging, 0b10000 pre-init. Bits are only ever added, so once a bit is
         * set its branch stays reachable, and zero means nothing has run yet.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Single child shared by the logging and pre-init branches; whichever of them runs first
         * creates it, and the other reuses it.
         */
        @Node.Child private PosixSupportNodes.GetPathAsBytesNode delegateNode;
        /**
         * Holds the three string nodes needed on Windows; it stays null until that branch is first
         * taken.
         */
        @Node.Child private NativeWindowsData nativeWindows_cache;

        /**
         * Private so instances come only from create(), which the shared-delegate code relies on
         * never yielding null.
         */
        private GetPathAsBytesNodeGen() {
        }

        /**
         * Fast path: checks each recorded bit together with an instanceof test and calls the
         * matching helper. A backend type with no recorded bit, or a missing cache, falls through
         * to specialization.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public PosixSupport.Buffer execute(Node node, PosixSupport posixSupport, Object path) {
            int state0 = state_0_;
            if (state0 != 0) {
                // Mask 3 covers both native bits, so a single instanceof test guards the POSIX and
                // Windows branches.
                if ((state0 & 3) != 0 && posixSupport instanceof NativePosixSupport) {
                    if ((state0 & 0b1) != 0) {
                        // Under assertions, confirms the platform answer still matches the one
                        // seen when this bit was recorded.
                        assert DSLSupport.assertIdempotence(!PosixSupportNodes.isWindows());
                        return PosixSupportNodes.GetPathAsBytesNode.doNativePosix(this, (NativePosixSupport) posixSupport, path);
                    }
                    if ((state0 & 0b10) != 0) {
                        // Reads the field once into a local, so the null check and the use see the
                        // same object even if another thread publishes it meanwhile.
                        NativeWindowsData nativeWindowsData = this.nativeWindows_cache;
                        if (nativeWindowsData != null) {
                            assert DSLSupport.assertIdempotence(PosixSupportNodes.isWindows());
                            return PosixSupportNodes.GetPathAsBytesNode.doNativeWindows(this, (NativePosixSupport) posixSupport, path, nativeWindowsData.fromByteArrayNode_, nativeWindowsData.switchEncodingNode_, nativeWindowsData.copyToByteArrayNode_);
                        }
                    }
                }
                // Emulated backends need no cached nodes, so the bit alone is enough to dispatch.
                if ((state0 & 0b100) != 0 && posixSupport instanceof EmulatedPosixSupport) {
                    return PosixSupportNodes.GetPathAsBytesNode.doEmulated(this, (EmulatedPosixSupport) posixSupport, path);
                }
                if ((state0 & 0b1000) != 0 && posixSupport instanceof LoggingPosixSupport) {
                    // A set logging bit with a still-null delegate is treated as not ready and
                    // sent to the slow path rather than passing null to the helper.
                    PosixSupportNodes.GetPathAsBytesNode delegateNode__ = this.delegateNode;
                    if (delegateNode__ != null) {
                        return PosixSupportNodes.GetPathAsBytesNode.doLogging(this, (LoggingPosixSupport) posixSupport, path, delegateNode__);
                    }
                }
                // Pre-init reads the same delegateNode field as logging, so after either branch
                // has run, both find the same child here.
                if ((state0 & 0b10000) != 0 && posixSupport instanceof PreInitPosixSupport) {
                    PosixSupportNodes.GetPathAsBytesNode delegateNode1__ = this.delegateNode;
                    if (delegateNode1__ != null) {
                        return PosixSupportNodes.GetPathAsBytesNode.doPreInit(this, (PreInitPosixSupport) posixSupport, path, delegateNode1__);
                    }
                }
            }
            // Invalidates any compiled code for this node before state changes, so compiled code
            // that assumed the old bits is not kept.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, posixSupport, path);
        }

        /**
         * Slow path: tests backend classes in a fixed order (native, emulated, logging, pre-init),
         * records the first match, then calls its helper. For example, starting at state 0 with a
         * native backend off Windows gives 0b1; a later logging backend makes it 0b1001.
         */
        private PosixSupport.Buffer executeAndSpecialize(Node node, PosixSupport posixSupport, Object path) {
            int state0 = state_0_;
            // For a native backend, the platform check picks exactly one of the two following
            // branches, since one condition is the negation of the other.
            if (posixSupport instanceof NativePosixSupport) {
                if (!PosixSupportNodes.isWindows()) {
                    state0 = state0 | 0b1 /* add */;
                    state_0_ = state0;
                    return PosixSupportNodes.GetPathAsBytesNode.doNativePosix(this, (NativePosixSupport) posixSupport, path);
                }
                if (PosixSupportNodes.isWindows()) {
                    // insert adopts the data node as a child of this node before its own children
                    // are inserted into it.
                    NativeWindowsData nativeWindowsData = insert(new NativeWindowsData());
                    TruffleString.FromByteArrayNode fromByteArrayNode = nativeWindowsData.insert(TruffleString.FromByteArrayNode.create());
                    // A null cached node could not be told apart from the uninitialized state, so
                    // it is rejected at once.
                    Objects.requireNonNull(fromByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    nativeWindowsData.fromByteArrayNode_ = fromByteArrayNode;
                    TruffleString.SwitchEncodingNode switchEncodingNode = nativeWindowsData.insert(TruffleString.SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    nativeWindowsData.switchEncodingNode_ = switchEncodingNode;
                    TruffleString.CopyToByteArrayNode copyToByteArrayNode = nativeWindowsData.insert(TruffleString.CopyToByteArrayNode.create());
                    Objects.requireNonNull(copyToByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    nativeWindowsData.copyToByteArrayNode_ = copyToByteArrayNode;
                    // Makes the three child writes visible before the reference that publishes
                    // them, so a fast-path reader that sees a non-null cache also sees its
                    // filled-in fields.
                    VarHandle.storeStoreFence();
                    nativeWindows_cache = nativeWindowsData;
                    // The state bit is written after the cache field, so a reader that sees bit
                    // 0b10 set finds either the finished cache or null, and null sends it back to
                    // the slow path.
                    state0 = state0 | 0b10 /* add */;
                    state_0_ = state0;
                    return PosixSupportNodes.GetPathAsBytesNode.doNativeWindows(this, (NativePosixSupport) posixSupport, path, fromByteArrayNode, switchEncodingNode, copyToByteArrayNode);
                }
            }
            // Only reached when the backend is not native; the branches are exclusive by class
            // test, and the first match wins.
            if (posixSupport instanceof EmulatedPosixSupport) {
                state0 = state0 | 0b100 /* add */;
                state_0_ = state0;
                return PosixSupportNodes.GetPathAsBytesNode.doEmulated(this, (EmulatedPosixSupport) posixSupport, path);
            }
            // The delegate is another instance of this same node kind, passed to the logging
            // helper as its own conversion node.
            if (posixSupport instanceof LoggingPosixSupport) {
                PosixSupportNodes.GetPathAsBytesNode delegateNode__ = this.delegateNode;
                PosixSupportNodes.GetPathAsBytesNode delegateNode__shared;
                if (delegateNode__ != null) {
                    delegateNode__shared = delegateNode__;
                } else {
                    // create() always returns a fresh node, so this builds a new child only when
                    // neither logging nor pre-init has set one yet.
                    delegateNode__shared = insert(create());
                    // Null is reserved for the unset state of a shared field, so a null result is
                    // treated as an error rather than cached.
                    if (delegateNode__shared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Writes only if the field is still unset, so a delegate set earlier by the other
                // branch is never replaced.
                if (this.delegateNode == null) {
                    VarHandle.storeStoreFence();
                    this.delegateNode = delegateNode__shared;
                }
                // The bit is set after the delegate is stored, which matches the null check the
                // fast path makes before using it.
                state0 = state0 | 0b1000 /* add */;
                state_0_ = state0;
                return PosixSupportNodes.GetPathAsBytesNode.doLogging(this, (LoggingPosixSupport) posixSupport, path, delegateNode__shared);
            }
            // Mirrors the logging branch and shares its delegateNode field.
            if (posixSupport instanceof PreInitPosixSupport) {
                PosixSupportNodes.GetPathAsBytesNode delegateNode1__ = this.delegateNode;
                PosixSupportNodes.GetPathAsBytesNode delegateNode1__shared;
                if (delegateNode1__ != null) {
                    delegateNode1__shared = delegateNode1__;
                } else {
                    delegateNode1__shared = insert(create());
                    if (delegateNode1__shared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.delegateNode == null) {
                    VarHandle.storeStoreFence();
                    this.delegateNode = delegateNode1__shared;
                }
                state0 = state0 | 0b10000 /* add */;
                state_0_ = state0;
                return PosixSupportNodes.GetPathAsBytesNode.doPreInit(this, (PreInitPosixSupport) posixSupport, path, delegateNode1__shared);
            }
            // Reached when no class test matched, including a null posixSupport, because every
            // instanceof test fails on null.
            throw new UnsupportedSpecializationException(this, null, new Object[]{node, posixSupport, path});
        }

        /**
         * Builds the exception behind a boundary so its allocation stays out of compiled code; the
         * inlined and uncached forms throw through it.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object node_, Object posixSupport_, Object path_) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node_, posixSupport_, path_});
        }

        /**
         * Each call returns a new node with state 0, so the first execute always takes the slow
         * path.
         */
        @NeverDefault
        public static PosixSupportNodes.GetPathAsBytesNode create() {
            return new GetPathAsBytesNodeGen();
        }

        /**
         * Returns the shared Uncached instance, which decides the branch on every call.
         */
        @NeverDefault
        public static PosixSupportNodes.GetPathAsBytesNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host node must provide 5 state bits, matching the five specialization bits, plus one
         * reference slot for the delegate and one for the Windows data node.
         */
        @NeverDefault
        public static PosixSupportNodes.GetPathAsBytesNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = PosixSupportNodes.GetPathAsBytesNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Keeps its state in fields of the host node passed as inliningTarget, so many host nodes
         * can share one Inlined object, which is neither adopted nor replaced.
         */
        @GeneratedBy(PosixSupportNodes.GetPathAsBytesNode.class)
        @DenyReplace
        private static final class Inlined extends PosixSupportNodes.GetPathAsBytesNode implements UnadoptableNode {
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PosixSupportNodes.GetPathAsBytesNode> delegateNode;
            private final InlineSupport.ReferenceField<NativeWindowsData> nativeWindows_cache;

            /**
             * Binds state bits 0 to 4 and the two reference slots, in the same order as the fields
             * declared on inline().
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PosixSupportNodes.GetPathAsBytesNode.class);
                // Asks the target for 5 bits starting at offset 0, matching the 5-bit field
                // declared on inline().
                this.state_0_ = target.getState(0, 5);
                this.delegateNode = target.getReference(1, PosixSupportNodes.GetPathAsBytesNode.class);
                this.nativeWindows_cache = target.getReference(2, NativeWindowsData.class);
            }

            /**
             * Same dispatch as the outer execute, but state and caches are read through the
             * inliningTarget accessors instead of this node's fields.
             */
            @Override
            public PosixSupport.Buffer execute(Node inliningTarget, PosixSupport posixSupport, Object path) {
                // The state is read once per call; every bit test below uses this snapshot.
                int state0 = state_0_.get(inliningTarget);
                if (state0 != 0) {
                    if ((state0 & 3) != 0 && posixSupport instanceof NativePosixSupport) {
                        if ((state0 & 0b1) != 0) {
                            assert DSLSupport.assertIdempotence(!PosixSupportNodes.isWindows());
                            return PosixSupportNodes.GetPathAsBytesNode.doNativePosix(inliningTarget, (NativePosixSupport) posixSupport, path);
                        }
                        if ((state0 & 0b10) != 0) {
                            NativeWindowsData nativeWindowsData = this.nativeWindows_cache.get(inliningTarget);
                            if (nativeWindowsData != null) {
                                assert DSLSupport.assertIdempotence(PosixSupportNodes.isWindows());
                                return PosixSupportNodes.GetPathAsBytesNode.doNativeWindows(inliningTarget, (NativePosixSupport) posixSupport, path, nativeWindowsData.fromByteArrayNode_, nativeWindowsData.switchEncodingNode_, nativeWindowsData.copyToByteArrayNode_);
                            }
                        }
                    }
                    if ((state0 & 0b100) != 0 && posixSupport instanceof EmulatedPosixSupport) {
                        return PosixSupportNodes.GetPathAsBytesNode.doEmulated(inliningTarget, (EmulatedPosixSupport) posixSupport, path);
                    }
                    if ((state0 & 0b1000) != 0 && posixSupport instanceof LoggingPosixSupport) {
                        PosixSupportNodes.GetPathAsBytesNode delegateNode__ = this.delegateNode.get(inliningTarget);
                        if (delegateNode__ != null) {
                            return PosixSupportNodes.GetPathAsBytesNode.doLogging(inliningTarget, (LoggingPosixSupport) posixSupport, path, delegateNode__);
                        }
                    }
                    if ((state0 & 0b10000) != 0 && posixSupport instanceof PreInitPosixSupport) {
                        PosixSupportNodes.GetPathAsBytesNode delegateNode1__ = this.delegateNode.get(inliningTarget);
                        if (delegateNode1__ != null) {
                            return PosixSupportNodes.GetPathAsBytesNode.doPreInit(inliningTarget, (PreInitPosixSupport) posixSupport, path, delegateNode1__);
                        }
                    }
                }
                // As in the outer node, compiled code is invalidated before state is changed on
                // the host.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, posixSupport, path);
            }

            /**
             * Same order and bit values as the outer slow path; every write goes to
             * inliningTarget's fields, and new children are adopted by inliningTarget, not by this
             * object.
             */
            private PosixSupport.Buffer executeAndSpecialize(Node inliningTarget, PosixSupport posixSupport, Object path) {
                int state0 = state_0_.get(inliningTarget);
                if (posixSupport instanceof NativePosixSupport) {
                    if (!PosixSupportNodes.isWindows()) {
                        state0 = state0 | 0b1 /* add */;
                        state_0_.set(inliningTarget, state0);
                        return PosixSupportNodes.GetPathAsBytesNode.doNativePosix(inliningTarget, (NativePosixSupport) posixSupport, path);
                    }
                    if (PosixSupportNodes.isWindows()) {
                        // Adopted by the host node, since an UnadoptableNode cannot be a parent.
                        NativeWindowsData nativeWindowsData = inliningTarget.insert(new NativeWindowsData());
                        TruffleString.FromByteArrayNode fromByteArrayNode = nativeWindowsData.insert(TruffleString.FromByteArrayNode.create());
                        Objects.requireNonNull(fromByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        nativeWindowsData.fromByteArrayNode_ = fromByteArrayNode;
                        TruffleString.SwitchEncodingNode switchEncodingNode = nativeWindowsData.insert(TruffleString.SwitchEncodingNode.create());
                        Objects.requireNonNull(switchEncodingNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        nativeWindowsData.switchEncodingNode_ = switchEncodingNode;
                        TruffleString.CopyToByteArrayNode copyToByteArrayNode = nativeWindowsData.insert(TruffleString.CopyToByteArrayNode.create());
                        Objects.requireNonNull(copyToByteArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        nativeWindowsData.copyToByteArrayNode_ = copyToByteArrayNode;
                        // Publishes the filled-in data node only after its children are written,
                        // for the same reason as in the outer slow path.
                        VarHandle.storeStoreFence();
                        nativeWindows_cache.set(inliningTarget, nativeWindowsData);
                        state0 = state0 | 0b10 /* add */;
                        state_0_.set(inliningTarget, state0);
                        return PosixSupportNodes.GetPathAsBytesNode.doNativeWindows(inliningTarget, (NativePosixSupport) posixSupport, path, fromByteArrayNode, switchEncodingNode, copyToByteArrayNode);
                    }
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    state0 = state0 | 0b100 /* add */;
                    state_0_.set(inliningTarget, state0);
                    return PosixSupportNodes.GetPathAsBytesNode.doEmulated(inliningTarget, (EmulatedPosixSupport) posixSupport, path);
                }
                if (posixSupport instanceof LoggingPosixSupport) {
                    PosixSupportNodes.GetPathAsBytesNode delegateNode__ = this.delegateNode.get(inliningTarget);
                    PosixSupportNodes.GetPathAsBytesNode delegateNode__shared;
                    if (delegateNode__ != null) {
                        delegateNode__shared = delegateNode__;
                    } else {
                        // The delegate is a full, non-inlined node created through the outer
                        // factory and adopted by the host.
                        delegateNode__shared = inliningTarget.insert(GetPathAsBytesNodeGen.create());
                        if (delegateNode__shared == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Re-reads the host field so a delegate stored there by the pre-init branch is
                    // kept rather than replaced.
                    if (this.delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(inliningTarget, delegateNode__shared);
                    }
                    state0 = state0 | 0b1000 /* add */;
                    state_0_.set(inliningTarget, state0);
                    return PosixSupportNodes.GetPathAsBytesNode.doLogging(inliningTarget, (LoggingPosixSupport) posixSupport, path, delegateNode__shared);
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    PosixSupportNodes.GetPathAsBytesNode delegateNode1__ = this.delegateNode.get(inliningTarget);
                    PosixSupportNodes.GetPathAsBytesNode delegateNode1__shared;
                    if (delegateNode1__ != null) {
                        delegateNode1__shared = delegateNode1__;
                    } else {
                        delegateNode1__shared = inliningTarget.insert(GetPathAsBytesNodeGen.create());
                        if (delegateNode1__shared == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.delegateNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.delegateNode.set(inliningTarget, delegateNode1__shared);
                    }
                    state0 = state0 | 0b10000 /* add */;
                    state_0_.set(inliningTarget, state0);
                    return PosixSupportNodes.GetPathAsBytesNode.doPreInit(inliningTarget, (PreInitPosixSupport) posixSupport, path, delegateNode1__shared);
                }
                // Same failure as the outer form, raised through the boundary helper with the host
                // node as the argument list's first entry.
                throw GetPathAsBytesNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, path);
            }
        }

        /**
         * Groups the three Windows-only string nodes so the node needs a single reference field
         * for them, and non-Windows runs never allocate them.
         */
        @GeneratedBy(PosixSupportNodes.GetPathAsBytesNode.class)
        @DenyReplace
        private static final class NativeWindowsData extends Node implements DSLSupport.SpecializationDataNode {
            @Node.Child TruffleString.FromByteArrayNode fromByteArrayNode_;
            @Node.Child TruffleString.SwitchEncodingNode switchEncodingNode_;
            @Node.Child TruffleString.CopyToByteArrayNode copyToByteArrayNode_;

            NativeWindowsData() {
            }
        }

        /**
         * Stateless fallback: no bits or caches, the branch is chosen again on each call, and
         * uncached string and delegate nodes are passed to the helpers.
         */
        @GeneratedBy(PosixSupportNodes.GetPathAsBytesNode.class)
        @DenyReplace
        private static final class Uncached extends PosixSupportNodes.GetPathAsBytesNode implements UnadoptableNode {
            /**
             * The boundary keeps this dynamic dispatch out of compiled code; the class tests run
             * in the same order as in the slow paths.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public PosixSupport.Buffer execute(Node inliningTarget, PosixSupport posixSupport, Object path) {
                if (posixSupport instanceof NativePosixSupport) {
                    if (!PosixSupportNodes.isWindows()) {
                        return PosixSupportNodes.GetPathAsBytesNode.doNativePosix(inliningTarget, (NativePosixSupport) posixSupport, path);
                    }
                    if (PosixSupportNodes.isWindows()) {
                        // Uses the uncached TruffleString nodes in place of the cached children
                        // held by NativeWindowsData.
                        return PosixSupportNodes.GetPathAsBytesNode.doNativeWindows(inliningTarget, (NativePosixSupport) posixSupport, path, TruffleString.FromByteArrayNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached());
                    }
                }
                if (posixSupport instanceof EmulatedPosixSupport) {
                    return PosixSupportNodes.GetPathAsBytesNode.doEmulated(inliningTarget, (EmulatedPosixSupport) posixSupport, path);
                }
                if (posixSupport instanceof LoggingPosixSupport) {
                    // The delegate is the shared uncached instance of this node, so the logging
                    // helper also runs without cached state.
                    return PosixSupportNodes.GetPathAsBytesNode.doLogging(inliningTarget, (LoggingPosixSupport) posixSupport, path, GetPathAsBytesNodeGen.getUncached());
                }
                if (posixSupport instanceof PreInitPosixSupport) {
                    return PosixSupportNodes.GetPathAsBytesNode.doPreInit(inliningTarget, (PreInitPosixSupport) posixSupport, path, GetPathAsBytesNodeGen.getUncached());
                }
                // An unmatched or null backend fails the same way as in the cached forms.
                throw GetPathAsBytesNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, posixSupport, path);
            }
        }
    }

}
