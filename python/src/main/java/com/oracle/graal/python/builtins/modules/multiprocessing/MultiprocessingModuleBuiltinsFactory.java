/*
 * Holds the node factories and the executing nodes for four multiprocessing builtins: Recv, Send,
 * CloseSocket and SemUnlink. Each factory is a singleton that reports its node class and builds a
 * fresh node from zero constant arguments, and getFactories hands all four out together. On
 * execution, each node checks the runtime types of its arguments and unboxes them. It then calls
 * the builtin's doit with the Python context or POSIX support and with inlined helper nodes whose
 * flags live in bits of the node's state_0_ field. Send alone keeps a specialization cache: a list
 * of at most three buffer-library entries, after which it switches for good to one
 * uncached-library path.
 */
package com.oracle.graal.python.builtins.modules.multiprocessing;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodes;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory;
import com.oracle.graal.python.runtime.IndirectCallData;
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
 * Container for the four factory classes and the shared buffer library factory; it has no
 * instances and no state of its own.
 */
@GeneratedBy(MultiprocessingModuleBuiltins.class)
public final class MultiprocessingModuleBuiltinsFactory {

    /**
     * Singleton factory for the Send builtin; its node takes two evaluated arguments and no
     * constant arguments.
     */
    @GeneratedBy(MultiprocessingModuleBuiltins.Send.class)
    static final class SendFactory implements NodeFactory<MultiprocessingModuleBuiltins.Send> {

        /**
         * Send node with two specializations of the same doit. One is a cached list of buffer
         * libraries, each tied to an argument it accepted. The other uses the uncached buffer
         * library and replaces the list once the list is full.
         */
        @GeneratedBy(MultiprocessingModuleBuiltins.Send.class)
        static final class SendNodeGen extends MultiprocessingModuleBuiltins.Send {

            /**
             * Reaches the private it0_state_0_ field of a cache entry, so each entry carries its
             * own state bits for its raise node.
             */
            private static final InlineSupport.StateField IT0_SEND_IT0_STATE_0_UPDATER = InlineSupport.StateField.create(It0Data.lookup_(), "it0_state_0_");
            /**
             * Raise helper used on the cached path, with its flag in bit 0 of the entry's
             * it0_state_0_ and its node in the entry's own field, so every entry owns a separate
             * helper.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_IT0_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, IT0_SEND_IT0_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(It0Data.lookup_(), "it0_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            /**
             * Updater over this node's state_0_ field, which is shared by the specialization flags
             * and the uncached path's raise helper.
             */
            private static final InlineSupport.StateField STATE_0_Send_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise helper for the uncached path, with its flag in bit 2 of state_0_; bits 0 and 1
             * stay free for the two specialization flags.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_IT1_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_Send_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Lets the specializer read the head of the cache list with volatile semantics and
             * swap it by compare-and-set, so concurrent specializers do not lose each other's
             * entries.
             */
            static final InlineSupport.ReferenceField<SendNodeGen.It0Data> IT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it0_cache", It0Data.class);

            /**
             * Bit 0 set means the cached list is active, bit 1 set means the uncached path is
             * active, and bit 2 belongs to the uncached raise helper; the fast path reads it once
             * per call.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Head of the cache list; new entries are prepended, so the newest entry is tried
             * first. It is set to null once the uncached path takes over.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private SendNodeGen.It0Data it0_cache;
            /**
             * Call data for the uncached path, assigned only when that path is activated; the fast
             * path treats null as not yet ready.
             */
            @Child
            private IndirectCallData.InteropCallData it1_callData_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode it1_constructAndRaiseNode__field1_;

            private SendNodeGen() {
            }

