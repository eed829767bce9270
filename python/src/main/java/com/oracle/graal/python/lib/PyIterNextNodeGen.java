/*
 * Answers the next-item request on a Python iterator by forwarding each call to
 * PyIterNextNode.doGeneric, with four helpers: a class lookup, a cached slots lookup, a next-slot
 * call and a built-in object profile. It comes in three forms that share one helper layout. The
 * cached node keeps all helper state in its own fields. Inlined keeps that state in fields of a
 * host node supplied through an InlineTarget. Uncached is a single stateless instance that uses
 * the helpers' uncached forms.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyIterNextNode.class)
public final class PyIterNextNodeGen extends PyIterNextNode {

    /**
     * Accessor for state_0_, which packs three helpers' bits: the class lookup takes bits 0–11 (12
     * bits), the slots lookup bits 12–19 (8 bits) and the slot call bits 20–23 (4 bits), 24 in
     * all.
     */
    private static final InlineSupport.StateField STATE_0_PyIterNextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * One static helper instance serves every cached node, because it keeps no state of its own
     * and reads and writes the fields of whichever node is passed to it as the inlining target.
     */
    private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_PyIterNextNode_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_0_PyIterNextNode_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Object.class)));
    private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, STATE_0_PyIterNextNode_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNext__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNext__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNext__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callNext__field4_", Node.class)));
    /**
     * The profile needs 17 more bits, and 24 + 17 = 41 exceeds the 32 bits of an int, so the
     * profile gets this second state word.
     */
    private static final InlineSupport.StateField STATE_1_PyIterNextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * The profile keeps its 17 bits at the bottom of state_1_ and its three child nodes in the
     * stopIterationProfile__ fields.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_STOP_ITERATION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_1_PyIterNextNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field3_", IsSubtypeNode.class)));

    /**
     * Single shared instance returned by getUncached; it has no fields, so sharing it across
     * callers is possible.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Compilation-final, so compiled code reads these bits as constants.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    /**
     * The reference fields are found by the name strings given in the static lookups above, so
     * renaming a field without its string makes class initialization fail.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callNext__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callNext__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callNext__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callNext__field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node stopIterationProfile__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode stopIterationProfile__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode stopIterationProfile__field3_;

    /**
     * Instances come only from create.
     */
    private PyIterNextNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frameValue, Node inliningTarget, Object iterator) {
        // Passes this node rather than the inliningTarget argument, because the static helpers
        // keep their state in this node's own fields.
        return PyIterNextNode.doGeneric((VirtualFrame) frameValue, this, iterator, INLINED_GET_CLASS_NODE_, INLINED_GET_SLOTS_, INLINED_CALL_NEXT_, INLINED_STOP_ITERATION_PROFILE_);
    }

    @NeverDefault
    public static PyIterNextNode create() {
        return new PyIterNextNodeGen();
    }

    @NeverDefault
    public static PyIterNextNode getUncached() {
        return UNCACHED;
    }

    /**
     * The RequiredField annotations list, in order, two state fields of 24 and 17 bits and then
     * ten reference fields. The caller's InlineTarget must supply fields of matching size and
     * type, because the constructor reads them by index 0 to 11 in this same order.
     */
    @NeverDefault
    public static PyIterNextNode inline(@InlineSupport.RequiredField(bits = 24, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyIterNextNode.class)
    @DenyReplace
    private static final class Inlined extends PyIterNextNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.StateField state_1_;
        private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
        private final InlineSupport.ReferenceField<Object> getSlots__field1_;
        private final InlineSupport.ReferenceField<Node> callNext__field1_;
        private final InlineSupport.ReferenceField<Node> callNext__field2_;
        private final InlineSupport.ReferenceField<Node> callNext__field3_;
        private final InlineSupport.ReferenceField<Node> callNext__field4_;
        private final InlineSupport.ReferenceField<Node> stopIterationProfile__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> stopIterationProfile__field2_;
        private final InlineSupport.ReferenceField<IsSubtypeNode> stopIterationProfile__field3_;

        private final GetClassNode getClassNode_;
        private final TpSlots.GetCachedTpSlotsNode getSlots_;
        private final TpSlotIterNext.CallSlotTpIterNextNode callNext_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile stopIterationProfile_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyIterNextNode.class);
            // Index 0 is the 24-bit word and index 1 the 17-bit word, the same split as state_0_
            // and state_1_ in the cached node.
            this.state_0_ = target.getState(0, 24);
            this.state_1_ = target.getState(1, 17);
            this.getClassNode__field1_ = target.getReference(2, Node.class);
            this.getClassNode__field2_ = target.getReference(3, GetRegisteredClassNode.class);
            this.getSlots__field1_ = target.getReference(4, Object.class);
            this.callNext__field1_ = target.getReference(5, Node.class);
            this.callNext__field2_ = target.getReference(6, Node.class);
            this.callNext__field3_ = target.getReference(7, Node.class);
            this.callNext__field4_ = target.getReference(8, Node.class);
            this.stopIterationProfile__field1_ = target.getReference(9, Node.class);
            this.stopIterationProfile__field2_ = target.getReference(10, GetRegisteredClassNode.class);
            this.stopIterationProfile__field3_ = target.getReference(11, IsSubtypeNode.class);
            // Slices the host's state words at the same offsets as the static helpers, 0/12, 12/8
            // and 20/4 in the first word and 0/17 in the second, so the cached and inlined forms
            // share one bit layout.
            this.getClassNode_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_));
            this.getSlots_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_0_.subUpdater(12, 8), getSlots__field1_));
            this.callNext_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, state_0_.subUpdater(20, 4), callNext__field1_, callNext__field2_, callNext__field3_, callNext__field4_));
            this.stopIterationProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, state_1_.subUpdater(0, 17), stopIterationProfile__field1_, stopIterationProfile__field2_, stopIterationProfile__field3_));
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object iterator) {
            // Checks, with assertions enabled, that inliningTarget is the node that owns the
            // fields; a different node would make the helpers read and write unrelated state.
            assert InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_, getSlots__field1_, state_0_, callNext__field1_, callNext__field2_, callNext__field3_, callNext__field4_, state_1_, stopIterationProfile__field1_, stopIterationProfile__field2_, stopIterationProfile__field3_);
            VirtualFrame frame = (VirtualFrame) frameValue;
            // Forwards the caller's inliningTarget unchanged, unlike the cached form, because the
            // helper state lives in that host node.
            return PyIterNextNode.doGeneric(frame, inliningTarget, iterator, getClassNode_, getSlots_, callNext_, stopIterationProfile_);
        }

    }

    @GeneratedBy(PyIterNextNode.class)
    @DenyReplace
    private static final class Uncached extends PyIterNextNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object iterator) {
            // If reached from compiled code this deoptimizes, which keeps this slow path out of
            // compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            VirtualFrame frame = (VirtualFrame) frameValue;
            return PyIterNextNode.doGeneric(frame, inliningTarget, iterator, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
        }

    }

}
