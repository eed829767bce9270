/*
 * Provides node implementations for sequence helpers: finding the storage behind a value, checking
 * an index against that storage, copying a sequence into an Object array, replacing a sequence's
 * storage, and checking that a value is a sequence. Each helper offers some of three forms built
 * on the same logic. A cached node records the cases it has seen in state bits. An inlined form
 * keeps that state in bit ranges and reference slots of a host node passed as inliningTarget. An
 * uncached form tests every case on each call. Helpers nest: GetObjectArrayNode embeds
 * GetSequenceStorageNode, which embeds GetPSequenceStorageNode, and each nested node gets a
 * sub-range of its parent's state. When a stateful form meets an input its active cases do not
 * cover, it leaves compiled code, sets the matching bit and runs that case.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.ToArrayNodeGen;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PySequenceCheckNode;
import com.oracle.graal.python.lib.PySequenceCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

@GeneratedBy(SequenceNodes.class)
public final class SequenceNodesFactory {

    /**
     * Resolved once and used only by the foreign-array case of GetSequenceStorageNode. The cached
     * and inlined forms create dispatched libraries from it, and the uncached form takes its
     * uncached library on each call.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    @GeneratedBy(SequenceNodes.IsInBoundsNode.class)
    public static final class IsInBoundsNodeGen {

        /**
         * One stateless instance serves every caller that asks for the uncached variant, so it can
         * be handed out without allocation.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static SequenceNodes.IsInBoundsNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 8 state bits and one node reference. All of them go to the nested
         * GetSequenceStorageNode, which asks for exactly that layout, so this node adds no state
         * of its own.
         */
        @NeverDefault
        public static SequenceNodes.IsInBoundsNode inline(
                        @RequiredFields({
                                @RequiredField(bits = 8, value = InlineSupport.StateField.class),
                                @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SequenceNodes.IsInBoundsNode.class)
        @DenyReplace
        private static final class Inlined extends SequenceNodes.IsInBoundsNode implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<Node> getStorageRef;
            @SuppressWarnings("unused") private final SequenceNodes.GetSequenceStorageNode getStorage;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SequenceNodes.IsInBoundsNode.class);
                this.state_0_ = target.getState(0, 8);
                this.getStorageRef = target.getReference(1, Node.class);
                // The nested storage lookup gets the whole 8-bit range from offset 0 plus the
                // reference slot. Its case bits and its foreign cache therefore live in the host
                // node, not in this object.
                this.getStorage = GetSequenceStorageNodeGen.inline(InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class,
                                state_0_.subUpdater(0, 8),
                                getStorageRef));
            }

            @Override
            public boolean execute(Node inliningTarget, PSequence object, long i) {
                // With assertions enabled, this checks that the given inliningTarget really owns
                // the bound state and reference fields. Passing a different host would make the
                // nested lookup read and write another node's bits.
                assert InlineSupport.validate(inliningTarget, state_0_, getStorageRef);
                return doWithStorage(inliningTarget, object, i, getStorage);
            }

        }

        @GeneratedBy(SequenceNodes.IsInBoundsNode.class)
        @DenyReplace
        private static final class Uncached extends SequenceNodes.IsInBoundsNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean execute(Node inliningTarget, PSequence object, long i) {
                // Each call goes through the uncached storage lookup, which tests every input kind
                // in turn instead of remembering the kinds already seen.
                return doWithStorage(inliningTarget, object, i, SequenceNodes.GetSequenceStorageNode.getUncached());
            }

        }
    }

    @GeneratedBy(SequenceNodes.GetPSequenceStorageNode.class)
    public static final class GetPSequenceStorageNodeGen extends SequenceNodes.GetPSequenceStorageNode {

        /**
         * Zero means nothing has executed yet. The field is compilation-final, so changing it
         * invalidates compiled code; that is why the slow path first transfers to the interpreter.
         */
        @SuppressWarnings("unused") @CompilationFinal private int state_0_;

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Private so that instances come only through create, which callers must use to get an
         * adoptable node.
         */
        private GetPSequenceStorageNodeGen() {
        }

        @Override
        @InliningRoot
        public SequenceStorage execute(Node inliningTarget, PSequence object) {
            int state_0 = state_0_;
            // Cases are tried in the fixed order tuple, bytes-like, list, generic. A kind whose
            // bit is not set falls through even if it would match, unless 0x8 is already set, in
            // which case doSequence takes it. Example: with state 0x4 (only lists seen), a PTuple
            // matches nothing and specializes, leaving state 0x5; with state 0xC it would go to
            // doSequence instead.
            if (state_0 != 0) {
                if ((state_0 & 0x00000001) != 0 && object instanceof PTuple) {
                    PTuple castObject = (PTuple) object;
                    return doTuple(castObject);
                }
                if ((state_0 & 0x00000002) != 0 && object instanceof PBytesLike) {
                    PBytesLike castObject1 = (PBytesLike) object;
                    return doBytesLike(castObject1);
                }
                if ((state_0 & 0x00000004) != 0 && object instanceof PList) {
                    PList castObject2 = (PList) object;
                    return doList(castObject2);
                }
                if ((state_0 & 0x00000008) != 0) {
                    return doSequence(object);
                }
            }
            // Reached when the state is zero or no active case fits. Compiled code is dropped
            // before state_0_ changes, so it is recompiled with the wider set of cases.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, object);
        }

        /**
         * Tests the kinds in the same order as execute, adds the bit of the first match to those
         * already set, and runs that case. Every PSequence matches at least the last case, so this
         * always returns a storage.
         */
        private SequenceStorage executeAndSpecialize(Node inliningTarget, PSequence object) {
            int state_0 = state_0_;
            if (object instanceof PTuple) {
                PTuple castObject = (PTuple) object;
                state_0 = state_0 | 0x00000001;
                state_0_ = state_0;
                return doTuple(castObject);
            }
            if (object instanceof PBytesLike) {
                PBytesLike castObject1 = (PBytesLike) object;
                state_0 = state_0 | 0x00000002;
                state_0_ = state_0;
                return doBytesLike(castObject1);
            }
            if (object instanceof PList) {
                PList castObject2 = (PList) object;
                state_0 = state_0 | 0x00000004;
                state_0_ = state_0;
                return doList(castObject2);
            }
            // Generic case: once 0x8 is set, any later PSequence that misses the earlier active
            // cases ends here without specializing again.
            state_0 = state_0 | 0x00000008;
            state_0_ = state_0;
            return doSequence(object);
        }

        /**
         * Returns a new node with zero state, so each call site specializes on its own inputs.
         */
        @NeverDefault
        public static SequenceNodes.GetPSequenceStorageNode create() {
            return new GetPSequenceStorageNodeGen();
        }

        @NeverDefault
        public static SequenceNodes.GetPSequenceStorageNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static SequenceNodes.GetPSequenceStorageNode inline(
                        @RequiredField(bits = 4, value = InlineSupport.StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SequenceNodes.GetPSequenceStorageNode.class)
        @DenyReplace
        private static final class Inlined extends SequenceNodes.GetPSequenceStorageNode implements UnadoptableNode {

            /**
             * Bound to four bits inside the host. get and set take inliningTarget to address the
             * host instance, so one Inlined object can serve every host with this layout.
             */
            @SuppressWarnings("unused") private final StateField state_0_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SequenceNodes.GetPSequenceStorageNode.class);
                this.state_0_ = target.getState(0, 4);
            }

            @Override
            public SequenceStorage execute(Node inliningTarget, PSequence object) {
                // Same dispatch as the cached form, but the bits are read from the host given as
                // inliningTarget rather than from a field of this object.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0x00000001) != 0 && object instanceof PTuple) {
                        PTuple castObject = (PTuple) object;
                        return doTuple(castObject);
                    }
                    if ((state_0 & 0x00000002) != 0 && object instanceof PBytesLike) {
                        PBytesLike castObject1 = (PBytesLike) object;
                        return doBytesLike(castObject1);
                    }
                    if ((state_0 & 0x00000004) != 0 && object instanceof PList) {
                        PList castObject2 = (PList) object;
                        return doList(castObject2);
                    }
                    if ((state_0 & 0x00000008) != 0) {
                        return doSequence(object);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            private SequenceStorage executeAndSpecialize(Node inliningTarget, PSequence object) {
                int state_0 = state_0_.get(inliningTarget);
                if (object instanceof PTuple) {
                    PTuple castObject = (PTuple) object;
                    state_0 = state_0 | 0x00000001;
                    state_0_.set(inliningTarget, state_0);
                    return doTuple(castObject);
                }
                if (object instanceof PBytesLike) {
                    PBytesLike castObject1 = (PBytesLike) object;
                    state_0 = state_0 | 0x00000002;
                    state_0_.set(inliningTarget, state_0);
                    return doBytesLike(castObject1);
                }
                if (object instanceof PList) {
                    PList castObject2 = (PList) object;
                    state_0 = state_0 | 0x00000004;
                    state_0_.set(inliningTarget, state_0);
                    return doList(castObject2);
                }
                state_0 = state_0 | 0x00000008;
                state_0_.set(inliningTarget, state_0);
                return doSequence(object);
            }
        }

        @GeneratedBy(SequenceNodes.GetPSequenceStorageNode.class)
        @DenyReplace
        private static final class Uncached extends SequenceNodes.GetPSequenceStorageNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public SequenceStorage execute(Node inliningTarget, PSequence object) {
                // Having no state, every call tests tuple, bytes-like and list in that order and
                // otherwise uses the generic accessor.
                if (object instanceof PTuple) {
                    PTuple castObject = (PTuple) object;
                    return doTuple(castObject);
                }
                if (object instanceof PBytesLike) {
                    PBytesLike castObject1 = (PBytesLike) object;
                    return doBytesLike(castObject1);
                }
                if (object instanceof PList) {
                    PList castObject2 = (PList) object;
                    return doList(castObject2);
                }
                return doSequence(object);
            }

        }
    }

    @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
    public static final class GetSequenceStorageNodeGen extends SequenceNodes.GetSequenceStorageNode {

        /**
         * Also read and written through STATE_UPDATER by the shared nested sequence node, which
         * owns bits 4-7 of this int; hence field access beyond normal reads and writes.
         */
        @SuppressWarnings("unused") @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Holds at most one ForeignData, which carries the state and interop library of the
         * foreign case. It is installed only by compare-and-set through FOREIGN_CACHE_UPDATER, and
         * stays null until the slow path first considers the foreign case.
         */
        @Child @UnsafeAccessedField private GetSequenceStorageNodeGen.ForeignData foreign_cache;

        private static final Uncached UNCACHED = new Uncached();

        private GetSequenceStorageNodeGen() {
        }

        /**
         * Decides whether doFallback may take the object without respecializing. It returns false
         * for a PSequence while the sequence case is inactive, and for a native tuple. It also
         * returns false whenever the foreign cache is missing or cannot prove that the object is
         * non-foreign or has no array elements.
         */
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object) {
            if ((state_0 & 0x00000001) == 0 && object instanceof PSequence) {
                return false;
            }
            if (object instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject object1 = (PythonAbstractNativeObject) object;
                if (isNativeTuple(object1)) {
                    return false;
                }
            }
            GetSequenceStorageNodeGen.ForeignData s1_ = foreign_cache;
            // The empty branches mean accept. Either the cached isForeign check says the object is
            // not foreign, or the cached interop library says it has no array elements; either one
            // proves the foreign case would not apply. Example: a plain Python value passes
            // through the first branch once bit 0x1 is set in the cache.
            if (s1_ != null && (s1_.foreign_state_0_ & 0x00000001) != 0 && !INLINED_IS_FOREIGN_OBJECT_NODE_.execute(s1_, object)) {
            } else if (s1_ != null && (s1_.foreign_state_0_ & 0x00000002) != 0 && !s1_.interop_.hasArrayElements(object)) {
            } else {
                return false;
            }
            return true;
        }

        @Override
        @InliningRoot
        public SequenceStorage execute(Node inliningTarget, Object object) {
            int state_0 = state_0_;
            // The mask 0x0f covers only the four case bits. Bits 4-7 of the nested node alone do
            // not count as specialized.
            if ((state_0 & 0x0000000f) != 0) {
                if ((state_0 & 0x00000001) != 0 && object instanceof PSequence) {
                    PSequence castObject = (PSequence) object;
                    // INLINED_SEQUENCE_NODE_ is shared by all instances; passing this as the host
                    // makes it use this node's bits 4-7.
                    return doSequence(this, castObject, INLINED_SEQUENCE_NODE_);
                }
                if ((state_0 & 0x00000002) != 0 && object instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject castObject1 = (PythonAbstractNativeObject) object;
                    // The native-tuple case is also guarded by isNativeTuple, so a native object
                    // that is not a tuple falls through to the foreign and fallback checks.
                    if (isNativeTuple(castObject1)) {
                        return doNativeTuple(castObject1);
                    }
                }
                if ((state_0 & 0x0000000c) != 0) {
                    if ((state_0 & 0x00000004) != 0) {
                        GetSequenceStorageNodeGen.ForeignData s2_ = foreign_cache;
                        // The cache is reused only when it is fully specialized (0x4) and the
                        // object passes both guards again. The isForeign node keeps its state
                        // inside the ForeignData itself, which is therefore passed as its host.
                        if (s2_ != null && (s2_.foreign_state_0_ & 0x00000004) != 0 && INLINED_IS_FOREIGN_OBJECT_NODE_.execute(s2_, object)) {
                            if (s2_.interop_.hasArrayElements(object)) {
                                return doForeign(s2_, object, INLINED_IS_FOREIGN_OBJECT_NODE_, s2_.interop_, INLINED_ERROR_PROFILE_);
                            }
                        }
                    }
                    // Fallback runs only when its bit is set and the guard proves no earlier case
                    // applies; otherwise the slow path decides and may add a case.
                    if ((state_0 & 0x00000008) != 0 && fallbackGuard_(state_0, inliningTarget, object)) {
                        return doFallback(this, object);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, object);
        }

        /**
         * Chooses the first case whose guard matches, in the order sequence, native tuple,
         * foreign, fallback; it then records that case's bit and runs it.
         */
        private SequenceStorage executeAndSpecialize(Node inliningTarget, Object object) {
            int state_0 = state_0_;
            if (object instanceof PSequence) {
                PSequence castObject = (PSequence) object;
                state_0 = state_0 | 0x00000001;
                state_0_ = state_0;
                return doSequence(this, castObject, INLINED_SEQUENCE_NODE_);
            }
            if (object instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject castObject1 = (PythonAbstractNativeObject) object;
                if (isNativeTuple(castObject1)) {
                    state_0 = state_0 | 0x00000002;
                    state_0_ = state_0;
                    return doNativeTuple(castObject1);
                }
            }
            {
                GetSequenceStorageNodeGen.ForeignData s2_ = null;
                // Builds the foreign cache in stages and publishes each stage by compare-and-set.
                // If another thread replaced the cache in the meantime, the loop restarts from the
                // fresh value instead of overwriting it.
                while (true) {
                    int count3_ = 0;
                    ForeignData s2_original_ = (ForeignData) FOREIGN_CACHE_UPDATER.getVolatile(this);
                    s2_ = s2_original_;
                    // An existing cache is not used if it is incomplete or its guards reject this
                    // object. count3_ records that a complete cache (0x4) already exists: that
                    // caps the cache at one entry and sends this object on to fallback. An
                    // incomplete cache is simply replaced by a new one.
                    if (s2_ != null && ((s2_.foreign_state_0_ & 0x00000004) == 0 || !INLINED_IS_FOREIGN_OBJECT_NODE_.execute(s2_, object) || !s2_.interop_.hasArrayElements(object))) {
                        if ((s2_.foreign_state_0_ & 0x00000004) != 0) {
                            count3_++;
                        }
                        s2_ = null;
                    }
                    if (s2_ == null && count3_ < 1) {
                        // A fresh ForeignData is adopted as a child of this node. Bit 0x1 marks
                        // that its isForeign check may be consulted, which fallbackGuard_ relies
                        // on.
                        s2_ = (ForeignData) insert(new GetSequenceStorageNodeGen.ForeignData());
                        if ((s2_.foreign_state_0_ & 0x00000001) == 0) {
                            s2_.foreign_state_0_ = s2_.foreign_state_0_ | 0x00000001;
                            if (FOREIGN_CACHE_UPDATER.compareAndSet(this, s2_original_, s2_)) {
                                s2_original_ = s2_;
                                // After a successful publish, further changes go to a copy of the
                                // published instance, which the next compare-and-set then
                                // publishes. The installed object is thus not changed in place.
                                s2_ = (ForeignData) insert(new GetSequenceStorageNodeGen.ForeignData(s2_));
                            } else {
                                continue;
                            }
                        }
                        // The isForeign check runs on the copy, so any state it sets lands in the
                        // copy. A non-foreign object leaves the cache at the stage already
                        // published and goes to fallback.
                        if (!INLINED_IS_FOREIGN_OBJECT_NODE_.execute(s2_, object)) {
                            s2_ = null;
                        } else {
                            InteropLibrary interop_ = null;
                            // The library is dispatched with the call-site inline cache depth from
                            // PythonOptions as its limit.
                            interop_ = s2_.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                            // Bit 0x2 means interop_ is set. Publishing this stage lets
                            // fallbackGuard_ use the library to accept foreign objects that have
                            // no array elements.
                            if ((s2_.foreign_state_0_ & 0x00000002) == 0) {
                                Objects.requireNonNull(s2_.insert(interop_),
                                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                                                +
                                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.interop_ = interop_;
                                s2_.foreign_state_0_ = s2_.foreign_state_0_ | 0x00000002;
                                if (FOREIGN_CACHE_UPDATER.compareAndSet(this, s2_original_, s2_)) {
                                    s2_original_ = s2_;
                                    s2_ = (ForeignData) insert(new GetSequenceStorageNodeGen.ForeignData(s2_));
                                } else {
                                    continue;
                                }
                            }
                            // A foreign object without array elements does not take the foreign
                            // case, but the stages published so far remain in place.
                            if (!interop_.hasArrayElements(object)) {
                                s2_ = null;
                            } else {
                                Objects.requireNonNull(s2_.insert(interop_),
                                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                                                +
                                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.interop_ = interop_;
                                // Bit 0x4 completes the cache. Case bit 0x4 is set on the node
                                // only after this publish succeeds, so the fast path never sees
                                // the bit without a complete cache.
                                s2_.foreign_state_0_ = s2_.foreign_state_0_ | 0x00000004;
                                if (FOREIGN_CACHE_UPDATER.compareAndSet(this, s2_original_, s2_)) {
                                    state_0 = state_0 | 0x00000004;
                                    state_0_ = state_0;
                                } else {
                                    continue;
                                }
                            }
                        }
                    }
                    break;
                }
                // Reached with a usable cache, either one just built or one found complete at the
                // top of the loop. In the second case bit 0x4 may already be set, so the write is
                // skipped when nothing changes.
                if (s2_ != null) {
                    int s1_ = state_0;
                    state_0 = state_0 | 0x00000004;
                    if (s1_ != state_0) {
                        state_0_ = state_0;
                    }
                    return doForeign(s2_, object, INLINED_IS_FOREIGN_OBJECT_NODE_, s2_.interop_, INLINED_ERROR_PROFILE_);
                }
            }
            // Everything not taken above ends in the fallback case. The bit stays set, so later
            // objects of this kind stay on the fast path whenever fallbackGuard_ can prove no
            // other case applies.
            state_0 = state_0 | 0x00000008;
            state_0_ = state_0;
            return doFallback(this, object);
        }

        @NeverDefault
        public static SequenceNodes.GetSequenceStorageNode create() {
            return new GetSequenceStorageNodeGen();
        }

        @NeverDefault
        public static SequenceNodes.GetSequenceStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 8 state bits (four case bits plus four for the nested sequence node) and one
         * reference slot for the ForeignData cache.
         */
        @NeverDefault
        public static SequenceNodes.GetSequenceStorageNode inline(
                        @RequiredFields({
                                @RequiredField(bits = 8, value = InlineSupport.StateField.class),
                                @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
        @DenyReplace
        private static final class Inlined extends SequenceNodes.GetSequenceStorageNode implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            /**
             * Foreign cache slot in the host. It is read with get or getVolatile and replaced with
             * compareAndSet, as in the cached form.
             */
            @SuppressWarnings("unused") private final ReferenceField<ForeignData> foreign_cache;
            @SuppressWarnings("unused") private final SequenceNodes.GetPSequenceStorageNode sequenceGetPSequenceStorageNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SequenceNodes.GetSequenceStorageNode.class);
                this.state_0_ = target.getState(0, 8);
                this.foreign_cache = target.getReference(1, ForeignData.class);
                // The nested node gets bits 4-7 of the same host range, matching the split used by
                // the cached form.
                this.sequenceGetPSequenceStorageNode = GetPSequenceStorageNodeGen.inline(InlineTarget.create(SequenceNodes.GetPSequenceStorageNode.class,
                                state_0_.subUpdater(4, 4)));
            }

            /**
             * Same acceptance rule as the cached form's guard, except that the cache is read from
             * the host's reference slot.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object) {
                if ((state_0 & 0x00000001) == 0 && object instanceof PSequence) {
                    return false;
                }
                if (object instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject object1 = (PythonAbstractNativeObject) object;
                    if (isNativeTuple(object1)) {
                        return false;
                    }
                }
                GetSequenceStorageNodeGen.ForeignData s1_ = (ForeignData) this.foreign_cache.get(inliningTarget);
                if (s1_ != null && (s1_.foreign_state_0_ & 0x00000001) != 0 && !INLINED_IS_FOREIGN_OBJECT_NODE_.execute(s1_, object)) {
                } else if (s1_ != null && (s1_.foreign_state_0_ & 0x00000002) != 0 && !s1_.interop_.hasArrayElements(object)) {
                } else {
                    return false;
                }
                return true;
            }

            /**
             * Mirrors the cached dispatch. doSequence and doFallback receive the host
             * inliningTarget in the place where the cached form passes this node.
             */
            @Override
            public SequenceStorage execute(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0x0000000f) != 0) {
                    if ((state_0 & 0x00000001) != 0 && object instanceof PSequence) {
                        PSequence castObject = (PSequence) object;
                        assert InlineSupport.validate(inliningTarget, state_0_);
                        return doSequence(inliningTarget, castObject, sequenceGetPSequenceStorageNode);
                    }
                    if ((state_0 & 0x00000002) != 0 && object instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject castObject1 = (PythonAbstractNativeObject) object;
                        if (isNativeTuple(castObject1)) {
                            return doNativeTuple(castObject1);
                        }
                    }
                    if ((state_0 & 0x0000000c) != 0) {
                        if ((state_0 & 0x00000004) != 0) {
                            GetSequenceStorageNodeGen.ForeignData s2_ = (ForeignData) this.foreign_cache.get(inliningTarget);
                            if (s2_ != null && (s2_.foreign_state_0_ & 0x00000004) != 0 && INLINED_IS_FOREIGN_OBJECT_NODE_.execute(s2_, object)) {
                                if (s2_.interop_.hasArrayElements(object)) {
                                    return doForeign(s2_, object, INLINED_IS_FOREIGN_OBJECT_NODE_, s2_.interop_, INLINED_ERROR_PROFILE_);
                                }
                            }
                        }
                        if ((state_0 & 0x00000008) != 0 && fallbackGuard_(state_0, inliningTarget, object)) {
                            return doFallback(inliningTarget, object);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            /**
             * Same staged construction as the cached slow path. New ForeignData nodes are inserted
             * under the host, because this object is not adopted into any tree.
             */
            private SequenceStorage executeAndSpecialize(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                if (object instanceof PSequence) {
                    PSequence castObject = (PSequence) object;
                    state_0 = state_0 | 0x00000001;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_);
                    return doSequence(inliningTarget, castObject, sequenceGetPSequenceStorageNode);
                }
                if (object instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject castObject1 = (PythonAbstractNativeObject) object;
                    if (isNativeTuple(castObject1)) {
                        state_0 = state_0 | 0x00000002;
                        state_0_.set(inliningTarget, state_0);
                        return doNativeTuple(castObject1);
                    }
                }
                {
                    GetSequenceStorageNodeGen.ForeignData s2_ = null;
                    while (true) {
                        int count3_ = 0;
                        ForeignData s2_original_ = (ForeignData) this.foreign_cache.getVolatile(inliningTarget);
                        s2_ = s2_original_;
                        if (s2_ != null && ((s2_.foreign_state_0_ & 0x00000004) == 0 || !INLINED_IS_FOREIGN_OBJECT_NODE_.execute(s2_, object) || !s2_.interop_.hasArrayElements(object))) {
                            if ((s2_.foreign_state_0_ & 0x00000004) != 0) {
                                count3_++;
                            }
                            s2_ = null;
                        }
                        if (s2_ == null && count3_ < 1) {
                            // Inserting into the host makes the ForeignData, and later its interop
                            // library, part of the host's node tree.
                            s2_ = (ForeignData) inliningTarget.insert(new GetSequenceStorageNodeGen.ForeignData());
                            if ((s2_.foreign_state_0_ & 0x00000001) == 0) {
                                s2_.foreign_state_0_ = s2_.foreign_state_0_ | 0x00000001;
                                if (this.foreign_cache.compareAndSet(inliningTarget, s2_original_, s2_)) {
                                    s2_original_ = s2_;
                                    s2_ = (ForeignData) inliningTarget.insert(new GetSequenceStorageNodeGen.ForeignData(s2_));
                                } else {
                                    continue;
                                }
                            }
                            if (!INLINED_IS_FOREIGN_OBJECT_NODE_.execute(s2_, object)) {
                                s2_ = null;
                            } else {
                                InteropLibrary interop_ = null;
                                interop_ = s2_.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                                if ((s2_.foreign_state_0_ & 0x00000002) == 0) {
                                    Objects.requireNonNull(s2_.insert(interop_),
                                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s2_.interop_ = interop_;
                                    s2_.foreign_state_0_ = s2_.foreign_state_0_ | 0x00000002;
                                    if (this.foreign_cache.compareAndSet(inliningTarget, s2_original_, s2_)) {
                                        s2_original_ = s2_;
                                        s2_ = (ForeignData) inliningTarget.insert(new GetSequenceStorageNodeGen.ForeignData(s2_));
                                    } else {
                                        continue;
                                    }
                                }
                                if (!interop_.hasArrayElements(object)) {
                                    s2_ = null;
                                } else {
                                    Objects.requireNonNull(s2_.insert(interop_),
                                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s2_.interop_ = interop_;
                                    s2_.foreign_state_0_ = s2_.foreign_state_0_ | 0x00000004;
                                    if (this.foreign_cache.compareAndSet(inliningTarget, s2_original_, s2_)) {
                                        state_0 = state_0 | 0x00000004;
                                        state_0_.set(inliningTarget, state_0);
                                    } else {
                                        continue;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    if (s2_ != null) {
                        int s1_ = state_0;
                        state_0 = state_0 | 0x00000004;
                        if (s1_ != state_0) {
                            state_0_.set(inliningTarget, state_0);
                        }
                        return doForeign(s2_, object, INLINED_IS_FOREIGN_OBJECT_NODE_, s2_.interop_, INLINED_ERROR_PROFILE_);
                    }
                }
                state_0 = state_0 | 0x00000008;
                state_0_.set(inliningTarget, state_0);
                return doFallback(inliningTarget, object);
            }
        }

        @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
        @DenyReplace
        private static final class Uncached extends SequenceNodes.GetSequenceStorageNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public SequenceStorage execute(Node inliningTarget, Object object) {
                // Applies the cases in the same order without caching. Foreign detection, the
                // array check and the branch profile use uncached helpers on every call.
                if (object instanceof PSequence) {
                    PSequence castObject = (PSequence) object;
                    return doSequence(inliningTarget, castObject, GetPSequenceStorageNodeGen.getUncached());
                }
                if (object instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject castObject1 = (PythonAbstractNativeObject) object;
                    if (isNativeTuple(castObject1)) {
                        return doNativeTuple(castObject1);
                    }
                }
                if (IsForeignObjectNodeGen.getUncached().execute(inliningTarget, object)) {
                    if (INTEROP_LIBRARY_.getUncached().hasArrayElements(object)) {
                        return doForeign(inliningTarget, object, IsForeignObjectNodeGen.getUncached(), INTEROP_LIBRARY_.getUncached(), InlinedBranchProfile.getUncached());
                    }
                }
                return doFallback(inliningTarget, object);
            }

        }

        /**
         * Per-node data for the foreign case. The layout of foreign_state_0_ is: 0x1 isForeign
         * check in use, 0x2 interop_ set, 0x4 cache complete, bits 3-10 the isForeign node's
         * state, and bit 11 the error branch profile.
         */
        @GeneratedBy(SequenceNodes.GetSequenceStorageNode.class)
        @DenyReplace
        private static final class ForeignData extends Node implements SpecializationDataNode {

            @SuppressWarnings("unused") @CompilationFinal @UnsafeAccessedField int foreign_state_0_;
            @SuppressWarnings("unused") @Child InteropLibrary interop_;

            ForeignData() {
            }

            /**
             * Copies the library reference and all state bits, so the copy continues from the
             * stage where the published instance left off and refers to the same library instance.
             */
            ForeignData(ForeignData next_) {
                this.interop_ = next_.interop_;
                this.foreign_state_0_ = next_.foreign_state_0_;
            }

            // Lookup with access to this class's fields, used to create the state updater.
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * STATE_UPDATER lets the shared nested node address state_0_. FOREIGN_STATE_UPDATER needs
         * a lookup made inside ForeignData to reach that class's field. FOREIGN_CACHE_UPDATER
         * backs the atomic get and compare-and-set of foreign_cache.
         */
        private static final StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final StateField FOREIGN_STATE_UPDATER = StateField.create(GetSequenceStorageNodeGen.ForeignData.lookup_(), "foreign_state_0_");
        static final ReferenceField<GetSequenceStorageNodeGen.ForeignData> FOREIGN_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "foreign_cache", GetSequenceStorageNodeGen.ForeignData.class);
        /**
         * Shared by all instances; it keeps its bits in bits 4-7 of the state_0_ of whichever
         * instance is passed as host.
         */
        @SuppressWarnings("unused") private static final SequenceNodes.GetPSequenceStorageNode INLINED_SEQUENCE_NODE_ = GetPSequenceStorageNodeGen.inline(
                        InlineTarget.create(SequenceNodes.GetPSequenceStorageNode.class,
                                        STATE_UPDATER.subUpdater(4, 4)));
        /**
         * Its 8 state bits start at offset 3 of foreign_state_0_, so the ForeignData instance
         * itself is the host, and bits 0-2 stay free for the cache flags.
         */
        @SuppressWarnings("unused") private static final IsForeignObjectNode INLINED_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(
                        InlineTarget.create(IsForeignObjectNode.class,
                                        FOREIGN_STATE_UPDATER.subUpdater(3, 8)));
        /**
         * Uses bit 11 of foreign_state_0_, just above the isForeign node's range of bits 3-10.
         */
        @SuppressWarnings("unused") private static final InlinedBranchProfile INLINED_ERROR_PROFILE_ = InlinedBranchProfile.inline(
                        InlineTarget.create(InlinedBranchProfile.class,
                                        FOREIGN_STATE_UPDATER.subUpdater(11, 1)));
    }

    @GeneratedBy(SequenceNodes.GetObjectArrayNode.class)
    public static final class GetObjectArrayNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static SequenceNodes.GetObjectArrayNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 27 state bits: bits 0-7 for the storage lookup and bits 8-26 (19 bits) for
         * ToArrayNode. The first reference slot takes the storage lookup's foreign cache, and the
         * other three go to ToArrayNode.
         */
        @NeverDefault
        public static SequenceNodes.GetObjectArrayNode inline(
                        @RequiredFields({
                                        @RequiredField(bits = 27, value = InlineSupport.StateField.class),
                                        @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SequenceNodes.GetObjectArrayNode.class)
        @DenyReplace
        private static final class Inlined extends SequenceNodes.GetObjectArrayNode implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<Node> getSequenceStorageNodeRef;
            @SuppressWarnings("unused") private final ReferenceField<Node> toArrayNodeRef1;
            @SuppressWarnings("unused") private final ReferenceField<Node> toArrayNodeRef2;
            @SuppressWarnings("unused") private final ReferenceField<Node> toArrayNodeRef3;
            @SuppressWarnings("unused") private final SequenceNodes.GetSequenceStorageNode getSequenceStorageNode;
            @SuppressWarnings("unused") private final SequenceStorageNodes.ToArrayNode toArrayNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SequenceNodes.GetObjectArrayNode.class);
                this.state_0_ = target.getState(0, 27);
                this.getSequenceStorageNodeRef = target.getReference(1, Node.class);
                this.toArrayNodeRef1 = target.getReference(2, Node.class);
                this.toArrayNodeRef2 = target.getReference(3, Node.class);
                this.toArrayNodeRef3 = target.getReference(4, Node.class);
                this.getSequenceStorageNode = GetSequenceStorageNodeGen.inline(InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class,
                                state_0_.subUpdater(0, 8),
                                getSequenceStorageNodeRef));
                this.toArrayNode = ToArrayNodeGen.inline(InlineTarget.create(SequenceStorageNodes.ToArrayNode.class,
                                state_0_.subUpdater(8, 19),
                                toArrayNodeRef1,
                                toArrayNodeRef2,
                                toArrayNodeRef3));
            }

            @Override
            public Object[] execute(Node inliningTarget, Object object) {
                // The assertion covers both nested layouts, so a host lacking any of the five
                // fields fails here instead of corrupting state.
                assert InlineSupport.validate(inliningTarget, state_0_, getSequenceStorageNodeRef, state_0_, toArrayNodeRef1, toArrayNodeRef2, toArrayNodeRef3);
                return doGeneric(inliningTarget, object, getSequenceStorageNode, toArrayNode);
            }

        }

        @GeneratedBy(SequenceNodes.GetObjectArrayNode.class)
        @DenyReplace
        private static final class Uncached extends SequenceNodes.GetObjectArrayNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] execute(Node inliningTarget, Object object) {
                // Both nested steps use their uncached variants, so nothing is remembered between
                // calls.
                return doGeneric(inliningTarget, object, SequenceNodes.GetSequenceStorageNode.getUncached(), ToArrayNodeGen.getUncached());
            }

        }
    }

    @GeneratedBy(SequenceNodes.CachedGetObjectArrayNode.class)
    public static final class CachedGetObjectArrayNodeGen extends SequenceNodes.CachedGetObjectArrayNode {

        /**
         * Bits 0-26 hold the inlined GetObjectArrayNode's state. node__field1_ takes the storage
         * lookup's cache and fields 2-4 take ToArrayNode's children, in the order they are passed
         * to inline.
         */
        @SuppressWarnings("unused") @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node node__field1_;
        @Child @UnsafeAccessedField private Node node__field2_;
        @Child @UnsafeAccessedField private Node node__field3_;
        @Child @UnsafeAccessedField private Node node__field4_;

        private static final Uncached UNCACHED = new Uncached();

        private CachedGetObjectArrayNodeGen() {
        }

        @Override
        @InliningRoot
        public Object[] execute(Object p) {
            // doIt receives the shared inlined node, whose field handles are bound to this class,
            // so its state is stored in this instance.
            return doIt(p, INLINED_NODE_);
        }

        @NeverDefault
        public static SequenceNodes.CachedGetObjectArrayNode create() {
            return new CachedGetObjectArrayNodeGen();
        }

        @NeverDefault
        public static SequenceNodes.CachedGetObjectArrayNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(SequenceNodes.CachedGetObjectArrayNode.class)
        @DenyReplace
        private static final class Uncached extends SequenceNodes.CachedGetObjectArrayNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] execute(Object p) {
                // Uses the uncached GetObjectArrayNode, so no state is kept.
                return doIt(p, SequenceNodes.GetObjectArrayNode.getUncached());
            }

        }

        private static final StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Static and shared. Field handles created from this class's lookup bind it to state_0_
         * and node__field1_ to node__field4_, so any instance of this class can act as its host.
         */
        @SuppressWarnings("unused") private static final SequenceNodes.GetObjectArrayNode INLINED_NODE_ = GetObjectArrayNodeGen.inline(
                        InlineTarget.create(SequenceNodes.GetObjectArrayNode.class,
                                        STATE_UPDATER.subUpdater(0, 27),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "node__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "node__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "node__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "node__field4_", Node.class)));
    }

    @GeneratedBy(SequenceNodes.SetSequenceStorageNode.class)
    public static final class SetSequenceStorageNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static SequenceNodes.SetSequenceStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs two state bits, 0x1 for the class-specific case and 0x2 for the generic one, plus
         * one reference slot for the SpecialData that holds the cached class.
         */
        @NeverDefault
        public static SequenceNodes.SetSequenceStorageNode inline(
                        @RequiredFields({
                                        @RequiredField(bits = 2, value = InlineSupport.StateField.class),
                                        @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SequenceNodes.SetSequenceStorageNode.class)
        @DenyReplace
        private static final class Inlined extends SequenceNodes.SetSequenceStorageNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<SpecialData> specialCache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SequenceNodes.SetSequenceStorageNode.class);
                this.state_0_ = target.getState(0, 2);
                this.specialCache = target.getReference(1, SpecialData.class);
            }

            /**
             * The class case applies only when the classes are exactly equal, so a subclass of the
             * cached class does not match. The generic case is checked afterwards and, once set,
             * takes every call.
             */
            @Override
            public void execute(Node inliningTarget, PSequence s, SequenceStorage info) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0x00000001) != 0) {
                        SpecialData s0_ = specialCache.get(inliningTarget);
                        if (s0_ != null && s.getClass() == s0_.cachedClass) {
                            doSpecial(s, info, s0_.cachedClass);
                            return;
                        }
                    }
                    if ((state_0 & 0x00000002) != 0) {
                        doGeneric(s, info);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, s, info);
            }

            /**
             * While the generic case is inactive, the first sequence's class is cached by
             * compare-and-set and used from then on. Example: a first call with a PList caches
             * PList and sets 0x1. A later call with a PTuple finds the cached class does not
             * match, counts it, creates no second entry and falls through to the generic case.
             */
            @SuppressWarnings("unchecked")
            private void executeAndSpecialize(Node inliningTarget, PSequence s, SequenceStorage info) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0x00000002) == 0) {
                    while (true) {
                        SpecialData s0_ = null;
                        int count0_ = 0;
                        SpecialData s0_original_ = specialCache.getVolatile(inliningTarget);
                        s0_ = s0_original_;
                        // A cached class that does not match counts against the limit of one
                        // entry.
                        if (s0_ != null && s.getClass() != s0_.cachedClass) {
                            count0_++;
                            s0_ = null;
                        }
                        if (s0_ == null && count0_ < 1) {
                            Class<? extends PSequence> cachedClass = (Class<? extends PSequence>) s.getClass();
                            if (s.getClass() == cachedClass) {
                                s0_ = new SpecialData();
                                s0_.cachedClass = cachedClass;
                                // If another thread installed a cache first, the loop rereads the
                                // slot and then uses or rejects that cache instead.
                                if (specialCache.compareAndSet(inliningTarget, s0_original_, s0_)) {
                                    state_0 = state_0 | 0x00000001;
                                    state_0_.set(inliningTarget, state_0);
                                } else {
                                    continue;
                                }
                            }
                        }
                        if (s0_ != null) {
                            int s1_ = state_0;
                            state_0 = state_0 | 0x00000001;
                            if (s1_ != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            doSpecial(s, info, s0_.cachedClass);
                            return;
                        }
                        break;
                    }
                }
                // The generic case replaces the class case: the cached class is cleared and bit
                // 0x1 is removed, so from then on the fast path checks only 0x2.
                specialCache.set(inliningTarget, null);
                state_0 = state_0 & 0xfffffffe;
                state_0 = state_0 | 0x00000002;
                state_0_.set(inliningTarget, state_0);
                doGeneric(s, info);
            }
        }

        @GeneratedBy(SequenceNodes.SetSequenceStorageNode.class)
        @DenyReplace
        private static final class SpecialData implements SpecializationDataNode {

            /**
             * Exact class of the first sequence seen; being compilation-final, compiled code can
             * treat it as a constant.
             */
            @CompilationFinal Class<? extends PSequence> cachedClass;

            SpecialData() {
            }
        }

        @GeneratedBy(SequenceNodes.SetSequenceStorageNode.class)
        @DenyReplace
        private static final class Uncached extends SequenceNodes.SetSequenceStorageNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node inliningTarget, PSequence s, SequenceStorage info) {
                // Always takes the generic case, having no place to cache a class.
                doGeneric(s, info);
            }

        }
    }

    @GeneratedBy(SequenceNodes.CheckIsSequenceNode.class)
    public static final class CheckIsSequenceNodeGen {

        @NeverDefault
        public static SequenceNodes.CheckIsSequenceNode inline(
                        @RequiredFields({
                                        // Needs seven state bits: bits 0-5 plus the reference slot
                                        // for PySequenceCheckNode, and bit 6 for PRaiseNode, which
                                        // needs no reference.
                                        @RequiredField(bits = 7, value = InlineSupport.StateField.class),
                                        @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SequenceNodes.CheckIsSequenceNode.class)
        @DenyReplace
        private static final class Inlined extends SequenceNodes.CheckIsSequenceNode implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<Node> sequenceCheckNodeRef;
            @SuppressWarnings("unused") private final PySequenceCheckNode sequenceCheckNode;
            @SuppressWarnings("unused") private final PRaiseNode raiseNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SequenceNodes.CheckIsSequenceNode.class);
                this.state_0_ = target.getState(0, 7);
                this.sequenceCheckNodeRef = target.getReference(1, Node.class);
                this.sequenceCheckNode = PySequenceCheckNodeGen.inline(InlineTarget.create(PySequenceCheckNode.class,
                                state_0_.subUpdater(0, 6),
                                sequenceCheckNodeRef));
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(6, 1)));
            }

            @Override
            public void execute(Node inliningTarget, Object object) {
                assert InlineSupport.validate(inliningTarget, state_0_, sequenceCheckNodeRef, state_0_);
                // Both nested nodes read and write their state in the host given as
                // inliningTarget, so the same host must be passed on every call.
                check(inliningTarget, object, sequenceCheckNode, raiseNode);
            }

        }
    }
}
