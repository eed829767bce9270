/*
 * Supplies the node objects for two byte-sequence operations. The first builds a bytes or
 * bytearray result from a sequence storage, choosing by a class argument. The second joins the
 * items of an iterable with a byte separator. Each inlined variant keeps its case flags and cached
 * helpers in fields owned by the caller's node, the inlining target. It takes a fast path when the
 * matching flag is already set, and otherwise drops to a specialize step that sets the flag and
 * then does the work. CreateBytesNode also has a stateless uncached form that tests every case on
 * each call.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyBytesCheckNode;
import com.oracle.graal.python.lib.PyBytesCheckNodeGen;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {

    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Entry points for CreateBytesNode: a shared uncached instance and an inline factory that
     * binds the node to caller-owned state.
     */
    @GeneratedBy(BytesNodes.CreateBytesNode.class)
    public static final class CreateBytesNodeGen {

        /**
         * One instance serves every getUncached call, because Uncached keeps no per-call or
         * per-site state.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Kept behind a TruffleBoundary so that building the exception and its argument array
         * stays out of compiled code; the null leaves the exception with no list of specialization
         * nodes.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node node_, Object arg0, Object arg1, Object arg2) {
            return new UnsupportedSpecializationException(node_, null, arg0, arg1, arg2);
        }

        @NeverDefault
        public static BytesNodes.CreateBytesNode getUncached() {
            return UNCACHED;
        }

        /**
         * The caller must reserve a 4-bit state field for this node's case flags, a 3-bit state
         * field for the nested bytes check, and one reference slot for that check's profile, in
         * exactly this order, because the constructor reads them by index 0, 1 and 2.
         */
        @NeverDefault
        public static BytesNodes.CreateBytesNode inline(
                        @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = BuiltinClassProfiles.IsBuiltinObjectProfile.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BytesNodes.CreateBytesNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.CreateBytesNode implements UnadoptableNode {

            /**
             * Bit 0b1 marks a PBytes cls, 0b10 a PByteArray cls, 0b100 a cls that passes the bytes
             * check, and 0b1000 a cls that fails it; a zero value means no call has been
             * specialized yet.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Belongs wholly to checkBytes; this node never reads or writes these bits itself.
             */
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.ReferenceField<BuiltinClassProfiles.IsBuiltinObjectProfile> checkBytes_field1_;
            private final PyBytesCheckNode checkBytes;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BytesNodes.CreateBytesNode.class);
                state_0_ = target.getState(0, 4);
                state_1_ = target.getState(1, 3);
                checkBytes_field1_ = target.getReference(2, BuiltinClassProfiles.IsBuiltinObjectProfile.class);
                // The bytes check is inlined into the same target as this node, using all 3 bits
                // of state_1_ and the profile reference, instead of being adopted as a separate
                // child node.
                checkBytes = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class, state_1_.subUpdater(0, 3), checkBytes_field1_));
            }

            @Override
            public PBytesLike execute(Node inliningTarget, Object cls, SequenceStorage storage) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    // The instanceof tests come before the bytes check, so a PBytes or PByteArray
                    // argument whose flag is set never reaches checkBytes.
                    if ((state_0 & 0b1) != 0 && cls instanceof PBytes) {
                        PBytes arg0Value_ = (PBytes) cls;
                        PythonLanguage language = PythonLanguage.get(inliningTarget);
                        return BytesNodes.CreateBytesNode.bytes(arg0Value_, storage, language);
                    }
                    if ((state_0 & 0b10) != 0 && cls instanceof PByteArray) {
                        PByteArray arg0Value_1 = (PByteArray) cls;
                        PythonLanguage language1 = PythonLanguage.get(inliningTarget);
                        return BytesNodes.CreateBytesNode.bytearray(arg0Value_1, storage, language1);
                    }
                    // Testing both flags together skips every checkBytes call when neither
                    // class-check case has been enabled.
                    if ((state_0 & 0b1100) != 0) {
                        if ((state_0 & 0b100) != 0 && checkBytes.execute(inliningTarget, cls)) {
                            PythonLanguage language2 = PythonLanguage.get(inliningTarget);
                            return BytesNodes.CreateBytesNode.bytes(inliningTarget, cls, storage, checkBytes, language2);
                        }
                        // The check is run again here instead of reusing the first result, because
                        // with 0b100 unset the first call never happened.
                        if ((state_0 & 0b1000) != 0 && !checkBytes.execute(inliningTarget, cls)) {
                            PythonLanguage language3 = PythonLanguage.get(inliningTarget);
                            return BytesNodes.CreateBytesNode.bytearray(inliningTarget, cls, storage, checkBytes, language3);
                        }
                    }
                }
                // Reaching this point means the arguments match no enabled case; compiled code is
                // invalidated so that the flag set below is seen on the next compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, cls, storage);
            }

            /**
             * Tests the cases in the same order as execute, ORs the bit of the first match into
             * state_0, and then runs that case. The two class-check cases are the negation of each
             * other, so any cls that is not a PBytes or PByteArray is taken by one of them.
             */
            private PBytesLike executeAndSpecialize(Node inliningTarget, Object cls, SequenceStorage storage) {
                int state_0 = state_0_.get(inliningTarget);
                if (cls instanceof PBytes) {
                    PBytes arg0Value_ = (PBytes) cls;
                    PythonLanguage language = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b1 /* add */;
                    // The flag is stored before the operation runs, so it stays set even if the
                    // operation throws.
                    state_0_.set(inliningTarget, state_0);
                    return BytesNodes.CreateBytesNode.bytes(arg0Value_, storage, language);
                }
                if (cls instanceof PByteArray) {
                    PByteArray arg0Value_1 = (PByteArray) cls;
                    PythonLanguage language1 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b10 /* add */;
                    state_0_.set(inliningTarget, state_0);
                    return BytesNodes.CreateBytesNode.bytearray(arg0Value_1, storage, language1);
                }
                if (checkBytes.execute(inliningTarget, cls)) {
                    PythonLanguage language2 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b100 /* add */;
                    state_0_.set(inliningTarget, state_0);
                    return BytesNodes.CreateBytesNode.bytes(inliningTarget, cls, storage, checkBytes, language2);
                }
                if (!checkBytes.execute(inliningTarget, cls)) {
                    PythonLanguage language3 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b1000 /* add */;
                    state_0_.set(inliningTarget, state_0);
                    return BytesNodes.CreateBytesNode.bytearray(inliningTarget, cls, storage, checkBytes, language3);
                }
                // The exception carries this node, the inlining target and both original
                // arguments, for reporting.
                throw CreateBytesNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, cls, storage);
            }

        }

        /**
         * Used where no caller state is available: every call repeats all the tests and uses the
         * uncached bytes check, so calls never change shared state.
         */
        @GeneratedBy(BytesNodes.CreateBytesNode.class)
        @DenyReplace
        private static final class Uncached extends BytesNodes.CreateBytesNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public PBytesLike execute(Node inliningTarget, Object cls, SequenceStorage storage) {
                // The language comes from PythonLanguage.get(this) rather than from the inlining
                // target, since this singleton has no per-call-site state to consult.
                if (cls instanceof PBytes) {
                    PBytes arg0Value_ = (PBytes) cls;
                    return BytesNodes.CreateBytesNode.bytes(arg0Value_, storage, PythonLanguage.get(this));
                }
                if (cls instanceof PByteArray) {
                    PByteArray arg0Value_1 = (PByteArray) cls;
                    return BytesNodes.CreateBytesNode.bytearray(arg0Value_1, storage, PythonLanguage.get(this));
                }
                if (PyBytesCheckNodeGen.getUncached().execute(inliningTarget, cls)) {
                    return BytesNodes.CreateBytesNode.bytes(inliningTarget, cls, storage, PyBytesCheckNodeGen.getUncached(), PythonLanguage.get(this));
                }
                if (!PyBytesCheckNodeGen.getUncached().execute(inliningTarget, cls)) {
                    return BytesNodes.CreateBytesNode.bytearray(inliningTarget, cls, storage, PyBytesCheckNodeGen.getUncached(), PythonLanguage.get(this));
                }
                throw CreateBytesNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, cls, storage);
            }

        }
    }

    /**
     * Entry points for BytesJoinNode, which exists only in inlined form and has no uncached
     * variant.
     */
    @GeneratedBy(BytesNodes.BytesJoinNode.class)
    public static final class BytesJoinNodeGen {

        /**
         * The caller must reserve a 27-bit and a 17-bit state field and then twelve reference
         * slots, in this order. The constructor binds them by index: 0 and 1 for state, 2 for the
         * iterator getter, 3 to 12 for the iterator-next node, and 13 for the cached ToBytesNode.
         */
        @NeverDefault
        public static BytesNodes.BytesJoinNode inline(
                        @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 27, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = BytesNodes.ToBytesNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BytesNodes.BytesJoinNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.BytesJoinNode implements UnadoptableNode {

            /**
             * Bit 0 records that the single join case is set up. Bits 1–2 belong to getIter_ and
             * bits 3–26 to nextNode_, since subUpdater(3, 24) ends at 3 + 24 = 27.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * All 17 bits are handed to nextNode_; this node's own logic never uses them.
             */
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.ReferenceField<Node> getIter__field1_;
            private final InlineSupport.ReferenceField<Node> nextNode__field2_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> nextNode__field3_;
            private final InlineSupport.ReferenceField<Object> nextNode__field4_;
            private final InlineSupport.ReferenceField<Node> nextNode__field5_;
            private final InlineSupport.ReferenceField<Node> nextNode__field6_;
            private final InlineSupport.ReferenceField<Node> nextNode__field7_;
            private final InlineSupport.ReferenceField<Node> nextNode__field8_;
            private final InlineSupport.ReferenceField<Node> nextNode__field9_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> nextNode__field10_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> nextNode__field11_;
            /**
             * Holds the ToBytesNode that is created once during specialization and adopted under
             * the inlining target.
             */
            private final InlineSupport.ReferenceField<BytesNodes.ToBytesNode> toBytesNode_;
            private final PyObjectGetIter getIter_;
            private final PyIterNextNode nextNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BytesNodes.BytesJoinNode.class);
                state_0_ = target.getState(0, 27);
                state_1_ = target.getState(1, 17);
                getIter__field1_ = target.getReference(2, Node.class);
                nextNode__field2_ = target.getReference(3, Node.class);
                nextNode__field3_ = target.getReference(4, GetRegisteredClassNode.class);
                nextNode__field4_ = target.getReference(5, Object.class);
                nextNode__field5_ = target.getReference(6, Node.class);
                nextNode__field6_ = target.getReference(7, Node.class);
                nextNode__field7_ = target.getReference(8, Node.class);
                nextNode__field8_ = target.getReference(9, Node.class);
                nextNode__field9_ = target.getReference(10, Node.class);
                nextNode__field10_ = target.getReference(11, GetRegisteredClassNode.class);
                nextNode__field11_ = target.getReference(12, IsSubtypeNode.class);
                toBytesNode_ = target.getReference(13, BytesNodes.ToBytesNode.class);
                getIter_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, state_0_.subUpdater(1, 2), getIter__field1_));
                // nextNode_ needs more state than fits in one field, so it is given the upper 24
                // bits of state_0_, the whole of state_1_, and ten reference slots.
                nextNode_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, state_0_.subUpdater(3, 24), state_1_.subUpdater(0, 17), nextNode__field2_, nextNode__field3_,
                                nextNode__field4_, nextNode__field5_, nextNode__field6_, nextNode__field7_, nextNode__field8_, nextNode__field9_, nextNode__field10_, nextNode__field11_));
            }

            @Override
            public byte[] execute(VirtualFrame frame, Node inliningTarget, byte[] sep, Object iterable) {
                int state_0 = state_0_.get(inliningTarget);
                // Both the flag and a non-null reference are required before the cached node is
                // used. If either is missing, the call falls back to specialization instead of
                // passing a null ToBytesNode to join.
                if ((state_0 & 0b1) != 0) {
                    BytesNodes.ToBytesNode toBytes = (BytesNodes.ToBytesNode) toBytesNode_.get(inliningTarget);
                    if (toBytes != null) {
                        // This is a check made only when assertions are on: it confirms that every
                        // inlined field passed here can be used with this inlining target.
                        assert InlineSupport.validate(inliningTarget, state_0_, getIter__field1_, state_0_, state_1_, nextNode__field2_, nextNode__field3_, nextNode__field4_, nextNode__field5_,
                                        nextNode__field6_, nextNode__field7_, nextNode__field8_, nextNode__field9_, nextNode__field10_, nextNode__field11_);
                        return BytesNodes.BytesJoinNode.join(frame, inliningTarget, sep, iterable, getIter_, nextNode_, toBytes);
                    }
                }
                // Reached on the first call, or when the cached node is not visible. Compiled code
                // is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, sep, iterable);
            }

            /**
             * Creates and inserts a ToBytesNode, publishes it, sets flag 0b1 and then performs the
             * join. This runs at most until the flag and reference are both visible, so normally
             * it runs once per call site.
             */
            private byte[] executeAndSpecialize(VirtualFrame frame, Node inliningTarget, byte[] sep, Object iterable) {
                int state_0 = state_0_.get(inliningTarget);
                // insert makes the inlining target the parent of the new node, so the node is
                // adopted into the caller's tree.
                BytesNodes.ToBytesNode toBytes = (BytesNodes.ToBytesNode) inliningTarget.insert(BytesNodes.ToBytesNode.create());
                // The cache initializer must never yield null, because the fast path treats a null
                // reference as not yet specialized and would keep respecializing.
                Objects.requireNonNull(toBytes, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the ToBytesNode's initialization before the reference is
                // stored, and the reference before the flag. So a thread that sees the reference
                // also sees a fully built node.
                VarHandle.storeStoreFence();
                toBytesNode_.set(inliningTarget, toBytes);
                state_0 = state_0 | 0b1 /* add */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, getIter__field1_, state_0_, state_1_, nextNode__field2_, nextNode__field3_, nextNode__field4_, nextNode__field5_,
                                nextNode__field6_, nextNode__field7_, nextNode__field8_, nextNode__field9_, nextNode__field10_, nextNode__field11_);
                // join walks the iterable through getIter_ and nextNode_, converting each item
                // with toBytes and placing sep between items, within the given frame.
                return BytesNodes.BytesJoinNode.join(frame, inliningTarget, sep, iterable, getIter_, nextNode_, toBytes);
            }

        }
    }
}
