/*
 * Looks up a special method by name in a type's MRO and passes the result through a
 * descriptor-binding step. The cached node starts uninitialized. Its first execute call creates
 * the MRO lookup child and sets bit 0 of state_0_, and later calls go straight to lookup. The
 * nested Dynamic variant takes the name on each call and keeps its state and children in fields of
 * a host node passed as inliningTarget. Its uncached singleton does each lookup with uncached
 * helpers.
 */
package com.oracle.graal.python.nodes.call.special;

import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(LookupSpecialMethodNode.class)
public final class LookupSpecialMethodNodeGen extends LookupSpecialMethodNode {

    /**
     * Gives field-level access to state_0_ so that the inlined bind node can keep its own bits in
     * this same int.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * One static instance serves every node of this class, because its per-node data lives in bits
     * 1 to 5 of state_0_ (subUpdater(1, 5) means offset 1, width 5) and in bind__field1_; bit 0
     * stays free for this node's own active flag.
     */
    private static final MaybeBindDescriptorNode INLINED_BIND = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class, STATE_UPDATER.subUpdater(1, 5),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bind__field1_", Node.class)));

    /**
     * Bit 0 set means lookupMethod is initialized and the lookup path is active; being
     * compilation-final, the check folds away in compiled code and changes only after
     * invalidation.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Node.Child private LookupAttributeInMRONode lookupMethod;
    /**
     * Slot owned by INLINED_BIND; this class never reads it directly.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node bind__field1_;

    private LookupSpecialMethodNodeGen(TruffleString name) {
        super(name);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frame, Object object, Object type) {
        int state_0 = state_0_;
        // The fast path needs both the state bit and a non-null child; if either fails, control
        // falls through to specialization.
        if ((state_0 & 0x00000001) != 0 /* is-active lookup(Object, Object, LookupAttributeInMRONode, MaybeBindDescriptorNode) */) {
            LookupAttributeInMRONode lookupMethod__cache = this.lookupMethod;
            if (lookupMethod__cache != null) {
                Node inliningTarget = this;
                return lookup((VirtualFrame) frame, object, type, inliningTarget, lookupMethod__cache, INLINED_BIND);
            }
        }
        // State_0_ is compilation-final, so compiled code must be invalidated before it is
        // rewritten.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, object, type
        );
    }

    private Object executeAndSpecialize(Frame frame, Object object, Object type) {
        int state_0 = state_0_;
        Node inliningTarget = null;
        inliningTarget = this;
        // The child is built from the name given at construction and adopted with insert so that
        // it becomes part of this node's tree.
        LookupAttributeInMRONode lookupMethod__cache = (LookupAttributeInMRONode) insert(LookupAttributeInMRONode.create(name));
        Objects.requireNonNull(lookupMethod__cache, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                        + "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                        "make sure the cache initializer never returns the default value.");
        // Publishes the fully built child before the field and state writes, so a thread that sees
        // bit 0 set also sees an initialized lookupMethod.
        VarHandle.storeStoreFence();
        this.lookupMethod = lookupMethod__cache;
        // State is written only after the child is stored, keeping the fast-path check consistent.
        state_0 = state_0 | 0x00000001;
        state_0_ = state_0;
        Object lookup__0 = lookup((VirtualFrame) frame, object, type, inliningTarget, lookupMethod__cache, INLINED_BIND);
        return lookup__0;
    }

    @NeverDefault
    public static LookupSpecialMethodNode create(TruffleString name) {
        return new LookupSpecialMethodNodeGen(name);
    }

    @GeneratedBy(LookupSpecialMethodNode.Dynamic.class)
    public static final class DynamicNodeGen {

        @NeverDefault
        public static LookupSpecialMethodNode.Dynamic getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 6 state bits and two reference fields, in the order the Inlined
         * constructor reads them: state at index 0, bind Node at 1, lookup child at 2.
         */
        @NeverDefault
        public static LookupSpecialMethodNode.Dynamic inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = LookupAttributeInMRONode.Dynamic.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LookupSpecialMethodNode.Dynamic.class)
        @DenyReplace
        private static final class Inlined extends LookupSpecialMethodNode.Dynamic implements UnadoptableNode {
            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<Node> bindField;
            private final InlineSupport.ReferenceField<LookupAttributeInMRONode.Dynamic> lookupAttrField;
            private final MaybeBindDescriptorNode bind;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LookupSpecialMethodNode.Dynamic.class);
                // Bit 0 of this 6-bit range is the active flag, and bits 1 to 5 go to the nested
                // bind node; that width matches the 5 bits MaybeBindDescriptorNodeGen.inline
                // requires.
                this.stateField = target.getState(0, 6);
                this.bindField = target.getReference(1, Node.class);
                this.lookupAttrField = target.getReference(2, LookupAttributeInMRONode.Dynamic.class);
                this.bind = MaybeBindDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(MaybeBindDescriptorNode.class, stateField.subUpdater(1, 5), bindField));
            }

            @Override
            public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString name, Object type) {
                // State is read from the host, so one Inlined instance can serve many hosts
                // without holding per-host data.
                int state = stateField.get(inliningTarget);
                if ((state & 0x00000001) != 0 /* is-active lookup(Object, TruffleString, Object, MaybeBindDescriptorNode, Dynamic) */) {
                    LookupAttributeInMRONode.Dynamic lookupAttr = (LookupAttributeInMRONode.Dynamic) lookupAttrField.get(inliningTarget);
                    if (lookupAttr != null) {
                        // Checks that the host really carries the fields this instance was built
                        // for.
                        assert InlineSupport.validate(inliningTarget, stateField, bindField);
                        return LookupSpecialMethodNode.Dynamic.lookup((VirtualFrame) frame, inliningTarget, object, name, type, bind, lookupAttr);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, object, name, type
                );
            }

            private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString name, Object type) {
                int state = stateField.get(inliningTarget);
                // The child is adopted by the host, because this instance is unadoptable and has
                // no place in the tree.
                LookupAttributeInMRONode.Dynamic lookupAttr = (LookupAttributeInMRONode.Dynamic) inliningTarget.insert(LookupAttributeInMRONode.Dynamic.create());
                Objects.requireNonNull(lookupAttr, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                lookupAttrField.set(inliningTarget, lookupAttr);
                state = state | 0x00000001;
                // As in the cached node, the child is stored behind a fence before bit 0 is set.
                stateField.set(inliningTarget, state);
                assert InlineSupport.validate(inliningTarget, stateField, bindField);
                Object lookup__0 = LookupSpecialMethodNode.Dynamic.lookup((VirtualFrame) frame, inliningTarget, object, name, type, bind, lookupAttr);
                return lookup__0;
            }

        }

        @GeneratedBy(LookupSpecialMethodNode.Dynamic.class)
        @DenyReplace
        private static final class Uncached extends LookupSpecialMethodNode.Dynamic implements UnadoptableNode {
            @Override
            public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString name, Object type) {
                // Each call uses uncached helpers, so compiled callers are sent back to the
                // interpreter here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return LookupSpecialMethodNode.Dynamic.lookup((VirtualFrame) frame, inliningTarget, object, name, type, MaybeBindDescriptorNodeGen.getUncached(),
                                LookupAttributeInMRONode.Dynamic.getUncached());
            }

        }

        /**
         * Shared singleton that getUncached returns.
         */
        private static final Uncached UNCACHED = new Uncached();

    }
}
