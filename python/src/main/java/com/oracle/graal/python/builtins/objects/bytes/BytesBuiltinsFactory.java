/*
 * Supplies one NodeFactory per bytes builtin node defined in BytesBuiltins, plus concrete node
 * subclasses that pick among each builtin's specializations at run time. Each node keeps an int
 * bitmask of active specializations. Its execute method tests those bits and the guards, then
 * calls the static specialization method. On a miss it drops to the interpreter, where
 * executeAndSpecialize creates and publishes cached child nodes, sets the bit and runs the chosen
 * case. Inlined helper nodes keep their state in bit ranges of the host's int fields and in named
 * reference fields. getFactories gathers the ten factories into one list.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.slice.SliceNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyBytesCheckExactNode;
import com.oracle.graal.python.lib.PyBytesCheckExactNodeGen;
import com.oracle.graal.python.lib.PyBytesCheckNode;
import com.oracle.graal.python.lib.PyBytesCheckNodeGen;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.SpecialMethodNames;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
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
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder for the per-builtin factories and for the two buffer library factories that
 * HashNodeGen uses. Nested factories follow one pattern: a private constructor, a single static
 * instance returned by getInstance, and create methods that return a fresh node each time.
 */
@GeneratedBy(BytesBuiltins.class)
public final class BytesBuiltinsFactory {

    /**
     * Factory for the fromhex node. Its node takes no constructor arguments, so the factory only
     * needs to hand out new FromHexNodeGen instances and describe the node's shape.
     */
    @GeneratedBy(BytesBuiltins.FromHexNode.class)
    public static final class FromHexNodeFactory implements NodeFactory<BytesBuiltins.FromHexNode> {
        private static final FromHexNodeFactory FROM_HEX_NODE_FACTORY_INSTANCE = new FromHexNodeFactory();

        private FromHexNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.FromHexNode> getNodeClass() {
            return BytesBuiltins.FromHexNode.class;
        }

