/*
 * Sets a value under a TruffleString key in an economic-map hashing storage by handing the work to
 * EconomicMapSetStringKey.doIt together with a Python hash node and an ObjectHashMap put node. Two
 * variants exist: a shared uncached singleton, and an inlined one whose helper nodes keep their
 * state in fields of the node passed to execute. The inlined variant splits one 8-bit state field
 * between the two helpers and gives them four reference slots.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(EconomicMapStorage.class)
public final class EconomicMapStorageFactory {

    @GeneratedBy(EconomicMapStorage.EconomicMapSetStringKey.class)
    public static final class EconomicMapSetStringKeyNodeGen {
        /**
         * Single stateless instance shared by every getUncached caller; it holds no per-call data,
         * so sharing it across callers is possible.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static EconomicMapStorage.EconomicMapSetStringKey getUncached() {
            return UNCACHED;
        }

        /**
         * The target must expose, in this order, an 8-bit state field and four reference fields.
         * The constructor reads them by index 0 to 4, so the order here and there must match.
         */
        @NeverDefault
        public static EconomicMapStorage.EconomicMapSetStringKey inline(@RequiredFields({@RequiredField(bits = 8, value = StateField.class),
                        @RequiredField(type = TruffleString.HashCodeNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(EconomicMapStorage.EconomicMapSetStringKey.class)
        @DenyReplace
        private static final class Inlined extends EconomicMapStorage.EconomicMapSetStringKey implements UnadoptableNode {

            private final StateField state;
            private final ReferenceField<TruffleString.HashCodeNode> hashNodeField1;
            private final ReferenceField<Node> hashNodeField2;
            private final ReferenceField<Node> hashNodeField3;
            private final ReferenceField<Node> putNodeField1;
            private final PyObjectHashNode hashNode_;
            private final ObjectHashMap.PutNode putNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(EconomicMapStorage.EconomicMapSetStringKey.class);
                // Index 0 is the state field. All 8 bits are claimed here and then divided between
                // the two helper nodes below.
                this.state = target.getState(0, 8);
                this.hashNodeField1 = target.getReference(1, TruffleString.HashCodeNode.class);
                this.hashNodeField2 = target.getReference(2, Node.class);
                this.hashNodeField3 = target.getReference(3, Node.class);
                this.putNodeField1 = target.getReference(4, Node.class);
                // The hash helper gets the low 7 bits of state (offset 0, length 7) and reference
                // slots 1, 2 and 3.
                this.hashNode_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, state.subUpdater(0, 7), hashNodeField1, hashNodeField2, hashNodeField3));
                // The put helper gets the one remaining bit (offset 7) and reference slot 4, so
                // the two helpers' state bits do not overlap.
                this.putNode_ = ObjectHashMapFactory.PutNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.PutNode.class, state.subUpdater(7, 1), putNodeField1));
            }

            @Override
            public void execute(Node node, HashingStorage storage, TruffleString key, Object value) {
                // Checks that the node passed in really carries these fields. State appears twice
                // because both helpers share that one field.
                assert InlineSupport.validate(node, state, hashNodeField1, hashNodeField2, hashNodeField3, state, putNodeField1);
                EconomicMapStorage.EconomicMapSetStringKey.doIt(node, storage, key, value, hashNode_, putNode_);
            }
        }

        @GeneratedBy(EconomicMapStorage.EconomicMapSetStringKey.class)
        @DenyReplace
        private static final class Uncached extends EconomicMapStorage.EconomicMapSetStringKey implements UnadoptableNode {

            /**
             * Kept behind a boundary, the uncached path fetches the uncached hash and put helpers
             * on every call rather than holding them.
             */
            @TruffleBoundary
            @Override
            public void execute(Node node, HashingStorage storage, TruffleString key, Object value) {
                EconomicMapStorage.EconomicMapSetStringKey.doIt(node, storage, key, value, PyObjectHashNodeGen.getUncached(), ObjectHashMap.PutNode.getUncached());
            }
        }
    }
}
