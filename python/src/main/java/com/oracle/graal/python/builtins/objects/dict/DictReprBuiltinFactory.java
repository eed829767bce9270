/*
 * Computes string representations of mapping objects through a tree of Truffle nodes, choosing one
 * of four cases at run time: any object that is not a dict view, a keys view, a values view or an
 * items view. ReprNodeGen checks which case the argument falls in, creates that case's helper
 * nodes on first use, and hands the argument and the helpers to static methods of DictReprBuiltin
 * that return a TruffleString. The per-entry helper nodes further down are created as children of
 * those cases, and each holds a single builder-append node plus several inlined nodes whose state
 * is packed into bit ranges of its own int fields. Every node records active cases as bits in a
 * compilation-final int, so compiled code sees them as constants, and any change goes through
 * transferToInterpreterAndInvalidate first. Each cache object is fully filled and fenced before it
 * is published and before its bit is set, so a reader that sees the bit also sees complete fields.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.ordereddict.POrderedDict;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringBuilderUTF32;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the node factory for the repr builtin with the node classes that the repr cases and the
 * ordered-dict item formatting use as children; it is only a holder of static members.
 */
@GeneratedBy(DictReprBuiltin.class)
public final class DictReprBuiltinFactory {

    /**
     * Resolved once per class load and shared by every node in this file; Repr0Data gets its
     * dispatched InteropLibrary from here.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Returns a one-element list, so callers that register builtins by factory list see exactly
     * one node kind, ReprNode, from this class.
     */
    public static List<NodeFactory<DictReprBuiltin.ReprNode>> getFactories() {
        return List.of(ReprNodeFactory.getInstance());
    }

    /**
     * Describes ReprNode to callers that create nodes reflectively: its class, its signatures and
     * a zero-argument create path.
     */
    @GeneratedBy(DictReprBuiltin.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<DictReprBuiltin.ReprNode> {

        /**
         * Private so that REPR_NODE_FACTORY_INSTANCE stays the only instance; callers reach it
         * through getInstance.
         */
        private ReprNodeFactory() {
        }

        @Override
        public Class<DictReprBuiltin.ReprNode> getNodeClass() {
            return DictReprBuiltin.ReprNode.class;
        }

        /**
         * Reports a single execution-signature entry of type Node; nothing else in this class
         * reads it.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One signature with an empty argument list, which matches createNode accepting only zero
         * arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        /**
         * Reflective entry point; the varargs array must be empty, so createNode() returns a fresh
         * ReprNodeGen while createNode(x) for any x throws.
         */
        @Override
        public DictReprBuiltin.ReprNode createNode(Object... arguments) {
            // Length zero is the only accepted shape, mirroring the single empty signature
            // reported by getNodeSignatures.
            if (arguments.length == 0) {
                return create();
            }
            // Any non-empty argument array lands here, including an array holding just null,
            // because only the length is checked.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Every call builds a new, unspecialized node whose state is zero, so the first execute on
         * it always runs the slow path.
         */
        @NeverDefault
        public static DictReprBuiltin.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Eagerly created singleton; the factory holds no per-use state, so sharing one instance
         * is enough.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<DictReprBuiltin.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Dispatches on the runtime shape of the argument to one of four cases, each with its own
         * cache object (Repr0Data to Repr3Data) that holds that case's child nodes and the packed
         * state of its inlined nodes. Active cases are recorded as bits 0 to 3 of state_0_;
         * several can be active at once, and the fast path tries them in a fixed order before
         * falling back to executeAndSpecialize.
         */
        @GeneratedBy(DictReprBuiltin.ReprNode.class)
        static final class ReprNodeGen extends DictReprBuiltin.ReprNode {

            /**
             * Descriptor for Repr0Data's own int state field; the inlined nodes of the non-view
             * case carve their bits out of this field rather than out of ReprNodeGen.state_0_.
             */
            private static final InlineSupport.StateField REPR0_REPR_NODE_REPR0_STATE_0_UPDATER = InlineSupport.StateField.create(Repr0Data.lookup_(), "repr0_state_0_");
            /**
             * The storage-lookup node for the non-view case gets bits 0 to 2 (offset 0, length 3)
             * of repr0_state_0_ and one reference field in Repr0Data; the lookup passed to the
             * descriptors is Repr0Data's, which grants access to its private fields.
             */
            private static final DictNodes.GetDictStorageNode INLINED_REPR0_GET_STORAGE_NODE_ = DictNodesFactory.GetDictStorageNodeGen.inline(InlineSupport.InlineTarget.create(DictNodes.GetDictStorageNode.class, new InlineSupport.InlinableField[]{REPR0_REPR_NODE_REPR0_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(Repr0Data.lookup_(), "repr0_getStorageNode__field1_", Node.class)}));
            /**
             * The for-each node for the non-view case takes the next 14 bits, offset 3, so bits 3
             * to 16, directly after the storage-lookup node's 0 to 2; its six extra fields, four
             * child references plus a long and an int, also live in Repr0Data.
             */
            private static final HashingStorageNodes.HashingStorageForEach INLINED_REPR0_FOR_EACH_NODE_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class, new InlineSupport.InlinableField[]{REPR0_REPR_NODE_REPR0_STATE_0_UPDATER.subUpdater(3, 14), InlineSupport.ReferenceField.create(Repr0Data.lookup_(), "repr0_forEachNode__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(Repr0Data.lookup_(), "repr0_forEachNode__field2_", InteropLibrary.class), InlineSupport.ReferenceField.create(Repr0Data.lookup_(), "repr0_forEachNode__field3_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(Repr0Data.lookup_(), "repr0_forEachNode__field4_", InteropLibrary.class), InlineSupport.LongField.create(Repr0Data.lookup_(), "repr0_forEachNode__field5_"), InlineSupport.IntField.create(Repr0Data.lookup_(), "repr0_forEachNode__field6_")}));
            /**
             * Descriptor for Repr1Data's int state; the keys-view case keeps its three inlined
             * nodes' bits here.
             */
            private static final InlineSupport.StateField REPR1_REPR_NODE_REPR1_STATE_0_UPDATER = InlineSupport.StateField.create(Repr1Data.lookup_(), "repr1_state_0_");
            /**
             * The class lookup for the keys-view case uses bits 0 to 11 of repr1_state_0_ (12
             * bits) plus two reference fields in Repr1Data.
             */
            private static final GetClassNode INLINED_REPR1_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{REPR1_REPR_NODE_REPR1_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The type-name node follows at offset 12 with length 3, occupying bits 12 to 14 so
             * that it does not overlap the class lookup.
             */
            private static final TypeNodes.GetNameNode INLINED_REPR1_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, new InlineSupport.InlinableField[]{REPR1_REPR_NODE_REPR1_STATE_0_UPDATER.subUpdater(12, 3), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_getNameNode__field1_", Node.class)}));
            /**
             * The for-each node starts at bit 15 and spans 14 bits, so it ends at bit 28; the
             * three inlined nodes together use 12 + 3 + 14 = 29 bits, which fits in one int.
             */
            private static final HashingStorageNodes.HashingStorageForEach INLINED_REPR1_FOR_EACH_NODE_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class, new InlineSupport.InlinableField[]{REPR1_REPR_NODE_REPR1_STATE_0_UPDATER.subUpdater(15, 14), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_forEachNode__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_forEachNode__field2_", InteropLibrary.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_forEachNode__field3_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_forEachNode__field4_", InteropLibrary.class), InlineSupport.LongField.create(Repr1Data.lookup_(), "repr1_forEachNode__field5_"), InlineSupport.IntField.create(Repr1Data.lookup_(), "repr1_forEachNode__field6_")}));
            /**
             * Same layout as the keys-view case, placed in Repr2Data for the values view so the
             * two cases never share inline state.
             */
            private static final InlineSupport.StateField REPR2_REPR_NODE_REPR2_STATE_0_UPDATER = InlineSupport.StateField.create(Repr2Data.lookup_(), "repr2_state_0_");
            /**
             * Bits 0 to 11 of repr2_state_0_, with the same two reference fields as in the
             * keys-view case but declared in Repr2Data.
             */
            private static final GetClassNode INLINED_REPR2_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{REPR2_REPR_NODE_REPR2_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(Repr2Data.lookup_(), "repr2_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(Repr2Data.lookup_(), "repr2_getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * Bits 12 to 14 of repr2_state_0_ for the type-name node of the values-view case.
             */
            private static final TypeNodes.GetNameNode INLINED_REPR2_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, new InlineSupport.InlinableField[]{REPR2_REPR_NODE_REPR2_STATE_0_UPDATER.subUpdater(12, 3), InlineSupport.ReferenceField.create(Repr2Data.lookup_(), "repr2_getNameNode__field1_", Node.class)}));
            /**
             * Bits 15 to 28 of repr2_state_0_ plus six Repr2Data fields for the values-view
             * for-each node.
             */
            private static final HashingStorageNodes.HashingStorageForEach INLINED_REPR2_FOR_EACH_NODE_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class, new InlineSupport.InlinableField[]{REPR2_REPR_NODE_REPR2_STATE_0_UPDATER.subUpdater(15, 14), InlineSupport.ReferenceField.create(Repr2Data.lookup_(), "repr2_forEachNode__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(Repr2Data.lookup_(), "repr2_forEachNode__field2_", InteropLibrary.class), InlineSupport.ReferenceField.create(Repr2Data.lookup_(), "repr2_forEachNode__field3_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(Repr2Data.lookup_(), "repr2_forEachNode__field4_", InteropLibrary.class), InlineSupport.LongField.create(Repr2Data.lookup_(), "repr2_forEachNode__field5_"), InlineSupport.IntField.create(Repr2Data.lookup_(), "repr2_forEachNode__field6_")}));
            /**
             * Items-view case; again a separate state int, this time in Repr3Data.
             */
            private static final InlineSupport.StateField REPR3_REPR_NODE_REPR3_STATE_0_UPDATER = InlineSupport.StateField.create(Repr3Data.lookup_(), "repr3_state_0_");
            /**
             * Bits 0 to 11 of repr3_state_0_ for the class lookup of the items-view case.
             */
            private static final GetClassNode INLINED_REPR3_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{REPR3_REPR_NODE_REPR3_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(Repr3Data.lookup_(), "repr3_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(Repr3Data.lookup_(), "repr3_getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * Bits 12 to 14 of repr3_state_0_ for the type-name node of the items-view case.
             */
            private static final TypeNodes.GetNameNode INLINED_REPR3_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, new InlineSupport.InlinableField[]{REPR3_REPR_NODE_REPR3_STATE_0_UPDATER.subUpdater(12, 3), InlineSupport.ReferenceField.create(Repr3Data.lookup_(), "repr3_getNameNode__field1_", Node.class)}));
            /**
             * Bits 15 to 28 of repr3_state_0_ and six Repr3Data fields for the items-view for-each
             * node.
             */
            private static final HashingStorageNodes.HashingStorageForEach INLINED_REPR3_FOR_EACH_NODE_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class, new InlineSupport.InlinableField[]{REPR3_REPR_NODE_REPR3_STATE_0_UPDATER.subUpdater(15, 14), InlineSupport.ReferenceField.create(Repr3Data.lookup_(), "repr3_forEachNode__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(Repr3Data.lookup_(), "repr3_forEachNode__field2_", InteropLibrary.class), InlineSupport.ReferenceField.create(Repr3Data.lookup_(), "repr3_forEachNode__field3_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(Repr3Data.lookup_(), "repr3_forEachNode__field4_", InteropLibrary.class), InlineSupport.LongField.create(Repr3Data.lookup_(), "repr3_forEachNode__field5_"), InlineSupport.IntField.create(Repr3Data.lookup_(), "repr3_forEachNode__field6_")}));

