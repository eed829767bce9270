/*
 * Nodes that dispatch the sequence item-assignment slot: two wrappers call a builtin slot node's
 * doIntIndex or doGeneric with a set or delete argument list, a dispatcher routes a slot object to
 * a managed or a native path, and two call nodes serve those paths. Every cached node keeps an int
 * of flag bits: execute tests the active bits and guards and calls the matching static method in
 * the TpSlotSqAssItem classes. On a miss it calls executeAndSpecialize, which sets bits, creates
 * any needed child nodes, and makes the call. Uncached variants make the same choice on every call
 * and keep no state. Control flows from the dispatcher into the managed or native call node.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node implementations of the nested node types of TpSlotSqAssItem; it keeps no
 * state of its own.
 */
@GeneratedBy(TpSlotSqAssItem.class)
public final class TpSlotSqAssItemFactory {

    /**
     * Set wrapper around a builtin slot node: it takes the fast doIntIndex path for non-negative
     * boxed int indexes and the doGeneric path, with an inlined as-size node, for any other index.
     */
    @GeneratedBy(TpSlotSqAssItem.WrapSqSetItemBuiltinNode.class)
    public static final class WrapSqSetItemBuiltinNodeGen extends TpSlotSqAssItem.WrapSqSetItemBuiltinNode {

        /**
         * Field descriptor over state_0_, found by name through a private lookup, so inlined
         * helper nodes can read and write a slice of this node's state.
         */
        private static final InlineSupport.StateField STATE_0_WrapSqSetItemBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static as-size node serves every instance of this class. It keeps its own state in
         * bits 2 to 6 of state_0_ (subUpdater(2, 5) is five bits from bit 2) and its child in
         * generic_asSizeNode__field1_, both reached through the node passed as inlining target.
         * Bits 0 and 1 stay free for the two specialization flags.
         */
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, WrapSqSetItemBuiltinNodeGen.STATE_0_WrapSqSetItemBuiltinNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field1_", Node.class)));

