/*
 * Supplies the node factories for the struct module's seven builtins and the node classes they
 * create. Each node except the cache-clearing one checks one state bit. On the fast path it hands
 * the module, its other values and its children to a static method of StructModuleBuiltins. On the
 * first call, or when a value has an unexpected type, it leaves compiled code, creates and
 * publishes its children, sets the bit and makes the same call. Each of those six node classes
 * holds one static inlined GetStructNode. That node keeps its state in bits 1 to 3 of the host's
 * state_ field, remembers at most one string format and one bytes format with a weakly held
 * PStruct, and otherwise switches to a generic lookup for good.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.struct.PStruct;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltins;
import com.oracle.graal.python.builtins.objects.struct.StructBuiltinsFactory;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Groups one NodeFactory per struct builtin plus the inline helper for GetStructNode; the outer
 * class holds only static members and is never instantiated here.
 */
@GeneratedBy(StructModuleBuiltins.class)
public final class StructModuleBuiltinsFactory {

    /**
     * Resolved once, when the class is initialised. The bytes branch of GetStructNode asks it for
     * a library specialised to the first bytes receiver it sees; later calls must pass that
     * library's accepts check before the library is reused.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // Returns the singletons in a fixed order: pack, pack-into, unpack, iter-unpack,
        // unpack-from, calc-size and clear-cache. List.of gives an immutable list, so callers
        // cannot add or reorder factories.
        return List.of(PackNodeFactory.getInstance(), PackIntoNodeFactory.getInstance(), UnpackNodeFactory.getInstance(), IterUnpackNodeFactory.getInstance(), UnpackFromNodeFactory.getInstance(), CalcSizeNodeFactory.getInstance(), ClearCacheNodeFactory.getInstance());
    }

    /**
     * Factory for the pack node, whose three inputs come from argument readers handed over at
     * creation rather than from execute parameters.
     */
    @GeneratedBy(StructModuleBuiltins.PackNode.class)
    @SuppressWarnings("unused")
    static final class PackNodeFactory implements NodeFactory<StructModuleBuiltins.PackNode> {


        /**
         * Pack node with a single specialization: a PythonModule first value and an Object[] third
         * value, with the second value passed on unchecked.
         */
        @GeneratedBy(StructModuleBuiltins.PackNode.class)
        static final class PackNodeGen extends StructModuleBuiltins.PackNode {

            /**
             * Gives field-updater access to state_ so that a slice of its bits can be lent to the
             * inlined GetStructNode.
             */
            private static final InlineSupport.StateField STATE_PACK_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * Static, and so shared by every PackNodeGen. It stores no per-node data itself: it
             * reads and writes bits 1 to 3 of the host's state_ and the two getStructNode fields
             * through whatever inlining target is passed in. Bit 0 stays reserved for this node's
             * own pack flag.
             */
            private static final StructModuleBuiltins.GetStructNode INLINED_GET_STRUCT_NODE = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(StructModuleBuiltins.GetStructNode.class, STATE_PACK_NODE_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            /**
             * Bit 0 is set once pack's children exist; bits 1 to 3 belong to the inlined
             * GetStructNode. CompilationFinal lets compiled code fold these bits, so every change
             * is preceded by a deoptimisation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            /**
             * Null until the first specialisation; the fast path treats null as not ready even
             * when the state bit is set.
             */
            @Child private StructBuiltins.ConstructStructNode constructStructNode;
            /**
             * Holds the inlined node's string cache entry, a CachedStringData, or null.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field1_;
            /**
             * Holds the inlined node's bytes cache entry, a CachedBytesData, or null.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field2_;
            @Child private StructBuiltins.StructPackNode structPackNode;
            /**
             * Reader for the first value, which must be a PythonModule for any call to succeed.
             */
            @Child private ReadArgumentNode arguments0;
            @Child private ReadArgumentNode arguments1;
            /**
             * Reader whose value must be an Object[] of the values to pack.
             */
            @Child private ReadArgumentNode arguments2;

            /**
             * Fills the readers from the array by position. A null or short array leaves the
             * missing readers null; with a two-element array, for example, arguments2 stays null.
             */
            private PackNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0 = ((arguments != null) && (0 < arguments.length)) ? arguments[0] : null;
                this.arguments1 = ((arguments != null) && (1 < arguments.length)) ? arguments[1] : null;
                this.arguments2 = ((arguments != null) && (2 < arguments.length)) ? arguments[2] : null;
            }

            /**
             * All three readers run before any check, so their effects happen once per call
             * whatever path follows. The fast path needs the pack bit, a module, an Object[] third
             * value and both children already published.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Reads state_ once into a local so that every check below sees one value.
                int state_ = this.state_;
                Object arguments0Value = arguments0.execute(frameValue);
                Object arguments1Value = arguments1.execute(frameValue);
                Object arguments2Value = arguments2.execute(frameValue);
                if ((state_ & 0b1) != 0    /* is-active pack */ && arguments0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arguments0Value;
                    if (arguments2Value instanceof Object[]) {
                        Object[] args = (Object[]) arguments2Value;
                        StructBuiltins.ConstructStructNode constructNode__ = this.constructStructNode;
                        if (constructNode__ != null) {
                            StructBuiltins.StructPackNode structPackNode__ = this.structPackNode;
                            if (structPackNode__ != null) {
                                return StructModuleBuiltins.PackNode.pack(frameValue, module, arguments1Value, args, this, constructNode__, INLINED_GET_STRUCT_NODE, structPackNode__);
                            }
                        }
                    }
                }
                // Any miss invalidates compiled code before specialising, because specialising
                // writes CompilationFinal fields that compiled code assumed constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value, arguments2Value);
            }

