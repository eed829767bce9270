/*
 * Supplies the concrete node for GetThreadLocalDict. Its execute passes the thread-local object,
 * together with three inlined helpers, to the shared static get routine. The helpers are a branch
 * profile, a slot lookup and an init-slot call. All three keep their state on this node, in one
 * int split into disjoint bit ranges and in the reference fields declared below.
 */
package com.oracle.graal.python.builtins.objects.thread;

import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.thread.ThreadLocalNodes.GetThreadLocalDict;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs.CallSlotTpInitNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargsFactory.CallSlotTpInitNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;

@GeneratedBy(ThreadLocalNodes.class)
public final class ThreadLocalNodesFactory {

    @GeneratedBy(ThreadLocalNodes.GetThreadLocalDict.class)
    public static final class GetThreadLocalDictNodeGen extends GetThreadLocalDict {

        /**
         * Handle onto state_0_. Each inlined helper below gets its own sub-range of these bits so
         * the helpers never overwrite each other.
         */
        private static final StateField STATE_0_GetThreadLocalDict_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The profile occupies exactly bit 0 of state_0_ and records whether its branch has been
         * taken.
         */
        private static final InlinedBranchProfile INLINED_CREATE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_GetThreadLocalDict_UPDATER.subUpdater(0, 1)));
        /**
         * Bits 1 to 20 (twenty bits starting at 1) hold the slot lookup's state. Its three
         * reference fields are bound by name to the getSlots__ fields, so those strings must match
         * the declared field names.
         */
        private static final GetObjectSlotsNode INLINED_GET_SLOTS_ = GetObjectSlotsNodeGen.inline(InlineTarget.create(GetObjectSlotsNode.class, STATE_0_GetThreadLocalDict_UPDATER.subUpdater(1, 20),
                        ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class),
                        ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
        /**
         * Bits 21 to 31 (eleven bits starting at 21) belong to the init call, so 1 + 20 + 11 uses
         * all 32 bits of the int. Its five reference fields are bound by name to the callInit__
         * fields.
         */
        private static final CallSlotTpInitNode INLINED_CALL_INIT_ = CallSlotTpInitNodeGen.inline(InlineTarget.create(CallSlotTpInitNode.class, STATE_0_GetThreadLocalDict_UPDATER.subUpdater(21, 11),
                        ReferenceField.create(MethodHandles.lookup(), "callInit__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callInit__field2_", Node.class),
                        ReferenceField.create(MethodHandles.lookup(), "callInit__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callInit__field4_", CallNode.class),
                        ReferenceField.create(MethodHandles.lookup(), "callInit__field5_", Node.class)));

        /**
         * Shared bit set for all three inlined helpers, read and written through the updaters
         * above.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Storage owned by the inlined slot lookup, reached only through the handles given to
         * INLINED_GET_SLOTS_.
         */
        @Child @UnsafeAccessedField private Node getSlots__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
        @CompilationFinal @UnsafeAccessedField private Object getSlots__field3_;
        /**
         * Storage owned by the inlined init call, reached only through the handles given to
         * INLINED_CALL_INIT_.
         */
        @Child @UnsafeAccessedField private Node callInit__field1_;
        @Child @UnsafeAccessedField private Node callInit__field2_;
        @Child @UnsafeAccessedField private Node callInit__field3_;
        @Child @UnsafeAccessedField private CallNode callInit__field4_;
        @Child @UnsafeAccessedField private Node callInit__field5_;

        /**
         * Private, so instances come only from create().
         */
        private GetThreadLocalDictNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public PDict execute(VirtualFrame frame, PThreadLocal self) {
            // The node itself is the inlining target, so each inlined helper finds its state bits
            // and fields on this instance.
            Node inliningTarget = this;
            return ThreadLocalNodes.GetThreadLocalDict.get(frame, self, inliningTarget, INLINED_CREATE_, INLINED_GET_SLOTS_, INLINED_CALL_INIT_);
        }

        @NeverDefault
        public static GetThreadLocalDict create() {
            return new GetThreadLocalDictNodeGen();
        }

    }
}
