/*
 * Offers two forms of DescriptorCheckNode: an inlined form whose state lives in a host node, and
 * an uncached form without state. Both pass their four arguments to DescriptorCheckNode.check
 * together with a class lookup node, an IsSubtypeNode and a raise node. The inlined form uses a
 * 14-bit state field: bit 0 marks check as ready, bits 1 to 12 belong to the inlined GetClassNode
 * and bit 13 to the inlined PRaiseNode. The IsSubtypeNode is an ordinary child that is created on
 * first use and stored in a reference field of the host.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(DescriptorCheckNode.class)
public final class DescriptorCheckNodeGen {

    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static DescriptorCheckNode getUncached() {
        return DescriptorCheckNodeGen.UNCACHED;
    }

    /**
     * The host must provide the fields listed in RequiredFields in this order: a 14-bit state
     * field, then reference fields of types Node, GetRegisteredClassNode and IsSubtypeNode. The
     * constructor reads them by index 0 to 3.
     */
    @NeverDefault
    public static DescriptorCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IsSubtypeNode.class)}) final InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(DescriptorCheckNode.class)
    @DenyReplace
    private static final class Inlined extends DescriptorCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
        private final InlineSupport.ReferenceField<IsSubtypeNode> isSubtypeNode_;
        private final GetClassNode getClassNode_;
        private final PRaiseNode raiseNode_;

        private Inlined(final InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(DescriptorCheckNode.class);
            this.state_0_ = target.getState(0, 14);
            this.getClassNode__field1_ = target.getReference(1, Node.class);
            this.getClassNode__field2_ = target.getReference(2, GetRegisteredClassNode.class);
            this.isSubtypeNode_ = target.getReference(3, IsSubtypeNode.class);
            // GetClassNode gets state bits 1 to 12 (offset 1, width 12) and the reference fields
            // at indexes 1 and 2.
            this.getClassNode_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_0_.subUpdater(1, 12), getClassNode__field1_, getClassNode__field2_));
            // PRaiseNode needs only bit 13 and no reference fields.
            this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(13, 1)));
        }

        @Override
        public void execute(final Node arg0, final Object arg1, final Object arg2, final Object arg3) {
            int state_0 = state_0_.get(arg0);
            if ((state_0 & 0b1) != 0 /* is-active check */) {
                IsSubtypeNode isSubtypeNodeValue = (IsSubtypeNode) isSubtypeNode_.get(arg0);
                if (isSubtypeNodeValue != null) {
                    assert InlineSupport.validate(arg0, state_0_, getClassNode__field1_,
                                    new InlineSupport.InlinableField[]{getClassNode__field2_,
                                                    state_0_});
                    DescriptorCheckNode.check(arg0, arg1, arg2, arg3, getClassNode_, isSubtypeNodeValue, raiseNode_);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(arg0, arg1, arg2, arg3);
        }

        /**
         * Creates the IsSubtypeNode and adopts it into arg0 with insert. The fence makes its
         * contents visible before the reference field is written; then bit 0 is set and check
         * runs. Any call made before bit 0 is set ends up here.
         */
        private void executeAndSpecialize(final Node arg0, final Object arg1, final Object arg2, final Object arg3) {
            int state_0 = state_0_.get(arg0);
            IsSubtypeNode isSubtypeNodeValue = arg0.insert(IsSubtypeNode.create());
            Objects.requireNonNull(isSubtypeNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            isSubtypeNode_.set(arg0, isSubtypeNodeValue);
            state_0 = state_0 | 0b1 /* add-active check */;
            state_0_.set(arg0, state_0);
            assert InlineSupport.validate(arg0, state_0_, getClassNode__field1_,
                            new InlineSupport.InlinableField[]{getClassNode__field2_,
                                            state_0_});
            DescriptorCheckNode.check(arg0, arg1, arg2, arg3, getClassNode_, isSubtypeNodeValue, raiseNode_);
        }
    }

    @GeneratedBy(DescriptorCheckNode.class)
    @DenyReplace
    private static final class Uncached extends DescriptorCheckNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public void execute(final Node arg0, final Object arg1, final Object arg2, final Object arg3) {
            // Fetches the uncached helpers on each call and still passes arg0 to check as the node
            // context.
            DescriptorCheckNode.check(arg0, arg1, arg2, arg3, GetClassNode.getUncached(), IsSubtypeNode.getUncached(), PRaiseNode.getUncached());
        }
    }
}
