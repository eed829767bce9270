/*
 * Exposes Python dict objects (PDict) to the Truffle interop protocol as hash maps: size,
 * entry/key/value iterators, reads, membership checks, removal and writes. A static initializer
 * registers one export object, which hands out either an uncached library that calls PDict's
 * static helpers with shared uncached nodes behind a Truffle boundary, or a cached library per
 * call site. The cached library keeps one int of state bits; on the first call of each message it
 * builds and adopts its helper nodes, sets that message's bit, and later calls take a fast path
 * that reuses those nodes. Both paths end in the same PDict static methods, so behaviour lives
 * there and this code only supplies and caches the nodes they take.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnknownKeyException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the interop export of PDict; it has no instances and exists for its static
 * registration and nested library classes.
 */
@GeneratedBy(PDict.class)
public final class PDictGen {

    /**
     * Private so the holder is never instantiated; all use goes through the static initializer and
     * nested classes.
     */
    private PDictGen() {
    }

    static {
        // Runs once when this class is initialized, so the InteropLibrary export for PDict exists
        // before any interop message is sent to a dict.
        LibraryExport.register(PDict.class, new InteropLibraryExports());
    }

    /**
     * Factory that the Truffle library system calls to get an InteropLibrary for a PDict receiver,
     * uncached for slow-path or one-off calls and cached for a specializing call site.
     */
    @GeneratedBy(PDict.class)
    public static class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        /**
         * Binds this export to InteropLibrary and the PDict receiver class; private because the
         * only instance is the one made in the static initializer.
         */
        private InteropLibraryExports() {
            super(InteropLibrary.class, PDict.class, false, false, 0);
        }

