/*
 * Runs DeleteDictNode.doPythonObject on a PythonObject and supplies three helpers: a
 * hidden-attribute reader, a hidden-attribute writer and a hashing-storage copier. In the cached
 * form the helpers are inlined: they keep their state in bit ranges of state_0_ and their child
 * nodes in fields of this node, reached through static updaters. The Uncached form passes the
 * shared uncached helpers instead.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;

@GeneratedBy(DeleteDictNode.class)
public final class DeleteDictNodeGen extends DeleteDictNode {

    /**
     * Updater over state_0_ from which each inlined helper gets its own bit range.
     */
    private static final InlineSupport.StateField STATE_0_DeleteDictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * subUpdater(0, 1) gives the reader bit 0. Its GetNode child is stored in
     * readHiddenAttrNode__field1_.
     */
    private static final HiddenAttr.ReadNode INLINED_READ_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, STATE_0_DeleteDictNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readHiddenAttrNode__field1_", DynamicObject.GetNode.class)));
    /**
     * The writer gets bits 1 to 2 (offset 1, width 2) and two child fields, one for its put node
     * and one for its shape-flags node.
     */
    private static final HiddenAttr.WriteNode INLINED_WRITE_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class, STATE_0_DeleteDictNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeHiddenAttrNode__field1_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeHiddenAttrNode__field2_", DynamicObject.SetShapeFlagsNode.class)));
    /**
     * The copier gets bits 3 to 10 (offset 3, width 8). The three ranges do not overlap, so one
     * helper's state updates never change another's bits.
     */
    private static final HashingStorageNodes.HashingStorageCopy INLINED_COPY_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, STATE_0_DeleteDictNode_UPDATER.subUpdater(3, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", DynamicObject.CopyPropertiesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode__field2_", Node.class)));

    private static final Uncached UNCACHED = new Uncached();

    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readHiddenAttrNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode writeHiddenAttrNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode writeHiddenAttrNode__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode copyNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node copyNode__field2_;

    private DeleteDictNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public void execute(final PythonObject self) {
        // Passing this node as the inlining target makes the static helper instances read and
        // write this instance's fields. That is how one set of helpers can serve every
        // DeleteDictNodeGen.
        Node inliningTarget__ = this;
        DeleteDictNode.doPythonObject(self, inliningTarget__, INLINED_READ_HIDDEN_ATTR_NODE_, INLINED_WRITE_HIDDEN_ATTR_NODE_, INLINED_COPY_NODE_);
    }

    @NeverDefault
    public static DeleteDictNode create() {
        return new DeleteDictNodeGen();
    }

    @NeverDefault
    public static DeleteDictNode getUncached() {
        return DeleteDictNodeGen.UNCACHED;
    }

    /**
     * A shared variant without state, returned by getUncached. It runs behind a boundary and calls
     * doPythonObject with the uncached helpers.
     */
    @GeneratedBy(DeleteDictNode.class)
    @DenyReplace
    private static final class Uncached extends DeleteDictNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public void execute(final PythonObject self) {
            DeleteDictNode.doPythonObject(self, this, HiddenAttr.ReadNode.getUncached(), HiddenAttr.WriteNode.getUncached(), HashingStorageNodesFactory.HashingStorageCopyNodeGen.getUncached());
        }
    }
}
