/*
 * Builds and runs the Truffle DSL nodes behind two StringIO builtins: one restores a PStringIO
 * from a state object, the other answers whether a PStringIO is seekable. Each node keeps an int
 * of active-case bits. execute tests those bits against the argument's isOK and isClosed flags and
 * calls the matching static method on StringIOBuiltins. When no active case fits, it drops to the
 * interpreter, and executeAndSpecialize sets the bit for the case the argument satisfies before
 * calling that case. The set-state node also builds a per-node ItData holder on its first
 * open-object call, and its helper nodes draw their cached children and packed state from it.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only the two factory classes; the outer class has no state of its own.
 */
@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {

    /**
     * NodeFactory for the set-state builtin; it hands out fresh SetStateNodeGen instances and
     * describes their two node-typed execute arguments.
     */
    @GeneratedBy(StringIOBuiltins.SetStateNode.class)
    static final class SetStateNodeFactory implements NodeFactory<StringIOBuiltins.SetStateNode> {

        /**
         * Single shared instance returned by getInstance; the factory keeps no per-node state, so
         * one object serves every caller.
         */
        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.SetStateNode> getNodeClass() {
            return StringIOBuiltins.SetStateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one per execute argument after the frame: the PStringIO and the state
            // object.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, which is why createNode accepts only an empty
            // array.
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.SetStateNode createNode(Object... arguments) {
            // Any non-empty argument array, even one holding a single null, falls through to the
            // exception below.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Node that restores a PStringIO from a state object. Bit 0b1 of state_0_ marks the
         * open-object case (doit) and bit 0b10 the closed-object case (closedError). Both bits can
         * end up set on the same node once it has seen open and closed objects.
         */
        @GeneratedBy(StringIOBuiltins.SetStateNode.class)
        static final class SetStateNodeGen extends StringIOBuiltins.SetStateNode {

            /**
             * Packs the state of five inlined helpers into the single int it_state_0_ of ItData:
             * bits 0–1 tuple storage, 2–16 object array, 17–23 string cast, 24–30 index check, and
             * bit 31 the raise node, so 2+15+7+7+1 fills all 32 bits.
             */
            private static final InlineSupport.StateField IT_SET_STATE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            private static final TupleNodes.GetTupleStorage INLINED_IT_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, IT_SET_STATE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 2)));
            /**
             * The subUpdater(start, length) pair picks the bit slice, and the ReferenceFields name
             * the ItData children this inlined node uses in place of fields of its own.
             */
            private static final SequenceStorageNodes.GetInternalObjectArrayNode INLINED_IT_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalObjectArrayNode.class, IT_SET_STATE_NODE_IT_STATE_0_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getArray__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getArray__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getArray__field3_", Node.class)));
            private static final CastToTruffleStringNode INLINED_IT_TO_STRING_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, IT_SET_STATE_NODE_IT_STATE_0_UPDATER.subUpdater(17, 7), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_toString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_toString__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_toString__field3_", Node.class)));
            private static final PyIndexCheckNode INLINED_IT_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, IT_SET_STATE_NODE_IT_STATE_0_UPDATER.subUpdater(24, 7), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_indexCheckNode__field1_", Node.class)));
            /**
             * Second packed int, it_state_1_: bits 0–4 size conversion, 5–13 dict lookup, 14–15
             * add-all, 16–18 tuple check, leaving bits 19–31 untouched by these updaters.
             */
            private static final InlineSupport.StateField IT_SET_STATE_NODE_IT_STATE_1_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_1_");
            private static final PyNumberAsSizeNode INLINED_IT_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, IT_SET_STATE_NODE_IT_STATE_1_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_asSizeNode__field1_", Node.class)));
            private static final GetOrCreateDictNode INLINED_IT_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, IT_SET_STATE_NODE_IT_STATE_1_UPDATER.subUpdater(5, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getDict__field1_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getDict__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getDict__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getDict__field4_", Node.class)));
            private static final HashingStorageNodes.HashingStorageAddAllToOther INLINED_IT_ADD_ALL_TO_OTHER_NODE_ = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageAddAllToOther.class, IT_SET_STATE_NODE_IT_STATE_1_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_addAllToOtherNode__field1_", Node.class)));
            private static final PyTupleCheckNode INLINED_IT_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, IT_SET_STATE_NODE_IT_STATE_1_UPDATER.subUpdater(16, 3)));
            /**
             * Takes the last free bit of it_state_0_, not it_state_1_, so the offsets in both ints
             * must be redone together if a helper is added or its width changes.
             */
            private static final PRaiseNode INLINED_IT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, IT_SET_STATE_NODE_IT_STATE_0_UPDATER.subUpdater(31, 1)));

            /**
             * Set of cases already taken; CompilationFinal lets compiled code treat it as constant
             * and deoptimize when executeAndSpecialize changes it.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the first open-object call; the inlined helpers above read and
             * write their state through this child.
             */
            @Child private ItData it_cache;

            private SetStateNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object variableArg0, Object variableArg1) {
                // Read once into a local so that every test below sees the same bits.
                int state_0 = state_0_;
                // Zero means no call has been specialized yet, so the first call always goes to
                // executeAndSpecialize.
                if (state_0 != 0 /* is-active SetStateNode(PStringIO, Object) */) {
                    if (variableArg0 instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) variableArg0;
                        // The open case also requires the object to be open at this call; an
                        // object closed since the last call skips to the closed check below.
                        if ((state_0 & 0b1) != 0 /* is-active doit(VirtualFrame, PStringIO, Object, Node, TupleNodes.GetTupleStorage, SequenceStorageNodes.GetInternalObjectArrayNode, InitNode, CastToTruffleStringNode, PyIndexCheckNode, PyNumberAsSizeNode, GetOrCreateDictNode, TruffleString.CodePointLengthNode, TruffleStringBuilder.AppendStringNode, HashingStorageAddAllToOther, PyTupleCheckNode, PRaiseNode) */ && !(arg0Value_.isClosed())) {
                            ItData s0_ = it_cache;
                            // Guards against the bit being set while the cache is absent; with no
                            // cache the call falls through and re-specializes.
                            if (s0_ != null) {
                                // Passes s0_ as the inlining target node, so the static helpers
                                // resolve their packed state against this ItData.
                                return StringIOBuiltins.SetStateNode.doit(frameValue, arg0Value_, variableArg1, s0_, INLINED_IT_GET_TUPLE_STORAGE_, INLINED_IT_GET_ARRAY_, s0_.initNode_, INLINED_IT_TO_STRING_, INLINED_IT_INDEX_CHECK_NODE_, INLINED_IT_AS_SIZE_NODE_, INLINED_IT_GET_DICT_, s0_.codePointLengthNode_, s0_.appendStringNode_, INLINED_IT_ADD_ALL_TO_OTHER_NODE_, INLINED_IT_TUPLE_CHECK_NODE_, INLINED_IT_RAISE_NODE_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active closedError(PStringIO, Object, Node) */ && (arg0Value_.isClosed())) {
                            return StringIOBuiltins.SetStateNode.closedError(arg0Value_, variableArg1, this);
                        }
                    }
                }
                // Reached when no active bit matches, for example a node specialized for open
                // objects (state 0b1) that is now given a closed one; invalidating discards
                // compiled code that assumed only the old bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, variableArg0, variableArg1);
            }

            /**
             * Chooses the case from the argument itself, adds its bit and runs it. Example: state
             * 0b1 and a closed PStringIO give 0b1|0b10 = 0b11, and later calls with either kind
             * stay on the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object variableArg0, Object variableArg1) {
                int state_0 = state_0_;
                if (variableArg0 instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) variableArg0;
                    if (!(arg0Value_.isClosed())) {
                        // The new holder is adopted as a child before any of its own children are
                        // inserted, so they attach under it.
                        ItData s0_ = insert(new ItData());
                        StringIOBuiltins.InitNode initNode__;
                        initNode__ = s0_.insert((StringIOBuiltinsFactory.InitNodeFactory.create()));
                        // Fails at once if the factory yields null; the same check follows each of
                        // the three cached nodes.
                        Objects.requireNonNull(initNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.initNode_ = initNode__;
                        TruffleString.CodePointLengthNode codePointLengthNode__;
                        codePointLengthNode__ = s0_.insert((TruffleString.CodePointLengthNode.create()));
                        Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.codePointLengthNode_ = codePointLengthNode__;
                        TruffleStringBuilder.AppendStringNode appendStringNode__;
                        appendStringNode__ = s0_.insert((TruffleStringBuilder.AppendStringNode.create()));
                        Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.appendStringNode_ = appendStringNode__;
                        // Orders the field writes above before the publishing write below, so a
                        // thread that sees it_cache non-null also sees its filled children.
                        VarHandle.storeStoreFence();
                        it_cache = s0_;
                        // The bit is set only after it_cache is stored, which matches the null
                        // check on the fast path.
                        state_0 = state_0 | 0b1 /* add-active doit(VirtualFrame, PStringIO, Object, Node, TupleNodes.GetTupleStorage, SequenceStorageNodes.GetInternalObjectArrayNode, InitNode, CastToTruffleStringNode, PyIndexCheckNode, PyNumberAsSizeNode, GetOrCreateDictNode, TruffleString.CodePointLengthNode, TruffleStringBuilder.AppendStringNode, HashingStorageAddAllToOther, PyTupleCheckNode, PRaiseNode) */;
                        state_0_ = state_0;
                        return StringIOBuiltins.SetStateNode.doit(frameValue, arg0Value_, variableArg1, s0_, INLINED_IT_GET_TUPLE_STORAGE_, INLINED_IT_GET_ARRAY_, initNode__, INLINED_IT_TO_STRING_, INLINED_IT_INDEX_CHECK_NODE_, INLINED_IT_AS_SIZE_NODE_, INLINED_IT_GET_DICT_, codePointLengthNode__, appendStringNode__, INLINED_IT_ADD_ALL_TO_OTHER_NODE_, INLINED_IT_TUPLE_CHECK_NODE_, INLINED_IT_RAISE_NODE_);
                    }
                    // Reached only for a closed object, since the open branch returns; the
                    // isClosed test repeats the guard the fast path uses.
                    if (arg0Value_.isClosed()) {
                        state_0 = state_0 | 0b10 /* add-active closedError(PStringIO, Object, Node) */;
                        state_0_ = state_0;
                        return StringIOBuiltins.SetStateNode.closedError(arg0Value_, variableArg1, this);
                    }
                }
                // Only a non-PStringIO first argument gets here; neither case places any condition
                // on the second argument.
                throw new UnsupportedSpecializationException(this, null, variableArg0, variableArg1);
            }

            /**
             * Per-node cache holding the packed state ints and child nodes that the inlined
             * helpers share, plus three ordinary cached nodes; DenyReplace keeps it from being
             * swapped out by node replacement.
             */
            @GeneratedBy(StringIOBuiltins.SetStateNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Target of the first StateField updater; its 32 bits are split among five helpers
                 * as laid out at that updater.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int it_state_0_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int it_state_1_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_getArray__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_getArray__field2_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_getArray__field3_;
                /**
                 * Set once in executeAndSpecialize and then read unchanged by every fast-path
                 * call.
                 */
                @Child StringIOBuiltins.InitNode initNode_;
                @InlineSupport.UnsafeAccessedField @Child private TruffleString.FromNativePointerWithCompactionUTF32Node it_toString__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_toString__field2_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_toString__field3_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_indexCheckNode__field1_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_asSizeNode__field1_;
                @InlineSupport.UnsafeAccessedField @Child private GetDictIfExistsNode it_getDict__field1_;
                @InlineSupport.UnsafeAccessedField @Child private DynamicObject.PutNode it_getDict__field2_;
                @InlineSupport.UnsafeAccessedField @Child private DynamicObject.SetShapeFlagsNode it_getDict__field3_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_getDict__field4_;
                @Child TruffleString.CodePointLengthNode codePointLengthNode_;
                @Child TruffleStringBuilder.AppendStringNode appendStringNode_;
                @InlineSupport.UnsafeAccessedField @Child private Node it_addAllToOtherNode__field1_;

                ItData() {
                }

                /**
                 * Gives the InlineSupport field descriptors access to this class's private fields;
                 * the names passed to the updaters must match these field names exactly.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Returns the shared singleton rather than a new factory.
         */
        static NodeFactory<StringIOBuiltins.SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault records that create never returns null, since each call builds a new node.
         */
        @NeverDefault
        public static StringIOBuiltins.SetStateNode create() {
            return new SetStateNodeGen();
        }

    }

    /**
     * Factory for the seekable builtin; it has the same shape as the set-state factory but one
     * node-typed execute argument.
     */
    @GeneratedBy(StringIOBuiltins.SeekableNode.class)
    static final class SeekableNodeFactory implements NodeFactory<StringIOBuiltins.SeekableNode> {

        private static final SeekableNodeFactory SEEKABLE_NODE_FACTORY_INSTANCE = new SeekableNodeFactory();

        private SeekableNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.SeekableNode> getNodeClass() {
            return StringIOBuiltins.SeekableNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.SeekableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Node that answers seekable for a PStringIO. Bits 0b1, 0b10 and 0b100 mark the not-ready,
         * closed and usable cases. It keeps no cached children, so specializing only sets bits.
         */
        @GeneratedBy(StringIOBuiltins.SeekableNode.class)
        static final class SeekableNodeGen extends StringIOBuiltins.SeekableNode {

            @CompilerDirectives.CompilationFinal private int state_0_;

            private SeekableNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object variableArg0) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active SeekableNode(PStringIO) */) {
                    if (variableArg0 instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) variableArg0;
                        // Checked before closedness, so an object that is both not OK and closed
                        // reports the init error.
                        if ((state_0 & 0b1) != 0 /* is-active initError(PStringIO, Node) */ && !(arg0Value_.isOK())) {
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active closedError(PStringIO, Node) */ && (arg0Value_.isClosed())) {
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, this);
                        }
                        // Re-tests both flags because the two error bits may also be set on this
                        // node.
                        if ((state_0 & 0b100) != 0 /* is-active seekable(PStringIO) */ && (arg0Value_.isOK()) && !(arg0Value_.isClosed())) {
                            return StringIOBuiltins.SeekableNode.seekable(arg0Value_);
                        }
                    }
                }
                // Example: a node that has seen only usable objects has state 0b100. A closed
                // object matches nothing above and comes here, which leaves the state at 0b110
                // afterwards.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(variableArg0);
            }

            private Object executeAndSpecialize(Object variableArg0) {
                int state_0 = state_0_;
                if (variableArg0 instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) variableArg0;
                    // Same order as the fast path, init check first, so both paths give the same
                    // error for the same object.
                    if (!(arg0Value_.isOK())) {
                        state_0 = state_0 | 0b1 /* add-active initError(PStringIO, Node) */;
                        state_0_ = state_0;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, this);
                    }
                    if (arg0Value_.isClosed()) {
                        state_0 = state_0 | 0b10 /* add-active closedError(PStringIO, Node) */;
                        state_0_ = state_0;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, this);
                    }
                    // Always true here because both earlier branches return; it restates the guard
                    // the fast path keeps.
                    if ((arg0Value_.isOK()) && !(arg0Value_.isClosed())) {
                        state_0 = state_0 | 0b100 /* add-active seekable(PStringIO) */;
                        state_0_ = state_0;
                        return StringIOBuiltins.SeekableNode.seekable(arg0Value_);
                    }
                }
                // Reached only for an argument that is not a PStringIO.
                throw new UnsupportedSpecializationException(this, null, variableArg0);
            }

        }

        static NodeFactory<StringIOBuiltins.SeekableNode> getInstance() {
            return SEEKABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.SeekableNode create() {
            return new SeekableNodeGen();
        }

    }

}
