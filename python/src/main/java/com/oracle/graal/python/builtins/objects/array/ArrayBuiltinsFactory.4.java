/*
 * Builds the nodes behind array repetition (array * n), in-place repetition (array *= n) and array
 * rich comparison. Each factory is a singleton that creates its node from an empty argument list.
 * Each node keeps an int bit set of active specializations. Its execute method tests those bits
 * and calls the matching static ArrayBuiltins method directly. When no active bit fits the input,
 * it drops to the interpreter, and executeAndSpecialize sets the bit, creates cached helpers and
 * performs the operation. Inlined profiles and helper nodes keep their state in bit ranges of the
 * same state words, or in dedicated fields reached through InlineSupport handles.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyObjectRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Shared by every node here. createDispatched(2) yields a buffer library that dispatches on
     * the receiver and caches up to two receiver kinds before going generic.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Factory for the repetition node. Its node picks between a concatenating path for non-empty
     * arrays and a zero-size path for everything else.
     */
    @GeneratedBy(ArrayBuiltins.MulNode.class)
    static final class MulNodeFactory implements NodeFactory<ArrayBuiltins.MulNode> {

        /**
         * The sole instance, handed out by getInstance, so callers share one factory object.
         */
        private static final MulNodeFactory MUL_NODE_FACTORY_INSTANCE = new MulNodeFactory();

        private MulNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.MulNode> getNodeClass() {
            return ArrayBuiltins.MulNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two execution children, matching the two values execute receives: the operand and
            // the repeat count.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature, the empty one, which is the only form createNode accepts.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.MulNode createNode(Object... arguments) {
            // Any argument at all is rejected, since the node has no constructor parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.MulNode> getInstance() {
            return MUL_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked never-default, so a cache initialized through create need not treat a null result
         * as "not yet initialized".
         */
        @NeverDefault
        public static ArrayBuiltins.MulNode create() {
            return new MulNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.MulNode.class)
        static final class MulNodeGen extends ArrayBuiltins.MulNode {

            /**
             * Bit layout of state_0_: bit 0 marks concat active, bit 1 marks doZeroSize active,
             * and bit 2 holds the inlined branch profile (subUpdater(2, 1) means offset 2, width
             * 1).
             */
            private static final InlineSupport.StateField STATE_0_MulNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedBranchProfile INLINED_CONCAT_NEGATIVE_SIZE_ = InlinedBranchProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_MulNode_UPDATER.subUpdater(2, 1)));
            /**
             * A loop condition profile needs a long and an int counter, which do not fit in spare
             * state bits, so it gets the two dedicated fields below.
             */
            private static final InlinedLoopConditionProfile INLINED_CONCAT_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "concat_loopProfile__field0_"),
                            InlineSupport.IntField.create(MethodHandles.lookup(), "concat_loopProfile__field1_")));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until concat is first specialized. execute treats null as "not yet
             * published" and falls back to specializing rather than using it.
             */
            @Node.Child private PythonBufferAccessLibrary concat_bufferLib_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long concat_loopProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int concat_loopProfile__field1_;

            private MulNodeGen() {
            }

            // True whenever the concat specialization does not apply (not a non-empty PArray).
            private boolean fallbackGuard_(Object s, int times) {
                // Example: a PArray of length 0 gives true, and so does a non-PArray value. A
                // PArray of length 3 gives false, so doZeroSize is never chosen for it.
                if (s instanceof PArray) {
                    PArray source = (PArray) s;
                    if (source.getLength() > 0) {
                        return false;
                    }
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object sValue, int times) {
                // The state is read once into a local, so that every bit test in this call sees
                // the same snapshot.
                int state_0 = state_0_;
                // 0b11 covers both specialization bits. A zero state, as on the first call, goes
                // straight to specializing.
                if ((state_0 & 0b11) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active concat */ && sValue instanceof PArray) {
                        PArray source = (PArray) sValue;
                        PythonBufferAccessLibrary bufferLib__ = this.concat_bufferLib_;
                        // The null check covers a thread that sees the concat bit before the
                        // library field is written. That thread respecializes instead of passing a
                        // null library.
                        if (bufferLib__ != null && source.getLength() > 0) {
                            Node inliningTarget__ = this;
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return ArrayBuiltins.MulNode.concat(source, times, inliningTarget__, bufferLib__, INLINED_CONCAT_NEGATIVE_SIZE_, INLINED_CONCAT_LOOP_PROFILE_, language__);
                        }
                    }
                    // The guard is rechecked because an active doZeroSize bit says nothing about
                    // this input. With only bit 1 set, a non-empty PArray falls through, and
                    // executeAndSpecialize then adds concat.
                    if ((state_0 & 0b10) != 0 /* is-active doZeroSize */ && fallbackGuard_(sValue, times)) {
                        return ArrayBuiltins.MulNode.doZeroSize(sValue, times);
                    }
                }
                // Invalidates compiled code that assumed the current state, because
                // executeAndSpecialize is about to add a bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(sValue, times);
            }

            /**
             * Tries concat first, then doZeroSize, in the same order as execute. Both bits can end
             * up set together. Every input reaches one of the two branches, so this node never
             * throws an unsupported-specialization error.
             */
            private PArray executeAndSpecialize(Object sValue, int times) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (sValue instanceof PArray) {
                    PArray source = (PArray) sValue;
                    if (source.getLength() > 0) {
                        inliningTarget__ = this;
                        // insert adopts the new library as a child of this node, so it becomes
                        // part of this node's tree.
                        PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) super.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                        Objects.requireNonNull((bufferLib__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the library's construction before the field write, so a
                        // thread reading concat_bufferLib_ cannot see a partly built object.
                        VarHandle.storeStoreFence();
                        this.concat_bufferLib_ = bufferLib__;
                        language__ = PythonLanguage.get(this);
                        // The bit is set before concat runs, so later calls take the fast path
                        // even if this call raises.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active concat */;
                        return ArrayBuiltins.MulNode.concat(source, times, inliningTarget__, bufferLib__, INLINED_CONCAT_NEGATIVE_SIZE_, INLINED_CONCAT_LOOP_PROFILE_, language__);
                    }
                }
                // Reached for empty arrays and for any non-PArray value.
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active doZeroSize */;
                return ArrayBuiltins.MulNode.doZeroSize(sValue, times);
            }

        }
    }

    /**
     * Factory for the in-place repetition node. That node has a single specialization, concat,
     * which accepts any PArray.
     */
    @GeneratedBy(ArrayBuiltins.IMulNode.class)
    static final class IMulNodeFactory implements NodeFactory<ArrayBuiltins.IMulNode> {

        /**
         * The sole instance, shared by callers through getInstance.
         */
        private static final IMulNodeFactory IMUL_NODE_FACTORY_INSTANCE = new IMulNodeFactory();

        private IMulNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.IMulNode> getNodeClass() {
            return ArrayBuiltins.IMulNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.IMulNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.IMulNode> getInstance() {
            return IMUL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.IMulNode create() {
            // Each call builds a fresh node with a zero state, so it specializes on its first
            // execute.
            return new IMulNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.IMulNode.class)
        static final class IMulNodeGen extends ArrayBuiltins.IMulNode {

            /**
             * Bit layout of state_0_: bit 0 marks concat active, bits 1–11 belong to the capacity
             * node, bits 12–16 to the set-length node, and bit 17 to the raise node.
             */
            private static final InlineSupport.StateField STATE_0_IMulNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined capacity node uses 11 state bits plus one child field for a helper node.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, STATE_0_IMulNode_UPDATER.subUpdater(1, 11),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureCapacityNode__field1_", Node.class)));
            /**
             * The inlined set-length node uses 5 state bits plus two child fields, one holding a
             * native-length setter.
             */
            private static final ArrayNodes.SetLengthNode INLINED_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, STATE_0_IMulNode_UPDATER.subUpdater(12, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setLengthNode__field2_", Node.class)));
            /**
             * The inlined raise node needs only one state bit.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_IMulNode_UPDATER.subUpdater(17, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Null until the first specialization publishes it. execute checks for null before
             * using it.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureCapacityNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode setLengthNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setLengthNode__field2_;

            private IMulNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, int times) {
                int state_0 = state_0_;
                // Unlike the repetition node, there is no length guard: empty arrays also reach
                // concat.
                if ((state_0 & 0b1) != 0 /* is-active concat */ && selfValue instanceof PArray) {
                    PArray self = (PArray) selfValue;
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                    if (bufferLib__ != null) {
                        Node inliningTarget__ = this;
                        return ArrayBuiltins.IMulNode.concat(self, times, inliningTarget__, bufferLib__, INLINED_ENSURE_CAPACITY_NODE_, INLINED_SET_LENGTH_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, times);
            }

            /**
             * Only a PArray is handled. The library is created and fenced the same way as in
             * MulNodeGen before bit 0 is set.
             */
            private Object executeAndSpecialize(Object selfValue, int times) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PArray) {
                    PArray self = (PArray) selfValue;
                    inliningTarget__ = this;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) super.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                    Objects.requireNonNull((bufferLib__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLib__;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active concat */;
                    return ArrayBuiltins.IMulNode.concat(self, times, inliningTarget__, bufferLib__, INLINED_ENSURE_CAPACITY_NODE_, INLINED_SET_LENGTH_NODE_, INLINED_RAISE_NODE_);
                }
                // A non-PArray self raises an unsupported-specialization error. No bit is set, so
                // each such call comes back here through the interpreter.
                throw new UnsupportedSpecializationException(this, null, selfValue, times);
            }

        }
    }

    /**
     * Factory for the rich comparison node, whose inlined helpers are split into an item-by-item
     * group and a double-value group.
     */
    @GeneratedBy(ArrayBuiltins.ArrayRichCmpNode.class)
    static final class ArrayRichCmpNodeFactory implements NodeFactory<ArrayBuiltins.ArrayRichCmpNode> {

        private static final ArrayRichCmpNodeFactory ARRAY_RICH_CMP_NODE_FACTORY_INSTANCE = new ArrayRichCmpNodeFactory();

        private ArrayRichCmpNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ArrayRichCmpNode> getNodeClass() {
            return ArrayBuiltins.ArrayRichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three execution children, while the nodes above have two.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ArrayRichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ArrayRichCmpNode> getInstance() {
            return ARRAY_RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.ArrayRichCmpNode create() {
            // Returns a new node each time, with all inlined state starting at zero.
            return new ArrayRichCmpNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.ArrayRichCmpNode.class)
        static final class ArrayRichCmpNodeGen extends ArrayBuiltins.ArrayRichCmpNode {

            /**
             * The handles are built from CmpItemsData.lookup_(), so the cmpItems_ fields named
             * here are reached through that class's lookup rather than this node's.
             */
            private static final InlineSupport.StateField CMP_ITEMS_ARRAY_RICH_CMP_NODE_CMP_ITEMS_STATE_0_UPDATER = InlineSupport.StateField.create(CmpItemsData.lookup_(), "cmpItems_state_0_");
            /**
             * Bit 0 of the first item-group state word holds the full-comparison branch profile.
             */
            private static final InlinedBranchProfile INLINED_CMP_ITEMS_FULL_CMP_PROFILE_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                                            ArrayRichCmpNodeGen.CMP_ITEMS_ARRAY_RICH_CMP_NODE_CMP_ITEMS_STATE_0_UPDATER.subUpdater(0, 1)));
            /**
             * The equality compare node takes bits 1–15 plus two reference fields, one for a
             * string equality node.
             */
            private static final PyObjectRichCompareBool INLINED_CMP_ITEMS_RICH_CMP_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            PyObjectRichCompareBool.class,
                                            ArrayRichCmpNodeGen.CMP_ITEMS_ARRAY_RICH_CMP_NODE_CMP_ITEMS_STATE_0_UPDATER.subUpdater(1, 15),
                                            InlineSupport.ReferenceField.create(CmpItemsData.lookup_(), "cmpItems_richCmpEqNode__field1_", TruffleString.EqualNode.class),
                                            InlineSupport.ReferenceField.create(CmpItemsData.lookup_(), "cmpItems_richCmpEqNode__field2_", Node.class)));
            /**
             * A second item-group word is needed because the first is full: 1 profile bit + 15
             * equality bits + 16 getLeft bits = 32.
             */
            private static final InlineSupport.StateField CMP_ITEMS_ARRAY_RICH_CMP_NODE_CMP_ITEMS_STATE_1_UPDATER = InlineSupport.StateField.create(CmpItemsData.lookup_(), "cmpItems_state_1_");
            /**
             * The general rich compare takes 19 bits of the second word plus two reference fields,
             * one for a generic comparison helper.
             */
            private static final PyObjectRichCompare INLINED_CMP_ITEMS_RICH_CMP_OP_NODE_ = PyObjectRichCompareNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            PyObjectRichCompare.class,
                                            ArrayRichCmpNodeGen.CMP_ITEMS_ARRAY_RICH_CMP_NODE_CMP_ITEMS_STATE_1_UPDATER.subUpdater(0, 19),
                                            InlineSupport.ReferenceField.create(CmpItemsData.lookup_(), "cmpItems_richCmpOpNode__field1_", TruffleString.EqualNode.class),
                                            InlineSupport.ReferenceField.create(CmpItemsData.lookup_(), "cmpItems_richCmpOpNode__field2_", PyObjectRichCompare.GenericRichCompare.class)));
            /**
             * Reads left-hand elements. It uses bits 16–31 of the first word, with a buffer
             * library field and a node field.
             */
            private static final ArrayNodes.GetValueNode INLINED_CMP_ITEMS_GET_LEFT_ = ArrayNodesFactory.GetValueNodeGen.inline(
                            com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, ArrayRichCmpNodeGen.CMP_ITEMS_ARRAY_RICH_CMP_NODE_CMP_ITEMS_STATE_0_UPDATER.subUpdater(16, 16),
                                            InlineSupport.ReferenceField.create(CmpItemsData.lookup_(), "cmpItems_getLeft__field1_", PythonBufferAccessLibrary.class),
                                            InlineSupport.ReferenceField.create(CmpItemsData.lookup_(), "cmpItems_getLeft__field2_", Node.class)));
            /**
             * A third word holds getRight, because the second word already uses 19 bits and 19 +
             * 16 = 35 exceeds 32.
             */
            private static final InlineSupport.StateField CMP_ITEMS_ARRAY_RICH_CMP_NODE_CMP_ITEMS_STATE_2_UPDATER = InlineSupport.StateField.create(CmpItemsData.lookup_(), "cmpItems_state_2_");
            private static final ArrayNodes.GetValueNode INLINED_CMP_ITEMS_GET_RIGHT_ = ArrayNodesFactory.GetValueNodeGen.inline(
                            com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, ArrayRichCmpNodeGen.CMP_ITEMS_ARRAY_RICH_CMP_NODE_CMP_ITEMS_STATE_2_UPDATER.subUpdater(0, 16),
                                            InlineSupport.ReferenceField.create(CmpItemsData.lookup_(), "cmpItems_getRight__field1_", PythonBufferAccessLibrary.class),
                                            InlineSupport.ReferenceField.create(CmpItemsData.lookup_(), "cmpItems_getRight__field2_", Node.class)));
            /**
             * Loop counters again need a long and an int field rather than state bits.
             */
            private static final InlinedLoopConditionProfile INLINED_CMP_ITEMS_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class,
                                            InlineSupport.LongField.create(CmpItemsData.lookup_(), "cmpItems_loopProfile__field0_"),
                                            InlineSupport.IntField.create(CmpItemsData.lookup_(), "cmpItems_loopProfile__field1_")));
            /**
             * The double group has its own state words, reached through CmpDoublesData.lookup_().
             */
            private static final InlineSupport.StateField CMP_DOUBLES_ARRAY_RICH_CMP_NODE_CMP_DOUBLES_STATE_0_UPDATER = InlineSupport.StateField.create(CmpDoublesData.lookup_(), "cmpDoubles_state_0_");
            private static final InlinedBranchProfile INLINED_CMP_DOUBLES_FULL_CMP_PROFILE_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                                            ArrayRichCmpNodeGen.CMP_DOUBLES_ARRAY_RICH_CMP_NODE_CMP_DOUBLES_STATE_0_UPDATER.subUpdater(0, 1)));
            /**
             * getLeft takes bits 1–16 after the 1-bit profile, filling 17 bits of the first
             * double-group word.
             */
            private static final ArrayNodes.GetValueNode INLINED_CMP_DOUBLES_GET_LEFT_ = ArrayNodesFactory.GetValueNodeGen.inline(
                            com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, ArrayRichCmpNodeGen.CMP_DOUBLES_ARRAY_RICH_CMP_NODE_CMP_DOUBLES_STATE_0_UPDATER.subUpdater(1, 16),
                                            InlineSupport.ReferenceField.create(CmpDoublesData.lookup_(), "cmpDoubles_getLeft__field1_", PythonBufferAccessLibrary.class),
                                            InlineSupport.ReferenceField.create(CmpDoublesData.lookup_(), "cmpDoubles_getLeft__field2_", Node.class)));
            /**
             * getRight moves to a second word because 17 + 16 = 33 bits would overflow the first.
             */
            private static final InlineSupport.StateField CMP_DOUBLES_ARRAY_RICH_CMP_NODE_CMP_DOUBLES_STATE_1_UPDATER = InlineSupport.StateField.create(CmpDoublesData.lookup_(), "cmpDoubles_state_1_");
            /**
             * Mirrors getLeft: 16 state bits plus a buffer library field and a node field.
             */
            private static final ArrayNodes.GetValueNode INLINED_CMP_DOUBLES_GET_RIGHT_ = ArrayNodesFactory.GetValueNodeGen.inline(
                            com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, ArrayRichCmpNodeGen.CMP_DOUBLES_ARRAY_RICH_CMP_NODE_CMP_DOUBLES_STATE_1_UPDATER.subUpdater(0, 16),
                                            InlineSupport.ReferenceField.create(CmpDoublesData.lookup_(), "cmpDoubles_getRight__field1_", PythonBufferAccessLibrary.class),
                                            InlineSupport.ReferenceField.create(CmpDoublesData.lookup_(), "cmpDoubles_getRight__field2_", Node.class)));
        }
    }
}
