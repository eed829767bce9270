/*
 * Supplies the node factories behind eight builtins of foreign abstract classes, and each node
 * passes its receiver (two of them also pass a second argument) to a static method of
 * ForeignAbstractClassBuiltins. getFactories returns the factories as a list; each factory is a
 * singleton that builds a fresh node and takes no constructor arguments. The nodes for BasesNode,
 * ForeignNameNode, ForeignQualnameNode and InstancecheckNode keep a short chain of cached
 * InteropLibrary entries, chosen by accepts. Once a receiver fits no entry and the chain is full,
 * such a node drops the chain and stays on an uncached library, and an int state field records
 * which path is live. The other four nodes hold no state and call straight through, adding the
 * PythonLanguage where the target method takes it.
 */
package com.oracle.graal.python.builtins.objects.foreign;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ForeignAbstractClassBuiltins.class)
public final class ForeignAbstractClassBuiltinsFactory {

    /**
     * Shared resolver for InteropLibrary: create(receiver) builds a library bound to one receiver
     * case for the cache entries, while getUncached gives the generic instance used once a node
     * has stopped caching.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Message for the NullPointerException that Objects.requireNonNull throws when a cached
     * child's factory returns null; every cached child created in this class passes that check
     * before it is stored.
     */
    private static final String DEFAULT_CACHE_MESSAGE = "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.";

    /**
     * Returns an immutable List.of with one singleton factory per builtin node, eight in all, so
     * callers cannot add to or change it.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(BasesNodeFactory.getInstance(), ForeignNameNodeFactory.getInstance(),
                        ForeignQualnameNodeFactory.getInstance(), ForeignModuleNodeFactory.getInstance(),
                        ForeignTypeParamsFactory.getInstance(), ForeignAnnotationsFactory.getInstance(),
                        InstancecheckNodeFactory.getInstance(), ForeignClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory for BasesNode; its node caches up to two InteropLibrary entries before it moves to a
     * single uncached path, and it also inlines PyObjectGetIter, whose state lives in spare bits
     * of the state words.
     */
    @GeneratedBy(ForeignAbstractClassBuiltins.BasesNode.class)
    static final class BasesNodeFactory implements NodeFactory<ForeignAbstractClassBuiltins.BasesNode> {

        /**
         * Bit 0 of state marks the chain in bases0Cache as live and bit 1 marks the uncached path;
         * bits 2 and 3 belong to the inlined PyObjectGetIter of the uncached path, which is why
         * execute masks state with 0b11 instead of comparing it with zero.
         */
        @GeneratedBy(ForeignAbstractClassBuiltins.BasesNode.class)
        static final class BasesNodeGen extends ForeignAbstractClassBuiltins.BasesNode {

            /**
             * Each cache entry carries its own state word, and bits 0 and 1 of it go to the
             * inlined iterator below; so one static inlined node serves every entry, reading state
             * and its getIterNode child from whichever GetBases0Data is passed as inlining target.
             */
            private static final InlineSupport.StateField GET_BASES0_STATE_UPDATER = InlineSupport.StateField.create(GetBases0Data.lookup(), "state");
            private static final PyObjectGetIter INLINED_GET_BASES0_GET_ITER = PyObjectGetIterNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetIter.class, BasesNodeGen.GET_BASES0_STATE_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(GetBases0Data.lookup(), "getIterNode", Node.class)));
            /**
             * Updater for this node's own state; the uncached path's inlined iterator gets bits 2
             * and 3 of it through subUpdater(2, 2), which leaves bits 0 and 1 free for the
             * specialization flags.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * Inlined iterator for the uncached path; its child is stored in bases1GetIterNode, so
             * every call through it must pass this node as the inlining target.
             */
            private static final PyObjectGetIter INLINED_GET_BASES1_GET_ITER = PyObjectGetIterNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetIter.class, BasesNodeGen.STATE_UPDATER.subUpdater(2, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bases1GetIterNode", Node.class)));
            /**
             * Field handle for bases0Cache, used for the volatile read and the compareAndSet that
             * prepends a new entry, so two threads specializing at once cannot lose an entry.
             */
            static final InlineSupport.ReferenceField<GetBases0Data> BASES0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "bases0Cache", GetBases0Data.class);

            /**
             * Specialization flags plus the inlined iterator's bits; CompilationFinal lets
             * compiled code treat the value as constant, so code that reaches executeAndSpecialize
             * from execute has first gone through transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            /**
             * Head of the cached chain, newest entry first; cleared to null when the node moves to
             * the uncached path.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private GetBases0Data bases0Cache;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node bases1GetIterNode;
            /**
             * Set only once the uncached path is chosen; execute checks it for null as well as
             * testing bit 1 before it uses it.
             */
            @Node.Child private SequenceStorageNodes.CreateStorageFromIteratorNode bases1CreateStorageFromIteratorNode;

