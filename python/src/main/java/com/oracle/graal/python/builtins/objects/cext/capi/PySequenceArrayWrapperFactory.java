/*
 * Converts a SequenceStorage into a NativeSequenceStorage by dispatching on the storage's concrete
 * type to one of five ToNativeStorageNode handlers: array-based (non-MRO), native primitive, MRO,
 * already native, and empty. Callers get either a shared uncached instance, which re-tests the
 * type on every call, or an inlined instance that records each handler it has used as a bit in a
 * caller-owned state field, so later calls only test types already seen. The array-based and
 * native-primitive handlers need helper nodes, so on first use each gets a child data node that
 * holds those helpers' state and children. The empty handler's helper lives directly in the
 * caller's fields.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.runtime.sequence.storage.ArrayBasedSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.EmptySequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.MroSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.NativePrimitiveSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.NativeSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holder with no instances; all of its work is done through the nested ToNativeStorageNodeGen.
 */
@GeneratedBy(PySequenceArrayWrapper.class)
public final class PySequenceArrayWrapperFactory {

    /**
     * Hands out ToNativeStorageNode instances. The static helper nodes below are shared by every
     * inlined instance, because their state lives in the ManagedData or NativePrimitiveData node
     * passed at call time, not in the helper itself.
     */
    @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
    @SuppressWarnings({
                    "javadoc",
                    "unused"
    })
    public static final class ToNativeStorageNodeGen {

