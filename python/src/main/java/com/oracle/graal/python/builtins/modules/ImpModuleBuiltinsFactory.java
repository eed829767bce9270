/*
 * Provides the node factories and specialized node classes that carry out the imp module's
 * builtins. getFactories lists one singleton NodeFactory per builtin. Each factory builds a node
 * whose execute or executeWithoutClinic method checks the argument types and then calls the
 * builtin's own method. Nodes that cache data keep bits in state_0_. The fast path takes a branch
 * only when that branch's bit is set and its cache is filled. Otherwise it drops to the
 * interpreter and calls executeAndSpecialize, which fills the cache, publishes it behind a
 * store-store fence and only then sets the bit. Argument types that match no branch end in
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.code.PCode;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.GilNode;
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
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * All members are static: one factory per builtin, plus the buffer library factory shared by the
 * source-hash node.
 */
@GeneratedBy(ImpModuleBuiltins.class)
public final class ImpModuleBuiltinsFactory {

    /**
     * Resolved once per class load. SourceHashNodeGen uses it in two ways: create(receiver) builds
     * cached libraries bound to one receiver kind, and getUncached(receiver) returns a library
     * that works for any receiver.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the same nineteen singletons, in the same order, on every call, because each
     * getInstance returns a static final instance.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // The raw NodeFactory array lets factories of different node types sit in one list of the
        // wildcard type. List.of makes the result unmodifiable, so callers can't add or remove
        // builtins through it.
        return List.of(new NodeFactory[]{AcquireLockFactory.getInstance(), ReleaseLockNodeFactory.getInstance(),
                LockHeldFactory.getInstance(), GetMagicFactory.getInstance(), ExecDynamicNodeFactory.getInstance(),
                IsBuiltinFactory.getInstance(), CreateBuiltinFactory.getInstance(), ExecBuiltinFactory.getInstance(),
                IsFrozenFactory.getInstance(), IsFrozenPackageFactory.getInstance(),
                GetFrozenObjectFactory.getInstance(), FindFrozenFactory.getInstance(), InitFrozenFactory.getInstance(),
                SourceHashNodeFactory.getInstance(), FixCoFilenameFactory.getInstance(),
                ExtensionSuffixesNodeFactory.getInstance(), CreateDynamicNodeFactory.getInstance(),
                OverrideFrozenModulesForTestsFactory.getInstance(),
                OverrideMultiInterpExtensionsCheckFactory.getInstance()});
    }

    /**
     * Builds AcquireLock nodes. Besides the singleton instance the factory holds no state, so one
     * instance can be shared across threads.
     */
    @GeneratedBy(ImpModuleBuiltins.AcquireLock.class)
    public static final class AcquireLockFactory implements NodeFactory<ImpModuleBuiltins.AcquireLock> {

        @NeverDefault
        public static ImpModuleBuiltins.AcquireLock create(ReadArgumentNode[] argumentNodes) {
            return new AcquireLockNodeGen(argumentNodes);
        }

        /**
         * Node that creates one GilNode child on its first execution and passes that same child to
         * run on every later call.
         */
        @GeneratedBy(ImpModuleBuiltins.AcquireLock.class)
        public static final class AcquireLockNodeGen extends ImpModuleBuiltins.AcquireLock {

            /**
             * Bit 0b1 means the gil child has been installed. Compiled code treats the field as a
             * constant, so any change to it must go through transferToInterpreterAndInvalidate
             * first.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Starts null and is set only once, by executeAndSpecialize, before the state bit is
             * raised.
             */
            @Child private GilNode gil;

            private AcquireLockNodeGen(ReadArgumentNode[] argumentNodes) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Takes the fast path only when both the state bit is set and the child is
                // non-null. A reader on another thread that sees the bit before the field falls
                // through to specialization instead of passing null to run.
                int stateBits_ = this.state_0_;
                if (stateBits_ != 0) {
                    GilNode gilNode = this.gil;
                    if (gilNode != null) {
                        return run(gilNode);
                    }
                }
                // Discards any compiled code for this node before the state changes, so the new
                // state is never folded away as a stale constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize();
            }

            /**
             * Runs only in the interpreter. It installs the child, publishes it, then records the
             * bit and calls run with the new child.
             */
            private Object executeAndSpecialize() {
                int stateBits_ = this.state_0_;
                // insert adopts the GilNode as a child of this node, so it takes part in the node
                // tree and in compilation.
                GilNode gilNode = this.insert(GilNode.create());
                // Fails loudly if the cache initializer ever yields null. Null in gil would be
                // indistinguishable from the not-yet-initialized state checked in execute.
                Objects.requireNonNull(gilNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully built child visible to other threads before the field that
                // points to it, so a thread reading a non-null gil never sees a half-built node.
                VarHandle.storeStoreFence();
                this.gil = gilNode;
                // Bits are ORed in, so bits that are already set stay set. This node uses only bit
                // 0b1.
                stateBits_ = stateBits_ | 0b1 /* add-active        gil */;
                this.state_0_ = stateBits_;
                return run(gilNode);
            }
        }

        /**
         * Eager singleton; getInstance and getFactories both hand out this object.
         */
        private static final AcquireLockFactory ACQUIRE_LOCK_FACTORY_INSTANCE = new AcquireLockFactory();

        private AcquireLockFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.AcquireLock> getNodeClass() {
            return ImpModuleBuiltins.AcquireLock.class;
        }

        /**
         * Empty because the node evaluates no child expression nodes: it reads no arguments at
         * all.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        /**
         * Declares one constructor shape, a single ReadArgumentNode array. createNode below
         * enforces the same shape.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<ImpModuleBuiltins.AcquireLock> getInstance() {
            return ACQUIRE_LOCK_FACTORY_INSTANCE;
        }

        /**
         * Accepts exactly one argument that is null or a ReadArgumentNode array. A null array
         * passes the instanceof test and reaches create unchanged.
         */
        @Override
        public ImpModuleBuiltins.AcquireLock createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                // Any other count or type of arguments, for example two arrays or a plain Object,
                // ends here.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds ReleaseLockNode nodes, which need neither children nor cached state.
     */
    @GeneratedBy(ImpModuleBuiltins.ReleaseLockNode.class)
    public static final class ReleaseLockNodeFactory implements NodeFactory<ImpModuleBuiltins.ReleaseLockNode> {

        @NeverDefault
        public static ImpModuleBuiltins.ReleaseLockNode create(ReadArgumentNode[] argumentNodes) {
            return new ReleaseLockNodeGen(argumentNodes);
        }

        /**
         * Node with no fields of its own, so no specialization step is needed.
         */
        @GeneratedBy(ImpModuleBuiltins.ReleaseLockNode.class)
        public static final class ReleaseLockNodeGen extends ImpModuleBuiltins.ReleaseLockNode {

            private ReleaseLockNodeGen(ReadArgumentNode[] argumentNodes) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Calls run directly on every execution. There is no state to check and nothing to
                // invalidate.
                return run();
            }
        }

        private static final ReleaseLockNodeFactory RELEASE_LOCK_NODE_FACTORY_INSTANCE = new ReleaseLockNodeFactory();

