/*
 * Node factories for several codec builtins, each a single shared instance that reports its node
 * class and argument shape and builds a fresh node when asked with no bindings. The MBCS decode
 * node creates and installs its decode and warning child nodes on its first call, records that in
 * a state bit, and passes them to the decode logic on later calls. The OEM and code-page nodes
 * keep no state and forward their arguments straight to the encode or decode logic, some passing
 * themselves as the inlining target. The charmap build node accepts only a TruffleString and runs
 * an inlined encoding-map node whose state lives in two bits of its own state field and in three
 * of its child fields.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.codecs.CharmapNodes;
import com.oracle.graal.python.builtins.modules.codecs.CharmapNodesFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the factories; code that needs one of these nodes gets it through the static getInstance
 * or create method of the nested factory, never through a public constructor.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Factory to create CodecsModuleBuiltins.MBCSDecodeNode
     */
    @GeneratedBy(CodecsModuleBuiltins.MBCSDecodeNode.class)
    static final class MBCSDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.MBCSDecodeNode> {

        /**
         * The single shared factory; the private constructor below keeps it the only instance, and
         * getInstance returns it.
         */
        private static final MBCSDecodeNodeFactory MB_CS_DECODE_NODE_FACTORY_INSTANCE = new MBCSDecodeNodeFactory();

        private MBCSDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.MBCSDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.MBCSDecodeNode.class;
        }

        /**
         * One Node entry per execute argument, so the three entries match the three argument
         * values of MBCSDecodeNodeGen.execute.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single signature with no parameters, which is the only binding shape createNode
         * accepts.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.MBCSDecodeNode createNode(Object... bindings) {
            // Only an empty bindings array is valid; a call such as createNode("x") throws
            // IllegalArgumentException instead of ignoring the extra value.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.MBCSDecodeNode> getInstance() {
            return MB_CS_DECODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new node instance and never null, so caches built on this method may
         * rely on a non-null value.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.MBCSDecodeNode create() {
            return new MBCSDecodeNodeFactory.MBCSDecodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.MBCSDecodeNode.class)
        static final class MBCSDecodeNodeGen extends CodecsModuleBuiltins.MBCSDecodeNode {

            /**
             * Bit 0 is set once both child nodes below are installed. CompilationFinal lets
             * compiled code treat the value as a constant, so it is changed only after
             * invalidating that code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;
            @Child private WarningsModuleBuiltins.WarnNode warnNode_;

            private MBCSDecodeNodeGen() {
            }

            @SuppressWarnings("unused")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                {
                    // Fast path: it runs only when the state bit is set and both children are
                    // present, so any other case falls through to specialization.
                    int state_0 = this.state_0_;
                    if (state_0 != 0) {
                        CodecsModuleBuiltins.CodecsDecodeNode decode__ = this.decode_;
                        if (decode__ != null) {
                            WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                            if (warnNode__ != null) {
                                return decode(frameValue, arg0Value, arg1Value, arg2Value, decode__, warnNode__);
                            }
                        }
                    }
                    // Compiled code assumed the node was uninitialized, so it is discarded before
                    // the state and children change.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
                }
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                // insert adopts the new child into this node's tree; the null check rejects a
                // factory that returned no node, because the fast path treats a null field as
                // uninitialized.
                CodecsModuleBuiltins.CodecsDecodeNode decode__ = super.insert(CodecsDecodeNodeFactory.create());
                Objects.requireNonNull(decode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the child's construction visible before the field write, so a
                // thread that reads a non-null decode_ sees a fully built node; the same pattern
                // is repeated for warnNode_.
                VarHandle.storeStoreFence();
                this.decode_ = decode__;
                WarningsModuleBuiltins.WarnNode warnNode__ = super.insert(WarningsModuleBuiltins.WarnNode.create());
                Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.warnNode_ = warnNode__;
                // The bit is set only after both fields are written, so a reader that sees the bit
                // also finds both children, and the fast path still checks each for null.
                state_0 = state_0 | 0b1 /* add-active-specialization-instance */;
                this.state_0_ = state_0;
                // The call that performs initialization also produces the result, so the first
                // invocation decodes like every later one.
                return decode(frameValue, arg0Value, arg1Value, arg2Value, decode__, warnNode__);
            }

        }
    }

    /**
     * Factory to create CodecsModuleBuiltins.OEMEncodeNode
     */
    @GeneratedBy(CodecsModuleBuiltins.OEMEncodeNode.class)
    static final class OEMEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.OEMEncodeNode> {

        /**
         * The single shared factory for the OEM encode node, returned by getInstance.
         */
        private static final OEMEncodeNodeFactory OE_MENCODE_NODE_FACTORY_INSTANCE = new OEMEncodeNodeFactory();

        private OEMEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.OEMEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.OEMEncodeNode.class;
        }

        /**
         * Two entries for the two argument values that OEMEncodeNodeGen.execute takes.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.OEMEncodeNode createNode(Object... bindings) {
            // Any non-empty bindings array is rejected with IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.OEMEncodeNode> getInstance() {
            return OE_MENCODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new, non-null node.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.OEMEncodeNode create() {
            return new OEMEncodeNodeFactory.OEMEncodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.OEMEncodeNode.class)
        static final class OEMEncodeNodeGen extends CodecsModuleBuiltins.OEMEncodeNode {

            private OEMEncodeNodeGen() {
            }

            /**
             * Keeps no state or children: each call hands both arguments to encode, and the frame
             * is not passed on.
             */
            @SuppressWarnings("unused")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                return encode(arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory to create CodecsModuleBuiltins.OEMDecodeNode
     */
    @GeneratedBy(CodecsModuleBuiltins.OEMDecodeNode.class)
    static final class OEMDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.OEMDecodeNode> {

        /**
         * The single shared factory for the OEM decode node, returned by getInstance.
         */
        private static final OEMDecodeNodeFactory OE_MDECODE_NODE_FACTORY_INSTANCE = new OEMDecodeNodeFactory();

        private OEMDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.OEMDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.OEMDecodeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.OEMDecodeNode createNode(Object... bindings) {
            // Any non-empty bindings array is rejected with IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.OEMDecodeNode> getInstance() {
            return OE_MDECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.OEMDecodeNode create() {
            return new OEMDecodeNodeFactory.OEMDecodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.OEMDecodeNode.class)
        static final class OEMDecodeNodeGen extends CodecsModuleBuiltins.OEMDecodeNode {

            private OEMDecodeNodeGen() {
            }

            @SuppressWarnings("unused")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The node passes itself as the inlining target to the static decode, which takes
                // all three arguments and no frame.
                Node inliningTarget__ = this;
                return CodecsModuleBuiltins.OEMDecodeNode.decode(arg0Value, arg1Value, arg2Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory to create CodecsModuleBuiltins.CodePageEncodeNode
     */
    @GeneratedBy(CodecsModuleBuiltins.CodePageEncodeNode.class)
    static final class CodePageEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.CodePageEncodeNode> {

        /**
         * The single shared factory for the code-page encode node, returned by getInstance.
         */
        private static final CodePageEncodeNodeFactory CODE_PAGE_ENCODE_NODE_FACTORY_INSTANCE = new CodePageEncodeNodeFactory();

        private CodePageEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CodePageEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.CodePageEncodeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.CodePageEncodeNode createNode(Object... bindings) {
            // Any non-empty bindings array is rejected with IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.CodePageEncodeNode> getInstance() {
            return CODE_PAGE_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CodePageEncodeNode create() {
            return new CodePageEncodeNodeFactory.CodePageEncodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.CodePageEncodeNode.class)
        static final class CodePageEncodeNodeGen extends CodecsModuleBuiltins.CodePageEncodeNode {

            private CodePageEncodeNodeGen() {
            }

            @SuppressWarnings("unused")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // The node passes itself as the inlining target so the static encode can reach
                // per-node state; the frame is not passed on.
                Node inliningTarget__ = this;
                return CodecsModuleBuiltins.CodePageEncodeNode.encode(arg0Value, arg1Value, arg2Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory to create CodecsModuleBuiltins.CodePageDecodeNode
     */
    @GeneratedBy(CodecsModuleBuiltins.CodePageDecodeNode.class)
    static final class CodePageDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.CodePageDecodeNode> {

        /**
         * The single shared factory for the code-page decode node, returned by getInstance.
         */
        private static final CodePageDecodeNodeFactory CODE_PAGE_DECODE_NODE_FACTORY_INSTANCE = new CodePageDecodeNodeFactory();

        private CodePageDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CodePageDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.CodePageDecodeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Four entries, matching the four argument values of CodePageDecodeNodeGen.execute.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.CodePageDecodeNode createNode(Object... bindings) {
            // Any non-empty bindings array is rejected with IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.CodePageDecodeNode> getInstance() {
            return CODE_PAGE_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CodePageDecodeNode create() {
            return new CodePageDecodeNodeFactory.CodePageDecodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.CodePageDecodeNode.class)
        static final class CodePageDecodeNodeGen extends CodecsModuleBuiltins.CodePageDecodeNode {

            private CodePageDecodeNodeGen() {
            }

            @SuppressWarnings("unused")
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // The four arguments are forwarded in order, followed by this node as the inlining
                // target.
                Node inliningTarget__ = this;
                return CodecsModuleBuiltins.CodePageDecodeNode.decode(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory to create CodecsModuleBuiltins.CharmapBuildNode
     */
    @GeneratedBy(CodecsModuleBuiltins.CharmapBuildNode.class)
    static final class CharmapBuildNodeFactory implements NodeFactory<CodecsModuleBuiltins.CharmapBuildNode> {

        /**
         * The single shared factory for the charmap build node, returned by getInstance.
         */
        private static final CharmapBuildNodeFactory CHARMAP_BUILD_NODE_FACTORY_INSTANCE = new CharmapBuildNodeFactory();

        private CharmapBuildNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CharmapBuildNode> getNodeClass() {
            return CodecsModuleBuiltins.CharmapBuildNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry for the one argument that executeWithoutClinic receives.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.CharmapBuildNode createNode(Object... bindings) {
            // Any non-empty bindings array is rejected with IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.CharmapBuildNode> getInstance() {
            return CHARMAP_BUILD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CharmapBuildNode create() {
            return new CharmapBuildNodeFactory.CharmapBuildNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.CharmapBuildNode.class)
        static final class CharmapBuildNodeGen extends CodecsModuleBuiltins.CharmapBuildNode {

            /**
             * Gives access to state_0_ by field name through a lookup, so renaming that field
             * breaks this lookup when the class is initialized.
             */
            private static final InlineSupport.StateField STATE_0_CharmapBuildNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One static inlined node shared by every instance of this class. Its per-node data
             * lives in the instance that is passed as inliningTarget: bits 0 and 1 of state_0_,
             * given by subUpdater(0, 2), and the three child fields named below. Each name must
             * match a declared field of the listed type.
             */
            private static final CharmapNodes.PyUnicodeBuildEncodingMapNode INLINED_BUILD_ENCODING_MAP_NODE_ = CharmapNodesFactory.PyUnicodeBuildEncodingMapNodeGen.inline(InlineSupport.InlineTarget.create(
                            CharmapNodes.PyUnicodeBuildEncodingMapNode.class,
                            CharmapBuildNodeGen.STATE_0_CharmapBuildNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "buildEncodingMapNode__field1_", TruffleString.CodePointLengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "buildEncodingMapNode__field2_", TruffleString.CodePointAtIndexUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "buildEncodingMapNode__field3_", HashingStorageNodes.HashingStorageSetItem.class)));

            /**
             * Holds only the two state bits of the inlined encoding-map node; no other
             * specialization state uses this field.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * This child field and the next two are read and written by name through the inlined
             * node's ReferenceField handles, not directly by code in this class.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode buildEncodingMapNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node buildEncodingMapNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private HashingStorageNodes.HashingStorageSetItem buildEncodingMapNode__field3_;

            private CharmapBuildNodeGen() {
            }

            @SuppressWarnings("unused")
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Only a TruffleString argument is handled, and it is passed with this node as the
                // target that holds the inlined node's state and children.
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    Node inliningTarget__ = this;
                    return doIt(frameValue, arg0Value_, inliningTarget__, INLINED_BUILD_ENCODING_MAP_NODE_);
                }
                // Any other argument, a bytes value for example, invalidates compiled code and
                // raises UnsupportedSpecializationException carrying the rejected value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

}