        // The int state word of ManagedData is split so that bits 0-1 belong to the array-based
        // path's StorageToNativeNode and bits 2-16 belong to its GetInternalObjectArrayNode, so
        // the two helpers never overwrite each other's bits.
        private static final InlineSupport.StateField MANAGED_TO_NATIVE_STORAGE_NODE_MANAGED_STATE_0_UPDATER = InlineSupport.StateField.create(ManagedData.lookup_(), "managed_state_0_");
        // StorageToNativeNode for the array-based path; it reads its two state bits and its
        // WriteObjectNewRefNode child from whichever ManagedData node is passed as the node
        // argument.
        private static final SequenceStorageNodes.StorageToNativeNode INLINED_MANAGED_STORAGE_TO_NATIVE_NODE_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.StorageToNativeNode.class, new InlineSupport.InlinableField[]{ToNativeStorageNodeGen.MANAGED_TO_NATIVE_STORAGE_NODE_MANAGED_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_storageToNativeNode__field1_", CStructAccess.WriteObjectNewRefNode.class)}));
        // GetInternalObjectArrayNode for the array-based path; it takes 15 state bits starting at
        // bit 2, right after the two used by the StorageToNativeNode, plus the three Node children
        // of ManagedData.
        private static final SequenceStorageNodes.GetInternalObjectArrayNode INLINED_MANAGED_GET_INTERNAL_ARRAY_NODE_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class, new InlineSupport.InlinableField[]{ToNativeStorageNodeGen.MANAGED_TO_NATIVE_STORAGE_NODE_MANAGED_STATE_0_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_getInternalArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_getInternalArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(ManagedData.lookup_(), "managed_getInternalArrayNode__field3_", Node.class)}));
        // Same bit layout as the ManagedData state word, but over NativePrimitiveData, so the
        // native-primitive path's helpers specialize independently of the array-based ones.
        private static final InlineSupport.StateField NATIVE_PRIMITIVE_TO_NATIVE_STORAGE_NODE_NATIVE_PRIMITIVE_STATE_0_UPDATER = InlineSupport.StateField.create(NativePrimitiveData.lookup_(), "nativePrimitive_state_0_");
        // Native-primitive counterpart of INLINED_MANAGED_STORAGE_TO_NATIVE_NODE_, bound to
        // NativePrimitiveData fields.
        private static final SequenceStorageNodes.StorageToNativeNode INLINED_NATIVE_PRIMITIVE_STORAGE_TO_NATIVE_NODE_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.StorageToNativeNode.class, new InlineSupport.InlinableField[]{ToNativeStorageNodeGen.NATIVE_PRIMITIVE_TO_NATIVE_STORAGE_NODE_NATIVE_PRIMITIVE_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_storageToNativeNode__field1_", CStructAccess.WriteObjectNewRefNode.class)}));
        // Native-primitive counterpart of INLINED_MANAGED_GET_INTERNAL_ARRAY_NODE_, using bits
        // 2-16 and three children of NativePrimitiveData.
        private static final SequenceStorageNodes.GetInternalObjectArrayNode INLINED_NATIVE_PRIMITIVE_GET_INTERNAL_ARRAY_NODE_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class, new InlineSupport.InlinableField[]{ToNativeStorageNodeGen.NATIVE_PRIMITIVE_TO_NATIVE_STORAGE_NODE_NATIVE_PRIMITIVE_STATE_0_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_getInternalArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_getInternalArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(NativePrimitiveData.lookup_(), "nativePrimitive_getInternalArrayNode__field3_", Node.class)}));
        // It keeps no per-call state, so one shared object serves every caller of getUncached.
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static PySequenceArrayWrapper.ToNativeStorageNode getUncached() {
            return UNCACHED;
        }

        // Binds a new instance to four caller-owned fields, in this order: a 7-bit state field,
        // two Node references that later receive the two data nodes, and one WriteObjectNewRefNode
        // reference for the empty-storage helper. The Inlined constructor reads them by index 0 to
        // 3, so the order here and there must match.
        @NeverDefault
        public static PySequenceArrayWrapper.ToNativeStorageNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CStructAccess.WriteObjectNewRefNode.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        // Holds the helper state and children for the array-based handler. It is created once per
        // call site on first use and then reused; its children are adopted into the tree under the
        // caller's node.
        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        @SuppressWarnings({
                        "javadoc",
                        "unused"
        })
        private static final class ManagedData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.WriteObjectNewRefNode managed_storageToNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node managed_getInternalArrayNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node managed_getInternalArrayNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node managed_getInternalArrayNode__field3_;
            // Bits 0-1 belong to the array-based StorageToNativeNode and bits 2-16 to the
            // GetInternalObjectArrayNode. Because the field is compilation-final, compiled code
            // treats its current value as constant, and any change has to go through invalidation.
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int managed_state_0_;

            ManagedData() {
            }

            // A lookup created inside this private class, so InlineSupport can reach the private
            // fields above by name.
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        // Same role as ManagedData, but for the native-primitive handler; keeping it separate
        // means the two handlers' helpers never share state bits or children.
        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        @SuppressWarnings({
                        "javadoc",
                        "unused"
        })
        private static final class NativePrimitiveData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.WriteObjectNewRefNode nativePrimitive_storageToNativeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_getInternalArrayNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_getInternalArrayNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node nativePrimitive_getInternalArrayNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int nativePrimitive_state_0_;

            NativePrimitiveData() {
            }

            // Lookup created inside this class so InlineSupport can reach its private fields by
            // name.
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        @SuppressWarnings({
                        "javadoc",
                        "unused"
        })
        private static final class Inlined extends PySequenceArrayWrapper.ToNativeStorageNode implements UnadoptableNode {

            // Bit layout: 0x1 array-based, 0x2 native primitive, 0x4 MRO, 0x8 native, 0x10 empty;
            // bits 5-6 belong to the empty-storage helper. Handler bits are only ever added.
            private final InlineSupport.StateField state_0_;
            // Stays null until the array-based handler is first specialized; after that it holds
            // that site's ManagedData.
            private final InlineSupport.ReferenceField<ManagedData> managed_cache;
            private final InlineSupport.ReferenceField<NativePrimitiveData> nativePrimitive_cache;
            private final InlineSupport.ReferenceField<CStructAccess.WriteObjectNewRefNode> emptyStorage_storageToNativeNode__field1_;
            // Helper for the empty handler, bound to bits 5-6 of state_0_ and the reference at
            // index 3; unlike the other two helper-using paths it needs no data node.
            private final SequenceStorageNodes.StorageToNativeNode emptyStorage_storageToNativeNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PySequenceArrayWrapper.ToNativeStorageNode.class);
                // Takes exactly 7 bits, matching the RequiredField declaration on inline: five
                // handler bits plus two helper bits.
                this.state_0_ = target.getState(0, 7);
                this.managed_cache = target.getReference(1, ManagedData.class);
                this.nativePrimitive_cache = target.getReference(2, NativePrimitiveData.class);
                this.emptyStorage_storageToNativeNode__field1_ = target.getReference(3, CStructAccess.WriteObjectNewRefNode.class);
                // The sub-range starts at bit 5, just past the five handler bits 0-4, so setting a
                // handler bit never disturbs the helper's own state.
                this.emptyStorage_storageToNativeNode_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.StorageToNativeNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(5, 2), this.emptyStorage_storageToNativeNode__field1_}));
            }

            @Override
            public NativeSequenceStorage execute(Node node, SequenceStorage storage, boolean borrowed) {
                // The state is read once, and every later test in this method uses that snapshot.
                int state_0 = state_0_.get(node);
                // On a fresh site all handler bits are zero, so the first call skips straight to
                // specialization.
                if ((state_0 & 0x1f) != 0 /* is-active doManaged(ArrayBasedSequenceStorage, boolean, StorageToNativeNode, GetInternalObjectArrayNode) || doNativePrimitive(NativePrimitiveSequenceStorage, boolean, StorageToNativeNode, GetInternalObjectArrayNode) || doMroSequenceStorage(MroSequenceStorage, boolean) || doNative(NativeSequenceStorage, boolean) || doEmptyStorage(EmptySequenceStorage, boolean, StorageToNativeNode) */) {
                    if ((state_0 & 0x1) != 0 /* is-active doManaged(ArrayBasedSequenceStorage, boolean, StorageToNativeNode, GetInternalObjectArrayNode) */) {
                        // The type test and the MRO guard are checked again on each call, because
                        // the active bit only records that some earlier storage passed them, not
                        // that this one does.
                        if ((storage instanceof ArrayBasedSequenceStorage) && (storage instanceof ArrayBasedSequenceStorage)) {
                            ArrayBasedSequenceStorage storageCast0 = (ArrayBasedSequenceStorage) storage;
                            ManagedData s0_ = ((ManagedData) managed_cache.get(node));
                            // The loop body runs at most once and either returns or breaks. It
                            // acts as an if that can fall through to the next handler test when
                            // the MRO guard fails.
                            while (s0_ != null) {
                                if (!(PySequenceArrayWrapper.ToNativeStorageNode.isMroSequenceStorage(storageCast0))) {
                                    // s0_ is passed as the node so that the shared static helpers
                                    // read and write the state and children of this site's
                                    // ManagedData.
                                    return PySequenceArrayWrapper.ToNativeStorageNode.doManaged(s0_, storageCast0, borrowed, INLINED_MANAGED_STORAGE_TO_NATIVE_NODE_, INLINED_MANAGED_GET_INTERNAL_ARRAY_NODE_);
                                }
                                break;
                            }
                        }
                    }
                    if ((state_0 & 0x2) != 0 /* is-active doNativePrimitive(NativePrimitiveSequenceStorage, boolean, StorageToNativeNode, GetInternalObjectArrayNode) */) {
                        if ((storage instanceof NativePrimitiveSequenceStorage)) {
                            NativePrimitiveSequenceStorage storageCast1 = (NativePrimitiveSequenceStorage) storage;
                            NativePrimitiveData s1_ = ((NativePrimitiveData) nativePrimitive_cache.get(node));
                            // Entered only when the cache is set; it returns on the first pass
                            // because this handler has no extra guard.
                            while (s1_ != null) {
                                return PySequenceArrayWrapper.ToNativeStorageNode.doNativePrimitive(s1_, storageCast1, borrowed, INLINED_NATIVE_PRIMITIVE_STORAGE_TO_NATIVE_NODE_, INLINED_NATIVE_PRIMITIVE_GET_INTERNAL_ARRAY_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0x4) != 0 /* is-active doMroSequenceStorage(MroSequenceStorage, boolean) */) {
                        if ((storage instanceof MroSequenceStorage)) {
                            MroSequenceStorage storageCast2 = (MroSequenceStorage) storage;
                            // The MRO handler gets the caller's node directly and uses no cached
                            // helpers.
                            return PySequenceArrayWrapper.ToNativeStorageNode.doMroSequenceStorage(node, storageCast2, borrowed);
                        }
                    }
                    if ((state_0 & 0x8) != 0 /* is-active doNative(NativeSequenceStorage, boolean) */) {
                        if ((storage instanceof NativeSequenceStorage)) {
                            NativeSequenceStorage storageCast3 = (NativeSequenceStorage) storage;
                            // Already-native storage needs neither the node nor any helper.
                            return PySequenceArrayWrapper.ToNativeStorageNode.doNative(storageCast3, borrowed);
                        }
                    }
                    if ((state_0 & 0x10) != 0 /* is-active doEmptyStorage(EmptySequenceStorage, boolean, StorageToNativeNode) */) {
                        if ((storage instanceof EmptySequenceStorage)) {
                            EmptySequenceStorage storageCast4 = (EmptySequenceStorage) storage;
                            // Checks that the state field and reference used by the empty-storage
                            // helper belong to the given node.
                            assert InlineSupport.validate(node, state_0_, emptyStorage_storageToNativeNode__field1_);
                            return PySequenceArrayWrapper.ToNativeStorageNode.doEmptyStorage(node, storageCast4, borrowed, emptyStorage_storageToNativeNode_);
                        }
                    }
                }
                // Reaching here means no active handler accepted the storage. Compiled code is
                // invalidated because a new bit is about to change the state, and specialization
                // continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, storage, borrowed);
            }

            // Picks the first handler whose guard matches, in the same order as the fast path,
            // records its bit, and runs it. For example, a NativeSequenceStorage on a fresh site
            // raises the state from 0 to 0x8; a later EmptySequenceStorage makes it 0x18, and
            // after that both types are served by execute without coming here.
            private NativeSequenceStorage executeAndSpecialize(Node node, SequenceStorage storage, boolean borrowed) {
                int state_0 = state_0_.get(node);
                // The isMroSequenceStorage guard holds back storages meant for the MRO handler;
                // those fall through to the later branches.
                if (storage instanceof ArrayBasedSequenceStorage && !(PySequenceArrayWrapper.ToNativeStorageNode.isMroSequenceStorage((ArrayBasedSequenceStorage) storage))) {
                    ArrayBasedSequenceStorage storageCast0 = (ArrayBasedSequenceStorage) storage;
                    // insert adopts the new data node under node, so its child helpers become part
                    // of the tree.
                    ManagedData s0_ = ((ManagedData) node.insert((new ManagedData())));
                    // The fence orders the data node's construction before its publication in
                    // managed_cache, so a thread that reads the reference sees an initialized
                    // node.
                    VarHandle.storeStoreFence();
                    managed_cache.set(node, s0_);
                    // The bit is written only after the cache reference is stored, and the fast
                    // path still checks the reference for null before using it.
                    state_0 = state_0 | 0x1 /* add-active doManaged(ArrayBasedSequenceStorage, boolean, StorageToNativeNode, GetInternalObjectArrayNode) */;
                    state_0_.set(node, state_0);
                    return PySequenceArrayWrapper.ToNativeStorageNode.doManaged(s0_, storageCast0, borrowed, INLINED_MANAGED_STORAGE_TO_NATIVE_NODE_, INLINED_MANAGED_GET_INTERNAL_ARRAY_NODE_);
                } else if (storage instanceof NativePrimitiveSequenceStorage) {
                    NativePrimitiveSequenceStorage storageCast1 = (NativePrimitiveSequenceStorage) storage;
                    NativePrimitiveData s1_ = ((NativePrimitiveData) node.insert((new NativePrimitiveData())));
                    // Same publication order as the array-based branch: build and insert the node,
                    // fence, store the reference, then set the bit.
                    VarHandle.storeStoreFence();
                    nativePrimitive_cache.set(node, s1_);
                    state_0 = state_0 | 0x2 /* add-active doNativePrimitive(NativePrimitiveSequenceStorage, boolean, StorageToNativeNode, GetInternalObjectArrayNode) */;
                    state_0_.set(node, state_0);
                    return PySequenceArrayWrapper.ToNativeStorageNode.doNativePrimitive(s1_, storageCast1, borrowed, INLINED_NATIVE_PRIMITIVE_STORAGE_TO_NATIVE_NODE_, INLINED_NATIVE_PRIMITIVE_GET_INTERNAL_ARRAY_NODE_);
                } else if (storage instanceof MroSequenceStorage) {
                    MroSequenceStorage storageCast2 = (MroSequenceStorage) storage;
                    // The MRO and native handlers keep no per-site state beyond their bit, so no
                    // data node is created for them.
                    state_0 = state_0 | 0x4 /* add-active doMroSequenceStorage(MroSequenceStorage, boolean) */;
                    state_0_.set(node, state_0);
                    return PySequenceArrayWrapper.ToNativeStorageNode.doMroSequenceStorage(node, storageCast2, borrowed);
                } else if (storage instanceof NativeSequenceStorage) {
                    NativeSequenceStorage storageCast3 = (NativeSequenceStorage) storage;
                    state_0 = state_0 | 0x8 /* add-active doNative(NativeSequenceStorage, boolean) */;
                    state_0_.set(node, state_0);
                    return PySequenceArrayWrapper.ToNativeStorageNode.doNative(storageCast3, borrowed);
                } else if (storage instanceof EmptySequenceStorage) {
                    EmptySequenceStorage storageCast4 = (EmptySequenceStorage) storage;
                    // The empty handler's helper state already lives in bits 5-6, so only the
                    // handler bit is added here.
                    state_0 = state_0 | 0x10 /* add-active doEmptyStorage(EmptySequenceStorage, boolean, StorageToNativeNode) */;
                    state_0_.set(node, state_0);
                    assert InlineSupport.validate(node, state_0_, emptyStorage_storageToNativeNode__field1_);
                    return PySequenceArrayWrapper.ToNativeStorageNode.doEmptyStorage(node, storageCast4, borrowed, emptyStorage_storageToNativeNode_);
                } else {
                    // Any other storage type, including null (where every instanceof is false),
                    // ends here, and no bit is set.
                    throw newUnsupportedSpecializationException3LLZ(this, node, storage, borrowed);
                }
            }
        }

        @GeneratedBy(PySequenceArrayWrapper.ToNativeStorageNode.class)
        @DenyReplace
        @SuppressWarnings({
                        "javadoc",
                        "unused"
        })
        private static final class Uncached extends PySequenceArrayWrapper.ToNativeStorageNode implements UnadoptableNode {

            // The boundary keeps this type dispatch and the helper calls out of partial
            // evaluation.
            @Override
            @CompilerDirectives.TruffleBoundary
            public NativeSequenceStorage execute(Node node, SequenceStorage storage, boolean borrowed) {
                if ((storage instanceof ArrayBasedSequenceStorage) && !(PySequenceArrayWrapper.ToNativeStorageNode.isMroSequenceStorage((ArrayBasedSequenceStorage) storage))) {
                    ArrayBasedSequenceStorage storageCast0 = (ArrayBasedSequenceStorage) storage;
                    // Unlike the inlined path, the caller's node is passed on as is, because there
                    // is no data node to hold helper state.
                    return PySequenceArrayWrapper.ToNativeStorageNode.doManaged(node, storageCast0, borrowed, SequenceStorageNodesFactory.StorageToNativeNodeGen.getUncached(), SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.getUncached());
                } else if (storage instanceof NativePrimitiveSequenceStorage) {
                    NativePrimitiveSequenceStorage storageCast1 = (NativePrimitiveSequenceStorage) storage;
                    return PySequenceArrayWrapper.ToNativeStorageNode.doNativePrimitive(node, storageCast1, borrowed, SequenceStorageNodesFactory.StorageToNativeNodeGen.getUncached(), SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.getUncached());
                } else if (storage instanceof MroSequenceStorage) {
                    MroSequenceStorage storageCast2 = (MroSequenceStorage) storage;
                    return PySequenceArrayWrapper.ToNativeStorageNode.doMroSequenceStorage(node, storageCast2, borrowed);
                } else if (storage instanceof NativeSequenceStorage) {
                    NativeSequenceStorage storageCast3 = (NativeSequenceStorage) storage;
                    return PySequenceArrayWrapper.ToNativeStorageNode.doNative(storageCast3, borrowed);
                } else if (storage instanceof EmptySequenceStorage) {
                    EmptySequenceStorage storageCast4 = (EmptySequenceStorage) storage;
                    // Uses the uncached StorageToNativeNode, so no state bits are needed.
                    return PySequenceArrayWrapper.ToNativeStorageNode.doEmptyStorage(node, storageCast4, borrowed, SequenceStorageNodesFactory.StorageToNativeNodeGen.getUncached());
                } else {
                    throw newUnsupportedSpecializationException3LLZ(this, node, storage, borrowed);
                }
            }
        }

        // Builds the error raised when no handler accepts the storage. The reporting node comes
        // first, no specialized child nodes are supplied, and the values array carries the node,
        // the storage and the borrowed flag so the failure shows exactly what was passed.
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3LLZ(Node node, Object arg0Value_, Object arg1Value_, boolean arg2Value_) {
            return new UnsupportedSpecializationException(node, null, new Object[]{arg0Value_, arg1Value_, arg2Value_});
        }
    }
}
