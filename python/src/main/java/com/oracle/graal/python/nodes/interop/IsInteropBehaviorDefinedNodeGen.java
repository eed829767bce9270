/*
 * Answers whether a Python object defines an interop behavior for a given interop method by
 * passing the receiver, the method, a class lookup, a condition profile and a hidden-attribute
 * read to IsInteropBehaviorDefinedNode.isDefined. It is available as a cached node from create(),
 * a stateless shared node from getUncached(), or an inlined node from inline() that keeps its
 * state in a parent node's fields. Each form delegates to the same static method with its own
 * helper instances, so the result depends only on the receiver, the method and the helpers'
 * behavior.
 */
package com.oracle.graal.python.nodes.interop;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;

@GeneratedBy(IsInteropBehaviorDefinedNode.class)
public final class IsInteropBehaviorDefinedNodeGen extends IsInteropBehaviorDefinedNode {

    /**
     * One int field packs three helpers: bits 0 to 11 for the class lookup, bits 12 and 13 for the
     * condition profile, and bit 14 for the hidden-attribute read, 15 bits in all.
     */
    private static final InlineSupport.StateField STATE_0_IsInteropBehaviorDefinedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_IsInteropBehaviorDefinedNode_UPDATER.subUpdater(0, 12),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * The profile keeps only two state bits and no child reference, which is why it gets a state
     * range but no ReferenceField.
     */
    private static final InlinedConditionProfile INLINED_IS_METHOD_DEFINED_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    STATE_0_IsInteropBehaviorDefinedNode_UPDATER.subUpdater(12, 2)));
    /**
     * The read's bit starts at offset 14, after the profile's two bits, so no helper overwrites
     * another's state.
     */
    private static final HiddenAttr.ReadNode INLINED_READ_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                    STATE_0_IsInteropBehaviorDefinedNode_UPDATER.subUpdater(14, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readHiddenAttrNode__field1_", DynamicObject.GetNode.class)));
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Compiled code may fold this value as a constant, so the packed bits of all three helpers are
     * expected to settle once specialization is done.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * These child fields are looked up by name in the static initializers, so their names must
     * stay in step with the strings passed to ReferenceField.create.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readHiddenAttrNode__field1_;

    private IsInteropBehaviorDefinedNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public boolean execute(Node inliningTarget, PythonAbstractObject receiver, InteropBehaviorMethod method) {
        // This node, not the ignored inliningTarget argument, acts as the inlining target, because
        // the shared static helpers read and write their state in this node's fields.
        return IsInteropBehaviorDefinedNode.isDefined(this, receiver, method, INLINED_GET_CLASS_NODE_, INLINED_IS_METHOD_DEFINED_, INLINED_READ_HIDDEN_ATTR_NODE_);
    }

    @NeverDefault
    public static IsInteropBehaviorDefinedNode create() {
        return new IsInteropBehaviorDefinedNodeGen();
    }

    @NeverDefault
    public static IsInteropBehaviorDefinedNode getUncached() {
        // The singleton holds no fields, so every caller receives the same instance.
        return UNCACHED;
    }

    /**
     * An inlining parent must reserve 15 state bits but only three reference fields, Node,
     * GetRegisteredClassNode and DynamicObject.GetNode, since the profile needs no reference.
     */
    @NeverDefault
    public static IsInteropBehaviorDefinedNode inline(
                    @InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = DynamicObject.GetNode.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(IsInteropBehaviorDefinedNode.class)
    @DenyReplace
    private static final class Inlined extends IsInteropBehaviorDefinedNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
        private final InlineSupport.ReferenceField<DynamicObject.GetNode> readHiddenAttrNode__field1_;

        private final GetClassNode getClassNode_;
        private final InlinedConditionProfile isMethodDefined_;
        private final HiddenAttr.ReadNode readHiddenAttrNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(IsInteropBehaviorDefinedNode.class);
            // The 15 reserved bits are split below into 12, 2 and 1 bit ranges at offsets 0, 12
            // and 14, the same layout the cached form uses.
            this.state_0_ = target.getState(0, 15);
            this.getClassNode__field1_ = target.getReference(1, Node.class);
            this.getClassNode__field2_ = target.getReference(2, GetRegisteredClassNode.class);
            this.readHiddenAttrNode__field1_ = target.getReference(3, DynamicObject.GetNode.class);
            this.getClassNode_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_));
            // The profile is built only from a state range, sharing the same state field as the
            // other two helpers.
            this.isMethodDefined_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(12, 2)));
            this.readHiddenAttrNode_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, state_0_.subUpdater(14, 1), readHiddenAttrNode__field1_));
        }

        @Override
        public boolean execute(Node inliningTarget, PythonAbstractObject receiver, InteropBehaviorMethod method) {
            // The state field appears three times because three helpers store bits in it; the
            // check confirms that inliningTarget is the node those fields belong to.
            assert (InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_, state_0_, readHiddenAttrNode__field1_));
            // The caller's inliningTarget is passed on here, because the inlined helpers find
            // their state in that parent node.
            return IsInteropBehaviorDefinedNode.isDefined(inliningTarget, receiver, method, this.getClassNode_, this.isMethodDefined_, this.readHiddenAttrNode_);
        }
    }

    @GeneratedBy(IsInteropBehaviorDefinedNode.class)
    @DenyReplace
    private static final class Uncached extends IsInteropBehaviorDefinedNode implements UnadoptableNode {

        /**
         * The boundary keeps this path out of partial evaluation; the uncached class lookup,
         * profile and read it passes keep no state, so the result is computed the same way without
         * profiling.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public boolean execute(Node inliningTarget, PythonAbstractObject receiver, InteropBehaviorMethod method) {
            return IsInteropBehaviorDefinedNode.isDefined(inliningTarget, receiver, method, GetClassNode.getUncached(), InlinedConditionProfile.getUncached(), HiddenAttr.ReadNode.getUncached());
        }
    }
}
