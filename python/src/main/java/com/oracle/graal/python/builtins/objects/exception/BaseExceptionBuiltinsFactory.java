/*
 * Builds the nodes behind the built-in methods and attributes of the base exception type and
 * routes each call to a static or instance handler in BaseExceptionBuiltins. Each nested factory
 * holds one shared instance that creates a node subclass. That subclass tests argument kinds
 * against guards and calls the matching handler. Every node keeps active specializations as bits
 * in state_0_. The fast execute path tests only those bits and their guards; any miss leaves
 * compiled code, invalidates it and runs executeAndSpecialize, which sets a new bit and calls the
 * handler. Helper nodes are either packed into bit ranges and reference slots of their owner, or
 * grouped in child data nodes that are stored before the bit that enables them.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.traceback.PTraceback;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyExceptionInstanceCheckNode;
import com.oracle.graal.python.lib.PyExceptionInstanceCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttrO;
import com.oracle.graal.python.lib.PyObjectSetAttrONodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.expression.CastToListExpressionNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaBooleanNode;
import com.oracle.graal.python.nodes.util.CastToJavaBooleanNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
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
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Has no instance fields; everything in it is reached through static members, either getFactories
 * or the nested factories' getInstance and create methods.
 */
@GeneratedBy(BaseExceptionBuiltins.class)
public final class BaseExceptionBuiltinsFactory {

    /**
     * Returns the fourteen factory singletons in a fixed order through List.of, so the list cannot
     * be changed by callers. DictNodeFactory and AddNoteNodeFactory are package-private, yet they
     * appear here too, so code outside this package can still reach them as NodeFactory values
     * through this list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(BaseExceptionNodeFactory.getInstance(), BaseExceptionInitNodeFactory.getInstance(), ArgsNodeFactory.getInstance(),
                        CauseNodeFactory.getInstance(), ContextNodeFactory.getInstance(), SuppressContextNodeFactory.getInstance(), TracebackNodeFactory.getInstance(),
                        WithTracebackNodeFactory.getInstance(), DictNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), ReprNodeFactory.getInstance(), StrNodeFactory.getInstance(),
                        BaseExceptionSetStateNodeFactory.getInstance(), AddNoteNodeFactory.getInstance());
    }

    /**
     * Creates BaseExceptionNodeGen. The three Node.class entries in the execution signature stand
     * for the three values execute takes after the frame: the first argument, the positional
     * Object[] and the PKeyword[] array.
     */
    @GeneratedBy(BaseExceptionBuiltins.BaseExceptionNode.class)
    public static final class BaseExceptionNodeFactory implements NodeFactory<BaseExceptionBuiltins.BaseExceptionNode> {

        /**
         * The single instance. The private constructor below stops other code from making more, so
         * getInstance always returns this object.
         */
        private static final BaseExceptionNodeFactory BASE_EXCEPTION_NODE_FACTORY_INSTANCE = new BaseExceptionNodeFactory();

        private BaseExceptionNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.BaseExceptionNode> getNodeClass() {
            return BaseExceptionBuiltins.BaseExceptionNode.class;
        }

        /**
         * One entry per value that execute receives after the frame. This node has no child
         * argument readers, so the entries are plain Node.class rather than ReadArgumentNode.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single empty signature: creating this node takes no arguments, which is why createNode
         * accepts only a zero-length array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.BaseExceptionNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.BaseExceptionNode> getInstance() {
            return BASE_EXCEPTION_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells callers that caching the result is safe: create always returns a new
         * node and never null.
         */
        @NeverDefault
        public static BaseExceptionBuiltins.BaseExceptionNode create() {
            return new BaseExceptionNodeGen();
        }

        /**
         * Chooses between two handlers based on the first argument. doManaged runs when the
         * inlined allocation check says false, and doNativeSubtype runs when it says true. The
         * helper nodes for each path live in a child data node, ManagedData or NativeSubtypeData,
         * and each data node is published at most once through a compare-and-set.
         */
        @GeneratedBy(BaseExceptionBuiltins.BaseExceptionNode.class)
        public static final class BaseExceptionNodeGen extends BaseExceptionBuiltins.BaseExceptionNode {

