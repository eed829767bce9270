/*
 * Provides inlined node objects that invoke a Python function either through a given
 * DirectCallNode or indirectly, plus a shared uncached object for the indirect case. Each inlined
 * variant claims a 3-bit state slice and a CallContext reference from its host's inline target.
 * The indirect variant also claims an IndirectCallNode reference. It hands these same fields to an
 * inlined simple invoke node, so the outer and inner nodes share one storage instead of each
 * reserving its own. Execution asserts that the fields belong to the inlining target, then
 * delegates to the static doDirect method together with that inner node.
 */
package com.oracle.graal.python.nodes.call;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(CallDispatchers.class)
public final class CallDispatchersFactory {

    @GeneratedBy(CallDispatchers.FunctionDirectInvokeNode.class)
    public static final class FunctionDirectInvokeNodeGen {

        /**
         * The host must reserve fields in the order listed here, because the constructor resolves
         * them by position. Index 0 is the 3-bit state and index 1 is the CallContext reference.
         */
        @NeverDefault
        public static CallDispatchers.FunctionDirectInvokeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(
                        bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = ExecutionContext.CallContext.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CallDispatchers.FunctionDirectInvokeNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.FunctionDirectInvokeNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<ExecutionContext.CallContext> callContextField;
            /**
             * The inner node is built over this node's own fields and is not adopted as a separate
             * child.
             */
            private final CallDispatchers.SimpleDirectInvokeNode simpleInvokeNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallDispatchers.FunctionDirectInvokeNode.class);
                this.stateField = target.getState(0, 3);
                this.callContextField = target.getReference(1, ExecutionContext.CallContext.class);
                // subUpdater(0, 3) gives the inner node all three state bits starting at bit 0.
                // Passing callContextField again makes both nodes read and write the same
                // reference, so the host needs no extra field.
                this.simpleInvokeNode = SimpleDirectInvokeNodeGen.inline(
                                InlineSupport.InlineTarget.create(CallDispatchers.SimpleDirectInvokeNode.class, this.stateField.subUpdater(0, 3), this.callContextField));
            }

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, DirectCallNode callNode, PFunction function,
                            Object[] arguments) {
                // This check runs only with assertions enabled. It confirms that the fields were
                // created for this inliningTarget before they are read through it.
                assert InlineSupport.validate(inliningTarget, this.stateField, this.callContextField);
                return CallDispatchers.FunctionDirectInvokeNode.doDirect(frame, inliningTarget, callNode, function,
                                arguments, this.simpleInvokeNode);
            }
        }
    }

    @GeneratedBy(CallDispatchers.FunctionIndirectInvokeNode.class)
    public static final class FunctionIndirectInvokeNodeGen {

        /**
         * One stateless instance serves every uncached caller. Being unadoptable, it is never
         * inserted into a node tree, so sharing it is allowed.
         */
        private static final FunctionIndirectInvokeNodeGen.Uncached UNCACHED = new FunctionIndirectInvokeNodeGen.Uncached();

        @NeverDefault
        public static CallDispatchers.FunctionIndirectInvokeNode getUncached() {
            return UNCACHED;
        }

        /**
         * This is the same positional contract as the direct variant, plus a third reference field
         * at index 2 for the IndirectCallNode.
         */
        @NeverDefault
        public static CallDispatchers.FunctionIndirectInvokeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(
                        bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = ExecutionContext.CallContext.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = IndirectCallNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CallDispatchers.FunctionIndirectInvokeNode.class)
        @DenyReplace
        private static final class Uncached extends CallDispatchers.FunctionIndirectInvokeNode implements UnadoptableNode {

            @Override
            public Object execute(Frame frame, Node inliningTarget, PFunction function, Object[] arguments) {
                // The uncached path keeps no profiling state. If this point is reached from
                // compiled code, execution returns to the interpreter and the compiled code is
                // invalidated.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The method signature accepts a plain Frame, while doDirect expects a
                // VirtualFrame, hence the cast. The uncached simple node stands in for the inlined
                // one.
                return CallDispatchers.FunctionIndirectInvokeNode.doDirect((VirtualFrame) frame, inliningTarget,
                                function, arguments, SimpleIndirectInvokeNodeGen.getUncached());
            }
        }

        @GeneratedBy(CallDispatchers.FunctionIndirectInvokeNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.FunctionIndirectInvokeNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<ExecutionContext.CallContext> callContextField;
            private final InlineSupport.ReferenceField<IndirectCallNode> indirectCallNodeField;
            private final CallDispatchers.SimpleIndirectInvokeNode simpleInvokeNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallDispatchers.FunctionIndirectInvokeNode.class);
                this.stateField = target.getState(0, 3);
                this.callContextField = target.getReference(1, ExecutionContext.CallContext.class);
                // Index 2 matches the third RequiredField of inline(). A different order would
                // bind the wrong field type.
                this.indirectCallNodeField = target.getReference(2, IndirectCallNode.class);
                // The state bits, the context reference and the IndirectCallNode reference are all
                // forwarded, so the inner indirect node works on the host's storage directly.
                this.simpleInvokeNode = SimpleIndirectInvokeNodeGen.inline(
                                InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, this.stateField.subUpdater(0, 3), this.callContextField, this.indirectCallNodeField));
            }

            @Override
            public Object execute(Frame frame, Node inliningTarget, PFunction function, Object[] arguments) {
                // All three fields are checked against the inlining target, including the
                // IndirectCallNode reference that the direct variant lacks.
                assert InlineSupport.validate(inliningTarget, this.stateField, this.callContextField, this.indirectCallNodeField);
                return CallDispatchers.FunctionIndirectInvokeNode.doDirect((VirtualFrame) frame, inliningTarget,
                                function, arguments, this.simpleInvokeNode);
            }
        }
    }
}
