/*
 * Implements a node that tests whether a PDictView is disjoint from a second argument, and a
 * factory that builds it. The node picks one of four static methods on
 * DictViewBuiltins.IsDisjointNode from the runtime types of its two arguments, and records each
 * chosen case as a bit in state_0_. Later calls take the fast path in execute while the bits
 * already match. Otherwise they drop to executeAndSpecialize, which sets the matching bit and
 * calls the same method. Three of the cases share one lazily created ContainedInNode child. The
 * inlined helper nodes keep their own state in upper bit ranges of the same state_0_ int.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.set.PBaseSet;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holder for the node factories tied to DictViewBuiltins; it has no instances or state of its own.
 */
@GeneratedBy(DictViewBuiltins.class)
public final class DictViewBuiltinsFactory {

    /**
     * Stateless factory that hands out the disjointness node and describes its signature to
     * callers that build nodes reflectively.
     */
    @GeneratedBy(DictViewBuiltins.IsDisjointNode.class)
    public static final class IsDisjointNodeFactory implements NodeFactory<DictViewBuiltins.IsDisjointNode> {

        /**
         * Single shared factory returned by getInstance.
         */
        private static final IsDisjointNodeFactory IS_DISJOINT_NODE_FACTORY_INSTANCE = new IsDisjointNodeFactory();

        /**
         * Low bits 0 to 3 of state_0_ mark which cases are active: bit 0 is the same view on both
         * sides, bit 1 is two different views, bit 2 is a view with a PBaseSet, and bit 3 is a
         * view with any other object.
         */
        @GeneratedBy(DictViewBuiltins.IsDisjointNode.class)
        public static final class IsDisjointNodeGen extends DictViewBuiltins.IsDisjointNode {

