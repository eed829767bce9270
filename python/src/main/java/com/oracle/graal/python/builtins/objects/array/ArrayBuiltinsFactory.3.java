/*
 * Node factories and self-specializing nodes for three array builtins: the array constructor's
 * internal node, array concatenation and in-place addition. ArrayNodeFactory supplies holder
 * classes whose state words and child fields are reached through InlineSupport's unsafe field
 * access. ConcatNodeFactory and IAddNodeFactory each expose one shared NodeFactory and a create()
 * method. The node each builds keeps a state_0_ bitmask of the specializations it has seen.
 * execute tries the active ones in a fixed order; if none matches, it invalidates compiled code
 * and calls executeAndSpecialize, which picks a case, caches what it needs, sets its bit and runs
 * it.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the factory classes for the array builtins; it holds no instances itself, only the shared
 * library factory below.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {
    /**
     * Resolved once, when the class initialises; ConcatNodeGen creates its dispatched buffer
     * library from it the first time it concatenates two arrays of the same format.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Holds ArrayNodeInternalNodeGen, whose nested classes carry cached state for the ways the
     * array constructor's internal node can fill a new array.
     */
    @GeneratedBy(ArrayBuiltins.ArrayNode.class)
    static final class ArrayNodeFactory implements NodeFactory<ArrayBuiltins.ArrayNode> {

        @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
        static final class ArrayNodeInternalNodeGen {

            /**
             * Cache holder for the range-initializer specialization: two state words plus the
             * child slots of an inlined putValueNode. Each slot is a separate field so inline
             * field accessors can address it through the lookup below.
             */
            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayWithRangeInitializerData extends Node implements DSLSupport.SpecializationDataNode {
                /**
                 * CompilationFinal lets compiled code fold these state bits as constants, so any
                 * change to them must go through invalidation.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayWithRangeInitializer_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayWithRangeInitializer_state_1_;
                /**
                 * An ordinary child node, not inlined, so it carries no unsafe-access annotation.
                 */
                @Child TypeNodes.GetInstanceShape getInstanceShape_;
                /**
                 * Slots field2 through field9 back the inlined putValueNode; their declared types,
                 * a buffer library, a truthiness node and plain Nodes, must match the slots that
                 * node's inline accessors expect.
                 */
                @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary arrayWithRangeInitializer_putValueNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode arrayWithRangeInitializer_putValueNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayWithRangeInitializer_putValueNode__field9_;

                ArrayWithRangeInitializerData() {
                }

                /**
                 * Returns a lookup with private access to this class, so InlineSupport can reach
                 * the UnsafeAccessedField fields declared here.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Cache holder for the string-initializer path: one state word, a non-inlined
             * instance-shape node and a FromUnicodeNode child; unlike the other holders it has no
             * putValueNode slots.
             */
            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayWithStringInitializerData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayWithStringInitializer_state_0_;
                @Child TypeNodes.GetInstanceShape getInstanceShape_;
                @Child ArrayBuiltins.FromUnicodeNode fromUnicodeNode_;

                ArrayWithStringInitializerData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Cache holder for the array-initializer path: the same putValueNode slots as the
             * range holder, two extra slots for an inlined getValueNode and a third state word to
             * cover the additional inlined state.
             */
            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayArrayInitializerData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayArrayInitializer_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayArrayInitializer_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayArrayInitializer_state_2_;
                @Child TypeNodes.GetInstanceShape getInstanceShape_;
                @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary arrayArrayInitializer_putValueNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode arrayArrayInitializer_putValueNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_putValueNode__field9_;
                /**
                 * getValueNode slots begin at field1 and hold a buffer library plus one plain
                 * Node.
                 */
                @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary arrayArrayInitializer_getValueNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node arrayArrayInitializer_getValueNode__field2_;

                ArrayArrayInitializerData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Cache holder for the sequence-initializer path: putValueNode slots plus slots for
             * inlined getSequenceStorageNode and getItemNode nodes, with three state words.
             */
            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArraySequenceInitializerData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arraySequenceInitializer_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arraySequenceInitializer_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arraySequenceInitializer_state_2_;
                @Child TypeNodes.GetInstanceShape getInstanceShape_;
                @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary arraySequenceInitializer_putValueNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode arraySequenceInitializer_putValueNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_putValueNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_getSequenceStorageNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_getItemNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node arraySequenceInitializer_getItemNode__field2_;

                ArraySequenceInitializerData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Cache holder for the fallback path, the largest of these: four state words and slots
             * for inlined getIter, putValueNode, nextNode, setLengthNode and ensureCapacityNode
             * nodes.
             */
            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_3_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_getIter__field1_;
                @Child TypeNodes.GetInstanceShape getInstanceShape_;
                @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary fallback_putValueNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_putValueNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_putValueNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_putValueNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_putValueNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_putValueNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode fallback_putValueNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_putValueNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_nextNode__field3_;
                /**
                 * Unlike its neighbours this slot is a CompilationFinal Object, not a child, so it
                 * caches a value rather than adopting a node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_nextNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_nextNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_nextNode__field11_;
                /**
                 * The only setLengthNode slot with a concrete node type; the next one is a plain
                 * Node.
                 */
                @Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode fallback_setLengthNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_setLengthNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node fallback_ensureCapacityNode__field1_;

                FallbackData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the node behind array concatenation; a single shared instance is handed out
     * through getInstance.
     */
    @GeneratedBy(ArrayBuiltins.ConcatNode.class)
    static final class ConcatNodeFactory implements NodeFactory<ArrayBuiltins.ConcatNode> {

        /**
         * Private so that CONCAT_NODE_FACTORY_INSTANCE is the only instance.
         */
        private ConcatNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ConcatNode> getNodeClass() {
            return ArrayBuiltins.ConcatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: execute takes two operand values besides the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single, empty constructor signature, matching createNode, which accepts only zero
            // arguments.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ConcatNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected below, because the node has no constructor
            // parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ConcatNode> getInstance() {
            return CONCAT_NODE_FACTORY_INSTANCE;
        }

        private static final ConcatNodeFactory CONCAT_NODE_FACTORY_INSTANCE = new ConcatNodeFactory();

        /**
         * NeverDefault marks that create never returns null, so callers caching its result can
         * skip a null check.
         */
        @NeverDefault
        public static ArrayBuiltins.ConcatNode create() {
            return new ConcatNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.ConcatNode.class)
        static final class ConcatNodeGen extends ArrayBuiltins.ConcatNode {

            /**
             * Bit 0b1 marks concat of same-format arrays, 0b10 the error for two arrays of
             * different formats, 0b100 the generic error; bits are only ever added, never cleared.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the first same-format concatenation inserts it; execute checks for
             * null before using it.
             */
            @Child private PythonBufferAccessLibrary concat_bufferLib_;

            private ConcatNodeGen() {
            }

            /**
             * Decides whether the generic error case applies. For two PArrays it returns false
             * whether or not the formats match, because one of the two checks below always holds,
             * so only a pair with at least one non-PArray reaches the generic error here.
             */
            private boolean fallbackGuard_(Object arg0Value, Object arg1Value) {
                if ((arg0Value instanceof PArray && arg1Value instanceof PArray)) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    PArray arg1Value_ = (PArray) arg1Value;
                    // Formats are compared by reference with ==, not equals.
                    if (arg0Value_.getFormat() == arg1Value_.getFormat()) {
                        return false;
                    }
                    PArray arg1Value_1 = (PArray) arg1Value;
                    PArray arg0Value_1 = (PArray) arg0Value;
                    if (arg0Value_1.getFormat() != arg1Value_1.getFormat()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Read once into a local, so every check below tests the same snapshot even if
                // another call specializes meanwhile.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    // 0b11 tests both array-only cases at once, so the PArray casts are skipped
                    // when neither is active.
                    if ((state_0 & 0b11) != 0 /* is-active concat(PArray, PArray, PythonBufferAccessLibrary, PythonLanguage) || error(PArray, PArray, Node) */ && arg0Value instanceof PArray) {
                        PArray arg0Value_ = (PArray) arg0Value;
                        if (arg1Value instanceof PArray) {
                            PArray arg1Value_ = (PArray) arg1Value;
                            if ((state_0 & 0b1) != 0 /* is-active concat(PArray, PArray, PythonBufferAccessLibrary, PythonLanguage) */) {
                                PythonBufferAccessLibrary bufferLib__ = this.concat_bufferLib_;
                                if (bufferLib__ != null) {
                                    // Same-format test; for example two arrays sharing one format
                                    // object return the concatenation, while differing formats
                                    // fall through to the error check below.
                                    if (arg0Value_.getFormat() == arg1Value_.getFormat()) {
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        return concat(arg0Value_, arg1Value_, bufferLib__, language__);
                                    }
                                }
                            }
                            if ((state_0 & 0b10) != 0 /* is-active error(PArray, PArray, Node) */) {
                                if (arg0Value_.getFormat() != arg1Value_.getFormat()) {
                                    Node inliningTarget__ = this;
                                    return ArrayBuiltins.ConcatNode.error(arg0Value_, arg1Value_, inliningTarget__);
                                }
                            }
                        }
                    }
                    // Reached when the operands are not both PArrays or their array cases are
                    // inactive; the guard keeps two PArrays out of this branch.
                    if ((state_0 & 0b100) != 0 /* is-active error(Object, Object, Node) */) {
                        Node inliningTarget__1 = this;
                        if (fallbackGuard_(arg0Value, arg1Value)) {
                            return ArrayBuiltins.ConcatNode.error(arg0Value, arg1Value, inliningTarget__1);
                        }
                    }
                }
                // No active case matched, so compiled code is invalidated before the state
                // changes. Example: after a same-format call the state is 0b1; a later call with a
                // PArray and a non-array gets here, and executeAndSpecialize makes it 0b101.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Runs in the interpreter and picks the first case whose guard holds, in the same
             * order execute checks them, so the case it records is the one execute would later
             * take.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    if (arg1Value instanceof PArray) {
                        PArray arg1Value_ = (PArray) arg1Value;
                        // Only looked up on the same-format branch, since the error paths need no
                        // language.
                        PythonLanguage language__ = null;
                        if (arg0Value_.getFormat() == arg1Value_.getFormat()) {
                            // Dispatched library with a limit of 2, adopted as a child via insert
                            // so it joins this node's tree.
                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) super.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Makes the new library's initialised state visible before the field
                            // that publishes it, so a concurrent execute that sees a non-null
                            // field sees a usable library.
                            VarHandle.storeStoreFence();
                            this.concat_bufferLib_ = bufferLib__;
                            language__ = PythonLanguage.get(this);
                            // The state bit is written after the cache field, so execute never
                            // finds the concat bit set while concat_bufferLib_ is still
                            // unassigned.
                            state_0 = state_0 | 0b1 /* add concat(PArray, PArray, PythonBufferAccessLibrary, PythonLanguage) */;
                            state_0_ = state_0;
                            return concat(arg0Value_, arg1Value_, bufferLib__, language__);
                        }
                        // Two PArrays with differing formats always match here, since the
                        // same-format branch returned already.
                        Node inliningTarget__ = null;
                        if (arg0Value_.getFormat() != arg1Value_.getFormat()) {
                            inliningTarget__ = this;
                            state_0 = state_0 | 0b10 /* add error(PArray, PArray, Node) */;
                            state_0_ = state_0;
                            return ArrayBuiltins.ConcatNode.error(arg0Value_, arg1Value_, inliningTarget__);
                        }
                    }
                }
                // Only reached when at least one operand is not a PArray; the generic error is
                // recorded and raised.
                Node inliningTarget__1 = null;
                {
                    inliningTarget__1 = this;
                    state_0 = state_0 | 0b100 /* add error(Object, Object, Node) */;
                    state_0_ = state_0;
                    return ArrayBuiltins.ConcatNode.error(arg0Value, arg1Value, inliningTarget__1);
                }
            }
        }
    }

    /**
     * Factory for the node behind in-place array addition, with the same single-instance and
     * zero-argument create contract as ConcatNodeFactory.
     */
    @GeneratedBy(ArrayBuiltins.IAddNode.class)
    static final class IAddNodeFactory implements NodeFactory<ArrayBuiltins.IAddNode> {

        private IAddNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.IAddNode> getNodeClass() {
            return ArrayBuiltins.IAddNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operand values besides the frame, as for concatenation.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.IAddNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.IAddNode> getInstance() {
            return IADD_NODE_FACTORY_INSTANCE;
        }

        private static final IAddNodeFactory IADD_NODE_FACTORY_INSTANCE = new IAddNodeFactory();

        @NeverDefault
        public static ArrayBuiltins.IAddNode create() {
            return new IAddNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.IAddNode.class)
        static final class IAddNodeGen extends ArrayBuiltins.IAddNode {

            /**
             * Bit 0b1 marks concat through a cached ExtendNode, 0b10 the error case; as with
             * ConcatNodeGen, bits are only added.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * The ExtendNode that does the in-place work; null until the first two-array call
             * inserts it.
             */
            @Child private ArrayBuiltins.ExtendNode concat_extendNode_;

            private IAddNodeGen() {
            }

            /**
             * Takes the state as a parameter: once the concat bit is set it returns true for any
             * pair, relying on execute having tried concat first; before that it returns false
             * only for two PArrays.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if ((state_0 & 0b1) == 0 /* is-not concat(PArray, PArray, ExtendNode) */ && (arg0Value instanceof PArray)) {
                    if ((arg1Value instanceof PArray)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    // Requires the concat bit itself, not just one of the two bits, before casting
                    // and using the cached ExtendNode.
                    if ((state_0 & 0b11) != 0 /* is-active concat(PArray, PArray, ExtendNode) || error(Object, Object, Node) */ && (state_0 & 0b1) != 0 /* is-active concat(PArray, PArray, ExtendNode) */ && arg0Value instanceof PArray) {
                        PArray arg0Value_ = (PArray) arg0Value;
                        if (arg1Value instanceof PArray) {
                            PArray arg1Value_ = (PArray) arg1Value;
                            ArrayBuiltins.ExtendNode extendNode__ = this.concat_extendNode_;
                            if (extendNode__ != null) {
                                // The frame is passed through because concat receives frameValue
                                // along with the cached ExtendNode.
                                return ArrayBuiltins.IAddNode.concat(frameValue, arg0Value_, arg1Value_, extendNode__);
                            }
                        }
                    }
                    // Reached when concat is inactive or the operands are not both PArrays.
                    if ((state_0 & 0b10) != 0 /* is-active error(Object, Object, Node) */) {
                        Node inliningTarget__ = this;
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return ArrayBuiltins.IAddNode.error(arg0Value, arg1Value, inliningTarget__);
                        }
                    }
                }
                // Nothing matched, so compiled code is discarded before specializing. Example:
                // state 0b1 and a call with an array and an int ends here, and
                // executeAndSpecialize sets 0b10 to give 0b11.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Any two PArrays take the concat path regardless of format; unlike concatenation, no
             * format check is made at this level.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    if (arg1Value instanceof PArray) {
                        PArray arg1Value_ = (PArray) arg1Value;
                        // A fresh ExtendNode is created and adopted; it is stored in the field
                        // only after the fence below.
                        ArrayBuiltins.ExtendNode extendNode__ = (ArrayBuiltins.ExtendNode) super.insert(ExtendNodeFactory.create());
                        Objects.requireNonNull(extendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the ExtendNode's initialisation before its publication in
                        // concat_extendNode_, matching the null check in execute.
                        VarHandle.storeStoreFence();
                        this.concat_extendNode_ = extendNode__;
                        // Bit set after the field is stored, so execute never sees the concat bit
                        // with a missing ExtendNode.
                        state_0 = state_0 | 0b1 /* add concat(PArray, PArray, ExtendNode) */;
                        state_0_ = state_0;
                        return ArrayBuiltins.IAddNode.concat(frameValue, arg0Value_, arg1Value_, extendNode__);
                    }
                }
                // Any pair that is not two PArrays ends here; the error bit is recorded and the
                // error result returned.
                Node inliningTarget__ = null;
                {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b10 /* add error(Object, Object, Node) */;
                    state_0_ = state_0;
                    return ArrayBuiltins.IAddNode.error(arg0Value, arg1Value, inliningTarget__);
                }
            }
        }
    }
}
