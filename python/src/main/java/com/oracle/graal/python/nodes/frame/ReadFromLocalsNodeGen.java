/*
 * Looks up a name in a locals object and picks one of three cases from the argument. Null locals
 * go to `noLocals`. A `PDict` that passes `isBuiltinDict` goes to `readFromLocalsDict` through an
 * inlined hashing-storage lookup. Anything else goes to `readFromLocals` through an inlined
 * generic item lookup and an error profile. Each case sets its own bit in a three-bit state (0b1,
 * 0b10, 0b100), and the bits add up, so several cases can be active at once. The fast path tests
 * the active cases in that order. An input that no active case accepts deoptimizes and adds its
 * case. The helper state for the dict and fallback cases lives in two separate data nodes. An
 * inlined variant keeps the three state bits and both data references in fields of a host node,
 * and an uncached variant checks the cases again on every call.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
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
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(ReadFromLocalsNode.class)
public final class ReadFromLocalsNodeGen extends ReadFromLocalsNode {

    /**
     * Points at the state int inside `ReadFromLocalsDictData`, not at this class's `state_0_`, so
     * the dict lookup's profiling bits stay apart from the three case bits.
     */
    private static final InlineSupport.StateField READ_FROM_LOCALS_DICT_READ_FROM_LOCALS_NODE_READ_FROM_LOCALS_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(ReadFromLocalsDictData.lookup_(), "readFromLocalsDict_state_0_");
    /**
     * The inlined lookup uses bits 0–3 of that state plus four `Node` child slots in
     * `ReadFromLocalsDictData`. It therefore needs that data node as its inlining target.
     */
    private static final HashingStorageNodes.HashingStorageGetItem INLINED_READ_FROM_LOCALS_DICT_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, READ_FROM_LOCALS_DICT_READ_FROM_LOCALS_NODE_READ_FROM_LOCALS_DICT_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(ReadFromLocalsDictData.lookup_(), "readFromLocalsDict_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(ReadFromLocalsDictData.lookup_(), "readFromLocalsDict_getItem__field2_", Node.class), InlineSupport.ReferenceField.create(ReadFromLocalsDictData.lookup_(), "readFromLocalsDict_getItem__field3_", Node.class), InlineSupport.ReferenceField.create(ReadFromLocalsDictData.lookup_(), "readFromLocalsDict_getItem__field4_", Node.class)));
    private static final InlineSupport.StateField FALLBACK_READ_FROM_LOCALS_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * The generic item lookup uses bits 0–3 of `fallback_state_0_` and four typed child slots in
     * `FallbackData`.
     */
    private static final PyObjectGetItem INLINED_FALLBACK_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, FALLBACK_READ_FROM_LOCALS_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItem__field1_", ListBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItem__field2_", TupleBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItem__field3_", DictBuiltins.GetItemNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItem__field4_", Node.class)));
    /**
     * `subUpdater(4, 17)` gives the error profile bits 4 through 20 (4 + 17 = 21), which sit
     * directly above the item lookup's bits 0–3 without overlap.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_FALLBACK_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, FALLBACK_READ_FROM_LOCALS_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(4, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field3_", IsSubtypeNode.class)));

    private static final ReadFromLocalsNodeGen.Uncached UNCACHED = new Uncached();

    /**
     * Bit 0b1 marks `noLocals` as active, 0b10 marks the builtin-dict case, and 0b100 marks the
     * fallback case. A zero value means nothing has been specialized yet.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * This stays null until the first builtin dict arrives, and it is adopted through `insert`.
     */
    @Child private ReadFromLocalsDictData readFromLocalsDict_cache;
    @Child private FallbackData fallback_cache;

    private ReadFromLocalsNodeGen() {
    }

    /**
     * Rejects inputs that another case owns, so the fallback takes only the rest. Null locals are
     * rejected unless `noLocals` is already active, in which case the earlier null branch in
     * `execute` has already caught them. A `PDict` that passes `isBuiltinDict` is always rejected.
     * For example, a `PDict` failing `isBuiltinDict`, or any non-dict mapping, returns true.
     */
    private boolean fallbackGuard_(int state, Node inliningTarget, Object locals, TruffleString name) {
        if ((state & 0b1) == 0 /* is-not-active noLocals */ && (locals == null)) {
            return false;
        }
        if (locals instanceof PDict) {
            PDict locals_ = (PDict) locals;
            if (PGuards.isBuiltinDict(locals_)) {
                return false;
            }
        }
        return true;
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Node inliningTarget, Object locals, TruffleString name) {
        int state_0 = state_0_;
        // A zero state skips all checks and goes straight to specialization.
        if (state_0 != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-active noLocals */ && ((locals == null))) {
                return noLocals(frameValue, locals, name);
            }
            if ((state_0 & 0b10) != 0 /* is-active readFromLocalsDict */ && ((locals instanceof PDict))) {
                ReadFromLocalsDictData readFromLocalsDict_cache__ = this.readFromLocalsDict_cache;
                // A null cache here sends the call to specialization, even when the bit is set.
                if (readFromLocalsDict_cache__ != null) {
                    PDict locals_ = (PDict) (locals);
                    if (PGuards.isBuiltinDict(locals_)) {
                        // The data node itself is passed as the holder of the inlined lookup's
                        // state and children.
                        Object result = readFromLocalsDict(readFromLocalsDict_cache__, locals_, name, INLINED_READ_FROM_LOCALS_DICT_GET_ITEM_);
                        return result;
                    }
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active readFromLocals */) {
                FallbackData fallback_cache__ = this.fallback_cache;
                if (fallback_cache__ != null) {
                    // The guard is checked again at every call, because the fallback bit can be
                    // set alongside the others and must not take null locals or builtin dicts.
                    if (fallbackGuard_(state_0, inliningTarget, locals, name)) {
                        return readFromLocals(frameValue, fallback_cache__, locals, name, INLINED_FALLBACK_GET_ITEM_, INLINED_FALLBACK_ERROR_PROFILE_);
                    }
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, locals, name);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object locals, TruffleString name) {
        int state_0 = state_0_;
        // Cases are chosen in a fixed order: null first, then a builtin dict, then everything
        // else. A null argument needs no cache node, so only the bit is set.
        if (locals == null) {
            state_0 = state_0 | 0b1 /* add-active noLocals */;
            state_0_ = state_0;
            return noLocals(frameValue, locals, name);
        } else if (locals instanceof PDict) {
            PDict locals_ = (PDict) locals;
            if (PGuards.isBuiltinDict(locals_)) {
                // A new data node is created and adopted on each specialization of this case.
                ReadFromLocalsDictData readFromLocalsDict_cache_ = (ReadFromLocalsDictData) this.insert((new ReadFromLocalsDictData()));
                // The fence publishes the fully built data node before the field that other
                // threads read to find it.
                VarHandle.storeStoreFence();
                this.readFromLocalsDict_cache = readFromLocalsDict_cache_;
                // The bit is set after the cache field, so the fast path never sees this case
                // active while its cache is missing.
                state_0 = state_0 | 0b10 /* add-active readFromLocalsDict */;
                state_0_ = state_0;
                Object result = readFromLocalsDict(readFromLocalsDict_cache_, locals_, name, INLINED_READ_FROM_LOCALS_DICT_GET_ITEM_);
                return result;
            }
        }
        // This is reached for non-dict locals and for `PDict` values that fail `isBuiltinDict`.
        // For example, a `PDict` that fails `isBuiltinDict` arrives here after skipping the dict
        // branch.
        FallbackData fallback_cache_ = (FallbackData) this.insert((new FallbackData()));
        VarHandle.storeStoreFence();
        this.fallback_cache = fallback_cache_;
        state_0 = state_0 | 0b100 /* add-active readFromLocals */;
        state_0_ = state_0;
        return readFromLocals(frameValue, fallback_cache_, locals, name, INLINED_FALLBACK_GET_ITEM_, INLINED_FALLBACK_ERROR_PROFILE_);
    }

    @NeverDefault
    public static ReadFromLocalsNode create() {
        return new ReadFromLocalsNodeGen();
    }

    @NeverDefault
    public static ReadFromLocalsNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply three state bits and two `Node` reference fields. These match
     * `getState(0, 3)` and `getReference(1, ...)`/`getReference(2, ...)` in the `Inlined`
     * constructor.
     */
    @NeverDefault
    public static ReadFromLocalsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(ReadFromLocalsNode.class)
    @DenyReplace
    private static final class Inlined extends ReadFromLocalsNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<ReadFromLocalsDictData> readFromLocalsDict_cache;
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(ReadFromLocalsNode.class);
            // Index 0 is the host's state field, and three bits are claimed for the three case
            // flags.
            this.state_0_ = target.getState(0, 3);
            this.readFromLocalsDict_cache = target.getReference(1, ReadFromLocalsDictData.class);
            this.fallback_cache = target.getReference(2, FallbackData.class);
        }

        private boolean fallbackGuard_(int state, Node inliningTarget, Object locals, TruffleString name) {
            if ((state & 0b1) == 0 /* is-not-active noLocals */ && (locals == null)) {
                return false;
            }
            if (locals instanceof PDict) {
                PDict locals_ = (PDict) locals;
                if (PGuards.isBuiltinDict(locals_)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object locals, TruffleString name) {
            // The state is read from the host node instead of from a field of this object.
            int state_0 = this.state_0_.get(inliningTarget);
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active noLocals */ && ((locals == null))) {
                    return noLocals(frameValue, locals, name);
                }
                if ((state_0 & 0b10) != 0 /* is-active readFromLocalsDict */ && ((locals instanceof PDict))) {
                    ReadFromLocalsDictData readFromLocalsDict_cache__ = this.readFromLocalsDict_cache.get(inliningTarget);
                    if (readFromLocalsDict_cache__ != null) {
                        PDict locals_ = (PDict) (locals);
                        if (PGuards.isBuiltinDict(locals_)) {
                            Object result = readFromLocalsDict(readFromLocalsDict_cache__, locals_, name, INLINED_READ_FROM_LOCALS_DICT_GET_ITEM_);
                            return result;
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active readFromLocals */) {
                    FallbackData fallback_cache__ = this.fallback_cache.get(inliningTarget);
                    if (fallback_cache__ != null) {
                        if (fallbackGuard_(state_0, inliningTarget, locals, name)) {
                            return readFromLocals(frameValue, fallback_cache__, locals, name, INLINED_FALLBACK_GET_ITEM_, INLINED_FALLBACK_ERROR_PROFILE_);
                        }
                    }
                }
            }
            // Deoptimizes the host's compiled code before the shared state in the host changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, locals, name);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object locals, TruffleString name) {
            int state_0 = this.state_0_.get(inliningTarget);
            if (locals == null) {
                state_0 = state_0 | 0b1 /* add-active noLocals */;
                this.state_0_.set(inliningTarget, state_0);
                return noLocals(frameValue, locals, name);
            } else if (locals instanceof PDict) {
                PDict locals_ = (PDict) locals;
                if (PGuards.isBuiltinDict(locals_)) {
                    // The data node is adopted by the host node, because this object is
                    // unadoptable and cannot be a parent.
                    ReadFromLocalsDictData readFromLocalsDict_cache_ = (ReadFromLocalsDictData) inliningTarget.insert((new ReadFromLocalsDictData()));
                    VarHandle.storeStoreFence();
                    // As in the cached class, the fence comes before the reference write, and the
                    // state bit is set only after it.
                    this.readFromLocalsDict_cache.set(inliningTarget, readFromLocalsDict_cache_);
                    state_0 = state_0 | 0b10 /* add-active readFromLocalsDict */;
                    this.state_0_.set(inliningTarget, state_0);
                    Object result = readFromLocalsDict(readFromLocalsDict_cache_, locals_, name, INLINED_READ_FROM_LOCALS_DICT_GET_ITEM_);
                    return result;
                }
            }
            FallbackData fallback_cache_ = (FallbackData) inliningTarget.insert((new FallbackData()));
            VarHandle.storeStoreFence();
            // The fallback data node likewise becomes a child of the host before its reference is
            // stored.
            this.fallback_cache.set(inliningTarget, fallback_cache_);
            state_0 = state_0 | 0b100 /* add-active readFromLocals */;
            this.state_0_.set(inliningTarget, state_0);
            return readFromLocals(frameValue, fallback_cache_, locals, name, INLINED_FALLBACK_GET_ITEM_, INLINED_FALLBACK_ERROR_PROFILE_);
        }
    }

    /**
     * Holds the profiling bits and child nodes of the inlined hashing-storage lookup for the
     * builtin-dict case. It serves as that lookup's inlining target.
     */
    @GeneratedBy(ReadFromLocalsNode.class)
    @DenyReplace
    private static final class ReadFromLocalsDictData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readFromLocalsDict_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node readFromLocalsDict_getItem__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node readFromLocalsDict_getItem__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node readFromLocalsDict_getItem__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node readFromLocalsDict_getItem__field4_;

        ReadFromLocalsDictData() {
        }

        /**
         * Gives the static field descriptors above access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Holds state and children for two inlined helpers at once: the item lookup with four
     * children, and the error profile with three. They share one state int divided by bit range.
     */
    @GeneratedBy(ReadFromLocalsNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode fallback_getItem__field1_;
        @Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode fallback_getItem__field2_;
        @Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode fallback_getItem__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getItem__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_errorProfile__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_errorProfile__field2_;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_errorProfile__field3_;

        FallbackData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(ReadFromLocalsNode.class)
    @DenyReplace
    private static final class Uncached extends ReadFromLocalsNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object locals, TruffleString name) {
            // A compiled caller deoptimizes here, so this path runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The cases are checked in the same order as in specialization, but nothing is
            // recorded, so each call decides again.
            if (locals == null) {
                return noLocals(frameValue, locals, name);
            } else if (locals instanceof PDict) {
                PDict locals_ = (PDict) locals;
                if (PGuards.isBuiltinDict(locals_)) {
                    // The caller's `inliningTarget` is passed where the cached path passes its
                    // data node, together with an uncached lookup.
                    return readFromLocalsDict(inliningTarget, locals_, name, HashingStorageNodesFactory.HashingStorageGetItemNodeGen.getUncached());
                }
            }
            // Fallback with uncached item lookup and error profile, reached for non-dict locals
            // and `PDict` values that fail `isBuiltinDict`.
            return readFromLocals(frameValue, inliningTarget, locals, name, PyObjectGetItem.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
        }
    }
}
