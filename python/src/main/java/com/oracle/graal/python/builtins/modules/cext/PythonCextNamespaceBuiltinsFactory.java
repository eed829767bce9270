/*
 * Builds the node that runs _PyNamespace_New on a single argument and picks one of two paths:
 * impDict for a PDict, and impGeneric for any argument that PGuards.isDict does not report as a
 * dict. Both paths walk hashing storage through four inlined iterator nodes and write entries
 * through one shared DynamicObject.PutNode. The fast path execute checks a bit mask in state_0_
 * and calls the path whose cached children are present. Otherwise execution drops to the
 * interpreter, where executeAndSpecialize installs the children, sets the bit and runs the chosen
 * path.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextNamespaceBuiltins.class)
public final class PythonCextNamespaceBuiltinsFactory {

    @GeneratedBy(PythonCextNamespaceBuiltins._PyNamespace_New.class)
    static final class _PyNamespace_NewNodeGen extends PythonCextNamespaceBuiltins._PyNamespace_New {

        /**
         * Each subUpdater(offset, length) gives one inlined node its own slice of state_0_: bits 2
         * to 6 for the iterator getter, 7 to 15 for next, 16 to 20 for key and 21 to 25 for value.
         * Bits 0 and 1 stay free for this node's two specializations.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        /**
         * The inlined getter keeps its children in getIt_field1_ and getIt_field2_ of this node
         * instead of in a node of its own. The field names passed as strings must match the
         * declarations below.
         */
        private static final HashingStorageNodes.HashingStorageGetIterator INLINED_GET_IT = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class,
                new InlineSupport.InlinableField[]{_PyNamespace_NewNodeGen.STATE_0_UPDATER.subUpdater(2, 5),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIt_field1_",
                DynamicObject.GetKeyArrayNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIt_field2_", InteropLibrary.class)}));
        private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_IT_NEXT = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class,
                new InlineSupport.InlinableField[]{_PyNamespace_NewNodeGen.STATE_0_UPDATER.subUpdater(7, 9),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itNext_field1_",
                DynamicObject.GetNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itNext_field2_", InteropLibrary.class)}));
        private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_IT_KEY = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class,
                new InlineSupport.InlinableField[]{_PyNamespace_NewNodeGen.STATE_0_UPDATER.subUpdater(16, 5),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itKey_field1_", Node.class)}));
        private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_IT_VAL = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class,
                new InlineSupport.InlinableField[]{_PyNamespace_NewNodeGen.STATE_0_UPDATER.subUpdater(21, 5),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itVal_field1_", Node.class)}));

        // bit 0: impDict active, bit 1: impGeneric active; higher bits belong to the inlined nodes
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * This child and the other *_field fields are read and written only through the
         * ReferenceField accessors of the inlined nodes, which is why they carry
         * UnsafeAccessedField.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private DynamicObject.GetKeyArrayNode getIt_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private InteropLibrary getIt_field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private DynamicObject.GetNode itNext_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private InteropLibrary itNext_field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node itKey_field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node itVal_field1_;
        /**
         * Both specializations use this child. Whichever path specializes first creates it, and
         * the other path reuses it.
         */
        @Node.Child
        private DynamicObject.PutNode putNode;
        /**
         * Only the non-dict path uses this child.
         */
        @Node.Child
        private HashingStorage.InitNode impGeneric_initNode_;

        private _PyNamespace_NewNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0) {
            // Copying the field to a local once makes every check below test the same snapshot of
            // the bits.
            int state = state_0_;
            // When both bits are clear, nothing has been specialized yet, so control goes straight
            // to the slow path.
            if ((state & 0b11) != 0) {
                // A PDict that arrives while only bit 1 is set skips this branch and is then tried
                // against the generic guard.
                if ((state & 0b1) != 0 && arg0 instanceof PDict arg0Cast) {
                    DynamicObject.PutNode putNode_ = putNode;
                    // If the child is still null, the call falls through to the slow path instead
                    // of passing null to impDict.
                    if (putNode_ != null) {
                        Node inliningTarget = this;
                        return PythonCextNamespaceBuiltins._PyNamespace_New.impDict(arg0Cast, inliningTarget,
                                INLINED_GET_IT, INLINED_IT_NEXT, INLINED_IT_KEY, INLINED_IT_VAL, putNode_);
                    }
                }
                if ((state & 0b10) != 0) {
                    HashingStorage.InitNode initNode_ = impGeneric_initNode_;
                    if (initNode_ != null) {
                        DynamicObject.PutNode putNode_1 = putNode;
                        // The generic path runs only when PGuards.isDict rejects the argument, so
                        // a dict-like value that is not a PDict never reaches impGeneric.
                        if (putNode_1 != null && !(PGuards.isDict(arg0))) {
                            Node inliningTarget_1 = this;
                            return PythonCextNamespaceBuiltins._PyNamespace_New.impGeneric(arg0, inliningTarget_1,
                                    initNode_, INLINED_GET_IT, INLINED_IT_NEXT, INLINED_IT_KEY, INLINED_IT_VAL,
                                    putNode_1);
                        }
                    }
                }
            }
            // A miss invalidates compiled code and respecializes in the interpreter, so compiled
            // code holds only the paths already seen.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        private Object executeAndSpecialize(Object arg0) {
            int state = state_0_;
            // The inlined nodes store their state in this node's fields, so the inlining target
            // passed to them is this node.
            Node inliningTarget = null;
            if (arg0 instanceof PDict arg0Cast) {
                inliningTarget = this;
                // A putNode already created by the generic path is reused here, so that both paths
                // hold the same child.
                DynamicObject.PutNode putNode_shared = putNode;
                DynamicObject.PutNode putNode_;
                if (putNode_shared != null) {
                    putNode_ = putNode_shared;
                } else {
                    // insert adopts the new node as a child of this node so it becomes part of the
                    // tree.
                    putNode_ = (DynamicObject.PutNode) insert(DynamicObject.PutNode.create());
                    if (putNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The shared field is written only while it is still null, so an existing child is
                // kept. The fence makes sure the child is fully built before other threads can see
                // it through the field.
                if (putNode == null) {
                    VarHandle.storeStoreFence();
                    putNode = putNode_;
                }
                // The bit is set after the child is stored, so a fast path that sees the bit also
                // finds the child.
                state |= 0b1;
                this.state_0_ = state;
                return PythonCextNamespaceBuiltins._PyNamespace_New.impDict(arg0Cast, inliningTarget,
                        INLINED_GET_IT, INLINED_IT_NEXT, INLINED_IT_KEY, INLINED_IT_VAL, putNode_);
            }
            Node inliningTarget_1 = null;
            if (!(PGuards.isDict(arg0))) {
                inliningTarget_1 = this;
                HashingStorage.InitNode initNode_ = (HashingStorage.InitNode) insert(HashingStorage.InitNode.create());
                Objects.requireNonNull(initNode_,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence publishes the fully built init node before the field write makes it
                // visible to the fast path.
                VarHandle.storeStoreFence();
                impGeneric_initNode_ = initNode_;
                DynamicObject.PutNode putNode_1_shared = putNode;
                DynamicObject.PutNode putNode_1;
                if (putNode_1_shared != null) {
                    putNode_1 = putNode_1_shared;
                } else {
                    putNode_1 = (DynamicObject.PutNode) insert(DynamicObject.PutNode.create());
                    if (putNode_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (putNode == null) {
                    VarHandle.storeStoreFence();
                    putNode = putNode_1;
                }
                // Both bits can be set at once. For example, a PDict followed by a list leaves
                // state with 0b11, and execute then serves both kinds of argument.
                state |= 0b10;
                this.state_0_ = state;
                return PythonCextNamespaceBuiltins._PyNamespace_New.impGeneric(arg0, inliningTarget_1, initNode_,
                        INLINED_GET_IT, INLINED_IT_NEXT, INLINED_IT_KEY, INLINED_IT_VAL, putNode_1);
            }
            // Only an argument that is not a PDict but that PGuards.isDict reports as a dict gets
            // here, because it matches neither guard.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0});
        }

        /**
         * The new node starts with state 0, so its first execute always goes through the slow
         * path. NeverDefault records that create never returns null.
         */
        @NeverDefault
        public static PythonCextNamespaceBuiltins._PyNamespace_New create() {
            return new _PyNamespace_NewNodeGen();
        }

    }

}
