/*
 * Supplies node factories and self-specializing node classes for three codec builtins: charmap
 * decoding, readbuffer encoding and MBCS encoding. Each factory is a singleton that reports its
 * node class and signatures, and builds nodes only through a no-argument create. The charmap
 * decode node keeps bits in state_0_ and chooses between two paths. One is a linked list of up to
 * three cached entries, each tied to the buffer-acquire library that accepts a given data value;
 * the other is a single shared uncached variant that replaces the list once it is full. Each fast
 * path reads the state and cached children, and falls back to executeAndSpecialize, which builds
 * children, publishes them and sets state bits before calling the builtin's implementation method.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.codecs.CharmapNodes;
import com.oracle.graal.python.builtins.modules.codecs.CharmapNodesFactory;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the per-builtin factories; callers reach each node through a factory's getInstance or
 * create rather than constructing node classes directly.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Library factories resolved once and shared by every node instance: the acquire library is
     * specialized per data value or used uncached, while the access library is always created
     * dispatched with a limit of three.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Stateless singleton factory; every node it hands out starts unspecialized with state_0_
     * equal to zero.
     */
    @GeneratedBy(CodecsModuleBuiltins.CharmapDecodeNode.class)
    static final class CharmapDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.CharmapDecodeNode> {

        private static final CharmapDecodeNodeFactory CHARMAP_DECODE_NODE_FACTORY_INSTANCE = new CharmapDecodeNodeFactory();

        private CharmapDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.CharmapDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.CharmapDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one each for the data, text and errors arguments that
            // executeWithoutClinic receives.
            return List.of(
                            Node.class,
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so only the zero-argument form of createNode is valid.
            return List.of(
                            List.of());
        }

        @Override
        public CodecsModuleBuiltins.CharmapDecodeNode createNode(java.lang.Object... arguments) {
            // Any argument count other than zero is rejected, since the node takes all its inputs
            // at execution time rather than at construction.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.CharmapDecodeNode> getInstance() {
            return CHARMAP_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.CharmapDecodeNode create() {
            return new CharmapDecodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.CharmapDecodeNode.class)
        static final class CharmapDecodeNodeGen extends CodecsModuleBuiltins.CharmapDecodeNode {

            /**
             * Bit 0 means the cached-list specialization is active, bit 1 means the uncached one
             * is; zero means nothing has run yet. Compiled code treats this as a constant, which
             * is why every change is preceded by transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Head of the cached-entry list; executeAndSpecialize reads it volatile and replaces
             * it by compare-and-set through IT0_CACHE_UPDATER, so concurrent specialization cannot
             * lose entries.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private It0Data it0_cache;

            private CharmapDecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @Override
            protected java.lang.Object executeWithoutClinic(VirtualFrame frameValue, java.lang.Object dataValue,
                            java.lang.Object textValue, java.lang.Object errorsValue) {
                int stateValue = state_0_;
                // Both specializations require a TruffleString text, so a zero state or any other
                // text type goes to the slow path, which throws UnsupportedSpecializationException
                // for non-strings.
                if (stateValue == 0 || !(textValue instanceof TruffleString)) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, dataValue, textValue, errorsValue);
                }
                TruffleString textValue_ = (TruffleString) textValue;
                if ((stateValue & 0b1) != 0 /* is-active doIt with cached buffer acquire library */) {
                    // First entry whose acquire library accepts the data wins; the entry itself is
                    // the inlining target, so its children resolve their context and parent
                    // relative to it.
                    for (It0Data s = it0_cache; s != null; s = s.next_) {
                        if ((s.bufferAcquireLib_.accepts((dataValue)))) {
                            Node inliningTarget = s;
                            PythonContext context = PythonContext.get(s);
                            return doIt(frameValue, dataValue, textValue_, errorsValue, inliningTarget, context, s.callData_, s.bufferAcquireLib_, s.bufferLib_, s.pyUnicodeDecodeCharmapNode_);
                        }
                    }
                }
                // Each shared child is checked for null even with bit 1 set, because the slow path
                // publishes them one at a time and another thread may see the bit before all
                // fields.
                if ((stateValue & 0b10) != 0 /* is-active doIt with uncached buffer acquire library */) {
                    InteropCallData callData__shared = it1_callData_;
                    if (callData__shared != null) {
                        PythonBufferAccessLibrary bufferLib__shared = it1_bufferLib_;
                        if (bufferLib__shared != null) {
                            CharmapNodes.PyUnicodeDecodeCharmapNode pyUnicodeDecodeNode__shared = it1_pyUnicodeDecodeCharmapNode_;
                            if (pyUnicodeDecodeNode__shared != null) {
                                // Marks this node as the current location while the uncached
                                // library runs, so errors raised inside are attributed here; the
                                // finally restores the previous node even when doIt throws.
                                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                                Node prev = encapsulating.set(this);
                                try {
                                    Node inliningTarget = null;
                                    PythonContext context = null;
                                    PythonBufferAcquireLibrary bufferAcquireLibUncached = null;
                                    inliningTarget = this;
                                    context = PythonContext.get(this);
                                    // The uncached acquire library is fetched per call rather than
                                    // stored, since it works for any data value.
                                    bufferAcquireLibUncached = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                    return doIt(frameValue, dataValue, textValue_, errorsValue, inliningTarget, context, callData__shared, bufferAcquireLibUncached, bufferLib__shared, pyUnicodeDecodeNode__shared);
                                } finally {
                                    encapsulating.set(prev);
                                }
                            }
                        }
                    }
                }
                // Reached when no cached entry accepts the data and the uncached path is not
                // ready, for example a new kind of buffer arriving while only bit 0 is set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, dataValue, textValue, errorsValue);
            }

            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object dataValue,
                            java.lang.Object textValue, java.lang.Object errorsValue) {
                int stateValue = state_0_;
                if (textValue instanceof TruffleString) {
                    TruffleString textValue_ = (TruffleString) textValue;
                    {
                        Node inliningTarget = null;
                        PythonContext context = null;
                        // The cached list only grows while the uncached variant is inactive; once
                        // bit 1 is set, every call goes straight to the uncached setup below.
                        if ((stateValue & 0b10) == 0 /* uncached doIt not yet active */) {
                            // Loops only when the compare-and-set below fails, so a concurrent
                            // insertion is seen on the next pass instead of being overwritten.
                            while (true) {
                                int it0_bufferAcquireLib__entryCount_ = 0;
                                // Snapshot of the list head; a new entry is linked in front of
                                // exactly this snapshot, which is what the later compare-and-set
                                // checks.
                                It0Data s = IT0_CACHE_UPDATER.getVolatile(this);
                                It0Data it0_cache__original_ = s;
                                // Counts entries that rejected the data, so the count equals the
                                // list length when the loop ends with no match.
                                for (; s != null; s = s.next_) {
                                    if ((s.bufferAcquireLib_.accepts((dataValue)))) {
                                        inliningTarget = s;
                                        context = PythonContext.get(s);
                                        break;
                                    }
                                    it0_bufferAcquireLib__entryCount_++;
                                }
                                // With two entries and no match the count is 2, under the limit,
                                // so a third entry is added; with three entries the count is 3 and
                                // control falls to the uncached variant.
                                if (s == null) {
                                    // at most three cached entries before switching to the uncached variant
                                    if (it0_bufferAcquireLib__entryCount_ < (3)) {
                                        // All children are inserted into the new entry before it
                                        // is published, so a reader that finds it in the list sees
                                        // a fully built entry.
                                        s = insert(new It0Data(it0_cache__original_));
                                        inliningTarget = s;
                                        context = PythonContext.get(s);
                                        InteropCallData s_callData__ = s.insert(InteropCallData.createFor(s));
                                        s_callData__ = Objects.requireNonNull(s_callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                        "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                        "or make sure the cache initializer never returns the default value.");
                                        s.callData_ = s_callData__;
                                        // The acquire library is created for this specific data
                                        // value, so later calls reuse the entry only for data that
                                        // the same library accepts.
                                        PythonBufferAcquireLibrary s_bufferAcquireLib__ = s.insert((PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(dataValue));
                                        s_bufferAcquireLib__ = Objects.requireNonNull(s_bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                        "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                        "or make sure the cache initializer never returns the default value.");
                                        s.bufferAcquireLib_ = s_bufferAcquireLib__;
                                        // The access library is dispatched with a limit of three,
                                        // so one entry can serve several buffer kinds reached
                                        // through the same acquire library.
                                        PythonBufferAccessLibrary s_bufferLib__ = s.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                                        s_bufferLib__ = Objects.requireNonNull(s_bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                        "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                        "or make sure the cache initializer never returns the default value.");
                                        s.bufferLib_ = s_bufferLib__;
                                        CharmapNodes.PyUnicodeDecodeCharmapNode s_pyUnicodeDecodeNode__ = s.insert(CharmapNodesFactory.PyUnicodeDecodeCharmapNodeGen.create());
                                        s_pyUnicodeDecodeNode__ = Objects.requireNonNull(s_pyUnicodeDecodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                        "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                                        "or make sure the cache initializer never returns the default value.");
                                        s.pyUnicodeDecodeCharmapNode_ = s_pyUnicodeDecodeNode__;
                                        // If another thread changed the head since the snapshot,
                                        // the entry is dropped and the loop retries from a fresh
                                        // read, keeping at most three entries.
                                        if (!IT0_CACHE_UPDATER.compareAndSet(this, it0_cache__original_, s)) {
                                            continue;
                                        }
                                        stateValue = stateValue | 0b1 /* set-active doIt with cached buffer acquire library */;
                                        state_0_ = stateValue;
                                    }
                                }
                                if (s != null) {
                                    // The left side is read before the compound assignment, so
                                    // state_0_ is written only when bit 0 was not already set.
                                    if (stateValue != (stateValue |= 0b1) /* set-active doIt with cached buffer acquire library */) {
                                        state_0_ = stateValue;
                                    }
                                    return doIt(frameValue, dataValue, textValue_, errorsValue, inliningTarget, context, s.callData_, s.bufferAcquireLib_, s.bufferLib_, s.pyUnicodeDecodeCharmapNode_);
                                }
                                // Reached only when no entry matched and the list is already full,
                                // so control continues to the uncached setup.
                                break;
                            }
                        }
                        Node inliningTarget__ = null;
                        PythonContext context__ = null;
                        PythonBufferAcquireLibrary bufferAcquireLibUncached = null;
                        // Same attribution as on the fast path, but covering both child creation
                        // and the first doIt call.
                        EncapsulatingNodeReference encapsulating__ = EncapsulatingNodeReference.getCurrent();
                        Node prev__ = encapsulating__.set(this);
                        try {
                            inliningTarget__ = this;
                            context__ = PythonContext.get(this);
                            // The shared children belong to this node itself, not to a list entry,
                            // and are created again on each pass through this slow path.
                            InteropCallData s_callData____ = insert(InteropCallData.createFor(this));
                            s_callData____ = Objects.requireNonNull(s_callData____, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                            "or make sure the cache initializer never returns the default value.");
                            // The fence orders the child's initialization before the field write,
                            // so a fast path in another thread never sees a half-built child; the
                            // same pattern repeats for each shared field.
                            VarHandle.storeStoreFence();
                            it1_callData_ = s_callData____;
                            bufferAcquireLibUncached = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                            PythonBufferAccessLibrary s_bufferLib____ = insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            s_bufferLib____ = Objects.requireNonNull(s_bufferLib____, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                            "or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            it1_bufferLib_ = s_bufferLib____;
                            CharmapNodes.PyUnicodeDecodeCharmapNode s_pyUnicodeDecodeNode____ = insert(CharmapNodesFactory.PyUnicodeDecodeCharmapNodeGen.create());
                            s_pyUnicodeDecodeNode____ = Objects.requireNonNull(s_pyUnicodeDecodeNode____, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                            "or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            it1_pyUnicodeDecodeCharmapNode_ = s_pyUnicodeDecodeNode____;
                            // Dropping the list and clearing bit 0 leaves the uncached path as the
                            // only one; for example a state of 0b1 becomes 0 after the mask and
                            // then 0b10.
                            it0_cache = null;
                            stateValue = (stateValue & 0xfffffffe) /* remove-active doIt with cached buffer acquire library */;
                            stateValue = stateValue | 0b10 /* set-active doIt with uncached buffer acquire library */;
                            state_0_ = stateValue;
                            return doIt(frameValue, dataValue, textValue_, errorsValue, inliningTarget__, context__, s_callData____, bufferAcquireLibUncached, s_bufferLib____, s_pyUnicodeDecodeNode____);
                        } finally {
                            encapsulating__.set(prev__);
                        }
                    }
                }
                // Only reachable when text is not a TruffleString; the null node slot and the
                // three argument values go into the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[] {dataValue, textValue, errorsValue});
            }

            /**
             * Field handle used for the volatile read and compare-and-set on it0_cache in
             * executeAndSpecialize.
             */
            static final InlineSupport.ReferenceField<It0Data> IT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it0_cache", It0Data.class);

            @GeneratedBy(CodecsModuleBuiltins.CharmapDecodeNode.class)
            @DenyReplace
            private static final class It0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child It0Data next_;
                @Node.Child InteropCallData callData_;
                @Node.Child PythonBufferAcquireLibrary bufferAcquireLib_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child CharmapNodes.PyUnicodeDecodeCharmapNode pyUnicodeDecodeCharmapNode_;

                /**
                 * The constructor only links the entry; its other children are filled and inserted
                 * by executeAndSpecialize before the entry is published.
                 */
                It0Data(It0Data next_) {
                    this.next_ = next_;
                }

            }
            /**
             * Shared children for the uncached variant, written once during the switch away from
             * the list and read by the fast path after null checks.
             */
            @Node.Child private InteropCallData it1_callData_;
            @Node.Child private PythonBufferAccessLibrary it1_bufferLib_;
            @Node.Child private CharmapNodes.PyUnicodeDecodeCharmapNode it1_pyUnicodeDecodeCharmapNode_;

        }
    }

    /**
     * Singleton factory for a node with no specialization state of its own.
     */
    @GeneratedBy(CodecsModuleBuiltins.ReadbufferEncodeNode.class)
    static final class ReadbufferEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.ReadbufferEncodeNode> {

        private static final ReadbufferEncodeNodeFactory READBUFFER_ENCODE_NODE_FACTORY_INSTANCE = new ReadbufferEncodeNodeFactory();

        private ReadbufferEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.ReadbufferEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.ReadbufferEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the data and errors arguments of execute.
            return List.of(
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only a zero-argument creation form is offered, which createNode below enforces.
            return List.of(
                            List.of());
        }

        @Override
        public CodecsModuleBuiltins.ReadbufferEncodeNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.ReadbufferEncodeNode> getInstance() {
            return READBUFFER_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.ReadbufferEncodeNode create() {
            return new ReadbufferEncodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.ReadbufferEncodeNode.class)
        static final class ReadbufferEncodeNodeGen extends CodecsModuleBuiltins.ReadbufferEncodeNode {

            private ReadbufferEncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object dataValue, Object errorsValue) {
                // Has no cached children or state, so it always forwards the two values to encode
                // and never uses the frame.
                return encode(dataValue, errorsValue);
            }
        }
    }

    /**
     * Singleton factory for the MBCS encode node, whose single specialization needs two child
     * nodes built on first use.
     */
    @GeneratedBy(CodecsModuleBuiltins.MBCSEncodeNode.class)
    static final class MBCSEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.MBCSEncodeNode> {

        private static final MBCSEncodeNodeFactory MB_CS_ENCODE_NODE_FACTORY_INSTANCE = new MBCSEncodeNodeFactory();

        private MBCSEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.MBCSEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.MBCSEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for the data and errors arguments.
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
        public CodecsModuleBuiltins.MBCSEncodeNode createNode(java.lang.Object... arguments) {
            // Arguments are rejected for the same reason as in the other factories: all inputs
            // arrive at execution time.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.MBCSEncodeNode> getInstance() {
            return MB_CS_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.MBCSEncodeNode create() {
            return new MBCSEncodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.MBCSEncodeNode.class)
        static final class MBCSEncodeNodeGen extends CodecsModuleBuiltins.MBCSEncodeNode {

            /**
             * Nonzero once both children have been created; there is only one specialization, so
             * any nonzero value means it is active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;
            @Node.Child private WarningsModuleBuiltins.WarnNode warnNode_;

            private MBCSEncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object dataValue,
                            java.lang.Object errorsValue) {
                int stateValue = state_0_;
                // The fast path still null-checks both children, since they are published
                // separately and may not yet be visible after the state is.
                if (stateValue != 0 /* is-active encode */) {
                    CodecsModuleBuiltins.CodecsEncodeNode encodeNode__ = encode_;
                    if (encodeNode__ != null) {
                        WarningsModuleBuiltins.WarnNode warnNodeInlined = warnNode_;
                        if (warnNodeInlined != null) {
                            return encode(frameValue, dataValue, errorsValue, encodeNode__, warnNodeInlined);
                        }
                    }
                }
                // First call, or a child not yet visible: deoptimize and build the children in the
                // slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, dataValue, errorsValue);
            }

            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object dataValue,
                            java.lang.Object errorsValue) {
                int stateValue = state_0_;
                // Children are created on every slow-path entry and overwrite earlier ones, so
                // repeated slow calls still leave the node with exactly one pair.
                CodecsModuleBuiltins.CodecsEncodeNode encodeNode__ = insert(CodecsEncodeNodeFactory.create());
                encodeNode__ = Objects.requireNonNull(encodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                "or make sure the cache initializer never returns the default value.");
                // Orders the child's setup before the field store, so a concurrent fast path
                // reading encode_ sees a complete node.
                VarHandle.storeStoreFence();
                encode_ = encodeNode__;
                WarningsModuleBuiltins.WarnNode warnNodeInlined = insert(WarningsModuleBuiltins.WarnNode.create());
                warnNodeInlined = Objects.requireNonNull(warnNodeInlined, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value " +
                                "or make sure the cache initializer never returns the default value.");
                // Same ordering for the warn node, applied before the state bit is set below.
                VarHandle.storeStoreFence();
                warnNode_ = warnNodeInlined;
                // The state is set only after both children are stored, so the fast path's checks
                // can succeed from the next call.
                stateValue = stateValue | 0b1 /* set-active encode */;
                state_0_ = stateValue;
                // The first call uses the freshly made locals directly rather than rereading the
                // fields.
                return encode(frameValue, dataValue, errorsValue, encodeNode__, warnNodeInlined);
            }
        }
    }
}