        /**
         * Bit 0 marks doIntIndex active and bit 1 marks doGeneric active. Compiled code treats the
         * value as a constant, so every change must follow transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Backing storage for the inlined as-size node only; this class never reads it directly.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field1_;

        /**
         * Instances come only from create; the slot node is handed to the superclass unchanged.
         */
        private WrapSqSetItemBuiltinNodeGen(TpSlotSqAssItem.SqAssItemBuiltinNode slotNode) {
            super(slotNode);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
            // Reading the state once into a local keeps every guard below working on one
            // consistent value.
            int state_0 = state_0_;
            // A state of zero means nothing is specialized yet, so the first call always reaches
            // executeAndSpecialize.
            if ((state_0 & 0b11) != 0 /* is-active doIntIndex || doGeneric */) {
                // Only a boxed Integer qualifies for the int path; a Long or any other index
                // object goes on to doGeneric or to specialization.
                if ((state_0 & 0b1) != 0 /* is-active doIntIndex */ && arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // Negative indexes are kept off the int path. For example 3 calls doIntIndex
                    // with 3, while -1 falls through to doGeneric, or to specialization when
                    // doGeneric is not active yet.
                    if (arg1Value_ >= 0) {
                        return doIntIndex(frameValue, arg0Value, arg1Value_, arg2Value);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                    // This node is its own inlining target, so the shared as-size node finds its
                    // state and child in this instance's fields.
                    Node inliningTarget__ = this;
                    return doGeneric(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
                }
            }
            // Control reaches this point only when the active bits do not cover these arguments.
            // Compiled code is invalidated before the state changes so it cannot keep running on
            // an outdated assumption.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            // After doGeneric has been activated, doIntIndex is never enabled again, so a node
            // that once saw a generic index stays generic.
            if ((state_0 & 0b10) == 0 /* is-not doGeneric */ && arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                if (arg1Value_ >= 0) {
                    state_0 = state_0 | 0b1 /* add-active doIntIndex */;
                    state_0_ = state_0;
                    return doIntIndex(frameValue, arg0Value, arg1Value_, arg2Value);
                }
            }
            // The inlining target is always this node; the null start only gives the local a
            // definite value.
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // Example: state 0b01 becomes (0b01 & 0xfffffffe) | 0b10 = 0b10. The mask clears only
            // bit 0, so the as-size node's bits 2 to 6 survive. From then on an index of 3 also
            // goes to doGeneric, because the fast int path needs bit 0.
            state_0 = (state_0 & 0xfffffffe /* remove-active doIntIndex */) | 0b10 /* add-active doGeneric */;
            // The new state is stored before the call, so the specialization stays in place even
            // if doGeneric throws.
            state_0_ = state_0;
            return doGeneric(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
        }

        /**
         * Factory marked NeverDefault: it always returns a fresh, non-null node bound to the given
         * slot node.
         */
        @NeverDefault
        public static TpSlotSqAssItem.WrapSqSetItemBuiltinNode create(TpSlotSqAssItem.SqAssItemBuiltinNode slotNode) {
            return new WrapSqSetItemBuiltinNodeGen(slotNode);
        }

    }

    /**
     * Delete counterpart of the set wrapper, with the same two-path choice and the same state
     * layout but no value argument.
     */
    @GeneratedBy(TpSlotSqAssItem.WrapSqDelItemBuiltinNode.class)
    public static final class WrapSqDelItemBuiltinNodeGen extends TpSlotSqAssItem.WrapSqDelItemBuiltinNode {

        /**
         * Descriptor over this class's own state_0_, separate from the set wrapper's field of the
         * same name.
         */
        private static final InlineSupport.StateField STATE_0_WrapSqDelItemBuiltinNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The shared as-size node again lives in bits 2 to 6 of state_0_ and in
         * generic_asSizeNode__field1_, leaving bit 0 for doIntIndex and bit 1 for doGeneric.
         */
        private static final PyNumberAsSizeNode INLINED_GENERIC_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, WrapSqDelItemBuiltinNodeGen.STATE_0_WrapSqDelItemBuiltinNode_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_asSizeNode__field1_", Node.class)));

        /**
         * Same bit meanings as in the set wrapper; changes happen only after invalidation.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_asSizeNode__field1_;

        private WrapSqDelItemBuiltinNodeGen(TpSlotSqAssItem.SqAssItemBuiltinNode slotNode) {
            super(slotNode);
        }

        /**
         * Fast path: a non-negative boxed int goes to doIntIndex while bit 0 is set. Otherwise
         * doGeneric runs if bit 1 is set, and everything else respecializes.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active doIntIndex || doGeneric */) {
                if ((state_0 & 0b1) != 0 /* is-active doIntIndex */ && arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // A negative int such as -2 skips doIntIndex and is left to doGeneric.
                    if (arg1Value_ >= 0) {
                        return doIntIndex(frameValue, arg0Value, arg1Value_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                    Node inliningTarget__ = this;
                    return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
                }
            }
            // No active specialization matched, so compiled code is dropped before the state is
            // updated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // The int path is enabled only while doGeneric is still inactive; after that, generic
            // handles every index.
            if ((state_0 & 0b10) == 0 /* is-not doGeneric */ && arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                if (arg1Value_ >= 0) {
                    state_0 = state_0 | 0b1 /* add-active doIntIndex */;
                    state_0_ = state_0;
                    return doIntIndex(frameValue, arg0Value, arg1Value_);
                }
            }
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // Activating doGeneric clears bit 0, so state 0b01 becomes 0b10 and the fast path
            // stops choosing doIntIndex.
            state_0 = (state_0 & 0xfffffffe /* remove-active doIntIndex */) | 0b10 /* add-active doGeneric */;
            // The state is stored before the call, so it holds even when the call throws.
            state_0_ = state_0;
            return doGeneric(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GENERIC_AS_SIZE_NODE_);
        }

        /**
         * Returns a new delete wrapper for the given slot node; never null.
         */
        @NeverDefault
        public static TpSlotSqAssItem.WrapSqDelItemBuiltinNode create(TpSlotSqAssItem.SqAssItemBuiltinNode slotNode) {
            return new WrapSqDelItemBuiltinNodeGen(slotNode);
        }

    }

    /**
     * Holds only static factories: the dispatcher exists as an inlined node, whose state lives in
     * a host node's fields, or as one shared uncached instance.
     */
    @GeneratedBy(TpSlotSqAssItem.CallSlotSqAssItemNode.class)
    public static final class CallSlotSqAssItemNodeGen {

        /**
         * Shared stateless instance; every call decides the path again by type checks.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TpSlotSqAssItem.CallSlotSqAssItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 13 state bits and seven references in the order the Inlined
         * constructor reads them: references 1 to 6 belong to the inlined managed-call node and
         * reference 7 to the native-call child.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallSlotSqAssItemNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 13) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined dispatcher: it owns no fields itself and reaches all state through descriptors
         * applied to the host node passed as arg0Value.
         */
        @GeneratedBy(TpSlotSqAssItem.CallSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSqAssItem.CallSlotSqAssItemNode implements UnadoptableNode {

            /**
             * Bit 0 marks the managed path active, bit 1 the native path, and bits 2 to 12 belong
             * to the inlined managed-call node.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final InlineSupport.ReferenceField<CallNode> callManagedSlot_slotNode__field4_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field5_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field6_;
            /**
             * Holds the native-call child node. It stays null until the first native slot is seen,
             * and the fast path treats null as not ready.
             */
            private final InlineSupport.ReferenceField<TpSlotSqAssItem.CallNativeSlotSqAssItemNode> callNative_callNativeSlot_;
            /**
             * The managed-call node is inlined into the same host: it gets the state slice at
             * offset 2 with width 11, which ends exactly at the 13 bits requested, plus references
             * 1 to 6.
             */
            private final TpSlotSqAssItem.CallManagedSlotSqAssItemNode callManagedSlot_slotNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotSqAssItem.CallSlotSqAssItemNode.class);
                this.state_0_ = target.getState(0, 13);
                this.callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                this.callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                this.callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                this.callManagedSlot_slotNode__field4_ = target.getReference(4, CallNode.class);
                this.callManagedSlot_slotNode__field5_ = target.getReference(5, Node.class);
                this.callManagedSlot_slotNode__field6_ = target.getReference(6, Node.class);
                this.callNative_callNativeSlot_ = target.getReference(7, TpSlotSqAssItem.CallNativeSlotSqAssItemNode.class);
                // The managed node's 11-bit requirement and six references match its own inline
                // factory, so the counts here and there must change together.
                this.callManagedSlot_slotNode_ = CallManagedSlotSqAssItemNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class, state_0_.subUpdater(2, 11), callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, TpSlot arg1Value, Object arg2Value, int arg3Value, Object arg4Value) {
                // arg0Value is the host node that holds this dispatcher's state, so every state
                // read and write goes through it.
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b11) != 0 /* is-active callManagedSlot || callNative */) {
                    // Managed slots are tested first. A slot object is expected to be either
                    // managed or native, and anything else ends in an
                    // UnsupportedSpecializationException.
                    if ((state_0 & 0b1) != 0 /* is-active callManagedSlot */ && arg1Value instanceof TpSlot.TpSlotManaged) {
                        TpSlot.TpSlotManaged arg1Value_ = (TpSlot.TpSlotManaged) arg1Value;
                        // Assertion-only check that the host node carries the fields these
                        // descriptors point to.
                        assert InlineSupport.validate(arg0Value, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_);
                        TpSlotSqAssItem.CallSlotSqAssItemNode.callManagedSlot(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, callManagedSlot_slotNode_);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-active callNative */ && arg1Value instanceof TpSlot.TpSlotNative) {
                        TpSlot.TpSlotNative arg1Value_ = (TpSlot.TpSlotNative) arg1Value;
                        // The native path needs both its bit and a stored child; if the child
                        // reads as null, the call goes to specialization rather than to a missing
                        // node.
                        TpSlotSqAssItem.CallNativeSlotSqAssItemNode callNativeSlot__ = callNative_callNativeSlot_.get(arg0Value);
                        if (callNativeSlot__ != null) {
                            TpSlotSqAssItem.CallSlotSqAssItemNode.callNative(frameValue, arg1Value_, arg2Value, arg3Value, arg4Value, callNativeSlot__);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, TpSlot arg1Value, Object arg2Value, int arg3Value, Object arg4Value) {
                int state_0 = state_0_.get(arg0Value);
                // The managed path needs no allocation here: its node is already inlined, so only
                // the bit is set before the call.
                if (arg1Value instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged arg1Value_ = (TpSlot.TpSlotManaged) arg1Value;
                    state_0 = state_0 | 0b1 /* add-active callManagedSlot */;
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_, callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_, callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_, callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_);
                    TpSlotSqAssItem.CallSlotSqAssItemNode.callManagedSlot(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, callManagedSlot_slotNode_);
                    return;
                }
                if (arg1Value instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative arg1Value_ = (TpSlot.TpSlotNative) arg1Value;
                    // insert adopts the new native-call node as a child of the host node
                    // arg0Value, because this inlined dispatcher cannot adopt children itself.
                    TpSlotSqAssItem.CallNativeSlotSqAssItemNode callNativeSlot__ = (TpSlotSqAssItem.CallNativeSlotSqAssItemNode) arg0Value.insert((CallNativeSlotSqAssItemNodeGen.create()));
                    // The child must never be null, since the fast path reads null as
                    // uninitialized.
                    Objects.requireNonNull(callNativeSlot__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction before its reference is published,
                    // so another thread that reads a non-null reference sees a fully built node.
                    VarHandle.storeStoreFence();
                    // The reference is stored before bit 1 is set, so a fast path that sees the
                    // bit normally also finds the child; the null check there covers the remaining
                    // case.
                    callNative_callNativeSlot_.set(arg0Value, callNativeSlot__);
                    state_0 = state_0 | 0b10 /* add-active callNative */;
                    state_0_.set(arg0Value, state_0);
                    TpSlotSqAssItem.CallSlotSqAssItemNode.callNative(frameValue, arg1Value_, arg2Value, arg3Value, arg4Value, callNativeSlot__);
                    return;
                }
                // Raised only for a slot that is neither managed nor native; the exception carries
                // all five arguments.
                throw newUnsupportedSpecializationException5LLLIL(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

        }

        /**
         * Stateless variant: on each call it picks the path by type and uses the shared uncached
         * managed or native call node.
         */
        @GeneratedBy(TpSlotSqAssItem.CallSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSqAssItem.CallSlotSqAssItemNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, TpSlot arg1Value, Object arg2Value, int arg3Value, Object arg4Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (arg1Value instanceof TpSlot.TpSlotManaged) {
                    TpSlot.TpSlotManaged arg1Value_ = (TpSlot.TpSlotManaged) arg1Value;
                    // The caller's node is passed on as the inlining target for the uncached
                    // managed call.
                    TpSlotSqAssItem.CallSlotSqAssItemNode.callManagedSlot(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, CallManagedSlotSqAssItemNodeGen.getUncached());
                    return;
                }
                if (arg1Value instanceof TpSlot.TpSlotNative) {
                    TpSlot.TpSlotNative arg1Value_ = (TpSlot.TpSlotNative) arg1Value;
                    TpSlotSqAssItem.CallSlotSqAssItemNode.callNative(frameValue, arg1Value_, arg2Value, arg3Value, arg4Value, CallNativeSlotSqAssItemNodeGen.getUncached());
                    return;
                }
                throw newUnsupportedSpecializationException5LLLIL(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

        }

        /**
         * The boundary keeps construction of the exception out of compiled code. The int argument
         * is boxed into the array along with the others so the message can show every argument.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5LLLIL(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, int arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[] {arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

    }

    /**
     * Native slot call node: on first use it creates its two child nodes and then always calls
     * callNative with those children, the current context and several inlined helper nodes.
     */
    @GeneratedBy(TpSlotSqAssItem.CallNativeSlotSqAssItemNode.class)
    static final class CallNativeSlotSqAssItemNodeGen extends TpSlotSqAssItem.CallNativeSlotSqAssItemNode {

        private static final InlineSupport.StateField STATE_0_CallNativeSlotSqAssItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The thread-state helper uses bits 1 and 2 of state_0_, with bit 0 kept for the
         * callNative flag.
         */
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, CallNativeSlotSqAssItemNodeGen.STATE_0_CallNativeSlotSqAssItemNode_UPDATER.subUpdater(1, 2)));
        /**
         * Converter for self: bits 3 to 11 of state_0_ (nine bits from bit 3) and the three
         * selfToNativeNode fields.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_SELF_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CallNativeSlotSqAssItemNodeGen.STATE_0_CallNativeSlotSqAssItemNode_UPDATER.subUpdater(3, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field3_", Node.class)));
        /**
         * Converter for the value: bits 12 to 20 of state_0_ and the three valueToNativeNode
         * fields. It is a second instance, so self and value conversions keep separate state.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_VALUE_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, CallNativeSlotSqAssItemNodeGen.STATE_0_CallNativeSlotSqAssItemNode_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNode__field3_", Node.class)));
        private static final InlineSupport.StateField STATE_1_CallNativeSlotSqAssItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The result-check helper needs 27 bits, more than fit beside the other helpers in
         * state_0_, so it takes bits 0 to 26 of the separate state_1_ and five fields of its own.
         */
        private static final TpSlotInquiry.CheckInquiryResultNode INLINED_CHECK_RESULT_NODE_ = TpSlotInquiryFactory.CheckInquiryResultNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotInquiry.CheckInquiryResultNode.class, CallNativeSlotSqAssItemNodeGen.STATE_1_CallNativeSlotSqAssItemNode_UPDATER.subUpdater(0, 27), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field2_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field4_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * Shared uncached instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks callNative active; bits 1 to 20 belong to the inlined helpers described
         * above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Used only by the inlined result-check helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Null until the first call installs it; the fast path needs it to be non-null.
         */
        @Node.Child private CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node selfToNativeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node selfToNativeNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node selfToNativeNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node valueToNativeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node valueToNativeNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node valueToNativeNode__field3_;
        /**
         * Set together with ensurePythonObjectNode_ during specialization and also required to be
         * non-null on the fast path.
         */
        @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;
        /**
         * Opaque values cached by the result-check helper, constant for compiled code.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object checkResultNode__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object checkResultNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node checkResultNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode checkResultNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node checkResultNode__field5_;

        /**
         * Private constructor; instances come from create.
         */
        private CallNativeSlotSqAssItemNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(VirtualFrame frameValue, TpSlot.TpSlotNative slot, Object selfValue, long indexValue, Object valueValue) {
            int state_0 = state_0_;
            // The fast path needs the bit and both cached children; if any is missing, the call
            // goes to executeAndSpecialize.
            if ((state_0 & 0b1) != 0 /* is-active callNative */) {
                CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = ensurePythonObjectNode_;
                if (ensurePythonObjectNode__ != null) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        // The context is looked up on every call rather than cached in a field.
                        PythonContext context__ = PythonContext.get(this);
                        TpSlotSqAssItem.CallNativeSlotSqAssItemNode.callNative(frameValue, slot, selfValue, indexValue, valueValue, inliningTarget__, context__, INLINED_GET_THREAD_STATE_NODE_, ensurePythonObjectNode__, INLINED_SELF_TO_NATIVE_NODE_, INLINED_VALUE_TO_NATIVE_NODE_, boundaryCallData__, INLINED_CHECK_RESULT_NODE_);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, slot, selfValue, indexValue, valueValue);
        }

        /**
         * Reached only when the bit is clear or a child is missing; it creates both children again
         * and overwrites the fields.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, TpSlot.TpSlotNative slot, Object selfValue, long indexValue, Object valueValue) {
            int state_0 = state_0_;
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            context__ = PythonContext.get(this);
            // Inserted as a child of this node so it is adopted before use.
            CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = (CExtNodes.EnsurePythonObjectNode) super.insert((CExtNodes.EnsurePythonObjectNode.create()));
            Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence publishes the finished child before its field is written, so concurrent
            // readers never see a half-built node.
            VarHandle.storeStoreFence();
            ensurePythonObjectNode_ = ensurePythonObjectNode__;
            // The boundary call data is created for this node specifically, then guarded and
            // published the same way as the first child.
            IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) super.insert((IndirectCallData.BoundaryCallData.createFor(this)));
            Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            boundaryCallData_ = boundaryCallData__;
            // The bit is set only after both children are stored, so a fast path that sees the bit
            // also finds the children.
            state_0 = state_0 | 0b1 /* add-active callNative */;
            state_0_ = state_0;
            TpSlotSqAssItem.CallNativeSlotSqAssItemNode.callNative(frameValue, slot, selfValue, indexValue, valueValue, inliningTarget__, context__, INLINED_GET_THREAD_STATE_NODE_, ensurePythonObjectNode__, INLINED_SELF_TO_NATIVE_NODE_, INLINED_VALUE_TO_NATIVE_NODE_, boundaryCallData__, INLINED_CHECK_RESULT_NODE_);
        }

        /**
         * Returns a new cached native-call node; never null.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallNativeSlotSqAssItemNode create() {
            return new CallNativeSlotSqAssItemNodeGen();
        }

        /**
         * Returns the shared stateless instance used where no cached node is available.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallNativeSlotSqAssItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * Uncached native call: it passes uncached helpers on every call and uses the same
         * uncached converter for both self and value.
         */
        @GeneratedBy(TpSlotSqAssItem.CallNativeSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSqAssItem.CallNativeSlotSqAssItemNode implements UnadoptableNode {

            @Override
            void execute(VirtualFrame frameValue, TpSlot.TpSlotNative slot, Object selfValue, long indexValue, Object valueValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The context is again taken from PythonContext.get for each call.
                TpSlotSqAssItem.CallNativeSlotSqAssItemNode.callNative(frameValue, slot, selfValue, indexValue, valueValue, this, PythonContext.get(this), PythonContext.GetThreadStateNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), TpSlotInquiryFactory.CheckInquiryResultNodeGen.getUncached());
            }

        }

    }

    /**
     * Managed slot call node. It picks one of four paths: a per-slot cached builtin node, a Python
     * function for set or for delete, or a generic builtin call. It exists inlined or as an
     * uncached instance.
     */
    @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
    public static final class CallManagedSlotSqAssItemNodeGen {

        /**
         * Descriptor for the delete-data state field, made with that class's private lookup so
         * this outer class can address it.
         */
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_state_0_");
        /**
         * One static binary dispatcher for the delete path. It keeps seven state bits and three
         * references inside a CallPythonSimpleDelData node, so that data node, not the host, must
         * be passed as its inlining target, as execute does with s2_.
         */
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_SIMPLE_DEL_CALL_PYTHON_FUN_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, CallManagedSlotSqAssItemNodeGen.CALL_PYTHON_SIMPLE_DEL_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_PYTHON_SIMPLE_DEL_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup_(), "callPythonSimpleDel_callPythonFun__field3_", CallNode.class)));
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_state_0_");
        /**
         * Shared indirect-invoke helper for the generic builtin path. Its three state bits and two
         * references live in a CallGenericBuiltinData node, which is passed as the target.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, CallManagedSlotSqAssItemNodeGen.CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_SQ_ASS_ITEM_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field1_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(), "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)));
        /**
         * Shared uncached instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TpSlotSqAssItem.CallManagedSlotSqAssItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 11 state bits and six references in the order read by the Inlined
         * constructor.
         */
        @NeverDefault
        public static TpSlotSqAssItem.CallManagedSlotSqAssItemNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 11) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Entry of a singly linked cache of builtin slots. New entries are put at the head, and
         * the list holds at most three entries.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallCachedBuiltinData next_;
            /**
             * Compared by identity against the incoming slot; constant for compiled code once set.
             */
            @CompilerDirectives.CompilationFinal TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> cachedSlot_;
            /**
             * Node created once from the cached slot and adopted by this entry, so each cached
             * slot keeps its own specialized node.
             */
            @Node.Child TpSlotSqAssItem.SqAssItemBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Allocated on the first delete call on the Python path; it owns the delete dispatcher's
         * state and children.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class CallPythonSimpleDelData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callPythonSimpleDel_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callPythonSimpleDel_callPythonFun__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callPythonSimpleDel_callPythonFun__field3_;

