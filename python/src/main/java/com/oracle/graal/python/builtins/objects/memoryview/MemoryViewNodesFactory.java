/*
 * Implements the specialized node objects for memoryview operations: unpacking and packing single
 * items, copying raw bytes to and from a view, reading and writing an item at a pointer, resolving
 * an index to a memory pointer, converting a view to a Java byte array in C or Fortran order, and
 * releasing views and buffers. Each nested class forwards to the specialization methods of
 * MemoryViewNodes and keeps a bit-packed int state recording which specializations are active. The
 * fast execute checks those bits together with each specialization's guard. A miss drops to the
 * interpreter, where executeAndSpecialize sets a bit, creates any cached helpers, and runs the
 * chosen method. Inlined variants keep their state in fields of a host node. Uncached variants
 * pick a method on each call with uncached helpers.
 */
package com.oracle.graal.python.builtins.objects.memoryview;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.BufferStorageNodes;
import com.oracle.graal.python.builtins.objects.common.BufferStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.util.BufferFormat;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(MemoryViewNodes.class)
public final class MemoryViewNodesFactory {
    /**
     * Resolved once and shared by every node in this file; it is used three ways below: create()
     * for a library bound to one buffer kind, createDispatched(3) for a library that dispatches to
     * up to three kinds, and getUncached(buffer) for a per-call uncached library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Holds no state of its own: both variants call InitFlagsNode.compute directly, so the inlined
     * form needs no fields from its host and differs from the uncached one only in running without
     * a TruffleBoundary.
     */
    @GeneratedBy(MemoryViewNodes.InitFlagsNode.class)
    public static final class InitFlagsNodeGen {
        /**
         * Singleton, because the uncached variant has no per-instance state and can be shared by
         * every caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static MemoryViewNodes.InitFlagsNode getUncached() {
            return UNCACHED;
        }

        /**
         * The target is only checked, not read: nothing is profiled, so the returned node can be
         * used from any host node.
         */
        @NeverDefault
        public static MemoryViewNodes.InitFlagsNode inline(InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(MemoryViewNodes.InitFlagsNode.class)
        @DenyReplace
        private static final class Inlined extends MemoryViewNodes.InitFlagsNode implements UnadoptableNode {
            private Inlined(InlineSupport.InlineTarget target) {
                // Guards against passing a target that was built for a different node class; only
                // active with assertions enabled.
                assert target.getTargetClass().isAssignableFrom(MemoryViewNodes.InitFlagsNode.class);
            }

            @Override
            public int execute(Node inliningTarget, int itemsize, int ndim, int[] shape, int[] strides, int[] suboffsets) {
                return MemoryViewNodes.InitFlagsNode.compute(inliningTarget, itemsize, ndim, shape, strides, suboffsets);
            }
        }

        @GeneratedBy(MemoryViewNodes.InitFlagsNode.class)
        @DenyReplace
        private static final class Uncached extends MemoryViewNodes.InitFlagsNode implements UnadoptableNode {
            /**
             * The boundary keeps the uncached call out of partial evaluation, so compiled callers
             * see an opaque call instead of inlining compute.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int execute(Node inliningTarget, int itemsize, int ndim, int[] shape, int[] strides, int[] suboffsets) {
                return MemoryViewNodes.InitFlagsNode.compute(inliningTarget, itemsize, ndim, shape, strides, suboffsets);
            }
        }
    }

    @GeneratedBy(MemoryViewNodes.UnpackValueNode.class)
    public static final class UnpackValueNodeGen {
        /**
         * The host must reserve 18 state bits plus two reference fields. Bits 0 and 1 record this
         * node's two specializations (bit 0 unpack, bit 1 notImplemented). The remaining 16 bits
         * and both references are handed on to the nested BufferStorageNodes.UnpackValueNode.
         */
        @NeverDefault
        public static MemoryViewNodes.UnpackValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 18, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = PythonBufferAccessLibrary.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(MemoryViewNodes.UnpackValueNode.class)
        @DenyReplace
        private static final class Inlined extends MemoryViewNodes.UnpackValueNode implements UnadoptableNode {
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> unpack_unpackValueNode__field1_;
            private final InlineSupport.ReferenceField<Node> unpack_unpackValueNode__field2_;
            private final BufferStorageNodes.UnpackValueNode unpack_unpackValueNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(MemoryViewNodes.UnpackValueNode.class);
                // Index 0 is the first required field (the 18-bit state); indices 1 and 2 are the
                // two reference fields in declaration order.
                state_0_ = target.getState(0, 18);
                unpack_unpackValueNode__field1_ = target.getReference(1, PythonBufferAccessLibrary.class);
                unpack_unpackValueNode__field2_ = target.getReference(2, Node.class);
                // subUpdater(2, 16) gives the nested unpack node a view of state bits 2 to 17, so
                // its profiling never touches this node's own two bits.
                unpack_unpackValueNode_ = BufferStorageNodesFactory.UnpackValueNodeGen.inline(InlineSupport.InlineTarget.create(BufferStorageNodes.UnpackValueNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 16), unpack_unpackValueNode__field1_,
                        unpack_unpackValueNode__field2_}));
            }

