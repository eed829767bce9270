/*
 * Builds and runs the node behind an array's fromlist operation, which takes an array and a list.
 * A single shared factory creates instances, and each instance picks its behaviour on the first
 * calls: when the first argument is a PArray and the second a PList it runs the fromlist
 * specialization, and any other pair goes to the error path. The choice is kept in the bitset
 * state_0_, and the helper nodes fromlist needs keep their state and children in one FromlistData
 * holder. That holder is passed as the inlining target to helper node objects that all instances
 * of the class share.
 */
package com.oracle.graal.python.builtins.objects.array;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Factory for the fromlist node; callers get the single instance through getInstance or build
     * nodes directly with create.
     */
    @GeneratedBy(ArrayBuiltins.FromListNode.class)
    static final class FromListNodeFactory implements NodeFactory<ArrayBuiltins.FromListNode> {

        private FromListNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.FromListNode> getNodeClass() {
            return ArrayBuiltins.FromListNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares two Node operands, matching the two object arguments that execute receives
            // besides the frame.
            return List.of(
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One construction signature with no parameters, matching the no-argument create
            // method.
            return List.of(
                            List.of());
        }

        @Override
        public ArrayBuiltins.FromListNode createNode(Object... arguments) {
            // Only an empty argument array is accepted: createNode() returns a fresh node, while
            // createNode(x) with any argument at all throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the same factory object on every call; it is built once in the static
         * initializer below.
         */
        static NodeFactory<ArrayBuiltins.FromListNode> getInstance() {
            return FROM_LIST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.FromListNode create() {
            // Every call yields a new, uninitialized node whose state_0_ is zero, so its first
            // execute goes through specialization.
            return new FromListNodeGen();
        }

        private static final FromListNodeFactory FROM_LIST_NODE_FACTORY_INSTANCE;

        static {
            FROM_LIST_NODE_FACTORY_INSTANCE = new ArrayBuiltinsFactory.FromListNodeFactory();
        }

        /**
         * Specializing node: execute tries the already active specializations in order and falls
         * back to executeAndSpecialize when none matches.
         */
        @GeneratedBy(ArrayBuiltins.FromListNode.class)
        static final class FromListNodeGen extends ArrayBuiltins.FromListNode {

            /**
             * Gives access to FromlistData.fromlist_state_0_; the helper nodes below each take a
             * slice of its bits through subUpdater.
             */
            private static final InlineSupport.StateField FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_0_UPDATER = InlineSupport.StateField.create(FromlistData.lookup_(), "fromlist_state_0_");
            /**
             * Shared storage-lookup helper using bits 0 to 7 of fromlist_state_0_ plus one child
             * slot in FromlistData.
             */
            private static final SequenceNodes.GetSequenceStorageNode INLINED_FROMLIST_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class,
                            new InlineSupport.InlinableField[]{FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_0_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_getSequenceStorageNode__field1_", Node.class)}));
            /**
             * Element-read helper using the next ten bits, 8 to 17, of fromlist_state_0_ and two
             * child slots.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_FROMLIST_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                            new InlineSupport.InlinableField[]{FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_0_UPDATER.subUpdater(8, 10),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_getItemScalarNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_getItemScalarNode__field2_", Node.class)}));
            /**
             * Capacity helper using bits 18 to 28 (eleven bits); the raise node below takes bit
             * 29, so thirty bits of that int are in use.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_FROMLIST_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class,
                            new InlineSupport.InlinableField[]{FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_0_UPDATER.subUpdater(18, 11),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_ensureCapacityNode__field1_", Node.class)}));
            /**
             * A second state int is needed because the first has only two bits left.
             */
            private static final InlineSupport.StateField FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_1_UPDATER = InlineSupport.StateField.create(FromlistData.lookup_(), "fromlist_state_1_");
            /**
             * Length helper using bits 0 to 4 of fromlist_state_1_, with a native-length node and
             * one plain node as children.
             */
            private static final ArrayNodes.SetLengthNode INLINED_FROMLIST_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class,
                            new InlineSupport.InlinableField[]{FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_1_UPDATER.subUpdater(0, 5),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_setLengthNode__field2_", Node.class)}));
            /**
             * Third state int, used only by the put-value helper, whose state does not fit in what
             * is left of the second.
             */
            private static final InlineSupport.StateField FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_2_UPDATER = InlineSupport.StateField.create(FromlistData.lookup_(), "fromlist_state_2_");
            /**
             * Put-value helper whose state spans two ints: bits 5 to 31 of fromlist_state_1_ (27
             * bits) and bits 0 to 16 of fromlist_state_2_, 44 bits in all, plus eight child slots.
             */
            private static final ArrayNodes.PutValueNode INLINED_FROMLIST_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class,
                            new InlineSupport.InlinableField[]{FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_1_UPDATER.subUpdater(5, 27),
                                            FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_2_UPDATER.subUpdater(0, 17),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_putValueNode__field2_", PythonBufferAccessLibrary.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_putValueNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_putValueNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_putValueNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_putValueNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_putValueNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_putValueNode__field8_", PyObjectIsTrueNode.class),
                                            InlineSupport.ReferenceField.create(FromlistData.lookup_(), "fromlist_putValueNode__field9_", Node.class)}));
            /**
             * Raise helper; its one state bit, bit 29, lives in fromlist_state_0_ of the same
             * holder.
             */
            private static final PRaiseNode INLINED_FROMLIST_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{FROMLIST_FROM_LIST_NODE_FROMLIST_STATE_0_UPDATER.subUpdater(29, 1)}));

            /**
             * Null until the fromlist specialization is first activated; then it points to the
             * holder inserted as a child of this node.
             */
            @Node.Child private FromlistData fromlist_cache;
            /**
             * Bit 0 marks fromlist as active and bit 1 marks the fallback as active; zero means
             * nothing has run yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private FromListNodeGen() {
            }

            /**
             * Keeps the fallback from claiming an array and list pair while fromlist is not active
             * yet, so that such a pair still reaches executeAndSpecialize and turns fromlist on;
             * once bit 0 is set the guard accepts every pair.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if ((state_0 & 0b1) == 0 && arg0Value instanceof PArray && arg1Value instanceof PList) {
                    return false;
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reads the state once so all checks in this call see the same value.
                int state_0 = this.state_0_;
                if (state_0 != 0 /* is not Uninitialized */) {
                    // The fromlist path is tried only when bit 0 is set and the types match;
                    // otherwise control moves on to the fallback check.
                    if ((state_0 & 0b1) != 0 /* is Fromlist(Node, Node, Node, Node, Node, Node) */ && arg0Value instanceof PArray) {
                        PArray arg0Value_ = (PArray) arg0Value;
                        if (arg1Value instanceof PList) {
                            PList arg1Value_ = (PList) arg1Value;
                            FromlistData s0_ = this.fromlist_cache;
                            // The holder is written before bit 0 is set, but the null check still
                            // keeps the call off the fast path if the holder cannot be read yet.
                            if (s0_ != null) {
                                {
                                    // The holder serves as the inlining target, so the shared
                                    // helper objects read and write this node's own state and
                                    // child slots.
                                    Node inliningTarget__ = (s0_);
                                    return ArrayBuiltins.FromListNode.fromlist(frameValue, arg0Value_, arg1Value_, inliningTarget__, INLINED_FROMLIST_GET_SEQUENCE_STORAGE_NODE_, INLINED_FROMLIST_GET_ITEM_SCALAR_NODE_, INLINED_FROMLIST_ENSURE_CAPACITY_NODE_, INLINED_FROMLIST_SET_LENGTH_NODE_, INLINED_FROMLIST_PUT_VALUE_NODE_, INLINED_FROMLIST_RAISE_NODE_);
                                }
                            }
                        }
                    }
                    // Reached for arguments fromlist did not take, such as a PList first argument
                    // or a PArray with a tuple.
                    if ((state_0 & 0b10) != 0 /* is Fallback(Object, Object) */) {
                        {
                            Node inliningTarget__ = (this);
                            // With both bits set, a PArray and PList pair has already returned
                            // above, so the guard only lets other pairs through here.
                            if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                                return ArrayBuiltins.FromListNode.error(arg0Value, arg1Value, inliningTarget__);
                            }
                        }
                    }
                }
                // The state is about to change, so code compiled from the old state is invalidated
                // and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Turns on the specialization that fits these arguments, stores the new state, and
             * then runs that specialization for this call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    if (arg1Value instanceof PList) {
                        PList arg1Value_ = (PList) arg1Value;
                        // Inserting the holder makes it a child of this node before any helper
                        // state is written into it.
                        FromlistData s0_ = (this.insert((new FromlistData())));
                        inliningTarget__ = s0_;
                        // Ensures the holder and its fields are written before the reference to it
                        // is published in fromlist_cache.
                        VarHandle.storeStoreFence();
                        fromlist_cache = s0_;
                        // The bit is added to the current value, so a fallback bit that is already
                        // set stays set.
                        state_0 = state_0 | 0b1 /* add(Fromlist(Node, Node, Node, Node, Node, Node)) */;
                        this.state_0_ = state_0;
                        return ArrayBuiltins.FromListNode.fromlist(frameValue, arg0Value_, arg1Value_, inliningTarget__, INLINED_FROMLIST_GET_SEQUENCE_STORAGE_NODE_, INLINED_FROMLIST_GET_ITEM_SCALAR_NODE_, INLINED_FROMLIST_ENSURE_CAPACITY_NODE_, INLINED_FROMLIST_SET_LENGTH_NODE_, INLINED_FROMLIST_PUT_VALUE_NODE_, INLINED_FROMLIST_RAISE_NODE_);
                    }
                }
                // The fallback uses this node itself as the inlining target and keeps nothing in
                // FromlistData.
                inliningTarget__ = (this);
                state_0 = state_0 | 0b10 /* add(Fallback(Object, Object)) */;
                this.state_0_ = state_0;
                // Bit 1 is now set, so later calls with the same kind of arguments reach error
                // directly from execute.
                return ArrayBuiltins.FromListNode.error(arg0Value, arg1Value, inliningTarget__);
            }

            /**
             * Holds the children and state ints used by the inlined helpers of the fromlist
             * specialization; the helpers reach these private fields through the field handles
             * declared above rather than by name.
             */
            @GeneratedBy(ArrayBuiltins.FromListNode.class)
            @DenyReplace
            private static final class FromlistData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_getSequenceStorageNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_getItemScalarNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_getItemScalarNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_ensureCapacityNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode fromlist_setLengthNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_setLengthNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary fromlist_putValueNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_putValueNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_putValueNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_putValueNode__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_putValueNode__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_putValueNode__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode fromlist_putValueNode__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node fromlist_putValueNode__field9_;
                /**
                 * Shared by three helpers (bits 0 to 29); like the two ints below, it starts at
                 * zero, meaning no helper state has been set yet.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromlist_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromlist_state_1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromlist_state_2_;

                FromlistData() {
                }

                /**
                 * Gives the field handles above access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
