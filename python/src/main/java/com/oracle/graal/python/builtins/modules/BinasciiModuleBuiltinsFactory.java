/*
 * Provides the node factories and specializing node classes behind eight binascii builtins, plus a
 * converter that turns buffers and strings into ASCII data. Each factory is a singleton that
 * creates a fresh node, and getFactories collects the eight builtin factories. Each node reads an
 * int state word whose bits record which specializations are active, and runs the matching one on
 * a fast path. On a miss it drops to the interpreter and calls executeAndSpecialize, which picks a
 * specialization, installs its helper nodes, updates the state and runs it. The builtins keep up
 * to three cached buffer-library entries in a linked list and switch to one uncached variant when
 * a fourth kind arrives, while the converter also sorts ASCII and non-ASCII TruffleStrings,
 * PString objects and everything else.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonOptions;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the nested factories and node classes plus two shared library factories; none of its
 * members keeps instance state, so everything is reached through static methods and fields.
 */
@GeneratedBy(BinasciiModuleBuiltins.class)
public final class BinasciiModuleBuiltinsFactory {

    /**
     * Factory for A2bBase64Node. The single shared instance creates nodes that take their two
     * arguments directly through executeWithoutClinic, so no argument-reading children are passed
     * at creation.
     */
    @GeneratedBy(BinasciiModuleBuiltins.A2bBase64Node.class)
    static final class A2bBase64NodeFactory implements NodeFactory<BinasciiModuleBuiltins.A2bBase64Node> {

        /**
         * The only instance. The private constructor keeps others from being made, and getInstance
         * hands out this one.
         */
        private static final A2bBase64NodeFactory A2B_BASE64NODE_FACTORY_INSTANCE = new A2bBase64NodeFactory();

        private A2bBase64NodeFactory() {
        }

        @Override
        public Class<BinasciiModuleBuiltins.A2bBase64Node> getNodeClass() {
            return BinasciiModuleBuiltins.A2bBase64Node.class;
        }

        /**
         * Two plain Node slots, one for each of the two arguments executeWithoutClinic receives.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single constructor signature with no parameters, which is why createNode accepts only
         * an empty argument array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BinasciiModuleBuiltins.A2bBase64Node createNode(Object... arguments) {
            // A non-empty argument array fits no signature and is rejected with
            // IllegalArgumentException rather than ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BinasciiModuleBuiltins.A2bBase64Node> getInstance() {
            return A2B_BASE64NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new node on every call and never null, as NeverDefault states for callers that
         * cache the result.
         */
        @NeverDefault
        public static BinasciiModuleBuiltins.A2bBase64Node create() {
            return new A2bBase64NodeGen();
        }


        /**
         * Specialized A2bBase64Node whose second argument must be a Boolean. Bit 1 of state_0_
         * marks the cached variant, a list of Convert0Data entries each holding a buffer access
         * library for one kind of data object. Bit 2 marks the uncached variant, which uses the
         * uncached access library and one shared call-data node. Once bit 2 is set the list is
         * dropped and never rebuilt, so the node stays on the uncached variant for good.
         */
        @GeneratedBy(BinasciiModuleBuiltins.A2bBase64Node.class)
        static final class A2bBase64NodeGen extends BinasciiModuleBuiltins.A2bBase64Node {

            /**
             * Gives volatile reads and compare-and-set on convert0_cache, so two threads
             * specializing at the same moment cannot both prepend an entry to the same list head
             * and lose one of them.
             */
            static final InlineSupport.ReferenceField<Convert0Data> CONVERT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "convert0_cache", Convert0Data.class);
            /**
             * Bit set of active variants. Compiled code treats it as a constant, so every change
             * is made only after transferToInterpreterAndInvalidate has discarded code that
             * assumed the old value.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Head of the cache list, newest entry first. Null before the first cached call and
             * again after the switch to the uncached variant.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Convert0Data convert0_cache;
            /**
             * Call data for the uncached variant only. Stays null until executeAndSpecialize
             * publishes it, which the fast path checks before use.
             */
            @Node.Child
            private IndirectCallData.InteropCallData convert1_callData_;

