/*
 * Computes the directory listing for an object by handing cached helper nodes to dir. Those
 * helpers are a list sort node, a list constructor and a lookup-and-call node for __dir__, plus a
 * raise node. The Inlined object holds only field accessors; the cached nodes and a two-bit state
 * live in fields of the host node that is passed as inliningTarget on every call. On the first
 * call bit 0 is clear, so execute drops to the interpreter. executeAndSpecialize then creates and
 * publishes all three nodes before setting bit 0, and later calls take the fast path straight to
 * dir.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.list.ListBuiltins.ListSortNode;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.SpecialMethodNames;
import com.oracle.graal.python.nodes.builtins.ListNodes.ConstructListNode;
import com.oracle.graal.python.nodes.call.special.LookupAndCallUnaryNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectDir.class)
public final class PyObjectDirNodeGen {

    /**
     * The RequiredField annotations fix the layout the caller must reserve: a 2-bit state at index
     * 0, then three reference slots at indices 1 to 3, in this order.
     */
    @NeverDefault
    public static PyObjectDir inline(
                    @RequiredField(bits = 2, value = StateField.class) @RequiredField(type = ListSortNode.class, value = ReferenceField.class) @RequiredField(type = ConstructListNode.class, value = ReferenceField.class) @RequiredField(type = LookupAndCallUnaryNode.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyObjectDir.class)
    @DenyReplace
    private static final class Inlined extends PyObjectDir implements UnadoptableNode {

        /**
         * Bit 0 of this state marks the dir path as active, and bit 1 is lent to the inlined raise
         * node.
         */
        private final StateField state;
        private final ReferenceField<ListSortNode> sortNodeRef;
        private final ReferenceField<ConstructListNode> constructListNodeRef;
        private final ReferenceField<LookupAndCallUnaryNode> callDirRef;
        private final PRaiseNode raiseNode;

        private Inlined(InlineTarget target) {
            super();
            // The indices passed to getState and getReference must match the order of the
            // RequiredField annotations on inline; otherwise each accessor reads another slot.
            assert target.getTargetClass().isAssignableFrom(PyObjectDir.class);
            this.state = target.getState(0, 2);
            this.sortNodeRef = target.getReference(1, ListSortNode.class);
            this.constructListNodeRef = target.getReference(2, ConstructListNode.class);
            this.callDirRef = target.getReference(3, LookupAndCallUnaryNode.class);
            // subUpdater(1, 1) gives the raise node only bit 1, so its state can never clear or
            // set bit 0.
            this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state.subUpdater(1, 1)));
        }

        @Override
        public PList execute(VirtualFrame frame, Node inliningTarget, Object arg) {
            int stateValue = state.get(inliningTarget);
            // Each reference is still checked for null after bit 0 is seen; if any is null,
            // control falls through to respecialization instead of passing null into dir.
            if ((stateValue & 0b1) != 0 /* is-active ListSortNode sortNode */) {
                ListSortNode sortNode;
                if (((sortNode = sortNodeRef.get(inliningTarget))) != null) {
                    {
                        ConstructListNode constructListNode;
                        if (((constructListNode = constructListNodeRef.get(inliningTarget))) != null) {
                            {
                                LookupAndCallUnaryNode callDir;
                                if (((callDir = callDirRef.get(inliningTarget))) != null) {
                                    assert InlineSupport.validate(inliningTarget, state);
                                    return dir(frame, inliningTarget, arg, sortNode, constructListNode, callDir, raiseNode);
                                }
                            }
                        }
                    }
                }
            }
            // Invalidating compiled code here keeps it from holding the old state constant after
            // the specialization below changes it.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, arg);
        }

        private PList executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object arg) {
            int stateValue = state.get(inliningTarget);
            ListSortNode sortNode;
            // insert adopts the new node as a child of the host node, so it becomes part of that
            // node's tree.
            sortNode = (ListSortNode) inliningTarget.insert((ListSortNode.create()));
            Objects.requireNonNull(sortNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the fully built node visible before its reference is stored, so a
            // thread that reads the reference never sees a half-initialized node.
            VarHandle.storeStoreFence();
            sortNodeRef.set(inliningTarget, sortNode);
            ConstructListNode constructListNode;
            constructListNode = (ConstructListNode) inliningTarget.insert((ConstructListNode.create()));
            Objects.requireNonNull(constructListNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            constructListNodeRef.set(inliningTarget, constructListNode);
            LookupAndCallUnaryNode callDir;
            callDir = (LookupAndCallUnaryNode) inliningTarget.insert((LookupAndCallUnaryNode.create(SpecialMethodNames.T___DIR__)));
            Objects.requireNonNull(callDir, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            callDirRef.set(inliningTarget, callDir);
            // Bit 0 is set only after all three references are stored, so any fast-path call that
            // sees the bit also finds every node.
            stateValue = stateValue | 0b1 /* add-active ListSortNode sortNode */;
            state.set(inliningTarget, stateValue);
            assert InlineSupport.validate(inliningTarget, state);
            return dir(frame, inliningTarget, arg, sortNode, constructListNode, callDir, raiseNode);
        }
    }
}
