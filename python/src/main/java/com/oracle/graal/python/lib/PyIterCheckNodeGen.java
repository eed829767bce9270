/*
 * Decides whether a value counts as an iterator: PBuiltinIterator instances go to doIterator, and
 * anything else goes to doGeneric along with a node that looks up the object's type slots. Three
 * forms share this logic: the class itself as an ordinary node obtained from create, Inlined,
 * which keeps the same state in fields of a host node, and Uncached. The state int holds bit 0 for
 * the iterator case, bit 1 for the generic case, and bits 2–21 for the inlined slot-lookup node. A
 * call that matches no recorded case deoptimizes, and executeAndSpecialize adds the matching bit.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.iterator.PBuiltinIterator;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyIterCheckNode.class)
public final class PyIterCheckNodeGen extends PyIterCheckNode {

    private static final InlineSupport.StateField STATE_0_PyIterCheckNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The slot-lookup node is inlined into this node's own fields and uses bits 2–21 of state_0_,
     * so it shares one int with the two case bits; this is why doGeneric receives this as its
     * inlining target.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_FALLBACK_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                                                STATE_0_PyIterCheckNode_UPDATER.subUpdater(2, 20),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fallback_getSlots__field1_", Node.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fallback_getSlots__field2_", GetRegisteredClassNode.class),
                                                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fallback_getSlots__field3_", Object.class)));

    /**
     * Bit 0 marks doIterator, bit 1 marks doGeneric, and bits 2–21 are owned by the slot-lookup
     * node.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * This field and the next two are read and written only through the slot-lookup node's
     * updaters.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node fallback_getSlots__field1_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getSlots__field2_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field3_;

    private PyIterCheckNodeGen() {
    }

    @SuppressWarnings("static-method")
    private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object) {
        if ((state_0 & 0b1) == 0 /* is-inactive doIterator(PBuiltinIterator) */ && (object instanceof PBuiltinIterator)) {
            return false;
        }
        return true;
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public boolean execute(Node inliningTarget, Object object) {
        int state_0 = state_0_;
        // The 0b11 mask ignores the slot-lookup bits, so only the two case bits decide whether any
        // case has been recorded.
        if ((state_0 & 0b11) != 0) {
            if ((state_0 & 0b1) != 0 /* is-state_0 doIterator(PBuiltinIterator) */ && object instanceof PBuiltinIterator) {
                PBuiltinIterator iterator = (PBuiltinIterator) object;
                return doIterator(iterator);
            }
            if ((state_0 & 0b10) != 0 /* is-state_0 doGeneric */) {
                if (fallbackGuard_(state_0, inliningTarget, object)) {
                    return doGeneric(this, object, INLINED_FALLBACK_GET_SLOTS_);
                }
            }
        }
        // Invalidating before specializing lets compiled code pick up the new bit on
        // recompilation.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(inliningTarget, object);
    }

    /**
     * Only adds bits, never clears them; an iterator sets bit 0, and any other value sets bit 1
     * and goes to doGeneric.
     */
    private boolean executeAndSpecialize(Node inliningTarget, Object object) {
        int state_0 = state_0_;
        if (object instanceof PBuiltinIterator) {
            PBuiltinIterator iterator = (PBuiltinIterator) object;
            state_0 = state_0 | 0b1 /* add-state_0-doIterator(PBuiltinIterator) */;
            this.state_0_ = state_0;
            return doIterator(iterator);
        }
        state_0 = state_0 | 0b10 /* add-state_0-doGeneric */;
        this.state_0_ = state_0;
        return doGeneric(this, object, INLINED_FALLBACK_GET_SLOTS_);
    }

    @NeverDefault
    public static PyIterCheckNode create() {
        return new PyIterCheckNodeGen();
    }

    @NeverDefault
    public static PyIterCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply a 22-bit state field, covering the two case bits plus the 20
     * slot-lookup bits, and three references of the listed types, in that order.
     */
    @NeverDefault
    public static PyIterCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 22, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyIterCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyIterCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<Node> fallback_getSlots__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> fallback_getSlots__field2_;
        private final InlineSupport.ReferenceField<Object> fallback_getSlots__field3_;
        private final TpSlots.GetObjectSlotsNode fallback_getSlots_;

        private Inlined(InlineSupport.InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(PyIterCheckNode.class);
            this.state_0_ = target.getState(0, 22);
            this.fallback_getSlots__field1_ = target.getReference(1, Node.class);
            this.fallback_getSlots__field2_ = target.getReference(2, GetRegisteredClassNode.class);
            this.fallback_getSlots__field3_ = target.getReference(3, Object.class);
            // Unlike the outer class, which shares one static slot-lookup node, each Inlined
            // instance builds its own over the host-supplied fields, using the same bits 2–21.
            this.fallback_getSlots_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                                                state_0_.subUpdater(2, 20),
                                                this.fallback_getSlots__field1_,
                                                this.fallback_getSlots__field2_,
                                                this.fallback_getSlots__field3_));
        }

        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object) {
            if ((state_0 & 0b1) == 0 /* is-inactive doIterator(PBuiltinIterator) */ && (object instanceof PBuiltinIterator)) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node inliningTarget, Object object) {
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b11) != 0) {
                if ((state_0 & 0b1) != 0 /* is-state_0 doIterator(PBuiltinIterator) */ && object instanceof PBuiltinIterator) {
                    PBuiltinIterator iterator = (PBuiltinIterator) object;
                    return doIterator(iterator);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doGeneric */) {
                    if (fallbackGuard_(state_0, inliningTarget, object)) {
                        // Checks, with assertions on, that inliningTarget really owns the fields
                        // this instance was built over before the slot-lookup node touches them.
                        assert InlineSupport.validate(inliningTarget, state_0_, fallback_getSlots__field1_, new InlineSupport.InlinableField[] {this.fallback_getSlots__field2_, this.fallback_getSlots__field3_});
                        return doGeneric(inliningTarget, object, fallback_getSlots_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, object);
        }

        private boolean executeAndSpecialize(Node inliningTarget, Object object) {
            int state_0 = state_0_.get(inliningTarget);
            if (object instanceof PBuiltinIterator) {
                PBuiltinIterator iterator = (PBuiltinIterator) object;
                state_0 = state_0 | 0b1 /* add-state_0-doIterator(PBuiltinIterator) */;
                state_0_.set(inliningTarget, state_0);
                return doIterator(iterator);
            }
            state_0 = state_0 | 0b10 /* add-state_0-doGeneric */;
            state_0_.set(inliningTarget, state_0);
            assert InlineSupport.validate(inliningTarget, state_0_, fallback_getSlots__field1_, new InlineSupport.InlinableField[] {this.fallback_getSlots__field2_, this.fallback_getSlots__field3_});
            return doGeneric(inliningTarget, object, fallback_getSlots_);
        }
    }

    private static final Uncached UNCACHED = new Uncached();

    @GeneratedBy(PyIterCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyIterCheckNode implements UnadoptableNode {

        /**
         * Kept out of compiled code; records nothing and passes the caller's inliningTarget and an
         * uncached slot-lookup node to doGeneric.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public boolean execute(Node inliningTarget, Object object) {
            if (object instanceof PBuiltinIterator) {
                PBuiltinIterator iterator = (PBuiltinIterator) object;
                return doIterator(iterator);
            }
            return doGeneric(inliningTarget, object, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached());
        }
    }
}