            /**
             * Returns false only when unpack is not yet active and the format is not OTHER; that
             * case must go through executeAndSpecialize so unpack gets enabled rather than falling
             * into notImplemented. Example: state 2 (only notImplemented active) with format INT
             * gives false, so the call specializes and sets bit 0.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, BufferFormat format, TruffleString formatString,
                    Object buffer, int offset) {
                if ((state_0 & 1) == 0 && format != BufferFormat.OTHER) {
                    return false;
                }
                return true;
            }

            @Override
            public Object execute(Node inliningTarget, BufferFormat format, TruffleString formatString, Object buffer,
                    int offset) {
                // The state is read from the host node each call, because the same Inlined
                // instance serves every host that reserved these fields.
                int state_0 = state_0_.get(inliningTarget);
                // Mask 3 looks only at this node's two specialization bits and ignores the nested
                // node's bits 2 to 17.
                if ((state_0 & 3) != 0) {
                    // Any format other than OTHER is handled by unpack; the validate call checks
                    // that the host holds the fields this node was built with.
                    if ((state_0 & 1) != 0 && format != BufferFormat.OTHER) {
                        assert InlineSupport.validate(inliningTarget, state_0_, unpack_unpackValueNode__field1_,
                                new InlineSupport.InlinableField[]{unpack_unpackValueNode__field2_});
                        return MemoryViewNodes.UnpackValueNode.unpack(inliningTarget, format, formatString, buffer,
                                offset, unpack_unpackValueNode_);
                    }
                    // notImplemented runs only if its bit is set and the fallback guard agrees the
                    // unpack case does not apply.
                    if ((state_0 & 2) != 0
                            && fallbackGuard_(state_0, inliningTarget, format, formatString, buffer, offset)) {
                        return MemoryViewNodes.UnpackValueNode.notImplemented(inliningTarget, format, formatString,
                                buffer, offset);
                    }
                }
                // Reaching here means the state must change, so compiled code relying on the old
                // state is invalidated before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, format, formatString, buffer, offset);
            }

            /**
             * The new bit is written back before the specialization runs, so the next call with
             * the same kind of format takes the fast path even if this call throws.
             */
            private Object executeAndSpecialize(Node inliningTarget, BufferFormat format, TruffleString formatString,
                    Object buffer, int offset) {
                int state_0 = state_0_.get(inliningTarget);
                if (format != BufferFormat.OTHER) {
                    state_0 |= 1;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, unpack_unpackValueNode__field1_,
                            new InlineSupport.InlinableField[]{unpack_unpackValueNode__field2_});
                    return MemoryViewNodes.UnpackValueNode.unpack(inliningTarget, format, formatString, buffer, offset,
                            unpack_unpackValueNode_);
                }
                state_0 |= 2;
                state_0_.set(inliningTarget, state_0);
                return MemoryViewNodes.UnpackValueNode.notImplemented(inliningTarget, format, formatString, buffer,
                        offset);
            }
        }
    }

    @GeneratedBy(MemoryViewNodes.PackValueNode.class)
    public static final class PackValueNodeGen {
        /**
         * The seven static fields below form one shared setup. All state and child fields for the
         * nested nodes live in PackData, a separate node created on first use, so the host only
         * needs 2 bits and one reference. The nested nodes are static singletons whose updaters
         * point into PackData. The PackData instance passed as inlining target decides whose
         * fields they read.
         */
        private static final InlineSupport.StateField PACK_PACK_VALUE_NODE_PACK_STATE_0_UPDATER = InlineSupport.StateField.create(PackData.lookup_(),
                "pack_state_0_");
        /**
         * The error profile takes bits 0 to 16 of pack_state_0_ plus three child references inside
         * PackData.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_PACK_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                new InlineSupport.InlinableField[]{PackValueNodeGen.PACK_PACK_VALUE_NODE_PACK_STATE_0_UPDATER.subUpdater(0,
                17), InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_errorProfile__field1_", Node.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_errorProfile__field2_",
                GetRegisteredClassNode.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_errorProfile__field3_",
                IsSubtypeNode.class)}));
        private static final InlineSupport.StateField PACK_PACK_VALUE_NODE_PACK_STATE_1_UPDATER = InlineSupport.StateField.create(PackData.lookup_(),
                "pack_state_1_");
        private static final InlineSupport.StateField PACK_PACK_VALUE_NODE_PACK_STATE_2_UPDATER = InlineSupport.StateField.create(PackData.lookup_(),
                "pack_state_2_");
        /**
         * The buffer pack node gets 27 bits of pack_state_1_, 17 bits of pack_state_2_ and eight
         * child references, all inside PackData, which keeps that large footprint out of the host
         * node.
         */
        private static final BufferStorageNodes.PackValueNode INLINED_PACK_PACK_VALUE_NODE_ = BufferStorageNodesFactory.PackValueNodeGen.inline(InlineSupport.InlineTarget.create(BufferStorageNodes.PackValueNode.class,
                new InlineSupport.InlinableField[]{PackValueNodeGen.PACK_PACK_VALUE_NODE_PACK_STATE_1_UPDATER.subUpdater(0,
                27), PackValueNodeGen.PACK_PACK_VALUE_NODE_PACK_STATE_2_UPDATER.subUpdater(0, 17),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_packValueNode__field2_",
                PythonBufferAccessLibrary.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_packValueNode__field3_", Node.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_packValueNode__field4_", Node.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_packValueNode__field5_", Node.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_packValueNode__field6_", Node.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_packValueNode__field7_", Node.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_packValueNode__field8_",
                PyObjectIsTrueNode.class),
                InlineSupport.ReferenceField.create(PackData.lookup_(), "pack_packValueNode__field9_", Node.class)}));
        /**
         * The raise node uses bit 17 of pack_state_0_, just above the error profile's 17 bits.
         */
        private static final PRaiseNode INLINED_PACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{PackValueNodeGen.PACK_PACK_VALUE_NODE_PACK_STATE_0_UPDATER.subUpdater(17,
                1)}));

        /**
         * Needs only 2 state bits (bit 0 pack, bit 1 notImplemented) and a reference field in the
         * host that holds the lazily created PackData.
         */
        @NeverDefault
        public static MemoryViewNodes.PackValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(MemoryViewNodes.PackValueNode.class)
        @DenyReplace
        private static final class Inlined extends MemoryViewNodes.PackValueNode implements UnadoptableNode {
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PackData> pack_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(MemoryViewNodes.PackValueNode.class);
                state_0_ = target.getState(0, 2);
                pack_cache = target.getReference(1, PackData.class);
            }

            /**
             * Same rule as in UnpackValueNodeGen: while pack is inactive, a format other than
             * OTHER must specialize pack instead of taking notImplemented.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, BufferFormat format, TruffleString formatString,
                    Object value, Object buffer, int offset) {
                if ((state_0 & 1) == 0 && format != BufferFormat.OTHER) {
                    return false;
                }
                return true;
            }

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, BufferFormat format,
                    TruffleString formatString, Object value, Object buffer, int offset) {
                int state_0 = state_0_.get(inliningTarget);
                // Unlike UnpackValueNodeGen the whole state is this node's own, so any non-zero
                // value means some specialization is active.
                if (state_0 != 0) {
                    if ((state_0 & 1) != 0) {
                        // The PackData reference is published apart from the state bits, so it is
                        // checked for null before use.
                        PackData s0_ = pack_cache.get(inliningTarget);
                        if (s0_ != null && format != BufferFormat.OTHER) {
                            // s0_ is passed as the inlining target of the three static nested
                            // nodes, so their state reads and writes land in this host's PackData.
                            MemoryViewNodes.PackValueNode.pack(frame, s0_, format, formatString, value,
                                    buffer, offset, PackValueNodeGen.INLINED_PACK_ERROR_PROFILE_,
                                    PackValueNodeGen.INLINED_PACK_PACK_VALUE_NODE_,
                                    PackValueNodeGen.INLINED_PACK_RAISE_NODE_);
                            return;
                        }
                    }
                    if ((state_0 & 2) != 0
                            && fallbackGuard_(state_0, inliningTarget, format, formatString, value, buffer, offset)) {
                        MemoryViewNodes.PackValueNode.notImplemented(inliningTarget, format, formatString, value,
                                buffer, offset);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, format, formatString, value, buffer, offset);
            }

            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, BufferFormat format,
                    TruffleString formatString, Object value, Object buffer, int offset) {
                int state_0 = state_0_.get(inliningTarget);
                if (format != BufferFormat.OTHER) {
                    // insert adopts the new PackData as a child of the host. The store-store fence
                    // makes its initialized fields visible before the reference is published, and
                    // the reference is set before the state bit, so a reader that sees bit 0 can
                    // find the data.
                    PackData s0_ = inliningTarget.insert(new PackData());
                    VarHandle.storeStoreFence();
                    pack_cache.set(inliningTarget, s0_);
                    state_0 |= 1;
                    state_0_.set(inliningTarget, state_0);
                    MemoryViewNodes.PackValueNode.pack(frame, s0_, format, formatString, value, buffer,
                            offset, PackValueNodeGen.INLINED_PACK_ERROR_PROFILE_,
                            PackValueNodeGen.INLINED_PACK_PACK_VALUE_NODE_, PackValueNodeGen.INLINED_PACK_RAISE_NODE_);
                    return;
                }
                state_0 |= 2;
                state_0_.set(inliningTarget, state_0);
                MemoryViewNodes.PackValueNode.notImplemented(inliningTarget, format, formatString, value, buffer,
                        offset);
            }
        }

        /**
         * Holds the nested nodes' state ints and child nodes. The state ints are CompilationFinal
         * so compiled code treats them as constants, and every field is reached through the
         * updaters built from lookup_().
         */
        @GeneratedBy(MemoryViewNodes.PackValueNode.class)
        @DenyReplace
        private static final class PackData extends Node implements DSLSupport.SpecializationDataNode {
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int pack_state_0_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int pack_state_1_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int pack_state_2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pack_errorProfile__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode pack_errorProfile__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode pack_errorProfile__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PythonBufferAccessLibrary pack_packValueNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pack_packValueNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pack_packValueNode__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pack_packValueNode__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pack_packValueNode__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pack_packValueNode__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PyObjectIsTrueNode pack_packValueNode__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node pack_packValueNode__field9_;

            PackData() {
            }

            /**
             * Gives the static updaters in PackValueNodeGen access to this class's private fields
             * by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Chooses among three paths by startOffset: non-zero runs doNativeCached (bit 0); zero runs
     * doManagedCached with a list of up to three cached libraries (bit 1), or with the uncached
     * library once that list is given up (bit 2). Bits 3 to 4 and 5 to 6 hold the two inlined
     * length profiles, for 7 bits in all.
     */
    @GeneratedBy(MemoryViewNodes.ReadBytesAtNode.class)
    static final class ReadBytesAtNodeGen {
        /**
         * Each entry of the cached library list has its own length-profile state. These two
         * statics bind one shared profile instance to the fields of ManagedCached0Data, and the
         * entry passed as target selects which entry's fields are used.
         */
        private static final InlineSupport.StateField MANAGED_CACHED0_READ_BYTES_AT_NODE_MANAGED_CACHED0_STATE_0_UPDATER = InlineSupport.StateField.create(ManagedCached0Data.lookup_(),
                "managedCached0_state_0_");
        private static final InlinedIntValueProfile INLINED_MANAGED_CACHED0_LEN_PROFILE_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class,
                new InlineSupport.InlinableField[]{ReadBytesAtNodeGen.MANAGED_CACHED0_READ_BYTES_AT_NODE_MANAGED_CACHED0_STATE_0_UPDATER.subUpdater(0,
                2), InlineSupport.IntField.create(ManagedCached0Data.lookup_(), "managedCached0_lenProfile__field1_")}));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the exception that carries every argument for diagnostics; the boundary keeps the
         * allocation and array construction out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException7LLIILJI(Node thisNode_,
                Object inliningTarget, Object target, int targetOffset, int targetStride, Object view, long startOffset,
                int length) {
            return new UnsupportedSpecializationException(thisNode_, null,
                    new Object[]{inliningTarget, target, targetOffset, targetStride, view, startOffset, length});
        }

        @NeverDefault
        public static MemoryViewNodes.ReadBytesAtNode getUncached() {
            return UNCACHED;
        }

        /**
         * Field order matters, since the constructor reads them by index: 7 state bits, an int for
         * the native length profile, a reference to the head of the cached library list, and an
         * int for the uncached-library length profile.
         */
        @NeverDefault
        public static MemoryViewNodes.ReadBytesAtNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(InlineSupport.IntField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(InlineSupport.IntField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(MemoryViewNodes.ReadBytesAtNode.class)
        @DenyReplace
        private static final class Inlined extends MemoryViewNodes.ReadBytesAtNode implements UnadoptableNode {
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.IntField nativeCached_lengthProfile__field1_;
            private final InlineSupport.ReferenceField<ManagedCached0Data> managedCached0_cache;
            private final InlineSupport.IntField managedCached1_lenProfile__field1_;
            private final InlinedIntValueProfile nativeCached_lengthProfile_;
            private final InlinedIntValueProfile managedCached1_lenProfile_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(MemoryViewNodes.ReadBytesAtNode.class);
                state_0_ = target.getState(0, 7);
                nativeCached_lengthProfile__field1_ = target.getPrimitive(1, InlineSupport.IntField.class);
                managedCached0_cache = target.getReference(2, ManagedCached0Data.class);
                managedCached1_lenProfile__field1_ = target.getPrimitive(3, InlineSupport.IntField.class);
                // The native length profile takes state bits 3 to 4 plus its own int field; the
                // uncached-library profile takes bits 5 to 6 plus the other int field.
                nativeCached_lengthProfile_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 2),
                        nativeCached_lengthProfile__field1_}));
                managedCached1_lenProfile_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(5, 2),
                        managedCached1_lenProfile__field1_}));
            }

            /**
             * ExplodeLoop unrolls the walk over the cached library list, which holds at most three
             * entries, so compiled code tests each entry in straight-line code.
             */
            @Override
            @ExplodeLoop
            public void execute(Node inliningTarget, byte[] target, int targetOffset, int targetStride, PMemoryView view,
                    long startOffset, int length) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 7) != 0) {
                    // A non-zero startOffset is the only guard for the native path, so it is
                    // tested before the managed paths, which require zero.
                    if ((state_0 & 1) != 0 && startOffset != 0L) {
                        assert InlineSupport.validate(inliningTarget, state_0_, nativeCached_lengthProfile__field1_);
                        MemoryViewNodes.ReadBytesAtNode.doNativeCached(inliningTarget, target, targetOffset, targetStride,
                                view, startOffset, length, nativeCached_lengthProfile_);
                        return;
                    }
                    if ((state_0 & 2) != 0) {
                        // The list is checked only while bit 1 is set; once bit 2 replaces it, the
                        // list head has been cleared.
                        for (ManagedCached0Data s1_ = managedCached0_cache.get(inliningTarget); s1_
                                != null; s1_ = s1_.next_) {
                            // accepts tells whether this entry's library was created for the same
                            // kind of buffer; the first matching entry wins.
                            if (s1_.bufferLib_.accepts(view.getBuffer()) && startOffset == 0L) {
                                // The entry itself is passed as inlining target, so the shared
                                // static length profile uses that entry's own state and int field.
                                MemoryViewNodes.ReadBytesAtNode.doManagedCached(s1_, target, targetOffset, targetStride,
                                        view, startOffset, length, s1_.bufferLib_,
                                        ReadBytesAtNodeGen.INLINED_MANAGED_CACHED0_LEN_PROFILE_);
                                return;
                            }
                        }
                    }
                    // Once the cached list has overflowed, every zero-offset call goes through the
                    // uncached library behind a boundary.
                    if ((state_0 & 4) != 0 && startOffset == 0L) {
                        managedCached1Boundary(state_0, inliningTarget, target, targetOffset, targetStride, view,
                                startOffset, length);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, target, targetOffset, targetStride, view, startOffset, length);
            }

            /**
             * The boundary keeps the uncached library out of compiled code. Setting the
             * encapsulating node lets uncached operations find this host node, for example when
             * raising errors, and the finally block restores the previous node even if the copy
             * throws.
             */
            @CompilerDirectives.TruffleBoundary
            private void managedCached1Boundary(int state_0, Node inliningTarget, byte[] target, int targetOffset,
                    int targetStride, PMemoryView view, long startOffset, int length) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(inliningTarget);
                try {
                    PythonBufferAccessLibrary bufferLib__ = MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_
                            .getUncached(view.getBuffer());
                    assert InlineSupport.validate(inliningTarget, state_0_, managedCached1_lenProfile__field1_);
                    MemoryViewNodes.ReadBytesAtNode.doManagedCached(inliningTarget, target, targetOffset, targetStride,
                            view, startOffset, length, bufferLib__, managedCached1_lenProfile_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * The native case needs no cached data: setting bit 0 and calling doNativeCached is
             * enough, so it is handled before the list logic.
             */
            private void executeAndSpecialize(Node inliningTarget, byte[] target, int targetOffset, int targetStride,
                    PMemoryView view, long startOffset, int length) {
                int state_0 = state_0_.get(inliningTarget);
                if (startOffset != 0L) {
                    state_0 |= 1;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, nativeCached_lengthProfile__field1_);
                    MemoryViewNodes.ReadBytesAtNode.doNativeCached(inliningTarget, target, targetOffset, targetStride,
                            view, startOffset, length, nativeCached_lengthProfile_);
                    return;
                }
                // Up to three cached library instances, then switch to the uncached library.
                if ((state_0 & 4) == 0) {
                    // The loop only repeats when the compare-and-set below loses a race with
                    // another thread that changed the list head.
                    while (true) {
                        int count1_ = 0;
                        ManagedCached0Data s1_ = managedCached0_cache.getVolatile(inliningTarget);
                        ManagedCached0Data s1_original = s1_;
                        // Counts entries that do not accept this buffer. Example: with entries for
                        // two buffer kinds, a third kind leaves s1_ null with count 2, so a new
                        // entry is added; a fourth kind finds count 3 and falls through to the
                        // uncached path.
                        for (; s1_ != null && (!s1_.bufferLib_.accepts(view.getBuffer()) || startOffset != 0L); s1_ = s1_.next_) {
                            count1_++;
                        }
                        if (s1_ == null && startOffset == 0L && count1_ < 3) {
                            // The new entry links to the head read above and is prepended, so the
                            // list grows at the front.
                            s1_ = inliningTarget.insert(new ManagedCached0Data(s1_original));
                            PythonBufferAccessLibrary bufferLib__ = s1_.insert(MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_
                                    .create(view.getBuffer()));
                            Objects.requireNonNull(bufferLib__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.bufferLib_ = bufferLib__;
                            // The swap succeeds only if the head is still the one read before;
                            // otherwise the new entry is dropped and the list is scanned again.
                            if (!managedCached0_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                continue;
                            }
                            state_0 |= 2;
                            state_0_.set(inliningTarget, state_0);
                        }
                        // Reached with either an existing matching entry or one just added; bit 1
                        // is written only if it was not already set.
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 2;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            MemoryViewNodes.ReadBytesAtNode.doManagedCached(s1_, target, targetOffset, targetStride,
                                    view, startOffset, length, s1_.bufferLib_,
                                    ReadBytesAtNodeGen.INLINED_MANAGED_CACHED0_LEN_PROFILE_);
                            return;
                        }
                        break;
                    }
                }
                // Overflow path: it also runs whenever bit 2 is already set, because the cached
                // search above is then skipped.
                PythonBufferAccessLibrary bufferLib__ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(inliningTarget);
                l2: {
                    try {
                        if (startOffset != 0L) {
                            break l2;
                        }
                        // The uncached library is looked up for this buffer on each call rather
                        // than stored.
                        bufferLib__ = MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_
                                .getUncached(view.getBuffer());
                        // Clearing the list and bit 1 while setting bit 2 retires the cached path
                        // for good, since the search above only runs while bit 2 is clear.
                        managedCached0_cache.set(inliningTarget, null);
                        state_0 &= ~2;
                        state_0 |= 4;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_, managedCached1_lenProfile__field1_);
                        MemoryViewNodes.ReadBytesAtNode.doManagedCached(inliningTarget, target, targetOffset, targetStride,
                                view, startOffset, length, bufferLib__, managedCached1_lenProfile_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                    return;
                }
                // Carries the receiver and every argument so the caller can report which inputs
                // matched no specialization.
                throw ReadBytesAtNodeGen.newUnsupportedSpecializationException7LLIILJI(this, inliningTarget, target,
                        targetOffset, targetStride, view, startOffset, length);
            }
        }

        /**
         * One entry of the cached library list: next_ links to the older entry, bufferLib_ is the
         * library for one kind of buffer, and the last two fields hold this entry's own length
         * profile (2 state bits and an int).
         */
        @GeneratedBy(MemoryViewNodes.ReadBytesAtNode.class)
        @DenyReplace
        private static final class ManagedCached0Data extends Node implements DSLSupport.SpecializationDataNode {
            @Node.Child
            ManagedCached0Data next_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int managedCached0_state_0_;
            @Node.Child
            PythonBufferAccessLibrary bufferLib_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int managedCached0_lenProfile__field1_;

            /**
             * Takes the current head as next_, which is how the caller prepends the entry.
             */
            ManagedCached0Data(ManagedCached0Data next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Picks the same path as the inlined variant by startOffset on each call, with the
         * uncached library and uncached length profiles, so nothing is cached between calls.
         */
        @GeneratedBy(MemoryViewNodes.ReadBytesAtNode.class)
        @DenyReplace
        private static final class Uncached extends MemoryViewNodes.ReadBytesAtNode implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node inliningTarget, byte[] target, int targetOffset, int targetStride, PMemoryView view,
                    long startOffset, int length) {
                if (startOffset != 0L) {
                    MemoryViewNodes.ReadBytesAtNode.doNativeCached(inliningTarget, target, targetOffset, targetStride,
                            view, startOffset, length, InlinedIntValueProfile.getUncached());
                    return;
                }
                if (startOffset == 0L) {
                    MemoryViewNodes.ReadBytesAtNode.doManagedCached(inliningTarget, target, targetOffset, targetStride,
                            view, startOffset, length,
                            MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_
                            .getUncached(view.getBuffer()), InlinedIntValueProfile.getUncached());
                    return;
                }
                throw ReadBytesAtNodeGen.newUnsupportedSpecializationException7LLIILJI(this, inliningTarget, target,
                        targetOffset, targetStride, view, startOffset, length);
            }
        }
    }

    /**
     * Same structure and state layout as ReadBytesAtNodeGen, but bytes flow from the Java source
     * array into the view's memory: bit 0 native, bit 1 cached library list of at most three, bit
     * 2 uncached library, bits 3 to 6 two length profiles.
     */
    @GeneratedBy(MemoryViewNodes.WriteBytesAtNode.class)
    static final class WriteBytesAtNodeGen {
        private static final InlineSupport.StateField MANAGED_CACHED0_WRITE_BYTES_AT_NODE_MANAGED_CACHED0_STATE_0_UPDATER = InlineSupport.StateField.create(ManagedCached0Data.lookup_(),
                "managedCached0_state_0_");
        /**
         * The shared static length profile for list entries; it reads whichever ManagedCached0Data
         * instance is passed as inlining target.
         */
        private static final InlinedIntValueProfile INLINED_MANAGED_CACHED0_LEN_PROFILE_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class,
                new InlineSupport.InlinableField[]{WriteBytesAtNodeGen.MANAGED_CACHED0_WRITE_BYTES_AT_NODE_MANAGED_CACHED0_STATE_0_UPDATER.subUpdater(0,
                2), InlineSupport.IntField.create(ManagedCached0Data.lookup_(), "managedCached0_lenProfile__field1_")}));
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException7LLIILJI(Node thisNode_,
                Object inliningTarget, Object source, int sourceOffset, int sourceStride, Object view, long startOffset,
                int length) {
            return new UnsupportedSpecializationException(thisNode_, null,
                    new Object[]{inliningTarget, source, sourceOffset, sourceStride, view, startOffset, length});
        }

        @NeverDefault
        public static MemoryViewNodes.WriteBytesAtNode getUncached() {
            return UNCACHED;
        }

        /**
         * Field order: 7 state bits, native length-profile int, cached list head, uncached-library
         * length-profile int; the constructor below reads them by these indices.
         */
        @NeverDefault
        public static MemoryViewNodes.WriteBytesAtNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(InlineSupport.IntField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(InlineSupport.IntField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(MemoryViewNodes.WriteBytesAtNode.class)
        @DenyReplace
        private static final class Inlined extends MemoryViewNodes.WriteBytesAtNode implements UnadoptableNode {
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.IntField nativeCached_lenProfile__field1_;
            private final InlineSupport.ReferenceField<ManagedCached0Data> managedCached0_cache;
            private final InlineSupport.IntField managedCached1_lenProfile__field1_;
            private final InlinedIntValueProfile nativeCached_lenProfile_;
            private final InlinedIntValueProfile managedCached1_lenProfile_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(MemoryViewNodes.WriteBytesAtNode.class);
                state_0_ = target.getState(0, 7);
                nativeCached_lenProfile__field1_ = target.getPrimitive(1, InlineSupport.IntField.class);
                managedCached0_cache = target.getReference(2, ManagedCached0Data.class);
                managedCached1_lenProfile__field1_ = target.getPrimitive(3, InlineSupport.IntField.class);
                nativeCached_lenProfile_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 2), nativeCached_lenProfile__field1_}));
                managedCached1_lenProfile_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(5, 2),
                        managedCached1_lenProfile__field1_}));
            }

            /**
             * The native path requires a non-zero startOffset and both managed paths require zero,
             * so at most one guard can pass for a given offset.
             */
            @Override
            @ExplodeLoop
            public void execute(Node inliningTarget, byte[] source, int sourceOffset, int sourceStride, PMemoryView view,
                    long startOffset, int length) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 7) != 0) {
                    if ((state_0 & 1) != 0 && startOffset != 0L) {
                        assert InlineSupport.validate(inliningTarget, state_0_, nativeCached_lenProfile__field1_);
                        MemoryViewNodes.WriteBytesAtNode.doNativeCached(inliningTarget, source, sourceOffset, sourceStride,
                                view, startOffset, length, nativeCached_lenProfile_);
                        return;
                    }
                    if ((state_0 & 2) != 0) {
                        for (ManagedCached0Data s1_ = managedCached0_cache.get(inliningTarget); s1_
                                != null; s1_ = s1_.next_) {
                            // The first entry whose library accepts this view's buffer kind
                            // handles the write.
                            if (s1_.bufferLib_.accepts(view.getBuffer()) && startOffset == 0L) {
                                MemoryViewNodes.WriteBytesAtNode.doManagedCached(s1_, source, sourceOffset, sourceStride,
                                        view, startOffset, length, s1_.bufferLib_,
                                        WriteBytesAtNodeGen.INLINED_MANAGED_CACHED0_LEN_PROFILE_);
                                return;
                            }
                        }
                    }
                    // After overflow, zero-offset writes go through the uncached library behind a
                    // boundary.
                    if ((state_0 & 4) != 0 && startOffset == 0L) {
                        managedCached1Boundary(state_0, inliningTarget, source, sourceOffset, sourceStride, view,
                                startOffset, length);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, source, sourceOffset, sourceStride, view, startOffset, length);
            }

            /**
             * The boundary and the encapsulating node reference work as in the read variant; the
             * previous node is restored in finally even if the write fails.
             */
            @CompilerDirectives.TruffleBoundary
            private void managedCached1Boundary(int state_0, Node inliningTarget, byte[] source, int sourceOffset,
                    int sourceStride, PMemoryView view, long startOffset, int length) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(inliningTarget);
                try {
                    PythonBufferAccessLibrary bufferLib__ = MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_
                            .getUncached(view.getBuffer());
                    assert InlineSupport.validate(inliningTarget, state_0_, managedCached1_lenProfile__field1_);
                    MemoryViewNodes.WriteBytesAtNode.doManagedCached(inliningTarget, source, sourceOffset, sourceStride,
                            view, startOffset, length, bufferLib__, managedCached1_lenProfile_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            private void executeAndSpecialize(Node inliningTarget, byte[] source, int sourceOffset, int sourceStride,
                    PMemoryView view, long startOffset, int length) {
                int state_0 = state_0_.get(inliningTarget);
                // A native write needs no cached data, so it is recorded with bit 0 alone.
                if (startOffset != 0L) {
                    state_0 |= 1;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, nativeCached_lenProfile__field1_);
                    MemoryViewNodes.WriteBytesAtNode.doNativeCached(inliningTarget, source, sourceOffset, sourceStride,
                            view, startOffset, length, nativeCached_lenProfile_);
                    return;
                }
                // Up to three cached library instances, then switch to the uncached library.
                if ((state_0 & 4) == 0) {
                    // Repeats only when a concurrent change of the list head makes the
                    // compare-and-set fail.
                    while (true) {
                        int count1_ = 0;
                        ManagedCached0Data s1_ = managedCached0_cache.getVolatile(inliningTarget);
                        ManagedCached0Data s1_original = s1_;
                        for (; s1_ != null && (!s1_.bufferLib_.accepts(view.getBuffer()) || startOffset != 0L); s1_ = s1_.next_) {
                            count1_++;
                        }
                        // A new entry is added only while fewer than three entries reject this
                        // buffer kind; the fourth kind goes to the uncached path.
                        if (s1_ == null && startOffset == 0L && count1_ < 3) {
                            s1_ = inliningTarget.insert(new ManagedCached0Data(s1_original));
                            PythonBufferAccessLibrary bufferLib__ = s1_.insert(MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_
                                    .create(view.getBuffer()));
                            Objects.requireNonNull(bufferLib__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.bufferLib_ = bufferLib__;
                            // Publishing with compare-and-set keeps two threads from each
                            // replacing the head and losing the other's entry.
                            if (!managedCached0_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                continue;
                            }
                            state_0 |= 2;
                            state_0_.set(inliningTarget, state_0);
                        }
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 2;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            MemoryViewNodes.WriteBytesAtNode.doManagedCached(s1_, source, sourceOffset, sourceStride,
                                    view, startOffset, length, s1_.bufferLib_,
                                    WriteBytesAtNodeGen.INLINED_MANAGED_CACHED0_LEN_PROFILE_);
                            return;
                        }
                        break;
                    }
                }
                // Overflow path, also used whenever bit 2 is already set.
                PythonBufferAccessLibrary bufferLib__ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(inliningTarget);
                l2: {
                    try {
                        if (startOffset != 0L) {
                            break l2;
                        }
                        bufferLib__ = MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_
                                .getUncached(view.getBuffer());
                        // Drops the cached list and moves from bit 1 to bit 2, which also skips
                        // the cached search on later specializations.
                        managedCached0_cache.set(inliningTarget, null);
                        state_0 &= ~2;
                        state_0 |= 4;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_, managedCached1_lenProfile__field1_);
                        MemoryViewNodes.WriteBytesAtNode.doManagedCached(inliningTarget, source, sourceOffset, sourceStride,
                                view, startOffset, length, bufferLib__, managedCached1_lenProfile_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                    return;
                }
                throw WriteBytesAtNodeGen.newUnsupportedSpecializationException7LLIILJI(this, inliningTarget, source,
                        sourceOffset, sourceStride, view, startOffset, length);
            }
        }

        /**
         * List entry with its own child library for one buffer kind and its own length-profile
         * state; entries are prepended by the constructor taking the old head.
         */
        @GeneratedBy(MemoryViewNodes.WriteBytesAtNode.class)
        @DenyReplace
        private static final class ManagedCached0Data extends Node implements DSLSupport.SpecializationDataNode {
            @Node.Child
            ManagedCached0Data next_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int managedCached0_state_0_;
            @Node.Child
            PythonBufferAccessLibrary bufferLib_;
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int managedCached0_lenProfile__field1_;

            ManagedCached0Data(ManagedCached0Data next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Chooses by startOffset on each call with uncached helpers, matching the inlined
         * variant's guards.
         */
        @GeneratedBy(MemoryViewNodes.WriteBytesAtNode.class)
        @DenyReplace
        private static final class Uncached extends MemoryViewNodes.WriteBytesAtNode implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node inliningTarget, byte[] source, int sourceOffset, int sourceStride, PMemoryView view,
                    long startOffset, int length) {
                if (startOffset != 0L) {
                    MemoryViewNodes.WriteBytesAtNode.doNativeCached(inliningTarget, source, sourceOffset, sourceStride,
                            view, startOffset, length, InlinedIntValueProfile.getUncached());
                    return;
                }
                if (startOffset == 0L) {
                    MemoryViewNodes.WriteBytesAtNode.doManagedCached(inliningTarget, source, sourceOffset, sourceStride,
                            view, startOffset, length,
                            MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_
                            .getUncached(view.getBuffer()), InlinedIntValueProfile.getUncached());
                    return;
                }
                throw WriteBytesAtNodeGen.newUnsupportedSpecializationException7LLIILJI(this, inliningTarget, source,
                        sourceOffset, sourceStride, view, startOffset, length);
            }
        }
    }

    /**
     * Picks doNative when itemPointer is non-zero (bit 0) or doManaged when it is zero (bit 1).
     * Bits 2 to 19 and two reference fields are given to the inlined UnpackValueNode, and both
     * specializations share a single buffer library child.
     */
    @GeneratedBy(MemoryViewNodes.ReadItemAtNode.class)
    static final class ReadItemAtNodeGen extends MemoryViewNodes.ReadItemAtNode {
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        /**
         * subUpdater(2, 18) hands the nested unpack node exactly the 18 bits it requires, starting
         * just above the two specialization bits.
         */
        private static final MemoryViewNodes.UnpackValueNode INLINED_UNPACK_VALUE_NODE = UnpackValueNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.UnpackValueNode.class,
                new InlineSupport.InlinableField[]{ReadItemAtNodeGen.STATE_0_UPDATER.subUpdater(2, 18),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackValueNode_field1_",
                PythonBufferAccessLibrary.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackValueNode_field2_", Node.class)}));
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Shared by both specializations: whichever runs first creates it and the other reuses it.
         */
        @Node.Child
        private PythonBufferAccessLibrary bufferLib;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private PythonBufferAccessLibrary unpackValueNode_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node unpackValueNode_field2_;

        private ReadItemAtNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frame, PMemoryView self, long itemPointer, int offset) {
            int state_0 = state_0_;
            if ((state_0 & 3) != 0) {
                if ((state_0 & 1) != 0) {
                    PythonBufferAccessLibrary bufferLib_ = bufferLib;
                    // The library is published apart from the state bit, so it is checked for null
                    // before use.
                    if (bufferLib_ != null && itemPointer != 0L) {
                        Node inliningTarget__ = this;
                        return MemoryViewNodes.ReadItemAtNode.doNative(self, itemPointer, offset,
                                inliningTarget__, bufferLib_, INLINED_UNPACK_VALUE_NODE);
                    }
                }
                if ((state_0 & 2) != 0) {
                    PythonBufferAccessLibrary bufferLib_1 = bufferLib;
                    if (bufferLib_1 != null && itemPointer == 0L) {
                        Node inliningTarget__1 = this;
                        return MemoryViewNodes.ReadItemAtNode.doManaged(self, itemPointer, offset,
                                inliningTarget__1, bufferLib_1, INLINED_UNPACK_VALUE_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(self, itemPointer, offset);
        }

        private Object executeAndSpecialize(PMemoryView self, long itemPointer, int offset) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (itemPointer != 0L) {
                inliningTarget__ = this;
                PythonBufferAccessLibrary bufferLib__shared = bufferLib;
                PythonBufferAccessLibrary bufferLib_;
                if (bufferLib__shared != null) {
                    bufferLib_ = bufferLib__shared;
                } else {
                    // A dispatched library with limit 3 handles up to three buffer kinds
                    // internally, which lets one instance serve every view this node sees.
                    bufferLib_ = insert(MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Only the first specialization to run stores the library; the fence makes the
                // adopted library fully visible before the field is written.
                if (bufferLib == null) {
                    VarHandle.storeStoreFence();
                    bufferLib = bufferLib_;
                }
                state_0 |= 1;
                state_0_ = state_0;
                return MemoryViewNodes.ReadItemAtNode.doNative(self, itemPointer, offset, inliningTarget__,
                        bufferLib_, INLINED_UNPACK_VALUE_NODE);
            }
            Node inliningTarget__1 = null;
            if (itemPointer == 0L) {
                inliningTarget__1 = this;
                PythonBufferAccessLibrary bufferLib_1_shared = bufferLib;
                PythonBufferAccessLibrary bufferLib_1;
                if (bufferLib_1_shared != null) {
                    bufferLib_1 = bufferLib_1_shared;
                } else {
                    bufferLib_1 = insert(MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (bufferLib == null) {
                    VarHandle.storeStoreFence();
                    bufferLib = bufferLib_1;
                }
                state_0 |= 2;
                state_0_ = state_0;
                return MemoryViewNodes.ReadItemAtNode.doManaged(self, itemPointer, offset, inliningTarget__1,
                        bufferLib_1, INLINED_UNPACK_VALUE_NODE);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{self, itemPointer, offset});
        }

        /**
         * Creates a fresh node with state 0, so the first call always runs executeAndSpecialize.
         */
        @NeverDefault
        public static MemoryViewNodes.ReadItemAtNode create() {
            return new ReadItemAtNodeGen();
        }
    }

    /**
     * Mirrors ReadItemAtNodeGen for writes: bit 0 doNative, bit 1 doManaged, one shared dispatched
     * library, and bits 2 to 3 plus packValueNode_field1_ given to the inlined PackValueNode,
     * whose field holds its PackData.
     */
    @GeneratedBy(MemoryViewNodes.WriteItemAtNode.class)
    static final class WriteItemAtNodeGen extends MemoryViewNodes.WriteItemAtNode {
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        /**
         * The nested pack node needs just 2 bits and one reference, because its larger state lives
         * in the PackData it creates on first use.
         */
        private static final MemoryViewNodes.PackValueNode INLINED_PACK_VALUE_NODE = PackValueNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.PackValueNode.class,
                new InlineSupport.InlinableField[]{WriteItemAtNodeGen.STATE_0_UPDATER.subUpdater(2, 2),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "packValueNode_field1_", Node.class)}));
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @Node.Child
        private PythonBufferAccessLibrary bufferLib;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node packValueNode_field1_;

        private WriteItemAtNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frame, PMemoryView self, long itemPointer, int offset,
                Object value) {
            int state_0 = state_0_;
            if ((state_0 & 3) != 0) {
                if ((state_0 & 1) != 0) {
                    PythonBufferAccessLibrary bufferLib_ = bufferLib;
                    // A non-zero item pointer selects the native write; zero selects the managed
                    // one below.
                    if (bufferLib_ != null && itemPointer != 0L) {
                        Node inliningTarget__ = this;
                        MemoryViewNodes.WriteItemAtNode.doNative(frame, self, itemPointer, offset, value,
                                inliningTarget__, bufferLib_, INLINED_PACK_VALUE_NODE);
                        return;
                    }
                }
                if ((state_0 & 2) != 0) {
                    PythonBufferAccessLibrary bufferLib_1 = bufferLib;
                    if (bufferLib_1 != null && itemPointer == 0L) {
                        Node inliningTarget__1 = this;
                        MemoryViewNodes.WriteItemAtNode.doManaged(frame, self, itemPointer, offset,
                                value, inliningTarget__1, bufferLib_1, INLINED_PACK_VALUE_NODE);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, self, itemPointer, offset, value);
        }

        private void executeAndSpecialize(VirtualFrame frame, PMemoryView self, long itemPointer, int offset,
                Object value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (itemPointer != 0L) {
                inliningTarget__ = this;
                PythonBufferAccessLibrary bufferLib__shared = bufferLib;
                PythonBufferAccessLibrary bufferLib_;
                if (bufferLib__shared != null) {
                    bufferLib_ = bufferLib__shared;
                } else {
                    // Same shared creation as the read node: a library dispatching to up to three
                    // buffer kinds, adopted as a child of this node.
                    bufferLib_ = insert(MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Store only if no other specialization has set it yet; the fence orders the
                // adopted library's initialization before publication.
                if (bufferLib == null) {
                    VarHandle.storeStoreFence();
                    bufferLib = bufferLib_;
                }
                state_0 |= 1;
                state_0_ = state_0;
                MemoryViewNodes.WriteItemAtNode.doNative(frame, self, itemPointer, offset, value,
                        inliningTarget__, bufferLib_, INLINED_PACK_VALUE_NODE);
                return;
            }
            Node inliningTarget__1 = null;
            if (itemPointer == 0L) {
                inliningTarget__1 = this;
                PythonBufferAccessLibrary bufferLib_1_shared = bufferLib;
                PythonBufferAccessLibrary bufferLib_1;
                if (bufferLib_1_shared != null) {
                    bufferLib_1 = bufferLib_1_shared;
                } else {
                    bufferLib_1 = insert(MemoryViewNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (bufferLib == null) {
                    VarHandle.storeStoreFence();
                    bufferLib = bufferLib_1;
                }
                state_0 |= 2;
                state_0_ = state_0;
                MemoryViewNodes.WriteItemAtNode.doManaged(frame, self, itemPointer, offset, value,
                        inliningTarget__1, bufferLib_1, INLINED_PACK_VALUE_NODE);
                return;
            }
            throw new UnsupportedSpecializationException(this, null,
                    new Object[]{self, itemPointer, offset, value});
        }

        @NeverDefault
        public static MemoryViewNodes.WriteItemAtNode create() {
            return new WriteItemAtNodeGen();
        }
    }

    /**
     * Resolves a memoryview index to a MemoryPointer. Specialization bits: 1 boxed Integer, 2
     * tuple with cached dimension count, 4 generic tuple, 8 any other non-tuple object. Bits 4 to
     * 28 of state_0_ hold inlined profiles and helper nodes, and state_1_ holds the get-item
     * node's 10 bits.
     */
    @GeneratedBy(MemoryViewNodes.PointerLookupNode.class)
    static final class PointerLookupNodeGen extends MemoryViewNodes.PointerLookupNode {
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        /**
         * Bit layout of state_0_: 4 to 5 one-dimension profile, 6 to 7 suboffsets profile, 8
         * raise, 9 to 15 index check, 16 to 23 sequence storage, 24 to 26 tuple check, 27 to 28
         * tuple storage.
         */
        private static final InlinedConditionProfile INLINED_HAS_ONE_DIMENSION_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                new InlineSupport.InlinableField[]{PointerLookupNodeGen.STATE_0_UPDATER.subUpdater(4, 2)}));
        private static final InlinedConditionProfile INLINED_HAS_SUBOFFSETS_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                new InlineSupport.InlinableField[]{PointerLookupNodeGen.STATE_0_UPDATER.subUpdater(6, 2)}));
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{PointerLookupNodeGen.STATE_0_UPDATER.subUpdater(8, 1)}));
        private static final PyIndexCheckNode INLINED_INDEX_CHECK_NODE = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class,
                new InlineSupport.InlinableField[]{PointerLookupNodeGen.STATE_0_UPDATER.subUpdater(9, 7),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexCheckNode_field1_", Node.class)}));
        private static final SequenceNodes.GetSequenceStorageNode INLINED_GET_SEQUENCE_STORAGE_NODE = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class,
                new InlineSupport.InlinableField[]{PointerLookupNodeGen.STATE_0_UPDATER.subUpdater(16, 8),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSequenceStorageNode_field1_",
                Node.class)}));
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_1_");
        /**
         * The get-item node needs 10 bits, which do not fit in what is left of state_0_, so it
         * takes bits 0 to 9 of the second state int.
         */
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_NODE = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                new InlineSupport.InlinableField[]{PointerLookupNodeGen.STATE_1_UPDATER.subUpdater(0, 10),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode_field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode_field2_", Node.class)}));
        private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                new InlineSupport.InlinableField[]{PointerLookupNodeGen.STATE_0_UPDATER.subUpdater(24, 3)}));
        private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                new InlineSupport.InlinableField[]{PointerLookupNodeGen.STATE_0_UPDATER.subUpdater(27, 2)}));
        static final InlineSupport.ReferenceField<ResolveTupleCachedData> RESOLVE_TUPLE_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                "resolveTupleCached_cache", ResolveTupleCachedData.class);
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node indexCheckNode_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getSequenceStorageNode_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getItemNode_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getItemNode_field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private ResolveTupleCachedData resolveTupleCached_cache;

        private PointerLookupNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        public MemoryViewNodes.MemoryPointer execute(VirtualFrame frame, PMemoryView self, Object index) {
            // Mask 0xf covers the four specialization bits; the profile and helper bits above it
            // do not count as active specializations.
            int state_0 = state_0_;
            if ((state_0 & 0xf) != 0) {
                // A boxed Integer index is unboxed and resolved directly.
                if ((state_0 & 1) != 0 && index instanceof Integer) {
                    int indexInt = (Integer) index;
                    Node inliningTarget__ = this;
                    return resolveInt(self, indexInt, inliningTarget__, INLINED_HAS_ONE_DIMENSION_PROFILE,
                            INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_RAISE_NODE);
                }
                // Scans the cached entries for one whose dimension count equals the view's, and
                // passes that cached count to resolveTupleCached rather than reading it from self
                // again.
                if ((state_0 & 2) != 0 && index instanceof PTuple indexTuple) {
                    for (ResolveTupleCachedData s1_ = resolveTupleCached_cache; s1_ != null; s1_ = s1_.next_) {
                        if (s1_.cachedDimensions_ == self.getDimensions()) {
                            Node inliningTarget__1 = this;
                            assert DSLSupport.assertIdempotence(s1_.cachedDimensions_ <= 8);
                            return resolveTupleCached(frame, self, indexTuple, inliningTarget__1,
                                    INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_INDEX_CHECK_NODE, s1_.cachedDimensions_,
                                    INLINED_GET_SEQUENCE_STORAGE_NODE, INLINED_GET_ITEM_NODE, INLINED_RAISE_NODE);
                        }
                    }
                }
                // Both remaining cases call the tuple check node, so the same object is tested as
                // a tuple for the generic path and as a non-tuple for the object path.
                if ((state_0 & 0xc) != 0) {
                    if ((state_0 & 4) != 0) {
                        Node inliningTarget__2 = this;
                        if (INLINED_TUPLE_CHECK_NODE.execute(inliningTarget__2, index)) {
                            return resolveTupleGeneric(frame, self, index, inliningTarget__2,
                                    INLINED_TUPLE_CHECK_NODE, INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_INDEX_CHECK_NODE,
                                    INLINED_GET_TUPLE_STORAGE, INLINED_GET_ITEM_NODE, INLINED_RAISE_NODE);
                        }
                    }
                    if ((state_0 & 8) != 0) {
                        Node inliningTarget__3 = this;
                        if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget__3, index)) {
                            return resolveIntObj(frame, self, index, inliningTarget__3,
                                    INLINED_TUPLE_CHECK_NODE, INLINED_HAS_ONE_DIMENSION_PROFILE,
                                    INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_INDEX_CHECK_NODE, INLINED_RAISE_NODE);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, self, index);
        }

        /**
         * A primitive int can never be a PTuple, so mask 0xd leaves out the cached-tuple bit; the
         * int is boxed when passed to the generic paths.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public MemoryViewNodes.MemoryPointer execute(VirtualFrame frame, PMemoryView self, int index) {
            int state_0 = state_0_;
            if ((state_0 & 0xd) != 0) {
                if ((state_0 & 1) != 0) {
                    Node inliningTarget__ = this;
                    return resolveInt(self, index, inliningTarget__, INLINED_HAS_ONE_DIMENSION_PROFILE,
                            INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_RAISE_NODE);
                }
                if ((state_0 & 0xc) != 0) {
                    if ((state_0 & 4) != 0) {
                        Node inliningTarget__2 = this;
                        if (INLINED_TUPLE_CHECK_NODE.execute(inliningTarget__2, index)) {
                            return resolveTupleGeneric(frame, self, index, inliningTarget__2,
                                    INLINED_TUPLE_CHECK_NODE, INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_INDEX_CHECK_NODE,
                                    INLINED_GET_TUPLE_STORAGE, INLINED_GET_ITEM_NODE, INLINED_RAISE_NODE);
                        }
                    }
                    if ((state_0 & 8) != 0) {
                        Node inliningTarget__3 = this;
                        if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget__3, index)) {
                            return resolveIntObj(frame, self, index, inliningTarget__3,
                                    INLINED_TUPLE_CHECK_NODE, INLINED_HAS_ONE_DIMENSION_PROFILE,
                                    INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_INDEX_CHECK_NODE, INLINED_RAISE_NODE);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The int is boxed here, so a first call through this method takes the Integer case
            // and sets bit 1.
            return executeAndSpecialize(frame, self, index);
        }

        private MemoryViewNodes.MemoryPointer executeAndSpecialize(VirtualFrame frame, PMemoryView self,
                Object index) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (index instanceof Integer) {
                int indexInt = (Integer) index;
                inliningTarget__ = this;
                state_0 |= 1;
                state_0_ = state_0;
                return resolveInt(self, indexInt, inliningTarget__, INLINED_HAS_ONE_DIMENSION_PROFILE,
                        INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_RAISE_NODE);
            }
            Node inliningTarget__1 = null;
            // One cache entry per dimension count (at most 8 dimensions, 3 entries).
            if ((state_0 & 4) == 0 && index instanceof PTuple indexTuple) {
                // Skipped once bit 4 is set, so after the generic tuple path is enabled no new
                // cache entries are made.
                while (true) {
                    int count1_ = 0;
                    ResolveTupleCachedData s1_ = RESOLVE_TUPLE_CACHED_CACHE_UPDATER.getVolatile(this);
                    ResolveTupleCachedData s1_original = s1_;
                    while (s1_ != null) {
                        // Entries whose dimension count differs are counted toward the limit of
                        // three.
                        if (s1_.cachedDimensions_ != self.getDimensions()) {
                            count1_++;
                            s1_ = s1_.next_;
                            continue;
                        }
                        assert DSLSupport.assertIdempotence(s1_.cachedDimensions_ <= 8);
                        inliningTarget__1 = this;
                        break;
                    }
                    if (s1_ == null) {
                        int cachedDimensions__ = self.getDimensions();
                        // Example: a 2-dimensional view with no entries adds an entry for 2. A
                        // 9-dimensional view fails the limit of 8, leaves s1_ null, and falls
                        // through to the generic tuple path.
                        if (cachedDimensions__ == self.getDimensions() && cachedDimensions__ <= 8 && count1_ < 3) {
                            s1_ = insert(new ResolveTupleCachedData(s1_original));
                            inliningTarget__1 = this;
                            s1_.cachedDimensions_ = cachedDimensions__;
                            // If another thread changed the list head since it was read, the new
                            // entry is dropped and the scan repeats.
                            if (!RESOLVE_TUPLE_CACHED_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                continue;
                            }
                            state_0 |= 2;
                            state_0_ = state_0;
                        }
                    }
                    if (s1_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 2;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return resolveTupleCached(frame, self, indexTuple, inliningTarget__1,
                                INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_INDEX_CHECK_NODE, s1_.cachedDimensions_,
                                INLINED_GET_SEQUENCE_STORAGE_NODE, INLINED_GET_ITEM_NODE, INLINED_RAISE_NODE);
                    }
                    break;
                }
            }
            Node inliningTarget__2 = null;
            inliningTarget__2 = this;
            // Taking the generic tuple path drops the cached entries and moves from bit 2 to bit 4
            // for good.
            if (INLINED_TUPLE_CHECK_NODE.execute(inliningTarget__2, index)) {
                resolveTupleCached_cache = null;
                state_0 &= ~2;
                state_0 |= 4;
                state_0_ = state_0;
                return resolveTupleGeneric(frame, self, index, inliningTarget__2,
                        INLINED_TUPLE_CHECK_NODE, INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_INDEX_CHECK_NODE,
                        INLINED_GET_TUPLE_STORAGE, INLINED_GET_ITEM_NODE, INLINED_RAISE_NODE);
            }
            Node inliningTarget__3 = null;
            inliningTarget__3 = this;
            // Any index that fails the tuple check goes to resolveIntObj; bit 8 is added without
            // clearing the other bits.
            if (!INLINED_TUPLE_CHECK_NODE.execute(inliningTarget__3, index)) {
                state_0 |= 8;
                state_0_ = state_0;
                return resolveIntObj(frame, self, index, inliningTarget__3, INLINED_TUPLE_CHECK_NODE,
                        INLINED_HAS_ONE_DIMENSION_PROFILE, INLINED_HAS_SUBOFFSETS_PROFILE, INLINED_INDEX_CHECK_NODE,
                        INLINED_RAISE_NODE);
            }
            // Carries the receiver and index for diagnostics when no specialization matches.
            throw new UnsupportedSpecializationException(this, null, new Object[]{self, index});
        }

        @NeverDefault
        public static MemoryViewNodes.PointerLookupNode create() {
            return new PointerLookupNodeGen();
        }

        /**
         * One cached dimension count; next_ links to the older entry, and the count is
         * CompilationFinal so compiled code treats it as a constant.
         */
        @GeneratedBy(MemoryViewNodes.PointerLookupNode.class)
        @DenyReplace
        private static final class ResolveTupleCachedData extends Node implements DSLSupport.SpecializationDataNode {
            @Node.Child
            ResolveTupleCachedData next_;
            @CompilerDirectives.CompilationFinal
            int cachedDimensions_;

            ResolveTupleCachedData(ResolveTupleCachedData next_) {
                this.next_ = next_;
            }
        }
    }

    /**
     * Turns a view into a byte array: tobytesCached (bit 1) while there are at most three distinct
     * dimension counts below 8, otherwise tobytesGeneric (bit 2). Bits 2 to 8 and three fields are
     * given to the inlined ReadBytesAtNode, and bit 9 to the raise node.
     */
    @GeneratedBy(MemoryViewNodes.ToJavaBytesNode.class)
    public static final class ToJavaBytesNodeGen extends MemoryViewNodes.ToJavaBytesNode {
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        /**
         * The nested byte reader gets state bits 2 to 8 plus its three fields in the order it
         * requires: native profile int, cached list head, uncached profile int.
         */
        private static final MemoryViewNodes.ReadBytesAtNode INLINED_READ_BYTES_AT_NODE = ReadBytesAtNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.ReadBytesAtNode.class,
                new InlineSupport.InlinableField[]{ToJavaBytesNodeGen.STATE_0_UPDATER.subUpdater(2, 7),
                InlineSupport.IntField.create(MethodHandles.lookup(), "readBytesAtNode_field1_"),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readBytesAtNode_field2_", Node.class),
                InlineSupport.IntField.create(MethodHandles.lookup(), "readBytesAtNode_field3_")}));
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{ToJavaBytesNodeGen.STATE_0_UPDATER.subUpdater(9, 1)}));
        static final InlineSupport.ReferenceField<TobytesCachedData> TOBYTES_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                "tobytesCached_cache", TobytesCachedData.class);
        private static final Uncached UNCACHED = new Uncached();
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int readBytesAtNode_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node readBytesAtNode_field2_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int readBytesAtNode_field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TobytesCachedData tobytesCached_cache;

        private ToJavaBytesNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        public byte[] execute(PMemoryView self) {
            // Mask 3 counts only the two specialization bits, not the nested reader's or raise
            // node's bits.
            int state_0 = state_0_;
            if ((state_0 & 3) != 0) {
                if ((state_0 & 1) != 0) {
                    // ExplodeLoop unrolls this walk over at most three entries; the first whose
                    // dimension count equals the view's is used.
                    for (TobytesCachedData s0_ = tobytesCached_cache; s0_ != null; s0_ = s0_.next_) {
                        if (self.getDimensions() == s0_.cachedDimensions_) {
                            Node inliningTarget__ = this;
                            // The cached path only covers views with fewer than 8 dimensions.
                            assert DSLSupport.assertIdempotence(s0_.cachedDimensions_ < 8);
                            return tobytesCached(self, inliningTarget__, s0_.cachedDimensions_,
                                    INLINED_READ_BYTES_AT_NODE, INLINED_RAISE_NODE);
                        }
                    }
                }
                if ((state_0 & 2) != 0) {
                    Node inliningTarget__1 = this;
                    return tobytesGeneric(self, inliningTarget__1, INLINED_READ_BYTES_AT_NODE, INLINED_RAISE_NODE);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(self);
        }

        private byte[] executeAndSpecialize(PMemoryView self) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // One cache entry per dimension count (fewer than 8 dimensions, 3 entries).
            if ((state_0 & 2) == 0) {
                // Skipped once the generic bit is set, so no more entries are cached after the
                // switch.
                while (true) {
                    int count0_ = 0;
                    TobytesCachedData s0_ = TOBYTES_CACHED_CACHE_UPDATER.getVolatile(this);
                    TobytesCachedData s0_original = s0_;
                    while (s0_ != null) {
                        if (self.getDimensions() != s0_.cachedDimensions_) {
                            count0_++;
                            s0_ = s0_.next_;
                            continue;
                        }
                        assert DSLSupport.assertIdempotence(s0_.cachedDimensions_ < 8);
                        inliningTarget__ = this;
                        break;
                    }
                    if (s0_ == null) {
                        int cachedDimensions__ = self.getDimensions();
                        // Example: views of 1, 2 and 3 dimensions fill the three entries; a fourth
                        // distinct count, or any count of 8 or more, falls through to the generic
                        // path.
                        if (self.getDimensions() == cachedDimensions__ && cachedDimensions__ < 8 && count0_ < 3) {
                            s0_ = insert(new TobytesCachedData(s0_original));
                            inliningTarget__ = this;
                            s0_.cachedDimensions_ = cachedDimensions__;
                            // A failed swap means the head changed concurrently; the loop scans
                            // again instead of overwriting the other thread's entry.
                            if (!TOBYTES_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 |= 1;
                            state_0_ = state_0;
                        }
                    }
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 1;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return tobytesCached(self, inliningTarget__, s0_.cachedDimensions_,
                                INLINED_READ_BYTES_AT_NODE, INLINED_RAISE_NODE);
                    }
                    break;
                }
            }
            // Reached when no entry fits or the generic path is already active; the cached entries
            // are dropped and bit 1 replaced by bit 2.
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            tobytesCached_cache = null;
            state_0 &= ~1;
            state_0 |= 2;
            state_0_ = state_0;
            return tobytesGeneric(self, inliningTarget__1, INLINED_READ_BYTES_AT_NODE, INLINED_RAISE_NODE);
        }

        /**
         * Returns a fresh node with empty state, so the first call always specializes.
         */
        @NeverDefault
        public static MemoryViewNodes.ToJavaBytesNode create() {
            return new ToJavaBytesNodeGen();
        }

        @NeverDefault
        public static MemoryViewNodes.ToJavaBytesNode getUncached() {
            return UNCACHED;
        }

        /**
         * One cached dimension count, linked to the older entry by next_; the count is
         * CompilationFinal so compiled code sees it as a constant.
         */
        @GeneratedBy(MemoryViewNodes.ToJavaBytesNode.class)
        @DenyReplace
        private static final class TobytesCachedData extends Node implements DSLSupport.SpecializationDataNode {
            @Node.Child
            TobytesCachedData next_;
            @CompilerDirectives.CompilationFinal
            int cachedDimensions_;

            TobytesCachedData(TobytesCachedData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Always takes the generic path with the uncached byte reader and raise node, so no
         * dimension counts are cached.
         */
        @GeneratedBy(MemoryViewNodes.ToJavaBytesNode.class)
        @DenyReplace
        private static final class Uncached extends MemoryViewNodes.ToJavaBytesNode implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public byte[] execute(PMemoryView self) {
                return tobytesGeneric(self, this, ReadBytesAtNodeGen.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

    /**
     * Same dispatch and state layout as ToJavaBytesNodeGen, but the unqualified tobytesCached and
     * tobytesGeneric calls resolve against ToJavaBytesFortranOrderNode, so they run that class's
     * versions.
     */
    @GeneratedBy(MemoryViewNodes.ToJavaBytesFortranOrderNode.class)
    public static final class ToJavaBytesFortranOrderNodeGen extends MemoryViewNodes.ToJavaBytesFortranOrderNode {
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        /**
         * The nested reader takes state bits 2 to 8 and its three fields; bit 9 goes to the raise
         * node.
         */
        private static final MemoryViewNodes.ReadBytesAtNode INLINED_READ_BYTES_AT_NODE = ReadBytesAtNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.ReadBytesAtNode.class,
                new InlineSupport.InlinableField[]{ToJavaBytesFortranOrderNodeGen.STATE_0_UPDATER.subUpdater(2, 7),
                InlineSupport.IntField.create(MethodHandles.lookup(), "readBytesAtNode_field1_"),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readBytesAtNode_field2_", Node.class),
                InlineSupport.IntField.create(MethodHandles.lookup(), "readBytesAtNode_field3_")}));
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{ToJavaBytesFortranOrderNodeGen.STATE_0_UPDATER.subUpdater(9, 1)}));
        static final InlineSupport.ReferenceField<TobytesCachedData> TOBYTES_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                "tobytesCached_cache", TobytesCachedData.class);
        private static final Uncached UNCACHED = new Uncached();
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int readBytesAtNode_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node readBytesAtNode_field2_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int readBytesAtNode_field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TobytesCachedData tobytesCached_cache;

        private ToJavaBytesFortranOrderNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        public byte[] execute(PMemoryView self) {
            int state_0 = state_0_;
            if ((state_0 & 3) != 0) {
                if ((state_0 & 1) != 0) {
                    // The first cached entry whose dimension count equals the view's handles the
                    // call.
                    for (TobytesCachedData s0_ = tobytesCached_cache; s0_ != null; s0_ = s0_.next_) {
                        if (self.getDimensions() == s0_.cachedDimensions_) {
                            Node inliningTarget__ = this;
                            assert DSLSupport.assertIdempotence(s0_.cachedDimensions_ < 8);
                            return tobytesCached(self, inliningTarget__, s0_.cachedDimensions_,
                                    INLINED_READ_BYTES_AT_NODE, INLINED_RAISE_NODE);
                        }
                    }
                }
                if ((state_0 & 2) != 0) {
                    Node inliningTarget__1 = this;
                    return tobytesGeneric(self, inliningTarget__1, INLINED_READ_BYTES_AT_NODE, INLINED_RAISE_NODE);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(self);
        }

        private byte[] executeAndSpecialize(PMemoryView self) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // One cache entry per dimension count (fewer than 8 dimensions, 3 entries).
            if ((state_0 & 2) == 0) {
                // The loop repeats only when the compare-and-set on the list head fails.
                while (true) {
                    int count0_ = 0;
                    TobytesCachedData s0_ = TOBYTES_CACHED_CACHE_UPDATER.getVolatile(this);
                    TobytesCachedData s0_original = s0_;
                    while (s0_ != null) {
                        if (self.getDimensions() != s0_.cachedDimensions_) {
                            count0_++;
                            s0_ = s0_.next_;
                            continue;
                        }
                        assert DSLSupport.assertIdempotence(s0_.cachedDimensions_ < 8);
                        inliningTarget__ = this;
                        break;
                    }
                    if (s0_ == null) {
                        int cachedDimensions__ = self.getDimensions();
                        // A new entry needs fewer than 8 dimensions and fewer than three entries
                        // already present.
                        if (self.getDimensions() == cachedDimensions__ && cachedDimensions__ < 8 && count0_ < 3) {
                            s0_ = insert(new TobytesCachedData(s0_original));
                            inliningTarget__ = this;
                            s0_.cachedDimensions_ = cachedDimensions__;
                            if (!TOBYTES_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 |= 1;
                            state_0_ = state_0;
                        }
                    }
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 1;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return tobytesCached(self, inliningTarget__, s0_.cachedDimensions_,
                                INLINED_READ_BYTES_AT_NODE, INLINED_RAISE_NODE);
                    }
                    break;
                }
            }
            // Switching to the generic path drops every cached entry and replaces bit 1 with bit
            // 2.
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            tobytesCached_cache = null;
            state_0 &= ~1;
            state_0 |= 2;
            state_0_ = state_0;
            return tobytesGeneric(self, inliningTarget__1, INLINED_READ_BYTES_AT_NODE, INLINED_RAISE_NODE);
        }

        @NeverDefault
        public static MemoryViewNodes.ToJavaBytesFortranOrderNode create() {
            return new ToJavaBytesFortranOrderNodeGen();
        }

        @NeverDefault
        public static MemoryViewNodes.ToJavaBytesFortranOrderNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(MemoryViewNodes.ToJavaBytesFortranOrderNode.class)
        @DenyReplace
        private static final class TobytesCachedData extends Node implements DSLSupport.SpecializationDataNode {
            @Node.Child
            TobytesCachedData next_;
            @CompilerDirectives.CompilationFinal
            int cachedDimensions_;

            TobytesCachedData(TobytesCachedData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Uses the generic path on each call with uncached helper nodes and no cached dimensions.
         */
        @GeneratedBy(MemoryViewNodes.ToJavaBytesFortranOrderNode.class)
        @DenyReplace
        private static final class Uncached extends MemoryViewNodes.ToJavaBytesFortranOrderNode
                implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public byte[] execute(PMemoryView self) {
                return tobytesGeneric(self, this, ReadBytesAtNodeGen.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

    /**
     * Releases a view: releaseSimple when getReference() is null (bit 1), releaseNative otherwise
     * (bit 2). Bit 2 also hosts the simple path's raise node, bits 3 to 5 and one CallNode field
     * the inlined ReleaseBufferNode, and bit 6 the native path's raise node.
     */
    @GeneratedBy(MemoryViewNodes.ReleaseNode.class)
    public static final class ReleaseNodeGen extends MemoryViewNodes.ReleaseNode {
        private static final InlineSupport.StateField STATE_0_ReleaseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        private static final PRaiseNode INLINED_RELEASE_SIMPLE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{ReleaseNodeGen.STATE_0_ReleaseNode_UPDATER.subUpdater(2, 1)}));
        /**
         * The nested buffer release node gets bits 3 to 5 and the CallNode field it requires.
         */
        private static final MemoryViewNodes.ReleaseBufferNode INLINED_RELEASE_NATIVE_RELEASE_NODE_ = ReleaseBufferNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.ReleaseBufferNode.class,
                new InlineSupport.InlinableField[]{ReleaseNodeGen.STATE_0_ReleaseNode_UPDATER.subUpdater(3, 3),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "releaseNative_releaseNode__field1_",
                CallNode.class)}));
        private static final PRaiseNode INLINED_RELEASE_NATIVE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{ReleaseNodeGen.STATE_0_ReleaseNode_UPDATER.subUpdater(6, 1)}));
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Created only when the native path first runs; it is checked for null on the fast path
         * because it is published apart from the state bit.
         */
        @Node.Child
        private IndirectCallData.InteropCallData releaseNative_callData_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallNode releaseNative_releaseNode__field1_;

        private ReleaseNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frame, PMemoryView self) {
            int state_0 = state_0_;
            if ((state_0 & 3) != 0) {
                // A view with no reference takes the simple path, which needs no cached data.
                if ((state_0 & 1) != 0 && self.getReference() == null) {
                    Node inliningTarget__ = this;
                    MemoryViewNodes.ReleaseNode.releaseSimple(self, inliningTarget__,
                            INLINED_RELEASE_SIMPLE_RAISE_NODE_);
                    return;
                }
                if ((state_0 & 2) != 0) {
                    IndirectCallData.InteropCallData callData__ = releaseNative_callData_;
                    if (callData__ != null && self.getReference() != null) {
                        Node inliningTarget__1 = this;
                        MemoryViewNodes.ReleaseNode.releaseNative(frame, self, inliningTarget__1, callData__,
                                INLINED_RELEASE_NATIVE_RELEASE_NODE_, INLINED_RELEASE_NATIVE_RAISE_NODE_);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, self);
        }

        private void executeAndSpecialize(VirtualFrame frame, PMemoryView self) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (self.getReference() == null) {
                inliningTarget__ = this;
                state_0 |= 1;
                state_0_ = state_0;
                MemoryViewNodes.ReleaseNode.releaseSimple(self, inliningTarget__,
                        INLINED_RELEASE_SIMPLE_RAISE_NODE_);
                return;
            }
            Node inliningTarget__1 = null;
            if (self.getReference() != null) {
                inliningTarget__1 = this;
                // Creates the interop call data for this node, adopts it as a child, and publishes
                // it after a store-store fence so other threads never see a half-built object.
                IndirectCallData.InteropCallData callData__ = insert(IndirectCallData.InteropCallData.createFor(this));
                Objects.requireNonNull(callData__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                releaseNative_callData_ = callData__;
                state_0 |= 2;
                state_0_ = state_0;
                MemoryViewNodes.ReleaseNode.releaseNative(frame, self, inliningTarget__1, callData__,
                        INLINED_RELEASE_NATIVE_RELEASE_NODE_, INLINED_RELEASE_NATIVE_RAISE_NODE_);
                return;
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{self});
        }

        @NeverDefault
        public static MemoryViewNodes.ReleaseNode create() {
            return new ReleaseNodeGen();
        }
    }

    /**
     * Releases a buffer by the type of its lifecycle manager: FromType runs doCApiCached (bit 1),
     * FromSlot runs doCExtBuffer with a cached CallNode (bit 2), and any other manager runs
     * doManaged (bit 4). Three state bits and one CallNode field are needed.
     */
    @GeneratedBy(MemoryViewNodes.ReleaseBufferNode.class)
    public static final class ReleaseBufferNodeGen {
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static MemoryViewNodes.ReleaseBufferNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static MemoryViewNodes.ReleaseBufferNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(MemoryViewNodes.ReleaseBufferNode.class)
        @DenyReplace
        private static final class Inlined extends MemoryViewNodes.ReleaseBufferNode implements UnadoptableNode {
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallNode> cExtBuffer_callNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(MemoryViewNodes.ReleaseBufferNode.class);
                state_0_ = target.getState(0, 3);
                cExtBuffer_callNode_ = target.getReference(1, CallNode.class);
            }

            /**
             * Returns false when the manager has one of the two native types whose specialization
             * is not yet active, so that call specializes the right method instead of falling into
             * doManaged.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, BufferLifecycleManager lifecycleManager) {
                if ((state_0 & 1) == 0
                        && lifecycleManager instanceof NativeBufferLifecycleManager.NativeBufferLifecycleManagerFromType) {
                    return false;
                }
                if ((state_0 & 2) == 0
                        && lifecycleManager instanceof NativeBufferLifecycleManager.NativeBufferLifecycleManagerFromSlot) {
                    return false;
                }
                return true;
            }

            @Override
            public void execute(Node inliningTarget, BufferLifecycleManager lifecycleManager) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    // Pattern matching both tests the type and binds the narrowed manager.
                    if ((state_0 & 1) != 0
                            && lifecycleManager instanceof NativeBufferLifecycleManager.NativeBufferLifecycleManagerFromType fromType) {
                        Node inliningTarget__ = inliningTarget;
                        MemoryViewNodes.ReleaseBufferNode.doCApiCached(fromType, inliningTarget__);
                        return;
                    }
                    if ((state_0 & 2) != 0
                            && lifecycleManager instanceof NativeBufferLifecycleManager.NativeBufferLifecycleManagerFromSlot fromSlot) {
                        // The call node is stored apart from the state bit, so it is checked for
                        // null before use.
                        CallNode callNode__ = cExtBuffer_callNode_.get(inliningTarget);
                        if (callNode__ != null) {
                            MemoryViewNodes.ReleaseBufferNode.doCExtBuffer(fromSlot, callNode__);
                            return;
                        }
                    }
                    // doManaged runs only for managers that match neither native type, or whose
                    // native specialization the fallback guard finds already active.
                    if ((state_0 & 4) != 0 && fallbackGuard_(state_0, inliningTarget, lifecycleManager)) {
                        MemoryViewNodes.ReleaseBufferNode.doManaged(lifecycleManager);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, lifecycleManager);
            }

            private void executeAndSpecialize(Node inliningTarget, BufferLifecycleManager lifecycleManager) {
                int state_0 = state_0_.get(inliningTarget);
                Node inliningTarget__ = null;
                if (lifecycleManager instanceof NativeBufferLifecycleManager.NativeBufferLifecycleManagerFromType fromType) {
                    inliningTarget__ = inliningTarget;
                    state_0 |= 1;
                    state_0_.set(inliningTarget, state_0);
                    MemoryViewNodes.ReleaseBufferNode.doCApiCached(fromType, inliningTarget__);
                    return;
                }
                if (lifecycleManager instanceof NativeBufferLifecycleManager.NativeBufferLifecycleManagerFromSlot fromSlot) {
                    // One CallNode is created and adopted on first use, then reused by every later
                    // FromSlot release on this host; the fence orders its initialization before
                    // publication.
                    CallNode callNode__ = inliningTarget.insert(CallNode.create());
                    Objects.requireNonNull(callNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    cExtBuffer_callNode_.set(inliningTarget, callNode__);
                    state_0 |= 2;
                    state_0_.set(inliningTarget, state_0);
                    MemoryViewNodes.ReleaseBufferNode.doCExtBuffer(fromSlot, callNode__);
                    return;
                }
                // Any manager that is neither native type lands here, including other subclasses
                // of BufferLifecycleManager.
                state_0 |= 4;
                state_0_.set(inliningTarget, state_0);
                MemoryViewNodes.ReleaseBufferNode.doManaged(lifecycleManager);
            }
        }

        /**
         * Tests the manager types in the same order as the inlined variant, passing itself as the
         * node for the type case and an uncached CallNode for the slot case.
         */
        @GeneratedBy(MemoryViewNodes.ReleaseBufferNode.class)
        @DenyReplace
        private static final class Uncached extends MemoryViewNodes.ReleaseBufferNode implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Node inliningTarget, BufferLifecycleManager lifecycleManager) {
                if (lifecycleManager instanceof NativeBufferLifecycleManager.NativeBufferLifecycleManagerFromType fromType) {
                    MemoryViewNodes.ReleaseBufferNode.doCApiCached(fromType, this);
                    return;
                }
                if (lifecycleManager instanceof NativeBufferLifecycleManager.NativeBufferLifecycleManagerFromSlot fromSlot) {
                    MemoryViewNodes.ReleaseBufferNode.doCExtBuffer(fromSlot, CallNode.getUncached());
                    return;
                }
                MemoryViewNodes.ReleaseBufferNode.doManaged(lifecycleManager);
            }
        }
    }
}
