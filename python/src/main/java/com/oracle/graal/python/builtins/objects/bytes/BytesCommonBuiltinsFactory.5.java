/*
 * Implements a dispatch node and a starts-with node for bytes builtins. The dispatch node picks a
 * tuple path or a non-tuple path for its fourth argument. The starts-with node picks an
 * integer-bounds path or a generic path. Each node keeps a bit set of active paths: its execute
 * method runs only paths whose bits are set, and on a miss it drops to the interpreter and calls
 * executeAndSpecialize, which sets the matching bit and runs that path. The starts-with node
 * embeds the dispatch node and two byte-access helpers inline, packing their state into slices of
 * its own state_0_ int and their children into its own fields.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {


    @GeneratedBy(BytesCommonBuiltins.PrefixSuffixDispatchNode.class)
    static final class PrefixSuffixDispatchNodeGen {

        /**
         * TupleData's tuple_state_0_ is shared: bits 0 and 1 belong to the tuple path itself, and
         * each inlined helper below takes a slice of the higher bits.
         */
        private static final InlineSupport.StateField TUPLE_PREFIX_SUFFIX_DISPATCH_NODE_TUPLE_STATE_0_UPDATER = InlineSupport.StateField.create(TupleData.lookup_(), "tuple_state_0_");
        /**
         * subUpdater(2, 3) gives the tuple check bits 2 to 4 of TupleData's state, so it never
         * overlaps the two path bits.
         */
        private static final PyTupleCheckNode INLINED_TUPLE_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{TUPLE_PREFIX_SUFFIX_DISPATCH_NODE_TUPLE_STATE_0_UPDATER.subUpdater(2, 3)}));
        /**
         * Bits 5 to 12 (offset 5, length 8) plus one child field of TupleData hold this helper's
         * state.
         */
        private static final SequenceNodes.GetSequenceStorageNode INLINED_TUPLE_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, new InlineSupport.InlinableField[]{TUPLE_PREFIX_SUFFIX_DISPATCH_NODE_TUPLE_STATE_0_UPDATER.subUpdater(5, 8), InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getSequenceStorageNode__field1_", Node.class)}));
        /**
         * Bits 13 to 22 (offset 13, length 10) plus two child fields; the three slices end at bit
         * 22, within the 32 bits of the int.
         */
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_TUPLE_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[]{TUPLE_PREFIX_SUFFIX_DISPATCH_NODE_TUPLE_STATE_0_UPDATER.subUpdater(13, 10), InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(TupleData.lookup_(), "tuple_getItemNode__field2_", Node.class)}));

        /**
         * The host must supply a 2-bit state slice, a Node field that will hold a TupleData, and a
         * ToBytesNode field; the indices 0, 1 and 2 read in the Inlined constructor follow this
         * order.
         */
        @NeverDefault
        public static BytesCommonBuiltins.PrefixSuffixDispatchNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = BytesNodes.ToBytesNode.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field accessors, not state, so one instance can serve every host node; all
         * state is read and written through the inliningTarget argument, which is why it is
         * unadoptable and may not be replaced.
         */
        @GeneratedBy(BytesCommonBuiltins.PrefixSuffixDispatchNode.class)
        @DenyReplace
        private static final class Inlined extends BytesCommonBuiltins.PrefixSuffixDispatchNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<TupleData> tuple_cache;
            private final InlineSupport.ReferenceField<BytesNodes.ToBytesNode> fallback_tobytes_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BytesCommonBuiltins.PrefixSuffixDispatchNode.class);
                // Bit 0 of this slice marks the tuple path active and bit 1 the non-tuple path.
                this.state_0_ = target.getState(0, 2);
                // The host declares this field as Node, but this class only ever stores a
                // TupleData in it.
                this.tuple_cache = target.getReference(1, TupleData.class);
                this.fallback_tobytes_ = target.getReference(2, BytesNodes.ToBytesNode.class);
            }

            /**
             * Returns true only when a TupleData has been published with bit 0 set and the tuple
             * check rejects arg3Value; with no TupleData yet it returns false, so the fast path
             * cannot run doOthers and the call goes to executeAndSpecialize.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, BytesCommonBuiltins.PrefixSuffixBaseNode arg0Value, byte[] arg1Value, int arg2Value, Object arg3Value, int arg4Value, int arg5Value) {
                TupleData tupleCache_ = this.tuple_cache.get(inliningTarget);
                if (tupleCache_ != null && (tupleCache_.tuple_state_0_ & 0b1) != 0
                                && !INLINED_TUPLE_TUPLE_CHECK_NODE_.execute(tupleCache_, arg3Value)) {
                    return true;
                }
                return false;
            }

            @Override
            boolean execute(VirtualFrame frameValue, Node inliningTarget, BytesCommonBuiltins.PrefixSuffixBaseNode arg0Value, byte[] arg1Value, int arg2Value, Object arg3Value, int arg4Value, int arg5Value) {
                // Zero means no path has been specialized yet, so both branches are skipped and
                // the call specializes.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active tuple */ ) {
                        TupleData tupleCache_ = this.tuple_cache.get(inliningTarget);
                        // Bit 1 of a TupleData is set only after its ToBytesNode is stored, so a
                        // half-built cache is never used here.
                        if (tupleCache_ != null && (tupleCache_.tuple_state_0_ & 0b10) != 0
                                        && INLINED_TUPLE_TUPLE_CHECK_NODE_.execute(tupleCache_, arg3Value)) {
                            return doTuple(frameValue, tupleCache_, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, INLINED_TUPLE_TUPLE_CHECK_NODE_, tupleCache_.tobytes_, INLINED_TUPLE_GET_SEQUENCE_STORAGE_NODE_, INLINED_TUPLE_GET_ITEM_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active others(ToBytesNode) */) {
                        BytesNodes.ToBytesNode toBytesNodeValue = this.fallback_tobytes_.get(inliningTarget);
                        if (toBytesNodeValue != null && fallbackGuard_(state_0, inliningTarget, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value)) {
                            return doOthers(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, toBytesNodeValue);
                        }
                    }
                }
                // A miss changes state that compiled code treats as constant, so the compiled code
                // is invalidated before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
            }

            /**
             * Tries the tuple path first and installs the non-tuple path only when no TupleData
             * can accept arg3Value. Example: a first call with a tuple publishes a TupleData, sets
             * bit 1 in it and bit 0 in the host state; a later non-tuple call finds that finished
             * TupleData rejecting the argument, falls through to the ToBytesNode path, and leaves
             * the host state at 0b11.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, BytesCommonBuiltins.PrefixSuffixBaseNode arg0Value, byte[] arg1Value, int arg2Value, Object arg3Value, int arg4Value, int arg5Value) {
                int state_0 = state_0_.get(inliningTarget);
                TupleData tupleCache;
                while (true) {
                    int count0_ = 0;
                    // Volatile read, so a TupleData published by another thread through
                    // compareAndSet is seen with its fields set.
                    tupleCache = this.tuple_cache.getVolatile(inliningTarget);
                    TupleData prev = tupleCache;
                    // A TupleData that is not finished (bit 1 clear), or whose tuple check rejects
                    // the argument, cannot serve this call.
                    if (tupleCache != null && ((tupleCache.tuple_state_0_ & 0b10) == 0
                                    || !INLINED_TUPLE_TUPLE_CHECK_NODE_.execute(tupleCache, arg3Value))) {
                        // The field holds a single TupleData, so one finished cache that rejects
                        // the argument means the tuple path cannot take this input and no new
                        // cache is built.
                        if ((tupleCache.tuple_state_0_ & 0b10) != 0) {
                            count0_++;
                        }
                        tupleCache = null;
                    }
                    // Leaves with a usable cache, or with null after a finished cache rejected the
                    // argument.
                    if (tupleCache != null || count0_ >= 1) {
                        break;
                    }
                    tupleCache = inliningTarget.insert(new TupleData());
                    // A fresh TupleData starts with state 0, so this branch runs for each new one.
                    if ((tupleCache.tuple_state_0_ & 0b1) == 0) {
                        tupleCache.tuple_state_0_ |= 0b1;
                        // publish the cache first, then finish initializing a copy of it
                        if (!this.tuple_cache.compareAndSet(inliningTarget, prev, tupleCache)) {
                            // Another thread published a different TupleData first; the loop
                            // restarts and examines that one instead.
                            continue;
                        }
                        // The placeholder now in the field becomes the expected value for the
                        // final compareAndSet below.
                        prev = tupleCache;
                        // The copy carries bit 0 and the same children, and receives the
                        // ToBytesNode and bit 1 without altering the published placeholder.
                        tupleCache = inliningTarget.insert(new TupleData(tupleCache));
                    }
                    // Not a tuple: the placeholder stays published with bit 0 set and bit 1 clear,
                    // and the call takes the non-tuple path.
                    if (!INLINED_TUPLE_TUPLE_CHECK_NODE_.execute(tupleCache, arg3Value)) {
                        tupleCache = null;
                        break;
                    }
                    BytesNodes.ToBytesNode toBytesNodeValue = tupleCache.insert(createToBytesFromTuple());
                    // The initializer must yield a node; a null here would make a TupleData look
                    // finished while holding no converter.
                    Objects.requireNonNull(toBytesNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    tupleCache.tobytes_ = toBytesNodeValue;
                    // Marks the copy finished only after tobytes_ is set, matching the bit 1
                    // checks in the fast path and in the loop.
                    tupleCache.tuple_state_0_ |= 0b10;
                    // Swaps the placeholder for the finished copy; if another thread changed the
                    // field meanwhile, the whole lookup is redone.
                    if (this.tuple_cache.compareAndSet(inliningTarget, prev, tupleCache)) {
                        state_0 |= 0b1 /* add-active tuple */;
                        state_0_.set(inliningTarget, state_0);
                        break;
                    }
                }
                // Reached with a cache that was either found finished in the loop or just
                // installed; the host bit is stored only if it was not set yet.
                if (tupleCache != null) {
                    int state_0_previous = state_0;
                    state_0 |= 0b1 /* add-active tuple */;
                    if (state_0_previous != state_0) {
                        state_0_.set(inliningTarget, state_0);
                    }
                    return doTuple(frameValue, tupleCache, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, INLINED_TUPLE_TUPLE_CHECK_NODE_, tupleCache.tobytes_, INLINED_TUPLE_GET_SEQUENCE_STORAGE_NODE_, INLINED_TUPLE_GET_ITEM_NODE_);
                }
                // The non-tuple converter is created directly under the host rather than inside a
                // TupleData.
                BytesNodes.ToBytesNode toBytesNodeValue = inliningTarget.insert(createToBytes());
                Objects.requireNonNull(toBytesNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the stores that built the new node before the store that publishes it, so
                // a reader that sees the reference sees an initialized node.
                VarHandle.storeStoreFence();
                this.fallback_tobytes_.set(inliningTarget, toBytesNodeValue);
                // Set only after the reference is stored; the fast path also checks the converter
                // for null before using it.
                state_0 |= 0b10 /* add-active others(ToBytesNode) */;
                state_0_.set(inliningTarget, state_0);
                return doOthers(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, toBytesNodeValue);
            }

        }

        /**
         * Holds the tuple path's state and children for one host; it is first published as a
         * placeholder and later replaced by a finished copy made with the copying constructor.
         */
        @GeneratedBy(BytesCommonBuiltins.PrefixSuffixDispatchNode.class)
        @DenyReplace
        private static final class TupleData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0 marks published and bit 1 finished; bits 2 to 22 belong to the three inlined
             * helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int tuple_state_0_;
            @Node.Child BytesNodes.ToBytesNode tobytes_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node tuple_getSequenceStorageNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node tuple_getItemNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node tuple_getItemNode__field2_;

            TupleData() {
            }

            /**
             * Copies every field, including the helpers' state bits and children, so the copy acts
             * like the published node while it is being finished.
             */
            TupleData(TupleData delegate) {
                this.tuple_state_0_ = delegate.tuple_state_0_;
                this.tobytes_ = delegate.tobytes_;
                this.tuple_getSequenceStorageNode__field1_ = delegate.tuple_getSequenceStorageNode__field1_;
                this.tuple_getItemNode__field1_ = delegate.tuple_getItemNode__field1_;
                this.tuple_getItemNode__field2_ = delegate.tuple_getItemNode__field2_;
            }

            /**
             * Gives StateField and ReferenceField access to this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Singleton factory for starts-with nodes; creating a node takes no arguments.
     */
    @GeneratedBy(BytesCommonBuiltins.StartsWithNode.class)
    public static final class StartsWithNodeFactory implements NodeFactory<BytesCommonBuiltins.StartsWithNode> {

        private StartsWithNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.StartsWithNode> getNodeClass() {
            return BytesCommonBuiltins.StartsWithNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The node runs with four child values, matching the four Object arguments of
            // executeWithoutClinic.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, so createNode accepts only an empty argument array
            // and throws for any other.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.StartsWithNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final StartsWithNodeFactory STARTS_WITH_NODE_FACTORY_INSTANCE = new StartsWithNodeFactory();

        public static NodeFactory<BytesCommonBuiltins.StartsWithNode> getInstance() {
            return STARTS_WITH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.StartsWithNode create() {
            return new StartsWithNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.StartsWithNode.class)
        public static final class StartsWithNodeGen extends BytesCommonBuiltins.StartsWithNode {

            private static final InlineSupport.StateField STATE_0_StartsWithNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 2 and 3 of state_0_ and one child field hold this helper's state.
             */
            private static final BytesNodes.GetBytesStorage INLINED_IT_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, new InlineSupport.InlinableField[]{STATE_0_StartsWithNode_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)}));
            /**
             * Bits 4 to 28 (offset 4, length 25) and three child fields hold this helper's state.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_IT_GET_BYTES_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, new InlineSupport.InlinableField[]{STATE_0_StartsWithNode_UPDATER.subUpdater(4, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getBytes__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getBytes__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getBytes__field3_", Node.class)}));
            /**
             * Bits 29 and 30 form the 2-bit slice the dispatch node's inline method requires;
             * field1 will hold its TupleData and field2 its ToBytesNode, and the state ends at bit
             * 30, within the int.
             */
            private static final BytesCommonBuiltins.PrefixSuffixDispatchNode INLINED_IT_DISPATCH_NODE_ = PrefixSuffixDispatchNodeGen.inline(InlineSupport.InlineTarget.create(BytesCommonBuiltins.PrefixSuffixDispatchNode.class, new InlineSupport.InlinableField[]{STATE_0_StartsWithNode_UPDATER.subUpdater(29, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_dispatchNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_dispatchNode__field2_", BytesNodes.ToBytesNode.class)}));
            /**
             * Bit 0 marks doIt active and bit 1 doGeneric; the higher bits belong to the three
             * inlined helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage it_getBytesStorage__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getBytes__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getBytes__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getBytes__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_dispatchNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode it_dispatchNode__field2_;

            private StartsWithNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // Read once so every check below sees the same value.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active doIt, doGeneric */) {
                    // doIt takes the third and fourth arguments only when both are boxed Integers;
                    // any other pair goes to the generic path.
                    if (((state_0 & 0b1) != 0 /* is-active doIt */) && arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        if (arg3Value instanceof Integer) {
                            int arg3Value_ = (int) arg3Value;
                            Node inliningTarget__ = this;
                            return doIt(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_IT_GET_BYTES_STORAGE_, INLINED_IT_GET_BYTES_, INLINED_IT_DISPATCH_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                        Node inliningTarget__1 = this;
                        // Keeps the generic path from taking a pair of Integers before doIt is
                        // active, so such input specializes doIt instead.
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value)) {
                            return BytesCommonBuiltins.PrefixSuffixBaseNode.doGeneric(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Example: third and fourth arguments 0 and 5 set bit 0 and run doIt; a non-Integer
             * third argument with 5 fails the instanceof test, sets bit 1 and runs doGeneric. Both
             * bits may end up set.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        inliningTarget__ = this;
                        state_0 |= 0b1 /* add-active doIt */;
                        state_0_ = state_0;
                        return doIt(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_IT_GET_BYTES_STORAGE_, INLINED_IT_GET_BYTES_, INLINED_IT_DISPATCH_NODE_);
                    }
                }
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 |= 0b10 /* add-active doGeneric */;
                state_0_ = state_0;
                return BytesCommonBuiltins.PrefixSuffixBaseNode.doGeneric(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__1);
            }

            /**
             * Returns false only when doIt is not yet active and both bound arguments are
             * Integers; once doIt is active, such pairs are taken by the doIt branch before this
             * check is reached.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                if ((state_0 & 0b1) == 0 /* is-not-active doIt */ ) {
                    if ((arg2Value instanceof Integer) && (arg3Value instanceof Integer)) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

}
