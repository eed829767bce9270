/*
 * Answers whether a class value is a subclass of a class-info value by routing each call to one of
 * four specializations, each recorded as one bit of state_0_. A non-tuple class info goes to
 * isSubclass. A tuple goes to doRecursiveWithNode while the recursion level is below the
 * language's node recursion limit, and to doRecursiveTransition once the level reaches it;
 * doRecursiveUncached is tried only after both of those. executeInternal tests the active bits in
 * order, and on a miss it calls executeAndSpecialize, which creates a specialization's holder
 * node, publishes it with compare-and-set and then sets its bit. A shared Uncached instance runs
 * the same checks through uncached helper nodes.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

/**
 * Adopted variant of the subclass check, made by create(); it keeps per-call-site state in
 * state_0_ and in four holder nodes, one for each specialization.
 */
@GeneratedBy(PyObjectIsSubclassNode.class)
public final class PyObjectIsSubclassNodeGen extends PyObjectIsSubclassNode {

    /**
     * Updater for the packed int isSubclass_state_0_ in IsSubclassData; the inlined helpers below
     * each take a bit range of that int through subUpdater(offset, length).
     */
    private static final InlineSupport.StateField IS_SUBCLASS_PY_OBJECT_IS_SUBCLASS_NODE_IS_SUBCLASS_STATE_0_UPDATER = InlineSupport.StateField.create(IsSubclassData.lookup_(), "isSubclass_state_0_");
    /**
     * Bits 0 to 2 of isSubclass_state_0_; the same tuple check also serves as the guard that keeps
     * tuple class info out of isSubclass.
     */
    private static final PyTupleCheckNode INLINED_IS_SUBCLASS_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, IS_SUBCLASS_PY_OBJECT_IS_SUBCLASS_NODE_IS_SUBCLASS_STATE_0_UPDATER.subUpdater(0, 3)));
    /**
     * Bits 3 to 14 (12 bits) plus two reference fields of IsSubclassData, used to get the class of
     * a value.
     */
    private static final GetClassNode INLINED_IS_SUBCLASS_GET_CLS_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, IS_SUBCLASS_PY_OBJECT_IS_SUBCLASS_NODE_IS_SUBCLASS_STATE_0_UPDATER.subUpdater(3, 12), InlineSupport.ReferenceField.create(IsSubclassData.lookup_(), "isSubclass_getClsClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(IsSubclassData.lookup_(), "isSubclass_getClsClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * Bits 15 to 19 of isSubclass_state_0_; it has no reference fields, so all of its state lives
     * in those five bits.
     */
    private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_IS_SUBCLASS_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, IS_SUBCLASS_PY_OBJECT_IS_SUBCLASS_NODE_IS_SUBCLASS_STATE_0_UPDATER.subUpdater(15, 5)));
    /**
     * Bits 20 to 25 plus two reference fields, one of them typed LookupAttributeInMRONode.Dynamic,
     * for the dynamic special-method lookup passed to isSubclass.
     */
    private static final LookupSpecialMethodNode.Dynamic INLINED_IS_SUBCLASS_SUBCLASS_CHECK_LOOKUP_ = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, IS_SUBCLASS_PY_OBJECT_IS_SUBCLASS_NODE_IS_SUBCLASS_STATE_0_UPDATER.subUpdater(20, 6), InlineSupport.ReferenceField.create(IsSubclassData.lookup_(), "isSubclass_subclassCheckLookup__field1_", Node.class), InlineSupport.ReferenceField.create(IsSubclassData.lookup_(), "isSubclass_subclassCheckLookup__field2_", LookupAttributeInMRONode.Dynamic.class)));
    /**
     * Bits 26 and 27 plus two generic Node fields of IsSubclassData.
     */
    private static final TypeNodes.GenericSubclassCheckNode INLINED_IS_SUBCLASS_GENERIC_SUBCLASS_CHECK_NODE_ = TypeNodesFactory.GenericSubclassCheckNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GenericSubclassCheckNode.class, IS_SUBCLASS_PY_OBJECT_IS_SUBCLASS_NODE_IS_SUBCLASS_STATE_0_UPDATER.subUpdater(26, 2), InlineSupport.ReferenceField.create(IsSubclassData.lookup_(), "isSubclass_genericSubclassCheckNode__field1_", Node.class), InlineSupport.ReferenceField.create(IsSubclassData.lookup_(), "isSubclass_genericSubclassCheckNode__field2_", Node.class)));
    /**
     * Bit 28, the highest bit in use, so isSubclass_state_0_ uses 29 of its 32 bits.
     */
    private static final InlinedBranchProfile INLINED_IS_SUBCLASS_NO_INSTANCE_CHECK_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, IS_SUBCLASS_PY_OBJECT_IS_SUBCLASS_NODE_IS_SUBCLASS_STATE_0_UPDATER.subUpdater(28, 1)));
    /**
     * Updater for recursiveWithNode_state_0_; the three tuple-specialization holders all use the
     * same layout: tuple check in bits 0 to 2, tuple storage in bits 3 and 4, array conversion in
     * bits 5 to 23.
     */
    private static final InlineSupport.StateField RECURSIVE_WITH_NODE_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_WITH_NODE_STATE_0_UPDATER = InlineSupport.StateField.create(RecursiveWithNodeData.lookup_(), "recursiveWithNode_state_0_");
    /**
     * Bits 0 to 2; this same check is the tuple guard in both executeInternal and
     * executeAndSpecialize for doRecursiveWithNode.
     */
    private static final PyTupleCheckNode INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, RECURSIVE_WITH_NODE_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_WITH_NODE_STATE_0_UPDATER.subUpdater(0, 3)));
    private static final TupleNodes.GetTupleStorage INLINED_RECURSIVE_WITH_NODE_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, RECURSIVE_WITH_NODE_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_WITH_NODE_STATE_0_UPDATER.subUpdater(3, 2)));
    /**
     * Bits 5 to 23 (19 bits) plus three Node reference fields of RecursiveWithNodeData; storage
     * and conversion turn the class-info tuple into the array the recursive check walks.
     */
    private static final SequenceStorageNodes.ToArrayNode INLINED_RECURSIVE_WITH_NODE_TO_ARRAY_NODE_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, RECURSIVE_WITH_NODE_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_WITH_NODE_STATE_0_UPDATER.subUpdater(5, 19), InlineSupport.ReferenceField.create(RecursiveWithNodeData.lookup_(), "recursiveWithNode_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(RecursiveWithNodeData.lookup_(), "recursiveWithNode_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(RecursiveWithNodeData.lookup_(), "recursiveWithNode_toArrayNode__field3_", Node.class)));
    /**
     * Same inlined helper layout as for doRecursiveWithNode, but its state is kept in
     * RecursiveTransitionData, so the two specializations never share profile state.
     */
    private static final InlineSupport.StateField RECURSIVE_TRANSITION_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_TRANSITION_STATE_0_UPDATER = InlineSupport.StateField.create(RecursiveTransitionData.lookup_(), "recursiveTransition_state_0_");
    private static final PyTupleCheckNode INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, RECURSIVE_TRANSITION_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_TRANSITION_STATE_0_UPDATER.subUpdater(0, 3)));
    private static final TupleNodes.GetTupleStorage INLINED_RECURSIVE_TRANSITION_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, RECURSIVE_TRANSITION_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_TRANSITION_STATE_0_UPDATER.subUpdater(3, 2)));
    private static final SequenceStorageNodes.ToArrayNode INLINED_RECURSIVE_TRANSITION_TO_ARRAY_NODE_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, RECURSIVE_TRANSITION_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_TRANSITION_STATE_0_UPDATER.subUpdater(5, 19), InlineSupport.ReferenceField.create(RecursiveTransitionData.lookup_(), "recursiveTransition_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(RecursiveTransitionData.lookup_(), "recursiveTransition_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(RecursiveTransitionData.lookup_(), "recursiveTransition_toArrayNode__field3_", Node.class)));
    /**
     * Third copy of the tuple helper layout, held in RecursiveUncachedData for
     * doRecursiveUncached.
     */
    private static final InlineSupport.StateField RECURSIVE_UNCACHED_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_UNCACHED_STATE_0_UPDATER = InlineSupport.StateField.create(RecursiveUncachedData.lookup_(), "recursiveUncached_state_0_");
    private static final PyTupleCheckNode INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, RECURSIVE_UNCACHED_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_UNCACHED_STATE_0_UPDATER.subUpdater(0, 3)));
    private static final TupleNodes.GetTupleStorage INLINED_RECURSIVE_UNCACHED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, RECURSIVE_UNCACHED_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_UNCACHED_STATE_0_UPDATER.subUpdater(3, 2)));
    private static final SequenceStorageNodes.ToArrayNode INLINED_RECURSIVE_UNCACHED_TO_ARRAY_NODE_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, RECURSIVE_UNCACHED_PY_OBJECT_IS_SUBCLASS_NODE_RECURSIVE_UNCACHED_STATE_0_UPDATER.subUpdater(5, 19), InlineSupport.ReferenceField.create(RecursiveUncachedData.lookup_(), "recursiveUncached_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(RecursiveUncachedData.lookup_(), "recursiveUncached_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(RecursiveUncachedData.lookup_(), "recursiveUncached_toArrayNode__field3_", Node.class)));

    /**
     * Bit set of active specializations: 0b1 isSubclass, 0b10 doRecursiveWithNode, 0b100
     * doRecursiveTransition, 0b1000 doRecursiveUncached; zero means nothing has been specialized
     * yet.
     */
    @CompilationFinal private int state_0_;
    /**
     * Each cache field holds at most one holder node; it stays null until executeAndSpecialize
     * installs it.
     */
    @Child @UnsafeAccessedField private IsSubclassData isSubclass_cache;
    @Child @UnsafeAccessedField private RecursiveWithNodeData recursiveWithNode_cache;
    @Child @UnsafeAccessedField private RecursiveTransitionData recursiveTransition_cache;
    @Child @UnsafeAccessedField private RecursiveUncachedData recursiveUncached_cache;

    /**
     * Field updaters that give executeAndSpecialize volatile reads and compare-and-set on the four
     * cache fields, so racing specializations install only one holder per field.
     */
    static final InlineSupport.ReferenceField<IsSubclassData> IS_SUBCLASS_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSubclass_cache", IsSubclassData.class);
    static final InlineSupport.ReferenceField<RecursiveWithNodeData> RECURSIVE_WITH_NODE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "recursiveWithNode_cache", RecursiveWithNodeData.class);
    static final InlineSupport.ReferenceField<RecursiveTransitionData> RECURSIVE_TRANSITION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "recursiveTransition_cache", RecursiveTransitionData.class);
    static final InlineSupport.ReferenceField<RecursiveUncachedData> RECURSIVE_UNCACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "recursiveUncached_cache", RecursiveUncachedData.class);

    /**
     * Shared instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Holder for the isSubclass specialization; it is the inlining target handed to every inlined
     * helper, so their packed state and reference fields live here.
     */
    @GeneratedBy(PyObjectIsSubclassNode.class)
    @DenyReplace
    private static final class IsSubclassData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Packed state for the six inlined helpers, split by the subUpdater ranges above.
         */
        @CompilationFinal @UnsafeAccessedField private int isSubclass_state_0_;
        @Child @UnsafeAccessedField private Node isSubclass_getClsClassNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode isSubclass_getClsClassNode__field2_;
        @Child @UnsafeAccessedField private Node isSubclass_subclassCheckLookup__field1_;
        @Child @UnsafeAccessedField private LookupAttributeInMRONode.Dynamic isSubclass_subclassCheckLookup__field2_;
        /**
         * Regular child nodes, created once in executeAndSpecialize and checked for non-null
         * before they are stored.
         */
        @Child CallBinaryMethodNode callSubclassCheck_;
        @Child PyObjectIsTrueNode isTrueNode_;
        @Child @UnsafeAccessedField private Node isSubclass_genericSubclassCheckNode__field1_;
        @Child @UnsafeAccessedField private Node isSubclass_genericSubclassCheckNode__field2_;

        /**
         * Gives the InlineSupport field descriptors private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Holder for doRecursiveWithNode: inlined tuple helper state plus the child node that performs
     * the recursive check.
     */
    @GeneratedBy(PyObjectIsSubclassNode.class)
    @DenyReplace
    private static final class RecursiveWithNodeData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilationFinal @UnsafeAccessedField private int recursiveWithNode_state_0_;
        @Child @UnsafeAccessedField private Node recursiveWithNode_toArrayNode__field1_;
        @Child @UnsafeAccessedField private Node recursiveWithNode_toArrayNode__field2_;
        @Child @UnsafeAccessedField private Node recursiveWithNode_toArrayNode__field3_;
        /**
         * Set from createRecursive() when this holder is installed.
         */
        @Child PyObjectRecursiveBinaryCheckNode recursiveNode_;

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Holder for doRecursiveTransition, used once the recursion level has reached the limit.
     */
    @GeneratedBy(PyObjectIsSubclassNode.class)
    @DenyReplace
    private static final class RecursiveTransitionData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilationFinal @UnsafeAccessedField private int recursiveTransition_state_0_;
        /**
         * Created by createFor with this holder as its argument, before the holder is published.
         */
        @Child IndirectCallData.BoundaryCallData boundaryCallData_;
        @Child @UnsafeAccessedField private Node recursiveTransition_toArrayNode__field1_;
        @Child @UnsafeAccessedField private Node recursiveTransition_toArrayNode__field2_;
        @Child @UnsafeAccessedField private Node recursiveTransition_toArrayNode__field3_;

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Holder for doRecursiveUncached; it carries only inlined helper state and no extra child
     * nodes.
     */
    @GeneratedBy(PyObjectIsSubclassNode.class)
    @DenyReplace
    private static final class RecursiveUncachedData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilationFinal @UnsafeAccessedField private int recursiveUncached_state_0_;
        @Child @UnsafeAccessedField private Node recursiveUncached_toArrayNode__field1_;
        @Child @UnsafeAccessedField private Node recursiveUncached_toArrayNode__field2_;
        @Child @UnsafeAccessedField private Node recursiveUncached_toArrayNode__field3_;

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Private; instances come from create().
     */
    private PyObjectIsSubclassNodeGen() {
    }

    /**
     * Fast path: a specialization runs only when its bit is set, its holder is present and its
     * guards hold for this call; otherwise control falls through to executeAndSpecialize.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    protected boolean executeInternal(Frame frameValue, Object clsValue, Object classInfoValue, int recursionLevel) {
        {
            // Reads the bit set once, so every test below uses the same snapshot.
            int state_0 = state_0_;
            if (state_0 != 0) {
                // An active bit does not mean this call fits: the tuple check is repeated because
                // class info that was not a tuple earlier may be one now.
                if ((state_0 & 0b1) != 0 /* is-active isSubclass */) {
                    IsSubclassData s0_ = isSubclass_cache;
                    if (s0_ != null) {
                        Node inliningTarget__ = s0_;
                        // A tuple falls through to the tuple specializations below.
                        if (!INLINED_IS_SUBCLASS_TUPLE_CHECK_NODE_.execute(inliningTarget__, classInfoValue)) {
                            return isSubclass((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, inliningTarget__, INLINED_IS_SUBCLASS_TUPLE_CHECK_NODE_, INLINED_IS_SUBCLASS_GET_CLS_CLASS_NODE_, INLINED_IS_SUBCLASS_CLASS_PROFILE_, INLINED_IS_SUBCLASS_SUBCLASS_CHECK_LOOKUP_, s0_.callSubclassCheck_, s0_.isTrueNode_, INLINED_IS_SUBCLASS_GENERIC_SUBCLASS_CHECK_NODE_, INLINED_IS_SUBCLASS_NO_INSTANCE_CHECK_PROFILE_);
                        }
                    }
                }
                // Guards here are the recursion limit taken from the language of this holder, then
                // the tuple check.
                if ((state_0 & 0b10) != 0 /* is-active doRecursiveWithNode */) {
                    RecursiveWithNodeData s1_ = recursiveWithNode_cache;
                    if (s1_ != null) {
                        PythonLanguage language__ = PythonLanguage.get(s1_);
                        // Strictly below the limit; with a limit of 3, levels 0, 1 and 2 pass and
                        // level 3 goes to the next block.
                        if (recursionLevel < PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language__)) {
                            Node inliningTarget__1 = s1_;
                            if (INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE_.execute(inliningTarget__1, classInfoValue)) {
                                return doRecursiveWithNode((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, inliningTarget__1, language__, INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE_, INLINED_RECURSIVE_WITH_NODE_GET_TUPLE_STORAGE_, INLINED_RECURSIVE_WITH_NODE_TO_ARRAY_NODE_, s1_.recursiveNode_);
                            }
                        }
                    }
                }
                // Complements the previous block on the level, so for tuple class info exactly one
                // of these two guards holds.
                if ((state_0 & 0b100) != 0 /* is-active doRecursiveTransition */) {
                    RecursiveTransitionData s2_ = recursiveTransition_cache;
                    if (s2_ != null) {
                        PythonLanguage language__1 = PythonLanguage.get(s2_);
                        // At or above the limit; with a limit of 3, level 3 and higher pass.
                        if (recursionLevel >= PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language__1)) {
                            Node inliningTarget__2 = s2_;
                            if (INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE_.execute(inliningTarget__2, classInfoValue)) {
                                return doRecursiveTransition((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, inliningTarget__2, language__1, INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE_, s2_.boundaryCallData_, INLINED_RECURSIVE_TRANSITION_GET_TUPLE_STORAGE_, INLINED_RECURSIVE_TRANSITION_TO_ARRAY_NODE_);
                            }
                        }
                    }
                }
                // Has no recursion-level guard; it needs only the tuple check.
                if ((state_0 & 0b1000) != 0 /* is-active doRecursiveUncached */) {
                    RecursiveUncachedData s3_ = recursiveUncached_cache;
                    if (s3_ != null) {
                        Node inliningTarget__3 = s3_;
                        if (INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE_.execute(inliningTarget__3, classInfoValue)) {
                            return doRecursiveUncached((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, inliningTarget__3, INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE_, INLINED_RECURSIVE_UNCACHED_GET_TUPLE_STORAGE_, INLINED_RECURSIVE_UNCACHED_TO_ARRAY_NODE_);
                        }
                    }
                }
            }
        }
        // No active specialization fits this call, so compiled code built on the current state is
        // invalidated before the state is changed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, clsValue, classInfoValue, recursionLevel);
    }

    /**
     * Slow path: tries the specializations in the same order as executeInternal, installing a
     * holder where one fits, and runs the first that applies.
     */
    private boolean executeAndSpecialize(Frame frameValue, Object clsValue, Object classInfoValue, int recursionLevel) {
        int state_0 = this.state_0_;
        Node inliningTarget__ = null;
        IsSubclassData s0_ = null;
        // The loop retries only when compareAndSet fails because another thread changed the cache
        // field in between; each break leaves s0_ either as the holder to use or null.
        while (true) {
            // Counts existing holders whose guard failed; with a limit of one holder, such a miss
            // means no new holder is made.
            int count0_ = 0;
            {
                // Volatile read so a holder that another thread has published is seen fully built.
                s0_ = IS_SUBCLASS_CACHE_UPDATER.getVolatile(this);
                IsSubclassData s0_original = s0_;
                if (s0_ != null) {
                    inliningTarget__ = s0_;
                    // The existing holder is useless for tuple class info, and a second holder is
                    // never made, so the search moves on to the tuple specializations.
                    if (INLINED_IS_SUBCLASS_TUPLE_CHECK_NODE_.execute(inliningTarget__, classInfoValue)) {
                        count0_++;
                        s0_ = null;
                    }
                }
                // Either the existing holder fits (s0_ non-null) or it did not fit (count0_ is 1);
                // a null field with no holder goes on to create one.
                if (s0_ != null || count0_ >= 1) {
                    break;
                }
                // The new holder is adopted into this node before its guard runs, since the
                // inlined tuple check keeps its state inside it.
                s0_ = insert(new IsSubclassData());
                inliningTarget__ = s0_;
                // The guard is checked on the new holder; for a tuple the holder is dropped and
                // never published.
                if (INLINED_IS_SUBCLASS_TUPLE_CHECK_NODE_.execute(inliningTarget__, classInfoValue)) {
                    s0_ = null;
                    break;
                }
                {
                    // Child nodes are created and inserted before the holder is published, so
                    // readers of the cache field never see it half built.
                    CallBinaryMethodNode callSubclassCheck__ = (CallBinaryMethodNode) s0_.insert((CallBinaryMethodNode.create()));
                    s0_.callSubclassCheck_ = Objects.requireNonNull((callSubclassCheck__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                }
                {
                    PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) s0_.insert((PyObjectIsTrueNode.create()));
                    s0_.isTrueNode_ = Objects.requireNonNull((isTrueNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                }
                // Publishes only if the field still holds the value read at the top of this pass;
                // on failure the loop rereads and tries again.
                if (IS_SUBCLASS_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                    state_0 = state_0 | 0b1 /* add-active isSubclass */;
                    this.state_0_ = state_0;
                    break;
                }
            }
        }
        // Reached both for a newly published holder and for an existing one that fits; the bit is
        // written again only if it is missing from the snapshot.
        if (s0_ != null) {
            int state_0_afterCount = state_0;
            state_0_afterCount |= 0b1 /* add-active isSubclass */;
            if (state_0 != state_0_afterCount) {
                this.state_0_ = state_0 = state_0_afterCount;
            }
            return isSubclass((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, inliningTarget__, INLINED_IS_SUBCLASS_TUPLE_CHECK_NODE_, INLINED_IS_SUBCLASS_GET_CLS_CLASS_NODE_, INLINED_IS_SUBCLASS_CLASS_PROFILE_, INLINED_IS_SUBCLASS_SUBCLASS_CHECK_LOOKUP_, s0_.callSubclassCheck_, s0_.isTrueNode_, INLINED_IS_SUBCLASS_GENERIC_SUBCLASS_CHECK_NODE_, INLINED_IS_SUBCLASS_NO_INSTANCE_CHECK_PROFILE_);
        }
        PythonLanguage language__ = null;
        Node inliningTarget__1 = null;
        RecursiveWithNodeData s1_ = null;
        // Same install protocol for doRecursiveWithNode, with the recursion-limit guard checked
        // before the tuple guard.
        while (true) {
            int count1_ = 0;
            {
                s1_ = RECURSIVE_WITH_NODE_CACHE_UPDATER.getVolatile(this);
                RecursiveWithNodeData s1_original = s1_;
                if (s1_ != null) {
                    language__ = PythonLanguage.get(s1_);
                    // The limit comes from the language of the holder; it has to be read before
                    // the guard can be tested.
                    if (recursionLevel < PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language__)) {
                        inliningTarget__1 = s1_;
                        if (!INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE_.execute(inliningTarget__1, classInfoValue)) {
                            count1_++;
                            s1_ = null;
                        }
                    } else {
                        // An existing holder whose level guard fails counts as a miss, just like a
                        // failed tuple check, so no second holder is made.
                        count1_++;
                        s1_ = null;
                    }
                }
                if (s1_ != null || count1_ >= 1) {
                    break;
                }
                // The holder is created first because the language, and with it the limit, is
                // looked up through this node.
                s1_ = insert(new RecursiveWithNodeData());
                language__ = PythonLanguage.get(s1_);
                // At or above the limit, so this call belongs to doRecursiveTransition.
                if (recursionLevel >= PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language__)) {
                    s1_ = null;
                    break;
                }
                inliningTarget__1 = s1_;
                // Non-tuple class info cannot reach here when isSubclass took it above, but the
                // guard is still enforced before publishing.
                if (!INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE_.execute(inliningTarget__1, classInfoValue)) {
                    s1_ = null;
                    break;
                }
                // The recursive check child is inserted into the holder, not into this node, so it
                // is released along with the holder.
                s1_.recursiveNode_ = (PyObjectRecursiveBinaryCheckNode) s1_.insert((createRecursive()));
                // The bit is set only after a successful publish, so a set bit implies a non-null
                // cache field in executeInternal.
                if (RECURSIVE_WITH_NODE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                    state_0 = state_0 | 0b10 /* add-active doRecursiveWithNode */;
                    this.state_0_ = state_0;
                    break;
                }
            }
        }
        // Runs doRecursiveWithNode with the language read for this holder and its cached recursive
        // child.
        if (s1_ != null) {
            int state_0_afterCount = state_0;
            state_0_afterCount |= 0b10 /* add-active doRecursiveWithNode */;
            if (state_0 != state_0_afterCount) {
                this.state_0_ = state_0 = state_0_afterCount;
            }
            return doRecursiveWithNode((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, inliningTarget__1, language__, INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE_, INLINED_RECURSIVE_WITH_NODE_GET_TUPLE_STORAGE_, INLINED_RECURSIVE_WITH_NODE_TO_ARRAY_NODE_, s1_.recursiveNode_);
        }
        PythonLanguage language__1 = null;
        Node inliningTarget__2 = null;
        RecursiveTransitionData s2_ = null;
        // Same protocol for doRecursiveTransition, with the level comparison reversed.
        while (true) {
            int count2_ = 0;
            {
                s2_ = RECURSIVE_TRANSITION_CACHE_UPDATER.getVolatile(this);
                RecursiveTransitionData s2_original = s2_;
                if (s2_ != null) {
                    language__1 = PythonLanguage.get(s2_);
                    if (recursionLevel >= PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language__1)) {
                        inliningTarget__2 = s2_;
                        if (!INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE_.execute(inliningTarget__2, classInfoValue)) {
                            count2_++;
                            s2_ = null;
                        }
                    } else {
                        count2_++;
                        s2_ = null;
                    }
                }
                if (s2_ != null || count2_ >= 1) {
                    break;
                }
                // Created before the guard check, because the limit is read from the language
                // through the new holder.
                s2_ = insert(new RecursiveTransitionData());
                language__1 = PythonLanguage.get(s2_);
                // Below the limit, so the transition specialization does not apply and the holder
                // is dropped.
                if (recursionLevel < PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language__1)) {
                    s2_ = null;
                    break;
                }
                inliningTarget__2 = s2_;
                if (!INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE_.execute(inliningTarget__2, classInfoValue)) {
                    s2_ = null;
                    break;
                }
                {
                    // The boundary call data is bound to this holder and inserted as its child
                    // before the holder is published.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) s2_.insert((IndirectCallData.BoundaryCallData.createFor(s2_)));
                    s2_.boundaryCallData_ = Objects.requireNonNull((boundaryCallData__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                }
                // On a lost race the loop rereads the field; a holder that is no longer current
                // counts as a miss on the next pass.
                if (RECURSIVE_TRANSITION_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                    state_0 = state_0 | 0b100 /* add-active doRecursiveTransition */;
                    this.state_0_ = state_0;
                    break;
                }
            }
        }
        // Runs doRecursiveTransition with the boundary call data this holder created.
        if (s2_ != null) {
            int state_0_afterCount = state_0;
            state_0_afterCount |= 0b100 /* add-active doRecursiveTransition */;
            if (state_0 != state_0_afterCount) {
                this.state_0_ = state_0 = state_0_afterCount;
            }
            return doRecursiveTransition((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, inliningTarget__2, language__1, INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE_, s2_.boundaryCallData_, INLINED_RECURSIVE_TRANSITION_GET_TUPLE_STORAGE_, INLINED_RECURSIVE_TRANSITION_TO_ARRAY_NODE_);
        }
        Node inliningTarget__3 = null;
        RecursiveUncachedData s3_ = null;
        // Last specialization tried; its only guard is the tuple check.
        while (true) {
            int count3_ = 0;
            {
                s3_ = RECURSIVE_UNCACHED_CACHE_UPDATER.getVolatile(this);
                RecursiveUncachedData s3_original = s3_;
                if (s3_ != null) {
                    inliningTarget__3 = s3_;
                    if (!INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE_.execute(inliningTarget__3, classInfoValue)) {
                        count3_++;
                        s3_ = null;
                    }
                }
                if (s3_ != null || count3_ >= 1) {
                    break;
                }
                // Adopted before its tuple check, for the same reason as the other holders.
                s3_ = insert(new RecursiveUncachedData());
                inliningTarget__3 = s3_;
                if (!INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE_.execute(inliningTarget__3, classInfoValue)) {
                    s3_ = null;
                    break;
                }
                // Sets bit 0b1000 after a successful publish, which lets executeInternal reach the
                // doRecursiveUncached branch directly.
                if (RECURSIVE_UNCACHED_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                    state_0 = state_0 | 0b1000 /* add-active doRecursiveUncached */;
                    this.state_0_ = state_0;
                    break;
                }
            }
        }
        // Uses the published holder, or an existing holder whose tuple guard held.
        if (s3_ != null) {
            int state_0_afterCount = state_0;
            state_0_afterCount |= 0b1000 /* add-active doRecursiveUncached */;
            if (state_0 != state_0_afterCount) {
                this.state_0_ = state_0 = state_0_afterCount;
            }
            return doRecursiveUncached((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, inliningTarget__3, INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE_, INLINED_RECURSIVE_UNCACHED_GET_TUPLE_STORAGE_, INLINED_RECURSIVE_UNCACHED_TO_ARRAY_NODE_);
        }
        // Reached when no specialization accepts the arguments; the exception carries this node
        // and all three argument values.
        throw new UnsupportedSpecializationException(this, null, clsValue, classInfoValue, recursionLevel);
    }

    /**
     * Kept behind a boundary so that building the exception stays out of compiled code; only
     * Uncached calls it.
     */
    @TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException3LLI(Node s_, Object clsValue, Object classInfoValue, int recursionLevel) {
        return new UnsupportedSpecializationException(s_, null, clsValue, classInfoValue, recursionLevel);
    }

    /**
     * Each call returns a new node that starts with state_0_ at zero and no holders.
     */
    @NeverDefault
    public static PyObjectIsSubclassNode create() {
        return new PyObjectIsSubclassNodeGen();
    }

    /**
     * Returns the same shared instance every time.
     */
    @NeverDefault
    public static PyObjectIsSubclassNode getUncached() {
        return UNCACHED;
    }

    /**
     * Node that cannot be adopted; it keeps no state and obtains each helper through getUncached,
     * so the same instance can serve any caller.
     */
    @GeneratedBy(PyObjectIsSubclassNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectIsSubclassNode implements UnadoptableNode {

        /**
         * Makes the same tuple decision as the cached path but skips the recursion-level split:
         * every tuple goes to doRecursiveUncached.
         */
        @Override
        protected boolean executeInternal(Frame frameValue, Object clsValue, Object classInfoValue, int recursionLevel) {
            // Runs before any check, so compiled code that reaches this method is invalidated and
            // execution goes on in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The uncached node itself is the inlining target passed to every uncached helper.
            if (!PyTupleCheckNodeGen.getUncached().execute(this, classInfoValue)) {
                return isSubclass((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, this, PyTupleCheckNodeGen.getUncached(), GetClassNode.getUncached(), BuiltinClassProfiles.IsBuiltinClassExactProfile.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(), CallBinaryMethodNode.getUncached(), PyObjectIsTrueNode.getUncached(), TypeNodesFactory.GenericSubclassCheckNodeGen.getUncached(), InlinedBranchProfile.getUncached());
            }
            // The tuple check is run again on the same value rather than reusing the earlier
            // result.
            if (PyTupleCheckNodeGen.getUncached().execute(this, classInfoValue)) {
                return doRecursiveUncached((VirtualFrame) frameValue, clsValue, classInfoValue, recursionLevel, this, PyTupleCheckNodeGen.getUncached(), TupleNodesFactory.GetTupleStorageNodeGen.getUncached(), SequenceStorageNodesFactory.ToArrayNodeGen.getUncached());
            }
            // Builds the exception through the boundary helper above, with this node as the
            // source.
            throw PyObjectIsSubclassNodeGen.newUnsupportedSpecializationException3LLI(this, clsValue, classInfoValue, recursionLevel);
        }

    }
}