            /**
             * Gives the inlined nodes below atomic access to state_0_ so that each can claim its
             * own sub-range of bits.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined length node whose state takes 5 bits starting at bit 4, so bits 4 to 8. Its
             * child references live in len_field1_ and len_field2_.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, STATE_0_UPDATER.subUpdater(4, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "len_field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "len_field2_", Node.class)));
            /**
             * Inlined condition profile whose state takes bits 9 and 10 of state_0_, just after
             * the length node's range.
             */
            private static final InlinedConditionProfile INLINED_SIZE_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(9, 2)));
            /**
             * Inlined size node whose state takes 7 bits from bit 11, so bits 11 to 17, with four
             * reference fields for its children. The ranges must not overlap the case bits 0 to 3
             * or each other.
             */
            private static final PyObjectSizeNode INLINED_SIZE_NODE = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, STATE_0_UPDATER.subUpdater(11, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode_field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode_field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode_field4_", Node.class)));

            /**
             * Holds the case bits and the inlined nodes' state. It only gains bits, and the
             * compiled code treats it as constant until it is invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode len_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node len_field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode_field2_;
            @Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode_field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode_field4_;
            /**
             * Shared by the different-views, set and generic cases. It stays null until the first
             * of those cases runs, and is then reused by the others.
             */
            @Child private DictViewBuiltins.ContainedInNode contained;

            /**
             * Returns the Boolean result boxed as Object; the fast path never changes state.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue,Object arg0Value, Object arg1Value) {
                // Read once into a local, so every check in this call sees the same bits.
                int state_0 = state_0_;
                // If no case bit is set, or the first argument is not a view, no cached case can
                // apply and control goes straight to specialization.
                if ((state_0 & 0b1111) != 0 && arg0Value instanceof PDictView) {
                    PDictView arg0Value_ = (PDictView) arg0Value;
                    // Tested only when bit 0 or bit 1 is active and the second argument is also a
                    // view.
                    if ((state_0 & 0b11) != 0 /* is-active disjointSame(PDictView, PDictView, Node, HashingStorageLen) || disjointNotSame(Frame, PDictView, PDictView, Node, HashingStorageLen, InlinedConditionProfile, PyObjectSizeNode, ContainedInNode) */ && arg1Value instanceof PDictView) {
                        PDictView arg1Value_ = (PDictView) arg1Value;
                        // Identity, not equality, picks this case. Two distinct views of the same
                        // dict still count as not the same.
                        if ((state_0 & 0b1) != 0 /* is-active disjointSame(PDictView, PDictView, Node, HashingStorageLen) */ && arg0Value_ == arg1Value_) {
                            Node inliningTarget__ = this;
                            return DictViewBuiltins.IsDisjointNode.disjointSame(arg0Value_, arg1Value_, inliningTarget__, INLINED_LEN);
                        }
                        // Runs only when the identity check above did not apply, so the two views
                        // are distinct objects.
                        if ((state_0 & 0b10) != 0 /* is-active disjointNotSame(Frame, PDictView, PDictView, Node, HashingStorageLen, InlinedConditionProfile, PyObjectSizeNode, ContainedInNode) */) {
                            DictViewBuiltins.ContainedInNode contained_ = this.contained;
                            // The null check on contained keeps the fast path from using the child
                            // before another thread has published it.
                            if (contained_ != null && arg0Value_ != arg1Value_) {
                                Node inliningTarget__1 = this;
                                return DictViewBuiltins.IsDisjointNode.disjointNotSame(frameValue, arg0Value_, arg1Value_, inliningTarget__1, INLINED_LEN, INLINED_SIZE_PROFILE, INLINED_SIZE_NODE, contained_);
                            }
                        }
                    }
                    // A PDictView paired with a set object. Reached when the second argument is
                    // not a view, or when it is a view whose case bits are not yet active.
                    if ((state_0 & 0b100) != 0 /* is-active disjoint(Frame, PDictView, PBaseSet, Node, HashingStorageLen, InlinedConditionProfile, PyObjectSizeNode, ContainedInNode) */ && arg1Value instanceof PBaseSet) {
                        PBaseSet arg1Value_1 = (PBaseSet) arg1Value;
                        DictViewBuiltins.ContainedInNode contained_1 = this.contained;
                        if (contained_1 != null) {
                            Node inliningTarget__2 = this;
                            return DictViewBuiltins.IsDisjointNode.disjoint(frameValue, arg0Value_, arg1Value_1, inliningTarget__2, INLINED_LEN, INLINED_SIZE_PROFILE, INLINED_SIZE_NODE, contained_1);
                        }
                    }
                    // Generic case. Its guard rejects any set and any view, so it cannot take
                    // arguments meant for the more specific cases.
                    if ((state_0 & 0b1000) != 0 /* is-active disjoint(Frame, PDictView, Object, ContainedInNode) */) {
                        DictViewBuiltins.ContainedInNode contained_2 = this.contained;
                        if (contained_2 != null && !PGuards.isAnySet(arg1Value) && !PGuards.isDictView(arg1Value)) {
                            return DictViewBuiltins.IsDisjointNode.disjoint(frameValue, arg0Value_, arg1Value, contained_2);
                        }
                    }
                }
                // A miss drops compiled code and returns to the interpreter, because the next step
                // writes new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tries the cases in the same order as execute, sets the bit of the first one whose
             * guard holds, and calls it. For example, state 0b0101 with two distinct views misses
             * in execute, and this method then sets bit 1, giving 0b0111.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PDictView) {
                    PDictView arg0Value_ = (PDictView) arg0Value;
                    if (arg1Value instanceof PDictView) {
                        PDictView arg1Value_ = (PDictView) arg1Value;
                        {
                            Node inliningTarget__ = null;
                            // Same object on both sides needs only the length node, so no
                            // ContainedInNode is created for this case.
                            if (arg0Value_ == arg1Value_) {
                                inliningTarget__ = this;
                                this.state_0_ = state_0 = state_0 | 0b1 /* add-active disjointSame(PDictView, PDictView, Node, HashingStorageLen) */;
                                return DictViewBuiltins.IsDisjointNode.disjointSame(arg0Value_, arg1Value_, inliningTarget__, INLINED_LEN);
                            }
                        }
                        {
                            Node inliningTarget__1 = null;
                            // Always true when reached, since the identity case above has already
                            // returned. The two view-view cases therefore cover every pair of
                            // views.
                            if (arg0Value_ != arg1Value_) {
                                inliningTarget__1 = this;
                                // Reuses a child made earlier by another case, so the three cases
                                // never insert competing nodes.
                                DictViewBuiltins.ContainedInNode contained__shared = this.contained;
                                DictViewBuiltins.ContainedInNode contained_;
                                if (contained__shared != null) {
                                    contained_ = contained__shared;
                                } else {
                                    // insert adopts the new child into this node's tree before it
                                    // is used.
                                    contained_ = this.insert(DictViewBuiltins.ContainedInNode.create(false));
                                    // A null child would look the same as the uninitialized state
                                    // that every fast-path guard tests for, so it is rejected.
                                    if (contained_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // Publishes only if no one else has. The store fence makes the new
                                // node's fields visible before the reference to it.
                                if (this.contained == null) {
                                    VarHandle.storeStoreFence();
                                    this.contained = contained_;
                                }
                                // Set after contained is stored, so a fast path that sees this bit
                                // also finds the child in place.
                                this.state_0_ = state_0 = state_0 | 0b10 /* add-active disjointNotSame(Frame, PDictView, PDictView, Node, HashingStorageLen, InlinedConditionProfile, PyObjectSizeNode, ContainedInNode) */;
                                return DictViewBuiltins.IsDisjointNode.disjointNotSame(frameValue, arg0Value_, arg1Value_, inliningTarget__1, INLINED_LEN, INLINED_SIZE_PROFILE, INLINED_SIZE_NODE, contained_);
                            }
                        }
                    }
                    {
                        Node inliningTarget__2 = null;
                        // A second argument that is a view never gets here, because both view
                        // cases above return.
                        if (arg1Value instanceof PBaseSet) {
                            PBaseSet arg1Value_1 = (PBaseSet) arg1Value;
                            inliningTarget__2 = this;
                            DictViewBuiltins.ContainedInNode contained_1_shared = this.contained;
                            DictViewBuiltins.ContainedInNode contained_1;
                            if (contained_1_shared != null) {
                                contained_1 = contained_1_shared;
                            } else {
                                contained_1 = this.insert(DictViewBuiltins.ContainedInNode.create(false));
                                if (contained_1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.contained == null) {
                                VarHandle.storeStoreFence();
                                this.contained = contained_1;
                            }
                            this.state_0_ = state_0 = state_0 | 0b100 /* add-active disjoint(Frame, PDictView, PBaseSet, Node, HashingStorageLen, InlinedConditionProfile, PyObjectSizeNode, ContainedInNode) */;
                            return DictViewBuiltins.IsDisjointNode.disjoint(frameValue, arg0Value_, arg1Value_1, inliningTarget__2, INLINED_LEN, INLINED_SIZE_PROFILE, INLINED_SIZE_NODE, contained_1);
                        }
                    }
                    // Catch-all for a second argument that is neither a set nor a view, with the
                    // same lazy child setup as the other cases.
                    if (!PGuards.isAnySet(arg1Value) && !PGuards.isDictView(arg1Value)) {
                        DictViewBuiltins.ContainedInNode contained_2_shared = this.contained;
                        DictViewBuiltins.ContainedInNode contained_2;
                        if (contained_2_shared != null) {
                            contained_2 = contained_2_shared;
                        } else {
                            contained_2 = this.insert(DictViewBuiltins.ContainedInNode.create(false));
                            if (contained_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.contained == null) {
                            VarHandle.storeStoreFence();
                            this.contained = contained_2;
                        }
                        this.state_0_ = state_0 = state_0 | 0b1000 /* add-active disjoint(Frame, PDictView, Object, ContainedInNode) */;
                        return DictViewBuiltins.IsDisjointNode.disjoint(frameValue, arg0Value_, arg1Value, contained_2);
                    }
                }
                // Thrown when the first argument is not a PDictView, or when the second passes
                // isAnySet without being a PBaseSet.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Private so that nodes are built only through the factory's create.
             */
            private IsDisjointNodeGen() {
            }

        }

        /**
         * Private so that the shared instance stays the only factory.
         */
        private IsDisjointNodeFactory() {
        }

        @Override
        public Class<DictViewBuiltins.IsDisjointNode> getNodeClass() {
            return DictViewBuiltins.IsDisjointNode.class;
        }

        /**
         * Two child execution slots, one for each argument of execute.
         */
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            return java.util.List.of(Node.class, Node.class);
        }

        /**
         * A single constructor form that takes no arguments.
         */
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return java.util.List.of(java.util.List.of());
        }

        @Override
        public DictViewBuiltins.IsDisjointNode createNode(Object... arguments) {
            // Only the empty argument list matches that form; any other count is rejected.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new java.lang.IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Always the same shared factory object.
         */
        public static NodeFactory<DictViewBuiltins.IsDisjointNode> getInstance() {
            return IS_DISJOINT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new node with state 0, so its first call always goes through specialization.
         */
        @NeverDefault
        public static DictViewBuiltins.IsDisjointNode create() {
            return new IsDisjointNodeFactory.IsDisjointNodeGen();
        }

    }

}
