/*
 * Provides three ways to run PyNumberDivmodNode, and each one hands the two operands and a
 * CallBinaryOpNode to PyNumberDivmodNode.doIt. The first is a cached node whose own fields hold
 * the inlined CallBinaryOpNode's state. The second is a shared uncached singleton. The third is an
 * inlined wrapper that keeps its state in fields of a host node. The cached and inlined forms give
 * CallBinaryOpNode three bit-ranges of state and sixteen reference slots, in the same fixed order.
 * That order must match between the static updater list, the instance fields, the inline()
 * annotations and the Inlined constructor.
 */
package com.oracle.graal.python.lib;

import static java.lang.invoke.MethodHandles.lookup;

import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

/**
 * Cached variant: the instance fields below are the storage that the static
 * INLINED_CALL_BINARY_OP_NODE_ reads and writes through field handles, so each instance keeps its
 * own state even though it shares that one inlined node with every other instance.
 */
@GeneratedBy(PyNumberDivmodNode.class)
public final class PyNumberDivmodNodeGen extends PyNumberDivmodNode {

    /**
     * Field handles are resolved by name through lookup(), so renaming state_0_, state_1_ or
     * state_2_ without changing these strings breaks creation.
     */
    private static final StateField STATE_0_PyNumberDivmodNode_UPDATER = StateField.create(lookup(), "state_0_");
    private static final StateField STATE_1_PyNumberDivmodNode_UPDATER = StateField.create(lookup(), "state_1_");
    private static final StateField STATE_2_PyNumberDivmodNode_UPDATER = StateField.create(lookup(), "state_2_");
    /**
     * Built once per class; subUpdater(0, 29) gives CallBinaryOpNode bits 0 to 28 of state_0_, and
     * likewise 12 bits of state_1_ and 28 of state_2_, 69 bits in all. The reference list must
     * stay in the order of fields 3 to 18.
     */
    private static final CallBinaryOpNode INLINED_CALL_BINARY_OP_NODE_ = CallBinaryOpNodeGen.inline(InlineTarget.create(CallBinaryOpNode.class, STATE_0_PyNumberDivmodNode_UPDATER.subUpdater(0, 29), STATE_1_PyNumberDivmodNode_UPDATER.subUpdater(0, 12), STATE_2_PyNumberDivmodNode_UPDATER.subUpdater(0, 28), ReferenceField.create(lookup(), "callBinaryOpNode__field3_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field4_", GetRegisteredClassNode.class), ReferenceField.create(lookup(), "callBinaryOpNode__field5_", Object.class), ReferenceField.create(lookup(), "callBinaryOpNode__field6_", Object.class), ReferenceField.create(lookup(), "callBinaryOpNode__field7_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field8_", GetRegisteredClassNode.class)
        , ReferenceField.create(lookup(), "callBinaryOpNode__field9_", InteropLibrary.class), ReferenceField.create(lookup(), "callBinaryOpNode__field10_", IsSubtypeNode.class), ReferenceField.create(lookup(), "callBinaryOpNode__field11_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field12_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field13_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field14_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field15_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field16_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field17_", Node.class), ReferenceField.create(lookup(), "callBinaryOpNode__field18_", Node.class)));

    /**
     * Bit sets that record which paths of the inlined CallBinaryOpNode are active; marked
     * compilation-final so compiled code treats them as constants until the interpreter changes
     * them.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @CompilationFinal @UnsafeAccessedField private int state_1_;
    @CompilationFinal @UnsafeAccessedField private int state_2_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field3_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode callBinaryOpNode__field4_;
    /**
     * Plain Object slots rather than children, so values stored here are cached without being
     * adopted as nodes.
     */
    @CompilationFinal @UnsafeAccessedField private Object callBinaryOpNode__field5_;
    @CompilationFinal @UnsafeAccessedField private Object callBinaryOpNode__field6_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field7_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode callBinaryOpNode__field8_;
    @Child @UnsafeAccessedField private InteropLibrary callBinaryOpNode__field9_;
    @Child @UnsafeAccessedField private IsSubtypeNode callBinaryOpNode__field10_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field11_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field12_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field13_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field14_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field15_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field16_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field17_;
    @Child @UnsafeAccessedField private Node callBinaryOpNode__field18_;

