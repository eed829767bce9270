/*
 * Builds the nodes that run PyGenFetchStopIterationValue, and each of them hands the exception to
 * the static doFetch together with a BaseExceptionAttrNode. An uncached singleton serves call
 * sites without a node tree. An inlined form keeps its one state bit and its attribute node in
 * fields owned by a host node. The inlined form starts empty, so its first execute falls through
 * to executeAndSpecialize, which creates and records the attribute node and sets the bit.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNodeGen;
import com.oracle.graal.python.builtins.objects.exception.PBaseException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyGenFetchStopIterationValue.class)
public final class PyGenFetchStopIterationValueNodeGen {

    /**
     * The host must supply one state bit and then one reference slot; the Inlined constructor
     * reads them as indices 0 and 1 of the target.
     */
    @NeverDefault
    public static PyGenFetchStopIterationValue inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new PyGenFetchStopIterationValueNodeGen.Inlined(target);
    }

    /**
     * Get the uncached version represented by the singleton instance. Use this method for uncached
     * call sites.
     */
    @NeverDefault
    public static PyGenFetchStopIterationValue getUncached() {
        return PyGenFetchStopIterationValueNodeGen.Uncached.UNCACHED;
    }

    @GeneratedBy(PyGenFetchStopIterationValue.class)
    @DenyReplace
    private static final class Uncached extends PyGenFetchStopIterationValue implements UnadoptableNode {

        private static final PyGenFetchStopIterationValueNodeGen.Uncached UNCACHED = new PyGenFetchStopIterationValueNodeGen.Uncached();

        /**
         * The boundary keeps compiled code from inlining this call, and an uncached attribute node
         * is requested on each call.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public Object execute(Node inliningTarget, PBaseException exception) {
            return PyGenFetchStopIterationValue.doFetch(inliningTarget, exception, BaseExceptionAttrNodeGen.getUncached());
        }

    }

    @GeneratedBy(PyGenFetchStopIterationValue.class)
    @DenyReplace
    private static final class Inlined extends PyGenFetchStopIterationValue implements UnadoptableNode {

        private final InlineSupport.StateField stateField;
        private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNodeField;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyGenFetchStopIterationValue.class);
            this.stateField = target.getState(0, 1);
            this.attrNodeField = target.getReference(1, BaseExceptionAttrNode.class);
        }

        @Override
        public Object execute(Node inliningTarget, PBaseException exception) {
            // The bit and a non-null node must both be seen, so doFetch is never handed a null
            // attribute node.
            int stateField_ = this.stateField.get(inliningTarget);
            {
                BaseExceptionAttrNode attrNode_ = this.attrNodeField.get(inliningTarget);
                if ((stateField_ != 0) && attrNode_ != null) {
                    return PyGenFetchStopIterationValue.doFetch(inliningTarget, exception, attrNode_);
                }
            }
            // Reaching here means the node is not set up yet, so compiled code is invalidated and
            // setup runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, exception);
        }

        private Object executeAndSpecialize(Node inliningTarget, PBaseException exception) {
            int stateField_ = this.stateField.get(inliningTarget);
            // Inserting under the host adopts the new node into the host's tree.
            BaseExceptionAttrNode attrNode_ = (com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode) inliningTarget.insert((BaseExceptionAttrNodeGen.create()));
            Objects.requireNonNull(attrNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the node's construction before the store of its reference, so a
            // thread that reads the slot sees a fully built node.
            VarHandle.storeStoreFence();
            this.attrNodeField.set(inliningTarget, attrNode_);
            // bit 0 marks the specialization as active
            stateField_ = stateField_ | 0b1;
            // With the state at 0 before, it becomes 0 | 0b1 = 1, and the next execute takes the
            // fast path.
            this.stateField.set(inliningTarget, stateField_);
            return PyGenFetchStopIterationValue.doFetch(inliningTarget, exception, attrNode_);
        }

    }

}
