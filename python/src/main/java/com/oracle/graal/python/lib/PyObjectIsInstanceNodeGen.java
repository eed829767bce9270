/*
 * Decides whether an object is an instance of a class, or of any class in a tuple of classes,
 * while carrying a recursion level for nested tuple checks. A class argument that is not a tuple
 * goes to the isInstance specialization, which gets inlined helpers for class lookup, type
 * comparison, a special-method lookup, a binary call and a truth test. A tuple argument goes to
 * one of three recursive specializations, chosen by comparing the recursion level with a limit
 * read from the language. The int state_0_ holds one bit per active specialization, and each
 * specialization keeps its helper state in a child data node created the first time it is needed.
 * executeInternal dispatches on those bits; a miss drops to executeAndSpecialize, which builds the
 * data node, publishes it by compare-and-set and sets the bit, while a shared Uncached instance
 * runs the same checks with uncached helpers.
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
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

/**
 * Specializing implementation of PyObjectIsInstanceNode whose constructor is private, so instances
 * come from create(). Each instance caches per-specialization state as child nodes, so later calls
 * reuse the path chosen earlier.
 */
@GeneratedBy(PyObjectIsInstanceNode.class)
public final class PyObjectIsInstanceNodeGen extends PyObjectIsInstanceNode {

    /**
     * Bit-field accessor over IsInstanceData.isInstance_state_0_. Each of the four inlined helpers
     * below owns a slice of that int, given as subUpdater(offset, width).
     */
    private static final InlineSupport.StateField IS_INSTANCE_STATE_0_UPDATER = InlineSupport.StateField.create(IsInstanceData.lookup_(), "isInstance_state_0_");
    /**
     * The tuple check owns bits 0 to 2 of isInstance_state_0_ and is the guard that sends a
     * non-tuple class to isInstance.
     */
    private static final PyTupleCheckNode INLINED_IS_INSTANCE_TUPLE_CHECK_NODE = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.IS_INSTANCE_STATE_0_UPDATER.subUpdater(0, 3)}));
    /**
     * subUpdater(3, 12) gives this class lookup for the class argument bits 3 through 14. It also
     * gets two child slots in IsInstanceData for nodes it creates on demand.
     */
    private static final GetClassNode INLINED_IS_INSTANCE_GET_CLS_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.IS_INSTANCE_STATE_0_UPDATER.subUpdater(3, 12), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_getClsClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_getClsClassNode__field2_", GetRegisteredClassNode.class)}));
    /**
     * The exact built-in class profile takes bits 15 through 19.
     */
    private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_IS_INSTANCE_CLASS_PROFILE = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.IS_INSTANCE_STATE_0_UPDATER.subUpdater(15, 5)}));
    /**
     * The class lookup for the object takes bits 20 through 31. The slices 3 + 12 + 5 + 12 add up
     * to all 32 bits of the int, so widening any of them needs another state field.
     */
    private static final GetClassNode INLINED_IS_INSTANCE_GET_INSTANCE_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.IS_INSTANCE_STATE_0_UPDATER.subUpdater(20, 12), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_getInstanceClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_getInstanceClassNode__field2_", GetRegisteredClassNode.class)}));
    /**
     * Second bit field, IsInstanceData.isInstance_state_1_, used by the four helpers that do not
     * fit in the first.
     */
    private static final InlineSupport.StateField IS_INSTANCE_STATE_1_UPDATER = InlineSupport.StateField.create(IsInstanceData.lookup_(), "isInstance_state_1_");
    /**
     * The type identity check takes bits 0 to 6, plus an InteropLibrary child slot.
     */
    private static final TypeNodes.IsSameTypeNode INLINED_IS_INSTANCE_IS_SAME_TYPE_NODE = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.IS_INSTANCE_STATE_1_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_isSameTypeNode__field1_", InteropLibrary.class)}));
    /**
     * The dynamic special-method lookup takes bits 7 to 12, with child slots for a helper node and
     * an MRO attribute lookup.
     */
    private static final LookupSpecialMethodNode.Dynamic INLINED_IS_INSTANCE_INSTANCE_CHECK_LOOKUP = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.IS_INSTANCE_STATE_1_UPDATER.subUpdater(7, 6), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_instanceCheckLookup__field1_", Node.class), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_instanceCheckLookup__field2_", LookupAttributeInMRONode.Dynamic.class)}));
    /**
     * The generic instance check takes bits 13 and 14.
     */
    private static final TypeNodes.GenericInstanceCheckNode INLINED_IS_INSTANCE_GENERIC_INSTANCE_CHECK_NODE = TypeNodesFactory.GenericInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GenericInstanceCheckNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.IS_INSTANCE_STATE_1_UPDATER.subUpdater(13, 2), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_genericInstanceCheckNode__field1_", Node.class), InlineSupport.ReferenceField.create(IsInstanceData.lookup_(), "isInstance_genericInstanceCheckNode__field2_", Node.class)}));
    /**
     * The branch profile takes bit 15, so 7 + 6 + 2 + 1 = 16 of the 32 bits in isInstance_state_1_
     * are in use.
     */
    private static final InlinedBranchProfile INLINED_IS_INSTANCE_NO_INSTANCE_CHECK_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.IS_INSTANCE_STATE_1_UPDATER.subUpdater(15, 1)}));

    /**
     * Each tuple specialization has its own data class and bit field, all laid out alike: tuple
     * check in bits 0 to 2, tuple storage access in bits 3 and 4, array conversion in bits 5
     * through 23 with three child slots. Because the copies are separate, activating one path
     * leaves the cached helper state of the others untouched.
     */
    private static final InlineSupport.StateField RECURSIVE_WITH_NODE_STATE_0_UPDATER = InlineSupport.StateField.create(RecursiveWithNodeData.lookup_(), "recursiveWithNode_state_0_");
    private static final PyTupleCheckNode INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_WITH_NODE_STATE_0_UPDATER.subUpdater(0, 3)}));
    private static final TupleNodes.GetTupleStorage INLINED_RECURSIVE_WITH_NODE_GET_TUPLE_STORAGE = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_WITH_NODE_STATE_0_UPDATER.subUpdater(3, 2)}));
    private static final SequenceStorageNodes.ToArrayNode INLINED_RECURSIVE_WITH_NODE_TO_ARRAY_NODE = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_WITH_NODE_STATE_0_UPDATER.subUpdater(5, 19), InlineSupport.ReferenceField.create(RecursiveWithNodeData.lookup_(), "recursiveWithNode_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(RecursiveWithNodeData.lookup_(), "recursiveWithNode_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(RecursiveWithNodeData.lookup_(), "recursiveWithNode_toArrayNode__field3_", Node.class)}));

    /**
     * Same layout as the previous group, held in RecursiveTransitionData.
     */
    private static final InlineSupport.StateField RECURSIVE_TRANSITION_STATE_0_UPDATER = InlineSupport.StateField.create(RecursiveTransitionData.lookup_(), "recursiveTransition_state_0_");
    private static final PyTupleCheckNode INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_TRANSITION_STATE_0_UPDATER.subUpdater(0, 3)}));
    private static final TupleNodes.GetTupleStorage INLINED_RECURSIVE_TRANSITION_GET_TUPLE_STORAGE = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_TRANSITION_STATE_0_UPDATER.subUpdater(3, 2)}));
    private static final SequenceStorageNodes.ToArrayNode INLINED_RECURSIVE_TRANSITION_TO_ARRAY_NODE = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_TRANSITION_STATE_0_UPDATER.subUpdater(5, 19), InlineSupport.ReferenceField.create(RecursiveTransitionData.lookup_(), "recursiveTransition_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(RecursiveTransitionData.lookup_(), "recursiveTransition_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(RecursiveTransitionData.lookup_(), "recursiveTransition_toArrayNode__field3_", Node.class)}));

    /**
     * Same layout again, held in RecursiveUncachedData.
     */
    private static final InlineSupport.StateField RECURSIVE_UNCACHED_STATE_0_UPDATER = InlineSupport.StateField.create(RecursiveUncachedData.lookup_(), "recursiveUncached_state_0_");
    private static final PyTupleCheckNode INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_UNCACHED_STATE_0_UPDATER.subUpdater(0, 3)}));
    private static final TupleNodes.GetTupleStorage INLINED_RECURSIVE_UNCACHED_GET_TUPLE_STORAGE = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_UNCACHED_STATE_0_UPDATER.subUpdater(3, 2)}));
    private static final SequenceStorageNodes.ToArrayNode INLINED_RECURSIVE_UNCACHED_TO_ARRAY_NODE = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, new InlineSupport.InlinableField[]{PyObjectIsInstanceNodeGen.RECURSIVE_UNCACHED_STATE_0_UPDATER.subUpdater(5, 19), InlineSupport.ReferenceField.create(RecursiveUncachedData.lookup_(), "recursiveUncached_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(RecursiveUncachedData.lookup_(), "recursiveUncached_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(RecursiveUncachedData.lookup_(), "recursiveUncached_toArrayNode__field3_", Node.class)}));

    /**
     * Field handles on this node's four cache slots. executeAndSpecialize reads them with
     * getVolatile and writes them with compareAndSet, so two threads specializing at once settle
     * on a single data node per slot.
     */
    static final InlineSupport.ReferenceField<IsInstanceData> IS_INSTANCE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isInstance_cache", IsInstanceData.class);

    static final InlineSupport.ReferenceField<RecursiveWithNodeData> RECURSIVE_WITH_NODE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "recursiveWithNode_cache", RecursiveWithNodeData.class);

    static final InlineSupport.ReferenceField<RecursiveTransitionData> RECURSIVE_TRANSITION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "recursiveTransition_cache", RecursiveTransitionData.class);

    static final InlineSupport.ReferenceField<RecursiveUncachedData> RECURSIVE_UNCACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "recursiveUncached_cache", RecursiveUncachedData.class);

    /**
     * The one shared instance returned by getUncached().
     */
    private static final PyObjectIsInstanceNodeGen.Uncached UNCACHED = new PyObjectIsInstanceNodeGen.Uncached();

    /**
     * Bit 0b1 marks isInstance as active, 0b10 doRecursiveWithNode, 0b100 doRecursiveTransition
     * and 0b1000 doRecursiveUncached; zero means nothing has run yet. The field is
     * compilation-final, so a change must follow transferToInterpreterAndInvalidate or compiled
     * code keeps the old value.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Data node for isInstance, null until that path first runs. The next three fields follow the
     * same rule for their own paths.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsInstanceNodeGen.IsInstanceData isInstance_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsInstanceNodeGen.RecursiveWithNodeData recursiveWithNode_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsInstanceNodeGen.RecursiveTransitionData recursiveTransition_cache;
    @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsInstanceNodeGen.RecursiveUncachedData recursiveUncached_cache;

    /**
     * Private, so nodes are obtained through create().
     */
    private PyObjectIsInstanceNodeGen() {
    }

    /**
     * Fast path that tests the active specializations in a fixed order and returns the result of
     * the first one whose guards hold for these arguments. If none does, or the state is still
     * zero, it deoptimizes and specializes.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    protected boolean executeInternal(Frame frameValue, Object objectValue, Object clsValue,
                    int recursionLevelValue) {
        // Read once, so every bit test below works on the same snapshot.
        int state = this.state_0_;
        if (state != 0) {
            // The cache is read and null-checked before use, because each guard helper needs it as
            // the inlining target that holds its state.
            if ((state & 0b1) != 0 /* isInstance */) {
                PyObjectIsInstanceNodeGen.IsInstanceData s0_ = isInstance_cache;
                if (s0_ != null) {
                    // isInstance applies only when the class argument is not a tuple.
                    if (!INLINED_IS_INSTANCE_TUPLE_CHECK_NODE.execute(s0_, clsValue)) {
                        return PyObjectIsInstanceNode.isInstance((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, s0_, INLINED_IS_INSTANCE_TUPLE_CHECK_NODE, INLINED_IS_INSTANCE_GET_CLS_CLASS_NODE, INLINED_IS_INSTANCE_CLASS_PROFILE,
                                        INLINED_IS_INSTANCE_GET_INSTANCE_CLASS_NODE, INLINED_IS_INSTANCE_IS_SAME_TYPE_NODE, INLINED_IS_INSTANCE_INSTANCE_CHECK_LOOKUP, s0_.callInstanceCheck,
                                        s0_.isTrueNode, INLINED_IS_INSTANCE_GENERIC_INSTANCE_CHECK_NODE, INLINED_IS_INSTANCE_NO_INSTANCE_CHECK_PROFILE);
                    }
                }
            }
            // Tuple class below the recursion limit: recurse through the cached child
            // s1_.recursiveNode.
            if ((state & 0b10) != 0 /* doRecursiveWithNode */) {
                PyObjectIsInstanceNodeGen.RecursiveWithNodeData s1_ = recursiveWithNode_cache;
                if (s1_ != null) {
                    // The language is found through the data node, and the limit read from it
                    // decides between this path and the transition path.
                    PythonLanguage language = PythonLanguage.get(s1_);
                    // With a limit of N, levels 0 through N-1 pass here, while level N fails and
                    // moves on to the transition test below.
                    if (recursionLevelValue < PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language)) {
                        if (INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE.execute(s1_, clsValue)) {
                            return PyObjectRecursiveBinaryCheckNode.doRecursiveWithNode((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, s1_, language,
                                            INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE, INLINED_RECURSIVE_WITH_NODE_GET_TUPLE_STORAGE, INLINED_RECURSIVE_WITH_NODE_TO_ARRAY_NODE,
                                            s1_.recursiveNode);
                        }
                    }
                }
            }
            // Tuple class at or past the limit. This test is the exact complement of the one
            // above, so for any level at most one of the two applies.
            if ((state & 0b100) != 0 /* doRecursiveTransition */) {
                PyObjectIsInstanceNodeGen.RecursiveTransitionData s2_ = recursiveTransition_cache;
                if (s2_ != null) {
                    PythonLanguage language1 = PythonLanguage.get(s2_);
                    // The limit comes from this data node's language, the same way as in the
                    // previous block.
                    if (recursionLevelValue >= PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language1)) {
                        if (INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE.execute(s2_, clsValue)) {
                            return doRecursiveTransition((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, s2_, language1, INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE, s2_.boundaryCallData,
                                            INLINED_RECURSIVE_TRANSITION_GET_TUPLE_STORAGE, INLINED_RECURSIVE_TRANSITION_TO_ARRAY_NODE);
                        }
                    }
                }
            }
            // Tuple class with no level test and no recursive child.
            if ((state & 0b1000) != 0 /* doRecursiveUncached */) {
                PyObjectIsInstanceNodeGen.RecursiveUncachedData s3_ = recursiveUncached_cache;
                if (s3_ != null) {
                    if (INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE.execute(s3_, clsValue)) {
                        return doRecursiveUncached((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, s3_, INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE, INLINED_RECURSIVE_UNCACHED_GET_TUPLE_STORAGE,
                                        INLINED_RECURSIVE_UNCACHED_TO_ARRAY_NODE);
                    }
                }
            }
        }
        // No active specialization accepted the arguments. Compiled code is invalidated first,
        // because specializing writes the compilation-final state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, objectValue, clsValue, recursionLevelValue);
    }

    /**
     * Slow path that tries isInstance, doRecursiveWithNode, doRecursiveTransition and
     * doRecursiveUncached in that order, each in a retry loop. The loop reuses an existing data
     * node if its guards hold; otherwise it creates one, tests the guards on it, fills its cached
     * children and publishes it by compare-and-set. The first path whose guards pass sets its bit
     * and runs, and if none pass, UnsupportedSpecializationException is thrown.
     */
    private boolean executeAndSpecialize(Frame frameValue, Object objectValue, Object clsValue,
                    int recursionLevelValue) {
        // Local copy of the bits. Each block below ORs in its own bit and writes back only when
        // the value changed.
        int state = this.state_0_;
        Node inliningTarget = null;
        PyObjectIsInstanceNodeGen.IsInstanceData s0_;
        // Retry loop for isInstance. A failed compare-and-set means another thread changed the
        // slot, so the slot is read again and the decision is made afresh.
        while (true) {
            int count0_ = 0;
            // Volatile read, so a node published by another thread is seen with its children
            // filled.
            s0_ = IS_INSTANCE_CACHE_UPDATER.getVolatile(this);
            PyObjectIsInstanceNodeGen.IsInstanceData s0_original = s0_;
            if (s0_ != null) {
                inliningTarget = s0_;
                // An existing data node whose guard fails, because the class is a tuple, counts as
                // a miss and ends the loop with s0_ null.
                if (INLINED_IS_INSTANCE_TUPLE_CHECK_NODE.execute(inliningTarget, clsValue)) {
                    count0_++;
                    s0_ = null;
                }
            }
            // Exit when an existing node either matched or was rejected; only an empty slot goes
            // on to create a node.
            if (s0_ != null || count0_ >= 1) {
                break;
            }
            // The new node is adopted before its guard runs, because the tuple check keeps its
            // state bits in that node.
            s0_ = insert(new PyObjectIsInstanceNodeGen.IsInstanceData());
            inliningTarget = s0_;
            // Tuple class: isInstance does not apply, so the unpublished node is dropped and the
            // next specialization is tried.
            if (INLINED_IS_INSTANCE_TUPLE_CHECK_NODE.execute(inliningTarget, clsValue)) {
                s0_ = null;
                break;
            }
            {
                // Each cached child is built before publication, so no thread can see a published
                // data node with empty children.
                CallBinaryMethodNode callInstanceCheck_ = s0_.insert(CallBinaryMethodNode.create());
                // The child must not be null, since later calls use it without any check.
                Objects.requireNonNull(callInstanceCheck_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.callInstanceCheck = callInstanceCheck_;
            }
            {
                PyObjectIsTrueNode isTrueNode_ = s0_.insert(PyObjectIsTrueNode.create());
                Objects.requireNonNull(isTrueNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.isTrueNode = isTrueNode_;
            }
            // Publish only if the slot still holds the value read at the start of this pass;
            // otherwise loop and retry.
            if (IS_INSTANCE_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                state = state | 0b1 /* add isInstance */;
                this.state_0_ = state;
                break;
            }
        }
        // Reached either with a freshly published node or with an existing one that matched. In
        // the second case the bit is normally already set, so the write is skipped.
        if (s0_ != null) {
            int statePrevious = state;
            state = state | 0b1;
            if (statePrevious != state) {
                this.state_0_ = state;
            }
            // The data node is the inlining target, so every inlined helper finds its state bits
            // and child slots in it.
            return PyObjectIsInstanceNode.isInstance((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, inliningTarget, INLINED_IS_INSTANCE_TUPLE_CHECK_NODE, INLINED_IS_INSTANCE_GET_CLS_CLASS_NODE, INLINED_IS_INSTANCE_CLASS_PROFILE,
                            INLINED_IS_INSTANCE_GET_INSTANCE_CLASS_NODE, INLINED_IS_INSTANCE_IS_SAME_TYPE_NODE, INLINED_IS_INSTANCE_INSTANCE_CHECK_LOOKUP, s0_.callInstanceCheck,
                            s0_.isTrueNode, INLINED_IS_INSTANCE_GENERIC_INSTANCE_CHECK_NODE, INLINED_IS_INSTANCE_NO_INSTANCE_CHECK_PROFILE);
        }
        // doRecursiveWithNode needs a tuple class and a recursion level below the language limit.
        PythonLanguage language = null;
        Node inliningTarget1 = null;
        PyObjectIsInstanceNodeGen.RecursiveWithNodeData s1_;
        while (true) {
            int count1_ = 0;
            s1_ = RECURSIVE_WITH_NODE_CACHE_UPDATER.getVolatile(this);
            PyObjectIsInstanceNodeGen.RecursiveWithNodeData s1_original = s1_;
            if (s1_ != null) {
                language = PythonLanguage.get(s1_);
                // An existing node is rejected when the level has reached the limit or the class
                // is not a tuple; either case counts as a miss.
                if (recursionLevelValue < PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language)) {
                    inliningTarget1 = s1_;
                    if (!INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE.execute(inliningTarget1, clsValue)) {
                        count1_++;
                        s1_ = null;
                    }
                } else {
                    // At or over the limit, this path's existing node is not used for the call.
                    count1_++;
                    s1_ = null;
                }
            }
            if (s1_ != null || count1_ >= 1) {
                break;
            }
            // The node is inserted first, and PythonLanguage.get is then given that node to find
            // the language.
            s1_ = insert(new PyObjectIsInstanceNodeGen.RecursiveWithNodeData());
            language = PythonLanguage.get(s1_);
            // A level at or above the limit is left to the transition specialization.
            if (recursionLevelValue >= PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language)) {
                s1_ = null;
                break;
            }
            inliningTarget1 = s1_;
            if (!INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE.execute(inliningTarget1, clsValue)) {
                s1_ = null;
                break;
            }
            // The recursive child from createRecursive is stored and adopted in one step. It is
            // then passed as the last argument on every call of this path.
            PyObjectRecursiveBinaryCheckNode recursiveNode_ = createRecursive();
            s1_.insert((s1_.recursiveNode = recursiveNode_));
            // Same publish-or-retry rule as for isInstance.
            if (RECURSIVE_WITH_NODE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                state = state | 0b10 /* add doRecursiveWithNode */;
                this.state_0_ = state;
                break;
            }
        }
        if (s1_ != null) {
            int statePrevious = state;
            state = state | 0b10;
            if (statePrevious != state) {
                this.state_0_ = state;
            }
            return PyObjectRecursiveBinaryCheckNode.doRecursiveWithNode((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, inliningTarget1, language, INLINED_RECURSIVE_WITH_NODE_TUPLE_CHECK_NODE,
                            INLINED_RECURSIVE_WITH_NODE_GET_TUPLE_STORAGE, INLINED_RECURSIVE_WITH_NODE_TO_ARRAY_NODE, s1_.recursiveNode);
        }
        // doRecursiveTransition takes a tuple class at or above the recursion limit, the mirror of
        // the block before.
        PythonLanguage language1 = null;
        Node inliningTarget2 = null;
        PyObjectIsInstanceNodeGen.RecursiveTransitionData s2_;
        while (true) {
            int count2_ = 0;
            s2_ = RECURSIVE_TRANSITION_CACHE_UPDATER.getVolatile(this);
            PyObjectIsInstanceNodeGen.RecursiveTransitionData s2_original = s2_;
            if (s2_ != null) {
                language1 = PythonLanguage.get(s2_);
                // Below the limit an existing node is a miss; those calls were already taken by
                // doRecursiveWithNode above whenever its guards held.
                if (recursionLevelValue >= PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language1)) {
                    inliningTarget2 = s2_;
                    if (!INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE.execute(inliningTarget2, clsValue)) {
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
            s2_ = insert(new PyObjectIsInstanceNodeGen.RecursiveTransitionData());
            language1 = PythonLanguage.get(s2_);
            // With a limit of N, level N-1 ends here with s2_ null, while level N continues.
            if (recursionLevelValue < PyObjectRecursiveBinaryCheckNode.getNodeRecursionLimit(language1)) {
                s2_ = null;
                break;
            }
            inliningTarget2 = s2_;
            if (!INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE.execute(inliningTarget2, clsValue)) {
                s2_ = null;
                break;
            }
            // Boundary call data is created with s2_ itself as the owner passed to createFor, and
            // the next line rejects a null result.
            IndirectCallData.BoundaryCallData boundaryCallData_ = s2_.insert(IndirectCallData.BoundaryCallData.createFor(s2_));
            Objects.requireNonNull(boundaryCallData_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s2_.boundaryCallData = boundaryCallData_;
            if (RECURSIVE_TRANSITION_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                state = state | 0b100 /* add doRecursiveTransition */;
                this.state_0_ = state;
                break;
            }
        }
        if (s2_ != null) {
            int statePrevious = state;
            state = state | 0b100;
            if (statePrevious != state) {
                this.state_0_ = state;
            }
            return doRecursiveTransition((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, inliningTarget2, language1, INLINED_RECURSIVE_TRANSITION_TUPLE_CHECK_NODE, s2_.boundaryCallData,
                            INLINED_RECURSIVE_TRANSITION_GET_TUPLE_STORAGE, INLINED_RECURSIVE_TRANSITION_TO_ARRAY_NODE);
        }
        // doRecursiveUncached is the last option for a tuple class, with no recursion level test
        // and no extra cached child.
        Node inliningTarget3 = null;
        PyObjectIsInstanceNodeGen.RecursiveUncachedData s3_;
        while (true) {
            int count3_ = 0;
            s3_ = RECURSIVE_UNCACHED_CACHE_UPDATER.getVolatile(this);
            PyObjectIsInstanceNodeGen.RecursiveUncachedData s3_original = s3_;
            if (s3_ != null) {
                inliningTarget3 = s3_;
                if (!INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE.execute(inliningTarget3, clsValue)) {
                    count3_++;
                    s3_ = null;
                }
            }
            if (s3_ != null || count3_ >= 1) {
                break;
            }
            // Adopted before the tuple check, which keeps its state bits in this node.
            s3_ = insert(new PyObjectIsInstanceNodeGen.RecursiveUncachedData());
            inliningTarget3 = s3_;
            if (!INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE.execute(inliningTarget3, clsValue)) {
                s3_ = null;
                break;
            }
            // With no children to build, a successful compare-and-set is all that publication
            // needs.
            if (RECURSIVE_UNCACHED_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                state = state | 0b1000 /* add doRecursiveUncached */;
                this.state_0_ = state;
                break;
            }
        }
        if (s3_ != null) {
            int statePrevious = state;
            state = state | 0b1000;
            if (statePrevious != state) {
                this.state_0_ = state;
            }
            return doRecursiveUncached((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, inliningTarget3, INLINED_RECURSIVE_UNCACHED_TUPLE_CHECK_NODE, INLINED_RECURSIVE_UNCACHED_GET_TUPLE_STORAGE,
                            INLINED_RECURSIVE_UNCACHED_TO_ARRAY_NODE);
        }
        // Reached only when the guards of every specialization failed for these arguments; the
        // exception carries all three argument values.
        throw new UnsupportedSpecializationException(this, null, objectValue, clsValue, recursionLevelValue);
    }

    /**
     * Builds the same exception behind a TruffleBoundary, so its construction is not pulled into
     * compiled code; the Uncached path uses it.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(
                    Node thisNode, Object objectValue, Object clsValue, int recursionLevelValue) {
        return new UnsupportedSpecializationException(thisNode, null, objectValue, clsValue, recursionLevelValue);
    }

    /**
     * Returns a fresh node with state zero, so its first execution specializes.
     */
    @NeverDefault
    public static PyObjectIsInstanceNode create() {
        return new PyObjectIsInstanceNodeGen();
    }

    /**
     * Returns the one shared Uncached instance; every call returns the same object.
     */
    @NeverDefault
    public static PyObjectIsInstanceNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the state bits and child slots of the inlined helpers for isInstance, plus the two
     * cached children that isInstance creates directly. DenyReplace keeps it from being replaced
     * in the tree.
     */
    @GeneratedBy(PyObjectIsInstanceNode.class)
    @DenyReplace
    private static final class IsInstanceData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Packed state of four helpers, with all 32 bits in use.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isInstance_state_0_;
        /**
         * Packed state of four more helpers, using bits 0 through 15.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int isInstance_state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isInstance_getClsClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isInstance_getClsClassNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isInstance_getInstanceClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isInstance_getInstanceClassNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary isInstance_isSameTypeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isInstance_instanceCheckLookup__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private LookupAttributeInMRONode.Dynamic isInstance_instanceCheckLookup__field2_;
        /**
         * Filled before publication and not null afterwards, as requireNonNull enforces; the same
         * holds for isTrueNode.
         */
        @Node.Child CallBinaryMethodNode callInstanceCheck;
        @Node.Child PyObjectIsTrueNode isTrueNode;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isInstance_genericInstanceCheckNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isInstance_genericInstanceCheckNode__field2_;

        IsInstanceData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * State for doRecursiveUncached: the tuple check, storage and array conversion bits plus the
     * three child slots of the array node.
     */
    @GeneratedBy(PyObjectIsInstanceNode.class)
    @DenyReplace
    private static final class RecursiveUncachedData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int recursiveUncached_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveUncached_toArrayNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveUncached_toArrayNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveUncached_toArrayNode__field3_;

        RecursiveUncachedData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * State for doRecursiveTransition: the same layout as the uncached variant plus the boundary
     * call data.
     */
    @GeneratedBy(PyObjectIsInstanceNode.class)
    @DenyReplace
    private static final class RecursiveTransitionData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int recursiveTransition_state_0_;
        /**
         * Set once before publication, from createFor on this node.
         */
        @Node.Child IndirectCallData.BoundaryCallData boundaryCallData;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveTransition_toArrayNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveTransition_toArrayNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveTransition_toArrayNode__field3_;

        RecursiveTransitionData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * State for doRecursiveWithNode, which adds the recursive child node.
     */
    @GeneratedBy(PyObjectIsInstanceNode.class)
    @DenyReplace
    private static final class RecursiveWithNodeData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int recursiveWithNode_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveWithNode_toArrayNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveWithNode_toArrayNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node recursiveWithNode_toArrayNode__field3_;
        /**
         * Child from createRecursive, passed to doRecursiveWithNode on each call of that path.
         */
        @Node.Child PyObjectRecursiveBinaryCheckNode recursiveNode;

        RecursiveWithNodeData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless variant. UnadoptableNode keeps it out of any tree, so the single instance can be
     * shared, and every helper is taken in its uncached form.
     */
    @GeneratedBy(PyObjectIsInstanceNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectIsInstanceNode implements UnadoptableNode {

        /**
         * Chooses the path on every call from the tuple check alone. The recursion level is passed
         * through and never compared with the limit here.
         */
        @Override
        protected boolean executeInternal(Frame frameValue, Object objectValue, Object clsValue,
                        int recursionLevelValue) {
            // Any compiled caller deoptimizes on entry, so this path runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Non-tuple class goes to isInstance with this node as the inlining target, since
            // uncached helpers store no state in it.
            if (!PyTupleCheckNodeGen.getUncached().execute(this, clsValue)) {
                return PyObjectIsInstanceNode.isInstance((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, this, PyTupleCheckNodeGen.getUncached(), GetClassNode.getUncached(),
                                BuiltinClassProfiles.IsBuiltinClassExactProfile.getUncached(), GetClassNode.getUncached(), TypeNodes.IsSameTypeNode.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(),
                                CallBinaryMethodNode.getUncached(), PyObjectIsTrueNode.getUncached(), TypeNodesFactory.GenericInstanceCheckNodeGen.getUncached(), InlinedBranchProfile.getUncached());
            } else if (PyTupleCheckNodeGen.getUncached().execute(this, clsValue)) {
                // Tuple class goes to doRecursiveUncached at any recursion level.
                return doRecursiveUncached((VirtualFrame) frameValue, objectValue, clsValue, recursionLevelValue, this, PyTupleCheckNodeGen.getUncached(), TupleNodesFactory.GetTupleStorageNodeGen.getUncached(),
                                SequenceStorageNodesFactory.ToArrayNodeGen.getUncached());
            } else {
                // Throws the exception built by the boundary helper.
                throw PyObjectIsInstanceNodeGen.newUnsupportedSpecializationException(this, objectValue, clsValue, recursionLevelValue);
            }
        }

    }
}
