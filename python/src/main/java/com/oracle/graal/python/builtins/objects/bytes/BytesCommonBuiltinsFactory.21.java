/*
 * Supplies the Truffle node factories for the bytes lstrip and rstrip builtins and the
 * self-specializing nodes they create. Each node keeps a bit mask in state_0_ that records which
 * of three paths has run. The three paths are a PNone second argument, a non-PNone second argument
 * that uses buffer acquire and access libraries, and a fallback to AStripNode.strip. execute tests
 * those bits and the cached children in that order. On a miss it leaves compiled code, and
 * executeAndSpecialize sets the matching bit, creates the children that path needs and runs the
 * call. The ToBytesNode child is shared by the first two paths.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per strip direction, plus the two library factories that both node
 * classes draw dispatched library instances from.
 */
@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {
    /**
     * Resolved once per class load and used by both executeAndSpecialize methods to create buffer
     * acquire libraries for the non-PNone path.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Creates LStripNode instances through a single shared factory object; the factory takes no
     * creation arguments.
     */
    @GeneratedBy(BytesCommonBuiltins.LStripNode.class)
    static final class LStripNodeFactory implements NodeFactory<BytesCommonBuiltins.LStripNode> {
        /**
         * Only instance, handed out by getInstance; the constructor is private, so no other
         * instance exists.
         */
        private static final LStripNodeFactory LSTRIP_NODE_FACTORY_INSTANCE = new LStripNodeFactory();

        private LStripNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.LStripNode> getNodeClass() {
            return BytesCommonBuiltins.LStripNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries describe the two child argument slots the builtin executes with:
            // the receiver and the optional characters argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, matching create(), which takes no parameters.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.LStripNode createNode(Object... arguments) {
            // Only the empty argument list is accepted; any other count throws
            // IllegalArgumentException instead of guessing a signature.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.LStripNode> getInstance() {
            return LSTRIP_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new, unspecialized node with state_0_ at zero, so its first execute
         * always goes through executeAndSpecialize.
         */
        @NeverDefault
        public static BytesCommonBuiltins.LStripNode create() {
            return new LStripNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.LStripNode.class)
        static final class LStripNodeGen extends BytesCommonBuiltins.LStripNode {
            /**
             * Gives atomic access to state_0_ so that parts of the same int can be lent to the
             * inlined CreateBytesNode.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined CreateBytesNode owns no fields of its own. It gets bits 3 to 6 and 7 to
             * 9 of state_0_, above the three bits this node uses, plus the createByte_field2_
             * profile field.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_BYTE = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, new InlineSupport.InlinableField[] { LStripNodeGen.STATE_0_UPDATER.subUpdater(3, 4), LStripNodeGen.STATE_0_UPDATER.subUpdater(7, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createByte_field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class) }));
            /**
             * Bit 0b1 marks the PNone path, bit 0b10 the non-PNone buffer path and bit 0b100 the
             * fallback; higher bits belong to the inlined CreateBytesNode. CompilationFinal lets
             * compiled code treat the value as constant, which is why every change is preceded by
             * invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage for the inlined CreateBytesNode's profile; it is written only through the
             * InlinableField handed over in INLINED_CREATE_BYTE.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile createByte_field2_;
            /**
             * Shared by the PNone and non-PNone paths; whichever path specializes first creates
             * it, and the other reuses it.
             */
            @Node.Child private BytesNodes.ToBytesNode toByteSelf;
            /**
             * This field and the two library fields below are set only by the non-PNone path and
             * stay null until bit 0b10 is set.
             */
            @Node.Child private IndirectCallData.InteropCallData strip1_callData_;
            @Node.Child private PythonBufferAcquireLibrary strip1_bufferAcquireLib_;
            @Node.Child private PythonBufferAccessLibrary strip1_bufferLib_;

            private LStripNodeGen() {
            }

            /**
             * Fast path: it reads state_0_ once and tries each active path whose guard matches the
             * arguments. Any miss, including a still-null child, falls through to
             * respecialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // With no bit set, for example on the first call, every check is skipped and
                // control goes straight to executeAndSpecialize.
                if ((state_0 & 0b111) != 0) {
                    // The PNone path runs only when bit 0b1 is set and the pattern match yields
                    // the argument already typed as PNone for the strip overload.
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone arg1Value_) {
                        BytesNodes.ToBytesNode toByteSelf_ = this.toByteSelf;
                        // A null child means specialization has not finished publishing it, so the
                        // call falls through instead of passing null.
                        if (toByteSelf_ != null) {
                            Node node__ = (this);
                            return strip(frameValue, arg0Value, arg1Value_, node__, INLINED_CREATE_BYTE, toByteSelf_);
                        }
                    }
                    // Skips both remaining checks with one test when neither the buffer path nor
                    // the fallback is active.
                    if ((state_0 & 0b110) != 0) {
                        if ((state_0 & 0b10) != 0) {
                            IndirectCallData.InteropCallData callData__ = this.strip1_callData_;
                            if (callData__ != null) {
                                PythonBufferAcquireLibrary bufferAcquireLib__ = this.strip1_bufferAcquireLib_;
                                if (bufferAcquireLib__ != null) {
                                    PythonBufferAccessLibrary bufferLib__ = this.strip1_bufferLib_;
                                    if (bufferLib__ != null) {
                                        BytesNodes.ToBytesNode toByteSelf_1 = this.toByteSelf;
                                        // Uses PGuards.isPNone here, the same guard
                                        // executeAndSpecialize applies, so a PNone argument never
                                        // reaches the buffer overload.
                                        if (toByteSelf_1 != null && !(PGuards.isPNone(arg1Value))) {
                                            Node node__1 = (this);
                                            return strip(frameValue, arg0Value, arg1Value, node__1, callData__, bufferAcquireLib__, bufferLib__, INLINED_CREATE_BYTE, toByteSelf_1);
                                        }
                                    }
                                }
                            }
                        }
                        // The fallback runs only after fallbackGuard_ confirms that no inactive
                        // path would accept these arguments.
                        if ((state_0 & 0b100) != 0) {
                            Node inliningTarget__ = (this);
                            if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                                return BytesCommonBuiltins.AStripNode.strip(arg0Value, arg1Value, inliningTarget__);
                            }
                        }
                    }
                }
                // Any specialization change alters state_0_, which compiled code assumed constant,
                // so the compiled code is invalidated before the state is rewritten.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks the first path whose guard accepts the arguments, adds its bit to state_0_ and
             * runs it. For example, a call with PNone on a fresh node sets state to 0b1. A later
             * call with a bytes argument misses in execute, lands here and raises the state to
             * 0b11.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node node__ = null;
                // Tested first, so a PNone argument always takes this path even if the buffer path
                // is already active.
                if (arg1Value instanceof PNone arg1Value_) {
                    node__ = (this);
                    BytesNodes.ToBytesNode toByteSelf__shared = (this.toByteSelf);
                    BytesNodes.ToBytesNode toByteSelf_;
                    // Reuses the shared ToBytesNode if the other path stored it already; otherwise
                    // inserts a new one so it is adopted as a child of this node.
                    if (toByteSelf__shared != null) {
                        toByteSelf_ = (toByteSelf__shared);
                    } else {
                        toByteSelf_ = (BytesNodes.ToBytesNode) this.insert((BytesNodes.ToBytesNode.create()));
                        if (toByteSelf_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stores only if still null, so an existing shared child is never replaced.
                    // The fence makes the child's construction visible before the field that other
                    // threads read without locking.
                    if (this.toByteSelf == null) {
                        VarHandle.storeStoreFence();
                        this.toByteSelf = toByteSelf_;
                    }
                    // The bit is set after the children are stored, so when execute sees the bit,
                    // its null checks on the children only guard a partly published state.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return strip(frameValue, arg0Value, arg1Value_, node__, INLINED_CREATE_BYTE, toByteSelf_);
                }
                Node node__1 = null;
                // Every non-PNone second argument reaches this path, whatever its type; the buffer
                // libraries are there to deal with arbitrary objects.
                if (!(PGuards.isPNone(arg1Value))) {
                    node__1 = (this);
                    // InteropCallData is created for this node and inserted as a child; a null
                    // result is rejected because null is how the fast path recognises an unset
                    // cache.
                    IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) this.insert((IndirectCallData.InteropCallData.createFor(this)));
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.strip1_callData_ = callData__;
                    // createDispatched(3) yields a library that caches up to three
                    // receiver-specific implementations before going generic.
                    PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) this.insert((PythonBufferAcquireLibrary) (PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3)));
                    Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.strip1_bufferAcquireLib_ = bufferAcquireLib__;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) this.insert((PythonBufferAccessLibrary) (PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.strip1_bufferLib_ = bufferLib__;
                    // Same sharing rule as on the PNone path: an existing ToBytesNode from that
                    // path is reused.
                    BytesNodes.ToBytesNode toByteSelf_1_shared = (this.toByteSelf);
                    BytesNodes.ToBytesNode toByteSelf_1;
                    if (toByteSelf_1_shared != null) {
                        toByteSelf_1 = (toByteSelf_1_shared);
                    } else {
                        toByteSelf_1 = (BytesNodes.ToBytesNode) this.insert((BytesNodes.ToBytesNode.create()));
                        if (toByteSelf_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.toByteSelf == null) {
                        VarHandle.storeStoreFence();
                        this.toByteSelf = toByteSelf_1;
                    }
                    // Adding 0b10 leaves 0b1 and the higher CreateBytesNode bits untouched, so
                    // both strip paths can stay active together.
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return strip(frameValue, arg0Value, arg1Value, node__1, callData__, bufferAcquireLib__, bufferLib__, INLINED_CREATE_BYTE, toByteSelf_1);
                }
                // Reached only when neither guard above accepts the second argument; it marks the
                // fallback bit and calls the static strip without cached children.
                Node inliningTarget__ = (this);
                this.state_0_ = state_0 = state_0 | 0b100;
                return BytesCommonBuiltins.AStripNode.strip(arg0Value, arg1Value, inliningTarget__);
            }

            /**
             * Returns false when an inactive path's guard would accept the arguments, so execute
             * respecializes instead of taking the fallback. For example, with state 0b101 and a
             * non-PNone argument, bit 0b10 is clear, so the result is false.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                // A PNone argument must not be handled by the fallback until the PNone path has
                // been tried.
                if (((state_0 & 0b1) == 0) && (arg1Value instanceof PNone)) {
                    return false;
                }
                // Likewise a non-PNone argument is kept from the fallback while bit 0b10 is unset.
                if (((state_0 & 0b10) == 0) && (!PGuards.isPNone(arg1Value))) {
                    return false;
                }
                return true;
            }
        }

    }

    /**
     * Creates RStripNode instances; it mirrors LStripNodeFactory, differing only in the node class
     * it builds and reports.
     */
    @GeneratedBy(BytesCommonBuiltins.RStripNode.class)
    static final class RStripNodeFactory implements NodeFactory<BytesCommonBuiltins.RStripNode> {
        private static final RStripNodeFactory RSTRIP_NODE_FACTORY_INSTANCE = new RStripNodeFactory();

        private RStripNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.RStripNode> getNodeClass() {
            return BytesCommonBuiltins.RStripNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // As for lstrip, two child argument slots: the receiver and the optional characters
            // argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.RStripNode createNode(Object... arguments) {
            // Only a zero-length argument array matches create(); anything else is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.RStripNode> getInstance() {
            return RSTRIP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.RStripNode create() {
            return new RStripNodeGen();
        }

        /**
         * Node for rstrip that uses the same three-bit state layout, field set and path order as
         * LStripNodeGen, but calls RStripNode's own strip overloads.
         */
        @GeneratedBy(BytesCommonBuiltins.RStripNode.class)
        static final class RStripNodeGen extends BytesCommonBuiltins.RStripNode {
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * As in lstrip, bits 3 to 9 of state_0_ and createByte_field2_ are lent to the inlined
             * CreateBytesNode.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_BYTE = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, new InlineSupport.InlinableField[] { RStripNodeGen.STATE_0_UPDATER.subUpdater(3, 4), RStripNodeGen.STATE_0_UPDATER.subUpdater(7, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createByte_field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class) }));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile createByte_field2_;
            /**
             * Child shared by the PNone and non-PNone paths of rstrip, filled by whichever path
             * specializes first.
             */
            @Node.Child private BytesNodes.ToBytesNode toByteSelf;
            @Node.Child private IndirectCallData.InteropCallData strip1_callData_;
            @Node.Child private PythonBufferAcquireLibrary strip1_bufferAcquireLib_;
            @Node.Child private PythonBufferAccessLibrary strip1_bufferLib_;

            private RStripNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // A zero state, as on a new node from create(), skips straight to
                // executeAndSpecialize.
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone arg1Value_) {
                        BytesNodes.ToBytesNode toByteSelf_ = this.toByteSelf;
                        if (toByteSelf_ != null) {
                            Node node__ = (this);
                            return strip(frameValue, arg0Value, arg1Value_, node__, INLINED_CREATE_BYTE, toByteSelf_);
                        }
                    }
                    if ((state_0 & 0b110) != 0) {
                        if ((state_0 & 0b10) != 0) {
                            IndirectCallData.InteropCallData callData__ = this.strip1_callData_;
                            if (callData__ != null) {
                                PythonBufferAcquireLibrary bufferAcquireLib__ = this.strip1_bufferAcquireLib_;
                                if (bufferAcquireLib__ != null) {
                                    PythonBufferAccessLibrary bufferLib__ = this.strip1_bufferLib_;
                                    if (bufferLib__ != null) {
                                        BytesNodes.ToBytesNode toByteSelf_1 = this.toByteSelf;
                                        // The PNone test keeps a PNone argument off the buffer
                                        // overload, matching the guard in executeAndSpecialize.
                                        if (toByteSelf_1 != null && !(PGuards.isPNone(arg1Value))) {
                                            Node node__1 = (this);
                                            return strip(frameValue, arg0Value, arg1Value, node__1, callData__, bufferAcquireLib__, bufferLib__, INLINED_CREATE_BYTE, toByteSelf_1);
                                        }
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0) {
                            Node inliningTarget__ = (this);
                            // Ensures the fallback only handles arguments that no inactive
                            // specialization could take.
                            if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                                return BytesCommonBuiltins.AStripNode.strip(arg0Value, arg1Value, inliningTarget__);
                            }
                        }
                    }
                }
                // Compiled code assumed the old state, so it is invalidated before
                // executeAndSpecialize changes state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Same selection order as for lstrip: PNone first, then any non-PNone argument, then
             * the fallback. Each case ORs its bit into state_0_ before running.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node node__ = null;
                if (arg1Value instanceof PNone arg1Value_) {
                    node__ = (this);
                    BytesNodes.ToBytesNode toByteSelf__shared = (this.toByteSelf);
                    BytesNodes.ToBytesNode toByteSelf_;
                    if (toByteSelf__shared != null) {
                        toByteSelf_ = (toByteSelf__shared);
                    } else {
                        toByteSelf_ = (BytesNodes.ToBytesNode) this.insert((BytesNodes.ToBytesNode.create()));
                        if (toByteSelf_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Publishes a newly created ToBytesNode only when no path stored one already,
                    // with a fence so readers see a fully built child.
                    if (this.toByteSelf == null) {
                        VarHandle.storeStoreFence();
                        this.toByteSelf = toByteSelf_;
                    }
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return strip(frameValue, arg0Value, arg1Value_, node__, INLINED_CREATE_BYTE, toByteSelf_);
                }
                Node node__1 = null;
                // Creates the interop call data and both dispatched libraries in a fixed order,
                // fencing before each store. This ensures execute never reads a half-built child.
                if (!(PGuards.isPNone(arg1Value))) {
                    node__1 = (this);
                    IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) this.insert((IndirectCallData.InteropCallData.createFor(this)));
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.strip1_callData_ = callData__;
                    // Same dispatch limit of three as the lstrip buffer path.
                    PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) this.insert((PythonBufferAcquireLibrary) (PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3)));
                    Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.strip1_bufferAcquireLib_ = bufferAcquireLib__;
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) this.insert((PythonBufferAccessLibrary) (PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.strip1_bufferLib_ = bufferLib__;
                    BytesNodes.ToBytesNode toByteSelf_1_shared = (this.toByteSelf);
                    BytesNodes.ToBytesNode toByteSelf_1;
                    if (toByteSelf_1_shared != null) {
                        toByteSelf_1 = (toByteSelf_1_shared);
                    } else {
                        toByteSelf_1 = (BytesNodes.ToBytesNode) this.insert((BytesNodes.ToBytesNode.create()));
                        if (toByteSelf_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.toByteSelf == null) {
                        VarHandle.storeStoreFence();
                        this.toByteSelf = toByteSelf_1;
                    }
                    // With state 0b1, this yields 0b11, after which execute can serve both PNone
                    // and non-PNone arguments without respecializing.
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return strip(frameValue, arg0Value, arg1Value, node__1, callData__, bufferAcquireLib__, bufferLib__, INLINED_CREATE_BYTE, toByteSelf_1);
                }
                // Runs the static strip directly and records bit 0b100 so the fast path can use it
                // when fallbackGuard_ allows.
                Node inliningTarget__ = (this);
                this.state_0_ = state_0 = state_0 | 0b100;
                return BytesCommonBuiltins.AStripNode.strip(arg0Value, arg1Value, inliningTarget__);
            }

            /**
             * Same rule as for lstrip: the fallback yields to any path whose bit is unset but
             * whose guard matches the second argument.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (((state_0 & 0b1) == 0) && (arg1Value instanceof PNone)) {
                    return false;
                }
                if (((state_0 & 0b10) == 0) && (!PGuards.isPNone(arg1Value))) {
                    return false;
                }
                return true;
            }
        }

    }

}