            /**
             * Runs in the interpreter. With a module and an Object[] it creates both children,
             * publishes them, sets bit 0 and performs the call. Otherwise it throws
             * UnsupportedSpecializationException naming the three readers and the values they
             * produced; a list instead of an Object[] in the third slot ends this way.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_ = this.state_;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arguments0Value;
                    if (arguments2Value instanceof Object[]) {
                        Object[] args = (Object[]) arguments2Value;
                        {
                            // The node itself is the inlining target, so the shared inlined
                            // GetStructNode works on this node's fields.
                            Node inliningTarget_ = this;
                            StructBuiltins.ConstructStructNode constructNode__ = (this.insert((StructBuiltinsFactory.ConstructStructNodeFactory.create())));
                            // A null child must never be stored, because a null field is how the
                            // fast path tells that this step has not run.
                            constructNode__ = Objects.requireNonNull(constructNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Orders the child's initialising writes before the field write below,
                            // so a thread that sees the field non-null also sees a fully built
                            // node.
                            VarHandle.storeStoreFence();
                            this.constructStructNode = constructNode__;
                            StructBuiltins.StructPackNode structPackNode__ = (this.insert((StructBuiltinsFactory.StructPackNodeFactory.create())));
                            structPackNode__ = Objects.requireNonNull(structPackNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.structPackNode = structPackNode__;
                            // Set only after both children are stored. The fast path still
                            // null-checks them, which covers a thread that observes the bit before
                            // the fields.
                            this.state_ = state_ = state_ | 0b1    /* add-active pack */;
                            return StructModuleBuiltins.PackNode.pack(frameValue, module, arguments1Value, args, inliningTarget_, constructNode__, INLINED_GET_STRUCT_NODE, structPackNode__);
                        }
                    }
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0, this.arguments1, this.arguments2}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
        /**
         * The single factory instance handed out by getInstance.
         */
        private static final PackNodeFactory PACK_NODE_FACTORY_INSTANCE = new PackNodeFactory();

        private PackNodeFactory() {
        }

        @Override
        public Class<StructModuleBuiltins.PackNode> getNodeClass() {
            return StructModuleBuiltins.PackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares three argument-reader children, matching the three readers the node
            // evaluates on each call.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only create signature accepted is a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public StructModuleBuiltins.PackNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode[]; a null is passed
            // on and leaves every reader unset. Any other count or type, such as three separate
            // readers, raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StructModuleBuiltins.PackNode> getInstance() {
            return PACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructModuleBuiltins.PackNode create(ReadArgumentNode[] arguments) {
            return new PackNodeGen(arguments);
        }

    }
    /**
     * Factory for the pack-into node, which reads five values through argument readers supplied at
     * creation.
     */
    @GeneratedBy(StructModuleBuiltins.PackIntoNode.class)
    @SuppressWarnings("unused")
    static final class PackIntoNodeFactory implements NodeFactory<StructModuleBuiltins.PackIntoNode> {


        /**
         * Pack-into node whose single specialization needs a PythonModule first value, an Integer
         * fourth value used as the offset and an Object[] fifth value; the second and third values
         * pass through unchecked.
         */
        @GeneratedBy(StructModuleBuiltins.PackIntoNode.class)
        static final class PackIntoNodeGen extends StructModuleBuiltins.PackIntoNode {

            private static final InlineSupport.StateField STATE_PACK_INTO_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * Shared by every PackIntoNodeGen, like the pack node's inlined helper, and bound to
             * bits 1 to 3 of state_ and the two getStructNode fields.
             */
            private static final StructModuleBuiltins.GetStructNode INLINED_GET_STRUCT_NODE = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(StructModuleBuiltins.GetStructNode.class, STATE_PACK_INTO_NODE_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            @Child private StructBuiltins.ConstructStructNode constructStructNode;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field2_;
            /**
             * Despite its field name, holds the StructPackIntoNode child that packInto writes
             * with.
             */
            @Child private StructBuiltins.StructPackIntoNode structPackNode;
            @Child private ReadArgumentNode arguments0;
            @Child private ReadArgumentNode arguments1;
            @Child private ReadArgumentNode arguments2;
            @Child private ReadArgumentNode arguments3;
            @Child private ReadArgumentNode arguments4;

            private PackIntoNodeGen(ReadArgumentNode[] arguments) {
                // The readers first go through createCasts, and the fields take the array that
                // call returns rather than the one passed in. A null input skips createCasts and
                // leaves all five readers null.
                arguments = arguments != null ? createCasts(arguments) : null;
                this.arguments0 = ((arguments != null) && (0 < arguments.length)) ? arguments[0] : null;
                this.arguments1 = ((arguments != null) && (1 < arguments.length)) ? arguments[1] : null;
                this.arguments2 = ((arguments != null) && (2 < arguments.length)) ? arguments[2] : null;
                this.arguments3 = ((arguments != null) && (3 < arguments.length)) ? arguments[3] : null;
                this.arguments4 = ((arguments != null) && (4 < arguments.length)) ? arguments[4] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Reads state_ once so that every check in this call sees one value.
                int state_ = this.state_;
                Object arguments0Value = arguments0.execute(frameValue);
                Object arguments1Value = arguments1.execute(frameValue);
                Object arguments2Value = arguments2.execute(frameValue);
                Object arguments3Value = arguments3.execute(frameValue);
                Object arguments4Value = arguments4.execute(frameValue);
                if ((state_ & 0b1) != 0    /* is-active packInto */ && arguments0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arguments0Value;
                    // The offset must already be a boxed Integer and is unboxed here. An offset in
                    // any other boxed type misses, specialises and then throws.
                    if (arguments3Value instanceof Integer) {
                        int offset = (int) arguments3Value;
                        if (arguments4Value instanceof Object[]) {
                            Object[] args = (Object[]) arguments4Value;
                            StructBuiltins.ConstructStructNode constructNode__ = this.constructStructNode;
                            if (constructNode__ != null) {
                                StructBuiltins.StructPackIntoNode packIntoNode__ = this.structPackNode;
                                if (packIntoNode__ != null) {
                                    return StructModuleBuiltins.PackIntoNode.packInto(frameValue, module, arguments1Value, arguments2Value, offset, args, this, constructNode__, INLINED_GET_STRUCT_NODE, packIntoNode__);
                                }
                            }
                        }
                    }
                }
                // A miss on any of the five checks, or on a missing child, invalidates compiled
                // code before specialising.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value);
            }

            /**
             * Creates and publishes both children, sets bit 0 and calls packInto. A non-module
             * first value, a non-Integer offset or a non-array fifth value instead throws with all
             * five readers and their values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value) {
                int state_ = this.state_;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arguments0Value;
                    if (arguments3Value instanceof Integer) {
                        int offset = (int) arguments3Value;
                        if (arguments4Value instanceof Object[]) {
                            Object[] args = (Object[]) arguments4Value;
                            {
                                Node inliningTarget_ = this;
                                // A null child must never be stored, since the fast path reads
                                // null as not yet specialised.
                                StructBuiltins.ConstructStructNode constructNode__ = (this.insert((StructBuiltinsFactory.ConstructStructNodeFactory.create())));
                                constructNode__ = Objects.requireNonNull(constructNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // Makes the child's construction visible to other threads before
                                // the field that publishes it.
                                VarHandle.storeStoreFence();
                                this.constructStructNode = constructNode__;
                                // Unlike the other children, this one comes from the node class's
                                // own create method rather than from StructBuiltinsFactory.
                                StructBuiltins.StructPackIntoNode packIntoNode__ = (this.insert((StructBuiltins.StructPackIntoNode.create())));
                                packIntoNode__ = Objects.requireNonNull(packIntoNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.structPackNode = packIntoNode__;
                                // Set after both children are stored; the fast path null-checks
                                // them anyway.
                                this.state_ = state_ = state_ | 0b1    /* add-active packInto */;
                                return StructModuleBuiltins.PackIntoNode.packInto(frameValue, module, arguments1Value, arguments2Value, offset, args, inliningTarget_, constructNode__, INLINED_GET_STRUCT_NODE, packIntoNode__);
                            }
                        }
                    }
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0, this.arguments1, this.arguments2, this.arguments3, this.arguments4}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value);
            }

        }
        private static final PackIntoNodeFactory PACK_INTO_NODE_FACTORY_INSTANCE = new PackIntoNodeFactory();

        private PackIntoNodeFactory() {
        }

        @Override
        public Class<StructModuleBuiltins.PackIntoNode> getNodeClass() {
            return StructModuleBuiltins.PackIntoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Five argument-reader children, one for each value packInto receives apart from the
            // frame.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public StructModuleBuiltins.PackIntoNode createNode(Object... arguments) {
            // Same rule as the pack factory: one null or ReadArgumentNode[] argument, or
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StructModuleBuiltins.PackIntoNode> getInstance() {
            return PACK_INTO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructModuleBuiltins.PackIntoNode create(ReadArgumentNode[] arguments) {
            return new PackIntoNodeGen(arguments);
        }

    }
    /**
     * Factory for the unpack node, which receives its values as execute parameters and is
     * therefore created with no arguments.
     */
    @GeneratedBy(StructModuleBuiltins.UnpackNode.class)
    @SuppressWarnings("unused")
    static final class UnpackNodeFactory implements NodeFactory<StructModuleBuiltins.UnpackNode> {


        /**
         * Unpack node with one specialization that only requires the first value to be a
         * PythonModule.
         */
        @GeneratedBy(StructModuleBuiltins.UnpackNode.class)
        static final class UnpackNodeGen extends StructModuleBuiltins.UnpackNode {

            private static final InlineSupport.StateField STATE_UNPACK_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * Shared by every UnpackNodeGen and bound to bits 1 to 3 of state_ and the two
             * getStructNode fields.
             */
            private static final StructModuleBuiltins.GetStructNode INLINED_GET_STRUCT_NODE = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(StructModuleBuiltins.GetStructNode.class, STATE_UNPACK_NODE_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            /**
             * Bit 0 marks the unpack specialization active; bits 1 to 3 hold the inlined
             * GetStructNode's state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            @Child private StructBuiltins.ConstructStructNode constructStructNode;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field2_;
            /**
             * Null until the first specialisation stores it.
             */
            @Child private StructBuiltins.StructUnpackNode structUnpackNode;

            private UnpackNodeGen() {
            }

            /**
             * Overrides the entry that receives values already evaluated. The second and third
             * values pass to unpack unchecked. In this call GetStructNode comes before
             * ConstructStructNode, the reverse of the sibling nodes' order.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_ = this.state_;
                // The bit and the module check come first; both children are then null-checked
                // because a thread may see the bit before their fields.
                if ((state_ & 0b1) != 0    /* is-active unpack */ && arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    StructBuiltins.ConstructStructNode constructNode__ = this.constructStructNode;
                    if (constructNode__ != null) {
                        StructBuiltins.StructUnpackNode unpackNode__ = this.structUnpackNode;
                        if (unpackNode__ != null) {
                            return StructModuleBuiltins.UnpackNode.unpack(frameValue, module, arg1Value, arg2Value, this, INLINED_GET_STRUCT_NODE, constructNode__, unpackNode__);
                        }
                    }
                }
                // Invalidates compiled code before specialising, as every miss does.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Creates the construct and unpack children, publishes each behind a store-store
             * fence, sets bit 0 and calls unpack; any first value that is not a module throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_ = this.state_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    {
                        Node inliningTarget_ = this;
                        StructBuiltins.ConstructStructNode constructNode__ = (this.insert((StructBuiltinsFactory.ConstructStructNodeFactory.create())));
                        constructNode__ = Objects.requireNonNull(constructNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Keeps the child's initialising writes ahead of the publishing field
                        // write.
                        VarHandle.storeStoreFence();
                        this.constructStructNode = constructNode__;
                        StructBuiltins.StructUnpackNode unpackNode__ = (this.insert((StructBuiltinsFactory.StructUnpackNodeFactory.create())));
                        unpackNode__ = Objects.requireNonNull(unpackNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.structUnpackNode = unpackNode__;
                        this.state_ = state_ = state_ | 0b1    /* add-active unpack */;
                        return StructModuleBuiltins.UnpackNode.unpack(frameValue, module, arg1Value, arg2Value, inliningTarget_, INLINED_GET_STRUCT_NODE, constructNode__, unpackNode__);
                    }
                }
                // No reader children exist here, so the exception carries null in place of the
                // node array.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
        private static final UnpackNodeFactory UNPACK_NODE_FACTORY_INSTANCE = new UnpackNodeFactory();

        private UnpackNodeFactory() {
        }

        @Override
        public Class<StructModuleBuiltins.UnpackNode> getNodeClass() {
            return StructModuleBuiltins.UnpackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three plain Node entries, because the values arrive as parameters rather than from
            // typed readers.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // An empty signature: createNode must be called with no arguments.
            return List.of(List.of());
        }

        @Override
        public StructModuleBuiltins.UnpackNode createNode(Object... arguments) {
            // Any argument at all is rejected, since the node takes none at creation.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StructModuleBuiltins.UnpackNode> getInstance() {
            return UNPACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructModuleBuiltins.UnpackNode create() {
            return new UnpackNodeGen();
        }

    }
    /**
     * Factory for the iter-unpack node, created with no arguments and fed its three values as
     * parameters.
     */
    @GeneratedBy(StructModuleBuiltins.IterUnpackNode.class)
    @SuppressWarnings("unused")
    static final class IterUnpackNodeFactory implements NodeFactory<StructModuleBuiltins.IterUnpackNode> {


        /**
         * Iter-unpack node whose single specialization requires only a PythonModule first value.
         */
        @GeneratedBy(StructModuleBuiltins.IterUnpackNode.class)
        static final class IterUnpackNodeGen extends StructModuleBuiltins.IterUnpackNode {

            private static final InlineSupport.StateField STATE_ITER_UNPACK_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * Shared by every IterUnpackNodeGen and bound to bits 1 to 3 of state_ and the two
             * getStructNode fields.
             */
            private static final StructModuleBuiltins.GetStructNode INLINED_GET_STRUCT_NODE = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(StructModuleBuiltins.GetStructNode.class, STATE_ITER_UNPACK_NODE_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            @Child private StructBuiltins.ConstructStructNode constructStructNode;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field2_;
            /**
             * The iteration child; null until the first specialisation.
             */
            @Child private StructBuiltins.StructIterUnpackNode iterUnpackNode;

            private IterUnpackNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_ = this.state_;
                if ((state_ & 0b1) != 0    /* is-active iterUnpack */ && arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    StructBuiltins.ConstructStructNode constructNode__ = this.constructStructNode;
                    if (constructNode__ != null) {
                        StructBuiltins.StructIterUnpackNode unpackNode__ = this.iterUnpackNode;
                        if (unpackNode__ != null) {
                            return StructModuleBuiltins.IterUnpackNode.iterUnpack(frameValue, module, arg1Value, arg2Value, this, constructNode__, INLINED_GET_STRUCT_NODE, unpackNode__);
                        }
                    }
                }
                // Invalidates compiled code before specialising.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Builds and publishes the construct child and the iter-unpack child, sets bit 0 and
             * performs the call; a non-module first value throws with null in place of the node
             * array.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_ = this.state_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    {
                        Node inliningTarget_ = this;
                        StructBuiltins.ConstructStructNode constructNode__ = (this.insert((StructBuiltinsFactory.ConstructStructNodeFactory.create())));
                        constructNode__ = Objects.requireNonNull(constructNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child's construction before its publication.
                        VarHandle.storeStoreFence();
                        this.constructStructNode = constructNode__;
                        StructBuiltins.StructIterUnpackNode unpackNode__ = (this.insert((StructBuiltinsFactory.StructIterUnpackNodeFactory.create())));
                        unpackNode__ = Objects.requireNonNull(unpackNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.iterUnpackNode = unpackNode__;
                        this.state_ = state_ = state_ | 0b1    /* add-active iterUnpack */;
                        return StructModuleBuiltins.IterUnpackNode.iterUnpack(frameValue, module, arg1Value, arg2Value, inliningTarget_, constructNode__, INLINED_GET_STRUCT_NODE, unpackNode__);
                    }
                }
                // No readers exist, so null stands in for the node array.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
        private static final IterUnpackNodeFactory ITER_UNPACK_NODE_FACTORY_INSTANCE = new IterUnpackNodeFactory();

        private IterUnpackNodeFactory() {
        }

        @Override
        public Class<StructModuleBuiltins.IterUnpackNode> getNodeClass() {
            return StructModuleBuiltins.IterUnpackNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three untyped entries for the three parameter values.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructModuleBuiltins.IterUnpackNode createNode(Object... arguments) {
            // Only a call with no arguments creates a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StructModuleBuiltins.IterUnpackNode> getInstance() {
            return ITER_UNPACK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructModuleBuiltins.IterUnpackNode create() {
            return new IterUnpackNodeGen();
        }

    }
    /**
     * Factory for the unpack-from node, created with no arguments and given four values as
     * parameters.
     */
    @GeneratedBy(StructModuleBuiltins.UnpackFromNode.class)
    @SuppressWarnings("unused")
    static final class UnpackFromNodeFactory implements NodeFactory<StructModuleBuiltins.UnpackFromNode> {


        /**
         * Unpack-from node whose single specialization needs a PythonModule first value and an
         * Integer fourth value used as the offset.
         */
        @GeneratedBy(StructModuleBuiltins.UnpackFromNode.class)
        static final class UnpackFromNodeGen extends StructModuleBuiltins.UnpackFromNode {

            private static final InlineSupport.StateField STATE_UNPACK_FROM_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * Shared by every UnpackFromNodeGen and bound to bits 1 to 3 of state_ and the two
             * getStructNode fields.
             */
            private static final StructModuleBuiltins.GetStructNode INLINED_GET_STRUCT_NODE = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(StructModuleBuiltins.GetStructNode.class, STATE_UNPACK_FROM_NODE_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            @Child private StructBuiltins.ConstructStructNode constructStructNode;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field2_;
            /**
             * Despite its field name, holds the StructUnpackFromNode child.
             */
            @Child private StructBuiltins.StructUnpackFromNode structUnpackNode;

            private UnpackFromNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_ = this.state_;
                if ((state_ & 0b1) != 0    /* is-active unpackFrom */ && arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    // An offset in any other boxed type than Integer misses here and then throws
                    // during specialisation.
                    if (arg3Value instanceof Integer) {
                        int offset = (int) arg3Value;
                        StructBuiltins.ConstructStructNode constructNode__ = this.constructStructNode;
                        if (constructNode__ != null) {
                            StructBuiltins.StructUnpackFromNode unpackNode__ = this.structUnpackNode;
                            if (unpackNode__ != null) {
                                return StructModuleBuiltins.UnpackFromNode.unpackFrom(frameValue, module, arg1Value, arg2Value, offset, this, constructNode__, INLINED_GET_STRUCT_NODE, unpackNode__);
                            }
                        }
                    }
                }
                // Invalidates compiled code before specialising.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * With a module and an Integer offset it creates and publishes both children, sets bit
             * 0 and calls unpackFrom; otherwise it throws, listing the four values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_ = this.state_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    if (arg3Value instanceof Integer) {
                        int offset = (int) arg3Value;
                        {
                            Node inliningTarget_ = this;
                            StructBuiltins.ConstructStructNode constructNode__ = (this.insert((StructBuiltinsFactory.ConstructStructNodeFactory.create())));
                            constructNode__ = Objects.requireNonNull(constructNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Makes the new child visible to other threads only after it is fully
                            // built.
                            VarHandle.storeStoreFence();
                            this.constructStructNode = constructNode__;
                            StructBuiltins.StructUnpackFromNode unpackNode__ = (this.insert((StructBuiltinsFactory.StructUnpackFromNodeFactory.create())));
                            unpackNode__ = Objects.requireNonNull(unpackNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.structUnpackNode = unpackNode__;
                            this.state_ = state_ = state_ | 0b1    /* add-active unpackFrom */;
                            return StructModuleBuiltins.UnpackFromNode.unpackFrom(frameValue, module, arg1Value, arg2Value, offset, inliningTarget_, constructNode__, INLINED_GET_STRUCT_NODE, unpackNode__);
                        }
                    }
                }
                // No readers exist, so null stands in for the node array.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
        private static final UnpackFromNodeFactory UNPACK_FROM_NODE_FACTORY_INSTANCE = new UnpackFromNodeFactory();

        private UnpackFromNodeFactory() {
        }

        @Override
        public Class<StructModuleBuiltins.UnpackFromNode> getNodeClass() {
            return StructModuleBuiltins.UnpackFromNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four untyped entries for the four parameter values.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructModuleBuiltins.UnpackFromNode createNode(Object... arguments) {
            // Only a call with no arguments creates a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StructModuleBuiltins.UnpackFromNode> getInstance() {
            return UNPACK_FROM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructModuleBuiltins.UnpackFromNode create() {
            return new UnpackFromNodeGen();
        }

    }
    /**
     * Factory for the calc-size node, created with no arguments.
     */
    @GeneratedBy(StructModuleBuiltins.CalcSizeNode.class)
    @SuppressWarnings("unused")
    static final class CalcSizeNodeFactory implements NodeFactory<StructModuleBuiltins.CalcSizeNode> {


        /**
         * Calc-size node with a single specialization on a PythonModule first value; it needs only
         * the ConstructStructNode child and the inlined GetStructNode.
         */
        @GeneratedBy(StructModuleBuiltins.CalcSizeNode.class)
        static final class CalcSizeNodeGen extends StructModuleBuiltins.CalcSizeNode {

            private static final InlineSupport.StateField STATE_CALC_SIZE_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * Shared by every CalcSizeNodeGen and bound to bits 1 to 3 of state_ and the two
             * getStructNode fields.
             */
            private static final StructModuleBuiltins.GetStructNode INLINED_GET_STRUCT_NODE = GetStructNodeGen.inline(InlineSupport.InlineTarget.create(StructModuleBuiltins.GetStructNode.class, STATE_CALC_SIZE_NODE_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStructNode__field2_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            @Child private StructBuiltins.ConstructStructNode constructStructNode;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getStructNode__field2_;

            private CalcSizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_ = this.state_;
                if ((state_ & 0b1) != 0    /* is-active calcSize */ && arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    StructBuiltins.ConstructStructNode constructNode__ = this.constructStructNode;
                    if (constructNode__ != null) {
                        return StructModuleBuiltins.CalcSizeNode.calcSize(module, arg1Value, this, constructNode__, INLINED_GET_STRUCT_NODE);
                    }
                }
                // Invalidates compiled code before specialising.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Needs no frame. It creates and publishes the construct child, sets bit 0 and calls
             * calcSize; a non-module first value throws.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_ = this.state_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    {
                        Node inliningTarget_ = this;
                        StructBuiltins.ConstructStructNode constructNode__ = (this.insert((StructBuiltinsFactory.ConstructStructNodeFactory.create())));
                        constructNode__ = Objects.requireNonNull(constructNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child's construction before its publication.
                        VarHandle.storeStoreFence();
                        this.constructStructNode = constructNode__;
                        this.state_ = state_ = state_ | 0b1    /* add-active calcSize */;
                        return StructModuleBuiltins.CalcSizeNode.calcSize(module, arg1Value, inliningTarget_, constructNode__, INLINED_GET_STRUCT_NODE);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final CalcSizeNodeFactory CALC_SIZE_NODE_FACTORY_INSTANCE = new CalcSizeNodeFactory();

        private CalcSizeNodeFactory() {
        }

        @Override
        public Class<StructModuleBuiltins.CalcSizeNode> getNodeClass() {
            return StructModuleBuiltins.CalcSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two untyped entries, for the module and the value passed on to calcSize.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructModuleBuiltins.CalcSizeNode createNode(Object... arguments) {
            // Only a call with no arguments creates a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StructModuleBuiltins.CalcSizeNode> getInstance() {
            return CALC_SIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructModuleBuiltins.CalcSizeNode create() {
            return new CalcSizeNodeGen();
        }

    }
    /**
     * Factory for the clear-cache node, created with no arguments.
     */
    @GeneratedBy(StructModuleBuiltins.ClearCacheNode.class)
    @SuppressWarnings("unused")
    static final class ClearCacheNodeFactory implements NodeFactory<StructModuleBuiltins.ClearCacheNode> {


        /**
         * Has no state field and no children; it checks nothing but the PythonModule type of its
         * sole value.
         */
        @GeneratedBy(StructModuleBuiltins.ClearCacheNode.class)
        static final class ClearCacheNodeGen extends StructModuleBuiltins.ClearCacheNode {

            private ClearCacheNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // With no state to update, a module value goes straight to clearCache on every
                // call.
                if (arg0Value instanceof PythonModule) {
                    PythonModule module = (PythonModule) arg0Value;
                    return clearCache(module);
                }
                // Any other value invalidates compiled code and then throws; there is nothing to
                // specialise.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
        private static final ClearCacheNodeFactory CLEAR_CACHE_NODE_FACTORY_INSTANCE = new ClearCacheNodeFactory();

        private ClearCacheNodeFactory() {
        }

        @Override
        public Class<StructModuleBuiltins.ClearCacheNode> getNodeClass() {
            return StructModuleBuiltins.ClearCacheNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One untyped entry, for the module value.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StructModuleBuiltins.ClearCacheNode createNode(Object... arguments) {
            // Only a call with no arguments creates a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StructModuleBuiltins.ClearCacheNode> getInstance() {
            return CLEAR_CACHE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StructModuleBuiltins.ClearCacheNode create() {
            return new ClearCacheNodeGen();
        }

    }
    /**
     * Provides only an inlined form of GetStructNode. Each host node passes an InlineTarget naming
     * a 3-bit state slice and two reference fields of its own.
     */
    @GeneratedBy(StructModuleBuiltins.GetStructNode.class)
    @SuppressWarnings("unused")
    static final class GetStructNodeGen {


        /**
         * Marked unadoptable and unreplaceable because one instance sits in a static field of each
         * host class and is never placed in a tree. It therefore keeps no per-host data:
         * everything lives in the host reached through inliningTarget_.
         */
        @GeneratedBy(StructModuleBuiltins.GetStructNode.class)
        @DenyReplace
        private static final class Inlined extends StructModuleBuiltins.GetStructNode implements UnadoptableNode {

            /**
             * Slot 0 of the target. Bit 0b1 marks the string cache active, 0b10 generic and 0b100
             * the bytes cache.
             */
            private final InlineSupport.StateField stateField;
            /**
             * Accessor for the host field that holds the string cache entry.
             */
            private final InlineSupport.ReferenceField<CachedStringData> cachedStringRef;
            /**
             * Accessor for the host field that holds the bytes cache entry.
             */
            private final InlineSupport.ReferenceField<CachedBytesData> cachedBytesRef;


            /**
             * Maps target slots in the order inline declares them: slot 0 the state bits, slot 1
             * the string entry, slot 2 the bytes entry. The assert rejects a target built for an
             * unrelated node class.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(StructModuleBuiltins.GetStructNode.class);
                this.stateField = target.getState(0, 3);
                this.cachedStringRef = target.getReference(1, CachedStringData.class);
                this.cachedBytesRef = target.getReference(2, CachedBytesData.class);
            }

            @Override
            PStruct execute(Node inliningTarget_, PythonModule module, Object format, StructBuiltins.ConstructStructNode constructNode) {
                int state_ = this.stateField.get(inliningTarget_);
                CachedStringData s0_;
                CachedBytesData s1_;
                // A zero state means nothing has been specialised yet, so all checks are skipped
                // and the call goes straight to specialisation.
                if (state_ != 0 /* is-active */) {
                    if ((state_ & 0b1) != 0 /* is-active doCachedString */ && format instanceof TruffleString) {
                        TruffleString formatString = (TruffleString) format;
                        s0_ = this.cachedStringRef.get(inliningTarget_);
                        if (s0_ != null) {
                            // Under assertions, checks that isSingleContext() still gives the
                            // answer it gave when the entry was made.
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            // A hit needs an equal string and a struct not yet collected.
                            // Otherwise control falls through to the bytes and generic checks, and
                            // failing those to specialisation, which then switches to generic.
                            if (eq(formatString, s0_.cachedFormat, s0_.eqNode)) {
                                PStruct cachedStruct = s0_.weakCachedStruct.get();
                                if (cachedStruct != null) {
                                    return StructModuleBuiltins.GetStructNode.doCachedString(module, formatString, constructNode, s0_.cachedFormat, s0_.eqNode, cachedStruct);
                                }
                            }
                        }
                    }
                    if ((state_ & 0b100) != 0 /* is-active doCachedBytes */ && format instanceof PBytes) {
                        PBytes formatBytes = (PBytes) format;
                        s1_ = this.cachedBytesRef.get(inliningTarget_);
                        if (s1_ != null) {
                            // The cached library must accept this receiver before it is used to
                            // read the receiver's bytes.
                            if (s1_.bufferLib.accepts(formatBytes)) {
                                assert (DSLSupport.assertIdempotence(isSingleContext()));
                                // Reads the receiver's bytes on every call and compares them with
                                // the cached key element by element; a different length or any
                                // differing byte is a miss.
                                if (Arrays.equals(s1_.bufferLib.getCopiedByteArray(formatBytes), s1_.cachedFormat)) {
                                    PStruct cachedBytesStruct = s1_.weakCachedStruct.get();
                                    if (cachedBytesStruct != null) {
                                        return StructModuleBuiltins.GetStructNode.doCachedBytes(module, formatBytes, constructNode, s1_.bufferLib, s1_.cachedFormat, cachedBytesStruct);
                                    }
                                }
                            }
                        }
                    }
                    // Generic is checked last and takes any format, including values that are
                    // neither strings nor bytes.
                    if ((state_ & 0b10) != 0 /* is-active doGeneric */) {
                        Node location = inliningTarget_;
                        return StructModuleBuiltins.GetStructNode.doGeneric(module, format, constructNode, location);
                    }
                }
                // A miss on every active case invalidates compiled code before specialising.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget_, module, format, constructNode);
            }

            /**
             * Tries to hit or create the string entry, then the bytes entry, and otherwise
             * switches to generic. count0_ and count2_ become 1 when the existing entry cannot be
             * used, which blocks a replacement. Example: a first call with string A stores an
             * entry. A later call with string B finds A, sets count0_ to 1, creates nothing, skips
             * the bytes branch and ends in doGeneric, which also drops A's entry.
             */
            private PStruct executeAndSpecialize(Node inliningTarget_, PythonModule module, Object format, StructBuiltins.ConstructStructNode constructNode) {
                int state_ = this.stateField.get(inliningTarget_);
                {
                    PStruct cachedStruct = null;
                    // Skipped once generic is active, so a node that has gone generic never caches
                    // again.
                    if ((state_ & 0b10) == 0 /* is-not doGeneric */ && format instanceof TruffleString) {
                        TruffleString formatString = (TruffleString) format;
                        // retried when another thread replaced the cache entry concurrently
                        while (true) {
                            int count0_ = 0;
                            // Volatile read, so the compareAndSet below compares against the entry
                            // this thread actually saw.
                            CachedStringData s0_ = this.cachedStringRef.getVolatile(inliningTarget_);
                            CachedStringData s0_original_ = s0_;
                            if (s0_ != null) {
                                assert (DSLSupport.assertIdempotence(isSingleContext()));
                                if (eq(formatString, s0_.cachedFormat, s0_.eqNode)) {
                                    cachedStruct = s0_.weakCachedStruct.get();
                                    // A collected struct counts as unusable, like a different
                                    // format, so this case also leads to generic rather than to a
                                    // fresh entry.
                                    if (cachedStruct == null) {
                                        count0_++;
                                        s0_ = null;
                                    }
                                } else {
                                    count0_++;
                                    s0_ = null;
                                }
                            }
                            // A new entry is made only when none existed and isSingleContext() is
                            // true; otherwise control falls through towards generic.
                            if (s0_ == null && count0_ < (1) && isSingleContext()) {
                                TruffleString cachedString = formatString;
                                // The equal node is inserted under the host first and then
                                // re-inserted under the new entry below, which becomes its parent.
                                TruffleString.EqualNode eqNode = (TruffleString.EqualNode) (inliningTarget_.insert(TruffleString.EqualNode.create()));
                                // Evaluates the guard against the values just bound, as the fast
                                // path will on later calls.
                                if (eq(formatString, cachedString, eqNode)) {
                                    // Builds the struct through the helper getStructInternal; from
                                    // then on the entry holds it only weakly.
                                    PStruct struct = getStructInternal(inliningTarget_, module, formatString, constructNode);
                                    TruffleWeakReference<PStruct> weakCachedStruct = new TruffleWeakReference<>(struct);
                                    cachedStruct = weakCachedStruct.get();
                                    // The entry is stored only if the weak reference still yields
                                    // the struct, so every stored entry starts with a live
                                    // referent.
                                    if (cachedStruct != null) {
                                        s0_ = (inliningTarget_.insert(new CachedStringData()));
                                        s0_.cachedFormat = (cachedString);
                                        s0_.eqNode = s0_.insert((eqNode));
                                        s0_.eqNode = Objects.requireNonNull(s0_.eqNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.weakCachedStruct = (weakCachedStruct);
                                        // If another thread changed the field since the volatile
                                        // read, this entry is dropped and the loop reads the field
                                        // again and retries.
                                        if (!this.cachedStringRef.compareAndSet(inliningTarget_, s0_original_, (s0_))) {
                                            continue;
                                        }
                                        // Marks the string cache active. The block below then
                                        // finds the bit already set and does not write the state
                                        // again.
                                        this.stateField.set(inliningTarget_, state_ = state_ | (0b1) /* add-active doCachedString */);
                                    }
                                }
                            }
                            // Reached both on a hit of an existing entry and after storing a new
                            // one. It sets the bit only if it was missing and then uses the cached
                            // format and struct.
                            if (s0_ != null) {
                                int state_previous = state_;
                                state_ = state_ | (0b1) /* add-active doCachedString */;
                                if (state_previous != state_) {
                                    this.stateField.set(inliningTarget_, state_);
                                }
                                return StructModuleBuiltins.GetStructNode.doCachedString(module, formatString, constructNode, s0_.cachedFormat, s0_.eqNode, cachedStruct);
                            }
                            // No usable entry and none created, so control leaves the loop and
                            // tries the bytes branch.
                            break;
                        }
                    }
                }
                {
                    PStruct cachedBytesStruct = null;
                    // Same pattern as the string branch, for bytes formats, and likewise skipped
                    // once generic is active.
                    if ((state_ & 0b10) == 0 /* is-not doGeneric */ && format instanceof PBytes) {
                        PBytes formatBytes = (PBytes) format;
                        // retried when another thread replaced the cache entry concurrently
                        while (true) {
                            int count2_ = 0;
                            // Volatile read that compareAndSet later compares against.
                            CachedBytesData s1_ = this.cachedBytesRef.getVolatile(inliningTarget_);
                            CachedBytesData s1_original_ = s1_;
                            if (s1_ != null) {
                                // A receiver the cached library does not accept counts as a miss,
                                // like different bytes.
                                if (s1_.bufferLib.accepts(formatBytes)) {
                                    assert (DSLSupport.assertIdempotence(isSingleContext()));
                                    if (Arrays.equals(s1_.bufferLib.getCopiedByteArray(formatBytes), s1_.cachedFormat)) {
                                        cachedBytesStruct = s1_.weakCachedStruct.get();
                                        if (cachedBytesStruct == null) {
                                            count2_++;
                                            s1_ = null;
                                        }
                                    } else {
                                        count2_++;
                                        s1_ = null;
                                    }
                                } else {
                                    count2_++;
                                    s1_ = null;
                                }
                            }
                            // As for strings, a new entry needs an empty slot and
                            // isSingleContext() returning true.
                            if (s1_ == null && count2_ < (1) && isSingleContext()) {
                                // The library is created for this exact receiver and inserted
                                // under the host; it becomes the entry's child if the entry is
                                // stored.
                                PythonBufferAccessLibrary bufferLib = (PythonBufferAccessLibrary) (inliningTarget_.insert(StructModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY.create(formatBytes)));
                                // The array obtained here is stored as the cache key that later
                                // calls compare against.
                                byte[] cachedFormatBytes = bufferLib.getCopiedByteArray(formatBytes);
                                if (Arrays.equals(bufferLib.getCopiedByteArray(formatBytes), (cachedFormatBytes))) {
                                    // Builds the struct from the bytes format; the entry will hold
                                    // it only weakly.
                                    PStruct struct = getStructInternal(inliningTarget_, module, formatBytes, constructNode);
                                    TruffleWeakReference<PStruct> weakCachedStruct = new TruffleWeakReference<>(struct);
                                    cachedBytesStruct = weakCachedStruct.get();
                                    if (cachedBytesStruct != null) {
                                        s1_ = (inliningTarget_.insert(new CachedBytesData()));
                                        s1_.bufferLib = s1_.insert((bufferLib));
                                        s1_.bufferLib = Objects.requireNonNull(s1_.bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s1_.cachedFormat = (cachedFormatBytes);
                                        s1_.weakCachedStruct = (weakCachedStruct);
                                        // A concurrent change to the field discards this entry and
                                        // restarts the loop.
                                        if (!this.cachedBytesRef.compareAndSet(inliningTarget_, s1_original_, (s1_))) {
                                            continue;
                                        }
                                        // Marks the bytes cache active so the fast path checks it
                                        // from now on.
                                        this.stateField.set(inliningTarget_, state_ = state_ | (0b100) /* add-active doCachedBytes */);
                                    }
                                }
                            }
                            // Reached on a hit or after a store; sets the bytes bit if missing and
                            // uses the cached library, key and struct.
                            if (s1_ != null) {
                                int state_previous = state_;
                                state_ = state_ | (0b100) /* add-active doCachedBytes */;
                                if (state_previous != state_) {
                                    this.stateField.set(inliningTarget_, state_);
                                }
                                return StructModuleBuiltins.GetStructNode.doCachedBytes(module, formatBytes, constructNode, s1_.bufferLib, s1_.cachedFormat, cachedBytesStruct);
                            }
                            break;
                        }
                    }
                }
                // Reached when neither cache produced a result: the format is neither kind, a
                // second distinct format or a collected struct was seen, the library rejected the
                // receiver, or isSingleContext() was false.
                Node location = null;
                location = inliningTarget_;
                // Both entries are dropped so that this host no longer references their structs or
                // nodes.
                this.cachedStringRef.set(inliningTarget_, null);
                this.cachedBytesRef.set(inliningTarget_, null);
                // The mask 0xfffffffa clears bits 0 and 2 and keeps the rest. For a state of
                // 0b101, with both caches active, the result after adding generic is 0b010.
                state_ = (state_ & 0xfffffffa /* remove-any doCachedString, doCachedBytes */) | 0b10 /* add-active doGeneric */;
                this.stateField.set(inliningTarget_, state_);
                return StructModuleBuiltins.GetStructNode.doGeneric(module, format, constructNode, location);
            }

            /**
             * One string cache entry. It is a Node so that its equal node can be adopted as its
             * child.
             */
            @GeneratedBy(StructModuleBuiltins.GetStructNode.class)
            @DenyReplace
            private static final class CachedStringData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * The format this entry matches; CompilationFinal lets compiled code treat it as a
                 * constant.
                 */
                @CompilerDirectives.CompilationFinal TruffleString cachedFormat;
                /**
                 * Equal node used for every comparison against cachedFormat.
                 */
                @Child TruffleString.EqualNode eqNode;
                /**
                 * Weak, so the cache does not keep the PStruct alive; once the struct is
                 * collected, the entry can no longer hit.
                 */
                @CompilerDirectives.CompilationFinal TruffleWeakReference<PStruct> weakCachedStruct;


                CachedStringData() {
                }

            }
            /**
             * One bytes cache entry, holding the library, the key bytes and the weakly held
             * struct.
             */
            @GeneratedBy(StructModuleBuiltins.GetStructNode.class)
            @DenyReplace
            private static final class CachedBytesData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Library made for the first receiver; the fast path checks it with accepts before
                 * each use.
                 */
                @Child PythonBufferAccessLibrary bufferLib;
                /**
                 * With one dimension marked, compiled code also treats the array elements as
                 * constants, so the array must not be written after it is stored.
                 */
                @CompilerDirectives.CompilationFinal(dimensions = 1) byte[] cachedFormat;
                /**
                 * Weak reference to the struct built for these bytes; a cleared reference makes
                 * the entry unusable.
                 */
                @CompilerDirectives.CompilationFinal TruffleWeakReference<PStruct> weakCachedStruct;


                CachedBytesData() {
                }

            }
        }
        /**
         * Entry point for host nodes. The annotation requires a 3-bit state field and two Node
         * reference fields, in that order, which the hosts supply as bits 1 to 3 of state_ and
         * their two getStructNode fields.
         */
        @NeverDefault
        public static StructModuleBuiltins.GetStructNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

    }
}
