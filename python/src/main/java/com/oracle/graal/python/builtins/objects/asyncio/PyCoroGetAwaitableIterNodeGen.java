/*
 * Computes the awaitable iterator for an object through two specializations: `doCoroutine` handles
 * a `PGenerator` whose `isCoroutine()` is true, and `doGeneric` handles every other value. The
 * generic path uses class lookup, cached type slots, a unary slot call, an iterator check and two
 * raise nodes. In the inlined form, the host node lends two state bits (bit 0 for the coroutine
 * path, bit 1 for the generic path) and one reference field. The generic helpers' own state lives
 * in a separately inserted `FallbackData` node. The uncached form performs the same coroutine test
 * directly and otherwise calls `doGeneric` with uncached helpers.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.builtins.objects.generator.PGenerator;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFuncFactory;
import com.oracle.graal.python.lib.PyIterCheckNode;
import com.oracle.graal.python.lib.PyIterCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyCoroGetAwaitableIterNode.class)
public final class PyCoroGetAwaitableIterNodeGen {

    /**
     * These state ints live inside `FallbackData`, not in the host node, so the generic helpers
     * need no more than 2 bits of the host's state.
     */
    private static final InlineSupport.StateField FALLBACK_PY_CORO_GET_AWAITABLE_ITER_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_CORO_GET_AWAITABLE_ITER_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");

    /**
     * Class lookup uses bits 0–11 of `fallback_state_0_` plus two child references.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_OBJECT_TYPE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, PyCoroGetAwaitableIterNodeGen.FALLBACK_PY_CORO_GET_AWAITABLE_ITER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getObjectType__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getObjectType__field2_", GetRegisteredClassNode.class)));
    /**
     * Slot lookup takes bits 12–19; the cached slots value is stored in a compilation-final
     * `Object` field.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, PyCoroGetAwaitableIterNodeGen.FALLBACK_PY_CORO_GET_AWAITABLE_ITER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlots__field1_", Object.class)));
    /**
     * Slot calls use bits 20–23 and four child node fields.
     */
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_FALLBACK_CALL_SLOT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class, PyCoroGetAwaitableIterNodeGen.FALLBACK_PY_CORO_GET_AWAITABLE_ITER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlot__field4_", Node.class)));
    /**
     * Bits 12, 8, 4, 1 and 1 already occupy 26 of `fallback_state_0_`'s 32 bits, so the 22 bits
     * this check needs (26 + 22 = 48) go into `fallback_state_1_` instead.
     */
    private static final PyIterCheckNode INLINED_FALLBACK_ITER_CHECK_ = PyIterCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIterCheckNode.class, PyCoroGetAwaitableIterNodeGen.FALLBACK_PY_CORO_GET_AWAITABLE_ITER_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 22), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_iterCheck__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_iterCheck__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_iterCheck__field3_", Object.class)));
    /**
     * The two raise helpers occupy bits 24 and 25 of `fallback_state_0_`.
     */
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NO_AWAIT_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PyCoroGetAwaitableIterNodeGen.FALLBACK_PY_CORO_GET_AWAITABLE_ITER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(24, 1)));
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NOT_ITER_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PyCoroGetAwaitableIterNodeGen.FALLBACK_PY_CORO_GET_AWAITABLE_ITER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(25, 1)));

    @GeneratedBy(PyCoroGetAwaitableIterNode.class)
    @DenyReplace
    private final static class Uncached extends PyCoroGetAwaitableIterNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object obj) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Only a `PGenerator` that reports itself as a coroutine takes the short path; a plain
            // generator, like any other object, falls through to `doGeneric`.
            if ((obj instanceof PGenerator)) {
                PGenerator cast0_ = ((PGenerator) obj);
                if (cast0_.isCoroutine()) {
                    return PyCoroGetAwaitableIterNode.doCoroutine(cast0_);
                }
            }
            return PyCoroGetAwaitableIterNode.doGeneric(frameValue, inliningTarget, obj, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PyIterCheckNodeGen.getUncached(), PRaiseNode.getUncached(), PRaiseNode.getUncached());
        }
    }

    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyCoroGetAwaitableIterNode getUncached() {
        return UNCACHED;
    }

    /**
     * The required fields declare the host's contract: exactly 2 state bits and one `Node`
     * reference, which `Inlined` reads at indices 0 and 1.
     */
    @NeverDefault
    public static PyCoroGetAwaitableIterNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyCoroGetAwaitableIterNode.class)
    @DenyReplace
    private final static class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getObjectType__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getObjectType__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_iterCheck__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_iterCheck__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_iterCheck__field3_;

        FallbackData() {
        }

        /**
         * Supplies a lookup with private access to the fields above, which the `StateField` and
         * `ReferenceField` handles need in order to reach them.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(PyCoroGetAwaitableIterNode.class)
    @DenyReplace
    private final static class Inlined extends PyCoroGetAwaitableIterNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyCoroGetAwaitableIterNode.class);
            // Index 0 is the 2-bit state slice and index 1 is the host's reference field that will
            // hold the inserted `FallbackData`.
            this.state_0_ = target.getState(0, 2);
            this.fallback_cache = target.getReference(1, FallbackData.class);
        }

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object obj) {
            // A state of 0 means neither path has been specialized yet, so execution skips to
            // specialization.
            int state_0 = state_0_.get(inliningTarget);
            if (state_0 != 0 /* is-active */) {
                // A non-coroutine `PGenerator` fails this inner test and drops through to the
                // generic check below.
                if ((state_0 & 0b1) != 0 /* is-state_0 doCoroutine(PGenerator) */ && obj instanceof PGenerator) {
                    PGenerator objCast0 = (PGenerator) obj;
                    if (objCast0.isCoroutine()) {
                        return PyCoroGetAwaitableIterNode.doCoroutine(objCast0);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doGeneric(VirtualFrame, Node, Object, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PyIterCheckNode, PRaiseNode, PRaiseNode) */) {
                    FallbackData fallback_cache_value = this.fallback_cache.get(inliningTarget);
                    // `fallbackGuard_` rejects coroutines. For example, if the state is `0b10`
                    // after a list argument and a coroutine arrives, both branches miss and
                    // specialization adds bit 0, giving `0b11`.
                    if (fallback_cache_value != null && fallbackGuard_(inliningTarget, obj)) {
                        return PyCoroGetAwaitableIterNode.doGeneric(frameValue, fallback_cache_value, obj, INLINED_FALLBACK_GET_OBJECT_TYPE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_ITER_CHECK_, INLINED_FALLBACK_RAISE_NO_AWAIT_, INLINED_FALLBACK_RAISE_NOT_ITER_);
                    }
                }

            }
            // Any miss invalidates compiled code that reached this point, then re-specializes in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, obj);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object obj) {
            // The current bits are read first so that new bits are only ever ORed in; existing
            // specializations are never cleared.
            int state_0 = state_0_.get(inliningTarget);
            if (obj instanceof PGenerator) {
                PGenerator objCast0 = (PGenerator) obj;
                if (objCast0.isCoroutine()) {
                    state_0 = state_0 | 0b1 /* add-state_0 doCoroutine(PGenerator) */;
                    state_0_.set(inliningTarget, state_0);
                    return PyCoroGetAwaitableIterNode.doCoroutine(objCast0);
                }
            }
            {
                // Reached only when neither branch above returned. The new node is inserted under
                // the host, which adopts it into the host's tree.
                FallbackData fallback_cache_value = (FallbackData) inliningTarget.insert((new FallbackData()));
                // Orders the stores that build and insert `FallbackData` before the store that
                // publishes it, so a reader of `fallback_cache` never sees a partly initialized
                // node.
                VarHandle.storeStoreFence();
                this.fallback_cache.set(inliningTarget, fallback_cache_value);
                // The generic bit is set after the cache reference is stored, so a fast path that
                // sees bit 1 finds the reference already in place.
                state_0 = state_0 | 0b10 /* add-state_0 doGeneric(VirtualFrame, Node, Object, GetClassNode, GetCachedTpSlotsNode, CallSlotUnaryNode, PyIterCheckNode, PRaiseNode, PRaiseNode) */;
                state_0_.set(inliningTarget, state_0);
                return PyCoroGetAwaitableIterNode.doGeneric(frameValue, fallback_cache_value, obj, INLINED_FALLBACK_GET_OBJECT_TYPE_, INLINED_FALLBACK_GET_SLOTS_, INLINED_FALLBACK_CALL_SLOT_, INLINED_FALLBACK_ITER_CHECK_, INLINED_FALLBACK_RAISE_NO_AWAIT_, INLINED_FALLBACK_RAISE_NOT_ITER_);
            }
        }

        /**
         * This guard is the exact negation of the `doCoroutine` condition, keeping the two
         * specializations disjoint: it returns true for everything except a `PGenerator` whose
         * `isCoroutine()` is true.
         */
        private boolean fallbackGuard_(Node inliningTarget, Object obj) {
            if (obj instanceof PGenerator) {
                PGenerator objCast0 = (PGenerator) obj;
                if (objCast0.isCoroutine()) {
                    return false;
                }
            }
            return true;
        }
    }
}
