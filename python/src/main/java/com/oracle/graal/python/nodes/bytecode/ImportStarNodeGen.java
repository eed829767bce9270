/*
 * Handles each execute call, which carries a TruffleString name and an int level, by passing them
 * to the inherited doImport method along with about a dozen helper nodes. The first call takes the
 * slow path in executeAndSpecialize, which creates and adopts four cached child nodes, sets bit 0
 * of state_0_ and then calls doImport. Later calls see that bit and call doImport directly. The
 * other helpers are shared static inlined nodes that keep their per-instance state in bit ranges
 * of state_0_ to state_3_ and their children in the named fields below. A separate uncached
 * singleton passes uncached versions of every helper instead.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNodeFactory;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ImportStarNode.class)
@SuppressWarnings("unused")
public final class ImportStarNodeGen extends ImportStarNode {

    /**
     * Cached interop library, created with a dispatch limit of 1 on the first slow-path call.
     * While it is null, execute cannot take the fast path.
     */
    private @Child InteropLibrary interopLib_;
    /**
     * Cached ImportName child node. It is assigned once on the slow path and passed to doImport on
     * every call.
     */
    private @Child AbstractImportNode.ImportName importNameNode_;

    /**
     * Gives the inlined helpers bitwise access to state_0_ by field name. Bit 0 is this node's own
     * "active" flag, and the subUpdater ranges at the static helper definitions carve bits 1 to 28
     * out for the helpers.
     */
    private static final InlineSupport.StateField STATE_0_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

    /**
     * Compilation-final, so compiled code treats the value as a constant. Any change must
     * therefore be preceded by invalidation, which execute does before it calls
     * executeAndSpecialize.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Cached code-point length node. It is one of the four children execute requires to be
     * non-null before it skips specialization.
     */
    @Child private TruffleString.CodePointLengthNode codePointLengthNode_;
    /**
     * Cached UTF-32 code-point-at-index node. Like the length node, it is passed straight through
     * to doImport.
     */
    @Child private TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;

    /**
     * The extra state words exist because the helpers need more bits than state_0_ has left:
     * PyIterNextNode alone takes 24 bits of state_1_ plus 17 of state_2_.
     */
    private static final InlineSupport.StateField STATE_1_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final InlineSupport.StateField STATE_2_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
    private static final InlineSupport.StateField STATE_3_ImportStarNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");

    /**
     * Holds the iterator-next helper's first range (bits 0 to 23) and the cast-to-string helper's
     * range (bits 24 to 30).
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    /**
     * Holds only the iterator-next helper's second range, bits 0 to 16.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    /**
     * Holds only the attribute-error profile's range, bits 0 to 16.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;

    // Storage for the inlined nodes, accessed by name through the inline targets below.
    @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode setItemNode__field1_;
    /**
     * Generic second child slot of the inlined set-item helper. It is reached only through the
     * ReferenceField named "setItemNode__field2_", so renaming the field breaks that lookup at
     * class initialization.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node setItemNode__field2_;
    /**
     * The four getDictNode fields are the child slots of the inlined GetOrCreateDictNode, bound by
     * name in its InlineTarget.
     */
    @Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode getDictNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getDictNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDictNode__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node getDictNode__field4_;
    /**
     * Child slots of the inlined attribute-lookup helper.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field2_;
    /**
     * Single child slot of the inlined get-iterator helper.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node getIterNode__field1_;
    /**
     * The nextNode fields are the reference slots of the inlined PyIterNextNode. Their order must
     * match the ReferenceField list in its InlineTarget.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;
    /**
     * Child slots of the inlined size helper, including a code-point length node and a string
     * length node.
     */
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field4_;
    /**
     * Child slots of the inlined get-item helper, with typed slots for list, tuple and dict item
     * access.
     */
    @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode getItemNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode getItemNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode getItemNode__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field4_;
    /**
     * Child slots of the inlined cast-to-TruffleString helper, including a node for building a
     * string from a native UTF-32 pointer.
     */
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field3_;
    /**
     * Child slots of the inlined profile that tests whether an object is a builtin attribute-error
     * instance.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node isAttributeErrorProfile__field1_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isAttributeErrorProfile__field2_;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode isAttributeErrorProfile__field3_;

    /**
     * Private, so instances come only from create() or from the Uncached singleton.
     */
    private ImportStarNodeGen() {
    }

    /**
     * Marked as an inlining root for host compilation. The fast path reads state_0_ once into a
     * local so that all the checks use one snapshot.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public void execute(VirtualFrame frame, TruffleString name, int level) {
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0  /* is-active doImport(VirtualFrame, TruffleString, int, Node, InteropLibrary, ImportName, PyObjectSetItem, GetOrCreateDictNode, PyObjectGetAttr, PyObjectGetIter, PyIterNextNode, PyObjectSizeNode, PyObjectGetItem, InlinedConditionProfile, CastToTruffleStringNode, CodePointLengthNode, CodePointAtIndexUTF32Node, IsBuiltinObjectProfile) */) {
            InteropLibrary interopLib__ = this.interopLib_;
            // The fast path runs only when every cached child is non-null as well as bit 0 being
            // set. Otherwise control falls through to the specialization path rather than passing
            // null into doImport.
            if (interopLib__ != null) {
                AbstractImportNode.ImportName importNameNode__ = this.importNameNode_;
                if (importNameNode__ != null) {
                    TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                    if (codePointLengthNode__ != null) {
                        TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = this.codePointAtIndexNode_;
                        if (codePointAtIndexNode__ != null) {
                            // The inlined helpers store their state in this node's own fields, so
                            // this node is the target they are given.
                            Node inliningTarget = this;
                            doImport(frame, name, level, inliningTarget, interopLib__, importNameNode__, INLINED_SET_ITEM_NODE_, INLINED_GET_DICT_NODE_, INLINED_GET_ATTR_NODE_, INLINED_GET_ITER_NODE_, INLINED_NEXT_NODE_, INLINED_SIZE_NODE_, INLINED_GET_ITEM_NODE_, INLINED_JAVA_IMPORT_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, codePointLengthNode__, codePointAtIndexNode__, INLINED_IS_ATTRIBUTE_ERROR_PROFILE_);
                            // Returning here skips the deoptimizing slow path below.
                            return;
                        }
                    }
                }
            }
        }
        // Invalidates compiled code before the compilation-final fields are changed, so no
        // compiled version keeps stale constants.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frame, name, level);
    }

    /**
     * Creates and adopts all four cached children, publishes each one, sets the active bit, then
     * runs doImport with the new nodes. If called again, it replaces the existing children with
     * fresh ones.
     */
    private void executeAndSpecialize(VirtualFrame frame, TruffleString name, int level) {
        // Reading the current word first keeps the helpers' bits. For example, if state_0_ is
        // 0b1000 (bit 3, a GetOrCreateDictNode bit), the OR applied before the write-back yields
        // 0b1001.
        int state_0 = state_0_;
        Node inliningTarget = null;
        inliningTarget = this;
        // insert adopts the new library into this node's tree, making this node its parent.
        InteropLibrary interopLib__ = (InteropLibrary) insert((INTEROP_LIBRARY_.createDispatched(1)));
        // A null here would look like an uninitialized cache to the fast path, so a null result
        // fails immediately.
        Objects.requireNonNull(interopLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The store-store fence orders the writes that build the child before the write that
        // publishes it, so a thread that sees the field also sees a fully built node.
        VarHandle.storeStoreFence();
        this.interopLib_ = interopLib__;
        // Same create, adopt, check and publish sequence as for the interop library.
        AbstractImportNode.ImportName importNameNode__ = (AbstractImportNode.ImportName) insert((AbstractImportNodeFactory.ImportNameNodeGen.create()));
        Objects.requireNonNull(importNameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.importNameNode_ = importNameNode__;
        // Same sequence, for the code-point length node.
        TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) insert((TruffleString.CodePointLengthNode.create()));
        Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.codePointLengthNode_ = codePointLengthNode__;
        // Same sequence, for the code-point-at-index node.
        TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = (TruffleString.CodePointAtIndexUTF32Node) insert((TruffleString.CodePointAtIndexUTF32Node.create()));
        Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.codePointAtIndexNode_ = codePointAtIndexNode__;
        // The active bit is set only after all four fields are assigned, so the next execute can
        // take the fast path.
        state_0 = state_0 | 0b1;
        state_0_ = state_0;
        // Passes the local references rather than re-reading the fields, which is the same
        // argument list as the fast path.
        doImport(frame, name, level, inliningTarget, interopLib__, importNameNode__, INLINED_SET_ITEM_NODE_, INLINED_GET_DICT_NODE_, INLINED_GET_ATTR_NODE_, INLINED_GET_ITER_NODE_, INLINED_NEXT_NODE_, INLINED_SIZE_NODE_, INLINED_GET_ITEM_NODE_, INLINED_JAVA_IMPORT_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, codePointLengthNode__, codePointAtIndexNode__, INLINED_IS_ATTRIBUTE_ERROR_PROFILE_);
    }

    /**
     * Returns a new, separate instance on every call, each with its own caches and state bits.
     */
    @NeverDefault
    public static ImportStarNode create() {
        return new ImportStarNodeGen();
    }

    /**
     * Returns the one shared Uncached instance for use where no node tree is available.
     */
    @NeverDefault
    public static ImportStarNode getUncached() {
        return UNCACHED;
    }

    /**
     * The set-item helper owns bits 1 to 2 of state_0_, since subUpdater(1, 2) means offset 1 and
     * length 2, plus two named child slots.
     */
    private static final PyObjectSetItem INLINED_SET_ITEM_NODE_ = PyObjectSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetItem.class, ImportStarNodeGen.STATE_0_ImportStarNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItemNode__field1_", ListBuiltins.SetSubscriptNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItemNode__field2_", Node.class)));
    /**
     * The get-or-create-dict helper owns bits 3 to 11 of state_0_ (offset 3, length 9) and four
     * child slots.
     */
    private static final GetOrCreateDictNode INLINED_GET_DICT_NODE_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, ImportStarNodeGen.STATE_0_ImportStarNode_UPDATER.subUpdater(3, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictNode__field1_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictNode__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictNode__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictNode__field4_", Node.class)));
    /**
     * The attribute-lookup helper owns bits 12 to 13 of state_0_.
     */
    private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, ImportStarNodeGen.STATE_0_ImportStarNode_UPDATER.subUpdater(12, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));
    /**
     * The get-iterator helper owns bits 14 to 15 of state_0_.
     */
    private static final PyObjectGetIter INLINED_GET_ITER_NODE_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, ImportStarNodeGen.STATE_0_ImportStarNode_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterNode__field1_", Node.class)));
    /**
     * The iterator-next helper takes two state ranges, bits 0 to 23 of state_1_ and bits 0 to 16
     * of state_2_, followed by ten reference slots.
     */
    private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, ImportStarNodeGen.STATE_1_ImportStarNode_UPDATER.subUpdater(0, 24), ImportStarNodeGen.STATE_2_ImportStarNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
    /**
     * The size helper owns bits 16 to 22 of state_0_ (offset 16, length 7).
     */
    private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, ImportStarNodeGen.STATE_0_ImportStarNode_UPDATER.subUpdater(16, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)));
    /**
     * The get-item helper owns bits 23 to 26 of state_0_.
     */
    private static final PyObjectGetItem INLINED_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, ImportStarNodeGen.STATE_0_ImportStarNode_UPDATER.subUpdater(23, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field3_", DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field4_", Node.class)));
    /**
     * A condition profile with no child slots. It uses bits 27 to 28 of state_0_, which is the
     * highest range taken from that word.
     */
    private static final InlinedConditionProfile INLINED_JAVA_IMPORT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, ImportStarNodeGen.STATE_0_ImportStarNode_UPDATER.subUpdater(27, 2)));
    /**
     * The cast-to-string helper owns bits 24 to 30 of state_1_, directly after the iterator-next
     * helper's 24 bits.
     */
    private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, ImportStarNodeGen.STATE_1_ImportStarNode_UPDATER.subUpdater(24, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)));
    /**
     * The attribute-error profile owns bits 0 to 16 of state_3_, together with three child slots.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_ATTRIBUTE_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, ImportStarNodeGen.STATE_3_ImportStarNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttributeErrorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttributeErrorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttributeErrorProfile__field3_", IsSubtypeNode.class)));
    /**
     * This instance is built during static initialization, before INTEROP_LIBRARY_ below is
     * assigned. That ordering works because only its execute reads that factory.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Cannot be replaced or adopted into a tree, so one instance can be shared everywhere without
     * gaining a parent.
     */
    @GeneratedBy(ImportStarNode.class)
    @DenyReplace
    private static final class Uncached extends ImportStarNode implements UnadoptableNode {

        /**
         * Holds no caches or state, so every call builds its helper set from uncached variants.
         */
        @Override
        public void execute(VirtualFrame frame, TruffleString name, int level) {
            // If reached from compiled code this deoptimizes, so the uncached path runs in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The argument order matches the cached path exactly. The node itself serves as the
            // inlining target, even though the uncached helpers keep no state in it.
            doImport(frame, name, level, this, INTEROP_LIBRARY_.getUncached(), AbstractImportNode.ImportName.getUncached(), PyObjectSetItem.getUncached(), GetOrCreateDictNodeGen.getUncached(), PyObjectGetAttr.getUncached(), PyObjectGetIter.getUncached(), PyIterNextNode.getUncached(), PyObjectSizeNode.getUncached(), PyObjectGetItem.getUncached(), InlinedConditionProfile.getUncached(), CastToTruffleStringNode.getUncached(), com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode.getUncached(), com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node.getUncached(), com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
        }

    }
    /**
     * Resolved once per class and used both for the cached dispatched library and for its uncached
     * form.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);
}
