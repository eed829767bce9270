/*
 * Supplies the node factories for the struct.Struct builtins and the self-specializing nodes they
 * create. getFactories returns one singleton factory per builtin. Each factory checks the creation
 * arguments and builds a node whose execute methods test a state bit mask and take the matching
 * cached path. When no path matches, the node invalidates compiled code and calls
 * executeAndSpecialize to install caches and set bits. The pack-into and unpack nodes keep up to
 * three per-buffer-type cache entries in a linked list; on a further type they switch to an
 * uncached buffer library and drop the list. New cache nodes are fenced before they are published,
 * and list heads change only by compare-and-set.
 */
package com.oracle.graal.python.builtins.objects.struct;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.ConstructStructNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.GetStructFormat;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.GetStructSizeNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.InitNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructCalcSizeNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructIterUnpackNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructPackIntoNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructPackNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructUnpackFromNode;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins.StructUnpackNode;
import com.oracle.graal.python.builtins.objects.struct.StructNodes.PackValueNode;
import com.oracle.graal.python.builtins.objects.struct.StructNodes.UnpackValueNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CopyToByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.FromByteArrayWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.GetCodeRangeNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder with only static members and nested factory classes; all state lives in the node
 * instances those factories create.
 */
@GeneratedBy(StructBuiltins.class)
public final class StructBuiltinsFactory {

    /**
     * Resolved once when the class loads. Nodes below ask it either for a library bound to one
     * receiver through create(receiver), or for the uncached library through getUncached, which is
     * used when a per-type cache is full or not used at all.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    /**
     * Passed to Objects.requireNonNull right after each cache initializer runs. An initializer
     * that yields null therefore fails at specialization time with this text. Otherwise it would
     * store a null child that the fast paths read as a cache not yet installed.
     */
    private static final String DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_ = "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.";

    /**
     * Factories to create instances of the builtin functions defined in Python class
     * {@code struct.Struct}.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // List.of makes the result immutable with a fixed order. Each entry is a shared singleton,
        // so repeated calls return equal lists holding the same factory objects.
        return List.of(ConstructStructNodeFactory.getInstance(), InitNodeFactory.getInstance(), StructPackNodeFactory.getInstance(), StructPackIntoNodeFactory.getInstance(),
                        StructUnpackNodeFactory.getInstance(), StructIterUnpackNodeFactory.getInstance(), StructUnpackFromNodeFactory.getInstance(), StructCalcSizeNodeFactory.getInstance(), GetStructSizeNodeFactory.getInstance(), GetStructFormatFactory.getInstance());
    }

    /**
     * Stateless singleton that builds ConstructStructNode instances. The node has no child nodes,
     * so creation accepts only an empty argument array.
     */
    @GeneratedBy(StructBuiltins.ConstructStructNode.class)
    public static final class ConstructStructNodeFactory implements NodeFactory<ConstructStructNode> {

        private static final ConstructStructNodeFactory CONSTRUCT_STRUCT_NODE_FACTORY_INSTANCE = new ConstructStructNodeFactory();

        private ConstructStructNodeFactory() {
        }

        @Override
        public Class<ConstructStructNode> getNodeClass() {
            return ConstructStructNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node-typed execution parameters, matching the two operands that execute
            // receives: arg0Value and arg1Value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature with no parameters, which is exactly what createNode checks
            // for below.
            return List.of(List.of());
        }

