/*
 * Supplies the node classes for three set operations: building a set from an optional argument,
 * adding one element, and discarding one element. ConstructSetNodeGen records the cases it has
 * seen as bits in state_0_ and routes each call by them. The no-value marker yields an
 * empty-argument set, other values go through an iterator path whose helpers live in a lazily
 * inserted child, and setObject handles the rest. The add and discard nodes each have a single
 * case and pass inlined helpers whose state sits in bit ranges of their own int field. The
 * construct and add nodes also expose a shared stateless instance that rechecks every case on each
 * call.
 */
package com.oracle.graal.python.builtins.objects.set;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.SetItemNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodesFactory.SetItemNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageDelItem;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageDelItemNodeGen;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltins.ConvertKeyNode;
import com.oracle.graal.python.builtins.objects.set.BaseSetBuiltinsFactory.ConvertKeyNodeGen;
import com.oracle.graal.python.builtins.objects.set.SetNodes.AddNode;
import com.oracle.graal.python.builtins.objects.set.SetNodes.ConstructSetNode;
import com.oracle.graal.python.builtins.objects.set.SetNodes.DiscardNode;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject.PutNode;
import com.oracle.truffle.api.object.DynamicObject.SetShapeFlagsNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(SetNodes.class)
public final class SetNodesFactory {

    /**
     * Cached node for building a set. Bit 0b1 of state_0_ marks the no-value case, 0b10 the
     * iterable case and 0b100 the setObject case. Bits are only ever added by executeAndSpecialize
     * and never cleared.
     */
    @GeneratedBy(SetNodes.ConstructSetNode.class)
    public static final class ConstructSetNodeGen extends ConstructSetNode {

