/*
 * Connects the Python sequence object to Truffle's interop array and primitive protocol by
 * registering an InteropLibrary export for PSequence when the class initializes. The export yields
 * two implementations. The uncached one runs every message behind a Truffle boundary and hands the
 * uncached helper singletons to the matching PSequence method. The cached one builds a data node
 * for each array message on first use, holding the GIL node and the state of its inlined helpers.
 * One shared bit word records which data nodes exist, so later calls go straight to PSequence with
 * that data node as the inlining target. Number and string queries need no helpers and forward
 * directly in both forms.
 */
package com.oracle.graal.python.runtime.sequence;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.InvalidArrayIndexException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.interop.UnsupportedTypeException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the export; it carries only the static registration and the nested library classes,
 * and nothing outside reads an instance of it.
 */
@GeneratedBy(PSequence.class)
public final class PSequenceGen {

    /**
     * Private so the holder is never instantiated; only its static initializer and nested types
     * take effect.
     */
    private PSequenceGen() {
    }

    static {
        // Runs once, at class initialization, so the library lookup for PSequence receivers can
        // build the Uncached and Cached implementations defined below.
        LibraryExport.register(PSequence.class,
                        new InteropLibraryExports());
    }

    /**
     * Factory the library machinery asks for InteropLibrary implementations for a PSequence
     * receiver: Uncached for slow-path calls without a node tree, Cached for trees that specialize
     * over time.
     */
    @GeneratedBy(PSequence.class)
    public static class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Binds the export to the InteropLibrary type and the PSequence receiver class; both
            // boolean flags are false and the integer priority is zero.
            super(InteropLibrary.class, PSequence.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The check runs only with Java assertions enabled; without them a foreign receiver
            // would surface as a ClassCastException in the first message that casts it to
            // PSequence.
            assert receiver instanceof PSequence;
            // Uncached declares no fields of its own, so nothing has to be adopted or initialized
            // before it is used.
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        /**
         * Called for node trees; the returned node must be inserted into a tree before use, which
         * the assertAdopted checks in every Cached message rely on.
         */
        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PSequence;
            // Each call yields a fresh Cached node whose eight per-message caches start null and
            // whose state word starts at zero, so the first use of each array message takes its
            // specialization path.
            return new Cached(receiver);
        }

