/*
 * Creates the executable nodes behind the builtin operations on PMMap objects: each nested factory
 * is a singleton that builds one node class, and that node checks argument types before forwarding
 * to a static method of MMapBuiltins together with the helper nodes the method needs. A node
 * starts with an empty state word. The first call that misses the fast path drops to the
 * interpreter, creates and publishes any cached helper nodes, sets a state bit, and later calls
 * take the fast path. Inlined helpers keep their profiling bits in fixed slices of the owner's
 * state int, which must not overlap the specialization bits. Write and find keep up to three
 * per-buffer-type cache entries and then switch for good to an uncached buffer library.
 */
package com.oracle.graal.python.builtins.objects.mmap;

import com.oracle.graal.python.builtins.modules.SysModuleBuiltins;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.range.RangeNodes;
import com.oracle.graal.python.builtins.objects.range.RangeNodesFactory;
import com.oracle.graal.python.builtins.objects.slice.PSlice;
import com.oracle.graal.python.builtins.objects.slice.SliceNodes;
import com.oracle.graal.python.builtins.objects.slice.SliceNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyBytesCheckNode;
import com.oracle.graal.python.lib.PyBytesCheckNodeGen;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyLongAsIntNode;
import com.oracle.graal.python.lib.PyLongAsIntNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.LookupAndCallUnaryNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.LongIndexConverterNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per builtin plus the library factories they share; nothing here keeps
 * per-call state, which lives only in the node instances the factories create.
 */
@GeneratedBy(MMapBuiltins.class)
public final class MMapBuiltinsFactory {

    /**
     * Resolved once when the class loads and shared by every node below: SetItem and SetSubscript
     * create dispatched libraries from it, while Write and Find create per-value libraries from it
     * or take its uncached instance once their cache is full.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    /**
     * Used only by the slice branch of SetSubscript, which inserts a dispatched acquire library
     * next to the access library in its SliceData holder.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Gives the registration list of all node factories in this class; a factory that is left out
     * of this list is not reachable through it even though its class exists.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // Each entry is the singleton returned by a factory's getInstance, so repeated calls hand
        // back the same 21 factory objects in the same order, with no new allocation beyond the
        // immutable list.
        return List.of(MMapNodeFactory.getInstance(), MMapSqItemNodeFactory.getInstance(), GetItemNodeFactory.getInstance(), SetItemNodeFactory.getInstance(),
                        SetSubscriptNodeFactory.getInstance(), LenNodeFactory.getInstance(), EnterNodeFactory.getInstance(), ExitNodeFactory.getInstance(),
                        CloseNodeFactory.getInstance(), ClosedNodeFactory.getInstance(), SizeNodeFactory.getInstance(), ResizeNodeFactory.getInstance(),
                        TellNodeFactory.getInstance(), ReadByteNodeFactory.getInstance(), ReadNodeFactory.getInstance(), ReadlineNodeFactory.getInstance(), WriteNodeFactory.getInstance(),
                        SeekNodeFactory.getInstance(), SeekableNodeFactory.getInstance(), FindNodeFactory.getInstance(), FlushNodeFactory.getInstance());
    }

    /**
     * Builds nodes that read their nine arguments through ReadArgumentNode children instead of
     * receiving them as execute parameters, which is why createNode takes an array.
     */
    @GeneratedBy(MMapBuiltins.MMapNode.class)
    public static final class MMapNodeFactory implements NodeFactory<MMapBuiltins.MMapNode> {

        private static final MMapNodeFactory MMAP_NODE_FACTORY_INSTANCE = new MMapNodeFactory();

        private MMapNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.MMapNode> getNodeClass() {
            return MMapBuiltins.MMapNode.class;
        }

        /**
         * Lists nine ReadArgumentNode entries, one per argument position; the count must stay in
         * step with the nine child fields arguments0_ to arguments8_ in MMapNodeGen, or the
         * reported signature and the real children disagree.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class,
                            ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class,
                            ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * The only constructor shape is a single ReadArgumentNode array, matching the check in
         * createNode.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MMapBuiltins.MMapNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; a null
            // array is let through and produces a node whose nine children are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            // Any other shape, such as zero arguments, two arguments or a non-array value, is
            // rejected here rather than failing later inside the constructor.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MMapBuiltins.MMapNode> getInstance() {
            return MMAP_NODE_FACTORY_INSTANCE;
        }

        /**
         * The NeverDefault marker states that this method never returns null, which lets callers
         * cache its result without a null check.
         */
        @NeverDefault
        public static MMapBuiltins.MMapNode create(ReadArgumentNode[] arguments) {
            return new MMapNodeGen(arguments);
        }

        @GeneratedBy(MMapBuiltins.MMapNode.class)
        public static final class MMapNodeGen extends MMapBuiltins.MMapNode {