        /**
         * Each uncached instance is tied to the receiver it was created for; the assert catches a
         * caller passing a non-PDict receiver when assertions are on.
         */
        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PDict;
            InteropLibraryExports.Uncached uncached = new InteropLibraryExports.Uncached(receiver);
            return uncached;
        }

        /**
         * Returns a fresh cached library whose specialization state starts at zero, so every
         * message takes its specializing path on first use from that call site.
         */
        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PDict;
            return new InteropLibraryExports.Cached(receiver);
        }

        /**
         * Uncached library: each message casts the receiver to PDict and passes uncached singleton
         * helper nodes, so no state is kept between calls. Every method is a Truffle boundary so
         * compiled code calls it rather than inlining it.
         */
        @GeneratedBy(PDict.class)
        public static class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * Receiver acceptance is left entirely to the parent export; this override only adds
             * the boundary.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            /**
             * Needs no helper nodes; the answer comes straight from PDict for the cast receiver.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean hasHashEntries(Object receiver) {
                assert accepts(
                                receiver) : "Invalid library usage. Library does not accept given receiver.";
                return PDict.hasHashEntries((PDict) receiver);
            }

            /**
             * The library itself is passed as the inlining target, and GIL handling plus storage
             * length come from uncached nodes.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long getHashSize(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                // The cast cannot fail when the assert above holds, because accepts only admits
                // PDict receivers.
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.getHashSize(
                        arg0Value, this, GilNode.getUncached(), HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached());
            }

            /**
             * The entries, keys and values iterators take the same node set: GIL, get-iter and
             * call-method, all uncached here.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getHashEntriesIterator(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.getHashEntriesIterator(
                        arg0Value, this, GilNode.getUncached(), PyObjectGetIter.getUncached(), PyObjectCallMethodObjArgs.getUncached());
            }

            /**
             * Same node set as the entries iterator; only the PDict method called differs.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getHashKeysIterator(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.getHashKeysIterator(
                        arg0Value, this, GilNode.getUncached(), PyObjectGetIter.getUncached(), PyObjectCallMethodObjArgs.getUncached());
            }

            /**
             * Same node set as the keys and entries iterators; only the PDict method called
             * differs.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object getHashValuesIterator(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.getHashValuesIterator(
                        arg0Value, this, GilNode.getUncached(), PyObjectGetIter.getUncached(), PyObjectCallMethodObjArgs.getUncached());
            }

            /**
             * Lookup uses the storage get-item node plus a foreign-to-Python converter, so a key
             * coming from another language can be converted before lookup.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object readHashValue(Object arg0Value_, Object arg1Value) throws UnknownKeyException, UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.readHashValue(
                        arg0Value, arg1Value, this, GilNode.getUncached(), HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), PForeignToPTypeNode.getUncached());
            }

            /**
             * Passes the same GIL, get-item and converter nodes as readHashValue, so readability
             * is judged by the same lookup path as a read.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isHashEntryReadable(Object arg0Value_, Object arg1Value) {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.isHashEntryReadable(
                        arg0Value, arg1Value, this, GilNode.getUncached(), HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), PForeignToPTypeNode.getUncached());
            }

            /**
             * Removability is answered by the same PDict readability check with the same nodes, so
             * a key counts as removable exactly when it counts as readable.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isHashEntryRemovable(Object arg0Value_, Object arg1Value) {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.isHashEntryReadable(arg0Value, arg1Value, this, GilNode.getUncached(),
                        HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), PForeignToPTypeNode.getUncached());
            }

            /**
             * Deletion uses the storage del-item node and a converter; missing keys surface as
             * UnknownKeyException from PDict.removeHashEntry.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void removeHashEntry(Object arg0Value_, Object arg1Value) throws UnknownKeyException, UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                PDict.removeHashEntry(arg0Value, arg1Value, this, GilNode.getUncached(), HashingStorageNodesFactory.HashingStorageDelItemNodeGen.getUncached(), PForeignToPTypeNode.getUncached());
            }

            /**
             * Modifiability is also answered by the readability check, so a key counts as
             * modifiable exactly when it counts as readable.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isHashEntryModifiable(Object arg0Value_, Object arg1Value) {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.isHashEntryReadable(arg0Value, arg1Value, this, GilNode.getUncached(),
                        HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(), PForeignToPTypeNode.getUncached());
            }

            /**
             * Unlike the readability check, this path also passes a hash node, so PDict can hash
             * the key while deciding insertability.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean isHashEntryInsertable(Object arg0Value_, Object arg1Value) {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                return PDict.isHashEntryInsertable(
                        arg0Value, arg1Value, this, GilNode.getUncached(), PyObjectHashNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached(),
                        PForeignToPTypeNode.getUncached());
            }

            /**
             * Key and value each get their own converter argument, matching the two separate
             * converter children the cached version keeps; the builtin-object profile is passed
             * for PDict's error handling.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public void writeHashEntry(Object arg0Value_, Object arg1Value, Object arg2Value) throws UnsupportedTypeException, UnsupportedMessageException, UnknownKeyException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PDict arg0Value = ((PDict) arg0Value_);
                PDict.writeHashEntry(
                        arg0Value, arg1Value, arg2Value, this, GilNode.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(),
                        HashingStorageNodes.HashingStorageSetItem.getUncached(), PForeignToPTypeNode.getUncached(), PForeignToPTypeNode.getUncached());
            }

        }

        /**
         * Cached library for one call site. The int field state_0_ records which messages have
         * been specialized, one bit each, and its higher bits hold state for the inlined nodes
         * kept directly on this object. Messages that need extra children store them in a small
         * data node created on first use.
         */
        @GeneratedBy(PDict.class)
        public static class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {

            /**
             * Updater for state_0_; the inlined nodes below each own a slice of its bits, so the
             * slices must not overlap with each other or with the low message bits.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined get-iter node stored directly on this library: two state bits starting at
             * bit 9 of state_0_ and one child field; shared by the three iterator messages.
             */
            private static final PyObjectGetIter INLINED_GET_ITER = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_UPDATER.subUpdater(9, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter_field1_", Node.class)));
            /**
             * Inlined call-method node on this library: nine state bits, 11 to 19, and nine child
             * fields; shared by the three iterator messages together with the get-iter node.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_UPDATER.subUpdater(11, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field9_", Node.class)));
            /**
             * Inlined get-item node on this library using bits 20 to 23; the readable, removable
             * and modifiable messages share it, which is why their calls pass this library as the
             * inlining target.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field4_", Node.class)));
            /**
             * Updater over the state int inside the getHashSize data node, looked up through that
             * class so the private field can be reached.
             */
            private static final InlineSupport.StateField GET_HASH_SIZE_GET_HASH_SIZE_NODE__GET_HASH_SIZE_STATE_0_UPDATER = InlineSupport.StateField.create(GetHashSizeNode_GetHashSizeData.lookup_(), "getHashSize_state_0_");
            /**
             * Inlined length node whose five state bits, 0 to 4, and two child fields live in the
             * getHashSize data node, so calls must pass that data node as the inlining target.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_GET_HASH_SIZE_NODE__GET_HASH_SIZE_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, GET_HASH_SIZE_GET_HASH_SIZE_NODE__GET_HASH_SIZE_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(GetHashSizeNode_GetHashSizeData.lookup_(), "getHashSizeNode__getHashSize_lenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(GetHashSizeNode_GetHashSizeData.lookup_(), "getHashSizeNode__getHashSize_lenNode__field2_", Node.class)));
            /**
             * Updater for the state int inside the readHashValue data node.
             */
            private static final InlineSupport.StateField READ_HASH_VALUE_READ_HASH_VALUE_NODE__READ_HASH_VALUE_STATE_0_UPDATER = InlineSupport.StateField.create(ReadHashValueNode_ReadHashValueData.lookup_(), "readHashValue_state_0_");
            /**
             * Separate inlined get-item for readHashValue, with bits 0 to 3 and four child fields
             * inside its data node, so its cache is not shared with the readability checks.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_READ_HASH_VALUE_NODE__READ_HASH_VALUE_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, READ_HASH_VALUE_READ_HASH_VALUE_NODE__READ_HASH_VALUE_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(ReadHashValueNode_ReadHashValueData.lookup_(), "readHashValueNode__readHashValue_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(ReadHashValueNode_ReadHashValueData.lookup_(), "readHashValueNode__readHashValue_getItem__field2_", Node.class), InlineSupport.ReferenceField.create(ReadHashValueNode_ReadHashValueData.lookup_(), "readHashValueNode__readHashValue_getItem__field3_", Node.class), InlineSupport.ReferenceField.create(ReadHashValueNode_ReadHashValueData.lookup_(), "readHashValueNode__readHashValue_getItem__field4_", Node.class)));
            /**
             * Updater for the state int inside the removeHashEntry data node.
             */
            private static final InlineSupport.StateField REMOVE_HASH_ENTRY_REMOVE_HASH_ENTRY_NODE__REMOVE_HASH_ENTRY_STATE_0_UPDATER = InlineSupport.StateField.create(RemoveHashEntryNode_RemoveHashEntryData.lookup_(), "removeHashEntry_state_0_");
            /**
             * Inlined del-item node using bits 0 to 4 and five child fields of the removeHashEntry
             * data node.
             */
            private static final HashingStorageNodes.HashingStorageDelItem INLINED_REMOVE_HASH_ENTRY_NODE__REMOVE_HASH_ENTRY_DEL_ITEM_ = HashingStorageNodesFactory.HashingStorageDelItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageDelItem.class, REMOVE_HASH_ENTRY_REMOVE_HASH_ENTRY_NODE__REMOVE_HASH_ENTRY_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(RemoveHashEntryNode_RemoveHashEntryData.lookup_(), "removeHashEntryNode__removeHashEntry_delItem__field1_", Node.class), InlineSupport.ReferenceField.create(RemoveHashEntryNode_RemoveHashEntryData.lookup_(), "removeHashEntryNode__removeHashEntry_delItem__field2_", Node.class), InlineSupport.ReferenceField.create(RemoveHashEntryNode_RemoveHashEntryData.lookup_(), "removeHashEntryNode__removeHashEntry_delItem__field3_", Node.class), InlineSupport.ReferenceField.create(RemoveHashEntryNode_RemoveHashEntryData.lookup_(), "removeHashEntryNode__removeHashEntry_delItem__field4_", Node.class), InlineSupport.ReferenceField.create(RemoveHashEntryNode_RemoveHashEntryData.lookup_(), "removeHashEntryNode__removeHashEntry_delItem__field5_", Node.class)));
            /**
             * Updater for the state int inside the isHashEntryInsertable data node, which two
             * inlined nodes split between them.
             */
            private static final InlineSupport.StateField IS_HASH_ENTRY_INSERTABLE_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_STATE_0_UPDATER = InlineSupport.StateField.create(IsHashEntryInsertableNode_IsHashEntryInsertableData.lookup_(), "isHashEntryInsertable_state_0_");
            /**
             * Inlined hash node in bits 0 to 6 of the insertable data node, with a string
             * hash-code child and two more node fields.
             */
            private static final PyObjectHashNode INLINED_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, IS_HASH_ENTRY_INSERTABLE_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(IsHashEntryInsertableNode_IsHashEntryInsertableData.lookup_(), "isHashEntryInsertableNode__isHashEntryInsertable_hashNode__field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(IsHashEntryInsertableNode_IsHashEntryInsertableData.lookup_(), "isHashEntryInsertableNode__isHashEntryInsertable_hashNode__field2_", Node.class), InlineSupport.ReferenceField.create(IsHashEntryInsertableNode_IsHashEntryInsertableData.lookup_(), "isHashEntryInsertableNode__isHashEntryInsertable_hashNode__field3_", Node.class)));
            /**
             * Inlined get-item for insertability in bits 7 to 10 of the same data node, placed
             * right after the hash node's seven bits so the slices do not overlap.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, IS_HASH_ENTRY_INSERTABLE_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_STATE_0_UPDATER.subUpdater(7, 4), InlineSupport.ReferenceField.create(IsHashEntryInsertableNode_IsHashEntryInsertableData.lookup_(), "isHashEntryInsertableNode__isHashEntryInsertable_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(IsHashEntryInsertableNode_IsHashEntryInsertableData.lookup_(), "isHashEntryInsertableNode__isHashEntryInsertable_getItem__field2_", Node.class), InlineSupport.ReferenceField.create(IsHashEntryInsertableNode_IsHashEntryInsertableData.lookup_(), "isHashEntryInsertableNode__isHashEntryInsertable_getItem__field3_", Node.class), InlineSupport.ReferenceField.create(IsHashEntryInsertableNode_IsHashEntryInsertableData.lookup_(), "isHashEntryInsertableNode__isHashEntryInsertable_getItem__field4_", Node.class)));
            /**
             * Updater for the state int inside the writeHashEntry data node, split between the
             * error profile and the set-item node.
             */
            private static final InlineSupport.StateField WRITE_HASH_ENTRY_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_STATE_0_UPDATER = InlineSupport.StateField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntry_state_0_");
            /**
             * Inlined builtin-object profile taking seventeen bits, 0 to 16, of the write data
             * node's state along with three child fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, WRITE_HASH_ENTRY_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_errorProfile__field3_", IsSubtypeNode.class)));
            /**
             * Inlined set-item node in bits 17 to 23, right after the profile's seventeen bits,
             * with seven child fields including dynamic-object put and shape-flag nodes.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, WRITE_HASH_ENTRY_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_STATE_0_UPDATER.subUpdater(17, 7), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_setItem__field1_", Node.class), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_setItem__field2_", Node.class), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_setItem__field5_", Node.class), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_setItem__field6_", Node.class), InlineSupport.ReferenceField.create(WriteHashEntryNode_WriteHashEntryData.lookup_(), "writeHashEntryNode__writeHashEntry_setItem__field7_", Node.class)));

            /**
             * Starts with all state bits zero and all caches null, so the first call of each
             * message goes to its specializing method.
             */
            protected Cached(Object receiver) {
                super(receiver);
            }

            /**
             * Bit 0 getHashSize, bit 1 entries iterator, bit 2 keys iterator, bit 3 values
             * iterator, bit 4 readHashValue, bit 5 the readability check shared by three messages,
             * bit 6 removeHashEntry, bit 7 isHashEntryInsertable, bit 8 writeHashEntry; bits 9 to
             * 23 belong to the inlined nodes declared above. Compilation-final means compiled code
             * treats it as constant until it is invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private GetInteropBehaviorValueNode getValue;
            @Node.Child private GetInteropBehaviorNode getBehavior;
            @Node.Child private PForeignToPTypeNode convert;
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            @Node.Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;
            @Node.Child private GetClassNode getClass;
            /**
             * This field and those through getItem_field4_ are written only through the inlined
             * nodes' reference-field accessors, not by name in this class.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod_field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod_field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod_field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod_field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod_field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod_field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod_field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod_field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field4_;
            @Node.Child private PythonBufferAccessLibrary bufferLib;
            /**
             * Per-message data nodes, null until that message first specializes; each is published
             * only after its children are set.
             */
            @Node.Child private GetHashSizeNode_GetHashSizeData getHashSizeNode__getHashSize_cache;
            /**
             * The iterator messages need only a GIL node each, so it is kept as a direct child
             * here instead of in a data node.
             */
            @Node.Child private GilNode getHashEntriesIteratorNode__getHashEntriesIterator_gil_;
            @Node.Child private GilNode getHashKeysIteratorNode__getHashKeysIterator_gil_;
            @Node.Child private GilNode getHashValuesIteratorNode__getHashValuesIterator_gil_;
            @Node.Child private ReadHashValueNode_ReadHashValueData readHashValueNode__readHashValue_cache;
            @Node.Child private IsHashEntryReadableNode_IsHashEntryReadableData isHashEntryReadableNode__isHashEntryReadable_cache;
            @Node.Child private RemoveHashEntryNode_RemoveHashEntryData removeHashEntryNode__removeHashEntry_cache;
            @Node.Child private IsHashEntryInsertableNode_IsHashEntryInsertableData isHashEntryInsertableNode__isHashEntryInsertable_cache;
            @Node.Child private WriteHashEntryNode_WriteHashEntryData writeHashEntryNode__writeHashEntry_cache;

            /**
             * No helper nodes are needed, so there is no state bit or specializing path for this
             * message.
             */
            @Override
            public boolean hasHashEntries(Object receiver) {
                assert accepts(
                                receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return PDict.hasHashEntries((PDict) receiver);
            }

            /**
             * Fast path when bit 0 is set and the data node exists; otherwise it deoptimizes and
             * specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public long getHashSize(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    // Read once into a local so the bit test and the later code see the same
                    // value.
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b1) != 0) {
                        GetHashSizeNode_GetHashSizeData s0_ = this.getHashSizeNode__getHashSize_cache;
                        // Both the bit and the non-null cache are required; if either is missing
                        // the call falls through to specialization rather than using an incomplete
                        // cache.
                        if (s0_ != null) {
                            // The data node is the inlining target because the length node's state
                            // and child fields live in it.
                            Node inliningTarget__ = s0_;
                            return PDict.getHashSize(arg0Value, inliningTarget__, s0_.gil_, INLINED_GET_HASH_SIZE_NODE__GET_HASH_SIZE_LEN_NODE_);
                        }
                    }
                    // Invalidates compiled code that assumed the old state, since the specializing
                    // path changes compilation-final state and adopts new nodes.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return getHashSizeNode_AndSpecialize(arg0Value);
                }
            }

            /**
             * First-call setup for getHashSize: build and adopt the data node and its GIL child,
             * publish them, set bit 0, then answer this call with the new nodes.
             */
            private long getHashSizeNode_AndSpecialize(PDict arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                // insert adopts the data node as a child of this library so it is part of the node
                // tree before it is used.
                GetHashSizeNode_GetHashSizeData s0_ = this.insert(new GetHashSizeNode_GetHashSizeData());
                inliningTarget__ = s0_;
                // The GIL node is adopted by the data node, not by this library, matching where
                // the fast path reads it from.
                GilNode gil__ = s0_.insert(GilNode.create());
                // Fails before anything is published or any bit is set, so a null initializer
                // leaves the message unspecialized instead of caching a null node.
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // Orders the writes of the data node's fields before the write of the cache
                // reference below, so another thread that sees the cache sees its children already
                // set.
                VarHandle.storeStoreFence();
                this.getHashSizeNode__getHashSize_cache = s0_;
                // Clears then sets bit 0; the mask keeps all other bits, e.g. state 0b100 becomes
                // 0b100 & 0xfffffffe = 0b100, then | 0b1 = 0b101.
                this.state_0_ = state_0 = state_0 & 0xfffffffe | 0b1;
                // Uses the freshly made locals, not the fields, so this call does not depend on
                // re-reading what it just published.
                return PDict.getHashSize(arg0Value, inliningTarget__, gil__, INLINED_GET_HASH_SIZE_NODE__GET_HASH_SIZE_LEN_NODE_);
            }

            /**
             * Fast path guarded by bit 1; only a GIL node is cached per message, the iterator
             * nodes are the shared inlined ones.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object getHashEntriesIterator(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b10) != 0) {
                        GilNode gil__ = this.getHashEntriesIteratorNode__getHashEntriesIterator_gil_;
                        if (gil__ != null) {
                            // This library is the inlining target here because the get-iter and
                            // call-method nodes keep their fields on it.
                            Node inliningTarget__ = this;
                            return PDict.getHashEntriesIterator(arg0Value, inliningTarget__, gil__, INLINED_GET_ITER, INLINED_CALL_METHOD);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return getHashEntriesIteratorNode_AndSpecialize(arg0Value);
                }
            }

            /**
             * Adopts a GIL node directly under this library, publishes it, then sets bit 1.
             */
            private Object getHashEntriesIteratorNode_AndSpecialize(PDict arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // The GIL node is inserted into this library itself, since the iterator messages
                // have no data node.
                GilNode gil__ = this.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the adopted GIL node fully visible before its reference is stored in the
                // field that the fast path checks.
                VarHandle.storeStoreFence();
                this.getHashEntriesIteratorNode__getHashEntriesIterator_gil_ = gil__;
                // Mask 0xfffffffd clears only bit 1 before it is set, e.g. 0b1 becomes 0b11.
                this.state_0_ = state_0 = state_0 & 0xfffffffd | 0b10;
                return PDict.getHashEntriesIterator(arg0Value, inliningTarget__, gil__, INLINED_GET_ITER, INLINED_CALL_METHOD);
            }

            /**
             * Same shape as the entries iterator but guarded by bit 2 and with its own GIL field.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object getHashKeysIterator(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b100) != 0) {
                        GilNode gil__ = this.getHashKeysIteratorNode__getHashKeysIterator_gil_;
                        if (gil__ != null) {
                            Node inliningTarget__ = this;
                            return PDict.getHashKeysIterator(arg0Value, inliningTarget__, gil__, INLINED_GET_ITER, INLINED_CALL_METHOD);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return getHashKeysIteratorNode_AndSpecialize(arg0Value);
                }
            }

            /**
             * Adopts its own GIL node, publishes it into the keys-iterator field, then sets bit 2.
             */
            private Object getHashKeysIteratorNode_AndSpecialize(PDict arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                GilNode gil__ = this.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getHashKeysIteratorNode__getHashKeysIterator_gil_ = gil__;
                // Mask 0xfffffffb touches only bit 2, e.g. state 0b11 becomes 0b111.
                this.state_0_ = state_0 = state_0 & 0xfffffffb | 0b100;
                return PDict.getHashKeysIterator(arg0Value, inliningTarget__, gil__, INLINED_GET_ITER, INLINED_CALL_METHOD);
            }

            /**
             * Same shape as the other iterators, guarded by bit 3 with its own GIL field.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object getHashValuesIterator(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b1000) != 0) {
                        GilNode gil__ = this.getHashValuesIteratorNode__getHashValuesIterator_gil_;
                        if (gil__ != null) {
                            Node inliningTarget__ = this;
                            return PDict.getHashValuesIterator(arg0Value, inliningTarget__, gil__, INLINED_GET_ITER, INLINED_CALL_METHOD);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return getHashValuesIteratorNode_AndSpecialize(arg0Value);
                }
            }

            /**
             * Adopts its own GIL node, publishes it into the values-iterator field, then sets bit
             * 3.
             */
            private Object getHashValuesIteratorNode_AndSpecialize(PDict arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                GilNode gil__ = this.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getHashValuesIteratorNode__getHashValuesIterator_gil_ = gil__;
                // Mask 0xfffffff7 touches only bit 3, e.g. state 0b111 becomes 0b1111.
                this.state_0_ = state_0 = state_0 & 0xfffffff7 | 0b1000;
                return PDict.getHashValuesIterator(arg0Value, inliningTarget__, gil__, INLINED_GET_ITER, INLINED_CALL_METHOD);
            }

            /**
             * Fast path guarded by bit 4; the GIL and converter come from the data node and the
             * get-item node is inlined into it.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object readHashValue(Object arg0Value_, Object arg1Value) throws UnsupportedMessageException, UnknownKeyException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b10000) != 0) {
                        ReadHashValueNode_ReadHashValueData s0_ = this.readHashValueNode__readHashValue_cache;
                        if (s0_ != null) {
                            // The data node is the target because the readHashValue get-item keeps
                            // its state and children there.
                            Node inliningTarget__ = s0_;
                            return PDict.readHashValue(arg0Value, arg1Value, inliningTarget__, s0_.gil_, INLINED_READ_HASH_VALUE_NODE__READ_HASH_VALUE_GET_ITEM_, s0_.convertNode_);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return readHashValueNode_AndSpecialize(arg0Value, arg1Value);
                }
            }

            /**
             * Builds the data node with a GIL node and a converter, both adopted by the data node,
             * publishes it and sets bit 4.
             */
            private Object readHashValueNode_AndSpecialize(PDict arg0Value, Object arg1Value) throws UnknownKeyException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                ReadHashValueNode_ReadHashValueData s0_ = this.insert(new ReadHashValueNode_ReadHashValueData());
                inliningTarget__ = s0_;
                GilNode gil__ = s0_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // The converter is checked for null like the GIL node, so the message never
                // becomes specialized with a missing child.
                PForeignToPTypeNode convertNode__ = s0_.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(convertNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.convertNode_ = convertNode__;
                VarHandle.storeStoreFence();
                this.readHashValueNode__readHashValue_cache = s0_;
                // Unlike the other paths there is no clearing mask, but the effect is the same:
                // bit 4 set and all other bits kept, e.g. 0b1111 becomes 0b11111.
                this.state_0_ = state_0 = state_0 | 0b10000;
                return PDict.readHashValue(arg0Value, arg1Value, inliningTarget__, gil__, INLINED_READ_HASH_VALUE_NODE__READ_HASH_VALUE_GET_ITEM_, convertNode__);
            }

            /**
             * Fast path guarded by bit 5; the GIL and converter come from the data node but
             * get-item is the one inlined into this library.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isHashEntryReadable(Object arg0Value_, Object arg1Value) {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b100000) != 0) {
                        IsHashEntryReadableNode_IsHashEntryReadableData s0_ = this.isHashEntryReadableNode__isHashEntryReadable_cache;
                        if (s0_ != null) {
                            // This library, not the data node, is the target because the shared
                            // get-item node's fields are on this library.
                            Node inliningTarget__ = this;
                            return PDict.isHashEntryReadable(arg0Value, arg1Value, inliningTarget__, s0_.gil_, INLINED_GET_ITEM, s0_.convertNode_);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isHashEntryReadableNode_AndSpecialize(arg0Value, arg1Value);
                }
            }

            /**
             * Shared specializing path for the readable, removable and modifiable messages;
             * whichever runs first sets bit 5 for all three.
             */
            private boolean isHashEntryReadableNode_AndSpecialize(PDict arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                // The data node is created and adopted, but the inlining target stays this library
                // because its only inlined node lives here.
                IsHashEntryReadableNode_IsHashEntryReadableData s0_ = this.insert(new IsHashEntryReadableNode_IsHashEntryReadableData());
                inliningTarget__ = this;
                GilNode gil__ = s0_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                PForeignToPTypeNode convertNode__ = s0_.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(convertNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.convertNode_ = convertNode__;
                VarHandle.storeStoreFence();
                this.isHashEntryReadableNode__isHashEntryReadable_cache = s0_;
                // Mask 0xffffffdf clears only bit 5 before setting it, e.g. 0b11111 becomes
                // 0b111111.
                this.state_0_ = state_0 = state_0 & 0xffffffdf | 0b100000;
                return PDict.isHashEntryReadable(arg0Value, arg1Value, inliningTarget__, gil__, INLINED_GET_ITEM, convertNode__);
            }

            /**
             * Shares bit 5, the readability data node and the readability specializing path, so
             * the answer matches isHashEntryReadable for the same key.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isHashEntryRemovable(Object arg0Value_, Object arg1Value) {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b100000) != 0) {
                        IsHashEntryReadableNode_IsHashEntryReadableData s0_ = this.isHashEntryReadableNode__isHashEntryReadable_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = this;
                            return PDict.isHashEntryReadable(arg0Value, arg1Value, inliningTarget__, s0_.gil_, INLINED_GET_ITEM, s0_.convertNode_);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isHashEntryReadableNode_AndSpecialize(arg0Value, arg1Value);
                }
            }

            /**
             * Fast path guarded by bit 6, using the removeHashEntry data node for the GIL,
             * converter and inlined del-item node.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void removeHashEntry(Object arg0Value_, Object arg1Value) throws UnsupportedMessageException, UnknownKeyException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b1000000) != 0) {
                        RemoveHashEntryNode_RemoveHashEntryData s0_ = this.removeHashEntryNode__removeHashEntry_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = s0_;
                            PDict.removeHashEntry(arg0Value, arg1Value, inliningTarget__, s0_.gil_, INLINED_REMOVE_HASH_ENTRY_NODE__REMOVE_HASH_ENTRY_DEL_ITEM_, s0_.convertNode_);
                            // An explicit return is needed because this is void; without it the
                            // call would fall through and also run the specializing path.
                            return;
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    removeHashEntryNode_AndSpecialize(arg0Value, arg1Value);
                }
            }

            /**
             * Builds the remove data node with a GIL node and a converter, publishes it, sets bit
             * 6, then performs this removal.
             */
            private void removeHashEntryNode_AndSpecialize(PDict arg0Value, Object arg1Value) throws UnknownKeyException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                RemoveHashEntryNode_RemoveHashEntryData s0_ = this.insert(new RemoveHashEntryNode_RemoveHashEntryData());
                inliningTarget__ = s0_;
                GilNode gil__ = s0_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                PForeignToPTypeNode convertNode__ = s0_.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(convertNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.convertNode_ = convertNode__;
                VarHandle.storeStoreFence();
                this.removeHashEntryNode__removeHashEntry_cache = s0_;
                this.state_0_ = state_0 = state_0 | 0b1000000;
                // Exceptions from PDict, such as an unknown key, propagate after the
                // specialization is already recorded, so the next call still takes the fast path.
                PDict.removeHashEntry(arg0Value, arg1Value, inliningTarget__, gil__, INLINED_REMOVE_HASH_ENTRY_NODE__REMOVE_HASH_ENTRY_DEL_ITEM_, convertNode__);
            }

            /**
             * Also guarded by bit 5 and answered by the readability check, using the same cached
             * nodes as isHashEntryReadable.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isHashEntryModifiable(Object arg0Value_, Object arg1Value) {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b100000) != 0) {
                        IsHashEntryReadableNode_IsHashEntryReadableData s0_ = this.isHashEntryReadableNode__isHashEntryReadable_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = this;
                            return PDict.isHashEntryReadable(arg0Value, arg1Value, inliningTarget__, s0_.gil_, INLINED_GET_ITEM, s0_.convertNode_);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isHashEntryReadableNode_AndSpecialize(arg0Value, arg1Value);
                }
            }

            /**
             * Fast path guarded by bit 7; passes two inlined nodes, hash and get-item, whose state
             * bits split the insertable data node's state int.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isHashEntryInsertable(Object arg0Value_, Object arg1Value) {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b10000000) != 0) {
                        IsHashEntryInsertableNode_IsHashEntryInsertableData s0_ = this.isHashEntryInsertableNode__isHashEntryInsertable_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = s0_;
                            // The data node is the target because both inlined nodes keep their
                            // state and children in it.
                            return PDict.isHashEntryInsertable(arg0Value, arg1Value, inliningTarget__, s0_.gil_, INLINED_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_HASH_NODE_, INLINED_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_GET_ITEM_, s0_.convertNode_);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isHashEntryInsertableNode_AndSpecialize(arg0Value, arg1Value);
                }
            }

            /**
             * Builds the insertable data node with a GIL node and a converter, publishes it and
             * sets bit 7.
             */
            private boolean isHashEntryInsertableNode_AndSpecialize(PDict arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                IsHashEntryInsertableNode_IsHashEntryInsertableData s0_ = this.insert(new IsHashEntryInsertableNode_IsHashEntryInsertableData());
                inliningTarget__ = s0_;
                GilNode gil__ = s0_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                PForeignToPTypeNode convertNode__ = s0_.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(convertNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.convertNode_ = convertNode__;
                VarHandle.storeStoreFence();
                this.isHashEntryInsertableNode__isHashEntryInsertable_cache = s0_;
                // Sets bit 7 and keeps the rest, e.g. 0b1111111 becomes 0b11111111.
                this.state_0_ = state_0 = state_0 | 0b10000000;
                return PDict.isHashEntryInsertable(arg0Value, arg1Value, inliningTarget__, gil__, INLINED_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_HASH_NODE_, INLINED_IS_HASH_ENTRY_INSERTABLE_NODE__IS_HASH_ENTRY_INSERTABLE_GET_ITEM_, convertNode__);
            }

            /**
             * Fast path guarded by bit 8; the write data node holds the GIL, two converters and
             * the storage of two inlined nodes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void writeHashEntry(Object arg0Value_, Object arg1Value, Object arg2Value) throws UnsupportedMessageException, UnknownKeyException, UnsupportedTypeException {
                assert accepts(
                        arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PDict arg0Value = ((PDict) arg0Value_);
                {
                    int state_0 = this.state_0_;
                    if ((state_0 & 0b100000000) != 0) {
                        WriteHashEntryNode_WriteHashEntryData s0_ = this.writeHashEntryNode__writeHashEntry_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = s0_;
                            // Passes separate key and value converters from the data node, each
                            // with its own cached state.
                            PDict.writeHashEntry(arg0Value, arg1Value, arg2Value, inliningTarget__, s0_.gil_, INLINED_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_ERROR_PROFILE_, INLINED_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_SET_ITEM_, s0_.convertNodeKey_, s0_.convertNodeValue_);
                            return;
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    writeHashEntryNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
                }
            }

            /**
             * Builds the write data node with a GIL node and two converters, publishes it, sets
             * bit 8, then performs this write.
             */
            private void writeHashEntryNode_AndSpecialize(PDict arg0Value, Object arg1Value, Object arg2Value) throws UnsupportedTypeException {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                WriteHashEntryNode_WriteHashEntryData s0_ = this.insert(new WriteHashEntryNode_WriteHashEntryData());
                inliningTarget__ = s0_;
                GilNode gil__ = s0_.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.gil_ = gil__;
                // Key and value get distinct converter instances so that each can specialize on
                // the kinds of objects it sees.
                PForeignToPTypeNode convertNodeKey__ = s0_.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(convertNodeKey__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.convertNodeKey_ = convertNodeKey__;
                PForeignToPTypeNode convertNodeValue__ = s0_.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(convertNodeValue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.convertNodeValue_ = convertNodeValue__;
                VarHandle.storeStoreFence();
                this.writeHashEntryNode__writeHashEntry_cache = s0_;
                // Bit 8 is the highest message bit; the inlined nodes' slices start at bit 9, so
                // the two ranges do not collide.
                this.state_0_ = state_0 = state_0 | 0b100000000;
                // An UnsupportedTypeException from PDict leaves bit 8 set, so later writes still
                // reuse these nodes.
                PDict.writeHashEntry(arg0Value, arg1Value, arg2Value, inliningTarget__, gil__, INLINED_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_ERROR_PROFILE_, INLINED_WRITE_HASH_ENTRY_NODE__WRITE_HASH_ENTRY_SET_ITEM_,
                                convertNodeKey__, convertNodeValue__);
            }

            /**
             * Child node holding what getHashSize caches: the GIL node plus the storage of the
             * inlined length node. It cannot be replaced in the tree, because the inlined node
             * reaches its fields through updaters bound to this exact class.
             */
            @GeneratedBy(PDict.class)
            @DenyReplace
            private static final class GetHashSizeNode_GetHashSizeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State bits for the inlined length node, bits 0 to 4; kept apart from the
                 * library's own state_0_.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getHashSize_state_0_;
                /**
                 * Package-private so the enclosing library can read and set it directly on both
                 * the fast and specializing paths.
                 */
                @Node.Child GilNode gil_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode getHashSizeNode__getHashSize_lenNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getHashSizeNode__getHashSize_lenNode__field2_;

                GetHashSizeNode_GetHashSizeData() {
                }

                /**
                 * Gives the enclosing class a lookup with access to this class's private fields,
                 * which the static updaters need.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Child node for readHashValue: GIL, converter and the storage of its own inlined
             * get-item node.
             */
            @GeneratedBy(PDict.class)
            @DenyReplace
            private static final class ReadHashValueNode_ReadHashValueData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 3 belong to the inlined get-item node for reads.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readHashValue_state_0_;
                @Node.Child GilNode gil_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readHashValueNode__readHashValue_getItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readHashValueNode__readHashValue_getItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readHashValueNode__readHashValue_getItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readHashValueNode__readHashValue_getItem__field4_;
                /**
                 * Set once on the specializing path before the node is published, then only read
                 * on the fast path.
                 */
                @Node.Child PForeignToPTypeNode convertNode_;

                ReadHashValueNode_ReadHashValueData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Readability data node with only plain children; it has no state int or lookup
             * because its get-item node is inlined into the library instead.
             */
            @GeneratedBy(PDict.class)
            @DenyReplace
            private static final class IsHashEntryReadableNode_IsHashEntryReadableData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child GilNode gil_;
                @Node.Child PForeignToPTypeNode convertNode_;

                IsHashEntryReadableNode_IsHashEntryReadableData() {
                }

            }

            /**
             * Child node for removeHashEntry: GIL, converter and the storage of the inlined
             * del-item node.
             */
            @GeneratedBy(PDict.class)
            @DenyReplace
            private static final class RemoveHashEntryNode_RemoveHashEntryData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 4 belong to the inlined del-item node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int removeHashEntry_state_0_;
                @Node.Child GilNode gil_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeHashEntryNode__removeHashEntry_delItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeHashEntryNode__removeHashEntry_delItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeHashEntryNode__removeHashEntry_delItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeHashEntryNode__removeHashEntry_delItem__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeHashEntryNode__removeHashEntry_delItem__field5_;
                @Node.Child PForeignToPTypeNode convertNode_;

                RemoveHashEntryNode_RemoveHashEntryData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Child node for insertability: GIL, converter and the storage of two inlined nodes
             * that share one state int.
             */
            @GeneratedBy(PDict.class)
            @DenyReplace
            private static final class IsHashEntryInsertableNode_IsHashEntryInsertableData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 6 belong to the hash node and bits 7 to 10 to the get-item node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isHashEntryInsertable_state_0_;
                @Node.Child GilNode gil_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode isHashEntryInsertableNode__isHashEntryInsertable_hashNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isHashEntryInsertableNode__isHashEntryInsertable_hashNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isHashEntryInsertableNode__isHashEntryInsertable_hashNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isHashEntryInsertableNode__isHashEntryInsertable_getItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isHashEntryInsertableNode__isHashEntryInsertable_getItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isHashEntryInsertableNode__isHashEntryInsertable_getItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isHashEntryInsertableNode__isHashEntryInsertable_getItem__field4_;
                @Node.Child PForeignToPTypeNode convertNode_;

                IsHashEntryInsertableNode_IsHashEntryInsertableData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Child node for writes: GIL, two converters and the storage of the inlined error
             * profile and set-item nodes.
             */
            @GeneratedBy(PDict.class)
            @DenyReplace
            private static final class WriteHashEntryNode_WriteHashEntryData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 16 belong to the error profile and bits 17 to 23 to the set-item node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int writeHashEntry_state_0_;
                @Node.Child GilNode gil_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeHashEntryNode__writeHashEntry_errorProfile__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode writeHashEntryNode__writeHashEntry_errorProfile__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode writeHashEntryNode__writeHashEntry_errorProfile__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeHashEntryNode__writeHashEntry_setItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeHashEntryNode__writeHashEntry_setItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode writeHashEntryNode__writeHashEntry_setItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode writeHashEntryNode__writeHashEntry_setItem__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeHashEntryNode__writeHashEntry_setItem__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeHashEntryNode__writeHashEntry_setItem__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeHashEntryNode__writeHashEntry_setItem__field7_;
                /**
                 * Separate converters for the key and the value, set on the specializing path
                 * before publication.
                 */
                @Node.Child PForeignToPTypeNode convertNodeKey_;
                @Node.Child PForeignToPTypeNode convertNodeValue_;

                WriteHashEntryNode_WriteHashEntryData() {
                }

                /**
                 * Lets the enclosing class build updaters and reference fields for this class's
                 * private inlined-node fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }
    }

}