            /**
             * Case bits: 0b1 non-view, 0b10 keys view, 0b100 values view, 0b1000 items view. Zero
             * means no case has run yet; for example, a plain mapping followed by a values view
             * leaves 0b101.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Non-null only after the non-view case has been specialized; written before its state
             * bit, so the bit implies a filled cache.
             */
            @Node.Child private Repr0Data repr0_cache;
            /**
             * Cache for the keys-view case, published under the same order: fields, fence,
             * reference, then bit 0b10.
             */
            @Node.Child private Repr1Data repr1_cache;
            /**
             * Cache for the values-view case, paired with bit 0b100.
             */
            @Node.Child private Repr2Data repr2_cache;
            /**
             * Cache for the items-view case, paired with bit 0b1000.
             */
            @Node.Child private Repr3Data repr3_cache;

            /**
             * Private; instances come from ReprNodeFactory.create so they start with zero state.
             */
            private ReprNodeGen() {
            }

            /**
             * Fast path: tries each active case in the order non-view, keys, values, items and
             * returns the first one whose guard holds. An argument that fits no active case makes
             * compiled code deoptimize and goes to executeAndSpecialize, which adds the matching
             * case.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public TruffleString execute(VirtualFrame frameValue, Object dict) {
                // Reads the compilation-final field once into a local so every check below works
                // on the same snapshot.
                int state_0 = state_0_;
                // Skips all guards when nothing is specialized yet; a freshly created node always
                // falls through to the slow path.
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0) {
                        Repr0Data s0_ = repr0_cache;
                        // The non-view guard is evaluated on each call because bit 0 only says the
                        // case exists, not that this argument fits it; a keys view fails here and
                        // moves on to the next check.
                        if (s0_ != null && !PGuards.isDictView(dict)) {
                            // The inlined nodes of this case keep their fields in Repr0Data, so
                            // the cache object itself must be the inlining target they are given.
                            Node inliningTarget =         s0_;
                            // Passes the argument unchanged as Object, together with the
                            // dispatched interop library, the storage and for-each inlined nodes
                            // and the string-builder nodes, and returns that method's result.
                            return DictReprBuiltin.ReprNode.repr(dict, inliningTarget, s0_.interopLib_, INLINED_REPR0_GET_STORAGE_NODE_, s0_.consumerNode_, INLINED_REPR0_FOR_EACH_NODE_, s0_.appendStringNode_, s0_.toStringNode_);
                        }
                    }
                    // Bit and type test are combined, so a keys view is only handled here after
                    // the keys-view case has been created.
                    if ((state_0 & 0b10) != 0 /* is-active repr(PDictKeysView) */ && (dict) instanceof PDictView.PDictKeysView) {
                        PDictView.PDictKeysView s1_dict__ = (PDictView.PDictKeysView) (dict);
                        Repr1Data s1_ = repr1_cache;
                        // Guards against reading the bit before the cache reference became
                        // visible; a null cache falls through to the slow path.
                        if (s1_ != null) {
                            Node inliningTarget =         s1_;
                            // The keys-view overload takes the narrowed view type plus class and
                            // type-name lookups instead of the storage and interop nodes used by
                            // the non-view case.
                            return DictReprBuiltin.ReprNode.repr(s1_dict__, inliningTarget, s1_.consumerNode_, INLINED_REPR1_GET_CLASS_NODE_, INLINED_REPR1_GET_NAME_NODE_, INLINED_REPR1_FOR_EACH_NODE_, s1_.appendStringNode_, s1_.toStringNode_);
                        }
                    }
                    // Values-view case, tried after the keys view; the instanceof checks narrow
                    // the argument before the cached nodes are used.
                    if ((state_0 & 0b100) != 0 /* is-active repr(PDictValuesView) */ && (dict) instanceof PDictView.PDictValuesView) {
                        PDictView.PDictValuesView s2_dict__ = (PDictView.PDictValuesView) (dict);
                        Repr2Data s2_ = repr2_cache;
                        if (s2_ != null) {
                            Node inliningTarget =         s2_;
                            // Same argument shape as the keys-view call, but with the
                            // ForEachValueRepr consumer and the values-view inlined nodes.
                            return DictReprBuiltin.ReprNode.repr(s2_dict__, inliningTarget, s2_.consumerNode_, INLINED_REPR2_GET_CLASS_NODE_, INLINED_REPR2_GET_NAME_NODE_, INLINED_REPR2_FOR_EACH_NODE_, s2_.appendStringNode_, s2_.toStringNode_);
                        }
                    }
                    // Items-view case, the last one tried on the fast path.
                    if ((state_0 & 0b1000) != 0 /* is-active repr(PDictItemsView) */ && (dict) instanceof PDictView.PDictItemsView) {
                        PDictView.PDictItemsView s3_dict__ = (PDictView.PDictItemsView) (dict);
                        Repr3Data s3_ = repr3_cache;
                        if (s3_ != null) {
                            Node inliningTarget =         s3_;
                            // Same argument shape as the other view calls, with the
                            // ForEachItemRepr consumer and the items-view inlined nodes.
                            return DictReprBuiltin.ReprNode.repr(s3_dict__, inliningTarget, s3_.consumerNode_, INLINED_REPR3_GET_CLASS_NODE_, INLINED_REPR3_GET_NAME_NODE_, INLINED_REPR3_FOR_EACH_NODE_, s3_.appendStringNode_, s3_.toStringNode_);
                        }
                    }
                }
                // Must run before any node is created or any state is changed: it leaves compiled
                // code and invalidates it, so code compiled under the old state bits is not kept.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reaches here on the first call, on an argument of a kind not yet seen, or when
                // an active case's cache is still null.
                return executeAndSpecialize(dict);
            }

            /**
             * Slow path: checks the four cases in the same order as execute, builds the cache for
             * the first one that matches, publishes it, sets its bit and runs it with the fresh
             * nodes. Earlier bits are kept, since the new bit is OR-ed into the state that was
             * read at entry.
             */
            private TruffleString executeAndSpecialize(Object dict) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                // Any argument that is not a dict view is taken by this case, so the three
                // instanceof branches below only see views.
                if (!PGuards.isDictView(dict)) {
                    // insert adopts the new cache as a child of this node, which is needed for the
                    // child nodes later inserted into it to have a parent chain.
                    Repr0Data s0_ = (Repr0Data) this.insert(new Repr0Data());
                    inliningTarget = s0_;
                    // A dispatched interop library with limit 2, inserted as a child of the cache
                    // rather than of this node, so it belongs to this case only.
                    InteropLibrary interopLibWarmPath = (InteropLibrary) s0_.insert((InteropLibrary) INTEROP_LIBRARY_.createDispatched(2));
                    // The create calls must not yield null; a null would fail right here with a
                    // NullPointerException instead of leaving a half-filled cache.
                    Objects.requireNonNull(interopLibWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.interopLib_ = interopLibWarmPath;
                    // The entry consumer for this case is created with 3, which its constructor
                    // receives as the limit parameter.
                    DictReprBuiltin.ReprNode.ForEachDictRepr consumerNodeWarmPath = (DictReprBuiltin.ReprNode.ForEachDictRepr) s0_.insert((ForEachDictReprNodeGen.create(3)));
                    Objects.requireNonNull(consumerNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.consumerNode_ = consumerNodeWarmPath;
                    TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) s0_.insert((TruffleStringBuilder.AppendStringNode.create()));
                    Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.appendStringNode_ = appendStringNodeWarmPath;
                    TruffleStringBuilder.ToStringNode toStringNodeWarmPath = (TruffleStringBuilder.ToStringNode) s0_.insert((TruffleStringBuilder.ToStringNode.create()));
                    Objects.requireNonNull(toStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.toStringNode_ = toStringNodeWarmPath;
                    // Orders all writes to the cache's fields before the write of the cache
                    // reference, so another thread that reads a non-null repr0_cache also sees its
                    // filled fields.
                    VarHandle.storeStoreFence();
                    // Publishing the reference before setting the bit is what lets the fast path
                    // treat bit set plus non-null cache as ready.
                    repr0_cache = s0_;
                    // OR keeps cases that are already active; for a state of 0b100, this yields
                    // 0b101.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    // Runs with the local warm-path nodes instead of re-reading the fields; the
                    // result of this first call comes from the same method the fast path uses.
                    return DictReprBuiltin.ReprNode.repr(dict, inliningTarget, interopLibWarmPath, INLINED_REPR0_GET_STORAGE_NODE_, consumerNodeWarmPath, INLINED_REPR0_FOR_EACH_NODE_, appendStringNodeWarmPath, toStringNodeWarmPath);
                }
                Node inliningTarget1 = null;
                // The argument is a dict view here; the keys view is tried first among the views.
                if ((dict) instanceof PDictView.PDictKeysView) {
                    // Narrowed once so the repr call receives the typed view.
                    PDictView.PDictKeysView dictFinal = (PDictView.PDictKeysView) (dict);
                    Repr1Data s1_ = (Repr1Data) this.insert(new Repr1Data());
                    inliningTarget1 = s1_;
                    // Consumer node for key entries, also created with 3 and adopted by the
                    // keys-view cache.
                    DictReprBuiltin.ReprNode.ForEachKeyRepr consumerNodeWarmPath = (DictReprBuiltin.ReprNode.ForEachKeyRepr) s1_.insert((ForEachKeyReprNodeGen.create(3)));
                    Objects.requireNonNull(consumerNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.consumerNode_ = consumerNodeWarmPath;
                    // Each case owns separate builder nodes, so specializing one case never
                    // affects another case's nodes.
                    TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) s1_.insert((TruffleStringBuilder.AppendStringNode.create()));
                    Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.appendStringNode_ = appendStringNodeWarmPath;
                    TruffleStringBuilder.ToStringNode toStringNodeWarmPath = (TruffleStringBuilder.ToStringNode) s1_.insert((TruffleStringBuilder.ToStringNode.create()));
                    Objects.requireNonNull(toStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.toStringNode_ = toStringNodeWarmPath;
                    // Same publish order as the non-view case: filled fields, fence, reference,
                    // bit.
                    VarHandle.storeStoreFence();
                    repr1_cache = s1_;
                    state_0 = state_0 | 0b10 /* add-active repr(PDictKeysView) */;
                    state_0_ = state_0;
                    // First execution of the keys-view case, with the nodes just created.
                    return DictReprBuiltin.ReprNode.repr(dictFinal, inliningTarget1, consumerNodeWarmPath, INLINED_REPR1_GET_CLASS_NODE_, INLINED_REPR1_GET_NAME_NODE_, INLINED_REPR1_FOR_EACH_NODE_, appendStringNodeWarmPath, toStringNodeWarmPath);
                }
                Node inliningTarget2 = null;
                // Values view, reached only for a view that is not a keys view.
                if ((dict) instanceof PDictView.PDictValuesView) {
                    PDictView.PDictValuesView dictFinal = (PDictView.PDictValuesView) (dict);
                    Repr2Data s2_ = (Repr2Data) this.insert(new Repr2Data());
                    inliningTarget2 = s2_;
                    // Consumer node for value entries, limit argument 3, owned by Repr2Data.
                    DictReprBuiltin.ReprNode.ForEachValueRepr consumerNodeWarmPath = (DictReprBuiltin.ReprNode.ForEachValueRepr) s2_.insert((ForEachValueReprNodeGen.create(3)));
                    Objects.requireNonNull(consumerNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.consumerNode_ = consumerNodeWarmPath;
                    TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) s2_.insert((TruffleStringBuilder.AppendStringNode.create()));
                    Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.appendStringNode_ = appendStringNodeWarmPath;
                    TruffleStringBuilder.ToStringNode toStringNodeWarmPath = (TruffleStringBuilder.ToStringNode) s2_.insert((TruffleStringBuilder.ToStringNode.create()));
                    Objects.requireNonNull(toStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s2_.toStringNode_ = toStringNodeWarmPath;
                    // Fence before publishing repr2_cache, for the same visibility reason as in
                    // the other cases.
                    VarHandle.storeStoreFence();
                    repr2_cache = s2_;
                    state_0 = state_0 | 0b100 /* add-active repr(PDictValuesView) */;
                    state_0_ = state_0;
                    // First execution of the values-view case.
                    return DictReprBuiltin.ReprNode.repr(dictFinal, inliningTarget2, consumerNodeWarmPath, INLINED_REPR2_GET_CLASS_NODE_, INLINED_REPR2_GET_NAME_NODE_, INLINED_REPR2_FOR_EACH_NODE_, appendStringNodeWarmPath, toStringNodeWarmPath);
                }
                Node inliningTarget3 = null;
                // Items view, the last kind this node accepts.
                if ((dict) instanceof PDictView.PDictItemsView) {
                    PDictView.PDictItemsView dictFinal = (PDictView.PDictItemsView) (dict);
                    Repr3Data s3_ = (Repr3Data) this.insert(new Repr3Data());
                    inliningTarget3 = s3_;
                    // Consumer node for item entries, limit argument 3, owned by Repr3Data.
                    DictReprBuiltin.ReprNode.ForEachItemRepr consumerNodeWarmPath = (DictReprBuiltin.ReprNode.ForEachItemRepr) s3_.insert((ForEachItemReprNodeGen.create(3)));
                    Objects.requireNonNull(consumerNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.consumerNode_ = consumerNodeWarmPath;
                    TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) s3_.insert((TruffleStringBuilder.AppendStringNode.create()));
                    Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.appendStringNode_ = appendStringNodeWarmPath;
                    TruffleStringBuilder.ToStringNode toStringNodeWarmPath = (TruffleStringBuilder.ToStringNode) s3_.insert((TruffleStringBuilder.ToStringNode.create()));
                    Objects.requireNonNull(toStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s3_.toStringNode_ = toStringNodeWarmPath;
                    // Fence before publishing repr3_cache.
                    VarHandle.storeStoreFence();
                    repr3_cache = s3_;
                    state_0 = state_0 | 0b1000 /* add-active repr(PDictItemsView) */;
                    state_0_ = state_0;
                    // First execution of the items-view case.
                    return DictReprBuiltin.ReprNode.repr(dictFinal, inliningTarget3, consumerNodeWarmPath, INLINED_REPR3_GET_CLASS_NODE_, INLINED_REPR3_GET_NAME_NODE_, INLINED_REPR3_FOR_EACH_NODE_, appendStringNodeWarmPath, toStringNodeWarmPath);
                }
                // Reached for a dict view that is none of the three view classes checked above;
                // the state is left unchanged.
                throw new UnsupportedSpecializationException(this, null, dict);
            }

            /**
             * Holds everything the non-view case needs: the interop library, the consumer and
             * builder children, and the fields of the storage and for-each inlined nodes.
             * DenyReplace keeps Node.replace from swapping it out, since ReprNodeGen reads it
             * through repr0_cache.
             */
            @GeneratedBy(DictReprBuiltin.ReprNode.class)
            @DenyReplace
            private static final class Repr0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state of the two inlined nodes: bits 0 to 2 for storage lookup and 3 to
                 * 16 for iteration; it is accessed through the descriptors in ReprNodeGen, not by
                 * name.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int repr0_state_0_;
                /**
                 * Dispatched library set by the slow path; it is read directly on the fast path
                 * and passed to the repr method.
                 */
                @Node.Child InteropLibrary interopLib_;
                /**
                 * Reference slot of the inlined storage-lookup node, written through its
                 * descriptor.
                 */
                @InlineSupport.UnsafeAccessedField @Node.Child private Node repr0_getStorageNode__field1_;
                /**
                 * Entry consumer for this case; it is a ForEachDictReprNodeGen built with limit 3.
                 */
                @Node.Child DictReprBuiltin.ReprNode.ForEachDictRepr consumerNode_;
                /**
                 * Fields 1 to 6 of the inlined for-each node; their types are fixed by the
                 * descriptors in ReprNodeGen, which must match these declarations exactly or the
                 * descriptor creation fails.
                 */
                @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.GetKeyArrayNode repr0_forEachNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private InteropLibrary repr0_forEachNode__field2_;
                @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.GetNode repr0_forEachNode__field3_;
                @InlineSupport.UnsafeAccessedField @Node.Child private InteropLibrary repr0_forEachNode__field4_;
                /**
                 * The long and the int of the for-each node are compilation-final, so updates to
                 * them also need invalidation.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private long repr0_forEachNode__field5_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int repr0_forEachNode__field6_;
                /**
                 * Shared by the repr method of this case for appending text.
                 */
                @Node.Child TruffleStringBuilder.AppendStringNode appendStringNode_;
                /**
                 * Turns the builder into the returned TruffleString.
                 */
                @Node.Child TruffleStringBuilder.ToStringNode toStringNode_;

                Repr0Data() {
                }

                /**
                 * Returns a lookup created inside this class, which is what lets the static
                 * descriptors in ReprNodeGen reach these private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holds the nodes for the keys-view case; its field set differs from Repr0Data by
             * having class and type-name lookups and no interop library or storage lookup.
             */
            @GeneratedBy(DictReprBuiltin.ReprNode.class)
            @DenyReplace
            private static final class Repr1Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state: bits 0 to 11 class lookup, 12 to 14 type name, 15 to 28 iteration.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int repr1_state_0_;
                /**
                 * Consumer for key entries, a ForEachKeyReprNodeGen with limit 3.
                 */
                @Node.Child DictReprBuiltin.ReprNode.ForEachKeyRepr consumerNode_;
                /**
                 * Two reference slots of the inlined class lookup, the second typed as
                 * GetRegisteredClassNode to match its descriptor.
                 */
                @InlineSupport.UnsafeAccessedField @Node.Child private Node repr1_getClassNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode repr1_getClassNode__field2_;
                /**
                 * Single reference slot of the inlined type-name node.
                 */
                @InlineSupport.UnsafeAccessedField @Node.Child private Node repr1_getNameNode__field1_;
                /**
                 * Six slots of the inlined for-each node, laid out like those in Repr0Data.
                 */
                @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.GetKeyArrayNode repr1_forEachNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private InteropLibrary repr1_forEachNode__field2_;
                @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.GetNode repr1_forEachNode__field3_;
                @InlineSupport.UnsafeAccessedField @Node.Child private InteropLibrary repr1_forEachNode__field4_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private long repr1_forEachNode__field5_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int repr1_forEachNode__field6_;
                /**
                 * Builder nodes owned by this case alone.
                 */
                @Node.Child TruffleStringBuilder.AppendStringNode appendStringNode_;
                @Node.Child TruffleStringBuilder.ToStringNode toStringNode_;

                Repr1Data() {
                }

                /**
                 * Lookup with access to this class's private fields, used only by the descriptors
                 * in ReprNodeGen.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Same layout as Repr1Data, for the values-view case.
             */
            @GeneratedBy(DictReprBuiltin.ReprNode.class)
            @DenyReplace
            private static final class Repr2Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state with the same bit ranges as repr1_state_0_.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int repr2_state_0_;
                /**
                 * Consumer for value entries, a ForEachValueReprNodeGen with limit 3.
                 */
                @Node.Child DictReprBuiltin.ReprNode.ForEachValueRepr consumerNode_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node repr2_getClassNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode repr2_getClassNode__field2_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node repr2_getNameNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.GetKeyArrayNode repr2_forEachNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private InteropLibrary repr2_forEachNode__field2_;
                @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.GetNode repr2_forEachNode__field3_;
                @InlineSupport.UnsafeAccessedField @Node.Child private InteropLibrary repr2_forEachNode__field4_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private long repr2_forEachNode__field5_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int repr2_forEachNode__field6_;
                @Node.Child TruffleStringBuilder.AppendStringNode appendStringNode_;
                @Node.Child TruffleStringBuilder.ToStringNode toStringNode_;

                Repr2Data() {
                }

                /**
                 * Provides private-field access for the values-view descriptors.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Same layout again, for the items-view case.
             */
            @GeneratedBy(DictReprBuiltin.ReprNode.class)
            @DenyReplace
            private static final class Repr3Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state with the same bit ranges as the other view cases.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int repr3_state_0_;
                /**
                 * Consumer for item entries, a ForEachItemReprNodeGen with limit 3.
                 */
                @Node.Child DictReprBuiltin.ReprNode.ForEachItemRepr consumerNode_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node repr3_getClassNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode repr3_getClassNode__field2_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node repr3_getNameNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.GetKeyArrayNode repr3_forEachNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private InteropLibrary repr3_forEachNode__field2_;
                @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.GetNode repr3_forEachNode__field3_;
                @InlineSupport.UnsafeAccessedField @Node.Child private InteropLibrary repr3_forEachNode__field4_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private long repr3_forEachNode__field5_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int repr3_forEachNode__field6_;
                @Node.Child TruffleStringBuilder.AppendStringNode appendStringNode_;
                @Node.Child TruffleStringBuilder.ToStringNode toStringNode_;

                Repr3Data() {
                }

                /**
                 * Provides private-field access for the items-view descriptors.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Per-entry helper for the keys-view case: it takes the storage, an iterator and the
         * running ReprState and returns a ReprState. It has one case, whose only non-inlined child
         * is appendStringNode_; the repr, length-check and iterator-key nodes are inlined into
         * this node's own fields.
         */
        @GeneratedBy(DictReprBuiltin.ReprNode.ForEachKeyRepr.class)
        static final class ForEachKeyReprNodeGen extends DictReprBuiltin.ReprNode.ForEachKeyRepr {

            /**
             * Descriptor for state_1_, which the inlined repr node uses in full.
             */
            private static final InlineSupport.StateField STATE_1_ForEachKeyRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Descriptor for state_0_; bit 0 is this node's own active bit, so the inlined nodes
             * below start at bit 1.
             */
            private static final InlineSupport.StateField STATE_0_ForEachKeyRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The repr node gets all 32 bits of state_1_ plus bits 1 to 8 of state_0_ and twelve
             * reference fields declared below; it needs more state than fits beside the other
             * inlined nodes in one int.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_1_ForEachKeyRepr_UPDATER.subUpdater(0, 32), STATE_0_ForEachKeyRepr_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)}));
            /**
             * The condition profile takes bits 9 to 10 of state_0_, right after the repr node's
             * bits 1 to 8.
             */
            private static final InlinedConditionProfile INLINED_LENGTH_CHECK_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_ForEachKeyRepr_UPDATER.subUpdater(9, 2)}));
            /**
             * The iterator-key node takes bits 11 to 15 of state_0_ and one reference field, so
             * state_0_ uses bits 0 to 15 in total.
             */
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_IT_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{STATE_0_ForEachKeyRepr_UPDATER.subUpdater(11, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itKey__field1_", Node.class)}));

            /**
             * Bit 0 is set once appendStringNode_ exists; the rest is shared inline state
             * described above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Entirely owned by the inlined repr node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Fields 2 to 13 of the inlined repr node; their names and types must match the
             * descriptor list exactly.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode reprNode__field3_;
            /**
             * The only non-node slot of the repr node; being compilation-final, it is treated as
             * constant by compiled code.
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object reprNode__field4_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field10_;
            @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field12_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field13_;
            /**
             * Reference slot of the inlined iterator-key node.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node itKey__field1_;
            /**
             * Created on first execute; its presence together with bit 0 selects the fast path.
             */
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;

            /**
             * Forwards the limit to the superclass constructor; all creators in this file pass 3.
             */
            private ForEachKeyReprNodeGen(int limit) {
                super(limit);
            }

            /**
             * Fast path: once bit 0 and appendStringNode_ are set, calls ForEachKeyRepr.append
             * directly; the frame is not passed on in this variant.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public DictReprBuiltin.ReprNode.ReprState execute(Frame frameValue, Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, DictReprBuiltin.ReprNode.ReprState s) {
                int state_0 = state_0_;
                // Single-case node, so one bit decides fast versus slow path.
                if ((state_0 & 0b1) != 0) {
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                    // Null check covers the window where the bit could be seen before the
                    // reference.
                    if (appendStringNode__ != null) {
                        // The inlined nodes store their state in this node, so this node is their
                        // inlining target, while the caller's inliningTarget is passed on
                        // unchanged as a separate argument.
                        Node inliningTarget1 =         this;
                        // Receives both inlining targets, the storage, iterator and state, the
                        // three inlined nodes and the append node, and returns the state produced
                        // by append.
                        return DictReprBuiltin.ReprNode.ForEachKeyRepr.append(inliningTarget, storage, it, s, inliningTarget1, INLINED_REPR_NODE_, INLINED_LENGTH_CHECK_, INLINED_IT_KEY_, appendStringNode__);
                    }
                }
                // Leave compiled code before creating the append node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, storage, it, s);
            }

            /**
             * Creates the append node, publishes it with a fence, sets bit 0 and runs the same
             * append call as the fast path.
             */
            private DictReprBuiltin.ReprNode.ReprState executeAndSpecialize(Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, DictReprBuiltin.ReprNode.ReprState s) {
                int state_0 = state_0_;
                Node inliningTarget1 = null;
                inliningTarget1 = this;
                // Adopted as a child of this node through insert.
                TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) this.insert((TruffleStringBuilder.AppendStringNode.create()));
                Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the created node's own fields visible before appendStringNode_
                // refers to it.
                VarHandle.storeStoreFence();
                appendStringNode_ = appendStringNodeWarmPath;
                // Bit 0 set after the reference is written, so the fast path can rely on both.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // Uses the local append node for this first call.
                return DictReprBuiltin.ReprNode.ForEachKeyRepr.append(inliningTarget, storage, it, s, inliningTarget1, INLINED_REPR_NODE_, INLINED_LENGTH_CHECK_, INLINED_IT_KEY_, appendStringNodeWarmPath);
            }

            /**
             * Never returns null, as required by the requireNonNull checks of its callers.
             */
            @NeverDefault
            public static DictReprBuiltin.ReprNode.ForEachKeyRepr create(int limit) {
                return new ForEachKeyReprNodeGen(limit);
            }

        }

        /**
         * Per-entry helper for the values-view case, with the same layout as the key helper except
         * that the inlined iterator node reads values.
         */
        @GeneratedBy(DictReprBuiltin.ReprNode.ForEachValueRepr.class)
        static final class ForEachValueReprNodeGen extends DictReprBuiltin.ReprNode.ForEachValueRepr {

            /**
             * Descriptor for state_1_, used in full by the inlined repr node.
             */
            private static final InlineSupport.StateField STATE_1_ForEachValueRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Descriptor for state_0_; bit 0 is the active bit.
             */
            private static final InlineSupport.StateField STATE_0_ForEachValueRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Repr node: all of state_1_, bits 1 to 8 of state_0_ and twelve reference fields.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_1_ForEachValueRepr_UPDATER.subUpdater(0, 32), STATE_0_ForEachValueRepr_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)}));
            /**
             * Profile: bits 9 to 10 of state_0_.
             */
            private static final InlinedConditionProfile INLINED_LENGTH_CHECK_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_ForEachValueRepr_UPDATER.subUpdater(9, 2)}));
            /**
             * Iterator-value node: bits 11 to 15 of state_0_ and one reference field.
             */
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_IT_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{STATE_0_ForEachValueRepr_UPDATER.subUpdater(11, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itValue__field1_", Node.class)}));

            /**
             * Bit 0 marks the single case active; bits 1 to 15 hold inline state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode reprNode__field3_;
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object reprNode__field4_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field10_;
            @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field12_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node reprNode__field13_;
            /**
             * Reference slot of the inlined iterator-value node.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node itValue__field1_;
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;

            private ForEachValueReprNodeGen(int limit) {
                super(limit);
            }

            /**
             * Fast path into ForEachValueRepr.dict; unlike the key helper, it passes the frame
             * through.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public DictReprBuiltin.ReprNode.ReprState execute(Frame frameValue, Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, DictReprBuiltin.ReprNode.ReprState s) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                    if (appendStringNode__ != null) {
                        Node inliningTarget1 =         this;
                        // Calls with the frame, caller inlining target, storage, iterator, state,
                        // this node as inlining target, three inlined nodes and the append node.
                        return DictReprBuiltin.ReprNode.ForEachValueRepr.dict(frameValue, inliningTarget, storage, it, s, inliningTarget1, INLINED_REPR_NODE_, INLINED_LENGTH_CHECK_, INLINED_IT_VALUE_, appendStringNode__);
                    }
                }
                // Invalidate before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, storage, it, s);
            }

            /**
             * Same steps as the key helper: create append node, fence, publish, set bit 0, run.
             */
            private DictReprBuiltin.ReprNode.ReprState executeAndSpecialize(Frame frameValue, Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, DictReprBuiltin.ReprNode.ReprState s) {
                int state_0 = state_0_;
                Node inliningTarget1 = null;
                inliningTarget1 = this;
                // Adopted as a child through insert.
                TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) this.insert((TruffleStringBuilder.AppendStringNode.create()));
                Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence before the reference write.
                VarHandle.storeStoreFence();
                appendStringNode_ = appendStringNodeWarmPath;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // First call with the freshly made append node.
                return DictReprBuiltin.ReprNode.ForEachValueRepr.dict(frameValue, inliningTarget, storage, it, s, inliningTarget1, INLINED_REPR_NODE_, INLINED_LENGTH_CHECK_, INLINED_IT_VALUE_, appendStringNodeWarmPath);
            }

            /**
             * Creates a node with the given limit; the values-view cache passes 3.
             */
            @NeverDefault
            public static DictReprBuiltin.ReprNode.ForEachValueRepr create(int limit) {
                return new ForEachValueReprNodeGen(limit);
            }

        }

        /**
         * Per-entry helper for the items-view case; it holds two inlined repr nodes, one for keys
         * and one for values, so it needs three state ints.
         */
        @GeneratedBy(DictReprBuiltin.ReprNode.ForEachItemRepr.class)
        static final class ForEachItemReprNodeGen extends DictReprBuiltin.ReprNode.ForEachItemRepr {

            /**
             * Descriptor for state_1_, used in full by the key repr node.
             */
            private static final InlineSupport.StateField STATE_1_ForEachItemRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Descriptor for state_0_, shared by the active bit and five inlined nodes.
             */
            private static final InlineSupport.StateField STATE_0_ForEachItemRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Key repr node: all of state_1_, bits 1 to 8 of state_0_ and twelve key-prefixed
             * reference fields.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_KEY_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_1_ForEachItemRepr_UPDATER.subUpdater(0, 32), STATE_0_ForEachItemRepr_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field13_", Node.class)}));
            /**
             * Descriptor for state_2_, a separate int for the value repr node so the two repr
             * nodes never share full-width state.
             */
            private static final InlineSupport.StateField STATE_2_ForEachItemRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Value repr node: all of state_2_, bits 9 to 16 of state_0_ and twelve value-prefixed
             * reference fields.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_VALUE_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_2_ForEachItemRepr_UPDATER.subUpdater(0, 32), STATE_0_ForEachItemRepr_UPDATER.subUpdater(9, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field13_", Node.class)}));
            /**
             * Profile: bits 17 to 18 of state_0_.
             */
            private static final InlinedConditionProfile INLINED_LENGTH_CHECK_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_ForEachItemRepr_UPDATER.subUpdater(17, 2)}));
            /**
             * Iterator-key node: bits 19 to 23 of state_0_.
             */
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_IT_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{STATE_0_ForEachItemRepr_UPDATER.subUpdater(19, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itKey__field1_", Node.class)}));
            /**
             * Iterator-value node: bits 24 to 28 of state_0_; with bit 0, state_0_ uses bits 0 to
             * 28.
             */
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_IT_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{STATE_0_ForEachItemRepr_UPDATER.subUpdater(24, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itValue__field1_", Node.class)}));

            /**
             * Bit 0 is the single case; bits 1 to 28 are inline state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Owned by the key repr node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Owned by the value repr node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Twelve slots of the key repr node; types must match the descriptor list.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode keyReprNode__field3_;
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object keyReprNode__field4_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private ObjectNodes.DefaultObjectReprNode keyReprNode__field9_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field10_;
            @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node keyReprNode__field11_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field12_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field13_;
            /**
             * Twelve slots of the value repr node, the same types as the key slots.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode valueReprNode__field3_;
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object valueReprNode__field4_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private ObjectNodes.DefaultObjectReprNode valueReprNode__field9_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field10_;
            @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node valueReprNode__field11_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field12_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field13_;
            /**
             * Reference slots of the two inlined iterator nodes.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node itKey__field1_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node itValue__field1_;
            /**
             * The only node created lazily; it marks the case as ready together with bit 0.
             */
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;

            /**
             * Receives the limit for the superclass; the items-view cache passes 3.
             */
            private ForEachItemReprNodeGen(int limit) {
                super(limit);
            }

            /**
             * Fast path into ForEachItemRepr.dict with both repr nodes and both iterator nodes.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public DictReprBuiltin.ReprNode.ReprState execute(Frame frameValue, Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, DictReprBuiltin.ReprNode.ReprState s) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                    if (appendStringNode__ != null) {
                        Node inliningTarget1 =         this;
                        // Passes the frame and both inlining targets; the result is the ReprState
                        // returned by dict.
                        return DictReprBuiltin.ReprNode.ForEachItemRepr.dict(frameValue, inliningTarget, storage, it, s, inliningTarget1, INLINED_KEY_REPR_NODE_, INLINED_VALUE_REPR_NODE_, INLINED_LENGTH_CHECK_, INLINED_IT_KEY_, INLINED_IT_VALUE_, appendStringNode__);
                    }
                }
                // Invalidate before the first specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, storage, it, s);
            }

            /**
             * Creates and publishes the append node, then runs the same call as the fast path.
             */
            private DictReprBuiltin.ReprNode.ReprState executeAndSpecialize(Frame frameValue, Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, DictReprBuiltin.ReprNode.ReprState s) {
                int state_0 = state_0_;
                Node inliningTarget1 = null;
                inliningTarget1 = this;
                // Adopted as a child through insert.
                TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) this.insert((TruffleStringBuilder.AppendStringNode.create()));
                Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence before appendStringNode_ is written.
                VarHandle.storeStoreFence();
                appendStringNode_ = appendStringNodeWarmPath;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // First run of the items-view entry helper.
                return DictReprBuiltin.ReprNode.ForEachItemRepr.dict(frameValue, inliningTarget, storage, it, s, inliningTarget1, INLINED_KEY_REPR_NODE_, INLINED_VALUE_REPR_NODE_, INLINED_LENGTH_CHECK_, INLINED_IT_KEY_, INLINED_IT_VALUE_, appendStringNodeWarmPath);
            }

            /**
             * Factory method used by the items-view cache with limit 3.
             */
            @NeverDefault
            public static DictReprBuiltin.ReprNode.ForEachItemRepr create(int limit) {
                return new ForEachItemReprNodeGen(limit);
            }

        }

        /**
         * Per-entry helper for the non-view case; its fields and bit layout match the items
         * helper, and the only difference is that it delegates to ForEachDictRepr.dict.
         */
        @GeneratedBy(DictReprBuiltin.ReprNode.ForEachDictRepr.class)
        static final class ForEachDictReprNodeGen extends DictReprBuiltin.ReprNode.ForEachDictRepr {

            /**
             * Descriptor for state_1_, used in full by the key repr node.
             */
            private static final InlineSupport.StateField STATE_1_ForEachDictRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Descriptor for state_0_; bit 0 is the active bit.
             */
            private static final InlineSupport.StateField STATE_0_ForEachDictRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Key repr node: all of state_1_ plus bits 1 to 8 of state_0_.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_KEY_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_1_ForEachDictRepr_UPDATER.subUpdater(0, 32), STATE_0_ForEachDictRepr_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field13_", Node.class)}));
            /**
             * Descriptor for state_2_, used in full by the value repr node.
             */
            private static final InlineSupport.StateField STATE_2_ForEachDictRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Value repr node: all of state_2_ plus bits 9 to 16 of state_0_.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_VALUE_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_2_ForEachDictRepr_UPDATER.subUpdater(0, 32), STATE_0_ForEachDictRepr_UPDATER.subUpdater(9, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field13_", Node.class)}));
            /**
             * Profile: bits 17 to 18 of state_0_.
             */
            private static final InlinedConditionProfile INLINED_LENGTH_CHECK_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_ForEachDictRepr_UPDATER.subUpdater(17, 2)}));
            /**
             * Iterator-key node: bits 19 to 23 of state_0_.
             */
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_IT_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{STATE_0_ForEachDictRepr_UPDATER.subUpdater(19, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itKey__field1_", Node.class)}));
            /**
             * Iterator-value node: bits 24 to 28 of state_0_.
             */
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_IT_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{STATE_0_ForEachDictRepr_UPDATER.subUpdater(24, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itValue__field1_", Node.class)}));

            /**
             * Bit 0 plus packed inline state in bits 1 to 28.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Slots of the key repr node.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode keyReprNode__field3_;
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object keyReprNode__field4_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private ObjectNodes.DefaultObjectReprNode keyReprNode__field9_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field10_;
            @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node keyReprNode__field11_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field12_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field13_;
            /**
             * Slots of the value repr node.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode valueReprNode__field3_;
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object valueReprNode__field4_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private ObjectNodes.DefaultObjectReprNode valueReprNode__field9_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field10_;
            @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node valueReprNode__field11_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field12_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field13_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node itKey__field1_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node itValue__field1_;
            /**
             * Lazily created append node; non-null together with bit 0 selects the fast path.
             */
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;

            /**
             * Limit forwarded to the superclass; Repr0Data's consumer is built with 3.
             */
            private ForEachDictReprNodeGen(int limit) {
                super(limit);
            }

            /**
             * Fast path into ForEachDictRepr.dict; falls back to executeAndSpecialize until the
             * append node exists.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public DictReprBuiltin.ReprNode.ReprState execute(Frame frameValue, Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, DictReprBuiltin.ReprNode.ReprState s) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                    if (appendStringNode__ != null) {
                        Node inliningTarget1 =         this;
                        // Delegates with the frame, both inlining targets, storage, iterator,
                        // state and all inlined nodes.
                        return DictReprBuiltin.ReprNode.ForEachDictRepr.dict(frameValue, inliningTarget, storage, it, s, inliningTarget1, INLINED_KEY_REPR_NODE_, INLINED_VALUE_REPR_NODE_, INLINED_LENGTH_CHECK_, INLINED_IT_KEY_, INLINED_IT_VALUE_, appendStringNode__);
                    }
                }
                // Invalidate before creating the append node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, storage, it, s);
            }

            /**
             * Same create, fence, publish, set-bit sequence as the other entry helpers.
             */
            private DictReprBuiltin.ReprNode.ReprState executeAndSpecialize(Frame frameValue, Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, DictReprBuiltin.ReprNode.ReprState s) {
                int state_0 = state_0_;
                Node inliningTarget1 = null;
                inliningTarget1 = this;
                // Adopted as a child through insert.
                TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) this.insert((TruffleStringBuilder.AppendStringNode.create()));
                Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence before publishing.
                VarHandle.storeStoreFence();
                appendStringNode_ = appendStringNodeWarmPath;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // First run with the new append node.
                return DictReprBuiltin.ReprNode.ForEachDictRepr.dict(frameValue, inliningTarget, storage, it, s, inliningTarget1, INLINED_KEY_REPR_NODE_, INLINED_VALUE_REPR_NODE_, INLINED_LENGTH_CHECK_, INLINED_IT_KEY_, INLINED_IT_VALUE_, appendStringNodeWarmPath);
            }

            /**
             * Used by the non-view case of ReprNodeGen.
             */
            @NeverDefault
            public static DictReprBuiltin.ReprNode.ForEachDictRepr create(int limit) {
                return new ForEachDictReprNodeGen(limit);
            }

        }

    }

    /**
     * Formats one key and value pair into the given ReprState through
     * FormatKeyValueDictRepr.keyValue, using two inlined repr nodes and a length profile. Unlike
     * the entry helpers, it has no iterator nodes and takes the key and value directly.
     */
    @GeneratedBy(DictReprBuiltin.FormatKeyValueDictRepr.class)
    public static final class FormatKeyValueDictReprNodeGen extends DictReprBuiltin.FormatKeyValueDictRepr {

        /**
         * Descriptor for state_1_, used in full by the key repr node.
         */
        private static final InlineSupport.StateField STATE_1_FormatKeyValueDictRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Descriptor for state_0_; bit 0 is the active bit.
         */
        private static final InlineSupport.StateField STATE_0_FormatKeyValueDictRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Key repr node: all of state_1_ plus bits 1 to 8 of state_0_.
         */
        private static final PyObjectReprAsTruffleStringNode INLINED_KEY_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_1_FormatKeyValueDictRepr_UPDATER.subUpdater(0, 32), STATE_0_FormatKeyValueDictRepr_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "keyReprNode__field13_", Node.class)}));
        /**
         * Descriptor for state_2_, used in full by the value repr node.
         */
        private static final InlineSupport.StateField STATE_2_FormatKeyValueDictRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        /**
         * Value repr node: all of state_2_ plus bits 9 to 16 of state_0_.
         */
        private static final PyObjectReprAsTruffleStringNode INLINED_VALUE_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_2_FormatKeyValueDictRepr_UPDATER.subUpdater(0, 32), STATE_0_FormatKeyValueDictRepr_UPDATER.subUpdater(9, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field13_", Node.class)}));
        /**
         * Profile: bits 17 to 18 of state_0_, the last bits used here.
         */
        private static final InlinedConditionProfile INLINED_LENGTH_CHECK_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_FormatKeyValueDictRepr_UPDATER.subUpdater(17, 2)}));

        /**
         * Bit 0 marks the append node as created; bits 1 to 18 hold inline state.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        /**
         * Twelve slots of the key repr node.
         */
        @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field2_;
        @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode keyReprNode__field3_;
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object keyReprNode__field4_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field5_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field6_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field7_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field8_;
        @InlineSupport.UnsafeAccessedField @Node.Child private ObjectNodes.DefaultObjectReprNode keyReprNode__field9_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field10_;
        @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node keyReprNode__field11_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field12_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node keyReprNode__field13_;
        /**
         * Twelve slots of the value repr node.
         */
        @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field2_;
        @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode valueReprNode__field3_;
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object valueReprNode__field4_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field5_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field6_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field7_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field8_;
        @InlineSupport.UnsafeAccessedField @Node.Child private ObjectNodes.DefaultObjectReprNode valueReprNode__field9_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field10_;
        @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.FromNativePointerWithCompactionUTF32Node valueReprNode__field11_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field12_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node valueReprNode__field13_;
        /**
         * Created on first execute and adopted through insert.
         */
        @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;

        /**
         * Private; instances come from create, which ReprOrderedDictItemsNodeGen calls when it
         * specializes.
         */
        private FormatKeyValueDictReprNodeGen() {
        }

        /**
         * Returns nothing; its effect is whatever keyValue does to the ReprState it is given.
         * Package-private, matching the abstract method it overrides.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(Object key, Object value, DictReprBuiltin.ReprNode.ReprState s) {
            int state_0 = state_0_;
            // Single-case node: bit 0 plus a non-null append node selects the fast path.
            if ((state_0 & 0b1) != 0) {
                TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                if (appendStringNode__ != null) {
                    Node inliningTarget =         this;
                    // Passes this node as inlining target because the inlined nodes' fields live
                    // here.
                    DictReprBuiltin.FormatKeyValueDictRepr.keyValue(key, value, s, inliningTarget, INLINED_KEY_REPR_NODE_, INLINED_VALUE_REPR_NODE_, INLINED_LENGTH_CHECK_, appendStringNode__);
                    // Explicit return so the slow path below is not also run.
                    return;
                }
            }
            // Invalidate before the first specialization.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(key, value, s);
        }

        /**
         * Creates the append node, fences, publishes it, sets bit 0 and formats the pair.
         */
        private void executeAndSpecialize(Object key, Object value, DictReprBuiltin.ReprNode.ReprState s) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // Adopted as a child through insert.
            TruffleStringBuilder.AppendStringNode appendStringNodeWarmPath = (TruffleStringBuilder.AppendStringNode) this.insert((TruffleStringBuilder.AppendStringNode.create()));
            Objects.requireNonNull(appendStringNodeWarmPath, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Fence before the reference write.
            VarHandle.storeStoreFence();
            appendStringNode_ = appendStringNodeWarmPath;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            // First run with the local append node.
            DictReprBuiltin.FormatKeyValueDictRepr.keyValue(key, value, s, inliningTarget, INLINED_KEY_REPR_NODE_, INLINED_VALUE_REPR_NODE_, INLINED_LENGTH_CHECK_, appendStringNodeWarmPath);
        }

        /**
         * Never returns null, as the requireNonNull in ReprOrderedDictItemsNodeGen expects.
         */
        @NeverDefault
        public static DictReprBuiltin.FormatKeyValueDictRepr create() {
            return new FormatKeyValueDictReprNodeGen();
        }

    }

    /**
     * Writes into a UTF-32 string builder for a POrderedDict by calling
     * DictReprBuiltin.ReprOrderedDictItemsNode.repr with inlined nodes that call a method by name,
     * get an iterator and advance it, plus a FormatKeyValueDictRepr child. Its only lazily created
     * child is that formatter.
     */
    @GeneratedBy(DictReprBuiltin.ReprOrderedDictItemsNode.class)
    public static final class ReprOrderedDictItemsNodeGen extends DictReprBuiltin.ReprOrderedDictItemsNode {

        /**
         * Descriptor for state_0_; bit 0 is the active bit and the inlined nodes begin at bit 1.
         */
        private static final InlineSupport.StateField STATE_0_ReprOrderedDictItemsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Method-call node: bits 1 to 9 of state_0_ and nine reference fields, four of them typed
         * as the unary to quaternary call nodes.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{STATE_0_ReprOrderedDictItemsNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
        /**
         * Iterator-getter node: bits 10 to 11 of state_0_ and one reference field.
         */
        private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[]{STATE_0_ReprOrderedDictItemsNode_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)}));
        /**
         * Descriptor for state_1_, used only by the next-item node.
         */
        private static final InlineSupport.StateField STATE_1_ReprOrderedDictItemsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Next-item node: bits 0 to 23 of state_1_ and bits 12 to 28 of state_0_, 24 + 17 = 41
         * bits in all, too many for the space left in state_0_.
         */
        private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, new InlineSupport.InlinableField[]{STATE_1_ReprOrderedDictItemsNode_UPDATER.subUpdater(0, 24), STATE_0_ReprOrderedDictItemsNode_UPDATER.subUpdater(12, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)}));

        /**
         * Bit 0 plus inline bits 1 to 28.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Bits 0 to 23 belong to the next-item node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Nine slots of the inlined method-call node; their types must match the descriptor list.
         */
        @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field1_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field2_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field3_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field4_;
        @InlineSupport.UnsafeAccessedField @Node.Child private CallUnaryMethodNode callMethod__field5_;
        @InlineSupport.UnsafeAccessedField @Node.Child private CallBinaryMethodNode callMethod__field6_;
        @InlineSupport.UnsafeAccessedField @Node.Child private CallTernaryMethodNode callMethod__field7_;
        @InlineSupport.UnsafeAccessedField @Node.Child private CallQuaternaryMethodNode callMethod__field8_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field9_;
        /**
         * Reference slot of the inlined iterator getter.
         */
        @InlineSupport.UnsafeAccessedField @Node.Child private Node getIter__field1_;
        /**
         * Ten slots of the inlined next-item node, including a compilation-final Object slot and
         * an IsSubtypeNode.
         */
        @InlineSupport.UnsafeAccessedField @Node.Child private Node nextNode__field2_;
        @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode nextNode__field3_;
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object nextNode__field4_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node nextNode__field5_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node nextNode__field6_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node nextNode__field7_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node nextNode__field8_;
        @InlineSupport.UnsafeAccessedField @Node.Child private Node nextNode__field9_;
        @InlineSupport.UnsafeAccessedField @Node.Child private GetRegisteredClassNode nextNode__field10_;
        @InlineSupport.UnsafeAccessedField @Node.Child private IsSubtypeNode nextNode__field11_;
        /**
         * Key and value formatter, created once and reused for every pair this node formats.
         */
        @Node.Child private DictReprBuiltin.FormatKeyValueDictRepr formatKeyValueDictRepr_;

        /**
         * Private; use create.
         */
        private ReprOrderedDictItemsNodeGen() {
        }

        /**
         * Fast path: when the formatter exists, calls repr with the frame, the ordered dict, the
         * builder and all helpers; otherwise specializes first.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(VirtualFrame frameValue, POrderedDict dict, TruffleStringBuilderUTF32 sb) {
            int state_0 = state_0_;
            // One bit decides the path, as in the other single-case nodes.
            if ((state_0 & 0b1) != 0) {
                DictReprBuiltin.FormatKeyValueDictRepr formatKeyValueDictRepr__ = this.formatKeyValueDictRepr_;
                if (formatKeyValueDictRepr__ != null) {
                    Node inliningTarget =         this;
                    // This node is the inlining target for all three inlined nodes because their
                    // fields are declared here.
                    DictReprBuiltin.ReprOrderedDictItemsNode.repr(frameValue, dict, sb, inliningTarget, INLINED_CALL_METHOD_, INLINED_GET_ITER_, INLINED_NEXT_NODE_, formatKeyValueDictRepr__);
                    // Explicit return so the slow path is not also run.
                    return;
                }
            }
            // Invalidate compiled code before creating the formatter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, dict, sb);
        }

        /**
         * Creates the formatter child, publishes it with a fence, sets bit 0 and then runs repr
         * once.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, POrderedDict dict, TruffleStringBuilderUTF32 sb) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // Adopted as a child through insert; the formatter starts unspecialized and
            // specializes on its own first use.
            DictReprBuiltin.FormatKeyValueDictRepr formatKeyValueDictRepr__ = (DictReprBuiltin.FormatKeyValueDictRepr) this.insert((FormatKeyValueDictReprNodeGen.create()));
            Objects.requireNonNull(formatKeyValueDictRepr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the formatter's fields before the reference write.
            VarHandle.storeStoreFence();
            formatKeyValueDictRepr_ = formatKeyValueDictRepr__;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            // First run with the formatter just created; later calls take the fast path.
            DictReprBuiltin.ReprOrderedDictItemsNode.repr(frameValue, dict, sb, inliningTarget, INLINED_CALL_METHOD_, INLINED_GET_ITER_, INLINED_NEXT_NODE_, formatKeyValueDictRepr__);
        }

        /**
         * Never returns null; each call gives a new node with zero state.
         */
        @NeverDefault
        public static DictReprBuiltin.ReprOrderedDictItemsNode create() {
            return new ReprOrderedDictItemsNodeGen();
        }

    }

}
