/*
 * Python array builtins that return a pickling tuple, the item size and the type code. The reduce
 * node keeps a bit set in state_0_ that records which of its two paths have been set up, plus one
 * cache node per path holding that path's child nodes. executeWithoutClinic tests those bits and
 * the integer argument and dispatches. Any miss goes to executeAndSpecialize, which builds the
 * cache, publishes it, sets the bit and runs the chosen path. An integer below 3 goes to
 * reduceLegacy with a list conversion, and 3 or more goes to reduce with a bytes conversion.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one factory per array builtin node, each nesting its concrete node class.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Holds the concrete node for the reduce-ex builtin of arrays.
     */
    @GeneratedBy(ArrayBuiltins.ReduceExNode.class)
    static final class ReduceExNodeFactory implements NodeFactory<ArrayBuiltins.ReduceExNode> {

        /**
         * Accepts only a PArray receiver with an Integer argument, and splits on the argument at
         * 3. Both paths can be active at once on one node, each with its own cache.
         */
        @GeneratedBy(ArrayBuiltins.ReduceExNode.class)
        static final class ReduceExNodeGen extends ArrayBuiltins.ReduceExNode {

            /**
             * Packs the state of both inlined nodes of the legacy path into one int field of
             * ReduceLegacyData, so they need no node objects of their own.
             */
            private static final InlineSupport.StateField REDUCE_LEGACY_REDUCE_EX_NODE_REDUCE_LEGACY_STATE_0_UPDATER = InlineSupport.StateField.create(ReduceLegacyData.lookup_(), "reduceLegacy_state_0_");
            /**
             * Class lookup for the legacy path: uses bits 0 to 11 of the packed state and two
             * child fields of ReduceLegacyData, passed the cache node as its holder at each call.
             */
            private static final GetClassNode INLINED_REDUCE_LEGACY_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, REDUCE_LEGACY_REDUCE_EX_NODE_REDUCE_LEGACY_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * Attribute lookup for the legacy path: uses bits 12 to 28, directly after the class
             * lookup's bits so the two never overlap, and ten child fields.
             */
            private static final PyObjectLookupAttr INLINED_REDUCE_LEGACY_LOOKUP_DICT_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, REDUCE_LEGACY_REDUCE_EX_NODE_REDUCE_LEGACY_STATE_0_UPDATER.subUpdater(12, 17), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field4_", Node.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field5_", Node.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field6_", Node.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field7_", Node.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field8_", Node.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field9_", Node.class), InlineSupport.ReferenceField.create(ReduceLegacyData.lookup_(), "reduceLegacy_lookupDict__field10_", GetRegisteredClassNode.class)));
            /**
             * Same packing for the reduce path, held in ReduceData's own state int.
             */
            private static final InlineSupport.StateField REDUCE_REDUCE_EX_NODE_REDUCE_STATE_0_UPDATER = InlineSupport.StateField.create(ReduceData.lookup_(), "reduce_state_0_");
            /**
             * Uses bits 0 to 11 of the reduce state, mirroring the legacy class lookup.
             */
            private static final GetClassNode INLINED_REDUCE_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, REDUCE_REDUCE_EX_NODE_REDUCE_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * Uses bits 12 to 28 of the reduce state.
             */
            private static final PyObjectLookupAttr INLINED_REDUCE_LOOKUP_DICT_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, REDUCE_REDUCE_EX_NODE_REDUCE_STATE_0_UPDATER.subUpdater(12, 17), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field4_", Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field5_", Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field6_", Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field7_", Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field8_", Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field9_", Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_lookupDict__field10_", GetRegisteredClassNode.class)));
            /**
             * Takes bits 29 and 30, so the reduce path fills 31 bits of its state int.
             */
            private static final PyObjectGetAttr INLINED_REDUCE_GET_RECONSTRUCTOR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, REDUCE_REDUCE_EX_NODE_REDUCE_STATE_0_UPDATER.subUpdater(29, 2), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_getReconstructor__field1_", Node.class), InlineSupport.ReferenceField.create(ReduceData.lookup_(), "reduce_getReconstructor__field2_", Node.class)));
            /**
             * Bit 0 means reduceLegacy is set up, bit 1 means reduce is; 0 means neither has run
             * yet. Compiled code treats it as constant, so each change must invalidate that code
             * first.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first call with an argument below 3.
             */
            @Child private ReduceLegacyData reduceLegacy_cache;
            /**
             * Null until the first call with an argument of 3 or more.
             */
            @Child private ReduceData reduce_cache;

            private ReduceExNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue, Object indexValue) {
                // Read once so every test below sees the same snapshot even if another thread
                // specializes meanwhile.
                int state_0 = state_0_;
                // With no bit set, nothing is cached, so the code falls through to the slow path.
                if (state_0 != 0 /* is-active */ && selfValue instanceof PArray) {
                    PArray selfValue_ = (PArray) selfValue;
                    if (indexValue instanceof Integer) {
                        int indexValue_ = (int) indexValue;
                        // The bit is tested first, then the cache is read again and checked for
                        // null before use.
                        if ((state_0 & 0b1) != 0 /* is-state_0 reduceLegacy(VirtualFrame, PArray, int, Node, GetClassNode, PyObjectLookupAttr, ToListNode, PythonLanguage) */) {
                            ReduceLegacyData s0_ = reduceLegacy_cache;
                            if ((s0_ != null)) {
                                // The guard is checked on every call, e.g. a node first used with
                                // 2 and now called with 4 fails here and moves on to the bit 1
                                // test; if that bit is also unset it reaches the slow path, which
                                // adds the reduce path.
                                if ((indexValue_ < (3))) {
                                    // The cache node doubles as the holder for both inlined nodes,
                                    // and the language is looked up through it.
                                    return reduceLegacy(frameValue, selfValue_, indexValue_, s0_, INLINED_REDUCE_LEGACY_GET_CLASS_NODE_, INLINED_REDUCE_LEGACY_LOOKUP_DICT_, s0_.toListNode_, PythonLanguage.get(s0_));
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 reduce(VirtualFrame, PArray, int, Node, GetClassNode, PyObjectLookupAttr, PyObjectGetAttr, ToBytesNode, PythonLanguage) */) {
                            ReduceData s1_ = reduce_cache;
                            if ((s1_ != null)) {
                                // Exact complement of the legacy guard, so any int picks one of
                                // the two paths.
                                if ((indexValue_ >= (3))) {
                                    return reduce(frameValue, selfValue_, indexValue_, s1_, INLINED_REDUCE_GET_CLASS_NODE_, INLINED_REDUCE_LOOKUP_DICT_, INLINED_REDUCE_GET_RECONSTRUCTOR_, s1_.toBytesNode_, PythonLanguage.get(s1_));
                                }
                            }
                        }
                    }
                }
                // State and caches are about to change, so compiled code that assumed the current
                // state is dropped.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, indexValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue,
                            Object indexValue) {
                // Existing bits are kept and only OR-ed with the new one, so a path set up earlier
                // stays active.
                int state_0 = state_0_;
                if (selfValue instanceof PArray) {
                    PArray selfValue_ = (PArray) selfValue;
                    if (indexValue instanceof Integer) {
                        int indexValue_ = (int) indexValue;
                        // E.g. 2 or -1 choose this path, 3 does not.
                        if ((indexValue_ < (3))) {
                            // insert adopts the new cache as a child so its parent link is set
                            // before use.
                            ReduceLegacyData s0_ = super.insert(new ReduceLegacyData());
                            ArrayBuiltins.ToListNode toListNode__ = s0_.insert(ToListNodeFactory.create());
                            // A null conversion node is rejected with a NullPointerException
                            // before anything is published.
                            Objects.requireNonNull(toListNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.toListNode_ = toListNode__;
                            PythonLanguage s0_language_ = PythonLanguage.get(s0_);
                            // Ensures the cache's fields are written before the cache reference
                            // and state bit become visible, so a thread on the fast path never
                            // sees a half-built cache.
                            VarHandle.storeStoreFence();
                            // The cache is stored before its bit, matching the fast path's
                            // bit-then-cache reads.
                            reduceLegacy_cache = s0_;
                            state_0 = state_0 | 0b1 /* add-state_0 reduceLegacy(VirtualFrame, PArray, int, Node, GetClassNode, PyObjectLookupAttr, ToListNode, PythonLanguage) */;
                            state_0_ = state_0;
                            return reduceLegacy(frameValue, selfValue_, indexValue_, s0_, INLINED_REDUCE_LEGACY_GET_CLASS_NODE_, INLINED_REDUCE_LEGACY_LOOKUP_DICT_, toListNode__, s0_language_);
                        }
                        // Reached only when the argument is 3 or more, so this test always holds
                        // here.
                        if ((indexValue_ >= (3))) {
                            ReduceData s1_ = super.insert(new ReduceData());
                            ArrayBuiltins.ToBytesNode toBytesNode__ = s1_.insert(ToBytesNodeFactory.create());
                            Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.toBytesNode_ = toBytesNode__;
                            PythonLanguage s1_language_ = PythonLanguage.get(s1_);
                            VarHandle.storeStoreFence();
                            reduce_cache = s1_;
                            state_0 = state_0 | 0b10 /* add-state_0 reduce(VirtualFrame, PArray, int, Node, GetClassNode, PyObjectLookupAttr, PyObjectGetAttr, ToBytesNode, PythonLanguage) */;
                            state_0_ = state_0;
                            return reduce(frameValue, selfValue_, indexValue_, s1_, INLINED_REDUCE_GET_CLASS_NODE_, INLINED_REDUCE_LOOKUP_DICT_, INLINED_REDUCE_GET_RECONSTRUCTOR_, toBytesNode__, s1_language_);
                        }
                    }
                }
                // Reached for a receiver that is not a PArray or an argument that is not an
                // Integer, e.g. a Long; the exception carries both values.
                throw new UnsupportedSpecializationException(this, null, selfValue, indexValue);
            }

            /**
             * Per-path holder for the legacy specialization; its private fields are accessed only
             * through the static state and reference fields above, not by name. DenyReplace keeps
             * it from being replaced in the tree.
             */
            @DenyReplace
            @GeneratedBy(ArrayBuiltins.ReduceExNode.class)
            private static final class ReduceLegacyData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 11 belong to the class lookup and 12 to 28 to the attribute lookup.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int reduceLegacy_state_0_;
                /**
                 * Children of the inlined class lookup.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node reduceLegacy_getClassNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reduceLegacy_getClassNode__field2_;
                /**
                 * Ten children of the inlined attribute lookup, in the order given to its
                 * reference fields.
                 */
                @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode reduceLegacy_lookupDict__field1_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode reduceLegacy_lookupDict__field2_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node reduceLegacy_lookupDict__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduceLegacy_lookupDict__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduceLegacy_lookupDict__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduceLegacy_lookupDict__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduceLegacy_lookupDict__field7_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduceLegacy_lookupDict__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduceLegacy_lookupDict__field9_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reduceLegacy_lookupDict__field10_;
                /**
                 * Set once during specialization and read directly on the fast path.
                 */
                @Child ArrayBuiltins.ToListNode toListNode_;

                ReduceLegacyData() {
                }

                /**
                 * Gives the static field descriptors access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Per-path holder for the reduce specialization, laid out like ReduceLegacyData plus
             * two children for the reconstructor lookup.
             */
            @DenyReplace
            @GeneratedBy(ArrayBuiltins.ReduceExNode.class)
            private static final class ReduceData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 11 class lookup, 12 to 28 attribute lookup, 29 to 30 reconstructor
                 * lookup.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int reduce_state_0_;
                /**
                 * Children of the inlined class lookup.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_getClassNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reduce_getClassNode__field2_;
                /**
                 * Ten children of the inlined attribute lookup.
                 */
                @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode reduce_lookupDict__field1_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode reduce_lookupDict__field2_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node reduce_lookupDict__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_lookupDict__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_lookupDict__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_lookupDict__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_lookupDict__field7_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_lookupDict__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_lookupDict__field9_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reduce_lookupDict__field10_;
                /**
                 * Children of the inlined attribute get used for the reconstructor.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_getReconstructor__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node reduce_getReconstructor__field2_;
                /**
                 * Set once during specialization and read directly on the fast path.
                 */
                @Child ArrayBuiltins.ToBytesNode toBytesNode_;

                ReduceData() {
                }

                /**
                 * Gives the static field descriptors access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }
    }

    /**
     * Factory for the item-size node; it takes no construction arguments and holds no state.
     */
    @GeneratedBy(ArrayBuiltins.ItemSizeNode.class)
    static final class ItemSizeNodeFactory implements NodeFactory<ArrayBuiltins.ItemSizeNode> {

        private ItemSizeNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ItemSizeNode> getNodeClass() {
            return ArrayBuiltins.ItemSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares a single execution argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no arguments, matching createNode, which accepts only an empty
            // array.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ItemSizeNode createNode(Object... arguments) {
            // Any non-empty argument array is refused.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * One shared factory instance serves every request.
         */
        private static final ItemSizeNodeFactory ITEM_SIZE_NODE_FACTORY_INSTANCE = new ItemSizeNodeFactory();

        static NodeFactory<ArrayBuiltins.ItemSizeNode> getInstance() {
            return ITEM_SIZE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null; each call builds a separate node.
         */
        @NeverDefault
        public static ArrayBuiltins.ItemSizeNode create() {
            return new ArrayBuiltinsFactory.ItemSizeNodeFactory.ItemSizeNodeGen();
        }

        /**
         * Has no caches or state, so the fast path is its only path.
         */
        @GeneratedBy(ArrayBuiltins.ItemSizeNode.class)
        static final class ItemSizeNodeGen extends ArrayBuiltins.ItemSizeNode {

            private ItemSizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                // A PArray receiver delegates straight to getItemSize; the frame is not used.
                if (self instanceof PArray) {
                    PArray self_ = (PArray) self;
                    return getItemSize(self_);
                }
                // Any other receiver invalidates compiled code and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    /**
     * Factory for the type-code node, built the same way as the item-size factory.
     */
    @GeneratedBy(ArrayBuiltins.TypeCodeNode.class)
    static final class TypeCodeNodeFactory implements NodeFactory<ArrayBuiltins.TypeCodeNode> {

        private TypeCodeNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.TypeCodeNode> getNodeClass() {
            return ArrayBuiltins.TypeCodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares a single execution argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no arguments, matching createNode, which accepts only an empty
            // array.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.TypeCodeNode createNode(Object... arguments) {
            // Any non-empty argument array is refused.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * One shared factory instance serves every request.
         */
        private static final TypeCodeNodeFactory TYPE_CODE_NODE_FACTORY_INSTANCE = new TypeCodeNodeFactory();

        static NodeFactory<ArrayBuiltins.TypeCodeNode> getInstance() {
            return TYPE_CODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null; each call builds a separate node.
         */
        @NeverDefault
        public static ArrayBuiltins.TypeCodeNode create() {
            return new ArrayBuiltinsFactory.TypeCodeNodeFactory.TypeCodeNodeGen();
        }

        /**
         * Has no caches or state, so the fast path is its only path.
         */
        @GeneratedBy(ArrayBuiltins.TypeCodeNode.class)
        static final class TypeCodeNodeGen extends ArrayBuiltins.TypeCodeNode {

            private TypeCodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                // A PArray receiver delegates straight to getTypeCode; the frame is not used.
                if (self instanceof PArray) {
                    PArray self_ = (PArray) self;
                    return getTypeCode(self_);
                }
                // Any other receiver invalidates compiled code and throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

}
