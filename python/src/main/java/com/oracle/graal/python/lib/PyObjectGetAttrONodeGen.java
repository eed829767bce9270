/*
 * Two implementations of PyObjectGetAttrO: a shared uncached one, and an inlined one that keeps
 * its state and child nodes in fields of a host node described by an InlineTarget. Both hand the
 * lookup to PyObjectGetAttrO.getDynamicAttr, passing a class lookup node, a cached-slots node, a
 * slot-call node and two string code point nodes. The inlined variant splits its first state word
 * so that bit 0 marks the specialization active, bits 1 to 12 belong to the class node and bits 13
 * to 20 to the slots node. Its second state word goes to the slot-call node. The first call goes
 * through executeAndSpecialize, which creates and stores the two string nodes before setting the
 * active bit; later calls read them back.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.CallSlotGetAttrONode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory.CallSlotGetAttrONodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectGetAttrO.class)
public final class PyObjectGetAttrONodeGen {

    /**
     * Single shared instance handed out by getUncached; it is unadoptable, so the same object can
     * serve any caller without being inserted into a tree.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyObjectGetAttrO getUncached() {
        return UNCACHED;
    }

    /**
     * The order of the RequiredField annotations fixes the field indices that the Inlined
     * constructor requests: index 0 is the 21-bit state, index 1 the 13-bit state, and indices 2
     * to 13 are the twelve reference fields. A host must declare matching fields in that order.
     */
    @NeverDefault
    public static PyObjectGetAttrO inline(
                    @RequiredField(value = StateField.class, bits = 21) @RequiredField(value = StateField.class, bits = 13) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetRegisteredClassNode.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = CallNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = CodePointLengthNode.class) @RequiredField(value = ReferenceField.class, type = CodePointAtIndexUTF32Node.class) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyObjectGetAttrO.class)
    @DenyReplace
    private static final class Uncached extends PyObjectGetAttrO implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object key) {
            // Moves execution to the interpreter and invalidates any compiled code reaching this
            // point, so the uncached path runs only interpreted.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Every collaborator is its uncached variant, so nothing is remembered between calls.
            return PyObjectGetAttrO.getDynamicAttr(frameValue, inliningTarget, object, key, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), CallSlotGetAttrONodeGen.getUncached(), CodePointLengthNode.getUncached(), CodePointAtIndexUTF32Node.getUncached());
        }
    }

    @GeneratedBy(PyObjectGetAttrO.class)
    @DenyReplace
    private static final class Inlined extends PyObjectGetAttrO implements UnadoptableNode {

        /**
         * Holds the active flag in bit 0 plus the sub-states of the class node (bits 1 to 12) and
         * the slots node (bits 13 to 20), 21 bits in total.
         */
        private final StateField state_0_;
        /**
         * All 13 bits belong to the inlined slot-call node.
         */
        private final StateField state_1_;
        /**
         * Each of these references lives in the host node; the suffixed ones are owned by the
         * inlined child named in the prefix and are only handed on to it.
         */
        private final ReferenceField<Node> getClass_field1_;
        private final ReferenceField<GetRegisteredClassNode> getClass_field2_;
        private final ReferenceField<Object> getSlotsNode_field1_;
        private final ReferenceField<Node> callGetAttrNode_field1_;
        private final ReferenceField<Node> callGetAttrNode_field2_;
        private final ReferenceField<Node> callGetAttrNode_field3_;
        private final ReferenceField<CallNode> callGetAttrNode_field4_;
        private final ReferenceField<Node> callGetAttrNode_field5_;
        private final ReferenceField<Node> callGetAttrNode_field6_;
        private final ReferenceField<Node> callGetAttrNode_field7_;
        /**
         * Stays null until executeAndSpecialize stores a node; the fast path treats null as "not
         * yet specialized".
         */
        private final ReferenceField<CodePointLengthNode> codePointLengthNodeRef;
        private final ReferenceField<CodePointAtIndexUTF32Node> codePointAtIndexNodeRef;

        /**
         * These inlined children keep no fields of their own; they reach their state through
         * sub-updaters of this node's state words and references.
         */
        private final GetClassNode getClassNode;
        private final GetCachedTpSlotsNode getSlotsNode;
        private final CallSlotGetAttrONode callGetAttrNode;

        private Inlined(InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(PyObjectGetAttrO.class);
            // The index must match the position of the RequiredField in inline; the bit count must
            // match the annotated width.
            this.state_0_ = target.getState(0, 21);
            this.state_1_ = target.getState(1, 13);
            this.getClass_field1_ = target.getReference(2, Node.class);
            this.getClass_field2_ = target.getReference(3, GetRegisteredClassNode.class);
            this.getSlotsNode_field1_ = target.getReference(4, Object.class);
            this.callGetAttrNode_field1_ = target.getReference(5, Node.class);
            this.callGetAttrNode_field2_ = target.getReference(6, Node.class);
            this.callGetAttrNode_field3_ = target.getReference(7, Node.class);
            this.callGetAttrNode_field4_ = target.getReference(8, CallNode.class);
            this.callGetAttrNode_field5_ = target.getReference(9, Node.class);
            this.callGetAttrNode_field6_ = target.getReference(10, Node.class);
            this.callGetAttrNode_field7_ = target.getReference(11, Node.class);
            this.codePointLengthNodeRef = target.getReference(12, CodePointLengthNode.class);
            this.codePointAtIndexNodeRef = target.getReference(13, CodePointAtIndexUTF32Node.class);
            // Bits 1 to 12 are handed over because bit 0 is reserved for this node's own active
            // flag.
            this.getClassNode = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(1, 12), getClass_field1_, getClass_field2_));
            // Starts at bit 13, right after the class node's 12 bits, and uses 8 bits, so 1 + 12 +
            // 8 fills the 21-bit word exactly.
            this.getSlotsNode = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, state_0_.subUpdater(13, 8), getSlotsNode_field1_));
            // The slot-call node receives the whole second state word plus all seven of its
            // reference fields.
            this.callGetAttrNode = CallSlotGetAttrONodeGen.inline(InlineTarget.create(CallSlotGetAttrONode.class, state_1_.subUpdater(0, 13), callGetAttrNode_field1_, callGetAttrNode_field2_, callGetAttrNode_field3_, callGetAttrNode_field4_, callGetAttrNode_field5_, callGetAttrNode_field6_, callGetAttrNode_field7_));
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object, Object key) {
            int state_0 = state_0_.get(inliningTarget);
            // The fast path needs the active bit and both string nodes to be non-null; if any
            // check fails, control falls through to the specializing path.
            if ((state_0 & 0b1) != 0 /* is-active getDynamicAttr(Frame, Node, Object, Object, GetClassNode, GetCachedTpSlotsNode, CallSlotGetAttrONode, CodePointLengthNode, CodePointAtIndexUTF32Node) */) {
                CodePointLengthNode codePointLengthNodeValue_ = this.codePointLengthNodeRef.get(inliningTarget);
                if (codePointLengthNodeValue_ != null) {
                    CodePointAtIndexUTF32Node codePointAtIndexNodeValue_ = this.codePointAtIndexNodeRef.get(inliningTarget);
                    if (codePointAtIndexNodeValue_ != null) {
                        // Assertion-only check that the inline fields really belong to
                        // inliningTarget; it costs nothing when assertions are off.
                        assert InlineSupport.validate(inliningTarget, state_0_, getClass_field1_, getClass_field2_, state_0_, getSlotsNode_field1_, state_1_, callGetAttrNode_field1_, callGetAttrNode_field2_, callGetAttrNode_field3_, callGetAttrNode_field4_, callGetAttrNode_field5_, callGetAttrNode_field6_, callGetAttrNode_field7_);
                        return PyObjectGetAttrO.getDynamicAttr(frameValue, inliningTarget, object, key, getClassNode, getSlotsNode, callGetAttrNode, codePointLengthNodeValue_, codePointAtIndexNodeValue_);
                    }
                }
            }
            // Reaching here means the node is not yet specialized, so compiled code is discarded
            // before state is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object, key);
        }

        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object, Object key) {
            int state_0 = state_0_.get(inliningTarget);
            // insert adopts the new node under the host, giving it a parent. A repeated call to
            // this method creates and stores fresh nodes, replacing earlier ones.
            CodePointLengthNode codePointLengthNodeValue_ = (CodePointLengthNode) (inliningTarget.insert((CodePointLengthNode.create())));
            // Only fails if create() returned null; the cache is declared never-default, so null
            // is rejected rather than stored.
            Objects.requireNonNull(codePointLengthNodeValue_,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Ensures the node's own initialization is visible to other threads before the
            // reference that publishes it.
            VarHandle.storeStoreFence();
            this.codePointLengthNodeRef.set(inliningTarget, codePointLengthNodeValue_);
            CodePointAtIndexUTF32Node codePointAtIndexNodeValue_ = (CodePointAtIndexUTF32Node) (inliningTarget.insert((CodePointAtIndexUTF32Node.create())));
            Objects.requireNonNull(codePointAtIndexNodeValue_,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointAtIndexNodeRef.set(inliningTarget, codePointAtIndexNodeValue_);
            // The active bit is set only after both references are stored, so a reader that sees
            // the bit also finds the nodes.
            state_0 = state_0 | 0b1 /* add-active getDynamicAttr(Frame, Node, Object, Object, GetClassNode, GetCachedTpSlotsNode, CallSlotGetAttrONode, CodePointLengthNode, CodePointAtIndexUTF32Node) */;
            state_0_.set(inliningTarget, state_0);
            assert InlineSupport.validate(inliningTarget, state_0_, getClass_field1_, getClass_field2_, state_0_, getSlotsNode_field1_, state_1_, callGetAttrNode_field1_, callGetAttrNode_field2_, callGetAttrNode_field3_, callGetAttrNode_field4_, callGetAttrNode_field5_, callGetAttrNode_field6_, callGetAttrNode_field7_);
            // Uses the local values just created instead of re-reading the reference fields.
            return PyObjectGetAttrO.getDynamicAttr(frameValue, inliningTarget, object, key, getClassNode, getSlotsNode, callGetAttrNode, codePointLengthNodeValue_, codePointAtIndexNodeValue_);
        }
    }
}