            private BasesNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(final VirtualFrame frameValue, final Object receiverValue) {
                // Reads state once, so every test in this call works on the same snapshot.
                int stateValue = this.state;
                // Masks to the two specialization bits, so bits 2 and 3 of the inlined iterator
                // are not taken for an active specialization.
                if ((stateValue & 0b11) != 0) {
                    if ((stateValue & 0b1) != 0) {
                        GetBases0Data s0_ = this.bases0Cache;
                        // Walks at most two entries and uses the first whose library accepts the
                        // receiver; the entry itself is the inlining target, so the shared inlined
                        // iterator reads that entry's state and child.
                        while (s0_ != null) {
                            if ((s0_.lib.accepts(receiverValue))) {
                                {
                                    Node inliningTarget__ = (s0_);
                                    final PythonLanguage language = PythonLanguage.get(s0_);
                                    return ForeignAbstractClassBuiltins.BasesNode.getBases(frameValue, receiverValue, inliningTarget__, s0_.lib, BasesNodeGen.INLINED_GET_BASES0_GET_ITER, s0_.createStorageFromIteratorNode, language);
                                }
                            }
                            s0_ = s0_.next;
                        }
                    }
                    // Taken only when bit 1 is set and the storage child has been stored;
                    // otherwise control falls through to respecialization.
                    if ((stateValue & 0b10) != 0) {
                        SequenceStorageNodes.CreateStorageFromIteratorNode bases1CreateStorageFromIteratorNodeValue = this.bases1CreateStorageFromIteratorNode;
                        if (bases1CreateStorageFromIteratorNodeValue != null) {
                            // Makes this node the encapsulating node while uncached interop runs,
                            // so uncached calls that need a location find it; the finally block
                            // restores the previous node even if getBases throws.
                            final Node encapsulating = EncapsulatingNodeReference.getCurrent().set(this);
                            try {
                                Node inliningTarget = this;
                                // Uses the generic uncached InteropLibrary, not one fetched for
                                // this particular receiver.
                                InteropLibrary lib = INTEROP_LIBRARY.getUncached();
                                final PythonLanguage language = PythonLanguage.get(this);
                                return ForeignAbstractClassBuiltins.BasesNode.getBases(frameValue, receiverValue, inliningTarget, lib, BasesNodeGen.INLINED_GET_BASES1_GET_ITER, bases1CreateStorageFromIteratorNodeValue, language);
                            } finally {
                                EncapsulatingNodeReference.getCurrent().set(encapsulating);
                            }
                        }
                    }
                }
                // No live path matched: invalidate compiled code, because specializing changes
                // CompilationFinal state, and continue in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, receiverValue);
            }