        @Override
        public ConstructStructNode createNode(Object... args) {
            // Any non-empty argument array is rejected with IllegalArgumentException, since create
            // takes nothing.
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ConstructStructNode> getInstance() {
            return CONSTRUCT_STRUCT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a fresh node with state 0, so its first execution always goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static ConstructStructNode create() {
            return new ConstructStructNodeGen();
        }

        /**
         * Dispatches struct construction on the second operand: a Python string, a PBytes, or
         * anything else. state_0_ bits are 0b1 for the string path with its Struct0Data, 0b10 for
         * one cached buffer library in struct1_cache, 0b100 for the uncached library on PBytes,
         * and 0b1000 for the fallback. Bits only accumulate, except that enabling 0b100 clears
         * 0b10.
         */
        @GeneratedBy(StructBuiltins.ConstructStructNode.class)
        public static final class ConstructStructNodeGen extends ConstructStructNode {

            /**
             * State word inside Struct0Data that the inlined string-cast node uses for its own
             * bits. subUpdater(0, 7) gives it bits 0 to 6 of struct0_state_0_.
             */
            private static final InlineSupport.StateField STRUCT0_CONSTRUCT_STRUCT_NODE_STRUCT0_STATE_0_UPDATER = InlineSupport.StateField.create(Struct0Data.lookup_(), "struct0_state_0_");
            /**
             * A single static cast node shared by all instances. Its per-node state and children
             * live in the Struct0Data fields named here, which is why the string path passes the
             * Struct0Data, not this node, as the inlining target.
             */
            private static final CastToTruffleStringNode INLINED_STRUCT0_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            STRUCT0_CONSTRUCT_STRUCT_NODE_STRUCT0_STATE_0_UPDATER.subUpdater(0, 7),
                            InlineSupport.ReferenceField.create(Struct0Data.lookup_(), "struct0_castToTruffleStringNode__field1_",
                                            FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(Struct0Data.lookup_(), "struct0_castToTruffleStringNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(Struct0Data.lookup_(), "struct0_castToTruffleStringNode__field3_", Node.class)));
            /**
             * Field handle giving volatile reads and compare-and-set on struct1_cache. If two
             * threads specialize at once, the thread whose swap fails rereads the field and
             * decides again.
             */
            static final InlineSupport.ReferenceField<Struct1Data> STRUCT1_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "struct1_cache", Struct1Data.class);

            /**
             * Copied into a local at the start of each method, so all checks in one call see the
             * same bits. Because it is compilation-final, compiled code treats it as a constant;
             * that is why each change is preceded by transferToInterpreterAndInvalidate.
             */
            @CompilationFinal private int state_0_;
            /**
             * Holds the string path's helper nodes. It is assigned once in executeAndSpecialize
             * and is never cleared in this class.
             */
            @Child private Struct0Data struct0_cache;
            /**
             * Single-entry cache of a buffer library bound to one PBytes receiver. It is set to
             * null when the uncached 0b100 path takes over.
             */
            @Child @UnsafeAccessedField private Struct1Data struct1_cache;

            private ConstructStructNodeGen() {
            }

            /**
             * Tells whether the fallback may take arg1Value. It refuses a string while the string
             * path 0b1 is still off, and a PBytes while the uncached path 0b100 is still off, so
             * those values reach executeAndSpecialize and enable their own path. For example, with
             * state 0b1000 and a PBytes operand, the second test returns false.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if ((state_0 & 0b1) == 0 && PGuards.isString(arg1Value)) {
                    return false;
                }
                if ((state_0 & 0b100) == 0 && arg1Value instanceof PBytes) {
                    return false;
                }
                return true;
            }

            /**
             * Frame-taking entry point. It runs the same dispatch as the frameless execute below
             * but is typed to return Object and uses its own boundary helper for the uncached
             * PBytes path.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A zero state means nothing is specialized yet, so every check is skipped and the
                // call goes straight to specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        Struct0Data s0_ = struct0_cache;
                        // If the bit is set but the cache reads as null, the call does not fail.
                        // It falls through to the later checks and finally to
                        // executeAndSpecialize.
                        if (s0_ != null && PGuards.isString(arg1Value)) {
                            // The cache object serves as the inlining target because the inlined
                            // cast node keeps its state in Struct0Data fields.
                            Node inliningTarget__ = s0_;
                            return ConstructStructNode.struct(arg0Value, arg1Value, inliningTarget__, INLINED_STRUCT0_CAST_TO_TRUFFLE_STRING_NODE_, s0_.copyToByteArrayNode_, s0_.switchEncodingNode_,
                                            s0_.getCodeRangeNode_, s0_.constructAndRaiseNode_);
                        }
                    }
                    // The mask 0b110 covers both PBytes paths, so the instanceof test and cast run
                    // only once for either path.
                    if ((state_0 & 0b110) != 0) {
                        if (arg1Value instanceof PBytes) {
                            PBytes arg1Value_ = (PBytes) arg1Value;
                            if ((state_0 & 0b10) != 0) {
                                Struct1Data s1_ = struct1_cache;
                                if (s1_ != null) {
                                    // accepts checks that the cached library still fits this
                                    // receiver. A PBytes it rejects goes on to the uncached path
                                    // if that is enabled, or otherwise to respecialization.
                                    if (s1_.bufferLib_.accepts(arg1Value_)) {
                                        Node inliningTarget__1 = this;
                                        return ConstructStructNode.struct(arg0Value, arg1Value_, inliningTarget__1, s1_.bufferLib_);
                                    }
                                }
                            }
                            // The uncached path is taken once the single cached library has been
                            // replaced. It runs in a boundary method, so the uncached library
                            // calls are kept out of this compiled method.
                            if ((state_0 & 0b100) != 0) {
                                return struct2Boundary(state_0, arg0Value, arg1Value_);
                            }
                        }
                    }
                    // The fallback is tried last and is guarded again. A string or PBytes that
                    // only missed because a cache was empty is therefore not taken by the fallback
                    // while its own path is still off.
                    if ((state_0 & 0b1000) != 0) {
                        Node inliningTarget__2 = this;
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return ConstructStructNode.fallback(arg0Value, arg1Value, inliningTarget__2);
                        }
                    }
                }
                // Compiled code assumed the old state and caches, so it is invalidated before
                // executeAndSpecialize changes them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Runs the PBytes path with the uncached library. This node is set as the
             * encapsulating node for the call and restored in finally, even when struct throws, so
             * the uncached library sees this node as the current location.
             */
            @CompilerDirectives.TruffleBoundary
            private Object struct2Boundary(int state_0, Object arg0Value, PBytes arg1Value_) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    Node inliningTarget__1 = this;
                    // Nothing is stored here, so the uncached lookup for the receiver repeats on
                    // every call.
                    PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg1Value_);
                    return ConstructStructNode.struct(arg0Value, arg1Value_, inliningTarget__1, bufferLib__);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Same dispatch as the frame variant, but typed to return PStruct. It calls
             * struct2Boundary0 for the uncached path so the return type matches.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public PStruct execute(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        Struct0Data s0_ = struct0_cache;
                        if (s0_ != null && PGuards.isString(arg1Value)) {
                            Node inliningTarget__ = s0_;
                            return ConstructStructNode.struct(arg0Value, arg1Value, inliningTarget__, INLINED_STRUCT0_CAST_TO_TRUFFLE_STRING_NODE_, s0_.copyToByteArrayNode_, s0_.switchEncodingNode_,
                                            s0_.getCodeRangeNode_, s0_.constructAndRaiseNode_);
                        }
                    }
                    if ((state_0 & 0b110) != 0) {
                        if (arg1Value instanceof PBytes) {
                            PBytes arg1Value_ = (PBytes) arg1Value;
                            if ((state_0 & 0b10) != 0) {
                                Struct1Data s1_ = struct1_cache;
                                if (s1_ != null) {
                                    if (s1_.bufferLib_.accepts(arg1Value_)) {
                                        Node inliningTarget__1 = this;
                                        return ConstructStructNode.struct(arg0Value, arg1Value_, inliningTarget__1, s1_.bufferLib_);
                                    }
                                }
                            }
                            if ((state_0 & 0b100) != 0) {
                                return struct2Boundary0(state_0, arg0Value, arg1Value_);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        Node inliningTarget__2 = this;
                        if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                            return ConstructStructNode.fallback(arg0Value, arg1Value, inliningTarget__2);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            @CompilerDirectives.TruffleBoundary
            private PStruct struct2Boundary0(int state_0, Object arg0Value, PBytes arg1Value_) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    Node inliningTarget__1 = this;
                    PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg1Value_);
                    return ConstructStructNode.struct(arg0Value, arg1Value_, inliningTarget__1, bufferLib__);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Takes the first path whose guard holds, in the order string, PBytes, fallback. It
             * creates what that path caches, updates state_0_ and runs the path. For example, a
             * first PBytes call leaves 0b10 with one cached library; a later PBytes that the
             * library rejects leaves 0b100 with struct1_cache emptied.
             */
            private PStruct executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (PGuards.isString(arg1Value)) {
                    Node inliningTarget__ = null;
                    // The string branch runs here only while 0b1 is unset. After that, strings
                    // take the fast path, so a Struct0Data is normally built once per node.
                    Struct0Data s0_ = insert(new Struct0Data());
                    inliningTarget__ = s0_;
                    TruffleString.CopyToByteArrayNode copyToByteArrayNode__ = s0_.insert(TruffleString.CopyToByteArrayNode.create());
                    // Each helper node is inserted as a child of the Struct0Data and null-checked
                    // before being stored in it.
                    Objects.requireNonNull(copyToByteArrayNode__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                    s0_.copyToByteArrayNode_ = copyToByteArrayNode__;
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = s0_.insert(SwitchEncodingNode.create());
                    Objects.requireNonNull(switchEncodingNode__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                    s0_.switchEncodingNode_ = switchEncodingNode__;
                    TruffleString.GetCodeRangeNode getCodeRangeNode__ = s0_.insert(GetCodeRangeNode.create());
                    Objects.requireNonNull(getCodeRangeNode__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                    s0_.getCodeRangeNode_ = getCodeRangeNode__;
                    PConstructAndRaiseNode constructAndRaiseNode__ = s0_.insert(PConstructAndRaiseNode.create());
                    Objects.requireNonNull(constructAndRaiseNode__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                    s0_.constructAndRaiseNode_ = constructAndRaiseNode__;
                    // Orders the writes that fill the Struct0Data before the write that publishes
                    // it. Another thread that reads struct0_cache then sees its children filled
                    // in.
                    VarHandle.storeStoreFence();
                    struct0_cache = s0_;
                    // The string bit is written after the cache field, so the field is assigned
                    // before the fast path is enabled.
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return ConstructStructNode.struct(arg0Value, arg1Value, inliningTarget__, INLINED_STRUCT0_CAST_TO_TRUFFLE_STRING_NODE_, copyToByteArrayNode__, switchEncodingNode__, getCodeRangeNode__,
                                    constructAndRaiseNode__);
                }
                if (arg1Value instanceof PBytes) {
                    PBytes arg1Value_ = (PBytes) arg1Value;
                    Node inliningTarget__1 = null;
                    // The cached-library attempt runs only while the uncached path 0b100 is off.
                    // Once that bit is on, every PBytes goes directly to the uncached block below.
                    if ((state_0 & 0b100) == 0) {
                        // Retry loop for the compare-and-set. If another thread replaced
                        // struct1_cache between the volatile read and the swap, the loop rereads
                        // the field and decides again.
                        while (true) {
                            int count1_ = 0;
                            Struct1Data s1_ = STRUCT1_CACHE_UPDATER.getVolatile(this);
                            Struct1Data s1_original = s1_;
                            // An existing entry that rejects this receiver raises count1_ to 1,
                            // which reaches the limit. No second entry is made, and the loop exits
                            // to the uncached block.
                            if (s1_ != null) {
                                if (s1_.bufferLib_.accepts(arg1Value_)) {
                                    inliningTarget__1 = this;
                                } else {
                                    count1_++;
                                    s1_ = null;
                                }
                            }
                            // The single allowed entry is created only when no entry was seen;
                            // count1_ < 1 holds exactly in that case.
                            if (s1_ == null && count1_ < (1)) {
                                s1_ = insert(new Struct1Data());
                                inliningTarget__1 = this;
                                PythonBufferAccessLibrary bufferLib__ = s1_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg1Value_));
                                Objects.requireNonNull(bufferLib__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                s1_.bufferLib_ = bufferLib__;
                                // The entry is published only if struct1_cache still holds the
                                // value read at the top of this pass. Otherwise the entry just
                                // built is discarded and the loop runs again.
                                if (!STRUCT1_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                    continue;
                                }
                                state_0 |= 0b10;
                                state_0_ = state_0;
                            }
                            // Reached both for a newly installed entry and for an existing one
                            // that accepts the receiver. state_0_ is written only when 0b10 was
                            // not already set.
                            if (s1_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b10;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return ConstructStructNode.struct(arg0Value, arg1Value_, inliningTarget__1, s1_.bufferLib_);
                            }
                            break;
                        }
                    }
                    {
                        // Switches PBytes to the uncached library: struct1_cache is dropped and
                        // 0b10 is cleared. For example, state 0b011 becomes (0b011 & 0xfffffffd) |
                        // 0b100 = 0b101, which keeps the string bit.
                        PythonBufferAccessLibrary bufferLib__;
                        Node inliningTarget__11 = null;
                        // The encapsulating node is set before getUncached and the struct call,
                        // then restored in finally, the same way as in struct2Boundary.
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            inliningTarget__11 = this;
                            bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg1Value_);
                            struct1_cache = null;
                            state_0 = (state_0 & 0xfffffffd) | 0b100;
                            state_0_ = state_0;
                            return ConstructStructNode.struct(arg0Value, arg1Value_, inliningTarget__11, bufferLib__);
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                }
                // Any value that is neither a string nor a PBytes enables the fallback. That path
                // caches nothing and uses this node as the inlining target.
                Node inliningTarget__2 = null;
                inliningTarget__2 = this;
                state_0 |= 0b1000;
                state_0_ = state_0;
                return ConstructStructNode.fallback(arg0Value, arg1Value, inliningTarget__2);
            }

            @GeneratedBy(StructBuiltins.ConstructStructNode.class)
            @DenyReplace
            private static final class Struct0Data extends Node implements SpecializationDataNode {

                /**
                 * State word that the inlined cast node reads and writes through the updater built
                 * from lookup_.
                 */
                @CompilationFinal @UnsafeAccessedField private int struct0_state_0_;
                /**
                 * These three fields hold the inlined cast node's children. They are reached
                 * through the ReferenceField handles created in the enclosing class, not by direct
                 * field access.
                 */
                @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node struct0_castToTruffleStringNode__field1_;
                @Child @UnsafeAccessedField private Node struct0_castToTruffleStringNode__field2_;
                @Child @UnsafeAccessedField private Node struct0_castToTruffleStringNode__field3_;
                @Child CopyToByteArrayNode copyToByteArrayNode_;
                @Child SwitchEncodingNode switchEncodingNode_;
                @Child GetCodeRangeNode getCodeRangeNode_;
                @Child PConstructAndRaiseNode constructAndRaiseNode_;

                Struct0Data() {
                }

                /**
                 * Gives the enclosing node a lookup with access to these private fields, which is
                 * needed to build the field handles.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            @GeneratedBy(StructBuiltins.ConstructStructNode.class)
            @DenyReplace
            private static final class Struct1Data extends Node implements SpecializationDataNode {

                @Child PythonBufferAccessLibrary bufferLib_;

                Struct1Data() {
                }
            }
        }
    }

    /**
     * Singleton factory for InitNode. Like the constructor factory, it takes no creation
     * arguments.
     */
    @GeneratedBy(StructBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public InitNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InitNode create() {
            return new InitNodeGen();
        }

        /**
         * Runs init only when self is a PStruct; bit 0b1 marks that the ConstructStructNode child
         * exists. Any other self raises UnsupportedSpecializationException from
         * executeAndSpecialize.
         */
        @GeneratedBy(StructBuiltins.InitNode.class)
        public static final class InitNodeGen extends InitNode {

            @CompilationFinal private int state_0_;
            @Child private ConstructStructNode constructStructNode_;

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArg, Object formatArg) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (selfArg instanceof PStruct) {
                        PStruct selfArg_ = (PStruct) selfArg;
                        ConstructStructNode constructStructNode__ = constructStructNode_;
                        // Both the state bit and the child are checked; a null child falls back to
                        // executeAndSpecialize.
                        if (constructStructNode__ != null) {
                            return InitNode.init(selfArg_, formatArg, constructStructNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfArg, formatArg);
            }

            private Object executeAndSpecialize(Object selfArg, Object formatArg) {
                int state_0 = state_0_;
                if (selfArg instanceof PStruct) {
                    PStruct selfArg_ = (PStruct) selfArg;
                    // The child comes from ConstructStructNodeFactory.create with empty state and
                    // is then shared by every later init call on this node.
                    ConstructStructNode constructStructNode__ = insert(ConstructStructNodeFactory.create());
                    Objects.requireNonNull(constructStructNode__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                    // Fence so the child's construction is ordered before the write that lets
                    // other threads read constructStructNode_.
                    VarHandle.storeStoreFence();
                    constructStructNode_ = constructStructNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return InitNode.init(selfArg_, formatArg, constructStructNode__);
                }
                // The exception carries both operands and no child nodes, since this node has
                // none.
                throw new UnsupportedSpecializationException(this, null, selfArg, formatArg);
            }
        }
    }

    /**
     * Factory for StructPackNode. The node's execute takes three operands: self, the positional
     * argument array and the keyword array.
     */
    @GeneratedBy(StructBuiltins.StructPackNode.class)
    public static final class StructPackNodeFactory implements NodeFactory<StructPackNode> {

        private static final StructPackNodeFactory STRUCT_PACK_NODE_FACTORY_INSTANCE = new StructPackNodeFactory();

        private StructPackNodeFactory() {
        }

        @Override
        public Class<StructPackNode> getNodeClass() {
            return StructPackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructPackNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<StructPackNode> getInstance() {
            return STRUCT_PACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructPackNode create() {
            return new StructPackNodeGen();
        }

        /**
         * Packs only when self is a PStruct. Bit 0b1 marks the PackValueNode child, and bit 1 of
         * the same state_0_ is owned by the inlined raise node.
         */
        @GeneratedBy(StructBuiltins.StructPackNode.class)
        public static final class StructPackNodeGen extends StructPackNode {

            private static final InlineSupport.StateField STATE_0_StructPackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(1, 1) gives the inlined raise node bit 1 of state_0_, next to the
             * specialization bit, so its state changes go into this node's field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_StructPackNode_UPDATER.subUpdater(1, 1)
                            ));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private PackValueNode packValueNode_;

            private StructPackNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArg, Object[] argsArg, PKeyword[] kwargsArg) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    if (selfArg instanceof PStruct) {
                        PStruct selfArg_ = (PStruct) selfArg;
                        PackValueNode packValueNode__ = packValueNode_;
                        if (packValueNode__ != null) {
                            Node inliningTarget__ = this;
                            // The language instance is looked up on each call and is not kept in a
                            // field.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return StructPackNode.pack(frameValue, selfArg_, argsArg, kwargsArg, inliningTarget__, language__, packValueNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArg, argsArg, kwargsArg);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArg, Object[] argsArg, PKeyword[] kwargsArg) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (selfArg instanceof PStruct) {
                    PStruct selfArg_ = (PStruct) selfArg;
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    // One PackValueNode per pack node, inserted as a child, null-checked, then
                    // fenced and published before the state bit is set.
                    PackValueNode packValueNode__ = insert(StructNodesFactory.PackValueNodeGen.create());
                    Objects.requireNonNull(packValueNode__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                    VarHandle.storeStoreFence();
                    packValueNode_ = packValueNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return StructPackNode.pack(frameValue, selfArg_, argsArg, kwargsArg, inliningTarget__, language__, packValueNode__, INLINED_RAISE_NODE_);
                }
                // Any self that is not a PStruct has no matching specialization and raises with
                // all three operands.
                throw new UnsupportedSpecializationException(this, null, selfArg, argsArg, kwargsArg);
            }
        }
    }

    /**
     * Factory for StructPackIntoNode. Its node reads four operands through ReadArgumentNode
     * children, so creation takes one ReadArgumentNode array.
     */
    @GeneratedBy(StructBuiltins.StructPackIntoNode.class)
    public static final class StructPackIntoNodeFactory implements NodeFactory<StructPackIntoNode> {

        private static final StructPackIntoNodeFactory STRUCT_PACK_INTO_NODE_FACTORY_INSTANCE = new StructPackIntoNodeFactory();

        private StructPackIntoNodeFactory() {
        }

        @Override
        public Class<StructPackIntoNode> getNodeClass() {
            return StructPackIntoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public StructPackIntoNode createNode(Object... args) {
            // A null array is accepted and yields a node whose four argument children are all
            // null. A non-array argument, or more than one argument, is rejected.
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<StructPackIntoNode> getInstance() {
            return STRUCT_PACK_INTO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructPackIntoNode create(ReadArgumentNode[] arguments) {
            return new StructPackIntoNodeGen(arguments);
        }

        /**
         * Writes packed values into a buffer at an int offset. Under bit 0b1 it keeps up to three
         * PackInto0Data entries, each with a library bound to one buffer type. Under bit 0b10 it
         * uses one uncached-library path with its own call data and PackValueNode, enabled when no
         * entry fits and the list is full; the list is then dropped. Bit 2 belongs to the uncached
         * path's inlined raise node.
         */
        @GeneratedBy(StructBuiltins.StructPackIntoNode.class)
        public static final class StructPackIntoNodeGen extends StructPackIntoNode {

            private static final InlineSupport.StateField PACK_INTO0_STRUCT_PACK_INTO_NODE_PACK_INTO0_STATE_0_UPDATER = InlineSupport.StateField.create(PackInto0Data.lookup_(), "packInto0_state_0_");
            /**
             * Each PackInto0Data has its own raise-node state in bit 0 of packInto0_state_0_, so
             * cached entries do not share raise state.
             */
            private static final PRaiseNode INLINED_PACK_INTO0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            PACK_INTO0_STRUCT_PACK_INTO_NODE_PACK_INTO0_STATE_0_UPDATER.subUpdater(0, 1)
                            ));
            private static final InlineSupport.StateField STATE_0_StructPackIntoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(2, 1) puts the uncached path's raise-node state in bit 2 of state_0_,
             * above the two path bits.
             */
            private static final PRaiseNode INLINED_PACK_INTO1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_StructPackIntoNode_UPDATER.subUpdater(2, 1)
                            ));
            /**
             * Handle for volatile reads and compare-and-set of the list head, used while adding
             * entries.
             */
            static final InlineSupport.ReferenceField<PackInto0Data> PACK_INTO0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "packInto0_cache",
                            PackInto0Data.class);

            /**
             * Children that read the four operands from the frame in execute(VirtualFrame). Any
             * position past the end of the creation array is null.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private PackInto0Data packInto0_cache;
            /**
             * Children of the uncached path (0b10). They stay null until that path is first
             * chosen.
             */
            @Child private InteropCallData packInto1_callData_;
            @Child private PackValueNode packInto1_packValueNode_;

            private StructPackIntoNodeGen(ReadArgumentNode[] arguments) {
                // The array passes through createCasts first; indexes past its end give null
                // children. For example, a two-element array fills arguments0_ and arguments1_ and
                // leaves the other two null.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? ((ReadArgumentNode) arguments_[0]) : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? ((ReadArgumentNode) arguments_[1]) : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? ((ReadArgumentNode) arguments_[2]) : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? ((ReadArgumentNode) arguments_[3]) : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, PStruct structArg, Object bufferArg, int offsetArg, Object[] argsArg) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        // Walks the entries from newest to oldest, because each new entry is
                        // linked in front of the old head. The first entry whose library accepts
                        // the buffer is used, and @ExplodeLoop unrolls the walk in compiled code.
                        for (PackInto0Data s0_ = packInto0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(bufferArg)) {
                                return StructPackIntoNode.packInto(frameValue, structArg, bufferArg, offsetArg, argsArg, /* inliningTarget */ s0_, s0_.callData_, s0_.bufferLib_, s0_.packValueNode_, INLINED_PACK_INTO0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        InteropCallData callData__ = packInto1_callData_;
                        if (callData__ != null) {
                            PackValueNode packValueNode__ = packInto1_packValueNode_;
                            if (packValueNode__ != null) {
                                PythonBufferAccessLibrary bufferLib__;
                                Node inliningTarget__ = null;
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    inliningTarget__ = this;
                                    // getUncached() with no receiver returns the uncached library,
                                    // usable for any buffer. This node is the encapsulating node
                                    // for the call and is restored in finally.
                                    bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    return StructPackIntoNode.packInto(frameValue, structArg, bufferArg, offsetArg, argsArg, inliningTarget__, callData__, bufferLib__, packValueNode__, INLINED_PACK_INTO1_RAISE_NODE_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, structArg, bufferArg, offsetArg, argsArg);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                if ((state_0 & 0b11) != 0) {
                    if (arguments0Value_ instanceof PStruct) {
                        PStruct arguments0Value__ = (PStruct) arguments0Value_;
                        // The offset must already be an Integer; any other boxed type takes the
                        // slow path and ends in UnsupportedSpecializationException.
                        if (arguments2Value_ instanceof Integer) {
                            int arguments2Value__ = (int) arguments2Value_;
                            if (arguments3Value_ instanceof Object[]) {
                                Object[] arguments3Value__ = (Object[]) arguments3Value_;
                                if ((state_0 & 0b1) != 0) {
                                    for (PackInto0Data s0_ = packInto0_cache; s0_ != null; s0_ = s0_.next_) {
                                        if (s0_.bufferLib_.accepts(arguments1Value_)) {
                                            return StructPackIntoNode.packInto(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, /* inliningTarget */ s0_, s0_.callData_, s0_.bufferLib_, s0_.packValueNode_, INLINED_PACK_INTO0_RAISE_NODE_);
                                        }
                                    }
                                }
                                if ((state_0 & 0b10) != 0) {
                                    InteropCallData callData__ = packInto1_callData_;
                                    if (callData__ != null) {
                                        PackValueNode packValueNode__ = packInto1_packValueNode_;
                                        if (packValueNode__ != null) {
                                            PythonBufferAccessLibrary bufferLib__;
                                            Node inliningTarget__ = null;
                                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                            Node prev_ = encapsulating_.set(this);
                                            try {
                                                inliningTarget__ = this;
                                                bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                                return StructPackIntoNode.packInto(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, inliningTarget__, callData__, bufferLib__, packValueNode__, INLINED_PACK_INTO1_RAISE_NODE_);
                                            } finally {
                                                encapsulating_.set(prev_);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Checks the three typed operands, then reuses or adds a per-type entry. It enables
             * the uncached path when three entries exist and none accepts the buffer, or when that
             * path is already on. Operands of the wrong type raise with the four argument children
             * attached.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object structArg, Object bufferArg, Object offsetArg, Object argsArg) {
                int state_0 = state_0_;
                if (structArg instanceof PStruct) {
                    PStruct structArg_ = (PStruct) structArg;
                    if (offsetArg instanceof Integer) {
                        int offsetArg_ = (int) offsetArg;
                        if (argsArg instanceof Object[]) {
                            Object[] argsArg_ = (Object[]) argsArg;
                            Node inliningTarget__ = null;
                            // Skipped once 0b10 is set: after the switch to the uncached path, no
                            // new per-type entries are made.
                            if ((state_0 & 0b10) == 0) {
                                while (true) {
                                    int count0_ = 0;
                                    PackInto0Data s0_ = PACK_INTO0_CACHE_UPDATER.getVolatile(this);
                                    PackInto0Data s0_original = s0_;
                                    // Counts entries that reject the buffer; s0_ ends null only
                                    // when the whole list was walked without a match.
                                    while (s0_ != null) {
                                        if (s0_.bufferLib_.accepts(bufferArg)) {
                                            inliningTarget__ = s0_;
                                            break;
                                        }
                                        count0_++;
                                        s0_ = s0_.next_;
                                    }
                                    // A new entry is added only while fewer than three exist. For
                                    // example, with entries for three buffer types, a fourth type
                                    // ends the walk with count0_ at 3, so nothing is added and the
                                    // uncached block below runs.
                                    if (s0_ == null && count0_ < 3) {
                                        // The new entry links to the head read at the top of this
                                        // pass, so it sits in front of the existing entries.
                                        s0_ = insert(new PackInto0Data(s0_original));
                                        inliningTarget__ = s0_;
                                        // Each entry gets its own call data, library and
                                        // PackValueNode, all inserted as children of the entry
                                        // rather than of this node.
                                        InteropCallData callData__ = s0_.insert(InteropCallData.createFor(s0_));
                                        Objects.requireNonNull(callData__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                        s0_.callData_ = callData__;
                                        PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(bufferArg));
                                        Objects.requireNonNull(bufferLib__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                        s0_.bufferLib_ = bufferLib__;
                                        PackValueNode packValueNode__ = s0_.insert(StructNodesFactory.PackValueNodeGen.create());
                                        Objects.requireNonNull(packValueNode__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                        s0_.packValueNode_ = packValueNode__;
                                        // If another thread changed the head in the meantime, the
                                        // entry just built is dropped and the list is walked
                                        // again.
                                        if (!PACK_INTO0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                            continue;
                                        }
                                        state_0 |= 0b1;
                                        state_0_ = state_0;
                                    }
                                    // Covers both a reused entry and a new one; the state word is
                                    // written only when bit 0b1 changes.
                                    if (s0_ != null) {
                                        int state_0_previous = state_0;
                                        state_0 |= 0b1;
                                        if (state_0_previous != state_0) {
                                            state_0_ = state_0;
                                        }
                                        return StructPackIntoNode.packInto(frameValue, structArg_, bufferArg, offsetArg_, argsArg_, inliningTarget__, s0_.callData_, s0_.bufferLib_, s0_.packValueNode_, INLINED_PACK_INTO0_RAISE_NODE_);
                                    }
                                    break;
                                }
                            }
                            {
                                // Uncached path: installs call data and a PackValueNode on this
                                // node, clears the list, and sets 0b10 while clearing 0b1. For
                                // example, state 0b101 (list plus raise bit 2) becomes (0b101 &
                                // 0xfffffffe) | 0b10 = 0b110.
                                PythonBufferAccessLibrary bufferLib__;
                                Node inliningTarget__1 = null;
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    inliningTarget__1 = this;
                                    InteropCallData callData__ = insert(InteropCallData.createFor(this));
                                    Objects.requireNonNull(callData__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                    // Each field write is preceded by a fence, so readers of the
                                    // field see the child fully built.
                                    VarHandle.storeStoreFence();
                                    packInto1_callData_ = callData__;
                                    bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    PackValueNode packValueNode__ = insert(StructNodesFactory.PackValueNodeGen.create());
                                    Objects.requireNonNull(packValueNode__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                    VarHandle.storeStoreFence();
                                    packInto1_packValueNode_ = packValueNode__;
                                    // Dropping the list ends per-type caching. The fast path's 0b1
                                    // branch is not taken again because that bit is cleared just
                                    // after.
                                    packInto0_cache = null;
                                    state_0 = (state_0 & 0xfffffffe) | 0b10;
                                    state_0_ = state_0;
                                    return StructPackIntoNode.packInto(frameValue, structArg_, bufferArg, offsetArg_, argsArg_, inliningTarget__1, callData__, bufferLib__, packValueNode__, INLINED_PACK_INTO1_RAISE_NODE_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                // Reports the four argument children alongside the operand values.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_, arguments1_, arguments2_, arguments3_}, structArg, bufferArg, offsetArg, argsArg);
            }

            @GeneratedBy(StructBuiltins.StructPackIntoNode.class)
            @DenyReplace
            private static final class PackInto0Data extends Node implements SpecializationDataNode {

                @Child PackInto0Data next_;
                @CompilationFinal @UnsafeAccessedField private int packInto0_state_0_;
                @Child InteropCallData callData_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child PackValueNode packValueNode_;

                PackInto0Data(PackInto0Data next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for StructUnpackNode: two operands and no creation arguments.
     */
    @GeneratedBy(StructBuiltins.StructUnpackNode.class)
    public static final class StructUnpackNodeFactory implements NodeFactory<StructUnpackNode> {

        private static final StructUnpackNodeFactory STRUCT_UNPACK_NODE_FACTORY_INSTANCE = new StructUnpackNodeFactory();

        private StructUnpackNodeFactory() {
        }

        @Override
        public Class<StructUnpackNode> getNodeClass() {
            return StructUnpackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructUnpackNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<StructUnpackNode> getInstance() {
            return STRUCT_UNPACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructUnpackNode create() {
            return new StructUnpackNodeGen();
        }

        /**
         * Uses the same caching layout as the pack-into node. Under 0b1 it keeps up to three
         * Unpack0Data entries per buffer type. Under 0b10 it has an uncached path with its own
         * call data and UnpackValueNode, and bit 2 holds that path's raise state. It has two
         * dispatching entry points, one of which takes an untyped struct operand.
         */
        @GeneratedBy(StructBuiltins.StructUnpackNode.class)
        public static final class StructUnpackNodeGen extends StructUnpackNode {

            private static final InlineSupport.StateField UNPACK0_STRUCT_UNPACK_NODE_UNPACK0_STATE_0_UPDATER = InlineSupport.StateField.create(Unpack0Data.lookup_(), "unpack0_state_0_");
            /**
             * Each cached entry keeps its raise-node state in bit 0 of its own unpack0_state_0_.
             */
            private static final PRaiseNode INLINED_UNPACK0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            UNPACK0_STRUCT_UNPACK_NODE_UNPACK0_STATE_0_UPDATER.subUpdater(0, 1)
                            ));
            private static final InlineSupport.StateField STATE_0_StructUnpackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The uncached path's raise node uses bit 2 of state_0_, above the two path bits.
             */
            private static final PRaiseNode INLINED_UNPACK1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_StructUnpackNode_UPDATER.subUpdater(2, 1)
                            ));
            static final InlineSupport.ReferenceField<Unpack0Data> UNPACK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpack0_cache", Unpack0Data.class);

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Unpack0Data unpack0_cache;
            @Child private InteropCallData unpack1_callData_;
            @Child private UnpackValueNode unpack1_unpackValueNode_;

            private StructUnpackNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object structArg, Object bufferArg) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if (structArg instanceof PStruct) {
                        PStruct structArg_ = (PStruct) structArg;
                        if ((state_0 & 0b1) != 0) {
                            // Newest entry first. The matching entry is both the inlining target
                            // and the node the language is looked up from.
                            for (Unpack0Data s0_ = unpack0_cache; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(bufferArg)) {
                                    Node inliningTarget__ = s0_;
                                    PythonLanguage language__ = PythonLanguage.get(s0_);
                                    return StructUnpackNode.unpack(frameValue, structArg_, bufferArg, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, s0_.unpackValueNode_, INLINED_UNPACK0_RAISE_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            InteropCallData callData__1 = unpack1_callData_;
                            if (callData__1 != null) {
                                UnpackValueNode unpackValueNode__ = unpack1_unpackValueNode_;
                                if (unpackValueNode__ != null) {
                                    PythonBufferAccessLibrary bufferLib__;
                                    Node inliningTarget__ = null;
                                    PythonLanguage language__ = null;
                                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                    Node prev_ = encapsulating_.set(this);
                                    try {
                                        inliningTarget__ = this;
                                        language__ = PythonLanguage.get(this);
                                        // Uncached path: the library is fetched uncached on every
                                        // call, the language comes from this node, and the
                                        // encapsulating node is set and restored around the call.
                                        bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                        return StructUnpackNode.unpack(frameValue, structArg_, bufferArg, inliningTarget__, language__, callData__1, bufferLib__, unpackValueNode__, INLINED_UNPACK1_RAISE_NODE_);
                                    } finally {
                                        encapsulating_.set(prev_);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, structArg, bufferArg);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, PStruct structArg, Object bufferArg) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        for (Unpack0Data s0_ = unpack0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(bufferArg)) {
                                Node inliningTarget__ = s0_;
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return StructUnpackNode.unpack(frameValue, structArg, bufferArg, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, s0_.unpackValueNode_, INLINED_UNPACK0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        InteropCallData callData__1 = unpack1_callData_;
                        if (callData__1 != null) {
                            UnpackValueNode unpackValueNode__ = unpack1_unpackValueNode_;
                            if (unpackValueNode__ != null) {
                                PythonBufferAccessLibrary bufferLib__;
                                Node inliningTarget__ = null;
                                PythonLanguage language__ = null;
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    inliningTarget__ = this;
                                    language__ = PythonLanguage.get(this);
                                    bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    return StructUnpackNode.unpack(frameValue, structArg, bufferArg, inliningTarget__, language__, callData__1, bufferLib__, unpackValueNode__, INLINED_UNPACK1_RAISE_NODE_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, structArg, bufferArg);
            }

            /**
             * Reuses an accepting entry, adds one while fewer than three exist, or else switches
             * to the uncached path. For example, buffers of types A, B and C make three entries; a
             * D buffer finds no match with count0_ at 3, so unpack0_cache becomes null and 0b1 is
             * replaced by 0b10, with bit 2 kept if set.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object structArg, Object bufferArg) {
                int state_0 = state_0_;
                if (structArg instanceof PStruct) {
                    PStruct structArg_ = (PStruct) structArg;
                    Node inliningTarget__ = null;
                    PythonLanguage language__ = null;
                    // Once the uncached path is on, no entry lookup happens and the block below
                    // runs every time.
                    if ((state_0 & 0b10) == 0) {
                        while (true) {
                            int count0_ = 0;
                            Unpack0Data s0_ = UNPACK0_CACHE_UPDATER.getVolatile(this);
                            Unpack0Data s0_original = s0_;
                            while (s0_ != null) {
                                if (s0_.bufferLib_.accepts(bufferArg)) {
                                    inliningTarget__ = s0_;
                                    language__ = PythonLanguage.get(s0_);
                                    break;
                                }
                                count0_++;
                                s0_ = s0_.next_;
                            }
                            // The new entry goes in front of the old head. Its library is created
                            // for this buffer, so later buffers that it accepts reuse the entry.
                            if (s0_ == null && count0_ < 3) {
                                s0_ = insert(new Unpack0Data(s0_original));
                                inliningTarget__ = s0_;
                                language__ = PythonLanguage.get(s0_);
                                InteropCallData callData__2 = s0_.insert(InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__2, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                s0_.callData_ = callData__2;
                                PythonBufferAccessLibrary bufferLib__2 = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(bufferArg));
                                Objects.requireNonNull(bufferLib__2, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                s0_.bufferLib_ = bufferLib__2;
                                UnpackValueNode unpackValueNode__2 = s0_.insert(StructNodesFactory.UnpackValueNodeGen.create());
                                Objects.requireNonNull(unpackValueNode__2, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                s0_.unpackValueNode_ = unpackValueNode__2;
                                // Lost race for the head: the entry is dropped and the list is
                                // walked again from the new head.
                                if (!UNPACK0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 0b1;
                                state_0_ = state_0;
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return StructUnpackNode.unpack(frameValue, structArg_, bufferArg, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, s0_.unpackValueNode_, INLINED_UNPACK0_RAISE_NODE_);
                            }
                            break;
                        }
                    }
                    {
                        // Uncached switch: call data and an UnpackValueNode are created on this
                        // node, each fenced before publication. Then the list is dropped and 0b1
                        // is replaced by 0b10.
                        PythonBufferAccessLibrary bufferLib__3;
                        Node inliningTarget__1 = null;
                        PythonLanguage language__1 = null;
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            inliningTarget__1 = this;
                            language__1 = PythonLanguage.get(this);
                            InteropCallData callData__3 = insert(InteropCallData.createFor(this));
                            Objects.requireNonNull(callData__3, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                            VarHandle.storeStoreFence();
                            unpack1_callData_ = callData__3;
                            bufferLib__3 = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                            UnpackValueNode unpackValueNode__3 = insert(StructNodesFactory.UnpackValueNodeGen.create());
                            Objects.requireNonNull(unpackValueNode__3, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                            VarHandle.storeStoreFence();
                            unpack1_unpackValueNode_ = unpackValueNode__3;
                            unpack0_cache = null;
                            state_0 = (state_0 & 0xfffffffe) | 0b10;
                            state_0_ = state_0;
                            return StructUnpackNode.unpack(frameValue, structArg_, bufferArg, inliningTarget__1, language__1, callData__3, bufferLib__3, unpackValueNode__3, INLINED_UNPACK1_RAISE_NODE_);
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                }
                // Reached only for a struct operand that is not a PStruct.
                throw new UnsupportedSpecializationException(this, null, structArg, bufferArg);
            }

            @GeneratedBy(StructBuiltins.StructUnpackNode.class)
            @DenyReplace
            private static final class Unpack0Data extends Node implements SpecializationDataNode {

                @Child Unpack0Data next_;
                @CompilationFinal @UnsafeAccessedField private int unpack0_state_0_;
                @Child InteropCallData callData_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child UnpackValueNode unpackValueNode_;

                Unpack0Data(Unpack0Data next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for StructIterUnpackNode: two operands and no creation arguments.
     */
    @GeneratedBy(StructBuiltins.StructIterUnpackNode.class)
    public static final class StructIterUnpackNodeFactory implements NodeFactory<StructIterUnpackNode> {

        private static final StructIterUnpackNodeFactory STRUCT_ITER_UNPACK_NODE_FACTORY_INSTANCE = new StructIterUnpackNodeFactory();

        private StructIterUnpackNodeFactory() {
        }

        @Override
        public Class<StructIterUnpackNode> getNodeClass() {
            return StructIterUnpackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructIterUnpackNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<StructIterUnpackNode> getInstance() {
            return STRUCT_ITER_UNPACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructIterUnpackNode create() {
            return new StructIterUnpackNodeGen();
        }

        /**
         * Follows the same three-entries-then-uncached scheme as the unpack node. iterUnpack takes
         * no UnpackValueNode, so entries hold only call data and a library, and the uncached path
         * needs only iterUnpack1_callData_.
         */
        @GeneratedBy(StructBuiltins.StructIterUnpackNode.class)
        public static final class StructIterUnpackNodeGen extends StructIterUnpackNode {

            private static final InlineSupport.StateField ITER_UNPACK0_STRUCT_ITER_UNPACK_NODE_ITER_UNPACK0_STATE_0_UPDATER = InlineSupport.StateField.create(IterUnpack0Data.lookup_(),
                            "iterUnpack0_state_0_");
            /**
             * Per-entry raise-node state, kept in bit 0 of each entry's iterUnpack0_state_0_.
             */
            private static final PRaiseNode INLINED_ITER_UNPACK0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            ITER_UNPACK0_STRUCT_ITER_UNPACK_NODE_ITER_UNPACK0_STATE_0_UPDATER.subUpdater(0, 1)
                            ));
            private static final InlineSupport.StateField STATE_0_StructIterUnpackNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The uncached path's raise node uses bit 2 of state_0_.
             */
            private static final PRaiseNode INLINED_ITER_UNPACK1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_StructIterUnpackNode_UPDATER.subUpdater(2, 1)
                            ));
            static final InlineSupport.ReferenceField<IterUnpack0Data> ITER_UNPACK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterUnpack0_cache",
                            IterUnpack0Data.class);

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private IterUnpack0Data iterUnpack0_cache;
            @Child private InteropCallData iterUnpack1_callData_;

            private StructIterUnpackNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object structArg, Object bufferArg) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if (structArg instanceof PStruct) {
                        PStruct structArg_ = (PStruct) structArg;
                        if ((state_0 & 0b1) != 0) {
                            for (IterUnpack0Data s0_ = iterUnpack0_cache; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(bufferArg)) {
                                    Node inliningTarget__ = s0_;
                                    PythonLanguage language__ = PythonLanguage.get(s0_);
                                    return StructIterUnpackNode.iterUnpack(frameValue, structArg_, bufferArg, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, INLINED_ITER_UNPACK0_RAISE_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            // The uncached path is usable once its call data exists. The library
                            // itself is fetched uncached on each call.
                            InteropCallData callData__ = iterUnpack1_callData_;
                            if (callData__ != null) {
                                PythonBufferAccessLibrary bufferLib__;
                                Node inliningTarget__ = null;
                                PythonLanguage language__ = null;
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    inliningTarget__ = this;
                                    language__ = PythonLanguage.get(this);
                                    bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    return StructIterUnpackNode.iterUnpack(frameValue, structArg_, bufferArg, inliningTarget__, language__, callData__, bufferLib__, INLINED_ITER_UNPACK1_RAISE_NODE_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, structArg, bufferArg);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, PStruct structArg, Object bufferArg) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        for (IterUnpack0Data s0_ = iterUnpack0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(bufferArg)) {
                                Node inliningTarget__ = s0_;
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return StructIterUnpackNode.iterUnpack(frameValue, structArg, bufferArg, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, INLINED_ITER_UNPACK0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        InteropCallData callData__ = iterUnpack1_callData_;
                        if (callData__ != null) {
                            PythonBufferAccessLibrary bufferLib__;
                            Node inliningTarget__ = null;
                            PythonLanguage language__ = null;
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                inliningTarget__ = this;
                                language__ = PythonLanguage.get(this);
                                bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                return StructIterUnpackNode.iterUnpack(frameValue, structArg, bufferArg, inliningTarget__, language__, callData__, bufferLib__, INLINED_ITER_UNPACK1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, structArg, bufferArg);
            }

            /**
             * Adds entries up to three per buffer type. When the list is full and none fits, it
             * installs the uncached call data, drops the list and moves from 0b1 to 0b10. For
             * example, state 0b101 becomes 0b110.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object structArg, Object bufferArg) {
                int state_0 = state_0_;
                if (structArg instanceof PStruct) {
                    PStruct structArg_ = (PStruct) structArg;
                    Node inliningTarget__ = null;
                    PythonLanguage language__ = null;
                    if ((state_0 & 0b10) == 0) {
                        while (true) {
                            int count0_ = 0;
                            IterUnpack0Data s0_ = ITER_UNPACK0_CACHE_UPDATER.getVolatile(this);
                            IterUnpack0Data s0_original = s0_;
                            while (s0_ != null) {
                                if (s0_.bufferLib_.accepts(bufferArg)) {
                                    inliningTarget__ = s0_;
                                    language__ = PythonLanguage.get(s0_);
                                    break;
                                }
                                count0_++;
                                s0_ = s0_.next_;
                            }
                            // count0_ < 3 caps the list at three entries; a full list with no
                            // match leads to the uncached block.
                            if (s0_ == null && count0_ < 3) {
                                s0_ = insert(new IterUnpack0Data(s0_original));
                                inliningTarget__ = s0_;
                                language__ = PythonLanguage.get(s0_);
                                InteropCallData callData__1 = s0_.insert(InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__1, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                s0_.callData_ = callData__1;
                                PythonBufferAccessLibrary bufferLib__1 = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(bufferArg));
                                Objects.requireNonNull(bufferLib__1, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                s0_.bufferLib_ = bufferLib__1;
                                // If the swap fails because another thread moved the head, the new
                                // entry is discarded and the loop retries.
                                if (!ITER_UNPACK0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 0b1;
                                state_0_ = state_0;
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return StructIterUnpackNode.iterUnpack(frameValue, structArg_, bufferArg, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, INLINED_ITER_UNPACK0_RAISE_NODE_);
                            }
                            break;
                        }
                    }
                    {
                        PythonBufferAccessLibrary bufferLib__2;
                        Node inliningTarget__1 = null;
                        PythonLanguage language__1 = null;
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            inliningTarget__1 = this;
                            language__1 = PythonLanguage.get(this);
                            // Call data is created on this node and fenced before being stored;
                            // the list is cleared afterwards.
                            InteropCallData callData__2 = insert(InteropCallData.createFor(this));
                            Objects.requireNonNull(callData__2, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                            VarHandle.storeStoreFence();
                            iterUnpack1_callData_ = callData__2;
                            bufferLib__2 = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                            iterUnpack0_cache = null;
                            state_0 = (state_0 & 0xfffffffe) | 0b10;
                            state_0_ = state_0;
                            return StructIterUnpackNode.iterUnpack(frameValue, structArg_, bufferArg, inliningTarget__1, language__1, callData__2, bufferLib__2, INLINED_ITER_UNPACK1_RAISE_NODE_);
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                }
                throw new UnsupportedSpecializationException(this, null, structArg, bufferArg);
            }

            @GeneratedBy(StructBuiltins.StructIterUnpackNode.class)
            @DenyReplace
            private static final class IterUnpack0Data extends Node implements SpecializationDataNode {

                @Child IterUnpack0Data next_;
                @CompilationFinal @UnsafeAccessedField private int iterUnpack0_state_0_;
                @Child InteropCallData callData_;
                @Child PythonBufferAccessLibrary bufferLib_;

                IterUnpack0Data(IterUnpack0Data next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for StructUnpackFromNode: three operands and no creation arguments.
     */
    @GeneratedBy(StructBuiltins.StructUnpackFromNode.class)
    public static final class StructUnpackFromNodeFactory implements NodeFactory<StructUnpackFromNode> {

        private static final StructUnpackFromNodeFactory STRUCT_UNPACK_FROM_NODE_FACTORY_INSTANCE = new StructUnpackFromNodeFactory();

        private StructUnpackFromNodeFactory() {
        }

        @Override
        public Class<StructUnpackFromNode> getNodeClass() {
            return StructUnpackFromNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructUnpackFromNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<StructUnpackFromNode> getInstance() {
            return STRUCT_UNPACK_FROM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructUnpackFromNode create() {
            return new StructUnpackFromNodeGen();
        }

        /**
         * Unpacks from a buffer at an int offset, using the same three-entry-then-uncached buffer
         * caching as the unpack node. Bits 0b1 and 0b10 choose the path, and bit 2 holds the
         * uncached path's raise state.
         */
        @GeneratedBy(StructBuiltins.StructUnpackFromNode.class)
        public static final class StructUnpackFromNodeGen extends StructUnpackFromNode {

            private static final InlineSupport.StateField UNPACK_FROM0_STRUCT_UNPACK_FROM_NODE_UNPACK_FROM0_STATE_0_UPDATER = InlineSupport.StateField.create(UnpackFrom0Data.lookup_(),
                            "unpackFrom0_state_0_");
            private static final PRaiseNode INLINED_UNPACK_FROM0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            UNPACK_FROM0_STRUCT_UNPACK_FROM_NODE_UNPACK_FROM0_STATE_0_UPDATER.subUpdater(0, 1)
                            ));
            private static final InlineSupport.StateField STATE_0_StructUnpackFromNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_UNPACK_FROM1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_StructUnpackFromNode_UPDATER.subUpdater(2, 1)
                            ));
            static final InlineSupport.ReferenceField<UnpackFrom0Data> UNPACK_FROM0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unpackFrom0_cache",
                            UnpackFrom0Data.class);

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private UnpackFrom0Data unpackFrom0_cache;
            @Child private InteropCallData unpackFrom1_callData_;
            @Child private UnpackValueNode unpackFrom1_unpackValueNode_;

            private StructUnpackFromNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object structArg, Object bufferArg, Object offsetArg) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if (structArg instanceof PStruct) {
                        PStruct structArg_ = (PStruct) structArg;
                        // Only an Integer offset is accepted; any other boxed type goes to
                        // executeAndSpecialize and raises.
                        if (offsetArg instanceof Integer) {
                            int offsetArg_ = (int) offsetArg;
                            if ((state_0 & 0b1) != 0) {
                                for (UnpackFrom0Data s0_ = unpackFrom0_cache; s0_ != null; s0_ = s0_.next_) {
                                    if (s0_.bufferLib_.accepts(bufferArg)) {
                                        Node inliningTarget__ = s0_;
                                        PythonLanguage language__ = PythonLanguage.get(s0_);
                                        return StructUnpackFromNode.unpackFrom(frameValue, structArg_, bufferArg, offsetArg_, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, s0_.unpackValueNode_,
                                                        INLINED_UNPACK_FROM0_RAISE_NODE_);
                                    }
                                }
                            }
                            if ((state_0 & 0b10) != 0) {
                                InteropCallData callData__ = unpackFrom1_callData_;
                                if (callData__ != null) {
                                    UnpackValueNode unpackValueNode__ = unpackFrom1_unpackValueNode_;
                                    if (unpackValueNode__ != null) {
                                        PythonBufferAccessLibrary bufferLib__;
                                        Node inliningTarget__ = null;
                                        PythonLanguage language__ = null;
                                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                        Node prev_ = encapsulating_.set(this);
                                        try {
                                            inliningTarget__ = this;
                                            language__ = PythonLanguage.get(this);
                                            // Uncached path: generic library and language from
                                            // this node, with the encapsulating node set and
                                            // restored around the call.
                                            bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                            return StructUnpackFromNode.unpackFrom(frameValue, structArg_, bufferArg, offsetArg_, inliningTarget__, language__, callData__, bufferLib__, unpackValueNode__,
                                                            INLINED_UNPACK_FROM1_RAISE_NODE_);
                                        } finally {
                                            encapsulating_.set(prev_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, structArg, bufferArg, offsetArg);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, PStruct structArg, Object bufferArg, int offsetArg) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        for (UnpackFrom0Data s0_ = unpackFrom0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(bufferArg)) {
                                Node inliningTarget__ = s0_;
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return StructUnpackFromNode.unpackFrom(frameValue, structArg, bufferArg, offsetArg, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, s0_.unpackValueNode_,
                                                INLINED_UNPACK_FROM0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        InteropCallData callData__ = unpackFrom1_callData_;
                        if (callData__ != null) {
                            UnpackValueNode unpackValueNode__ = unpackFrom1_unpackValueNode_;
                            if (unpackValueNode__ != null) {
                                PythonBufferAccessLibrary bufferLib__;
                                Node inliningTarget__ = null;
                                PythonLanguage language__ = null;
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    inliningTarget__ = this;
                                    language__ = PythonLanguage.get(this);
                                    bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    return StructUnpackFromNode.unpackFrom(frameValue, structArg, bufferArg, offsetArg, inliningTarget__, language__, callData__, bufferLib__, unpackValueNode__,
                                                    INLINED_UNPACK_FROM1_RAISE_NODE_);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, structArg, bufferArg, offsetArg);
            }

            /**
             * Checks struct and offset types, then reuses or adds one of at most three
             * per-buffer-type entries, or else switches to the uncached path. For example, state
             * 0b001 with a fourth buffer type becomes (0b001 & 0xfffffffe) | 0b10 = 0b010.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object structArg, Object bufferArg, Object offsetArg) {
                int state_0 = state_0_;
                if (structArg instanceof PStruct) {
                    PStruct structArg_ = (PStruct) structArg;
                    if (offsetArg instanceof Integer) {
                        int offsetArg_ = (int) offsetArg;
                        Node inliningTarget__ = null;
                        PythonLanguage language__ = null;
                        if ((state_0 & 0b10) == 0) {
                            while (true) {
                                int count0_ = 0;
                                UnpackFrom0Data s0_ = UNPACK_FROM0_CACHE_UPDATER.getVolatile(this);
                                UnpackFrom0Data s0_original = s0_;
                                while (s0_ != null) {
                                    if (s0_.bufferLib_.accepts(bufferArg)) {
                                        inliningTarget__ = s0_;
                                        language__ = PythonLanguage.get(s0_);
                                        break;
                                    }
                                    count0_++;
                                    s0_ = s0_.next_;
                                }
                                // Fewer than three entries seen and none accepted: a new entry is
                                // built in front of the old head.
                                if (s0_ == null && count0_ < 3) {
                                    s0_ = insert(new UnpackFrom0Data(s0_original));
                                    inliningTarget__ = s0_;
                                    language__ = PythonLanguage.get(s0_);
                                    InteropCallData callData__2 = s0_.insert(InteropCallData.createFor(s0_));
                                    Objects.requireNonNull(callData__2, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                    s0_.callData_ = callData__2;
                                    PythonBufferAccessLibrary bufferLib__2 = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(bufferArg));
                                    Objects.requireNonNull(bufferLib__2, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                    s0_.bufferLib_ = bufferLib__2;
                                    UnpackValueNode unpackValueNode__2 = s0_.insert(StructNodesFactory.UnpackValueNodeGen.create());
                                    Objects.requireNonNull(unpackValueNode__2, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                    s0_.unpackValueNode_ = unpackValueNode__2;
                                    // Lost race for the head: the entry is discarded and the list
                                    // walked again.
                                    if (!UNPACK_FROM0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 |= 0b1;
                                    state_0_ = state_0;
                                }
                                if (s0_ != null) {
                                    int state_0_previous = state_0;
                                    state_0 |= 0b1;
                                    if (state_0_previous != state_0) {
                                        state_0_ = state_0;
                                    }
                                    return StructUnpackFromNode.unpackFrom(frameValue, structArg_, bufferArg, offsetArg_, inliningTarget__, language__, s0_.callData_, s0_.bufferLib_, s0_.unpackValueNode_,
                                                    INLINED_UNPACK_FROM0_RAISE_NODE_);
                                }
                                break;
                            }
                        }
                        {
                            // Uncached switch: call data and an UnpackValueNode go onto this node,
                            // each fenced, then unpackFrom0_cache is cleared and the state changes
                            // from 0b1 to 0b10.
                            PythonBufferAccessLibrary bufferLib__;
                            Node inliningTarget__1 = null;
                            PythonLanguage language__1 = null;
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                inliningTarget__1 = this;
                                language__1 = PythonLanguage.get(this);
                                InteropCallData callData__1 = insert(InteropCallData.createFor(this));
                                Objects.requireNonNull(callData__1, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                VarHandle.storeStoreFence();
                                unpackFrom1_callData_ = callData__1;
                                bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                UnpackValueNode unpackValueNode__1 = insert(StructNodesFactory.UnpackValueNodeGen.create());
                                Objects.requireNonNull(unpackValueNode__1, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                                VarHandle.storeStoreFence();
                                unpackFrom1_unpackValueNode_ = unpackValueNode__1;
                                unpackFrom0_cache = null;
                                state_0 = (state_0 & 0xfffffffe) | 0b10;
                                state_0_ = state_0;
                                return StructUnpackFromNode.unpackFrom(frameValue, structArg_, bufferArg, offsetArg_, inliningTarget__1, language__1, callData__1, bufferLib__, unpackValueNode__1,
                                                INLINED_UNPACK_FROM1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // Raised for a non-PStruct struct or a non-Integer offset, with the three operand
                // values.
                throw new UnsupportedSpecializationException(this, null, structArg, bufferArg, offsetArg);
            }

            @GeneratedBy(StructBuiltins.StructUnpackFromNode.class)
            @DenyReplace
            private static final class UnpackFrom0Data extends Node implements SpecializationDataNode {

                @Child UnpackFrom0Data next_;
                @CompilationFinal @UnsafeAccessedField private int unpackFrom0_state_0_;
                @Child InteropCallData callData_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child UnpackValueNode unpackValueNode_;

                UnpackFrom0Data(UnpackFrom0Data next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for StructCalcSizeNode: one operand and no creation arguments.
     */
    @GeneratedBy(StructBuiltins.StructCalcSizeNode.class)
    public static final class StructCalcSizeNodeFactory implements NodeFactory<StructCalcSizeNode> {

        private static final StructCalcSizeNodeFactory STRUCT_CALC_SIZE_NODE_FACTORY_INSTANCE = new StructCalcSizeNodeFactory();

        private StructCalcSizeNodeFactory() {
        }

        @Override
        public Class<StructCalcSizeNode> getNodeClass() {
            return StructCalcSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructCalcSizeNode createNode(Object... args) {
            if (args.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<StructCalcSizeNode> getInstance() {
            return STRUCT_CALC_SIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructCalcSizeNode create() {
            return new StructCalcSizeNodeGen();
        }

        /**
         * Keeps no state or caches. Each call tests for a PStruct and calls calcSize, so there is
         * nothing to specialize.
         */
        @GeneratedBy(StructBuiltins.StructCalcSizeNode.class)
        public static final class StructCalcSizeNodeGen extends StructCalcSizeNode {

            private StructCalcSizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfArg_) {
                if (selfArg_ instanceof PStruct) {
                    PStruct selfArg = (PStruct) selfArg_;
                    return calcSize(selfArg);
                }
                // A non-PStruct operand invalidates compiled code and raises. No state changes, so
                // the same operand raises again on the next call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfArg_);
            }
        }
    }

    /**
     * Factory for GetStructSizeNode. Its node reads self through one ReadArgumentNode child, so
     * creation takes a ReadArgumentNode array or null.
     */
    @GeneratedBy(StructBuiltins.GetStructSizeNode.class)
    public static final class GetStructSizeNodeFactory implements NodeFactory<GetStructSizeNode> {

        private static final GetStructSizeNodeFactory GET_STRUCT_SIZE_NODE_FACTORY_INSTANCE = new GetStructSizeNodeFactory();

        private GetStructSizeNodeFactory() {
        }

        @Override
        public Class<GetStructSizeNode> getNodeClass() {
            return GetStructSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetStructSizeNode createNode(Object... args) {
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GetStructSizeNode> getInstance() {
            return GET_STRUCT_SIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetStructSizeNode create(ReadArgumentNode[] arguments) {
            return new GetStructSizeNodeGen(arguments);
        }

        @GeneratedBy(StructBuiltins.GetStructSizeNode.class)
        public static final class GetStructSizeNodeGen extends GetStructSizeNode {

            @Child private ReadArgumentNode arguments0_;

            private GetStructSizeNodeGen(ReadArgumentNode[] arguments) {
                // Only the first array element is used; a null or empty array leaves the child
                // null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? ((ReadArgumentNode) arguments[0]) : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Reads self from the frame and returns get(self) with no caching or state.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PStruct) {
                    PStruct arguments0Value__ = (PStruct) arguments0Value_;
                    return get(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reports the argument child together with the value it produced.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_}, arguments0Value_);
            }
        }
    }

    /**
     * Factory for GetStructFormat. Creation takes a ReadArgumentNode array or null, and only its
     * first element is used.
     */
    @GeneratedBy(StructBuiltins.GetStructFormat.class)
    public static final class GetStructFormatFactory implements NodeFactory<GetStructFormat> {

        private static final GetStructFormatFactory GET_STRUCT_FORMAT_FACTORY_INSTANCE = new GetStructFormatFactory();

        private GetStructFormatFactory() {
        }

        @Override
        public Class<GetStructFormat> getNodeClass() {
            return GetStructFormat.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetStructFormat createNode(Object... args) {
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) args[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GetStructFormat> getInstance() {
            return GET_STRUCT_FORMAT_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetStructFormat create(ReadArgumentNode[] arguments) {
            return new GetStructFormatNodeGen(arguments);
        }

        /**
         * Reads self through one argument child. Bit 0b1 marks that the fromBytes_ conversion node
         * exists, after which get(self, fromBytes_) runs without further specialization.
         */
        @GeneratedBy(StructBuiltins.GetStructFormat.class)
        public static final class GetStructFormatNodeGen extends GetStructFormat {

            @Child private ReadArgumentNode arguments0_;
            @CompilationFinal private int state_0_;
            @Child private FromByteArrayWithCompactionUTF32Node fromBytes_;

            private GetStructFormatNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? ((ReadArgumentNode) arguments[0]) : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // The argument is read before the state test, so each call reads it exactly once
                // and hands the same value to executeAndSpecialize if needed.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (state_0 != 0) {
                    if (arguments0Value_ instanceof PStruct) {
                        PStruct arguments0Value__ = (PStruct) arguments0Value_;
                        FromByteArrayWithCompactionUTF32Node fromBytes__ = fromBytes_;
                        if (fromBytes__ != null) {
                            return get(arguments0Value__, fromBytes__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_);
            }

            private Object executeAndSpecialize(Object arguments0Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PStruct) {
                    PStruct arguments0Value_ = (PStruct) arguments0Value;
                    // One conversion node is created on first use, then fenced and published
                    // before the state bit is set.
                    FromByteArrayWithCompactionUTF32Node fromBytes__ = insert(FromByteArrayWithCompactionUTF32Node.create());
                    Objects.requireNonNull(fromBytes__, DEFAULT_SPECIALIZATION_CACHE_VALUE_MESSAGE_);
                    VarHandle.storeStoreFence();
                    fromBytes_ = fromBytes__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return get(arguments0Value_, fromBytes__);
                }
                // Any self that is not a PStruct raises, with the argument child attached.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_}, arguments0Value);
            }
        }
    }
}
