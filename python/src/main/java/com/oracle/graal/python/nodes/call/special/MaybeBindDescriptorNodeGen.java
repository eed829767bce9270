/*
 * Binds a looked-up attribute to self and owner according to the descriptor's kind: the no-value
 * marker, builtin functions, builtin methods, Python functions, and any other object for which
 * needsToBind holds. The last kind goes through the object's type slots and a descriptor-get call.
 * The inlined variant keeps five bits in a host state field, one per kind it has seen. Execute
 * tests those bits in a fixed order, and on a miss executeAndSpecialize sets the bit for the first
 * matching kind and runs that case. The slot-based case needs its own helper nodes, held in a
 * BindData child created on first use. The uncached variant runs the same checks in the same order
 * on every call, and a descriptor that matches no kind raises UnsupportedSpecializationException.
 */
package com.oracle.graal.python.nodes.call.special;

import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.method.PBuiltinMethod;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(MaybeBindDescriptorNode.class)
public final class MaybeBindDescriptorNodeGen {

    /**
     * Addresses bind_state_0_ inside BindData rather than a field of the host, so the two helpers
     * below keep their state in the BindData instance.
     */
    private static final InlineSupport.StateField BIND_STATE_UPDATER = InlineSupport.StateField.create(BindData.lookup(), "bind_state_0_");
    /**
     * Uses bits 0 to 19 of bind_state_0_ and three BindData reference fields; one static instance
     * serves every BindData.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_BIND_GET_SLOTS_NODE = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, BIND_STATE_UPDATER.subUpdater(0, 20),
                                    InlineSupport.ReferenceField.create(BindData.lookup(), "bind_getSlotsNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(BindData.lookup(), "bind_getSlotsNode__field2_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(BindData.lookup(), "bind_getSlotsNode__field3_", Object.class)));
    /**
     * Takes the next 11 bits (20 to 30), so both helpers fit in one int: 20 + 11 = 31 bits.
     */
    private static final TpSlotDescrGet.CallSlotDescrGet INLINED_BIND_CALL_GET_NODE = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.class, BIND_STATE_UPDATER.subUpdater(20, 11),
                                    InlineSupport.ReferenceField.create(BindData.lookup(), "bind_callGetNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(BindData.lookup(), "bind_callGetNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(BindData.lookup(), "bind_callGetNode__field3_", CallNode.class),
                                    InlineSupport.ReferenceField.create(BindData.lookup(), "bind_callGetNode__field4_", Node.class),
                                    InlineSupport.ReferenceField.create(BindData.lookup(), "bind_callGetNode__field5_", Node.class)));
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static MaybeBindDescriptorNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply 5 state bits and one Node reference, matching getState(0, 5) and
     * getReference(1, ...) in the constructor.
     */
    @NeverDefault
    public static MaybeBindDescriptorNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(MaybeBindDescriptorNode.class)
    @DenyReplace
    private static final class Inlined extends MaybeBindDescriptorNode implements UnadoptableNode {

        private final InlineSupport.StateField stateField;
        /**
         * Holds the host's BindData, or null until the bind case has specialized.
         */
        private final InlineSupport.ReferenceField<BindData> bindCache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(MaybeBindDescriptorNode.class);
            this.stateField = target.getState(0, 5);
            this.bindCache = target.getReference(1, BindData.class);
        }

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object descriptor, Object self, Object owner) {
            int state = stateField.get(inliningTarget);
            // State 0 means no kind has been seen yet, so every check is skipped and the call
            // specializes.
            if (state != 0) {
                // Checks run in the same order as in executeAndSpecialize. For example, a first
                // PBuiltinFunction sets 0b10; a later PFunction misses every active check,
                // specializes and adds 0b1000, leaving state 0b1010.
                if ((state & 0b1) != 0 && PGuards.isNoValue(descriptor)) {
                    return MaybeBindDescriptorNode.doNoValue(descriptor, self, owner);
                }
                if ((state & 0b10) != 0 && descriptor instanceof PBuiltinFunction) {
                    PBuiltinFunction descriptorCast = (PBuiltinFunction) descriptor;
                    return MaybeBindDescriptorNode.doBuiltin(descriptorCast, self, owner);
                }
                if ((state & 0b100) != 0 && descriptor instanceof PBuiltinMethod) {
                    PBuiltinMethod descriptorCast1 = (PBuiltinMethod) descriptor;
                    return MaybeBindDescriptorNode.doBuiltin(descriptorCast1, self, owner);
                }
                if ((state & 0b1000) != 0 && descriptor instanceof PFunction) {
                    PFunction descriptorCast2 = (PFunction) descriptor;
                    return MaybeBindDescriptorNode.doFunction(descriptorCast2, self, owner);
                }
                if ((state & 0b10000) != 0) {
                    BindData bindData = bindCache.get(inliningTarget);
                    // The needsToBind guard is evaluated again on every call because it is not a
                    // type test, and a null BindData also forces specialization.
                    if (bindData != null && MaybeBindDescriptorNode.needsToBind(descriptor)) {
                        // BindData is passed as the inlining target, so the two static helpers
                        // read their state and children from that instance.
                        return MaybeBindDescriptorNode.doBind((VirtualFrame) frame, bindData, descriptor, self, owner, INLINED_BIND_GET_SLOTS_NODE, INLINED_BIND_CALL_GET_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, descriptor, self, owner
            );
        }

        private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object descriptor, Object self, Object owner) {
            int state = stateField.get(inliningTarget);
            // The first matching kind wins. Bits are only ever added, never cleared, so the node
            // accumulates every kind it has seen.
            if (PGuards.isNoValue(descriptor)) {
                state = state | 0b1;
                stateField.set(inliningTarget, state);
                return MaybeBindDescriptorNode.doNoValue(descriptor, self, owner);
            } else if (descriptor instanceof PBuiltinFunction) {
                PBuiltinFunction descriptorCast = (PBuiltinFunction) descriptor;
                state = state | 0b10;
                stateField.set(inliningTarget, state);
                return MaybeBindDescriptorNode.doBuiltin(descriptorCast, self, owner);
            } else if (descriptor instanceof PBuiltinMethod) {
                PBuiltinMethod descriptorCast1 = (PBuiltinMethod) descriptor;
                state = state | 0b100;
                stateField.set(inliningTarget, state);
                return MaybeBindDescriptorNode.doBuiltin(descriptorCast1, self, owner);
            } else if (descriptor instanceof PFunction) {
                PFunction descriptorCast2 = (PFunction) descriptor;
                state = state | 0b1000;
                stateField.set(inliningTarget, state);
                return MaybeBindDescriptorNode.doFunction(descriptorCast2, self, owner);
            } else if (MaybeBindDescriptorNode.needsToBind(descriptor)) {
                // Inserted as a child of the host so that the helper nodes stored in it are
                // adopted into the tree.
                BindData bindData__ = (BindData) inliningTarget.insert(new BindData());
                // Publishes the new BindData before it becomes reachable through bindCache and
                // before the state bit is set.
                VarHandle.storeStoreFence();
                bindCache.set(inliningTarget, bindData__);
                state = state | 0b10000;
                stateField.set(inliningTarget, state);
                return MaybeBindDescriptorNode.doBind((VirtualFrame) frame, bindData__, descriptor, self, owner, INLINED_BIND_GET_SLOTS_NODE, INLINED_BIND_CALL_GET_NODE);
            } else {
                // Reached only when the descriptor is none of the listed kinds and needsToBind is
                // false.
                throw newUnsupportedSpecializationException(this, inliningTarget, descriptor, self, owner);
            }
        }
    }

    @GeneratedBy(MaybeBindDescriptorNode.class)
    @DenyReplace
    private static final class BindData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Supplies a Lookup with access to this class's private fields, which the static field
         * descriptors above need.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

        /**
         * Bits 0 to 19 belong to the slots helper and bits 20 to 30 to the descriptor-get helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bind_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bind_getSlotsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode bind_getSlotsNode__field2_;
        /**
         * Unlike its siblings, this slot holds a cached value rather than a child node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object bind_getSlotsNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bind_callGetNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bind_callGetNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode bind_callGetNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bind_callGetNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node bind_callGetNode__field5_;

        BindData() {
        }
    }

    @GeneratedBy(MaybeBindDescriptorNode.class)
    @DenyReplace
    private static final class Uncached extends MaybeBindDescriptorNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object descriptor, Object self, Object owner) {
            // Uncached helpers are used throughout, so compiled callers are sent back to the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (PGuards.isNoValue(descriptor)) {
                return MaybeBindDescriptorNode.doNoValue(descriptor, self, owner);
            } else if (descriptor instanceof PBuiltinFunction) {
                PBuiltinFunction descriptorCast = (PBuiltinFunction) descriptor;
                return MaybeBindDescriptorNode.doBuiltin(descriptorCast, self, owner);
            } else if (descriptor instanceof PBuiltinMethod) {
                PBuiltinMethod descriptorCast1 = (PBuiltinMethod) descriptor;
                return MaybeBindDescriptorNode.doBuiltin(descriptorCast1, self, owner);
            } else if (descriptor instanceof PFunction) {
                PFunction descriptorCast2 = (PFunction) descriptor;
                return MaybeBindDescriptorNode.doFunction(descriptorCast2, self, owner);
            } else if (MaybeBindDescriptorNode.needsToBind(descriptor)) {
                // With no BindData available, the caller's own inliningTarget is passed to the
                // uncached helpers.
                return MaybeBindDescriptorNode.doBind((VirtualFrame) frame, inliningTarget, descriptor, self, owner, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(),
                                TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.getUncached());
            } else {
                throw newUnsupportedSpecializationException(this, inliningTarget, descriptor, self, owner);
            }
        }
    }

    /**
     * Keeps construction of the exception out of compiled code; the argument array lists
     * inliningTarget followed by the three execute arguments.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object inliningTarget, Object descriptor, Object self, Object owner) {
        return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, descriptor, self, owner});
    }

}
