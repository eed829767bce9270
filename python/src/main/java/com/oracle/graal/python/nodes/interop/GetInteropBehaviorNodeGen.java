/*
 * Finds the interop behavior a Python object supplies for a given interop method by handing the
 * receiver, the method and two helper nodes, a class lookup and a hidden-attribute read, to
 * GetInteropBehaviorNode.getInteropBehavior. The same work is offered in three forms: a cached
 * node from create(), a stateless shared node from getUncached(), and an inlined node from
 * inline() whose state sits in fields of a parent node. Every form calls the same static method
 * and differs only in which helper instances it passes and which node acts as the inlining target.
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

import java.lang.invoke.MethodHandles;

@GeneratedBy(GetInteropBehaviorNode.class)
public final class GetInteropBehaviorNodeGen extends GetInteropBehaviorNode {

    /**
     * One int field, state_0_, holds the state of both helpers: subUpdater(0, 12) gives the class
     * lookup bits 0 to 11 and subUpdater(12, 1) gives the attribute read bit 12, which adds up to
     * the 13 bits that inline() asks for.
     */
    private static final InlineSupport.StateField STATE_0_GetInteropBehaviorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * These helper instances are static and shared by every cached node, so they hold no data of
     * their own; each call reaches the state and children of the node passed as inlining target
     * through the updater and reference fields built here.
     */
    private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_GetInteropBehaviorNode_UPDATER.subUpdater(0, 12),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * The attribute read needs one child reference and one state bit, placed right after the class
     * lookup's twelve bits so the two ranges never overlap.
     */
    private static final HiddenAttr.ReadNode INLINED_READ_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                    STATE_0_GetInteropBehaviorNode_UPDATER.subUpdater(12, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readHiddenAttrNode__field1_", DynamicObject.GetNode.class)));
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Compiled code may treat this value as a constant, so changes to it are only expected while
     * the helpers are still specializing.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * These fields are found by name through MethodHandles.lookup in the static initializers
     * above, so renaming one without changing those strings breaks class initialization.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readHiddenAttrNode__field1_;

    private GetInteropBehaviorNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public InteropBehavior execute(Node inliningTarget, PythonAbstractObject receiver, InteropBehaviorMethod method) {
        // The inliningTarget argument is ignored and this node is passed instead, because the
        // static helpers keep their state in this node's own fields.
        return GetInteropBehaviorNode.getInteropBehavior(this, receiver, method, INLINED_GET_CLASS_NODE_, INLINED_READ_HIDDEN_ATTR_NODE_);
    }

    @NeverDefault
    public static GetInteropBehaviorNode create() {
        return new GetInteropBehaviorNodeGen();
    }

    @NeverDefault
    public static GetInteropBehaviorNode getUncached() {
        // One shared instance is returned on every call; it carries no state, so sharing it across
        // callers is fine.
        return UNCACHED;
    }

    /**
     * A caller inlining this node must reserve 13 state bits and three reference fields in this
     * order: Node, GetRegisteredClassNode, DynamicObject.GetNode; the constructor reads them by
     * index 0 to 3.
     */
    @NeverDefault
    public static GetInteropBehaviorNode inline(
                    @InlineSupport.RequiredField(bits = 13, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = DynamicObject.GetNode.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(GetInteropBehaviorNode.class)
    @DenyReplace
    private static final class Inlined extends GetInteropBehaviorNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
        private final InlineSupport.ReferenceField<DynamicObject.GetNode> readHiddenAttrNode__field1_;

        private final GetClassNode getClassNode_;
        private final HiddenAttr.ReadNode readHiddenAttrNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(GetInteropBehaviorNode.class);
            // The 13 reserved bits are split again below into the same 12-bit and 1-bit ranges
            // that the cached form uses, so both forms lay out their state the same way.
            this.state_0_ = target.getState(0, 13);
            this.getClassNode__field1_ = target.getReference(1, Node.class);
            this.getClassNode__field2_ = target.getReference(2, GetRegisteredClassNode.class);
            this.readHiddenAttrNode__field1_ = target.getReference(3, DynamicObject.GetNode.class);
            this.getClassNode_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, state_0_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_));
            this.readHiddenAttrNode_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, state_0_.subUpdater(12, 1), readHiddenAttrNode__field1_));
        }

        @Override
        public InteropBehavior execute(Node inliningTarget, PythonAbstractObject receiver, InteropBehaviorMethod method) {
            // This check confirms that inliningTarget really owns the fields described by the
            // target; the state field is listed once for each helper that stores bits in it.
            assert (InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_, readHiddenAttrNode__field1_));
            // Unlike the cached form, the caller's inliningTarget is passed through, since the
            // state lives in that parent node.
            return GetInteropBehaviorNode.getInteropBehavior(inliningTarget, receiver, method, this.getClassNode_, this.readHiddenAttrNode_);
        }
    }

    @GeneratedBy(GetInteropBehaviorNode.class)
    @DenyReplace
    private static final class Uncached extends GetInteropBehaviorNode implements UnadoptableNode {

        /**
         * The boundary keeps this path out of partial evaluation, and the uncached helpers it
         * passes record no specialization state.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public InteropBehavior execute(Node inliningTarget, PythonAbstractObject receiver, InteropBehaviorMethod method) {
            return GetInteropBehaviorNode.getInteropBehavior(inliningTarget, receiver, method, GetClassNode.getUncached(), HiddenAttr.ReadNode.getUncached());
        }
    }
}
