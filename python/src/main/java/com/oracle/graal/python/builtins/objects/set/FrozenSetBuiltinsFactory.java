/*
 * Builds and specializes the execution nodes for a set of frozenset built-ins: construction, copy,
 * intersection, symmetric difference, difference, union and hashing. Each nested factory is a
 * stateless singleton whose create method returns a fresh node. Each node keeps a bit field in its
 * state_0_ word that records which specializations have run. Its execute method tries only the
 * cases whose bits are set, and otherwise calls executeAndSpecialize. That method picks the first
 * case whose guards hold, records its bit and calls the matching static method of
 * FrozenSetBuiltins. Inlined helper nodes keep their own state in further bits of the same words
 * and in the node's child fields.
 */
package com.oracle.graal.python.builtins.objects.set;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodesFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.PHashingCollection;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holds only nested factory types and one static lookup, so it never needs an instance.
 */
@GeneratedBy(FrozenSetBuiltins.class)
public final class FrozenSetBuiltinsFactory {

    /**
     * Returns the seven factories in a fixed order: construction, copy, intersect, symmetric
     * difference, difference, union, hash. Each entry is the shared singleton of its factory, so
     * repeated calls hand back the same factory objects inside a new immutable list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(FrozenSetNodeFactory.getInstance(), CopyNodeFactory.getInstance(),
                IntersectNodeFactory.getInstance(), SymmetricDifferenceNodeFactory.getInstance(),
                DifferenceNodeFactory.getInstance(), UnionNodeFactory.getInstance(), HashNodeFactory.getInstance());
    }

    /**
     * Factory for the two-argument frozenset construction node, whose first argument is the class
     * being instantiated and whose second is the optional iterable.
     */
    @GeneratedBy(FrozenSetBuiltins.FrozenSetNode.class)
    public static final class FrozenSetNodeFactory implements NodeFactory<FrozenSetBuiltins.FrozenSetNode> {

        private FrozenSetNodeFactory() {
        }

        @Override
        public Class<FrozenSetBuiltins.FrozenSetNode> getNodeClass() {
            return FrozenSetBuiltins.FrozenSetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two plain Node entries describe the two values execute receives after the frame, not
            // child nodes this factory wires in.
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameter types, matching createNode, which accepts only an
            // empty argument array.
            return List.of(List.of(
            ));
        }

        @Override
        public FrozenSetBuiltins.FrozenSetNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, because create takes no parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FrozenSetBuiltins.FrozenSetNode> getInstance() {
            return FROZEN_SET_NODE_FACTORY_INSTANCE;
        }

        /**
         * A single shared instance is enough because the factory holds no state; getInstance
         * always returns this object.
         */
        private static final FrozenSetNodeFactory FROZEN_SET_NODE_FACTORY_INSTANCE = new FrozenSetNodeFactory();

        /**
         * Returns a new, unspecialized node on every call and never null.
         */
        @NeverDefault
        public static FrozenSetBuiltins.FrozenSetNode create() {
            return new FrozenSetNodeGen();
        }

        /**
         * Node that picks among four construction paths from the kind of the second argument:
         * nothing passed, a frozenset (with the class either a built-in or not), or any other
         * value treated as an iterable.
         */
        @GeneratedBy(FrozenSetBuiltins.FrozenSetNode.class)
        public static final class FrozenSetNodeGen extends FrozenSetBuiltins.FrozenSetNode {

