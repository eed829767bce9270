/*
 * Builds the Truffle nodes behind three password-database lookups (by uid, by name, and the whole
 * list), plus the node that turns one POSIX password result into an Object[] of field values. Each
 * NodeFactory is a singleton that reports its node class and create signatures, and getFactories
 * hands all three out together. The uid and name nodes keep an int state word: the first call runs
 * a slow path that inserts cached children, sets bit 0 and calls the static do* method in
 * PwdModuleBuiltins, and later calls go straight there while that bit holds. The other bits of
 * each word are split by subUpdater ranges among inlined helper nodes, so their ranges must not
 * overlap. The result converter chooses a native or emulated path by the result's class and also
 * has a shared uncached form.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodes;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory;
import com.oracle.graal.python.runtime.EmulatedPosixSupport;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.NativePosixSupport;
import com.oracle.graal.python.runtime.PosixSupport;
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
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(PwdModuleBuiltins.class)
public final class PwdModuleBuiltinsFactory {

    /**
     * Returns an immutable list in a fixed order: uid lookup, name lookup, then full listing.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(GetpwuidNodeFactory.getInstance(), GetpwnamNodeFactory.getInstance(), GetpwallNodeFactory.getInstance());
    }

    @GeneratedBy(PwdModuleBuiltins.GetpwuidNode.class)
    public static final class GetpwuidNodeFactory implements NodeFactory<PwdModuleBuiltins.GetpwuidNode> {

        /**
         * Single shared instance; the constructor is private, so getInstance is the only way to
         * reach it and the factory itself holds no per-node state.
         */
        private static final GetpwuidNodeFactory GETPWUID_NODE_FACTORY_INSTANCE = new GetpwuidNodeFactory();

        private GetpwuidNodeFactory() {
        }

        @Override
        public Class<PwdModuleBuiltins.GetpwuidNode> getNodeClass() {
            return PwdModuleBuiltins.GetpwuidNode.class;
        }

        /**
         * Declares one executed value of type Node, matching the single Object argument that
         * execute takes after the frame.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One create signature with no parameters, which is why createNode accepts only an empty
         * argument array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PwdModuleBuiltins.GetpwuidNode createNode(Object... arguments) {
            // Any non-empty array, for example one stray argument, falls through to the
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PwdModuleBuiltins.GetpwuidNode> getInstance() {
            return GETPWUID_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PwdModuleBuiltins.GetpwuidNode create() {
            // Each call returns a fresh node with state 0, so its first execute always goes
            // through executeAndSpecialize.
            return new GetpwuidNodeGen();
        }

        @GeneratedBy(PwdModuleBuiltins.GetpwuidNode.class)
        public static final class GetpwuidNodeGen extends PwdModuleBuiltins.GetpwuidNode {

            /**
             * Layout of state_0_: bit 0 marks doGetpwuid active, bits 1 to 17 belong to the class
             * profile, 18 to 21 to the result converter, 22 to the lazy construct-and-raise node
             * and 23 to the raise node, 24 bits in all.
             */
            private static final InlineSupport.StateField STATE_0_GetpwuidNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined helpers are static and shared by every GetpwuidNodeGen; each one reads
             * and writes its state bits and child fields on whichever node is passed as the
             * inlining target, so these field names must match the declarations below.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, GetpwuidNodeGen.STATE_0_GetpwuidNode_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "classProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "classProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "classProfile__field3_", IsSubtypeNode.class)));
            private static final PwdModuleBuiltins.PwdResultToStructSeqNode INLINED_RESULT_NODE_ = PwdResultToStructSeqNodeGen.inline(InlineSupport.InlineTarget.create(PwdModuleBuiltins.PwdResultToStructSeqNode.class, GetpwuidNodeGen.STATE_0_GetpwuidNode_UPDATER.subUpdater(18, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resultNode__field1_", Node.class)));
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, GetpwuidNodeGen.STATE_0_GetpwuidNode_UPDATER.subUpdater(22, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, GetpwuidNodeGen.STATE_0_GetpwuidNode_UPDATER.subUpdater(23, 1)));

            /**
             * CompilationFinal lets compiled code treat the state as a constant, which is why
             * every change to it is preceded by transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until the first call; execute checks it as well as the state bit before
             * using it.
             */
            @Child private PosixModuleBuiltins.UidConversionNode uidConversionNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node classProfile__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode classProfile__field2_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode classProfile__field3_;
            @Child private GilNode gil_;
            @Child @InlineSupport.UnsafeAccessedField private Node resultNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private GetpwuidNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Reads the field once so all checks below see one consistent value.
                int state_0_ = this.state_0_;
                // The fast path needs the bit and both cached children; if any of the three is
                // missing the call drops to the slow path.
                if ((state_0_ & 0b1) != 0 /* is-active doGetpwuid */) {
                    PosixModuleBuiltins.UidConversionNode uidConversionNode__ = this.uidConversionNode_;
                    if (uidConversionNode__ != null) {
                        GilNode gil__ = this.gil_;
                        if (gil__ != null) {
                            // This node is the inlining target, so the inlined helpers keep their
                            // data in this node's own fields.
                            Node inliningTarget__ = this;
                            PythonContext context__ = PythonContext.get(this);
                            return PwdModuleBuiltins.GetpwuidNode.doGetpwuid(frameValue, arg0Value, inliningTarget__, context__, uidConversionNode__, INLINED_CLASS_PROFILE_, gil__, INLINED_RESULT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Invalidates compiled code before the state changes, so no compiled version keeps
                // running on the old constant state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0_ = this.state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                context__ = PythonContext.get(this);
                // insert adopts the new child into this node's tree; the null check enforces that
                // the cache never holds a default value.
                PosixModuleBuiltins.UidConversionNode uidConversionNode__ = (PosixModuleBuiltins.UidConversionNode) this.insert(PosixModuleBuiltins.UidConversionNode.create());
                Objects.requireNonNull(uidConversionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child's construction writes before the field store, so another thread
                // that reads the field sees a fully built node.
                VarHandle.storeStoreFence();
                this.uidConversionNode_ = uidConversionNode__;
                GilNode gil__ = this.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.gil_ = gil__;
                // The bit is stored after both children are published; execute also null-checks
                // them, so a thread that sees the bit early still takes the slow path instead of
                // using a null child.
                state_0_ = state_0_ | 0b1 /* add-active doGetpwuid */;
                this.state_0_ = state_0_;
                // The first call is served by the same static method with the same arguments the
                // fast path will pass later.
                return PwdModuleBuiltins.GetpwuidNode.doGetpwuid(frameValue, arg0Value, inliningTarget__, context__, uidConversionNode__, INLINED_CLASS_PROFILE_, gil__, INLINED_RESULT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Same scheme as the uid factory; its node differs in taking only TruffleString arguments and
     * in its set of inlined helpers.
     */
    @GeneratedBy(PwdModuleBuiltins.GetpwnamNode.class)
    public static final class GetpwnamNodeFactory implements NodeFactory<PwdModuleBuiltins.GetpwnamNode> {

        private static final GetpwnamNodeFactory GETPWNAM_NODE_FACTORY_INSTANCE = new GetpwnamNodeFactory();

        private GetpwnamNodeFactory() {
        }

        @Override
        public Class<PwdModuleBuiltins.GetpwnamNode> getNodeClass() {
            return PwdModuleBuiltins.GetpwnamNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One parameterless create signature, matched by the empty-array check in createNode.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PwdModuleBuiltins.GetpwnamNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PwdModuleBuiltins.GetpwnamNode> getInstance() {
            return GETPWNAM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PwdModuleBuiltins.GetpwnamNode create() {
            return new GetpwnamNodeGen();
        }

        @GeneratedBy(PwdModuleBuiltins.GetpwnamNode.class)
        public static final class GetpwnamNodeGen extends PwdModuleBuiltins.GetpwnamNode {

            /**
             * Layout of state_0_: bit 0 marks doGetpwname active, bits 1 to 8 belong to the
             * string-to-path encoder, 9 to 13 to the path-as-bytes reader, 14 to 17 to the result
             * converter, 18 to construct-and-raise and 19 to the raise node.
             */
            private static final InlineSupport.StateField STATE_0_GetpwnamNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PosixModuleBuiltins.StringOrBytesToOpaquePathNode INLINED_ENCODE_FS_DEFAULT_ = PosixModuleBuiltinsFactory.StringOrBytesToOpaquePathNodeGen.inline(InlineSupport.InlineTarget.create(PosixModuleBuiltins.StringOrBytesToOpaquePathNode.class, GetpwnamNodeGen.STATE_0_GetpwnamNode_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefault__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefault__field2_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefault__field3_", PosixSupportNodes.CreatePathFromBytesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodeFSDefault__field4_", Node.class)));
            private static final PosixSupportNodes.GetPathAsBytesNode INLINED_GET_PATH_AS_BYTES_NODE_ = PosixSupportNodesFactory.GetPathAsBytesNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.GetPathAsBytesNode.class, GetpwnamNodeGen.STATE_0_GetpwnamNode_UPDATER.subUpdater(9, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPathAsBytesNode__field1_", PosixSupportNodes.GetPathAsBytesNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getPathAsBytesNode__field2_", Node.class)));
            private static final PwdModuleBuiltins.PwdResultToStructSeqNode INLINED_RESULT_NODE_ = PwdResultToStructSeqNodeGen.inline(InlineSupport.InlineTarget.create(PwdModuleBuiltins.PwdResultToStructSeqNode.class, GetpwnamNodeGen.STATE_0_GetpwnamNode_UPDATER.subUpdater(14, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resultNode__field1_", Node.class)));
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, GetpwnamNodeGen.STATE_0_GetpwnamNode_UPDATER.subUpdater(18, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, GetpwnamNodeGen.STATE_0_GetpwnamNode_UPDATER.subUpdater(19, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The only cached child created here; the encoder, path reader and converter live in
             * the inlined field groups that follow.
             */
            @Child private GilNode gil_;
            @Child @InlineSupport.UnsafeAccessedField private Node encodeFSDefault__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode encodeFSDefault__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.CreatePathFromBytesNode encodeFSDefault__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node encodeFSDefault__field4_;
            @Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.GetPathAsBytesNode getPathAsBytesNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getPathAsBytesNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node resultNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private GetpwnamNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0_ = this.state_0_;
                if ((state_0_ & 0b1) != 0 /* is-active doGetpwname */) {
                    if (arg0Value instanceof TruffleString) {
                        TruffleString arg0Value_ = (TruffleString) arg0Value;
                        GilNode gil__ = this.gil_;
                        // A null gil_ means the slow path has not yet published the child, even
                        // when the bit is set.
                        if (gil__ != null) {
                            Node inliningTarget__ = this;
                            PythonContext context__ = PythonContext.get(this);
                            // The language is looked up on each call rather than cached, and is
                            // passed on to doGetpwname.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return PwdModuleBuiltins.GetpwnamNode.doGetpwname(frameValue, arg0Value_, inliningTarget__, context__, gil__, INLINED_ENCODE_FS_DEFAULT_, INLINED_GET_PATH_AS_BYTES_NODE_, INLINED_RESULT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, language__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Same invalidation step as in the uid node, taken before any state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0_ = this.state_0_;
                PythonLanguage language__ = null;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                // The only accepted input: a bytes object or an int, for example, reaches the
                // throw below without touching the state.
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    inliningTarget__ = this;
                    context__ = PythonContext.get(this);
                    GilNode gil__ = this.insert(GilNode.create());
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.gil_ = gil__;
                    // Fetched before the bit is set so the first call has every argument that the
                    // fast path will use.
                    language__ = PythonLanguage.get(this);
                    state_0_ = state_0_ | 0b1 /* add-active doGetpwname */;
                    this.state_0_ = state_0_;
                    return PwdModuleBuiltins.GetpwnamNode.doGetpwname(frameValue, arg0Value_, inliningTarget__, context__, gil__, INLINED_ENCODE_FS_DEFAULT_, INLINED_GET_PATH_AS_BYTES_NODE_, INLINED_RESULT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_, language__, INLINED_RAISE_NODE_);
                }
                // Reports this node and the single rejected argument; no state bit is set, so a
                // later TruffleString call still specializes normally.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the listing node, which has no executed children and receives an argument-reader
     * array at creation.
     */
    @GeneratedBy(PwdModuleBuiltins.GetpwallNode.class)
    public static final class GetpwallNodeFactory implements NodeFactory<PwdModuleBuiltins.GetpwallNode> {

        private static final GetpwallNodeFactory GETPWALL_NODE_FACTORY_INSTANCE = new GetpwallNodeFactory();

        private GetpwallNodeFactory() {
        }

        @Override
        public Class<PwdModuleBuiltins.GetpwallNode> getNodeClass() {
            return PwdModuleBuiltins.GetpwallNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // An empty execution signature: the node reads no executed values and execute takes
            // only the frame.
            return List.of();
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // The one create signature takes a ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PwdModuleBuiltins.GetpwallNode createNode(Object... arguments) {
            // Exactly one argument is accepted, either null or a ReadArgumentNode array; a null
            // passes because casting null succeeds, and it reaches a constructor that ignores it
            // anyway.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PwdModuleBuiltins.GetpwallNode> getInstance() {
            return GETPWALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PwdModuleBuiltins.GetpwallNode create(ReadArgumentNode[] arguments) {
            return new GetpwallNodeGen(arguments);
        }

        @GeneratedBy(PwdModuleBuiltins.GetpwallNode.class)
        public static final class GetpwallNodeGen extends PwdModuleBuiltins.GetpwallNode {

            /**
             * No specialization bit is reserved here because there is only one path and no cached
             * child; bits 0 to 3 go to the result converter and bit 4 to construct-and-raise.
             */
            private static final InlineSupport.StateField STATE_0_GetpwallNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PwdModuleBuiltins.PwdResultToStructSeqNode INLINED_RESULT_NODE_ = PwdResultToStructSeqNodeGen.inline(InlineSupport.InlineTarget.create(PwdModuleBuiltins.PwdResultToStructSeqNode.class, GetpwallNodeGen.STATE_0_GetpwallNode_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resultNode__field1_", Node.class)));
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, GetpwallNodeGen.STATE_0_GetpwallNode_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node resultNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            /**
             * The argument readers are not stored; the node reads no call arguments.
             */
            private GetpwallNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // There is no slow path: every call goes straight to doGetpall with this node as
                // the inlining target for both inlined helpers.
                Node inliningTarget__ = this;
                PythonContext context__ = PythonContext.get(this);
                return PwdModuleBuiltins.GetpwallNode.doGetpall(frameValue, inliningTarget__, context__, INLINED_RESULT_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
            }
        }
    }

    @GeneratedBy(PwdModuleBuiltins.PwdResultToStructSeqNode.class)
    public static final class PwdResultToStructSeqNodeGen {

        @NeverDefault
        public static PwdModuleBuiltins.PwdResultToStructSeqNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 4 state bits and one Node reference field; each host above passes
         * subUpdater length 4 and its resultNode__field1_ to meet this.
         */
        @NeverDefault
        public static PwdModuleBuiltins.PwdResultToStructSeqNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PwdModuleBuiltins.PwdResultToStructSeqNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 1 are the unsigned-conversion profile, 2 to 5 the name decoder, 6 to 9 the
             * directory decoder and 10 to 13 the shell decoder.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int native_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.DecodeFilesystemStringNode native_decodeNameNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromByteArrayNode native_decodeNameNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode native_decodeNameNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode native_decodeNameNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode native_decodeNameNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.DecodeFilesystemStringNode native_decodeDirNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromByteArrayNode native_decodeDirNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode native_decodeDirNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode native_decodeDirNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode native_decodeDirNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.DecodeFilesystemStringNode native_decodeShellNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromByteArrayNode native_decodeShellNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode native_decodeShellNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode native_decodeShellNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode native_decodeShellNode__field5_;

            NativeData() {
            }

            /**
             * Gives the field descriptors in Inlined access to this class's private fields.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }
        }

        @GeneratedBy(PwdModuleBuiltins.PwdResultToStructSeqNode.class)
        @DenyReplace
        private static final class Uncached extends PwdModuleBuiltins.PwdResultToStructSeqNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] execute(Node inliningTarget, PosixSupport posixLib, PosixSupport.PwdResult result) {
                // Native is tested first; one uncached decoder instance is passed for the name,
                // directory and shell fields alike.
                if (result instanceof NativePosixSupport.NativePwdResult) {
                    NativePosixSupport.NativePwdResult arg2Value_1 = (NativePosixSupport.NativePwdResult) result;
                    return PwdModuleBuiltins.PwdResultToStructSeqNode.doNative(inliningTarget, posixLib, arg2Value_1, PythonLanguage.get(this), InlinedConditionProfile.getUncached(), PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.getUncached(), PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.getUncached(), PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.getUncached());
                } else if (result instanceof EmulatedPosixSupport.EmulatedPwdResult) {
                    EmulatedPosixSupport.EmulatedPwdResult arg2Value_2 = (EmulatedPosixSupport.EmulatedPwdResult) result;
                    return PwdModuleBuiltins.PwdResultToStructSeqNode.doEmulated(inliningTarget, posixLib, arg2Value_2, PythonLanguage.get(this), InlinedConditionProfile.getUncached());
                } else {
                    // Any PwdResult that is neither native nor emulated ends up here.
                    throw newUnsupportedSpecializationException3(this, inliningTarget, posixLib, result);
                }
            }
        }

        @GeneratedBy(PwdModuleBuiltins.PwdResultToStructSeqNode.class)
        @DenyReplace
        private static final class Inlined extends PwdModuleBuiltins.PwdResultToStructSeqNode implements UnadoptableNode {

            /**
             * These descriptors point at fields of NativeData, not of the host, so the three
             * native decoders and the profile store their state inside the NativeData node.
             */
            private static final InlineSupport.StateField NATIVE_PWD_RESULT_TO_STRUCT_SEQ_NODE_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_0_");
            private static final InlinedConditionProfile INLINED_NATIVE_UNSIGNED_CONVERSION_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, NATIVE_PWD_RESULT_TO_STRUCT_SEQ_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final PosixSupportNodes.DecodeFilesystemStringNode INLINED_NATIVE_DECODE_NAME_NODE_ = PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.DecodeFilesystemStringNode.class, NATIVE_PWD_RESULT_TO_STRUCT_SEQ_NODE_NATIVE_STATE_0_UPDATER.subUpdater(2, 4), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeNameNode__field1_", PosixSupportNodes.DecodeFilesystemStringNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeNameNode__field2_", TruffleString.FromByteArrayNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeNameNode__field3_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeNameNode__field4_", TruffleString.IsValidNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeNameNode__field5_", TruffleString.FromJavaStringNode.class)));
            private static final PosixSupportNodes.DecodeFilesystemStringNode INLINED_NATIVE_DECODE_DIR_NODE_ = PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.DecodeFilesystemStringNode.class, NATIVE_PWD_RESULT_TO_STRUCT_SEQ_NODE_NATIVE_STATE_0_UPDATER.subUpdater(6, 4), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeDirNode__field1_", PosixSupportNodes.DecodeFilesystemStringNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeDirNode__field2_", TruffleString.FromByteArrayNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeDirNode__field3_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeDirNode__field4_", TruffleString.IsValidNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeDirNode__field5_", TruffleString.FromJavaStringNode.class)));
            private static final PosixSupportNodes.DecodeFilesystemStringNode INLINED_NATIVE_DECODE_SHELL_NODE_ = PosixSupportNodesFactory.DecodeFilesystemStringNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.DecodeFilesystemStringNode.class, NATIVE_PWD_RESULT_TO_STRUCT_SEQ_NODE_NATIVE_STATE_0_UPDATER.subUpdater(10, 4), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeShellNode__field1_", PosixSupportNodes.DecodeFilesystemStringNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeShellNode__field2_", TruffleString.FromByteArrayNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeShellNode__field3_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeShellNode__field4_", TruffleString.IsValidNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_decodeShellNode__field5_", TruffleString.FromJavaStringNode.class)));

            /**
             * The host's 4 bits as laid out in the constructor: bit 0 marks doNative, bit 1 marks
             * doEmulated, and bits 2 to 3 hold the emulated path's profile.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference field index 1 is the host's Node field; it holds the NativeData once the
             * native path has been taken.
             */
            private final InlineSupport.ReferenceField<NativeData> native_cache;
            private final InlinedConditionProfile emulated_unsignedConversionProfile_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PwdModuleBuiltins.PwdResultToStructSeqNode.class);
                // Claims bits 0 to 3 of the host's state for this converter.
                this.state_0_ = target.getState(0, 4);
                this.native_cache = target.getReference(1, NativeData.class);
                // The emulated profile needs no separate node, so it lives directly in bits 2 to 3
                // of the host's own state.
                this.emulated_unsignedConversionProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(2, 2)));
            }

            @Override
            public Object[] execute(Node inliningTarget, PosixSupport posixLib, PosixSupport.PwdResult arg2Value) {
                // This instance is shared and unadoptable, so all per-use state is read from the
                // host passed in as inliningTarget.
                int state_0_ = this.state_0_.get(inliningTarget);
                // A single test of both bits lets an unspecialized host skip straight to the slow
                // path.
                if ((state_0_ & 0b11) != 0 /* is-active doNative || doEmulated */) {
                    if ((state_0_ & 0b1) != 0 /* is-active doNative */) {
                        if (arg2Value instanceof NativePosixSupport.NativePwdResult) {
                            NativePosixSupport.NativePwdResult arg2Value_1 = (NativePosixSupport.NativePwdResult) arg2Value;
                            NativeData s0_ = native_cache.get(inliningTarget);
                            // The NativeData, not the host, is passed as the inlining target, so
                            // the native helpers find their fields in it.
                            if (s0_ != null) {
                                PythonLanguage language__2 = PythonLanguage.get(s0_);
                                return PwdModuleBuiltins.PwdResultToStructSeqNode.doNative(s0_, posixLib, arg2Value_1, language__2, INLINED_NATIVE_UNSIGNED_CONVERSION_PROFILE_, INLINED_NATIVE_DECODE_NAME_NODE_, INLINED_NATIVE_DECODE_DIR_NODE_, INLINED_NATIVE_DECODE_SHELL_NODE_);
                            }
                        }
                    }
                    // Both paths can be active at once; with state 0b11 a host handles native and
                    // emulated results without respecializing.
                    if ((state_0_ & 0b10) != 0 /* is-active doEmulated */) {
                        if (arg2Value instanceof EmulatedPosixSupport.EmulatedPwdResult) {
                            EmulatedPosixSupport.EmulatedPwdResult arg2Value_1 = (EmulatedPosixSupport.EmulatedPwdResult) arg2Value;
                            PythonLanguage language__2 = PythonLanguage.get(inliningTarget);
                            // Asserts that the state field really belongs to the node passed as
                            // inliningTarget.
                            assert InlineSupport.validate(inliningTarget, this.state_0_);
                            return PwdModuleBuiltins.PwdResultToStructSeqNode.doEmulated(inliningTarget, posixLib, arg2Value_1, language__2, emulated_unsignedConversionProfile_);
                        }
                    }
                }
                // Reached when the matching bit is unset or the native cache is still null, for
                // example on the first emulated result at a host where only doNative is active.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, posixLib, arg2Value);
            }

            private Object[] executeAndSpecialize(Node inliningTarget, PosixSupport posixLib, PosixSupport.PwdResult arg2Value) {
                int state_0_ = this.state_0_.get(inliningTarget);
                PythonLanguage language__2 = null;
                if (arg2Value instanceof NativePosixSupport.NativePwdResult) {
                    NativePosixSupport.NativePwdResult arg2Value_ = (NativePosixSupport.NativePwdResult) arg2Value;
                    // Inserted into the host so the NativeData becomes part of its node tree.
                    NativeData s0_ = (NativeData) inliningTarget.insert(new NativeData());
                    language__2 = PythonLanguage.get(s0_);
                    // The NativeData is published before the bit is set, and the fence orders its
                    // construction writes first, so the fast path sees a complete object or a
                    // null.
                    VarHandle.storeStoreFence();
                    native_cache.set(inliningTarget, s0_);
                    state_0_ = state_0_ | 0b1 /* add-active doNative */;
                    this.state_0_.set(inliningTarget, state_0_);
                    {
                        return PwdModuleBuiltins.PwdResultToStructSeqNode.doNative(s0_, posixLib, arg2Value_, language__2, INLINED_NATIVE_UNSIGNED_CONVERSION_PROFILE_, INLINED_NATIVE_DECODE_NAME_NODE_, INLINED_NATIVE_DECODE_DIR_NODE_, INLINED_NATIVE_DECODE_SHELL_NODE_);
                    }
                }
                PythonLanguage language_cast = null;
                // The emulated path needs no cache, so specializing it only sets bit 1.
                if (arg2Value instanceof EmulatedPosixSupport.EmulatedPwdResult) {
                    EmulatedPosixSupport.EmulatedPwdResult arg2Value_1 = (EmulatedPosixSupport.EmulatedPwdResult) arg2Value;
                    language_cast = PythonLanguage.get(inliningTarget);
                    state_0_ = state_0_ | 0b10 /* add-active doEmulated */;
                    this.state_0_.set(inliningTarget, state_0_);
                    {
                        assert InlineSupport.validate(inliningTarget, this.state_0_);
                        return PwdModuleBuiltins.PwdResultToStructSeqNode.doEmulated(inliningTarget, posixLib, arg2Value_1, language_cast, emulated_unsignedConversionProfile_);
                    }
                }
                // Neither result class matched, so no bit is set and the call fails.
                throw newUnsupportedSpecializationException3(this, inliningTarget, posixLib, arg2Value);
            }
        }

        /**
         * Building the exception is kept out of compiled code; the three values are packed in the
         * order inlining target, posix support, result.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        /**
         * The single stateless instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();
    }
}
