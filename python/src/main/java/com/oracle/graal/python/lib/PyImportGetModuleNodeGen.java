/*
 * Supplies the inlined form of PyImportGetModule, which passes a sys object to the static
 * doGeneric along with a condition profile, a raise node and a DictBuiltins.GetItemNode. All of
 * its state lives in a host node: a 4-bit state word and one reference slot. The first call
 * creates and stores the item node and sets bit 0, and later calls find both and go straight to
 * doGeneric.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltinsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyImportGetModule.class)
public final class PyImportGetModuleNodeGen {

    /**
     * The host must provide 4 state bits and one DictBuiltins.GetItemNode slot; a node that
     * inlines this one has to reserve exactly these.
     */
    @NeverDefault
    public static PyImportGetModule inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = DictBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new PyImportGetModuleNodeGen.Inlined(target);
    }

    @GeneratedBy(PyImportGetModule.class)
    @DenyReplace
    private static final class Inlined extends PyImportGetModule implements UnadoptableNode {

        private final InlineSupport.StateField stateField;
        private final InlineSupport.ReferenceField<DictBuiltins.GetItemNode> getDictItemNodeField;
        private final InlinedConditionProfile noSysModulesProfile;
        private final PRaiseNode raise;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyImportGetModule.class);
            // The 4 bits split as bit 0 for the specialization flag, bits 1 and 2 for
            // noSysModulesProfile and bit 3 for the raise node; each part updates only its own
            // bits of the shared word, so the ranges must not overlap.
            this.stateField = target.getState(0, 4);
            this.getDictItemNodeField = target.getReference(1, DictBuiltins.GetItemNode.class);
            this.noSysModulesProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(com.oracle.truffle.api.profiles.InlinedConditionProfile.class, stateField.subUpdater(1, 2)));
            this.raise = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class, stateField.subUpdater(3, 1)));
        }

        @Override
        public Object execute(VirtualFrame frame, Node inliningTarget, Object sys) {
            int stateField_ = this.stateField.get(inliningTarget);
            {
                DictBuiltins.GetItemNode getDictItem_ = this.getDictItemNodeField.get(inliningTarget);
                // Both the flag and a non-null item node are required, so doGeneric never gets a
                // null item node.
                if (((stateField_ & 0b1) != 0) && getDictItem_ != null) {
                    // With assertions on, this checks that the state field belongs to the given
                    // host node.
                    assert InlineSupport.validate(inliningTarget, this.stateField, this.stateField);
                    return PyImportGetModule.doGeneric(frame, inliningTarget, sys, inliningTarget, this.noSysModulesProfile, getDictItem_, this.raise);
                }
            }
            // First call or missing node: compiled code is invalidated and the node is built in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, sys);
        }

        private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object sys) {
            int stateField_ = this.stateField.get(inliningTarget);
            // The same host node is passed to doGeneric twice, once as the inlining target and
            // once as a separate argument.
            final Node inliningTarget_ = inliningTarget;
            DictBuiltins.GetItemNode getDictItem_ = (com.oracle.graal.python.builtins.objects.dict.DictBuiltins.GetItemNode) inliningTarget.insert((DictBuiltinsFactory.GetItemNodeFactory.create()));
            Objects.requireNonNull(getDictItem_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the new node's construction visible before its reference is
            // published in the slot.
            VarHandle.storeStoreFence();
            this.getDictItemNodeField.set(inliningTarget_, getDictItem_);
            // bit 0 marks the specialization as active
            stateField_ = stateField_ | 0b1;
            this.stateField.set(inliningTarget, stateField_);
            assert InlineSupport.validate(inliningTarget, this.stateField, this.stateField);
            return PyImportGetModule.doGeneric(frame, inliningTarget, sys, inliningTarget_, this.noSysModulesProfile, getDictItem_, this.raise);
        }

    }

}
