/*
 * Supplies the node implementations for three bytes operations: reading the sequence storage
 * behind a managed bytes-like or native object, running a storage update through doGeneric, and
 * building the repr string of a bytes value. Each node has one shared uncached singleton that runs
 * its logic behind a Truffle boundary with uncached helpers, plus either a per-use cached node or
 * an inlined variant. Inlined variants keep no state of their own; their specialization bits and
 * child nodes live in fields of the host node passed as inliningTarget. On a first call or an
 * unseen input kind, the fast path deoptimizes, records the case in those fields, then runs the
 * same logic. The repr node's inlined form nests the storage getter and a byte-array getter in
 * slices of its own state field.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.sequence.storage.NativeByteSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedExactClassProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node classes; it has no state of its own.
 */
@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {

    @GeneratedBy(BytesNodes.GetBytesStorage.class)
    public static final class GetBytesStorageNodeGen {
        /**
         * One stateless instance serves every uncached caller, so getUncached never allocates.
         */
        private static final Uncached UNCACHED = new Uncached();
        /**
         * Kept behind a boundary so building the exception stays out of compiled fast paths.
         * Callers pass the inlining target as the first value and the rejected argument as the
         * second, so the exception reports both.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(
                Node thisNode_, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value});
        }

        @NeverDefault
        public static BytesNodes.GetBytesStorage getUncached() {
            return UNCACHED;
        }

        /**
         * The host must declare a 2-bit state slice and one reference field for the
         * GetNativeBytesStorage child. The order of the annotations matches the indices used in
         * the constructor.
         */
        @NeverDefault
        public static BytesNodes.GetBytesStorage inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = BytesNodes.GetNativeBytesStorage.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BytesNodes.GetBytesStorage.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.GetBytesStorage implements UnadoptableNode {
            /**
             * Bit 0b1 records that a PBytesLike was seen. Bit 0b10 records that a native object
             * was seen and its child node was stored.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BytesNodes.GetNativeBytesStorage> getNative_getNativeTupleStorage_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BytesNodes.GetBytesStorage.class);
                // Index 0 picks the first required field, the 2-bit state slice; index 1 below
                // picks the reference field.
                this.state_0_ = target.getState(0, 2);
                this.getNative_getNativeTupleStorage_ = target.getReference(1, BytesNodes.GetNativeBytesStorage.class);
            }

            @Override
            public com.oracle.graal.python.runtime.sequence.storage.SequenceStorage execute(Node inliningTarget,
                    Object arg1Value) {
                // A state of 0 means no input kind has been seen yet, so the checks are skipped
                // and control goes straight to specialization.
                int state = state_0_.get(inliningTarget);
                if (state != 0) {
                    // PBytesLike is tested before the native type, both here and in
                    // executeAndSpecialize, so both paths pick the same case for the same input.
                    if ((state & 0b1) != 0 && arg1Value instanceof PBytesLike) {
                        PBytesLike arg1Value_ = (PBytesLike)arg1Value;
                        return getManaged(arg1Value_);
                    }
                    if ((state & 0b10) != 0 && arg1Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg1Value_1 = (PythonAbstractNativeObject)arg1Value;
                        BytesNodes.GetNativeBytesStorage getNativeTupleStorage__ = getNative_getNativeTupleStorage_.get(inliningTarget);
                        // If the reference reads as null, control falls through and respecializes
                        // instead of calling getNative with a missing child.
                        if (getNativeTupleStorage__ != null) {
                            return getNative(arg1Value_1, getNativeTupleStorage__);
                        }
                    }
                }
                // Deoptimizes before the state changes, so compiled code built on the old state
                // bits is thrown away.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, arg1Value);
            }

            private com.oracle.graal.python.runtime.sequence.storage.SequenceStorage executeAndSpecialize(Node inliningTarget,
                    Object arg1Value) {
                int state = state_0_.get(inliningTarget);
                // Example: a first call with a PBytesLike turns state 0 into 0b01. A later native
                // object adds 0b10, giving 0b11, and both fast-path checks are then live.
                if (arg1Value instanceof PBytesLike) {
                    PBytesLike arg1Value_ = (PBytesLike)arg1Value;
                    state |= 0b1;
                    state_0_.set(inliningTarget, state);
                    return getManaged(arg1Value_);
                }
                if (arg1Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg1Value_1 = (PythonAbstractNativeObject)arg1Value;
                    // insert adopts the new child under the host node, so the child belongs to the
                    // host's tree rather than to this unadoptable wrapper.
                    BytesNodes.GetNativeBytesStorage getNativeTupleStorage__ = inliningTarget.insert((GetNativeBytesStorageNodeGen.create()));
                    Objects.requireNonNull(getNativeTupleStorage__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence and the order of writes matter. The child is fully built before
                    // its reference is published, and the reference is set before bit 0b10. Any
                    // reader that sees the bit therefore finds a usable child.
                    VarHandle.storeStoreFence();
                    getNative_getNativeTupleStorage_.set(inliningTarget, getNativeTupleStorage__);
                    state |= 0b10;
                    state_0_.set(inliningTarget, state);
                    return getNative(arg1Value_1, getNativeTupleStorage__);
                }
                // Reached only when the argument is neither PBytesLike nor
                // PythonAbstractNativeObject.
                throw newUnsupportedSpecializationException2(this, inliningTarget, arg1Value);
            }
        }

        @GeneratedBy(BytesNodes.GetBytesStorage.class)
        @DenyReplace
        private static final class Uncached extends BytesNodes.GetBytesStorage implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public com.oracle.graal.python.runtime.sequence.storage.SequenceStorage execute(Node inliningTarget,
                    Object arg1Value) {
                // Without state, every call repeats the type checks. The native path uses the
                // shared uncached GetNativeBytesStorage instead of a stored child.
                if (arg1Value instanceof PBytesLike) {
                    PBytesLike arg1Value_ = (PBytesLike)arg1Value;
                    return getManaged(arg1Value_);
                }
                if (arg1Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg1Value_1 = (PythonAbstractNativeObject)arg1Value;
                    return getNative(arg1Value_1, GetNativeBytesStorageNodeGen.getUncached());
                }
                throw newUnsupportedSpecializationException2(this, inliningTarget, arg1Value);
            }
        }
    }

    @GeneratedBy(BytesNodes.GetNativeBytesStorage.class)
    public static final class GetNativeBytesStorageNodeGen extends BytesNodes.GetNativeBytesStorage {
        private static final Uncached UNCACHED = new Uncached();

        private GetNativeBytesStorageNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public NativeByteSequenceStorage execute(PythonAbstractNativeObject arg0Value) {
            return getNative(arg0Value);
        }

        @NeverDefault
        public static BytesNodes.GetNativeBytesStorage create() {
            return new GetNativeBytesStorageNodeGen();
        }

        @NeverDefault
        public static BytesNodes.GetNativeBytesStorage getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(BytesNodes.GetNativeBytesStorage.class)
        @DenyReplace
        private static final class Uncached extends BytesNodes.GetNativeBytesStorage implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public NativeByteSequenceStorage execute(PythonAbstractNativeObject arg0Value) {
                return getNative(arg0Value);
            }
        }
    }

    @GeneratedBy(BytesNodes.BytesLikeNoGeneralizationNode.class)
    public static final class BytesLikeNoGeneralizationNodeGen extends BytesNodes.BytesLikeNoGeneralizationNode {
        /**
         * Updater over the state_0_ field below. The four helper slices partition it as bits 0 to
         * 8, 9 to 17, 18 to 19 and 20, using 21 bits of the int.
         */
        private static final InlineSupport.StateField STATE_0_BytesLikeNoGeneralizationNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Nine bits at offset 0 hold the state of the assign-compatibility check.
         */
        private static final SequenceStorageNodes.IsAssignCompatibleNode INLINED_IS_ASSIGN_COMPATIBLE_NODE_ = SequenceStorageNodesFactory.IsAssignCompatibleNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.IsAssignCompatibleNode.class,   BytesLikeNoGeneralizationNodeGen.STATE_0_BytesLikeNoGeneralizationNode_UPDATER.subUpdater(0, 9)));
        /**
         * Nine bits at offset 9 hold the element-type helper's state, so it does not overlap the
         * previous slice.
         */
        private static final SequenceStorageNodes.GetElementType INLINED_GET_ELEMENT_TYPE_ = SequenceStorageNodesFactory.GetElementTypeNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetElementType.class,   BytesLikeNoGeneralizationNodeGen.STATE_0_BytesLikeNoGeneralizationNode_UPDATER.subUpdater(9, 9)));
        /**
         * The exact-class profile needs two state bits plus the reference field
         * valTypeProfile__field1_, which stores the class it has profiled.
         */
        private static final InlinedExactClassProfile INLINED_VAL_TYPE_PROFILE_ = InlinedExactClassProfile.inline(InlineSupport.InlineTarget.create(InlinedExactClassProfile.class,   BytesLikeNoGeneralizationNodeGen.STATE_0_BytesLikeNoGeneralizationNode_UPDATER.subUpdater(18, 2),   InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valTypeProfile__field1_", Class.class)));
        /**
         * A single bit at offset 20 is enough for the raise helper's state.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,   BytesLikeNoGeneralizationNodeGen.STATE_0_BytesLikeNoGeneralizationNode_UPDATER.subUpdater(20, 1)));
        private static final Uncached UNCACHED = new Uncached();
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField private Class<?> valTypeProfile__field1_;

        private BytesLikeNoGeneralizationNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public SequenceStorage executeCached(SequenceStorage arg0Value, Object arg1Value) {
            // This node hosts the helpers' state and reference fields, so it passes itself as the
            // inlining target.
            Node inliningTarget = this;
            return doGeneric(arg0Value, arg1Value, inliningTarget, INLINED_IS_ASSIGN_COMPATIBLE_NODE_, INLINED_GET_ELEMENT_TYPE_, INLINED_VAL_TYPE_PROFILE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static BytesNodes.BytesLikeNoGeneralizationNode create() {
            return new BytesLikeNoGeneralizationNodeGen();
        }

        @NeverDefault
        public static BytesNodes.BytesLikeNoGeneralizationNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(BytesNodes.BytesLikeNoGeneralizationNode.class)
        @DenyReplace
        private static final class Uncached extends BytesNodes.BytesLikeNoGeneralizationNode implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public SequenceStorage executeCached(SequenceStorage arg0Value, Object arg1Value) {
                // Passes uncached helpers with this node as target, so no profile or state is kept
                // between calls.
                return doGeneric(arg0Value, arg1Value, this, SequenceStorageNodesFactory.IsAssignCompatibleNodeGen.getUncached(), SequenceStorageNodesFactory.GetElementTypeNodeGen.getUncached(), InlinedExactClassProfile.getUncached(), PRaiseNode.getUncached());
            }
        }
    }
    @GeneratedBy(BytesNodes.BytesReprNode.class)
    public static final class BytesReprNodeGen {
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static BytesNodes.BytesReprNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host supplies 28 state bits and six reference fields: one for the nested storage
         * getter's native child, three for the byte-array getter, and one each for the code-point
         * appender and the string builder finisher.
         */
        @NeverDefault
        public static BytesNodes.BytesReprNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 28, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = BytesNodes.GetNativeBytesStorage.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleStringBuilder.AppendCodePointNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleStringBuilder.ToStringNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BytesNodes.BytesReprNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.BytesReprNode implements UnadoptableNode {
            /**
             * Bit layout: bit 0 marks that the two builder nodes are cached, bits 1 to 2 belong to
             * the nested GetBytesStorage, and bits 3 to 27 belong to the byte-array getter, giving
             * 1 + 2 + 25 = 28.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BytesNodes.GetNativeBytesStorage> getBytesStorage__field1_;
            private final InlineSupport.ReferenceField<Node> getBytes__field1_;
            private final InlineSupport.ReferenceField<Node> getBytes__field2_;
            private final InlineSupport.ReferenceField<Node> getBytes__field3_;
            private final InlineSupport.ReferenceField<TruffleStringBuilder.AppendCodePointNode> appendCodePointNode_;
            private final InlineSupport.ReferenceField<TruffleStringBuilder.ToStringNode> toStringNode_;
            private final com.oracle.graal.python.builtins.objects.bytes.BytesNodes.GetBytesStorage getBytesStorage_;
            private final com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetInternalByteArrayNode getBytes_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BytesNodes.BytesReprNode.class);
                this.state_0_ = target.getState(0, 28);
                this.getBytesStorage__field1_ = target.getReference(1, BytesNodes.GetNativeBytesStorage.class);
                this.getBytes__field1_ = target.getReference(2, Node.class);
                this.getBytes__field2_ = target.getReference(3, Node.class);
                this.getBytes__field3_ = target.getReference(4, Node.class);
                this.appendCodePointNode_ = target.getReference(5, TruffleStringBuilder.AppendCodePointNode.class);
                this.toStringNode_ = target.getReference(6, TruffleStringBuilder.ToStringNode.class);
                // The nested storage getter works over bits 1 to 2 and reuses the host's reference
                // field for its native child, matching the 2 bits and one reference its inline
                // method requires.
                this.getBytesStorage_ = GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.bytes.BytesNodes.GetBytesStorage.class, state_0_.subUpdater(1, 2), getBytesStorage__field1_));
                // The byte-array getter gets the remaining 25 bits and the three Node reference
                // fields, in the order its inline method expects.
                this.getBytes_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetInternalByteArrayNode.class, state_0_.subUpdater(3, 25), getBytes__field1_, getBytes__field2_, getBytes__field3_));
            }

            @Override
            public TruffleString execute(Node inliningTarget, Object obj) {
                int state_0 = state_0_.get(inliningTarget);
                // Bit 0 alone decides the fast path; the nested getters check their own slices
                // inside repr.
                if ((state_0 & 0b1) != 0) {
                    TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = (appendCodePointNode_.get(inliningTarget));
                    if (appendCodePointNode__ != null) {
                        TruffleStringBuilder.ToStringNode toStringNode__ = (toStringNode_.get(inliningTarget));
                        if (toStringNode__ != null) {
                            // Checks that all passed fields belong to this inlining target's
                            // layout; it has effect only when assertions are enabled.
                            assert (InlineSupport.validate(inliningTarget, state_0_, getBytesStorage__field1_, state_0_, getBytes__field1_, getBytes__field2_, getBytes__field3_));
                            return BytesNodes.BytesReprNode.repr(inliningTarget, obj, getBytesStorage_, getBytes_, appendCodePointNode__, toStringNode__);
                        }
                    }
                }
                // Reached on the first call, or if a builder reference reads as null. Compiled
                // code is dropped before the fields are written.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj);
            }

            private TruffleString executeAndSpecialize(Node inliningTarget, Object obj) {
                int state_0 = state_0_.get(inliningTarget);
                // Both builder nodes are created, adopted by the host and published with a fence
                // before bit 0 is set. A reader that sees the bit then finds both references
                // non-null.
                TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = inliningTarget.insert((TruffleStringBuilder.AppendCodePointNode.create()));
                Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                appendCodePointNode_.set(inliningTarget, appendCodePointNode__);
                TruffleStringBuilder.ToStringNode toStringNode__ = inliningTarget.insert((TruffleStringBuilder.ToStringNode.create()));
                Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                toStringNode_.set(inliningTarget, toStringNode__);
                // Only bit 0 is set here. The nested getters' bits 1 to 27 are left for them to
                // set during repr.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                assert (InlineSupport.validate(inliningTarget, state_0_, getBytesStorage__field1_, state_0_, getBytes__field1_, getBytes__field2_, getBytes__field3_));
                return BytesNodes.BytesReprNode.repr(inliningTarget, obj, getBytesStorage_, getBytes_, appendCodePointNode__, toStringNode__);
            }
        }

        @GeneratedBy(BytesNodes.BytesReprNode.class)
        @DenyReplace
        private static final class Uncached extends BytesNodes.BytesReprNode implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString execute(Node inliningTarget, Object obj) {
                // Runs repr with the shared uncached storage getter, byte-array getter and builder
                // nodes, so each call is handled from scratch.
                return BytesNodes.BytesReprNode.repr(inliningTarget, obj, GetBytesStorageNodeGen.getUncached(), SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.getUncached(), TruffleStringBuilder.AppendCodePointNode.getUncached(), TruffleStringBuilder.ToStringNode.getUncached());
            }
        }
    }

}
