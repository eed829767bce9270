/*
 * Supplies the Truffle node factories for three single-argument builtins declared in
 * NtModuleBuiltins, and the concrete node classes those factories build. getFactories hands out
 * one shared factory per builtin, and each factory's create() returns a fresh node that takes no
 * constructor arguments. The full-path-name node builds its string-cast child lazily on its first
 * execution and records that in a state bit, so later calls take a fast path. The split-root node
 * accepts only PosixPath arguments and the device-encoding node accepts only Integer arguments.
 * Any other argument type makes either node throw UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.lib.PyOSFSPathNode;
import com.oracle.graal.python.lib.PyOSFSPathNodeGen;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.nodes.util.PosixSupportNodes;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory;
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

@GeneratedBy(NtModuleBuiltins.class)
public final class NtModuleBuiltinsFactory {

    @GeneratedBy(NtModuleBuiltins.GetfullpathnameNode.class)
    @SuppressWarnings("unused")
    static final class GetfullpathnameNodeFactory implements NodeFactory<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.GetfullpathnameNode> {

        private GetfullpathnameNodeFactory() {
        }

        @Override
        public Class<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.GetfullpathnameNode> getNodeClass() {
            return com.oracle.graal.python.builtins.modules.NtModuleBuiltins.GetfullpathnameNode.class;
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
        public com.oracle.graal.python.builtins.modules.NtModuleBuiltins.GetfullpathnameNode createNode(Object... arguments) {
            // The only signature reported by getNodeSignatures is the empty one, so createNode()
            // returns a new node, while createNode(x) with any argument, even null, throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }


        /**
         * One factory instance is shared by every caller, but create() still allocates a separate
         * node on each call, so per-node state is never shared.
         */
        private static final GetfullpathnameNodeFactory GETFULLPATHNAME_NODE_FACTORY_INSTANCE = new GetfullpathnameNodeFactory();

        static NodeFactory<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.GetfullpathnameNode> getInstance() {
            return GETFULLPATHNAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static com.oracle.graal.python.builtins.modules.NtModuleBuiltins.GetfullpathnameNode create() {
            return new GetfullpathnameNodeFactory.GetfullpathnameNodeGen();
        }

        @GeneratedBy(NtModuleBuiltins.GetfullpathnameNode.class)
        static final class GetfullpathnameNodeGen extends NtModuleBuiltins.GetfullpathnameNode {

            /**
             * state_0_ is split into bit ranges: bit 0 marks the execute path as active, and the
             * sub-updaters give the inlined path node its own ranges starting at bits 1 and 9,
             * with widths 8 and 7.
             */
            private static final InlineSupport.StateField STATE_0_GetfullpathnameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined path node is one static object whose state lives in the fields of
             * whichever node is passed as the inlining target. For that reason each call passes
             * `this`, and the fields named here must keep these exact names and types or the
             * lookups fail when the class initialises.
             */
            private static final PyOSFSPathNode INLINED_FS_PATH_NODE_ = PyOSFSPathNodeGen.inline(InlineSupport.InlineTarget.create(PyOSFSPathNode.class, STATE_0_GetfullpathnameNode_UPDATER.subUpdater(1, 8), STATE_0_GetfullpathnameNode_UPDATER.subUpdater(9, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fsPathNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fsPathNode__field3_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fsPathNode__field4_", Node.class)));

            /**
             * Because the field is compilation-final, compiled code may treat its value as a
             * constant, so any change to it must first invalidate that code, as
             * executeAndSpecialize's caller does.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node fsPathNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile fsPathNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node fsPathNode__field4_;
            /**
             * Stays null until the first execution goes through executeAndSpecialize.
             */
            @Child private CastToJavaStringNode castStr_;

            private GetfullpathnameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs both the active bit and a non-null cast node; if either is
                // missing, control falls through to specialization.
                if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, Object) */) {
                    CastToJavaStringNode castStr__ = this.castStr_;
                    if (castStr__ != null) {
                        return getfullpathname(frameValue, arg0Value, this, INLINED_FS_PATH_NODE_, castStr__);
                    }
                }
                // Compiled code is discarded before the node's state is changed, so no compiled
                // version keeps assuming the old, unspecialised state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new cast node as a child of this node, so it has a parent in
                // the tree before it runs.
                CastToJavaStringNode castStr__ = (CastToJavaStringNode) this.insert((CastToJavaStringNodeGen.create()));
                Objects.requireNonNull(castStr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the stores that built and adopted the child before the store
                // that publishes it, so another thread that reads castStr_ sees a fully
                // initialised node.
                VarHandle.storeStoreFence();
                this.castStr_ = castStr__;
                state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame, Object) */;
                // The state bit is written after castStr_. Even so, the fast path re-checks
                // castStr_ for null instead of relying on this order alone.
                state_0_ = state_0;
                // The first call does not re-enter execute; it computes its result directly with
                // the node it has just cached.
                return getfullpathname(frameValue, arg0Value, inliningTarget__, INLINED_FS_PATH_NODE_, castStr__);
            }
        }

    }

    @GeneratedBy(NtModuleBuiltins.PathSplitRootNode.class)
    @SuppressWarnings("unused")
    static final class PathSplitRootNodeFactory implements NodeFactory<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.PathSplitRootNode> {

        private PathSplitRootNodeFactory() {
        }

        @Override
        public Class<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.PathSplitRootNode> getNodeClass() {
            return com.oracle.graal.python.builtins.modules.NtModuleBuiltins.PathSplitRootNode.class;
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
        public com.oracle.graal.python.builtins.modules.NtModuleBuiltins.PathSplitRootNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }


        private static final PathSplitRootNodeFactory PATH_SPLIT_ROOT_NODE_FACTORY_INSTANCE = new PathSplitRootNodeFactory();

        static NodeFactory<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.PathSplitRootNode> getInstance() {
            return PATH_SPLIT_ROOT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static com.oracle.graal.python.builtins.modules.NtModuleBuiltins.PathSplitRootNode create() {
            return new PathSplitRootNodeFactory.PathSplitRootNodeGen();
        }

        @GeneratedBy(NtModuleBuiltins.PathSplitRootNode.class)
        static final class PathSplitRootNodeGen extends NtModuleBuiltins.PathSplitRootNode {

            private static final InlineSupport.StateField STATE_0_PathSplitRootNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The whole low five-bit range of state_0_ goes to the inlined path-as-string node,
             * because this node keeps no state bits of its own. Its five reference fields hold the
             * string-conversion children that the inlined node uses.
             */
            private static final PosixSupportNodes.GetPathAsStringNode INLINED_GET_PATH_AS_STRING_NODE_ = PosixSupportNodesFactory.GetPathAsStringNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.GetPathAsStringNode.class, STATE_0_PathSplitRootNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPathAsStringNode__field1_", TruffleString.FromByteArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPathAsStringNode__field2_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPathAsStringNode__field3_", PosixSupportNodes.GetPathAsStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPathAsStringNode__field4_", TruffleString.IsValidNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPathAsStringNode__field5_", TruffleString.FromJavaStringNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromByteArrayNode getPathAsStringNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode getPathAsStringNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.GetPathAsStringNode getPathAsStringNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode getPathAsStringNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode getPathAsStringNode__field5_;

            private PathSplitRootNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Only a PosixPath instance takes this path. Its text is obtained through the
                // inlined node, with this node as the inlining target.
                if (arg0Value instanceof PosixModuleBuiltins.PosixPath) {
                    PosixModuleBuiltins.PosixPath arg0Value_ = (PosixModuleBuiltins.PosixPath) arg0Value;
                    return this.splitroot(arg0Value_, this, INLINED_GET_PATH_AS_STRING_NODE_);
                }
                // Before throwing, compiled code is invalidated, so the unsupported case is raised
                // from the interpreter with the offending argument attached.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }

    }

    @GeneratedBy(NtModuleBuiltins.DeviceEncodingNode.class)
    @SuppressWarnings("unused")
    static final class DeviceEncodingNodeFactory implements NodeFactory<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.DeviceEncodingNode> {

        private DeviceEncodingNodeFactory() {
        }

        @Override
        public Class<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.DeviceEncodingNode> getNodeClass() {
            return com.oracle.graal.python.builtins.modules.NtModuleBuiltins.DeviceEncodingNode.class;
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
        public com.oracle.graal.python.builtins.modules.NtModuleBuiltins.DeviceEncodingNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }


        private static final DeviceEncodingNodeFactory DEVICE_ENCODING_NODE_FACTORY_INSTANCE = new DeviceEncodingNodeFactory();

        static NodeFactory<com.oracle.graal.python.builtins.modules.NtModuleBuiltins.DeviceEncodingNode> getInstance() {
            return DEVICE_ENCODING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static com.oracle.graal.python.builtins.modules.NtModuleBuiltins.DeviceEncodingNode create() {
            return new DeviceEncodingNodeFactory.DeviceEncodingNodeGen();
        }

        @GeneratedBy(NtModuleBuiltins.DeviceEncodingNode.class)
        static final class DeviceEncodingNodeGen extends NtModuleBuiltins.DeviceEncodingNode {

            private DeviceEncodingNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Only a boxed Integer matches: a Long or a Python int object of any other Java
                // type reaches the exception below, even if its value would fit in an int.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    return NtModuleBuiltins.DeviceEncodingNode.deviceEncoding(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }

    }

    /**
     * The three factories are listed in a fixed order: full path name, split root, then device
     * encoding.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(
                com.oracle.graal.python.builtins.modules.NtModuleBuiltinsFactory.GetfullpathnameNodeFactory.getInstance(),
                com.oracle.graal.python.builtins.modules.NtModuleBuiltinsFactory.PathSplitRootNodeFactory.getInstance(),
                com.oracle.graal.python.builtins.modules.NtModuleBuiltinsFactory.DeviceEncodingNodeFactory.getInstance());
    }
}