        private ReleaseLockNodeFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.ReleaseLockNode> getNodeClass() {
            return ImpModuleBuiltins.ReleaseLockNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<ImpModuleBuiltins.ReleaseLockNode> getInstance() {
            return RELEASE_LOCK_NODE_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.ReleaseLockNode createNode(Object... arguments) {
            // Same rule as the other array-based factories: one argument, null or a
            // ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds LockHeld nodes, which carry no state.
     */
    @GeneratedBy(ImpModuleBuiltins.LockHeld.class)
    public static final class LockHeldFactory implements NodeFactory<ImpModuleBuiltins.LockHeld> {

        @NeverDefault
        public static ImpModuleBuiltins.LockHeld create(ReadArgumentNode[] argumentNodes) {
            return new LockHeldNodeGen(argumentNodes);
        }

        /**
         * Stateless node whose execute forwards straight to run.
         */
        @GeneratedBy(ImpModuleBuiltins.LockHeld.class)
        public static final class LockHeldNodeGen extends ImpModuleBuiltins.LockHeld {

            private LockHeldNodeGen(ReadArgumentNode[] argumentNodes) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return run();
            }
        }

        private static final LockHeldFactory LOCK_HELD_FACTORY_INSTANCE = new LockHeldFactory();

        private LockHeldFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.LockHeld> getNodeClass() {
            return ImpModuleBuiltins.LockHeld.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<ImpModuleBuiltins.LockHeld> getInstance() {
            return LOCK_HELD_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.LockHeld createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds GetMagic nodes, which choose between a per-node cached bytes object and a lookup
     * through the language on every call.
     */
    @GeneratedBy(ImpModuleBuiltins.GetMagic.class)
    public static final class GetMagicFactory implements NodeFactory<ImpModuleBuiltins.GetMagic> {

        @NeverDefault
        public static ImpModuleBuiltins.GetMagic create(ReadArgumentNode[] argumentNodes) {
            return new GetMagicNodeGen(argumentNodes);
        }

        /**
         * Two branches. Bit 0b1 returns bytes cached weakly in this node, allowed only in a
         * single-context setting. Bit 0b10 calls run with the current PythonLanguage. Once 0b10 is
         * set, the cached branch is never chosen again.
         */
        @GeneratedBy(ImpModuleBuiltins.GetMagic.class)
        public static final class GetMagicNodeGen extends ImpModuleBuiltins.GetMagic {

            /**
             * Bit 0b1 marks the cached-bytes branch and bit 0b10 the language branch. The two bits
             * are never set together after a switch to 0b10.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Held through a weak reference, so the node does not keep the bytes object alive. A
             * cleared reference is handled as a cache miss.
             */
            @CompilerDirectives.CompilationFinal private TruffleWeakReference<PBytes> cachedMagicBytesRef;

            private GetMagicNodeGen(ReadArgumentNode[] argumentNodes) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // When the state is zero the node has never run, and it goes straight to
                // specialization.
                int stateBits_ = this.state_0_;
                if (stateBits_ != 0) {
                    if ((stateBits_ & 0b1) != 0 /* is-active runCachedSingleContext(PBytes) */) {
                        TruffleWeakReference<PBytes> cachedMagicBytesRef1 = this.cachedMagicBytesRef;
                        if (cachedMagicBytesRef1 != null) {
                            // get may return null if the referent was collected. In that case
                            // neither return is taken here unless bit 0b10 is also set, and the
                            // call respecializes.
                            PBytes cachedMagicBytes = cachedMagicBytesRef1.get();
                            // Checked only with assertions enabled: it verifies that
                            // isSingleContext gives the same answer each time, which the cached
                            // branch relies on.
                            assert DSLSupport.assertIdempotence(isSingleContext());
                            if (cachedMagicBytes != null) {
                                return runCachedSingleContext(cachedMagicBytes);
                            }
                        }
                    }
                    // Generic branch: it reads the language on every call and passes it to run, so
                    // it never holds a cached object.
                    if ((stateBits_ & 0b10) != 0 /* is-active run(PythonLanguage) */) {
                        PythonLanguage language = PythonLanguage.get(this);
                        return run(language);
                    }
                }
                // Reached on the first call, or when the weak referent has been collected while
                // only bit 0b1 is set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize();
            }

            /**
             * Tries the cached branch first and falls back to the language branch, which then
             * stays active for good.
             */
            private PBytes executeAndSpecialize() {
                int stateBits_ = this.state_0_;
                PBytes cachedMagicBytes = null;
                // Caching is attempted only while the generic branch is inactive and the engine
                // runs a single context. With several contexts, one cached object could be seen
                // across contexts.
                if ((stateBits_ & 0b10) == 0 /* is-not-active run(PythonLanguage) */ && isSingleContext()) {
                    TruffleWeakReference<PBytes> cachedMagicBytesRef1 = this.cachedMagicBytesRef;
                    // A reference that already exists is reused even if it has been cleared; its
                    // get then returns null and the code below switches to the generic branch.
                    if (cachedMagicBytesRef1 == null) {
                        cachedMagicBytesRef1 = new TruffleWeakReference<>(getMagicNumberPBytes());
                    }
                    // Example: on the first call the new reference still points at freshly made
                    // bytes, so get is non-null and the cached branch is taken. On a later miss
                    // after collection, get is null.
                    cachedMagicBytes = cachedMagicBytesRef1.get();
                    if (cachedMagicBytes != null) {
                        // Publishes the reference before the state bit, the same ordering rule
                        // used for the gil child above.
                        VarHandle.storeStoreFence();
                        this.cachedMagicBytesRef = cachedMagicBytesRef1;
                        stateBits_ = stateBits_ | 0b1 /* add-active     runCachedSingleContext(PBytes) */;
                        this.state_0_ = stateBits_;
                        return runCachedSingleContext(cachedMagicBytes);
                    }
                }
                PythonLanguage language = null;
                {
                    // Fallback for multi-context use or collected bytes: the language is looked up
                    // here and again on each later fast-path call.
                    language = PythonLanguage.get(this);
                    // Drops the cached reference and clears bit 0b1, so the fast path no longer
                    // tests a reference that could be stale.
                    this.cachedMagicBytesRef = null;
                    stateBits_ = stateBits_ & 0xfffffffe /* remove-active  runCachedSingleContext(PBytes) */;
                    // Trace: the state was 0b1 and the bytes were collected; the mask gives 0, the
                    // OR gives 0b10, and every later call takes the language branch.
                    stateBits_ = stateBits_ | 0b10 /* add-active        run(PythonLanguage) */;
                    this.state_0_ = stateBits_;
                    return run(language);
                }
            }
        }

        private static final GetMagicFactory GET_MAGIC_FACTORY_INSTANCE = new GetMagicFactory();

        private GetMagicFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.GetMagic> getNodeClass() {
            return ImpModuleBuiltins.GetMagic.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty because the node reads no arguments; run takes no Python-level input.
            return List.of();
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<ImpModuleBuiltins.GetMagic> getInstance() {
            return GET_MAGIC_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.GetMagic createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds ExecDynamicNode nodes, which read one argument and dispatch on whether it is a
     * PythonModule.
     */
    @GeneratedBy(ImpModuleBuiltins.ExecDynamicNode.class)
    public static final class ExecDynamicNodeFactory implements NodeFactory<ImpModuleBuiltins.ExecDynamicNode> {

        @NeverDefault
        public static ImpModuleBuiltins.ExecDynamicNode create(ReadArgumentNode[] argumentNodes) {
            return new ExecDynamicNodeGen(argumentNodes);
        }

        /**
         * Two branches. Bit 0b1 handles a PythonModule using context and boundary call data cached
         * in this node. Bit 0b10 sends any other object to doOther.
         */
        @GeneratedBy(ImpModuleBuiltins.ExecDynamicNode.class)
        public static final class ExecDynamicNodeGen extends ImpModuleBuiltins.ExecDynamicNode {

            /**
             * Child that evaluates the first call argument on every execution.
             */
            @Child private ReadArgumentNode argumentNode;
            /**
             * Bit 0b1 marks the module branch as active and bit 0b10 the other branch; both can be
             * set at once.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created once, when the module branch is first taken, and reused for every later
             * module call.
             */
            @Child private IndirectCallData.BoundaryCallData pythonModuleBoundaryCallData;

            private ExecDynamicNodeGen(ReadArgumentNode[] argumentNodes) {
                // Takes element 0 when the array is non-null and non-empty, and stores null
                // otherwise. Any further elements are ignored.
                this.argumentNode = ((argumentNodes != null && 0 < argumentNodes.length) ? argumentNodes[0] : null);
            }

            /**
             * Decides whether the doOther branch may claim this value.
             */
            private boolean fallbackGuard_(int stateBits, Object module) {
                // A PythonModule is refused here only while the module branch is still inactive,
                // so the first module goes through specialization and activates that branch
                // instead of being handed to doOther.
                if ((stateBits & 0b1) == 0 /* is-not-active doPythonModule(VirtualFrame, PythonModule, PythonContext, Node, BoundaryCallData) */ && module instanceof PythonModule) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int stateBits_ = this.state_0_;
                // The argument is evaluated exactly once, and the value is passed on to
                // executeAndSpecialize, so its evaluation is never repeated on the slow path.
                Object module = this.argumentNode.execute(frameValue);
                if (stateBits_ != 0) {
                    // Checked before the doOther branch, so a PythonModule goes to doPythonModule
                    // whenever that branch is active.
                    if ((stateBits_ & 0b1) != 0 /* is-active doPythonModule(VirtualFrame, PythonModule, PythonContext, Node, BoundaryCallData) */ && module instanceof PythonModule) {
                        PythonModule pythonModuleCast1 = (PythonModule) module;
                        IndirectCallData.BoundaryCallData pythonModuleBoundaryCallData1 = this.pythonModuleBoundaryCallData;
                        // A null cache means another thread has set the bit but its field write is
                        // not yet visible, and the call falls back to specialization.
                        if (pythonModuleBoundaryCallData1 != null) {
                            // The context is looked up on every call rather than cached in the
                            // node.
                            PythonContext context = PythonContext.get(this);
                            Node inliningTarget = this;
                            return ImpModuleBuiltins.ExecDynamicNode.doPythonModule(frameValue, pythonModuleCast1, context, inliningTarget, pythonModuleBoundaryCallData1);
                        }
                    }
                    // Trace: after a first call with an int, the state is 0b10. A later
                    // PythonModule fails fallbackGuard_ because bit 0b1 is still clear, so
                    // execution goes to specialization rather than doOther.
                    if ((stateBits_ & 0b10) != 0 /* is-active doOther(Object) */ && fallbackGuard_(stateBits_, module)) {
                        return ImpModuleBuiltins.ExecDynamicNode.doOther(module);
                    }
                }
                // Reached on the first call, or when a value arrives whose branch is not active
                // yet.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, module);
            }

            /**
             * Activates the branch that fits the value, records its bit, and returns that branch's
             * result.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Object module) {
                int stateBits_ = this.state_0_;
                Node inliningTarget = null;
                PythonContext context = null;
                // The module branch takes priority. Any value that is not a PythonModule,
                // including null, goes to doOther below.
                if (module instanceof PythonModule) {
                    PythonModule pythonModuleCast1 = (PythonModule) module;
                    {
                        context = PythonContext.get(this);
                        inliningTarget = this;
                        // The boundary call data is created for this node and adopted as its
                        // child, then published below only after the fence.
                        IndirectCallData.BoundaryCallData pythonModuleBoundaryCallData1 = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                        Objects.requireNonNull(pythonModuleBoundaryCallData1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.pythonModuleBoundaryCallData = pythonModuleBoundaryCallData1;
                        // Setting the bit after the field is written keeps the fast path from ever
                        // pairing the bit with a null cache that it would act on.
                        stateBits_ = stateBits_ | 0b1 /* add-active        doPythonModule(VirtualFrame, PythonModule, PythonContext, Node, BoundaryCallData) */;
                        this.state_0_ = stateBits_;
                        return ImpModuleBuiltins.ExecDynamicNode.doPythonModule(frameValue, pythonModuleCast1, context, inliningTarget, pythonModuleBoundaryCallData1);
                    }
                }
                {
                    // doOther has no cache, so only the bit needs to be recorded.
                    stateBits_ = stateBits_ | 0b10 /* add-active        doOther(Object) */;
                    this.state_0_ = stateBits_;
                    return ImpModuleBuiltins.ExecDynamicNode.doOther(module);
                }
            }
        }

        private static final ExecDynamicNodeFactory EXEC_DYNAMIC_NODE_FACTORY_INSTANCE = new ExecDynamicNodeFactory();

        private ExecDynamicNodeFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.ExecDynamicNode> getNodeClass() {
            return ImpModuleBuiltins.ExecDynamicNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode: the node evaluates its single argument itself.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<ImpModuleBuiltins.ExecDynamicNode> getInstance() {
            return EXEC_DYNAMIC_NODE_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.ExecDynamicNode createNode(Object... arguments) {
            // A null array is accepted. The constructor then leaves argumentNode null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds IsBuiltin nodes. They take no argument nodes; their argument arrives as an object in
     * executeWithoutClinic.
     */
    @GeneratedBy(ImpModuleBuiltins.IsBuiltin.class)
    public static final class IsBuiltinFactory implements NodeFactory<ImpModuleBuiltins.IsBuiltin> {

        @NeverDefault
        public static ImpModuleBuiltins.IsBuiltin create() {
            return new IsBuiltinNodeGen();
        }

        /**
         * Stateless node that accepts only a TruffleString argument.
         */
        @GeneratedBy(ImpModuleBuiltins.IsBuiltin.class)
        public static final class IsBuiltinNodeGen extends ImpModuleBuiltins.IsBuiltin {

            private IsBuiltinNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0) {
                if (arg0 instanceof TruffleString) {
                    TruffleString arg0Cast0 = (TruffleString) arg0;
                    return run(arg0Cast0);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // The node array is null because the value was not produced by a child node of
                    // this node.
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
                }
            }
        }

        private static final IsBuiltinFactory IS_BUILTIN_FACTORY_INSTANCE = new IsBuiltinFactory();

        private IsBuiltinFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.IsBuiltin> getNodeClass() {
            return ImpModuleBuiltins.IsBuiltin.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node.class entry per argument of executeWithoutClinic: here a single argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Declares one constructor shape with no parameters, matching create().
            return List.of(
                List.of());
        }

        public static NodeFactory<ImpModuleBuiltins.IsBuiltin> getInstance() {
            return IS_BUILTIN_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.IsBuiltin createNode(Object... arguments) {
            // Only a call with zero arguments is accepted.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds CreateBuiltin nodes, which read a spec argument and accept only a PythonObject.
     */
    @GeneratedBy(ImpModuleBuiltins.CreateBuiltin.class)
    public static final class CreateBuiltinFactory implements NodeFactory<ImpModuleBuiltins.CreateBuiltin> {

        @NeverDefault
        public static ImpModuleBuiltins.CreateBuiltin create(ReadArgumentNode[] argumentNodes) {
            return new CreateBuiltinNodeGen(argumentNodes);
        }

        /**
         * One branch, for a PythonObject spec. It uses boundary call data that is created on the
         * first call and then kept.
         */
        @GeneratedBy(ImpModuleBuiltins.CreateBuiltin.class)
        public static final class CreateBuiltinNodeGen extends ImpModuleBuiltins.CreateBuiltin {

            @Child private ReadArgumentNode argumentNode;
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Set once, when the first PythonObject spec arrives. The fast path needs it non-null.
             */
            @Child private IndirectCallData.BoundaryCallData boundaryCallDataCache;

            private CreateBuiltinNodeGen(ReadArgumentNode[] argumentNodes) {
                // Keeps only the first argument node. A null or empty array leaves the child null.
                this.argumentNode = ((argumentNodes != null && 0 < argumentNodes.length) ? argumentNodes[0] : null);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int stateBits_0 = this.state_0_;
                Object spec = this.argumentNode.execute(frameValue);
                // The state and type test come first. A spec that is not a PythonObject always
                // drops to the slow path, which throws.
                if (stateBits_0 != 0 && spec instanceof PythonObject) {
                    PythonObject specCast1 = (PythonObject) spec;
                    IndirectCallData.BoundaryCallData boundaryCallDataCache1 = this.boundaryCallDataCache;
                    // If the bit is visible but the cache is not yet, the call respecializes
                    // instead of passing null to run.
                    if (boundaryCallDataCache1 != null) {
                        Node inliningTarget = this;
                        PythonContext context = PythonContext.get(this);
                        return ImpModuleBuiltins.CreateBuiltin.run(frameValue, specCast1, inliningTarget, context, boundaryCallDataCache1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, spec);
            }

            /**
             * Installs the boundary call data and sets bit 0b1 for a PythonObject spec. Any other
             * spec throws without changing the state.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object spec) {
                int stateBits_ = this.state_0_;
                PythonContext context = null;
                Node inliningTarget = null;
                if (spec instanceof PythonObject) {
                    PythonObject specCast1 = (PythonObject) spec;
                    {
                        inliningTarget = this;
                        context = PythonContext.get(this);
                        // Created for this node, so later calls share one boundary call data
                        // object.
                        IndirectCallData.BoundaryCallData boundaryCallDataCache1 = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                        Objects.requireNonNull(boundaryCallDataCache1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.boundaryCallDataCache = boundaryCallDataCache1;
                        stateBits_ = stateBits_ | 0b1 /* add-active        Specialization(PythonObject,Node,PythonContext,BoundaryCallData) */;
                        this.state_0_ = stateBits_;
                        return ImpModuleBuiltins.CreateBuiltin.run(frameValue, specCast1, inliningTarget, context, boundaryCallDataCache1);
                    }
                }
                // The argument node is included so the exception can point at the child that
                // produced the unsupported value.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argumentNode}, new Object[] {spec});
            }
        }

        private static final CreateBuiltinFactory CREATE_BUILTIN_FACTORY_INSTANCE = new CreateBuiltinFactory();

        private CreateBuiltinFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.CreateBuiltin> getNodeClass() {
            return ImpModuleBuiltins.CreateBuiltin.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child evaluates the spec argument.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<ImpModuleBuiltins.CreateBuiltin> getInstance() {
            return CREATE_BUILTIN_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.CreateBuiltin createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds ExecBuiltin nodes, which accept only a PythonModule.
     */
    @GeneratedBy(ImpModuleBuiltins.ExecBuiltin.class)
    public static final class ExecBuiltinFactory implements NodeFactory<ImpModuleBuiltins.ExecBuiltin> {

        @NeverDefault
        public static ImpModuleBuiltins.ExecBuiltin create(ReadArgumentNode[] argumentNodes) {
            return new ExecBuiltinNodeGen(argumentNodes);
        }

        /**
         * Stateless node: it checks the type on each call and calls exec.
         */
        @GeneratedBy(ImpModuleBuiltins.ExecBuiltin.class)
        public static final class ExecBuiltinNodeGen extends ImpModuleBuiltins.ExecBuiltin {

            @Child private ReadArgumentNode argumentNode;

            private ExecBuiltinNodeGen(ReadArgumentNode[] argumentNodes) {
                this.argumentNode = ((argumentNodes != null && 0 < argumentNodes.length) ? argumentNodes[0] : null);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The module argument is read once per call through the child node.
                Object module = this.argumentNode.execute(frameValue);
                if (module instanceof PythonModule) {
                    PythonModule moduleCast0 = (PythonModule) module;
                    return exec(moduleCast0);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Anything but a PythonModule throws, with the child node and the value attached.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argumentNode}, new Object[] {module});
            }
        }

        private static final ExecBuiltinFactory EXEC_BUILTIN_FACTORY_INSTANCE = new ExecBuiltinFactory();

        private ExecBuiltinFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.ExecBuiltin> getNodeClass() {
            return ImpModuleBuiltins.ExecBuiltin.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<ImpModuleBuiltins.ExecBuiltin> getInstance() {
            return EXEC_BUILTIN_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.ExecBuiltin createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Package-private, unlike most factories here, so only code in this package can reach it.
     * getFactories still returns it.
     */
    @GeneratedBy(ImpModuleBuiltins.IsFrozen.class)
    static final class IsFrozenFactory implements NodeFactory<ImpModuleBuiltins.IsFrozen> {

        @NeverDefault
        public static ImpModuleBuiltins.IsFrozen create() {
            return new IsFrozenNodeGen();
        }

        /**
         * Stateless node that accepts a TruffleString name.
         */
        @GeneratedBy(ImpModuleBuiltins.IsFrozen.class)
        static final class IsFrozenNodeGen extends ImpModuleBuiltins.IsFrozen {

            private IsFrozenNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0) {
                // A non-string argument is rejected outright; no conversion is tried.
                if (arg0 instanceof TruffleString) {
                    TruffleString arg0Cast0 = (TruffleString) arg0;
                    return run(arg0Cast0);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
                }
            }
        }

        private static final IsFrozenFactory IS_FROZEN_FACTORY_INSTANCE = new IsFrozenFactory();

        private IsFrozenFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.IsFrozen> getNodeClass() {
            return ImpModuleBuiltins.IsFrozen.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        static NodeFactory<ImpModuleBuiltins.IsFrozen> getInstance() {
            return IS_FROZEN_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.IsFrozen createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds IsFrozenPackage nodes, which carry an inlined raise node.
     */
    @GeneratedBy(ImpModuleBuiltins.IsFrozenPackage.class)
    static final class IsFrozenPackageFactory implements NodeFactory<ImpModuleBuiltins.IsFrozenPackage> {

        @NeverDefault
        public static ImpModuleBuiltins.IsFrozenPackage create() {
            return new IsFrozenPackageNodeGen();
        }

        /**
         * Passes the name, the context, this node as inlining target, and the shared inlined raise
         * node to the static run method.
         */
        @GeneratedBy(ImpModuleBuiltins.IsFrozenPackage.class)
        static final class IsFrozenPackageNodeGen extends ImpModuleBuiltins.IsFrozenPackage {

            /**
             * Gives the inlined raise node access to this node's state_0_ field through a method
             * handle lookup.
             */
            private static final InlineSupport.StateField STATE_BITS_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Read and written only by the inlined raise node, through the updater, not by code in
             * this class.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Static and shared by every instance. Its state lives in bit 0 of state_0_ (the
             * one-bit sub-updater) and its child in raiseNode__field1_ of whichever node is passed
             * as inliningTarget. So each node instance keeps its own raise state even though the
             * object is shared.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_BITS_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", PConstructAndRaiseNode.class)}));
            /**
             * Child slot owned by the inlined raise node. It is reached reflectively through the
             * ReferenceField created above, so the field name must stay in step with the string in
             * that call.
             */
            @InlineSupport.UnsafeAccessedField @Child private PConstructAndRaiseNode raiseNode__field1_;

            private IsFrozenPackageNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0) {
                if (arg0 instanceof TruffleString) {
                    TruffleString arg0Cast0 = (TruffleString) arg0;
                    // Context and inlining target are supplied on every call. Passing this ensures
                    // that the inlined raise node's fields are the ones on this node.
                    PythonContext context = PythonContext.get(this);
                    Node inliningTarget = this;
                    return ImpModuleBuiltins.IsFrozenPackage.run(arg0Cast0, context, inliningTarget, INLINED_RAISE_NODE);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
                }
            }
        }

        private static final IsFrozenPackageFactory IS_FROZEN_PACKAGE_FACTORY_INSTANCE = new IsFrozenPackageFactory();

        private IsFrozenPackageFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.IsFrozenPackage> getNodeClass() {
            return ImpModuleBuiltins.IsFrozenPackage.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        static NodeFactory<ImpModuleBuiltins.IsFrozenPackage> getInstance() {
            return IS_FROZEN_PACKAGE_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.IsFrozenPackage createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds GetFrozenObject nodes with the same inlined raise setup as IsFrozenPackage.
     */
    @GeneratedBy(ImpModuleBuiltins.GetFrozenObject.class)
    static final class GetFrozenObjectFactory implements NodeFactory<ImpModuleBuiltins.GetFrozenObject> {

        @NeverDefault
        public static ImpModuleBuiltins.GetFrozenObject create() {
            return new GetFrozenObjectNodeGen();
        }

        /**
         * Checks only the first argument. The second is passed to run as an unchecked Object.
         */
        @GeneratedBy(ImpModuleBuiltins.GetFrozenObject.class)
        static final class GetFrozenObjectNodeGen extends ImpModuleBuiltins.GetFrozenObject {

            private static final InlineSupport.StateField STATE_BITS_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Shared inlined raise node backed by bit 0 of state_0_ and by raiseNode__field1_ of
             * the node passed as inlining target.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_BITS_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", PConstructAndRaiseNode.class)}));
            @InlineSupport.UnsafeAccessedField @Child private PConstructAndRaiseNode raiseNode__field1_;

            private GetFrozenObjectNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0, Object arg1) {
                // Only arg0 is tested, so arg1 may be any value, including null, when it reaches
                // run.
                if (arg0 instanceof TruffleString) {
                    TruffleString arg0Cast0 = (TruffleString) arg0;
                    Node inliningTarget = this;
                    PythonContext context = PythonContext.get(this);
                    return ImpModuleBuiltins.GetFrozenObject.run(arg0Cast0, arg1, inliningTarget, context, INLINED_RAISE_NODE);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0, arg1});
                }
            }
        }

        private static final GetFrozenObjectFactory GET_FROZEN_OBJECT_FACTORY_INSTANCE = new GetFrozenObjectFactory();

        private GetFrozenObjectFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.GetFrozenObject> getNodeClass() {
            return ImpModuleBuiltins.GetFrozenObject.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one per argument of executeWithoutClinic.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        static NodeFactory<ImpModuleBuiltins.GetFrozenObject> getInstance() {
            return GET_FROZEN_OBJECT_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.GetFrozenObject createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds FindFrozen nodes, which require a string name and a boolean flag.
     */
    @GeneratedBy(ImpModuleBuiltins.FindFrozen.class)
    static final class FindFrozenFactory implements NodeFactory<ImpModuleBuiltins.FindFrozen> {

        @NeverDefault
        public static ImpModuleBuiltins.FindFrozen create() {
            return new FindFrozenNodeGen();
        }

        /**
         * Both arguments are type-checked. The flag is unboxed before run is called.
         */
        @GeneratedBy(ImpModuleBuiltins.FindFrozen.class)
        static final class FindFrozenNodeGen extends ImpModuleBuiltins.FindFrozen {

            private static final InlineSupport.StateField STATE_BITS_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Same inlined raise arrangement: state in bit 0 of state_0_, child in
             * raiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_BITS_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", PConstructAndRaiseNode.class)}));
            @InlineSupport.UnsafeAccessedField @Child private PConstructAndRaiseNode raiseNode__field1_;

            private FindFrozenNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0, Object arg1) {
                // A null or non-Boolean second argument fails the test, so the cast and unboxing
                // below never see null.
                if (arg0 instanceof TruffleString && arg1 instanceof Boolean) {
                    TruffleString arg0Cast0 = (TruffleString) arg0;
                    boolean arg1Cast1 = (boolean) arg1;
                    Node inliningTarget = this;
                    PythonContext context = PythonContext.get(this);
                    return ImpModuleBuiltins.FindFrozen.run(arg0Cast0, arg1Cast1, inliningTarget, context, INLINED_RAISE_NODE);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0, arg1});
                }
            }
        }

        private static final FindFrozenFactory FIND_FROZEN_FACTORY_INSTANCE = new FindFrozenFactory();

        private FindFrozenFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.FindFrozen> getNodeClass() {
            return ImpModuleBuiltins.FindFrozen.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        static NodeFactory<ImpModuleBuiltins.FindFrozen> getInstance() {
            return FIND_FROZEN_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.FindFrozen createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds InitFrozen nodes, which also use the inlined raise node.
     */
    @GeneratedBy(ImpModuleBuiltins.InitFrozen.class)
    static final class InitFrozenFactory implements NodeFactory<ImpModuleBuiltins.InitFrozen> {

        @NeverDefault
        public static ImpModuleBuiltins.InitFrozen create() {
            return new InitFrozenNodeGen();
        }

        /**
         * Accepts a TruffleString name. Unlike the other frozen-module nodes, it also passes the
         * frame to run.
         */
        @GeneratedBy(ImpModuleBuiltins.InitFrozen.class)
        static final class InitFrozenNodeGen extends ImpModuleBuiltins.InitFrozen {

            private static final InlineSupport.StateField STATE_BITS_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Shared inlined raise node that keeps its state in this node's state_0_ bit 0 and its
             * child in raiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, new InlineSupport.InlinableField[]{STATE_BITS_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", PConstructAndRaiseNode.class)}));
            @InlineSupport.UnsafeAccessedField @Child private PConstructAndRaiseNode raiseNode__field1_;

            private InitFrozenNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0) {
                if (arg0 instanceof TruffleString) {
                    TruffleString arg0Cast0 = (TruffleString) arg0;
                    PythonContext context = PythonContext.get(this);
                    Node inliningTarget = this;
                    // The frame is passed through, so run can act with the caller's frame state.
                    return ImpModuleBuiltins.InitFrozen.run(frameValue, arg0Cast0, context, inliningTarget, INLINED_RAISE_NODE);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
                }
            }
        }

        private static final InitFrozenFactory INIT_FROZEN_FACTORY_INSTANCE = new InitFrozenFactory();

        private InitFrozenFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.InitFrozen> getNodeClass() {
            return ImpModuleBuiltins.InitFrozen.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        static NodeFactory<ImpModuleBuiltins.InitFrozen> getInstance() {
            return INIT_FROZEN_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.InitFrozen createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds SourceHashNode nodes, which choose between buffer libraries cached per receiver and
     * an uncached library.
     */
    @GeneratedBy(ImpModuleBuiltins.SourceHashNode.class)
    public static final class SourceHashNodeFactory implements NodeFactory<ImpModuleBuiltins.SourceHashNode> {

        @NeverDefault
        public static ImpModuleBuiltins.SourceHashNode create() {
            return new SourceHashNodeGen();
        }

        /**
         * Two branches for a long first argument. Bit 0b1 keeps a list of at most two cache
         * entries, each holding a buffer library bound to one kind of receiver. Bit 0b10 uses the
         * uncached library behind a boundary and replaces the list for good.
         */
        @GeneratedBy(ImpModuleBuiltins.SourceHashNode.class)
        public static final class SourceHashNodeGen extends ImpModuleBuiltins.SourceHashNode {

            /**
             * Used for volatile reads and compare-and-set on run0_cache, so threads racing to add
             * entries don't lose each other's work.
             */
            static final InlineSupport.ReferenceField<SourceHashNodeGen.CacheEntry> RUN0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "run0_cache", SourceHashNodeGen.CacheEntry.class);
            /**
             * Bit 0b1 marks the cached-library branch and bit 0b10 the uncached branch. After a
             * switch, only 0b10 remains set.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of a singly linked list of entries, newest first. It is reset to null when the
             * uncached branch takes over.
             */
            @InlineSupport.UnsafeAccessedField @Child private SourceHashNodeGen.CacheEntry run0_cache;

            /**
             * Node that holds one cached library so the library is adopted into the tree.
             * DenyReplace keeps the entry from being swapped out by node replacement.
             */
            @DenyReplace
            @GeneratedBy(ImpModuleBuiltins.SourceHashNode.class)
            private static final class CacheEntry extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Older entry, or null at the end of the list. It is fixed when the entry is
                 * built.
                 */
                @Child SourceHashNodeGen.CacheEntry next;
                /**
                 * Library bound to the receiver kind for which this entry was created. It is
                 * written once, before the entry is published.
                 */
                @Child PythonBufferAccessLibrary bufferLib;

                /**
                 * Prepends the entry: the previous head becomes its next.
                 */
                CacheEntry(SourceHashNodeGen.CacheEntry next) {
                    this.next = next;
                }
            }

            private SourceHashNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0, Object arg1) {
                // A zero state means the node has not run yet, so it specializes immediately.
                int stateBits_ = this.state_0_;
                if (stateBits_ != 0) {
                    // Every branch needs a long first argument. Any other type ends in
                    // specialization, which throws.
                    if (arg0 instanceof Long) {
                        long arg0Cast0 = (long) arg0;
                        if ((stateBits_ & 0b1) != 0 /* is-active run(long,Object,PythonBufferAccessLibrary,PythonLanguage) */) {
                            // With at most two entries, the loop over a constant list can be
                            // unrolled in compiled code, as ExplodeLoop asks.
                            for (SourceHashNodeGen.CacheEntry s0_ = this.run0_cache; s0_ != null; s0_ = s0_.next) {
                                // The first entry whose library accepts the receiver wins. If none
                                // does, the cached branch is skipped.
                                if (s0_.bufferLib.accepts(arg1)) {
                                    PythonLanguage language = PythonLanguage.get(s0_);
                                    // Language is taken relative to the entry node, which is
                                    // adopted into this node's tree.
                                    return ImpModuleBuiltins.SourceHashNode.run(arg0Cast0, arg1, s0_.bufferLib, language);
                                }
                            }
                        }
                        // Uncached branch: the work runs behind a boundary so the generic library
                        // calls stay out of compiled code.
                        if ((stateBits_ & 0b10) != 0 /* is-active run(long,Object) */) {
                            return run1Boundary(stateBits_, arg0Cast0, arg1);
                        }
                    }
                }
                // Reached for a new receiver kind, for a non-long first argument, or on the first
                // call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0, arg1);
            }

            /**
             * Not compiled into the caller. It fetches an uncached library for this receiver on
             * every call.
             */
            @CompilerDirectives.TruffleBoundary
            private Object run1Boundary(int stateBits_, long arg0, Object arg1) {
                // Sets this node as the current encapsulating node, so work done through uncached
                // libraries is attributed to a node in the tree.
                EncapsulatingNodeReference encapsulatingNode_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingNode = encapsulatingNode_.set(this);
                try {
                {
                    PythonBufferAccessLibrary bufferLibrary = ImpModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg1);
                    PythonLanguage language = PythonLanguage.get(this);
                    return ImpModuleBuiltins.SourceHashNode.run(arg0, arg1, bufferLibrary, language);
                }
                } finally {
                    // Restores the previous encapsulating node even if run throws, so an exception
                    // does not leave this node set for unrelated code.
                    encapsulatingNode_.set(encapsulatingNode);
                }
            }

            /**
             * Tries to reuse or add a cache entry. When the limit is reached, it moves to the
             * uncached branch for good.
             */
            private PBytes executeAndSpecialize(Object arg0, Object arg1) {
                int stateBits_ = this.state_0_;
                if (arg0 instanceof Long) {
                    long arg0Cast0 = (long) arg0;
                    PythonLanguage language_ = null;
                    // Once the uncached branch is active, no new entries are made, and every call
                    // takes the generic route.
                    if ((stateBits_ & 0b10) == 0) {
                        // retried when another thread installed a cache entry concurrently
                        while (true) {
                            // Counts the entries walked, to enforce the limit of two.
                            int s0_ = 0;
                            // Volatile read so entries just added by other threads are seen.
                            SourceHashNodeGen.CacheEntry s0_curr = SourceHashNodeGen.RUN0_CACHE_UPDATER.getVolatile(this);
                            SourceHashNodeGen.CacheEntry s0_original = s0_curr;
                            // Stops at the first entry whose library accepts the receiver. In that
                            // case s0_curr stays non-null and s0_ is its position.
                            for (; s0_curr != null; s0_curr = s0_curr.next) {
                                if (s0_curr.bufferLib.accepts(arg1)) {
                                    language_ = PythonLanguage.get(s0_curr);
                                    break;
                                }
                                s0_++;
                            }
                            // Trace: entries exist for receivers A and B, and receiver C arrives.
                            // The walk ends with s0_curr null and s0_ equal to 2, no entry is
                            // added, and the code falls to the uncached branch.
                            if (s0_curr == null && s0_ < (2)) {
                                // The new entry links to the head that was read earlier, so the
                                // compare-and-set below succeeds only if the head has not changed
                                // since.
                                s0_curr = this.insert(new SourceHashNodeGen.CacheEntry(s0_original));
                                // The library is created for this receiver and adopted by the
                                // entry, not by the outer node.
                                PythonBufferAccessLibrary bufferLib = s0_curr.insert(ImpModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg1));
                                Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_curr.bufferLib = bufferLib;
                                language_ = PythonLanguage.get(s0_curr);
                                // Another thread replaced the head first. The whole search runs
                                // again against the new list, so neither thread's entry is
                                // dropped.
                                if (!SourceHashNodeGen.RUN0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_curr)) {
                                    continue;
                                }
                                // Set only after the entry has been published, so the fast path
                                // never sees the bit with an empty list.
                                stateBits_ = stateBits_ | 0b1 /* add-active run(long,Object,PythonBufferAccessLibrary,PythonLanguage) */;
                                this.state_0_ = stateBits_;
                            }
                            // A matched or newly added entry is used right away for this call.
                            if (s0_curr != null) {
                                // An entry found here may have been added by another thread
                                // without this node's state yet holding bit 0b1. The bit is
                                // written only if it actually changes.
                                int stateBits_old_ = stateBits_;
                                stateBits_ = stateBits_ | 0b1 /* add-cached  run(long,Object,PythonBufferAccessLibrary,PythonLanguage) */;
                                if (stateBits_old_ != stateBits_) {
                                    this.state_0_ = stateBits_;
                                }
                                return ImpModuleBuiltins.SourceHashNode.run(arg0Cast0, arg1, s0_curr.bufferLib, language_);
                            }
                            // Nothing matched and the list is full, so the code leaves the loop
                            // for the uncached branch.
                            break;
                        }
                    }
                    {
                        // Uncached branch: the library and language are fetched for this call
                        // under this node as encapsulating node.
                        PythonLanguage language1 = null;
                        PythonBufferAccessLibrary bufferLib = null;
                        EncapsulatingNodeReference encapsulatingNode_ = EncapsulatingNodeReference.getCurrent();
                        Node encapsulatingNode = encapsulatingNode_.set(this);
                        try {
                            bufferLib = ImpModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg1);
                            language1 = PythonLanguage.get(this);
                            // Dropping the list and clearing bit 0b1 means the fast path never
                            // walks cached entries again. The node stays on the uncached branch
                            // from then on.
                            this.run0_cache = null;
                            stateBits_ = stateBits_ & 0xfffffffe /* remove-active  run(long,Object,PythonBufferAccessLibrary,PythonLanguage) */;
                            // Trace: a state of 0b1 becomes 0 after the mask and 0b10 after the
                            // OR.
                            stateBits_ = stateBits_ | 0b10 /* add-active        run(long,Object) */;
                            this.state_0_ = stateBits_;
                            return ImpModuleBuiltins.SourceHashNode.run(arg0Cast0, arg1, bufferLib, language1);
                        } finally {
                            encapsulatingNode_.set(encapsulatingNode);
                        }
                    }
                }
                // A first argument that is not a long, or is null, ends here without any change of
                // state.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0, arg1});
            }
        }

        private static final SourceHashNodeFactory SOURCE_HASH_NODE_FACTORY_INSTANCE = new SourceHashNodeFactory();

        private SourceHashNodeFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.SourceHashNode> getNodeClass() {
            return ImpModuleBuiltins.SourceHashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two arguments are passed to executeWithoutClinic, so there are two entries.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        public static NodeFactory<ImpModuleBuiltins.SourceHashNode> getInstance() {
            return SOURCE_HASH_NODE_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.SourceHashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds FixCoFilename nodes, which require a code object and a string.
     */
    @GeneratedBy(ImpModuleBuiltins.FixCoFilename.class)
    public static final class FixCoFilenameFactory implements NodeFactory<ImpModuleBuiltins.FixCoFilename> {

        @NeverDefault
        public static ImpModuleBuiltins.FixCoFilename create() {
            return new FixCoFilenameNodeGen();
        }

        /**
         * Stateless node: both arguments are type-checked on every call.
         */
        @GeneratedBy(ImpModuleBuiltins.FixCoFilename.class)
        public static final class FixCoFilenameNodeGen extends ImpModuleBuiltins.FixCoFilename {

            private FixCoFilenameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0, Object arg1) {
                // Both tests must pass. A wrong type in either position rejects the whole call and
                // reports both values.
                if (arg0 instanceof PCode && arg1 instanceof TruffleString) {
                    PCode arg0Cast0 = (PCode) arg0;
                    TruffleString arg1Cast1 = (TruffleString) arg1;
                    return run(arg0Cast0, arg1Cast1);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0, arg1});
                }
            }
        }

        private static final FixCoFilenameFactory FIX_CO_FILENAME_FACTORY_INSTANCE = new FixCoFilenameFactory();

        private FixCoFilenameFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.FixCoFilename> getNodeClass() {
            return ImpModuleBuiltins.FixCoFilename.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        public static NodeFactory<ImpModuleBuiltins.FixCoFilename> getInstance() {
            return FIX_CO_FILENAME_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.FixCoFilename createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds ExtensionSuffixesNode nodes, which read no arguments.
     */
    @GeneratedBy(ImpModuleBuiltins.ExtensionSuffixesNode.class)
    public static final class ExtensionSuffixesNodeFactory implements NodeFactory<ImpModuleBuiltins.ExtensionSuffixesNode> {

        @NeverDefault
        public static ImpModuleBuiltins.ExtensionSuffixesNode create(ReadArgumentNode[] argumentNodes) {
            return new ExtensionSuffixesNodeGen(argumentNodes);
        }

        /**
         * Stateless node that looks up the language and context on each call and passes both to
         * run.
         */
        @GeneratedBy(ImpModuleBuiltins.ExtensionSuffixesNode.class)
        public static final class ExtensionSuffixesNodeGen extends ImpModuleBuiltins.ExtensionSuffixesNode {

            private ExtensionSuffixesNodeGen(ReadArgumentNode[] argumentNodes) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Both are fetched per call rather than cached, so the node can be shared without
                // holding a context.
                PythonLanguage language = PythonLanguage.get(this);
                PythonContext context = PythonContext.get(this);
                return ImpModuleBuiltins.ExtensionSuffixesNode.run(language, context);
            }
        }

        private static final ExtensionSuffixesNodeFactory EXTENSION_SUFFIXES_NODE_FACTORY_INSTANCE = new ExtensionSuffixesNodeFactory();

        private ExtensionSuffixesNodeFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.ExtensionSuffixesNode> getNodeClass() {
            return ImpModuleBuiltins.ExtensionSuffixesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<ImpModuleBuiltins.ExtensionSuffixesNode> getInstance() {
            return EXTENSION_SUFFIXES_NODE_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.ExtensionSuffixesNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Builds CreateDynamicNode nodes, whose two arguments are passed straight to execute.
     */
    @GeneratedBy(ImpModuleBuiltins.CreateDynamicNode.class)
    public static final class CreateDynamicNodeFactory implements NodeFactory<ImpModuleBuiltins.CreateDynamicNode> {

        @NeverDefault
        public static ImpModuleBuiltins.CreateDynamicNode create() {
            return new CreateDynamicNodeGen();
        }

        /**
         * One branch, for a PythonObject first argument. It uses boundary call data created on the
         * first call and kept. The second argument is passed through unchecked.
         */
        @GeneratedBy(ImpModuleBuiltins.CreateDynamicNode.class)
        public static final class CreateDynamicNodeGen extends ImpModuleBuiltins.CreateDynamicNode {

            /**
             * Bit 0b1 means the boundary call data has been installed.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Published only after the fence in executeAndSpecialize and read on the fast path.
             */
            @Child private IndirectCallData.BoundaryCallData boundaryCallDataCache;

            private CreateDynamicNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0, Object arg1) {
                int stateBits_0 = this.state_0_;
                // Only arg0 is type-checked. arg1 reaches run as any object, including null.
                if (stateBits_0 != 0 && arg0 instanceof PythonObject) {
                    PythonObject arg0Cast0 = (PythonObject) arg0;
                    IndirectCallData.BoundaryCallData boundaryCallDataCache1 = this.boundaryCallDataCache;
                    if (boundaryCallDataCache1 != null) {
                        Node node = this;
                        PythonContext context = PythonContext.get(this);
                        return ImpModuleBuiltins.CreateDynamicNode.run(frameValue, arg0Cast0, arg1, node, context, boundaryCallDataCache1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0, arg1);
            }

            /**
             * Installs the boundary call data for a PythonObject first argument. Any other first
             * argument throws without a change of state.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0, Object arg1) {
                int stateBits_ = this.state_0_;
                PythonContext context = null;
                Node node = null;
                if (arg0 instanceof PythonObject) {
                    PythonObject arg0Cast0 = (PythonObject) arg0;
                    {
                        node = this;
                        context = PythonContext.get(this);
                        // Created for this node and adopted as its child, then reused by every
                        // later call.
                        IndirectCallData.BoundaryCallData boundaryCallDataCache1 = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                        Objects.requireNonNull(boundaryCallDataCache1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.boundaryCallDataCache = boundaryCallDataCache1;
                        stateBits_ = stateBits_ | 0b1 /* add-active        Specialization(VirtualFrame,PythonObject,Object,Node,PythonContext,BoundaryCallData) */;
                        this.state_0_ = stateBits_;
                        return ImpModuleBuiltins.CreateDynamicNode.run(frameValue, arg0Cast0, arg1, node, context, boundaryCallDataCache1);
                    }
                }
                // The node array is null because both values came in as execute arguments, not
                // from child nodes.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0, arg1});
            }
        }

        private static final CreateDynamicNodeFactory CREATE_DYNAMIC_NODE_FACTORY_INSTANCE = new CreateDynamicNodeFactory();

        private CreateDynamicNodeFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.CreateDynamicNode> getNodeClass() {
            return ImpModuleBuiltins.CreateDynamicNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the two object arguments of execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        public static NodeFactory<ImpModuleBuiltins.CreateDynamicNode> getInstance() {
            return CREATE_DYNAMIC_NODE_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.CreateDynamicNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Package-private factory for the OverrideFrozenModulesForTests builtin.
     */
    @GeneratedBy(ImpModuleBuiltins.OverrideFrozenModulesForTests.class)
    static final class OverrideFrozenModulesForTestsFactory implements NodeFactory<ImpModuleBuiltins.OverrideFrozenModulesForTests> {

        @NeverDefault
        public static ImpModuleBuiltins.OverrideFrozenModulesForTests create() {
            return new OverrideFrozenModulesForTestsNodeGen();
        }

        /**
         * Stateless node that accepts only a boxed Integer and passes the unboxed int to set.
         */
        @GeneratedBy(ImpModuleBuiltins.OverrideFrozenModulesForTests.class)
        static final class OverrideFrozenModulesForTestsNodeGen extends ImpModuleBuiltins.OverrideFrozenModulesForTests {

            private OverrideFrozenModulesForTestsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0) {
                // Values of other types, including a Long or null, are rejected instead of
                // narrowed.
                if (arg0 instanceof Integer) {
                    int arg0Cast0 = (int) arg0;
                    return set(arg0Cast0);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
                }
            }
        }

        private static final OverrideFrozenModulesForTestsFactory OVERRIDE_FROZEN_MODULES_FOR_TESTS_FACTORY_INSTANCE = new OverrideFrozenModulesForTestsFactory();

        private OverrideFrozenModulesForTestsFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.OverrideFrozenModulesForTests> getNodeClass() {
            return ImpModuleBuiltins.OverrideFrozenModulesForTests.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        static NodeFactory<ImpModuleBuiltins.OverrideFrozenModulesForTests> getInstance() {
            return OVERRIDE_FROZEN_MODULES_FOR_TESTS_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.OverrideFrozenModulesForTests createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

    /**
     * Package-private factory for the OverrideMultiInterpExtensionsCheck builtin.
     */
    @GeneratedBy(ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck.class)
    static final class OverrideMultiInterpExtensionsCheckFactory implements NodeFactory<ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck> {

        @NeverDefault
        public static ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck create() {
            return new OverrideMultiInterpExtensionsCheckNodeGen();
        }

        /**
         * Stateless node that takes an Integer and hands it to doInt together with this node and
         * the current context.
         */
        @GeneratedBy(ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck.class)
        static final class OverrideMultiInterpExtensionsCheckNodeGen extends ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck {

            private OverrideMultiInterpExtensionsCheckNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0) {
                // Only a boxed Integer passes. A Long or a Boolean argument throws
                // UnsupportedSpecializationException.
                if (arg0 instanceof Integer) {
                    int arg0Cast0 = (int) arg0;
                    Node inliningTarget = this;
                    PythonContext context = PythonContext.get(this);
                    // The context is looked up on every call, so the static doInt can act on the
                    // context this node is running in.
                    return ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck.doInt(arg0Cast0, inliningTarget, context);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
                }
            }
        }

        private static final OverrideMultiInterpExtensionsCheckFactory OVERRIDE_MULTI_INTERP_EXTENSIONS_CHECK_FACTORY_INSTANCE = new OverrideMultiInterpExtensionsCheckFactory();

        private OverrideMultiInterpExtensionsCheckFactory() {
        }

        @Override
        public Class<ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck> getNodeClass() {
            return ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        static NodeFactory<ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck> getInstance() {
            return OVERRIDE_MULTI_INTERP_EXTENSIONS_CHECK_FACTORY_INSTANCE;
        }

        @Override
        public ImpModuleBuiltins.OverrideMultiInterpExtensionsCheck createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

    }

}