            private A2bBase64NodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // A zero state means no variant is active yet, and a non-Boolean flag fits none,
                // so both cases leave the fast path; the second one ends in
                // UnsupportedSpecializationException in the slow path.
                int state_0 = state_0_;
                if (state_0 != 0 && arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (Boolean) arg1Value;
                    if ((state_0 & 1) != 0) {
                        // Scans at most three entries, unrolled in compiled code by ExplodeLoop,
                        // and runs the first one whose library accepts the data argument.
                        for (Convert0Data s0_ = convert0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                // The language is looked up from the entry itself, the node that
                                // adopted the library.
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return doConvert(frameValue, arg0Value, arg1Value_, s0_.callData_, s0_.bufferLib_,
                                        language__);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        IndirectCallData.InteropCallData callData__ = convert1_callData_;
                        // The state bit and this field are written separately, so a null here
                        // means the uncached variant is not ready on this thread yet and the slow
                        // path runs instead.
                        if (callData__ != null) {
                            // The uncached library has no node of its own, so this node is set as
                            // the encapsulating node for the call. The previous one is restored in
                            // finally, even when doConvert throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return doConvert(frameValue, arg0Value, arg1Value_, callData__, bufferLib__, language__);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // No active variant matched. Compiled code that relied on the current state is
                // invalidated before executeAndSpecialize changes that state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path that chooses a variant for these arguments, records it in state_0_ and
             * runs it. Example: data of a new kind while two entries are cached adds a third
             * entry, and count0_ was 2. A fourth new kind finds count0_ equal to 3, adds nothing
             * and switches the node to the uncached variant for all later calls.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (Boolean) arg1Value;
                    PythonLanguage language__ = null;
                    // The cached list is consulted only while the uncached variant is inactive.
                    // After the switch every call goes to the uncached library.
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // A volatile read of the head, so the entries it links are seen fully
                            // built. The value is kept as s0_original for the compare-and-set
                            // below.
                            Convert0Data s0_ = (Convert0Data) CONVERT0_CACHE_UPDATER.getVolatile(this);
                            Convert0Data s0_original = s0_;
                            // The walk either stops at an accepting entry or runs off the end with
                            // s0_ null and count0_ equal to the list length.
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg0Value)) {
                                    language__ = PythonLanguage.get(s0_);
                                    break;
                                }
                                count0_++;
                            }
                            // Reached only when no entry accepted the data. A new entry is added
                            // only while fewer than three exist.
                            if (s0_ == null && count0_ < 3) {
                                // The new entry links to the old head. Its helper nodes are
                                // inserted under the entry, so they are adopted into the tree
                                // before any use.
                                s0_ = (Convert0Data) insert(new Convert0Data(s0_original));
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                // A null call-data node would look like an empty field, so it is
                                // rejected at once.
                                Objects.requireNonNull(callData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                // The library is created for this particular argument, so it
                                // accepts it and later arguments of the same kind.
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_)
                                        .create(arg0Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                language__ = PythonLanguage.get(s0_);
                                // If another thread changed the head in the meantime, this entry
                                // is thrown away and the search restarts from the fresh head,
                                // which may already hold a matching entry.
                                if (!CONVERT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            // Serves both a found entry and a newly installed one. Bit 1 is
                            // written back only when it was not already set, to avoid a needless
                            // store.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return doConvert(frameValue, arg0Value, arg1Value_, s0_.callData_, s0_.bufferLib_,
                                        language__);
                            }
                            // The loop exits without a result only when the list is full, which
                            // leads to the uncached variant below.
                            break;
                        }
                    }
                    // Uncached variant, reached when the cache is full or this variant is already
                    // active.
                    PythonLanguage language__1 = null;
                    PythonBufferAccessLibrary bufferLib__ = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        // The call data is inserted under this node, so one instance serves every
                        // later uncached call.
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the newly inserted call-data node fully visible before
                        // its reference is stored. A thread that then reads a non-null
                        // convert1_callData_ on the fast path sees an initialized node.
                        VarHandle.storeStoreFence();
                        convert1_callData_ = callData__;
                        bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        language__1 = PythonLanguage.get(this);
                        // Dropping the list and clearing bit 1 leaves only bit 2. The fast path
                        // then stops scanning entries that the uncached variant already covers.
                        convert0_cache = null;
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        return doConvert(frameValue, arg0Value, arg1Value_, callData__, bufferLib__, language__1);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Reached only when the flag is not a Boolean. The data argument alone never
                // causes this, since the uncached variant takes any data.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * One cache entry: a buffer access library bound to one kind of data, its own call
             * data, and a link to the next older entry. Being a Node, the entry adopts its
             * children. DenyReplace keeps the tree from replacing it.
             */
            @GeneratedBy(BinasciiModuleBuiltins.A2bBase64Node.class)
            @DenyReplace
            private static final class Convert0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child
                Convert0Data next_;
                @Node.Child
                IndirectCallData.InteropCallData callData_;
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                /**
                 * Built with the current head as next_, so new entries are always prepended.
                 */
                Convert0Data(Convert0Data next_) {
                    this.next_ = next_;
                }
            }
        }
    }

    /**
     * Factory for A2bHexNode, with the same singleton shape as the others and a single Node slot
     * because the builtin takes one argument.
     */
    @GeneratedBy(BinasciiModuleBuiltins.A2bHexNode.class)
    static final class A2bHexNodeFactory implements NodeFactory<BinasciiModuleBuiltins.A2bHexNode> {

        private static final A2bHexNodeFactory A2B_HEX_NODE_FACTORY_INSTANCE = new A2bHexNodeFactory();

        private A2bHexNodeFactory() {
        }

        @Override
        public Class<BinasciiModuleBuiltins.A2bHexNode> getNodeClass() {
            return BinasciiModuleBuiltins.A2bHexNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One slot, matching the single argument of executeWithoutClinic.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BinasciiModuleBuiltins.A2bHexNode createNode(Object... arguments) {
            // Only the empty argument array is valid; anything else raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BinasciiModuleBuiltins.A2bHexNode> getInstance() {
            return A2B_HEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BinasciiModuleBuiltins.A2bHexNode create() {
            return new A2bHexNodeGen();
        }


        /**
         * Specialized A2bHexNode with one untyped argument. The only guard is whether a cached
         * access library accepts the argument, and both variants call a2b with the library, the
         * call data and the language.
         */
        @GeneratedBy(BinasciiModuleBuiltins.A2bHexNode.class)
        static final class A2bHexNodeGen extends BinasciiModuleBuiltins.A2bHexNode {

            /**
             * Compare-and-set access to a2b0_cache, used when an entry is prepended.
             */
            static final InlineSupport.ReferenceField<A2b0Data> A2B0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "a2b0_cache", A2b0Data.class);
            /**
             * Bit 1 for the cached entries, bit 2 for the uncached variant.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private A2b0Data a2b0_cache;
            /**
             * Published only when the node switches to the uncached variant.
             */
            @Node.Child
            private IndirectCallData.InteropCallData a2b1_callData_;

            private A2bHexNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A non-zero state means some variant is active. There is no argument type to
                // check first, unlike the builtins with a flag or length argument.
                if (state_0 != 0) {
                    if ((state_0 & 1) != 0) {
                        // Entries are tried newest first; the first library that accepts the
                        // argument wins.
                        for (A2b0Data s0_ = a2b0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return a2b(frameValue, arg0Value, s0_.callData_, s0_.bufferLib_, language__);
                            }
                        }
                    }
                    // With bit 2 set the list is already null, so only this branch can succeed.
                    if ((state_0 & 2) != 0) {
                        IndirectCallData.InteropCallData callData__ = a2b1_callData_;
                        if (callData__ != null) {
                            // This node stands in as the current node while the uncached library
                            // runs, and the previous value is restored afterwards.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return a2b(frameValue, arg0Value, callData__, bufferLib__, language__);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // A miss on both variants leaves compiled code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Same scheme as the other slow paths. With no type guard there is no
             * UnsupportedSpecializationException: every argument ends in either the cached or the
             * uncached a2b call. Example: a fourth distinct kind of argument meets three entries,
             * count0_ is 3, and the node switches to the uncached variant.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                if ((state_0 & 2) == 0) {
                    while (true) {
                        int count0_ = 0;
                        // Volatile read of the head, kept as s0_original for the compare-and-set.
                        A2b0Data s0_ = (A2b0Data) A2B0_CACHE_UPDATER.getVolatile(this);
                        A2b0Data s0_original = s0_;
                        for (; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                language__ = PythonLanguage.get(s0_);
                                break;
                            }
                            count0_++;
                        }
                        // A new entry is built only when none accepted the argument and fewer than
                        // three exist.
                        if (s0_ == null && count0_ < 3) {
                            s0_ = (A2b0Data) insert(new A2b0Data(s0_original));
                            IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                            Objects.requireNonNull(callData__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.callData_ = callData__;
                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_)
                                    .create(arg0Value));
                            Objects.requireNonNull(bufferLib__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            language__ = PythonLanguage.get(s0_);
                            // A lost race discards the entry and repeats the whole search.
                            if (!A2B0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 |= 1;
                            state_0_ = state_0;
                        }
                        // Bit 1 is stored only if it changed.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 1;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return a2b(frameValue, arg0Value, s0_.callData_, s0_.bufferLib_, language__);
                        }
                        break;
                    }
                }
                PythonLanguage language__1 = null;
                PythonBufferAccessLibrary bufferLib__ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                    Objects.requireNonNull(callData__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the call-data node's construction before the store that lets the fast
                    // path see it.
                    VarHandle.storeStoreFence();
                    a2b1_callData_ = callData__;
                    bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    language__1 = PythonLanguage.get(this);
                    // The entries are discarded once the uncached variant handles every argument.
                    a2b0_cache = null;
                    state_0 &= ~1;
                    state_0 |= 2;
                    state_0_ = state_0;
                    return a2b(frameValue, arg0Value, callData__, bufferLib__, language__1);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Cache entry for one kind of argument: an access library, its own call data and the
             * link to the older entry.
             */
            @GeneratedBy(BinasciiModuleBuiltins.A2bHexNode.class)
            @DenyReplace
            private static final class A2b0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child
                A2b0Data next_;
                @Node.Child
                IndirectCallData.InteropCallData callData_;
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                A2b0Data(A2b0Data next_) {
                    this.next_ = next_;
                }
            }
        }
    }

    /**
     * Factory for B2aBase64Node, the one builtin here created with argument-reading child nodes.
     * Its only signature is a single ReadArgumentNode array.
     */
    @GeneratedBy(BinasciiModuleBuiltins.B2aBase64Node.class)
    static final class B2aBase64NodeFactory implements NodeFactory<BinasciiModuleBuiltins.B2aBase64Node> {

        private static final B2aBase64NodeFactory B2A_BASE64NODE_FACTORY_INSTANCE = new B2aBase64NodeFactory();

        private B2aBase64NodeFactory() {
        }

        @Override
        public Class<BinasciiModuleBuiltins.B2aBase64Node> getNodeClass() {
            return BinasciiModuleBuiltins.B2aBase64Node.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode slots, filled from the array handed to create.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public BinasciiModuleBuiltins.B2aBase64Node createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array. A null array
            // is passed through and leaves both argument children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BinasciiModuleBuiltins.B2aBase64Node> getInstance() {
            return B2A_BASE64NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BinasciiModuleBuiltins.B2aBase64Node create(ReadArgumentNode[] arguments) {
            return new B2aBase64NodeGen(arguments);
        }


        /**
         * Specialized B2aBase64Node that reads its own two arguments through child nodes, then
         * dispatches like the other builtins. The second value must be a Boolean; the first
         * selects a cached buffer access library or the uncached one.
         */
        @GeneratedBy(BinasciiModuleBuiltins.B2aBase64Node.class)
        static final class B2aBase64NodeGen extends BinasciiModuleBuiltins.B2aBase64Node {

            /**
             * Compare-and-set access to b2aBuffer0_cache for prepending entries.
             */
            static final InlineSupport.ReferenceField<B2aBuffer0Data> B2A_BUFFER0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "b2aBuffer0_cache", B2aBuffer0Data.class);
            /**
             * Reads the data argument. Holds the first element of the cast array, or null when
             * there is none.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            /**
             * Reads the Boolean argument. Holds the second element of the cast array, or null when
             * the array is shorter.
             */
            @Node.Child
            private ReadArgumentNode arguments1_;
            /**
             * Bit 1 for cached entries, bit 2 for the uncached variant.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private B2aBuffer0Data b2aBuffer0_cache;
            /**
             * Published only after the switch to the uncached variant.
             */
            @Node.Child
            private IndirectCallData.InteropCallData b2aBuffer1_callData_;

            private B2aBase64NodeGen(ReadArgumentNode[] arguments) {
                // createCasts is applied to the whole array before the two slots are picked.
                // Example: an array of length 1 fills arguments0_ and leaves arguments1_ null.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both arguments are read before any guard, so each is evaluated once per call,
                // and the same values go on to executeAndSpecialize on a miss.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // A zero state or a non-Boolean second value leaves the fast path.
                if (state_0 != 0 && arguments1Value_ instanceof Boolean) {
                    boolean arguments1Value__ = (Boolean) arguments1Value_;
                    if ((state_0 & 1) != 0) {
                        // Entries are tried newest first and the first accepting library is used.
                        for (B2aBuffer0Data s0_ = b2aBuffer0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arguments0Value_)) {
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return b2aBuffer(frameValue, arguments0Value_, arguments1Value__, s0_.callData_,
                                        s0_.bufferLib_, language__);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        // A null value means the uncached call data is not yet visible, so the
                        // slow path runs instead.
                        IndirectCallData.InteropCallData callData__ = b2aBuffer1_callData_;
                        if (callData__ != null) {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return b2aBuffer(frameValue, arguments0Value_, arguments1Value__, callData__,
                                        bufferLib__, language__);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // Invalidates compiled code before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Chooses a variant for already evaluated argument values. Up to three cached entries
             * are built; a fourth kind of data switches the node to the uncached variant and drops
             * the list.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments1Value instanceof Boolean) {
                    boolean arguments1Value_ = (Boolean) arguments1Value;
                    PythonLanguage language__ = null;
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // The head is read volatile and remembered for the compare-and-set.
                            B2aBuffer0Data s0_ = (B2aBuffer0Data) B2A_BUFFER0_CACHE_UPDATER.getVolatile(this);
                            B2aBuffer0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arguments0Value)) {
                                    language__ = PythonLanguage.get(s0_);
                                    break;
                                }
                                count0_++;
                            }
                            // count0_ is the list length when no entry accepted the data, so the
                            // limit is three entries.
                            if (s0_ == null && count0_ < 3) {
                                s0_ = (B2aBuffer0Data) insert(new B2aBuffer0Data(s0_original));
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_)
                                        .create(arguments0Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                language__ = PythonLanguage.get(s0_);
                                // If another thread installed a different head, this entry is
                                // dropped and the search repeats.
                                if (!B2A_BUFFER0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return b2aBuffer(frameValue, arguments0Value, arguments1Value_, s0_.callData_,
                                        s0_.bufferLib_, language__);
                            }
                            break;
                        }
                    }
                    PythonLanguage language__1 = null;
                    PythonBufferAccessLibrary bufferLib__ = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the call-data node's initialization before its reference becomes
                        // visible to the fast path.
                        VarHandle.storeStoreFence();
                        b2aBuffer1_callData_ = callData__;
                        bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        language__1 = PythonLanguage.get(this);
                        // Clearing the list and bit 1 leaves bit 2 as the only variant.
                        b2aBuffer0_cache = null;
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        return b2aBuffer(frameValue, arguments0Value, arguments1Value_, callData__, bufferLib__,
                                language__1);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Unlike the other builtins, the exception also names the two argument-reading
                // children next to the values, so the failure can point at where the arguments
                // came from.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_},
                        new Object[]{arguments0Value, arguments1Value});
            }

            /**
             * Cache entry for one kind of data: access library, call data and the link to the
             * older entry.
             */
            @GeneratedBy(BinasciiModuleBuiltins.B2aBase64Node.class)
            @DenyReplace
            private static final class B2aBuffer0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child
                B2aBuffer0Data next_;
                @Node.Child
                IndirectCallData.InteropCallData callData_;
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                B2aBuffer0Data(B2aBuffer0Data next_) {
                    this.next_ = next_;
                }
            }
        }
    }

    /**
     * Factory for B2aHexNode, with three Node slots for its three arguments.
     */
    @GeneratedBy(BinasciiModuleBuiltins.B2aHexNode.class)
    static final class B2aHexNodeFactory implements NodeFactory<BinasciiModuleBuiltins.B2aHexNode> {

        private static final B2aHexNodeFactory B2A_HEX_NODE_FACTORY_INSTANCE = new B2aHexNodeFactory();

        private B2aHexNodeFactory() {
        }

        @Override
        public Class<BinasciiModuleBuiltins.B2aHexNode> getNodeClass() {
            return BinasciiModuleBuiltins.B2aHexNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three slots, one for each argument of executeWithoutClinic.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BinasciiModuleBuiltins.B2aHexNode createNode(Object... arguments) {
            // Only the empty argument array is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BinasciiModuleBuiltins.B2aHexNode> getInstance() {
            return B2A_HEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BinasciiModuleBuiltins.B2aHexNode create() {
            return new B2aHexNodeGen();
        }


        /**
         * Specialized B2aHexNode whose third argument must be an Integer. Both variants call the
         * static B2aHexNode.b2a and pass an inline raise node whose state is kept in a different
         * field for each variant.
         */
        @GeneratedBy(BinasciiModuleBuiltins.B2aHexNode.class)
        static final class B2aHexNodeGen extends BinasciiModuleBuiltins.B2aHexNode {

            /**
             * Updater for the b2a0_state_0_ int of each cache entry. Bit 0 of that int holds the
             * raise node state used by cached calls.
             */
            private static final InlineSupport.StateField B2A0_B2A_HEX_NODE_B2A0_STATE_0_UPDATER = InlineSupport.StateField.create(B2a0Data.lookup_(),
                    "b2a0_state_0_");
            /**
             * Raise node for the cached variant. It keeps one bit in the b2a0_state_0_ of
             * whichever entry is passed as the inlining target, so every entry has its own copy.
             */
            private static final PRaiseNode INLINED_B2A0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{B2aHexNodeGen.B2A0_B2A_HEX_NODE_B2A0_STATE_0_UPDATER.subUpdater(0,
                    1)}));
            /**
             * Updater over this node's own state_0_, needed because part of that word belongs to
             * the uncached raise node.
             */
            private static final InlineSupport.StateField STATE_0_B2aHexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * Raise node for the uncached variant. Its single bit is bit 2 of state_0_, value 4,
             * just above the two variant bits.
             */
            private static final PRaiseNode INLINED_B2A1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{B2aHexNodeGen.STATE_0_B2aHexNode_UPDATER.subUpdater(2, 1)}));
            /**
             * Compare-and-set access to b2a0_cache for prepending entries.
             */
            static final InlineSupport.ReferenceField<B2a0Data> B2A0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "b2a0_cache", B2a0Data.class);

            /**
             * Bits 1 and 2 mark the cached and uncached variants. Value 4 belongs to
             * INLINED_B2A1_RAISE_NODE_, which may change it while b2a runs.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private B2a0Data b2a0_cache;
            /**
             * Published only when the node switches to the uncached variant.
             */
            @Node.Child
            private IndirectCallData.InteropCallData b2a1_callData_;

            private B2aHexNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                    Object arg2Value) {
                int state_0 = state_0_;
                // Masked with 3 rather than tested against zero. A state of 4 comes only from the
                // raise node and has no variant active; 4 & 3 is 0, so such a call goes to the
                // slow path.
                if ((state_0 & 3) != 0 && arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    if ((state_0 & 1) != 0) {
                        for (B2a0Data s0_ = b2a0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                // The matching entry is the inlining target, so the raise node
                                // reads and writes that entry's b2a0_state_0_.
                                Node inliningTarget__ = s0_;
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return BinasciiModuleBuiltins.B2aHexNode.b2a(frameValue, arg0Value, arg1Value,
                                        arg2Value_, inliningTarget__, s0_.callData_, s0_.bufferLib_, language__,
                                        INLINED_B2A0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        IndirectCallData.InteropCallData callData__ = b2a1_callData_;
                        if (callData__ != null) {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                // Here the node itself is the target, which pairs with
                                // INLINED_B2A1_RAISE_NODE_, whose bit sits in this state_0_.
                                Node inliningTarget__ = this;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return BinasciiModuleBuiltins.B2aHexNode.b2a(frameValue, arg0Value, arg1Value,
                                        arg2Value_, inliningTarget__, callData__, bufferLib__, language__,
                                        INLINED_B2A1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // A miss invalidates compiled code before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Chooses between up to three cached entries and the uncached variant, as the other
             * builtins do, and also fixes the inlining target that matches each raise node. Each
             * update starts from the current field value, so the raise node's bit 4 is carried
             * along.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                    Object arg2Value) {
                int state_0 = state_0_;
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // The head is read volatile and kept for the compare-and-set.
                            B2a0Data s0_ = (B2a0Data) B2A0_CACHE_UPDATER.getVolatile(this);
                            B2a0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg0Value)) {
                                    inliningTarget__ = s0_;
                                    language__ = PythonLanguage.get(s0_);
                                    break;
                                }
                                count0_++;
                            }
                            // A new entry is added only when none accepted the data and fewer than
                            // three exist.
                            if (s0_ == null && count0_ < 3) {
                                s0_ = (B2a0Data) insert(new B2a0Data(s0_original));
                                // The new entry is also the inlining target, so its own
                                // b2a0_state_0_ serves the raise node.
                                inliningTarget__ = s0_;
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_)
                                        .create(arg0Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                language__ = PythonLanguage.get(s0_);
                                // A lost race drops the entry and restarts the search.
                                if (!B2A0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return BinasciiModuleBuiltins.B2aHexNode.b2a(frameValue, arg0Value, arg1Value,
                                        arg2Value_, inliningTarget__, s0_.callData_, s0_.bufferLib_, language__,
                                        INLINED_B2A0_RAISE_NODE_);
                            }
                            break;
                        }
                    }
                    PythonLanguage language__1 = null;
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        // The node is the target for the uncached raise node, whose state is bit 4
                        // of state_0_.
                        inliningTarget__1 = this;
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the call-data node's setup before the store that makes it
                        // visible.
                        VarHandle.storeStoreFence();
                        b2a1_callData_ = callData__;
                        bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        language__1 = PythonLanguage.get(this);
                        b2a0_cache = null;
                        // Clears only bit 1 and sets bit 2, leaving the raise-node bit untouched.
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        return BinasciiModuleBuiltins.B2aHexNode.b2a(frameValue, arg0Value, arg1Value, arg2Value_,
                                inliningTarget__1, callData__, bufferLib__, language__1, INLINED_B2A1_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Reached only when the third argument is not an Integer. The first two arguments
                // are not type-checked here.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Cache entry for one kind of data. Besides the library and call data it carries
             * b2a0_state_0_, the storage for the cached raise node.
             */
            @GeneratedBy(BinasciiModuleBuiltins.B2aHexNode.class)
            @DenyReplace
            private static final class B2a0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child
                B2a0Data next_;
                /**
                 * Only bit 0 is used, by INLINED_B2A0_RAISE_NODE_ through the updater.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int b2a0_state_0_;
                @Node.Child
                IndirectCallData.InteropCallData callData_;
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                B2a0Data(B2a0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the static updater a lookup that can reach the private b2a0_state_0_
                 * field.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for Crc32Node, with two Node slots and a no-argument create.
     */
    @GeneratedBy(BinasciiModuleBuiltins.Crc32Node.class)
    static final class Crc32NodeFactory implements NodeFactory<BinasciiModuleBuiltins.Crc32Node> {

        private static final Crc32NodeFactory CRC32NODE_FACTORY_INSTANCE = new Crc32NodeFactory();

        private Crc32NodeFactory() {
        }

        @Override
        public Class<BinasciiModuleBuiltins.Crc32Node> getNodeClass() {
            return BinasciiModuleBuiltins.Crc32Node.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two slots for the data and the running value.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BinasciiModuleBuiltins.Crc32Node createNode(Object... arguments) {
            // Only the empty argument array is valid.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BinasciiModuleBuiltins.Crc32Node> getInstance() {
            return CRC32NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BinasciiModuleBuiltins.Crc32Node create() {
            return new Crc32NodeGen();
        }


        /**
         * Specialized Crc32Node whose second argument must be a Long and whose result is a
         * primitive long. Both variants call Crc32Node.b2a with an inlining target, but with no
         * language and no raise node.
         */
        @GeneratedBy(BinasciiModuleBuiltins.Crc32Node.class)
        static final class Crc32NodeGen extends BinasciiModuleBuiltins.Crc32Node {

            /**
             * Compare-and-set access to b2a0_cache for prepending entries.
             */
            static final InlineSupport.ReferenceField<B2a0Data> B2A0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "b2a0_cache", B2a0Data.class);
            /**
             * Bit 1 for cached entries, bit 2 for the uncached variant; no other state shares this
             * word.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private B2a0Data b2a0_cache;
            @Node.Child
            private IndirectCallData.InteropCallData b2a1_callData_;

            private Crc32NodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // With no inline node sharing state_0_, a plain non-zero test is enough, unlike
                // the mask used in the hex nodes.
                if (state_0 != 0 && arg1Value instanceof Long) {
                    long arg1Value_ = (Long) arg1Value;
                    if ((state_0 & 1) != 0) {
                        for (B2a0Data s0_ = b2a0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                // The matching entry is the inlining target passed to b2a.
                                Node inliningTarget__ = s0_;
                                return BinasciiModuleBuiltins.Crc32Node.b2a(frameValue, arg0Value, arg1Value_,
                                        inliningTarget__, s0_.callData_, s0_.bufferLib_);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        IndirectCallData.InteropCallData callData__ = b2a1_callData_;
                        if (callData__ != null) {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                // The node itself is the target for uncached calls.
                                Node inliningTarget__ = this;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                return BinasciiModuleBuiltins.Crc32Node.b2a(frameValue, arg0Value, arg1Value_,
                                        inliningTarget__, callData__, bufferLib__);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // A miss invalidates compiled code before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Returns a long directly, matching b2a. A non-Long second argument ends in
             * UnsupportedSpecializationException; the data argument is not type-checked.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (Long) arg1Value;
                    Node inliningTarget__ = null;
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            // The head is read volatile and kept for the compare-and-set.
                            B2a0Data s0_ = (B2a0Data) B2A0_CACHE_UPDATER.getVolatile(this);
                            B2a0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg0Value)) {
                                    inliningTarget__ = s0_;
                                    break;
                                }
                                count0_++;
                            }
                            // At most three entries; the fourth kind of data moves the node to the
                            // uncached variant.
                            if (s0_ == null && count0_ < 3) {
                                s0_ = (B2a0Data) insert(new B2a0Data(s0_original));
                                inliningTarget__ = s0_;
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_)
                                        .create(arg0Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                // A lost race drops the entry and repeats the search from the new
                                // head.
                                if (!B2A0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return BinasciiModuleBuiltins.Crc32Node.b2a(frameValue, arg0Value, arg1Value_,
                                        inliningTarget__, s0_.callData_, s0_.bufferLib_);
                            }
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        inliningTarget__1 = this;
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the call-data node's setup before its reference is published.
                        VarHandle.storeStoreFence();
                        b2a1_callData_ = callData__;
                        bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        // The list is dropped once bit 2 takes over.
                        b2a0_cache = null;
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        return BinasciiModuleBuiltins.Crc32Node.b2a(frameValue, arg0Value, arg1Value_,
                                inliningTarget__1, callData__, bufferLib__);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * Cache entry for one kind of data: access library, call data and the link to the
             * older entry.
             */
            @GeneratedBy(BinasciiModuleBuiltins.Crc32Node.class)
            @DenyReplace
            private static final class B2a0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child
                B2a0Data next_;
                @Node.Child
                IndirectCallData.InteropCallData callData_;
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                B2a0Data(B2a0Data next_) {
                    this.next_ = next_;
                }
            }
        }
    }

    /**
     * Factory for CrcHqxNode, with two Node slots and a no-argument create.
     */
    @GeneratedBy(BinasciiModuleBuiltins.CrcHqxNode.class)
    static final class CrcHqxNodeFactory implements NodeFactory<BinasciiModuleBuiltins.CrcHqxNode> {

        private static final CrcHqxNodeFactory CRC_HQX_NODE_FACTORY_INSTANCE = new CrcHqxNodeFactory();

        private CrcHqxNodeFactory() {
        }

        @Override
        public Class<BinasciiModuleBuiltins.CrcHqxNode> getNodeClass() {
            return BinasciiModuleBuiltins.CrcHqxNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BinasciiModuleBuiltins.CrcHqxNode createNode(Object... arguments) {
            // Only the empty argument array is valid.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BinasciiModuleBuiltins.CrcHqxNode> getInstance() {
            return CRC_HQX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BinasciiModuleBuiltins.CrcHqxNode create() {
            return new CrcHqxNodeGen();
        }


        /**
         * Same layout as the Crc32 node, but delegating to CrcHqxNode.b2a. The second argument
         * must be a Long and the result is a long.
         */
        @GeneratedBy(BinasciiModuleBuiltins.CrcHqxNode.class)
        static final class CrcHqxNodeGen extends BinasciiModuleBuiltins.CrcHqxNode {

            /**
             * Compare-and-set access to b2a0_cache for prepending entries.
             */
            static final InlineSupport.ReferenceField<B2a0Data> B2A0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "b2a0_cache", B2a0Data.class);
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private B2a0Data b2a0_cache;
            @Node.Child
            private IndirectCallData.InteropCallData b2a1_callData_;

            private CrcHqxNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A zero state or a non-Long value leaves the fast path.
                if (state_0 != 0 && arg1Value instanceof Long) {
                    long arg1Value_ = (Long) arg1Value;
                    if ((state_0 & 1) != 0) {
                        // Entries are tried newest first, and the entry that accepts becomes the
                        // inlining target.
                        for (B2a0Data s0_ = b2a0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                Node inliningTarget__ = s0_;
                                return BinasciiModuleBuiltins.CrcHqxNode.b2a(frameValue, arg0Value, arg1Value_,
                                        inliningTarget__, s0_.callData_, s0_.bufferLib_);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        IndirectCallData.InteropCallData callData__ = b2a1_callData_;
                        // A null value means the uncached call data is not visible yet.
                        if (callData__ != null) {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                Node inliningTarget__ = this;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                return BinasciiModuleBuiltins.CrcHqxNode.b2a(frameValue, arg0Value, arg1Value_,
                                        inliningTarget__, callData__, bufferLib__);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // Invalidates compiled code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks a cached entry (up to three) or the uncached variant and records the choice in
             * state_0_. A non-Long second argument cannot be handled and throws.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (Long) arg1Value;
                    Node inliningTarget__ = null;
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            B2a0Data s0_ = (B2a0Data) B2A0_CACHE_UPDATER.getVolatile(this);
                            B2a0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg0Value)) {
                                    inliningTarget__ = s0_;
                                    break;
                                }
                                count0_++;
                            }
                            // A new entry is built only when none matched and fewer than three
                            // exist.
                            if (s0_ == null && count0_ < 3) {
                                s0_ = (B2a0Data) insert(new B2a0Data(s0_original));
                                inliningTarget__ = s0_;
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_)
                                        .create(arg0Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                // A lost race drops the entry and restarts the search.
                                if (!B2A0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return BinasciiModuleBuiltins.CrcHqxNode.b2a(frameValue, arg0Value, arg1Value_,
                                        inliningTarget__, s0_.callData_, s0_.bufferLib_);
                            }
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        inliningTarget__1 = this;
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the call-data node's construction before its publication.
                        VarHandle.storeStoreFence();
                        b2a1_callData_ = callData__;
                        bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        // After the switch only the uncached variant stays active.
                        b2a0_cache = null;
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        return BinasciiModuleBuiltins.CrcHqxNode.b2a(frameValue, arg0Value, arg1Value_,
                                inliningTarget__1, callData__, bufferLib__);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            /**
             * Cache entry for one kind of data: access library, call data and the link to the
             * older entry.
             */
            @GeneratedBy(BinasciiModuleBuiltins.CrcHqxNode.class)
            @DenyReplace
            private static final class B2a0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child
                B2a0Data next_;
                @Node.Child
                IndirectCallData.InteropCallData callData_;
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                B2a0Data(B2a0Data next_) {
                    this.next_ = next_;
                }
            }
        }
    }

    /**
     * Factory for HexlifyNode, with three Node slots for its three arguments.
     */
    @GeneratedBy(BinasciiModuleBuiltins.HexlifyNode.class)
    static final class HexlifyNodeFactory implements NodeFactory<BinasciiModuleBuiltins.HexlifyNode> {

        private static final HexlifyNodeFactory HEXLIFY_NODE_FACTORY_INSTANCE = new HexlifyNodeFactory();

        private HexlifyNodeFactory() {
        }

        @Override
        public Class<BinasciiModuleBuiltins.HexlifyNode> getNodeClass() {
            return BinasciiModuleBuiltins.HexlifyNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BinasciiModuleBuiltins.HexlifyNode createNode(Object... arguments) {
            // Only the empty argument array is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BinasciiModuleBuiltins.HexlifyNode> getInstance() {
            return HEXLIFY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BinasciiModuleBuiltins.HexlifyNode create() {
            return new HexlifyNodeGen();
        }


        /**
         * Specialized HexlifyNode that calls the static B2aHexNode.b2a for both variants. It
         * therefore shares that method's three arguments, an Integer third, and the same layout of
         * raise nodes and state bits as the B2aHexNode version.
         */
        @GeneratedBy(BinasciiModuleBuiltins.HexlifyNode.class)
        static final class HexlifyNodeGen extends BinasciiModuleBuiltins.HexlifyNode {

            /**
             * Updater for each entry's b2a0_state_0_, whose bit 0 holds the cached raise node
             * state.
             */
            private static final InlineSupport.StateField B2A0_HEXLIFY_NODE_B2A0_STATE_0_UPDATER = InlineSupport.StateField.create(B2a0Data.lookup_(),
                    "b2a0_state_0_");
            /**
             * Raise node for cached calls. Its bit lives in the entry passed as the inlining
             * target.
             */
            private static final PRaiseNode INLINED_B2A0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{HexlifyNodeGen.B2A0_HEXLIFY_NODE_B2A0_STATE_0_UPDATER.subUpdater(0,
                    1)}));
            /**
             * Updater over this node's state_0_, part of which belongs to the uncached raise node.
             */
            private static final InlineSupport.StateField STATE_0_HexlifyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * Raise node for uncached calls, stored in bit 2 (value 4) of state_0_.
             */
            private static final PRaiseNode INLINED_B2A1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{HexlifyNodeGen.STATE_0_HexlifyNode_UPDATER.subUpdater(2, 1)}));
            static final InlineSupport.ReferenceField<B2a0Data> B2A0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "b2a0_cache", B2a0Data.class);

            /**
             * Bits 1 and 2 are the variants; value 4 is the uncached raise node's state.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private B2a0Data b2a0_cache;
            @Node.Child
            private IndirectCallData.InteropCallData b2a1_callData_;

            private HexlifyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                    Object arg2Value) {
                int state_0 = state_0_;
                // The mask 3 ignores the raise node's bit. A state of exactly 4 has no variant
                // active and is sent to the slow path.
                if ((state_0 & 3) != 0 && arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    if ((state_0 & 1) != 0) {
                        for (B2a0Data s0_ = b2a0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                Node inliningTarget__ = s0_;
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                // Delegates to B2aHexNode.b2a rather than to a method of
                                // HexlifyNode.
                                return BinasciiModuleBuiltins.B2aHexNode.b2a(frameValue, arg0Value, arg1Value,
                                        arg2Value_, inliningTarget__, s0_.callData_, s0_.bufferLib_, language__,
                                        INLINED_B2A0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        IndirectCallData.InteropCallData callData__ = b2a1_callData_;
                        if (callData__ != null) {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                // The node itself is the target, which matches where
                                // INLINED_B2A1_RAISE_NODE_ keeps its bit.
                                Node inliningTarget__ = this;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return BinasciiModuleBuiltins.B2aHexNode.b2a(frameValue, arg0Value, arg1Value,
                                        arg2Value_, inliningTarget__, callData__, bufferLib__, language__,
                                        INLINED_B2A1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // A miss invalidates compiled code before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Same choice as in the B2aHexNode version: up to three cached entries, then the
             * uncached variant. Starting from the current state_0_ keeps the raise node's bit.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                    Object arg2Value) {
                int state_0 = state_0_;
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (Integer) arg2Value;
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    if ((state_0 & 2) == 0) {
                        while (true) {
                            int count0_ = 0;
                            B2a0Data s0_ = (B2a0Data) B2A0_CACHE_UPDATER.getVolatile(this);
                            B2a0Data s0_original = s0_;
                            for (; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg0Value)) {
                                    inliningTarget__ = s0_;
                                    language__ = PythonLanguage.get(s0_);
                                    break;
                                }
                                count0_++;
                            }
                            // At most three entries; count0_ is the current list length.
                            if (s0_ == null && count0_ < 3) {
                                s0_ = (B2a0Data) insert(new B2a0Data(s0_original));
                                // The new entry becomes the target for the cached raise node.
                                inliningTarget__ = s0_;
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                Objects.requireNonNull(callData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callData_ = callData__;
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_)
                                        .create(arg0Value));
                                Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                language__ = PythonLanguage.get(s0_);
                                // A lost race discards the entry and repeats.
                                if (!B2A0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 |= 1;
                                state_0_ = state_0;
                            }
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 1;
                                if (state_0_previous != state_0) {
                                    state_0_ = state_0;
                                }
                                return BinasciiModuleBuiltins.B2aHexNode.b2a(frameValue, arg0Value, arg1Value,
                                        arg2Value_, inliningTarget__, s0_.callData_, s0_.bufferLib_, language__,
                                        INLINED_B2A0_RAISE_NODE_);
                            }
                            break;
                        }
                    }
                    PythonLanguage language__1 = null;
                    PythonBufferAccessLibrary bufferLib__ = null;
                    Node inliningTarget__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        inliningTarget__1 = this;
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the call-data node's setup before the fast path can read it.
                        VarHandle.storeStoreFence();
                        b2a1_callData_ = callData__;
                        bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        language__1 = PythonLanguage.get(this);
                        b2a0_cache = null;
                        // Only bit 1 is cleared, so bit 4 of the raise node survives the switch.
                        state_0 &= ~1;
                        state_0 |= 2;
                        state_0_ = state_0;
                        return BinasciiModuleBuiltins.B2aHexNode.b2a(frameValue, arg0Value, arg1Value, arg2Value_,
                                inliningTarget__1, callData__, bufferLib__, language__1, INLINED_B2A1_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
                // Reached only when the third argument is not an Integer.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Cache entry with access library, call data and b2a0_state_0_ for the cached raise
             * node.
             */
            @GeneratedBy(BinasciiModuleBuiltins.HexlifyNode.class)
            @DenyReplace
            private static final class B2a0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child
                B2a0Data next_;
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int b2a0_state_0_;
                @Node.Child
                IndirectCallData.InteropCallData callData_;
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                B2a0Data(B2a0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the updater a lookup with access to the private b2a0_state_0_.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for UnhexlifyNode, with one Node slot and a no-argument create.
     */
    @GeneratedBy(BinasciiModuleBuiltins.UnhexlifyNode.class)
    static final class UnhexlifyNodeFactory implements NodeFactory<BinasciiModuleBuiltins.UnhexlifyNode> {

        private static final UnhexlifyNodeFactory UNHEXLIFY_NODE_FACTORY_INSTANCE = new UnhexlifyNodeFactory();

        private UnhexlifyNodeFactory() {
        }

        @Override
        public Class<BinasciiModuleBuiltins.UnhexlifyNode> getNodeClass() {
            return BinasciiModuleBuiltins.UnhexlifyNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BinasciiModuleBuiltins.UnhexlifyNode createNode(Object... arguments) {
            // Only the empty argument array is valid.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BinasciiModuleBuiltins.UnhexlifyNode> getInstance() {
            return UNHEXLIFY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BinasciiModuleBuiltins.UnhexlifyNode create() {
            return new UnhexlifyNodeGen();
        }


        /**
         * Specialized UnhexlifyNode with the same single-argument shape as the A2bHexNode version,
         * calling its own a2b method with the library, call data and language.
         */
        @GeneratedBy(BinasciiModuleBuiltins.UnhexlifyNode.class)
        static final class UnhexlifyNodeGen extends BinasciiModuleBuiltins.UnhexlifyNode {

            /**
             * Compare-and-set access to a2b0_cache for prepending entries.
             */
            static final InlineSupport.ReferenceField<A2b0Data> A2B0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "a2b0_cache", A2b0Data.class);
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private A2b0Data a2b0_cache;
            @Node.Child
            private IndirectCallData.InteropCallData a2b1_callData_;

            private UnhexlifyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Any active variant allows the fast path; there is no argument type to test.
                if (state_0 != 0) {
                    if ((state_0 & 1) != 0) {
                        for (A2b0Data s0_ = a2b0_cache; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return a2b(frameValue, arg0Value, s0_.callData_, s0_.bufferLib_, language__);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        IndirectCallData.InteropCallData callData__ = a2b1_callData_;
                        // A null value means the uncached call data is not yet visible on this
                        // thread.
                        if (callData__ != null) {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return a2b(frameValue, arg0Value, callData__, bufferLib__, language__);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // Invalidates compiled code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * With no type guard every argument ends in an a2b call: a matching or new cached
             * entry while fewer than three exist, otherwise the uncached variant from then on.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                if ((state_0 & 2) == 0) {
                    while (true) {
                        int count0_ = 0;
                        A2b0Data s0_ = (A2b0Data) A2B0_CACHE_UPDATER.getVolatile(this);
                        A2b0Data s0_original = s0_;
                        for (; s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                language__ = PythonLanguage.get(s0_);
                                break;
                            }
                            count0_++;
                        }
                        // A new entry is built only when none matched and the list has fewer than
                        // three entries.
                        if (s0_ == null && count0_ < 3) {
                            s0_ = (A2b0Data) insert(new A2b0Data(s0_original));
                            IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                            Objects.requireNonNull(callData__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.callData_ = callData__;
                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_)
                                    .create(arg0Value));
                            Objects.requireNonNull(bufferLib__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            language__ = PythonLanguage.get(s0_);
                            // A lost race drops the entry and restarts the search.
                            if (!A2B0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 |= 1;
                            state_0_ = state_0;
                        }
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 1;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return a2b(frameValue, arg0Value, s0_.callData_, s0_.bufferLib_, language__);
                        }
                        break;
                    }
                }
                PythonLanguage language__1 = null;
                PythonBufferAccessLibrary bufferLib__ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                    Objects.requireNonNull(callData__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the call-data node's setup before its reference is stored.
                    VarHandle.storeStoreFence();
                    a2b1_callData_ = callData__;
                    bufferLib__ = (PythonBufferAccessLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    language__1 = PythonLanguage.get(this);
                    // The list is dropped once the uncached variant is active.
                    a2b0_cache = null;
                    state_0 &= ~1;
                    state_0 |= 2;
                    state_0_ = state_0;
                    return a2b(frameValue, arg0Value, callData__, bufferLib__, language__1);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Cache entry for one kind of argument: access library, call data and the link to the
             * older entry.
             */
            @GeneratedBy(BinasciiModuleBuiltins.UnhexlifyNode.class)
            @DenyReplace
            private static final class A2b0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child
                A2b0Data next_;
                @Node.Child
                IndirectCallData.InteropCallData callData_;
                @Node.Child
                PythonBufferAccessLibrary bufferLib_;

                A2b0Data(A2b0Data next_) {
                    this.next_ = next_;
                }
            }
        }
    }

    /**
     * Converter node with five kinds of input. State bits: 1 cached buffer objects, 2 uncached
     * buffer objects, 4 ASCII TruffleString, 16 non-ASCII TruffleString, 64 PString, 128 the error
     * fallback. Bits 8 and 32 only record that the shared code-range node has been set up for the
     * two TruffleString guards, which fallbackGuard_ reads.
     */
    @GeneratedBy(BinasciiModuleBuiltins.AsciiBufferConverter.class)
    static final class AsciiBufferConverterNodeGen extends BinasciiModuleBuiltins.AsciiBufferConverter {

        /**
         * Updater for StringData.string_state_0_, which is split between the inline cast node and
         * the inline profile.
         */
        private static final InlineSupport.StateField STRING_ASCII_BUFFER_CONVERTER_STRING_STATE_0_UPDATER = InlineSupport.StateField.create(StringData.lookup_(),
                "string_state_0_");
        /**
         * Inline cast node for the PString case. It uses bits 0 to 6 of string_state_0_ and the
         * three reference fields of StringData.
         */
        private static final CastToTruffleStringNode INLINED_STRING_CAST_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                new InlineSupport.InlinableField[]{AsciiBufferConverterNodeGen.STRING_ASCII_BUFFER_CONVERTER_STRING_STATE_0_UPDATER.subUpdater(0,
                7),
                InlineSupport.ReferenceField.create(StringData.lookup_(), "string_cast__field1_",
                TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                InlineSupport.ReferenceField.create(StringData.lookup_(), "string_cast__field2_", Node.class),
                InlineSupport.ReferenceField.create(StringData.lookup_(), "string_cast__field3_", Node.class)}));
        /**
         * Inline condition profile for the PString case, in bits 7 and 8 of the same int, directly
         * after the cast node's seven bits.
         */
        private static final InlinedConditionProfile INLINED_STRING_ASCII_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                new InlineSupport.InlinableField[]{AsciiBufferConverterNodeGen.STRING_ASCII_BUFFER_CONVERTER_STRING_STATE_0_UPDATER.subUpdater(7,
                2)}));
        /**
         * Compare-and-set access to object0_cache for prepending buffer entries.
         */
        static final InlineSupport.ReferenceField<Object0Data> OBJECT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                "object0_cache", Object0Data.class);

        @CompilerDirectives.CompilationFinal
        private int state_0_;
        /**
         * Code-range node shared by the ASCII, non-ASCII and PString cases. It is set at most
         * once, by whichever case is specialized first.
         */
        @Node.Child
        private TruffleString.GetCodeRangeNode getCodeRange;
        /**
         * Head of the cached buffer-object entries, newest first.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Object0Data object0_cache;
        /**
         * Call data for the uncached buffer case, published when that case becomes active.
         */
        @Node.Child
        private IndirectCallData.InteropCallData object1_callData_;
        /**
         * Holds the inline cast and profile state for the PString case; null until that case is
         * specialized.
         */
        @Node.Child
        private StringData string_cache;

        private AsciiBufferConverterNodeGen() {
        }

        /**
         * Decides whether the error fallback may take the value, returning false whenever another
         * case could. A buffer object is excluded unless the uncached buffer case is active. A
         * TruffleString always returns false, since it passes either the ASCII guard or the
         * non-ASCII guard. A PString returns false while its case is not yet active.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value) {
            if ((state_0 & 2) == 0
                    && ((PythonBufferAcquireLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached())
                    .hasBuffer(arg0Value)) {
                return false;
            }
            if (arg0Value instanceof TruffleString arg0Value_) {
                TruffleString.GetCodeRangeNode getCodeRange_ = getCodeRange;
                // Not ASCII, or guard not yet set up, means the ASCII case might still take this
                // string.
                if ((state_0 & 8) == 0 || getCodeRange_ == null || PGuards.isAscii(arg0Value_, getCodeRange_)) {
                    return false;
                }
                TruffleString arg0Value_1 = (TruffleString) arg0Value;
                TruffleString.GetCodeRangeNode getCodeRange_1 = getCodeRange;
                // Reaching here means the string is not ASCII, so the non-ASCII guard passes and
                // false is returned.
                if ((state_0 & 0x20) == 0 || getCodeRange_1 == null || !PGuards.isAscii(arg0Value_1, getCodeRange_1)) {
                    return false;
                }
            }
            if ((state_0 & 0x40) == 0 && arg0Value instanceof PString) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // 0xd7 covers every case bit except the guard bits 8 and 32, so a state holding only
            // those still goes to the slow path. Example: 0x08 | 0x20 = 0x28, and 0x28 & 0xd7 is
            // 0.
            if ((state_0 & 0xd7) != 0) {
                if ((state_0 & 3) != 0) {
                    if ((state_0 & 1) != 0) {
                        for (Object0Data s0_ = object0_cache; s0_ != null; s0_ = s0_.next_) {
                            // A cached entry needs both that its library accepts the value and
                            // that the value actually has a buffer.
                            if (s0_.acquireLib_.accepts(arg0Value) && s0_.acquireLib_.hasBuffer(arg0Value)) {
                                Node inliningTarget__ = s0_;
                                // doObject receives the context looked up from the entry, which is
                                // also its inlining target.
                                PythonContext context__ = PythonContext.get(s0_);
                                return BinasciiModuleBuiltins.AsciiBufferConverter.doObject(frameValue, arg0Value,
                                        inliningTarget__, context__, s0_.callData_, s0_.acquireLib_);
                            }
                        }
                    }
                    if ((state_0 & 2) != 0) {
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            IndirectCallData.InteropCallData callData__ = object1_callData_;
                            if (callData__ != null) {
                                PythonBufferAcquireLibrary acquireLib__ = (PythonBufferAcquireLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                // The uncached library is asked on every call. A value without a
                                // buffer continues to the string cases below.
                                if (acquireLib__.hasBuffer(arg0Value)) {
                                    Node inliningTarget__ = this;
                                    PythonContext context__ = PythonContext.get(this);
                                    return BinasciiModuleBuiltins.AsciiBufferConverter.doObject(frameValue, arg0Value,
                                            inliningTarget__, context__, callData__, acquireLib__);
                                }
                            }
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                }
                // 0x14 combines the ASCII (4) and non-ASCII (16) TruffleString cases.
                if ((state_0 & 0x14) != 0 && arg0Value instanceof TruffleString arg0Value_) {
                    if ((state_0 & 4) != 0) {
                        TruffleString.GetCodeRangeNode getCodeRange_ = getCodeRange;
                        // A null shared node means the ASCII case is not ready, so the value falls
                        // through.
                        if (getCodeRange_ != null && PGuards.isAscii(arg0Value_, getCodeRange_)) {
                            return BinasciiModuleBuiltins.AsciiBufferConverter.asciiString(arg0Value_, getCodeRange_);
                        }
                    }
                    if ((state_0 & 0x10) != 0) {
                        TruffleString.GetCodeRangeNode getCodeRange_1 = getCodeRange;
                        if (getCodeRange_1 != null && !PGuards.isAscii(arg0Value_, getCodeRange_1)) {
                            Node inliningTarget__1 = this;
                            return BinasciiModuleBuiltins.AsciiBufferConverter.nonAsciiString(arg0Value_,
                                    inliningTarget__1, getCodeRange_1);
                        }
                    }
                }
                if ((state_0 & 0x40) != 0 && arg0Value instanceof PString arg0Value_1) {
                    // The PString case needs both string_cache and the shared code-range node;
                    // either being null sends the call to the slow path.
                    StringData s4_ = string_cache;
                    if (s4_ != null) {
                        TruffleString.GetCodeRangeNode getCodeRange_2 = getCodeRange;
                        if (getCodeRange_2 != null) {
                            // The StringData node is the inlining target, so the cast and profile
                            // keep their state in its fields.
                            Node inliningTarget__2 = s4_;
                            return BinasciiModuleBuiltins.AsciiBufferConverter.string(arg0Value_1, inliningTarget__2,
                                    INLINED_STRING_CAST_, getCodeRange_2, INLINED_STRING_ASCII_PROFILE_);
                        }
                    }
                }
                if ((state_0 & 0x80) != 0) {
                    Node inliningTarget__3 = this;
                    // The fallback runs only when fallbackGuard_ confirms that no other case fits,
                    // so a value that another case would take is not reported as an error.
                    if (fallbackGuard_(state_0, arg0Value)) {
                        return BinasciiModuleBuiltins.AsciiBufferConverter.error(arg0Value, inliningTarget__3);
                    }
                }
            }
            // No case matched; compiled code is invalidated before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Tries the cases in a fixed order: buffer objects (cached, then uncached), ASCII
         * TruffleString, non-ASCII TruffleString, PString, and finally error. Each case records
         * its bit before it runs, so later calls of that kind take the fast path.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            if ((state_0 & 2) == 0) {
                while (true) {
                    int count0_ = 0;
                    // The head is read volatile and kept for the compare-and-set.
                    Object0Data s0_ = (Object0Data) OBJECT0_CACHE_UPDATER.getVolatile(this);
                    Object0Data s0_original = s0_;
                    for (; s0_ != null; s0_ = s0_.next_) {
                        if (s0_.acquireLib_.accepts(arg0Value) && s0_.acquireLib_.hasBuffer(arg0Value)) {
                            inliningTarget__ = s0_;
                            context__ = PythonContext.get(s0_);
                            break;
                        }
                        count0_++;
                    }
                    // Here the library is created and inserted before the hasBuffer check, and the
                    // list limit comes from PythonOptions.getCallSiteInlineCacheMaxDepth instead
                    // of a fixed three.
                    if (s0_ == null) {
                        PythonBufferAcquireLibrary acquireLib__ = (PythonBufferAcquireLibrary) insert((PythonBufferAcquireLibrary) ((LibraryFactory) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_)
                                .create(arg0Value));
                        if (acquireLib__.hasBuffer(arg0Value)
                                && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                            s0_ = (Object0Data) insert(new Object0Data(s0_original));
                            inliningTarget__ = s0_;
                            context__ = PythonContext.get(s0_);
                            IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                            Objects.requireNonNull(callData__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.callData_ = callData__;
                            Objects.requireNonNull((PythonBufferAcquireLibrary) s0_.insert(acquireLib__),
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.acquireLib_ = acquireLib__;
                            // A lost race drops the entry and restarts the search.
                            if (!OBJECT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 |= 1;
                            state_0_ = state_0;
                        }
                    }
                    // Serves both a found and a new entry; bit 1 is stored only if it changed.
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 1;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return BinasciiModuleBuiltins.AsciiBufferConverter.doObject(frameValue, arg0Value,
                                inliningTarget__, context__, s0_.callData_, s0_.acquireLib_);
                    }
                    break;
                }
            }
            PythonBufferAcquireLibrary acquireLib__ = null;
            PythonContext context__1 = null;
            Node inliningTarget__1 = null;
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node prev_ = encapsulating_.set(this);
            try {
                acquireLib__ = (PythonBufferAcquireLibrary) BinasciiModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                // The uncached buffer case applies only to values that have a buffer. A value
                // without one leaves the state unchanged and moves on to the string checks.
                if (acquireLib__.hasBuffer(arg0Value)) {
                    inliningTarget__1 = this;
                    context__1 = PythonContext.get(this);
                    IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
                    Objects.requireNonNull(callData__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the call-data node's setup before its reference is stored.
                    VarHandle.storeStoreFence();
                    object1_callData_ = callData__;
                    // Clearing the cached list and bit 1 leaves the uncached buffer case in charge
                    // of all buffer objects.
                    object0_cache = null;
                    state_0 &= ~1;
                    state_0 |= 2;
                    state_0_ = state_0;
                    return BinasciiModuleBuiltins.AsciiBufferConverter.doObject(frameValue, arg0Value,
                            inliningTarget__1, context__1, callData__, acquireLib__);
                }
            } finally {
                encapsulating_.set(prev_);
            }
            if (arg0Value instanceof TruffleString arg0Value_) {
                TruffleString.GetCodeRangeNode getCodeRange__shared = this.getCodeRange;
                TruffleString.GetCodeRangeNode getCodeRange_;
                // Reuses the shared code-range node when present, so every string case queries
                // through one node.
                if (getCodeRange__shared != null) {
                    getCodeRange_ = getCodeRange__shared;
                } else {
                    getCodeRange_ = (TruffleString.GetCodeRangeNode) insert(TruffleString.GetCodeRangeNode.create());
                    if (getCodeRange_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Bit 8 marks the ASCII guard as set up even when this string turns out not to be
                // ASCII; fallbackGuard_ depends on that.
                if ((state_0 & 8) == 0) {
                    if (this.getCodeRange == null) {
                        VarHandle.storeStoreFence();
                        this.getCodeRange = getCodeRange_;
                    }
                    state_0_ = state_0 |= 8;
                }
                // An ASCII string records bit 4 and is converted by asciiString.
                if (PGuards.isAscii(arg0Value_, getCodeRange_)) {
                    if (this.getCodeRange == null) {
                        VarHandle.storeStoreFence();
                        this.getCodeRange = getCodeRange_;
                    }
                    state_0 |= 4;
                    state_0_ = state_0;
                    return BinasciiModuleBuiltins.AsciiBufferConverter.asciiString(arg0Value_, getCodeRange_);
                }
                Node inliningTarget__11 = null;
                // The node created just above may already be stored, so this lookup normally
                // returns it.
                TruffleString.GetCodeRangeNode getCodeRange_1_shared = this.getCodeRange;
                TruffleString.GetCodeRangeNode getCodeRange_1;
                if (getCodeRange_1_shared != null) {
                    getCodeRange_1 = getCodeRange_1_shared;
                } else {
                    getCodeRange_1 = (TruffleString.GetCodeRangeNode) insert(TruffleString.GetCodeRangeNode.create());
                    if (getCodeRange_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Bit 32 marks the non-ASCII guard as set up, as bit 8 does for the ASCII guard.
                if ((state_0 & 0x20) == 0) {
                    if (this.getCodeRange == null) {
                        VarHandle.storeStoreFence();
                        this.getCodeRange = getCodeRange_1;
                    }
                    state_0_ = state_0 |= 0x20;
                }
                // A string that failed the ASCII test passes here, records bit 16 and goes to
                // nonAsciiString.
                if (!PGuards.isAscii(arg0Value_, getCodeRange_1)) {
                    inliningTarget__11 = this;
                    if (this.getCodeRange == null) {
                        VarHandle.storeStoreFence();
                        this.getCodeRange = getCodeRange_1;
                    }
                    state_0 |= 0x10;
                    state_0_ = state_0;
                    return BinasciiModuleBuiltins.AsciiBufferConverter.nonAsciiString(arg0Value_, inliningTarget__11,
                            getCodeRange_1);
                }
            }
            Node inliningTarget__2 = null;
            if (arg0Value instanceof PString arg0Value_1) {
                // Each time this case is specialized a fresh StringData is inserted, and it is
                // published through string_cache after the fence.
                StringData s4_ = (StringData) insert(new StringData());
                inliningTarget__2 = s4_;
                TruffleString.GetCodeRangeNode getCodeRange_2_shared = this.getCodeRange;
                TruffleString.GetCodeRangeNode getCodeRange_2;
                if (getCodeRange_2_shared != null) {
                    getCodeRange_2 = getCodeRange_2_shared;
                } else {
                    // The code-range node is adopted by the StringData node when none is shared
                    // yet.
                    getCodeRange_2 = (TruffleString.GetCodeRangeNode) s4_.insert(TruffleString.GetCodeRangeNode.create());
                    if (getCodeRange_2 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // getCodeRange is filled only while still empty, so a node set by a TruffleString
                // case keeps serving.
                if (this.getCodeRange == null) {
                    this.getCodeRange = getCodeRange_2;
                }
                VarHandle.storeStoreFence();
                this.string_cache = s4_;
                state_0 |= 0x40;
                state_0_ = state_0;
                return BinasciiModuleBuiltins.AsciiBufferConverter.string(arg0Value_1, inliningTarget__2,
                        INLINED_STRING_CAST_, getCodeRange_2, INLINED_STRING_ASCII_PROFILE_);
            }
            Node inliningTarget__3 = null;
            inliningTarget__3 = this;
            // Any other value records the fallback bit and gets the error result.
            state_0 |= 0x80;
            state_0_ = state_0;
            return BinasciiModuleBuiltins.AsciiBufferConverter.error(arg0Value, inliningTarget__3);
        }

        @NeverDefault
        public static BinasciiModuleBuiltins.AsciiBufferConverter create() {
            return new AsciiBufferConverterNodeGen();
        }

        /**
         * Cache entry for one kind of buffer object: an acquire library bound to it, call data,
         * and the link to the older entries.
         */
        @GeneratedBy(BinasciiModuleBuiltins.AsciiBufferConverter.class)
        @DenyReplace
        private static final class Object0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child
            Object0Data next_;
            @Node.Child
            IndirectCallData.InteropCallData callData_;
            @Node.Child
            PythonBufferAcquireLibrary acquireLib_;

            Object0Data(Object0Data next_) {
                this.next_ = next_;
            }
        }

        /**
         * Storage node for the PString case's inline cast and profile. Its fields are reached only
         * through the updaters of the enclosing class.
         */
        @GeneratedBy(BinasciiModuleBuiltins.AsciiBufferConverter.class)
        @DenyReplace
        private static final class StringData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 6 belong to the cast node, bits 7 and 8 to the profile.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int string_state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node string_cast__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node string_cast__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node string_cast__field3_;

            StringData() {
            }

            /**
             * Gives the static updaters a lookup that can reach this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Resolved once and shared by every node here, both for creating per-receiver cached libraries
     * and for getting the uncached instances.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Lists the eight builtin factories in a fixed order. AsciiBufferConverterNodeGen is not among
     * them and is created directly through its own create method.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(A2bBase64NodeFactory.getInstance(), A2bHexNodeFactory.getInstance(), B2aBase64NodeFactory.getInstance(), B2aHexNodeFactory.getInstance(), Crc32NodeFactory.getInstance(), CrcHqxNodeFactory.getInstance(), HexlifyNodeFactory.getInstance(), UnhexlifyNodeFactory.getInstance());
    }
}
