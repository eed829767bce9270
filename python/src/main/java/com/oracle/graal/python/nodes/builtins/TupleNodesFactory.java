/*
 * Builds the node objects for three tuple operations: making a PTuple from an argument, reading
 * the sequence storage of a managed or native tuple, and producing a managed tuple through a copy
 * node. The tuple-making node has a self-specializing form that keeps a bit set of the argument
 * cases it has seen and adds a case on the first call that misses. It also has an uncached
 * singleton that tests every case on each call. Cached cases keep their helper nodes in small
 * child data nodes, published before the state bit that enables them. The other two nodes come
 * only in uncached and inline forms; the inline forms keep their state in fields of a host node.
 */
package com.oracle.graal.python.nodes.builtins;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodes;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodesFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.range.PIntRange;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder of the factory classes. Each nested class supplies create, getUncached or inline entry
 * points for one node.
 */
@GeneratedBy(TupleNodes.class)
public final class TupleNodesFactory {

    /**
     * Self-specializing tuple constructor. Bits of state_0_: 0b1 no-value PNone, 0b10 builtin
     * PTuple, 0b100 builtin PList, 0b1000 PIntRange, 0b10000 native tuple, 0b100000 generic
     * fallback. Bits are only ever added, so one node can end up handling several argument kinds.
     */
    @GeneratedBy(TupleNodes.ConstructTupleNode.class)
    public static final class ConstructTupleNodeGen extends TupleNodes.ConstructTupleNode {