        /**
         * Splits the setIterable_state_0_ int of SetIterableData. Bits 0 to 13 belong to the
         * inlined SetItemNode and bits 14 to 15 to the inlined PyObjectGetIter, so the two helpers
         * share 16 bits without overlap.
         */
        private static final InlineSupport.StateField SET_ITERABLE_CONSTRUCT_SET_NODE_SET_ITERABLE_STATE_0_UPDATER = InlineSupport.StateField.create(SetIterableData.lookup_(), "setIterable_state_0_");
        /**
         * One static helper serves every instance. At each call it reads its state and children
         * from whatever node is passed as inliningTarget, here the SetIterableData child. The
         * field names in these strings must match the fields declared in SetIterableData.
         */
        private static final SetItemNode INLINED_SET_ITERABLE_SET_ITEM_NODE_ = SetItemNodeGen.inline(InlineTarget.create(SetItemNode.class, SET_ITERABLE_CONSTRUCT_SET_NODE_SET_ITERABLE_STATE_0_UPDATER.subUpdater(0, 14), ReferenceField.create(SetIterableData.lookup_(), "setIterable_setItemNode__field1_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_setItemNode__field2_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_setItemNode__field3_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_setItemNode__field4_", PutNode.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_setItemNode__field5_", SetShapeFlagsNode.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_setItemNode__field6_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_setItemNode__field7_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_setItemNode__field8_", Node.class)));
        private static final PyObjectGetIter INLINED_SET_ITERABLE_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, SET_ITERABLE_CONSTRUCT_SET_NODE_SET_ITERABLE_STATE_0_UPDATER.subUpdater(14, 2), ReferenceField.create(SetIterableData.lookup_(), "setIterable_getIter__field1_", Node.class)));
        private static final StateField SET_ITERABLE_CONSTRUCT_SET_NODE_SET_ITERABLE_STATE_1_UPDATER = InlineSupport.StateField.create(SetIterableData.lookup_(), "setIterable_state_1_");
        private static final StateField SET_ITERABLE_CONSTRUCT_SET_NODE_SET_ITERABLE_STATE_2_UPDATER = InlineSupport.StateField.create(SetIterableData.lookup_(), "setIterable_state_2_");
        /**
         * The next-item helper needs 24 bits of setIterable_state_1_ plus 17 bits of
         * setIterable_state_2_. That is more than one int can hold, so its state spans two fields.
         */
        private static final PyIterNextNode INLINED_SET_ITERABLE_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, SET_ITERABLE_CONSTRUCT_SET_NODE_SET_ITERABLE_STATE_1_UPDATER.subUpdater(0, 24), SET_ITERABLE_CONSTRUCT_SET_NODE_SET_ITERABLE_STATE_2_UPDATER.subUpdater(0, 17), ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field2_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field3_", GetRegisteredClassNode.class),
                        ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field4_", Object.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field5_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field6_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field7_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field8_", Node.class),
                        ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field9_", Node.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field10_", GetRegisteredClassNode.class), ReferenceField.create(SetIterableData.lookup_(), "setIterable_nextNode__field11_", IsSubtypeNode.class)));

        /**
         * Compilation-final, so compiled code treats the current bits as constants. Any change
         * must be preceded by invalidation, as done before executeAndSpecialize.
         */
        @CompilerDirectives.CompilationFinal
        private int state_0_;
        /**
         * Stays null until the first call with a value other than the no-value marker. It holds
         * all state for the three inlined helpers of the iterable case.
         */
        @Child
        private SetIterableData setIterable_cache;
        private static final Uncached UNCACHED = new Uncached();

        private ConstructSetNodeGen() {
        }

        /**
         * Decides whether setObject may take the value. It refuses the no-value PNone. It also
         * refuses any other value while the setIterable bit is unset, because executeAndSpecialize
         * would hand such a value to setIterable first.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value) {
            if ((arg0Value instanceof PNone)) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_)) {
                    return false;
                }
            }
            if ((state_0 & 0b10) == 0 /* is-not-active setIterable(VirtualFrame, Object, Node, PythonLanguage, SetItemNode, PyObjectGetIter, PyIterNextNode) */ && !PGuards.isNoValue(arg0Value)) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public PSet execute(Frame frameValue, Object arg0Value) {
            // Reads the field once so every test in this call sees the same bits, even if another
            // thread specializes concurrently.
            int state_0 = state_0_;
            // Zero means no case has been seen yet, so control goes straight to specialization.
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active set(PNone, PythonLanguage) */ && arg0Value instanceof PNone) {
                    PNone arg0Value_ = (PNone) arg0Value;
                    if (PGuards.isNoValue(arg0Value_)) {
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return SetNodes.ConstructSetNode.set(arg0Value_, language__);
                    }
                }
                // Tests the iterable and setObject bits together, so that one check skips both
                // when only the empty case has been seen.
                if ((state_0 & 0b110) != 0) {
                    if ((state_0 & 0b10) != 0 /* is-active setIterable(VirtualFrame, Object, Node, PythonLanguage, SetItemNode, PyObjectGetIter, PyIterNextNode) */) {
                        SetIterableData s1_ = setIterable_cache;
                        // The bit can be visible before the cache field is set, so a null cache
                        // falls through to respecialization rather than failing.
                        if (s1_ != null) {
                            if (!PGuards.isNoValue(arg0Value)) {
                                // The data node, not this node, is the inlining target, because
                                // the helpers' state fields are declared on SetIterableData.
                                Node inliningTarget__ = s1_;
                                PythonLanguage language__1 = PythonLanguage.get(s1_);
                                return SetNodes.ConstructSetNode.setIterable((VirtualFrame) frameValue, arg0Value, inliningTarget__, language__1, INLINED_SET_ITERABLE_SET_ITEM_NODE_, INLINED_SET_ITERABLE_GET_ITER_, INLINED_SET_ITERABLE_NEXT_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active setObject(Object, Node) */) {
                        Node inliningTarget__1 = this;
                        if (fallbackGuard_(state_0, arg0Value)) {
                            return SetNodes.ConstructSetNode.setObject(arg0Value, inliningTarget__1);
                        }
                    }
                }
            }
            // Discards compiled code that assumed the current bits before executeAndSpecialize
            // changes them. Once recompiled, the new case is included.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Tries the cases in the same order as execute, sets that case's bit, stores it, then runs
         * the case. Example: a first call with a list sets 0b10, so state_0_ becomes 2. A later
         * no-value call adds 0b1, giving 3.
         */
        private PSet executeAndSpecialize(Frame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            PythonLanguage language__ = null;
            PythonLanguage language__1 = null;
            Node inliningTarget__ = null;
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_)) {
                    language__ = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active set(PNone, PythonLanguage) */;
                    state_0_ = state_0;
                    return SetNodes.ConstructSetNode.set(arg0Value_, language__);
                }
            }
            // The empty branch sends values that PGuards.isNoValue accepts on to setObject below.
            // Every other value takes the iterable case.
            if (PGuards.isNoValue(arg0Value)) {
            } else {
                // Adopts the new data node as a child so that its helper children join the node
                // tree.
                SetIterableData s1_ = (SetIterableData) insert(new SetIterableData());
                inliningTarget__ = s1_;
                language__1 = PythonLanguage.get(s1_);
                // Makes the writes that initialize the data node visible before the reference is
                // published in setIterable_cache, so that a concurrent reader never sees a
                // half-built node.
                VarHandle.storeStoreFence();
                setIterable_cache = s1_;
                state_0 = state_0 | 0b10 /* add-active setIterable(VirtualFrame, Object, Node, PythonLanguage, SetItemNode, PyObjectGetIter, PyIterNextNode) */;
                state_0_ = state_0;
                return SetNodes.ConstructSetNode.setIterable((VirtualFrame) frameValue, arg0Value, inliningTarget__, language__1, INLINED_SET_ITERABLE_SET_ITEM_NODE_, INLINED_SET_ITERABLE_GET_ITER_, INLINED_SET_ITERABLE_NEXT_NODE_);
            }
            // Reached only when PGuards.isNoValue(arg0Value) holds for a value that the PNone
            // branch above did not take.
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            state_0 = state_0 | 0b100 /* add-active setObject(Object, Node) */;
            state_0_ = state_0;
            return SetNodes.ConstructSetNode.setObject(arg0Value, inliningTarget__1);
        }

        /**
         * Each new node starts with state 0, so its first call always specializes.
         */
        @NeverDefault
        public static ConstructSetNode create() {
            return new ConstructSetNodeGen();
        }

        /**
         * Returns the one shared stateless instance rather than a new node.
         */
        @NeverDefault
        public static ConstructSetNode getUncached() {
            return UNCACHED;
        }

        /**
         * Holds the state ints and child slots for the iterable case's three inlined helpers. The
         * static updaters reach these fields by name, so renaming a field breaks their lookup.
         */
        @GeneratedBy(SetNodes.ConstructSetNode.class)
        @DenyReplace
        private static final class SetIterableData extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * Gives the static updaters of the enclosing class private access to this class's
             * fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int setIterable_state_0_;
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int setIterable_state_1_;
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int setIterable_state_2_;
            @Child @UnsafeAccessedField private Node setIterable_setItemNode__field1_;
            @Child @UnsafeAccessedField private Node setIterable_setItemNode__field2_;
            @Child @UnsafeAccessedField private Node setIterable_setItemNode__field3_;
            @Child @UnsafeAccessedField private PutNode setIterable_setItemNode__field4_;
            @Child @UnsafeAccessedField private SetShapeFlagsNode setIterable_setItemNode__field5_;
            @Child @UnsafeAccessedField private Node setIterable_setItemNode__field6_;
            @Child @UnsafeAccessedField private Node setIterable_setItemNode__field7_;
            @Child @UnsafeAccessedField private Node setIterable_setItemNode__field8_;
            @Child @UnsafeAccessedField private Node setIterable_getIter__field1_;
            @Child @UnsafeAccessedField private Node setIterable_nextNode__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode setIterable_nextNode__field3_;
            /**
             * Unlike its neighbours, this is a compilation-final cached value rather than a child
             * node.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object setIterable_nextNode__field4_;
            @Child @UnsafeAccessedField private Node setIterable_nextNode__field5_;
            @Child @UnsafeAccessedField private Node setIterable_nextNode__field6_;
            @Child @UnsafeAccessedField private Node setIterable_nextNode__field7_;
            @Child @UnsafeAccessedField private Node setIterable_nextNode__field8_;
            @Child @UnsafeAccessedField private Node setIterable_nextNode__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode setIterable_nextNode__field10_;
            @Child @UnsafeAccessedField private IsSubtypeNode setIterable_nextNode__field11_;

            SetIterableData() {
            }
        }

        /**
         * Keeps no state and tests the cases in the same order on every call. It passes uncached
         * helpers and itself as the inlining target. UnadoptableNode lets the single instance be
         * used from any tree without being adopted.
         */
        @GeneratedBy(SetNodes.ConstructSetNode.class)
        @DenyReplace
        private static final class Uncached extends ConstructSetNode implements UnadoptableNode {

            @Override
            public PSet execute(Frame frameValue, Object arg0Value) {
                // Keeps this path out of compiled code. Reaching it from compiled code invalidates
                // that code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (arg0Value instanceof PNone) {
                    PNone arg0Value_2 = (PNone) arg0Value;
                    if (PGuards.isNoValue(arg0Value_2)) {
                        return SetNodes.ConstructSetNode.set(arg0Value_2, PythonLanguage.get(this));
                    }
                }
                if (!PGuards.isNoValue(arg0Value)) {
                    return SetNodes.ConstructSetNode.setIterable((VirtualFrame) frameValue, arg0Value, this, PythonLanguage.get(this), SetItemNode.getUncached(), PyObjectGetIter.getUncached(), PyIterNextNode.getUncached());
                }
                return SetNodes.ConstructSetNode.setObject(arg0Value, this);
            }
        }
    }

    /**
     * Cached node for adding one element to a set. It has a single case, so execute always
     * forwards without type checks. Bits 0 to 13 of state_0_ belong to the inlined SetItemNode.
     */
    @GeneratedBy(SetNodes.AddNode.class)
    public static final class AddNodeGen extends AddNode {

        /**
         * Updater over this node's own state_0_. Unlike the construct node, the helper state lives
         * here rather than in a separate data child.
         */
        private static final StateField STATE_0_AddNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final SetItemNode INLINED_SET_ITEM_NODE_ = SetItemNodeGen.inline(InlineTarget.create(SetItemNode.class, STATE_0_AddNode_UPDATER.subUpdater(0, 14), ReferenceField.create(MethodHandles.lookup(), "setItemNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItemNode__field2_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "setItemNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItemNode__field4_", PutNode.class), ReferenceField.create(MethodHandles.lookup(), "setItemNode__field5_", SetShapeFlagsNode.class), ReferenceField.create(MethodHandles.lookup(), "setItemNode__field6_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "setItemNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItemNode__field8_", Node.class)));

        /**
         * Holds only the inlined SetItemNode's bits. The child fields below are its eight node
         * slots, matched by name in INLINED_SET_ITEM_NODE_.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node setItemNode__field1_;
        @Child @UnsafeAccessedField private Node setItemNode__field2_;
        @Child @UnsafeAccessedField private Node setItemNode__field3_;
        @Child @UnsafeAccessedField private PutNode setItemNode__field4_;
        @Child @UnsafeAccessedField private SetShapeFlagsNode setItemNode__field5_;
        @Child @UnsafeAccessedField private Node setItemNode__field6_;
        @Child @UnsafeAccessedField private Node setItemNode__field7_;
        @Child @UnsafeAccessedField private Node setItemNode__field8_;
        private static final Uncached UNCACHED = new Uncached();

        private AddNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(Frame frameValue, PSet arg0Value, Object arg1Value) {
            // This node is the inlining target because the helper's state and children are fields
            // of AddNodeGen itself.
            Node inliningTarget__ = this;
            SetNodes.AddNode.add((VirtualFrame) frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_SET_ITEM_NODE_);
        }

        @NeverDefault
        public static AddNode create() {
            return new AddNodeGen();
        }

        @NeverDefault
        public static AddNode getUncached() {
            return UNCACHED;
        }

        /**
         * Shared stateless variant. On every call it passes the uncached SetItemNode and itself as
         * the target.
         */
        @GeneratedBy(SetNodes.AddNode.class)
        @DenyReplace
        private static final class Uncached extends AddNode implements UnadoptableNode {

            @Override
            public void execute(Frame frameValue, PSet arg0Value, Object arg1Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                SetNodes.AddNode.add((VirtualFrame) frameValue, arg0Value, arg1Value, this, SetItemNode.getUncached());
            }
        }
    }

    /**
     * Cached node for removing an element if present. It offers create only, with no shared
     * uncached instance. Bits 0 to 1 of state_0_ serve the key converter and bits 2 to 6 the
     * storage delete helper.
     */
    @GeneratedBy(SetNodes.DiscardNode.class)
    public static final class DiscardNodeGen extends DiscardNode {

        private static final StateField STATE_0_DiscardNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The converter and the delete helper take disjoint ranges of the same int, 2 bits from 0
         * and 5 bits from 2.
         */
        private static final ConvertKeyNode INLINED_CONV_ = ConvertKeyNodeGen.inline(InlineTarget.create(ConvertKeyNode.class, STATE_0_DiscardNode_UPDATER.subUpdater(0, 2), ReferenceField.create(MethodHandles.lookup(), "conv__field1_", Node.class)));
        private static final HashingStorageDelItem INLINED_DEL_ITEM_ = HashingStorageDelItemNodeGen.inline(InlineTarget.create(HashingStorageDelItem.class, STATE_0_DiscardNode_UPDATER.subUpdater(2, 5), ReferenceField.create(MethodHandles.lookup(), "delItem__field1_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "delItem__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "delItem__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "delItem__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "delItem__field5_", Node.class)));

        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node conv__field1_;
        @Child @UnsafeAccessedField private Node delItem__field1_;
        @Child @UnsafeAccessedField private Node delItem__field2_;
        @Child @UnsafeAccessedField private Node delItem__field3_;
        @Child @UnsafeAccessedField private Node delItem__field4_;
        @Child @UnsafeAccessedField private Node delItem__field5_;

        private DiscardNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // The Object-typed entry accepts only a PSet receiver. discard is an instance method
            // inherited from DiscardNode and gets both inlined helpers with this node as their
            // target.
            if (arg0Value instanceof PSet) {
                PSet arg0Value_ = (PSet) arg0Value;
                Node inliningTarget__ = this;
                return discard(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_CONV_, INLINED_DEL_ITEM_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Any other receiver type ends in UnsupportedSpecializationException, which carries
            // both arguments. Invalidation happens first so that the throw is not compiled into
            // the fast path.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public boolean execute(VirtualFrame frameValue, PSet arg0Value, Object arg1Value) {
            Node inliningTarget__ = this;
            return discard(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CONV_, INLINED_DEL_ITEM_);
        }

        /**
         * Returns a new node whose state_0_ starts at zero.
         */
        @NeverDefault
        public static DiscardNode create() {
            return new DiscardNodeGen();
        }
    }
}
