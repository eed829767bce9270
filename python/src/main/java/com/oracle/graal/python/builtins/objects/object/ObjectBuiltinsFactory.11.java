/*
 * Provides singleton NodeFactory objects for two object builtins and the node classes they build.
 * Each factory checks its creation arguments and returns a new node whose argument children come
 * from one ReadArgumentNode array. The reduce node evaluates its children on each call and
 * dispatches to a static specialization on ObjectBuiltins; on first use or a guard miss it drops
 * to the interpreter to specialize. Helper nodes are inlined: instead of being separate child
 * objects, they keep their cache as bit slices of the host node's int state words plus named
 * fields, wired up through InlineSupport descriptors in static initializers. Those bit ranges and
 * field names must stay consistent with the declared fields.
 */
package com.oracle.graal.python.builtins.objects.object;

import com.oracle.graal.python.builtins.objects.set.SetBuiltins;
import com.oracle.graal.python.builtins.objects.type.TypeBuiltins;
import com.oracle.graal.python.builtins.objects.type.TypeBuiltinsFactory;
import com.oracle.graal.python.lib.PyDictCheckNode;
import com.oracle.graal.python.lib.PyDictCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Generated node factories for the object builtins, with their inlined lookup,
 * profile and cache fields.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Stateless factory reached through getInstance; the node it builds has two argument children,
     * read by position from one ReadArgumentNode array.
     */
    @GeneratedBy(ObjectBuiltins.ReduceExNode.class)
    public static final class ReduceExNodeFactory implements NodeFactory<ObjectBuiltins.ReduceExNode> {

        /**
         * Sole instance, since the constructor is private; getInstance returns this same object
         * every time.
         */
        private static final ReduceExNodeFactory REDUCE_EX_NODE_FACTORY_INSTANCE = new ReduceExNodeFactory();

        private ReduceExNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.ReduceExNode> getNodeClass() {
            return ObjectBuiltins.ReduceExNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Lists the two child slots in execution order: the first maps to arguments0_ and the
            // second to arguments1_, which execute evaluates left to right before choosing a
            // specialization.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one creation signature, a single ReadArgumentNode array; createNode checks
            // its input against this shape.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ObjectBuiltins.ReduceExNode createNode(Object... arguments) {
            // Accepts one argument that is either a ReadArgumentNode array or null. The explicit
            // null test lets a null array through, where instanceof alone would reject it. Any
            // other count or type, such as two separate nodes or an Object array, throws
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ObjectBuiltins.ReduceExNode> getInstance() {
            return REDUCE_EX_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new node on every call and never returns null, keeping the NeverDefault
         * contract that no default value comes back.
         */
        @NeverDefault
        public static ObjectBuiltins.ReduceExNode create(ReadArgumentNode[] arguments) {
            return new ReduceExNodeGen(arguments);
        }

        /**
         * Node with one specialization, doit, which requires the second argument to be an Integer.
         * Its cache lives in state_0_, callNode_ and the reference fields of the inlined helpers.
         */
        @GeneratedBy(ObjectBuiltins.ReduceExNode.class)
        public static final class ReduceExNodeGen extends ObjectBuiltins.ReduceExNode {

            /**
             * Handle on state_0_ that the descriptors below slice into ranges. Bit 0 is the
             * doit-active flag, bits 1 to 17 belong to the attribute lookup, bits 18 and 19 to the
             * profile, and bits 20 and 21 to the common reduce node. The ranges must stay disjoint
             * and within 32 bits.
             */
            private static final InlineSupport.StateField STATE_0_ReduceExNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static, so every instance uses this one helper object; per-instance cache data is
             * reached only through bits 1 to 17 and the ten lookupAttr__ fields named here. Each
             * string must match a declared field, and each suffix equals the entry's index in this
             * array, with the state slice at index 0.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReduceExNode_UPDATER.subUpdater(1, 17),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", ReadAttributeFromObjectNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field9_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field10_", GetRegisteredClassNode.class)}));
            /**
             * Two-bit condition profile stored in bits 18 and 19 and handed to doit, whose code
             * decides which branch it records.
             */
            private static final InlinedConditionProfile INLINED_REDUCE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReduceExNode_UPDATER.subUpdater(18, 2)}));
            /**
             * Inlined common reduce helper using bits 20 and 21 plus two plain Node fields; its
             * inline factory comes from ObjectNodesFactory, not from this class.
             */
            private static final ObjectNodes.CommonReduceNode INLINED_COMMON_REDUCE_NODE_ = ObjectNodesFactory.CommonReduceNodeGen.inline(
                            InlineSupport.InlineTarget.create(ObjectNodes.CommonReduceNode.class,
                                            new InlineSupport.InlinableField[]{STATE_0_ReduceExNode_UPDATER.subUpdater(20, 2),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "commonReduceNode__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "commonReduceNode__field2_", Node.class)}));

            /**
             * Packed state shared by doit's flag and all three inlined helpers. CompilationFinal
             * lets compiled code treat it as a constant, so any change must follow
             * transferToInterpreterAndInvalidate, as execute arranges.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child for the first argument, whose value reaches doit unconverted, whatever its
             * type.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            /**
             * Child for the second argument, which must evaluate to an Integer or specialization
             * fails.
             */
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Storage for the inlined lookup helper, read and written through the handles in
             * INLINED_LOOKUP_ATTR_ rather than directly by this class.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttr__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupAttr__field10_;
            /**
             * Created lazily on first specialization and stored before the doit flag is set; a
             * non-null value is also part of the fast-path guard.
             */
            @Node.Child private CallNode callNode_;
            /**
             * Storage for INLINED_COMMON_REDUCE_NODE_, reached through its handles.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node commonReduceNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node commonReduceNode__field2_;

            /**
             * Passes the array through createCasts first, then keeps at most its first two
             * entries. Extra entries are ignored, missing ones become null, and a null array
             * leaves both children null.
             */
            private ReduceExNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
            }

            /**
             * Fast path. Both arguments are evaluated before any guard and the values are handed
             * on, so their side effects happen once per call even when the call ends in
             * specialization.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once into a local so that the guard tests one consistent
                // snapshot.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Guard for the cached case: flag set, second argument boxed as Integer, and
                // callNode_ already stored. For example, after one call with 2, a later call with
                // 5 takes this branch without deoptimizing.
                if ((state_0 & 0b1) != 0 /* is-active doit */) {
                    if (arguments1Value_ instanceof Integer) {
                        int arguments1Value__ = (int) arguments1Value_;
                        CallNode callNode__ = this.callNode_;
                        if (callNode__ != null) {
                            Node inliningTarget__ = this;
                            // The node itself is the inlining target, so the static helpers
                            // resolve their per-instance fields against this object.
                            return ObjectBuiltins.ReduceExNode.doit(frameValue, arguments0Value_, arguments1Value__, inliningTarget__, INLINED_LOOKUP_ATTR_, callNode__,
                                            INLINED_REDUCE_PROFILE_, INLINED_COMMON_REDUCE_NODE_);
                        }
                    }
                }
                // Any guard miss discards compiled code and continues in the interpreter, because
                // specializing writes CompilationFinal state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Specializes on the values already evaluated. With an Integer second argument it
             * installs doit and runs it. Otherwise no specialization fits, so a Double or a string
             * as the second argument ends in UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof Integer) {
                    int arguments1Value_ = (int) arguments1Value;
                    inliningTarget__ = this;
                    // insert adopts the new CallNode as a child of this node, so it is part of the
                    // tree before doit uses it.
                    CallNode callNode__ = this.insert(CallNode.create());
                    // Enforces the never-default rule: a null here could not be told apart from
                    // the unset cache that the fast path tests.
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the CallNode's construction before its publication, so another thread
                    // that reads a non-null callNode_ sees an initialized node.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // The flag is set only after callNode_ is stored, so a set flag never pairs
                    // with a missing call node. OR-ing into the snapshot keeps the bits the
                    // helpers already hold.
                    state_0 = state_0 | 0b1 /* add-active doit */;
                    state_0_ = state_0;
                    return ObjectBuiltins.ReduceExNode.doit(frameValue, arguments0Value, arguments1Value_, inliningTarget__, INLINED_LOOKUP_ATTR_, callNode__, INLINED_REDUCE_PROFILE_, INLINED_COMMON_REDUCE_NODE_);
                }
                // Reports both child nodes and the values that matched no specialization.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for the one-argument DirNode, shaped like ReduceExNodeFactory apart from having a
     * single child.
     */
    @GeneratedBy(ObjectBuiltins.DirNode.class)
    public static final class DirNodeFactory implements NodeFactory<ObjectBuiltins.DirNode> {

        private static final DirNodeFactory DIR_NODE_FACTORY_INSTANCE = new DirNodeFactory();

        private DirNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.DirNode> getNodeClass() {
            return ObjectBuiltins.DirNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Only one child slot, mapped to arguments0_.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ObjectBuiltins.DirNode createNode(Object... arguments) {
            // Same check as the other factory: one array or null, otherwise
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ObjectBuiltins.DirNode> getInstance() {
            return DIR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.DirNode create(ReadArgumentNode[] arguments) {
            // New node on every call, never null.
            return new DirNodeGen(arguments);
        }

        /**
         * Node whose inlined helpers keep their cache in four int state words plus many reference
         * and primitive fields. Each descriptor below states which word and bit range it takes.
         */
        @GeneratedBy(ObjectBuiltins.DirNode.class)
        public static final class DirNodeGen extends ObjectBuiltins.DirNode {

            /**
             * Handle on state_0_. Bits 0 to 4 go to the key-adding helper and bits 5 to 30 to the
             * key collector, which leaves bit 31 unused by these descriptors.
             */
            private static final InlineSupport.StateField STATE_0_DirNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined helper with a five-bit slice and six fields. One is a long and one an int,
             * held as plain CompilationFinal values rather than child nodes.
             */
            private static final TypeBuiltins.AddKeysToHashMap INLINED_ADD_KEYS_ = TypeBuiltinsFactory.AddKeysToHashMapNodeGen.inline(InlineSupport.InlineTarget.create(TypeBuiltins.AddKeysToHashMap.class,
                            new InlineSupport.InlinableField[]{STATE_0_DirNode_UPDATER.subUpdater(0, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addKeys__field1_", DynamicObject.GetKeyArrayNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addKeys__field2_", TruffleString.HashCodeNode.class),
                                            InlineSupport.LongField.create(MethodHandles.lookup(), "addKeys__field3_"),
                                            InlineSupport.IntField.create(MethodHandles.lookup(), "addKeys__field4_"),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addKeys__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addKeys__field6_", SetBuiltins.UpdateSingleNode.class)}));
            /**
             * state_1_ is split between the key collector, bits 0 to 16, and the dict check, bits
             * 17 and 18.
             */
            private static final InlineSupport.StateField STATE_1_DirNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * state_2_ serves only the key collector, bits 0 to 18.
             */
            private static final InlineSupport.StateField STATE_2_DirNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The key collector needs 26 + 17 + 19 = 62 state bits, more than one int holds, so
             * its state spans three words. Because three slices lead its array, its reference
             * fields start at collectKeys__field3_ under the index naming. Fields 3 to 12 and 13
             * to 22 each repeat the type layout of the lookup helper's list, fields 23 to 28
             * repeat the key-adding helper's list, and a tuple constructor and three Nodes follow.
             */
            private static final TypeBuiltins.CollectKeysNode INLINED_COLLECT_KEYS_ = TypeBuiltinsFactory.CollectKeysNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeBuiltins.CollectKeysNode.class,
                                            new InlineSupport.InlinableField[]{STATE_0_DirNode_UPDATER.subUpdater(5, 26),
                                                            STATE_1_DirNode_UPDATER.subUpdater(0, 17),
                                                            STATE_2_DirNode_UPDATER.subUpdater(0, 19),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field3_", ReadAttributeFromObjectNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field4_", TruffleString.CodePointLengthNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field5_", TruffleString.CodePointAtIndexUTF32Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field6_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field7_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field8_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field9_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field10_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field11_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field12_", GetRegisteredClassNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field13_", ReadAttributeFromObjectNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field14_", TruffleString.CodePointLengthNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field15_", TruffleString.CodePointAtIndexUTF32Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field16_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field17_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field18_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field19_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field20_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field21_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field22_", GetRegisteredClassNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field23_", DynamicObject.GetKeyArrayNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field24_", TruffleString.HashCodeNode.class),
                                                            InlineSupport.LongField.create(MethodHandles.lookup(), "collectKeys__field25_"),
                                                            InlineSupport.IntField.create(MethodHandles.lookup(), "collectKeys__field26_"),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field27_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field28_", SetBuiltins.UpdateSingleNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field29_", TupleNodes.ConstructTupleNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field30_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field31_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "collectKeys__field32_", Node.class)}));
            /**
             * state_3_ serves only the attribute lookup helper, bits 0 to 16.
             */
            private static final InlineSupport.StateField STATE_3_DirNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            /**
             * Same 17-bit, ten-reference layout as the lookup helper in ReduceExNodeGen, here
             * placed at the start of state_3_ with its own lookupAttrNode__ fields.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_NODE_ = PyObjectLookupAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                                            new InlineSupport.InlinableField[]{STATE_3_DirNode_UPDATER.subUpdater(0, 17),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field1_", ReadAttributeFromObjectNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field2_", TruffleString.CodePointLengthNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field4_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field5_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field6_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field7_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field8_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field9_", Node.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field10_", GetRegisteredClassNode.class)}));
            /**
             * Dict check using a two-bit slice of state_1_ and one builtin-object profile field.
             */
            private static final PyDictCheckNode INLINED_DICT_CHECK_ = PyDictCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDictCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_1_DirNode_UPDATER.subUpdater(17, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dictCheck__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));

            /**
             * All four words are CompilationFinal, so updates must follow an invalidation. The
             * StateField handles reach them by name, so renaming a field also means changing the
             * matching string.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
            /**
             * Only argument child.
             */
            @Node.Child private ReadArgumentNode arguments0_;

            /**
             * Fields for INLINED_ADD_KEYS_, declared in the descriptor's order, field1 to field6.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode addKeys__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode addKeys__field2_;
            /**
             * Primitive caches of the key-adding helper; as CompilationFinal values, their current
             * contents are folded into compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long addKeys__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int addKeys__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node addKeys__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SetBuiltins.UpdateSingleNode addKeys__field6_;

            /**
             * Fields for INLINED_COLLECT_KEYS_, numbered from 3 to match the descriptor's indices.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode collectKeys__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode collectKeys__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node collectKeys__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node collectKeys__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node collectKeys__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node collectKeys__field8_;
        }
    }
}
