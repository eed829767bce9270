/*
 * Routes a buffered reader's read(size) call to one of six handlers, chosen by whether the
 * receiver reports isOK() and by the integer size. Each handler that has been reached sets one bit
 * in state_0_, and executeWithoutClinic re-checks only the handlers whose bits are set, in a fixed
 * order, before falling back to executeAndSpecialize. executeAndSpecialize evaluates the same
 * guards in the same order, sets the matching bit, creates any per-handler cache object, and runs
 * the handler. The generic-read and read-all handlers take their helper nodes from cache objects
 * that are published through child fields once they are fully built.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the node factory for the read builtin and the shared library factory that the read-all
 * path uses for buffer access.
 */
@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {
    /**
     * Resolved once per class load; the read-all cache calls createDispatched(1) on it, so each
     * read-all cache gets its own dispatched library instance.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Produces ReadNodeGen instances for BufferedReaderMixinBuiltins.ReadNode.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadNode> {

        /**
         * Specializing node for read(size); its behaviour depends on state_0_ and on the two cache
         * children declared below.
         */
        @GeneratedBy(BufferedReaderMixinBuiltins.ReadNode.class)
        static final class ReadNodeGen extends BufferedReaderMixinBuiltins.ReadNode {

            /**
             * Accessor for the int field bufferedreaderReadAll_state_0_ inside the read-all cache
             * object; GetClassNode and PRaiseNode each keep their state in a separate bit range of
             * that field.
             */
            private static final InlineSupport.StateField BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_0_UPDATER = InlineSupport.StateField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_state_0_");
            /**
             * The GetClassNode for the read-all path keeps its state in the 12 bits starting at
             * bit 13 of the read-all cache's state_0 field, that is bits 13 to 24. It also uses
             * two reference fields in the same cache object.
             */
            private static final GetClassNode INLINED_BUFFEREDREADER_READ_ALL_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_0_UPDATER.subUpdater(13, 12), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_getClassNode__field2_", GetRegisteredClassNode.class)}));

            /**
             * Second state word of the read-all cache, which the inlined method-call node below
             * uses.
             */
            private static final InlineSupport.StateField BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_1_UPDATER = InlineSupport.StateField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_state_1_");
            /**
             * The method-call node takes 9 bits from bit 0 of the second state word, plus nine
             * reference fields for its own sub-nodes, all stored in the read-all cache object.
             */
            private static final PyObjectCallMethodObjArgs INLINED_BUFFEREDREADER_READ_ALL_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_1_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(BufferedreaderReadAllData.lookup_(), "bufferedreaderReadAll_callMethod__field9_", Node.class)}));
            /**
             * The raise node needs a single state bit, bit 25, which lies above the GetClassNode
             * range of 13 to 24, so the two can share one int without overlapping.
             */
            private static final PRaiseNode INLINED_BUFFEREDREADER_READ_ALL_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{BUFFEREDREADER_READ_ALL_READ_NODE_BUFFEREDREADER_READ_ALL_STATE_0_UPDATER.subUpdater(25, 1)}));
            /**
             * Null until the first call that takes the generic-read path; after that it holds that
             * path's inlined-node state.
             */
            @Node.Child private BufferedreaderReadGenericData bufferedreaderReadGeneric_cache;
            /**
             * Null until the first call that takes the read-all path; it holds the MRO lookup, the
             * getattribute dispatch, the buffer library and the inlined-node state.
             */
            @Node.Child private BufferedreaderReadAllData bufferedreaderReadAll_cache;

            // one bit per specialization that has been activated
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Instances come from ReadNodeFactory; no state is set until the first execution.
             */
            private ReadNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The field is read once into a local, so every guard below tests the same
                // snapshot even if another thread adds bits meanwhile.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // Every handler needs a PBuffered receiver; any other receiver goes straight
                    // to the slow path.
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        // The not-initialised check comes before the size type check, so a
                        // receiver that is not OK takes the init-error route whatever arg1Value
                        // is.
                        if ((state_0 & 0b1) != 0 && (!arg0Value_.isOK())) {
                            Node inliningTarget__ = this;
                            return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                        }
                        // 0b111110 covers bits 1 to 5, all of which need an int size. If none of
                        // them is active, the Integer unboxing is skipped entirely.
                        if ((state_0 & 0b111110) != 0) {
                            if ((arg1Value instanceof Integer)) {
                                int arg1Value_ = (int) arg1Value;
                                // A size of 0 returns through empty(). Example: read(0) on an OK
                                // receiver sets bit 0b10, so state_0_ becomes 2 on the first call.
                                if ((state_0 & 0b10) != 0 && (arg0Value_.isOK()
                                                && arg1Value_ == 0)) {
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    return empty(frameValue, arg0Value_, arg1Value_, language__);
                                }
                                // Positive sizes that satisfy isReadFast go to readFast. Because
                                // the generic guard below requires !isReadFast, a given call can
                                // match only one of these two handlers.
                                if ((state_0 & 0b100) != 0 && (arg0Value_.isOK()
                                                && arg1Value_ > 0
                                                && BufferedReaderMixinBuiltins.ReadNode.isReadFast(arg0Value_, arg1Value_))) {
                                    PythonLanguage language__1 = PythonLanguage.get(this);
                                    return readFast(frameValue, arg0Value_, arg1Value_, language__1);
                                }
                                // Bit 0b1000 may be set while another thread is still building the
                                // cache, so the null check on s3_ below is also required.
                                if ((state_0 & 0b1000) != 0) {
                                    BufferedreaderReadGenericData s3_ = bufferedreaderReadGeneric_cache;
                                    // Same size rule as the fast read, but with isReadFast
                                    // negated. Example: after read(0) and then a fast read(10),
                                    // state_0_ is 0b110 = 6, and a later slow read(10) adds 0b1000
                                    // to give 14.
                                    if (s3_ != null && (arg0Value_.isOK()
                                                    && arg1Value_ > 0
                                                    && !BufferedReaderMixinBuiltins.ReadNode.isReadFast(arg0Value_, arg1Value_))) {
                                        // The cache object serves as the inlining target, so the
                                        // inlined lock, raw-read, fill and flush nodes keep their
                                        // state in its fields.
                                        Node inliningTarget__1 = s3_;
                                        PythonLanguage language__2 = PythonLanguage.get(s3_);
                                        return bufferedreaderReadGeneric(frameValue, arg0Value_, arg1Value_, inliningTarget__1, language__2, INLINED_BUFFEREDREADER_READ_GENERIC_LOCK_, INLINED_BUFFEREDREADER_READ_GENERIC_RAW_READ_NODE_, INLINED_BUFFEREDREADER_READ_GENERIC_FILL_BUFFER_NODE_, INLINED_BUFFEREDREADER_READ_GENERIC_FLUSH_AND_REWIND_UNLOCKED_NODE_);
                                    }
                                }
                                // The read-all handler needs both its bit and a non-null cache
                                // before it can run on this path.
                                if ((state_0 & 0b10000) != 0) {
                                    BufferedreaderReadAllData s4_ = bufferedreaderReadAll_cache;
                                    // Whether a size means read-all is left to ReadNode.isReadAll;
                                    // this handler is tried only after the empty, fast and generic
                                    // handlers have failed to match.
                                    if (s4_ != null && (arg0Value_.isOK()
                                                    && BufferedReaderMixinBuiltins.ReadNode.isReadAll(arg1Value_))) {
                                        Node inliningTarget__2 = s4_;
                                        PythonLanguage language__3 = PythonLanguage.get(s4_);
                                        return bufferedreaderReadAll(frameValue, arg0Value_, arg1Value_, inliningTarget__2, language__3, INLINED_BUFFEREDREADER_READ_ALL_LOCK_, INLINED_BUFFEREDREADER_READ_ALL_FLUSH_AND_REWIND_UNLOCKED_NODE_, s4_.readallAttr_, INLINED_BUFFEREDREADER_READ_ALL_HAS_READALL_PROFILE_, INLINED_BUFFEREDREADER_READ_ALL_CURRENT_SIZE0PROFILE_, s4_.dispatchGetattribute_, INLINED_BUFFEREDREADER_READ_ALL_GET_CLASS_NODE_, INLINED_BUFFEREDREADER_READ_ALL_CALL_METHOD_, s4_.bufferLib_, INLINED_BUFFEREDREADER_READ_ALL_RAISE_NODE_);
                                    }
                                }
                                // This is the last handler. An OK receiver whose size fails
                                // isValidSize raises through ReadNode.initError.
                                if ((state_0 & 0b100000) != 0 && (arg0Value_.isOK()
                                                && !BufferedReaderMixinBuiltins.ReadNode.isValidSize(arg1Value_))) {
                                    Node inliningTarget__3 = this;
                                    return BufferedReaderMixinBuiltins.ReadNode.initError(frameValue, arg0Value_, arg1Value_, inliningTarget__3);
                                }
                            }
                        }
                    }
                }
                // A call that reaches this point needs a handler not yet active, so compiled code
                // that assumed the current state_0_ is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path: it tries the guards in the same order as the fast path, records the first
             * match as a bit in state_0_ and runs that handler. If no handler matches, it throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Bits are ORed into this local and written back, so handlers activated earlier
                // stay active.
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    // A receiver that is not OK sets bit 0b1 and returns the error before
                    // arg1Value is examined.
                    if (!arg0Value_.isOK()) {
                        inliningTarget__ = this;
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    // A size that is not an Integer matches no handler and ends at the exception
                    // below.
                    if ((arg1Value instanceof Integer)) {
                        int arg1Value_ = (int) arg1Value;
                        PythonLanguage language__ = null;
                        // Only an exact zero reaches empty(); negative sizes fall through to the
                        // later guards.
                        if (arg0Value_.isOK()
                                        && arg1Value_ == 0) {
                            language__ = PythonLanguage.get(this);
                            this.state_0_ = state_0 = state_0 | 0b10;
                            return empty(frameValue, arg0Value_, arg1Value_, language__);
                        }
                        PythonLanguage language__1 = null;
                        // The guards for the fast and generic reads differ only in isReadFast, so
                        // each positive size goes to exactly one of them.
                        if (arg0Value_.isOK()
                                        && arg1Value_ > 0
                                        && BufferedReaderMixinBuiltins.ReadNode.isReadFast(arg0Value_, arg1Value_)) {
                            language__1 = PythonLanguage.get(this);
                            this.state_0_ = state_0 = state_0 | 0b100;
                            return readFast(frameValue, arg0Value_, arg1Value_, language__1);
                        }
                        PythonLanguage language__2 = null;
                        Node inliningTarget__1 = null;
                        // Reached only when the size is positive and isReadFast is false, so the
                        // generic read takes over the positive sizes the fast path turned down.
                        if (arg0Value_.isOK()
                                        && arg1Value_ > 0
                                        && !BufferedReaderMixinBuiltins.ReadNode.isReadFast(arg0Value_, arg1Value_)) {
                            // The cache is inserted as a child before it is used, so the inlined
                            // nodes that live in its fields have a parent in the tree.
                            BufferedreaderReadGenericData s3_ = this.insert(new BufferedreaderReadGenericData());
                            inliningTarget__1 = s3_;
                            language__2 = PythonLanguage.get(s3_);
                            // The fence orders the cache's initialising stores before its
                            // publication, so a fast-path reader that sees the cache as non-null
                            // also sees it fully built.
                            VarHandle.storeStoreFence();
                            this.bufferedreaderReadGeneric_cache = s3_;
                            this.state_0_ = state_0 = state_0 | 0b1000;
                            return bufferedreaderReadGeneric(frameValue, arg0Value_, arg1Value_, inliningTarget__1, language__2, INLINED_BUFFEREDREADER_READ_GENERIC_LOCK_, INLINED_BUFFEREDREADER_READ_GENERIC_RAW_READ_NODE_, INLINED_BUFFEREDREADER_READ_GENERIC_FILL_BUFFER_NODE_, INLINED_BUFFEREDREADER_READ_GENERIC_FLUSH_AND_REWIND_UNLOCKED_NODE_);
                        }
                        PythonLanguage language__3 = null;
                        Node inliningTarget__2 = null;
                        // The read-all handler gets its own cache. Its three cached helpers are
                        // created and stored one by one before the cache is published.
                        if (arg0Value_.isOK()
                                        && BufferedReaderMixinBuiltins.ReadNode.isReadAll(arg1Value_)) {
                            BufferedreaderReadAllData s4_ = this.insert(new BufferedreaderReadAllData());
                            inliningTarget__2 = s4_;
                            language__3 = PythonLanguage.get(s4_);
                            // An MRO lookup for the attribute named by ReadNode.T_READALL, stored
                            // as a child of the read-all cache.
                            LookupAttributeInMRONode readallAttr__ = s4_.insert(LookupAttributeInMRONode.create(BufferedReaderMixinBuiltins.ReadNode.T_READALL));
                            // Cached values must not be null, because the fast path reads them
                            // straight from s4_ with no further checks.
                            Objects.requireNonNull(readallAttr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s4_.readallAttr_ = readallAttr__;
                            CallUnaryMethodNode dispatchGetattribute__ = s4_.insert(CallUnaryMethodNode.create());
                            Objects.requireNonNull(dispatchGetattribute__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s4_.dispatchGetattribute_ = dispatchGetattribute__;
                            // A dispatched library with a limit of 1, inserted under the read-all
                            // cache; bufferedreaderReadAll receives it as its buffer library.
                            PythonBufferAccessLibrary bufferLib__ = s4_.insert(BufferedReaderMixinBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s4_.bufferLib_ = bufferLib__;
                            // As with the generic cache, all three helper fields are written
                            // before the cache field is published and the state bit is set.
                            VarHandle.storeStoreFence();
                            this.bufferedreaderReadAll_cache = s4_;
                            this.state_0_ = state_0 = state_0 | 0b10000;
                            return bufferedreaderReadAll(frameValue, arg0Value_, arg1Value_, inliningTarget__2, language__3, INLINED_BUFFEREDREADER_READ_ALL_LOCK_, INLINED_BUFFEREDREADER_READ_ALL_FLUSH_AND_REWIND_UNLOCKED_NODE_, readallAttr__, INLINED_BUFFEREDREADER_READ_ALL_HAS_READALL_PROFILE_, INLINED_BUFFEREDREADER_READ_ALL_CURRENT_SIZE0PROFILE_, dispatchGetattribute__, INLINED_BUFFEREDREADER_READ_ALL_GET_CLASS_NODE_, INLINED_BUFFEREDREADER_READ_ALL_CALL_METHOD_, bufferLib__, INLINED_BUFFEREDREADER_READ_ALL_RAISE_NODE_);
                        }
                        Node inliningTarget__3 = null;
                        // Reached only by OK receivers with an int size that is not zero, not
                        // positive enough for the earlier handlers and not accepted by isReadAll;
                        // isValidSize then decides whether initError runs.
                        if (arg0Value_.isOK()
                                        && !BufferedReaderMixinBuiltins.ReadNode.isValidSize(arg1Value_)) {
                            inliningTarget__3 = this;
                            this.state_0_ = state_0 = state_0 | 0b100000;
                            return BufferedReaderMixinBuiltins.ReadNode.initError(frameValue, arg0Value_, arg1Value_, inliningTarget__3);
                        }
                    }
                }
                // Thrown when the receiver is not a PBuffered, when the size is not an Integer, or
                // when no guard matched. state_0_ is left unchanged in every one of these cases.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }
}
