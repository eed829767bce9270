/*
 * Builds the inlined, self-specializing form of ReadChunkNode, which reads one chunk for a text
 * I/O wrapper object. A caller gets an instance through inline(), passing a target that holds a
 * two-bit state field and one reference field on the inlining node. execute() reads those bits on
 * every call. If the wrapper has a decoder, it hands the work to ReadChunkNode.readChunk, using
 * helper nodes kept in a lazily created ReadChunkData child; if it has none, it calls
 * ReadChunkNode.error. The first call for each case goes through executeAndSpecialize, which sets
 * that case's bit so later calls take the fast path.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {
    /**
     * Resolved once per class. The specialization step uses this factory to build a dispatched
     * buffer-acquire library for each data node.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    /**
     * Resolved once per class, like the acquire factory above, and used the same way for buffer
     * access.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(TextIOWrapperNodes.ReadChunkNode.class)
    protected static final class ReadChunkNodeGen {

        /**
         * Field updater for ReadChunkData.readChunk_state_0_. Two inlined helpers share this int:
         * the array getter uses bits 0 to 26 and the size converter bits 27 to 31, so 27 + 5 fills
         * all 32 bits.
         */
        private static final InlineSupport.StateField READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_0_UPDATER = InlineSupport.StateField.create(ReadChunkData.lookup_(), "readChunk_state_0_");
        /**
         * This helper node is static and shared by every instance. Its per-use state lives in the
         * ReadChunkData passed to readChunk as the inlining node: bits 0 to 26 of
         * readChunk_state_0_ plus the four readChunk_getArray__ reference fields.
         */
        private static final SequenceNodes.GetObjectArrayNode INLINED_READ_CHUNK_GET_ARRAY_ = SequenceNodesFactory.GetObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetObjectArrayNode.class,
                        new InlineSupport.InlinableField[]{READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_0_UPDATER.subUpdater(0, 27),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_getArray__field4_", Node.class)}));
        /**
         * Field updater for ReadChunkData.readChunk_state_1_. Its bits are split among the two
         * method-call helpers (9 bits each), the tuple check (3 bits) and the raise node (1 bit),
         * using bits 0 to 21 in total.
         */
        private static final InlineSupport.StateField READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_1_UPDATER = InlineSupport.StateField.create(ReadChunkData.lookup_(), "readChunk_state_1_");
        /**
         * Method-call helper backed by bits 0 to 8 of readChunk_state_1_ and nine reference
         * fields, four of them typed as unary to quaternary call nodes.
         */
        private static final PyObjectCallMethodObjArgs INLINED_READ_CHUNK_CALL_METHOD_GET_STATE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        new InlineSupport.InlinableField[]{READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_1_UPDATER.subUpdater(0, 9),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field5_", CallUnaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field6_", CallBinaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field7_", CallTernaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field8_", CallQuaternaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodGetState__field9_", Node.class)}));
        /**
         * Second method-call helper with the same layout, shifted to bits 9 to 17 and using its
         * own nine readChunk_callMethodRead__ fields, so the two calls never overwrite each
         * other's cached state.
         */
        private static final PyObjectCallMethodObjArgs INLINED_READ_CHUNK_CALL_METHOD_READ_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        new InlineSupport.InlinableField[]{READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_1_UPDATER.subUpdater(9, 9),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field5_", CallUnaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field6_", CallBinaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field7_", CallTernaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field8_", CallQuaternaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_callMethodRead__field9_", Node.class)}));
        /**
         * Size-conversion helper using the top five bits (27 to 31) of readChunk_state_0_ and a
         * single reference field.
         */
        private static final PyNumberAsSizeNode INLINED_READ_CHUNK_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                        new InlineSupport.InlinableField[]{READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_0_UPDATER.subUpdater(27, 5),
                                        InlineSupport.ReferenceField.create(ReadChunkData.lookup_(), "readChunk_asSizeNode__field1_", Node.class)}));
        /**
         * The tuple check needs only state bits (18 to 20 of readChunk_state_1_) and no child
         * fields.
         */
        private static final PyTupleCheckNode INLINED_READ_CHUNK_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                        new InlineSupport.InlinableField[]{READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_1_UPDATER.subUpdater(18, 3)}));
        /**
         * The raise helper needs one state bit, bit 21 of readChunk_state_1_.
         */
        private static final PRaiseNode INLINED_READ_CHUNK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        new InlineSupport.InlinableField[]{READ_CHUNK_READ_CHUNK_NODE_READ_CHUNK_STATE_1_UPDATER.subUpdater(21, 1)}));

        /**
         * The required fields describe what the caller must reserve: two state bits and one Node
         * reference. The constructor reads them as index 0 (state) and index 1 (cache reference).
         */
        @NeverDefault
        public static TextIOWrapperNodes.ReadChunkNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined version of the node.
         *
         * @see TextIOWrapperNodes.ReadChunkNode
         */
        @GeneratedBy(TextIOWrapperNodes.ReadChunkNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.ReadChunkNode implements UnadoptableNode {

            // bit 0: readChunk specialization active, bit 1: error specialization active
            private final InlineSupport.StateField state_0_;
            /**
             * Holds the ReadChunkData of the decoder case on the inlining node. It stays null
             * until the first call with a decoder goes through executeAndSpecialize.
             */
            private final InlineSupport.ReferenceField<ReadChunkData> readChunk_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                // Guards against passing a target that was built for an unrelated node class.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.ReadChunkNode.class);
                // Claims exactly the two state bits described above: bit 0 for the decoder case
                // and bit 1 for the error case.
                this.state_0_ = target.getState(0, 2);
                this.readChunk_cache = target.getReference(1, ReadChunkData.class);
            }

            /**
             * Fast path. It uses only cases already recorded in the state bits and re-checks each
             * case's guard before delegating. Anything not covered falls through to the slow path.
             */
            @Override
            public boolean execute(VirtualFrame frame, Node inliningTarget, PTextIO self, int chunkSize) {
                int readChunk_state0;
                ReadChunkData readChunkNodeReadChunkCacheData;
                readChunk_state0 = state_0_.get(inliningTarget);
                // A state of zero means no case has run yet, so control skips straight to
                // specialization.
                if ((readChunk_state0 != 0)) {
                    if ((readChunk_state0 & 0b1) != 0) {
                        readChunkNodeReadChunkCacheData = readChunk_cache.get(inliningTarget);
                        // If the decoder bit is set but no data node is visible, the call does not
                        // use the cache and continues to the checks below.
                        if (readChunkNodeReadChunkCacheData != null) {
                            // The guard is checked again on every call, because the same node can
                            // later see a wrapper without a decoder. In that case it moves on to
                            // the error branch, or to specialization if bit 1 is not set yet.
                            if (self.hasDecoder()) {
                                // The data node is passed as the inlining node, so the static
                                // inlined helpers read and write their state and children inside
                                // this particular ReadChunkData.
                                return TextIOWrapperNodes.ReadChunkNode.readChunk(frame, readChunkNodeReadChunkCacheData, self, chunkSize, readChunkNodeReadChunkCacheData.callData_, INLINED_READ_CHUNK_GET_ARRAY_, readChunkNodeReadChunkCacheData.decodeNode_, INLINED_READ_CHUNK_CALL_METHOD_GET_STATE_, INLINED_READ_CHUNK_CALL_METHOD_READ_, INLINED_READ_CHUNK_AS_SIZE_NODE_, INLINED_READ_CHUNK_TUPLE_CHECK_NODE_, readChunkNodeReadChunkCacheData.codePointLengthNode_, readChunkNodeReadChunkCacheData.bufferAcquireLib_, readChunkNodeReadChunkCacheData.bufferLib_, INLINED_READ_CHUNK_RAISE_NODE_);
                            }
                        }
                    }
                    // The error case applies only when its bit is set and the wrapper currently
                    // has no decoder.
                    if ((readChunk_state0 & 0b10) != 0 && !self.hasDecoder()) {
                        return TextIOWrapperNodes.ReadChunkNode.error(self, chunkSize, inliningTarget);
                    }
                }
                // Specializing changes the state bits and inserts nodes, so it must leave compiled
                // code and invalidate it before running.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, self, chunkSize);
            }

            /**
             * Slow path. It decides which case applies to this wrapper, records it in state_0_,
             * and runs it once directly so the first call also returns a result.
             */
            private boolean executeAndSpecialize(VirtualFrame frame, Node inliningTarget, PTextIO self, int chunkSize) {
                int readChunk_state0 = state_0_.get(inliningTarget);
                if (self.hasDecoder()) {
                    // A fresh data node is created and inserted under the inlining node. All
                    // children below are inserted into this data node, so it owns them.
                    ReadChunkData readChunkNodeReadChunkCacheData = inliningTarget.insert(new ReadChunkData());
                    // Each cached value is checked against null, because these caches must never
                    // hold a default value. A null here fails immediately instead of surfacing
                    // later in readChunk.
                    IndirectCallData.InteropCallData callData__ = readChunkNodeReadChunkCacheData.insert(IndirectCallData.InteropCallData.createFor(readChunkNodeReadChunkCacheData));
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkNodeReadChunkCacheData.callData_ = callData__;
                    TextIOWrapperNodes.DecodeNode decodeNode__ = readChunkNodeReadChunkCacheData.insert(DecodeNodeGen.create());
                    Objects.requireNonNull(decodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkNodeReadChunkCacheData.decodeNode_ = decodeNode__;
                    TruffleString.CodePointLengthNode codePointLengthNode__ = readChunkNodeReadChunkCacheData.insert(TruffleString.CodePointLengthNode.create());
                    Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkNodeReadChunkCacheData.codePointLengthNode_ = codePointLengthNode__;
                    // The dispatched library handles up to three receiver kinds in specialized
                    // form before it falls back to a generic dispatch.
                    PythonBufferAcquireLibrary bufferAcquireLib__ = readChunkNodeReadChunkCacheData.insert(TextIOWrapperNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
                    Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkNodeReadChunkCacheData.bufferAcquireLib_ = bufferAcquireLib__;
                    PythonBufferAccessLibrary bufferLib__ = readChunkNodeReadChunkCacheData.insert(TextIOWrapperNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    readChunkNodeReadChunkCacheData.bufferLib_ = bufferLib__;
                    // Orders all the stores into the data node before the reference is published.
                    // Another thread that sees the cache reference then also sees its initialized
                    // children.
                    VarHandle.storeStoreFence();
                    // The cache is stored before bit 0 is set. A state that shows the decoder case
                    // therefore always refers to a data node that is already filled in.
                    readChunk_cache.set(inliningTarget, readChunkNodeReadChunkCacheData);
                    readChunk_state0 |= 0b1;
                    state_0_.set(inliningTarget, readChunk_state0);
                    // Runs the decoder case with the local references just created, without
                    // reading them back from the cache field.
                    return TextIOWrapperNodes.ReadChunkNode.readChunk(frame, readChunkNodeReadChunkCacheData, self, chunkSize, callData__, INLINED_READ_CHUNK_GET_ARRAY_, decodeNode__, INLINED_READ_CHUNK_CALL_METHOD_GET_STATE_, INLINED_READ_CHUNK_CALL_METHOD_READ_, INLINED_READ_CHUNK_AS_SIZE_NODE_, INLINED_READ_CHUNK_TUPLE_CHECK_NODE_, codePointLengthNode__, bufferAcquireLib__, bufferLib__, INLINED_READ_CHUNK_RAISE_NODE_);
                }
                // The no-decoder case needs no cached data. It only sets bit 1 so that execute
                // handles it directly next time.
                if (!self.hasDecoder()) {
                    readChunk_state0 |= 0b10;
                    state_0_.set(inliningTarget, readChunk_state0);
                    return TextIOWrapperNodes.ReadChunkNode.error(self, chunkSize, inliningTarget);
                }
                // Thrown only if neither hasDecoder check selects a case. The values are reported
                // for the exception message.
                throw new UnsupportedSpecializationException(this, null, new Object[] {inliningTarget, self, chunkSize});
            }
        }

        /**
         * Specialization data holder of {@link TextIOWrapperNodes.ReadChunkNode}. Also holds the
         * state and the lazily initialized children nodes of the inlined nodes.
         */
        @GeneratedBy(TextIOWrapperNodes.ReadChunkNode.class)
        @DenyReplace
        private static final class ReadChunkData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Shared state int for the array getter and the size converter. It is written only
             * through the updaters declared at the top, which is why it is marked for unsafe
             * access.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readChunk_state_0_;
            /**
             * Shared state int for both method-call helpers, the tuple check and the raise node,
             * laid out as in the updater comments above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readChunk_state_1_;
            /**
             * Call data created for this data node and passed to readChunk alongside the inlined
             * helpers.
             */
            @Node.Child IndirectCallData.InteropCallData callData_;
            /**
             * Four reference slots for the array getter's lazily created children. Only the
             * inlined helper writes them, through its reference fields.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_getArray__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_getArray__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_getArray__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_getArray__field4_;
            /**
             * Decoder node created once per data node and passed straight to readChunk.
             */
            @Node.Child TextIOWrapperNodes.DecodeNode decodeNode_;
            /**
             * The nine slots for the first method-call helper follow, in the same order as the
             * reference fields given to its inline target.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodGetState__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodGetState__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodGetState__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodGetState__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode readChunk_callMethodGetState__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode readChunk_callMethodGetState__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode readChunk_callMethodGetState__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode readChunk_callMethodGetState__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodGetState__field9_;
            /**
             * The nine slots for the second method-call helper, kept separate from the first so
             * their children never collide.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodRead__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodRead__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodRead__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodRead__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode readChunk_callMethodRead__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode readChunk_callMethodRead__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode readChunk_callMethodRead__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode readChunk_callMethodRead__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_callMethodRead__field9_;
            /**
             * The only child slot used by the size converter.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node readChunk_asSizeNode__field1_;
            /**
             * Used by readChunk to count the code points in the decoded text.
             */
            @Node.Child TruffleString.CodePointLengthNode codePointLengthNode_;
            /**
             * Library instances created with the dispatch limit of three in executeAndSpecialize
             * and passed to readChunk.
             */
            @Node.Child PythonBufferAcquireLibrary bufferAcquireLib_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;

            ReadChunkData() {
                super();
            }

            /**
             * Gives the field updaters and reference fields private access to this class's fields
             * when they are created in the static initializers.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