            /**
             * Runs in the interpreter when execute found no path. While bit 1 is clear it scans
             * the chain and reuses an accepting entry, or prepends a new entry if fewer than two
             * exist, or else gives up. Giving up installs the uncached storage node, discards the
             * chain, and turns bit 0 off and bit 1 on. Example: receivers of three distinct
             * library cases arriving in turn create entries for the first two, and the third moves
             * the node to the uncached path.
             */
            private Object executeAndSpecialize(final VirtualFrame frameValue, final Object receiverValue) {
                int stateValue = this.state;
                Node inliningTarget__ = null;
                PythonLanguage language = null;
                // Once bit 1 is set the chain is skipped here; nothing in this class clears bit 1,
                // so a node that went uncached stays uncached.
                if ((stateValue & 0b10) == 0) {
                    while (true) {
                        int count1_ = 0;
                        // Volatile read of the head, so the compareAndSet below compares against
                        // exactly this snapshot.
                        GetBases0Data s0_ = BASES0_CACHE_UPDATER.getVolatile(this);
                        GetBases0Data s0_original = s0_;
                        while (s0_ != null) {
                            if ((s0_.lib.accepts(receiverValue))) {
                                inliningTarget__ = (s0_);
                                language = PythonLanguage.get(s0_);
                                break;
                            }
                            count1_++;
                            s0_ = s0_.next;
                        }
                        // count1_ is the number of entries walked without a match. With one entry
                        // present it is 1 and a second entry is added; with two present it is 2
                        // and control falls to the uncached path.
                        if (s0_ == null && count1_ < (2)) {
                            // The new entry links to the old head and becomes the front of the
                            // chain; insert adopts it under this node before its own children are
                            // set.
                            s0_ = this.insert(new GetBases0Data(s0_original));
                            inliningTarget__ = (s0_);
                            {
                                // The entry's library is created for this receiver, and later
                                // calls reuse the entry only while accepts holds.
                                InteropLibrary lib__ = (s0_).insert(INTEROP_LIBRARY.create((receiverValue)));
                                Objects.requireNonNull(lib__, DEFAULT_CACHE_MESSAGE);
                                s0_.lib = lib__;
                            }
                            {
                                // Each entry owns its own CreateStorageFromIteratorNode, so
                                // entries never share that child.
                                SequenceStorageNodes.CreateStorageFromIteratorNode createStorageFromIteratorNodeValue_ = s0_.insert((SequenceStorageNodes.CreateStorageFromIteratorNode.create()));
                                Objects.requireNonNull(createStorageFromIteratorNodeValue_, DEFAULT_CACHE_MESSAGE);
                                s0_.createStorageFromIteratorNode = createStorageFromIteratorNodeValue_;
                            }
                            language = PythonLanguage.get(s0_);
                            // If another thread moved the head since the volatile read, the entry
                            // just built is dropped and the scan restarts from the new head, so
                            // that thread's entry is not overwritten.
                            if (!BASES0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            stateValue = stateValue | 0b1;
                            this.state = stateValue;
                        }
                        // Reached for both a found entry and a new one; bit 0 is written only if
                        // it was not already set, which skips a needless store.
                        if (s0_ != null) {
                            int previousStateValue = stateValue;
                            stateValue = stateValue | 0b1;
                            if (previousStateValue != stateValue) {
                                this.state = stateValue;
                            }
                            return ForeignAbstractClassBuiltins.BasesNode.getBases(frameValue, receiverValue, inliningTarget__, s0_.lib, BasesNodeGen.INLINED_GET_BASES0_GET_ITER, s0_.createStorageFromIteratorNode, language);
                        }
                        // The chain is full and no entry accepts: leave the loop and set up the
                        // uncached path.
                        break;
                    }
                }
                {
                    InteropLibrary lib = null;
                    Node inliningTarget = null;
                    PythonLanguage language1 = null;
                    {
                        Node encapsulating = EncapsulatingNodeReference.getCurrent().set(this);
                        try {
                            inliningTarget = this;
                            lib = INTEROP_LIBRARY.getUncached();
                            // The storage node is adopted with insert before the fence, so its
                            // setup is ordered before the store that publishes it in
                            // bases1CreateStorageFromIteratorNode.
                            SequenceStorageNodes.CreateStorageFromIteratorNode createStorageFromIteratorNodeValue_ = super.insert(SequenceStorageNodes.CreateStorageFromIteratorNode.create());
                            Objects.requireNonNull(createStorageFromIteratorNodeValue_, DEFAULT_CACHE_MESSAGE);
                            VarHandle.storeStoreFence();
                            this.bases1CreateStorageFromIteratorNode = createStorageFromIteratorNodeValue_;
                            language1 = PythonLanguage.get(this);
                            // The chain is discarded and bit 0 cleared in the same state write
                            // that sets bit 1, so execute sees only the uncached path from then
                            // on.
                            this.bases0Cache = null;
                            stateValue = stateValue & ~(0b1);
                            stateValue = stateValue | 0b10;
                            this.state = stateValue;
                            return ForeignAbstractClassBuiltins.BasesNode.getBases(frameValue, receiverValue, inliningTarget, lib, BasesNodeGen.INLINED_GET_BASES1_GET_ITER, createStorageFromIteratorNodeValue_, language1);
                        } finally {
                            EncapsulatingNodeReference.getCurrent().set(encapsulating);
                        }
                    }
                }
            }

            /**
             * One cache entry: a library bound to the receivers it accepts, the entry's storage
             * node, and the state word and getIterNode slot of the shared inlined iterator;
             * DenyReplace keeps the entry from being replaced in the node tree.
             */
            @GeneratedBy(ForeignAbstractClassBuiltins.BasesNode.class)
            @DenyReplace
            private static final class GetBases0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child GetBases0Data next;
                /**
                 * Only bits 0 and 1 are used, by the inlined iterator through
                 * GET_BASES0_STATE_UPDATER.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
                @Node.Child InteropLibrary lib;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getIterNode;
                @Node.Child SequenceStorageNodes.CreateStorageFromIteratorNode createStorageFromIteratorNode;

                GetBases0Data(GetBases0Data next) {
                    this.next = next;
                }

                /**
                 * Gives the static updaters a lookup with private access to this class's state and
                 * getIterNode fields.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }

            }
        }

        /**
         * Single shared instance; getInstance always returns it.
         */
        private static final BasesNodeFactory BASES_NODE_FACTORY_INSTANCE = new BasesNodeFactory();

        private BasesNodeFactory() {
        }

        @Override
        public Class<ForeignAbstractClassBuiltins.BasesNode> getNodeClass() {
            return ForeignAbstractClassBuiltins.BasesNode.class;
        }

        /**
         * One entry, matching the single receiver argument of execute.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One constructor signature with no parameters, which is why createNode accepts only an
         * empty argument array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Any non-empty argument array is rejected with IllegalArgumentException.
         */
        @Override
        public ForeignAbstractClassBuiltins.BasesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ForeignAbstractClassBuiltins.BasesNode> getInstance() {
            return BASES_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a new node with state zero, so its first execute always specializes.
         */
        @NeverDefault
        public static ForeignAbstractClassBuiltins.BasesNode create() {
            return new BasesNodeFactory.BasesNodeGen();
        }
    }

    /**
     * Factory for ForeignNameNode; its node pairs each cached InteropLibrary with its own
     * PForeignToPTypeNode and, after two entries, runs an uncached library behind a
     * TruffleBoundary.
     */
    @GeneratedBy(ForeignAbstractClassBuiltins.ForeignNameNode.class)
    static final class ForeignNameNodeFactory implements NodeFactory<ForeignAbstractClassBuiltins.ForeignNameNode> {

        @GeneratedBy(ForeignAbstractClassBuiltins.ForeignNameNode.class)
        static final class ForeignNameNodeGen extends ForeignAbstractClassBuiltins.ForeignNameNode {

            /**
             * Field handle for cache, used for the volatile read and compareAndSet of the chain
             * head while specializing.
             */
            static final InlineSupport.ReferenceField<ForeignNameData> FOREIGN_NAME_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                            MethodHandles.lookup(), "cache", ForeignNameData.class);

            /**
             * Bit 0: the chain in cache is live; bit 1: the uncached path is live. No other bits
             * are used, so execute can test the whole word against zero.
             */
            @CompilerDirectives.CompilationFinal private int state;
            @Node.Child @InlineSupport.UnsafeAccessedField private ForeignNameData cache;
            /**
             * Converter used only by the uncached path; once it is set the chain has been dropped.
             */
            @Node.Child private PForeignToPTypeNode uncachedCastStr;

            private ForeignNameNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(final VirtualFrame frameValue, final Object foreignObjectValue) {
                int stateValue = this.state;
                if (stateValue != 0) {
                    if ((stateValue & 0b1) != 0) {
                        ForeignNameData s1_ = this.cache;
                        // Tries at most two entries, newest first, and the first whose library
                        // accepts the receiver handles the call.
                        while (s1_ != null) {
                            if ((s1_.lib.accepts(foreignObjectValue))) {
                                {
                                    return ForeignAbstractClassBuiltins.ForeignNameNode.foreignName(foreignObjectValue, s1_.lib, s1_.castStr);
                                }
                            }
                            s1_ = s1_.next;
                        }
                    }
                    if ((stateValue & 0b10) != 0) {
                        PForeignToPTypeNode castStrValue = this.uncachedCastStr;
                        if (castStrValue != null) {
                            // The uncached call goes through a separate boundary method, so its
                            // per-call library lookup stays out of compiled code.
                            return foreignNameBoundary(stateValue, foreignObjectValue, castStrValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(foreignObjectValue);
            }

            /**
             * Fetches an uncached InteropLibrary for this receiver on every call and forwards to
             * foreignName with the stored converter; TruffleBoundary keeps this out of
             * compilation, and the encapsulating node is set for the call and restored in finally.
             */
            @CompilerDirectives.TruffleBoundary
            private Object foreignNameBoundary(int stateValue,
                            Object foreignObjectValue, PForeignToPTypeNode castStrValue) {
                final Node encapsulating = EncapsulatingNodeReference.getCurrent().set(this);
                try {
                    InteropLibrary lib = INTEROP_LIBRARY.getUncached(foreignObjectValue);
                    return ForeignAbstractClassBuiltins.ForeignNameNode.foreignName(foreignObjectValue, lib, castStrValue);
                } finally {
                    EncapsulatingNodeReference.getCurrent().set(encapsulating);
                }
            }

            /**
             * Interpreter slow path with the same steps as the bases node: reuse an accepting
             * entry, add one while fewer than two exist, or else publish uncachedCastStr, drop the
             * chain and set bit 1 in place of bit 0.
             */
            private Object executeAndSpecialize(final Object foreignObjectValue) {
                int stateValue = this.state;
                if ((stateValue & 0b10) == 0) {
                    while (true) {
                        int count4_ = 0;
                        ForeignNameData s1_ = FOREIGN_NAME_CACHE_UPDATER.getVolatile(this);
                        ForeignNameData s1_original = s1_;
                        while (s1_ != null) {
                            if ((s1_.lib.accepts(foreignObjectValue))) {
                                break;
                            }
                            count4_++;
                            s1_ = s1_.next;
                        }
                        // Example: the first receiver gives count4_ 0 and an entry is added; a
                        // receiver the first entry rejects gives 1 and a second is added; a
                        // receiver both reject gives 2, and the node switches to uncached.
                        if (s1_ == null && count4_ < (2)) {
                            s1_ = this.insert(new ForeignNameData(s1_original));
                            {
                                InteropLibrary lib__ = (s1_).insert(INTEROP_LIBRARY.create((foreignObjectValue)));
                                Objects.requireNonNull(lib__, DEFAULT_CACHE_MESSAGE);
                                s1_.lib = lib__;
                            }
                            {
                                PForeignToPTypeNode castStrValue = s1_.insert((PForeignToPTypeNode.create()));
                                Objects.requireNonNull(castStrValue, DEFAULT_CACHE_MESSAGE);
                                s1_.castStr = castStrValue;
                            }
                            // A failed compareAndSet means the head moved; the loop rescans
                            // instead of overwriting the other thread's entry.
                            if (!FOREIGN_NAME_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                continue;
                            }
                            stateValue = stateValue | 0b1;
                            this.state = stateValue;
                        }
                        if (s1_ != null) {
                            int previousStateValue = stateValue;
                            stateValue = stateValue | 0b1;
                            if (previousStateValue != stateValue) {
                                this.state = stateValue;
                            }
                            return ForeignAbstractClassBuiltins.ForeignNameNode.foreignName(foreignObjectValue, s1_.lib, s1_.castStr);
                        }
                        break;
                    }
                }
                {
                    InteropLibrary lib = null;
                    {
                        Node encapsulating = EncapsulatingNodeReference.getCurrent().set(this);
                        try {
                            lib = INTEROP_LIBRARY.getUncached(foreignObjectValue);
                            PForeignToPTypeNode castStrValue = super.insert(PForeignToPTypeNode.create());
                            Objects.requireNonNull(castStrValue, DEFAULT_CACHE_MESSAGE);
                            // Orders the creation and adoption of the converter before the store
                            // that makes it reachable through uncachedCastStr.
                            VarHandle.storeStoreFence();
                            this.uncachedCastStr = castStrValue;
                            // Dropping the chain releases its libraries and converters; from now
                            // on only the uncached path answers.
                            this.cache = null;
                            stateValue = stateValue & ~(0b1);
                            stateValue = stateValue | 0b10;
                            this.state = stateValue;
                            return ForeignAbstractClassBuiltins.ForeignNameNode.foreignName(foreignObjectValue, lib, castStrValue);
                        } finally {
                            EncapsulatingNodeReference.getCurrent().set(encapsulating);
                        }
                    }
                }
            }

            /**
             * Cache entry holding the next link, a library bound to the receivers it accepts, and
             * the converter passed to foreignName.
             */
            @GeneratedBy(ForeignAbstractClassBuiltins.ForeignNameNode.class)
            @DenyReplace
            private static final class ForeignNameData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child ForeignNameData next;
                @Node.Child InteropLibrary lib;
                @Node.Child PForeignToPTypeNode castStr;

                ForeignNameData(ForeignNameData next) {
                    this.next = next;
                }

            }
        }

        private static final ForeignNameNodeFactory FOREIGN_NAME_NODE_FACTORY_INSTANCE = new ForeignNameNodeFactory();

        private ForeignNameNodeFactory() {
        }

        @Override
        public Class<ForeignAbstractClassBuiltins.ForeignNameNode> getNodeClass() {
            return ForeignAbstractClassBuiltins.ForeignNameNode.class;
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
        public ForeignAbstractClassBuiltins.ForeignNameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ForeignAbstractClassBuiltins.ForeignNameNode> getInstance() {
            return FOREIGN_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignAbstractClassBuiltins.ForeignNameNode create() {
            return new ForeignNameNodeFactory.ForeignNameNodeGen();
        }
    }

    /**
     * Factory for ForeignQualnameNode; it follows the name factory step for step but forwards to
     * ForeignQualnameNode.foreignName, and it declares its own nested ForeignNameData entry type.
     */
    @GeneratedBy(ForeignAbstractClassBuiltins.ForeignQualnameNode.class)
    static final class ForeignQualnameNodeFactory implements NodeFactory<ForeignAbstractClassBuiltins.ForeignQualnameNode> {

        @GeneratedBy(ForeignAbstractClassBuiltins.ForeignQualnameNode.class)
        static final class ForeignQualnameNodeGen extends ForeignAbstractClassBuiltins.ForeignQualnameNode {

            static final InlineSupport.ReferenceField<ForeignNameData> FOREIGN_NAME_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                            MethodHandles.lookup(), "cache", ForeignNameData.class);

            @CompilerDirectives.CompilationFinal private int state;
            @Node.Child @InlineSupport.UnsafeAccessedField private ForeignNameData cache;
            @Node.Child private PForeignToPTypeNode uncachedCastStr;

            private ForeignQualnameNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(final VirtualFrame frameValue, final Object foreignObjectValue) {
                int stateValue = this.state;
                if (stateValue != 0) {
                    if ((stateValue & 0b1) != 0) {
                        ForeignNameData s1_ = this.cache;
                        while (s1_ != null) {
                            // The first of at most two entries whose library accepts the receiver
                            // serves the call.
                            if ((s1_.lib.accepts(foreignObjectValue))) {
                                {
                                    return ForeignAbstractClassBuiltins.ForeignQualnameNode.foreignName(foreignObjectValue, s1_.lib, s1_.castStr);
                                }
                            }
                            s1_ = s1_.next;
                        }
                    }
                    if ((stateValue & 0b10) != 0) {
                        PForeignToPTypeNode castStrValue = this.uncachedCastStr;
                        if (castStrValue != null) {
                            return foreignNameBoundary(stateValue, foreignObjectValue, castStrValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(foreignObjectValue);
            }

            /**
             * Uncached call kept behind TruffleBoundary; the library is looked up for the given
             * receiver on each call.
             */
            @CompilerDirectives.TruffleBoundary
            private Object foreignNameBoundary(int stateValue,
                            Object foreignObjectValue, PForeignToPTypeNode castStrValue) {
                final Node encapsulating = EncapsulatingNodeReference.getCurrent().set(this);
                try {
                    InteropLibrary lib = INTEROP_LIBRARY.getUncached(foreignObjectValue);
                    return ForeignAbstractClassBuiltins.ForeignQualnameNode.foreignName(foreignObjectValue, lib, castStrValue);
                } finally {
                    EncapsulatingNodeReference.getCurrent().set(encapsulating);
                }
            }

            /**
             * Slow path: at most two chain entries, after which uncachedCastStr is published,
             * cache cleared and the state moved from bit 0 to bit 1.
             */
            private Object executeAndSpecialize(final Object foreignObjectValue) {
                int stateValue = this.state;
                if ((stateValue & 0b10) == 0) {
                    while (true) {
                        int count4_ = 0;
                        ForeignNameData s1_ = FOREIGN_NAME_CACHE_UPDATER.getVolatile(this);
                        ForeignNameData s1_original = s1_;
                        while (s1_ != null) {
                            if ((s1_.lib.accepts(foreignObjectValue))) {
                                break;
                            }
                            count4_++;
                            s1_ = s1_.next;
                        }
                        // count4_ counts the entries that rejected the receiver; a third distinct
                        // receiver case sees 2 and goes uncached.
                        if (s1_ == null && count4_ < (2)) {
                            s1_ = this.insert(new ForeignNameData(s1_original));
                            {
                                InteropLibrary lib__ = (s1_).insert(INTEROP_LIBRARY.create((foreignObjectValue)));
                                Objects.requireNonNull(lib__, DEFAULT_CACHE_MESSAGE);
                                s1_.lib = lib__;
                            }
                            {
                                PForeignToPTypeNode castStrValue = s1_.insert((PForeignToPTypeNode.create()));
                                Objects.requireNonNull(castStrValue, DEFAULT_CACHE_MESSAGE);
                                s1_.castStr = castStrValue;
                            }
                            // Retries after losing a race for the head, so entries added by
                            // another thread survive.
                            if (!FOREIGN_NAME_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                continue;
                            }
                            stateValue = stateValue | 0b1;
                            this.state = stateValue;
                        }
                        if (s1_ != null) {
                            int previousStateValue = stateValue;
                            stateValue = stateValue | 0b1;
                            if (previousStateValue != stateValue) {
                                this.state = stateValue;
                            }
                            return ForeignAbstractClassBuiltins.ForeignQualnameNode.foreignName(foreignObjectValue, s1_.lib, s1_.castStr);
                        }
                        break;
                    }
                }
                {
                    InteropLibrary lib = null;
                    {
                        Node encapsulating = EncapsulatingNodeReference.getCurrent().set(this);
                        try {
                            lib = INTEROP_LIBRARY.getUncached(foreignObjectValue);
                            PForeignToPTypeNode castStrValue = super.insert(PForeignToPTypeNode.create());
                            Objects.requireNonNull(castStrValue, DEFAULT_CACHE_MESSAGE);
                            // Fence, so the converter's setup comes before the store into
                            // uncachedCastStr.
                            VarHandle.storeStoreFence();
                            this.uncachedCastStr = castStrValue;
                            this.cache = null;
                            stateValue = stateValue & ~(0b1);
                            stateValue = stateValue | 0b10;
                            this.state = stateValue;
                            return ForeignAbstractClassBuiltins.ForeignQualnameNode.foreignName(foreignObjectValue, lib, castStrValue);
                        } finally {
                            EncapsulatingNodeReference.getCurrent().set(encapsulating);
                        }
                    }
                }
            }

            /**
             * Entry type nested in this node, with the same three children as the name node's
             * entry.
             */
            @GeneratedBy(ForeignAbstractClassBuiltins.ForeignQualnameNode.class)
            @DenyReplace
            private static final class ForeignNameData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child ForeignNameData next;
                @Node.Child InteropLibrary lib;
                @Node.Child PForeignToPTypeNode castStr;

                ForeignNameData(ForeignNameData next) {
                    this.next = next;
                }

            }
        }

        private static final ForeignQualnameNodeFactory FOREIGN_QUALNAME_NODE_FACTORY_INSTANCE = new ForeignQualnameNodeFactory();

        private ForeignQualnameNodeFactory() {
        }

        @Override
        public Class<ForeignAbstractClassBuiltins.ForeignQualnameNode> getNodeClass() {
            return ForeignAbstractClassBuiltins.ForeignQualnameNode.class;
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
        public ForeignAbstractClassBuiltins.ForeignQualnameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ForeignAbstractClassBuiltins.ForeignQualnameNode> getInstance() {
            return FOREIGN_QUALNAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignAbstractClassBuiltins.ForeignQualnameNode create() {
            return new ForeignQualnameNodeFactory.ForeignQualnameNodeGen();
        }
    }

    /**
     * Factory for ForeignModuleNode, whose node holds no state or cache.
     */
    @GeneratedBy(ForeignAbstractClassBuiltins.ForeignModuleNode.class)
    static final class ForeignModuleNodeFactory implements NodeFactory<ForeignAbstractClassBuiltins.ForeignModuleNode> {

        @GeneratedBy(ForeignAbstractClassBuiltins.ForeignModuleNode.class)
        static final class ForeignModuleNodeGen extends ForeignAbstractClassBuiltins.ForeignModuleNode {

            private ForeignModuleNodeGen() {
                super();
            }

            /**
             * Passes only the receiver to ForeignModuleNode.foreignModule.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(final VirtualFrame frameValue, final Object foreignObjectValue) {
                {
                    return ForeignAbstractClassBuiltins.ForeignModuleNode.foreignModule(foreignObjectValue);
                }
            }
        }

        private static final ForeignModuleNodeFactory FOREIGN_MODULE_NODE_FACTORY_INSTANCE = new ForeignModuleNodeFactory();

        private ForeignModuleNodeFactory() {
        }

        @Override
        public Class<ForeignAbstractClassBuiltins.ForeignModuleNode> getNodeClass() {
            return ForeignAbstractClassBuiltins.ForeignModuleNode.class;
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
        public ForeignAbstractClassBuiltins.ForeignModuleNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ForeignAbstractClassBuiltins.ForeignModuleNode> getInstance() {
            return FOREIGN_MODULE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignAbstractClassBuiltins.ForeignModuleNode create() {
            return new ForeignModuleNodeFactory.ForeignModuleNodeGen();
        }
    }

    /**
     * Factory for ForeignTypeParams; its node has no state and only adds the current
     * PythonLanguage to the call.
     */
    @GeneratedBy(ForeignAbstractClassBuiltins.ForeignTypeParams.class)
    static final class ForeignTypeParamsFactory implements NodeFactory<ForeignAbstractClassBuiltins.ForeignTypeParams> {

        @GeneratedBy(ForeignAbstractClassBuiltins.ForeignTypeParams.class)
        static final class ForeignTypeParamsNodeGen extends ForeignAbstractClassBuiltins.ForeignTypeParams {

            private ForeignTypeParamsNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(final VirtualFrame frameValue, final Object foreignObjectValue) {
                // The language is looked up from this node on each call, not kept in a field.
                final PythonLanguage language = PythonLanguage.get(this);
                return ForeignAbstractClassBuiltins.ForeignTypeParams.foreignTypeParams(foreignObjectValue, language);
            }
        }

        private static final ForeignTypeParamsFactory FOREIGN_TYPE_PARAMS_FACTORY_INSTANCE = new ForeignTypeParamsFactory();

        private ForeignTypeParamsFactory() {
        }

        @Override
        public Class<ForeignAbstractClassBuiltins.ForeignTypeParams> getNodeClass() {
            return ForeignAbstractClassBuiltins.ForeignTypeParams.class;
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
        public ForeignAbstractClassBuiltins.ForeignTypeParams createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ForeignAbstractClassBuiltins.ForeignTypeParams> getInstance() {
            return FOREIGN_TYPE_PARAMS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignAbstractClassBuiltins.ForeignTypeParams create() {
            return new ForeignTypeParamsFactory.ForeignTypeParamsNodeGen();
        }
    }

    /**
     * Factory for ForeignAnnotations, shaped like the type-params factory.
     */
    @GeneratedBy(ForeignAbstractClassBuiltins.ForeignAnnotations.class)
    static final class ForeignAnnotationsFactory implements NodeFactory<ForeignAbstractClassBuiltins.ForeignAnnotations> {

        @GeneratedBy(ForeignAbstractClassBuiltins.ForeignAnnotations.class)
        static final class ForeignAnnotationsNodeGen extends ForeignAbstractClassBuiltins.ForeignAnnotations {

            private ForeignAnnotationsNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(final VirtualFrame frameValue, final Object foreignObjectValue) {
                // Looks up the language from this node, then forwards it with the receiver to
                // foreignAnnotations.
                final PythonLanguage language = PythonLanguage.get(this);
                return ForeignAbstractClassBuiltins.ForeignAnnotations.foreignAnnotations(foreignObjectValue, language);
            }
        }

        private static final ForeignAnnotationsFactory FOREIGN_ANNOTATIONS_FACTORY_INSTANCE = new ForeignAnnotationsFactory();

        private ForeignAnnotationsFactory() {
        }

        @Override
        public Class<ForeignAbstractClassBuiltins.ForeignAnnotations> getNodeClass() {
            return ForeignAbstractClassBuiltins.ForeignAnnotations.class;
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
        public ForeignAbstractClassBuiltins.ForeignAnnotations createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ForeignAbstractClassBuiltins.ForeignAnnotations> getInstance() {
            return FOREIGN_ANNOTATIONS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignAbstractClassBuiltins.ForeignAnnotations create() {
            return new ForeignAnnotationsFactory.ForeignAnnotationsNodeGen();
        }
    }

    /**
     * Factory for InstancecheckNode, whose node takes the receiver plus a second operand and
     * allows up to three cached entries, one more than the other caching nodes here.
     */
    @GeneratedBy(ForeignAbstractClassBuiltins.InstancecheckNode.class)
    static final class InstancecheckNodeFactory implements NodeFactory<ForeignAbstractClassBuiltins.InstancecheckNode> {

        @GeneratedBy(ForeignAbstractClassBuiltins.InstancecheckNode.class)
        static final class InstancecheckNodeGen extends ForeignAbstractClassBuiltins.InstancecheckNode {

            static final InlineSupport.ReferenceField<CheckData> CHECK_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                            MethodHandles.lookup(), "cache", CheckData.class);

            /**
             * Bit 0: the CheckData chain is live; bit 1: the uncached path with uncachedGil is
             * live.
             */
            @CompilerDirectives.CompilationFinal private int state;
            @Node.Child @InlineSupport.UnsafeAccessedField private CheckData cache;
            /**
             * GilNode.Interop for the uncached path only; each cached entry keeps its own.
             */
            @Node.Child private GilNode.Interop uncachedGil;

            private InstancecheckNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(final VirtualFrame frameValue, final Object foreignObjectValue, final Object otherValue) {
                int stateValue = this.state;
                if (stateValue != 0) {
                    if ((stateValue & 0b1) != 0) {
                        CheckData s0_ = this.cache;
                        // Only the receiver decides which entry is used; the second operand plays
                        // no part in the accepts test.
                        while (s0_ != null) {
                            if ((s0_.lib.accepts(foreignObjectValue))) {
                                {
                                    Node inliningTarget__ = (s0_);
                                    return ForeignAbstractClassBuiltins.InstancecheckNode.check(foreignObjectValue, otherValue, inliningTarget__, s0_.lib, s0_.gil);
                                }
                            }
                            s0_ = s0_.next;
                        }
                    }
                    if ((stateValue & 0b10) != 0) {
                        GilNode.Interop gilValue = this.uncachedGil;
                        if (gilValue != null) {
                            return checkBoundary(stateValue, foreignObjectValue, otherValue, gilValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(foreignObjectValue, otherValue);
            }

            /**
             * Boundary method for the uncached path: it looks up an uncached library for the
             * receiver on each call and passes this node as inlining target together with the
             * stored GIL node.
             */
            @CompilerDirectives.TruffleBoundary
            private Object checkBoundary(int stateValue,
                            Object foreignObjectValue, Object otherValue,
                            GilNode.Interop gilValue) {
                final Node encapsulating = EncapsulatingNodeReference.getCurrent().set(this);
                try {
                    Node inliningTarget = this;
                    InteropLibrary lib = INTEROP_LIBRARY.getUncached(foreignObjectValue);
                    return ForeignAbstractClassBuiltins.InstancecheckNode.check(foreignObjectValue, otherValue, inliningTarget, lib, gilValue);
                } finally {
                    EncapsulatingNodeReference.getCurrent().set(encapsulating);
                }
            }

            /**
             * Slow path with the same steps as the other caching nodes, except that the chain may
             * grow to three entries before the node goes uncached.
             */
            private Object executeAndSpecialize(final Object foreignObjectValue,
                            final Object otherValue) {
                int stateValue = this.state;
                Node inliningTarget__ = null;
                if ((stateValue & 0b10) == 0) {
                    while (true) {
                        int count3_ = 0;
                        CheckData s0_ = CHECK_CACHE_UPDATER.getVolatile(this);
                        CheckData s0_original = s0_;
                        while (s0_ != null) {
                            if ((s0_.lib.accepts(foreignObjectValue))) {
                                inliningTarget__ = (s0_);
                                break;
                            }
                            count3_++;
                            s0_ = s0_.next;
                        }
                        // With a limit of three: with entries for two receiver cases, count3_ is 2
                        // and a third entry is added; a fourth case sees 3 and switches the node
                        // to the uncached path.
                        if (s0_ == null && count3_ < (3)) {
                            s0_ = this.insert(new CheckData(s0_original));
                            inliningTarget__ = (s0_);
                            {
                                InteropLibrary lib__ = (s0_).insert(INTEROP_LIBRARY.create((foreignObjectValue)));
                                Objects.requireNonNull(lib__, DEFAULT_CACHE_MESSAGE);
                                s0_.lib = lib__;
                            }
                            {
                                // Each entry gets its own GilNode.Interop, adopted under the
                                // entry.
                                GilNode.Interop gilValue = s0_.insert((GilNode.Interop.create()));
                                Objects.requireNonNull(gilValue, DEFAULT_CACHE_MESSAGE);
                                s0_.gil = gilValue;
                            }
                            // After losing the race the built entry is discarded and the scan
                            // restarts from the new head.
                            if (!CHECK_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            stateValue = stateValue | 0b1;
                            this.state = stateValue;
                        }
                        if (s0_ != null) {
                            int previousStateValue = stateValue;
                            stateValue = stateValue | 0b1;
                            if (previousStateValue != stateValue) {
                                this.state = stateValue;
                            }
                            return ForeignAbstractClassBuiltins.InstancecheckNode.check(foreignObjectValue, otherValue, inliningTarget__, s0_.lib, s0_.gil);
                        }
                        break;
                    }
                }
                {
                    InteropLibrary lib = null;
                    Node inliningTarget = null;
                    {
                        Node encapsulating = EncapsulatingNodeReference.getCurrent().set(this);
                        try {
                            inliningTarget = this;
                            lib = INTEROP_LIBRARY.getUncached(foreignObjectValue);
                            GilNode.Interop gilValue = super.insert(GilNode.Interop.create());
                            Objects.requireNonNull(gilValue, DEFAULT_CACHE_MESSAGE);
                            // Fence before publishing uncachedGil, so its adoption is ordered
                            // before the store of the reference.
                            VarHandle.storeStoreFence();
                            this.uncachedGil = gilValue;
                            // The chain is dropped, and bit 0 is cleared in the same write that
                            // sets bit 1.
                            this.cache = null;
                            stateValue = stateValue & ~(0b1);
                            stateValue = stateValue | 0b10;
                            this.state = stateValue;
                            return ForeignAbstractClassBuiltins.InstancecheckNode.check(foreignObjectValue, otherValue, inliningTarget, lib, gilValue);
                        } finally {
                            EncapsulatingNodeReference.getCurrent().set(encapsulating);
                        }
                    }
                }
            }

            /**
             * Cache entry for instancecheck: next link, a library bound to the receiver case, and
             * the entry's GIL node.
             */
            @GeneratedBy(ForeignAbstractClassBuiltins.InstancecheckNode.class)
            @DenyReplace
            private static final class CheckData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child CheckData next;
                @Node.Child InteropLibrary lib;
                @Node.Child GilNode.Interop gil;

                CheckData(CheckData next) {
                    this.next = next;
                }

            }
        }

        private static final InstancecheckNodeFactory INSTANCECHECK_NODE_FACTORY_INSTANCE = new InstancecheckNodeFactory();

        private InstancecheckNodeFactory() {
        }

        @Override
        public Class<ForeignAbstractClassBuiltins.InstancecheckNode> getNodeClass() {
            return ForeignAbstractClassBuiltins.InstancecheckNode.class;
        }

        /**
         * Two entries, matching the receiver and the second operand of execute.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ForeignAbstractClassBuiltins.InstancecheckNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ForeignAbstractClassBuiltins.InstancecheckNode> getInstance() {
            return INSTANCECHECK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignAbstractClassBuiltins.InstancecheckNode create() {
            return new InstancecheckNodeFactory.InstancecheckNodeGen();
        }
    }

    /**
     * Factory for ForeignClassGetItemNode; its node has no state and forwards both arguments plus
     * the language.
     */
    @GeneratedBy(ForeignAbstractClassBuiltins.ForeignClassGetItemNode.class)
    static final class ForeignClassGetItemNodeFactory implements NodeFactory<ForeignAbstractClassBuiltins.ForeignClassGetItemNode> {

        @GeneratedBy(ForeignAbstractClassBuiltins.ForeignClassGetItemNode.class)
        static final class ForeignClassGetItemNodeGen extends ForeignAbstractClassBuiltins.ForeignClassGetItemNode {

            private ForeignClassGetItemNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(final VirtualFrame frameValue, final Object foreignObjectValue, final Object objectValue) {
                // The receiver, the second argument and the language from this node go to
                // classGetItem unchanged.
                final PythonLanguage language = PythonLanguage.get(this);
                return ForeignAbstractClassBuiltins.ForeignClassGetItemNode.classGetItem(foreignObjectValue, objectValue, language);
            }
        }

        private static final ForeignClassGetItemNodeFactory FOREIGN_CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ForeignClassGetItemNodeFactory();

        private ForeignClassGetItemNodeFactory() {
        }

        @Override
        public Class<ForeignAbstractClassBuiltins.ForeignClassGetItemNode> getNodeClass() {
            return ForeignAbstractClassBuiltins.ForeignClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for each argument after the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ForeignAbstractClassBuiltins.ForeignClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ForeignAbstractClassBuiltins.ForeignClassGetItemNode> getInstance() {
            return FOREIGN_CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new node on each call; the node keeps nothing between calls.
         */
        @NeverDefault
        public static ForeignAbstractClassBuiltins.ForeignClassGetItemNode create() {
            return new ForeignClassGetItemNodeFactory.ForeignClassGetItemNodeGen();
        }
    }
}
