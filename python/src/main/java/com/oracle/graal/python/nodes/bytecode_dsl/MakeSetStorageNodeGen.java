/*
 * Supplies the two concrete forms of MakeSetStorageNode, and both call
 * MakeSetStorageNode.doNonEmpty. Inlined keeps the state of its length profile, hash node and put
 * node in fields that a host node supplies through an InlineTarget. Each helper gets a slice of
 * one shared 10-bit state field plus its own value or reference slots. Uncached is a single shared
 * instance that passes the uncached helpers and always runs in the interpreter. Callers get one
 * form from inline(target) and the other from getUncached().
 */
package com.oracle.graal.python.nodes.bytecode_dsl;

import com.oracle.graal.python.builtins.objects.common.EconomicMapStorage;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMapFactory;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(MakeSetStorageNode.class)
public final class MakeSetStorageNodeGen {
    /**
     * Holds no per-call state, so this one instance serves every caller that asks for the uncached
     * form.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static MakeSetStorageNode getUncached() {
        return MakeSetStorageNodeGen.UNCACHED;
    }

    @GeneratedBy(MakeSetStorageNode.class)
    @DenyReplace
    private static final class Inlined extends MakeSetStorageNode implements UnadoptableNode {

        /**
         * Shared 10-bit state: bits 0–1 go to the length profile, bits 2–8 (7 bits) to the hash
         * node and bit 9 to the put node, so 2 + 7 + 1 = 10 as requested in the constructor.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.IntField lengthProfile__field1_;
        /**
         * The hash node needs three reference slots of its own; only the first is typed as
         * TruffleString.HashCodeNode.
         */
        private final InlineSupport.ReferenceField<TruffleString.HashCodeNode> hashNode__field1_;
        private final InlineSupport.ReferenceField<Node> hashNode__field2_;
        private final InlineSupport.ReferenceField<Node> hashNode__field3_;
        private final InlineSupport.ReferenceField<Node> putNode__field1_;

        private final InlinedIntValueProfile lengthProfile_;
        private final PyObjectHashNode hashNode_;
        private final ObjectHashMap.PutNode putNode_;

        /**
         * Slot indices 0 to 5 follow the order of the RequiredField annotations on inline(), so
         * each field binds to the matching slot the host declared.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(MakeSetStorageNode.class);
            this.state_0_ = target.getState(0, 10);
            this.lengthProfile__field1_ = (InlineSupport.IntField) target.getPrimitive(1, InlineSupport.IntField.class);
            this.hashNode__field1_ = target.getReference(2, TruffleString.HashCodeNode.class);
            this.hashNode__field2_ = target.getReference(3, Node.class);
            this.hashNode__field3_ = target.getReference(4, Node.class);
            this.putNode__field1_ = target.getReference(5, Node.class);
            // subUpdater(offset, count) hands each helper its own bit range of state_0_, so the
            // helpers share one int without overlapping.
            this.lengthProfile_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class, state_0_.subUpdater(0, 2), lengthProfile__field1_));
            this.hashNode_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, state_0_.subUpdater(2, 7), hashNode__field1_, hashNode__field2_, hashNode__field3_));
            this.putNode_ = ObjectHashMapFactory.PutNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.PutNode.class, state_0_.subUpdater(9, 1), putNode__field1_));
        }

        @Override
        public EconomicMapStorage execute(VirtualFrame frame, Node inliningTarget, Object[] keyValueSeq) {
            // Checks that the given inliningTarget really owns these fields; state_0_ is listed
            // once for each helper that uses a slice of it.
            assert InlineSupport.validate(inliningTarget, state_0_, lengthProfile__field1_, state_0_, hashNode__field1_, hashNode__field2_, hashNode__field3_, state_0_, putNode__field1_);
            return MakeSetStorageNode.doNonEmpty(frame, inliningTarget, keyValueSeq, lengthProfile_, hashNode_, putNode_);
        }

    }

    @GeneratedBy(MakeSetStorageNode.class)
    @DenyReplace
    private static final class Uncached extends MakeSetStorageNode implements UnadoptableNode {

        @Override
        public EconomicMapStorage execute(VirtualFrame frame, Node inliningTarget, Object[] keyValueSeq) {
            // If reached from compiled code, this leaves that code and invalidates it, so the
            // uncached path always executes in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return MakeSetStorageNode.doNonEmpty(frame, inliningTarget, keyValueSeq, InlinedIntValueProfile.getUncached(), PyObjectHashNodeGen.getUncached(), ObjectHashMap.PutNode.getUncached());
        }

    }

    /**
     * The six required fields are one 10-bit state field, one int field and four reference fields.
     * The first reference is typed TruffleString.HashCodeNode, and the remaining three are Node.
     */
    @NeverDefault
    public static MakeSetStorageNode inline(@InlineSupport.RequiredField(bits = 10, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(InlineSupport.IntField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.HashCodeNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }
}
