/*
 * Builds the executable nodes for the four builtins of the struct unpack iterator: creating one
 * from positional and keyword arguments, returning the iterator itself, reporting a length hint,
 * and producing the next unpacked value. Each nested factory is a singleton that describes its
 * node class and creation signature, and getFactories returns all four together. The length-hint
 * and next nodes specialize on first use. They keep a chain of at most three cache entries, each
 * holding a buffer-access library picked by whether it accepts the iterator's buffer. Once a
 * buffer is seen that no entry accepts and the chain is full, they switch for good to an uncached
 * library. A per-node state int records which paths are live, so execute tries the cached paths
 * first and only calls executeAndSpecialize when none of them applies.
 */
package com.oracle.graal.python.builtins.objects.struct;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.iterator.PStructUnpackIterator;
import com.oracle.graal.python.builtins.objects.struct.StructNodes.UnpackValueNode;
import com.oracle.graal.python.builtins.objects.struct.StructUnpackIteratorBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.struct.StructUnpackIteratorBuiltins.LengthHintNode;
import com.oracle.graal.python.builtins.objects.struct.StructUnpackIteratorBuiltins.NewNode;
import com.oracle.graal.python.builtins.objects.struct.StructUnpackIteratorBuiltins.NextNode;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(StructUnpackIteratorBuiltins.class)
public final class StructUnpackIteratorBuiltinsFactory {

    @GeneratedBy(StructUnpackIteratorBuiltins.NewNode.class)
    protected static final class NewNodeFactory implements NodeFactory<NewNode> {

        @GeneratedBy(StructUnpackIteratorBuiltins.NewNode.class)
        protected static final class NewNodeGen extends NewNode {

            /**
             * Readers for the three call arguments. The first is passed on untyped, the second
             * must yield an Object[] of positional values, and the third a PKeyword[] of keywords.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            private NewNodeGen(ReadArgumentNode[] arguments) {
                // A null or short array leaves the matching child null, so execute needs all three
                // readers to have been supplied.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // All three children run before any type test, so every argument is read even when
                // the call is then rejected.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Only an Object[] second value together with a PKeyword[] third value reaches
                // createNew. Any other combination ends in the exception below, which carries the
                // three children and their values.
                if (arguments1Value_ instanceof Object[]) {
                    Object[] arguments1Value__ = (Object[]) arguments1Value_;
                    if (arguments2Value_ instanceof PKeyword[]) {
                        PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                        return NewNode.createNew(arguments0Value_, arguments1Value__, arguments2Value__, this);
                    }
                }
                // Invalidates compiled code that reaches this point and continues in the
                // interpreter, so the failure path is not compiled in.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value_, arguments1Value_, arguments2Value_);
            }

        }

        /**
         * Stateless singleton returned by getInstance; every node is built through create.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        @Override
        public Class<NewNode> getNodeClass() {
            return NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Lists three argument-reader children, matching arguments0_ to arguments2_ read in
            // execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public NewNode createNode(Object... arguments) {
            // Exactly one argument is accepted. A null argument is let through and yields a node
            // whose three readers are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        protected static NodeFactory<NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

    }

    @GeneratedBy(StructUnpackIteratorBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        @GeneratedBy(StructUnpackIteratorBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Keeps no cache or state: any PStructUnpackIterator is handed straight to iter,
                // and every other receiver fails.
                if (arg0Value instanceof PStructUnpackIterator) {
                    PStructUnpackIterator arg0Value_ = (PStructUnpackIterator) arg0Value;
                    return IterNode.iter(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching create() and the zero-argument check in
            // createNode.
            return List.of(
                    List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

    }

    @GeneratedBy(StructUnpackIteratorBuiltins.LengthHintNode.class)
    public static final class LengthHintNodeFactory implements NodeFactory<LengthHintNode> {

        @GeneratedBy(StructUnpackIteratorBuiltins.LengthHintNode.class)
        public static final class LengthHintNodeGen extends LengthHintNode {

            /**
             * Head of a singly linked chain of LenHint0Data entries, newest first, each holding a
             * library created for one kind of buffer. It is written only through the updater
             * below.
             */
            @Child @InlineSupport.UnsafeAccessedField private LenHint0Data lenHint0_cache;

            /**
             * Gives volatile reads and compare-and-set on lenHint0_cache, so two threads that
             * specialize at the same time cannot overwrite each other's new entry.
             */
            static final InlineSupport.ReferenceField<LenHint0Data> LEN_HINT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenHint0_cache", LenHint0Data.class);

