/*
 * Implements the cached and uncached forms of a node that resolves a name by passing every call to
 * ReadFromDictOrGlobalsNode.read, together with a get-item helper, a global-or-builtin reader and
 * an error profile. The cached form starts with no specialization. Its first execute drops to the
 * interpreter, creates and adopts the reader child, sets bit 0 of state_0_ and then runs read.
 * Later calls take the fast path while that bit is set. The two inlined helpers have no node
 * object of their own and keep their state in bit ranges of state_0_ and in the reference fields
 * declared here.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.frame.ReadGlobalOrBuiltinNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ReadFromDictOrGlobalsNode.class)
public final class ReadFromDictOrGlobalsNodeGen extends ReadFromDictOrGlobalsNode {

    /**
     * Updater over state_0_ from which each inlined helper gets its own bit range; bit 0 stays
     * reserved for the active flag of the single specialization.
     */
    private static final InlineSupport.StateField STATE_0_ReadFromDictOrGlobalsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Shared across all instances: the helper reads and writes bits 1 to 4 of state_0_ and the
     * four getItemNode fields of whichever node is passed as inlining target, so it must be given
     * this node.
     */
    private static final PyObjectGetItem INLINED_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, STATE_0_ReadFromDictOrGlobalsNode_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field3_", DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field4_", Node.class) ));
    /**
     * Takes 17 bits starting at bit 5, that is bits 5 to 21, so its range overlaps neither the
     * get-item helper's bits 1 to 4 nor bit 0.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_ReadFromDictOrGlobalsNode_UPDATER.subUpdater(5, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field3_", IsSubtypeNode.class) ));

    /**
     * One instance returned by getUncached for every caller, since it holds no per-call state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 marks read as active and the other bits belong to the inlined helpers. Because the
     * field is compilation-final, compiled code treats the value it saw as a constant, so any
     * change must go with an invalidation.
     */
    @CompilationFinal
    @UnsafeAccessedField
    private int state_0_;
    /**
     * Child slots owned by the inlined get-item helper, reached only through the reference fields
     * built in the static initializers.
     */
    @Child @UnsafeAccessedField private ListBuiltins.GetItemNode getItemNode__field1_;
    @Child @UnsafeAccessedField private TupleBuiltins.GetItemNode getItemNode__field2_;
    @Child @UnsafeAccessedField private DictBuiltins.GetItemNode getItemNode__field3_;
    @Child @UnsafeAccessedField private Node getItemNode__field4_;
    /**
     * Null until the first execute stores the created reader; never cleared afterwards in the code
     * shown.
     */
    @Child private ReadGlobalOrBuiltinNode readGlobal_;
    @Child @UnsafeAccessedField private Node errorProfile__field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode errorProfile__field2_;
    @Child @UnsafeAccessedField private IsSubtypeNode errorProfile__field3_;

    private ReadFromDictOrGlobalsNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public int execute(VirtualFrame varFrame, int level, Object frame, TruffleString name) {
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0 /* is-active read(VirtualFrame, int, Object, TruffleString, Node, PyObjectGetItem, ReadGlobalOrBuiltinNode, IsBuiltinObjectProfile) */) {
            ReadGlobalOrBuiltinNode readGlobal__ = this.readGlobal_;
            // Checking the field as well as the bit keeps the fast path from running read with a
            // reader that has not been stored.
            if (readGlobal__ != null) {
                Node inliningTarget__ = this;
                return ReadFromDictOrGlobalsNode.read(varFrame, level, frame, name, inliningTarget__, INLINED_GET_ITEM_NODE_, readGlobal__, INLINED_ERROR_PROFILE_);
            }
        }
        // Specializing writes compilation-final state, so compiled code that reaches this point
        // must be discarded first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(varFrame, level, frame, name);
    }

    private int executeAndSpecialize(VirtualFrame varFrame, int level, Object frame, TruffleString name) {
        int state_0 = state_0_;
        Node inliningTarget__ = null;
        inliningTarget__ = this;
        // insert adopts the new child under this node so it is part of the tree before it is
        // stored or used.
        ReadGlobalOrBuiltinNode readGlobal__ = (ReadGlobalOrBuiltinNode) this.insert((ReadGlobalOrBuiltinNode.create()));
        readGlobal__ = Objects.requireNonNull(readGlobal__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence orders the child's construction before its publication in readGlobal_, so
        // another thread that sees the field also sees a fully built node.
        VarHandle.storeStoreFence();
        this.readGlobal_ = readGlobal__;
        // The bit is set only after the field is stored, matching the fast-path check that needs
        // both.
        state_0 |= 0b1 /* add-active read(VirtualFrame, int, Object, TruffleString, Node, PyObjectGetItem, ReadGlobalOrBuiltinNode, IsBuiltinObjectProfile) */;
        state_0_ = state_0;
        // The first call goes through the same read as the fast path, so the result does not
        // depend on whether specialization just happened.
        return ReadFromDictOrGlobalsNode.read(varFrame, level, frame, name, inliningTarget__, INLINED_GET_ITEM_NODE_, readGlobal__, INLINED_ERROR_PROFILE_);
    }

    @NeverDefault
    public static ReadFromDictOrGlobalsNode create() {
        return new ReadFromDictOrGlobalsNodeGen();
    }

    @NeverDefault
    public static ReadFromDictOrGlobalsNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(ReadFromDictOrGlobalsNode.class)
    @DenyReplace
    private static final class Uncached extends ReadFromDictOrGlobalsNode implements UnadoptableNode {

        @Override
        public int execute(VirtualFrame varFrame, int level, Object frame, TruffleString name) {
            // If reached from compiled code this deoptimizes, keeping the uncached path in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Passes itself as inlining target with the uncached helpers, so nothing is cached
            // between calls.
            return ReadFromDictOrGlobalsNode.read(varFrame, level, frame, name, this, PyObjectGetItem.getUncached(), ReadGlobalOrBuiltinNode.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
        }
    }

}
