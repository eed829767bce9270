/*
 * Dispatches a call on a receiver and a value to one of five specializations, each enabled by a
 * bit in state_0_. A no-value second argument goes to a path that hands GetOrCreateDictNode to
 * dict. A PDict goes to a path using SetDictNode. A DescriptorDeleteMarker with a PythonObject
 * receiver goes to a delete path. Any other value goes to a two-argument dict, and a fallback path
 * calls raise. The static inlined helpers keep no state of their own; they read and write bit
 * ranges and reference slots in the per-path cache nodes. Whenever no enabled path accepts the
 * arguments, or a needed cache is still null, execution leaves compiled code and re-specializes.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorDeleteMarker;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;

/**
 * Container for the DictNode factory; it holds no state of its own.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Factory type for DictNode; DictNodeGen below is the concrete node it covers.
     */
    @GeneratedBy(ObjectBuiltins.DictNode.class)
    public static final class DictNodeFactory implements NodeFactory<ObjectBuiltins.DictNode> {

        /**
         * Concrete DictNode; execute tests the enabled specializations in a fixed order and
         * returns from the first whose guards pass.
         */
        @GeneratedBy(ObjectBuiltins.DictNode.class)
        public static final class DictNodeGen extends ObjectBuiltins.DictNode {

            /**
             * Updater for the int dict0_state_0_ in Dict0Data; the sub-updaters below cut it into
             * non-overlapping bit ranges, one per inlined helper of the no-value path.
             */
            private static final InlineSupport.StateField DICT0_DICT_NODE_DICT0_STATE_0_UPDATER = InlineSupport.StateField.create(Dict0Data.lookup_(), "dict0_state_0_");

            @GeneratedBy(ObjectBuiltins.DictNode.class)
            @DenyReplace
            private static final class RaiseData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Reference slot owned by the raise path's inlined GetClassNode; it is reached
                 * through a ReferenceField created by name, so renaming it breaks that lookup.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node raise_getClassNode__field1_;
                /**
                 * Second reference slot of the same inlined GetClassNode, likewise bound by its
                 * field name.
                 */
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode raise_getClassNode__field2_;
                /**
                 * Bits 0-2 hold the other-builtin profile, bits 3-7 the exact-builtin profile and
                 * bits 8-19 the class lookup; CompilationFinal lets compiled code treat the value
                 * as constant until invalidation.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int raise_state_0_;

                RaiseData() {
                }

                /**
                 * Lets the static updaters reach this class's private fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Inlined helpers for the no-value path, each given (offset, width) in dict0_state_0_:
             * 0-2 other-builtin profile, 3-7 exact profile, 8-19 GetClassNode, 20-24
             * GetBaseClassNode, 25 branch profile. Changing a width means shifting every later
             * offset so ranges never overlap.
             */
            private static final BuiltinClassProfiles.IsOtherBuiltinClassProfile INLINED_DICT0_OTHER_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsOtherBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT0_DICT_NODE_DICT0_STATE_0_UPDATER.subUpdater(0, 3)}));
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_DICT0_IS_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT0_DICT_NODE_DICT0_STATE_0_UPDATER.subUpdater(3, 5)}));
            private static final GetClassNode INLINED_DICT0_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT0_DICT_NODE_DICT0_STATE_0_UPDATER.subUpdater(8, 12), InlineSupport.ReferenceField.create(Dict0Data.lookup_(), "dict0_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(Dict0Data.lookup_(), "dict0_getClassNode__field2_", GetRegisteredClassNode.class)}));
            private static final TypeNodes.GetBaseClassNode INLINED_DICT0_GET_BASE_NODE_ = TypeNodesFactory.GetBaseClassNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetBaseClassNode.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT0_DICT_NODE_DICT0_STATE_0_UPDATER.subUpdater(20, 5), InlineSupport.ReferenceField.create(Dict0Data.lookup_(), "dict0_getBaseNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(Dict0Data.lookup_(), "dict0_getBaseNode__field2_", Object.class)}));
            /**
             * GetOrCreateDictNode needs 9 bits, more than remain after bit 25 of dict0_state_0_,
             * so it takes bits 0-8 of a second int.
             */
            private static final InlineSupport.StateField DICT0_DICT_NODE_DICT0_STATE_1_UPDATER = InlineSupport.StateField.create(Dict0Data.lookup_(), "dict0_state_1_");
            private static final GetOrCreateDictNode INLINED_DICT0_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT0_DICT_NODE_DICT0_STATE_1_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(Dict0Data.lookup_(), "dict0_getDict__field1_", GetDictIfExistsNode.class), InlineSupport.ReferenceField.create(Dict0Data.lookup_(), "dict0_getDict__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(Dict0Data.lookup_(), "dict0_getDict__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(Dict0Data.lookup_(), "dict0_getDict__field4_", Node.class)}));
            private static final InlinedBranchProfile INLINED_DICT0_BRANCH_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT0_DICT_NODE_DICT0_STATE_0_UPDATER.subUpdater(25, 1)}));
            /**
             * The PDict path repeats the no-value layout for bits 0-24. SetDictNode then takes
             * bits 25-30 and the branch profile takes bit 31, so all 32 bits of dict1_state_0_ are
             * in use and no helper can be added there.
             */
            private static final InlineSupport.StateField DICT1_DICT_NODE_DICT1_STATE_0_UPDATER = InlineSupport.StateField.create(Dict1Data.lookup_(), "dict1_state_0_");
            private static final BuiltinClassProfiles.IsOtherBuiltinClassProfile INLINED_DICT1_OTHER_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsOtherBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(0, 3)}));
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_DICT1_IS_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(3, 5)}));
            private static final GetClassNode INLINED_DICT1_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(8, 12), InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getClassNode__field2_", GetRegisteredClassNode.class)}));
            private static final TypeNodes.GetBaseClassNode INLINED_DICT1_GET_BASE_NODE_ = TypeNodesFactory.GetBaseClassNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetBaseClassNode.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(20, 5), InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getBaseNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getBaseNode__field2_", Object.class)}));
            private static final SetDictNode INLINED_DICT1_SET_DICT_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(25, 6), InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_setDict__field1_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_setDict__field2_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_setDict__field3_", Node.class)}));
            private static final InlinedBranchProfile INLINED_DICT1_BRANCH_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(31, 1)}));
            /**
             * The delete path has no class profiles, so GetClassNode starts at bit 0 (0-11),
             * GetBaseClassNode takes 12-16 and the branch profile takes 17.
             */
            private static final InlineSupport.StateField DICT2_DICT_NODE_DICT2_STATE_0_UPDATER = InlineSupport.StateField.create(Dict2Data.lookup_(), "dict2_state_0_");
            private static final GetClassNode INLINED_DICT2_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT2_DICT_NODE_DICT2_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(Dict2Data.lookup_(), "dict2_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(Dict2Data.lookup_(), "dict2_getClassNode__field2_", GetRegisteredClassNode.class)}));
            private static final TypeNodes.GetBaseClassNode INLINED_DICT2_GET_BASE_NODE_ = TypeNodesFactory.GetBaseClassNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetBaseClassNode.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT2_DICT_NODE_DICT2_STATE_0_UPDATER.subUpdater(12, 5), InlineSupport.ReferenceField.create(Dict2Data.lookup_(), "dict2_getBaseNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(Dict2Data.lookup_(), "dict2_getBaseNode__field2_", Object.class)}));
            private static final InlinedBranchProfile INLINED_DICT2_BRANCH_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.DICT2_DICT_NODE_DICT2_STATE_0_UPDATER.subUpdater(17, 1)}));
            /**
             * The raise path uses the same ranges as the first three dict0 helpers, bits 0-19 of
             * raise_state_0_.
             */
            private static final InlineSupport.StateField RAISE_DICT_NODE_RAISE_STATE_0_UPDATER = InlineSupport.StateField.create(RaiseData.lookup_(), "raise_state_0_");
            private static final BuiltinClassProfiles.IsOtherBuiltinClassProfile INLINED_RAISE_OTHER_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsOtherBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.RAISE_DICT_NODE_RAISE_STATE_0_UPDATER.subUpdater(0, 3)}));
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_RAISE_IS_BUILTIN_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{DictNodeGen.RAISE_DICT_NODE_RAISE_STATE_0_UPDATER.subUpdater(3, 5)}));
            private static final GetClassNode INLINED_RAISE_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{DictNodeGen.RAISE_DICT_NODE_RAISE_STATE_0_UPDATER.subUpdater(8, 12), InlineSupport.ReferenceField.create(RaiseData.lookup_(), "raise_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(RaiseData.lookup_(), "raise_getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * Updaters for the cache fields marked UnsafeAccessedField; dict2_cache has no such
             * mark and no updater here.
             */
            static final InlineSupport.ReferenceField<Dict0Data> DICT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_cache", Dict0Data.class);
            static final InlineSupport.ReferenceField<Dict1Data> DICT1_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict1_cache", Dict1Data.class);
            static final InlineSupport.ReferenceField<RaiseData> RAISE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raise_cache", RaiseData.class);

            /**
             * Mask of enabled specializations: 0b1 no value, 0b10 PDict, 0b100 delete marker,
             * 0b1000 other value, 0b10000 raise. Zero means none has been enabled yet, e.g. on the
             * first call.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Shared by the no-value, PDict and delete paths; each one checks it for null and
             * falls through to re-specialization while it is unset.
             */
            @Child private LookupAttributeInMRONode getDescrNode;
            /**
             * Each cache node doubles as its path's inlining target, so the inlined helpers' state
             * lives inside it; a null cache makes its path fall through.
             */
            @Child @InlineSupport.UnsafeAccessedField private Dict0Data dict0_cache;
            @Child @InlineSupport.UnsafeAccessedField private Dict1Data dict1_cache;
            @Child private Dict2Data dict2_cache;
            @Child @InlineSupport.UnsafeAccessedField private RaiseData raise_cache;

            /**
             * Private, so no code outside this class creates the node directly.
             */
            private DictNodeGen() {
            }

            /**
             * The second argument's kind selects the operation, while the receiver's class and
             * kind further restrict the dictionary paths.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Read once into a local, so every check in this call tests the same mask.
                int state_0 = state_0_;
                // With a zero mask no path is tried, and control goes straight to specialization.
                if (state_0 != 0) {
                    // Groups the no-value and PDict bits, so a single test skips both when neither
                    // is enabled.
                    if ((state_0 & 0b11) != 0) {
                        // Being a PNone is not enough; the guard below also requires isNoValue, so
                        // other PNone values fall through to later paths.
                        if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            Dict0Data s0_ = this.dict0_cache;
                            if (s0_ != null) {
                                LookupAttributeInMRONode getDescrNode_ = this.getDescrNode;
                                if (getDescrNode_ != null) {
                                    // Passing the cache node as inlining target tells the static
                                    // helpers where this call's state is stored.
                                    Node inliningTarget__ = s0_;
                                    // The class is computed once before the guard and then passed
                                    // to dict, so it is not looked up again.
                                    Object selfClass__ = INLINED_DICT0_GET_CLASS_NODE_.execute(inliningTarget__, arg0Value);
                                    // Rejects receivers whose class is a builtin other than
                                    // module, or exactly object. For example, an instance of a
                                    // user-defined class passes and reaches dict with
                                    // GetOrCreateDictNode.
                                    if (!ObjectBuiltins.DictNode.isAnyBuiltinButModule(inliningTarget__, INLINED_DICT0_OTHER_BUILTIN_CLASS_PROFILE_, selfClass__) && !ObjectBuiltins.DictNode.isExactObject(inliningTarget__, INLINED_DICT0_IS_BUILTIN_CLASS_PROFILE_, selfClass__) && PGuards.isNoValue(arg1Value_)) {
                                        return ObjectBuiltins.DictNode.dict(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_DICT0_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_DICT0_IS_BUILTIN_CLASS_PROFILE_, INLINED_DICT0_GET_CLASS_NODE_, selfClass__, INLINED_DICT0_GET_BASE_NODE_, getDescrNode_, s0_.getNode_, INLINED_DICT0_GET_DICT_, INLINED_DICT0_BRANCH_PROFILE_);
                                    }
                                }
                            }
                        }
                        // Tried after a failed no-value check too; the two instanceof tests cannot
                        // both hold, so at most one of them matches.
                        if ((state_0 & 0b10) != 0 && arg1Value instanceof PDict) {
                            PDict arg1Value_1 = (PDict) arg1Value;
                            Dict1Data s1_ = this.dict1_cache;
                            if (s1_ != null) {
                                LookupAttributeInMRONode getDescrNode_1 = this.getDescrNode;
                                if (getDescrNode_1 != null) {
                                    Node inliningTarget__1 = s1_;
                                    Object selfClass__1 = INLINED_DICT1_GET_CLASS_NODE_.execute(inliningTarget__1, arg0Value);
                                    // Same class guards as the no-value path, plus the receiver
                                    // must not be a Python module. A PDict given with a module
                                    // receiver therefore falls through to later paths or to
                                    // re-specialization.
                                    if (!ObjectBuiltins.DictNode.isAnyBuiltinButModule(inliningTarget__1, INLINED_DICT1_OTHER_BUILTIN_CLASS_PROFILE_, selfClass__1) && !ObjectBuiltins.DictNode.isExactObject(inliningTarget__1, INLINED_DICT1_IS_BUILTIN_CLASS_PROFILE_, selfClass__1) && !PGuards.isPythonModule(arg0Value)) {
                                        return ObjectBuiltins.DictNode.dict(frameValue, arg0Value, arg1Value_1, inliningTarget__1, INLINED_DICT1_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_DICT1_IS_BUILTIN_CLASS_PROFILE_, INLINED_DICT1_GET_CLASS_NODE_, selfClass__1, INLINED_DICT1_GET_BASE_NODE_, getDescrNode_1, s1_.setNode_, INLINED_DICT1_SET_DICT_, INLINED_DICT1_BRANCH_PROFILE_);
                                    }
                                }
                            }
                        }
                    }
                    // Unlike the other two dictionary paths, this one requires a PythonObject
                    // receiver and runs no class guard before calling dict.
                    if ((state_0 & 0b100) != 0 && arg0Value instanceof PythonObject && arg1Value instanceof DescriptorDeleteMarker) {
                        PythonObject arg0Value_ = (PythonObject) arg0Value;
                        DescriptorDeleteMarker arg1Value_ = (DescriptorDeleteMarker) arg1Value;
                        Dict2Data s2_ = this.dict2_cache;
                        if (s2_ != null) {
                            LookupAttributeInMRONode getDescrNode_2 = this.getDescrNode;
                            if (getDescrNode_2 != null) {
                                Node inliningTarget__2 = s2_;
                                // Hands dict the two delete nodes cached in Dict2Data together
                                // with the shared descriptor lookup.
                                return ObjectBuiltins.DictNode.dict(frameValue, arg0Value_, arg1Value_, inliningTarget__2, INLINED_DICT2_GET_CLASS_NODE_, INLINED_DICT2_GET_BASE_NODE_, getDescrNode_2, s2_.deleteNode_, s2_.deleteDictNode_, INLINED_DICT2_BRANCH_PROFILE_);
                            }
                        }
                    }
                    // Groups the two paths that do not use getDescrNode, so one test skips both.
                    if ((state_0 & 0b11000) != 0) {
                        // Covers any value that is neither no value, a dict nor a delete marker,
                        // e.g. an int. It needs no cache, so this node itself serves as inlining
                        // target.
                        if ((state_0 & 0b1000) != 0 && !PGuards.isNoValue(arg1Value) && !PGuards.isDict(arg1Value) && !PGuards.isDeleteMarker(arg1Value)) {
                            Node inliningTarget__3 = this;
                            return ObjectBuiltins.DictNode.dict(arg0Value, arg1Value, inliningTarget__3);
                        }
                        // Last path tried; raise is reached only for arguments that isFallback
                        // accepts, using the raise cache's class lookup and profiles.
                        if ((state_0 & 0b10000) != 0) {
                            RaiseData s4_ = this.raise_cache;
                            if (s4_ != null) {
                                Node inliningTarget__4 = s4_;
                                if (ObjectBuiltins.DictNode.isFallback(arg0Value, arg1Value, inliningTarget__4, INLINED_RAISE_GET_CLASS_NODE_, INLINED_RAISE_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_IS_BUILTIN_CLASS_PROFILE_)) {
                                    return ObjectBuiltins.DictNode.raise(arg0Value, arg1Value, inliningTarget__4, INLINED_RAISE_OTHER_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_IS_BUILTIN_CLASS_PROFILE_, INLINED_RAISE_GET_CLASS_NODE_);
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before the mask or caches change, so no compiled code
                // keeps relying on the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Re-selects a path for the same arguments after enabling the needed
                // specialization, and returns its result as this call's result.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

        }
    }

}