            /**
             * Fast path. It accepts an Integer first argument, tries each cache entry, then the
             * uncached path, and falls back to specialization when neither applies.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Both specializations need an int first argument; if neither flag bit is set, the
                // node has never specialized and goes straight to the slow path.
                if ((state_0 & 0b11) != 0 /* is-active doit(int, Object, PythonContext, Node, InteropCallData, PythonBufferAccessLibrary, PConstructAndRaiseNode) */ && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if ((state_0 & 0b1) != 0 /* is-active doit(int, Object, PythonContext, Node, InteropCallData, PythonBufferAccessLibrary, PConstructAndRaiseNode) */) {
                        // Walks the list from newest to oldest and uses the first entry whose
                        // library accepts the second argument; with three entries this is at most
                        // three accepts checks.
                        for (SendNodeGen.It0Data s0_ = this.it0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg1Value)) {
                                // The context and inlining target come from the entry node itself,
                                // because its inlined raise helper keeps its fields in that entry.
                                PythonContext context__ = PythonContext.get(s0_);
                                Node inliningTarget__ = s0_;
                                return doit(frameValue, arg0Value_, arg1Value, context__, inliningTarget__, s0_.callData_, s0_.bufferLib_, INLINED_IT0_CONSTRUCT_AND_RAISE_NODE_);
                            }
                        }
                    }
                    // The uncached path ignores the cache list and works for any second argument.
                    if ((state_0 & 0b10) != 0 /* is-active doit(int, Object, PythonContext, Node, InteropCallData, PythonBufferAccessLibrary, PConstructAndRaiseNode) */) {
                        IndirectCallData.InteropCallData callData__ = this.it1_callData_;
                        // A null call data means the field has not been published yet, so the code
                        // falls through to the slow path instead of calling with a missing cache.
                        if (callData__ != null) {
                            // Marks this node as the current encapsulating node while uncached
                            // library calls run, so they are charged to this call site; the
                            // finally block restores the earlier node even if doit throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                /* Initialize all dynamic parameters */
                                PythonContext context__ = PythonContext.get(this);
                                Node inliningTarget__ = this;
                                // The uncached library is looked up on each call instead of being
                                // stored, since it is not bound to any specific argument.
                                PythonBufferAccessLibrary bufferLib__ = MultiprocessingModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                return doit(frameValue, arg0Value_, arg1Value, context__, inliningTarget__, callData__, bufferLib__, INLINED_IT1_CONSTRUCT_AND_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // No active specialization matched, so compiled code is invalidated before the
                // node state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path that picks or adds a specialization, updates state_0_, and runs doit. The
             * int it returns is boxed by executeWithoutClinic. Any first argument that is not an
             * Integer ends in UnsupportedSpecializationException.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    {
                        PythonBufferAccessLibrary bufferLib__ = null;
                        Node inliningTarget__ = null;
                        PythonContext context__ = null;
                        // Cache entries are looked for or added only while the uncached path is
                        // inactive; once bit 1 is set, every call goes to the uncached block.
                        if ((state_0 & 0b10) == 0 /* is-not-active doit(int, Object, PythonContext, Node, InteropCallData, PythonBufferAccessLibrary, PConstructAndRaiseNode) */) {
                            // Retry loop: it runs again only when the compare-and-set below loses
                            // to another thread, and then rescans the list that thread published.
                            do {
                                int count0_ = 0;
                                // Volatile read so that entries published by other threads are
                                // seen fully built.
                                SendNodeGen.It0Data s0_ = (SendNodeGen.It0Data) SendNodeGen.IT0_CACHE_UPDATER.getVolatile(this);
                                // The head seen at scan time, used both as the new entry's next
                                // link and as the expected value for the compare-and-set.
                                SendNodeGen.It0Data s0_original = s0_;
                                // count0_ ends as the number of entries checked, which equals the
                                // list length when no entry matched.
                                while (s0_ != null) {
                                    if (s0_.bufferLib_.accepts(arg1Value)) {
                                        context__ = PythonContext.get(s0_);
                                        inliningTarget__ = s0_;
                                        break;
                                    }
                                    s0_ = s0_.next_; count0_++;
                                }
                                if (s0_ == null) {
                                    // Limit of three entries. For example, with two entries that
                                    // both reject the argument, count0_ is 2 and a third is added;
                                    // with three rejecting entries, count0_ is 3 and control goes
                                    // to the uncached block.
                                    if (count0_ < (3)) {
                                        // The new entry points to the old head, so the list grows
                                        // from the front; it is adopted as a child before it is
                                        // published.
                                        s0_ = this.insert(new SendNodeGen.It0Data(s0_original));
                                        context__ = PythonContext.get(s0_);
                                        inliningTarget__ = s0_;
                                        // Each entry gets its own call data, created with the
                                        // entry as its owner.
                                        IndirectCallData.InteropCallData callData__ = s0_.insert((IndirectCallData.InteropCallData.createFor(s0_)));
                                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.callData_ = (callData__);
                                        // The library is specialized to the current second
                                        // argument, so the entry later accepts only values that
                                        // library accepts.
                                        bufferLib__ = s0_.insert((MultiprocessingModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.create((arg1Value))));
                                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.bufferLib_ = (bufferLib__);
                                        // Publishes the entry only if the head is unchanged;
                                        // otherwise the new entry is dropped and the loop rescans,
                                        // because the other thread may have added a matching
                                        // entry.
                                        if (!SendNodeGen.IT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                            continue;
                                        }
                                        state_0 = state_0 | 0b1 /* add-active doit(int, Object, PythonContext, Node, InteropCallData, PythonBufferAccessLibrary, PConstructAndRaiseNode) */;
                                        state_0_ = state_0;
                                    }
                                }
                                // Reached both when an existing entry matched and when a new one
                                // was just published; state_0_ is written only when bit 0 actually
                                // changes.
                                if (s0_ != null) {
                                    int state_0_previous = state_0;
                                    state_0 = state_0_previous | 0b1 /* add-active doit(int, Object, PythonContext, Node, InteropCallData, PythonBufferAccessLibrary, PConstructAndRaiseNode) */;
                                    if (state_0_previous != state_0) {
                                        state_0_ = state_0;
                                    }
                                    return doit(frameValue, arg0Value_, arg1Value, context__, inliningTarget__, s0_.callData_, s0_.bufferLib_, INLINED_IT0_CONSTRUCT_AND_RAISE_NODE_);
                                }
                                // Reached only when the three-entry limit was hit with no match,
                                // so control moves on to the uncached specialization.
                                break;
                            } while (true);
                        }
                        {
                            // Uncached specialization: it replaces the cached list and stays
                            // active for every later call.
                            PythonContext context__1 = null;
                            Node inliningTarget__1 = null;
                            // As in the fast path, this node is the encapsulating node while doit
                            // runs with the uncached library.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                /* Initialize all dynamic parameters */
                                context__1 = PythonContext.get(this);
                                inliningTarget__1 = this;
                                // Call data owned by this node, shared by all later uncached
                                // calls.
                                IndirectCallData.InteropCallData callData__ = this.insert((IndirectCallData.InteropCallData.createFor(this)));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // Makes sure the call data is fully built before the field store
                                // that makes it visible to the fast path's non-null check.
                                VarHandle.storeStoreFence();
                                this.it1_callData_ = (callData__);
                                bufferLib__ = (MultiprocessingModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
                                // Dropping the list means later fast-path calls only use the
                                // uncached branch.
                                this.it0_cache = null;
                                // Clears bit 0 and sets bit 1. For example, a state of 0b001
                                // becomes 0b010, and bit 2 of the raise helper is kept.
                                state_0 = state_0 & 0xfffffffe /* remove-active doit(int, Object, PythonContext, Node, InteropCallData, PythonBufferAccessLibrary, PConstructAndRaiseNode) */;
                                state_0 = state_0 | 0b10 /* add-active doit(int, Object, PythonContext, Node, InteropCallData, PythonBufferAccessLibrary, PConstructAndRaiseNode) */;
                                state_0_ = state_0;
                                return doit(frameValue, arg0Value_, arg1Value, context__1, inliningTarget__1, callData__, bufferLib__, INLINED_IT1_CONSTRUCT_AND_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // Reached only when the first argument is not an Integer.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * One cache entry: a call data, a buffer library bound to one accepted argument, a
             * raise helper with its own state, and a link to the next entry. It cannot be replaced
             * in the tree.
             */
            @DenyReplace
            @GeneratedBy(MultiprocessingModuleBuiltins.Send.class)
            private static final class It0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Older entry, or null at the end of the list.
                 */
                @Child
                It0Data next_;
                /**
                 * State bits of this entry's inlined raise helper; only bit 0 is used.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int it0_state_0_;
                @Child
                IndirectCallData.InteropCallData callData_;
                /**
                 * Buffer library created for the argument that caused this entry; its accepts
                 * check decides whether later calls may use the entry.
                 */
                @Child
                PythonBufferAccessLibrary bufferLib_;
                @Child
                @InlineSupport.UnsafeAccessedField
                private PConstructAndRaiseNode it0_constructAndRaiseNode__field1_;

                /**
                 * The next link is fixed when the entry is built and is not changed later by the
                 * code shown here.
                 */
                It0Data(SendNodeGen.It0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives a lookup with access to this class's private fields, so the enclosing
                 * node's static updaters can reach it0_state_0_ and the raise helper field.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

        /**
         * One shared factory instance, built once when the class is loaded.
         */
        private static final SendFactory SEND_FACTORY_INSTANCE;

        static {
            SEND_FACTORY_INSTANCE = new SendFactory();
        }

        private SendFactory() {
        }

        @Override
        public Class<MultiprocessingModuleBuiltins.Send> getNodeClass() {
            return MultiprocessingModuleBuiltins.Send.class;
        }

        /**
         * A single empty signature, matching createNode's rule of zero constant arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child node slots, one for each evaluated argument of Send.
            return List.of(Node.class, Node.class);
        }

        @Override
        public MultiprocessingModuleBuiltins.Send createNode(Object... constantArguments) {
            // Any constant argument is rejected, since the node needs none.
            if (constantArguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the same instance every time.
         */
        static NodeFactory<MultiprocessingModuleBuiltins.Send> getInstance() {
            return SEND_FACTORY_INSTANCE;
        }

        /**
         * Returns a new, unspecialized node on each call; its state starts at zero, so the first
         * execution goes through specialization.
         */
        @NeverDefault
        public static MultiprocessingModuleBuiltins.Send create() {
            return new SendFactory.SendNodeGen();
        }

    }

    /**
     * Singleton factory for CloseSocket, whose node takes one evaluated argument.
     */
    @GeneratedBy(MultiprocessingModuleBuiltins.CloseSocket.class)
    static final class CloseSocketFactory implements NodeFactory<MultiprocessingModuleBuiltins.CloseSocket> {

        /**
         * CloseSocket node with one specialization, for an int argument; it keeps no cache and no
         * specialization flags.
         */
        @GeneratedBy(MultiprocessingModuleBuiltins.CloseSocket.class)
        static final class CloseSocketNodeGen extends MultiprocessingModuleBuiltins.CloseSocket {

            /**
             * state_0_ holds only the raise helper's flag, in bit 0.
             */
            private static final InlineSupport.StateField STATE_0_CloseSocket_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_CloseSocket_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // The only accepted input is an Integer; anything else invalidates compiled code
                // and throws, because there is no other specialization to try.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    /* Initialize all dynamic parameters */
                    PythonContext context__ = PythonContext.get(this);
                    Node inliningTarget__ = this;
                    return doit(frameValue, arg0Value_, context__, inliningTarget__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            private CloseSocketNodeGen() {
            }
        }

        private static final CloseSocketFactory CLOSE_SOCKET_FACTORY_INSTANCE;

        static {
            CLOSE_SOCKET_FACTORY_INSTANCE = new CloseSocketFactory();
        }

        private CloseSocketFactory() {
        }

        @Override
        public Class<MultiprocessingModuleBuiltins.CloseSocket> getNodeClass() {
            return MultiprocessingModuleBuiltins.CloseSocket.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child node slot for the single argument.
            return List.of(Node.class);
        }

        @Override
        public MultiprocessingModuleBuiltins.CloseSocket createNode(Object... constantArguments) {
            if (constantArguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MultiprocessingModuleBuiltins.CloseSocket> getInstance() {
            return CLOSE_SOCKET_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultiprocessingModuleBuiltins.CloseSocket create() {
            return new CloseSocketFactory.CloseSocketNodeGen();
        }

    }

    /**
     * Singleton factory for Recv, whose node takes two evaluated arguments.
     */
    @GeneratedBy(MultiprocessingModuleBuiltins.Recv.class)
    static final class RecvFactory implements NodeFactory<MultiprocessingModuleBuiltins.Recv> {

        /**
         * Recv node with one specialization; both arguments must be Integers.
         */
        @GeneratedBy(MultiprocessingModuleBuiltins.Recv.class)
        static final class RecvNodeGen extends MultiprocessingModuleBuiltins.Recv {

            /**
             * As in CloseSocket, state_0_ only holds the raise helper's flag in bit 0.
             */
            private static final InlineSupport.StateField STATE_0_Recv_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_Recv_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Both arguments must be Integer. If either is not, for example a Long, the node
                // throws UnsupportedSpecializationException and does not widen the value.
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        /* Initialize all dynamic parameters */
                        PythonContext context__ = PythonContext.get(this);
                        // Unlike the other builtins here, Recv also passes the language instance
                        // to doit.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        Node inliningTarget__ = this;
                        return doit(frameValue, arg0Value_, arg1Value_, context__, language__, inliningTarget__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            private RecvNodeGen() {
            }
        }

        private static final RecvFactory RECV_FACTORY_INSTANCE;

        static {
            RECV_FACTORY_INSTANCE = new RecvFactory();
        }

        private RecvFactory() {
        }

        @Override
        public Class<MultiprocessingModuleBuiltins.Recv> getNodeClass() {
            return MultiprocessingModuleBuiltins.Recv.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child node slots, one for each argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public MultiprocessingModuleBuiltins.Recv createNode(Object... constantArguments) {
            if (constantArguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MultiprocessingModuleBuiltins.Recv> getInstance() {
            return RECV_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultiprocessingModuleBuiltins.Recv create() {
            return new RecvNodeGen();
        }

    }

    /**
     * Singleton factory for SemUnlink, whose node takes one evaluated argument.
     */
    @GeneratedBy(MultiprocessingModuleBuiltins.SemUnlink.class)
    static final class SemUnlinkFactory implements NodeFactory<MultiprocessingModuleBuiltins.SemUnlink> {

        /**
         * SemUnlink node with one specialization, for a TruffleString argument; it converts the
         * string with an inlined C-string helper and calls doit with the POSIX support.
         */
        @GeneratedBy(MultiprocessingModuleBuiltins.SemUnlink.class)
        static final class SemUnlinkNodeGen extends MultiprocessingModuleBuiltins.SemUnlink {

            private static final InlineSupport.StateField STATE_0_SemUnlink_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The C-string helper owns bits 0 to 3 of state_0_ and five child fields: itself plus
             * the TruffleString validity, encoding-switch, byte-copy and Java-string nodes it
             * uses.
             */
            private static final PosixSupportNodes.CreateCStringFromStringNode INLINED_CREATE_CSTRING_FROM_STRING_NODE_ = PosixSupportNodesFactory.CreateCStringFromStringNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.CreateCStringFromStringNode.class, STATE_0_SemUnlink_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field1_", PosixSupportNodes.CreateCStringFromStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field2_", TruffleString.IsValidNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field3_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field4_", TruffleString.CopyToByteArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field5_", TruffleString.ToJavaStringNode.class)));
            /**
             * The raise helper takes bit 4, just after the four bits of the C-string helper.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_SemUnlink_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private PosixSupportNodes.CreateCStringFromStringNode createCStringFromStringNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.IsValidNode createCStringFromStringNode__field2_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.SwitchEncodingNode createCStringFromStringNode__field3_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.CopyToByteArrayNode createCStringFromStringNode__field4_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.ToJavaStringNode createCStringFromStringNode__field5_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            /**
             * Entry point is execute rather than executeWithoutClinic; it accepts only a
             * TruffleString, so a plain Java String here would throw.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    /* Initialize all dynamic parameters */
                    PosixSupport posixSupport__ = this.getPosixSupport();
                    Node inliningTarget__ = this;
                    return doit(frameValue, arg0Value_, posixSupport__, inliningTarget__, INLINED_CREATE_CSTRING_FROM_STRING_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            private SemUnlinkNodeGen() {
            }
        }

        private static final SemUnlinkFactory SEM_UNLINK_FACTORY_INSTANCE;

        static {
            SEM_UNLINK_FACTORY_INSTANCE = new SemUnlinkFactory();
        }

        private SemUnlinkFactory() {
        }

        @Override
        public Class<MultiprocessingModuleBuiltins.SemUnlink> getNodeClass() {
            return MultiprocessingModuleBuiltins.SemUnlink.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child node slot for the string argument.
            return List.of(Node.class);
        }

        @Override
        public MultiprocessingModuleBuiltins.SemUnlink createNode(Object... constantArguments) {
            if (constantArguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MultiprocessingModuleBuiltins.SemUnlink> getInstance() {
            return SEM_UNLINK_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MultiprocessingModuleBuiltins.SemUnlink create() {
            return new SemUnlinkFactory.SemUnlinkNodeGen();
        }

    }

    /**
     * Resolved once and shared. Send uses it both to create libraries bound to a specific argument
     * for its cache entries and to get the uncached library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns an immutable list of the four factory singletons, in the order Recv, Send,
     * CloseSocket, SemUnlink.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(RecvFactory.getInstance(),
                SendFactory.getInstance(),
                CloseSocketFactory.getInstance(),
                SemUnlinkFactory.getInstance());
    }
}