            /**
             * Gives inlined helpers access to state_1_, a word kept apart from state_0_ so the
             * specialization bits and the profile bits never share storage.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The built-in class profile lives in bits 0 to 2 of state_1_, a three-bit slice. All
             * frozenset paths consult this one profile, so whatever it learns about the class
             * argument is shared between the identity and subclass cases.
             */
            private static final BuiltinClassProfiles.IsAnyBuiltinClassProfile INLINED_IS_BUILTIN_PROFILE = BuiltinClassProfilesFactory.IsAnyBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class,
                    new InlineSupport.InlinableField[]{FrozenSetNodeGen.STATE_1_UPDATER.subUpdater(0, 3)}));
            /**
             * Targets the state word inside FrozensetIterableData rather than a field of this
             * node, so the iterable path's helper state exists only after that path has been taken
             * once.
             */
            private static final InlineSupport.StateField FROZENSET_ITERABLE_FROZEN_SET_NODE_FROZENSET_ITERABLE_STATE_0_UPDATER = InlineSupport.StateField.create(FrozensetIterableData.lookup_(), "frozensetIterable_state_0_");
            /**
             * The cloned-storage helper uses bits 0 to 11 of the data node's state word plus its
             * four reference fields. All of them are reached through the data node's lookup
             * because the fields are private to that class.
             */
            private static final HashingCollectionNodes.GetClonedHashingStorageNode INLINED_FROZENSET_ITERABLE_GET_HASHING_STORAGE_NODE_ = HashingCollectionNodesFactory.GetClonedHashingStorageNodeGen.inline(InlineSupport.InlineTarget.create(HashingCollectionNodes.GetClonedHashingStorageNode.class,
                    new InlineSupport.InlinableField[]{FrozenSetNodeGen.FROZENSET_ITERABLE_FROZEN_SET_NODE_FROZENSET_ITERABLE_STATE_0_UPDATER.subUpdater(0, 12),
                    InlineSupport.ReferenceField.create(FrozensetIterableData.lookup_(), "frozensetIterable_getHashingStorageNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(FrozensetIterableData.lookup_(), "frozensetIterable_getHashingStorageNode__field2_", DynamicObject.CopyPropertiesNode.class),
                    InlineSupport.ReferenceField.create(FrozensetIterableData.lookup_(), "frozensetIterable_getHashingStorageNode__field3_", Node.class),
                    InlineSupport.ReferenceField.create(FrozensetIterableData.lookup_(), "frozensetIterable_getHashingStorageNode__field4_", Node.class)}));
            /**
             * Specialization bits: 0b1 empty result, 0b10 identity for a built-in class, 0b100
             * subclass of a frozenset argument, 0b1000 generic iterable. Zero means nothing has
             * run yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            /**
             * One shape helper is shared by the empty, subclass and iterable paths; whichever path
             * runs first creates it and the others reuse it.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape;
            /**
             * Stays null until the iterable path is first specialized; its non-null value shows
             * that the path's helper fields are ready.
             */
            @Child private FrozensetIterableData frozensetIterable_cache;

            private FrozenSetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read once into a local so every guard below tests the same value
                // even if another thread specializes this node meanwhile.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // The empty path also needs the shared shape helper to be present and the
                    // argument to be the no-value marker. A PNone that isNoValue rejects falls
                    // through to the later checks.
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape;
                        if (getInstanceShape__ != null) {
                            if (PGuards.isNoValue(arg1Value_)) {
                                return FrozenSetBuiltins.FrozenSetNode.frozensetEmpty(arg0Value, arg1Value_, getInstanceShape__);
                            }
                        }
                    }
                    // 0b110 is the union of the two frozenset bits, so the cast happens only when
                    // at least one frozenset path has been recorded.
                    if ((state_0 & 0b110) != 0 && arg1Value instanceof PFrozenSet) {
                        PFrozenSet arg1Value_ = (PFrozenSet) arg1Value;
                        if ((state_0 & 0b10) != 0) {
                            Node inliningTarget__ = this;
                            // Taken only when the profile reports that the class argument is a
                            // built-in class, in which case frozensetIdentity gets the frozenset
                            // argument unchanged.
                            if (INLINED_IS_BUILTIN_PROFILE.profileIsAnyBuiltinClass(inliningTarget__, arg0Value)) {
                                return FrozenSetBuiltins.FrozenSetNode.frozensetIdentity(arg0Value, arg1Value_, inliningTarget__, INLINED_IS_BUILTIN_PROFILE);
                            }
                        }
                        if ((state_0 & 0b100) != 0) {
                            TypeNodes.GetInstanceShape getInstanceShape_ = this.getInstanceShape;
                            if (getInstanceShape_ != null) {
                                Node inliningTarget__1 = this;
                                // The negated profile call selects the subclass path, which also
                                // needs the shared shape helper to build an instance of the
                                // requested class.
                                if (!INLINED_IS_BUILTIN_PROFILE.profileIsAnyBuiltinClass(inliningTarget__1, arg0Value)) {
                                    return FrozenSetBuiltins.FrozenSetNode.subFrozensetIdentity(arg0Value, arg1Value_, inliningTarget__1, INLINED_IS_BUILTIN_PROFILE, getInstanceShape_);
                                }
                            }
                        }
                    }
                    // The iterable path excludes the other two kinds explicitly, so a frozenset or
                    // the no-value marker never reaches it even when its bit is set.
                    if ((state_0 & 0b1000) != 0) {
                        FrozensetIterableData s3_ = this.frozensetIterable_cache;
                        if (s3_ != null) {
                            TypeNodes.GetInstanceShape getInstanceShape_2 = this.getInstanceShape;
                            // The data node itself serves as the inlining target below, so the
                            // cloned-storage helper reads and writes its state in the data node's
                            // fields rather than in this node's.
                            if (getInstanceShape_2 != null && (!PGuards.isNoValue(arg1Value)) && !PGuards.isPFrozenSet(arg1Value)) {
                                Node inliningTarget__2 = s3_;
                                return FrozenSetBuiltins.FrozenSetNode.frozensetIterable(frameValue, arg0Value, arg1Value, inliningTarget__2, INLINED_FROZENSET_ITERABLE_GET_HASHING_STORAGE_NODE_, getInstanceShape_2);
                            }
                        }
                    }
                }
                // The state fields are compilation-final, so compiled code has to be invalidated
                // before executeAndSpecialize changes them; otherwise the new bits would not take
                // effect in compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tests the cases in the same order as execute, so an argument that fits several
             * guards always settles on the first matching case. Each branch records its bit,
             * publishes any new helper and then computes the result.
             */
            private PFrozenSet executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Example: calling frozenset() with no argument passes the no-value marker, so
                // this branch sets bit 0b1 and returns the empty result.
                if (arg1Value instanceof PNone && PGuards.isNoValue((PNone) arg1Value)) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    TypeNodes.GetInstanceShape getInstanceShape__shared = getInstanceShape;
                    TypeNodes.GetInstanceShape getInstanceShape__;
                    if (getInstanceShape__shared != null) {
                        getInstanceShape__ = getInstanceShape__shared;
                    } else {
                        // insert adopts the new helper as a child of this node so it joins the
                        // node tree before it is used.
                        getInstanceShape__ = (TypeNodes.GetInstanceShape) super.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        // Null is reserved for the not-yet-created state of a shared cached
                        // helper, so a factory that returned it would leave the field looking
                        // uninitialized.
                        if (getInstanceShape__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // The field is filled only if no earlier path did so; the fence makes the
                    // helper's own writes visible before other threads can see the reference.
                    if (this.getInstanceShape == null) {
                        VarHandle.storeStoreFence();
                        this.getInstanceShape = getInstanceShape__;
                    }
                    // The new bit is merged into the local copy and written back, keeping any bits
                    // that were set earlier.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return FrozenSetBuiltins.FrozenSetNode.frozensetEmpty(arg0Value, arg1Value_, getInstanceShape__);
                }
                // A frozenset argument always settles here: one of the two profile tests below
                // holds, and both lead to a return.
                if (arg1Value instanceof PFrozenSet) {
                    PFrozenSet arg1Value_ = (PFrozenSet) arg1Value;
                    Node inliningTarget__ = null;
                    inliningTarget__ = this;
                    if (INLINED_IS_BUILTIN_PROFILE.profileIsAnyBuiltinClass(inliningTarget__, arg0Value)) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.FrozenSetNode.frozensetIdentity(arg0Value, arg1Value_, inliningTarget__, INLINED_IS_BUILTIN_PROFILE);
                    }
                    Node inliningTarget__1 = null;
                    inliningTarget__1 = this;
                    // Reached when the class is not a built-in one, for example a frozenset
                    // subclass; the result is then built with the shape of that class, so the
                    // shared helper must exist first.
                    if (!INLINED_IS_BUILTIN_PROFILE.profileIsAnyBuiltinClass(inliningTarget__1, arg0Value)) {
                        TypeNodes.GetInstanceShape getInstanceShape__shared = getInstanceShape;
                        TypeNodes.GetInstanceShape getInstanceShape__;
                        if (getInstanceShape__shared != null) {
                            getInstanceShape__ = getInstanceShape__shared;
                        } else {
                            getInstanceShape__ = (TypeNodes.GetInstanceShape) super.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                            if (getInstanceShape__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.getInstanceShape == null) {
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShape__;
                        }
                        state_0 = state_0 | 0b100;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.FrozenSetNode.subFrozensetIdentity(arg0Value, arg1Value_, inliningTarget__1, INLINED_IS_BUILTIN_PROFILE, getInstanceShape__);
                    }
                }
                Node inliningTarget__2 = null;
                // Everything that is neither the no-value marker nor a frozenset counts as an
                // iterable, including a PNone that isNoValue rejects.
                if ((!PGuards.isNoValue(arg1Value)) && !PGuards.isPFrozenSet(arg1Value)) {
                    FrozensetIterableData s3_;
                    // A fresh data node is created and adopted before its helpers are stored, so
                    // their state fields start out zeroed.
                    s3_ = super.insert(new FrozensetIterableData());
                    inliningTarget__2 = s3_;
                    TypeNodes.GetInstanceShape getInstanceShape_;
                    TypeNodes.GetInstanceShape getInstanceShape__shared = getInstanceShape;
                    if (getInstanceShape__shared != null) {
                        getInstanceShape_ = getInstanceShape__shared;
                    } else {
                        // When no shared helper exists yet, it is adopted under the data node, not
                        // under this node.
                        getInstanceShape_ = (TypeNodes.GetInstanceShape) s3_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        if (getInstanceShape_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.getInstanceShape == null) {
                        this.getInstanceShape = getInstanceShape_;
                    }
                    // The fence orders the writes to the data node before it is published, so
                    // readers of frozensetIterable_cache never see a half-built node.
                    VarHandle.storeStoreFence();
                    this.frozensetIterable_cache = s3_;
                    state_0 = state_0 | 0b1000;
                    state_0_ = state_0;
                    return FrozenSetBuiltins.FrozenSetNode.frozensetIterable(frameValue, arg0Value, arg1Value, inliningTarget__2, INLINED_FROZENSET_ITERABLE_GET_HASHING_STORAGE_NODE_, getInstanceShape_);
                }
                // Reached only when no guard above holds. The missing child nodes are passed as
                // null because both values come directly from the caller.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Holds the iterable path's state word and the four child fields of the inlined
             * cloned-storage helper; it is also that helper's inlining target. Replacement of this
             * node is denied so the fields keep their identity.
             */
            @DenyReplace
            @GeneratedBy(FrozenSetBuiltins.FrozenSetNode.class)
            private static final class FrozensetIterableData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int frozensetIterable_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private Node frozensetIterable_getHashingStorageNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode frozensetIterable_getHashingStorageNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node frozensetIterable_getHashingStorageNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node frozensetIterable_getHashingStorageNode__field4_;

                FrozensetIterableData() {
                }

                /**
                 * Returns a lookup created inside this class, which can reach its private fields;
                 * the outer node's static updaters rely on it.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Factory for the copy node, which takes one argument and no constructor parameters.
     */
    @GeneratedBy(FrozenSetBuiltins.CopyNode.class)
    public static final class CopyNodeFactory implements NodeFactory<FrozenSetBuiltins.CopyNode> {

        private CopyNodeFactory() {
        }

        @Override
        public Class<FrozenSetBuiltins.CopyNode> getNodeClass() {
            return FrozenSetBuiltins.CopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        @Override
        public FrozenSetBuiltins.CopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FrozenSetBuiltins.CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        @NeverDefault
        public static FrozenSetBuiltins.CopyNode create() {
            return new CopyNodeGen();
        }

        /**
         * Node with two mutually exclusive cases: a frozenset of the built-in class comes back as
         * is, while any other frozenset is copied.
         */
        @GeneratedBy(FrozenSetBuiltins.CopyNode.class)
        public static final class CopyNodeGen extends FrozenSetBuiltins.CopyNode {

            private static final InlineSupport.StateField STATE_0_CopyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The copy helper uses bits 2 to 9 of state_0_ (subUpdater offset 2, length 8), just
             * above the two specialization bits 0b1 and 0b10, plus two child fields.
             */
            private static final HashingStorageNodes.HashingStorageCopy INLINED_GENERIC_COPY_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class,
                    new InlineSupport.InlinableField[]{CopyNodeGen.STATE_0_CopyNode_UPDATER.subUpdater(2, 8),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_copy__field1_", DynamicObject.CopyPropertiesNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_copy__field2_", Node.class)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode generic_copy__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_copy__field2_;

            private CopyNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // 0b11 means at least one case is recorded; the argument is cast only then.
                if ((state_0 & 0b11) != 0 && arg0Value instanceof PFrozenSet) {
                    PFrozenSet arg0Value_ = (PFrozenSet) arg0Value;
                    // For a built-in frozenset, frozenSetIdentity receives the object itself with
                    // no helper and no language lookup.
                    if ((state_0 & 0b1) != 0 && PGuards.isBuiltinFrozenSet(arg0Value_)) {
                        return FrozenSetBuiltins.CopyNode.frozenSetIdentity(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 && !PGuards.isBuiltinFrozenSet(arg0Value_)) {
                        Node inliningTarget = this;
                        // The language is looked up on each call through this node, not stored in
                        // a field.
                        PythonLanguage language = PythonLanguage.get(this);
                        return FrozenSetBuiltins.CopyNode.doGeneric(arg0Value_, inliningTarget, language, INLINED_GENERIC_COPY_);
                    }
                }
                // Deoptimizes before changing state. Arguments that are not frozensets always
                // reach this line and then fail in executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private PFrozenSet executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFrozenSet) {
                    PFrozenSet arg0Value_ = (PFrozenSet) arg0Value;
                    // isBuiltinFrozenSet is tested twice with opposite polarity, so exactly one of
                    // the two branches runs for any frozenset.
                    if (PGuards.isBuiltinFrozenSet(arg0Value_)) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.CopyNode.frozenSetIdentity(arg0Value_);
                    }
                    PythonLanguage language = null;
                    Node inliningTarget = null;
                    if (!PGuards.isBuiltinFrozenSet(arg0Value_)) {
                        inliningTarget = this;
                        language = PythonLanguage.get(this);
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.CopyNode.doGeneric(arg0Value_, inliningTarget, language, INLINED_GENERIC_COPY_);
                    }
                }
                // Reached only for a value that is not a frozenset.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Factory for the intersection node, whose two inputs come from ReadArgumentNode children
     * passed in at creation rather than from execute parameters.
     */
    @GeneratedBy(FrozenSetBuiltins.IntersectNode.class)
    public static final class IntersectNodeFactory implements NodeFactory<FrozenSetBuiltins.IntersectNode> {

        private IntersectNodeFactory() {
        }

        @Override
        public Class<FrozenSetBuiltins.IntersectNode> getNodeClass() {
            return FrozenSetBuiltins.IntersectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class,ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public FrozenSetBuiltins.IntersectNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; a null
            // array is passed on as is.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FrozenSetBuiltins.IntersectNode> getInstance() {
            return INTERSECT_NODE_FACTORY_INSTANCE;
        }

        private static final IntersectNodeFactory INTERSECT_NODE_FACTORY_INSTANCE = new IntersectNodeFactory();

        @NeverDefault
        public static FrozenSetBuiltins.IntersectNode create(ReadArgumentNode[] arguments) {
            return new IntersectNodeGen(arguments);
        }

        /**
         * Chooses among four cases from the second argument: the no-value marker, an argument
         * array served by a cache keyed on its length, an argument array of any length, or a
         * single other value.
         */
        @GeneratedBy(FrozenSetBuiltins.IntersectNode.class)
        public static final class IntersectNodeGen extends FrozenSetBuiltins.IntersectNode {

            /**
             * state_0_ bits 0 to 3 are the specialization bits, the set-storage helper uses bits 4
             * to 6 and the copy helper bits 7 to 14. Example: subUpdater(4, 3) covers the mask
             * 0b1110000.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HashingCollectionNodes.GetSetStorageNode INLINED_GET_SET_STORAGE_NODE = HashingCollectionNodesFactory.GetSetStorageNodeGen.inline(InlineSupport.InlineTarget.create(HashingCollectionNodes.GetSetStorageNode.class,
                    new InlineSupport.InlinableField[]{IntersectNodeGen.STATE_0_UPDATER.subUpdater(4, 3),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSetStorageNode_field1_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageCopy INLINED_COPY_NODE = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class,
                    new InlineSupport.InlinableField[]{IntersectNodeGen.STATE_0_UPDATER.subUpdater(7, 8),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode_field1_", DynamicObject.CopyPropertiesNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode_field2_", Node.class)}));
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The intersect helper needs 31 state bits, more than state_0_ has left, so it gets
             * bits 0 to 30 of a second word.
             */
            private static final HashingStorageNodes.HashingStorageIntersect INLINED_INTERSECT_NODE = HashingStorageNodesFactory.HashingStorageIntersectNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIntersect.class,
                    new InlineSupport.InlinableField[]{IntersectNodeGen.STATE_1_UPDATER.subUpdater(0, 31),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field1_", DynamicObject.GetKeyArrayNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field2_", InteropLibrary.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field3_", DynamicObject.GetNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field4_", InteropLibrary.class),
                    InlineSupport.LongField.create(MethodHandles.lookup(), "intersectNode_field5_"),
                    InlineSupport.IntField.create(MethodHandles.lookup(), "intersectNode_field6_"),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field12_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field13_", TruffleString.HashCodeNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode_field14_", Node.class)}));
            /**
             * Updates cached_cache with volatile and compare-and-set access, so a new cache entry
             * can be added without locking.
             */
            static final InlineSupport.ReferenceField<IntersectNodeGen.CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", IntersectNodeGen.CachedData.class);
            /**
             * The two argument readers run on every execute before any guard; their values are
             * what the specializations test.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            @Child @InlineSupport.UnsafeAccessedField private Node getSetStorageNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode copyNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node copyNode_field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode intersectNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary intersectNode_field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode intersectNode_field3_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary intersectNode_field4_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long intersectNode_field5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int intersectNode_field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode_field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode_field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode_field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode_field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode_field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode_field12_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode intersectNode_field13_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode_field14_;
            /**
             * Head of a linked list of length-keyed entries. It is null both before the cached
             * case first runs and after the generic case has replaced it.
             */
            @Child @InlineSupport.UnsafeAccessedField private IntersectNodeGen.CachedData cached_cache;

            private IntersectNodeGen(ReadArgumentNode[] arguments) {
                // Takes the first two readers from the array; with a null or shorter array the
                // missing children stay null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * ExplodeLoop unrolls the cache walk in compiled code. That works because the list
             * holds at most three entries and its links are compilation-final children.
             */
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // 0b1111 covers all four specialization bits; if none is set, or the first value
                // is not a frozenset, the node goes straight to specialization.
                if ((state_0 & 0b1111) != 0 && arguments0Value_ instanceof PFrozenSet) {
                    PFrozenSet arguments0Value__ = (PFrozenSet) arguments0Value_;
                    if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            PythonLanguage language = PythonLanguage.get(this);
                            return FrozenSetBuiltins.IntersectNode.doSet(frameValue, arguments0Value__, arguments1Value__, language);
                        }
                    }
                    // 0b110 covers the cached and generic bits, the two cases that take an
                    // argument array.
                    if ((state_0 & 0b110) != 0 && arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        if ((state_0 & 0b10) != 0) {
                            // Walks the entries until one matches the array length. The cached
                            // length s1_.len_, not the array's own length, is passed on, so
                            // compiled code sees it as a constant.
                            for (CachedData s1_ = this.cached_cache; s1_ != null; s1_ = s1_.next_) {
                                if (arguments1Value__.length == s1_.len_ && arguments1Value__.length < 32) {
                                    Node inliningTarget__ = this;
                                    PythonLanguage language = PythonLanguage.get(this);
                                    return FrozenSetBuiltins.IntersectNode.doCached(frameValue, arguments0Value__, arguments1Value__, inliningTarget__, s1_.len_, INLINED_GET_SET_STORAGE_NODE, INLINED_COPY_NODE, INLINED_INTERSECT_NODE, language);
                                }
                            }
                        }
                        // The generic case accepts an array of any length; it is active only after
                        // the cache has been dropped.
                        if ((state_0 & 0b100) != 0) {
                            Node inliningTarget_ = this;
                            PythonLanguage language_ = PythonLanguage.get(this);
                            return FrozenSetBuiltins.IntersectNode.doGeneric(frameValue, arguments0Value__, arguments1Value__, inliningTarget_, INLINED_GET_SET_STORAGE_NODE, INLINED_COPY_NODE, INLINED_INTERSECT_NODE, language_);
                        }
                    }
                    // The single-value case is tested last, so the no-value marker and argument
                    // arrays never reach isOther here.
                    if ((state_0 & 0b1000) != 0 && isOther(arguments1Value_)) {
                        Node inliningTarget__ = this;
                        PythonLanguage language = PythonLanguage.get(this);
                        return FrozenSetBuiltins.IntersectNode.doSet(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_GET_SET_STORAGE_NODE, INLINED_INTERSECT_NODE, language);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Handles the no-value marker first, then argument arrays, cached before generic, then
             * other values. It throws when the first value is not a frozenset or no later guard
             * holds.
             */
            private PBaseSet executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PFrozenSet) {
                    PFrozenSet arguments0Value_ = (PFrozenSet) arguments0Value;
                    PythonLanguage language = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            language = PythonLanguage.get(this);
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return FrozenSetBuiltins.IntersectNode.doSet(frameValue, arguments0Value_, arguments1Value_, language);
                        }
                    }
                    if (arguments1Value instanceof Object[]) {
                        Object[] arguments1Value_ = (Object[]) arguments1Value;
                        PythonLanguage language1 = null;
                        Node inliningTarget__ = null;
                        // Once the generic bit 0b100 is set, the cache is never consulted again
                        // and every array goes to the generic case.
                        if ((state_0 & 0b100) == 0) {
                            while (true) {
                                int count1_ = 0;
                                // The list head is read with volatile access, and the value read
                                // is kept as the expected value for the later compare-and-set.
                                IntersectNodeGen.CachedData s1_ = (IntersectNodeGen.CachedData) CACHED_CACHE_UPDATER.getVolatile(this);
                                IntersectNodeGen.CachedData s1_original = s1_;
                                // count1_ counts the entries passed without a match, so after a
                                // full walk it equals the list size.
                                for (; s1_ != null; s1_ = s1_.next_) {
                                    if (arguments1Value_.length == s1_.len_ && arguments1Value_.length < 32) {
                                        inliningTarget__ = this;
                                        language1 = PythonLanguage.get(this);
                                        break;
                                    }
                                    count1_++;
                                }
                                // A new entry is added only for arrays shorter than 32 and only
                                // while the list has fewer than three entries. Example: lengths 2,
                                // 5 and 1 fill the cache, and a later length of 7 falls through to
                                // the generic case.
                                if (s1_ == null && arguments1Value_.length < 32 && count1_ < 3) {
                                    // The new entry points at the old head, so it is prepended and
                                    // earlier entries stay valid for threads still walking the
                                    // list.
                                    s1_ = super.insert(new IntersectNodeGen.CachedData(s1_original));
                                    inliningTarget__ = this;
                                    s1_.len_ = arguments1Value_.length;
                                    language1 = PythonLanguage.get(this);
                                    // If another thread changed the head since it was read, the
                                    // insert is dropped and the whole lookup repeats against the
                                    // new list.
                                    if (!CACHED_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b10;
                                    state_0_ = state_0;
                                }
                                // Reached both for an existing match and for a newly inserted
                                // entry; the state word is written only if the cached bit was not
                                // set already.
                                if (s1_ != null) {
                                    int oldState_0_ = state_0;
                                    state_0 = oldState_0_ | 0b10;
                                    if (oldState_0_ != state_0) {
                                        state_0_ = state_0;
                                    }
                                    return FrozenSetBuiltins.IntersectNode.doCached(frameValue, arguments0Value_, arguments1Value_, inliningTarget__, s1_.len_, INLINED_GET_SET_STORAGE_NODE, INLINED_COPY_NODE, INLINED_INTERSECT_NODE, language1);
                                }
                                break;
                            }
                        }
                        // Arrays of length 32 or more, a fourth distinct length, or an already
                        // generic node all end up here.
                        PythonLanguage language_1 = null;
                        Node inliningTarget_1 = null;
                        inliningTarget_1 = this;
                        language_1 = PythonLanguage.get(this);
                        // The cache is dropped because the generic case now covers every array;
                        // keeping it would only add guards that are never needed again.
                        this.cached_cache = null;
                        // 0xfffffffd clears bit 0b10 and 0b100 is then set, so the cached and
                        // generic bits are never set together after this point. Example: a state
                        // of 0b0011 becomes 0b0101.
                        state_0 = (state_0 & 0xfffffffd) | 0b100;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.IntersectNode.doGeneric(frameValue, arguments0Value_, arguments1Value_, inliningTarget_1, INLINED_GET_SET_STORAGE_NODE, INLINED_COPY_NODE, INLINED_INTERSECT_NODE, language_1);
                    }
                    PythonLanguage language2 = null;
                    Node inliningTarget__2 = null;
                    if (isOther(arguments1Value)) {
                        inliningTarget__2 = this;
                        language2 = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1000;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.IntersectNode.doSet(frameValue, arguments0Value_, arguments1Value, inliningTarget__2, INLINED_GET_SET_STORAGE_NODE, INLINED_INTERSECT_NODE, language2);
                    }
                }
                // The two reader children are passed along with the values so the error can report
                // where each value came from.
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0_, this.arguments1_ }, arguments0Value, arguments1Value);
            }

            /**
             * One cache entry per distinct argument-array length; replacement of it is denied so
             * the chain stays stable while it is walked.
             */
            @DenyReplace
            @GeneratedBy(FrozenSetBuiltins.IntersectNode.class)
            private static final class CachedData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Link to the entry added before this one, or null at the end of the list.
                 */
                @Child CachedData next_;
                /**
                 * Written once, right after the entry is created and before it is published
                 * through the compare-and-set.
                 */
                @CompilerDirectives.CompilationFinal int len_;

                CachedData(CachedData next_) {
                    this.next_ = next_;
                }

            }

        }

    }

    /**
     * Factory for the symmetric difference node, built from an array of argument readers like the
     * intersection factory.
     */
    @GeneratedBy(FrozenSetBuiltins.SymmetricDifferenceNode.class)
    public static final class SymmetricDifferenceNodeFactory implements NodeFactory<FrozenSetBuiltins.SymmetricDifferenceNode> {

        private SymmetricDifferenceNodeFactory() {
        }

        @Override
        public Class<FrozenSetBuiltins.SymmetricDifferenceNode> getNodeClass() {
            return FrozenSetBuiltins.SymmetricDifferenceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class,ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public FrozenSetBuiltins.SymmetricDifferenceNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FrozenSetBuiltins.SymmetricDifferenceNode> getInstance() {
            return SYMMETRIC_DIFFERENCE_NODE_FACTORY_INSTANCE;
        }

        private static final SymmetricDifferenceNodeFactory SYMMETRIC_DIFFERENCE_NODE_FACTORY_INSTANCE = new SymmetricDifferenceNodeFactory();

        @NeverDefault
        public static FrozenSetBuiltins.SymmetricDifferenceNode create(ReadArgumentNode[] arguments) {
            return new SymmetricDifferenceNodeGen(arguments);
        }

        /**
         * Splits on whether the second value is a hashing collection; each case has its own xor
         * helper, so what one case learns does not affect the other.
         */
        @GeneratedBy(FrozenSetBuiltins.SymmetricDifferenceNode.class)
        public static final class SymmetricDifferenceNodeGen extends FrozenSetBuiltins.SymmetricDifferenceNode {

            private static final InlineSupport.StateField STATE_0_SymmetricDifferenceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * State bits 0b1 and 0b10 select the case; this xor helper takes bits 2 and 3, the
             * storage helper bits 4 and 5, and the generic xor helper bits 6 and 7.
             */
            private static final HashingStorageNodes.HashingStorageXor INLINED_HASHING_COLLECTION_XOR_NODE_ = HashingStorageNodesFactory.HashingStorageXorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageXor.class,
                    new InlineSupport.InlinableField[]{SymmetricDifferenceNodeGen.STATE_0_SymmetricDifferenceNode_UPDATER.subUpdater(2, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingCollection_xorNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingCollection_xorNode__field2_", Node.class)}));
            /**
             * Used only in the generic case, to get a storage from a value that is not a hashing
             * collection before the xor.
             */
            private static final HashingCollectionNodes.GetSetStorageForXorNode INLINED_GENERIC_GET_HASHING_STORAGE_ = HashingCollectionNodesFactory.GetSetStorageForXorNodeGen.inline(InlineSupport.InlineTarget.create(HashingCollectionNodes.GetSetStorageForXorNode.class,
                    new InlineSupport.InlinableField[]{SymmetricDifferenceNodeGen.STATE_0_SymmetricDifferenceNode_UPDATER.subUpdater(4, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_getHashingStorage__field1_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageXor INLINED_GENERIC_XOR_NODE_ = HashingStorageNodesFactory.HashingStorageXorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageXor.class,
                    new InlineSupport.InlinableField[]{SymmetricDifferenceNodeGen.STATE_0_SymmetricDifferenceNode_UPDATER.subUpdater(6, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_xorNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_xorNode__field2_", Node.class)}));
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child @InlineSupport.UnsafeAccessedField private Node hashingCollection_xorNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashingCollection_xorNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_getHashingStorage__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_xorNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_xorNode__field2_;

            private SymmetricDifferenceNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // 0b11 requires that one of the two cases has run; the first value must be a
                // frozenset in both.
                if ((state_0 & 0b11) != 0 && arguments0Value_ instanceof PFrozenSet) {
                    PFrozenSet arguments0Value__ = (PFrozenSet) arguments0Value_;
                    if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof PHashingCollection) {
                        PHashingCollection arguments1Value__ = (PHashingCollection) arguments1Value_;
                        Node inliningTarget = this;
                        PythonLanguage language = PythonLanguage.get(this);
                        return FrozenSetBuiltins.SymmetricDifferenceNode.doHashingCollection(frameValue, arguments0Value__, arguments1Value__, inliningTarget, INLINED_HASHING_COLLECTION_XOR_NODE_, language);
                    }
                    // The negated collection check makes the two guards exclusive, so for a given
                    // value at most one case applies.
                    if ((state_0 & 0b10) != 0 && !PGuards.isPHashingCollection(arguments1Value_)) {
                        Node inliningTarget_ = this;
                        PythonLanguage language_ = PythonLanguage.get(this);
                        return FrozenSetBuiltins.SymmetricDifferenceNode.doGeneric(frameValue, arguments0Value__, arguments1Value_, inliningTarget_, INLINED_GENERIC_GET_HASHING_STORAGE_, INLINED_GENERIC_XOR_NODE_, language_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            private PFrozenSet executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PFrozenSet) {
                    PFrozenSet arguments0Value_ = (PFrozenSet) arguments0Value;
                    PythonLanguage language = null;
                    Node inliningTarget__ = null;
                    // A hashing collection, such as another set, goes straight to the xor helper
                    // without converting its storage.
                    if (arguments1Value instanceof PHashingCollection) {
                        PHashingCollection arguments1Value_ = (PHashingCollection) arguments1Value;
                        inliningTarget__ = this;
                        language = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.SymmetricDifferenceNode.doHashingCollection(frameValue, arguments0Value_, arguments1Value_, inliningTarget__, INLINED_HASHING_COLLECTION_XOR_NODE_, language);
                    }
                    PythonLanguage language1 = null;
                    Node inliningTarget__1 = null;
                    // Every other value goes through the storage helper first; this guard holds
                    // for anything that failed the test above, so only a first value that is not a
                    // frozenset can reach the throw below.
                    if (!PGuards.isPHashingCollection(arguments1Value)) {
                        inliningTarget__1 = this;
                        language1 = PythonLanguage.get(this);
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.SymmetricDifferenceNode.doGeneric(frameValue, arguments0Value_, arguments1Value, inliningTarget__1, INLINED_GENERIC_GET_HASHING_STORAGE_, INLINED_GENERIC_XOR_NODE_, language1);
                    }
                }
                // Reached only when the first value is not a frozenset.
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0_, this.arguments1_ }, arguments0Value, arguments1Value);
            }

        }

    }

    /**
     * Factory for the difference node, with the same creation contract as the intersection
     * factory.
     */
    @GeneratedBy(FrozenSetBuiltins.DifferenceNode.class)
    public static final class DifferenceNodeFactory implements NodeFactory<FrozenSetBuiltins.DifferenceNode> {

        private DifferenceNodeFactory() {
        }

        @Override
        public Class<FrozenSetBuiltins.DifferenceNode> getNodeClass() {
            return FrozenSetBuiltins.DifferenceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class,ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public FrozenSetBuiltins.DifferenceNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FrozenSetBuiltins.DifferenceNode> getInstance() {
            return DIFFERENCE_NODE_FACTORY_INSTANCE;
        }

        private static final DifferenceNodeFactory DIFFERENCE_NODE_FACTORY_INSTANCE = new DifferenceNodeFactory();

        @NeverDefault
        public static FrozenSetBuiltins.DifferenceNode create(ReadArgumentNode[] arguments) {
            return new DifferenceNodeGen(arguments);
        }

        /**
         * Same four cases and the same cache rules as the intersection node, with a difference
         * helper in place of the intersect helper.
         */
        @GeneratedBy(FrozenSetBuiltins.DifferenceNode.class)
        public static final class DifferenceNodeGen extends FrozenSetBuiltins.DifferenceNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HashingCollectionNodes.GetSetStorageNode INLINED_GET_SET_STORAGE_NODE = HashingCollectionNodesFactory.GetSetStorageNodeGen.inline(InlineSupport.InlineTarget.create(HashingCollectionNodes.GetSetStorageNode.class,
                    new InlineSupport.InlinableField[]{DifferenceNodeGen.STATE_0_UPDATER.subUpdater(4, 3),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSetStorageNode_field1_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageCopy INLINED_COPY_NODE = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class,
                    new InlineSupport.InlinableField[]{DifferenceNodeGen.STATE_0_UPDATER.subUpdater(7, 8),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode_field1_", DynamicObject.CopyPropertiesNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode_field2_", Node.class)}));
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The difference helper spans two state words: bits 15 to 28 of state_0_ and bits 0 to
             * 21 of state_1_. Both are listed before its reference fields.
             */
            private static final HashingStorageNodes.HashingStorageDiff INLINED_DIFF_NODE = HashingStorageNodesFactory.HashingStorageDiffNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageDiff.class,
                    new InlineSupport.InlinableField[]{DifferenceNodeGen.STATE_0_UPDATER.subUpdater(15, 14),
                    DifferenceNodeGen.STATE_1_UPDATER.subUpdater(0, 22),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field2_", DynamicObject.GetKeyArrayNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field3_", InteropLibrary.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field4_", DynamicObject.GetNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field5_", InteropLibrary.class),
                    InlineSupport.LongField.create(MethodHandles.lookup(), "diffNode_field6_"),
                    InlineSupport.IntField.create(MethodHandles.lookup(), "diffNode_field7_"),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field12_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field13_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field14_", TruffleString.HashCodeNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field15_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "diffNode_field16_", Node.class)}));
            static final InlineSupport.ReferenceField<DifferenceNodeGen.CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", DifferenceNodeGen.CachedData.class);
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            @Child @InlineSupport.UnsafeAccessedField private Node getSetStorageNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode copyNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node copyNode_field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode diffNode_field2_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary diffNode_field3_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode diffNode_field4_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary diffNode_field5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long diffNode_field6_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int diffNode_field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node diffNode_field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node diffNode_field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node diffNode_field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node diffNode_field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node diffNode_field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node diffNode_field13_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode diffNode_field14_;
            @Child @InlineSupport.UnsafeAccessedField private Node diffNode_field15_;
            @Child @InlineSupport.UnsafeAccessedField private Node diffNode_field16_;
            @Child @InlineSupport.UnsafeAccessedField private DifferenceNodeGen.CachedData cached_cache;

            private DifferenceNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The four low bits of state_0_ are the specialization bits; the bits from 4
                // upward belong to the inlined helpers and are not tested here.
                if ((state_0 & 0b1111) != 0 && arguments0Value_ instanceof PFrozenSet) {
                    PFrozenSet arguments0Value__ = (PFrozenSet) arguments0Value_;
                    if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            PythonLanguage language = PythonLanguage.get(this);
                            return FrozenSetBuiltins.DifferenceNode.doSet(frameValue, arguments0Value__, arguments1Value__, language);
                        }
                    }
                    if ((state_0 & 0b110) != 0 && arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        if ((state_0 & 0b10) != 0) {
                            for (CachedData s1_ = this.cached_cache; s1_ != null; s1_ = s1_.next_) {
                                if (arguments1Value__.length == s1_.len_ && arguments1Value__.length < 32) {
                                    Node inliningTarget__ = this;
                                    PythonLanguage language = PythonLanguage.get(this);
                                    return FrozenSetBuiltins.DifferenceNode.doCached(frameValue, arguments0Value__, arguments1Value__, inliningTarget__, s1_.len_, INLINED_GET_SET_STORAGE_NODE, INLINED_COPY_NODE, INLINED_DIFF_NODE, language);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0) {
                            Node inliningTarget_ = this;
                            PythonLanguage language_ = PythonLanguage.get(this);
                            return FrozenSetBuiltins.DifferenceNode.doGeneric(frameValue, arguments0Value__, arguments1Value__, inliningTarget_, INLINED_GET_SET_STORAGE_NODE, INLINED_COPY_NODE, INLINED_DIFF_NODE, language_);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 && isOther(arguments1Value_)) {
                        Node inliningTarget__ = this;
                        PythonLanguage language = PythonLanguage.get(this);
                        return FrozenSetBuiltins.DifferenceNode.doSet(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_GET_SET_STORAGE_NODE, INLINED_DIFF_NODE, language);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            private PBaseSet executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PFrozenSet) {
                    PFrozenSet arguments0Value_ = (PFrozenSet) arguments0Value;
                    PythonLanguage language = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            language = PythonLanguage.get(this);
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return FrozenSetBuiltins.DifferenceNode.doSet(frameValue, arguments0Value_, arguments1Value_, language);
                        }
                    }
                    if (arguments1Value instanceof Object[]) {
                        Object[] arguments1Value_ = (Object[]) arguments1Value;
                        PythonLanguage language2 = null;
                        Node inliningTarget__ = null;
                        // While bit 0b100 is clear, a new length may still be cached; after it is
                        // set, lookup and insert are skipped.
                        if ((state_0 & 0b100) == 0) {
                            while (true) {
                                int count1_ = 0;
                                DifferenceNodeGen.CachedData s1_ = (DifferenceNodeGen.CachedData) CACHED_CACHE_UPDATER.getVolatile(this);
                                DifferenceNodeGen.CachedData s1_original = s1_;
                                for (; s1_ != null; s1_ = s1_.next_) {
                                    if (arguments1Value_.length == s1_.len_ && arguments1Value_.length < 32) {
                                        inliningTarget__ = this;
                                        language2 = PythonLanguage.get(this);
                                        break;
                                    }
                                    count1_++;
                                }
                                // Uses the same limits as the intersection cache: fewer than three
                                // entries and arrays shorter than 32. With an empty list, count1_
                                // is zero, so the first array under 32 always gets an entry.
                                if (s1_ == null && arguments1Value_.length < 32 && count1_ < 3) {
                                    s1_ = super.insert(new DifferenceNodeGen.CachedData(s1_original));
                                    inliningTarget__ = this;
                                    s1_.len_ = arguments1Value_.length;
                                    language2 = PythonLanguage.get(this);
                                    if (!CACHED_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b10;
                                    state_0_ = state_0;
                                }
                                if (s1_ != null) {
                                    int oldState_0_ = state_0;
                                    state_0 = oldState_0_ | 0b10;
                                    if (oldState_0_ != state_0) {
                                        state_0_ = state_0;
                                    }
                                    return FrozenSetBuiltins.DifferenceNode.doCached(frameValue, arguments0Value_, arguments1Value_, inliningTarget__, s1_.len_, INLINED_GET_SET_STORAGE_NODE, INLINED_COPY_NODE, INLINED_DIFF_NODE, language2);
                                }
                                break;
                            }
                        }
                        PythonLanguage language3 = null;
                        Node inliningTarget_1 = null;
                        inliningTarget_1 = this;
                        language3 = PythonLanguage.get(this);
                        // The cached bit is cleared and the generic bit set in the same write, so
                        // execute never tests an emptied cache.
                        this.cached_cache = null;
                        state_0 = (state_0 & 0xfffffffd) | 0b100;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.DifferenceNode.doGeneric(frameValue, arguments0Value_, arguments1Value_, inliningTarget_1, INLINED_GET_SET_STORAGE_NODE, INLINED_COPY_NODE, INLINED_DIFF_NODE, language3);
                    }
                    PythonLanguage language1 = null;
                    Node inliningTarget__2 = null;
                    if (isOther(arguments1Value)) {
                        inliningTarget__2 = this;
                        language1 = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1000;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.DifferenceNode.doSet(frameValue, arguments0Value_, arguments1Value, inliningTarget__2, INLINED_GET_SET_STORAGE_NODE, INLINED_DIFF_NODE, language1);
                    }
                }
                // The two reader children come with the values so the error can point at the
                // argument sources.
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0_, this.arguments1_ }, arguments0Value, arguments1Value);
            }

            /**
             * Length-keyed cache entry for the difference node, with the same layout and
             * publishing rules as the intersection entry.
             */
            @DenyReplace
            @GeneratedBy(FrozenSetBuiltins.DifferenceNode.class)
            private static final class CachedData extends Node implements DSLSupport.SpecializationDataNode {

                @Child CachedData next_;
                @CompilerDirectives.CompilationFinal int len_;

                CachedData(CachedData next_) {
                    this.next_ = next_;
                }

            }

        }

    }

    /**
     * This factory, unlike the others, is package-private, so only code in this package can obtain
     * it.
     */
    @GeneratedBy(FrozenSetBuiltins.UnionNode.class)
    static final class UnionNodeFactory implements NodeFactory<FrozenSetBuiltins.UnionNode> {

        private UnionNodeFactory() {
        }

        @Override
        public Class<FrozenSetBuiltins.UnionNode> getNodeClass() {
            return FrozenSetBuiltins.UnionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class,ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public FrozenSetBuiltins.UnionNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Package-private access matches the factory's own visibility.
         */
        static NodeFactory<FrozenSetBuiltins.UnionNode> getInstance() {
            return UNION_NODE_FACTORY_INSTANCE;
        }

        private static final UnionNodeFactory UNION_NODE_FACTORY_INSTANCE = new UnionNodeFactory();

        @NeverDefault
        public static FrozenSetBuiltins.UnionNode create(ReadArgumentNode[] arguments) {
            return new UnionNodeGen(arguments);
        }

        /**
         * Union node: the first value may be any base set, not only a frozenset, and the second
         * value must be an argument array.
         */
        @GeneratedBy(FrozenSetBuiltins.UnionNode.class)
        static final class UnionNodeGen extends FrozenSetBuiltins.UnionNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Here bits 0b1 (cached) and 0b10 (generic) are the specialization bits; the
             * set-storage helper takes bits 2 to 4, the copy helper bits 5 to 12 and the add-all
             * helper bits 13 and 14.
             */
            private static final HashingCollectionNodes.GetSetStorageNode INLINED_GET_HASHING_STORAGE = HashingCollectionNodesFactory.GetSetStorageNodeGen.inline(InlineSupport.InlineTarget.create(HashingCollectionNodes.GetSetStorageNode.class,
                    new InlineSupport.InlinableField[]{UnionNodeGen.STATE_0_UPDATER.subUpdater(2, 3),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getHashingStorage_field1_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageCopy INLINED_COPY_NODE = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class,
                    new InlineSupport.InlinableField[]{UnionNodeGen.STATE_0_UPDATER.subUpdater(5, 8),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode_field1_", DynamicObject.CopyPropertiesNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyNode_field2_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageAddAllToOther INLINED_ADD_ALL_TO_OTHER = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageAddAllToOther.class,
                    new InlineSupport.InlinableField[]{UnionNodeGen.STATE_0_UPDATER.subUpdater(13, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addAllToOther_field1_", Node.class)}));
            static final InlineSupport.ReferenceField<UnionNodeGen.CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", UnionNodeGen.CachedData.class);
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child @InlineSupport.UnsafeAccessedField private Node getHashingStorage_field1_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode copyNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node copyNode_field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node addAllToOther_field1_;
            @Child @InlineSupport.UnsafeAccessedField private UnionNodeGen.CachedData cached_cache;

            private UnionNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Checks for PBaseSet, so both set kinds pass this guard.
                if ((state_0 & 0b11) != 0 && arguments0Value_ instanceof PBaseSet) {
                    PBaseSet arguments0Value__ = (PBaseSet) arguments0Value_;
                    if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        // The cache walk here is not guarded by the generic bit, but the generic
                        // case clears the cache, so the loop finds nothing after that.
                        for (CachedData s0_ = this.cached_cache; s0_ != null; s0_ = s0_.next_) {
                            if ((arguments1Value__.length == s0_.len_ && arguments1Value__.length < 32)) {
                                Node inliningTarget__ = this;
                                PythonLanguage language = PythonLanguage.get(this);
                                return FrozenSetBuiltins.UnionNode.doCached(frameValue, arguments0Value__, arguments1Value__, inliningTarget__, s0_.len_, INLINED_GET_HASHING_STORAGE, INLINED_COPY_NODE, INLINED_ADD_ALL_TO_OTHER, language);
                            }
                        }
                    }
                    // The generic case needs only an argument array; its length is not checked.
                    if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        Node inliningTarget_ = this;
                        PythonLanguage language_ = PythonLanguage.get(this);
                        return FrozenSetBuiltins.UnionNode.doGeneric(frameValue, arguments0Value__, arguments1Value__, inliningTarget_, INLINED_GET_HASHING_STORAGE, INLINED_COPY_NODE, INLINED_ADD_ALL_TO_OTHER, language_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            private PBaseSet executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseSet) {
                    PBaseSet arguments0Value_ = (PBaseSet) arguments0Value;
                    PythonLanguage language = null;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof Object[]) {
                        Object[] arguments1Value_ = (Object[]) arguments1Value;
                        // The cache is tried only while the generic bit 0b10 is still clear.
                        if ((state_0 & 0b10) == 0) {
                            while (true) {
                                int count0_ = 0;
                                UnionNodeGen.CachedData s0_ = (UnionNodeGen.CachedData) CACHED_CACHE_UPDATER.getVolatile(this);
                                UnionNodeGen.CachedData s0_original = s0_;
                                for (; s0_ != null; s0_ = s0_.next_) {
                                    if (arguments1Value_.length == s0_.len_ && arguments1Value_.length < 32) {
                                        inliningTarget__ = this;
                                        language = PythonLanguage.get(this);
                                        break;
                                    }
                                    count0_++;
                                }
                                // Uses the same limits as the other two cached nodes: lengths
                                // under 32 and at most three entries. A fourth distinct length
                                // switches the node to the generic case.
                                if (s0_ == null && arguments1Value_.length < 32 && count0_ < 3) {
                                    s0_ = super.insert(new UnionNodeGen.CachedData(s0_original));
                                    inliningTarget__ = this;
                                    s0_.len_ = arguments1Value_.length;
                                    language = PythonLanguage.get(this);
                                    if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1;
                                    state_0_ = state_0;
                                }
                                if (s0_ != null) {
                                    int oldState_0_ = state_0;
                                    state_0 = oldState_0_ | 0b1;
                                    if (oldState_0_ != state_0) {
                                        state_0_ = state_0;
                                    }
                                    return FrozenSetBuiltins.UnionNode.doCached(frameValue, arguments0Value_, arguments1Value_, inliningTarget__, s0_.len_, INLINED_GET_HASHING_STORAGE, INLINED_COPY_NODE, INLINED_ADD_ALL_TO_OTHER, language);
                                }
                                break;
                            }
                        }
                        PythonLanguage language_ = null;
                        Node inliningTarget_ = null;
                        inliningTarget_ = this;
                        language_ = PythonLanguage.get(this);
                        // 0xfffffffe clears the cached bit 0b1 before the generic bit 0b10 is set.
                        // Example: a state of 0b01 becomes 0b10.
                        this.cached_cache = null;
                        state_0 = (state_0 & 0xfffffffe) | 0b10;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.UnionNode.doGeneric(frameValue, arguments0Value_, arguments1Value_, inliningTarget_, INLINED_GET_HASHING_STORAGE, INLINED_COPY_NODE, INLINED_ADD_ALL_TO_OTHER, language_);
                    }
                }
                // Reached when the first value is not a base set or the second is not an argument
                // array.
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0_, this.arguments1_ }, arguments0Value, arguments1Value);
            }

            /**
             * Cache entry for the union node, keyed by the length of the argument array.
             */
            @DenyReplace
            @GeneratedBy(FrozenSetBuiltins.UnionNode.class)
            private static final class CachedData extends Node implements DSLSupport.SpecializationDataNode {

                @Child CachedData next_;
                @CompilerDirectives.CompilationFinal int len_;

                CachedData(CachedData next_) {
                    this.next_ = next_;
                }

            }

        }

    }

    /**
     * Factory for the hash node, which takes one argument and no constructor parameters.
     */
    @GeneratedBy(FrozenSetBuiltins.HashNode.class)
    public static final class HashNodeFactory implements NodeFactory<FrozenSetBuiltins.HashNode> {

        private HashNodeFactory() {
        }

        @Override
        public Class<FrozenSetBuiltins.HashNode> getNodeClass() {
            return FrozenSetBuiltins.HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        @Override
        public FrozenSetBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FrozenSetBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        @NeverDefault
        public static FrozenSetBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        /**
         * Returns the hash as a long. It takes one of two paths, depending on whether the
         * frozenset's stored hash differs from HASH_UNSET.
         */
        @GeneratedBy(FrozenSetBuiltins.HashNode.class)
        public static final class HashNodeGen extends FrozenSetBuiltins.HashNode {

            /**
             * Every helper of the compute path keeps its state in one word on the data node:
             * iterator creation bits 0 to 4, next bits 5 to 13, key bits 14 to 18, element hash
             * bits 19 to 25.
             */
            private static final InlineSupport.StateField COMPUTE_HASH_HASH_NODE_COMPUTE_HASH_STATE_0_UPDATER = InlineSupport.StateField.create(ComputeHashData.lookup_(), "computeHash_state_0_");
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_COMPUTE_HASH_GET_ITER_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class,
                    new InlineSupport.InlinableField[]{HashNodeGen.COMPUTE_HASH_HASH_NODE_COMPUTE_HASH_STATE_0_UPDATER.subUpdater(0, 5),
                    InlineSupport.ReferenceField.create(ComputeHashData.lookup_(), "computeHash_getIter__field1_", DynamicObject.GetKeyArrayNode.class),
                    InlineSupport.ReferenceField.create(ComputeHashData.lookup_(), "computeHash_getIter__field2_", InteropLibrary.class)}));
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_COMPUTE_HASH_ITER_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class,
                    new InlineSupport.InlinableField[]{HashNodeGen.COMPUTE_HASH_HASH_NODE_COMPUTE_HASH_STATE_0_UPDATER.subUpdater(5, 9),
                    InlineSupport.ReferenceField.create(ComputeHashData.lookup_(), "computeHash_iterNext__field1_", DynamicObject.GetNode.class),
                    InlineSupport.ReferenceField.create(ComputeHashData.lookup_(), "computeHash_iterNext__field2_", InteropLibrary.class)}));
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_COMPUTE_HASH_ITER_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class,
                    new InlineSupport.InlinableField[]{HashNodeGen.COMPUTE_HASH_HASH_NODE_COMPUTE_HASH_STATE_0_UPDATER.subUpdater(14, 5),
                    InlineSupport.ReferenceField.create(ComputeHashData.lookup_(), "computeHash_iterKey__field1_", Node.class)}));
            private static final PyObjectHashNode INLINED_COMPUTE_HASH_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class,
                    new InlineSupport.InlinableField[]{HashNodeGen.COMPUTE_HASH_HASH_NODE_COMPUTE_HASH_STATE_0_UPDATER.subUpdater(19, 7),
                    InlineSupport.ReferenceField.create(ComputeHashData.lookup_(), "computeHash_hashNode__field1_", TruffleString.HashCodeNode.class),
                    InlineSupport.ReferenceField.create(ComputeHashData.lookup_(), "computeHash_hashNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(ComputeHashData.lookup_(), "computeHash_hashNode__field3_", Node.class)}));
            /**
             * Bit 0b1 means the stored-hash path has run, bit 0b10 the compute path; both can be
             * set on the same node.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the compute path first runs; all four iteration and hashing helpers
             * live inside this node.
             */
            @Child private HashNodeGen.ComputeHashData computeHash_cache;

            private HashNodeGen() {
            }

            /**
             * Any value other than a frozenset, or a state of zero, skips the fast path and goes
             * to specialization.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 && arg0Value instanceof PFrozenSet) {
                    PFrozenSet arg0Value_ = (PFrozenSet) arg0Value;
                    // When the frozenset already holds a hash other than HASH_UNSET, getHash is
                    // used and no helper is involved.
                    if ((state_0 & 0b1) != 0 && arg0Value_.getHash() != FrozenSetBuiltins.HashNode.HASH_UNSET) {
                        return FrozenSetBuiltins.HashNode.getHash(frameValue, arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0) {
                        HashNodeGen.ComputeHashData s1_ = this.computeHash_cache;
                        if (s1_ != null) {
                            // The compute path is taken only for an unset hash and uses the data
                            // node as its inlining target.
                            if (arg0Value_.getHash() == HASH_UNSET) {
                                Node inliningTarget_ = s1_;
                                return FrozenSetBuiltins.HashNode.computeHash(frameValue, arg0Value_, inliningTarget_, INLINED_COMPUTE_HASH_GET_ITER_, INLINED_COMPUTE_HASH_ITER_NEXT_, INLINED_COMPUTE_HASH_ITER_KEY_, INLINED_COMPUTE_HASH_HASH_NODE_);
                            }
                        }
                    }
                }
                // Reached on the first call, for each path not yet recorded, and for values that
                // are not frozensets.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFrozenSet) {
                    PFrozenSet arg0Value_ = (PFrozenSet) arg0Value;
                    // Tests the stored hash first, so an already hashed frozenset never creates
                    // the compute data node.
                    if (arg0Value_.getHash() != FrozenSetBuiltins.HashNode.HASH_UNSET) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.HashNode.getHash(frameValue, arg0Value_);
                    }
                    Node inliningTarget__ = null;
                    // Holds whenever the previous test failed, so any frozenset reaches one of the
                    // two paths.
                    if (arg0Value_.getHash() == HASH_UNSET) {
                        HashNodeGen.ComputeHashData s1_;
                        // Each specialization of the compute path inserts a new data node, and the
                        // field then points to it.
                        s1_ = super.insert(new HashNodeGen.ComputeHashData());
                        inliningTarget__ = s1_;
                        // The fence keeps the data node's construction ahead of its publication to
                        // other threads.
                        VarHandle.storeStoreFence();
                        this.computeHash_cache = s1_;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return FrozenSetBuiltins.HashNode.computeHash(frameValue, arg0Value_, inliningTarget__, INLINED_COMPUTE_HASH_GET_ITER_, INLINED_COMPUTE_HASH_ITER_NEXT_, INLINED_COMPUTE_HASH_ITER_KEY_, INLINED_COMPUTE_HASH_HASH_NODE_);
                    }
                }
                // Reached only when the value is not a frozenset.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Holds the compute path's state word and the eight child fields of its four inlined
             * helpers; replacement is denied so the helpers' state stays with this node.
             */
            @DenyReplace
            @GeneratedBy(FrozenSetBuiltins.HashNode.class)
            private static final class ComputeHashData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int computeHash_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode computeHash_getIter__field1_;
                @Child @InlineSupport.UnsafeAccessedField private InteropLibrary computeHash_getIter__field2_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode computeHash_iterNext__field1_;
                @Child @InlineSupport.UnsafeAccessedField private InteropLibrary computeHash_iterNext__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node computeHash_iterKey__field1_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode computeHash_hashNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node computeHash_hashNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node computeHash_hashNode__field3_;

                ComputeHashData() {
                }

                /**
                 * Gives the outer node's static updaters access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

}