            /**
             * Bit 0b1 means the cached chain is in use and bit 0b10 means the uncached fallback is
             * in use. Zero means nothing is specialized yet, so every call goes to
             * executeAndSpecialize. Compiled code treats the value as constant, so it only changes
             * after a transfer to the interpreter.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private LengthHintNodeGen() {
            }

            @ExplodeLoop
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active lenHint(PStructUnpackIterator, PythonBufferAccessLibrary) */) {
                    if (arg0Value instanceof PStructUnpackIterator) {
                        PStructUnpackIterator arg0Value_ = (PStructUnpackIterator) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-state_0 lenHint(PStructUnpackIterator, PythonBufferAccessLibrary) */) {
                            // The first entry whose library accepts the iterator's buffer handles
                            // the call. The chain holds at most three entries, so the exploded
                            // loop unrolls to at most three checks.
                            for (LenHint0Data s0_ = lenHint0_cache; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(arg0Value_.getBuffer())) {
                                    return lenHint(arg0Value_, s0_.bufferLib_);
                                }
                            }
                        }
                        // Reached only if no cached entry accepted the buffer. When 0b10 is set
                        // the chain has already been dropped, so in practice this is the sole
                        // path.
                        if ((state_0 & 0b10) != 0 /* is-state_0 lenHint(PStructUnpackIterator, PythonBufferAccessLibrary) */) {
                            return lenHint1Boundary(state_0, arg0Value_);
                        }
                    }
                }
                // Taken for a receiver that is not an iterator, or for a buffer that no cached
                // entry accepts while the fallback is still off.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The uncached library lookup stays behind a boundary, so it is called rather than
             * inlined into compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            private Object lenHint1Boundary(int state_0, PStructUnpackIterator arg0Value_) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                // Makes this node the current encapsulating node while the uncached library runs.
                // The finally block restores the previous one even if lenHint throws.
                Node prev_ = encapsulating_.set(this);
                try {
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value_.getBuffer());
                    return lenHint(arg0Value_, bufferLib__);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Returns int because lenHint yields an int; execute boxes it to Object.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStructUnpackIterator) {
                    PStructUnpackIterator arg0Value_ = (PStructUnpackIterator) arg0Value;
                    // Once the fallback bit is set the chain is never rebuilt, so this node stays
                    // in uncached mode.
                    if ((state_0 & 0b10) == 0 /* is-not-state_0 lenHint(PStructUnpackIterator, PythonBufferAccessLibrary) */) {
                        // Repeats only when the compare-and-set below loses a race, rescanning
                        // from the fresh head.
                        loop: while (true) {
                            int count0_ = 0;
                            LenHint0Data s0_ = null;
                            {
                                // Snapshot of the head. A new entry links to this snapshot, and
                                // the compare-and-set checks that it is still the head.
                                LenHint0Data s0_original = (LenHint0Data) LEN_HINT0_CACHE_UPDATER.getVolatile(this);
                                s0_ = s0_original;
                                // count0_ counts the entries that rejected the buffer. With two
                                // rejecting entries, count0_ is 2, which is below 3, so a third
                                // entry is added. With three rejecting, count0_ is 3 and control
                                // falls through to the uncached path.
                                while (s0_ != null) {
                                    if (!(s0_.bufferLib_.accepts(arg0Value_.getBuffer()))) {
                                        count0_++;
                                        s0_ = s0_.next_;
                                    } else {
                                        break;
                                    }
                                }
                                if (s0_ == null) {
                                    // Check if the initialization is at all allowed
                                    if (count0_ < (3)) {
                                        // The new entry is prepended, with next_ pointing at the
                                        // old head, and adopted as a child of this node.
                                        s0_ = insert(new LenHint0Data(s0_original));
                                        // The library is created for this buffer, so its accepts
                                        // check matches later buffers of the same kind.
                                        PythonBufferAccessLibrary bufferLib__ = s0_.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value_.getBuffer()));
                                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.bufferLib_ = bufferLib__;
                                        // Fails if another thread changed the head since the
                                        // snapshot. The entry just built is then discarded and the
                                        // search starts again.
                                        if (!LEN_HINT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                            continue;
                                        }
                                        state_0 = state_0 | 0b1 /* add-state_0 lenHint(PStructUnpackIterator, PythonBufferAccessLibrary) */;
                                        state_0_ = state_0;
                                    }
                                }
                            }
                            // s0_ is either an existing accepting entry or the one just published.
                            // The state field is written only when bit 0b1 was actually missing.
                            if (s0_ != null) {
                                int oldState = state_0;
                                state_0 = state_0 | 0b1 /* add-state_0 lenHint(PStructUnpackIterator, PythonBufferAccessLibrary) */;
                                if (oldState != state_0) {
                                    state_0_ = state_0;
                                }
                                return lenHint(arg0Value_, s0_.bufferLib_);
                            }
                            // The chain is full and nothing accepted the buffer, so control leaves
                            // the loop for the uncached path.
                            break loop;
                        }
                    }
                    {
                        PythonBufferAccessLibrary bufferLib__1 = null;
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            bufferLib__1 = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value_.getBuffer());
                            // Dropping the chain and clearing bit 0 (mask 0xfffffffe) while
                            // setting 0b10 sends every later call to lenHint1Boundary.
                            this.lenHint0_cache = null;
                            state_0 = state_0 & 0xfffffffe /* remove-state_0 lenHint(PStructUnpackIterator, PythonBufferAccessLibrary) */;
                            state_0 = state_0 | 0b10 /* add-state_0 lenHint(PStructUnpackIterator, PythonBufferAccessLibrary) */;
                            state_0_ = state_0;
                            return lenHint(arg0Value_, bufferLib__1);
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                }
                // Reached only when the receiver is not a PStructUnpackIterator.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            @GeneratedBy(StructUnpackIteratorBuiltins.LengthHintNode.class)
            @DenyReplace
            private static final class LenHint0Data extends Node implements SpecializationDataNode {

                /**
                 * Link to the next older entry, or null at the end of the chain.
                 */
                @Child LenHint0Data next_;
                /**
                 * Library bound to the kind of buffer that created this entry; its accepts check
                 * decides whether the entry serves a call.
                 */
                @Child PythonBufferAccessLibrary bufferLib_;

                LenHint0Data(LenHint0Data next_) {
                    this.next_ = next_;
                }

            }

        }

        private static final LengthHintNodeFactory LENGTH_HINT_NODE_FACTORY_INSTANCE = new LengthHintNodeFactory();

        private LengthHintNodeFactory() {
        }

        @Override
        public Class<LengthHintNode> getNodeClass() {
            return LengthHintNode.class;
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

        @Override
        public LengthHintNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<LengthHintNode> getInstance() {
            return LENGTH_HINT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LengthHintNode create() {
            return new LengthHintNodeGen();
        }

    }

    @GeneratedBy(StructUnpackIteratorBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        @GeneratedBy(StructUnpackIteratorBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * Chain of Next0Data entries, newest first. Each entry holds its own call data, unpack
             * node and buffer library.
             */
            @Child @InlineSupport.UnsafeAccessedField private Next0Data next0_cache;
            /**
             * Call data and unpack node for the uncached fallback, shared across all buffers. Each
             * stays null until that path is first specialized.
             */
            @Child private InteropCallData next1_callData_;
            @Child private UnpackValueNode next1_unpackValueNode_;

            static final InlineSupport.ReferenceField<Next0Data> NEXT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "next0_cache", Next0Data.class);

            /**
             * Bit 0b1 enables the exhausted path, 0b10 the cached chain and 0b100 the uncached
             * fallback. 0b1 can be set alongside either of the others, while 0b10 is cleared when
             * 0b100 is set.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private NextNodeGen() {
            }

            @ExplodeLoop
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active nextExhausted(PStructUnpackIterator) || next(VirtualFrame, PStructUnpackIterator, InteropCallData, UnpackValueNode, PythonBufferAccessLibrary, PythonLanguage) */) {
                    if (arg0Value instanceof PStructUnpackIterator) {
                        PStructUnpackIterator arg0Value_ = (PStructUnpackIterator) arg0Value;
                        // An exhausted iterator is tested first and goes to nextExhausted whatever
                        // its buffer, without touching any cache.
                        if ((state_0 & 0b1) != 0 /* is-state_0 nextExhausted(PStructUnpackIterator) */ && arg0Value_.isExhausted()) {
                            return nextExhausted(arg0Value_);
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 next(VirtualFrame, PStructUnpackIterator, InteropCallData, UnpackValueNode, PythonBufferAccessLibrary, PythonLanguage) */) {
                            for (Next0Data s1_ = next0_cache; s1_ != null; s1_ = s1_.next_) {
                                // Each entry needs both an accepting library and a non-exhausted
                                // iterator. The exhaustion test is repeated because the exhausted
                                // path above may not be enabled.
                                if (s1_.bufferLib_.accepts(arg0Value_.getBuffer()) && !arg0Value_.isExhausted()) {
                                    // The language is looked up through the matching entry node,
                                    // not through this node.
                                    PythonLanguage language__ = PythonLanguage.get(s1_);
                                    return next(frameValue, arg0Value_, s1_.callData_, s1_.unpackValueNode_, s1_.bufferLib_, language__);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 next(VirtualFrame, PStructUnpackIterator, InteropCallData, UnpackValueNode, PythonBufferAccessLibrary, PythonLanguage) */) {
                            InteropCallData callData__ = next1_callData_;
                            // Both fields are tested for null because they are filled in after the
                            // fallback bit's path starts. The fences in executeAndSpecialize
                            // ensure a non-null field refers to a fully built child.
                            if (callData__ != null) {
                                UnpackValueNode unpackValueNode__ = next1_unpackValueNode_;
                                if (unpackValueNode__ != null) {
                                    if (!arg0Value_.isExhausted()) {
                                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                        Node prev_ = encapsulating_.set(this);
                                        try {
                                            // The uncached library is fetched without the buffer,
                                            // unlike the length-hint node which passes the buffer
                                            // to getUncached.
                                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                            PythonLanguage language__ = PythonLanguage.get(this);
                                            return next(frameValue, arg0Value_, callData__, unpackValueNode__, bufferLib__, language__);
                                        } finally {
                                            encapsulating_.set(prev_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached for a non-iterator receiver, an exhausted iterator before 0b1 is set, a
                // buffer that no entry accepts, or fallback fields that are not yet visible.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStructUnpackIterator) {
                    PStructUnpackIterator arg0Value_ = (PStructUnpackIterator) arg0Value;
                    // Exhaustion is settled before any cache is built, so exhausted iterators only
                    // ever set bit 0b1.
                    if (arg0Value_.isExhausted()) {
                        state_0 = state_0 | 0b1 /* add-state_0 nextExhausted(PStructUnpackIterator) */;
                        state_0_ = state_0;
                        return nextExhausted(arg0Value_);
                    }
                    {
                        PythonLanguage language__ = null;
                        // The chain is searched or extended only while the uncached fallback is
                        // off.
                        if ((state_0 & 0b100) == 0 /* is-not-state_0 next(VirtualFrame, PStructUnpackIterator, InteropCallData, UnpackValueNode, PythonBufferAccessLibrary, PythonLanguage) */) {
                            {
                                Next0Data s1_ = null;
                                loop: while (true) {
                                    int count1_ = 0;
                                    {
                                        Next0Data s1_original = (Next0Data) NEXT0_CACHE_UPDATER.getVolatile(this);
                                        s1_ = s1_original;
                                        while (s1_ != null) {
                                            // An entry counts as a miss if its library rejects the
                                            // buffer or if the iterator is exhausted. Three misses
                                            // stop further entries from being added.
                                            if (!(s1_.bufferLib_.accepts(arg0Value_.getBuffer()) && !arg0Value_.isExhausted())) {
                                                count1_++;
                                                s1_ = s1_.next_;
                                            } else {
                                                language__ = PythonLanguage.get(s1_);
                                                break;
                                            }
                                        }
                                        // An entry is added only while fewer than three exist. For
                                        // example, with the chain empty, count1_ is 0 and the
                                        // first entry is created.
                                        if (s1_ == null && !arg0Value_.isExhausted() && count1_ < 3) {
                                            s1_ = insert(new Next0Data(s1_original));
                                            // Each child is inserted under the new entry rather
                                            // than under this node, so the entry owns its call
                                            // data, unpack node and library.
                                            InteropCallData callData__ = (s1_.insert((InteropCallData.createFor(s1_))));
                                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.callData_ = callData__;
                                            UnpackValueNode unpackValueNode__ = (s1_.insert((StructNodesFactory.UnpackValueNodeGen.create())));
                                            Objects.requireNonNull(unpackValueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.unpackValueNode_ = unpackValueNode__;
                                            PythonBufferAccessLibrary bufferLib__1 = s1_.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value_.getBuffer()));
                                            Objects.requireNonNull(bufferLib__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.bufferLib_ = bufferLib__1;
                                            language__ = PythonLanguage.get(s1_);
                                            // If another thread replaced the head since the
                                            // snapshot, the built entry is discarded and the loop
                                            // rescans.
                                            if (!NEXT0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                                continue;
                                            }
                                            state_0 = state_0 | 0b10 /* add-state_0 next(VirtualFrame, PStructUnpackIterator, InteropCallData, UnpackValueNode, PythonBufferAccessLibrary, PythonLanguage) */;
                                            state_0_ = state_0;
                                        }
                                    }
                                    // Sets bit 0b10 only if it was missing, then runs next with
                                    // the matching entry's children.
                                    if (s1_ != null) {
                                        int oldState = state_0;
                                        state_0 = state_0 | 0b10 /* add-state_0 next(VirtualFrame, PStructUnpackIterator, InteropCallData, UnpackValueNode, PythonBufferAccessLibrary, PythonLanguage) */;
                                        if (oldState != state_0) {
                                            state_0_ = state_0;
                                        }
                                        return next(frameValue, arg0Value_, s1_.callData_, s1_.unpackValueNode_, s1_.bufferLib_, language__);
                                    }
                                    // The chain is full and nothing matched, so control falls
                                    // through to the uncached fallback.
                                    break loop;
                                }
                            }
                        }
                        {
                            PythonLanguage language__1 = null;
                            PythonBufferAccessLibrary bufferLib__ = null;
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                if (!arg0Value_.isExhausted()) {
                                    InteropCallData callData__ = (insert((InteropCallData.createFor(this))));
                                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // The fence orders the child's construction before the field
                                    // store, so the fast path never sees a half-built node through
                                    // next1_callData_.
                                    VarHandle.storeStoreFence();
                                    this.next1_callData_ = callData__;
                                    UnpackValueNode unpackValueNode__ = (insert((StructNodesFactory.UnpackValueNodeGen.create())));
                                    Objects.requireNonNull(unpackValueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // The same ordering applies to the unpack node, which execute
                                    // reads only after callData is seen as non-null.
                                    VarHandle.storeStoreFence();
                                    this.next1_unpackValueNode_ = unpackValueNode__;
                                    bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    language__1 = PythonLanguage.get(this);
                                    // Drops the chain and clears bit 0b10 (mask 0xfffffffd) before
                                    // setting 0b100. Bit 0b1 for the exhausted path is kept.
                                    this.next0_cache = null;
                                    state_0 = state_0 & 0xfffffffd /* remove-state_0 next(VirtualFrame, PStructUnpackIterator, InteropCallData, UnpackValueNode, PythonBufferAccessLibrary, PythonLanguage) */;
                                    state_0 = state_0 | 0b100 /* add-state_0 next(VirtualFrame, PStructUnpackIterator, InteropCallData, UnpackValueNode, PythonBufferAccessLibrary, PythonLanguage) */;
                                    state_0_ = state_0;
                                    return next(frameValue, arg0Value_, callData__, unpackValueNode__, bufferLib__, language__1);
                                }
                            } finally {
                                // Restores the previous encapsulating node whether next returns or
                                // throws.
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // Reached when the receiver is not a PStructUnpackIterator.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            @GeneratedBy(StructUnpackIteratorBuiltins.NextNode.class)
            @DenyReplace
            private static final class Next0Data extends Node implements SpecializationDataNode {

                /**
                 * Link to the next older entry; null ends the chain, which holds at most three
                 * entries.
                 */
                @Child Next0Data next_;
                @Child InteropCallData callData_;
                @Child UnpackValueNode unpackValueNode_;
                /**
                 * Library created for the buffer that triggered this entry; it gates reuse of the
                 * entry through accepts.
                 */
                @Child PythonBufferAccessLibrary bufferLib_;

                Next0Data(Next0Data next_) {
                    this.next_ = next_;
                }

            }

        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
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

        @Override
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

    }

    /**
     * Resolved once and shared by the length-hint and next nodes, both for per-buffer cached
     * libraries and for uncached lookups.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // Returns the singleton factories in a fixed order: new, iter, length hint, then next.
        return List.of(NewNodeFactory.getInstance(), IterNodeFactory.getInstance(), LengthHintNodeFactory.getInstance(), NextNodeFactory.getInstance());
    }

}
