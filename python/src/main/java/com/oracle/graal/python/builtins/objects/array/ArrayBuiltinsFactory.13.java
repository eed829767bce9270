/*
 * Decides, on the first call with a given pair of operands, how extending an array (self, a
 * PArray) with another object is carried out, then runs that strategy. The checks run in a fixed
 * order: a same-format PArray, then any PSequence, then any object that is not an array, and last
 * a PArray of a different format, which goes to the error method. The first match wins. Each
 * chosen path sets a bit in state_0_, may publish a holder node with cached children, and calls
 * the matching static ExtendNode method with that holder as its inlining target.
 */
package com.oracle.graal.python.builtins.objects.array;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {
    /**
     * One library factory shared by every node of this class; the same-format path asks it for a
     * dispatched buffer-access library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(ArrayBuiltins.ExtendNode.class)
    static final class ExtendNodeFactory implements NodeFactory<ArrayBuiltins.ExtendNode> {

        @GeneratedBy(ArrayBuiltins.ExtendNode.class)
        static final class ExtendNodeGen extends ArrayBuiltins.ExtendNode {

            /**
             * Holds one bit per path taken: 0b1 same-format array, 0b10 sequence, 0b100 generic
             * object, 0b1000 format error. The shown code only ORs bits in and never clears them,
             * so taking the array path and then the sequence path leaves 0b11.
             */
            @CompilationFinal private int state_0_;
            /**
             * Each of these three holders stays null until its path is first taken, and is then
             * set once.
             */
            @Child private Extend0Data extend0_cache;
            @Child private Extend1Data extend1_cache;
            @Child private Extend2Data extend2_cache;

            /**
             * Works on a local copy of the state and writes it back before each call. If self is
             * not a PArray, or no guard matches, control reaches the exception at the end.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object self, Object object) {
                int state_0 = state_0_;
                if (self instanceof PArray) {
                    PArray cast2 = (PArray) self;
                    Node extend0_inliningTarget__ = null;
                    if (object instanceof PArray) {
                        PArray cast0 = (PArray) object;
                        // Formats are compared by reference, so both arrays must report the very
                        // same format object to share the buffer-copy path.
                        if (((cast2.getFormat() == cast0.getFormat()))) {
                            // insert adopts the new holder as a child of this node, so its own
                            // children belong to the tree before the holder is used.
                            Extend0Data extend0_cache = (insert(new Extend0Data()));
                            extend0_inliningTarget__ = extend0_cache;
                            // The library is adopted under the holder rather than this node. Its
                            // limit of 2 lets it cache dispatch for up to two receiver kinds
                            // before going generic.
                            PythonBufferAccessLibrary extend0_bufferLib__ = (PythonBufferAccessLibrary) extend0_cache.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                            // If the library factory ever returned null, this fails at once with a
                            // NullPointerException instead of storing an unusable cache.
                            Objects.requireNonNull(extend0_bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            extend0_cache.bufferLib_ = extend0_bufferLib__;
                            // The fence orders the holder's field writes before it is published.
                            // Another thread that sees extend0_cache set then also sees bufferLib_
                            // set.
                            VarHandle.storeStoreFence();
                            this.extend0_cache = extend0_cache;
                            state_0 = state_0 | 0b1 /* add SPECIALIZED_EXTEND0 */;
                            state_0_ = state_0;
                            // The static INLINED_ nodes keep their per-use state in the holder's
                            // fields, which is why the holder itself is passed as the inlining
                            // target.
                            return ArrayBuiltins.ExtendNode.extend(cast2, cast0, extend0_inliningTarget__, extend0_bufferLib__, INLINED_EXTEND0_ENSURE_CAPACITY_NODE_, INLINED_EXTEND0_SET_LENGTH_NODE_, INLINED_EXTEND0_RAISE_NODE_);
                        }
                    }
                    Node extend1_inliningTarget__ = null;
                    if (object instanceof PSequence) {
                        PSequence cast1 = (PSequence) object;
                        // No field of this holder is set here; its state words start at zero until
                        // the inlined nodes that own them use them.
                        Extend1Data extend1_cache = (insert(new Extend1Data()));
                        extend1_inliningTarget__ = extend1_cache;
                        VarHandle.storeStoreFence();
                        this.extend1_cache = extend1_cache;
                        state_0 = state_0 | 0b10 /* add SPECIALIZED_EXTEND1 */;
                        state_0_ = state_0;
                        return ArrayBuiltins.ExtendNode.extend(frame, cast2, cast1, extend1_inliningTarget__, INLINED_EXTEND1_PUT_VALUE_NODE_, INLINED_EXTEND1_GET_SEQUENCE_STORAGE_NODE_, INLINED_EXTEND1_GET_ITEM_NODE_, INLINED_EXTEND1_ENSURE_CAPACITY_NODE_, INLINED_EXTEND1_SET_LENGTH_NODE_,
                                        INLINED_EXTEND1_RAISE_NODE_);
                    }
                    Node extend2_inliningTarget__ = null;
                    // Catches any object that is neither of the kinds above and not an array, and
                    // extends self from it by iteration: get an iterator, fetch next, put each
                    // value.
                    if (!(PGuards.isArray(object))) {
                        Extend2Data extend2_cache = (insert(new Extend2Data()));
                        extend2_inliningTarget__ = extend2_cache;
                        VarHandle.storeStoreFence();
                        this.extend2_cache = extend2_cache;
                        state_0 = state_0 | 0b100 /* add SPECIALIZED_EXTEND2 */;
                        state_0_ = state_0;
                        return ArrayBuiltins.ExtendNode.extend(frame, cast2, object, extend2_inliningTarget__, INLINED_EXTEND2_GET_ITER_, INLINED_EXTEND2_NEXT_NODE_, INLINED_EXTEND2_PUT_VALUE_NODE_, INLINED_EXTEND2_ENSURE_CAPACITY_NODE_, INLINED_EXTEND2_SET_LENGTH_NODE_,
                                        INLINED_EXTEND2_RAISE_NODE_);
                    }
                    // This path creates no holder; the node itself serves as the inlining target.
                    Node error_inliningTarget__ = null;
                    if (object instanceof PArray) {
                        PArray cast3 = (PArray) object;
                        if (!((cast2.getFormat() == cast3.getFormat()))) {
                            error_inliningTarget__ = this;
                            // The error bit is recorded like the others, so later calls can route
                            // straight to the error method.
                            state_0 = state_0 | 0b1000 /* add SPECIALIZED_ERROR */;
                            state_0_ = state_0;
                            return ArrayBuiltins.ExtendNode.error(cast2, cast3, error_inliningTarget__);
                        }
                    }
                }
                // Raised for any operands that match no case, for example when self is not a
                // PArray. No child nodes are passed, only the two operands.
                throw new UnsupportedSpecializationException(this, null, self, object);
            }

            @GeneratedBy(ArrayBuiltins.ExtendNode.class)
            @DenyReplace
            private static final class Extend0Data extends Node implements SpecializationDataNode {

                /**
                 * State word owned by the inlined nodes of this path; zero means none of them has
                 * specialized yet.
                 */
                @CompilationFinal @UnsafeAccessedField private int extend0_state_0_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child @UnsafeAccessedField private Node extend0_ensureCapacityNode__field1_;
                @Child @UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode extend0_setLengthNode__field1_;
                @Child @UnsafeAccessedField private Node extend0_setLengthNode__field2_;

                Extend0Data() {
                }

                /**
                 * MethodHandles.lookup() returns a lookup with this nested class's private access,
                 * which field handles for the private annotated fields need.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Cache holder for the sequence path. Field names carry the inlined node they serve
             * (put-value, get-sequence-storage, get-item, ensure-capacity, set-length) and a slot
             * number, and the three int words hold those nodes' state bits.
             */
            @GeneratedBy(ArrayBuiltins.ExtendNode.class)
            @DenyReplace
            private static final class Extend1Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int extend1_state_0_;
                @CompilationFinal @UnsafeAccessedField private int extend1_state_1_;
                @CompilationFinal @UnsafeAccessedField private int extend1_state_2_;
                /**
                 * Slot of the put-value node that holds a buffer-access library; the later slots
                 * include a truth-test node.
                 */
                @Child @UnsafeAccessedField private PythonBufferAccessLibrary extend1_putValueNode__field2_;
                @Child @UnsafeAccessedField private Node extend1_putValueNode__field3_;
                @Child @UnsafeAccessedField private Node extend1_putValueNode__field4_;
                @Child @UnsafeAccessedField private Node extend1_putValueNode__field5_;
                @Child @UnsafeAccessedField private Node extend1_putValueNode__field6_;
                @Child @UnsafeAccessedField private Node extend1_putValueNode__field7_;
                @Child @UnsafeAccessedField private PyObjectIsTrueNode extend1_putValueNode__field8_;
                @Child @UnsafeAccessedField private Node extend1_putValueNode__field9_;
                @Child @UnsafeAccessedField private Node extend1_getSequenceStorageNode__field1_;
                @Child @UnsafeAccessedField private Node extend1_getItemNode__field1_;
                @Child @UnsafeAccessedField private Node extend1_getItemNode__field2_;
                @Child @UnsafeAccessedField private Node extend1_ensureCapacityNode__field1_;
                /**
                 * The set-length node keeps a typed native-length child here plus one more node
                 * slot below.
                 */
                @Child @UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode extend1_setLengthNode__field1_;
                @Child @UnsafeAccessedField private Node extend1_setLengthNode__field2_;

                /**
                 * Holders are created empty; only the inlined nodes fill their slots.
                 */
                Extend1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Cache holder for the iteration path, with slots for get-iter, next, put-value,
             * ensure-capacity and set-length. It needs four state words because the next node
             * alone uses ten slots.
             */
            @GeneratedBy(ArrayBuiltins.ExtendNode.class)
            @DenyReplace
            private static final class Extend2Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int extend2_state_0_;
                @CompilationFinal @UnsafeAccessedField private int extend2_state_1_;
                @CompilationFinal @UnsafeAccessedField private int extend2_state_2_;
                @CompilationFinal @UnsafeAccessedField private int extend2_state_3_;
                @Child @UnsafeAccessedField private Node extend2_getIter__field1_;
                @Child @UnsafeAccessedField private Node extend2_nextNode__field2_;
                /**
                 * The next node's slots include two registered-class lookups and a subtype check.
                 */
                @Child @UnsafeAccessedField private GetRegisteredClassNode extend2_nextNode__field3_;
                @CompilationFinal @UnsafeAccessedField private Object extend2_nextNode__field4_;
                @Child @UnsafeAccessedField private Node extend2_nextNode__field5_;
                @Child @UnsafeAccessedField private Node extend2_nextNode__field6_;
                @Child @UnsafeAccessedField private Node extend2_nextNode__field7_;
                @Child @UnsafeAccessedField private Node extend2_nextNode__field8_;
                @Child @UnsafeAccessedField private Node extend2_nextNode__field9_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode extend2_nextNode__field10_;
                @Child @UnsafeAccessedField private IsSubtypeNode extend2_nextNode__field11_;
                /**
                 * The put-value slots mirror those in Extend1Data, so both paths store values into
                 * the array the same way.
                 */
                @Child @UnsafeAccessedField private PythonBufferAccessLibrary extend2_putValueNode__field2_;
                @Child @UnsafeAccessedField private Node extend2_putValueNode__field3_;
                @Child @UnsafeAccessedField private Node extend2_putValueNode__field4_;
                @Child @UnsafeAccessedField private Node extend2_putValueNode__field5_;
                @Child @UnsafeAccessedField private Node extend2_putValueNode__field6_;
                @Child @UnsafeAccessedField private Node extend2_putValueNode__field7_;
                @Child @UnsafeAccessedField private PyObjectIsTrueNode extend2_putValueNode__field8_;
                @Child @UnsafeAccessedField private Node extend2_putValueNode__field9_;
                @Child @UnsafeAccessedField private Node extend2_ensureCapacityNode__field1_;
                @Child @UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode extend2_setLengthNode__field1_;
                @Child @UnsafeAccessedField private Node extend2_setLengthNode__field2_;

                Extend2Data() {
                }

                /**
                 * Same private-access lookup as in the other holders, scoped to this class's own
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