        /**
         * Two Node entries, one for each Object argument that executeWithoutClinic receives. The
         * first argument is tested with isBuiltinBytesType and the second must be a TruffleString.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class,
                    Node.class);
        }

        /**
         * A single empty constructor signature, which is why createNode accepts only an empty
         * argument array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        /**
         * Any argument count other than zero is rejected. For example, createNode() returns
         * create(), while createNode(someNode) throws IllegalArgumentException instead of ignoring
         * the extra value.
         */
        @Override
        public BytesBuiltins.FromHexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesBuiltins.FromHexNode> getInstance() {
            return FROM_HEX_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault promises a non-null result, so callers that cache this node can keep using
         * null as the "not yet created" marker.
         */
        @NeverDefault
        public static BytesBuiltins.FromHexNode create() {
            return new FromHexNodeGen();
        }

        /**
         * Chooses between two specializations on the first argument. doBytes is used when
         * isBuiltinBytesType holds and doGeneric when it does not; both require a TruffleString
         * second argument and share the hexToBytes child.
         */
        @GeneratedBy(BytesBuiltins.FromHexNode.class)
        public static final class FromHexNodeGen extends BytesBuiltins.FromHexNode {

            /**
             * Bit 0b1 marks doBytes as active and bit 0b10 marks doGeneric. It is
             * CompilationFinal, so compiled code folds it as a constant, and any change must
             * follow transferToInterpreterAndInvalidate so stale compiled code is discarded.
             */
            @CompilationFinal
            private int state_0_;

            /**
             * Shared by both specializations and created by whichever one runs first. While it is
             * null, neither specialization may use it.
             */
            @Node.Child
            private BytesNodes.HexStringToBytesNode hexToBytes;

            /**
             * Only doGeneric uses this child, which lets the doBytes path avoid creating a
             * CallNode at all.
             */
            @Node.Child
            private CallNode generic_callNode_;

            private FromHexNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read once into a local, so every check below tests the same
                // snapshot even if another thread specializes at the same time.
                int state_0 = state_0_;
                // If no bit is set, or the second argument is not a TruffleString, nothing can
                // match and control falls through to executeAndSpecialize.
                if (state_0 != 0 /* is-active doBytes || doGeneric */ && arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    if ((state_0 & 0b1) != 0 /* is-active doBytes */) {
                        BytesNodes.HexStringToBytesNode hexToBytes_ = this.hexToBytes;
                        // The null test keeps this path from using the shared child before
                        // executeAndSpecialize has stored it, even if the state bit is already
                        // visible.
                        if (hexToBytes_ != null && BytesBuiltins.FromHexNode.isBuiltinBytesType(arg0Value)) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return BytesBuiltins.FromHexNode.doBytes(arg0Value, arg1Value_, hexToBytes_, language__);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                        CallNode callNode__ = this.generic_callNode_;
                        if (callNode__ != null) {
                            BytesNodes.HexStringToBytesNode hexToBytes_1 = this.hexToBytes;
                            // This guard is the negation of the doBytes guard, so for any first
                            // argument at most one of the two branches can apply.
                            if (hexToBytes_1 != null && !BytesBuiltins.FromHexNode.isBuiltinBytesType(arg0Value)) {
                                PythonLanguage language__1 = PythonLanguage.get(this);
                                return BytesBuiltins.FromHexNode.doGeneric(frameValue, arg0Value, arg1Value_, callNode__, hexToBytes_1, language__1);
                            }
                        }
                    }
                }
                // Leaves compiled code and invalidates it, because the next step changes
                // CompilationFinal state and compiled code built on the old state would otherwise
                // stay in use.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Runs in the interpreter. It tests doBytes first and then doGeneric, activates the
             * first one whose guard holds, and returns its result. Example: a first call with a
             * type passing isBuiltinBytesType sets state 0b01. A later call whose type fails that
             * test adds 0b10, so the state becomes 0b11 and the fast path serves both kinds.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    PythonLanguage language__ = null;
                    if (BytesBuiltins.FromHexNode.isBuiltinBytesType(arg0Value)) {
                        BytesNodes.HexStringToBytesNode hexToBytes__shared = this.hexToBytes;
                        BytesNodes.HexStringToBytesNode hexToBytes_;
                        // Reuses the child if the other specialization already created it;
                        // otherwise a new one is created and adopted into this node's tree with
                        // insert.
                        if (hexToBytes__shared != null) {
                            hexToBytes_ = hexToBytes__shared;
                        } else {
                            hexToBytes_ = this.insert(BytesNodesFactory.HexStringToBytesNodeGen.create());
                            // Cached values may never be null, because null is how this class
                            // recognises an uncreated child.
                            if (hexToBytes_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The child is stored only while the field is still empty, so a child
                        // already used by the other specialization is never replaced.
                        if (this.hexToBytes == null) {
                            // The fence keeps the child's construction and adoption ordered before
                            // the field store, so a thread that reads a non-null field sees a
                            // fully built node.
                            VarHandle.storeStoreFence();
                            this.hexToBytes = hexToBytes_;
                        }
                        language__ = PythonLanguage.get(this);
                        // The state is written before the specialization runs, so even if doBytes
                        // throws, later calls with matching arguments take the fast path.
                        state_0 = state_0 | 0b1 /* add-active doBytes */;
                        state_0_ = state_0;
                        return BytesBuiltins.FromHexNode.doBytes(arg0Value, arg1Value_, hexToBytes_, language__);
                    }
                    PythonLanguage language__1 = null;
                    if (!BytesBuiltins.FromHexNode.isBuiltinBytesType(arg0Value)) {
                        // doGeneric's own CallNode is created, checked for null and published with
                        // a fence before the shared hexToBytes child is resolved.
                        CallNode callNode__ = this.insert(CallNode.create());
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.generic_callNode_ = callNode__;
                        BytesNodes.HexStringToBytesNode hexToBytes_1_shared = this.hexToBytes;
                        BytesNodes.HexStringToBytesNode hexToBytes_1;
                        if (hexToBytes_1_shared != null) {
                            hexToBytes_1 = hexToBytes_1_shared;
                        } else {
                            hexToBytes_1 = this.insert(BytesNodesFactory.HexStringToBytesNodeGen.create());
                            if (hexToBytes_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.hexToBytes == null) {
                            VarHandle.storeStoreFence();
                            this.hexToBytes = hexToBytes_1;
                        }
                        language__1 = PythonLanguage.get(this);
                        state_0 = state_0 | 0b10 /* add-active doGeneric */;
                        state_0_ = state_0;
                        return BytesBuiltins.FromHexNode.doGeneric(frameValue, arg0Value, arg1Value_, callNode__, hexToBytes_1, language__1);
                    }
                }
                // Both branches above together cover every first argument, so this is reached only
                // when the second argument is not a TruffleString.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the bytes subscript node. Its node has no constructor arguments and a single
     * specialization, so there is no specialization step to manage.
     */
    @GeneratedBy(BytesBuiltins.BytesSubcript.class)
    static final class BytesSubcriptFactory implements NodeFactory<BytesBuiltins.BytesSubcript> {
        private static final BytesSubcriptFactory BYTES_SUBCRIPT_FACTORY_INSTANCE = new BytesSubcriptFactory();

        private BytesSubcriptFactory() {
        }

        @Override
        public Class<BytesBuiltins.BytesSubcript> getNodeClass() {
            return BytesBuiltins.BytesSubcript.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BytesBuiltins.BytesSubcript createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesBuiltins.BytesSubcript> getInstance() {
            return BYTES_SUBCRIPT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.BytesSubcript create() {
            return new BytesSubcriptNodeGen();
        }

        /**
         * Runs doIt directly with no state checks, because there is only one specialization. Every
         * helper it needs is inlined and keeps its state in state_0_ and state_1_ and its children
         * in the reference fields below.
         */
        @GeneratedBy(BytesBuiltins.BytesSubcript.class)
        static final class BytesSubcriptNodeGen extends BytesBuiltins.BytesSubcript {
            /**
             * Bit layout of state_0_: bits 0-1 hold the valid-index condition profile, 2-8 the
             * index check, 9 the raise node and 10-11 the bytes storage lookup. That uses 12 of 32
             * bits.
             */
            private static final InlineSupport.StateField STATE_0_BytesSubcript_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedConditionProfile INLINED_VALID_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_BytesSubcript_UPDATER.subUpdater(0, 2)));
            private static final PyIndexCheckNode INLINED_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, STATE_0_BytesSubcript_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexCheckNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_BytesSubcript_UPDATER.subUpdater(9, 1)));
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, STATE_0_BytesSubcript_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            /**
             * A second state int is needed because the subscript helper asks for 29 bits, which
             * does not fit in the 20 bits left free in state_0_ (32 minus 12).
             */
            private static final InlineSupport.StateField STATE_1_BytesSubcript_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Besides bits 0-28 of state_1_, this helper needs six reference slots. Their field
             * names must match the names passed here, because they are looked up by name through
             * MethodHandles.lookup.
             */
            private static final SequenceStorageNodes.SequenceStorageMpSubscriptNode INLINED_SUBSCRIPT_NODE_ = SequenceStorageNodesFactory.SequenceStorageMpSubscriptNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SequenceStorageMpSubscriptNode.class, STATE_1_BytesSubcript_UPDATER.subUpdater(0, 29), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field5_", SliceNodes.ComputeIndices.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "subscriptNode__field6_", SequenceStorageNodes.GetItemSliceNode.class)));

            /**
             * Shared storage for several inlined helpers. Each reads and writes only the bit range
             * given to it by its subUpdater, so resizing one helper's range means moving the
             * ranges after it.
             */
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;

            /**
             * Child slot of the inlined index check, reached through the ReferenceField created
             * under this exact name. Renaming the field breaks that lookup when the class is
             * initialised.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node indexCheckNode__field1_;

            /**
             * Child slot of the inlined storage lookup. Like the other UnsafeAccessedField
             * children, it is written only through its ReferenceField, never directly by this
             * class.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;

            /**
             * Six slots in a row belong to the inlined subscript helper, in the order of its
             * ReferenceField arguments: four general nodes, then ComputeIndices, then
             * GetItemSliceNode.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subscriptNode__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subscriptNode__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subscriptNode__field3_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node subscriptNode__field4_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private SliceNodes.ComputeIndices subscriptNode__field5_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private SequenceStorageNodes.GetItemSliceNode subscriptNode__field6_;

            private BytesSubcriptNodeGen() {
            }

            /**
             * Passes this node as the inlining target, because the inlined helpers locate their
             * state and children through it.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                return BytesBuiltins.BytesSubcript.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_VALID_PROFILE_, INLINED_INDEX_CHECK_NODE_, INLINED_RAISE_NODE_, INLINED_GET_BYTES_STORAGE_, INLINED_SUBSCRIPT_NODE_);
            }
        }
    }

    /**
     * Factory for the bytes rich-comparison node. Unlike most factories here it also offers an
     * uncached instance, for callers that run it without adopting a node.
     */
    @GeneratedBy(BytesBuiltins.RichCmpNode.class)
    static final class RichCmpNodeFactory implements NodeFactory<BytesBuiltins.RichCmpNode> {
        private static final RichCmpNodeFactory RICH_CMP_NODE_FACTORY_INSTANCE = new RichCmpNodeFactory();

        private RichCmpNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.RichCmpNode> getNodeClass() {
            return BytesBuiltins.RichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BytesBuiltins.RichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the single shared Uncached node, which keeps no state and chooses its
         * specialization anew on every call.
         */
        @Override
        public BytesBuiltins.RichCmpNode getUncachedInstance() {
            return RichCmpNodeGen.UNCACHED;
        }

        static NodeFactory<BytesBuiltins.RichCmpNode> getInstance() {
            return RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.RichCmpNode create() {
            return new RichCmpNodeGen();
        }

        @NeverDefault
        public static BytesBuiltins.RichCmpNode getUncached() {
            return RichCmpNodeGen.UNCACHED;
        }

        /**
         * Has two specializations. cmp handles two PBytes arguments with only an internal byte
         * array helper; the fallback takes any other pair, using a bytes check, storage lookup,
         * array access and raise node stored in a separate FallbackData object.
         */
        @GeneratedBy(BytesBuiltins.RichCmpNode.class)
        static final class RichCmpNodeGen extends BytesBuiltins.RichCmpNode {
            /**
             * Bits 0 and 1 of state_0_ are the specialization flags, so the cmp array helper takes
             * 25 bits starting at bit 2, ending at bit 26.
             */
            private static final InlineSupport.StateField STATE_0_RichCmpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_CMP_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, STATE_0_RichCmpNode_UPDATER.subUpdater(2, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_getArray__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_getArray__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_getArray__field3_", Node.class)));
            /**
             * The fallback helpers keep their state in FallbackData's own int: bits 0-2 for the
             * bytes check, 3-4 for the storage lookup, 5-29 for the array helper and bit 30 for
             * the raise node.
             */
            private static final InlineSupport.StateField FALLBACK_RICH_CMP_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
            private static final PyBytesCheckNode INLINED_FALLBACK_CHECK_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class, FALLBACK_RICH_CMP_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_check__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
            private static final BytesNodes.GetBytesStorage INLINED_FALLBACK_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, FALLBACK_RICH_CMP_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(3, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_FALLBACK_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, FALLBACK_RICH_CMP_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(5, 25), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getArray__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getArray__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getArray__field3_", Node.class)));
            private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_RICH_CMP_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(30, 1)));
            private static final Uncached UNCACHED = new Uncached();

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node cmp_getArray__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node cmp_getArray__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node cmp_getArray__field3_;

            /**
             * Created on the first call that reaches the fallback. The fallback's helpers take no
             * space in this node until a non-PBytes pair actually arrives.
             */
            @Node.Child
            private FallbackData fallback_cache;

            private RichCmpNodeGen() {
            }

            /**
             * Returns false only when cmp is not yet active and both arguments are PBytes, so such
             * a pair is sent to specialization rather than served by the fallback. Example: with
             * state 0b10 and two PBytes, this yields false; executeAndSpecialize then adds 0b01,
             * and later PBytes pairs take cmp.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                if ((state_0 & 0b1) == 0 /* is-not cmp(PBytes, PBytes, RichCmpOp, Node, GetInternalByteArrayNode) */ && arg0Value instanceof PBytes && arg1Value instanceof PBytes) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                // Mask 0b11 tests whether either specialization is active. With state 0, every
                // call goes to executeAndSpecialize.
                if ((state_0 & 0b11) != 0 /* is-active cmp(PBytes, PBytes, RichCmpOp, Node, GetInternalByteArrayNode) || fallback(Object, Object, RichCmpOp, Node, PyBytesCheckNode, GetBytesStorage, GetInternalByteArrayNode, PRaiseNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active cmp(PBytes, PBytes, RichCmpOp, Node, GetInternalByteArrayNode) */ && arg0Value instanceof PBytes) {
                        PBytes arg0Value_ = (PBytes) arg0Value;
                        if (arg1Value instanceof PBytes) {
                            PBytes arg1Value_ = (PBytes) arg1Value;
                            Node inliningTarget = this;
                            return BytesBuiltins.RichCmpNode.cmp(arg0Value_, arg1Value_, arg2Value, inliningTarget, INLINED_CMP_GET_ARRAY_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active fallback(Object, Object, RichCmpOp, Node, PyBytesCheckNode, GetBytesStorage, GetInternalByteArrayNode, PRaiseNode) */) {
                        FallbackData s1_ = fallback_cache;
                        if (s1_ != null && fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                            // The inlining target here is the FallbackData node, not this, because
                            // the fallback helpers' state and children are fields of that object.
                            Node inliningTarget = s1_;
                            return BytesBuiltins.RichCmpNode.cmp(arg0Value, arg1Value, arg2Value, inliningTarget, INLINED_FALLBACK_CHECK_, INLINED_FALLBACK_GET_BYTES_STORAGE_, INLINED_FALLBACK_GET_ARRAY_, INLINED_FALLBACK_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Runs in the interpreter. A PBytes pair activates cmp; any other pair creates and
             * publishes a new FallbackData, sets bit 0b10 and runs the fallback with that object
             * as inlining target.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (arg0Value instanceof PBytes) {
                    PBytes arg0Value_ = (PBytes) arg0Value;
                    if (arg1Value instanceof PBytes) {
                        PBytes arg1Value_ = (PBytes) arg1Value;
                        inliningTarget = this;
                        state_0 = state_0 | 0b1 /* add-active cmp(PBytes, PBytes, RichCmpOp, Node, GetInternalByteArrayNode) */;
                        state_0_ = state_0;
                        return BytesBuiltins.RichCmpNode.cmp(arg0Value_, arg1Value_, arg2Value, inliningTarget, INLINED_CMP_GET_ARRAY_);
                    }
                }
                Node inliningTarget1 = null;
                // insert adopts the data node into this tree. The fence then orders its
                // construction before fallback_cache becomes visible to the fast path.
                FallbackData s1_ = (FallbackData) insert(new FallbackData());
                inliningTarget1 = s1_;
                VarHandle.storeStoreFence();
                fallback_cache = s1_;
                state_0 = state_0 | 0b10 /* add-active fallback(Object, Object, RichCmpOp, Node, PyBytesCheckNode, GetBytesStorage, GetInternalByteArrayNode, PRaiseNode) */;
                state_0_ = state_0;
                return BytesBuiltins.RichCmpNode.cmp(arg0Value, arg1Value, arg2Value, inliningTarget1, INLINED_FALLBACK_CHECK_, INLINED_FALLBACK_GET_BYTES_STORAGE_, INLINED_FALLBACK_GET_ARRAY_, INLINED_FALLBACK_RAISE_NODE_);
            }

            /**
             * Holds the fallback specialization's state int and the child slots of its four
             * inlined helpers. Being a separate node lets those slots exist only once the fallback
             * is used.
             */
            @GeneratedBy(BytesBuiltins.RichCmpNode.class)
            @DenyReplace
            private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int fallback_state_0_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private BuiltinClassProfiles.IsBuiltinObjectProfile fallback_check__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private BytesNodes.GetNativeBytesStorage fallback_getBytesStorage__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node fallback_getArray__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node fallback_getArray__field2_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node fallback_getArray__field3_;

                FallbackData() {
                }

                /**
                 * Gives the static updaters in RichCmpNodeGen access to this class's private
                 * fields, so they can be resolved by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Stateless variant used from getUncached. It repeats the PBytes-pair test on each
             * call and passes uncached helpers. As an UnadoptableNode it is never inserted into a
             * tree.
             */
            @GeneratedBy(BytesBuiltins.RichCmpNode.class)
            @DenyReplace
            private static final class Uncached extends BytesBuiltins.RichCmpNode implements UnadoptableNode {
                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                    // Uncached execution is meant for the interpreter only; if it is reached from
                    // compiled code, that code is deoptimised here.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PBytes) {
                        PBytes arg0Value_ = (PBytes) arg0Value;
                        if (arg1Value instanceof PBytes) {
                            PBytes arg1Value_ = (PBytes) arg1Value;
                            return BytesBuiltins.RichCmpNode.cmp(arg0Value_, arg1Value_, arg2Value, this, SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.getUncached());
                        }
                    }
                    return BytesBuiltins.RichCmpNode.cmp(arg0Value, arg1Value, arg2Value, this, PyBytesCheckNodeGen.getUncached(), BytesNodesFactory.GetBytesStorageNodeGen.getUncached(), SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.getUncached(), PRaiseNode.getUncached());
                }
            }
        }
    }

    /**
     * Factory for the single-argument bytes conversion node. Its node has one specialization and
     * needs no constructor arguments.
     */
    @GeneratedBy(BytesBuiltins.BytesNode.class)
    static final class BytesNodeFactory implements NodeFactory<BytesBuiltins.BytesNode> {
        private static final BytesNodeFactory BYTES_NODE_FACTORY_INSTANCE = new BytesNodeFactory();

        private BytesNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.BytesNode> getNodeClass() {
            return BytesBuiltins.BytesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BytesBuiltins.BytesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesBuiltins.BytesNode> getInstance() {
            return BYTES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.BytesNode create() {
            return new BytesNodeGen();
        }

        /**
         * Calls bytes directly with two inlined helpers. The exact-type check uses bits 0-1 of
         * state_0_ and the storage lookup bits 2-3, with one reference slot.
         */
        @GeneratedBy(BytesBuiltins.BytesNode.class)
        static final class BytesNodeGen extends BytesBuiltins.BytesNode {
            private static final InlineSupport.StateField STATE_0_BytesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyBytesCheckExactNode INLINED_CHECK_ = PyBytesCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckExactNode.class, STATE_0_BytesNode_UPDATER.subUpdater(0, 2)));
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, STATE_0_BytesNode_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;

            private BytesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // The language is fetched on every call and passed on, so the specialization has
                // no cached field for it.
                PythonLanguage language__ = PythonLanguage.get(this);
                return BytesBuiltins.BytesNode.bytes(arg0Value, inliningTarget__, language__, INLINED_CHECK_, INLINED_GET_BYTES_STORAGE_);
            }
        }
    }

    /**
     * Factory for the translate node. Unlike the other factories, its node reads its own three
     * arguments through ReadArgumentNode children supplied at creation time.
     */
    @GeneratedBy(BytesBuiltins.TranslateNode.class)
    public static final class TranslateNodeFactory implements NodeFactory<BytesBuiltins.TranslateNode> {
        private static final TranslateNodeFactory TRANSLATE_NODE_FACTORY_INSTANCE = new TranslateNodeFactory();

        private TranslateNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.TranslateNode> getNodeClass() {
            return BytesBuiltins.TranslateNode.class;
        }

        /**
         * Three ReadArgumentNode entries, one for each child that execute evaluates against the
         * frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        /**
         * A single constructor signature taking one ReadArgumentNode array, matched by the
         * instanceof test in createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                            ReadArgumentNode[].class));
        }

        @Override
        public BytesBuiltins.TranslateNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array. For
            // example, two arrays, or a single node rather than an array, throw
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesBuiltins.TranslateNode> getInstance() {
            return TRANSLATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.TranslateNode create(ReadArgumentNode[] arguments) {
            return new TranslateNodeGen(arguments);
        }

        /**
         * Evaluates its three argument children and then calls translate, which has one
         * specialization with a lazily created ToBytesNode and five inlined helpers.
         */
        @GeneratedBy(BytesBuiltins.TranslateNode.class)
        public static final class TranslateNodeGen extends BytesBuiltins.TranslateNode {
            private static final InlineSupport.StateField STATE_0_TranslateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 of state_0_ marks translate as active. The length-256 profile uses bits 1-2,
             * the two branch profiles bits 3 and 4, the exact check bits 5-6 and the raise node
             * bit 7.
             */
            private static final InlinedConditionProfile INLINED_IS_LEN_TABLE256PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_TranslateNode_UPDATER.subUpdater(1, 2)));
            private static final InlinedBranchProfile INLINED_HAS_TABLE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_TranslateNode_UPDATER.subUpdater(3, 1)));
            private static final InlinedBranchProfile INLINED_HAS_DELETE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_TranslateNode_UPDATER.subUpdater(4, 1)));
            private static final PyBytesCheckExactNode INLINED_CHECK_EXACT_NODE_ = PyBytesCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckExactNode.class, STATE_0_TranslateNode_UPDATER.subUpdater(5, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_TranslateNode_UPDATER.subUpdater(7, 1)));

            @Node.Child
            private ReadArgumentNode arguments0_;

            @Node.Child
            private ReadArgumentNode arguments1_;

            @Node.Child
            private ReadArgumentNode arguments2_;

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            private BytesNodes.ToBytesNode toBytesNode_;

            /**
             * Copies the first three array entries and leaves missing ones null. For example, a
             * two-element array sets arguments0_ and arguments1_ and leaves arguments2_ null.
             */
            private TranslateNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All three arguments are evaluated before the state is checked, so argument reads
                // happen exactly once per call on both the fast and the specializing path.
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                Object arguments2Value_ = arguments2_.execute(frameValue);
                if ((state_0 & 0b1) != 0 /* is-active translate(Object, Object, Object, Node, PythonLanguage, InlinedConditionProfile, InlinedBranchProfile, InlinedBranchProfile, ToBytesNode, PyBytesCheckExactNode, PRaiseNode) */) {
                    BytesNodes.ToBytesNode toBytesNode__ = this.toBytesNode_;
                    // The state bit and the child are checked separately, so a call that sees the
                    // bit before the child store still goes through executeAndSpecialize.
                    if (toBytesNode__ != null) {
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return BytesBuiltins.TranslateNode.translate(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, language__, INLINED_IS_LEN_TABLE256PROFILE_, INLINED_HAS_TABLE_, INLINED_HAS_DELETE_, toBytesNode__, INLINED_CHECK_EXACT_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * The single specialization has no guard, so this always succeeds. It creates and
             * publishes a ToBytesNode, sets bit 0b1 and runs translate with the already evaluated
             * arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                language__ = PythonLanguage.get(this);
                BytesNodes.ToBytesNode toBytesNode__ = this.insert(BytesNodes.ToBytesNode.create());
                Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.toBytesNode_ = toBytesNode__;
                state_0 = state_0 | 0b1 /* add-active translate(Object, Object, Object, Node, PythonLanguage, InlinedConditionProfile, InlinedBranchProfile, InlinedBranchProfile, ToBytesNode, PyBytesCheckExactNode, PRaiseNode) */;
                state_0_ = state_0;
                return BytesBuiltins.TranslateNode.translate(frameValue, arguments0Value, arguments1Value, arguments2Value, inliningTarget__, language__, INLINED_IS_LEN_TABLE256PROFILE_, INLINED_HAS_TABLE_, INLINED_HAS_DELETE_, toBytesNode__, INLINED_CHECK_EXACT_NODE_, INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Factory for the bytes repr node. Its node has no constructor arguments and one
     * specialization.
     */
    @GeneratedBy(BytesBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<BytesBuiltins.ReprNode> {
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.ReprNode> getNodeClass() {
            return BytesBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BytesBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Delegates entirely to an inlined repr helper, which owns bits 0-27 of state_0_ and the
         * six reference slots declared below.
         */
        @GeneratedBy(BytesBuiltins.ReprNode.class)
        static final class ReprNodeGen extends BytesBuiltins.ReprNode {
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The six ReferenceField names must match the fields below. The first slot is a native
             * storage node, followed by three general nodes and then the string builder's append
             * and toString nodes.
             */
            private static final BytesNodes.BytesReprNode INLINED_REPR_NODE_ = BytesNodesFactory.BytesReprNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.BytesReprNode.class, STATE_0_ReprNode_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field1_", BytesNodes.GetNativeBytesStorage.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", TruffleStringBuilder.AppendCodePointNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", TruffleStringBuilder.ToStringNode.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private BytesNodes.GetNativeBytesStorage reprNode__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field3_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field4_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleStringBuilder.AppendCodePointNode reprNode__field5_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleStringBuilder.ToStringNode reprNode__field6_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return BytesBuiltins.ReprNode.repr(arg0Value, inliningTarget__, INLINED_REPR_NODE_);
            }
        }
    }

    /**
     * Factory for the indexed item node. Its execute receives the index already as an int, not as
     * an object.
     */
    @GeneratedBy(BytesBuiltins.GetitemNode.class)
    static final class GetitemNodeFactory implements NodeFactory<BytesBuiltins.GetitemNode> {
        private static final GetitemNodeFactory GETITEM_NODE_FACTORY_INSTANCE = new GetitemNodeFactory();

        private GetitemNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.GetitemNode> getNodeClass() {
            return BytesBuiltins.GetitemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BytesBuiltins.GetitemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesBuiltins.GetitemNode> getInstance() {
            return GETITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.GetitemNode create() {
            return new GetitemNodeGen();
        }

        /**
         * Calls doInt directly. The storage lookup uses bits 0-1 of state_0_ and the sequence item
         * helper bits 2-12, together with two reference slots.
         */
        @GeneratedBy(BytesBuiltins.GetitemNode.class)
        static final class GetitemNodeGen extends BytesBuiltins.GetitemNode {
            private static final InlineSupport.StateField STATE_0_GetitemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, STATE_0_GetitemNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            private static final SequenceStorageNodes.SequenceStorageSqItemNode INLINED_SQ_ITEM_NODE_ = SequenceStorageNodesFactory.SequenceStorageSqItemNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SequenceStorageSqItemNode.class, STATE_0_GetitemNode_UPDATER.subUpdater(2, 11), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sqItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sqItemNode__field2_", Node.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node sqItemNode__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node sqItemNode__field2_;

            private GetitemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                Node inliningTarget__ = this;
                return BytesBuiltins.GetitemNode.doInt(arg0Value, arg1Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_SQ_ITEM_NODE_);
            }
        }
    }

    /**
     * Factory for the bytes construction node, whose executeWithoutClinic receives four evaluated
     * arguments.
     */
    @GeneratedBy(BytesBuiltins.BytesNewNode.class)
    public static final class BytesNewNodeFactory implements NodeFactory<BytesBuiltins.BytesNewNode> {
        private static final BytesNewNodeFactory BYTES_NEW_NODE_FACTORY_INSTANCE = new BytesNewNodeFactory();

        private BytesNewNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.BytesNewNode> getNodeClass() {
            return BytesBuiltins.BytesNewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class,
                    Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BytesBuiltins.BytesNewNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesBuiltins.BytesNewNode> getInstance() {
            return BYTES_NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.BytesNewNode create() {
            return new BytesNewNodeGen();
        }

        /**
         * Chooses among three specializations based on arguments 1-3. doEmpty applies when all
         * three satisfy isNoValue. doCallBytes applies when argument 1 has a value and arguments 2
         * and 3 do not. dontCallBytes covers the remaining cases. Their flags are bits 0b1, 0b10
         * and 0b100 of state_0_.
         */
        @GeneratedBy(BytesBuiltins.BytesNewNode.class)
        public static final class BytesNewNodeGen extends BytesBuiltins.BytesNewNode {
            private static final InlineSupport.StateField STATE_0_BytesNewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0-2 of state_0_ hold the three specialization flags, so the doEmpty CreateBytes
             * helper starts at bit 3 and takes the 3 bits that CreateBytes requires.
             */
            private static final BytesBuiltins.BytesNewNode.CreateBytes INLINED_EMPTY_CREATE_BYTES_ = CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesBuiltins.BytesNewNode.CreateBytes.class, STATE_0_BytesNewNode_UPDATER.subUpdater(3, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "empty_createBytes__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "empty_createBytes__field2_", Node.class)));
            /**
             * In CallBytesData, the first state int is filled exactly. The class lookup takes bits
             * 0-11, the has-bytes profile 12-13, the bytes check 14-16 and the init helper 17-31,
             * so CreateBytes and the raise node need a second int.
             */
            private static final InlineSupport.StateField CALL_BYTES_BYTES_NEW_NODE_CALL_BYTES_STATE_0_UPDATER = InlineSupport.StateField.create(CallBytesData.lookup_(), "callBytes_state_0_");
            private static final GetClassNode INLINED_CALL_BYTES_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, CALL_BYTES_BYTES_NEW_NODE_CALL_BYTES_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_getClassNode__field2_", GetRegisteredClassNode.class)));
            private static final InlinedConditionProfile INLINED_CALL_BYTES_HAS_BYTES_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_BYTES_BYTES_NEW_NODE_CALL_BYTES_STATE_0_UPDATER.subUpdater(12, 2)));
            private static final PyBytesCheckNode INLINED_CALL_BYTES_CHECK_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class, CALL_BYTES_BYTES_NEW_NODE_CALL_BYTES_STATE_0_UPDATER.subUpdater(14, 3), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_check__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
            private static final BytesNodes.BytesInitNode INLINED_CALL_BYTES_BYTES_INIT_NODE_ = BytesNodesFactory.BytesInitNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.BytesInitNode.class, CALL_BYTES_BYTES_NEW_NODE_CALL_BYTES_STATE_0_UPDATER.subUpdater(17, 15), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_bytesInitNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_bytesInitNode__field2_", Node.class), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_bytesInitNode__field3_", Node.class), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_bytesInitNode__field4_", CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_bytesInitNode__field5_", Node.class)));
            private static final InlineSupport.StateField CALL_BYTES_BYTES_NEW_NODE_CALL_BYTES_STATE_1_UPDATER = InlineSupport.StateField.create(CallBytesData.lookup_(), "callBytes_state_1_");
            private static final BytesBuiltins.BytesNewNode.CreateBytes INLINED_CALL_BYTES_CREATE_BYTES_ = CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesBuiltins.BytesNewNode.CreateBytes.class, CALL_BYTES_BYTES_NEW_NODE_CALL_BYTES_STATE_1_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_createBytes__field1_", Node.class), InlineSupport.ReferenceField.create(CallBytesData.lookup_(), "callBytes_createBytes__field2_", Node.class)));
            private static final PRaiseNode INLINED_CALL_BYTES_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CALL_BYTES_BYTES_NEW_NODE_CALL_BYTES_STATE_1_UPDATER.subUpdater(3, 1)));
            /**
             * In NtCallBytesData, one int is enough: the init helper uses bits 0-14 and
             * CreateBytes bits 15-17.
             */
            private static final InlineSupport.StateField NT_CALL_BYTES_BYTES_NEW_NODE_NT_CALL_BYTES_STATE_0_UPDATER = InlineSupport.StateField.create(NtCallBytesData.lookup_(), "ntCallBytes_state_0_");
            private static final BytesNodes.BytesInitNode INLINED_NT_CALL_BYTES_BYTES_INIT_NODE_ = BytesNodesFactory.BytesInitNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.BytesInitNode.class, NT_CALL_BYTES_BYTES_NEW_NODE_NT_CALL_BYTES_STATE_0_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(NtCallBytesData.lookup_(), "ntCallBytes_bytesInitNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(NtCallBytesData.lookup_(), "ntCallBytes_bytesInitNode__field2_", Node.class), InlineSupport.ReferenceField.create(NtCallBytesData.lookup_(), "ntCallBytes_bytesInitNode__field3_", Node.class), InlineSupport.ReferenceField.create(NtCallBytesData.lookup_(), "ntCallBytes_bytesInitNode__field4_", CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class), InlineSupport.ReferenceField.create(NtCallBytesData.lookup_(), "ntCallBytes_bytesInitNode__field5_", Node.class)));
            private static final BytesBuiltins.BytesNewNode.CreateBytes INLINED_NT_CALL_BYTES_CREATE_BYTES_ = CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesBuiltins.BytesNewNode.CreateBytes.class, NT_CALL_BYTES_BYTES_NEW_NODE_NT_CALL_BYTES_STATE_0_UPDATER.subUpdater(15, 3), InlineSupport.ReferenceField.create(NtCallBytesData.lookup_(), "ntCallBytes_createBytes__field1_", Node.class), InlineSupport.ReferenceField.create(NtCallBytesData.lookup_(), "ntCallBytes_createBytes__field2_", Node.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node empty_createBytes__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node empty_createBytes__field2_;

            @Node.Child
            private CallBytesData callBytes_cache;

            @Node.Child
            private NtCallBytesData ntCallBytes_cache;

            private BytesNewNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                // Mask 0b111 checks that at least one of the three specializations is active
                // before any guard is tested.
                if ((state_0 & 0b111) != 0 /* is-active doEmpty(Object, PNone, PNone, PNone, Node, CreateBytes) || doCallBytes(VirtualFrame, Object, Object, Object, Object, Node, GetClassNode, InlinedConditionProfile, LookupSpecialMethodNode, CallUnaryMethodNode, ToBytesNode, PyBytesCheckNode, BytesInitNode, CreateBytes, PRaiseNode) || dontCallBytes(VirtualFrame, Object, Object, Object, Object, Node, BytesInitNode, CreateBytes) */) {
                    // doEmpty and doCallBytes both require arguments 2 and 3 to be PNone
                    // instances, so those type tests are shared before their individual guards.
                    if ((state_0 & 0b11) != 0 /* is-active doEmpty(Object, PNone, PNone, PNone, Node, CreateBytes) || doCallBytes(VirtualFrame, Object, Object, Object, Object, Node, GetClassNode, InlinedConditionProfile, LookupSpecialMethodNode, CallUnaryMethodNode, ToBytesNode, PyBytesCheckNode, BytesInitNode, CreateBytes, PRaiseNode) */ && arg2Value instanceof PNone) {
                        PNone arg2Value_ = (PNone) arg2Value;
                        if (arg3Value instanceof PNone) {
                            PNone arg3Value_ = (PNone) arg3Value;
                            // isNoValue is applied to all three arguments. Argument 1 must also be
                            // a PNone, since doEmpty receives it as a PNone.
                            if ((state_0 & 0b1) != 0 /* is-active doEmpty(Object, PNone, PNone, PNone, Node, CreateBytes) */ && arg1Value instanceof PNone && (PGuards.isNoValue(arg1Value) && PGuards.isNoValue(arg2Value_) && PGuards.isNoValue(arg3Value_))) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                Node inliningTarget__ = this;
                                return BytesBuiltins.BytesNewNode.doEmpty(arg0Value, arg1Value_, arg2Value_, arg3Value_, inliningTarget__, INLINED_EMPTY_CREATE_BYTES_);
                            }
                            if ((state_0 & 0b10) != 0 /* is-active doCallBytes(VirtualFrame, Object, Object, Object, Object, Node, GetClassNode, InlinedConditionProfile, LookupSpecialMethodNode, CallUnaryMethodNode, ToBytesNode, PyBytesCheckNode, BytesInitNode, CreateBytes, PRaiseNode) */) {
                                CallBytesData s1_ = callBytes_cache;
                                // Requires argument 1 to have a value while arguments 2 and 3 are
                                // no-value, which is the only case that may use the lookup of the
                                // special method.
                                if (s1_ != null && !PGuards.isNoValue(arg1Value) && PGuards.isNoValue(arg2Value_) && PGuards.isNoValue(arg3Value_)) {
                                    Node inliningTarget__1 = s1_;
                                    return BytesBuiltins.BytesNewNode.doCallBytes(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__1, INLINED_CALL_BYTES_GET_CLASS_NODE_, INLINED_CALL_BYTES_HAS_BYTES_, s1_.lookupBytes_, s1_.callBytes_, s1_.toBytesNode_, INLINED_CALL_BYTES_CHECK_, INLINED_CALL_BYTES_BYTES_INIT_NODE_, INLINED_CALL_BYTES_CREATE_BYTES_, INLINED_CALL_BYTES_RAISE_NODE_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active dontCallBytes(VirtualFrame, Object, Object, Object, Object, Node, BytesInitNode, CreateBytes) */) {
                        NtCallBytesData s2_ = ntCallBytes_cache;
                        // This guard is the exact negation of the doCallBytes guard. It also holds
                        // when all three arguments are no-value, so a node with only 0b100 active
                        // serves such a call with dontCallBytes rather than adding doEmpty.
                        if (s2_ != null && (PGuards.isNoValue(arg1Value) || !PGuards.isNoValue(arg2Value) || !PGuards.isNoValue(arg3Value))) {
                            Node inliningTarget__2 = s2_;
                            return BytesBuiltins.BytesNewNode.dontCallBytes(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__2, INLINED_NT_CALL_BYTES_BYTES_INIT_NODE_, INLINED_NT_CALL_BYTES_CREATE_BYTES_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Runs in the interpreter and tries the specializations in a fixed order: doEmpty,
             * then doCallBytes, then dontCallBytes. The first one whose guard holds is activated,
             * with its data created before the state bit is set.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if (arg2Value instanceof PNone) {
                    PNone arg2Value_ = (PNone) arg2Value;
                    if (arg3Value instanceof PNone) {
                        PNone arg3Value_ = (PNone) arg3Value;
                        Node inliningTarget__ = null;
                        if (arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            if (PGuards.isNoValue(arg1Value_) && PGuards.isNoValue(arg2Value_) && PGuards.isNoValue(arg3Value_)) {
                                inliningTarget__ = this;
                                state_0 = state_0 | 0b1 /* add-active doEmpty(Object, PNone, PNone, PNone, Node, CreateBytes) */;
                                state_0_ = state_0;
                                return BytesBuiltins.BytesNewNode.doEmpty(arg0Value, arg1Value_, arg2Value_, arg3Value_, inliningTarget__, INLINED_EMPTY_CREATE_BYTES_);
                            }
                        }
                        Node inliningTarget__1 = null;
                        // This is reached when argument 1 is not a no-value PNone, or is not a
                        // PNone at all. Both cases can match doCallBytes as long as arguments 2
                        // and 3 are no-value.
                        if (!PGuards.isNoValue(arg1Value) && PGuards.isNoValue(arg2Value_) && PGuards.isNoValue(arg3Value_)) {
                            // A fresh data node is adopted first, and its three cached children
                            // are inserted under it, not under this node, so they belong to the
                            // specialization's own subtree.
                            CallBytesData s1_ = this.insert(new CallBytesData());
                            inliningTarget__1 = s1_;
                            // The lookup child is created for the special method name T___BYTES__.
                            // doCallBytes uses it together with callBytes_ to call that method on
                            // argument 1.
                            LookupSpecialMethodNode lookupBytes__ = s1_.insert(LookupSpecialMethodNode.create(SpecialMethodNames.T___BYTES__));
                            Objects.requireNonNull(lookupBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.lookupBytes_ = lookupBytes__;
                            CallUnaryMethodNode callBytes__ = s1_.insert(CallUnaryMethodNode.create());
                            Objects.requireNonNull(callBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.callBytes_ = callBytes__;
                            BytesNodes.ToBytesNode toBytesNode__ = s1_.insert(BytesNodes.ToBytesNode.create());
                            Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.toBytesNode_ = toBytesNode__;
                            // The fence orders the three child assignments before callBytes_cache
                            // is published, so the fast path never sees a data node with null
                            // children.
                            VarHandle.storeStoreFence();
                            callBytes_cache = s1_;
                            state_0 = state_0 | 0b10 /* add-active doCallBytes(VirtualFrame, Object, Object, Object, Object, Node, GetClassNode, InlinedConditionProfile, LookupSpecialMethodNode, CallUnaryMethodNode, ToBytesNode, PyBytesCheckNode, BytesInitNode, CreateBytes, PRaiseNode) */;
                            state_0_ = state_0;
                            return BytesBuiltins.BytesNewNode.doCallBytes(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__1, INLINED_CALL_BYTES_GET_CLASS_NODE_, INLINED_CALL_BYTES_HAS_BYTES_, lookupBytes__, callBytes__, toBytesNode__, INLINED_CALL_BYTES_CHECK_, INLINED_CALL_BYTES_BYTES_INIT_NODE_, INLINED_CALL_BYTES_CREATE_BYTES_, INLINED_CALL_BYTES_RAISE_NODE_);
                        }
                    }
                }
                Node inliningTarget__2 = null;
                // Reached only when this guard holds but arguments 2 or 3 failed the PNone type
                // tests above. Routing such a call to dontCallBytes would break that
                // specialization's guard, so it throws UnsupportedSpecializationException instead.
                if (!PGuards.isNoValue(arg1Value) && PGuards.isNoValue(arg2Value) && PGuards.isNoValue(arg3Value)) {
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
                }
                // The dontCallBytes data node holds only inlined helpers and no directly cached
                // children, so it can be published as soon as it is adopted.
                NtCallBytesData s2_ = this.insert(new NtCallBytesData());
                inliningTarget__2 = s2_;
                VarHandle.storeStoreFence();
                ntCallBytes_cache = s2_;
                state_0 = state_0 | 0b100 /* add-active dontCallBytes(VirtualFrame, Object, Object, Object, Object, Node, BytesInitNode, CreateBytes) */;
                state_0_ = state_0;
                return BytesBuiltins.BytesNewNode.dontCallBytes(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__2, INLINED_NT_CALL_BYTES_BYTES_INIT_NODE_, INLINED_NT_CALL_BYTES_CREATE_BYTES_);
            }

            /**
             * Holds the doCallBytes state and child slots. Three children are plain fields read
             * directly by the fast path; the rest belong to inlined helpers reached through
             * ReferenceFields.
             */
            @GeneratedBy(BytesBuiltins.BytesNewNode.class)
            @DenyReplace
            private static final class CallBytesData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int callBytes_state_0_;

                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int callBytes_state_1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node callBytes_getClassNode__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private GetRegisteredClassNode callBytes_getClassNode__field2_;

                /**
                 * Created once per data node with the special method name. The fast path passes it
                 * straight to doCallBytes.
                 */
                @Node.Child
                LookupSpecialMethodNode lookupBytes_;

                @Node.Child
                CallUnaryMethodNode callBytes_;

                @Node.Child
                BytesNodes.ToBytesNode toBytesNode_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private BuiltinClassProfiles.IsBuiltinObjectProfile callBytes_check__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TruffleString.FromNativePointerWithCompactionUTF32Node callBytes_bytesInitNode__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node callBytes_bytesInitNode__field2_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node callBytes_bytesInitNode__field3_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode callBytes_bytesInitNode__field4_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node callBytes_bytesInitNode__field5_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node callBytes_createBytes__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node callBytes_createBytes__field2_;

                CallBytesData() {
                }

                /**
                 * Lets the static updaters in BytesNewNodeGen reach the private fields of this
                 * class by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Holds the dontCallBytes state int and the child slots of its inlined init and
             * CreateBytes helpers. It is created only when that specialization first activates.
             */
            @GeneratedBy(BytesBuiltins.BytesNewNode.class)
            @DenyReplace
            private static final class NtCallBytesData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int ntCallBytes_state_0_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TruffleString.FromNativePointerWithCompactionUTF32Node ntCallBytes_bytesInitNode__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node ntCallBytes_bytesInitNode__field2_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node ntCallBytes_bytesInitNode__field3_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode ntCallBytes_bytesInitNode__field4_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node ntCallBytes_bytesInitNode__field5_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node ntCallBytes_createBytes__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node ntCallBytes_createBytes__field2_;

                NtCallBytesData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        /**
         * Offers CreateBytes only in inlined form. Its specialization flags and the two data
         * references live in the host node that calls inline, not in an object of its own.
         */
        @GeneratedBy(BytesBuiltins.BytesNewNode.CreateBytes.class)
        static final class CreateBytesNodeGen {
            /**
             * The managed and native data objects each have their own state int, in which the
             * NeedsNativeAllocationNode inlined into each takes bits 0-4.
             */
            private static final InlineSupport.StateField MANAGED_CREATE_BYTES_MANAGED_STATE_0_UPDATER = InlineSupport.StateField.create(ManagedData.lookup_(), "managed_state_0_");
            private static final TypeNodes.NeedsNativeAllocationNode INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_ = TypeNodesFactory.NeedsNativeAllocationNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.NeedsNativeAllocationNode.class, MANAGED_CREATE_BYTES_MANAGED_STATE_0_UPDATER.subUpdater(0, 5)));
            private static final InlineSupport.StateField NATIVE_CREATE_BYTES_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_0_");
            private static final TypeNodes.NeedsNativeAllocationNode INLINED_NATIVE_NEEDS_NATIVE_ALLOCATION_NODE_ = TypeNodesFactory.NeedsNativeAllocationNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.NeedsNativeAllocationNode.class, NATIVE_CREATE_BYTES_NATIVE_STATE_0_UPDATER.subUpdater(0, 5)));
            /**
             * The native path needs more inlined helpers: the to-native helper uses bits 5-13 of
             * the first native int, and the to-Python helper 21 bits of the second native int.
             */
            private static final CApiTransitions.PythonToNativeInternalNode INLINED_NATIVE_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, NATIVE_CREATE_BYTES_NATIVE_STATE_0_UPDATER.subUpdater(5, 9), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_toNative__field1_", Node.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_toNative__field2_", Node.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_toNative__field3_", Node.class)));
            private static final InlineSupport.StateField NATIVE_CREATE_BYTES_NATIVE_STATE_1_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_1_");
            private static final CApiTransitions.NativeToPythonInternalNode INLINED_NATIVE_TO_PYTHON_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, NATIVE_CREATE_BYTES_NATIVE_STATE_1_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_toPython__field1_", Object.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_toPython__field2_", Object.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_toPython__field3_", Node.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_toPython__field4_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_toPython__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

            /**
             * The host must provide 3 state bits and two Node reference slots, in the order listed
             * in RequiredFields. BytesNewNodeGen supplies bits 3-5 and bits 0-2 of the respective
             * host state ints.
             */
            @NeverDefault
            public static BytesBuiltins.BytesNewNode.CreateBytes inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(BytesBuiltins.BytesNewNode.CreateBytes.class)
            @DenyReplace
            private static final class Inlined extends BytesBuiltins.BytesNewNode.CreateBytes implements UnadoptableNode {
                /**
                 * A view onto three bits of the host's state int: 0b1 for doBuiltin, 0b10 for
                 * doManaged and 0b100 for doNative.
                 */
                private final InlineSupport.StateField state_0_;
                /**
                 * Reference slots in the host node. Each holds at most one data object, so each of
                 * the managed and native paths has a single cached instance.
                 */
                private final InlineSupport.ReferenceField<ManagedData> managed_cache;
                private final InlineSupport.ReferenceField<NativeData> native_cache;

                /**
                 * The indices 0, 1 and 2 follow the order of the RequiredFields declaration in
                 * inline. The assert checks that the target was created for CreateBytes.
                 */
                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(BytesBuiltins.BytesNewNode.CreateBytes.class);
                    this.state_0_ = target.getState(0, 3);
                    this.managed_cache = target.getReference(1, ManagedData.class);
                    this.native_cache = target.getReference(2, NativeData.class);
                }

                /**
                 * Tries doBuiltin when isBuiltinBytes holds, then doManaged when the type does not
                 * need native allocation, then doNative when it does. The last two guards are
                 * opposite results of the same check, each evaluated on its own data object.
                 */
                @Override
                Object execute(Node inliningTarget, Object arg0Value, byte[] arg1Value) {
                    int state_0 = state_0_.get(inliningTarget);
                    if (state_0 != 0) /* is-active */ {
                        if ((state_0 & 0b1) != 0 /* is-active */ && isBuiltinBytes(arg0Value)) {
                            PythonLanguage language__ = PythonLanguage.get(inliningTarget);
                            return doBuiltin(arg0Value, arg1Value, language__);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active */) {
                            ManagedData s1_ = managed_cache.get(inliningTarget);
                            // The guard runs the inlined allocation check with the data object as
                            // inlining target, because that helper's state bits live in the
                            // object's managed_state_0_ field.
                            if (s1_ != null && !INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_.execute(s1_, arg0Value)) {
                                return doManaged(s1_, arg0Value, arg1Value, INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_, s1_.getInstanceShape_);
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active */) {
                            NativeData s2_ = native_cache.get(inliningTarget);
                            if (s2_ != null && INLINED_NATIVE_NEEDS_NATIVE_ALLOCATION_NODE_.execute(s2_, arg0Value)) {
                                return doNative(s2_, arg0Value, arg1Value, INLINED_NATIVE_NEEDS_NATIVE_ALLOCATION_NODE_, s2_.asCharPointerNode_, INLINED_NATIVE_TO_NATIVE_, INLINED_NATIVE_TO_PYTHON_);
                            }
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(inliningTarget, arg0Value, arg1Value);
                }

                /**
                 * Runs in the interpreter. Because several hosts or threads may specialize at
                 * once, the managed and native caches are installed with a
                 * read-check-compareAndSet loop instead of a plain store.
                 */
                private Object executeAndSpecialize(Node inliningTarget, Object arg0Value, byte[] arg1Value) {
                    int state_0 = state_0_.get(inliningTarget);
                    PythonLanguage language__ = null;
                    if (isBuiltinBytes(arg0Value)) {
                        language__ = PythonLanguage.get(inliningTarget);
                        state_0 = state_0 | 0b1 /* add-active */;
                        state_0_.set(inliningTarget, state_0);
                        return doBuiltin(arg0Value, arg1Value, language__);
                    }
                    ManagedData s1_;
                    // A cached object whose guard fails sets count1_ to 1 and clears s1_, so the
                    // loop stops without creating a second instance, and the argument then falls
                    // through to the native path.
                    while (true) {
                        int count1_ = 0;
                        s1_ = managed_cache.getVolatile(inliningTarget);
                        ManagedData s1_original = s1_;
                        if (s1_ != null && INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_.execute(s1_, arg0Value)) {
                            count1_++;
                            s1_ = null;
                        }
                        if (s1_ != null || count1_ >= 1) {
                            break;
                        }
                        // The new object is adopted before its guard is tested, since the inlined
                        // check keeps its state inside that object. If the type needs native
                        // allocation, the object is dropped and the native path is tried.
                        s1_ = inliningTarget.insert(new ManagedData());
                        if (INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_.execute(s1_, arg0Value)) {
                            s1_ = null;
                            break;
                        }
                        TypeNodes.GetInstanceShape getInstanceShape__ = s1_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                        Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.getInstanceShape_ = getInstanceShape__;
                        // The object is published only if the slot still holds the value read at
                        // the top of the loop. If another thread replaced it, the loop reads again
                        // and rechecks.
                        if (managed_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                            state_0 = state_0 | 0b10 /* add-active */;
                            state_0_.set(inliningTarget, state_0);
                            break;
                        }
                    }
                    // A non-null result is either an existing matching object or one just
                    // published. The bit is set again only if this thread's local state lacks it,
                    // which avoids a needless write.
                    if (s1_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b10 /* add-active */;
                        if (state_0_previous != (state_0)) {
                            state_0_.set(inliningTarget, state_0);
                        }
                        return doManaged(s1_, arg0Value, arg1Value, INLINED_MANAGED_NEEDS_NATIVE_ALLOCATION_NODE_, s1_.getInstanceShape_);
                    }
                    NativeData s2_;
                    while (true) {
                        int count2_ = 0;
                        s2_ = native_cache.getVolatile(inliningTarget);
                        NativeData s2_original = s2_;
                        // Mirrors the managed loop with the opposite guard: a cached native object
                        // is reused only if the argument's type does need native allocation.
                        if (s2_ != null && !INLINED_NATIVE_NEEDS_NATIVE_ALLOCATION_NODE_.execute(s2_, arg0Value)) {
                            count2_++;
                            s2_ = null;
                        }
                        if (s2_ != null || count2_ >= 1) {
                            break;
                        }
                        s2_ = inliningTarget.insert(new NativeData());
                        if (!INLINED_NATIVE_NEEDS_NATIVE_ALLOCATION_NODE_.execute(s2_, arg0Value)) {
                            s2_ = null;
                            break;
                        }
                        // The char-pointer conversion child is needed only on the native path, so
                        // it is created only after the guard on the new object succeeds.
                        CExtNodes.AsCharPointerNode asCharPointerNode__ = s2_.insert(CExtNodesFactory.AsCharPointerNodeGen.create());
                        Objects.requireNonNull(asCharPointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.asCharPointerNode_ = asCharPointerNode__;
                        if (native_cache.compareAndSet(inliningTarget, s2_original, s2_)) {
                            state_0 = state_0 | 0b100 /* add-active */;
                            state_0_.set(inliningTarget, state_0);
                            break;
                        }
                    }
                    if (s2_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b100 /* add-active */;
                        if (state_0_previous != (state_0)) {
                            state_0_.set(inliningTarget, state_0);
                        }
                        return doNative(s2_, arg0Value, arg1Value, INLINED_NATIVE_NEEDS_NATIVE_ALLOCATION_NODE_, s2_.asCharPointerNode_, INLINED_NATIVE_TO_NATIVE_, INLINED_NATIVE_TO_PYTHON_);
                    }
                    // Reached only if neither the managed nor the native data object accepted the
                    // argument, for example when a cached object blocked creation of a new one and
                    // its guard failed.
                    throw new UnsupportedSpecializationException(this, null, new Object[] {inliningTarget, arg0Value, arg1Value});
                }
            }

            /**
             * Holds the managed path's state int, used by the inlined allocation check, and the
             * instance shape child that doManaged receives.
             */
            @GeneratedBy(BytesBuiltins.BytesNewNode.CreateBytes.class)
            @DenyReplace
            private static final class ManagedData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int managed_state_0_;

                @Node.Child
                TypeNodes.GetInstanceShape getInstanceShape_;

                ManagedData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Holds the native path's two state ints, the char-pointer child, and the child slots
             * of the inlined to-native and to-Python helpers. Two slots of the to-Python helper
             * are CompilationFinal Object fields rather than children.
             */
            @GeneratedBy(BytesBuiltins.BytesNewNode.CreateBytes.class)
            @DenyReplace
            private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int native_state_0_;

                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int native_state_1_;

                @Node.Child
                CExtNodes.AsCharPointerNode asCharPointerNode_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node native_toNative__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node native_toNative__field2_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node native_toNative__field3_;

                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private Object native_toPython__field1_;

                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private Object native_toPython__field2_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node native_toPython__field3_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TypeNodes.GetTypeFlagsNode native_toPython__field4_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TruffleString.FromNativePointerWithCompactionUTF32Node native_toPython__field5_;

                NativeData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Resolved once when the class loads and shared by every HashNodeGen. The acquire factory
     * yields either cached per-receiver libraries or the uncached one; the access factory yields
     * dispatched libraries.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns an unmodifiable List.of holding the ten factory singletons, one for each builtin
     * node in this holder.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                BytesNewNodeFactory.getInstance(),
                InitNodeFactory.getInstance(),
                HashNodeFactory.getInstance(),
                GetitemNodeFactory.getInstance(),
                BytesSubcriptFactory.getInstance(),
                ReprNodeFactory.getInstance(),
                TranslateNodeFactory.getInstance(),
                FromHexNodeFactory.getInstance(),
                RichCmpNodeFactory.getInstance(),
                BytesNodeFactory.getInstance());
    }

    /**
     * Factory for the init node. Its node keeps no state and forwards the receiver, the positional
     * array and the keyword array straight to byteDone.
     */
    @GeneratedBy(BytesBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<BytesBuiltins.InitNode> {
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.InitNode> getNodeClass() {
            return BytesBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BytesBuiltins.InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        @GeneratedBy(BytesBuiltins.InitNode.class)
        public static final class InitNodeGen extends BytesBuiltins.InitNode {
            private InitNodeGen() {
            }

            /**
             * No specialization is involved, so every call goes directly to byteDone with the
             * frame and all three arguments.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                return BytesBuiltins.InitNode.byteDone(frameValue, arg0Value, arg1Value, arg2Value);
            }
        }
    }

    /**
     * Factory for the hash node, whose executeLong returns the hash as a primitive long.
     */
    @GeneratedBy(BytesBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<BytesBuiltins.HashNode> {
        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        private HashNodeFactory() {
        }

        @Override
        public Class<BytesBuiltins.HashNode> getNodeClass() {
            return BytesBuiltins.HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public BytesBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        /**
         * Has two forms of one hash specialization. The first keeps a chain of up to three data
         * nodes, each with an acquire library created for the receiver it first saw. The second
         * uses the uncached acquire library and replaces the chain once a fourth kind of receiver
         * arrives.
         */
        @GeneratedBy(BytesBuiltins.HashNode.class)
        static final class HashNodeGen extends BytesBuiltins.HashNode {
            private static final InlineSupport.StateField HASH0_HASH_NODE_HASH0_STATE_0_UPDATER = InlineSupport.StateField.create(Hash0Data.lookup_(), "hash0_state_0_");
            private static final BytesNodes.HashBufferNode INLINED_HASH0_HASH_BUFFER_NODE_ = BytesNodesFactory.HashBufferNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.HashBufferNode.class, HASH0_HASH_NODE_HASH0_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(Hash0Data.lookup_(), "hash0_hashBufferNode__field1_", Node.class), InlineSupport.ReferenceField.create(Hash0Data.lookup_(), "hash0_hashBufferNode__field2_", Node.class)));
            private static final InlineSupport.StateField HASH1_HASH_NODE_HASH1_STATE_0_UPDATER = InlineSupport.StateField.create(Hash1Data.lookup_(), "hash1_state_0_");
            private static final BytesNodes.HashBufferNode INLINED_HASH1_HASH_BUFFER_NODE_ = BytesNodesFactory.HashBufferNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.HashBufferNode.class, HASH1_HASH_NODE_HASH1_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(Hash1Data.lookup_(), "hash1_hashBufferNode__field1_", Node.class), InlineSupport.ReferenceField.create(Hash1Data.lookup_(), "hash1_hashBufferNode__field2_", Node.class)));
            /**
             * Gives volatile reads and compareAndSet on hash0_cache, so concurrent specializers
             * can extend the chain without losing entries.
             */
            static final InlineSupport.ReferenceField<Hash0Data> HASH0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hash0_cache", Hash0Data.class);

            /**
             * Bit 0b1 marks the chained form as active and 0b10 the uncached form. Both are never
             * set together after executeAndSpecialize finishes.
             */
            @CompilationFinal
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Hash0Data hash0_cache;

            @Node.Child
            private Hash1Data hash1_cache;

            private HashNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active hash(VirtualFrame, Object, Node, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, HashBufferNode) */) {
                        // Walks the chain from the newest entry and uses the first one whose
                        // acquire library accepts the argument. If none does, the call falls
                        // through to the uncached form or to specialization.
                        for (Hash0Data s0_ = this.hash0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.acquireLib_.accepts(arg0Value)) {
                                Node inliningTarget__ = s0_;
                                return BytesBuiltins.HashNode.hash(frameValue, arg0Value, inliningTarget__, s0_.callData_, s0_.acquireLib_, s0_.bufferLib_, INLINED_HASH0_HASH_BUFFER_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active hash(VirtualFrame, Object, Node, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, HashBufferNode) */) {
                        Hash1Data s1_ = this.hash1_cache;
                        if (s1_ != null) {
                            // While the uncached library runs, this node is recorded as the
                            // encapsulating node, and the previous value is restored in finally
                            // even if hashing throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                Node inliningTarget__ = s1_;
                                PythonBufferAcquireLibrary acquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                return BytesBuiltins.HashNode.hash(frameValue, arg0Value, inliningTarget__, s1_.callData_, acquireLib__, s1_.bufferLib_, INLINED_HASH1_HASH_BUFFER_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Once the uncached form is active the chain is never extended again, so this
                // whole block is skipped and only the uncached setup below runs.
                if ((state_0 & 0b10) == 0 /* is-not hash(VirtualFrame, Object, Node, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, HashBufferNode) */) {
                    while (true) {
                        int count0_ = 0;
                        Hash0Data s0_ = HASH0_CACHE_UPDATER.getVolatile(this);
                        Hash0Data s0_original = s0_;
                        for (; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.acquireLib_.accepts(arg0Value)) {
                                inliningTarget__ = s0_;
                                break;
                            }
                            count0_++;
                        }
                        // A new entry is added only when no entry accepted the argument and the
                        // chain has fewer than three entries. For example, with three
                        // non-accepting entries count0_ reaches 3, s0_ stays null and the loop
                        // breaks to the uncached setup.
                        if (s0_ == null && count0_ < (3)) {
                            // The new entry is linked in front of the head read at the top of the
                            // loop, so publishing it with compareAndSet keeps every older entry.
                            s0_ = this.insert(new Hash0Data(s0_original));
                            inliningTarget__ = s0_;
                            InteropCallData callData__ = s0_.insert(InteropCallData.createFor(s0_));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.callData_ = callData__;
                            // The acquire library is created for this particular argument, which
                            // is why its accepts test later decides whether the entry can serve a
                            // call.
                            PythonBufferAcquireLibrary acquireLib__ = s0_.insert(PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(arg0Value));
                            Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.acquireLib_ = acquireLib__;
                            // The access library is dispatched with a limit of 3, so it handles up
                            // to three receiver kinds itself rather than being tied to one.
                            PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            if (!HASH0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                // another thread changed the cache; retry with the new state
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active hash(VirtualFrame, Object, Node, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, HashBufferNode) */;
                            state_0_ = state_0;
                        }
                        // s0_ is non-null either from the walk, for an accepting entry, or from a
                        // fresh entry just published. In both cases the chained form is used for
                        // this call.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active hash(VirtualFrame, Object, Node, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, HashBufferNode) */;
                            if (state_0_previous != (state_0)) {
                                state_0_ = state_0;
                            }
                            return BytesBuiltins.HashNode.hash(frameValue, arg0Value, inliningTarget__, s0_.callData_, s0_.acquireLib_, s0_.bufferLib_, INLINED_HASH0_HASH_BUFFER_NODE_);
                        }
                        // Reached when the chain is full and nothing accepted the argument,
                        // leading on to the uncached form.
                        break;
                    }
                }
                PythonBufferAcquireLibrary acquireLib__ = null;
                Node inliningTarget = null;
                Node prev_ = EncapsulatingNodeReference.getCurrent().set(this);
                try {
                    // The uncached data node needs only a call-data child and a dispatched access
                    // library, because the acquire library is the shared uncached one.
                    Hash1Data s1_ = this.insert(new Hash1Data());
                    inliningTarget = s1_;
                    InteropCallData callData__ = s1_.insert(InteropCallData.createFor(s1_));
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.callData_ = callData__;
                    acquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                    PythonBufferAccessLibrary bufferLib__ = s1_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.bufferLib_ = bufferLib__;
                    VarHandle.storeStoreFence();
                    hash1_cache = s1_;
                    // Dropping the chain and clearing bit 0b1 while setting 0b10 moves the state
                    // from, for example, 0b01 to 0b10, so the fast path no longer walks the chain.
                    hash0_cache = null;
                    state_0 = state_0 & 0xfffffffe /* remove-active hash(VirtualFrame, Object, Node, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, HashBufferNode) */;
                    state_0 = state_0 | 0b10 /* add-active hash(VirtualFrame, Object, Node, InteropCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, HashBufferNode) */;
                    state_0_ = state_0;
                    return BytesBuiltins.HashNode.hash(frameValue, arg0Value, inliningTarget, callData__, acquireLib__, bufferLib__, INLINED_HASH1_HASH_BUFFER_NODE_);
                } finally {
                    EncapsulatingNodeReference.getCurrent().set(prev_);
                }
            }

            /**
             * One chain entry. next_ links to the entry created before it, and its acquire library
             * accepts only receivers matching the argument it was created for.
             */
            @GeneratedBy(BytesBuiltins.HashNode.class)
            @DenyReplace
            private static final class Hash0Data extends Node implements DSLSupport.SpecializationDataNode {
                @Node.Child
                Hash0Data next_;

                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int hash0_state_0_;

                @Node.Child
                InteropCallData callData_;

                @Node.Child
                PythonBufferAcquireLibrary acquireLib_;

                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node hash0_hashBufferNode__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node hash0_hashBufferNode__field2_;

                /**
                 * Takes the current head as next_, so each new entry becomes the new head once
                 * published.
                 */
                Hash0Data(Hash0Data next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Data for the uncached form, with call data, a dispatched access library and the
             * slots of the inlined hash buffer helper. It has no acquire library field because the
             * shared uncached library is used.
             */
            @GeneratedBy(BytesBuiltins.HashNode.class)
            @DenyReplace
            private static final class Hash1Data extends Node implements DSLSupport.SpecializationDataNode {
                @CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int hash1_state_0_;

                @Node.Child
                InteropCallData callData_;

                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node hash1_hashBufferNode__field1_;

                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node hash1_hashBufferNode__field2_;

                Hash1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