            /**
             * The managed path's inlined helpers keep their bits in managed_state_0_ of the
             * ManagedData child, not in this node. Every call to them must therefore pass that
             * ManagedData instance as the inlining target, as execute and executeAndSpecialize
             * both do.
             */
            private static final InlineSupport.StateField MANAGED_BASE_EXCEPTION_NODE_MANAGED_STATE_0_UPDATER = InlineSupport.StateField.create(ManagedData.lookup_(), "managed_state_0_");
            /**
             * Takes bits 0 to 4 of managed_state_0_. The condition profile below starts at bit 5,
             * so the two ranges never overlap.
             */
            private static final TypeNodes.NeedsNativeAllocationNode INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_ = TypeNodesFactory.NeedsNativeAllocationNodeGen.inline(InlineSupport.InlineTarget.create(
                            TypeNodes.NeedsNativeAllocationNode.class, new InlineSupport.InlinableField[]{MANAGED_BASE_EXCEPTION_NODE_MANAGED_STATE_0_UPDATER.subUpdater(0, 5)}));
            /**
             * Bits 5 and 6 of managed_state_0_, passed to doManaged as its args profile. Together
             * with the five bits above, 7 of the int's 32 bits are in use.
             */
            private static final InlinedConditionProfile INLINED_MANAGED_ARGS_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(
                            InlinedConditionProfile.class, new InlineSupport.InlinableField[]{MANAGED_BASE_EXCEPTION_NODE_MANAGED_STATE_0_UPDATER.subUpdater(5, 2)}));
            private static final InlineSupport.StateField NATIVE_SUBTYPE_BASE_EXCEPTION_NODE_NATIVE_SUBTYPE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeSubtypeData.lookup_(),
                            "nativeSubtype_state_0_");
            /**
             * Bits 0 to 4 of nativeSubtype_state_0_. This is a separate instance from the managed
             * one, so each path keeps its own record of the argument types it has met.
             */
            private static final TypeNodes.NeedsNativeAllocationNode INLINED_NATIVE_SUBTYPE_NEEDS_NATIVE_ALLOCATION_NODE_ = TypeNodesFactory.NeedsNativeAllocationNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeNodes.NeedsNativeAllocationNode.class,
                                            new InlineSupport.InlinableField[]{NATIVE_SUBTYPE_BASE_EXCEPTION_NODE_NATIVE_SUBTYPE_STATE_0_UPDATER.subUpdater(0, 5)}));
            /**
             * Bits 5 to 13 of nativeSubtype_state_0_, plus three child slots in NativeSubtypeData.
             * With the five bits above, 14 of that int's 32 bits are used.
             */
            private static final CApiTransitions.PythonToNativeInternalNode INLINED_NATIVE_SUBTYPE_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(
                            CApiTransitions.PythonToNativeInternalNode.class, new InlineSupport.InlinableField[]{NATIVE_SUBTYPE_BASE_EXCEPTION_NODE_NATIVE_SUBTYPE_STATE_0_UPDATER.subUpdater(5, 9),
                                            InlineSupport.ReferenceField.create(NativeSubtypeData.lookup_(), "nativeSubtype_toNativeNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(NativeSubtypeData.lookup_(), "nativeSubtype_toNativeNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(NativeSubtypeData.lookup_(), "nativeSubtype_toNativeNode__field3_", Node.class)}));
            /**
             * A second int is needed because the native-to-Python helper below asks for 21 bits,
             * and 14 + 21 = 35 would overflow the 32 bits of nativeSubtype_state_0_.
             */
            private static final InlineSupport.StateField NATIVE_SUBTYPE_BASE_EXCEPTION_NODE_NATIVE_SUBTYPE_STATE_1_UPDATER = InlineSupport.StateField.create(NativeSubtypeData.lookup_(),
                            "nativeSubtype_state_1_");
            /**
             * Uses bits 0 to 20 of nativeSubtype_state_1_ and five reference slots. Two of the
             * slots are Object fields that NativeSubtypeData marks CompilationFinal rather than
             * Child, so they hold cached values rather than adopted nodes.
             */
            private static final CApiTransitions.NativeToPythonInternalNode INLINED_NATIVE_SUBTYPE_TO_PYTHON_NODE_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(
                            CApiTransitions.NativeToPythonInternalNode.class, new InlineSupport.InlinableField[]{NATIVE_SUBTYPE_BASE_EXCEPTION_NODE_NATIVE_SUBTYPE_STATE_1_UPDATER.subUpdater(0, 21),
                                            InlineSupport.ReferenceField.create(NativeSubtypeData.lookup_(), "nativeSubtype_toPythonNode__field1_", Object.class),
                                            InlineSupport.ReferenceField.create(NativeSubtypeData.lookup_(), "nativeSubtype_toPythonNode__field2_", Object.class),
                                            InlineSupport.ReferenceField.create(NativeSubtypeData.lookup_(), "nativeSubtype_toPythonNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(NativeSubtypeData.lookup_(), "nativeSubtype_toPythonNode__field4_", TypeNodes.GetTypeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(NativeSubtypeData.lookup_(), "nativeSubtype_toPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));
            /**
             * Volatile get and compare-and-set handles on managed_cache and nativeSubtype_cache.
             * executeAndSpecialize uses them so that two threads specializing the same node at
             * once end up with one published data node per field.
             */
            static final InlineSupport.ReferenceField<ManagedData> MANAGED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "managed_cache", ManagedData.class);
            static final InlineSupport.ReferenceField<NativeSubtypeData> NATIVE_SUBTYPE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeSubtype_cache",
                            NativeSubtypeData.class);

            /**
             * Bit 0 marks the managed specialization as active and bit 1 the native-subtype one.
             * Because the field is CompilationFinal, compiled code treats it as a constant. Every
             * write therefore happens in executeAndSpecialize, which execute calls only after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Each cache stays null until executeAndSpecialize publishes it, and the fast path
             * checks for null before using it. Once set, neither field is written again except by
             * the compare-and-set when it replaces the value it read.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ManagedData managed_cache;
            @Node.Child @InlineSupport.UnsafeAccessedField private NativeSubtypeData nativeSubtype_cache;

            private BaseExceptionNodeGen() {
            }

            /**
             * Fast path: tries the active specializations in order and returns the first handler
             * result whose guard holds. Example: with only bit 0 set and a first argument for
             * which the allocation check says true, the managed branch is skipped, bit 1 is clear,
             * and control falls to executeAndSpecialize, which adds the native-subtype path.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // A state of 0 means nothing has been specialized yet, so every check is skipped
                // and the call goes straight to specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        ManagedData s0_ = this.managed_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = s0_;
                            // The managed path runs only when the allocation check on the first
                            // argument says false. The native branch below runs when the same kind
                            // of check says true, so the two guards are opposite conditions.
                            if (!INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_.execute(inliningTarget__, arg0Value)) {
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                // getInstanceShape_ is read from the cache itself.
                                // executeAndSpecialize sets it before the compare-and-set that
                                // publishes the cache, so it is filled in whenever the cache is
                                // visible here.
                                return BaseExceptionBuiltins.BaseExceptionNode.doManaged(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_, language__,
                                                s0_.getInstanceShape_, INLINED_MANAGED_ARGS_PROFILE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        NativeSubtypeData s1_ = this.nativeSubtype_cache;
                        if (s1_ != null) {
                            Node inliningTarget__1 = s1_;
                            if (INLINED_NATIVE_SUBTYPE_NEEDS_NATIVE_ALLOCATION_NODE_.execute(inliningTarget__1, arg0Value)) {
                                PythonLanguage language__1 = PythonLanguage.get(s1_);
                                return BaseExceptionBuiltins.BaseExceptionNode.doNativeSubtype(arg0Value, arg1Value, arg2Value, inliningTarget__1, INLINED_NATIVE_SUBTYPE_NEEDS_NATIVE_ALLOCATION_NODE_,
                                                language__1, INLINED_NATIVE_SUBTYPE_TO_NATIVE_NODE_, INLINED_NATIVE_SUBTYPE_TO_PYTHON_NODE_, s1_.checkFunctionResultNode_);
                            }
                        }
                    }
                }
                // No active specialization accepted the arguments. Compiled code is discarded
                // before executeAndSpecialize writes state_0_ or cache fields that compiled code
                // treated as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path, run in the interpreter. For each specialization in order, it reuses the
             * published data node if that node's guard accepts the first argument, and otherwise
             * builds and publishes a new one. It returns the first handler result and throws if
             * neither path fits.
             */
            private Object executeAndSpecialize(Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                ManagedData s0_;
                // retry until the cache is published or the guard rejects the argument
                while (true) {
                    // count0_ becomes 1 when a published ManagedData exists but its guard refuses
                    // this argument. Only one ManagedData is ever kept, so in that case the loop
                    // stops rather than building a second one, and s0_ stays null.
                    int count0_ = 0;
                    s0_ = MANAGED_CACHE_UPDATER.getVolatile(this);
                    ManagedData s0_original = s0_;
                    if (s0_ != null) {
                        inliningTarget__ = s0_;
                        if (!INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_.execute(inliningTarget__, arg0Value)) {
                            language__ = PythonLanguage.get(s0_);
                        } else {
                            count0_++;
                            s0_ = null;
                        }
                    }
                    // Leaves the loop either with a usable cache or knowing that the existing one
                    // refused the argument. Only when no cache exists yet does the code below
                    // build a new one.
                    if (s0_ != null || count0_ >= 1) {
                        break;
                    }
                    // The new data node is adopted through insert before its guard runs, so the
                    // inlined allocation check records its bits in this fresh node rather than in
                    // any published one.
                    s0_ = this.insert(new ManagedData());
                    inliningTarget__ = s0_;
                    // If even a fresh cache refuses the argument, the managed path does not apply.
                    // The new node is dropped without being stored in managed_cache, and the
                    // native path is tried next.
                    if (INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_.execute(inliningTarget__, arg0Value)) {
                        s0_ = null;
                        break;
                    }
                    language__ = PythonLanguage.get(s0_);
                    TypeNodes.GetInstanceShape getInstanceShape__ = s0_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    // A null from the create call would leave a cache that looks unfilled.
                    // requireNonNull turns that case into an immediate NullPointerException
                    // instead.
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.getInstanceShape_ = getInstanceShape__;
                    // Publishes the cache only if managed_cache still holds the value read at the
                    // top of the loop. If another thread stored a cache in between, the
                    // compare-and-set fails and the loop starts over, rereading the field and
                    // probing that thread's cache.
                    if (MANAGED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        break;
                    }
                }
                // Also covers an existing cache found at the top of the loop, for which bit 0 may
                // not have been set yet in this node's state. The field is written only when the
                // bit actually changes.
                if (s0_ != null) {
                    int state_0_previous = state_0;
                    state_0 |= 0b1;
                    if (state_0_previous != state_0) {
                        state_0_ = state_0;
                    }
                    return BaseExceptionBuiltins.BaseExceptionNode.doManaged(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_, language__,
                                    s0_.getInstanceShape_, INLINED_MANAGED_ARGS_PROFILE_);
                }
                // The same publish-or-reuse loop for the native-subtype path, with the guard
                // inverted: the cache applies only when the allocation check on the first argument
                // says true.
                PythonLanguage language__1 = null;
                Node inliningTarget__1 = null;
                NativeSubtypeData s1_;
                while (true) {
                    int count1_ = 0;
                    s1_ = NATIVE_SUBTYPE_CACHE_UPDATER.getVolatile(this);
                    NativeSubtypeData s1_original = s1_;
                    if (s1_ != null) {
                        inliningTarget__1 = s1_;
                        if (INLINED_NATIVE_SUBTYPE_NEEDS_NATIVE_ALLOCATION_NODE_.execute(inliningTarget__1, arg0Value)) {
                            language__1 = PythonLanguage.get(s1_);
                        } else {
                            count1_++;
                            s1_ = null;
                        }
                    }
                    // As in the managed loop, a published NativeSubtypeData that refuses the
                    // argument ends the search, because at most one of these caches is kept.
                    if (s1_ != null || count1_ >= 1) {
                        break;
                    }
                    s1_ = this.insert(new NativeSubtypeData());
                    inliningTarget__1 = s1_;
                    // A fresh native cache whose check says false is dropped unstored. The code
                    // then falls through to the exception below.
                    if (!INLINED_NATIVE_SUBTYPE_NEEDS_NATIVE_ALLOCATION_NODE_.execute(inliningTarget__1, arg0Value)) {
                        s1_ = null;
                        break;
                    }
                    language__1 = PythonLanguage.get(s1_);
                    // The result-check node is created as a child of the data node, not of this
                    // node, so it is reached through s1_ on both the fast and slow paths.
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkFunctionResultNode__ = s1_.insert(ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create());
                    Objects.requireNonNull(checkFunctionResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.checkFunctionResultNode_ = checkFunctionResultNode__;
                    // On success bit 1 is added to state_0, which still holds every bit read on
                    // entry. A managed bit set by an earlier call is therefore kept.
                    if (NATIVE_SUBTYPE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                        state_0 |= 0b10;
                        state_0_ = state_0;
                        break;
                    }
                }
                if (s1_ != null) {
                    int state_0_previous = state_0;
                    state_0 |= 0b10;
                    if (state_0_previous != state_0) {
                        state_0_ = state_0;
                    }
                    return BaseExceptionBuiltins.BaseExceptionNode.doNativeSubtype(arg0Value, arg1Value, arg2Value, inliningTarget__1, INLINED_NATIVE_SUBTYPE_NEEDS_NATIVE_ALLOCATION_NODE_, language__1,
                                    INLINED_NATIVE_SUBTYPE_TO_NATIVE_NODE_, INLINED_NATIVE_SUBTYPE_TO_PYTHON_NODE_, s1_.checkFunctionResultNode_);
                }
                // Reached only when both guards refuse the first argument. No child nodes are
                // listed because this node's inputs come directly from execute, not from reader
                // children.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Groups the state int and GetInstanceShape child of the managed specialization.
             * DenyReplace forbids swapping it out of the tree, since the static field handles
             * above point at fields of this exact class.
             */
            @GeneratedBy(BaseExceptionBuiltins.BaseExceptionNode.class)
            @DenyReplace
            private static final class ManagedData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Holds the allocation check in bits 0 to 4 and the args profile in bits 5 to 6.
                 * It is reached only through MANAGED_BASE_EXCEPTION_NODE_MANAGED_STATE_0_UPDATER.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int managed_state_0_;
                /**
                 * Set once in executeAndSpecialize before the data node is published, and never
                 * changed afterward.
                 */
                @Node.Child TypeNodes.GetInstanceShape getInstanceShape_;

                ManagedData() {
                }

                /**
                 * Returns a lookup with private access to this class. The outer class's static
                 * initializers need it to build StateField and ReferenceField handles on private
                 * fields declared here.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Counterpart of ManagedData for the native-subtype specialization. All its fields
             * except checkFunctionResultNode_ are reached only through the field handles held in
             * the outer class's static fields.
             */
            @GeneratedBy(BaseExceptionBuiltins.BaseExceptionNode.class)
            @DenyReplace
            private static final class NativeSubtypeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Two packed ints: the first uses bits 0 to 13 for the allocation check and the
                 * Python-to-native helper, and the second uses bits 0 to 20 for the
                 * native-to-Python helper.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int nativeSubtype_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int nativeSubtype_state_1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeSubtype_toNativeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeSubtype_toNativeNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeSubtype_toNativeNode__field3_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeSubtype_toPythonNode__field1_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeSubtype_toPythonNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeSubtype_toPythonNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode nativeSubtype_toPythonNode__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node nativeSubtype_toPythonNode__field5_;
                /**
                 * Assigned directly by executeAndSpecialize before the compare-and-set, and passed
                 * to doNativeSubtype on every call through this path.
                 */
                @Node.Child ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkFunctionResultNode_;

                NativeSubtypeData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Creates BaseExceptionInitNodeGen. Like BaseExceptionNodeFactory, it takes no creation
     * arguments, and its node receives the first argument, a positional array and a keyword array.
     */
    @GeneratedBy(BaseExceptionBuiltins.BaseExceptionInitNode.class)
    public static final class BaseExceptionInitNodeFactory implements NodeFactory<BaseExceptionBuiltins.BaseExceptionInitNode> {

        private static final BaseExceptionInitNodeFactory BASE_EXCEPTION_INIT_NODE_FACTORY_INSTANCE = new BaseExceptionInitNodeFactory();

        private BaseExceptionInitNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.BaseExceptionInitNode> getNodeClass() {
            return BaseExceptionBuiltins.BaseExceptionInitNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.BaseExceptionInitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.BaseExceptionInitNode> getInstance() {
            return BASE_EXCEPTION_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.BaseExceptionInitNode create() {
            return new BaseExceptionInitNodeGen();
        }

        /**
         * Chooses among four handlers. doNoArguments, doWithArguments and doGeneric serve
         * PBaseException first arguments, and doNative serves PythonAbstractNativeObject ones. All
         * helpers are packed into state_0_ and one reference slot, so this node has no data child
         * nodes.
         */
        @GeneratedBy(BaseExceptionBuiltins.BaseExceptionInitNode.class)
        public static final class BaseExceptionInitNodeGen extends BaseExceptionBuiltins.BaseExceptionInitNode {

            /**
             * Layout of state_0_: bits 0 to 3 mark the active specializations (0 no arguments, 1
             * generic, 2 with arguments, 3 native). Bit 4 belongs to the generic path's raise
             * node, bits 5 to 7 to the native path's setArgs helper, and bit 8 to the native
             * path's raise node.
             */
            private static final InlineSupport.StateField STATE_0_BaseExceptionInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_GENERIC_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_BaseExceptionInitNode_UPDATER.subUpdater(4, 1)}));
            /**
             * Besides its three state bits, the setArgs helper needs one child node slot,
             * native_setArgsNode__field1_, declared below.
             */
            private static final ExceptionNodes.SetArgsNode INLINED_NATIVE_SET_ARGS_NODE_ = ExceptionNodesFactory.SetArgsNodeGen.inline(InlineSupport.InlineTarget.create(
                            ExceptionNodes.SetArgsNode.class, new InlineSupport.InlinableField[]{STATE_0_BaseExceptionInitNode_UPDATER.subUpdater(5, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "native_setArgsNode__field1_", Node.class)}));
            private static final PRaiseNode INLINED_NATIVE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_BaseExceptionInitNode_UPDATER.subUpdater(8, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node native_setArgsNode__field1_;

            private BaseExceptionInitNodeGen() {
            }

            /**
             * Tests the PBaseException cases in the order no arguments, with arguments, generic,
             * which is not the order of their bits. Example: for a call with one positional value
             * and no keywords, the positional array has length 1 and the keyword array length 0,
             * so if bit 2 is set, doWithArguments answers at once.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // 0b1111 covers all four specialization bits. A node that has never run skips
                // straight to specialization.
                if ((state_0 & 0b1111) != 0) {
                    // 0b111 selects the three PBaseException specializations. After generic has
                    // been enabled, only bit 1 of them stays set, and the doGeneric branch accepts
                    // any array lengths.
                    if ((state_0 & 0b111) != 0 && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        // Both arrays must be empty, meaning a call with no positional and no
                        // keyword arguments.
                        if ((state_0 & 0b1) != 0 && arg1Value.length == 0 && arg2Value.length == 0) {
                            return BaseExceptionBuiltins.BaseExceptionInitNode.doNoArguments(arg0Value_, arg1Value, arg2Value);
                        }
                        // Needs at least one positional value and no keywords. Any keyword
                        // argument fails this test, so only doGeneric can handle such a call.
                        if ((state_0 & 0b100) != 0 && arg1Value.length != 0 && arg2Value.length == 0) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            // doWithArguments is called on this node itself, unlike the other
                            // handlers, which are static methods of BaseExceptionInitNode.
                            return doWithArguments(arg0Value_, arg1Value, arg2Value, language__);
                        }
                        if ((state_0 & 0b10) != 0) {
                            Node inliningTarget__ = this;
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return BaseExceptionBuiltins.BaseExceptionInitNode.doGeneric(arg0Value_, arg1Value, arg2Value, inliningTarget__, language__, INLINED_GENERIC_RAISE_NODE_);
                        }
                    }
                    // Native first arguments are tested after the PBaseException branches. A first
                    // argument of neither type always reaches executeAndSpecialize and ends in an
                    // exception there.
                    if ((state_0 & 0b1000) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_ = (PythonAbstractNativeObject) arg0Value;
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return BaseExceptionBuiltins.BaseExceptionInitNode.doNative(arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_NATIVE_SET_ARGS_NODE_, language__, INLINED_NATIVE_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Picks the specialization from the first argument's class and the two array lengths,
             * sets its bit and calls it. Example: a PBaseException call with a keyword argument
             * fails both narrower length tests, so doGeneric is enabled and called.
             */
            private Object executeAndSpecialize(Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                PythonLanguage language__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    // once doGeneric is active, the narrower specializations are no longer chosen
                    if ((state_0 & 0b10) == 0 && arg1Value.length == 0 && arg2Value.length == 0) {
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return BaseExceptionBuiltins.BaseExceptionInitNode.doNoArguments(arg0Value_, arg1Value, arg2Value);
                    }
                    if ((state_0 & 0b10) == 0 && arg1Value.length != 0 && arg2Value.length == 0) {
                        language__ = PythonLanguage.get(this);
                        this.state_0_ = state_0 = state_0 | 0b100;
                        return doWithArguments(arg0Value_, arg1Value, arg2Value, language__);
                    }
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    // The mask 0xfffffffa ends in binary 1010, so it clears bits 0 and 2 and keeps
                    // bits 1 and 3. The no-arguments and with-arguments bits are switched off
                    // before generic is switched on, so their fast-path tests fail from then on
                    // while a native bit stays intact.
                    this.state_0_ = state_0 = state_0 & 0xfffffffa;
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return BaseExceptionBuiltins.BaseExceptionInitNode.doGeneric(arg0Value_, arg1Value, arg2Value, inliningTarget__, language__, INLINED_GENERIC_RAISE_NODE_);
                }
                // Native first arguments add bit 3 without touching the others, so one node can
                // serve both PBaseException and native first arguments.
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    this.state_0_ = state_0 = state_0 | 0b1000;
                    return BaseExceptionBuiltins.BaseExceptionInitNode.doNative(arg0Value_1, arg1Value, arg2Value, inliningTarget__, INLINED_NATIVE_SET_ARGS_NODE_, language__, INLINED_NATIVE_RAISE_NODE_);
                }
                // Any first argument that is neither a PBaseException nor a
                // PythonAbstractNativeObject ends here, with no state change.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }
    }

    /**
     * Creates ArgsNodeGen from an array of argument readers. Unlike the factories above, this node
     * reads its two operands from the frame itself, so both signatures name ReadArgumentNode.
     */
    @GeneratedBy(BaseExceptionBuiltins.ArgsNode.class)
    public static final class ArgsNodeFactory implements NodeFactory<BaseExceptionBuiltins.ArgsNode> {

        private static final ArgsNodeFactory ARGS_NODE_FACTORY_INSTANCE = new ArgsNodeFactory();

        private ArgsNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.ArgsNode> getNodeClass() {
            return BaseExceptionBuiltins.ArgsNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BaseExceptionBuiltins.ArgsNode createNode(Object... arguments) {
            // Accepts exactly one creation argument, which must be null or a ReadArgumentNode[]. A
            // null is passed on as is and yields a node whose two readers are both null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.ArgsNode> getInstance() {
            return ARGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.ArgsNode create(ReadArgumentNode[] arguments) {
            return new ArgsNodeGen(arguments);
        }

        /**
         * When PGuards.isNoValue holds for the second operand, it calls the two-argument args with
         * the get-args helper. Otherwise it calls the longer args overload, which receives the
         * frame, a list cast, a copy helper and a set-args helper.
         */
        @GeneratedBy(BaseExceptionBuiltins.ArgsNode.class)
        public static final class ArgsNodeGen extends BaseExceptionBuiltins.ArgsNode {

            /**
             * Bits 0 and 1 mark the two specializations. The get-args helper uses bits 2 to 8, the
             * copy helper bits 9 to 17 and the set-args helper bits 18 to 20, so 21 bits are in
             * use.
             */
            private static final InlineSupport.StateField STATE_0_ArgsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.GetArgsNode INLINED_ARGS0_GET_ARGS_NODE_ = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ArgsNode_UPDATER.subUpdater(2, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "args0_getArgsNode__field1_", TruffleString.FromJavaStringNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "args0_getArgsNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "args0_getArgsNode__field3_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "args0_getArgsNode__field4_", TruffleString.SwitchEncodingNode.class)}));
            private static final SequenceStorageNodes.CopyInternalArrayNode INLINED_ARGS1_COPY_ = SequenceStorageNodesFactory.CopyInternalArrayNodeGen.inline(InlineSupport.InlineTarget.create(
                            SequenceStorageNodes.CopyInternalArrayNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ArgsNode_UPDATER.subUpdater(9, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "args1_copy__field1_", Node.class)}));
            private static final ExceptionNodes.SetArgsNode INLINED_ARGS1_SET_ARGS_NODE_ = ExceptionNodesFactory.SetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetArgsNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ArgsNode_UPDATER.subUpdater(18, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "args1_setArgsNode__field1_", Node.class)}));

            /**
             * Readers for the first and second operand. execute runs both on every call before
             * testing any guard.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode args0_getArgsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node args0_getArgsNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary args0_getArgsNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode args0_getArgsNode__field4_;
            /**
             * Not packed into the state: a plain child that executeAndSpecialize creates on the
             * first call with a value other than no-value. The fast path treats null here as not
             * yet specialized.
             */
            @Node.Child private CastToListExpressionNode.CastToListNode args1_castToList_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node args1_copy__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node args1_setArgsNode__field1_;

            /**
             * Entries past the end of the array, or both entries when the array is null, stay
             * null. execute calls both readers unconditionally, so the array must supply at least
             * two.
             */
            private ArgsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both operands are read before any guard, first then second, so each reader runs
                // exactly once per call whichever handler follows. executeAndSpecialize gets the
                // values already read and does not read them again.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if ((state_0 & 0b11) != 0) {
                    // The instanceof PNone test comes first so that isNoValue receives a PNone.
                    // Any other type skips to the second branch.
                    if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            Node inliningTarget__ = this;
                            return BaseExceptionBuiltins.ArgsNode.args(arguments0Value_, arguments1Value__, inliningTarget__, INLINED_ARGS0_GET_ARGS_NODE_);
                        }
                    }
                    // The second branch needs both bit 1 and a non-null cast child before it calls
                    // args.
                    if ((state_0 & 0b10) != 0) {
                        CastToListExpressionNode.CastToListNode castToList__ = this.args1_castToList_;
                        if (castToList__ != null && !PGuards.isNoValue(arguments1Value_)) {
                            Node inliningTarget__1 = this;
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return BaseExceptionBuiltins.ArgsNode.args(frameValue, arguments0Value_, arguments1Value_, inliningTarget__1, castToList__, INLINED_ARGS1_COPY_, INLINED_ARGS1_SET_ARGS_NODE_,
                                            language__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                // Enables the first guard that holds. A no-value second operand selects the
                // reading form, and any other value selects the writing form with the list cast.
                if (arguments1Value instanceof PNone) {
                    PNone arguments1Value_ = (PNone) arguments1Value;
                    if (PGuards.isNoValue(arguments1Value_)) {
                        inliningTarget__ = this;
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return BaseExceptionBuiltins.ArgsNode.args(arguments0Value, arguments1Value_, inliningTarget__, INLINED_ARGS0_GET_ARGS_NODE_);
                    }
                }
                Node inliningTarget__1 = null;
                PythonLanguage language__ = null;
                if (!PGuards.isNoValue(arguments1Value)) {
                    inliningTarget__1 = this;
                    // The cast child is created and adopted before the field store. The
                    // store-store fence orders its construction before the write to
                    // args1_castToList_, and bit 1 is set only after that, matching the fast
                    // path's test of the bit and then the field.
                    CastToListExpressionNode.CastToListNode castToList__ = this.insert(CastToListExpressionNode.CastToListNode.create());
                    Objects.requireNonNull(castToList__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.args1_castToList_ = castToList__;
                    language__ = PythonLanguage.get(this);
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return BaseExceptionBuiltins.ArgsNode.args(frameValue, arguments0Value, arguments1Value, inliningTarget__1, castToList__, INLINED_ARGS1_COPY_, INLINED_ARGS1_SET_ARGS_NODE_,
                                    language__);
                }
                // Thrown only if neither guard accepts the second operand. It names both reader
                // children so the failure can point at the operands they produced.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, new Object[]{arguments0Value, arguments1Value});
            }

        }
    }

    /**
     * Same shape as ArgsNodeFactory: one ReadArgumentNode[] creation argument, and two operands
     * read from the frame by the node itself.
     */
    @GeneratedBy(BaseExceptionBuiltins.CauseNode.class)
    public static final class CauseNodeFactory implements NodeFactory<BaseExceptionBuiltins.CauseNode> {

        private static final CauseNodeFactory CAUSE_NODE_FACTORY_INSTANCE = new CauseNodeFactory();

        private CauseNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.CauseNode> getNodeClass() {
            return BaseExceptionBuiltins.CauseNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BaseExceptionBuiltins.CauseNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.CauseNode> getInstance() {
            return CAUSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.CauseNode create(ReadArgumentNode[] arguments) {
            return new CauseNodeGen(arguments);
        }

        /**
         * Four specializations over the second operand, tried in this order: no-value calls
         * getCause; a value the exception-instance check accepts calls setCause with the check and
         * setter helpers; a PNone for which isNone holds calls setCause with only the setter
         * helper; any other value the check rejects calls cause.
         */
        @GeneratedBy(BaseExceptionBuiltins.CauseNode.class)
        public static final class CauseNodeGen extends BaseExceptionBuiltins.CauseNode {

            /**
             * The exception-instance check has its own int, state_1_, and uses bits 0 to 3 of it.
             * The second and fourth specializations pass this same inlined instance, so both add
             * to one record.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final PyExceptionInstanceCheckNode INLINED_CHECK = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check_field1_", Node.class)}));
            /**
             * STATE_0_UPDATER and STATE_0_CauseNode_UPDATER both wrap state_0_. The ranges they
             * hand out, bits 7 to 10 for setCause and 4 to 6 for getCause, do not overlap each
             * other or the flag bits 0 to 3.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.SetCauseNode INLINED_SET_CAUSE_NODE = ExceptionNodesFactory.SetCauseNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetCauseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(7, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCauseNode_field1_", Node.class)}));
            private static final InlineSupport.StateField STATE_0_CauseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.GetCauseNode INLINED_GET_CAUSE_GET_CAUSE_NODE_ = ExceptionNodesFactory.GetCauseNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetCauseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_CauseNode_UPDATER.subUpdater(4, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getCause_getCauseNode__field1_", Node.class)}));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node check_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setCauseNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getCause_getCauseNode__field1_;

            private CauseNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Example for a second operand that is None and that the check rejects: branch 1 fails
             * because isNoValue is false, branch 2 fails on the check, and branch 3 matches
             * through isNone, calling the two-helper setCause.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            Node inliningTarget__ = this;
                            return BaseExceptionBuiltins.CauseNode.getCause(arguments0Value_, arguments1Value__, inliningTarget__, INLINED_GET_CAUSE_GET_CAUSE_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                        Node inliningTarget__1 = this;
                        // The check runs only after the no-value test has failed. When it rejects
                        // the value and bit 3 is set, the fourth branch runs the same inlined
                        // check again on the same value.
                        if (INLINED_CHECK.execute(inliningTarget__1, arguments1Value_)) {
                            return BaseExceptionBuiltins.CauseNode.setCause(arguments0Value_, arguments1Value_, inliningTarget__1, INLINED_CHECK, INLINED_SET_CAUSE_NODE);
                        }
                    }
                    if ((state_0 & 0b100) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__1 = (PNone) arguments1Value_;
                        if (PGuards.isNone(arguments1Value__1)) {
                            Node inliningTarget__2 = this;
                            return BaseExceptionBuiltins.CauseNode.setCause(arguments0Value_, arguments1Value__1, inliningTarget__2, INLINED_SET_CAUSE_NODE);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                        Node inliningTarget__3 = this;
                        if (!INLINED_CHECK.execute(inliningTarget__3, arguments1Value_)) {
                            return BaseExceptionBuiltins.CauseNode.cause(arguments0Value_, arguments1Value_, INLINED_CHECK, inliningTarget__3);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Tests the same four guards in the same order and enables the first that holds. Bits
             * accumulate rather than replace one another, so a node that has served a read and a
             * write keeps both paths active.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof PNone) {
                    PNone arguments1Value_ = (PNone) arguments1Value;
                    if (PGuards.isNoValue(arguments1Value_)) {
                        inliningTarget__ = this;
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return BaseExceptionBuiltins.CauseNode.getCause(arguments0Value, arguments1Value_, inliningTarget__, INLINED_GET_CAUSE_GET_CAUSE_NODE_);
                    }
                }
                Node inliningTarget__1 = null;
                if (!PGuards.isNoValue(arguments1Value)) {
                    inliningTarget__1 = this;
                    // The check result decides between the second and fourth specializations. The
                    // None test sits between them in order, so None reaches cause here only if the
                    // check accepts it as an instance.
                    if (INLINED_CHECK.execute(inliningTarget__1, arguments1Value)) {
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return BaseExceptionBuiltins.CauseNode.setCause(arguments0Value, arguments1Value, inliningTarget__1, INLINED_CHECK, INLINED_SET_CAUSE_NODE);
                    }
                }
                Node inliningTarget__2 = null;
                if (arguments1Value instanceof PNone) {
                    PNone arguments1Value_1 = (PNone) arguments1Value;
                    if (PGuards.isNone(arguments1Value_1)) {
                        inliningTarget__2 = this;
                        this.state_0_ = state_0 = state_0 | 0b100;
                        return BaseExceptionBuiltins.CauseNode.setCause(arguments0Value, arguments1Value_1, inliningTarget__2, INLINED_SET_CAUSE_NODE);
                    }
                }
                Node inliningTarget__3 = null;
                if (!PGuards.isNoValue(arguments1Value)) {
                    inliningTarget__3 = this;
                    if (!INLINED_CHECK.execute(inliningTarget__3, arguments1Value)) {
                        this.state_0_ = state_0 = state_0 | 0b1000;
                        return BaseExceptionBuiltins.CauseNode.cause(arguments0Value, arguments1Value, INLINED_CHECK, inliningTarget__3);
                    }
                }
                // Reached only when no guard above holds. The error names both reader children and
                // both operand values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, new Object[]{arguments0Value, arguments1Value});
            }

        }
    }

    /**
     * Same shape as CauseNodeFactory: one ReadArgumentNode[] creation argument and two frame-read
     * operands.
     */
    @GeneratedBy(BaseExceptionBuiltins.ContextNode.class)
    public static final class ContextNodeFactory implements NodeFactory<BaseExceptionBuiltins.ContextNode> {

        private static final ContextNodeFactory CONTEXT_NODE_FACTORY_INSTANCE = new ContextNodeFactory();

        private ContextNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.ContextNode> getNodeClass() {
            return BaseExceptionBuiltins.ContextNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BaseExceptionBuiltins.ContextNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.ContextNode> getInstance() {
            return CONTEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.ContextNode create(ReadArgumentNode[] arguments) {
            return new ContextNodeGen(arguments);
        }

        /**
         * Same four-way split and order as CauseNodeGen, but calls getContext, the two setContext
         * overloads and context. The bit layout also matches: flags 0 to 3 and the getter 4 to 6
         * and setter 7 to 10 of state_0_, plus the shared check in bits 0 to 3 of state_1_.
         */
        @GeneratedBy(BaseExceptionBuiltins.ContextNode.class)
        public static final class ContextNodeGen extends BaseExceptionBuiltins.ContextNode {

            /**
             * Shared by the second and fourth branches of execute, which both pass INLINED_CHECK,
             * so they read and update the same bits in state_1_.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final PyExceptionInstanceCheckNode INLINED_CHECK = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check_field1_", Node.class)}));
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.SetContextNode INLINED_SET_CONTEXT_NODE = ExceptionNodesFactory.SetContextNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetContextNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(7, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContextNode_field1_", Node.class)}));
            private static final InlineSupport.StateField STATE_0_ContextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.GetContextNode INLINED_GET_CONTEXT_GET_CONTEXT_NODE_ = ExceptionNodesFactory.GetContextNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetContextNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ContextNode_UPDATER.subUpdater(4, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getContext_getContextNode__field1_", Node.class)}));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node check_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setContextNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getContext_getContextNode__field1_;

            private ContextNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * A value that passes neither isNoValue nor isNone, and that the check accepts, ends
             * in the two-argument-plus-check setContext. One the check rejects goes to context
             * instead.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            Node inliningTarget__ = this;
                            return BaseExceptionBuiltins.ContextNode.getContext(arguments0Value_, arguments1Value__, inliningTarget__, INLINED_GET_CONTEXT_GET_CONTEXT_NODE_);
                        }
                    }
                    // The isNoValue test goes first, so the check is never run on a missing value.
                    if ((state_0 & 0b10) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                        Node inliningTarget__1 = this;
                        if (INLINED_CHECK.execute(inliningTarget__1, arguments1Value_)) {
                            return BaseExceptionBuiltins.ContextNode.setContext(arguments0Value_, arguments1Value_, inliningTarget__1, INLINED_CHECK, INLINED_SET_CONTEXT_NODE);
                        }
                    }
                    if ((state_0 & 0b100) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__1 = (PNone) arguments1Value_;
                        if (PGuards.isNone(arguments1Value__1)) {
                            Node inliningTarget__2 = this;
                            return BaseExceptionBuiltins.ContextNode.setContext(arguments0Value_, arguments1Value__1, inliningTarget__2, INLINED_SET_CONTEXT_NODE);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                        Node inliningTarget__3 = this;
                        if (!INLINED_CHECK.execute(inliningTarget__3, arguments1Value_)) {
                            return BaseExceptionBuiltins.ContextNode.context(arguments0Value_, arguments1Value_, INLINED_CHECK, inliningTarget__3);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Enables the first matching specialization, keeping any bits already set. An operand
             * whose check result varies between calls can therefore end up with both bit 1 and bit
             * 3 active.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof PNone) {
                    PNone arguments1Value_ = (PNone) arguments1Value;
                    if (PGuards.isNoValue(arguments1Value_)) {
                        inliningTarget__ = this;
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return BaseExceptionBuiltins.ContextNode.getContext(arguments0Value, arguments1Value_, inliningTarget__, INLINED_GET_CONTEXT_GET_CONTEXT_NODE_);
                    }
                }
                Node inliningTarget__1 = null;
                if (!PGuards.isNoValue(arguments1Value)) {
                    inliningTarget__1 = this;
                    if (INLINED_CHECK.execute(inliningTarget__1, arguments1Value)) {
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return BaseExceptionBuiltins.ContextNode.setContext(arguments0Value, arguments1Value, inliningTarget__1, INLINED_CHECK, INLINED_SET_CONTEXT_NODE);
                    }
                }
                Node inliningTarget__2 = null;
                if (arguments1Value instanceof PNone) {
                    PNone arguments1Value_1 = (PNone) arguments1Value;
                    if (PGuards.isNone(arguments1Value_1)) {
                        inliningTarget__2 = this;
                        this.state_0_ = state_0 = state_0 | 0b100;
                        return BaseExceptionBuiltins.ContextNode.setContext(arguments0Value, arguments1Value_1, inliningTarget__2, INLINED_SET_CONTEXT_NODE);
                    }
                }
                Node inliningTarget__3 = null;
                // Last resort among the specific guards: a value that is not no-value and that the
                // check rejects, and which the None branch above did not take.
                if (!PGuards.isNoValue(arguments1Value)) {
                    inliningTarget__3 = this;
                    if (!INLINED_CHECK.execute(inliningTarget__3, arguments1Value)) {
                        this.state_0_ = state_0 = state_0 | 0b1000;
                        return BaseExceptionBuiltins.ContextNode.context(arguments0Value, arguments1Value, INLINED_CHECK, inliningTarget__3);
                    }
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, new Object[]{arguments0Value, arguments1Value});
            }

        }
    }

    /**
     * Same shape as CauseNodeFactory: a ReadArgumentNode[] creation argument and two operands that
     * the node reads itself.
     */
    @GeneratedBy(BaseExceptionBuiltins.SuppressContextNode.class)
    public static final class SuppressContextNodeFactory implements NodeFactory<BaseExceptionBuiltins.SuppressContextNode> {

        private static final SuppressContextNodeFactory SUPPRESS_CONTEXT_NODE_FACTORY_INSTANCE = new SuppressContextNodeFactory();

        private SuppressContextNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.SuppressContextNode> getNodeClass() {
            return BaseExceptionBuiltins.SuppressContextNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BaseExceptionBuiltins.SuppressContextNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.SuppressContextNode> getInstance() {
            return SUPPRESS_CONTEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.SuppressContextNode create(ReadArgumentNode[] arguments) {
            return new SuppressContextNodeGen(arguments);
        }

        /**
         * Two specializations: a no-value second operand calls getSuppressContext, and any other
         * value calls setSuppressContext with a setter helper, a boolean cast and a raise node.
         * The setter's helpers live in a SetSuppressContextData child created on the first write.
         */
        @GeneratedBy(BaseExceptionBuiltins.SuppressContextNode.class)
        public static final class SuppressContextNodeGen extends BaseExceptionBuiltins.SuppressContextNode {

            /**
             * state_0_ keeps bit 0 for the getter and bit 1 for the setter. The getter's helper
             * uses two separate ranges, bits 2 to 4 and 5 to 8, plus one child slot.
             */
            private static final InlineSupport.StateField STATE_0_SuppressContextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.GetSuppressContextNode INLINED_GET_SUPPRESS_CONTEXT_GET_SUPPRESS_CONTEXT_NODE_ = ExceptionNodesFactory.GetSuppressContextNodeGen.inline(
                            InlineSupport.InlineTarget.create(ExceptionNodes.GetSuppressContextNode.class, new InlineSupport.InlinableField[]{STATE_0_SuppressContextNode_UPDATER.subUpdater(2, 3),
                                            STATE_0_SuppressContextNode_UPDATER.subUpdater(5, 4),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSuppressContext_getSuppressContextNode__field2_", Node.class)}));
            /**
             * The setter helpers keep their bits in setSuppressContext_state_0_ of
             * SetSuppressContextData, so their handles are built with that class's lookup rather
             * than this one.
             */
            private static final InlineSupport.StateField SET_SUPPRESS_CONTEXT_SUPPRESS_CONTEXT_NODE_SET_SUPPRESS_CONTEXT_STATE_0_UPDATER = InlineSupport.StateField.create(
                            SetSuppressContextData.lookup_(), "setSuppressContext_state_0_");
            private static final ExceptionNodes.SetSuppressContextNode INLINED_SET_SUPPRESS_CONTEXT_SET_SUPPRESS_CONTEXT_NODE_ = ExceptionNodesFactory.SetSuppressContextNodeGen.inline(
                            InlineSupport.InlineTarget.create(ExceptionNodes.SetSuppressContextNode.class,
                                            new InlineSupport.InlinableField[]{SET_SUPPRESS_CONTEXT_SUPPRESS_CONTEXT_NODE_SET_SUPPRESS_CONTEXT_STATE_0_UPDATER.subUpdater(0, 3),
                                                            SET_SUPPRESS_CONTEXT_SUPPRESS_CONTEXT_NODE_SET_SUPPRESS_CONTEXT_STATE_0_UPDATER.subUpdater(3, 4),
                                                            InlineSupport.ReferenceField.create(SetSuppressContextData.lookup_(), "setSuppressContext_setSuppressContextNode__field2_", Node.class)}));
            /**
             * The boolean cast takes bits 7 to 24 of the data node's int, which is 18 bits. With
             * the setter helper's bits 0 to 6 and the raise node's bit 25, 26 bits are used.
             */
            private static final CastToJavaBooleanNode INLINED_SET_SUPPRESS_CONTEXT_CAST_TO_JAVA_BOOLEAN_NODE_ = CastToJavaBooleanNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaBooleanNode.class,
                            new InlineSupport.InlinableField[]{SET_SUPPRESS_CONTEXT_SUPPRESS_CONTEXT_NODE_SET_SUPPRESS_CONTEXT_STATE_0_UPDATER.subUpdater(7, 18),
                                            InlineSupport.ReferenceField.create(SetSuppressContextData.lookup_(), "setSuppressContext_castToJavaBooleanNode__field1_", IsSubtypeNode.class),
                                            InlineSupport.ReferenceField.create(SetSuppressContextData.lookup_(), "setSuppressContext_castToJavaBooleanNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(SetSuppressContextData.lookup_(), "setSuppressContext_castToJavaBooleanNode__field3_", GetRegisteredClassNode.class)}));
            private static final PRaiseNode INLINED_SET_SUPPRESS_CONTEXT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{SET_SUPPRESS_CONTEXT_SUPPRESS_CONTEXT_NODE_SET_SUPPRESS_CONTEXT_STATE_0_UPDATER.subUpdater(25, 1)}));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSuppressContext_getSuppressContextNode__field2_;
            /**
             * Null until the first write call, so a node used only for reads never allocates the
             * setter's helpers.
             */
            @Node.Child private SetSuppressContextData setSuppressContext_cache;

            private SuppressContextNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * The two branches split on isNoValue alone. Every other value, whatever its type,
             * goes to setSuppressContext with the cast and raise helpers.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (PGuards.isNoValue(arguments1Value__)) {
                            Node inliningTarget__ = this;
                            return BaseExceptionBuiltins.SuppressContextNode.getSuppressContext(arguments0Value_, arguments1Value__, inliningTarget__, INLINED_GET_SUPPRESS_CONTEXT_GET_SUPPRESS_CONTEXT_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        SetSuppressContextData s1_ = this.setSuppressContext_cache;
                        // The data node must be present as well as bit 1, and it becomes the
                        // inlining target, because the setter helpers' state lives in it.
                        if (s1_ != null && !PGuards.isNoValue(arguments1Value_)) {
                            Node inliningTarget__1 = s1_;
                            return BaseExceptionBuiltins.SuppressContextNode.setSuppressContext(arguments0Value_, arguments1Value_, inliningTarget__1, INLINED_SET_SUPPRESS_CONTEXT_SET_SUPPRESS_CONTEXT_NODE_,
                                            INLINED_SET_SUPPRESS_CONTEXT_CAST_TO_JAVA_BOOLEAN_NODE_, INLINED_SET_SUPPRESS_CONTEXT_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Enables the getter for a no-value operand and otherwise the setter. Bits accumulate,
             * so both can become active on one node.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof PNone) {
                    PNone arguments1Value_ = (PNone) arguments1Value;
                    if (PGuards.isNoValue(arguments1Value_)) {
                        inliningTarget__ = this;
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return BaseExceptionBuiltins.SuppressContextNode.getSuppressContext(arguments0Value, arguments1Value_, inliningTarget__, INLINED_GET_SUPPRESS_CONTEXT_GET_SUPPRESS_CONTEXT_NODE_);
                    }
                }
                Node inliningTarget__1 = null;
                if (!PGuards.isNoValue(arguments1Value)) {
                    // The data node is adopted, fenced and stored before bit 1 is set, matching
                    // the fast path, which tests the bit and then checks the field for null.
                    SetSuppressContextData s1_ = this.insert(new SetSuppressContextData());
                    inliningTarget__1 = s1_;
                    VarHandle.storeStoreFence();
                    this.setSuppressContext_cache = s1_;
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return BaseExceptionBuiltins.SuppressContextNode.setSuppressContext(arguments0Value, arguments1Value, inliningTarget__1, INLINED_SET_SUPPRESS_CONTEXT_SET_SUPPRESS_CONTEXT_NODE_,
                                    INLINED_SET_SUPPRESS_CONTEXT_CAST_TO_JAVA_BOOLEAN_NODE_, INLINED_SET_SUPPRESS_CONTEXT_RAISE_NODE_);
                }
                // Thrown only if the operand fails both the PNone no-value test and the plain
                // isNoValue test.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, new Object[]{arguments0Value, arguments1Value});
            }

            /**
             * Holds the setter's packed int and four child slots. DenyReplace keeps this exact
             * node in place, since the outer class's static handles point at its fields.
             */
            @GeneratedBy(BaseExceptionBuiltins.SuppressContextNode.class)
            @DenyReplace
            private static final class SetSuppressContextData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setSuppressContext_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setSuppressContext_setSuppressContextNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode setSuppressContext_castToJavaBooleanNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setSuppressContext_castToJavaBooleanNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setSuppressContext_castToJavaBooleanNode__field3_;

                SetSuppressContextData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Same creation shape as the other attribute factories: one ReadArgumentNode[] argument and
     * two operands read by the node itself.
     */
    @GeneratedBy(BaseExceptionBuiltins.TracebackNode.class)
    public static final class TracebackNodeFactory implements NodeFactory<BaseExceptionBuiltins.TracebackNode> {

        private static final TracebackNodeFactory TRACEBACK_NODE_FACTORY_INSTANCE = new TracebackNodeFactory();

        private TracebackNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.TracebackNode> getNodeClass() {
            return BaseExceptionBuiltins.TracebackNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BaseExceptionBuiltins.TracebackNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.TracebackNode> getInstance() {
            return TRACEBACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.TracebackNode create(ReadArgumentNode[] arguments) {
            return new TracebackNodeGen(arguments);
        }

        /**
         * Four specializations over the second operand. No-value calls getTraceback; a PNone other
         * than no-value calls setTraceback with a helper; a PTraceback calls setTraceback with a
         * helper; anything else goes to a fallback that calls the two-argument setTraceback with
         * no helper.
         */
        @GeneratedBy(BaseExceptionBuiltins.TracebackNode.class)
        public static final class TracebackNodeGen extends BaseExceptionBuiltins.TracebackNode {

            /**
             * state_0_ layout: bits 0 to 3 are flags, bits 4 to 8 belong to the getter helper and
             * bits 9 to 12 to the setter helper. The getter helper also needs a long field, an int
             * field and a child slot declared below.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.SetTracebackNode INLINED_SET_TRACEBACK_NODE = ExceptionNodesFactory.SetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetTracebackNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(9, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setTracebackNode_field1_", Node.class)}));
            private static final InlineSupport.StateField STATE_0_TracebackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.GetTracebackNode INLINED_GET_TRACEBACK_GET_TRACEBACK_NODE_ = ExceptionNodesFactory.GetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetTracebackNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_TracebackNode_UPDATER.subUpdater(4, 5), InlineSupport.LongField.create(MethodHandles.lookup(), "getTraceback_getTracebackNode__field1_"),
                                            InlineSupport.IntField.create(MethodHandles.lookup(), "getTraceback_getTracebackNode__field2_"),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTraceback_getTracebackNode__field3_", Node.class)}));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setTracebackNode_field1_;
            /**
             * Extra long and int storage for the getter helper, besides its five state bits. Both
             * are CompilationFinal, so compiled code treats their values as constants.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long getTraceback_getTracebackNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getTraceback_getTracebackNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getTraceback_getTracebackNode__field3_;

            private TracebackNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            // true when none of the specific specializations applies to the value
            private boolean fallbackGuard_(int state_0, Object arguments0Value, Object arguments1Value) {
                // Mirrors the guards of the three specific specializations, but a specific case
                // counts only while its bit is clear. With bit 0 set, a no-value operand has
                // already been taken by execute's first branch. Example: a PTraceback with bit 2
                // clear returns false here, so execute falls to executeAndSpecialize, which
                // enables the PTraceback specialization rather than the fallback.
                if ((state_0 & 0b1) == 0 && PGuards.isNoValue(arguments1Value)) {
                    return false;
                }
                // A PNone that is not no-value always belongs to the second specialization,
                // whatever its bit, so the fallback never accepts one.
                if (arguments1Value instanceof PNone && !PGuards.isNoValue((PNone) arguments1Value)) {
                    return false;
                }
                if ((state_0 & 0b100) == 0 && arguments1Value instanceof PTraceback) {
                    return false;
                }
                return true;
            }

            /**
             * Unlike the other getters in this class, the first branch applies isNoValue to the
             * raw operand without first requiring a PNone.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b1) != 0 && PGuards.isNoValue(arguments1Value_)) {
                        Node inliningTarget__ = this;
                        return BaseExceptionBuiltins.TracebackNode.getTraceback(arguments0Value_, arguments1Value_, inliningTarget__, INLINED_GET_TRACEBACK_GET_TRACEBACK_NODE_);
                    }
                    if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                        PNone arguments1Value__ = (PNone) arguments1Value_;
                        if (!PGuards.isNoValue(arguments1Value__)) {
                            Node inliningTarget__1 = this;
                            return BaseExceptionBuiltins.TracebackNode.setTraceback(arguments0Value_, arguments1Value__, inliningTarget__1, INLINED_SET_TRACEBACK_NODE);
                        }
                    }
                    if ((state_0 & 0b100) != 0 && arguments1Value_ instanceof PTraceback) {
                        PTraceback arguments1Value__1 = (PTraceback) arguments1Value_;
                        Node inliningTarget__2 = this;
                        return BaseExceptionBuiltins.TracebackNode.setTraceback(arguments0Value_, arguments1Value__1, inliningTarget__2, INLINED_SET_TRACEBACK_NODE);
                    }
                    // The fallback is enabled last. Through fallbackGuard_ it still refuses
                    // operands that a specific specialization should handle.
                    if ((state_0 & 0b1000) != 0) {
                        Node inliningTarget__3 = this;
                        if (fallbackGuard_(state_0, arguments0Value_, arguments1Value_)) {
                            return BaseExceptionBuiltins.TracebackNode.setTraceback(arguments0Value_, arguments1Value_, inliningTarget__3);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Tests the three specific guards in order and otherwise always enables the fallback,
             * so this method never throws UnsupportedSpecializationException. It sets the fallback
             * bit without consulting fallbackGuard_.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (PGuards.isNoValue(arguments1Value)) {
                    inliningTarget__ = this;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return BaseExceptionBuiltins.TracebackNode.getTraceback(arguments0Value, arguments1Value, inliningTarget__, INLINED_GET_TRACEBACK_GET_TRACEBACK_NODE_);
                }
                Node inliningTarget__1 = null;
                if (arguments1Value instanceof PNone) {
                    PNone arguments1Value_ = (PNone) arguments1Value;
                    if (!PGuards.isNoValue(arguments1Value_)) {
                        inliningTarget__1 = this;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return BaseExceptionBuiltins.TracebackNode.setTraceback(arguments0Value, arguments1Value_, inliningTarget__1, INLINED_SET_TRACEBACK_NODE);
                    }
                }
                Node inliningTarget__2 = null;
                if (arguments1Value instanceof PTraceback) {
                    PTraceback arguments1Value_1 = (PTraceback) arguments1Value;
                    inliningTarget__2 = this;
                    this.state_0_ = state_0 = state_0 | 0b100;
                    return BaseExceptionBuiltins.TracebackNode.setTraceback(arguments0Value, arguments1Value_1, inliningTarget__2, INLINED_SET_TRACEBACK_NODE);
                }
                // Every operand that passed none of the three tests above ends here, and the
                // fallback bit then lets execute answer later calls of that kind.
                Node inliningTarget__3 = null;
                inliningTarget__3 = this;
                this.state_0_ = state_0 = state_0 | 0b1000;
                return BaseExceptionBuiltins.TracebackNode.setTraceback(arguments0Value, arguments1Value, inliningTarget__3);
            }

        }
    }

    /**
     * Creates WithTracebackNodeGen with no creation arguments. Its execute receives two values
     * after the frame, which the two Node.class entries stand for.
     */
    @GeneratedBy(BaseExceptionBuiltins.WithTracebackNode.class)
    public static final class WithTracebackNodeFactory implements NodeFactory<BaseExceptionBuiltins.WithTracebackNode> {

        private static final WithTracebackNodeFactory WITH_TRACEBACK_NODE_FACTORY_INSTANCE = new WithTracebackNodeFactory();

        private WithTracebackNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.WithTracebackNode> getNodeClass() {
            return BaseExceptionBuiltins.WithTracebackNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.WithTracebackNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.WithTracebackNode> getInstance() {
            return WITH_TRACEBACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.WithTracebackNode create() {
            return new WithTracebackNodeGen();
        }

        /**
         * Two specializations: any PNone calls doClearTraceback, and any PTraceback calls
         * doSetTraceback. Both share one inlined setter helper, and any other type of second value
         * is refused.
         */
        @GeneratedBy(BaseExceptionBuiltins.WithTracebackNode.class)
        public static final class WithTracebackNodeGen extends BaseExceptionBuiltins.WithTracebackNode {

            /**
             * Bits 0 and 1 are flags, bits 2 to 5 belong to the shared setter helper, and one
             * child slot completes it.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final ExceptionNodes.SetTracebackNode INLINED_SET_TRACEBACK_NODE = ExceptionNodesFactory.SetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetTracebackNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(2, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setTracebackNode_field1_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setTracebackNode_field1_;

            private WithTracebackNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    // Every PNone is accepted here, with no isNoValue or isNone test. The
                    // instanceof check is the whole guard.
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        Node inliningTarget__ = this;
                        return BaseExceptionBuiltins.WithTracebackNode.doClearTraceback(arg0Value, arg1Value_, inliningTarget__, INLINED_SET_TRACEBACK_NODE);
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof PTraceback) {
                        PTraceback arg1Value_ = (PTraceback) arg1Value;
                        Node inliningTarget__1 = this;
                        return BaseExceptionBuiltins.WithTracebackNode.doSetTraceback(arg0Value, arg1Value_, inliningTarget__1, INLINED_SET_TRACEBACK_NODE);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tests PNone first, then PTraceback, sets the matching bit and calls the handler.
             * There is no fallback, so other types throw.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    inliningTarget__ = this;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return BaseExceptionBuiltins.WithTracebackNode.doClearTraceback(arg0Value, arg1Value_, inliningTarget__, INLINED_SET_TRACEBACK_NODE);
                }
                Node inliningTarget__1 = null;
                if (arg1Value instanceof PTraceback) {
                    PTraceback arg1Value_1 = (PTraceback) arg1Value;
                    inliningTarget__1 = this;
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return BaseExceptionBuiltins.WithTracebackNode.doSetTraceback(arg0Value, arg1Value_1, inliningTarget__1, INLINED_SET_TRACEBACK_NODE);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }
    }

    /**
     * Package-private, unlike most factories here. getFactories and ReduceNodeGen reach it from
     * inside this class.
     */
    @GeneratedBy(BaseExceptionBuiltins.DictNode.class)
    static final class DictNodeFactory implements NodeFactory<BaseExceptionBuiltins.DictNode> {

        private static final DictNodeFactory DICT_NODE_FACTORY_INSTANCE = new DictNodeFactory();

        private DictNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.DictNode> getNodeClass() {
            return BaseExceptionBuiltins.DictNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.DictNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionBuiltins.DictNode> getInstance() {
            return DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.DictNode create() {
            return new DictNodeGen();
        }

        /**
         * Three specializations over the second value: a PDict calls dict with a set-dict helper;
         * no-value calls dict with a get-or-create-dict helper held in Dict1Data; any value that
         * is neither no-value nor accepted by PGuards.isDict calls the two-argument dict.
         */
        @GeneratedBy(BaseExceptionBuiltins.DictNode.class)
        static final class DictNodeGen extends BaseExceptionBuiltins.DictNode {

            /**
             * Bits 0 to 2 mark the three specializations and bits 3 to 8 hold the set-dict
             * helper's state. The no-value path's helper lives in Dict1Data instead.
             */
            private static final InlineSupport.StateField STATE_0_DictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final SetDictNode INLINED_DICT0_SET_DICT_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_DictNode_UPDATER.subUpdater(3, 6),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field1_", DynamicObject.PutNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field2_", DynamicObject.SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field3_", Node.class)}));
            /**
             * GetOrCreateDict takes bits 0 to 8 of Dict1Data's int and four child slots, so all of
             * that path's state is allocated only once a no-value call has been seen.
             */
            private static final InlineSupport.StateField DICT1_DICT_NODE_DICT1_STATE_0_UPDATER = InlineSupport.StateField.create(Dict1Data.lookup_(), "dict1_state_0_");
            private static final GetOrCreateDictNode INLINED_DICT1_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class,
                            new InlineSupport.InlinableField[]{DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(0, 9),
                                            InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field1_", GetDictIfExistsNode.class),
                                            InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field2_", DynamicObject.PutNode.class),
                                            InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field4_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode dict0_setDict__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode dict0_setDict__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dict0_setDict__field3_;
            /**
             * Null until the first no-value call. The fast path checks it before using it as the
             * inlining target.
             */
            @Node.Child private Dict1Data dict1_cache;

            private DictNodeGen() {
            }

            /**
             * Tries PDict, then no-value, then the rest. Each branch is tested only while its bit
             * is set.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PDict) {
                        PDict arg1Value_ = (PDict) arg1Value;
                        Node inliningTarget__ = this;
                        return BaseExceptionBuiltins.DictNode.dict(arg0Value, arg1Value_, inliningTarget__, INLINED_DICT0_SET_DICT_);
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_1 = (PNone) arg1Value;
                        Dict1Data s1_ = this.dict1_cache;
                        if (s1_ != null && PGuards.isNoValue(arg1Value_1)) {
                            Node inliningTarget__1 = s1_;
                            return BaseExceptionBuiltins.DictNode.dict(arg0Value, arg1Value_1, inliningTarget__1, INLINED_DICT1_GET_DICT_);
                        }
                    }
                    // The third specialization needs two negative guards, so it runs only for
                    // values that neither PGuards.isNoValue nor PGuards.isDict accepts.
                    if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arg1Value) && !PGuards.isDict(arg1Value)) {
                        Node inliningTarget__2 = this;
                        return BaseExceptionBuiltins.DictNode.dict(arg0Value, arg1Value, inliningTarget__2);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Chooses in the same order as execute. The no-value branch builds, fences and stores
             * Dict1Data before setting bit 1.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof PDict) {
                    PDict arg1Value_ = (PDict) arg1Value;
                    inliningTarget__ = this;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return BaseExceptionBuiltins.DictNode.dict(arg0Value, arg1Value_, inliningTarget__, INLINED_DICT0_SET_DICT_);
                }
                Node inliningTarget__1 = null;
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_1 = (PNone) arg1Value;
                    if (PGuards.isNoValue(arg1Value_1)) {
                        Dict1Data s1_ = this.insert(new Dict1Data());
                        inliningTarget__1 = s1_;
                        VarHandle.storeStoreFence();
                        this.dict1_cache = s1_;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return BaseExceptionBuiltins.DictNode.dict(arg0Value, arg1Value_1, inliningTarget__1, INLINED_DICT1_GET_DICT_);
                    }
                }
                Node inliningTarget__2 = null;
                if (!PGuards.isNoValue(arg1Value) && !PGuards.isDict(arg1Value)) {
                    inliningTarget__2 = this;
                    this.state_0_ = state_0 = state_0 | 0b100;
                    return BaseExceptionBuiltins.DictNode.dict(arg0Value, arg1Value, inliningTarget__2);
                }
                // Reached only if no guard above holds for the second value.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * Holds the get-or-create-dict helper's packed int and four children, and is reached
             * through handles built with its lookup_.
             */
            @GeneratedBy(BaseExceptionBuiltins.DictNode.class)
            @DenyReplace
            private static final class Dict1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dict1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode dict1_getDict__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode dict1_getDict__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode dict1_getDict__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node dict1_getDict__field4_;

                Dict1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Creates ReduceNodeGen with no creation arguments. Its execute takes one value after the
     * frame.
     */
    @GeneratedBy(BaseExceptionBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<BaseExceptionBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.ReduceNode> getNodeClass() {
            return BaseExceptionBuiltins.ReduceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        /**
         * A single specialization: reduce receives the frame, the first argument, a class lookup,
         * a get-args helper and a separate DictNode. The DictNode is created on the first call.
         */
        @GeneratedBy(BaseExceptionBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends BaseExceptionBuiltins.ReduceNode {

            /**
             * Bit 0 marks the specialization. GetClass uses bits 1 to 12 and GetArgs bits 13 to
             * 19, each with its own child slots.
             */
            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReduceNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            private static final ExceptionNodes.GetArgsNode INLINED_ARGS_NODE_ = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReduceNode_UPDATER.subUpdater(13, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "argsNode__field1_", TruffleString.FromJavaStringNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "argsNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "argsNode__field3_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "argsNode__field4_", TruffleString.SwitchEncodingNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode argsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node argsNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary argsNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode argsNode__field4_;
            /**
             * A complete DictNode child made through DictNodeFactory.create, so reduce runs the
             * dict built-in's own node, with that node's own specialization state.
             */
            @Node.Child private BaseExceptionBuiltins.DictNode dictNode_;

            private ReduceNodeGen() {
            }

            /**
             * The fast path requires bit 0 and a stored dictNode_. Until both hold, every call
             * goes through executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    BaseExceptionBuiltins.DictNode dictNode__ = this.dictNode_;
                    if (dictNode__ != null) {
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return BaseExceptionBuiltins.ReduceNode.reduce(frameValue, arg0Value, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_ARGS_NODE_, dictNode__, language__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // The child is adopted, fenced and stored before bit 0 is set, the same order the
                // fast path reads them in.
                BaseExceptionBuiltins.DictNode dictNode__ = this.insert(DictNodeFactory.create());
                Objects.requireNonNull(dictNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.dictNode_ = dictNode__;
                language__ = PythonLanguage.get(this);
                this.state_0_ = state_0 = state_0 | 0b1;
                return BaseExceptionBuiltins.ReduceNode.reduce(frameValue, arg0Value, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_ARGS_NODE_, dictNode__, language__);
            }

        }
    }

    /**
     * Creates ReprNodeGen with no creation arguments. Its execute takes one value after the frame.
     */
    @GeneratedBy(BaseExceptionBuiltins.ReprNode.class)
    public static final class ReprNodeFactory implements NodeFactory<BaseExceptionBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.ReprNode> getNodeClass() {
            return BaseExceptionBuiltins.ReprNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * A single specialization that calls this node's own repr with twelve helpers: three
         * branch profiles, get-args, get-class, get-attr, a string cast, a repr conversion, an
         * item read and two string-builder nodes. Only the two builder nodes are plain children.
         */
        @GeneratedBy(BaseExceptionBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends BaseExceptionBuiltins.ReprNode {

            /**
             * state_0_ is fully used: bit 0 is the flag, bits 1 to 3 the three profiles, 4 to 10
             * get-args, 11 to 22 get-class, 23 to 24 get-attr and 25 to 31 the string cast, so
             * 1+3+7+12+2+7 = 32.
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedBranchProfile INLINED_NO_ARGS_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(1, 1)}));
            private static final InlinedBranchProfile INLINED_ONE_ARG_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(2, 1)}));
            private static final InlinedBranchProfile INLINED_MORE_ARGS_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(3, 1)}));
            private static final ExceptionNodes.GetArgsNode INLINED_GET_ARGS_NODE_ = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(4, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field1_", TruffleString.FromJavaStringNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field3_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field4_", TruffleString.SwitchEncodingNode.class)}));
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(11, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(23, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)}));
            private static final CastToTruffleStringNode INLINED_CAST_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(25, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStringNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStringNode__field3_", Node.class)}));
            /**
             * The repr helper needs 40 bits: all 32 of state_1_ and bits 0 to 7 of state_2_. The
             * item read then takes bits 8 to 17 of state_2_.
             */
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_1_ReprNode_UPDATER.subUpdater(0, 32),
                                            STATE_2_ReprNode_UPDATER.subUpdater(0, 8),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)}));
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(
                            SequenceStorageNodes.GetItemScalarNode.class,
                            new InlineSupport.InlinableField[]{STATE_2_ReprNode_UPDATER.subUpdater(8, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field2_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode getArgsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArgsNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getArgsNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode getArgsNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castStringNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemScalarNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemScalarNode__field2_;
            /**
             * Both builder nodes are created on the first call. The fast path needs bit 0 and both
             * fields non-null before it calls repr.
             */
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                    if (appendStringNode__ != null) {
                        TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                        if (toStringNode__ != null) {
                            Node inliningTarget__ = this;
                            return repr(frameValue, arg0Value, inliningTarget__, INLINED_NO_ARGS_PROFILE_, INLINED_ONE_ARG_PROFILE_, INLINED_MORE_ARGS_PROFILE_, INLINED_GET_ARGS_NODE_,
                                            INLINED_GET_CLASS_NODE_, INLINED_GET_ATTR_NODE_, INLINED_CAST_STRING_NODE_, INLINED_REPR_NODE_, INLINED_GET_ITEM_SCALAR_NODE_, appendStringNode__, toStringNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates and stores appendStringNode_ and then toStringNode_, each followed by a
             * fence. Bit 0 is set last, so a reader that sees the bit also sees both children.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                TruffleStringBuilder.AppendStringNode appendStringNode__ = this.insert(TruffleStringBuilder.AppendStringNode.create());
                Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.appendStringNode_ = appendStringNode__;
                TruffleStringBuilder.ToStringNode toStringNode__ = this.insert(TruffleStringBuilder.ToStringNode.create());
                Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.toStringNode_ = toStringNode__;
                this.state_0_ = state_0 = state_0 | 0b1;
                return repr(frameValue, arg0Value, inliningTarget__, INLINED_NO_ARGS_PROFILE_, INLINED_ONE_ARG_PROFILE_, INLINED_MORE_ARGS_PROFILE_, INLINED_GET_ARGS_NODE_, INLINED_GET_CLASS_NODE_,
                                INLINED_GET_ATTR_NODE_, INLINED_CAST_STRING_NODE_, INLINED_REPR_NODE_, INLINED_GET_ITEM_SCALAR_NODE_, appendStringNode__, toStringNode__);
            }

        }
    }

    /**
     * Creates StrNodeGen with no creation arguments and one value after the frame.
     */
    @GeneratedBy(BaseExceptionBuiltins.StrNode.class)
    public static final class StrNodeFactory implements NodeFactory<BaseExceptionBuiltins.StrNode> {

        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        private StrNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.StrNode> getNodeClass() {
            return BaseExceptionBuiltins.StrNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.StrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.StrNode create() {
            return new StrNodeGen();
        }

        /**
         * Has no specialization flag: execute calls str directly every time with all helpers
         * inlined, so there is no executeAndSpecialize and no transfer to the interpreter.
         */
        @GeneratedBy(BaseExceptionBuiltins.StrNode.class)
        public static final class StrNodeGen extends BaseExceptionBuiltins.StrNode {

            /**
             * Bits 0 to 2 hold three branch profiles, 3 to 9 get-args, 10 to 19 the item read and
             * 20 to 23 the string conversion, so 24 of 32 bits are used.
             */
            private static final InlineSupport.StateField STATE_0_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedBranchProfile INLINED_NO_ARGS_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_StrNode_UPDATER.subUpdater(0, 1)}));
            private static final InlinedBranchProfile INLINED_ONE_ARG_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_StrNode_UPDATER.subUpdater(1, 1)}));
            private static final InlinedBranchProfile INLINED_MORE_ARGS_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_StrNode_UPDATER.subUpdater(2, 1)}));
            private static final ExceptionNodes.GetArgsNode INLINED_GET_ARGS_NODE_ = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_StrNode_UPDATER.subUpdater(3, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field1_", TruffleString.FromJavaStringNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field3_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field4_", TruffleString.SwitchEncodingNode.class)}));
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(
                            SequenceStorageNodes.GetItemScalarNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_StrNode_UPDATER.subUpdater(10, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field2_", Node.class)}));
            private static final PyObjectStrAsObjectNode INLINED_STR_NODE_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_StrNode_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", TruffleString.FromLongNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field2_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode getArgsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArgsNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getArgsNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode getArgsNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemScalarNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemScalarNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromLongNode strNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node strNode__field2_;

            private StrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The node itself is the inlining target, since all helper state lives in this
                // node's fields.
                Node inliningTarget__ = this;
                return str(frameValue, arg0Value, inliningTarget__, INLINED_NO_ARGS_PROFILE_, INLINED_ONE_ARG_PROFILE_, INLINED_MORE_ARGS_PROFILE_, INLINED_GET_ARGS_NODE_, INLINED_GET_ITEM_SCALAR_NODE_,
                                INLINED_STR_NODE_);
            }

        }
    }

    /**
     * Creates BaseExceptionSetStateNodeGen with no creation arguments. Its execute takes two
     * values after the frame.
     */
    @GeneratedBy(BaseExceptionBuiltins.BaseExceptionSetStateNode.class)
    public static final class BaseExceptionSetStateNodeFactory implements NodeFactory<BaseExceptionBuiltins.BaseExceptionSetStateNode> {

        private static final BaseExceptionSetStateNodeFactory BASE_EXCEPTION_SET_STATE_NODE_FACTORY_INSTANCE = new BaseExceptionSetStateNodeFactory();

        private BaseExceptionSetStateNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.BaseExceptionSetStateNode> getNodeClass() {
            return BaseExceptionBuiltins.BaseExceptionSetStateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.BaseExceptionSetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BaseExceptionBuiltins.BaseExceptionSetStateNode> getInstance() {
            return BASE_EXCEPTION_SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.BaseExceptionSetStateNode create() {
            return new BaseExceptionSetStateNodeGen();
        }

        /**
         * Two specializations over the second value: a PDict calls setDict with a per-entry
         * callback and a storage iteration helper, both held in SetDictData; any value
         * PGuards.isDict rejects calls generic with a raise node.
         */
        @GeneratedBy(BaseExceptionBuiltins.BaseExceptionSetStateNode.class)
        public static final class BaseExceptionSetStateNodeGen extends BaseExceptionBuiltins.BaseExceptionSetStateNode {

            /**
             * ForEachKW uses bits 0 to 17 and the storage iteration helper bits 18 to 31, which
             * fills all 32 bits of SetDictData's int.
             */
            private static final InlineSupport.StateField SET_DICT_BASE_EXCEPTION_SET_STATE_NODE_SET_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(SetDictData.lookup_(),
                            "setDict_state_0_");
            private static final BaseExceptionBuiltins.BaseExceptionSetStateNode.ForEachKW INLINED_SET_DICT_FOR_EACH_KW_ = ForEachKWNodeGen.inline(InlineSupport.InlineTarget.create(
                            BaseExceptionBuiltins.BaseExceptionSetStateNode.ForEachKW.class,
                            new InlineSupport.InlinableField[]{SET_DICT_BASE_EXCEPTION_SET_STATE_NODE_SET_DICT_STATE_0_UPDATER.subUpdater(0, 18),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field2_", PyObjectSetAttrO.PyObjectSetAttrOGeneric.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field4_", TruffleString.HashCodeNode.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachKW__field9_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageForEach INLINED_SET_DICT_FOR_EACH_NODE_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(
                            HashingStorageNodes.HashingStorageForEach.class, new InlineSupport.InlinableField[]{SET_DICT_BASE_EXCEPTION_SET_STATE_NODE_SET_DICT_STATE_0_UPDATER.subUpdater(18, 14),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachNode__field1_", DynamicObject.GetKeyArrayNode.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachNode__field2_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachNode__field3_", DynamicObject.GetNode.class),
                                            InlineSupport.ReferenceField.create(SetDictData.lookup_(), "setDict_forEachNode__field4_", InteropLibrary.class),
                                            InlineSupport.LongField.create(SetDictData.lookup_(), "setDict_forEachNode__field5_"),
                                            InlineSupport.IntField.create(SetDictData.lookup_(), "setDict_forEachNode__field6_")}));

            /**
             * state_0_ keeps bits 0 and 1 as flags and bit 2 for the generic path's raise node.
             * The setDict helpers live entirely in SetDictData.
             */
            private static final InlineSupport.StateField STATE_0_BaseExceptionSetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_GENERIC_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_BaseExceptionSetStateNode_UPDATER.subUpdater(2, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private SetDictData setDict_cache;

            private BaseExceptionSetStateNodeGen() {
            }

            /**
             * The PDict branch needs a stored SetDictData, which becomes the inlining target. The
             * generic branch uses this node, because its only helper's bit lives here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PDict) {
                        PDict arg1Value_ = (PDict) arg1Value;
                        SetDictData s0_ = this.setDict_cache;
                        if (s0_ != null) {
                            Node inliningTarget__ = s0_;
                            return BaseExceptionBuiltins.BaseExceptionSetStateNode.setDict(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_SET_DICT_FOR_EACH_KW_, INLINED_SET_DICT_FOR_EACH_NODE_);
                        }
                    }
                    // Generic accepts only values that PGuards.isDict rejects, so a value isDict
                    // accepts that is not a PDict matches neither branch.
                    if ((state_0 & 0b10) != 0 && !PGuards.isDict(arg1Value)) {
                        Node inliningTarget__1 = this;
                        return BaseExceptionBuiltins.BaseExceptionSetStateNode.generic(arg0Value, arg1Value, inliningTarget__1, INLINED_GENERIC_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof PDict) {
                    PDict arg1Value_ = (PDict) arg1Value;
                    // SetDictData is adopted, fenced and stored before bit 0 is set, the same
                    // order the fast path reads them in.
                    SetDictData s0_ = this.insert(new SetDictData());
                    inliningTarget__ = s0_;
                    VarHandle.storeStoreFence();
                    this.setDict_cache = s0_;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return BaseExceptionBuiltins.BaseExceptionSetStateNode.setDict(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_SET_DICT_FOR_EACH_KW_, INLINED_SET_DICT_FOR_EACH_NODE_);
                }
                Node inliningTarget__1 = null;
                if (!PGuards.isDict(arg1Value)) {
                    inliningTarget__1 = this;
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return BaseExceptionBuiltins.BaseExceptionSetStateNode.generic(arg0Value, arg1Value, inliningTarget__1, INLINED_GENERIC_RAISE_NODE_);
                }
                // Thrown when the second value is not a PDict yet PGuards.isDict accepts it.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * Holds the state int and the child and value slots of the per-entry callback and the
             * storage iteration helper. The long and int fields below belong to the iteration
             * helper.
             */
            @GeneratedBy(BaseExceptionBuiltins.BaseExceptionSetStateNode.class)
            @DenyReplace
            private static final class SetDictData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setDict_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDict_forEachKW__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectSetAttrO.PyObjectSetAttrOGeneric setDict_forEachKW__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDict_forEachKW__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode setDict_forEachKW__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDict_forEachKW__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDict_forEachKW__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDict_forEachKW__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDict_forEachKW__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setDict_forEachKW__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode setDict_forEachNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary setDict_forEachNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode setDict_forEachNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary setDict_forEachNode__field4_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long setDict_forEachNode__field5_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setDict_forEachNode__field6_;

                SetDictData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

        /**
         * Builds the packed form of ForEachKW that the outer node stores in
         * INLINED_SET_DICT_FOR_EACH_KW_.
         */
        @GeneratedBy(BaseExceptionBuiltins.BaseExceptionSetStateNode.ForEachKW.class)
        static final class ForEachKWNodeGen {

            /**
             * Requires one 18-bit state range and nine reference slots, in the order listed. The
             * Inlined constructor reads them by index 0 to 9, so the caller must pass them in
             * exactly that order.
             */
            @NeverDefault
            public static BaseExceptionBuiltins.BaseExceptionSetStateNode.ForEachKW inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 18, value = InlineSupport.StateField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = PyObjectSetAttrO.PyObjectSetAttrOGeneric.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = TruffleString.HashCodeNode.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            /**
             * Held in a static field and shared by every owner, so it is marked UnadoptableNode
             * and never joins a tree. Per-owner data is reached only through the field handles,
             * applied to the owner passed to execute.
             */
            @GeneratedBy(BaseExceptionBuiltins.BaseExceptionSetStateNode.ForEachKW.class)
            @DenyReplace
            private static final class Inlined extends BaseExceptionBuiltins.BaseExceptionSetStateNode.ForEachKW implements UnadoptableNode {

                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<Node> setAttr__field1_;
                private final InlineSupport.ReferenceField<PyObjectSetAttrO.PyObjectSetAttrOGeneric> setAttr__field2_;
                private final InlineSupport.ReferenceField<Node> itKey__field1_;
                private final InlineSupport.ReferenceField<TruffleString.HashCodeNode> itKeyHash__field1_;
                private final InlineSupport.ReferenceField<Node> itKeyHash__field2_;
                private final InlineSupport.ReferenceField<Node> getItem__field1_;
                private final InlineSupport.ReferenceField<Node> getItem__field2_;
                private final InlineSupport.ReferenceField<Node> getItem__field3_;
                private final InlineSupport.ReferenceField<Node> getItem__field4_;

                private final PyObjectSetAttrO setAttr_;
                private final HashingStorageNodes.HashingStorageIteratorKey itKey_;
                private final HashingStorageNodes.HashingStorageIteratorKeyHash itKeyHash_;
                private final HashingStorageNodes.HashingStorageGetItemWithHash getItem_;

                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(BaseExceptionBuiltins.BaseExceptionSetStateNode.ForEachKW.class);
                    // Index 0 is the state range and indices 1 to 9 are the reference slots,
                    // matching the RequiredFields order.
                    this.state_0_ = target.getState(0, 18);
                    this.setAttr__field1_ = target.getReference(1, Node.class);
                    this.setAttr__field2_ = target.getReference(2, PyObjectSetAttrO.PyObjectSetAttrOGeneric.class);
                    this.itKey__field1_ = target.getReference(3, Node.class);
                    this.itKeyHash__field1_ = target.getReference(4, TruffleString.HashCodeNode.class);
                    this.itKeyHash__field2_ = target.getReference(5, Node.class);
                    this.getItem__field1_ = target.getReference(6, Node.class);
                    this.getItem__field2_ = target.getReference(7, Node.class);
                    this.getItem__field3_ = target.getReference(8, Node.class);
                    this.getItem__field4_ = target.getReference(9, Node.class);
                    // Splits the 18 bits: setAttr gets 0 to 1, key iteration 2 to 6, key hash 7 to
                    // 11 and item lookup 12 to 17. Since 2+5+5+6 = 18, the range is used exactly.
                    this.setAttr_ = PyObjectSetAttrONodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttrO.class,
                                    new InlineSupport.InlinableField[]{this.state_0_.subUpdater(0, 2), this.setAttr__field1_, this.setAttr__field2_}));
                    this.itKey_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class,
                                    new InlineSupport.InlinableField[]{this.state_0_.subUpdater(2, 5), this.itKey__field1_}));
                    this.itKeyHash_ = HashingStorageNodesFactory.HashingStorageIteratorKeyHashNodeGen.inline(
                                    InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKeyHash.class,
                                                    new InlineSupport.InlinableField[]{this.state_0_.subUpdater(7, 5), this.itKeyHash__field1_, this.itKeyHash__field2_}));
                    this.getItem_ = HashingStorageNodesFactory.HashingStorageGetItemWithHashNodeGen.inline(
                                    InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItemWithHash.class,
                                                    new InlineSupport.InlinableField[]{this.state_0_.subUpdater(12, 6), this.getItem__field1_, this.getItem__field2_, this.getItem__field3_,
                                                                    this.getItem__field4_}));
                }

                /**
                 * arg0Value is the owning node whose fields hold this helper's state. When
                 * assertions are on, validate checks that the handles belong to it, and the call
                 * then passes the storage, the iterator and the ExcState on to doIt.
                 */
                @Override
                public BaseExceptionBuiltins.BaseExceptionSetStateNode.ExcState execute(Frame frameValue, Node arg0Value, HashingStorage arg1Value, HashingStorageNodes.HashingStorageIterator arg2Value,
                                BaseExceptionBuiltins.BaseExceptionSetStateNode.ExcState arg3Value) {
                    Node inliningTarget__ = arg0Value;
                    assert InlineSupport.validate(arg0Value, this.state_0_, this.setAttr__field1_,
                                    new InlineSupport.InlinableField[]{this.setAttr__field2_, this.state_0_, this.itKey__field1_, this.state_0_, this.itKeyHash__field1_, this.itKeyHash__field2_,
                                                    this.state_0_, this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_});
                    return BaseExceptionBuiltins.BaseExceptionSetStateNode.ForEachKW.doIt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__, this.setAttr_, this.itKey_,
                                    this.itKeyHash_, this.getItem_);
                }

            }
        }
    }

    /**
     * Package-private factory creating AddNoteNodeGen, with no creation arguments and two values
     * after the frame.
     */
    @GeneratedBy(BaseExceptionBuiltins.AddNoteNode.class)
    static final class AddNoteNodeFactory implements NodeFactory<BaseExceptionBuiltins.AddNoteNode> {

        private static final AddNoteNodeFactory ADD_NOTE_NODE_FACTORY_INSTANCE = new AddNoteNodeFactory();

        private AddNoteNodeFactory() {
        }

        @Override
        public Class<BaseExceptionBuiltins.AddNoteNode> getNodeClass() {
            return BaseExceptionBuiltins.AddNoteNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionBuiltins.AddNoteNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionBuiltins.AddNoteNode> getInstance() {
            return ADD_NOTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionBuiltins.AddNoteNode create() {
            return new AddNoteNodeGen();
        }

        /**
         * A single specialization that calls this node's own addNote. It uses a unicode check, an
         * attribute lookup, an attribute setter, a raise node and a list append node, and only the
         * append node is a plain child.
         */
        @GeneratedBy(BaseExceptionBuiltins.AddNoteNode.class)
        static final class AddNoteNodeGen extends BaseExceptionBuiltins.AddNoteNode {

            /**
             * Bit 0 is the flag. The unicode check uses bits 1 to 4, the attribute lookup bits 5
             * to 21 (17 bits) and the raise node bit 22.
             */
            private static final InlineSupport.StateField STATE_0_AddNoteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_AddNoteNode_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)}));
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                            new InlineSupport.InlinableField[]{STATE_0_AddNoteNode_UPDATER.subUpdater(5, 17),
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
            private static final InlineSupport.StateField STATE_1_AddNoteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_AddNoteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The setter needs 36 bits, more than one int holds, so it spans bits 0 to 22 of
             * state_1_ and bits 0 to 12 of state_2_, since 23 + 13 = 36.
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class,
                            new InlineSupport.InlinableField[]{STATE_1_AddNoteNode_UPDATER.subUpdater(0, 23), STATE_2_AddNoteNode_UPDATER.subUpdater(0, 13),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field3_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field4_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field8_", CallNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field9_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field10_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field11_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field12_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_AddNoteNode_UPDATER.subUpdater(22, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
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
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setAttr__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode setAttr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttr__field12_;
            /**
             * Created on the first call. The fast path needs bit 0 and this field non-null before
             * it calls addNote.
             */
            @Node.Child private ListNodes.AppendNode appendNode_;

            private AddNoteNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    ListNodes.AppendNode appendNode__ = this.appendNode_;
                    if (appendNode__ != null) {
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return addNote(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_UNICODE_CHECK_NODE_, INLINED_LOOKUP_ATTR_, INLINED_SET_ATTR_, appendNode__,
                                        language__, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates, fences and stores the append node before setting bit 0, the same order the
             * fast path checks them in.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                ListNodes.AppendNode appendNode__ = this.insert(ListNodes.AppendNode.create());
                Objects.requireNonNull(appendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.appendNode_ = appendNode__;
                language__ = PythonLanguage.get(this);
                this.state_0_ = state_0 = state_0 | 0b1;
                return addNote(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_UNICODE_CHECK_NODE_, INLINED_LOOKUP_ATTR_, INLINED_SET_ATTR_, appendNode__,
                                language__, INLINED_RAISE_NODE_);
            }

        }
    }
}