    /**
     * Private; instances come from create().
     */
    private PyNumberDivmodNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Node inliningTarget, Object left, Object right) {
        // Passes this rather than the inliningTarget argument, because the static inlined node
        // reaches its state through handles bound to this class's fields, so the node holding
        // those fields must be this instance.
        return PyNumberDivmodNode.doIt(frameValue, this, left, right, INLINED_CALL_BINARY_OP_NODE_);
    }

    @NeverDefault
    public static PyNumberDivmodNode create() {
        // Each call returns a new node with all state bits zero, so it starts with no path active
        // and specializes on first execution.
        return new PyNumberDivmodNodeGen();
    }

    @NeverDefault
    public static PyNumberDivmodNode getUncached() {
        // Always the same shared instance, which keeps no per-call state.
        return UNCACHED;
    }

    /**
     * The annotations list the fields a host must supply: three state ranges of 29, 12 and 28
     * bits, then sixteen references, in the order the Inlined constructor reads them by index.
     */
    @NeverDefault
    public static PyNumberDivmodNode inline(@RequiredField(bits = 29, value = StateField.class) @RequiredField(bits = 12, value = StateField.class) @RequiredField(bits = 28, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new PyNumberDivmodNodeGen.Inlined(target);
    }

    /**
     * Shared by every getUncached() caller, which is why Uncached is unadoptable and cannot be
     * replaced.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Uncached variant: it uses CallBinaryOpNodeGen.getUncached() and holds no fields, so it does
     * the same work without caching anything.
     */
    @GeneratedBy(PyNumberDivmodNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberDivmodNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object left, Object right) {
            // If this is reached from compiled code, it drops back to the interpreter and
            // invalidates that code, so uncached lookups stay out of compiled paths.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Unlike the cached form, it forwards the caller's inliningTarget unchanged.
            return PyNumberDivmodNode.doIt(frameValue, inliningTarget, left, right, CallBinaryOpNodeGen.getUncached());
        }
    }

    /**
     * Inlined variant: it holds only field handles, and the state itself lives in whatever node
     * the caller passes as inliningTarget, so one instance can serve many host nodes.
     */
    @GeneratedBy(PyNumberDivmodNode.class)
    @DenyReplace
    private static final class Inlined extends PyNumberDivmodNode implements UnadoptableNode {

        /**
         * Handles into the host's state ints; this node takes the full 29, 12 and 28 bits and
         * passes all of them on to CallBinaryOpNode.
         */
        private final StateField state_0_;
        private final StateField state_1_;
        private final StateField state_2_;
        /**
         * Handles to the host's reference slots, indices 3 to 18 of the target, forwarded
         * unchanged to the nested node.
         */
        private final ReferenceField<Node> callBinaryOpNode__field3_;
        private final ReferenceField<GetRegisteredClassNode> callBinaryOpNode__field4_;
        private final ReferenceField<Object> callBinaryOpNode__field5_;
        private final ReferenceField<Object> callBinaryOpNode__field6_;
        private final ReferenceField<Node> callBinaryOpNode__field7_;
        private final ReferenceField<GetRegisteredClassNode> callBinaryOpNode__field8_;
        private final ReferenceField<InteropLibrary> callBinaryOpNode__field9_;
        private final ReferenceField<IsSubtypeNode> callBinaryOpNode__field10_;
        private final ReferenceField<Node> callBinaryOpNode__field11_;
        private final ReferenceField<Node> callBinaryOpNode__field12_;
        private final ReferenceField<Node> callBinaryOpNode__field13_;
        private final ReferenceField<Node> callBinaryOpNode__field14_;
        private final ReferenceField<Node> callBinaryOpNode__field15_;
        private final ReferenceField<Node> callBinaryOpNode__field16_;
        private final ReferenceField<Node> callBinaryOpNode__field17_;
        private final ReferenceField<Node> callBinaryOpNode__field18_;
        /**
         * Nested inlined node built from the same handles, so it reads and writes the host's
         * storage rather than anything in this object.
         */
        private final CallBinaryOpNode callBinaryOpNode_;

        private Inlined(InlineTarget target) {
            // The target must have been requested for PyNumberDivmodNode or one of its supertypes.
            assert target.getTargetClass().isAssignableFrom(PyNumberDivmodNode.class);
            // Index 0 must carry at least 29 bits, matching the first @RequiredField on inline();
            // indices 1 and 2 need 12 and 28.
            this.state_0_ = target.getState(0, 29);
            this.state_1_ = target.getState(1, 12);
            this.state_2_ = target.getState(2, 28);
            // Reference indices start at 3 because 0 to 2 are the state fields, and each type must
            // match the corresponding @RequiredField entry.
            this.callBinaryOpNode__field3_ = target.getReference(3, Node.class);
            this.callBinaryOpNode__field4_ = target.getReference(4, GetRegisteredClassNode.class);
            this.callBinaryOpNode__field5_ = target.getReference(5, Object.class);
            this.callBinaryOpNode__field6_ = target.getReference(6, Object.class);
            this.callBinaryOpNode__field7_ = target.getReference(7, Node.class);
            this.callBinaryOpNode__field8_ = target.getReference(8, GetRegisteredClassNode.class);
            this.callBinaryOpNode__field9_ = target.getReference(9, InteropLibrary.class);
            this.callBinaryOpNode__field10_ = target.getReference(10, IsSubtypeNode.class);
            this.callBinaryOpNode__field11_ = target.getReference(11, Node.class);
            this.callBinaryOpNode__field12_ = target.getReference(12, Node.class);
            this.callBinaryOpNode__field13_ = target.getReference(13, Node.class);
            this.callBinaryOpNode__field14_ = target.getReference(14, Node.class);
            this.callBinaryOpNode__field15_ = target.getReference(15, Node.class);
            this.callBinaryOpNode__field16_ = target.getReference(16, Node.class);
            this.callBinaryOpNode__field17_ = target.getReference(17, Node.class);
            this.callBinaryOpNode__field18_ = target.getReference(18, Node.class);
            // subUpdater(0, n) with n equal to the full width hands the whole range to
            // CallBinaryOpNode, since this node keeps no state bits of its own.
            this.callBinaryOpNode_ = CallBinaryOpNodeGen.inline(InlineTarget.create(CallBinaryOpNode.class, state_0_.subUpdater(0, 29), state_1_.subUpdater(0, 12), state_2_.subUpdater(0, 28), callBinaryOpNode__field3_, callBinaryOpNode__field4_, callBinaryOpNode__field5_, callBinaryOpNode__field6_, callBinaryOpNode__field7_, callBinaryOpNode__field8_
            , callBinaryOpNode__field9_, callBinaryOpNode__field10_, callBinaryOpNode__field11_, callBinaryOpNode__field12_, callBinaryOpNode__field13_, callBinaryOpNode__field14_, callBinaryOpNode__field15_, callBinaryOpNode__field16_, callBinaryOpNode__field17_, callBinaryOpNode__field18_));
        }

        @SuppressWarnings("static-method")
        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object left, Object right) {
            // Assertion-only check that inliningTarget really carries every field these handles
            // point to; passing a node that was not set up for this inline target fails here
            // rather than corrupting state.
            assert InlineSupport.validate(inliningTarget, state_0_, state_1_, state_2_, callBinaryOpNode__field3_, callBinaryOpNode__field4_, callBinaryOpNode__field5_, callBinaryOpNode__field6_, callBinaryOpNode__field7_, callBinaryOpNode__field8_
            , callBinaryOpNode__field9_, callBinaryOpNode__field10_, callBinaryOpNode__field11_, callBinaryOpNode__field12_, callBinaryOpNode__field13_, callBinaryOpNode__field14_, callBinaryOpNode__field15_, callBinaryOpNode__field16_, callBinaryOpNode__field17_, callBinaryOpNode__field18_);
            // Here the caller's inliningTarget is forwarded, because that host node, not this
            // wrapper, owns the storage.
            return PyNumberDivmodNode.doIt(frameValue, inliningTarget, left, right, callBinaryOpNode_);
        }
    }
}
