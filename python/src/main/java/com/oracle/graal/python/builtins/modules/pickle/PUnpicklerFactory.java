/*
 * Supplies concrete node classes for two unpickler operations, each obtained through a static
 * create() method. FindClassNodeGen keeps no state and forwards every call to the inherited find
 * method. LoadNodeGen runs the inherited load method with a set of helper nodes. Most helpers are
 * inlined and share bit ranges of the single int state_0_ while keeping their own reference
 * fields. The one ordinary child, expandArgs_, is created on the first execute through
 * executeAndSpecialize, which also sets bit 0. Later calls take the fast path.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargsFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds only the nested node classes and no fields of its own.
 */
@GeneratedBy(PUnpickler.class)
public final class PUnpicklerFactory {

    /**
     * Declares no fields, so instances carry no per-node cache and need no specialization step.
     */
    @GeneratedBy(PUnpickler.FindClassNode.class)
    public static final class FindClassNodeGen extends PUnpickler.FindClassNode {

        private FindClassNodeGen() {
            super();
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, PUnpickler selfJava, TruffleString moduleJava_,
                        TruffleString nameJava_) {
            // Passes the frame, unpickler, module string and name string through unchanged and
            // returns whatever find produces.
            return this.find(frameValue, selfJava, moduleJava_, nameJava_);
        }

        @NeverDefault
        public static PUnpickler.FindClassNode create() {
            // Each call builds a separate instance, so nothing is shared between nodes made here.
            return new PUnpicklerFactory.FindClassNodeGen();
        }

    }

    @GeneratedBy(PUnpickler.LoadNode.class)
    public static final class LoadNodeGen extends PUnpickler.LoadNode {

        /**
         * Lets the inlined helpers below read and write their own bit ranges of state_0_. Bit 0 is
         * left to this node, where it marks the load specialization as active.
         */
        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The slot-lookup helper uses bits 1 to 8 of state_0_ (start 1, length 8) and caches its
         * value in getSlots__field1_.
         */
        private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, LoadNodeGen.STATE_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", java.lang.Object.class)));
        /**
         * The tp_new caller takes bits 9 to 13, from subUpdater(9, 5) with start 9 and five bits,
         * plus the five callNew__field reference fields.
         */
        private static final TpSlotVarargs.CallSlotTpNewNode INLINED_CALL_NEW_ = TpSlotVarargsFactory.CallSlotTpNewNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotVarargs.CallSlotTpNewNode.class, LoadNodeGen.STATE_UPDATER.subUpdater(9, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNew__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNew__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNew__field3_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNew__field4_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNew__field5_", com.oracle.truffle.api.nodes.Node.class)));
        /**
         * Keyword expansion uses bits 14 and 15 and one reference field, so its range starts right
         * where the tp_new range ends.
         */
        private static final ExpandKeywordStarargsNode INLINED_EXPAND_KWARGS_ = ExpandKeywordStarargsNodeGen.inline(InlineSupport.InlineTarget.create(ExpandKeywordStarargsNode.class, LoadNodeGen.STATE_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "expandKwargs__field1_", com.oracle.truffle.api.nodes.Node.class)));
        /**
         * Method calling takes bits 16 to 24 and nine reference fields. Bit 24 is the highest one
         * used, so every range fits in the one int.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, LoadNodeGen.STATE_UPDATER.subUpdater(16, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", com.oracle.truffle.api.nodes.Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", com.oracle.truffle.api.nodes.Node.class)));
        /**
         * Shared by this node and all four inlined helpers. Being compilation-final, compiled code
         * treats the value as constant, so a change must go through invalidation first.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node callNew__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node callNew__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node callNew__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node callNew__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node callNew__field5_;
        /**
         * Unlike the other helpers this is a normal child node rather than inlined state. It stays
         * null until executeAndSpecialize stores it.
         */
        @Child private ExecutePositionalStarargsNode expandArgs_;
        @Child @InlineSupport.UnsafeAccessedField private Node expandKwargs__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
        @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
        @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
        @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
        @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;

        private LoadNodeGen() {
            super();
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, PUnpickler selfJava) {
            // Read once into a local so that the bit test below works on a single snapshot of the
            // state.
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active specialization 0:load(VirtualFrame, PUnpickler, Node, GetCachedTpSlotsNode, CallSlotTpNewNode, ExecutePositionalStarargsNode, ExpandKeywordStarargsNode, PyObjectCallMethodObjArgs) */) {
                ExecutePositionalStarargsNode expandArgs__ = this.expandArgs_;
                // The fast path needs both bit 0 and a non-null expandArgs_. If either is missing,
                // control falls through to specialization.
                if (expandArgs__ != null) {
                    Node inliningTarget = this;
                    return load(frameValue, selfJava, inliningTarget, INLINED_GET_SLOTS_, INLINED_CALL_NEW_, expandArgs__, INLINED_EXPAND_KWARGS_, INLINED_CALL_METHOD_);
                }
            }
            // Reached only before specialization, and on a fresh node it always is. Compiled code
            // is invalidated so it can be rebuilt with the updated state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, selfJava);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, PUnpickler selfJava) {
            int state_0 = state_0_;
            Node inliningTarget;
            {
                Node node__ = null;
                node__ = this;
                inliningTarget = node__;
            }
            // insert adopts the new node as a child of this node before it is stored or used.
            ExecutePositionalStarargsNode expandArgs__ = (ExecutePositionalStarargsNode) insert(ExecutePositionalStarargsNode.create());
            // Rejects a null result from create(), because the fast path treats a null field as
            // not yet specialized.
            Objects.requireNonNull(expandArgs__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the writes made while building the child before the store to expandArgs_. A
            // reader that sees the field therefore sees a fully built node.
            VarHandle.storeStoreFence();
            this.expandArgs_ = expandArgs__;
            // Bit 0 is set only after expandArgs_ has been stored. Even so, the fast path still
            // null-checks the field on its own.
            state_0 = state_0 | 0b1 /* add-active specialization 0:load(VirtualFrame, PUnpickler, Node, GetCachedTpSlotsNode, CallSlotTpNewNode, ExecutePositionalStarargsNode, ExpandKeywordStarargsNode, PyObjectCallMethodObjArgs) */;
            state_0_ = state_0;
            // The first call does the load itself, with the same arguments the fast path passes,
            // so no result is lost while specializing.
            return load(frameValue, selfJava, inliningTarget, INLINED_GET_SLOTS_, INLINED_CALL_NEW_, expandArgs__, INLINED_EXPAND_KWARGS_, INLINED_CALL_METHOD_);
        }

        @NeverDefault
        public static PUnpickler.LoadNode create() {
            // Starts with state_0_ at zero and expandArgs_ null, so the first execute always goes
            // through executeAndSpecialize.
            return new PUnpicklerFactory.LoadNodeGen();
        }

    }

}
