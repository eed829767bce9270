/*
 * Implements PyAIterCheckNode in two forms: an inlined, self-specializing one whose state bits and
 * fallback holder live in fields of the host node, and an uncached one with no state. A PAsyncGen
 * goes to doIterator, a PANextAwaitable goes to doAnextAwaitable, and any other value goes to
 * doGeneric with an object-slots lookup node. In the inlined form, execute tries the active cases
 * first. On a miss it leaves compiled code, and executeAndSpecialize sets a bit, creating and
 * publishing a FallbackData for the generic case. Bits are only ever added.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.asyncio.PANextAwaitable;
import com.oracle.graal.python.builtins.objects.asyncio.PAsyncGen;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyAIterCheckNode.class)
public final class PyAIterCheckNodeGen {

    /**
     * Updater over FallbackData.fallback_state_0_. Its lower 20 bits become the state of the
     * inlined slots node.
     */
    private static final InlineSupport.StateField FALLBACK_PY_AITER_CHECK_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * Shared inlined GetObjectSlotsNode that keeps all its fields in a FallbackData, so doGeneric
     * is given the holder s2_ as its node.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, FALLBACK_PY_AITER_CHECK_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field3_", Object.class)));

    /**
     * A single stateless instance serves every uncached caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyAIterCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * Three state bits are needed: PAsyncGen, PANextAwaitable and generic. One reference slot
     * holds the FallbackData.
     */
    @NeverDefault
    public static PyAIterCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyAIterCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyAIterCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyAIterCheckNode.class);
            // Bit 0 marks PAsyncGen, bit 1 PANextAwaitable and bit 2 generic.
            this.state_0_ = target.getState(0, 3);
            this.fallback_cache = target.getReference(1, FallbackData.class);
        }

        /**
         * Rejects a PAsyncGen or PANextAwaitable whose own case is not yet active, so such a value
         * activates its typed case instead of being taken by doGeneric. For example, state 0b100
         * with a PAsyncGen returns false, and specialization makes the state 0b101.
         */
        private boolean fallbackGuard_(int state_0, Node arg0Value, Object arg1Value) {
            if ((state_0 & 0b1) == 0  /* is-not PAsyncGen(arg1Value) */ && arg1Value instanceof PAsyncGen) {
                return false;
            }
            if ((state_0 & 0b10) == 0  /* is-not PANextAwaitable(arg1Value) */ && arg1Value instanceof PANextAwaitable) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node arg0Value, Object arg1Value) {
            // State is read from the host node, because this Inlined object is shared and stores
            // nothing itself.
            int state_0 = state_0_.get(arg0Value);
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active Iterator(arg1Value) */ && arg1Value instanceof PAsyncGen) {
                    PAsyncGen arg1Value_ = (PAsyncGen) arg1Value;
                    return doIterator(arg1Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-active AnextAwaitable(arg1Value) */ && arg1Value instanceof PANextAwaitable) {
                    PANextAwaitable arg1Value_1 = (PANextAwaitable) arg1Value;
                    return doAnextAwaitable(arg1Value_1);
                }
                // The holder must be non-null and the guard must pass. Otherwise the call falls
                // through to specialization.
                if ((state_0 & 0b100) != 0 /* is-active Generic(Node, Object, GetObjectSlotsNode) */) {
                    FallbackData s2_ = ((FallbackData) fallback_cache.get(arg0Value));
                    if (s2_ != null) {
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return doGeneric(s2_, arg1Value, INLINED_FALLBACK_GET_SLOTS_);
                        }
                    }
                }
            }
            // The active set is about to change, so compiled code that assumed the old state is
            // invalidated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Checks PAsyncGen and then PANextAwaitable, sets the matching bit and runs that case. Any
         * other value gets a new FallbackData and the generic bit.
         */
        private boolean executeAndSpecialize(Node arg0Value, Object arg1Value) {
            int state_0 = state_0_.get(arg0Value);
            if (arg1Value instanceof PAsyncGen) {
                PAsyncGen arg1Value_ = (PAsyncGen) arg1Value;
                state_0 = state_0 | 0b1 /* add-active Iterator(arg1Value) */;
                state_0_.set(arg0Value, state_0);
                return doIterator(arg1Value_);
            }
            if (arg1Value instanceof PANextAwaitable) {
                PANextAwaitable arg1Value_1 = (PANextAwaitable) arg1Value;
                state_0 = state_0 | 0b10 /* add-active AnextAwaitable(arg1Value) */;
                state_0_.set(arg0Value, state_0);
                return doAnextAwaitable(arg1Value_1);
            }
            FallbackData s2_;
            // Adopting the holder under the host gives the slots node's child fields a parent.
            s2_ = (FallbackData) arg0Value.insert((new FallbackData()));
            // The fence orders the holder's construction before the reference is published. The
            // state bit is then set after the reference, so a reader that sees the bit finds the
            // holder.
            VarHandle.storeStoreFence();
            fallback_cache.set(arg0Value, s2_);
            state_0 = state_0 | 0b100 /* add-active Generic(Node, Object, GetObjectSlotsNode) */;
            state_0_.set(arg0Value, state_0);
            return doGeneric(s2_, arg1Value, INLINED_FALLBACK_GET_SLOTS_);
        }

    }

    /**
     * Storage for the inlined slots node's state and child fields. It is accessed only through the
     * static updaters.
     */
    @GeneratedBy(PyAIterCheckNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getSlots__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field3_;

        FallbackData() {
        }

        /**
         * Gives the static field descriptors access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Runs the same type tests on every call with no cached state.
     */
    @GeneratedBy(PyAIterCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyAIterCheckNode implements UnadoptableNode {

        @CompilerDirectives.TruffleBoundary
        @Override
        public boolean execute(Node arg0Value, Object arg1Value) {
            if (arg1Value instanceof PAsyncGen) {
                PAsyncGen arg1Value_ = (PAsyncGen) arg1Value;
                return doIterator(arg1Value_);
            }
            if (arg1Value instanceof PANextAwaitable) {
                PANextAwaitable arg1Value_1 = (PANextAwaitable) arg1Value;
                return doAnextAwaitable(arg1Value_1);
            }
            // Without a holder, the caller's node and the uncached slots node are passed instead.
            return doGeneric(arg0Value, arg1Value, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached());
        }

    }

}