        /**
         * Slow-path implementation: each message runs behind a TruffleBoundary, so partial
         * evaluation stops at the call instead of pulling PSequence logic into compiled code, and
         * the helpers come from their getUncached singletons rather than from adopted children.
         */
        @GeneratedBy(PSequence.class)
        public static class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            /**
             * Only the receiver goes to the base constructor; there is no per-message state to
             * prepare.
             */
            protected Uncached(Object receiver) {
                super(receiver);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                // The override adds only the boundary; the acceptance decision itself belongs to
                // the base class.
                return super.accepts(receiver);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean hasArrayElements(Object receiver) {
                // Every message begins with this assertion, using the accepts method above; it
                // costs nothing when Java assertions are off.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Answered by PSequence itself, with no helper node involved.
                return ((PSequence) receiver).hasArrayElements();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object readArrayElement(Object receiver, long index) throws InvalidArrayIndexException, UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PSequence sequence = (PSequence) receiver;
                // This library object fills the node parameter that the Cached path fills with its
                // data node, and each helper is its uncached singleton; the argument order must
                // match the PSequence.readArrayElement signature.
                return sequence.readArrayElement(index, this, SequenceNodes.GetSequenceStorageNode.getUncached(), SequenceStorageNodesFactory.GetItemScalarNodeGen.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeArrayElement(Object receiver, long index, Object value) throws InvalidArrayIndexException, UnsupportedMessageException, UnsupportedTypeException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PSequence sequence = (PSequence) receiver;
                // Writes take two helpers that reads lack, the foreign-to-Python conversion node
                // and the scalar setter, together with the same storage getter and GIL node.
                sequence.writeArrayElement(index, value, this, SequenceNodes.GetSequenceStorageNode.getUncached(), PForeignToPTypeNode.getUncached(), SequenceStorageNodesFactory.SetItemScalarNodeGen.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void removeArrayElement(Object receiver, long index) throws InvalidArrayIndexException, UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PSequence sequence = (PSequence) receiver;
                // Removal passes DeleteItemNode in place of an item getter, with the same uncached
                // storage getter and GIL node as reads and writes.
                sequence.removeArrayElement(index, this, SequenceNodes.GetSequenceStorageNode.getUncached(), SequenceStorageNodesFactory.DeleteItemNodeGen.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public long getArraySize(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PSequence sequence = (PSequence) receiver;
                // No index is involved, so neither a bounds helper nor an item helper is passed;
                // only the storage getter and the GIL node.
                return sequence.getArraySize(this, SequenceNodes.GetSequenceStorageNode.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isArrayElementReadable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PSequence sequence = (PSequence) receiver;
                // The four element-capability queries share one shape, index, this node, the
                // uncached IsInBoundsNode and the GIL node; how readability relates to bounds is
                // decided inside PSequence.
                return sequence.isArrayElementReadable(index, this, SequenceNodesFactory.IsInBoundsNodeGen.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isArrayElementModifiable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PSequence sequence = (PSequence) receiver;
                // Same helpers as the readability query; the modifiable answer comes from
                // PSequence's own rule, not from this wrapper.
                return sequence.isArrayElementModifiable(index, this, SequenceNodesFactory.IsInBoundsNodeGen.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isArrayElementInsertable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PSequence sequence = (PSequence) receiver;
                // Whether an index inside or beyond the current bounds counts as insertable is
                // decided by PSequence from the bounds helper; this wrapper adds no logic.
                return sequence.isArrayElementInsertable(index, this, SequenceNodesFactory.IsInBoundsNodeGen.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isArrayElementRemovable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PSequence sequence = (PSequence) receiver;
                // Removability likewise rests on PSequence, given the bounds helper and the GIL
                // node.
                return sequence.isArrayElementRemovable(index, this, SequenceNodesFactory.IsInBoundsNodeGen.getUncached(), GilNode.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isNumber(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The number, string and fits-in queries forward directly to PSequence with no
                // helpers, each behind its own boundary.
                return ((PSequence) receiver).isNumber();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isString(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).isString();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInByte(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The fitsIn answers pair with the as conversions further down; a caller normally
                // tests one before calling the other.
                return ((PSequence) receiver).fitsInByte();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInShort(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).fitsInShort();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInInt(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).fitsInInt();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInLong(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).fitsInLong();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInFloat(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).fitsInFloat();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInDouble(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).fitsInDouble();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public byte asByte(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Any UnsupportedMessageException raised by PSequence passes through this wrapper
                // unchanged.
                return ((PSequence) receiver).asByte();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public short asShort(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).asShort();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int asInt(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).asInt();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public long asLong(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).asLong();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public float asFloat(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).asFloat();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public double asDouble(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PSequence) receiver).asDouble();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public String asString(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The result here is a Java String, not a TruffleString.
                return ((PSequence) receiver).asString();
            }

        }

        /**
         * Specializing implementation used inside node trees. Each array message owns a data node
         * created on first use and one bit of state_0_; the cache fields below hold those data
         * nodes as children, so they belong to the tree and are seen by partial evaluation.
         */
        @GeneratedBy(PSequence.class)
        public static class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {

            @Child private PForeignToPTypeNode convert;

            @Child private TruffleString.FromJavaStringNode js2ts;

            @Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;

            @Child private GetInteropBehaviorNode getBehavior;

            @Child private GetInteropBehaviorValueNode getValue;

            @Child private GetClassNode getClass;

            @Child private PythonBufferAccessLibrary bufferLib;

            /**
             * Cache for readArrayElement; null until the first read specializes, and read together
             * with bit 0 (value 1) of state_0_.
             */
            @Child private ReadArrayElementNode_ReadArrayElementData readArrayElementNode__readArrayElement_cache;

            /**
             * Cache for writeArrayElement, tied to bit 1 (value 2) of state_0_.
             */
            @Child private WriteArrayElementNode_WriteArrayElementData writeArrayElementNode__writeArrayElement_cache;

            /**
             * Cache for removeArrayElement, tied to bit 2 (value 4).
             */
            @Child private RemoveArrayElementNode_RemoveArrayElementData removeArrayElementNode__removeArrayElement_cache;

            /**
             * Cache for getArraySize, tied to bit 3 (value 8).
             */
            @Child private GetArraySizeNode_GetArraySizeData getArraySizeNode__getArraySize_cache;

            /**
             * Cache for isArrayElementReadable, tied to bit 4 (value 16).
             */
            @Child private IsArrayElementReadableNode_IsArrayElementReadableData isArrayElementReadableNode__isArrayElementReadable_cache;

            /**
             * Cache for isArrayElementModifiable, tied to bit 5 (value 32).
             */
            @Child private IsArrayElementModifiableNode_IsArrayElementModifiableData isArrayElementModifiableNode__isArrayElementModifiable_cache;

            /**
             * Cache for isArrayElementInsertable, tied to bit 6 (value 64).
             */
            @Child private IsArrayElementInsertableNode_IsArrayElementInsertableData isArrayElementInsertableNode__isArrayElementInsertable_cache;

            /**
             * Cache for isArrayElementRemovable, tied to bit 7 (value 128).
             */
            @Child private IsArrayElementRemovableNode_IsArrayElementRemovableData isArrayElementRemovableNode__isArrayElementRemovable_cache;

            /**
             * Bit set of specialized messages, bits 0 to 7 in the order of the caches above; after
             * the first read and the first size query it holds 1 | 8 = 9. It is compilation-final,
             * so compiled code treats it as a constant and any change must first invalidate that
             * code, which is why each slow path starts with transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * The caches and state_0_ start at their defaults; nothing is specialized at
             * construction.
             */
            protected Cached(Object receiver) {
                super(receiver);
            }

            @Override
            public boolean hasArrayElements(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Cached messages also assert that this library node has been adopted into a tree,
                // since the specialize paths insert children under it.
                assert assertAdopted();
                return ((PSequence) receiver).hasArrayElements();
            }

            /**
             * Data node for reads. It holds the GIL child and also serves as the inlining target:
             * the static inlined helpers below keep their state in its fields, which they reach by
             * name through the lookup, so this node must be the one passed whenever those helpers
             * run.
             */
            @GeneratedBy(PSequence.class)
            @DenyReplace
            private static final class ReadArrayElementNode_ReadArrayElementData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state word shared by the two inlined read helpers: bits 0 to 7 belong to
                 * GetSequenceStorageNode and the next 10 bits, 8 to 17, to GetItemScalarNode.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readArrayElement_state_0_;
                /**
                 * Child slot used by the inlined storage getter; the only link between the two is
                 * the field name spelled out in the ReferenceField below.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readArrayElementNode__readArrayElement_getSequenceStorageNode__field1_;
                /**
                 * First of two child slots for the inlined item getter, bound by name in the same
                 * way.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readArrayElementNode__readArrayElement_getItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node readArrayElementNode__readArrayElement_getItem__field2_;
                /**
                 * GIL node created on first specialization; it is a regular child, read directly
                 * by the fast path rather than through an inlined helper.
                 */
                @Node.Child GilNode gil_;

                ReadArrayElementNode_ReadArrayElementData() {
                }

                /**
                 * Gives InlineSupport a lookup with private access to this class, which it needs
                 * to create the state and reference field handles that name the fields above.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Handle over readArrayElement_state_0_, split with subUpdater into disjoint bit
             * ranges so helpers sharing one int never overwrite each other's bits.
             */
            private static final InlineSupport.StateField READ_ARRAY_ELEMENT_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_STATE_0_UPDATER = InlineSupport.StateField.create(Cached.ReadArrayElementNode_ReadArrayElementData.lookup_(),
                            "readArrayElement_state_0_");
            /**
             * subUpdater(0, 8) gives the storage getter 8 bits from offset 0. This node object is
             * a static singleton shared by every Cached instance; it keeps its state in the fields
             * of whatever data node is passed as inlining target.
             */
            private static final SequenceNodes.GetSequenceStorageNode INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, READ_ARRAY_ELEMENT_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Cached.ReadArrayElementNode_ReadArrayElementData.lookup_(), "readArrayElementNode__readArrayElement_getSequenceStorageNode__field1_", Node.class)));
            /**
             * subUpdater(8, 10) begins right after the getter's range, offset 8 and length 10, so
             * bits 8 to 17 of the same int, leaving 14 bits unused. Each string must be the exact
             * name of a field declared in the read data class.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_ITEM_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, READ_ARRAY_ELEMENT_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(8, 10),
                                            InlineSupport.ReferenceField.create(Cached.ReadArrayElementNode_ReadArrayElementData.lookup_(), "readArrayElementNode__readArrayElement_getItem__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(Cached.ReadArrayElementNode_ReadArrayElementData.lookup_(), "readArrayElementNode__readArrayElement_getItem__field2_", Node.class)));

            /**
             * Fast path for reads. It only tests the state bit and the cache and then calls
             * PSequence, which keeps it small as a root for host inlining.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object readArrayElement(Object receiver, long index) throws UnsupportedMessageException, InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PSequence sequence = (PSequence) receiver;
                {
                    // A single read of the compilation-final state word for the bit test.
                    int state_0 = state_0_;
                    // Bit 0 set means a read data node has been built and published.
                    if ((state_0 & 0b1) != 0 /* is-active readArrayElement(long, Node, GetSequenceStorageNode, GetItemScalarNode, GilNode) */) {
                        ReadArrayElementNode_ReadArrayElementData s0_ = this.readArrayElementNode__readArrayElement_cache;
                        // Checked even when the bit is set: a thread may see the bit before it
                        // sees the cache field, and it then falls through to specialize again
                        // instead of dereferencing null.
                        if (s0_ != null) {
                            // The data node doubles as the inlining target, which routes the
                            // static helpers to its own state and child fields.
                            Node inliningTarget__ = (s0_);
                            // The two helpers come from the static fields; only the GIL node is
                            // read from the data node itself.
                            return sequence.readArrayElement(index, inliningTarget__, Cached.INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_, Cached.INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_ITEM_, (s0_.gil_));
                        }
                    }
                    // Leaves compiled code and discards it, because specializing changes
                    // compilation-final fields that compiled code had folded as constants.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Reached on the first read, or when this thread does not yet see the
                    // published cache.
                    return readArrayElementNode_AndSpecialize(sequence, index);
                }
            }

            /**
             * Slow path that builds the read cache. Every entry creates a new data node, so it
             * relies on the fast path to stop calling it once both the bit and the cache are
             * visible.
             */
            private Object readArrayElementNode_AndSpecialize(PSequence sequence, long index) throws InvalidArrayIndexException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    // insert adopts the new data node as a child of this library node, giving it a
                    // parent before any helper runs against it.
                    ReadArrayElementNode_ReadArrayElementData s0_ = (ReadArrayElementNode_ReadArrayElementData) insert(new ReadArrayElementNode_ReadArrayElementData());
                    inliningTarget__ = (s0_);
                    // The GIL node is adopted by the data node rather than by this library node,
                    // so it lives in the same subtree as the inlined helpers' state.
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    // A null GIL node would send every later call down the slow path, so a null
                    // result from create fails right here with the library's standard message.
                    Objects.requireNonNull(gil__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Stored before the fence so the data node is complete when its reference is
                    // published.
                    s0_.gil_ = gil__;
                    // Orders the field writes above before the publishing write below, so a thread
                    // that sees the cache also sees its GIL node set.
                    VarHandle.storeStoreFence();
                    // The cache is published before the state bit, so a thread that sees the bit
                    // finds either this node or null, and null only sends it to respecialize.
                    this.readArrayElementNode__readArrayElement_cache = s0_;
                    // Adds bit 0 to the local copy and keeps any other bits already set: a state
                    // of 8 becomes 9.
                    state_0 |= 0b1 /* add-active readArrayElement(long, Node, GetSequenceStorageNode, GetItemScalarNode, GilNode) */;
                    state_0_ = state_0;
                    // The triggering read is served here with the new node and the local gil__, so
                    // its result matches what later fast-path calls compute.
                    return sequence.readArrayElement(index, inliningTarget__, Cached.INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_, Cached.INLINED_READ_ARRAY_ELEMENT_NODE__READ_ARRAY_ELEMENT_GET_ITEM_, gil__);
                }
            }

            /**
             * Data node for writes: besides the GIL child it holds the conversion node as a plain
             * child and four slots used by the inlined storage getter and scalar setter.
             */
            @GeneratedBy(PSequence.class)
            @DenyReplace
            private static final class WriteArrayElementNode_WriteArrayElementData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State word split as bits 0 to 7 for the storage getter and 17 bits, 8 to 24, for
                 * the scalar setter, leaving 7 bits unused.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int writeArrayElement_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeArrayElementNode__writeArrayElement_getSequenceStorageNode__field1_;
                /**
                 * Conversion node created at specialization; it stays a regular child so the fast
                 * path reads it straight from this data node.
                 */
                @Node.Child PForeignToPTypeNode convert_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node writeArrayElementNode__writeArrayElement_setItem__field2_;
                /**
                 * Typed slots for the inlined setter, a native-storage setter and a byte cast
                 * node; each is bound by name and declared type in the ReferenceField list below,
                 * and the types there must match these declarations.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeItemScalarNode writeArrayElementNode__writeArrayElement_setItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CastToByteNode writeArrayElementNode__writeArrayElement_setItem__field1_;
                @Node.Child GilNode gil_;

                WriteArrayElementNode_WriteArrayElementData() {
                }

                /**
                 * Same role as the read data node's lookup: private access for the field handles
                 * over this class.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * State handle over writeArrayElement_state_0_, split below between the two inlined
             * write helpers.
             */
            private static final InlineSupport.StateField WRITE_ARRAY_ELEMENT_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_STATE_0_UPDATER = InlineSupport.StateField.create(
                            Cached.WriteArrayElementNode_WriteArrayElementData.lookup_(), "writeArrayElement_state_0_");
            /**
             * The storage getter gets the same 8-bit range at offset 0 as in the read path, but
             * over a different data class, so read and write state never mix.
             */
            private static final SequenceNodes.GetSequenceStorageNode INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen
                            .inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, WRITE_ARRAY_ELEMENT_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Cached.WriteArrayElementNode_WriteArrayElementData.lookup_(), "writeArrayElementNode__writeArrayElement_getSequenceStorageNode__field1_", Node.class)));
            /**
             * subUpdater(8, 17) gives the setter bits 8 to 24. Its three reference fields are
             * listed as field1, field2, field3, each naming a field of the write data class with
             * that field's declared type.
             */
            private static final SequenceStorageNodes.SetItemScalarNode INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_SET_ITEM_ = SequenceStorageNodesFactory.SetItemScalarNodeGen
                            .inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SetItemScalarNode.class, WRITE_ARRAY_ELEMENT_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(8, 17),
                                            InlineSupport.ReferenceField.create(Cached.WriteArrayElementNode_WriteArrayElementData.lookup_(), "writeArrayElementNode__writeArrayElement_setItem__field1_", CastToByteNode.class),
                                            InlineSupport.ReferenceField.create(Cached.WriteArrayElementNode_WriteArrayElementData.lookup_(), "writeArrayElementNode__writeArrayElement_setItem__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(Cached.WriteArrayElementNode_WriteArrayElementData.lookup_(), "writeArrayElementNode__writeArrayElement_setItem__field3_",
                                                            SequenceStorageNodes.SetNativeItemScalarNode.class)));

            /**
             * Fast path for writes, guarded by bit 1 (value 2); the structure mirrors the read
             * path but returns nothing.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public void writeArrayElement(Object receiver, long index, Object value) throws UnsupportedMessageException, UnsupportedTypeException, InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PSequence sequence = (PSequence) receiver;
                {
                    int state_0 = state_0_;
                    // Only bit 1 is tested, so specializations of other messages never change how
                    // writes are dispatched.
                    if ((state_0 & 0b10) != 0 /* is-active writeArrayElement(long, Object, Node, GetSequenceStorageNode, PForeignToPTypeNode, SetItemScalarNode, GilNode) */) {
                        WriteArrayElementNode_WriteArrayElementData s0_ = this.writeArrayElementNode__writeArrayElement_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = (s0_);
                            // Both regular children, conversion and GIL, are read from the data
                            // node; the two inlined helpers come from the static fields and act on
                            // the data node's fields.
                            sequence.writeArrayElement(index, value, inliningTarget__, Cached.INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_, (s0_.convert_), Cached.INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_SET_ITEM_, (s0_.gil_));
                            // Returning here keeps a served write from falling through to the
                            // specialize call below.
                            return;
                        }
                    }
                    // A miss invalidates compiled code for this node before its children and state
                    // are changed.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    writeArrayElementNode_AndSpecialize(sequence, index, value);
                    return;
                }
            }

            /**
             * Builds the write cache in the same order as the read version: create and adopt the
             * data node, create two regular children, fence, publish, set the bit, then perform
             * the write.
             */
            private void writeArrayElementNode_AndSpecialize(PSequence sequence, long index, Object value) throws InvalidArrayIndexException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    WriteArrayElementNode_WriteArrayElementData s0_ = (WriteArrayElementNode_WriteArrayElementData) insert(new WriteArrayElementNode_WriteArrayElementData());
                    inliningTarget__ = (s0_);
                    // The conversion node is adopted by the data node, giving it the same parent
                    // as the GIL node created next.
                    PForeignToPTypeNode convert__ = (PForeignToPTypeNode) s0_.insert((PForeignToPTypeNode.create()));
                    Objects.requireNonNull(convert__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.convert_ = convert__;
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    // Both regular children must be stored before the cache reference is
                    // published; the fence keeps that order for other threads.
                    VarHandle.storeStoreFence();
                    this.writeArrayElementNode__writeArrayElement_cache = s0_;
                    // Sets value 2: a state of 1 left by an earlier read becomes 3.
                    state_0 |= 0b10 /* add-active writeArrayElement(long, Object, Node, GetSequenceStorageNode, PForeignToPTypeNode, SetItemScalarNode, GilNode) */;
                    state_0_ = state_0;
                    // Performs the write that triggered specialization, so that first value is
                    // stored like any later one.
                    sequence.writeArrayElement(index, value, inliningTarget__, Cached.INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_, convert__, Cached.INLINED_WRITE_ARRAY_ELEMENT_NODE__WRITE_ARRAY_ELEMENT_SET_ITEM_,
                                    gil__);
                    return;
                }
            }

            /**
             * Data node for removals: the GIL child plus six slots, one for the storage getter and
             * five for the inlined DeleteItemNode, the first of them typed as a native length
             * setter.
             */
            @GeneratedBy(PSequence.class)
            @DenyReplace
            private static final class RemoveArrayElementNode_RemoveArrayElementData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 7 belong to the storage getter, then 9 bits, 8 to 16, to the delete
                 * helper.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int removeArrayElement_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_getSequenceStorageNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode removeArrayElementNode__removeArrayElement_delItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node removeArrayElementNode__removeArrayElement_delItem__field5_;
                @Node.Child GilNode gil_;

                RemoveArrayElementNode_RemoveArrayElementData() {
                }

                /**
                 * Private-access lookup for the removal field handles, as in the other data nodes.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * State handle over removeArrayElement_state_0_, shared by the two removal helpers
             * through sub-ranges.
             */
            private static final InlineSupport.StateField REMOVE_ARRAY_ELEMENT_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_STATE_0_UPDATER = InlineSupport.StateField.create(
                            Cached.RemoveArrayElementNode_RemoveArrayElementData.lookup_(), "removeArrayElement_state_0_");
            private static final SequenceNodes.GetSequenceStorageNode INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen
                            .inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, REMOVE_ARRAY_ELEMENT_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Cached.RemoveArrayElementNode_RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_getSequenceStorageNode__field1_", Node.class)));
            /**
             * subUpdater(8, 9) starts where the getter's 8 bits end. The five reference fields are
             * passed as field1 to field5, so a rename of any of these fields must be mirrored in
             * its string here.
             */
            private static final SequenceStorageNodes.DeleteItemNode INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_DEL_ITEM_ = SequenceStorageNodesFactory.DeleteItemNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.DeleteItemNode.class, REMOVE_ARRAY_ELEMENT_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_STATE_0_UPDATER.subUpdater(8, 9),
                                            InlineSupport.ReferenceField.create(Cached.RemoveArrayElementNode_RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field1_",
                                                            SequenceStorageNodes.SetNativeLenNode.class),
                                            InlineSupport.ReferenceField.create(Cached.RemoveArrayElementNode_RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(Cached.RemoveArrayElementNode_RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(Cached.RemoveArrayElementNode_RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(Cached.RemoveArrayElementNode_RemoveArrayElementData.lookup_(), "removeArrayElementNode__removeArrayElement_delItem__field5_", Node.class)));

            /**
             * Fast path for removals, guarded by bit 2 (value 4).
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public void removeArrayElement(Object receiver, long index) throws UnsupportedMessageException, InvalidArrayIndexException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PSequence sequence = (PSequence) receiver;
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b100) != 0 /* is-active removeArrayElement(long, Node, GetSequenceStorageNode, DeleteItemNode, GilNode) */) {
                        RemoveArrayElementNode_RemoveArrayElementData s0_ = this.removeArrayElementNode__removeArrayElement_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = (s0_);
                            // Same inlining-target rule as the other paths: the data node supplies
                            // the fields the shared static helpers act on.
                            sequence.removeArrayElement(index, inliningTarget__, Cached.INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_, Cached.INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_DEL_ITEM_,
                                            (s0_.gil_));
                            return;
                        }
                    }
                    // Miss: the first removal on this node, or a cache not yet visible to this
                    // thread.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    removeArrayElementNode_AndSpecialize(sequence, index);
                    return;
                }
            }

            /**
             * Builds the removal cache; only the GIL node is created at this point, and the delete
             * helper's slots start null.
             */
            private void removeArrayElementNode_AndSpecialize(PSequence sequence, long index) throws InvalidArrayIndexException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    RemoveArrayElementNode_RemoveArrayElementData s0_ = (RemoveArrayElementNode_RemoveArrayElementData) insert(new RemoveArrayElementNode_RemoveArrayElementData());
                    inliningTarget__ = (s0_);
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    VarHandle.storeStoreFence();
                    this.removeArrayElementNode__removeArrayElement_cache = s0_;
                    // Sets value 4; once all eight array messages have specialized, the word holds
                    // 1 + 2 + 4 + ... + 128 = 255.
                    state_0 |= 0b100 /* add-active removeArrayElement(long, Node, GetSequenceStorageNode, DeleteItemNode, GilNode) */;
                    state_0_ = state_0;
                    // The removal is void, so the method ends after delegating; any exception from
                    // PSequence propagates to the caller.
                    sequence.removeArrayElement(index, inliningTarget__, Cached.INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_GET_SEQUENCE_STORAGE_NODE_, Cached.INLINED_REMOVE_ARRAY_ELEMENT_NODE__REMOVE_ARRAY_ELEMENT_DEL_ITEM_, gil__);
                    return;
                }
            }

            /**
             * Smallest data node: one slot for the inlined storage getter and the GIL child.
             */
            @GeneratedBy(PSequence.class)
            @DenyReplace
            private static final class GetArraySizeNode_GetArraySizeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Only bits 0 to 7 are in use, by the storage getter.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getArraySize_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getArraySizeNode__getArraySize_getSequenceStorageNode__field1_;
                @Node.Child GilNode gil_;

                GetArraySizeNode_GetArraySizeData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            private static final InlineSupport.StateField GET_ARRAY_SIZE_GET_ARRAY_SIZE_NODE__GET_ARRAY_SIZE_STATE_0_UPDATER = InlineSupport.StateField.create(Cached.GetArraySizeNode_GetArraySizeData.lookup_(),
                            "getArraySize_state_0_");
            /**
             * Same 8-bit range at offset 0, this time over the size data node's state word.
             */
            private static final SequenceNodes.GetSequenceStorageNode INLINED_GET_ARRAY_SIZE_NODE__GET_ARRAY_SIZE_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, GET_ARRAY_SIZE_GET_ARRAY_SIZE_NODE__GET_ARRAY_SIZE_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Cached.GetArraySizeNode_GetArraySizeData.lookup_(), "getArraySizeNode__getArraySize_getSequenceStorageNode__field1_", Node.class)));

            /**
             * Fast path for the size query, guarded by bit 3 (value 8).
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long getArraySize(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PSequence sequence = (PSequence) receiver;
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b1000) != 0 /* is-active getArraySize(Node, GetSequenceStorageNode, GilNode) */) {
                        GetArraySizeNode_GetArraySizeData s0_ = this.getArraySizeNode__getArraySize_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = (s0_);
                            // PSequence receives only the target node, the storage getter and the
                            // GIL node; there is no index, so no bounds helper.
                            return sequence.getArraySize(inliningTarget__, Cached.INLINED_GET_ARRAY_SIZE_NODE__GET_ARRAY_SIZE_GET_SEQUENCE_STORAGE_NODE_, (s0_.gil_));
                        }
                    }
                    // On a miss the size comes from the specialize call, which answers the
                    // triggering query itself.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return getArraySizeNode_AndSpecialize(sequence);
                }
            }

            /**
             * Builds the size cache following the same create, adopt, fence, publish and flag
             * sequence as the other messages.
             */
            private long getArraySizeNode_AndSpecialize(PSequence sequence) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    GetArraySizeNode_GetArraySizeData s0_ = (GetArraySizeNode_GetArraySizeData) insert(new GetArraySizeNode_GetArraySizeData());
                    inliningTarget__ = (s0_);
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    VarHandle.storeStoreFence();
                    this.getArraySizeNode__getArraySize_cache = s0_;
                    // Sets value 8; with a prior read the word becomes 9.
                    state_0 |= 0b1000 /* add-active getArraySize(Node, GetSequenceStorageNode, GilNode) */;
                    state_0_ = state_0;
                    return sequence.getArraySize(inliningTarget__, Cached.INLINED_GET_ARRAY_SIZE_NODE__GET_ARRAY_SIZE_GET_SEQUENCE_STORAGE_NODE_, gil__);
                }
            }

            /**
             * Each of the four capability queries gets its own data node of this shape, one
             * inlined IsInBoundsNode slot and a GIL child, so their states stay apart even though
             * the helper type is the same.
             */
            @GeneratedBy(PSequence.class)
            @DenyReplace
            private static final class IsArrayElementReadableNode_IsArrayElementReadableData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 7 used by the bounds helper.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isArrayElementReadable_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isArrayElementReadableNode__isArrayElementReadable_isInBoundsNode__field1_;
                @Node.Child GilNode gil_;

                IsArrayElementReadableNode_IsArrayElementReadableData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            private static final InlineSupport.StateField IS_ARRAY_ELEMENT_READABLE_IS_ARRAY_ELEMENT_READABLE_NODE__IS_ARRAY_ELEMENT_READABLE_STATE_0_UPDATER = InlineSupport.StateField.create(
                            Cached.IsArrayElementReadableNode_IsArrayElementReadableData.lookup_(), "isArrayElementReadable_state_0_");
            /**
             * Bounds helper bound to this data class's state at offset 0 with length 8.
             */
            private static final SequenceNodes.IsInBoundsNode INLINED_IS_ARRAY_ELEMENT_READABLE_NODE__IS_ARRAY_ELEMENT_READABLE_IS_IN_BOUNDS_NODE_ = SequenceNodesFactory.IsInBoundsNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceNodes.IsInBoundsNode.class, IS_ARRAY_ELEMENT_READABLE_IS_ARRAY_ELEMENT_READABLE_NODE__IS_ARRAY_ELEMENT_READABLE_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Cached.IsArrayElementReadableNode_IsArrayElementReadableData.lookup_(), "isArrayElementReadableNode__isArrayElementReadable_isInBoundsNode__field1_",
                                                            Node.class)));

            /**
             * Fast path for the readability query, guarded by bit 4 (value 16).
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean isArrayElementReadable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PSequence sequence = (PSequence) receiver;
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b10000) != 0 /* is-active isArrayElementReadable(Node, IsInBoundsNode, GilNode) */) {
                        IsArrayElementReadableNode_IsArrayElementReadableData s0_ = this.isArrayElementReadableNode__isArrayElementReadable_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = (s0_);
                            // Returns PSequence's answer; this wrapper adds no bounds logic
                            // itself.
                            return sequence.isArrayElementReadable(index, inliningTarget__, Cached.INLINED_IS_ARRAY_ELEMENT_READABLE_NODE__IS_ARRAY_ELEMENT_READABLE_IS_IN_BOUNDS_NODE_, (s0_.gil_));
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isArrayElementReadableNode_AndSpecialize(sequence, index);
                }
            }

            /**
             * Builds the readability cache; the query that triggered it is answered by the call at
             * the end.
             */
            private boolean isArrayElementReadableNode_AndSpecialize(PSequence sequence, long index) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    IsArrayElementReadableNode_IsArrayElementReadableData s0_ = (IsArrayElementReadableNode_IsArrayElementReadableData) insert(new IsArrayElementReadableNode_IsArrayElementReadableData());
                    inliningTarget__ = (s0_);
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    VarHandle.storeStoreFence();
                    this.isArrayElementReadableNode__isArrayElementReadable_cache = s0_;
                    // Sets value 16.
                    state_0 |= 0b10000 /* add-active isArrayElementReadable(Node, IsInBoundsNode, GilNode) */;
                    state_0_ = state_0;
                    return sequence.isArrayElementReadable(index, inliningTarget__, Cached.INLINED_IS_ARRAY_ELEMENT_READABLE_NODE__IS_ARRAY_ELEMENT_READABLE_IS_IN_BOUNDS_NODE_, gil__);
                }
            }

            /**
             * Same shape as the readability data node, with a separate instance and state word for
             * the modifiable query.
             */
            @GeneratedBy(PSequence.class)
            @DenyReplace
            private static final class IsArrayElementModifiableNode_IsArrayElementModifiableData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isArrayElementModifiable_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isArrayElementModifiableNode__isArrayElementModifiable_isInBoundsNode__field1_;
                @Node.Child GilNode gil_;

                IsArrayElementModifiableNode_IsArrayElementModifiableData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            private static final InlineSupport.StateField IS_ARRAY_ELEMENT_MODIFIABLE_IS_ARRAY_ELEMENT_MODIFIABLE_NODE__IS_ARRAY_ELEMENT_MODIFIABLE_STATE_0_UPDATER = InlineSupport.StateField.create(
                            Cached.IsArrayElementModifiableNode_IsArrayElementModifiableData.lookup_(), "isArrayElementModifiable_state_0_");
            /**
             * Bound to the modifiable data class's own state field, bits 0 to 7.
             */
            private static final SequenceNodes.IsInBoundsNode INLINED_IS_ARRAY_ELEMENT_MODIFIABLE_NODE__IS_ARRAY_ELEMENT_MODIFIABLE_IS_IN_BOUNDS_NODE_ = SequenceNodesFactory.IsInBoundsNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceNodes.IsInBoundsNode.class, IS_ARRAY_ELEMENT_MODIFIABLE_IS_ARRAY_ELEMENT_MODIFIABLE_NODE__IS_ARRAY_ELEMENT_MODIFIABLE_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Cached.IsArrayElementModifiableNode_IsArrayElementModifiableData.lookup_(), "isArrayElementModifiableNode__isArrayElementModifiable_isInBoundsNode__field1_",
                                                            Node.class)));

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean isArrayElementModifiable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PSequence sequence = (PSequence) receiver;
                {
                    int state_0 = state_0_;
                    // Bit 5 (value 32) guards the modifiable query.
                    if ((state_0 & 0b100000) != 0 /* is-active isArrayElementModifiable(Node, IsInBoundsNode, GilNode) */) {
                        IsArrayElementModifiableNode_IsArrayElementModifiableData s0_ = this.isArrayElementModifiableNode__isArrayElementModifiable_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = (s0_);
                            return sequence.isArrayElementModifiable(index, inliningTarget__, Cached.INLINED_IS_ARRAY_ELEMENT_MODIFIABLE_NODE__IS_ARRAY_ELEMENT_MODIFIABLE_IS_IN_BOUNDS_NODE_, (s0_.gil_));
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isArrayElementModifiableNode_AndSpecialize(sequence, index);
                }
            }

            private boolean isArrayElementModifiableNode_AndSpecialize(PSequence sequence, long index) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    // The new data node is adopted by this library node before its GIL child is
                    // created.
                    IsArrayElementModifiableNode_IsArrayElementModifiableData s0_ = (IsArrayElementModifiableNode_IsArrayElementModifiableData) insert(
                                    new IsArrayElementModifiableNode_IsArrayElementModifiableData());
                    inliningTarget__ = (s0_);
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    VarHandle.storeStoreFence();
                    this.isArrayElementModifiableNode__isArrayElementModifiable_cache = s0_;
                    // Sets value 32.
                    state_0 |= 0b100000 /* add-active isArrayElementModifiable(Node, IsInBoundsNode, GilNode) */;
                    state_0_ = state_0;
                    return sequence.isArrayElementModifiable(index, inliningTarget__, Cached.INLINED_IS_ARRAY_ELEMENT_MODIFIABLE_NODE__IS_ARRAY_ELEMENT_MODIFIABLE_IS_IN_BOUNDS_NODE_, gil__);
                }
            }

            /**
             * Data node for the insertable query, again one bounds slot and a GIL child in a state
             * word of its own.
             */
            @GeneratedBy(PSequence.class)
            @DenyReplace
            private static final class IsArrayElementInsertableNode_IsArrayElementInsertableData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isArrayElementInsertable_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isArrayElementInsertableNode__isArrayElementInsertable_isInBoundsNode__field1_;
                @Node.Child GilNode gil_;

                IsArrayElementInsertableNode_IsArrayElementInsertableData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            private static final InlineSupport.StateField IS_ARRAY_ELEMENT_INSERTABLE_IS_ARRAY_ELEMENT_INSERTABLE_NODE__IS_ARRAY_ELEMENT_INSERTABLE_STATE_0_UPDATER = InlineSupport.StateField.create(
                            Cached.IsArrayElementInsertableNode_IsArrayElementInsertableData.lookup_(), "isArrayElementInsertable_state_0_");
            /**
             * Bound to the insertable data class's state field, bits 0 to 7.
             */
            private static final SequenceNodes.IsInBoundsNode INLINED_IS_ARRAY_ELEMENT_INSERTABLE_NODE__IS_ARRAY_ELEMENT_INSERTABLE_IS_IN_BOUNDS_NODE_ = SequenceNodesFactory.IsInBoundsNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceNodes.IsInBoundsNode.class, IS_ARRAY_ELEMENT_INSERTABLE_IS_ARRAY_ELEMENT_INSERTABLE_NODE__IS_ARRAY_ELEMENT_INSERTABLE_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Cached.IsArrayElementInsertableNode_IsArrayElementInsertableData.lookup_(), "isArrayElementInsertableNode__isArrayElementInsertable_isInBoundsNode__field1_",
                                                            Node.class)));

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean isArrayElementInsertable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PSequence sequence = (PSequence) receiver;
                {
                    int state_0 = state_0_;
                    // Bit 6 (value 64) guards the insertable query.
                    if ((state_0 & 0b1000000) != 0 /* is-active isArrayElementInsertable(Node, IsInBoundsNode, GilNode) */) {
                        IsArrayElementInsertableNode_IsArrayElementInsertableData s0_ = this.isArrayElementInsertableNode__isArrayElementInsertable_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = (s0_);
                            return sequence.isArrayElementInsertable(index, inliningTarget__, Cached.INLINED_IS_ARRAY_ELEMENT_INSERTABLE_NODE__IS_ARRAY_ELEMENT_INSERTABLE_IS_IN_BOUNDS_NODE_, (s0_.gil_));
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isArrayElementInsertableNode_AndSpecialize(sequence, index);
                }
            }

            /**
             * Builds the insertable cache and answers the triggering query with the new node.
             */
            private boolean isArrayElementInsertableNode_AndSpecialize(PSequence sequence, long index) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    IsArrayElementInsertableNode_IsArrayElementInsertableData s0_ = (IsArrayElementInsertableNode_IsArrayElementInsertableData) insert(
                                    new IsArrayElementInsertableNode_IsArrayElementInsertableData());
                    inliningTarget__ = (s0_);
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    VarHandle.storeStoreFence();
                    this.isArrayElementInsertableNode__isArrayElementInsertable_cache = s0_;
                    // Sets value 64.
                    state_0 |= 0b1000000 /* add-active isArrayElementInsertable(Node, IsInBoundsNode, GilNode) */;
                    state_0_ = state_0;
                    return sequence.isArrayElementInsertable(index, inliningTarget__, Cached.INLINED_IS_ARRAY_ELEMENT_INSERTABLE_NODE__IS_ARRAY_ELEMENT_INSERTABLE_IS_IN_BOUNDS_NODE_, gil__);
                }
            }

            /**
             * Data node for the removability query, the last of the four capability caches.
             */
            @GeneratedBy(PSequence.class)
            @DenyReplace
            private static final class IsArrayElementRemovableNode_IsArrayElementRemovableData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isArrayElementRemovable_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node isArrayElementRemovableNode__isArrayElementRemovable_isInBoundsNode__field1_;
                @Node.Child GilNode gil_;

                IsArrayElementRemovableNode_IsArrayElementRemovableData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            private static final InlineSupport.StateField IS_ARRAY_ELEMENT_REMOVABLE_IS_ARRAY_ELEMENT_REMOVABLE_NODE__IS_ARRAY_ELEMENT_REMOVABLE_STATE_0_UPDATER = InlineSupport.StateField.create(
                            Cached.IsArrayElementRemovableNode_IsArrayElementRemovableData.lookup_(), "isArrayElementRemovable_state_0_");
            /**
             * Bound to the removable data class's state field, bits 0 to 7.
             */
            private static final SequenceNodes.IsInBoundsNode INLINED_IS_ARRAY_ELEMENT_REMOVABLE_NODE__IS_ARRAY_ELEMENT_REMOVABLE_IS_IN_BOUNDS_NODE_ = SequenceNodesFactory.IsInBoundsNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceNodes.IsInBoundsNode.class, IS_ARRAY_ELEMENT_REMOVABLE_IS_ARRAY_ELEMENT_REMOVABLE_NODE__IS_ARRAY_ELEMENT_REMOVABLE_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(Cached.IsArrayElementRemovableNode_IsArrayElementRemovableData.lookup_(), "isArrayElementRemovableNode__isArrayElementRemovable_isInBoundsNode__field1_",
                                                            Node.class)));

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean isArrayElementRemovable(Object receiver, long index) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PSequence sequence = (PSequence) receiver;
                {
                    int state_0 = state_0_;
                    // Bit 7 (value 128) guards the removability query.
                    if ((state_0 & 0b10000000) != 0 /* is-active isArrayElementRemovable(Node, IsInBoundsNode, GilNode) */) {
                        IsArrayElementRemovableNode_IsArrayElementRemovableData s0_ = this.isArrayElementRemovableNode__isArrayElementRemovable_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = (s0_);
                            return sequence.isArrayElementRemovable(index, inliningTarget__, Cached.INLINED_IS_ARRAY_ELEMENT_REMOVABLE_NODE__IS_ARRAY_ELEMENT_REMOVABLE_IS_IN_BOUNDS_NODE_, (s0_.gil_));
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isArrayElementRemovableNode_AndSpecialize(sequence, index);
                }
            }

            /**
             * Builds the removability cache in the same fixed order as the other seven.
             */
            private boolean isArrayElementRemovableNode_AndSpecialize(PSequence sequence, long index) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    IsArrayElementRemovableNode_IsArrayElementRemovableData s0_ = (IsArrayElementRemovableNode_IsArrayElementRemovableData) insert(
                                    new IsArrayElementRemovableNode_IsArrayElementRemovableData());
                    inliningTarget__ = (s0_);
                    GilNode gil__ = (GilNode) s0_.insert((GilNode.create()));
                    Objects.requireNonNull(gil__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.gil_ = gil__;
                    VarHandle.storeStoreFence();
                    this.isArrayElementRemovableNode__isArrayElementRemovable_cache = s0_;
                    // Sets value 128, the highest bit this class uses in state_0_; bits 8 and up
                    // stay zero.
                    state_0 |= 0b10000000 /* add-active isArrayElementRemovable(Node, IsInBoundsNode, GilNode) */;
                    state_0_ = state_0;
                    return sequence.isArrayElementRemovable(index, inliningTarget__, Cached.INLINED_IS_ARRAY_ELEMENT_REMOVABLE_NODE__IS_ARRAY_ELEMENT_REMOVABLE_IS_IN_BOUNDS_NODE_, gil__);
                }
            }

            /**
             * The number and string queries use no cached helpers, so they skip the state word and
             * always forward directly.
             */
            @Override
            public boolean isNumber(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).isNumber();
            }

            @Override
            public boolean isString(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).isString();
            }

            /**
             * The fitsIn and as messages mirror the uncached ones without boundaries, so compiled
             * code may inline the PSequence calls.
             */
            @Override
            public boolean fitsInByte(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).fitsInByte();
            }

            @Override
            public boolean fitsInShort(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).fitsInShort();
            }

            @Override
            public boolean fitsInInt(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).fitsInInt();
            }

            @Override
            public boolean fitsInLong(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).fitsInLong();
            }

            @Override
            public boolean fitsInFloat(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).fitsInFloat();
            }

            @Override
            public boolean fitsInDouble(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).fitsInDouble();
            }

            /**
             * A conversion failure in PSequence reaches the interop caller as
             * UnsupportedMessageException.
             */
            @Override
            public byte asByte(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).asByte();
            }

            @Override
            public short asShort(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).asShort();
            }

            @Override
            public int asInt(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).asInt();
            }

            @Override
            public long asLong(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).asLong();
            }

            @Override
            public float asFloat(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).asFloat();
            }

            @Override
            public double asDouble(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).asDouble();
            }

            /**
             * Last message; like the uncached form it returns a Java String.
             */
            @Override
            public String asString(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PSequence) receiver).asString();
            }

        }

    }
}
