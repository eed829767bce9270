/*
 * Routes a call on a type's attribute-lookup slot to managed code or to a native function, and
 * returns whatever that call produces. Two outer dispatchers, one taking the name as any Object
 * and one as a TruffleString, test whether the slot is managed or native. Managed slots go to
 * CallManagedSlotGetAttrNode and native slots to CallNativeSlotGetAttrNode. The managed caller
 * splits further into a short chain of specific builtin slots, one generic builtin call, and two
 * Python cases chosen by hasGetattr(). Each cached form keeps an int of case bits: the fast path
 * takes only cases whose bit is set, and a miss goes to executeAndSpecialize, which adds the case,
 * sets its bit and makes the call. Inlined forms hold only field accessors and keep all state in
 * the node passed as inliningTarget, while Uncached forms keep no state and test types on every
 * call.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNode;
import com.oracle.graal.python.nodes.call.special.MaybeBindDescriptorNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups one nested class per abstract node declared in TpSlotGetAttr and holds no state of its
 * own; every behaviour lives in the nested classes below.
 */
@GeneratedBy(TpSlotGetAttr.class)
public final class TpSlotGetAttrFactory {

    /**
     * Entry points for the dispatcher that takes the name as any Object: getUncached hands out one
     * stateless instance and inline builds an instance bound to a host node's fields; no other way
     * to obtain one is offered here.
     */
    @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrONode.class)
    public static final class CallSlotGetAttrONodeGen {

        /**
         * One instance is shared by every caller of getUncached, which works because Uncached
         * declares no fields and reads no per-node state.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the error for a slot that is neither managed nor native; a null slot fails both
         * instanceof tests and lands here too. The boundary keeps the array allocation and
         * exception construction out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_,
                Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            // No specialization node is named (null); the values listed are the inlining target
            // first, followed by the call's own arguments in order.
            return new UnsupportedSpecializationException(thisNode_, null,
                    new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

        @NeverDefault
        public static TpSlotGetAttr.CallSlotGetAttrONode getUncached() {
            return UNCACHED;
        }

        /**
         * The RequiredFields list describes the host storage this dispatcher needs: one 13-bit
         * state field and then seven references, in exactly the order the Inlined constructor
         * reads them by index 0 to 7, so both must change together.
         */
        @NeverDefault
        public static TpSlotGetAttr.CallSlotGetAttrONode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 13, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only accessors; every read and write goes through the inliningTarget argument, so
         * the state lives in the host and this object only describes where. UnadoptableNode and
         * DenyReplace keep it out of node trees and node replacement.
         */
        @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrONode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotGetAttr.CallSlotGetAttrONode implements UnadoptableNode {

            /**
             * Accessor for the host's 13 state bits: two for this dispatcher's cases and eleven
             * lent to the inlined managed caller.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * First of six host references reserved for the inlined managed caller; this class
             * never reads them itself except in validation asserts, it only passes them on by
             * position.
             */
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final InlineSupport.ReferenceField<CallNode> callManagedSlot_slotNode__field4_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field5_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field6_;
            /**
             * Set once the native case is first taken; null before that, which the fast path
             * treats as not yet specialized.
             */
            private final InlineSupport.ReferenceField<TpSlotGetAttr.CallNativeSlotGetAttrNode> callNative_callNativeSlot_;
            /**
             * Managed caller whose state sits in bits 2-12 of the same host int, so a change in
             * its cases also changes state_0_ as read here.
             */
            private final TpSlotGetAttr.CallManagedSlotGetAttrNode callManagedSlot_slotNode_;

            /**
             * Reads the host fields by position in the order given on inline; a mismatch in order
             * or type would bind accessors to the wrong host fields.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                // Rejects a target declared for an unrelated node class before any accessor is
                // built.
                assert target.getTargetClass().isAssignableFrom(TpSlotGetAttr.CallSlotGetAttrONode.class);
                state_0_ = target.getState(0, 13);
                callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                callManagedSlot_slotNode__field4_ = target.getReference(4, CallNode.class);
                callManagedSlot_slotNode__field5_ = target.getReference(5, Node.class);
                callManagedSlot_slotNode__field6_ = target.getReference(6, Node.class);
                callNative_callNativeSlot_ = target.getReference(7, TpSlotGetAttr.CallNativeSlotGetAttrNode.class);
                // bits 0-1 select the specialization, bits 2-12 belong to the inlined managed slot node
                callManagedSlot_slotNode_ = CallManagedSlotGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotGetAttr.CallManagedSlotGetAttrNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 11),
                        callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_,
                        callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_,
                        callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_}));
            }

            /**
             * Fast path: reads the state once and takes a case only when its bit is set and the
             * slot's type matches. Example: with state 1 and a native slot, the managed branch
             * fails its type test, bit 2 is clear, and the call drops to executeAndSpecialize,
             * which sets bit 2 for later calls.
             */
            @Override
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, TpSlots slotsValue, TpSlot slotValue,
                    Object selfValue, Object nameValue) {
                int state_0 = state_0_.get(inliningTarget);
                // Mask 3 covers only this node's two case bits; the managed caller's bits 2-12 can
                // be non-zero without making either case active here.
                if ((state_0 & 3) != 0) {
                    if ((state_0 & 1) != 0 && slotValue instanceof TpSlot.TpSlotManaged managedSlot) {
                        // Runs only with assertions enabled and confirms the inliningTarget really
                        // carries the fields these accessors point at.
                        assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_,
                                new InlineSupport.InlinableField[]{callManagedSlot_slotNode__field2_,
                                callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_,
                                callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_});
                        return TpSlotGetAttr.CallSlotGetAttrONode.callManagedSlot(frameValue, inliningTarget, slotsValue,
                                managedSlot, selfValue, nameValue, callManagedSlot_slotNode_);
                    }
                    // A native slot is tried only after the managed test fails, the same order
                    // executeAndSpecialize uses.
                    if ((state_0 & 2) != 0 && slotValue instanceof TpSlot.TpSlotNative nativeSlot) {
                        // The reference is read again on every call because it lives in the host;
                        // a null value still sends the call to the slow path instead of calling
                        // through null.
                        TpSlotGetAttr.CallNativeSlotGetAttrNode callNativeSlot = callNative_callNativeSlot_.get(inliningTarget);
                        if (callNativeSlot != null) {
                            return TpSlotGetAttr.CallSlotGetAttrONode.callNative(frameValue, slotsValue, nativeSlot,
                                    selfValue, nameValue, callNativeSlot);
                        }
                    }
                }
                // The state is about to change, so execution leaves compiled code and that code is
                // invalidated before the slow path runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, slotsValue, slotValue, selfValue, nameValue);
            }

            /**
             * Slow path: rereads the state, picks the case by the slot's type, records the case
             * bit and makes the call. Bits are only ever added, so a site that has seen both kinds
             * ends with state 3 and tests both on each call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, TpSlots slotsValue,
                    TpSlot slotValue, Object selfValue, Object nameValue) {
                int state_0 = state_0_.get(inliningTarget);
                if (slotValue instanceof TpSlot.TpSlotManaged managedSlot) {
                    // The managed case needs no allocation because its node already lives in the
                    // host fields, so setting bit 1 is the whole specialization step.
                    state_0 |= 1;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_,
                            new InlineSupport.InlinableField[]{callManagedSlot_slotNode__field2_,
                            callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_,
                            callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_});
                    return TpSlotGetAttr.CallSlotGetAttrONode.callManagedSlot(frameValue, inliningTarget, slotsValue,
                            managedSlot, selfValue, nameValue, callManagedSlot_slotNode_);
                }
                if (slotValue instanceof TpSlot.TpSlotNative nativeSlot) {
                    // The native caller is created as a child of the host so it is adopted into
                    // the host's node tree rather than floating free.
                    TpSlotGetAttr.CallNativeSlotGetAttrNode callNativeSlot = inliningTarget.insert(CallNativeSlotGetAttrNodeGen.create());
                    Objects.requireNonNull(callNativeSlot,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the new node's construction before its reference is stored,
                    // so a thread that reads the reference also sees a fully built node; bit 2 is
                    // set only afterwards for the same reason.
                    VarHandle.storeStoreFence();
                    callNative_callNativeSlot_.set(inliningTarget, callNativeSlot);
                    state_0 |= 2;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotGetAttr.CallSlotGetAttrONode.callNative(frameValue, slotsValue, nativeSlot, selfValue,
                            nameValue, callNativeSlot);
                }
                // Reached for a slot that is neither managed nor native, including null; the state
                // is left exactly as it was.
                throw CallSlotGetAttrONodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slotsValue,
                        slotValue, selfValue, nameValue);
            }
        }

        /**
         * Stateless form for calls made without a node tree; each call repeats the type tests and
         * uses the shared uncached managed and native callers.
         */
        @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrONode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotGetAttr.CallSlotGetAttrONode implements UnadoptableNode {

            @Override
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, TpSlots slotsValue, TpSlot slotValue,
                    Object selfValue, Object nameValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Managed is again tested first, so the uncached and cached forms send any given
                // slot to the same kind of caller.
                if (slotValue instanceof TpSlot.TpSlotManaged managedSlot) {
                    return TpSlotGetAttr.CallSlotGetAttrONode.callManagedSlot(frameValue, inliningTarget, slotsValue,
                            managedSlot, selfValue, nameValue, CallManagedSlotGetAttrNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotNative nativeSlot) {
                    return TpSlotGetAttr.CallSlotGetAttrONode.callNative(frameValue, slotsValue, nativeSlot, selfValue,
                            nameValue, CallNativeSlotGetAttrNodeGen.getUncached());
                }
                // Same error as the cached form for a slot of neither kind, with this node and the
                // inlining target leading the values.
                throw CallSlotGetAttrONodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slotsValue,
                        slotValue, selfValue, nameValue);
            }
        }
    }

    /**
     * Same dispatch as CallSlotGetAttrONodeGen, but the name is typed as TruffleString, so the
     * managed caller is entered through its TruffleString overload, where the builtin chain needs
     * no extra name type test.
     */
    @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrNode.class)
    public static final class CallSlotGetAttrNodeGen {

        /**
         * Shared stateless instance, handed out by getUncached below.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Error for a slot of neither kind, built behind a boundary; the values are the inlining
         * target and then the call's arguments.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_,
                Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            return new UnsupportedSpecializationException(thisNode_, null,
                    new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

        @NeverDefault
        public static TpSlotGetAttr.CallSlotGetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * Host layout identical to the Object-name dispatcher: 13 state bits and seven references,
         * read by the constructor in this exact order.
         */
        @NeverDefault
        public static TpSlotGetAttr.CallSlotGetAttrNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 13, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Accessor-only form whose state lives in the host passed as inliningTarget; it cannot be
         * adopted or replaced.
         */
        @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotGetAttr.CallSlotGetAttrNode implements UnadoptableNode {

            /**
             * Bits 0-1 are this dispatcher's cases; bits 2-12 belong to the inlined managed
             * caller.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field1_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field2_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field3_;
            private final InlineSupport.ReferenceField<CallNode> callManagedSlot_slotNode__field4_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field5_;
            private final InlineSupport.ReferenceField<Node> callManagedSlot_slotNode__field6_;
            /**
             * Null until the native case is first taken; the fast path checks for null before use.
             */
            private final InlineSupport.ReferenceField<TpSlotGetAttr.CallNativeSlotGetAttrNode> callNative_callNativeSlot_;
            /**
             * Managed caller sharing the host's state int and the six references above.
             */
            private final TpSlotGetAttr.CallManagedSlotGetAttrNode callManagedSlot_slotNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Guards against binding to a target declared for another node class.
                assert target.getTargetClass().isAssignableFrom(TpSlotGetAttr.CallSlotGetAttrNode.class);
                state_0_ = target.getState(0, 13);
                callManagedSlot_slotNode__field1_ = target.getReference(1, Node.class);
                callManagedSlot_slotNode__field2_ = target.getReference(2, Node.class);
                callManagedSlot_slotNode__field3_ = target.getReference(3, Node.class);
                callManagedSlot_slotNode__field4_ = target.getReference(4, CallNode.class);
                callManagedSlot_slotNode__field5_ = target.getReference(5, Node.class);
                callManagedSlot_slotNode__field6_ = target.getReference(6, Node.class);
                callNative_callNativeSlot_ = target.getReference(7, TpSlotGetAttr.CallNativeSlotGetAttrNode.class);
                // bits 0-1 select the specialization, bits 2-12 belong to the inlined managed slot node
                callManagedSlot_slotNode_ = CallManagedSlotGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotGetAttr.CallManagedSlotGetAttrNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 11),
                        callManagedSlot_slotNode__field1_, callManagedSlot_slotNode__field2_,
                        callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_,
                        callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_}));
            }

            /**
             * Fast path with a TruffleString name: same bit and type tests as the Object form,
             * managed first and native second.
             */
            @Override
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, TpSlots slotsValue, TpSlot slotValue,
                    Object selfValue, TruffleString nameValue) {
                int state_0 = state_0_.get(inliningTarget);
                // Any set case bit lets the tests run; an unspecialized site skips straight to the
                // slow path.
                if ((state_0 & 3) != 0) {
                    if ((state_0 & 1) != 0 && slotValue instanceof TpSlot.TpSlotManaged managedSlot) {
                        // Assertion-only check that the host fields match these accessors.
                        assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_,
                                new InlineSupport.InlinableField[]{callManagedSlot_slotNode__field2_,
                                callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_,
                                callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_});
                        // The TruffleString name reaches the managed caller unchanged, selecting
                        // its TruffleString overload.
                        return TpSlotGetAttr.CallSlotGetAttrNode.callManagedSlot(frameValue, inliningTarget, slotsValue,
                                managedSlot, selfValue, nameValue, callManagedSlot_slotNode_);
                    }
                    if ((state_0 & 2) != 0 && slotValue instanceof TpSlot.TpSlotNative nativeSlot) {
                        // Read from the host on every call; a null reference falls through to
                        // specialization.
                        TpSlotGetAttr.CallNativeSlotGetAttrNode callNativeSlot = callNative_callNativeSlot_.get(inliningTarget);
                        if (callNativeSlot != null) {
                            return TpSlotGetAttr.CallSlotGetAttrNode.callNative(frameValue, slotsValue, nativeSlot,
                                    selfValue, nameValue, callNativeSlot);
                        }
                    }
                }
                // Leaves compiled code and invalidates it before the state bits change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, slotsValue, slotValue, selfValue, nameValue);
            }

            /**
             * Slow path for the TruffleString form: sets bit 1 for a managed slot or creates the
             * native caller and sets bit 2, then calls.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, TpSlots slotsValue,
                    TpSlot slotValue, Object selfValue, TruffleString nameValue) {
                int state_0 = state_0_.get(inliningTarget);
                if (slotValue instanceof TpSlot.TpSlotManaged managedSlot) {
                    // Nothing is allocated for the managed case; its storage is already part of
                    // the host layout.
                    state_0 |= 1;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, callManagedSlot_slotNode__field1_,
                            new InlineSupport.InlinableField[]{callManagedSlot_slotNode__field2_,
                            callManagedSlot_slotNode__field3_, callManagedSlot_slotNode__field4_,
                            callManagedSlot_slotNode__field5_, callManagedSlot_slotNode__field6_});
                    return TpSlotGetAttr.CallSlotGetAttrNode.callManagedSlot(frameValue, inliningTarget, slotsValue,
                            managedSlot, selfValue, nameValue, callManagedSlot_slotNode_);
                }
                if (slotValue instanceof TpSlot.TpSlotNative nativeSlot) {
                    // Adopted by the host so the native caller belongs to the host's tree.
                    TpSlotGetAttr.CallNativeSlotGetAttrNode callNativeSlot = inliningTarget.insert(CallNativeSlotGetAttrNodeGen.create());
                    Objects.requireNonNull(callNativeSlot,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the built native caller only after its construction is visible,
                    // and sets the bit last.
                    VarHandle.storeStoreFence();
                    callNative_callNativeSlot_.set(inliningTarget, callNativeSlot);
                    state_0 |= 2;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotGetAttr.CallSlotGetAttrNode.callNative(frameValue, slotsValue, nativeSlot, selfValue,
                            nameValue, callNativeSlot);
                }
                // Neither kind, null included: raises the error with the state untouched.
                throw CallSlotGetAttrNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slotsValue,
                        slotValue, selfValue, nameValue);
            }
        }

        /**
         * Stateless TruffleString form: tests types on every call and uses shared uncached
         * callers.
         */
        @GeneratedBy(TpSlotGetAttr.CallSlotGetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotGetAttr.CallSlotGetAttrNode implements UnadoptableNode {

            @Override
            Object executeImpl(VirtualFrame frameValue, Node inliningTarget, TpSlots slotsValue, TpSlot slotValue,
                    Object selfValue, TruffleString nameValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Managed before native, matching the cached forms' order.
                if (slotValue instanceof TpSlot.TpSlotManaged managedSlot) {
                    return TpSlotGetAttr.CallSlotGetAttrNode.callManagedSlot(frameValue, inliningTarget, slotsValue,
                            managedSlot, selfValue, nameValue, CallManagedSlotGetAttrNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlot.TpSlotNative nativeSlot) {
                    return TpSlotGetAttr.CallSlotGetAttrNode.callNative(frameValue, slotsValue, nativeSlot, selfValue,
                            nameValue, CallNativeSlotGetAttrNodeGen.getUncached());
                }
                // Same error as the cached form for any other slot.
                throw CallSlotGetAttrNodeGen.newUnsupportedSpecializationException5(this, inliningTarget, slotsValue,
                        slotValue, selfValue, nameValue);
            }
        }
    }

    /**
     * Ordinary child node that calls a native slot. It has one case, marked by bit 0 of state_0_,
     * owns four cached children, and provides field storage for five inlined helpers whose state
     * is packed into state_0_ bits 1-22 and state_1_ bits 0-20.
     */
    @GeneratedBy(TpSlotGetAttr.CallNativeSlotGetAttrNode.class)
    static final class CallNativeSlotGetAttrNodeGen extends TpSlotGetAttr.CallNativeSlotGetAttrNode {

        /**
         * Accessor for this class's own state_0_, found by the name string, which must match the
         * field name.
         */
        private static final InlineSupport.StateField STATE_0_CallNativeSlotGetAttrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        /**
         * The thread-state helper uses bits 1-2 of state_0_; the accessor object is static and
         * shared, while the bits themselves sit in each node instance.
         */
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                new InlineSupport.InlinableField[]{CallNativeSlotGetAttrNodeGen.STATE_0_CallNativeSlotGetAttrNode_UPDATER.subUpdater(1,
                2)}));
        /**
         * Condition profile stored in bits 3-4 of state_0_.
         */
        private static final InlinedConditionProfile INLINED_IS_GET_ATTR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                new InlineSupport.InlinableField[]{CallNativeSlotGetAttrNodeGen.STATE_0_CallNativeSlotGetAttrNode_UPDATER.subUpdater(3,
                2)}));
        /**
         * Name converter with nine bits (5-13) and three Node references named here; those names
         * must match the fields declared below.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_NAME_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                new InlineSupport.InlinableField[]{CallNativeSlotGetAttrNodeGen.STATE_0_CallNativeSlotGetAttrNode_UPDATER.subUpdater(5,
                9),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameToNativeNode__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameToNativeNode__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameToNativeNode__field3_", Node.class)}));
        /**
         * A second converter of the same type for self, in bits 14-22, with its own three
         * references, so the two conversions keep separate profiles.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_SELF_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                new InlineSupport.InlinableField[]{CallNativeSlotGetAttrNodeGen.STATE_0_CallNativeSlotGetAttrNode_UPDATER.subUpdater(14,
                9),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNode__field3_", Node.class)}));
        /**
         * state_0_ is used through bit 22 and the result converter needs 21 bits, so it gets a
         * second int.
         */
        private static final InlineSupport.StateField STATE_1_CallNativeSlotGetAttrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_1_");
        /**
         * Result converter using bits 0-20 of state_1_ and five references, the first two held as
         * plain Object values rather than child nodes.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class,
                new InlineSupport.InlinableField[]{CallNativeSlotGetAttrNodeGen.STATE_1_CallNativeSlotGetAttrNode_UPDATER.subUpdater(0,
                21), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toPythonNode__field1_", Object.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toPythonNode__field2_", Object.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toPythonNode__field3_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toPythonNode__field4_",
                TypeNodes.GetTypeFlagsNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toPythonNode__field5_",
                TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));
        /**
         * Shared stateless caller handed out by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks the single case active; the other bits belong to the inlined helpers. It is
         * compilation-final, so it is only written after leaving compiled code.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Holds only the result converter's 21 bits.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_1_;
        /**
         * Cached children are created once in executeAndSpecialize; until then null, which the
         * fast path reads as not specialized.
         */
        @Node.Child
        private CExtNodes.AsCharPointerNode asCharPointerNode_;
        /**
         * Storage owned by the inlined name converter and reached only through the accessors built
         * above.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node nameToNativeNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node nameToNativeNode__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node nameToNativeNode__field3_;
        /**
         * Cached child, set together with the other three in executeAndSpecialize.
         */
        @Node.Child
        private CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
        /**
         * Storage for the self converter, separate from the name converter's fields.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node selfToNativeNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node selfToNativeNode__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node selfToNativeNode__field3_;
        /**
         * Declared as compilation-final data rather than a child because the accessor gives its
         * type as Object.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private Object toPythonNode__field1_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private Object toPythonNode__field2_;
        /**
         * Child-node references of the result converter, adopted as children of this node.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node toPythonNode__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TypeNodes.GetTypeFlagsNode toPythonNode__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private TruffleString.FromNativePointerWithCompactionUTF32Node toPythonNode__field5_;
        /**
         * Cached child created for this node by BoundaryCallData.createFor(this).
         */
        @Node.Child
        private IndirectCallData.BoundaryCallData boundaryCallData_;
        /**
         * Cached child passed to callNative with the rest.
         */
        @Node.Child
        private ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode_;

        /**
         * Private: instances come only from create().
         */
        private CallNativeSlotGetAttrNodeGen() {}

        /**
         * Fast path: needs bit 0 and all four cached children present, then passes the static
         * helper accessors with this node as inlining target so they act on this node's own
         * fields.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        Object execute(VirtualFrame frameValue, TpSlots slotsValue, TpSlot.TpSlotNative slotValue, Object selfValue,
                Object nameValue) {
            int state_0 = state_0_;
            if ((state_0 & 1) != 0) {
                CExtNodes.AsCharPointerNode asCharPointerNode__ = asCharPointerNode_;
                if (asCharPointerNode__ != null) {
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = ensurePythonObjectNode_;
                    if (ensurePythonObjectNode__ != null) {
                        IndirectCallData.BoundaryCallData boundaryCallData__ = boundaryCallData_;
                        if (boundaryCallData__ != null) {
                            ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = checkResultNode_;
                            if (checkResultNode__ != null) {
                                // The node itself is the inlining target because every helper's
                                // state lives in its fields.
                                Node inliningTarget__ = this;
                                // The context is fetched from this node on every call rather than
                                // cached.
                                PythonContext context__ = PythonContext.get(this);
                                return TpSlotGetAttr.CallNativeSlotGetAttrNode.callNative(frameValue, slotsValue,
                                        slotValue, selfValue, nameValue, inliningTarget__, context__,
                                        INLINED_GET_THREAD_STATE_NODE_, INLINED_IS_GET_ATTR_PROFILE_,
                                        asCharPointerNode__, INLINED_NAME_TO_NATIVE_NODE_, ensurePythonObjectNode__,
                                        INLINED_SELF_TO_NATIVE_NODE_, INLINED_TO_PYTHON_NODE_, boundaryCallData__,
                                        checkResultNode__);
                            }
                        }
                    }
                }
            }
            // Any missing child or clear bit sends the call to the slow path after leaving
            // compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, slotsValue, slotValue, selfValue, nameValue);
        }

        /**
         * Builds and adopts all four children, publishing each after a fence, then sets bit 0 and
         * calls. There is no guard, so every call that reaches here ends in the same single case.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, TpSlots slotsValue, TpSlot.TpSlotNative slotValue,
                Object selfValue, Object nameValue) {
            int state_0 = state_0_;
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            context__ = PythonContext.get(this);
            CExtNodes.AsCharPointerNode asCharPointerNode__ = insert(CExtNodesFactory.AsCharPointerNodeGen.create());
            // A null child would leave the fast path's null check failing forever, sending every
            // call back here, so a null factory result is rejected at once.
            Objects.requireNonNull(asCharPointerNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the child's construction before its reference is stored, so another thread
            // never sees a half-built child.
            VarHandle.storeStoreFence();
            asCharPointerNode_ = asCharPointerNode__;
            // Adopted through insert like the other cached children.
            CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = insert(CExtNodes.EnsurePythonObjectNode.create());
            Objects.requireNonNull(ensurePythonObjectNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            ensurePythonObjectNode_ = ensurePythonObjectNode__;
            // Created for this node before adoption.
            IndirectCallData.BoundaryCallData boundaryCallData__ = insert(IndirectCallData.BoundaryCallData.createFor(this));
            Objects.requireNonNull(boundaryCallData__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            boundaryCallData_ = boundaryCallData__;
            // Last cached child; once stored, all four null checks in execute pass.
            ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkResultNode__ = insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
            Objects.requireNonNull(checkResultNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            checkResultNode_ = checkResultNode__;
            // Bit 0 is set only after every child is stored, so a reader that sees the bit also
            // finds the children.
            state_0 |= 1;
            state_0_ = state_0;
            return TpSlotGetAttr.CallNativeSlotGetAttrNode.callNative(frameValue, slotsValue, slotValue, selfValue,
                    nameValue, inliningTarget__, context__, INLINED_GET_THREAD_STATE_NODE_,
                    INLINED_IS_GET_ATTR_PROFILE_, asCharPointerNode__, INLINED_NAME_TO_NATIVE_NODE_,
                    ensurePythonObjectNode__, INLINED_SELF_TO_NATIVE_NODE_, INLINED_TO_PYTHON_NODE_, boundaryCallData__,
                    checkResultNode__);
        }

        /**
         * Returns a fresh node with all state zero, so its first call always goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static TpSlotGetAttr.CallNativeSlotGetAttrNode create() {
            return new CallNativeSlotGetAttrNodeGen();
        }

        @NeverDefault
        public static TpSlotGetAttr.CallNativeSlotGetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless caller: passes uncached versions of every helper and itself as inlining
         * target, reading and writing no state.
         */
        @GeneratedBy(TpSlotGetAttr.CallNativeSlotGetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotGetAttr.CallNativeSlotGetAttrNode implements UnadoptableNode {

            @Override
            Object execute(VirtualFrame frameValue, TpSlots slotsValue, TpSlot.TpSlotNative slotValue, Object selfValue,
                    Object nameValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return TpSlotGetAttr.CallNativeSlotGetAttrNode.callNative(frameValue, slotsValue, slotValue, selfValue,
                        nameValue, this, PythonContext.get(this), PythonContext.GetThreadStateNode.getUncached(),
                        InlinedConditionProfile.getUncached(), CExtNodes.AsCharPointerNode.getUncached(),
                        CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                        CExtNodes.EnsurePythonObjectNode.getUncached(),
                        CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                        CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(),
                        IndirectCallData.BoundaryCallData.getUncached(),
                        ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
            }
        }
    }

    /**
     * Calls a managed slot in one of four cases: a chain of up to three specific builtin slots
     * each with its own slot node, one generic builtin call through an indirect invoke, and two
     * Python cases split by hasGetattr(). Only inline and getUncached are offered, so cached use
     * always keeps its state in a host node.
     */
    @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
    public static final class CallManagedSlotGetAttrNodeGen {

        /**
         * Accessor for a state int stored inside each CallPythonSimple1Data, because that case's
         * helpers are inlined into its data node rather than into the host.
         */
        private static final InlineSupport.StateField CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_0_UPDATER = InlineSupport.StateField.create(CallPythonSimple1Data.lookup_(),
                "callPythonSimple1_state_0_");
        /**
         * Descriptor binding for the hasGetattr case, in bits 0-4 of the data node's state.
         */
        private static final MaybeBindDescriptorNode INLINED_CALL_PYTHON_SIMPLE1_BIND_DESCRIPTOR_NODE_ = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class,
                new InlineSupport.InlinableField[]{CallManagedSlotGetAttrNodeGen.CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_0_UPDATER.subUpdater(0,
                5),
                InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(),
                "callPythonSimple1_bindDescriptorNode__field1_", Node.class)}));
        /**
         * Slot dispatcher for the hasGetattr case, in bits 5-11, with three references held by the
         * data node.
         */
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode INLINED_CALL_PYTHON_SIMPLE1_CALL_PYTHON_FUN_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class,
                new InlineSupport.InlinableField[]{CallManagedSlotGetAttrNodeGen.CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_0_UPDATER.subUpdater(5,
                7),
                InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(),
                "callPythonSimple1_callPythonFun__field1_", Node.class),
                InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(),
                "callPythonSimple1_callPythonFun__field2_", Node.class),
                InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(),
                "callPythonSimple1_callPythonFun__field3_", CallNode.class)}));
        /**
         * Error profile for the hasGetattr case, in bits 12-28, so the three helpers together use
         * 29 bits of the data node's int.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_CALL_PYTHON_SIMPLE1_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                new InlineSupport.InlinableField[]{CallManagedSlotGetAttrNodeGen.CALL_PYTHON_SIMPLE1_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_PYTHON_SIMPLE1_STATE_0_UPDATER.subUpdater(12,
                17),
                InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(),
                "callPythonSimple1_errorProfile__field1_", Node.class),
                InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(),
                "callPythonSimple1_errorProfile__field2_", GetRegisteredClassNode.class),
                InlineSupport.ReferenceField.create(CallPythonSimple1Data.lookup_(),
                "callPythonSimple1_errorProfile__field3_", IsSubtypeNode.class)}));
        /**
         * Accessor for the state int inside each CallGenericBuiltinData.
         */
        private static final InlineSupport.StateField CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup_(),
                "callGenericBuiltin_state_0_");
        /**
         * Indirect invoke in bits 0-2 of the generic data node, with a call context and an
         * IndirectCallNode as its references.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_GENERIC_BUILTIN_INVOKE_ = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class,
                new InlineSupport.InlinableField[]{CallManagedSlotGetAttrNodeGen.CALL_GENERIC_BUILTIN_CALL_MANAGED_SLOT_GET_ATTR_NODE_CALL_GENERIC_BUILTIN_STATE_0_UPDATER.subUpdater(0,
                3),
                InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(),
                "callGenericBuiltin_invoke__field1_", ExecutionContext.CallContext.class),
                InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup_(),
                "callGenericBuiltin_invoke__field2_", IndirectCallNode.class)}));
        /**
         * Shared stateless caller handed out by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Error for a managed slot that is neither Python nor builtin; values are the inlining
         * target, then slot, self and name.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4(Node thisNode_,
                Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            return new UnsupportedSpecializationException(thisNode_, null,
                    new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
        }

        @NeverDefault
        public static TpSlotGetAttr.CallManagedSlotGetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * Host layout: 11 state bits, four for cases and seven lent to the no-getattr dispatcher
         * at bits 4-10, then six references read by index 1 to 6.
         */
        @NeverDefault
        public static TpSlotGetAttr.CallManagedSlotGetAttrNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Accessor-only form; the case bits, the builtin chain head and the data-node references
         * all live in the host.
         */
        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotGetAttr.CallManagedSlotGetAttrNode implements UnadoptableNode {

            /**
             * Four case bits in bits 0-3 and the no-getattr dispatcher in bits 4-10.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the chain of cached builtin slots; new entries are prepended, so the newest
             * is tested first.
             */
            private final InlineSupport.ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            /**
             * References of the no-getattr dispatcher, placed directly in host fields since that
             * case needs no data node.
             */
            private final InlineSupport.ReferenceField<Node> callPythonSimple0_callPythonFun__field1_;
            private final InlineSupport.ReferenceField<Node> callPythonSimple0_callPythonFun__field2_;
            private final InlineSupport.ReferenceField<CallNode> callPythonSimple0_callPythonFun__field3_;
            /**
             * Data node for the hasGetattr case; null until that case is first taken.
             */
            private final InlineSupport.ReferenceField<CallPythonSimple1Data> callPythonSimple1_cache;
            /**
             * Data node for the generic builtin case; null until that case is first taken.
             */
            private final InlineSupport.ReferenceField<CallGenericBuiltinData> callGenericBuiltin_cache;
            /**
             * Dispatcher whose state is a sub-range of the host's state int, shared with the case
             * bits.
             */
            private final PythonDispatchers.BinaryPythonSlotDispatcherNode callPythonSimple0_callPythonFun_;

            /**
             * Reads host fields by index in the order declared on inline and hands bits 4-10 to
             * the dispatcher.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotGetAttr.CallManagedSlotGetAttrNode.class);
                state_0_ = target.getState(0, 11);
                callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                callPythonSimple0_callPythonFun__field1_ = target.getReference(2, Node.class);
                callPythonSimple0_callPythonFun__field2_ = target.getReference(3, Node.class);
                callPythonSimple0_callPythonFun__field3_ = target.getReference(4, CallNode.class);
                callPythonSimple1_cache = target.getReference(5, CallPythonSimple1Data.class);
                callGenericBuiltin_cache = target.getReference(6, CallGenericBuiltinData.class);
                callPythonSimple0_callPythonFun_ = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(4, 7),
                        callPythonSimple0_callPythonFun__field1_, callPythonSimple0_callPythonFun__field2_,
                        callPythonSimple0_callPythonFun__field3_}));
            }

            /*
             * State bits: 1 = cached builtin, 2 = generic builtin, 4 = python slot without
             * __getattr__, 8 = python slot with __getattr__.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot.TpSlotManaged slotValue,
                    Object selfValue, Object nameValue) {
                // Object-name fast path: the builtin chain is tried only when the name is a
                // TruffleString, so a builtin slot with any other name can only take the generic
                // case. Example: state 5 with an unseen builtin slot misses the chain, fails the
                // Python type test, finds bit 2 clear and goes to executeAndSpecialize.
                int state_0 = state_0_.get(inliningTarget);
                // 0xf covers the four case bits; bits 4-10 hold dispatcher state and do not count
                // as cases.
                if ((state_0 & 0xf) != 0) {
                    if ((state_0 & 1) != 0 && slotValue instanceof TpSlotGetAttr.TpSlotGetAttrBuiltin<?> builtinSlot
                            && nameValue instanceof TruffleString nameString) {
                        // Walked in full on each call; the chain holds at most three entries and
                        // each cachedSlot_ is compilation-final, which lets compiled code unroll
                        // the loop.
                        for (CallCachedBuiltinData cachedData = callCachedBuiltin_cache.get(inliningTarget); cachedData
                                != null; cachedData = cachedData.next_) {
                            // Identity comparison: two distinct slot objects get separate entries
                            // even if they behave alike.
                            if (builtinSlot == cachedData.cachedSlot_) {
                                return TpSlotGetAttr.CallManagedSlotGetAttrNode.callCachedBuiltin(frameValue,
                                        builtinSlot, selfValue, nameString, cachedData.cachedSlot_, cachedData.slotNode_);
                            }
                        }
                    }
                    // 0xe tests the three non-chain cases at once, so a state holding only bit 1
                    // skips straight to the slow path on a chain miss.
                    if ((state_0 & 0xe) != 0) {
                        // 0xc is the pair of Python cases.
                        if ((state_0 & 0xc) != 0 && slotValue instanceof TpSlotGetAttr.TpSlotGetAttrPython pythonSlot) {
                            // hasGetattr() is tested again on every call, so a site that has seen
                            // both kinds keeps both bits and serves either.
                            if ((state_0 & 4) != 0 && !pythonSlot.hasGetattr()) {
                                assert InlineSupport.validate(inliningTarget, state_0_,
                                        callPythonSimple0_callPythonFun__field1_,
                                        new InlineSupport.InlinableField[]{callPythonSimple0_callPythonFun__field2_,
                                        callPythonSimple0_callPythonFun__field3_});
                                return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, inliningTarget,
                                        pythonSlot, selfValue, nameValue, callPythonSimple0_callPythonFun_);
                            }
                            if ((state_0 & 8) != 0) {
                                // The data node is the inlining target for the shared static
                                // helpers, so their state is read from it and not from the host.
                                CallPythonSimple1Data simple1Data = callPythonSimple1_cache.get(inliningTarget);
                                if (simple1Data != null && pythonSlot.hasGetattr()) {
                                    return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, simple1Data,
                                            pythonSlot, selfValue, nameValue,
                                            CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_BIND_DESCRIPTOR_NODE_,
                                            simple1Data.callGetAttributeNode_,
                                            CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_CALL_PYTHON_FUN_,
                                            CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_ERROR_PROFILE_);
                                }
                            }
                        }
                        // Generic builtin case, tried after the Python cases; it serves any
                        // builtin slot once its data node exists.
                        if ((state_0 & 2) != 0 && slotValue instanceof TpSlotGetAttr.TpSlotGetAttrBuiltin<?> genericBuiltinSlot) {
                            CallGenericBuiltinData genericData = callGenericBuiltin_cache.get(inliningTarget);
                            if (genericData != null) {
                                return TpSlotGetAttr.CallManagedSlotGetAttrNode.callGenericBuiltin(frameValue, genericData,
                                        genericBuiltinSlot, selfValue, nameValue,
                                        CallManagedSlotGetAttrNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                            }
                        }
                    }
                }
                // Any miss leaves compiled code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, slotValue, selfValue, nameValue);
            }

            /**
             * TruffleString-name fast path: same tests as the Object overload without the name
             * type check, since the name is already a TruffleString.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot.TpSlotManaged slotValue,
                    Object selfValue, TruffleString nameValue) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0xf) != 0) {
                    // A builtin slot takes the chain here for any name, since every name passed to
                    // this overload is a TruffleString.
                    if ((state_0 & 1) != 0 && slotValue instanceof TpSlotGetAttr.TpSlotGetAttrBuiltin<?> builtinSlot) {
                        for (CallCachedBuiltinData cachedData = callCachedBuiltin_cache.get(inliningTarget); cachedData
                                != null; cachedData = cachedData.next_) {
                            if (builtinSlot == cachedData.cachedSlot_) {
                                return TpSlotGetAttr.CallManagedSlotGetAttrNode.callCachedBuiltin(frameValue,
                                        builtinSlot, selfValue, nameValue, cachedData.cachedSlot_, cachedData.slotNode_);
                            }
                        }
                    }
                    if ((state_0 & 0xe) != 0) {
                        // Python cases are tested before the generic builtin, as in the Object
                        // overload.
                        if ((state_0 & 0xc) != 0 && slotValue instanceof TpSlotGetAttr.TpSlotGetAttrPython pythonSlot) {
                            if ((state_0 & 4) != 0 && !pythonSlot.hasGetattr()) {
                                assert InlineSupport.validate(inliningTarget, state_0_,
                                        callPythonSimple0_callPythonFun__field1_,
                                        new InlineSupport.InlinableField[]{callPythonSimple0_callPythonFun__field2_,
                                        callPythonSimple0_callPythonFun__field3_});
                                return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, inliningTarget,
                                        pythonSlot, selfValue, nameValue, callPythonSimple0_callPythonFun_);
                            }
                            if ((state_0 & 8) != 0) {
                                // Uses the data node as the helpers' inlining target, as in the
                                // Object overload.
                                CallPythonSimple1Data simple1Data = callPythonSimple1_cache.get(inliningTarget);
                                if (simple1Data != null && pythonSlot.hasGetattr()) {
                                    return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, simple1Data,
                                            pythonSlot, selfValue, nameValue,
                                            CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_BIND_DESCRIPTOR_NODE_,
                                            simple1Data.callGetAttributeNode_,
                                            CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_CALL_PYTHON_FUN_,
                                            CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_ERROR_PROFILE_);
                                }
                            }
                        }
                        // Falls back to the generic builtin data node if it is present.
                        if ((state_0 & 2) != 0 && slotValue instanceof TpSlotGetAttr.TpSlotGetAttrBuiltin<?> genericBuiltinSlot) {
                            CallGenericBuiltinData genericData = callGenericBuiltin_cache.get(inliningTarget);
                            if (genericData != null) {
                                return TpSlotGetAttr.CallManagedSlotGetAttrNode.callGenericBuiltin(frameValue, genericData,
                                        genericBuiltinSlot, selfValue, nameValue,
                                        CallManagedSlotGetAttrNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                            }
                        }
                    }
                }
                // On a miss both overloads reach the same slow path, with the name passed as
                // Object.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, slotValue, selfValue, nameValue);
            }

            /**
             * Picks the first case that applies: a chain entry while bit 2 is clear and the name
             * is a TruffleString, then one of the two Python cases, then the generic builtin. Each
             * choice sets its bit and makes the call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, TpSlot.TpSlotManaged slotValue,
                    Object selfValue, Object nameValue) {
                int state_0 = state_0_.get(inliningTarget);
                // Once bit 2 is set the chain is never extended, since the generic case already
                // covers every builtin slot.
                if ((state_0 & 2) == 0 && slotValue instanceof TpSlotGetAttr.TpSlotGetAttrBuiltin<?> builtinSlot
                        && nameValue instanceof TruffleString nameString) {
                    // Retry loop for concurrent specialization; it reruns only when the
                    // compareAndSet below loses to another writer.
                    while (true) {
                        int count = 0;
                        // A volatile read, so the head seen here is the value the compareAndSet
                        // compares against.
                        CallCachedBuiltinData cachedData = callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData original = cachedData;
                        // Counts entries until a match, so count is the chain length when nothing
                        // matches. Example: with two entries and a new slot, count is 2, below 3,
                        // so a third entry is added; a fourth distinct slot finds count 3 and
                        // falls through.
                        for (; cachedData != null && builtinSlot != cachedData.cachedSlot_; cachedData = cachedData.next_) {
                            count++;
                        }
                        // at most three builtin slots are cached before falling back to the generic case
                        if (cachedData == null && count < 3) {
                            // The new entry points at the old head and is adopted by the host
                            // before its fields are filled.
                            cachedData = inliningTarget.insert(new CallCachedBuiltinData(original));
                            cachedData.cachedSlot_ = builtinSlot;
                            // The slot node is created by the cached slot itself and adopted by
                            // the entry, so each entry owns its own node.
                            cachedData.slotNode_ = cachedData.insert(cachedData.cachedSlot_.createSlotNode());
                            // Publishes only if the head is unchanged; otherwise this entry is
                            // dropped and the scan repeats, since another thread may have added
                            // the same slot meanwhile.
                            if (!callCachedBuiltin_cache.compareAndSet(inliningTarget, original, cachedData)) {
                                continue;
                            }
                            state_0 |= 1;
                            state_0_.set(inliningTarget, state_0);
                        }
                        // Covers both a new entry and one found by the scan, such as an entry
                        // another thread added; the state is written only if bit 1 was not yet
                        // set.
                        if (cachedData != null) {
                            int state_0_previous = state_0;
                            state_0 |= 1;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return TpSlotGetAttr.CallManagedSlotGetAttrNode.callCachedBuiltin(frameValue, builtinSlot,
                                    selfValue, nameString, cachedData.cachedSlot_, cachedData.slotNode_);
                        }
                        // Chain full with no match, so the later cases decide.
                        break;
                    }
                }
                // Python slots are never chained, so they go straight to the Python cases whether
                // or not the chain logic ran.
                if (slotValue instanceof TpSlotGetAttr.TpSlotGetAttrPython pythonSlot) {
                    if (!pythonSlot.hasGetattr()) {
                        // No allocation is needed: this case's dispatcher already lives in the
                        // host fields.
                        state_0 |= 4;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_, callPythonSimple0_callPythonFun__field1_,
                                new InlineSupport.InlinableField[]{callPythonSimple0_callPythonFun__field2_,
                                callPythonSimple0_callPythonFun__field3_});
                        return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, inliningTarget,
                                pythonSlot, selfValue, nameValue, callPythonSimple0_callPythonFun_);
                    }
                    if (pythonSlot.hasGetattr()) {
                        // A new data node adopted by the host carries the state of the three
                        // helpers for this case.
                        CallPythonSimple1Data simple1Data = inliningTarget.insert(new CallPythonSimple1Data());
                        CallBinaryMethodNode callGetAttributeNode__ = simple1Data.insert(CallBinaryMethodNode.create());
                        Objects.requireNonNull(callGetAttributeNode__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The child is stored before the fence, so it is visible with the data
                        // node once published.
                        simple1Data.callGetAttributeNode_ = callGetAttributeNode__;
                        VarHandle.storeStoreFence();
                        // The set overwrites whatever reference was there; the fence above makes
                        // the filled node visible before this store.
                        callPythonSimple1_cache.set(inliningTarget, simple1Data);
                        state_0 |= 8;
                        state_0_.set(inliningTarget, state_0);
                        return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, simple1Data, pythonSlot,
                                selfValue, nameValue,
                                CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_BIND_DESCRIPTOR_NODE_,
                                callGetAttributeNode__,
                                CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_CALL_PYTHON_FUN_,
                                CallManagedSlotGetAttrNodeGen.INLINED_CALL_PYTHON_SIMPLE1_ERROR_PROFILE_);
                    }
                }
                // Reached for a builtin slot when the chain is full or the name is not a
                // TruffleString.
                if (slotValue instanceof TpSlotGetAttr.TpSlotGetAttrBuiltin<?> genericBuiltinSlot) {
                    // The data node holds the indirect invoke's state and references.
                    CallGenericBuiltinData genericData = inliningTarget.insert(new CallGenericBuiltinData());
                    VarHandle.storeStoreFence();
                    // Published after the fence so the data node is complete when other threads
                    // read it.
                    callGenericBuiltin_cache.set(inliningTarget, genericData);
                    // the generic builtin case replaces the cached builtin case
                    callCachedBuiltin_cache.set(inliningTarget, null);
                    // Clearing bit 1 with the chain reference keeps the fast path from walking an
                    // empty chain, and bit 2 blocks new entries later. Example: state 0b0101
                    // becomes 0b0110.
                    state_0 &= ~1;
                    state_0 |= 2;
                    state_0_.set(inliningTarget, state_0);
                    return TpSlotGetAttr.CallManagedSlotGetAttrNode.callGenericBuiltin(frameValue, genericData,
                            genericBuiltinSlot, selfValue, nameValue,
                            CallManagedSlotGetAttrNodeGen.INLINED_CALL_GENERIC_BUILTIN_INVOKE_);
                }
                // Neither Python nor builtin, null included: raises the error with the state
                // untouched.
                throw CallManagedSlotGetAttrNodeGen.newUnsupportedSpecializationException4(this, inliningTarget, slotValue,
                        selfValue, nameValue);
            }
        }

        /**
         * One chain entry: a specific builtin slot and the node it created. Entries are children
         * of the host and of each other through next_, so the whole chain is adopted.
         */
        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Older entry, or null at the tail.
             */
            @Node.Child
            CallCachedBuiltinData next_;
            /**
             * Set once before the entry is published; compiled code can fold the identity test
             * against it.
             */
            @CompilerDirectives.CompilationFinal
            TpSlotGetAttr.TpSlotGetAttrBuiltin<?> cachedSlot_;
            /**
             * Node created by cachedSlot_ and adopted by this entry.
             */
            @Node.Child
            TpSlotGetAttr.GetAttrBuiltinNode slotNode_;

            /**
             * Takes the current head, so the new entry becomes the head once published.
             */
            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }
        }

        /**
         * State and child storage for the hasGetattr Python case; the enclosing class's static
         * helper accessors reach its private fields through lookup_().
         */
        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class CallPythonSimple1Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-4 binding, 5-11 dispatcher, 12-28 error profile.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int callPythonSimple1_state_0_;
            /**
             * Reference of the inlined descriptor binding.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonSimple1_bindDescriptorNode__field1_;
            /**
             * The one plain child of this case, created in executeAndSpecialize and passed
             * directly to callPythonSimple.
             */
            @Node.Child
            CallBinaryMethodNode callGetAttributeNode_;
            /**
             * References of the inlined dispatcher for this case, separate from the host-held ones
             * used by the no-getattr case.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonSimple1_callPythonFun__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonSimple1_callPythonFun__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallNode callPythonSimple1_callPythonFun__field3_;
            /**
             * References of the inlined error profile.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callPythonSimple1_errorProfile__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode callPythonSimple1_errorProfile__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode callPythonSimple1_errorProfile__field3_;

            CallPythonSimple1Data() {}

            /**
             * Gives the static accessors access to this class's private fields; each data class
             * supplies its own lookup for that reason.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the generic builtin case; one instance serves every builtin slot at a site.
         */
        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-2 hold the indirect invoke's state.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int callGenericBuiltin_state_0_;
            /**
             * Call context used by the inlined invoke.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private ExecutionContext.CallContext callGenericBuiltin_invoke__field1_;
            /**
             * IndirectCallNode used by the inlined invoke.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IndirectCallNode callGenericBuiltin_invoke__field2_;

            CallGenericBuiltinData() {}

            /**
             * Lookup used by the static accessor to reach the private fields above.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Stateless form: tries the Python cases first, then sends any builtin slot through the
         * generic indirect call and never through the per-slot chain, as there is nowhere to keep
         * slot nodes.
         */
        @GeneratedBy(TpSlotGetAttr.CallManagedSlotGetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotGetAttr.CallManagedSlotGetAttrNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot.TpSlotManaged slotValue,
                    Object selfValue, Object nameValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Python slots are split by hasGetattr() on each call, as in the cached form.
                if (slotValue instanceof TpSlotGetAttr.TpSlotGetAttrPython pythonSlot) {
                    if (!pythonSlot.hasGetattr()) {
                        return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, inliningTarget,
                                pythonSlot, selfValue, nameValue,
                                PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                    }
                    if (pythonSlot.hasGetattr()) {
                        return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, inliningTarget,
                                pythonSlot, selfValue, nameValue, MaybeBindDescriptorNodeGen.getUncached(),
                                CallBinaryMethodNode.getUncached(),
                                PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached(),
                                BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
                    }
                }
                // Every builtin slot takes the generic path here, whatever the name's type.
                if (slotValue instanceof TpSlotGetAttr.TpSlotGetAttrBuiltin<?> builtinSlot) {
                    return TpSlotGetAttr.CallManagedSlotGetAttrNode.callGenericBuiltin(frameValue, inliningTarget,
                            builtinSlot, selfValue, nameValue,
                            CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                // Any other managed slot, or null, raises the same error as the cached form.
                throw CallManagedSlotGetAttrNodeGen.newUnsupportedSpecializationException4(this, inliningTarget, slotValue,
                        selfValue, nameValue);
            }

            /**
             * Same as the Object overload; the TruffleString name is passed on unchanged.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, TpSlot.TpSlotManaged slotValue,
                    Object selfValue, TruffleString nameValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Python cases first, chosen by hasGetattr().
                if (slotValue instanceof TpSlotGetAttr.TpSlotGetAttrPython pythonSlot) {
                    if (!pythonSlot.hasGetattr()) {
                        return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, inliningTarget,
                                pythonSlot, selfValue, nameValue,
                                PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                    }
                    if (pythonSlot.hasGetattr()) {
                        return TpSlotGetAttr.CallManagedSlotGetAttrNode.callPythonSimple(frameValue, inliningTarget,
                                pythonSlot, selfValue, nameValue, MaybeBindDescriptorNodeGen.getUncached(),
                                CallBinaryMethodNode.getUncached(),
                                PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached(),
                                BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
                    }
                }
                // Builtin slots again go through the generic uncached invoke.
                if (slotValue instanceof TpSlotGetAttr.TpSlotGetAttrBuiltin<?> builtinSlot) {
                    return TpSlotGetAttr.CallManagedSlotGetAttrNode.callGenericBuiltin(frameValue, inliningTarget,
                            builtinSlot, selfValue, nameValue,
                            CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                }
                // Same error for any other managed slot.
                throw CallManagedSlotGetAttrNodeGen.newUnsupportedSpecializationException4(this, inliningTarget, slotValue,
                        selfValue, nameValue);
            }
        }
    }
}
