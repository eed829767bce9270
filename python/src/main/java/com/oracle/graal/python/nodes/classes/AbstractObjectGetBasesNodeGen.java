/*
 * Supplies two implementations of AbstractObjectGetBasesNode, and both get their result from
 * AbstractObjectGetBasesNode.getBasesCached, giving it an attribute-lookup helper, a tuple-check
 * helper and a tuple-construction helper. The inlined form keeps all its state in fields of a host
 * node described by an InlineTarget: a 21-bit state word and eleven reference slots, ten of which
 * it passes to the nested attribute-lookup helper. On its first execution it creates and installs
 * the tuple-construction node and sets an active bit, and later calls take the fast path. The
 * uncached form holds no state and uses the shared uncached helper instances on every call.
 */
package com.oracle.graal.python.nodes.classes;

import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes.ConstructTupleNode;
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
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(AbstractObjectGetBasesNode.class)
public final class AbstractObjectGetBasesNodeGen {

    /**
     * One shared instance is enough because Uncached has no fields and stores nothing per call.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static AbstractObjectGetBasesNode getUncached() {
        return UNCACHED;
    }

    /**
     * Binds a new Inlined to the host's fields; the target must supply the 21 state bits and the
     * listed reference types in this order, because the constructor reads them by index 0 to 11.
     */
    @NeverDefault
    public static AbstractObjectGetBasesNode inline(@RequiredField(value = StateField.class, bits = 21) @RequiredField(value = ReferenceField.class, type = ReadAttributeFromObjectNode.class) @RequiredField(value = ReferenceField.class, type = CodePointLengthNode.class) @RequiredField(value = ReferenceField.class, type = CodePointAtIndexUTF32Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetRegisteredClassNode.class) @RequiredField(value = ReferenceField.class, type = ConstructTupleNode.class) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(AbstractObjectGetBasesNode.class)
    @DenyReplace
    private static final class Inlined extends AbstractObjectGetBasesNode implements UnadoptableNode {

        /**
         * Bit 0 marks the single specialization as active, bits 1 to 17 belong to lookupAttr_ and
         * bits 18 to 20 belong to tupleCheckNode_, which adds up to the 21 bits declared in
         * inline.
         */
        private final StateField state_;
        private final ReferenceField<ReadAttributeFromObjectNode> readAttributeFromObjectNode_;
        private final ReferenceField<CodePointLengthNode> codePointLengthNode_;
        private final ReferenceField<CodePointAtIndexUTF32Node> codePointAtIndexNode_;
        /**
         * Slots 4 to 9 are typed only as Node here because they are filled and read by the nested
         * lookup helper.
         */
        private final ReferenceField<Node> lookupAttrChild4_;
        private final ReferenceField<Node> lookupAttrChild5_;
        private final ReferenceField<Node> lookupAttrChild6_;
        private final ReferenceField<Node> lookupAttrChild7_;
        private final ReferenceField<Node> lookupAttrChild8_;
        private final ReferenceField<Node> lookupAttrChild9_;
        private final ReferenceField<GetRegisteredClassNode> getRegisteredClassNode_;
        /**
         * This is the only reference slot used directly by this node, and it stays empty until
         * executeAndSpecialize fills it.
         */
        private final ReferenceField<ConstructTupleNode> constructTupleNode_;
        private final PyObjectLookupAttr lookupAttr_;
        private final PyTupleCheckNode tupleCheckNode_;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(AbstractObjectGetBasesNode.class);
            this.state_ = target.getState(0, 21);
            this.readAttributeFromObjectNode_ = target.getReference(1, ReadAttributeFromObjectNode.class);
            this.codePointLengthNode_ = target.getReference(2, CodePointLengthNode.class);
            this.codePointAtIndexNode_ = target.getReference(3, CodePointAtIndexUTF32Node.class);
            this.lookupAttrChild4_ = target.getReference(4, Node.class);
            this.lookupAttrChild5_ = target.getReference(5, Node.class);
            this.lookupAttrChild6_ = target.getReference(6, Node.class);
            this.lookupAttrChild7_ = target.getReference(7, Node.class);
            this.lookupAttrChild8_ = target.getReference(8, Node.class);
            this.lookupAttrChild9_ = target.getReference(9, Node.class);
            this.getRegisteredClassNode_ = target.getReference(10, GetRegisteredClassNode.class);
            this.constructTupleNode_ = target.getReference(11, ConstructTupleNode.class);
            // subUpdater(1, 17) gives the helper bits 1 through 17, so its state changes never
            // touch bit 0 or the tuple-check bits; it also receives reference slots 1 to 10.
            this.lookupAttr_ = PyObjectLookupAttrNodeGen.inline(InlineTarget.create(PyObjectLookupAttr.class, state_.subUpdater(1, 17), readAttributeFromObjectNode_, codePointLengthNode_, codePointAtIndexNode_, lookupAttrChild4_, lookupAttrChild5_, lookupAttrChild6_, lookupAttrChild7_, lookupAttrChild8_, lookupAttrChild9_, getRegisteredClassNode_));
            // The tuple check gets the 3 bits starting at offset 18 and no reference slots.
            this.tupleCheckNode_ = PyTupleCheckNodeGen.inline(InlineTarget.create(PyTupleCheckNode.class, state_.subUpdater(18, 3)));
        }

        @Override
        public PTuple execute(Frame frame, Node inliningTarget, Object keywords) {
            int state_0 = state_.get(inliningTarget);
            // The cached node is used only when the active bit is set and the slot is non-null; if
            // either check fails, control falls to the slow path.
            if ((state_0 & 0b1) != 0 /* is-active executeAndSpecialize(Frame, Node, Object) */) {
                ConstructTupleNode constructTupleNode__ = this.constructTupleNode_.get(inliningTarget);
                if (constructTupleNode__ != null) {
                    // This runs only with Java assertions enabled and checks that the accessed
                    // fields match inliningTarget.
                    assert (InlineSupport.validate(inliningTarget, state_, readAttributeFromObjectNode_, codePointLengthNode_, codePointAtIndexNode_, lookupAttrChild4_, lookupAttrChild5_, lookupAttrChild6_, lookupAttrChild7_, lookupAttrChild8_, lookupAttrChild9_, getRegisteredClassNode_, state_));
                    // The cast requires frame to be a VirtualFrame or null, and any other Frame
                    // implementation throws ClassCastException; keywords is passed on unchanged.
                    return AbstractObjectGetBasesNode.getBasesCached((VirtualFrame) frame, inliningTarget, keywords, this.lookupAttr_, this.tupleCheckNode_, constructTupleNode__);
                }
            }
            // Reaching this line means the node is not yet specialized, so compiled code is
            // invalidated and specialization runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, keywords);
        }

        private PTuple executeAndSpecialize(Frame frame, Node inliningTarget, Object keywords) {
            int state_0 = state_.get(inliningTarget);

            // insert adopts the new node as a child of inliningTarget, so it becomes part of the
            // host's node tree rather than of this unadoptable node.
            ConstructTupleNode constructTupleNode__ = (ConstructTupleNode) inliningTarget.insert((ConstructTupleNode.create()));
            Objects.requireNonNull(constructTupleNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the writes that built the node before the reference store below, so
            // a thread that reads the slot sees a fully built node.
            VarHandle.storeStoreFence();
            this.constructTupleNode_.set(inliningTarget, constructTupleNode__);
            // The bit is set only after the slot is filled, so a reader that sees the bit and a
            // non-null slot can use the node immediately.
            state_0 = state_0 | 0b1 /* add-active executeAndSpecialize(Frame, Node, Object) */;
            state_.set(inliningTarget, state_0);
            assert (InlineSupport.validate(inliningTarget, state_, readAttributeFromObjectNode_, codePointLengthNode_, codePointAtIndexNode_, lookupAttrChild4_, lookupAttrChild5_, lookupAttrChild6_, lookupAttrChild7_, lookupAttrChild8_, lookupAttrChild9_, getRegisteredClassNode_, state_));
            // This first call gets the same result as the fast path, using the node it has just
            // installed.
            return AbstractObjectGetBasesNode.getBasesCached((VirtualFrame) frame, inliningTarget, keywords, this.lookupAttr_, this.tupleCheckNode_, constructTupleNode__);
        }

    }

    @GeneratedBy(AbstractObjectGetBasesNode.class)
    @DenyReplace
    private static final class Uncached extends AbstractObjectGetBasesNode implements UnadoptableNode {

        /**
         * Has no cache to fill, so the helpers are looked up on each call and the result depends
         * only on the arguments.
         */
        @Override
        public PTuple execute(Frame frame, Node inliningTarget, Object keywords) {
            // Each call leaves compiled code before delegating to getBasesCached with the uncached
            // singletons of all three helpers.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return AbstractObjectGetBasesNode.getBasesCached((VirtualFrame) frame, inliningTarget, keywords, PyObjectLookupAttr.getUncached(), PyTupleCheckNodeGen.getUncached(), ConstructTupleNode.getUncached());
        }

    }
}