        /**
         * The inlined CopyNode keeps its 12 state bits and two child slots in fields of ListData,
         * not in a node of its own. The list path must therefore pass the ListData instance as
         * inlining target.
         */
        private static final InlineSupport.StateField LIST_CONSTRUCT_TUPLE_NODE_LIST_STATE_0_UPDATER = InlineSupport.StateField.create(ListData.lookup_(), "list_state_0_");
        private static final SequenceStorageNodes.CopyNode INLINED_LIST_COPY_NODE_ = SequenceStorageNodesFactory.CopyNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.CopyNode.class, LIST_CONSTRUCT_TUPLE_NODE_LIST_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(ListData.lookup_(), "list_copyNode__field1_", Node.class), InlineSupport.ReferenceField.create(ListData.lookup_(), "list_copyNode__field2_", Node.class)));
        /**
         * Same scheme for the native-tuple path: ToArrayNode takes 19 bits of nativeTuple_state_0_
         * plus three child slots of NativeTupleData.
         */
        private static final InlineSupport.StateField NATIVE_TUPLE_CONSTRUCT_TUPLE_NODE_NATIVE_TUPLE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeTupleData.lookup_(), "nativeTuple_state_0_");
        private static final SequenceStorageNodes.ToArrayNode INLINED_NATIVE_TUPLE_TO_ARRAY_NODE_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, NATIVE_TUPLE_CONSTRUCT_TUPLE_NODE_NATIVE_TUPLE_STATE_0_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(NativeTupleData.lookup_(), "nativeTuple_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(NativeTupleData.lookup_(), "nativeTuple_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(NativeTupleData.lookup_(), "nativeTuple_toArrayNode__field3_", Node.class)));
        /**
         * One int in FallbackData is split between two inlined nodes: GetLength uses bits 0 to 13
         * (subUpdater(0, 14)) and PyObjectGetIter uses bits 14 and 15 (subUpdater(14, 2)).
         * Widening one range means moving the other's offset, or their bits would overlap.
         */
        private static final InlineSupport.StateField FALLBACK_CONSTRUCT_TUPLE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        private static final IteratorNodes.GetLength INLINED_FALLBACK_LEN_NODE_ = IteratorNodesFactory.GetLengthNodeGen.inline(InlineSupport.InlineTarget.create(IteratorNodes.GetLength.class, FALLBACK_CONSTRUCT_TUPLE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lenNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lenNode__field3_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lenNode__field4_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lenNode__field5_", Node.class)));
        private static final PyObjectGetIter INLINED_FALLBACK_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, FALLBACK_CONSTRUCT_TUPLE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getIter__field1_", Node.class)));
        /**
         * Shared stateless instance handed out by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Zero means no call has specialized yet. Because the field is compilation-final, compiled
         * code treats it as a constant, so every write to it is preceded by
         * transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Each cache stays null until its case is first taken in executeAndSpecialize.
         */
        @Child private ListData list_cache;
        @Child private NativeTupleData nativeTuple_cache;
        @Child private FallbackData fallback_cache;

        private ConstructTupleNodeGen() {
        }

        /**
         * Returns false whenever an earlier, more specific case would accept arg, so the generic
         * case sees only the rest. For example, a list subclass fails isBuiltinList and reaches
         * generic, while a builtin list does not. A PIntRange is excluded only while the range bit
         * is clear, which sends it to executeAndSpecialize to enable the range case.
         */
        private boolean fallbackGuard_(int state, Object arg) {
            if ((arg instanceof PNone) && PGuards.isNoValue((PNone) arg)) {
                return false;
            }
            if (arg instanceof PTuple && PGuards.isBuiltinTuple((PTuple) arg)) {
                return false;
            }
            if (arg instanceof PList && PGuards.isBuiltinList((PList) arg)) {
                return false;
            }
            if ((state & 0b1000) == 0 && ((arg instanceof PIntRange))) {
                return false;
            }
            if ((arg instanceof PythonAbstractNativeObject) && PGuards.isNativeTuple((PythonAbstractNativeObject) arg)) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public PTuple execute(Frame frameValue, Object arg) {
            {
                // Read once into a local so that every test in this call sees the same state
                // value.
                int state_0 = state_0_;
                // A fresh node has state 0 and skips all tests, going straight to specialization.
                if (state_0 != 0 /* is-active */) {
                    // Both the enabled bit and the case's own guard must hold. If the guard fails,
                    // control falls through to the later cases and finally to specialization.
                    if ((state_0 & 0b1) != 0 /* is-active tuple(PNone) */ && arg instanceof PNone) {
                        PNone arg0PNone = (PNone) arg;
                        if (PGuards.isNoValue(arg0PNone)) {
                            PythonLanguage language = PythonLanguage.get(this);
                            return TupleNodes.ConstructTupleNode.tuple(arg0PNone, language);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active tuple(PTuple) */ && arg instanceof PTuple) {
                        PTuple arg1PTuple = (PTuple) arg;
                        if (PGuards.isBuiltinTuple(arg1PTuple)) {
                            return TupleNodes.ConstructTupleNode.tuple(arg1PTuple);
                        }
                    }
                    // The list case returns a copy built with the inlined CopyNode, rather than
                    // returning the argument itself as the builtin tuple case above does.
                    if ((state_0 & 0b100) != 0 /* is-active list(PList) */ && arg instanceof PList) {
                        PList arg2PList = (PList) arg;
                        ListData s2_ = list_cache;
                        // The null test keeps this path from using a cache that this thread cannot
                        // see yet, even when the bit is set.
                        if (s2_ != null && PGuards.isBuiltinList(arg2PList)) {
                            // The inlined copy node reads its fields through ListData's updaters,
                            // so the target must be the ListData node and not this node.
                            Node list_inliningTarget__ = s2_;
                            PythonLanguage list_language__ = PythonLanguage.get(s2_);
                            return TupleNodes.ConstructTupleNode.list(arg2PList, list_inliningTarget__, list_language__, INLINED_LIST_COPY_NODE_);
                        }
                    }
                    // Range needs no cached helpers, so this node is its own inlining target and
                    // only the type test guards it.
                    if ((state_0 & 0b1000) != 0 /* is-active range(PIntRange) */ && arg instanceof PIntRange) {
                        PIntRange arg3PIntRange = (PIntRange) arg;
                        Node ir_inliningTarget__ = this;
                        PythonLanguage ir_language__ = PythonLanguage.get(this);
                        return TupleNodes.ConstructTupleNode.range(arg3PIntRange, ir_inliningTarget__, ir_language__);
                    }
                    if ((state_0 & 0b10000) != 0 /* is-active nativeTuple(PythonAbstractNativeObject) */ && arg instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg4PythonAbstractNativeObject = (PythonAbstractNativeObject) arg;
                        NativeTupleData s4_ = nativeTuple_cache;
                        if (s4_ != null && PGuards.isNativeTuple(arg4PythonAbstractNativeObject)) {
                            Node nativeTuple_inliningTarget__ = s4_;
                            PythonLanguage nativeTuple_language__ = PythonLanguage.get(s4_);
                            return TupleNodes.ConstructTupleNode.nativeTuple(arg4PythonAbstractNativeObject, nativeTuple_inliningTarget__, nativeTuple_language__, INLINED_NATIVE_TUPLE_TO_ARRAY_NODE_);
                        }
                    }
                    // No type test here. fallbackGuard_ alone decides whether the argument belongs
                    // to the generic case.
                    if ((state_0 & 0b100000) != 0 /* is-active generic(Object) */) {
                        FallbackData s5_ = fallback_cache;
                        if (s5_ != null) {
                            Node fallback_inliningTarget__ = s5_;
                            PythonLanguage fallback_language__ = PythonLanguage.get(s5_);
                            if (fallbackGuard_(state_0, arg)) {
                                return TupleNodes.ConstructTupleNode.generic((VirtualFrame) frameValue, arg, fallback_inliningTarget__, fallback_language__, INLINED_FALLBACK_LEN_NODE_, s5_.storageNode_, INLINED_FALLBACK_GET_ITER_);
                            }
                        }
                    }
                }
            }
            // A miss means the state is about to change, so compiled code built on the old state
            // is discarded before specializing.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg);
        }

        /**
         * Tests the cases in the same order as execute. The first match sets its bit, stores the
         * state and computes the result, so a builtin list always takes the list case, never
         * generic. Anything that matches none of the five typed cases enables generic, and no bit
         * is ever cleared.
         */
        private PTuple executeAndSpecialize(Frame frameValue, Object arg) {
            int state_0 = state_0_;
            // Only the branch that matches fills its own pair of locals; the others stay null.
            PythonLanguage list_language__shared = null;
            PythonLanguage nativeTuple_language__shared = null;
            Node nativeTuple_inliningTarget__shared = null;
            PythonLanguage fallback_language__shared = null;
            Node fallback_inliningTarget__shared = null;
            Node list_inliningTarget__shared = null;
            if ((arg instanceof PNone)) {
                PNone arg0PNone = (PNone) arg;
                if (PGuards.isNoValue(arg0PNone)) {
                    PythonLanguage language = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active tuple(PNone) */;
                    state_0_ = state_0;
                    return TupleNodes.ConstructTupleNode.tuple(arg0PNone, language);
                }
            }
            if ((arg instanceof PTuple)) {
                PTuple arg1PTuple = (PTuple) arg;
                if (PGuards.isBuiltinTuple(arg1PTuple)) {
                    state_0 = state_0 | 0b10 /* add-active tuple(PTuple) */;
                    state_0_ = state_0;
                    return TupleNodes.ConstructTupleNode.tuple(arg1PTuple);
                }
            }
            if (arg instanceof PList) {
                PList arg2PList = (PList) arg;
                if (PGuards.isBuiltinList(arg2PList)) {
                    // insert adopts ListData as a child of this node, so it gets a parent and
                    // PythonLanguage.get can resolve through it.
                    ListData list_newCache = insert(new ListData());
                    list_inliningTarget__shared = list_newCache;
                    list_language__shared = PythonLanguage.get(list_newCache);
                    // Plain storeStore fence
                    VarHandle.storeStoreFence();
                    list_cache = list_newCache;
                    // State is written after the cache, so the null check in execute covers the
                    // short window between the two stores.
                    state_0 = state_0 | 0b100 /* add-active list(PList) */;
                    state_0_ = state_0;
                    return TupleNodes.ConstructTupleNode.list(arg2PList, list_inliningTarget__shared, list_language__shared, INLINED_LIST_COPY_NODE_);
                }
            }
            // Any PIntRange is accepted here, and the bit is set without creating a cache.
            if ((arg instanceof PIntRange)) {
                PIntRange arg3PIntRange = (PIntRange) arg;
                Node ir_inliningTarget__ = this;
                PythonLanguage ir_language__ = PythonLanguage.get(this);
                state_0 = state_0 | 0b1000 /* add-active range(PIntRange) */;
                state_0_ = state_0;
                return TupleNodes.ConstructTupleNode.range(arg3PIntRange, ir_inliningTarget__, ir_language__);
            }
            // A PythonAbstractNativeObject that is not a native tuple falls through to the generic
            // case below.
            if (arg instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject arg4PythonAbstractNativeObject = (PythonAbstractNativeObject) arg;
                if (PGuards.isNativeTuple(arg4PythonAbstractNativeObject)) {
                    NativeTupleData nativeTuple_newCache = insert(new NativeTupleData());
                    nativeTuple_inliningTarget__shared = nativeTuple_newCache;
                    nativeTuple_language__shared = PythonLanguage.get(nativeTuple_newCache);
                    // Plain storeStore fence
                    VarHandle.storeStoreFence();
                    nativeTuple_cache = nativeTuple_newCache;
                    state_0 = state_0 | 0b10000 /* add-active nativeTuple(PythonAbstractNativeObject) */;
                    state_0_ = state_0;
                    return TupleNodes.ConstructTupleNode.nativeTuple(arg4PythonAbstractNativeObject, nativeTuple_inliningTarget__shared, nativeTuple_language__shared, INLINED_NATIVE_TUPLE_TO_ARRAY_NODE_);
                }
            }
            {
                // The generic cache also owns a normal child, CreateStorageFromIteratorNode,
                // inserted under FallbackData rather than under this node.
                FallbackData fallback_newCache = insert(new FallbackData());
                fallback_inliningTarget__shared = fallback_newCache;
                fallback_language__shared = PythonLanguage.get(fallback_newCache);
                SequenceStorageNodes.CreateStorageFromIteratorNode fallback_storageNode__ = fallback_newCache.insert((SequenceStorageNodes.CreateStorageFromIteratorNode.create()));
                // null marks an empty cache, so a factory that returned null would look
                // uninitialized. This check stops that case here.
                Objects.requireNonNull(fallback_storageNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Set before the fence, so publishing fallback_cache also publishes a non-null
                // storageNode_.
                fallback_newCache.storageNode_ = fallback_storageNode__;
                // Plain storeStore fence
                VarHandle.storeStoreFence();
                fallback_cache = fallback_newCache;
                state_0 = state_0 | 0b100000 /* add-active generic(Object) */;
                state_0_ = state_0;
                // execute takes a plain Frame, but generic needs a VirtualFrame. The cast relies
                // on callers passing one.
                return TupleNodes.ConstructTupleNode.generic((VirtualFrame) frameValue, arg, fallback_inliningTarget__shared, fallback_language__shared, INLINED_FALLBACK_LEN_NODE_, fallback_newCache.storageNode_, INLINED_FALLBACK_GET_ITER_);
            }
        }

        /**
         * Returns a node with state 0; its first execute call always specializes.
         */
        @NeverDefault
        public static TupleNodes.ConstructTupleNode create() {
            return new ConstructTupleNodeGen();
        }

        @NeverDefault
        public static TupleNodes.ConstructTupleNode getUncached() {
            return ConstructTupleNodeGen.UNCACHED;
        }

        /**
         * Backing fields for the inlined CopyNode of the list case: two child slots and one state
         * int, reached through the updaters declared at the top of the outer class.
         */
        @GeneratedBy(TupleNodes.ConstructTupleNode.class)
        @DenyReplace
        private static final class ListData extends Node implements DSLSupport.SpecializationDataNode {

            @Child @InlineSupport.UnsafeAccessedField private Node list_copyNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node list_copyNode__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int list_state_0_;

            ListData() {
            }

            /**
             * The lookup has private access to this class, which the StateField and ReferenceField
             * factories need to reach these private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Backing fields for the inlined ToArrayNode of the native-tuple case: three child slots
         * and a state int, of which 19 bits are used.
         */
        @GeneratedBy(TupleNodes.ConstructTupleNode.class)
        @DenyReplace
        private static final class NativeTupleData extends Node implements DSLSupport.SpecializationDataNode {

            @Child @InlineSupport.UnsafeAccessedField private Node nativeTuple_toArrayNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node nativeTuple_toArrayNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node nativeTuple_toArrayNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int nativeTuple_state_0_;

            NativeTupleData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Backing fields for the generic case. The five typed lenNode slots and the state int
         * serve the inlined GetLength and GetIter, while storageNode_ is an ordinary child.
         */
        @GeneratedBy(TupleNodes.ConstructTupleNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode fallback_lenNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_lenNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode fallback_lenNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode fallback_lenNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_lenNode__field5_;
            /**
             * Not private, so the enclosing class can assign it directly after creating the node.
             */
            @Child SequenceStorageNodes.CreateStorageFromIteratorNode storageNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_getIter__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;

            FallbackData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holds no state and no caches. Each call tests every case in the specializing order and
         * passes uncached helper nodes, with this instance as inlining target. Being unadoptable,
         * the single shared instance is never inserted into a node tree.
         */
        @GeneratedBy(TupleNodes.ConstructTupleNode.class)
        @DenyReplace
        private static final class Uncached extends TupleNodes.ConstructTupleNode implements UnadoptableNode {

            @Override
            public PTuple execute(Frame frameValue, Object arg) {
                // The uncached path always runs in the interpreter, so compiled code that reaches
                // it is discarded.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((arg instanceof PNone) && PGuards.isNoValue((PNone) arg)) {
                    PNone arg0PNone = (PNone) arg;
                    return TupleNodes.ConstructTupleNode.tuple(arg0PNone, PythonLanguage.get(this));
                }
                if (arg instanceof PTuple && PGuards.isBuiltinTuple((PTuple) arg)) {
                    PTuple arg1PTuple = (PTuple) arg;
                    return TupleNodes.ConstructTupleNode.tuple(arg1PTuple);
                }
                if (arg instanceof PList && PGuards.isBuiltinList((PList) arg)) {
                    PList arg2PList = (PList) arg;
                    Node list_inliningTarget__ = this;
                    PythonLanguage list_language__ = PythonLanguage.get(this);
                    // The list case uses the uncached CopyNode in place of the inlined one, but
                    // still produces a copied tuple.
                    return TupleNodes.ConstructTupleNode.list(arg2PList, list_inliningTarget__, list_language__, SequenceStorageNodesFactory.CopyNodeGen.getUncached());
                }
                if ((arg instanceof PIntRange)) {
                    PIntRange arg3PIntRange = (PIntRange) arg;
                    Node ir_inliningTarget__ = this;
                    PythonLanguage ir_language__ = PythonLanguage.get(this);
                    return TupleNodes.ConstructTupleNode.range(arg3PIntRange, ir_inliningTarget__, ir_language__);
                }
                if (arg instanceof PythonAbstractNativeObject && PGuards.isNativeTuple((PythonAbstractNativeObject) arg)) {
                    PythonAbstractNativeObject arg4PythonAbstractNativeObject = (PythonAbstractNativeObject) arg;
                    Node nativeTuple_inliningTarget__ = this;
                    PythonLanguage nativeTuple_language__ = PythonLanguage.get(this);
                    return TupleNodes.ConstructTupleNode.nativeTuple(arg4PythonAbstractNativeObject, nativeTuple_inliningTarget__, nativeTuple_language__, SequenceStorageNodesFactory.ToArrayNodeGen.getUncached());
                }
                {
                    Node fallback_inliningTarget__ = this;
                    PythonLanguage fallback_language__ = PythonLanguage.get(this);
                    return TupleNodes.ConstructTupleNode.generic((VirtualFrame) frameValue, arg, fallback_inliningTarget__, fallback_language__, IteratorNodesFactory.GetLengthNodeGen.getUncached(), SequenceStorageNodes.CreateStorageFromIteratorNode.getUncached(), PyObjectGetIter.getUncached());
                }
            }
        }
    }

    /**
     * Node factory for reading a tuple's SequenceStorage. It offers an uncached singleton and an
     * inline form, and no standalone cached node.
     */
    @GeneratedBy(TupleNodes.GetTupleStorage.class)
    public static final class GetTupleStorageNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * The TruffleBoundary keeps building the exception out of compiled code. The exception
         * carries both the inlining target and the value.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node node, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(node, null, new Object[] {arg0Value, arg1Value});
        }

        @NeverDefault
        public static TupleNodes.GetTupleStorage getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static TupleNodes.GetTupleStorage inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        @GeneratedBy(TupleNodes.GetTupleStorage.class)
        @DenyReplace
        private static final class Inlined extends TupleNodes.GetTupleStorage implements UnadoptableNode {

            /**
             * Accessor into the host node's state field. The bits belong to the host passed as
             * inliningTarget, so this object holds no per-call state.
             */
            private final InlineSupport.StateField state_0_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TupleNodes.GetTupleStorage.class);
                this.state_0_ = inlineTarget.getState(0, 2);
            }

            @Override
            public SequenceStorage execute(Node inliningTarget, Object value) {
                // State is read from the host, so the same Inlined object behaves differently for
                // different hosts.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0 /* is-active */) {
                    // Any PTuple takes doManaged, with no builtin check, so tuple subclasses are
                    // included.
                    if ((state_0 & 0b1) != 0 /* is-active doManaged(PTuple) */ && value instanceof PTuple) {
                        PTuple s0 = (PTuple) value;
                        return TupleNodes.GetTupleStorage.doManaged(s0);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNative(PythonAbstractNativeObject) */ && value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject s1 = (PythonAbstractNativeObject) value;
                        return TupleNodes.GetTupleStorage.doNative(s1);
                    }
                }
                // A miss discards compiled code before the state bits change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            /**
             * Sets at most one new bit per call. If the value is neither a PTuple nor a
             * PythonAbstractNativeObject, it throws and leaves the state unchanged.
             */
            private SequenceStorage executeAndSpecialize(Node inliningTarget, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof PTuple) {
                    PTuple s0 = (PTuple) value;
                    state_0 = state_0 | 0b1 /* add-active doManaged(PTuple) */;
                    // The state is written back into the host's field through the StateField
                    // accessor.
                    state_0_.set(inliningTarget, state_0);
                    return TupleNodes.GetTupleStorage.doManaged(s0);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject s1 = (PythonAbstractNativeObject) value;
                    state_0 = state_0 | 0b10 /* add-active doNative(PythonAbstractNativeObject) */;
                    state_0_.set(inliningTarget, state_0);
                    return TupleNodes.GetTupleStorage.doNative(s1);
                }
                // For example, a PList reaches this throw on every call, since no bit is ever set
                // for it.
                throw GetTupleStorageNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, value);
            }
        }

        /**
         * Same two tests as the inline form, with no state. Unmatched values raise the same
         * exception.
         */
        @GeneratedBy(TupleNodes.GetTupleStorage.class)
        @DenyReplace
        private static final class Uncached extends TupleNodes.GetTupleStorage implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public SequenceStorage execute(Node inliningTarget, Object value) {
                if (value instanceof PTuple) {
                    PTuple s0 = (PTuple) value;
                    return TupleNodes.GetTupleStorage.doManaged(s0);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject s1 = (PythonAbstractNativeObject) value;
                    return TupleNodes.GetTupleStorage.doNative(s1);
                }
                throw GetTupleStorageNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, value);
            }
        }
    }

    /**
     * Node factory for the managed-tuple operation. Both of its forms delegate to doGeneric with a
     * CopyNode.
     */
    @GeneratedBy(TupleNodes.EnsureManagedTupleNode.class)
    public static final class EnsureManagedTupleNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TupleNodes.EnsureManagedTupleNode getUncached() {
            return UNCACHED;
        }

        /**
         * The required fields are exactly the 12 state bits and two Node slots that the inner
         * CopyNode needs. The host supplies them, and this node adds nothing of its own.
         */
        @NeverDefault
        public static TupleNodes.EnsureManagedTupleNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        @GeneratedBy(TupleNodes.EnsureManagedTupleNode.class)
        @DenyReplace
        private static final class Inlined extends TupleNodes.EnsureManagedTupleNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> copyNode__field1_;
            private final InlineSupport.ReferenceField<Node> copyNode__field2_;
            /**
             * Built once per Inlined over the whole 12-bit range (subUpdater(0, 12)) and the two
             * reference fields, so the CopyNode owns all of the host-supplied state.
             */
            private final SequenceStorageNodes.CopyNode copyNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TupleNodes.EnsureManagedTupleNode.class);
                this.state_0_ = inlineTarget.getState(0, 12);
                this.copyNode__field1_ = inlineTarget.getReference(1, Node.class);
                this.copyNode__field2_ = inlineTarget.getReference(2, Node.class);
                this.copyNode_ = SequenceStorageNodesFactory.CopyNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.CopyNode.class, state_0_.subUpdater(0, 12), copyNode__field1_, copyNode__field2_));
            }

            @Override
            public PTuple execute(Node inliningTarget, Object value) {
                // Assertion-only check that the host node really has the fields this Inlined was
                // built for.
                assert InlineSupport.validate(inliningTarget, state_0_, copyNode__field1_, copyNode__field2_);
                // No type dispatch happens here; every value goes to doGeneric with the inlined
                // copy node.
                return TupleNodes.EnsureManagedTupleNode.doGeneric(inliningTarget, value, copyNode_);
            }
        }

        @GeneratedBy(TupleNodes.EnsureManagedTupleNode.class)
        @DenyReplace
        private static final class Uncached extends TupleNodes.EnsureManagedTupleNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public PTuple execute(Node inliningTarget, Object value) {
                // Uses the uncached CopyNode. The TruffleBoundary keeps this call out of compiled
                // code.
                return TupleNodes.EnsureManagedTupleNode.doGeneric(inliningTarget, value, SequenceStorageNodesFactory.CopyNodeGen.getUncached());
            }
        }
    }
}
