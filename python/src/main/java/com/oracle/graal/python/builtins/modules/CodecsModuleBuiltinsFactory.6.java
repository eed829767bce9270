/*
 * Holds the node factories and node implementations behind five codec-module builtins: registering
 * a search function, unregistering one, forgetting a cached codec, registering an error handler
 * and looking one up. Each factory is a stateless singleton that builds its node only from an
 * empty argument list. Each node's execute method picks a case from the argument's runtime type
 * and calls the matching method of the parent builtin class. Inlined helper nodes keep their state
 * as bit ranges inside the owning node's single int state field plus a few child fields, so the
 * bit ranges given to helpers in one node must not overlap.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.codecs.CodecsRegistry;
import com.oracle.graal.python.builtins.modules.codecs.CodecsRegistryFactory;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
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
 * Only a container for one nested factory per builtin; callers reach nodes through each nested
 * factory's getInstance or create method.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Factory for the node that registers a codec search function; it keeps no fields, so the
     * shared singleton can serve every caller.
     */
    @GeneratedBy(CodecsModuleBuiltins.RegisterNode.class)
    static final class RegisterNodeFactory implements NodeFactory<CodecsModuleBuiltins.RegisterNode> {

        private RegisterNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.RegisterNode> getNodeClass() {
            return CodecsModuleBuiltins.RegisterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per evaluated argument: register takes a single argument, the object to
            // register.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, matching createNode, which accepts only an
            // empty argument array.
            return List.of(List.of());
        }

        @Override
        public CodecsModuleBuiltins.RegisterNode createNode(Object... arguments) {
            // Any other argument count is rejected, e.g. createNode(x) throws
            // IllegalArgumentException instead of ignoring x.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Built eagerly at class initialization and returned by getInstance.
         */
        private static final RegisterNodeFactory REGISTER_NODE_FACTORY_INSTANCE = new RegisterNodeFactory();

        static NodeFactory<CodecsModuleBuiltins.RegisterNode> getInstance() {
            return REGISTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.RegisterNode create() {
            return new RegisterNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.RegisterNode.class)
        static final class RegisterNodeGen extends CodecsModuleBuiltins.RegisterNode {

            /**
             * Handle to state_0_ by field name; each inlined helper below gets its own slice of it
             * through subUpdater(offset, length).
             */
            private static final InlineSupport.StateField STATE_0_RegisterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The registry-initialization helper owns bits 0-1 of state_0_ plus the call-data
             * child field; its range must stay disjoint from bits 2-9 used by the callable check
             * and bit 10 used by the raise helper.
             */
            private static final CodecsRegistry.EnsureRegistryInitializedNode INLINED_ENSURE_REGISTRY_INITIALIZED_NODE_ = CodecsRegistryFactory.EnsureRegistryInitializedNodeGen.inline(InlineSupport.InlineTarget.create(CodecsRegistry.EnsureRegistryInitializedNode.class, new InlineSupport.InlinableField[]{RegisterNodeGen.STATE_0_RegisterNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureRegistryInitializedNode__field1_", IndirectCallData.BoundaryCallData.class)}));
            /**
             * The callable-check helper owns 8 bits, 2 through 9, and one child field for whatever
             * node it caches.
             */
            private static final PyCallableCheckNode INLINED_CALLABLE_CHECK_NODE_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, new InlineSupport.InlinableField[]{RegisterNodeGen.STATE_0_RegisterNode_UPDATER.subUpdater(2, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callableCheckNode__field1_", Node.class)}));
            /**
             * The raise helper needs only bit 10 and no child field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{RegisterNodeGen.STATE_0_RegisterNode_UPDATER.subUpdater(10, 1)}));
            /**
             * Compiled code treats this field as a constant, so any write to it must come with
             * invalidation of that code, which the inlined helpers handle through their slices.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * These child fields are located by name through the lookups above, so renaming them
             * breaks class initialization.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData ensureRegistryInitializedNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callableCheckNode__field1_;

            private RegisterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object value) {
                // The node itself is the inlining target: the static helper objects hold no
                // per-node data and read and write their state in the fields of the node passed
                // here.
                Node inliningTarget__ = this;
                // All argument checking is left to lookup in the parent class, which gets the
                // three helpers to initialize the registry, test callability and raise errors.
                return lookup(frame, value, inliningTarget__, RegisterNodeGen.INLINED_ENSURE_REGISTRY_INITIALIZED_NODE_, RegisterNodeGen.INLINED_CALLABLE_CHECK_NODE_, RegisterNodeGen.INLINED_RAISE_NODE_);
            }
        }
    }

    @GeneratedBy(CodecsModuleBuiltins.UnregisterNode.class)
    static final class UnregisterNodeFactory implements NodeFactory<CodecsModuleBuiltins.UnregisterNode> {

        private UnregisterNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UnregisterNode> getNodeClass() {
            return CodecsModuleBuiltins.UnregisterNode.class;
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
        public CodecsModuleBuiltins.UnregisterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final UnregisterNodeFactory UNREGISTER_NODE_FACTORY_INSTANCE = new UnregisterNodeFactory();

        static NodeFactory<CodecsModuleBuiltins.UnregisterNode> getInstance() {
            return UNREGISTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UnregisterNode create() {
            return new UnregisterNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.UnregisterNode.class)
        static final class UnregisterNodeGen extends CodecsModuleBuiltins.UnregisterNode {

            /**
             * Without cached state or helpers, every call goes straight to unregister with the raw
             * argument.
             */
            private UnregisterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object value) {
                return unregister(value);
            }
        }
    }

    @GeneratedBy(CodecsModuleBuiltins.ForgetCodecNode.class)
    static final class ForgetCodecNodeFactory implements NodeFactory<CodecsModuleBuiltins.ForgetCodecNode> {

        private ForgetCodecNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.ForgetCodecNode> getNodeClass() {
            return CodecsModuleBuiltins.ForgetCodecNode.class;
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
        public CodecsModuleBuiltins.ForgetCodecNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ForgetCodecNodeFactory FORGET_CODEC_NODE_FACTORY_INSTANCE = new ForgetCodecNodeFactory();

        static NodeFactory<CodecsModuleBuiltins.ForgetCodecNode> getInstance() {
            return FORGET_CODEC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.ForgetCodecNode create() {
            return new ForgetCodecNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.ForgetCodecNode.class)
        static final class ForgetCodecNodeGen extends CodecsModuleBuiltins.ForgetCodecNode {

            /**
             * Bit 0 records that the bytes-like case, with its cached decoder, is active; bit 1
             * records that the string case is active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Decoder node created on the first bytes-like call and reused by later ones.
             */
            @Node.Child private CodecsModuleBuiltins.AsciiDecodeNode forget0_asciiDecodeNode_;

            private ForgetCodecNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object value) {
                int state_0 = state_0_;
                // Zero means no case has been seen yet, so the first call always goes through
                // specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && value instanceof PBytesLike) {
                        PBytesLike value1 = (PBytesLike) value;
                        CodecsModuleBuiltins.AsciiDecodeNode forget0_asciiDecodeNode__ = this.forget0_asciiDecodeNode_;
                        // The bit alone is not enough: the cached decoder must also be present
                        // before the bytes-like case is used.
                        if (forget0_asciiDecodeNode__ != null) {
                            return forget(frame, value1, forget0_asciiDecodeNode__);
                        }
                    }
                    if ((state_0 & 0b10) != 0 && value instanceof TruffleString) {
                        TruffleString value2 = (TruffleString) value;
                        return forget(value2);
                    }
                }
                // Reaching this point means the cached state does not cover the argument, so
                // compiled code is discarded before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, value);
            }

            /**
             * Activates the case that fits the argument's type and records it. Example: a first
             * call with bytes sets state_0_ to 1; a later call with a str makes it 3; a call with
             * an int then matches neither bit, lands here and throws.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object value) {
                int state_0 = state_0_;
                if (value instanceof PBytesLike) {
                    PBytesLike value1 = (PBytesLike) value;
                    // insert adopts the new decoder as a child of this node so it sits in the node
                    // tree.
                    CodecsModuleBuiltins.AsciiDecodeNode forget0_asciiDecodeNode__ = (CodecsModuleBuiltins.AsciiDecodeNode) this.insert(AsciiDecodeNodeFactory.create());
                    forget0_asciiDecodeNode__ = Objects.requireNonNull(forget0_asciiDecodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the decoder's initializing writes visible before the field
                    // that publishes it, so a thread reading the field sees a complete node.
                    VarHandle.storeStoreFence();
                    this.forget0_asciiDecodeNode_ = forget0_asciiDecodeNode__;
                    // The state bit is written only after the cache field, so a reader that sees
                    // bit 0 can also find the decoder.
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return forget(frame, value1, forget0_asciiDecodeNode__);
                }
                if (value instanceof TruffleString) {
                    TruffleString value2 = (TruffleString) value;
                    state_0 |= 0b10;
                    state_0_ = state_0;
                    return forget(value2);
                }
                // Neither bytes-like nor string: the argument is reported back as an unsupported
                // specialization.
                throw new UnsupportedSpecializationException(this, null, new Object[] {value});
            }
        }
    }

    /**
     * Factory for the node that registers a named error handler; otherwise it works like the other
     * factories here.
     */
    @GeneratedBy(CodecsModuleBuiltins.RegisterErrorNode.class)
    static final class RegisterErrorNodeFactory implements NodeFactory<CodecsModuleBuiltins.RegisterErrorNode> {

        private RegisterErrorNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.RegisterErrorNode> getNodeClass() {
            return CodecsModuleBuiltins.RegisterErrorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments: the handler name and the handler.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsModuleBuiltins.RegisterErrorNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final RegisterErrorNodeFactory REGISTER_ERROR_NODE_FACTORY_INSTANCE = new RegisterErrorNodeFactory();

        static NodeFactory<CodecsModuleBuiltins.RegisterErrorNode> getInstance() {
            return REGISTER_ERROR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.RegisterErrorNode create() {
            return new RegisterErrorNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.RegisterErrorNode.class)
        static final class RegisterErrorNodeGen extends CodecsModuleBuiltins.RegisterErrorNode {

            private static final InlineSupport.StateField STATE_0_RegisterErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The registration helper owns bits 0-10 of state_0_, the whole used range, and two
             * child fields.
             */
            private static final CodecsRegistry.PyCodecRegisterErrorNode INLINED_REGISTER_ERROR_NODE_ = CodecsRegistryFactory.PyCodecRegisterErrorNodeGen.inline(InlineSupport.InlineTarget.create(CodecsRegistry.PyCodecRegisterErrorNode.class, new InlineSupport.InlinableField[]{RegisterErrorNodeGen.STATE_0_RegisterErrorNode_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "registerErrorNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "registerErrorNode__field2_", IndirectCallData.BoundaryCallData.class)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node registerErrorNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData registerErrorNode__field2_;

            private RegisterErrorNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frame, Object value, Object handler) {
                // Only a string name is accepted; the handler is passed on unchecked, and the
                // helper decides what to do with it.
                if (value instanceof TruffleString) {
                    TruffleString value1 = (TruffleString) value;
                    Node inliningTarget__ = this;
                    return register(frame, value1, handler, inliningTarget__, RegisterErrorNodeGen.INLINED_REGISTER_ERROR_NODE_);
                }
                // Leaves compiled code before building the exception, so the failure path stays
                // out of the compiled fast path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {value, handler});
            }
        }
    }

    /**
     * Factory for the node that looks up an error handler by name.
     */
    @GeneratedBy(CodecsModuleBuiltins.LookupErrorNode.class)
    static final class LookupErrorNodeFactory implements NodeFactory<CodecsModuleBuiltins.LookupErrorNode> {

        private LookupErrorNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.LookupErrorNode> getNodeClass() {
            return CodecsModuleBuiltins.LookupErrorNode.class;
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
        public CodecsModuleBuiltins.LookupErrorNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final LookupErrorNodeFactory LOOKUP_ERROR_NODE_FACTORY_INSTANCE = new LookupErrorNodeFactory();

        static NodeFactory<CodecsModuleBuiltins.LookupErrorNode> getInstance() {
            return LOOKUP_ERROR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.LookupErrorNode create() {
            return new LookupErrorNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.LookupErrorNode.class)
        static final class LookupErrorNodeGen extends CodecsModuleBuiltins.LookupErrorNode {

            private static final InlineSupport.StateField STATE_0_LookupErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The lookup helper owns bits 0-4 of state_0_ and a single call-data child field.
             */
            private static final CodecsRegistry.PyCodecLookupErrorNode INLINED_ERROR_NODE_ = CodecsRegistryFactory.PyCodecLookupErrorNodeGen.inline(InlineSupport.InlineTarget.create(CodecsRegistry.PyCodecLookupErrorNode.class, new InlineSupport.InlinableField[]{LookupErrorNodeGen.STATE_0_LookupErrorNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorNode__field1_", IndirectCallData.BoundaryCallData.class)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData errorNode__field1_;

            private LookupErrorNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frame, Object value) {
                // As with registration, only a string name is handled; any other type reaches the
                // exception below.
                if (value instanceof TruffleString) {
                    TruffleString value1 = (TruffleString) value;
                    Node inliningTarget__ = this;
                    return lookup(frame, value1, inliningTarget__, LookupErrorNodeGen.INLINED_ERROR_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The argument is carried in the exception so the caller can report what was
                // passed.
                throw new UnsupportedSpecializationException(this, null, new Object[] {value});
            }
        }
    }
}
