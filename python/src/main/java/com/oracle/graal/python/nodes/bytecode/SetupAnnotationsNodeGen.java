/*
 * Runs the annotation setup step by calling SetupAnnotationsNode.doLocals with a condition profile
 * and a SetupAnnotationsFromDictOrModuleNode, and supplies that second node's type dispatch. The
 * inner node picks doModule for a PythonModule, doBuiltinDict for a PDict that passes
 * PGuards.isBuiltinDict, and doOther for any other value. Each specialization is enabled lazily.
 * The first call with a new kind of value falls into executeAndSpecialize, which creates the
 * cached helpers, publishes them behind a store fence and then sets an active bit, so later calls
 * take the fast path. The outer node's state_0_ and setup__field* fields hold all of the inner
 * node's per-site data.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromModuleNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached variant: one instance per use site, whose profile and inner-node state live in its own
 * fields and are reached through the static inlined objects below.
 */
@GeneratedBy(SetupAnnotationsNode.class)
@SuppressWarnings("javadoc")
public final class SetupAnnotationsNodeGen extends SetupAnnotationsNode {

    /**
     * Handle to this class's state_0_ int; sub-updaters carve it into bit ranges owned by
     * different inlined parts.
     */
    private static final InlineSupport.StateField STATE_0_SetupAnnotationsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Uses bits 0 and 1 of state_0_, so it cannot overlap the inner node's range that starts at
     * bit 2.
     */
    private static final InlinedConditionProfile INLINED_HAS_LOCALS_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_SetupAnnotationsNode_UPDATER.subUpdater(0, 2)));
    /**
     * The inner node gets 4 state bits (2 to 5) and four reference slots. Slot order matters
     * because Inlined reads them by index 1 to 4: the read node, the write node, then two plain
     * Node slots that end up holding BuiltinDictData and FallbackData.
     */
    private static final SetupAnnotationsFromDictOrModuleNode INLINED_SETUP_ = SetupAnnotationsFromDictOrModuleNodeGen.inline(
                    InlineSupport.InlineTarget.create(SetupAnnotationsFromDictOrModuleNode.class,
                                    STATE_0_SetupAnnotationsNode_UPDATER.subUpdater(2, 4),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setup__field1_", ReadAttributeFromModuleNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setup__field2_", WriteAttributeToObjectNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setup__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setup__field4_", Node.class)));
    /**
     * Single shared instance returned by getUncached; it keeps no per-site state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit-packed profile and specialization state; CompilationFinal lets compiled code fold it, so
     * any change must be preceded by transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Filled only when the module specialization is first taken; null until then.
     */
    @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromModuleNode setup__field1_;
    @Child @InlineSupport.UnsafeAccessedField private WriteAttributeToObjectNode setup__field2_;
    /**
     * Typed as Node because it stores a specialization data object (BuiltinDictData here,
     * FallbackData in field4) created on demand.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node setup__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node setup__field4_;

    private SetupAnnotationsNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public void execute(Frame frame) {
        Node inliningTarget__ = this;
        // Passes this node as the inlining target, so the static profile and inner node read and
        // write this instance's fields rather than shared storage.
        SetupAnnotationsNode.doLocals((com.oracle.truffle.api.frame.VirtualFrame) frame, inliningTarget__, INLINED_HAS_LOCALS_, INLINED_SETUP_);
    }

    /**
     * Each call returns a fresh node with all state zero, so every specialization starts inactive.
     */
    @NeverDefault
    public static SetupAnnotationsNode create() {
        return new SetupAnnotationsNodeGen();
    }

    @NeverDefault
    public static SetupAnnotationsNode getUncached() {
        return UNCACHED;
    }

    /**
     * Used where no node tree adopts the node; it profiles nothing and resolves every call from
     * scratch.
     */
    @DenyReplace
    @GeneratedBy(SetupAnnotationsNode.class)
    private static final class Uncached extends SetupAnnotationsNode implements UnadoptableNode {

        @Override
        public void execute(Frame frame) {
            // Invalidates any compiled code reaching here, keeping this slow path out of
            // compilation. It then passes uncached helpers, which carry no per-site state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            SetupAnnotationsNode.doLocals((com.oracle.truffle.api.frame.VirtualFrame) frame, this, InlinedConditionProfile.getUncached(), SetupAnnotationsFromDictOrModuleNodeGen.getUncached());
        }
    }
    /**
     * Holder for the dispatch of SetupAnnotationsFromDictOrModuleNode; it has no instances of its
     * own, only the factories inline and getUncached plus the classes they return.
     */
    @GeneratedBy(SetupAnnotationsFromDictOrModuleNode.class)
    @SuppressWarnings("unused")
    public static final class SetupAnnotationsFromDictOrModuleNodeGen {

        /**
         * Handle to BuiltinDictData.builtinDict_state_0_; the three inlined helpers below split it
         * as bits 0-6, 7-9 and 10, 11 bits in all.
         */
        private static final InlineSupport.StateField BUILTIN_DICT_SETUP_ANNOTATIONS_FROM_DICT_OR_MODULE_NODE_BUILTIN_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(BuiltinDictData.lookup_(), "builtinDict_state_0_");
        /**
         * Static and shared by every site. Its state is found through the inlining target passed
         * at call time, which on this path is the site's BuiltinDictData node.
         */
        private static final PyDictGetItem INLINED_BUILTIN_DICT_GET_ITEM_ = PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class, BUILTIN_DICT_SETUP_ANNOTATIONS_FROM_DICT_OR_MODULE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(0, 7),
                        InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getItem__field1_", Node.class),
                        InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getItem__field2_", Node.class),
                        InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getItem__field3_", Node.class),
                        InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_getItem__field4_", Node.class)));
        /**
         * Uses bits 7 to 9 plus one child node and two int fields of BuiltinDictData.
         */
        private static final PyDictSetItem INLINED_BUILTIN_DICT_SET_ITEM_ = PyDictSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetItem.class, BUILTIN_DICT_SETUP_ANNOTATIONS_FROM_DICT_OR_MODULE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(7, 3),
                        InlineSupport.ReferenceField.create(BuiltinDictData.lookup_(), "builtinDict_setItem__field1_", HashingStorageNodes.HashingStorageSetItem.class),
                        InlineSupport.IntField.create(BuiltinDictData.lookup_(), "builtinDict_setItem__field2_"),
                        InlineSupport.IntField.create(BuiltinDictData.lookup_(), "builtinDict_setItem__field3_")));
        /**
         * One bit (10) of branch profile, handed to doBuiltinDict on the cached path only; the
         * uncached path passes InlinedBranchProfile.getUncached instead.
         */
        private static final InlinedBranchProfile INLINED_BUILTIN_DICT_CREATE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, BUILTIN_DICT_SETUP_ANNOTATIONS_FROM_DICT_OR_MODULE_NODE_BUILTIN_DICT_STATE_0_UPDATER.subUpdater(10, 1)));
        /**
         * Handle to FallbackData.fallback_state_0_, split as bits 0-3, 4-5 and 6-22 among the
         * three helpers below, 23 bits in all.
         */
        private static final InlineSupport.StateField FALLBACK_SETUP_ANNOTATIONS_FROM_DICT_OR_MODULE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * Like the builtin-dict helpers, shared statically, with its state held in the
         * FallbackData node passed as the inlining target.
         */
        private static final PyObjectGetItem INLINED_FALLBACK_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, FALLBACK_SETUP_ANNOTATIONS_FROM_DICT_OR_MODULE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 4),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItem__field1_", ListBuiltins.GetItemNode.class),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItem__field2_", TupleBuiltins.GetItemNode.class),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItem__field3_", DictBuiltins.GetItemNode.class),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItem__field4_", Node.class)));
        private static final PyObjectSetItem INLINED_FALLBACK_SET_ITEM_ = PyObjectSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetItem.class, FALLBACK_SETUP_ANNOTATIONS_FROM_DICT_OR_MODULE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(4, 2),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItem__field1_", ListBuiltins.SetSubscriptNode.class),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItem__field2_", Node.class)));
        /**
         * Takes 17 state bits, the largest range, starting at bit 6.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_FALLBACK_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, FALLBACK_SETUP_ANNOTATIONS_FROM_DICT_OR_MODULE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(6, 17),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field1_", Node.class),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field2_", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field3_", IsSubtypeNode.class)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The annotation lists what the caller's target must supply, in order: 4 state bits and
         * four reference fields. The outer class supplies them from state_0_ bits 2-5 and
         * setup__field1_ to setup__field4_.
         */
        @NeverDefault
        public static SetupAnnotationsFromDictOrModuleNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = ReadAttributeFromModuleNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = WriteAttributeToObjectNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static SetupAnnotationsFromDictOrModuleNode getUncached() {
            return UNCACHED;
        }

        /**
         * Per-call dispatch with no caching; the checks run in the same order as
         * executeAndSpecialize: module, then builtin dict, then anything else.
         */
        @DenyReplace
        @GeneratedBy(SetupAnnotationsFromDictOrModuleNode.class)
        private static final class Uncached extends SetupAnnotationsFromDictOrModuleNode implements UnadoptableNode {

            @Override
            public void execute(Frame frame, Node inliningTarget, Object dictOrModule) {
                // As in the outer Uncached, this keeps the whole dispatch out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A module is matched before the PDict test, so here it never reaches
                // doBuiltinDict or doOther.
                if (dictOrModule instanceof PythonModule) {
                    PythonModule cast = (PythonModule) dictOrModule;
                    SetupAnnotationsFromDictOrModuleNode.doModule(inliningTarget, cast, ReadAttributeFromModuleNode.getUncached(), WriteAttributeToObjectNode.getUncached(), InlinedBranchProfile.getUncached());
                    return;
                }
                // A PDict that fails isBuiltinDict falls through to doOther, the same as any
                // non-dict value.
                if ((dictOrModule instanceof PDict)) {
                    PDict cast = (PDict) dictOrModule;
                    if (PGuards.isBuiltinDict(cast)) {
                        SetupAnnotationsFromDictOrModuleNode.doBuiltinDict((com.oracle.truffle.api.frame.VirtualFrame) frame, inliningTarget, cast, PyDictGetItem.getUncached(), PyDictSetItem.getUncached(), InlinedBranchProfile.getUncached());
                        return;
                    }
                }
                // Every value that is neither a module nor a builtin dict ends here.
                SetupAnnotationsFromDictOrModuleNode.doOther((com.oracle.truffle.api.frame.VirtualFrame) frame, inliningTarget, dictOrModule, PyObjectGetItem.getUncached(), PyObjectSetItem.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
            }
        }
        /**
         * Per-site view over storage owned by the inlining target. Its fields are accessors, not
         * data, so one Inlined object serves whatever target is passed to execute.
         */
        @DenyReplace
        @GeneratedBy(SetupAnnotationsFromDictOrModuleNode.class)
        private static final class Inlined extends SetupAnnotationsFromDictOrModuleNode implements UnadoptableNode {

            /**
             * 4-bit window: bit 0 module active, bit 1 builtin dict active, bit 2 fallback active,
             * bit 3 the module branch profile.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ReadAttributeFromModuleNode> module_read_;
            private final InlineSupport.ReferenceField<WriteAttributeToObjectNode> module_write_;
            /**
             * Slot that holds the lazily created BuiltinDictData; null until a builtin dict is
             * first seen.
             */
            private final InlineSupport.ReferenceField<BuiltinDictData> builtinDict_cache;
            private final InlineSupport.ReferenceField<FallbackData> fallback_cache;
            /**
             * Occupies bit 3 of the window, beside the three active bits, and is passed to
             * doModule.
             */
            private final InlinedBranchProfile module_create_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SetupAnnotationsFromDictOrModuleNode.class);
                // Indices must follow the RequiredFields order of inline: index 0 is the state
                // field, indices 1 to 4 are the four references.
                this.state_0_ = target.getState(0, 4);
                this.module_read_ = target.getReference(1, ReadAttributeFromModuleNode.class);
                this.module_write_ = target.getReference(2, WriteAttributeToObjectNode.class);
                this.builtinDict_cache = target.getReference(3, BuiltinDictData.class);
                this.fallback_cache = target.getReference(4, FallbackData.class);
                this.module_create_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(3, 1)));
            }

            /**
             * Decides whether the fallback may take a value on the fast path. A builtin dict is
             * always refused. A module is refused only while the module bit is clear, so it
             * reaches executeAndSpecialize, which turns that bit on. Example: state 0b100 with a
             * module gives false, and specializing yields 0b101.
             */
            private boolean fallbackGuard_(int state, Node inliningTarget, Object dictOrModule) {
                {
                    if ((state & 0b1) == 0  && (((dictOrModule instanceof PythonModule)))) {
                        return false;
                    }
                    {
                        // A non-PDict yields null here and so passes this check.
                        PDict cast = (dictOrModule instanceof PDict dictOrModule0 ? dictOrModule0 : null);
                        if (cast != null && (PGuards.isBuiltinDict(cast))) {
                            return false;
                        }
                    }
                    return true;
                }
            }

            @Override
            public void execute(Frame frameValue, Node inliningTarget, Object dictOrModuleValue) {
                // Read once per call; every test below uses this snapshot.
                int state_0 = state_0_.get(inliningTarget);
                // Zero low bits mean nothing is specialized yet, so the first call always goes
                // straight to specializing.
                if ((state_0 & 0b111) != 0 /* ACTIVE */) {
                    if ((state_0 & 0b1) != 0 /* is-active PythonModule[] */ && (((dictOrModuleValue instanceof PythonModule)))) {
                        PythonModule dictOrModule_module__ = (PythonModule) ((dictOrModuleValue instanceof PythonModule) ? dictOrModuleValue : null);
                        ReadAttributeFromModuleNode dictOrModule_moduleRead__ = this.module_read_.get(inliningTarget);
                        // Both cached nodes are null-checked as well as the bit;
                        // executeAndSpecialize stores them before it sets the bit.
                        if (dictOrModule_moduleRead__ != null) {
                            WriteAttributeToObjectNode dictOrModule_moduleWrite__ = this.module_write_.get(inliningTarget);
                            if (dictOrModule_moduleWrite__ != null) {
                                assert InlineSupport.validate(inliningTarget, state_0_);
                                SetupAnnotationsFromDictOrModuleNode.doModule(inliningTarget, dictOrModule_module__, dictOrModule_moduleRead__, dictOrModule_moduleWrite__, this.module_create_);
                                return;
                            }
                        }
                    }
                    // A PDict that passes instanceof but fails isBuiltinDict drops to the fallback
                    // check below.
                    if ((state_0 & 0b10) != 0 /* is-active PDict[] */ && ((dictOrModuleValue instanceof PDict))) {
                        PDict dictOrModule_builtinDictModuleDict__ = (PDict) ((dictOrModuleValue instanceof PDict) ? dictOrModuleValue : null);
                        BuiltinDictData s1_ = this.builtinDict_cache.get(inliningTarget);
                        if (s1_ != null && ((PGuards.isBuiltinDict(dictOrModule_builtinDictModuleDict__)))) {
                            // The data node is passed as the inlining target, so the static
                            // helpers keep their state in its fields.
                            SetupAnnotationsFromDictOrModuleNode.doBuiltinDict((com.oracle.truffle.api.frame.VirtualFrame) frameValue, s1_, dictOrModule_builtinDictModuleDict__, INLINED_BUILTIN_DICT_GET_ITEM_, INLINED_BUILTIN_DICT_SET_ITEM_, INLINED_BUILTIN_DICT_CREATE_);
                            return;
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active Object[] */) {
                        FallbackData s16_ = this.fallback_cache.get(inliningTarget);
                        // The fallback bit alone is not enough: the data must exist and the guard
                        // must re-check the value against the other two cases.
                        if (s16_ != null && (fallbackGuard_(state_0, inliningTarget, dictOrModuleValue))) {
                            SetupAnnotationsFromDictOrModuleNode.doOther((com.oracle.truffle.api.frame.VirtualFrame) frameValue, s16_, dictOrModuleValue, INLINED_FALLBACK_GET_ITEM_, INLINED_FALLBACK_SET_ITEM_, INLINED_FALLBACK_ERROR_PROFILE_);
                            return;
                        }
                    }
                }
                // Reached when no active specialization accepts the value; compiled code built on
                // the current state is discarded before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, dictOrModuleValue);
            }

            /**
             * Picks a specialization by the value's type, creates its cached data, turns its bit
             * on and runs it once. Bits are only ORed in here, so a site can end with all three
             * active, e.g. 0b111 after seeing a module, a builtin dict and a list.
             */
            private void executeAndSpecialize(Frame frameValue, Node inliningTarget, Object dictOrModuleValue) {
                int state_0 = state_0_.get(inliningTarget);
                {
                    if (dictOrModuleValue instanceof PythonModule) {
                        PythonModule dictOrModuleModule__ = (PythonModule) dictOrModuleValue;
                        // insert adopts the new node under the inlining target so it joins that
                        // target's tree.
                        ReadAttributeFromModuleNode dictOrModuleModuleRead__ = (ReadAttributeFromModuleNode) inliningTarget.insert((ReadAttributeFromModuleNode.create()));
                        Objects.requireNonNull(dictOrModuleModuleRead__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                        "make sure the cache initializer never returns the default value.");
                        // Orders the node's construction before its publication, so a thread that
                        // reads the slot sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.module_read_.set(inliningTarget, dictOrModuleModuleRead__);
                        WriteAttributeToObjectNode dictOrModuleModuleWrite__ = (WriteAttributeToObjectNode) inliningTarget.insert((WriteAttributeToObjectNodeGen.create()));
                        Objects.requireNonNull(dictOrModuleModuleWrite__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or " +
                                        "make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.module_write_.set(inliningTarget, dictOrModuleModuleWrite__);
                        // The bit is set only after both nodes are stored, which is what lets the
                        // fast path rely on it.
                        state_0 = state_0 | 0b1;

                        state_0_.set(inliningTarget, state_0);

                        assert InlineSupport.validate(inliningTarget, state_0_);
                        SetupAnnotationsFromDictOrModuleNode.doModule(inliningTarget, dictOrModuleModule__, dictOrModuleModuleRead__, dictOrModuleModuleWrite__, this.module_create_);
                        return;
                    }
                    if (dictOrModuleValue instanceof PDict) {
                        PDict dictOrModuleBuiltinDictModuleDict__ = (PDict) dictOrModuleValue;
                        if (PGuards.isBuiltinDict(dictOrModuleBuiltinDictModuleDict__)) {
                            // A fresh BuiltinDictData starts with all helper state zero; its
                            // helpers specialize on their own as doBuiltinDict runs.
                            BuiltinDictData sI_node_ = (BuiltinDictData) inliningTarget.insert((new BuiltinDictData()));
                            VarHandle.storeStoreFence();
                            this.builtinDict_cache.set(inliningTarget, sI_node_);
                            // Bit 1; for example 0b001 becomes 0b011.
                            state_0 = state_0 | 0b10;

                            state_0_.set(inliningTarget, state_0);

                            SetupAnnotationsFromDictOrModuleNode.doBuiltinDict((com.oracle.truffle.api.frame.VirtualFrame) frameValue, sI_node_, dictOrModuleBuiltinDictModuleDict__, INLINED_BUILTIN_DICT_GET_ITEM_, INLINED_BUILTIN_DICT_SET_ITEM_, INLINED_BUILTIN_DICT_CREATE_);
                            return;
                        }
                    }
                    {
                        // Reached for any value that is neither a module nor a builtin dict.
                        FallbackData sI_node1_ = (FallbackData) inliningTarget.insert((new FallbackData()));
                        VarHandle.storeStoreFence();
                        this.fallback_cache.set(inliningTarget, sI_node1_);
                        // Bit 2; combined with earlier bits, e.g. 0b001 becomes 0b101.
                        state_0 = state_0 | 0b100;

                        state_0_.set(inliningTarget, state_0);

                        SetupAnnotationsFromDictOrModuleNode.doOther((com.oracle.truffle.api.frame.VirtualFrame) frameValue, sI_node1_, dictOrModuleValue, INLINED_FALLBACK_GET_ITEM_, INLINED_FALLBACK_SET_ITEM_, INLINED_FALLBACK_ERROR_PROFILE_);
                        return;
                    }
                }
            }
        }
        /**
         * Per-site storage for the builtin-dict helpers, inserted as a child of the inlining
         * target. Its fields are reached only through the handles of the enclosing class.
         */
        @GeneratedBy(SetupAnnotationsFromDictOrModuleNode.class)
        @DenyReplace
        private static final class BuiltinDictData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-6 for the get-item helper, 7-9 for set-item and bit 10 for the branch
             * profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node builtinDict_getItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField private HashingStorageNodes.HashingStorageSetItem builtinDict_setItem__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_setItem__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinDict_setItem__field3_;

            BuiltinDictData() {
            }

            /**
             * Gives the enclosing class a lookup with access to these private fields, so it can
             * create its field handles.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
        /**
         * Per-site storage for the three helpers of doOther, created the first time a value needs
         * the fallback.
         */
        @GeneratedBy(SetupAnnotationsFromDictOrModuleNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-3 for get-item, 4-5 for set-item and 6-22 for the error profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode fallback_getItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode fallback_getItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode fallback_getItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_getItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode fallback_setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_setItem__field2_;
            /**
             * These last three children belong to the error profile.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_errorProfile__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_errorProfile__field2_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_errorProfile__field3_;

            FallbackData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
        }
}
