/*
 * Provides two implementations of PyUnicodeReadCharNode: an inlined one that keeps its state in
 * fields of a host node, and one shared uncached instance. The inlined variant reads a 9-bit state
 * word and five reference slots through an InlineTarget. On its first execute the state is empty,
 * so it goes to executeAndSpecialize, which creates and stores the two TruffleString nodes, sets
 * the state bit and calls doGeneric. Later calls take the fast path straight into doGeneric with
 * the stored nodes.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyUnicodeReadCharNode.class)
public final class PyUnicodeReadCharNodeGen {

    /**
     * The instance holds no state, so every caller can share it.
     */
    private static final PyUnicodeReadCharNodeGen.Uncached UNCACHED = new PyUnicodeReadCharNodeGen.Uncached();

    @NeverDefault
    public static PyUnicodeReadCharNode getUncached() {
        return UNCACHED;
    }

    /**
     * The required fields are a 9-bit state and five references, in the order the Inlined
     * constructor reads them by index 0 to 5; the host must supply them in that layout.
     */
    @NeverDefault
    public static PyUnicodeReadCharNode inline(
            @RequiredField(bits = 9, value = StateField.class) @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = TruffleString.CodePointLengthNode.class, value = ReferenceField.class) @RequiredField(type = TruffleString.CodePointAtIndexUTF32Node.class, value = ReferenceField.class) InlineTarget target) {
        return new PyUnicodeReadCharNodeGen.Inlined(
                target);
    }

    @GeneratedBy(PyUnicodeReadCharNode.class)
    @DenyReplace
    private static final class Inlined extends PyUnicodeReadCharNode implements UnadoptableNode {

        /**
         * Bit 0 marks doGeneric as specialized, bits 1 to 7 belong to the inlined cast node and
         * bit 8 belongs to the inlined raise node.
         */
        private final StateField state_0_;
        /**
         * References 1 to 3 are owned by the inlined cast node and are only passed on to it, never
         * read here.
         */
        private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castToStringNode__field1_;
        private final ReferenceField<Node> castToStringNode__field2_;
        private final ReferenceField<Node> castToStringNode__field3_;
        private final ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
        private final ReferenceField<TruffleString.CodePointAtIndexUTF32Node> codePointAtIndexNode_;
        /**
         * The inlined children are views over slices of this node's state and references, so they
         * hold no per-host data of their own and can be final.
         */
        private final CastToTruffleStringNode castToStringNode_;
        private final PRaiseNode raiseNode_;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyUnicodeReadCharNode.class);
            this.state_0_ = target.getState(0, 9);
            this.castToStringNode__field1_ = target.getReference(1, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
            this.castToStringNode__field2_ = target.getReference(2, Node.class);
            this.castToStringNode__field3_ = target.getReference(3, Node.class);
            this.codePointLengthNode_ = target.getReference(4, TruffleString.CodePointLengthNode.class);
            this.codePointAtIndexNode_ = target.getReference(5, TruffleString.CodePointAtIndexUTF32Node.class);
            // subUpdater(1, 7) gives the cast node bits 1 to 7, leaving bit 0 for this node's
            // specialization flag and bit 8 for the raise node.
            this.castToStringNode_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(1, 7), castToStringNode__field1_, castToStringNode__field2_, castToStringNode__field3_));
            // subUpdater(8, 1) gives the raise node the single remaining bit of the 9-bit state.
            this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(8, 1)));
        }

        @Override
        public int execute(Node inliningTarget, Object type, long ix) {
            int state_0 = state_0_.get(inliningTarget);
            // Fast path: bit 0 set means both TruffleString nodes were stored by an earlier
            // executeAndSpecialize on this host.
            if ((state_0 & 0b1) != 0 /* is-state_0 doGeneric(Node, Object, long, CastToTruffleStringNode, CodePointLengthNode, CodePointAtIndexUTF32Node, PRaiseNode) */) {
                {
                    TruffleString.CodePointLengthNode codePointLengthNodeValue_ = (codePointLengthNode_.get(inliningTarget));
                    // The state bit alone is not relied on; if either stored node is still null,
                    // control falls through to respecialization.
                    if (codePointLengthNodeValue_ != null) {
                        TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeValue_ = (codePointAtIndexNode_.get(inliningTarget));
                        if (codePointAtIndexNodeValue_ != null) {
                            assert InlineSupport.validate(inliningTarget, state_0_, castToStringNode__field1_, castToStringNode__field2_, castToStringNode__field3_, state_0_);
                            return doGeneric(inliningTarget, type, ix, this.castToStringNode_, codePointLengthNodeValue_, codePointAtIndexNodeValue_, this.raiseNode_);
                        }
                    }
                }
            }
            // Reaching this point means no usable specialization exists yet, so execution leaves
            // compiled code and invalidates it before recording the new state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, type, ix);
        }

        private int executeAndSpecialize(Node inliningTarget, Object type, long ix) {
            int state_0 = state_0_.get(inliningTarget);
            // insert adopts the new node under inliningTarget, so it becomes part of the host's
            // node tree.
            TruffleString.CodePointLengthNode doGeneric_codePointLengthNode__ = (inliningTarget.insert((TruffleString.CodePointLengthNode.create())));
            doGeneric_codePointLengthNode__ = Objects.requireNonNull(doGeneric_codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The store-store fence orders the node's construction before its publication in the
            // field, so a thread that reads the field sees a fully built node.
            VarHandle.storeStoreFence();
            codePointLengthNode_.set(inliningTarget, doGeneric_codePointLengthNode__);
            TruffleString.CodePointAtIndexUTF32Node doGeneric_codePointAtIndexNode__ = (inliningTarget.insert((TruffleString.CodePointAtIndexUTF32Node.create())));
            doGeneric_codePointAtIndexNode__ = Objects.requireNonNull(doGeneric_codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            codePointAtIndexNode_.set(inliningTarget, doGeneric_codePointAtIndexNode__);
            // The bit is set only after both nodes are stored, so the fast path does not see bit 0
            // before its nodes exist.
            state_0 = state_0 | 0b1 /* add-state_0 doGeneric(Node, Object, long, CastToTruffleStringNode, CodePointLengthNode, CodePointAtIndexUTF32Node, PRaiseNode) */;
            state_0_.set(inliningTarget, state_0);
            assert InlineSupport.validate(inliningTarget, state_0_, castToStringNode__field1_, castToStringNode__field2_, castToStringNode__field3_, state_0_);
            return doGeneric(inliningTarget, type, ix, this.castToStringNode_, doGeneric_codePointLengthNode__, doGeneric_codePointAtIndexNode__, this.raiseNode_);
        }
    }

    @GeneratedBy(PyUnicodeReadCharNode.class)
    @DenyReplace
    private static final class Uncached extends PyUnicodeReadCharNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public int execute(Node inliningTarget, Object type, long ix) {
            // Uses the uncached variant of every dependency; the boundary keeps this path out of
            // partial evaluation.
            return doGeneric(inliningTarget, type, ix, CastToTruffleStringNode.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.CodePointAtIndexUTF32Node.getUncached(), PRaiseNode.getUncached());
        }
    }
}