            /**
             * Field handle for state_0_ that the inlined helpers below receive as sub-ranges
             * through subUpdater(offset, length); bits 0 and 1 stay reserved for the two
             * specializations, so every helper range starts at bit 2 or later.
             */
            private static final InlineSupport.StateField STATE_0_MMapNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The audit helper gets one bit at offset 2 plus a reference field that holds its
             * CallNode, so its lazily created child lives in file_auditNode__field1_ on this node.
             */
            private static final SysModuleBuiltins.AuditNode INLINED_FILE_AUDIT_NODE_ = SysModuleBuiltinsFactory.AuditNodeGen.inline(InlineSupport.InlineTarget.create(SysModuleBuiltins.AuditNode.class,
                            new InlineSupport.InlinableField[]{MMapNodeGen.STATE_0_MMapNode_UPDATER.subUpdater(2, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "file_auditNode__field1_", CallNode.class)}));
            /**
             * Takes the single bit at offset 3, directly after the audit bit, and stores its
             * lazily built raise node in file_constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_FILE_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{MMapNodeGen.STATE_0_MMapNode_UPDATER.subUpdater(3, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "file_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Uses seven bits from offset 4, covering bits 4 through 10, plus three reference
             * fields; the next free bit is therefore 4 + 7 = 11.
             */
            private static final CastToTruffleStringNode INLINED_FILE_CAST_TAGNAME_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{MMapNodeGen.STATE_0_MMapNode_UPDATER.subUpdater(4, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "file_castTagnameNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "file_castTagnameNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "file_castTagnameNode__field3_", Node.class)}));
            /**
             * Gets sixteen bits from offset 11, covering bits 11 through 26; 11 + 16 = 27 is where
             * the raise helper begins, which leaves bits 28 to 31 of state_0_ unused.
             */
            private static final PyLongAsIntNode INLINED_FILE_FLAGS_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class,
                            new InlineSupport.InlinableField[]{MMapNodeGen.STATE_0_MMapNode_UPDATER.subUpdater(11, 16),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "file_flagsAsIntNode__field1_", Node.class)}));
            /**
             * A one-bit slice at offset 27, the last range assigned in state_0_ for the file path.
             */
            private static final PRaiseNode INLINED_FILE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{MMapNodeGen.STATE_0_MMapNode_UPDATER.subUpdater(27, 1)}));
            /**
             * The illegal path keeps its helpers' bits in a separate int inside IllegalData, so
             * those helpers do not compete with the file path for space in state_0_ and are only
             * allocated once that path is first taken.
             */
            private static final InlineSupport.StateField ILLEGAL_MMAP_NODE_ILLEGAL_STATE_0_UPDATER = InlineSupport.StateField.create(IllegalData.lookup_(), "illegal_state_0_");
            /**
             * Bits 0 through 6 of illegal_state_0_, with three reference fields on the IllegalData
             * holder rather than on this node, so the holder must be the inlining target passed to
             * doIllegal.
             */
            private static final CastToTruffleStringNode INLINED_ILLEGAL_CAST_TAGNAME_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{MMapNodeGen.ILLEGAL_MMAP_NODE_ILLEGAL_STATE_0_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(IllegalData.lookup_(), "illegal_castTagnameNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(IllegalData.lookup_(), "illegal_castTagnameNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(IllegalData.lookup_(), "illegal_castTagnameNode__field3_", Node.class)}));
            /**
             * Sixteen bits from offset 7, covering bits 7 through 22 of illegal_state_0_; 7 + 16 =
             * 23 is where the raise helper starts.
             */
            private static final PyLongAsIntNode INLINED_ILLEGAL_FLAGS_AS_INT_NODE_ = PyLongAsIntNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsIntNode.class,
                            new InlineSupport.InlinableField[]{MMapNodeGen.ILLEGAL_MMAP_NODE_ILLEGAL_STATE_0_UPDATER.subUpdater(7, 16),
                                            InlineSupport.ReferenceField.create(IllegalData.lookup_(), "illegal_flagsAsIntNode__field1_", Node.class)}));
            /**
             * Bit 23 of illegal_state_0_, the last range used in that word.
             */
            private static final PRaiseNode INLINED_ILLEGAL_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{MMapNodeGen.ILLEGAL_MMAP_NODE_ILLEGAL_STATE_0_UPDATER.subUpdater(23, 1)}));

            /**
             * Nine argument readers filled by position from the constructor array; execute calls
             * each one once per invocation in index order.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            @Node.Child private ReadArgumentNode arguments5_;
            @Node.Child private ReadArgumentNode arguments6_;
            @Node.Child private ReadArgumentNode arguments7_;
            @Node.Child private ReadArgumentNode arguments8_;

            /**
             * Bit 0 marks doFile as active and bit 1 marks doIllegal; the higher bits belong to
             * the inlined helpers. Compiled code treats the value as a constant, so every change
             * goes through transferToInterpreterAndInvalidate first.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode file_auditNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode file_constructAndRaiseNode__field1_;
            /**
             * Stays null until the first doFile specialization; the fast path checks it for null
             * as well as checking bit 0, so a set bit with a missing node still falls back to
             * specialization.
             */
            @Node.Child private TypeNodes.GetInstanceShape file_getInstanceShape_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node file_castTagnameNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node file_castTagnameNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node file_castTagnameNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node file_flagsAsIntNode__field1_;
            /**
             * Cached truthiness node used only by doFile; the illegal path keeps its own copy
             * inside IllegalData.
             */
            @Node.Child private PyObjectIsTrueNode file_isTrueNode_;

            /**
             * Holder for the illegal path's cached and inlined state; it is written once, after
             * its contents are complete, and read by the fast path only when bit 1 is set.
             */
            @Node.Child private IllegalData illegal_cache;

            /**
             * A non-null array first passes through createCasts from the base class, and each
             * child is then taken by position; an array shorter than nine leaves the remaining
             * children null.
             */
            private MMapNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
                arguments5_ = arguments_ != null && 5 < arguments_.length ? arguments_[5] : null;
                arguments6_ = arguments_ != null && 6 < arguments_.length ? arguments_[6] : null;
                arguments7_ = arguments_ != null && 7 < arguments_.length ? arguments_[7] : null;
                arguments8_ = arguments_ != null && 8 < arguments_.length ? arguments_[8] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All nine arguments are evaluated in order before any type check, so each reader
                // runs exactly once per call whichever branch is taken, and the same values are
                // reused by executeAndSpecialize without reading the arguments a second time.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                Object arguments6Value_ = this.arguments6_.execute(frameValue);
                Object arguments7Value_ = this.arguments7_.execute(frameValue);
                Object arguments8Value_ = this.arguments8_.execute(frameValue);
                // The mask test skips all unboxing when no specialization is active yet. The boxed
                // class must match exactly: a Long passed where Integer is expected, or the
                // reverse, fails these checks and ends in UnsupportedSpecializationException.
                if ((state_0 & 0b11) != 0 && arguments1Value_ instanceof Integer) {
                    int arguments1Value__ = (Integer) arguments1Value_;
                    if (arguments2Value_ instanceof Long) {
                        long arguments2Value__ = (Long) arguments2Value_;
                        if (arguments4Value_ instanceof Integer) {
                            int arguments4Value__ = (Integer) arguments4Value_;
                            if (arguments5Value_ instanceof Integer) {
                                int arguments5Value__ = (Integer) arguments5Value_;
                                if (arguments6Value_ instanceof Long) {
                                    long arguments6Value__ = (Long) arguments6Value_;
                                    // doFile is taken only when bit 0 is set, both cached nodes
                                    // exist and isIllegal rejects the second argument; the same
                                    // argument values can reach doIllegal below when isIllegal
                                    // accepts them.
                                    if ((state_0 & 0b1) != 0) {
                                        TypeNodes.GetInstanceShape getInstanceShape__ = this.file_getInstanceShape_;
                                        if (getInstanceShape__ != null) {
                                            PyObjectIsTrueNode isTrueNode__ = this.file_isTrueNode_;
                                            if (isTrueNode__ != null && !MMapBuiltins.MMapNode.isIllegal(arguments1Value__)) {
                                                // The node itself is the inlining target here, so
                                                // the inlined file helpers read and write their bits
                                                // in this node's state_0_ and reference fields.
                                                Node inliningTarget__ = this;
                                                return MMapBuiltins.MMapNode.doFile(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value_, arguments8Value_, inliningTarget__,
                                                                INLINED_FILE_AUDIT_NODE_, INLINED_FILE_CONSTRUCT_AND_RAISE_NODE_, getInstanceShape__, INLINED_FILE_CAST_TAGNAME_NODE_, INLINED_FILE_FLAGS_AS_INT_NODE_, isTrueNode__, INLINED_FILE_RAISE_NODE_);
                                            }
                                        }
                                    }
                                    // Reached only when doFile did not return; bit 1 and a
                                    // non-null holder are both needed, and isIllegal must accept
                                    // the second argument.
                                    if ((state_0 & 0b10) != 0) {
                                        IllegalData s1_ = this.illegal_cache;
                                        if (s1_ != null && MMapBuiltins.MMapNode.isIllegal(arguments1Value__)) {
                                            // The holder, not this node, is passed as the inlining
                                            // target, because the illegal helpers' updaters point
                                            // at fields declared in IllegalData.
                                            Node inliningTarget__1 = s1_;
                                            return MMapBuiltins.MMapNode.doIllegal(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value__, arguments5Value__, arguments6Value__, arguments7Value_, arguments8Value_, inliningTarget__1,
                                                            INLINED_ILLEGAL_CAST_TAGNAME_NODE_, INLINED_ILLEGAL_FLAGS_AS_INT_NODE_, s1_.isTrueNode_, INLINED_ILLEGAL_RAISE_NODE_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // No active specialization matched, so compiled code that assumed the current
                // state is thrown away before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, arguments8Value_);
            }

            /**
             * Repeats the type checks, then chooses the branch by isIllegal: when it rejects the
             * second argument, doFile is installed; otherwise doIllegal. Each branch creates its
             * cached nodes, publishes them, sets its bit and performs the call in the same step.
             */
            private PMMap executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value, Object arguments7Value, Object arguments8Value) {
                int state_0 = state_0_;
                if (arguments1Value instanceof Integer) {
                    int arguments1Value_ = (Integer) arguments1Value;
                    if (arguments2Value instanceof Long) {
                        long arguments2Value_ = (Long) arguments2Value;
                        if (arguments4Value instanceof Integer) {
                            int arguments4Value_ = (Integer) arguments4Value;
                            if (arguments5Value instanceof Integer) {
                                int arguments5Value_ = (Integer) arguments5Value;
                                if (arguments6Value instanceof Long) {
                                    long arguments6Value_ = (Long) arguments6Value;
                                    Node inliningTarget__ = null;
                                    if (!MMapBuiltins.MMapNode.isIllegal(arguments1Value_)) {
                                        inliningTarget__ = this;
                                        // insert adopts the new node as a child of this node, so
                                        // it gets a parent before any other code can read it.
                                        TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                        // Fails with NullPointerException if the factory returned
                                        // null, since a null cache would be indistinguishable from
                                        // a cache that is not set yet.
                                        Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        // The store-store fence makes the inserted node's own
                                        // field writes visible before the reference to it is
                                        // published in the field below, so a reader that sees the
                                        // field also sees a complete node.
                                        VarHandle.storeStoreFence();
                                        this.file_getInstanceShape_ = getInstanceShape__;
                                        PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) insert(PyObjectIsTrueNode.create());
                                        Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        VarHandle.storeStoreFence();
                                        this.file_isTrueNode_ = isTrueNode__;
                                        // The bit is written only after both cached fields are
                                        // set; state_0 is the local copy, so bits set by the
                                        // inlined helpers in the meantime are not lost.
                                        state_0 |= 0b1;
                                        state_0_ = state_0;
                                        return MMapBuiltins.MMapNode.doFile(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value, arguments8Value, inliningTarget__,
                                                        INLINED_FILE_AUDIT_NODE_, INLINED_FILE_CONSTRUCT_AND_RAISE_NODE_, getInstanceShape__, INLINED_FILE_CAST_TAGNAME_NODE_, INLINED_FILE_FLAGS_AS_INT_NODE_, isTrueNode__, INLINED_FILE_RAISE_NODE_);
                                    }
                                    Node inliningTarget__1 = null;
                                    if (MMapBuiltins.MMapNode.isIllegal(arguments1Value_)) {
                                        // The holder is adopted by this node first; the truthiness
                                        // node is then inserted into the holder, so its parent is
                                        // the holder and not this node.
                                        IllegalData s1_ = (IllegalData) insert(new IllegalData());
                                        inliningTarget__1 = s1_;
                                        PyObjectIsTrueNode isTrueNode__1 = (PyObjectIsTrueNode) s1_.insert(PyObjectIsTrueNode.create());
                                        Objects.requireNonNull(isTrueNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        // Written before the fence below, so it becomes visible
                                        // together with the holder reference.
                                        s1_.isTrueNode_ = isTrueNode__1;
                                        VarHandle.storeStoreFence();
                                        // Publishing the holder is the step that makes the illegal
                                        // path reachable from the fast path; bit 1 follows right
                                        // after it.
                                        this.illegal_cache = s1_;
                                        state_0 |= 0b10;
                                        state_0_ = state_0;
                                        return MMapBuiltins.MMapNode.doIllegal(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value, arguments8Value, inliningTarget__1,
                                                        INLINED_ILLEGAL_CAST_TAGNAME_NODE_, INLINED_ILLEGAL_FLAGS_AS_INT_NODE_, isTrueNode__1, INLINED_ILLEGAL_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the five typed arguments has the wrong boxed type; the
                // exception carries all nine children and the nine values read earlier, so the
                // error can name the offending argument.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_, this.arguments6_, this.arguments7_, this.arguments8_},
                                new Object[]{arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, arguments7Value, arguments8Value});
            }

            /**
             * Specialization data node for the illegal path; the DenyReplace marker keeps it from
             * being replaced in the tree, so references held to it stay valid.
             */
            @GeneratedBy(MMapBuiltins.MMapNode.class)
            @DenyReplace
            private static final class IllegalData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int illegal_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node illegal_castTagnameNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node illegal_castTagnameNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node illegal_castTagnameNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node illegal_flagsAsIntNode__field1_;
                @Node.Child PyObjectIsTrueNode isTrueNode_;

                IllegalData() {
                }

                /**
                 * Returns a lookup created inside IllegalData so StateField.create and
                 * ReferenceField.create can reach its private fields; a lookup from the outer
                 * class would not have that access.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Builds the node for integer-indexed item access; it has no argument children, so the caller
     * supplies the object and the index directly to execute.
     */
    @GeneratedBy(MMapBuiltins.MMapSqItemNode.class)
    public static final class MMapSqItemNodeFactory implements NodeFactory<MMapBuiltins.MMapSqItemNode> {

        private static final MMapSqItemNodeFactory MMAP_SQ_ITEM_NODE_FACTORY_INSTANCE = new MMapSqItemNodeFactory();

        private MMapSqItemNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.MMapSqItemNode> getNodeClass() {
            return MMapBuiltins.MMapSqItemNode.class;
        }

        /**
         * Two plain Node entries describe the two execute parameters: the receiver and the int
         * index.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.MMapSqItemNode createNode(Object... arguments) {
            // Only the empty argument list is valid, because the node has no children to
            // configure.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MMapBuiltins.MMapSqItemNode> getInstance() {
            return MMAP_SQ_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.MMapSqItemNode create() {
            return new MMapSqItemNodeGen();
        }

        @GeneratedBy(MMapBuiltins.MMapSqItemNode.class)
        public static final class MMapSqItemNodeGen extends MMapBuiltins.MMapSqItemNode {

            /**
             * This node has a single specialization with no cached fields, so state_0_ holds only
             * the bits of the two inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_MMapSqItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper takes bit 0 and the construct-and-raise helper takes bit 1, with
             * the latter's lazily created node kept in constructAndRaiseNode__field1_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{MMapSqItemNodeGen.STATE_0_MMapSqItemNode_UPDATER.subUpdater(0, 1)}));
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{MMapSqItemNodeGen.STATE_0_MMapSqItemNode_UPDATER.subUpdater(1, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private MMapSqItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                // The index is already an int, so only the receiver is checked; the context is
                // fetched on every call rather than cached in a field.
                if (arg0Value instanceof PMMap arg0Value_) {
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    return MMapBuiltins.MMapSqItemNode.doInt(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, INLINED_RAISE_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                // There is no second specialization to try, so a non-PMMap receiver ends here with
                // an exception that carries both values and no child nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

    }

    /**
     * Builds the subscript node, which chooses between single-index and slice access depending on
     * the key object.
     */
    @GeneratedBy(MMapBuiltins.GetItemNode.class)
    public static final class GetItemNodeFactory implements NodeFactory<MMapBuiltins.GetItemNode> {

        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        private GetItemNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.GetItemNode> getNodeClass() {
            return MMapBuiltins.GetItemNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MMapBuiltins.GetItemNode> getInstance() {
            return GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.GetItemNode create() {
            return new GetItemNodeGen();
        }

        @GeneratedBy(MMapBuiltins.GetItemNode.class)
        public static final class GetItemNodeGen extends MMapBuiltins.GetItemNode {

            /**
             * Bits 0 and 1 of state_0_ select doSingle and doSlice; the inlined helpers fill bits
             * 2 through 31 and spill into state_1_.
             */
            private static final InlineSupport.StateField STATE_0_GetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A condition profile takes two bits, here bits 2 and 3, one for each observed
             * outcome.
             */
            private static final InlinedConditionProfile INLINED_SINGLE_NEGATIVE_INDEX_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(2, 2)}));
            /**
             * Fourteen bits from offset 4, covering bits 4 through 17; the next free bit is 4 + 14
             * = 18.
             */
            private static final PyLongAsLongNode INLINED_SINGLE_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(4, 14),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "single_asLongNode__field1_", Node.class)}));
            /**
             * Bit 18, with the lazily created raise node kept in
             * single_constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_SINGLE_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(18, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "single_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 19, the last range used by the single-index helpers.
             */
            private static final PRaiseNode INLINED_SINGLE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(19, 1)}));
            /**
             * The slice helpers start at bit 20; this profile takes bits 20 and 21.
             */
            private static final InlinedConditionProfile INLINED_SLICE_EMPTY_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(20, 2)}));
            /**
             * Bits 22 and 23 plus one reference field for the slice coercion helper.
             */
            private static final SliceNodes.CoerceToIntSlice INLINED_SLICE_SLICE_CAST_ = SliceNodesFactory.CoerceToIntSliceNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.CoerceToIntSlice.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(22, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "slice_sliceCast__field1_", Node.class)}));
            /**
             * Seven bits from offset 24, covering bits 24 through 30.
             */
            private static final RangeNodes.LenOfRangeNode INLINED_SLICE_SLICE_LEN_NODE_ = RangeNodesFactory.LenOfRangeNodeGen.inline(InlineSupport.InlineTarget.create(RangeNodes.LenOfRangeNode.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(24, 7)}));
            /**
             * Takes bit 31, the last bit of state_0_: 2 specialization bits plus 30 helper bits
             * fill the whole 32-bit word.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_SLICE_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(31, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "slice_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * A second state word is needed because state_0_ has no free bit left for the slice
             * raise helper.
             */
            private static final InlineSupport.StateField STATE_1_GetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Bit 0 of state_1_; the rest of state_1_ is unused.
             */
            private static final PRaiseNode INLINED_SLICE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_1_GetItemNode_UPDATER.subUpdater(0, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node single_asLongNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode single_constructAndRaiseNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node slice_sliceCast__field1_;
            /**
             * Index-computation node cached for the slice branch only; it stays null until a slice
             * key is first seen.
             */
            @Node.Child private SliceNodes.ComputeIndices slice_compute_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode slice_constructAndRaiseNode__field1_;

            private GetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The mask check skips both branches when neither specialization has been
                // installed yet.
                if ((state_0 & 0b11) != 0 && arg0Value instanceof PMMap arg0Value_) {
                    // Keys that isPSlice rejects, such as an int or any other object, go to
                    // doSingle, which needs no cached node beyond the inlined helpers.
                    if ((state_0 & 0b1) != 0 && !PGuards.isPSlice(arg1Value)) {
                        Node inliningTarget__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        return MMapBuiltins.GetItemNode.doSingle(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, INLINED_SINGLE_NEGATIVE_INDEX_PROFILE_, INLINED_SINGLE_AS_LONG_NODE_, INLINED_SINGLE_CONSTRUCT_AND_RAISE_NODE_, INLINED_SINGLE_RAISE_NODE_);
                    }
                    // Slice keys need both bit 1 and the cached index node; if the bit were set
                    // while the field is still null, the call falls through to specialization.
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof PSlice arg1Value_) {
                        SliceNodes.ComputeIndices compute__ = this.slice_compute_;
                        if (compute__ != null) {
                            Node inliningTarget__1 = this;
                            PythonContext context__1 = PythonContext.get(this);
                            return MMapBuiltins.GetItemNode.doSlice(frameValue, arg0Value_, arg1Value_, inliningTarget__1, context__1, INLINED_SLICE_EMPTY_PROFILE_, INLINED_SLICE_SLICE_CAST_, compute__, INLINED_SLICE_SLICE_LEN_NODE_, INLINED_SLICE_CONSTRUCT_AND_RAISE_NODE_, INLINED_SLICE_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tries the single-index branch first and the slice branch second, installing only the
             * branch that matches this key, so a node that only ever sees ints never allocates the
             * slice index node.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMMap arg0Value_) {
                    PythonContext context__ = null;
                    Node inliningTarget__ = null;
                    // Only the bit is recorded for doSingle; all its helpers are inlined into the
                    // state words and need no allocation.
                    if (!PGuards.isPSlice(arg1Value)) {
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        return MMapBuiltins.GetItemNode.doSingle(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, INLINED_SINGLE_NEGATIVE_INDEX_PROFILE_, INLINED_SINGLE_AS_LONG_NODE_, INLINED_SINGLE_CONSTRUCT_AND_RAISE_NODE_, INLINED_SINGLE_RAISE_NODE_);
                    }
                    PythonContext context__1 = null;
                    Node inliningTarget__1 = null;
                    if (arg1Value instanceof PSlice arg1Value_) {
                        inliningTarget__1 = this;
                        context__1 = PythonContext.get(this);
                        // Adopted as a child, checked for null, fenced and published before bit 1
                        // is set, so the fast path never reads a half-built node.
                        SliceNodes.ComputeIndices compute__ = (SliceNodes.ComputeIndices) insert(SliceNodesFactory.ComputeIndicesNodeGen.create());
                        Objects.requireNonNull(compute__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.slice_compute_ = compute__;
                        state_0 |= 0b10;
                        state_0_ = state_0;
                        return MMapBuiltins.GetItemNode.doSlice(frameValue, arg0Value_, arg1Value_, inliningTarget__1, context__1, INLINED_SLICE_EMPTY_PROFILE_, INLINED_SLICE_SLICE_CAST_, compute__, INLINED_SLICE_SLICE_LEN_NODE_, INLINED_SLICE_CONSTRUCT_AND_RAISE_NODE_, INLINED_SLICE_RAISE_NODE_);
                    }
                }
                // Reached only when the receiver is not a PMMap, because every key either fails
                // isPSlice or is a PSlice.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

    }

    /**
     * Builds the node that stores one item at an int index; it is entered through executeIntKey
     * with the index already converted to int.
     */
    @GeneratedBy(MMapBuiltins.SetItemNode.class)
    public static final class SetItemNodeFactory implements NodeFactory<MMapBuiltins.SetItemNode> {

        private static final SetItemNodeFactory SET_ITEM_NODE_FACTORY_INSTANCE = new SetItemNodeFactory();

        private SetItemNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.SetItemNode> getNodeClass() {
            return MMapBuiltins.SetItemNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.SetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MMapBuiltins.SetItemNode> getInstance() {
            return SET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.SetItemNode create() {
            return new SetItemNodeGen();
        }

        @GeneratedBy(MMapBuiltins.SetItemNode.class)
        public static final class SetItemNodeGen extends MMapBuiltins.SetItemNode {

            /**
             * Bit 0 marks the single specialization; the inlined helpers occupy bits 1 through 5.
             */
            private static final InlineSupport.StateField STATE_0_SetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 1 to 3 plus a reference field that holds the builtin-class profile used by the
             * bytes check.
             */
            private static final PyBytesCheckNode INLINED_CHECK_NODE_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class,
                            new InlineSupport.InlinableField[]{SetItemNodeGen.STATE_0_SetItemNode_UPDATER.subUpdater(1, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
            /**
             * Bit 4 for the construct-and-raise helper, whose lazily created node is kept in
             * constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{SetItemNodeGen.STATE_0_SetItemNode_UPDATER.subUpdater(4, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 5, the last range in state_0_ for this node.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{SetItemNodeGen.STATE_0_SetItemNode_UPDATER.subUpdater(5, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached buffer access library, created once on the first specialization and reused
             * for every later call.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile checkNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private SetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void executeIntKey(VirtualFrame frameValue, Object arg0Value, int arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Both bit 0 and a non-null library are required; either one missing sends the
                // call back to specialization.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PMMap arg0Value_) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                    if (bufferLib__ != null) {
                        Node inliningTarget__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        MMapBuiltins.SetItemNode.doSingle(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, context__, bufferLib__, INLINED_CHECK_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, int arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PMMap arg0Value_) {
                    inliningTarget__ = this;
                    context__ = PythonContext.get(this);
                    // The library is created as a dispatched instance with a cache limit of one
                    // and adopted as a child, so it can handle other value types through dispatch
                    // instead of being bound to the first value it saw.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) MMapBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLib__;
                    state_0 |= 0b1;
                    // The bit is set only after the fenced publication of the library, keeping the
                    // bit and the field consistent for the fast path.
                    state_0_ = state_0;
                    MMapBuiltins.SetItemNode.doSingle(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, context__, bufferLib__, INLINED_CHECK_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                    return;
                }
                // Only a receiver that is not a PMMap reaches here; index and value types are not
                // checked at this level.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }

    }

    /**
     * Builds the node behind subscript assignment, which accepts either a single index or a slice
     * as the key.
     */
    @GeneratedBy(MMapBuiltins.SetSubscriptNode.class)
    public static final class SetSubscriptNodeFactory implements NodeFactory<MMapBuiltins.SetSubscriptNode> {

        private static final SetSubscriptNodeFactory SET_SUBSCRIPT_NODE_FACTORY_INSTANCE = new SetSubscriptNodeFactory();

        private SetSubscriptNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.SetSubscriptNode> getNodeClass() {
            return MMapBuiltins.SetSubscriptNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.SetSubscriptNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MMapBuiltins.SetSubscriptNode> getInstance() {
            return SET_SUBSCRIPT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.SetSubscriptNode create() {
            return new SetSubscriptNodeGen();
        }

        @GeneratedBy(MMapBuiltins.SetSubscriptNode.class)
        public static final class SetSubscriptNodeGen extends MMapBuiltins.SetSubscriptNode {

            /**
             * Bits 0 and 1 select the single and slice branches; the single branch's inlined
             * helpers use bits 2 through 15 of this word.
             */
            private static final InlineSupport.StateField STATE_0_SetSubscriptNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Seven bits from offset 2, covering bits 2 through 8, for the index check.
             */
            private static final PyIndexCheckNode INLINED_SINGLE_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.STATE_0_SetSubscriptNode_UPDATER.subUpdater(2, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "single_checkNode__field1_", Node.class)}));
            /**
             * Five bits from offset 9, covering bits 9 through 13; the next free bit is 9 + 5 =
             * 14.
             */
            private static final PyNumberAsSizeNode INLINED_SINGLE_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.STATE_0_SetSubscriptNode_UPDATER.subUpdater(9, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "single_asSizeNode__field1_", Node.class)}));
            /**
             * Bit 14 for the single branch's construct-and-raise helper.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_SINGLE_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.STATE_0_SetSubscriptNode_UPDATER.subUpdater(14, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "single_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 15, the last bit the single branch uses in state_0_.
             */
            private static final PRaiseNode INLINED_SINGLE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.STATE_0_SetSubscriptNode_UPDATER.subUpdater(15, 1)}));
            /**
             * The slice helpers keep their bits in SliceData's own state word, so they take no
             * space in state_0_ and exist only once a slice has been assigned.
             */
            private static final InlineSupport.StateField SLICE_SET_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER = InlineSupport.StateField.create(SliceData.lookup_(), "slice_state_0_");
            /**
             * Nineteen bits from offset 0, covering bits 0 through 18, plus two reference fields
             * on SliceData.
             */
            private static final SliceNodes.SliceUnpack INLINED_SLICE_SLICE_UNPACK_ = SliceNodesFactory.SliceUnpackNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceUnpack.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.SLICE_SET_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(0, 19),
                                            InlineSupport.ReferenceField.create(SliceData.lookup_(), "slice_sliceUnpack__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(SliceData.lookup_(), "slice_sliceUnpack__field2_", Node.class)}));
            /**
             * One bit at offset 19, directly after the slice unpack range.
             */
            private static final SliceNodes.AdjustIndices INLINED_SLICE_ADJUST_INDICES_ = SliceNodesFactory.AdjustIndicesNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.AdjustIndices.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.SLICE_SET_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(19, 1)}));
            /**
             * Bits 20 and 21 for the profile that separates a step of one from other step values.
             */
            private static final InlinedConditionProfile INLINED_SLICE_STEP1PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.SLICE_SET_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(20, 2)}));
            /**
             * Bit 22, with its lazily created node kept on SliceData.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_SLICE_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.SLICE_SET_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(22, 1),
                                            InlineSupport.ReferenceField.create(SliceData.lookup_(), "slice_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 23, the last range used in slice_state_0_.
             */
            private static final PRaiseNode INLINED_SLICE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{SetSubscriptNodeGen.SLICE_SET_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(23, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node single_checkNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node single_asSizeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode single_constructAndRaiseNode__field1_;

            /**
             * Holder for the slice branch's libraries and helper fields; it is published once,
             * after both libraries have been stored in it.
             */
            @Node.Child private SliceData slice_cache;

            private SetSubscriptNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void executeVoid(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The single branch is checked before the slice branch, mirroring the order in
                // which executeAndSpecialize installs them.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 && arg0Value instanceof PMMap arg0Value_) {
                    if ((state_0 & 0b1) != 0 && !PGuards.isPSlice(arg1Value)) {
                        Node inliningTarget__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        MMapBuiltins.SetSubscriptNode.doSingle(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, context__, INLINED_SINGLE_CHECK_NODE_, INLINED_SINGLE_AS_SIZE_NODE_, INLINED_SINGLE_CONSTRUCT_AND_RAISE_NODE_, INLINED_SINGLE_RAISE_NODE_);
                        return;
                    }
                    // The slice branch uses the holder as both inlining target and context node,
                    // because the inlined slice helpers' fields live in SliceData.
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof PSlice arg1Value_) {
                        SliceData s1_ = this.slice_cache;
                        if (s1_ != null) {
                            Node inliningTarget__1 = s1_;
                            PythonContext context__1 = PythonContext.get(s1_);
                            MMapBuiltins.SetSubscriptNode.doSlice(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__1, context__1, s1_.acquireLib_, s1_.bufferLib_, INLINED_SLICE_SLICE_UNPACK_, INLINED_SLICE_ADJUST_INDICES_, INLINED_SLICE_STEP1PROFILE_, INLINED_SLICE_CONSTRUCT_AND_RAISE_NODE_, INLINED_SLICE_RAISE_NODE_);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Installs whichever branch matches the key and runs it; a key that isPSlice rejects
             * never allocates the slice holder.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMMap arg0Value_) {
                    PythonContext context__ = null;
                    Node inliningTarget__ = null;
                    if (!PGuards.isPSlice(arg1Value)) {
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        // The single branch needs nothing allocated, so recording its bit is the
                        // whole specialization step.
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        MMapBuiltins.SetSubscriptNode.doSingle(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, context__, INLINED_SINGLE_CHECK_NODE_, INLINED_SINGLE_AS_SIZE_NODE_, INLINED_SINGLE_CONSTRUCT_AND_RAISE_NODE_, INLINED_SINGLE_RAISE_NODE_);
                        return;
                    }
                    PythonContext context__1 = null;
                    Node inliningTarget__1 = null;
                    if (arg1Value instanceof PSlice arg1Value_) {
                        // The holder is adopted first so that the two libraries inserted next get
                        // it as their parent.
                        SliceData s1_ = (SliceData) insert(new SliceData());
                        inliningTarget__1 = s1_;
                        context__1 = PythonContext.get(s1_);
                        // A dispatched acquire library with a cache limit of three; like the
                        // access library below, it is stored in the holder before the holder is
                        // published.
                        PythonBufferAcquireLibrary acquireLib__ = (PythonBufferAcquireLibrary) s1_.insert((PythonBufferAcquireLibrary) MMapBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
                        Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.acquireLib_ = acquireLib__;
                        PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s1_.insert((PythonBufferAccessLibrary) MMapBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.bufferLib_ = bufferLib__;
                        // One fence covers both library fields: it orders them before the holder
                        // reference becomes visible to the fast path.
                        VarHandle.storeStoreFence();
                        this.slice_cache = s1_;
                        state_0 |= 0b10;
                        state_0_ = state_0;
                        MMapBuiltins.SetSubscriptNode.doSlice(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__1, context__1, acquireLib__, bufferLib__, INLINED_SLICE_SLICE_UNPACK_, INLINED_SLICE_ADJUST_INDICES_, INLINED_SLICE_STEP1PROFILE_, INLINED_SLICE_CONSTRUCT_AND_RAISE_NODE_, INLINED_SLICE_RAISE_NODE_);
                        return;
                    }
                }
                // Reached only when the receiver is not a PMMap, since every key either fails
                // isPSlice or is a PSlice.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Specialization data node for slice assignment; the DenyReplace marker keeps it fixed
             * in the tree, so the fast path's reference to it stays valid.
             */
            @GeneratedBy(MMapBuiltins.SetSubscriptNode.class)
            @DenyReplace
            private static final class SliceData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int slice_state_0_;
                @Node.Child PythonBufferAcquireLibrary acquireLib_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node slice_sliceUnpack__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node slice_sliceUnpack__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode slice_constructAndRaiseNode__field1_;

                SliceData() {
                }

                /**
                 * Returns a lookup created inside SliceData so the StateField and ReferenceField
                 * handles can access its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Builds the length node, and unlike most factories here it also offers an uncached instance
     * for callers that run without a node tree.
     */
    @GeneratedBy(MMapBuiltins.LenNode.class)
    public static final class LenNodeFactory implements NodeFactory<MMapBuiltins.LenNode> {

        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        private LenNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.LenNode> getNodeClass() {
            return MMapBuiltins.LenNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared Uncached instance instead of creating a new node each time.
         */
        @Override
        public MMapBuiltins.LenNode getUncachedInstance() {
            return LenNodeGen.UNCACHED;
        }

        public static NodeFactory<MMapBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.LenNode create() {
            return new LenNodeGen();
        }

        /**
         * Static access to the same shared uncached node that getUncachedInstance returns.
         */
        @NeverDefault
        public static MMapBuiltins.LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }

        @GeneratedBy(MMapBuiltins.LenNode.class)
        public static final class LenNodeGen extends MMapBuiltins.LenNode {

            private static final InlineSupport.StateField STATE_0_LenNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper is the only inlined helper and takes bit 0; there is no
             * specialization bit, because the node has a single unconditional branch.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{LenNodeGen.STATE_0_LenNode_UPDATER.subUpdater(0, 1)}));

            /**
             * One uncached instance for the whole process, created when LenNodeGen is loaded.
             */
            private static final Uncached UNCACHED = new Uncached();

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private LenNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                // The result is returned as a primitive int, so callers of executeInt get no
                // boxing on this path.
                if (arg0Value instanceof PMMap arg0Value_) {
                    Node inliningTarget__ = this;
                    return MMapBuiltins.LenNode.len(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

            /**
             * Kept behind a TruffleBoundary so that building the exception and its argument array
             * stays out of compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
                return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value});
            }

            /**
             * Uncached variant: it holds no state and cannot be adopted into a tree, so one
             * instance can serve every caller.
             */
            @GeneratedBy(MMapBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends MMapBuiltins.LenNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                    // The invalidation runs at the start of every call, before the receiver is
                    // checked, rather than only on the failing path.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PMMap arg0Value_) {
                        // Passes itself as the inlining target and the uncached raise node, since
                        // it has no state fields of its own for inlined helpers.
                        return MMapBuiltins.LenNode.len(arg0Value_, this, PRaiseNode.getUncached());
                    }
                    throw LenNodeGen.newUnsupportedSpecializationException1(this, arg0Value);
                }

            }

        }

    }

    /**
     * Builds the node that handles the receiver alone, with no arguments besides it.
     */
    @GeneratedBy(MMapBuiltins.EnterNode.class)
    static final class EnterNodeFactory implements NodeFactory<MMapBuiltins.EnterNode> {

        private static final EnterNodeFactory ENTER_NODE_FACTORY_INSTANCE = new EnterNodeFactory();

        private EnterNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.EnterNode> getNodeClass() {
            return MMapBuiltins.EnterNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.EnterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.EnterNode> getInstance() {
            return ENTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.EnterNode create() {
            return new EnterNodeGen();
        }

        @GeneratedBy(MMapBuiltins.EnterNode.class)
        static final class EnterNodeGen extends MMapBuiltins.EnterNode {

            private EnterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards to EnterNode.size without any state or helpers; any receiver other than
                // PMMap is rejected below.
                if (arg0Value instanceof PMMap arg0Value_) {
                    return MMapBuiltins.EnterNode.size(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Builds a node that reads four arguments through ReadArgumentNode children.
     */
    @GeneratedBy(MMapBuiltins.ExitNode.class)
    static final class ExitNodeFactory implements NodeFactory<MMapBuiltins.ExitNode> {

        private static final ExitNodeFactory EXIT_NODE_FACTORY_INSTANCE = new ExitNodeFactory();

        private ExitNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.ExitNode> getNodeClass() {
            return MMapBuiltins.ExitNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Four readers: the receiver plus three further arguments, which are forwarded
            // unchecked.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MMapBuiltins.ExitNode createNode(Object... arguments) {
            // Same rule as the other array-based factories: one argument that is null or a
            // ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.ExitNode> getInstance() {
            return EXIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.ExitNode create(ReadArgumentNode[] arguments) {
            return new ExitNodeGen(arguments);
        }

        @GeneratedBy(MMapBuiltins.ExitNode.class)
        static final class ExitNodeGen extends MMapBuiltins.ExitNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;

            /**
             * A plain state field without the unsafe-access marker, because no inlined helper
             * writes into it; its only bit records that callCloseNode_ has been installed.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Call node created with ExitNode.T_CLOSE, so each call looks up and invokes that
             * attribute on the receiver through this node.
             */
            @Node.Child private LookupAndCallUnaryNode callCloseNode_;

            /**
             * The array elements are stored directly, without the createCasts step that
             * MMapNodeGen applies.
             */
            private ExitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All four arguments are read before the receiver check, so their readers run once
                // per call even when the call then specializes or fails.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // Any non-zero state means the call node was installed; it is still checked for
                // null before use.
                if (state_0 != 0 && arguments0Value_ instanceof PMMap arguments0Value__) {
                    LookupAndCallUnaryNode callCloseNode__ = this.callCloseNode_;
                    if (callCloseNode__ != null) {
                        return MMapBuiltins.ExitNode.size(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value_, callCloseNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PMMap arguments0Value_) {
                    // Creating the node needs no argument values, so the same cached instance
                    // serves every later receiver.
                    LookupAndCallUnaryNode callCloseNode__ = (LookupAndCallUnaryNode) insert(LookupAndCallUnaryNode.create(MMapBuiltins.ExitNode.T_CLOSE));
                    Objects.requireNonNull(callCloseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callCloseNode_ = callCloseNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return MMapBuiltins.ExitNode.size(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value, callCloseNode__);
                }
                // Only a non-PMMap receiver reaches here; the exception includes the four children
                // and their values.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_},
                                new Object[]{arguments0Value, arguments1Value, arguments2Value, arguments3Value});
            }

        }

    }

    /**
     * Builds the node that closes a receiver, passing the current context along.
     */
    @GeneratedBy(MMapBuiltins.CloseNode.class)
    static final class CloseNodeFactory implements NodeFactory<MMapBuiltins.CloseNode> {

        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        private CloseNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.CloseNode> getNodeClass() {
            return MMapBuiltins.CloseNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.CloseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.CloseNode create() {
            return new CloseNodeGen();
        }

        @GeneratedBy(MMapBuiltins.CloseNode.class)
        static final class CloseNodeGen extends MMapBuiltins.CloseNode {

            private CloseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The context is looked up on every call from this node and handed to
                // CloseNode.close; no field caches it.
                if (arg0Value instanceof PMMap arg0Value_) {
                    PythonContext context__ = PythonContext.get(this);
                    return MMapBuiltins.CloseNode.close(arg0Value_, context__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Builds the node that reports the closed status of a receiver.
     */
    @GeneratedBy(MMapBuiltins.ClosedNode.class)
    static final class ClosedNodeFactory implements NodeFactory<MMapBuiltins.ClosedNode> {

        private static final ClosedNodeFactory CLOSED_NODE_FACTORY_INSTANCE = new ClosedNodeFactory();

        private ClosedNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.ClosedNode> getNodeClass() {
            return MMapBuiltins.ClosedNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.ClosedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.ClosedNode> getInstance() {
            return CLOSED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.ClosedNode create() {
            return new ClosedNodeGen();
        }

        @GeneratedBy(MMapBuiltins.ClosedNode.class)
        static final class ClosedNodeGen extends MMapBuiltins.ClosedNode {

            private ClosedNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Forwards to ClosedNode.close with the receiver only; there is no state or helper
                // here.
                if (arg0Value instanceof PMMap arg0Value_) {
                    return MMapBuiltins.ClosedNode.close(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Builds a node that takes its single receiver through a ReadArgumentNode child.
     */
    @GeneratedBy(MMapBuiltins.SizeNode.class)
    static final class SizeNodeFactory implements NodeFactory<MMapBuiltins.SizeNode> {

        private static final SizeNodeFactory SIZE_NODE_FACTORY_INSTANCE = new SizeNodeFactory();

        private SizeNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.SizeNode> getNodeClass() {
            return MMapBuiltins.SizeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MMapBuiltins.SizeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.SizeNode> getInstance() {
            return SIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.SizeNode create(ReadArgumentNode[] arguments) {
            return new SizeNodeGen(arguments);
        }

        @GeneratedBy(MMapBuiltins.SizeNode.class)
        static final class SizeNodeGen extends MMapBuiltins.SizeNode {

            private static final InlineSupport.StateField STATE_0_SizeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * With no specialization bit to reserve, the construct-and-raise helper takes bit 0 of
             * state_0_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{SizeNodeGen.STATE_0_SizeNode_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 1 for the raise helper, the last used bit of state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{SizeNodeGen.STATE_0_SizeNode_UPDATER.subUpdater(1, 1)}));

            @Node.Child private ReadArgumentNode arguments0_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private SizeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The receiver is read through the child node on each call; a non-PMMap value is
                // reported together with that child in the exception below.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PMMap arguments0Value__) {
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    return MMapBuiltins.SizeNode.size(frameValue, arguments0Value__, inliningTarget__, context__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_}, new Object[]{arguments0Value_});
            }

        }

    }

    /**
     * Builds the node that takes the receiver and a new size through two reader children.
     */
    @GeneratedBy(MMapBuiltins.ResizeNode.class)
    static final class ResizeNodeFactory implements NodeFactory<MMapBuiltins.ResizeNode> {

        private static final ResizeNodeFactory RESIZE_NODE_FACTORY_INSTANCE = new ResizeNodeFactory();

        private ResizeNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.ResizeNode> getNodeClass() {
            return MMapBuiltins.ResizeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MMapBuiltins.ResizeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.ResizeNode> getInstance() {
            return RESIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.ResizeNode create(ReadArgumentNode[] arguments) {
            return new ResizeNodeGen(arguments);
        }

        @GeneratedBy(MMapBuiltins.ResizeNode.class)
        static final class ResizeNodeGen extends MMapBuiltins.ResizeNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            private ResizeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Both arguments are read before the receiver check; the second one is forwarded
                // unchecked, so any conversion of it happens inside ResizeNode.resize.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (arguments0Value_ instanceof PMMap arguments0Value__) {
                    Node inliningTarget__ = this;
                    return MMapBuiltins.ResizeNode.resize(arguments0Value__, arguments1Value_, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, new Object[]{arguments0Value_, arguments1Value_});
            }

        }

    }

    /**
     * Builds a node with one reader child for the receiver.
     */
    @GeneratedBy(MMapBuiltins.TellNode.class)
    static final class TellNodeFactory implements NodeFactory<MMapBuiltins.TellNode> {

        private static final TellNodeFactory TELL_NODE_FACTORY_INSTANCE = new TellNodeFactory();

        private TellNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.TellNode> getNodeClass() {
            return MMapBuiltins.TellNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MMapBuiltins.TellNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.TellNode> getInstance() {
            return TELL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.TellNode create(ReadArgumentNode[] arguments) {
            return new TellNodeGen(arguments);
        }

        @GeneratedBy(MMapBuiltins.TellNode.class)
        static final class TellNodeGen extends MMapBuiltins.TellNode {

            @Node.Child private ReadArgumentNode arguments0_;

            private TellNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PMMap arguments0Value__) {
                    // Forwards to TellNode.readline with the receiver only; no state is kept.
                    return MMapBuiltins.TellNode.readline(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_}, new Object[]{arguments0Value_});
            }

        }

    }

    /**
     * Builds the node that reads a single byte from a receiver supplied as a plain execute
     * parameter.
     */
    @GeneratedBy(MMapBuiltins.ReadByteNode.class)
    static final class ReadByteNodeFactory implements NodeFactory<MMapBuiltins.ReadByteNode> {

        private static final ReadByteNodeFactory READ_BYTE_NODE_FACTORY_INSTANCE = new ReadByteNodeFactory();

        private ReadByteNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.ReadByteNode> getNodeClass() {
            return MMapBuiltins.ReadByteNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.ReadByteNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.ReadByteNode> getInstance() {
            return READ_BYTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.ReadByteNode create() {
            return new ReadByteNodeGen();
        }

        @GeneratedBy(MMapBuiltins.ReadByteNode.class)
        static final class ReadByteNodeGen extends MMapBuiltins.ReadByteNode {

            private static final InlineSupport.StateField STATE_0_ReadByteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 for construct-and-raise and bit 1 for raise; this node has no specialization
             * bit.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{ReadByteNodeGen.STATE_0_ReadByteNode_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{ReadByteNodeGen.STATE_0_ReadByteNode_UPDATER.subUpdater(1, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private ReadByteNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Passes itself as the inlining target together with a context fetched on every
                // call.
                if (arg0Value instanceof PMMap arg0Value_) {
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    return MMapBuiltins.ReadByteNode.readByte(frameValue, arg0Value_, inliningTarget__, context__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Builds the read node, which takes the receiver and an optional count through two reader
     * children.
     */
    @GeneratedBy(MMapBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<MMapBuiltins.ReadNode> {

        private static final ReadNodeFactory READ_NODE_FACTORY_INSTANCE = new ReadNodeFactory();

        private ReadNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.ReadNode> getNodeClass() {
            return MMapBuiltins.ReadNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public MMapBuiltins.ReadNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.ReadNode> getInstance() {
            return READ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.ReadNode create(ReadArgumentNode[] arguments) {
            return new ReadNodeGen(arguments);
        }

        @GeneratedBy(MMapBuiltins.ReadNode.class)
        static final class ReadNodeGen extends MMapBuiltins.ReadNode {

            private static final InlineSupport.StateField STATE_0_ReadNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 and 1 for the profile that records whether the count argument is None.
             */
            private static final InlinedConditionProfile INLINED_NONE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{ReadNodeGen.STATE_0_ReadNode_UPDATER.subUpdater(0, 2)}));
            /**
             * Bits 2 and 3 for the empty-result profile.
             */
            private static final InlinedConditionProfile INLINED_EMPTY_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{ReadNodeGen.STATE_0_ReadNode_UPDATER.subUpdater(2, 2)}));
            /**
             * Seven bits from offset 4, covering bits 4 through 10, for the index check on the
             * count argument.
             */
            private static final PyIndexCheckNode INLINED_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class,
                            new InlineSupport.InlinableField[]{ReadNodeGen.STATE_0_ReadNode_UPDATER.subUpdater(4, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexCheckNode__field1_", Node.class)}));
            /**
             * Five bits from offset 11, covering bits 11 through 15, for converting the count to a
             * size.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                            new InlineSupport.InlinableField[]{ReadNodeGen.STATE_0_ReadNode_UPDATER.subUpdater(11, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)}));
            /**
             * Bits 16 and 17 for the profile that records whether the count is negative.
             */
            private static final InlinedConditionProfile INLINED_NEGATIVE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{ReadNodeGen.STATE_0_ReadNode_UPDATER.subUpdater(16, 2)}));
            /**
             * Bit 18, with its lazily created node kept in constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{ReadNodeGen.STATE_0_ReadNode_UPDATER.subUpdater(18, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 19, the last range used; 20 of the 32 bits in state_0_ are assigned.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{ReadNodeGen.STATE_0_ReadNode_UPDATER.subUpdater(19, 1)}));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node indexCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node asSizeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private ReadNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The count argument is passed through unchecked, so None, index objects and
                // negative values are all handled inside ReadNode.read using the profiles above.
                if (arguments0Value_ instanceof PMMap arguments0Value__) {
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    return MMapBuiltins.ReadNode.read(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, context__, INLINED_NONE_PROFILE_, INLINED_EMPTY_PROFILE_, INLINED_INDEX_CHECK_NODE_, INLINED_AS_SIZE_NODE_, INLINED_NEGATIVE_PROFILE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_}, new Object[]{arguments0Value_, arguments1Value_});
            }

        }

    }

    /**
     * Builds the node that reads one line from a receiver given directly to execute.
     */
    @GeneratedBy(MMapBuiltins.ReadlineNode.class)
    static final class ReadlineNodeFactory implements NodeFactory<MMapBuiltins.ReadlineNode> {

        private static final ReadlineNodeFactory READLINE_NODE_FACTORY_INSTANCE = new ReadlineNodeFactory();

        private ReadlineNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.ReadlineNode> getNodeClass() {
            return MMapBuiltins.ReadlineNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.ReadlineNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.ReadlineNode> getInstance() {
            return READLINE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.ReadlineNode create() {
            return new ReadlineNodeGen();
        }

        @GeneratedBy(MMapBuiltins.ReadlineNode.class)
        static final class ReadlineNodeGen extends MMapBuiltins.ReadlineNode {

            private static final InlineSupport.StateField STATE_0_ReadlineNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The append helper takes bits 0 to 3 plus three reference fields, one of which holds
             * a nested AppendNode.
             */
            private static final SequenceStorageNodes.AppendNode INLINED_APPEND_NODE_ = SequenceStorageNodesFactory.AppendNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.AppendNode.class,
                            new InlineSupport.InlinableField[]{ReadlineNodeGen.STATE_0_ReadlineNode_UPDATER.subUpdater(0, 4),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "appendNode__field1_", SequenceStorageNodes.AppendNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "appendNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "appendNode__field3_", Node.class)}));
            /**
             * Bit 4, directly after the append helper's four bits.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{ReadlineNodeGen.STATE_0_ReadlineNode_UPDATER.subUpdater(4, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.AppendNode appendNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node appendNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node appendNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private ReadlineNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Hands the inlined append helper to ReadlineNode.readline; the context is fetched
                // on every call.
                if (arg0Value instanceof PMMap arg0Value_) {
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    return MMapBuiltins.ReadlineNode.readline(frameValue, arg0Value_, inliningTarget__, context__, INLINED_APPEND_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Builds the write node, which accepts any buffer-like value and keeps per-type cached buffer
     * libraries.
     */
    @GeneratedBy(MMapBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<MMapBuiltins.WriteNode> {

        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        private WriteNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.WriteNode> getNodeClass() {
            return MMapBuiltins.WriteNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.WriteNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.WriteNode create() {
            return new WriteNodeGen();
        }

        @GeneratedBy(MMapBuiltins.WriteNode.class)
        static final class WriteNodeGen extends MMapBuiltins.WriteNode {

            /**
             * Each It0Data entry has its own state int, so every cache entry keeps separate
             * profiling bits for its two inlined helpers.
             */
            private static final InlineSupport.StateField IT0_WRITE_NODE_IT0_STATE_0_UPDATER = InlineSupport.StateField.create(It0Data.lookup_(), "it0_state_0_");
            /**
             * Bit 0 of the entry's it0_state_0_, with its lazily created node kept on that entry.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_IT0_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{WriteNodeGen.IT0_WRITE_NODE_IT0_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(It0Data.lookup_(), "it0_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 1 of the entry's state word.
             */
            private static final PRaiseNode INLINED_IT0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{WriteNodeGen.IT0_WRITE_NODE_IT0_STATE_0_UPDATER.subUpdater(1, 1)}));
            /**
             * In state_0_, bit 0 marks the per-type cached path and bit 1 the uncached path; bits
             * 2 and 3 belong to the uncached path's helpers.
             */
            private static final InlineSupport.StateField STATE_0_WriteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 2 of state_0_, used only once the node has switched to the uncached library.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_IT1_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{WriteNodeGen.STATE_0_WriteNode_UPDATER.subUpdater(2, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 3 of state_0_ for the uncached path's raise helper.
             */
            private static final PRaiseNode INLINED_IT1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{WriteNodeGen.STATE_0_WriteNode_UPDATER.subUpdater(3, 1)}));

            /**
             * Handle on it0_cache used for volatile reads and compare-and-set, so concurrent
             * specializations cannot lose an entry added by another thread.
             */
            static final InlineSupport.ReferenceField<It0Data> IT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it0_cache", It0Data.class);

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Head of a singly linked list of It0Data entries, newest first, one per buffer
             * library that was specialized for a value type; it holds at most three entries.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private It0Data it0_cache;
            /**
             * Call data used by the uncached path; it is null until the node switches to that
             * path.
             */
            @Node.Child private IndirectCallData.InteropCallData it1_callData_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode it1_constructAndRaiseNode__field1_;

            private WriteNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The cached list is searched before the uncached path; after the switch bit 0 is
                // cleared, so only the uncached branch stays live.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 && arg0Value instanceof PMMap arg0Value_) {
                    if ((state_0 & 0b1) != 0) {
                        // ExplodeLoop unrolls this walk in compiled code, which works because the
                        // list never grows beyond three entries. The first entry whose library
                        // accepts the value wins.
                        for (It0Data s0_ = this.it0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg1Value)) {
                                // The matching entry is the inlining target, so its own state word
                                // and reference field serve the two inlined helpers.
                                Node inliningTarget__ = s0_;
                                PythonContext context__ = PythonContext.get(s0_);
                                return MMapBuiltins.WriteNode.doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, s0_.callData_, s0_.bufferLib_, INLINED_IT0_CONSTRUCT_AND_RAISE_NODE_, INLINED_IT0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        IndirectCallData.InteropCallData callData__ = this.it1_callData_;
                        if (callData__ != null) {
                            // The uncached library has no place in the tree, so this node is set
                            // as the encapsulating node for the call and the previous value is
                            // restored in finally, even when doIt throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulating_node__ = encapsulating_.set(this);
                            try {
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                // Taken fresh on every call; no library is cached for this path.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) MMapBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                return MMapBuiltins.WriteNode.doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, callData__, bufferLib__, INLINED_IT1_CONSTRUCT_AND_RAISE_NODE_, INLINED_IT1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(encapsulating_node__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Returns int; the caller boxes it into the Object result of executeWithoutClinic.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMMap arg0Value_) {
                    PythonContext context__ = null;
                    Node inliningTarget__ = null;
                    // Once bit 1 is set the cached list is skipped entirely, so a node that has
                    // gone uncached never adds entries again.
                    if ((state_0 & 0b10) == 0) {
                        // The loop repeats only when the compare-and-set below loses to another
                        // thread; every other outcome returns or breaks on its first pass.
                        while (true) {
                            int count0_ = 0;
                            // Reads the head with volatile semantics and keeps it as the expected
                            // value for the compare-and-set.
                            It0Data s0_ = (It0Data) IT0_CACHE_UPDATER.getVolatile(this);
                            It0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg1Value)) {
                                    inliningTarget__ = s0_;
                                    context__ = PythonContext.get(s0_);
                                    break;
                                }
                                // count0_ ends as the number of entries walked without a match;
                                // with three entries and no match it is 3, and the check below
                                // then refuses a fourth.
                                count0_++;
                            }
                            // at most three cached buffer libraries before switching to the uncached one
                            if (s0_ == null && count0_ < 3) {
                                // A new entry is built with the current head as its next entry, so
                                // the list keeps the older entries behind it.
                                s0_ = (It0Data) insert(new It0Data(s0_original));
                                inliningTarget__ = s0_;
                                context__ = PythonContext.get(s0_);
                                // The call data is created for the entry and adopted by it, so
                                // each buffer type gets its own call data.
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                // The library is created for this particular value, so it accepts
                                // values of the same kind and the list walk matches them on later
                                // calls.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) MMapBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_).create(arg1Value));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                // If the head changed since it was read, this entry is dropped and
                                // the loop starts over with the new head, so a concurrent addition
                                // is never overwritten.
                                if (!IT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 0b1;
                                state_0_ = state_0;
                            }
                            // Covers both an entry found in the list and one just added; bit 0 is
                            // written only when it was not already set, which avoids a needless
                            // field write.
                            if (s0_ != null) {
                                int doIt__state0__ = state_0;
                                state_0 |= 0b1;
                                if (doIt__state0__ != state_0) {
                                    state_0_ = state_0;
                                }
                                return MMapBuiltins.WriteNode.doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, s0_.callData_, s0_.bufferLib_, INLINED_IT0_CONSTRUCT_AND_RAISE_NODE_, INLINED_IT0_RAISE_NODE_);
                            }
                            // No entry matched and the list already holds three, so control moves
                            // on to the uncached path.
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    PythonContext context__1 = null;
                    Node inliningTarget__1 = null;
                    // The uncached path runs with this node as the encapsulating node, restored in
                    // finally, as in the fast path.
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulating_node__ = encapsulating_.set(this);
                    try {
                        inliningTarget__1 = this;
                        context__1 = PythonContext.get(this);
                        // Call data adopted by this node itself and published after the fence
                        // below.
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.it1_callData_ = callData__;
                        bufferLib__ = (PythonBufferAccessLibrary) MMapBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        // Dropping the list and clearing bit 0 makes the switch final: the fast
                        // path no longer walks entries, and the check above keeps new ones from
                        // being added.
                        this.it0_cache = null;
                        state_0 &= ~0b1;
                        state_0 |= 0b10;
                        state_0_ = state_0;
                        return MMapBuiltins.WriteNode.doIt(frameValue, arg0Value_, arg1Value, inliningTarget__1, context__1, callData__, bufferLib__, INLINED_IT1_CONSTRUCT_AND_RAISE_NODE_, INLINED_IT1_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(encapsulating_node__);
                    }
                }
                // Only a receiver that is not a PMMap reaches here; the written value is never
                // rejected at this level.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * One cache entry of the write list, holding a call data, a buffer library and the
             * state of two inlined helpers; DenyReplace keeps it fixed in the tree.
             */
            @GeneratedBy(MMapBuiltins.WriteNode.class)
            @DenyReplace
            private static final class It0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Link to the next older entry, or null for the last one; it is a child field, so
                 * the entries form a chain of adopted nodes.
                 */
                @Node.Child It0Data next_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it0_state_0_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode it0_constructAndRaiseNode__field1_;

                It0Data(It0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the StateField and ReferenceField handles access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Builds the seek node, which takes an offset and a mode as plain execute parameters.
     */
    @GeneratedBy(MMapBuiltins.SeekNode.class)
    static final class SeekNodeFactory implements NodeFactory<MMapBuiltins.SeekNode> {

        private static final SeekNodeFactory SEEK_NODE_FACTORY_INSTANCE = new SeekNodeFactory();

        private SeekNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.SeekNode> getNodeClass() {
            return MMapBuiltins.SeekNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.SeekNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.SeekNode> getInstance() {
            return SEEK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.SeekNode create() {
            return new SeekNodeGen();
        }

        @GeneratedBy(MMapBuiltins.SeekNode.class)
        static final class SeekNodeGen extends MMapBuiltins.SeekNode {

            private static final InlineSupport.StateField STATE_0_SeekNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 for the error branch profile and bit 1 for the raise helper; there are no
             * specialization bits.
             */
            private static final InlinedBranchProfile INLINED_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{SeekNodeGen.STATE_0_SeekNode_UPDATER.subUpdater(0, 1)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{SeekNodeGen.STATE_0_SeekNode_UPDATER.subUpdater(1, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private SeekNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The offset must arrive boxed as Long and the mode as Integer; any other boxed
                // type, including an Integer offset, is rejected with an exception.
                if (arg0Value instanceof PMMap arg0Value_ && arg1Value instanceof Long) {
                    long arg1Value_ = (Long) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (Integer) arg2Value;
                        Node inliningTarget__ = this;
                        return MMapBuiltins.SeekNode.seek(arg0Value_, arg1Value_, arg2Value_, inliningTarget__, INLINED_ERROR_PROFILE_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }

    }

    /**
     * Builds the node that reports whether the receiver supports seeking.
     */
    @GeneratedBy(MMapBuiltins.SeekableNode.class)
    static final class SeekableNodeFactory implements NodeFactory<MMapBuiltins.SeekableNode> {

        private static final SeekableNodeFactory SEEKABLE_NODE_FACTORY_INSTANCE = new SeekableNodeFactory();

        private SeekableNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.SeekableNode> getNodeClass() {
            return MMapBuiltins.SeekableNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.SeekableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.SeekableNode> getInstance() {
            return SEEKABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.SeekableNode create() {
            return new SeekableNodeGen();
        }

        @GeneratedBy(MMapBuiltins.SeekableNode.class)
        static final class SeekableNodeGen extends MMapBuiltins.SeekableNode {

            private SeekableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Stateless forward to SeekableNode.seekable for PMMap receivers.
                if (arg0Value instanceof PMMap arg0Value_) {
                    return MMapBuiltins.SeekableNode.seekable(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    /**
     * Builds the find node, which keeps per-type cached buffer libraries the same way the write
     * node does, plus start and end converters.
     */
    @GeneratedBy(MMapBuiltins.FindNode.class)
    public static final class FindNodeFactory implements NodeFactory<MMapBuiltins.FindNode> {

        private static final FindNodeFactory FIND_NODE_FACTORY_INSTANCE = new FindNodeFactory();

        private FindNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.FindNode> getNodeClass() {
            return MMapBuiltins.FindNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.FindNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MMapBuiltins.FindNode> getInstance() {
            return FIND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.FindNode create() {
            return new FindNodeGen();
        }

        @GeneratedBy(MMapBuiltins.FindNode.class)
        public static final class FindNodeGen extends MMapBuiltins.FindNode {

            /**
             * Each Find0Data entry has its own state int for its two inlined helpers.
             */
            private static final InlineSupport.StateField FIND0_FIND_NODE_FIND0_STATE_0_UPDATER = InlineSupport.StateField.create(Find0Data.lookup_(), "find0_state_0_");
            /**
             * Bit 0 of an entry's find0_state_0_, with the lazily created node kept on that entry.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_FIND0_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{FindNodeGen.FIND0_FIND_NODE_FIND0_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(Find0Data.lookup_(), "find0_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 1 of the entry's state word.
             */
            private static final PRaiseNode INLINED_FIND0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{FindNodeGen.FIND0_FIND_NODE_FIND0_STATE_0_UPDATER.subUpdater(1, 1)}));
            /**
             * The uncached path keeps its helpers' bits in Find1Data rather than in state_0_,
             * which is why state_0_ here has no unsafe-access marker.
             */
            private static final InlineSupport.StateField FIND1_FIND_NODE_FIND1_STATE_0_UPDATER = InlineSupport.StateField.create(Find1Data.lookup_(), "find1_state_0_");
            /**
             * Bit 0 of find1_state_0_ inside the uncached holder.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_FIND1_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{FindNodeGen.FIND1_FIND_NODE_FIND1_STATE_0_UPDATER.subUpdater(0, 1),
                                            InlineSupport.ReferenceField.create(Find1Data.lookup_(), "find1_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 1 of find1_state_0_.
             */
            private static final PRaiseNode INLINED_FIND1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{FindNodeGen.FIND1_FIND_NODE_FIND1_STATE_0_UPDATER.subUpdater(1, 1)}));

            /**
             * Handle on find0_cache for volatile reads and compare-and-set while entries are
             * added.
             */
            static final InlineSupport.ReferenceField<Find0Data> FIND0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "find0_cache", Find0Data.class);

            /**
             * Only the two path bits live here: bit 0 for cached entries and bit 1 for the
             * uncached holder.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Newest-first list of per-type entries, capped at three, each with its own library
             * and converters.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Find0Data find0_cache;
            /**
             * Holder for the uncached path's call data and converters; the buffer library itself
             * is fetched uncached on every call.
             */
            @Node.Child private Find1Data find1_cache;

            private FindNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                // Any non-zero state means at least one path has been installed; the cached list
                // is searched first.
                if (state_0 != 0 && arg0Value instanceof PMMap arg0Value_) {
                    if ((state_0 & 0b1) != 0) {
                        // Unrolled in compiled code, which works because the list is capped at
                        // three entries; the first accepting library wins.
                        for (Find0Data s0_ = this.find0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg1Value)) {
                                Node inliningTarget__ = s0_;
                                PythonContext context__ = PythonContext.get(s0_);
                                // Each entry supplies its own start and end converters, so index
                                // conversion is cached per buffer type.
                                return MMapBuiltins.FindNode.find(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, context__, s0_.callData_, s0_.bufferLib_, s0_.startConverter_, s0_.endConverter_, INLINED_FIND0_CONSTRUCT_AND_RAISE_NODE_, INLINED_FIND0_RAISE_NODE_);
                            }
                        }
                    }
                    // The uncached branch uses the holder as inlining target and this node as the
                    // encapsulating node, restored in finally.
                    if ((state_0 & 0b10) != 0) {
                        Find1Data s1_ = this.find1_cache;
                        if (s1_ != null) {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulating_node__ = encapsulating_.set(this);
                            try {
                                Node inliningTarget__ = s1_;
                                PythonContext context__ = PythonContext.get(s1_);
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) MMapBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                return MMapBuiltins.FindNode.find(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, context__, s1_.callData_, bufferLib__, s1_.startConverter_, s1_.endConverter_, INLINED_FIND1_CONSTRUCT_AND_RAISE_NODE_, INLINED_FIND1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(encapsulating_node__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Mirrors the write node's logic: search the list, add an entry while fewer than three
             * exist, otherwise switch for good to the uncached holder. Returns long, which the
             * caller boxes.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMMap arg0Value_) {
                    PythonContext context__ = null;
                    Node inliningTarget__ = null;
                    // Skipped once the uncached path is active, so the list can never be rebuilt
                    // after the switch.
                    if ((state_0 & 0b10) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // The head read here is both the start of the search and the expected
                            // value for the compare-and-set.
                            Find0Data s0_ = (Find0Data) FIND0_CACHE_UPDATER.getVolatile(this);
                            Find0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg1Value)) {
                                    inliningTarget__ = s0_;
                                    context__ = PythonContext.get(s0_);
                                    break;
                                }
                                // Counts entries that did not match; reaching 3 means the cap is
                                // hit and no entry is added.
                                count0_++;
                            }
                            // at most three cached buffer libraries before switching to the uncached one
                            if (s0_ == null && count0_ < 3) {
                                // Links the new entry in front of the current head; the old head
                                // becomes its next entry.
                                s0_ = (Find0Data) insert(new Find0Data(s0_original));
                                inliningTarget__ = s0_;
                                context__ = PythonContext.get(s0_);
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                // Library created for this value, so later values of the same kind
                                // match this entry.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) MMapBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_).create(arg1Value));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                // Start and end converters are separate nodes, so each keeps its
                                // own specialization state for its own argument.
                                LongIndexConverterNode startConverter__ = (LongIndexConverterNode) s0_.insert(LongIndexConverterNode.create());
                                Objects.requireNonNull(startConverter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.startConverter_ = startConverter__;
                                LongIndexConverterNode endConverter__ = (LongIndexConverterNode) s0_.insert(LongIndexConverterNode.create());
                                Objects.requireNonNull(endConverter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.endConverter_ = endConverter__;
                                // A lost race discards the new entry and repeats the search
                                // against the updated list.
                                if (!FIND0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 0b1;
                                state_0_ = state_0;
                            }
                            // Bit 0 is written only when it changes; the call then uses the
                            // matched or newly added entry.
                            if (s0_ != null) {
                                int find_state0__ = state_0;
                                state_0 |= 0b1;
                                if (find_state0__ != state_0) {
                                    state_0_ = state_0;
                                }
                                return MMapBuiltins.FindNode.find(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, context__, s0_.callData_, s0_.bufferLib_, s0_.startConverter_, s0_.endConverter_, INLINED_FIND0_CONSTRUCT_AND_RAISE_NODE_, INLINED_FIND0_RAISE_NODE_);
                            }
                            // The list is full and nothing accepted the value, so the uncached
                            // holder is installed below.
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    PythonContext context__1 = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulating_node__ = encapsulating_.set(this);
                    try {
                        // The holder is adopted first, and its call data and converters are
                        // inserted into it, so they take it as their parent.
                        Find1Data s1_ = (Find1Data) insert(new Find1Data());
                        inliningTarget__1 = s1_;
                        context__1 = PythonContext.get(s1_);
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s1_.insert(IndirectCallData.InteropCallData.createFor(s1_));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.callData_ = callData__;
                        // The uncached library is a local only; the fast path fetches it again on
                        // each call instead of storing it.
                        bufferLib__ = (PythonBufferAccessLibrary) MMapBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        LongIndexConverterNode startConverter__ = (LongIndexConverterNode) s1_.insert(LongIndexConverterNode.create());
                        Objects.requireNonNull(startConverter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.startConverter_ = startConverter__;
                        LongIndexConverterNode endConverter__ = (LongIndexConverterNode) s1_.insert(LongIndexConverterNode.create());
                        Objects.requireNonNull(endConverter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.endConverter_ = endConverter__;
                        // One fence orders all holder fields before the holder reference is
                        // published.
                        VarHandle.storeStoreFence();
                        this.find1_cache = s1_;
                        // Dropping the list and clearing bit 0 leaves only the uncached path
                        // active from now on.
                        this.find0_cache = null;
                        state_0 &= ~0b1;
                        state_0 |= 0b10;
                        state_0_ = state_0;
                        return MMapBuiltins.FindNode.find(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__1, context__1, callData__, bufferLib__, startConverter__, endConverter__, INLINED_FIND1_CONSTRUCT_AND_RAISE_NODE_, INLINED_FIND1_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(encapsulating_node__);
                    }
                }
                // Reached only for a receiver that is not a PMMap; the needle, start and end are
                // not checked here.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
            }

            /**
             * One per-type cache entry of the find list, holding a call data, a buffer library,
             * two converters and the state of two inlined helpers.
             */
            @GeneratedBy(MMapBuiltins.FindNode.class)
            @DenyReplace
            private static final class Find0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Link to the next older entry, null at the end of the chain.
                 */
                @Node.Child Find0Data next_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int find0_state_0_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child LongIndexConverterNode startConverter_;
                @Node.Child LongIndexConverterNode endConverter_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode find0_constructAndRaiseNode__field1_;

                Find0Data(Find0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the StateField and ReferenceField handles access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holder for the uncached find path; unlike Find0Data it has no link and no library
             * field, because only one exists per node and the library is taken uncached.
             */
            @GeneratedBy(MMapBuiltins.FindNode.class)
            @DenyReplace
            private static final class Find1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int find1_state_0_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child LongIndexConverterNode startConverter_;
                @Node.Child LongIndexConverterNode endConverter_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode find1_constructAndRaiseNode__field1_;

                Find1Data() {
                }

                /**
                 * Lookup with access to Find1Data's private fields, used by the handles for its
                 * state word and reference field.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Builds the flush node, which takes the receiver, an offset and a size as execute parameters.
     */
    @GeneratedBy(MMapBuiltins.FlushNode.class)
    static final class FlushNodeFactory implements NodeFactory<MMapBuiltins.FlushNode> {

        private static final FlushNodeFactory FLUSH_NODE_FACTORY_INSTANCE = new FlushNodeFactory();

        private FlushNodeFactory() {
        }

        @Override
        public Class<MMapBuiltins.FlushNode> getNodeClass() {
            return MMapBuiltins.FlushNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MMapBuiltins.FlushNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MMapBuiltins.FlushNode> getInstance() {
            return FLUSH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MMapBuiltins.FlushNode create() {
            return new FlushNodeGen();
        }

        @GeneratedBy(MMapBuiltins.FlushNode.class)
        static final class FlushNodeGen extends MMapBuiltins.FlushNode {

            /**
             * Bit 0 of state_0_ marks the single specialization, so the inlined helpers start at
             * bit 1.
             */
            private static final InlineSupport.StateField STATE_0_FlushNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 1 for construct-and-raise, with its lazily created node kept in
             * constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            new InlineSupport.InlinableField[]{FlushNodeGen.STATE_0_FlushNode_UPDATER.subUpdater(1, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Bit 2 for the raise helper, the last used bit.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{FlushNodeGen.STATE_0_FlushNode_UPDATER.subUpdater(2, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Converter for the size argument, created once and reused; it is null until the first
             * specialization.
             */
            @Node.Child private LongIndexConverterNode sizeConversion_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private FlushNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // The offset must arrive boxed as Long; the size argument is passed unchecked so
                // the cached converter can handle it inside FlushNode.flush.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PMMap arg0Value_ && arg1Value instanceof Long) {
                    long arg1Value_ = (Long) arg1Value;
                    LongIndexConverterNode sizeConversion__ = this.sizeConversion_;
                    if (sizeConversion__ != null) {
                        Node inliningTarget__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        return MMapBuiltins.FlushNode.flush(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, context__, sizeConversion__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                // An offset of any other boxed type, such as Integer, fails this check and throws
                // instead of being converted.
                if (arg0Value instanceof PMMap arg0Value_ && arg1Value instanceof Long) {
                    long arg1Value_ = (Long) arg1Value;
                    inliningTarget__ = this;
                    context__ = PythonContext.get(this);
                    // Adopted, null-checked and published behind the fence before bit 0 is set, so
                    // the fast path sees either no converter or a complete one.
                    LongIndexConverterNode sizeConversion__ = (LongIndexConverterNode) insert(LongIndexConverterNode.create());
                    Objects.requireNonNull(sizeConversion__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.sizeConversion_ = sizeConversion__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return MMapBuiltins.FlushNode.flush(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, context__, sizeConversion__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }

    }

}