            CallPythonSimpleDelData() {
            }

            /**
             * Grants the outer class's static descriptors access to this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Allocated on the first generic builtin call; it owns the indirect-invoke helper's state
         * and children.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callGenericBuiltin_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callGenericBuiltin_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callGenericBuiltin_invoke__field2_;

            CallGenericBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSqAssItem.CallManagedSlotSqAssItemNode implements UnadoptableNode {

            /**
             * Bit 0 marks cached builtin active, bit 1 generic builtin, bit 2 Python set, bit 3
             * Python delete, and bits 4 to 10 the inlined set dispatcher.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the cached builtin list in the host, read with plain get on the fast path
             * and with getVolatile and compareAndSet when adding entries.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final InlineSupport.ReferenceField<Node> callPythonSimpleSet_callPythonFun__field1_;
            private final InlineSupport.ReferenceField<Node> callPythonSimpleSet_callPythonFun__field2_;
            private final InlineSupport.ReferenceField<CallNode> callPythonSimpleSet_callPythonFun__field3_;
            private final InlineSupport.ReferenceField<CallPythonSimpleDelData> callPythonSimpleDel_cache;
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * Set dispatcher inlined into the host with bits 4 to 10 (subUpdater(4, 7)) and
             * references 2 to 4; unlike the delete dispatcher, it needs no separate data node.
             */
            private final PythonDispatchers.TernaryPythonSlotDispatcherNode callPythonSimpleSet_callPythonFun_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class);
                this.state_0_ = target.getState(0, 11);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPythonSimpleSet_callPythonFun__field1_ = target.getReference(2, Node.class);
                this.callPythonSimpleSet_callPythonFun__field2_ = target.getReference(3, Node.class);
                this.callPythonSimpleSet_callPythonFun__field3_ = target.getReference(4, CallNode.class);
                this.callPythonSimpleDel_cache = target.getReference(5, CallPythonSimpleDelData.class);
                this.callGenericBuiltin_cache = target.getReference(6, CallGenericBuiltinData.class);
                this.callPythonSimpleSet_callPythonFun_ = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class, state_0_.subUpdater(4, 7), callPythonSimpleSet_callPythonFun__field1_, callPythonSimpleSet_callPythonFun__field2_, callPythonSimpleSet_callPythonFun__field3_));
            }

            /**
             * ExplodeLoop unrolls the cache walk in compiled code; the list never grows past three
             * entries, so the loop stays short.
             */
            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frameValue, Node node, TpSlot.TpSlotManaged slotValue, Object selfValue, int indexValue, Object valueValue) {
                int state_0 = state_0_.get(node);
                // The checks run in a fixed order: cached builtin, Python set or delete, then
                // generic builtin.
                if ((state_0 & 0b1111) != 0 /* is-active callCachedBuiltin || callGenericBuiltin || callPythonSimpleSet || callPythonSimpleDel */) {
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */ && slotValue instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) {
                        TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slotValue_ = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slotValue;
                        for (CallCachedBuiltinData s0_ = callCachedBuiltin_cache.get(node); s0_ != null; s0_ = s0_.next_) {
                            // Match by object identity: an equal but distinct slot object does not
                            // hit this entry and leads to specialization.
                            if (slotValue_ == s0_.cachedSlot_) {
                                TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callCachedBuiltin(frameValue, slotValue_, selfValue, indexValue, valueValue, s0_.cachedSlot_, s0_.slotNode_);
                                return;
                            }
                        }
                    }
                    // The Python branch is tried when either Python bit is set; the no-value check
                    // below picks between set and delete.
                    if ((state_0 & 0b1100) != 0 /* is-active callPythonSimpleSet || callPythonSimpleDel */ && slotValue instanceof TpSlotSqAssItem.TpSlotSqAssItemPython) {
                        TpSlotSqAssItem.TpSlotSqAssItemPython slotValue_1 = (TpSlotSqAssItem.TpSlotSqAssItemPython) slotValue;
                        // A real value selects the set call; the no-value marker in valueValue
                        // selects the delete call below.
                        if ((state_0 & 0b100) != 0 /* is-active callPythonSimpleSet */ && !PGuards.isNoValue(valueValue)) {
                            assert InlineSupport.validate(node, state_0_, callPythonSimpleSet_callPythonFun__field1_, callPythonSimpleSet_callPythonFun__field2_, callPythonSimpleSet_callPythonFun__field3_);
                            TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleSet(frameValue, node, slotValue_1, selfValue, indexValue, valueValue, callPythonSimpleSet_callPythonFun_);
                            return;
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active callPythonSimpleDel */) {
                            CallPythonSimpleDelData s2_ = callPythonSimpleDel_cache.get(node);
                            // The delete path also needs its data node, which holds the
                            // dispatcher's state.
                            if (s2_ != null && PGuards.isNoValue(valueValue)) {
                                TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleDel(frameValue, s2_, slotValue_1, selfValue, indexValue, valueValue, CallManagedSlotSqAssItemNodeGen.INLINED_CALL_PYTHON_SIMPLE_DEL_CALL_PYTHON_FUN_);
                                return;
                            }
                        }
                    }
                    // Generic builtin comes last, after cached entries and Python slots; its data
                    // node must be present.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericBuiltin */ && slotValue instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) {
                        TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slotValue_2 = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slotValue;
                        CallGenericBuiltinData s3_ = callGenericBuiltin_cache.get(node);
                        if (s3_ != null) {
                            TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callGenericBuiltin(frameValue, s3_, slotValue_2, selfValue, indexValue, valueValue, CallManagedSlotSqAssItemNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, node, slotValue, selfValue, indexValue, valueValue);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node node, TpSlot.TpSlotManaged slotValue, Object selfValue, int indexValue, Object valueValue) {
                int state_0 = state_0_.get(node);
                // Per-slot caching is tried only while generic builtin is inactive; once generic
                // has taken over, every builtin slot goes there.
                if ((state_0 & 0b10) == 0 /* is-not callGenericBuiltin */ && slotValue instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) {
                    TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slotValue_ = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slotValue;
                    // retried when another thread changed the cache list concurrently
                    while (true) {
                        int count0_ = 0;
                        // Volatile read of the head, kept as s0_original so the compareAndSet
                        // below can detect a concurrent change.
                        CallCachedBuiltinData s0_ = callCachedBuiltin_cache.getVolatile(node);
                        CallCachedBuiltinData s0_original = s0_;
                        // Walks the list looking for this slot and counts the entries passed. On a
                        // miss, count0_ ends equal to the list length.
                        while (s0_ != null) {
                            if (slotValue_ == s0_.cachedSlot_) {
                                break;
                            }
                            s0_ = s0_.next_;
                            count0_++;
                        }
                        // A new entry is added only if fewer than three exist. Example: with three
                        // different slots cached, a fourth gets s0_ null and count0_ 3, and ends
                        // up on the generic builtin path.
                        if (s0_ == null && count0_ < 3) {
                            // The new entry links to the old head and becomes the new head, so the
                            // newest slot is checked first.
                            s0_ = node.insert(new CallCachedBuiltinData(s0_original));
                            s0_.cachedSlot_ = slotValue_;
                            // The slot's own node is created and adopted by the entry before the
                            // entry is published.
                            s0_.slotNode_ = (TpSlotSqAssItem.SqAssItemBuiltinNode) s0_.insert((s0_.cachedSlot_.createSlotNode()));
                            // If another thread replaced the head in the meantime, this entry is
                            // dropped and the scan starts again against the new list.
                            if (!callCachedBuiltin_cache.compareAndSet(node, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                            state_0_.set(node, state_0);
                        }
                        // Covers both a found entry and a freshly added one; the state is written
                        // only if bit 0 was not already set.
                        if (s0_ != null) {
                            int state_0_before = state_0;
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                            if (state_0_before != state_0) {
                                state_0_.set(node, state_0);
                            }
                            TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callCachedBuiltin(frameValue, slotValue_, selfValue, indexValue, valueValue, s0_.cachedSlot_, s0_.slotNode_);
                            return;
                        }
                        // The list is full and holds no match, so the later branches handle the
                        // slot.
                        break;
                    }
                }
                // Python function slots choose set or delete from the value alone; the two tests
                // are exact opposites, so one of them always runs.
                if (slotValue instanceof TpSlotSqAssItem.TpSlotSqAssItemPython) {
                    TpSlotSqAssItem.TpSlotSqAssItemPython slotValue_1 = (TpSlotSqAssItem.TpSlotSqAssItemPython) slotValue;
                    if (!PGuards.isNoValue(valueValue)) {
                        // The set dispatcher is already inlined, so activating it only needs bit
                        // 2.
                        state_0 = state_0 | 0b100 /* add-active callPythonSimpleSet */;
                        state_0_.set(node, state_0);
                        assert InlineSupport.validate(node, state_0_, callPythonSimpleSet_callPythonFun__field1_, callPythonSimpleSet_callPythonFun__field2_, callPythonSimpleSet_callPythonFun__field3_);
                        TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleSet(frameValue, node, slotValue_1, selfValue, indexValue, valueValue, callPythonSimpleSet_callPythonFun_);
                        return;
                    }
                    if (PGuards.isNoValue(valueValue)) {
                        // The data node for delete is created and adopted by the host, then
                        // published after a fence, before bit 3 is set.
                        CallPythonSimpleDelData s2_ = node.insert((new CallPythonSimpleDelData()));
                        VarHandle.storeStoreFence();
                        callPythonSimpleDel_cache.set(node, s2_);
                        state_0 = state_0 | 0b1000 /* add-active callPythonSimpleDel */;
                        state_0_.set(node, state_0);
                        TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleDel(frameValue, s2_, slotValue_1, selfValue, indexValue, valueValue, CallManagedSlotSqAssItemNodeGen.INLINED_CALL_PYTHON_SIMPLE_DEL_CALL_PYTHON_FUN_);
                        return;
                    }
                }
                if (slotValue instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) {
                    TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> slotValue_2 = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) slotValue;
                    // Generic builtin is reached for a builtin slot that caching could not take:
                    // the list was full, or generic was already active.
                    CallGenericBuiltinData s3_ = node.insert((new CallGenericBuiltinData()));
                    VarHandle.storeStoreFence();
                    callGenericBuiltin_cache.set(node, s3_);
                    // Clearing the list head drops every cached entry, and bit 0 is removed in the
                    // next step. Together these replace per-slot caching with generic calls for
                    // good.
                    callCachedBuiltin_cache.set(node, null);
                    // Example: state 0b0101 becomes (0b0101 & 0xfffffffe) | 0b10 = 0b0110, keeping
                    // the Python bits and the dispatcher bits.
                    state_0 = (state_0 & 0xfffffffe /* remove-active callCachedBuiltin */) | 0b10 /* add-active callGenericBuiltin */;
                    state_0_.set(node, state_0);
                    TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callGenericBuiltin(frameValue, s3_, slotValue_2, selfValue, indexValue, valueValue, CallManagedSlotSqAssItemNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                    return;
                }
                // Raised for a managed slot that is neither a builtin nor a Python slot; the
                // exception carries all arguments.
                throw newUnsupportedSpecializationException5LLLIL(this, node, slotValue, selfValue, indexValue, valueValue);
            }

        }

        /**
         * Uncached managed call: it checks Python slots first and sends every builtin through the
         * generic path, with no per-slot caching. For delete, it passes the caller's node as the
         * dispatcher's target.
         */
        @GeneratedBy(TpSlotSqAssItem.CallManagedSlotSqAssItemNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSqAssItem.CallManagedSlotSqAssItemNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, TpSlot.TpSlotManaged arg1Value, Object arg2Value, int arg3Value, Object arg4Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (arg1Value instanceof TpSlotSqAssItem.TpSlotSqAssItemPython) {
                    TpSlotSqAssItem.TpSlotSqAssItemPython arg1Value_ = (TpSlotSqAssItem.TpSlotSqAssItemPython) arg1Value;
                    if (!PGuards.isNoValue(arg4Value)) {
                        TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleSet(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                    if (PGuards.isNoValue(arg4Value)) {
                        TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callPythonSimpleDel(frameValue, arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                }
                if (arg1Value instanceof TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) {
                    TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?> arg1Value_1 = (TpSlotSqAssItem.TpSlotSqAssItemBuiltin<?>) arg1Value;
                    TpSlotSqAssItem.CallManagedSlotSqAssItemNode.callGenericBuiltin(frameValue, arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                    return;
                }
                throw newUnsupportedSpecializationException5LLLIL(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

        }

        /**
         * The boundary keeps the exception's construction out of compiled code; the int index is
         * boxed into the argument array.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5LLLIL(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, int arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[] {arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

    }
}
